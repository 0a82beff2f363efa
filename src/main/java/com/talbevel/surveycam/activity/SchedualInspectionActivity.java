/*
 * Shows the signed-in user's scheduled inspections and, when one is tapped, opens the inspection
 * form for it. Volley posts JSON-RPC style requests to WebServicesApi.MainURL, and the responses
 * come back through listeners into parse methods that fill arrayScheduleList, update the views or
 * chain further calls. Each onResume compares the current epoch seconds with the saved session
 * end. If the session is still valid, it checks the user status and then fetches the list.
 * Otherwise it refreshes the access token first and fetches the list after that succeeds.
 * Shared_Preferences carries the token, user, company and inspection state between this screen and
 * the others.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.adapter.ScheduleListAdapter;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.ScheduleListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the info and back buttons, which onClick separates by
 * view id.
 */
public class SchedualInspectionActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    RecyclerView rv_schedualList;
    LinearLayoutManager lv_manager;
    Button btnlogout,btnback,img_screen_info;
    TextView txtActionTitle,txt_message,txt_please,txt_no_inspection,txt_please_msg,contactus;
    Shared_Preferences mPreferences;
    ScheduleListAdapter mAdapter;
    LinearLayout lv_screen_info,lv_msg_report,rv_contactus;
    Intent intent;
    /**
     * Backing list for the adapter, rebuilt by parseSchedualList; taps index into it by adapter
     * position, so it must stay in step with what the RecyclerView shows.
     */
    ArrayList<ScheduleListModel> arrayScheduleList;
    /**
     * Adapter position of the last tapped row, set in the touch listener.
     */
    int rv_SelectLoc;
    String strMyInspection,strPropertyId;
    AppUtility mAppUtility;
    DbHelper dbHelper;
    /**
     * Both are epoch seconds. They stay 0 when no session end is stored, so 0 <= 0 makes onResume
     * treat the session as valid and call the APIs directly.
     */
    long endSession,currTime;
    RequestQueue mRequestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedualinspection);
        mAppUtility = new AppUtility(this, this);
        mPreferences = new Shared_Preferences(this);

        // The stored session end is a numeric string in seconds; when it is empty the parse is
        // skipped, because Long.parseLong would throw on an empty string.
        if (!mPreferences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreferences.getEndSession());

            Date currDate = new Date();
            // The current time is formatted in UTC and parsed back with the same pattern. The
            // pattern holds only whole seconds, so milliseconds are dropped before the value is
            // divided down to seconds.
            SimpleDateFormat sf = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            sf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String curr = sf.format(currDate);
            try {
                Date currentDate;
                currentDate = sf.parse(curr);
                // Kept in seconds to match the unit of endSession in the comparison in onResume.
                currTime = ((currentDate.getTime()) / 1000);
                Log.e("DATE", String.valueOf(currTime));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Runs after the preference and time fields are set, so that init and the later onResume
        // see them ready.
        init();
    }

    /**
     * Binds the views, sets the toolbar title and visibility rules, and attaches the divider,
     * layout manager and tap handling to the list; the adapter itself is attached only later, in
     * parseSchedualList.
     */
    private void init() {
        dbHelper = new DbHelper(this);
        arrayScheduleList = new ArrayList<>();
        /******Toolbar*****/
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /******get Id*****/
        txt_no_inspection = (TextView) findViewById(R.id.txt_no_inspection);
        lv_msg_report = (LinearLayout) findViewById(R.id.lv_msg_report);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.schedual_inspection);

        btnlogout.setVisibility(View.GONE);
        // The message/report panel starts visible only for the "Groups" user type;
        // parseSchedualList may show it later for company "1" when the list is empty or the
        // request fails.
        if (mPreferences.getType().equals("Groups")){
            lv_msg_report.setVisibility(View.VISIBLE);
        }else {
            lv_msg_report.setVisibility(View.GONE);
        }

        txt_message = (TextView) findViewById(R.id.txt_message);
        lv_screen_info = (LinearLayout) findViewById(R.id.lv_screen_info);
        lv_screen_info.setVisibility(View.VISIBLE);

        img_screen_info = (Button) findViewById(R.id.img_screen_info);
        img_screen_info.setOnClickListener(this);

        rv_schedualList = (RecyclerView) findViewById(R.id.rv_schedualList);
        DividerItemDecoration divider = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_color));
        rv_schedualList.addItemDecoration(divider);

        lv_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_schedualList.setLayoutManager(lv_manager);
        btnback.setOnClickListener(this);
        // A touch listener is used instead of item click callbacks: each touch is tested for a tap
        // and mapped to the child row under the finger.
        rv_schedualList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Returning true from onSingleTapUp makes onTouchEvent report true only on the
            // finger-up of a tap, so scrolls and flings never select a row.
            GestureDetector gestureDetector = new GestureDetector(SchedualInspectionActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            }
            );

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Null when the touch lands on empty space or a divider, which the check below
                // filters out.
                View childView = rv.findChildViewUnder(e.getX(), e.getY());

                // The gesture detector is fed only when there is a child under the touch, because
                // the && short-circuits.
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    rv_SelectLoc = rv.getChildAdapterPosition(childView);
                    ScheduleListModel mModel = arrayScheduleList.get(rv_SelectLoc);
                    // A value of "1" in the created flag blocks opening the row again; the user is
                    // sent to the generic checklist instead.
                    if (mModel.getStrIscreated().equals("1")) {
                        mAppUtility.showDialog("This Inspection is already done. To create another report please use generic checklist.");

                    }
                    else {

                        // Epoch seconds, the same unit as the end date compared below. strDate is
                        // not read afterwards.
                        Long currentSeconds = System.currentTimeMillis()/1000;
                         String strDate = currentSeconds.toString();

                        // The end date must parse as a long in seconds, or Long.valueOf throws.
                        // For example, with an end of 500 and a current time of 600 the expired
                        // dialog is shown, while an end of 600 and a current time of 500 opens the
                        // form.
                        if (Long.valueOf(mModel.getStrEnd_Date()) < currentSeconds) {
                            mAppUtility.showDialog("If your inspection is not here or it is expired, please create a generic inspection.");

                        }
                        else {
                            // The address, coordinates, schedule id and date window go to
                            // InspectionFormActivity as extras. The ids and names are also saved
                            // in preferences so that later screens can read them without the
                            // intent.
                            Intent intent = new Intent(SchedualInspectionActivity.this, InspectionFormActivity.class);
                            intent.putExtra("Address", mModel.getStrAddress().trim());
                            intent.putExtra("Latitude", mModel.getStrLatitude());
                            intent.putExtra("Longitude", mModel.getStrLongitude());
                            intent.putExtra("Schedual_Id", mModel.getStrSchedual_id());
                            intent.putExtra("StartDate", mModel.getStrStart_Date());
                            intent.putExtra("EndDate", mModel.getStrEnd_Date());
                            mPreferences.setInspection_Name(mModel.getStrInspection_name());
                            mPreferences.setInspectionId(mModel.getStrSchedual_id());
                            mPreferences.setReportId(mModel.getStrInspection_Id());
                            mPreferences.setInspection_i_id(mModel.getStrI_id());
                            // Marks the report as a fresh scheduled inspection and not a resend of
                            // an unsent one.
                            mPreferences.setIsUnsentReport("no");
                            mPreferences.setReportType("Inspection");
                            startActivity(intent);
                        }
                    }
                }
                // Always returning false leaves the touch stream to the RecyclerView, so scrolling
                // keeps working even after a tap opened a row.
                return false;
            }
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        customFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAppUtility.isConnectingToInternet()) {
            // If the session is still valid, the status check and list fetch are sent together
            // on the shared request queue. If it has expired, only the token refresh runs, and
            // its success handler then fetches the list.
            if (!mPreferences.getEndSession().equals("")) {
                endSession = Long.parseLong(mPreferences.getEndSession());
                currTime = System.currentTimeMillis() / 1000;
            }
            if (currTime <= endSession) {
                getStatusApi();
                getScheduleListApi();

            } else {
                refresToken();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    @Override
    public void onClick(View view) {
        // Both cases are matched by view id; any other view is ignored.
        switch (view.getId()) {

            case R.id.img_screen_info:
                mAppUtility.showDialog("These are scheduled inspections, in chronological order, just for you. Please make sure all are carried out on time or, if that is not possible, let head office know in advance. If you expect to do an inspection which is not listed here, you can call head office and ask them to update you device or go back to the main menu, choose Checklists and create an unscheduled inspection. Any missed inspections will be flagged at head office.");

                break;

            case R.id.btnback:
                finish();
                break;
        }
    }

    //=== ScheduleList Api ===
    private void getScheduleListApi() {
        // This progress dialog is dismissed by parseSchedualList on success or by the error
        // listener on failure.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonValues = new HashMap<String, Object>();
        Map<String, Object> jsonMain = new HashMap<String, Object>();
        Map<String, Object> jsonMethod = new HashMap<String, Object>();
        // "MyInspection" asks for every schedule of the user. Any other value asks for schedules
        // of the stored property id through a different method name.
        if (mPreferences.getMyInspection().equals("MyInspection")) {
            jsonMethod.put("user_id", mPreferences.getUserId());
            jsonMethod.put("access_token", mPreferences.getAccessToken());
            // The body is built as {"method": name, "params": {"params": {user_id, access_token,
            // ...}}}. The inner map is wrapped twice, so the arguments sit two levels deep.
            jsonMain.put("params", new JSONObject(jsonMethod));
            jsonValues.put("params", new JSONObject(jsonMain));
            jsonValues.put("method", "User.getInspectionScheduleByUser");
            Log.e("=======", "======" + jsonValues.get("method"));
        } else {
            jsonMethod.put("user_id", mPreferences.getUserId());
            jsonMethod.put("access_token", mPreferences.getAccessToken());
            jsonMethod.put("property_id", mPreferences.getProperty_Id());
            jsonMain.put("params", new JSONObject(jsonMethod));
            jsonValues.put("params", new JSONObject(jsonMain));
            jsonValues.put("method", "User.getInspectionSchedule");
            Log.e("=======", "======" + jsonValues.get("method"));
        }

        // The name stringRequest aside, this is a JsonObjectRequest: the map is sent as a JSON
        // body and the reply arrives as a JSONObject on the main thread.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(jsonValues),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseSchedualList(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Sets a 15-second timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Requests share one request queue for this screen.
        getRequestQueue().add(stringRequest);
    }
    //=== ScheduleList Response ===
    private void parseSchedualList(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            ScheduleListModel mModel;
            // The list is cleared first, so a new response replaces the earlier rows instead of
            // adding to them.
            arrayScheduleList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Expects {"result": {"success": "...", "DATA": ...}}. On success DATA is an array, so
            // optJSONObject gives null for it; objData is only read on the failure branches, where
            // DATA is an object with an "error" string.
            JSONObject objResult = response.optJSONObject("result");
            JSONObject objData = objResult.optJSONObject("DATA");
            String success = objResult.optString("success");
            // success is compared as the string "true"; any other value, including a missing key,
            // goes to the error branches.
            if (success.equals("true")) {
                txt_message.setVisibility(View.GONE);
                JSONArray array = null;
                try {
                    // A fresh adapter is attached only when the array has rows. With zero rows the
                    // existing adapter is kept, still holding the list that was just cleared.
                    array = objResult.getJSONArray("DATA");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            mModel = new ScheduleListModel(array.getJSONObject(i));
                            arrayScheduleList.add(mModel);
                        }
                        mAdapter = new ScheduleListAdapter(this, arrayScheduleList);
                        rv_schedualList.setAdapter(mAdapter);
                    }
                    else {
                        // With an empty schedule and company id "1", the panel is shown with a
                        // tappable "CONTACT US" that opens ContactUsActivity.
                        if (mPreferences.getCompany_Id().equals("1")){
                            lv_msg_report.setVisibility(View.VISIBLE);
                            txt_no_inspection.setText("Please CONTACT US to set up a FREE TRIAL of the full SurveyCam service with an online Admin to manage the service.");

                            txt_no_inspection.setLinkTextColor(ContextCompat.getColor(this, R.color.skyblue));
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Intent intent = new Intent(SchedualInspectionActivity.this, ContactUsActivity.class);
                                    startActivity(intent);
                                }
                            };
                            makeLinks(txt_no_inspection, new String[]{"CONTACT US"}, new ClickableSpan[]{clickableSpan});
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (objData.optString("error").equalsIgnoreCase(getString(R.string.session_expire))){
                // An error text matching the session_expire string, ignoring case, triggers a
                // token refresh; a successful refresh then calls this list fetch again.
                refresToken();
            } else {
                // Every other error is shown in a dialog; company "1" also gets the same contact
                // panel as the empty-list case.
                if (mPreferences.getCompany_Id().equals("1")) {
                    mAppUtility.showDialog(objData.optString("error"));
                    lv_msg_report.setVisibility(View.VISIBLE);
                    txt_no_inspection.setText("Please CONTACT US to set up a FREE TRIAL of the full SurveyCam service with an online Admin to manage the service.");

                    txt_no_inspection.setLinkTextColor(ContextCompat.getColor(this, R.color.skyblue));
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(SchedualInspectionActivity.this, ContactUsActivity.class);
                            startActivity(intent);
                        }
                    };
                    makeLinks(txt_no_inspection, new String[]{"CONTACT US"}, new ClickableSpan[]{clickableSpan});
                }else {
                    mAppUtility.showDialog(objData.optString("error"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns each links[i] substring of the view's current text into a bold, clickable span that
     * runs clickableSpans[i]. Both arrays must have the same length, and each link text must
     * already appear in the text set on the view.
     */
    public void makeLinks(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
        SpannableString spannableString = new SpannableString(textView.getText());
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        for (int i = 0; i < links.length; i++) {
            ClickableSpan clickableSpan = clickableSpans[i];
            String link = links[i];
            // indexOf finds only the first occurrence, so a link text that appears twice gets a
            // span on its first match only.
            int startIndexOfLink = textView.getText().toString().indexOf(link);
            // The EXCLUSIVE_EXCLUSIVE flag keeps the span from growing over text inserted at its
            // edges.
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(boldSpan, startIndexOfLink, startIndexOfLink + link.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight hides the selection flash when the link is tapped.
        textView.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is needed for ClickableSpan to get touch events; without it the text
        // only looks styled.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }


    //=== Get Status ===
    private void getStatusApi() {
        // Sends only the user id, with no access token, in the same double-nested params envelope
        // as the other calls. No progress dialog is shown here.
        Map<String, Object> jsonValues = new HashMap<String, Object>();
        Map<String, Object> jsonMain = new HashMap<String, Object>();
        Map<String, Object> jsonMethod = new HashMap<String, Object>();
        jsonMethod.put("user_id", mPreferences.getUserId());
        jsonMain.put("params", new JSONObject(jsonMethod));
        jsonValues.put("params", new JSONObject(jsonMain));
        jsonValues.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(jsonValues));
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(jsonValues),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseStatus(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(stringRequest);
    }
    //=== Status Response ===
    private void parseStatus(JSONObject response) {
        try {
            // The device's ANDROID_ID, compared below with the uuid the server has saved for this
            // user.
            String UUDID = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
            JSONObject objResult = response.optJSONObject("result");
            JSONObject objData = objResult.optJSONObject("DATA");
            String strStatus = objData.optString("status");
            String uuid = objData.optString("uuid");
            String success = objResult.optString("success");


            // The two checks run only when the status call itself succeeds. A failed or unreadable
            // reply leaves the user signed in.
            if (success.equals("true")) {
                // Any status other than "1" logs the user out.
                if (!strStatus.equals("1")) {
                    logoutApi();
                }
                // A server uuid that differs from this device's id also logs out, unless the
                // status check above has already done so.
                if (strStatus.equals("1") && !uuid.equals(UUDID)){
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //=== Logout Api ===
    private void logoutApi() {
        // Also posts User.userLogout, and parseLogoutData acts on the reply only when success is
        // "true".
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonValues = new HashMap<String, Object>();
        Map<String, Object> jsonMain = new HashMap<String, Object>();
        Map<String, Object> jsonMethod = new HashMap<String, Object>();
        jsonMethod.put("user_id", mPreferences.getUserId());
        jsonMain.put("params", new JSONObject(jsonMethod));
        jsonValues.put("params", new JSONObject(jsonMain));
        jsonValues.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(jsonValues));
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(jsonValues),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseLogoutData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(stringRequest);
    }
    //=== Logout Response ===
    private void parseLogoutData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject objResult = response.optJSONObject("result");
            JSONObject objData = objResult.optJSONObject("DATA");
            String success = objResult.optString("success");
            if (success.equals("true")) {
                // The new-task and clear-top flags start the login screen and clear the activities
                // above it in the task, so back does not return here.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                // The login keys are removed one by one and then the whole preference store is
                // cleared, so no user id, token or session end remains for the next login.
                mPreferences.remove("UserId");
                mPreferences.remove("EmailId");
                mPreferences.remove("Password");
                mPreferences.clear();

                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //=== refresh Token ===
    private void refresToken() {
        // Sends only the user id to User.refreshAccessToken. The response is not logged in full,
        // only a note that it arrived.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonValues = new HashMap<String, Object>();
        Map<String, Object> jsonMain = new HashMap<String, Object>();
        Map<String, Object> jsonMethod = new HashMap<String, Object>();
        jsonMethod.put("user_id", mPreferences.getUserId());
        jsonMain.put("params", new JSONObject(jsonMethod));
        jsonValues.put("params", new JSONObject(jsonMain));
        jsonValues.put("method", "User.refreshAccessToken");
        Log.e("AccessToken", "" + new JSONObject(jsonValues));
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(jsonValues),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***refresh response received");
                        parseReferesToken(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The Content-Type header here has no charset, unlike the other requests.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(stringRequest);
    }
    //=== refresh Token Response ===
    private void parseReferesToken(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject objResult = response.optJSONObject("result");
            JSONObject objData = objResult.optJSONObject("DATA");
            String success = objResult.optString("success");
            // On success the new access token and session_end are saved before getScheduleListApi
            // runs, because that request reads the token from preferences. onResume reads the
            // session end back from them.
            if (success.equals("true")) {
                mPreferences.setAccessToken(objData.optString("access_token"));
                Log.e("AccessToken", "access token refreshed");
                mPreferences.setEndSession(objData.optString("session_end"));
                // Only the list is fetched after a refresh; the status check runs again on the
                // next onResume that finds the session valid.
                getScheduleListApi();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies the app-wide bold Helvetica typeface, held by the AppController application object,
     * to the message text view.
     */
    private void customFont() {
        AppController appController = (AppController) getApplication();
        appController.setTypefaceHelveticaBold(txt_message);

    }


}
