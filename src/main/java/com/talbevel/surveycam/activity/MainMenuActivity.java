/*
 * Presents the main menu, sending taps on its buttons to the checklist, scheduled-inspection,
 * group and incident-report screens, and showing help dialogs for the info icons. On creation it
 * reads the stored session end and the current UTC time in epoch seconds. Each resume then asks
 * the server for the user's status and, when online and past the session end, refreshes the access
 * token. Status, refresh and logout are Volley POSTs to WebServicesApi.MainURL whose responses go
 * to a matching parse method, and all of them share one Shared_Preferences instance for the user
 * id, token and session data. A status reply showing an inactive account or a different device id
 * triggers logout, which clears preferences and returns to LoginActivity.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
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
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Acts as its own click listener: init registers this instance on every tappable view, and onClick
 * dispatches on the view id.
 */
public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The img_* buttons are info icons; each one only opens a help dialog in onClick.
     */
    Button btnChecklist, btnGroup, btn_MyInspection, btn_IncidentReport, btnback, btnlogout, img_checklist, img_group, img_myinspection, img_incident, img_screen_info;
    Toolbar toolbar;
    TextView txtActionTitle, btnhow_to_use, txt_no_inspection;
    AppUtility mAppUtility;
    Shared_Preferences mPrefernces;
    LinearLayout lv_screen_info, lv_msg_report;
    /**
     * Session end read from preferences as a number; it stays 0 when nothing is stored.
     */
    long endSession;
    /**
     * Current UTC time in whole epoch seconds, computed in onCreate and on each resume; it stays 0 when no
     * session end is stored, so onResume's comparison is 0 > 0 and no refresh happens.
     */
    long currTime;
    RequestQueue mRequestQueue;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        mAppUtility = new AppUtility(MainMenuActivity.this, MainMenuActivity.this);
        mPrefernces = new Shared_Preferences(MainMenuActivity.this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty stored value means there is no session yet; Long.parseLong("") would throw
        // NumberFormatException, so the whole block is skipped.
        if (!mPrefernces.getEndSession().equals("")) {
            endSession = Long.parseLong(mPrefernces.getEndSession());
            Date date = new Date();
            // Formatting to second precision and parsing back in the same UTC zone drops the
            // milliseconds, so dividing by 1000 gives exact epoch seconds, e.g. 1,700,000,000,123
            // ms becomes 1,700,000,000.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date1 = sdf.format(date);
            try {
                Date olsonTimeDate = sdf.parse(date1);
                currTime = olsonTimeDate.getTime() / 1000;
                Log.e("DATE", String.valueOf(currTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        init();
    }

    private void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        btnback = (Button) findViewById(R.id.btnback);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnlogout.setVisibility(View.GONE);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        lv_screen_info = (LinearLayout) findViewById(R.id.lv_screen_info);
        lv_screen_info.setVisibility(View.VISIBLE);
        btnGroup = (Button) findViewById(R.id.btnGroup);
        btnChecklist = (Button) findViewById(R.id.btnChecklist);
        btn_MyInspection = (Button) findViewById(R.id.btn_MyInspection);
        btn_IncidentReport = (Button) findViewById(R.id.btn_IncidentReport);
        img_group = (Button) findViewById(R.id.img_group);
        img_checklist = (Button) findViewById(R.id.img_checklist);
        img_myinspection = (Button) findViewById(R.id.img_myinspection);
        img_incident = (Button) findViewById(R.id.img_incident);
        img_screen_info = (Button) findViewById(R.id.img_screen_info);
        lv_msg_report = (LinearLayout) findViewById(R.id.lv_msg_report);
        txt_no_inspection = (TextView) findViewById(R.id.txt_no_inspection);
        btnhow_to_use = (TextView) findViewById(R.id.btnhow_to_use);
        btnhow_to_use.setOnClickListener(this);
        btnGroup.setOnClickListener(this);
        btnback.setOnClickListener(this);
        btn_IncidentReport.setOnClickListener(this);
        img_group.setOnClickListener(this);
        img_incident.setOnClickListener(this);
        img_screen_info.setOnClickListener(this);
        btnChecklist.setOnClickListener(this);
        btn_MyInspection.setOnClickListener(this);
        img_checklist.setOnClickListener(this);
        img_myinspection.setOnClickListener(this);
        // When there is no connection at startup, only the two network-dependent buttons are
        // greyed out; onClick restores their normal background when a later tap finds a
        // connection.
        if (!mAppUtility.isConnectingToInternet()) {
            btnChecklist.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_background_gray));
            btn_MyInspection.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_background_gray));
            mAppUtility.showDialog("You currently have no network connection to access checklists, please use Incident Report to create and save a report which you can send from the Settings - Unsent folder when a network is restored.");
        }
        // Only for company id "1" does the message panel appear. Its text must be set before
        // makeLinks, because makeLinks builds its spans from the TextView's current text.
        if (mPrefernces.getCompany_Id().equals("1")) {
            lv_msg_report.setVisibility(View.VISIBLE);
            txt_no_inspection.setText("Please CONTACT US to set up a FREE TRIAL of the full SurveyCam service with an online Admin to manage the service.");
            txt_no_inspection.setLinkTextColor(ContextCompat.getColor(this, R.color.skyblue));
            ClickableSpan clickEvent = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(MainMenuActivity.this, ContactUsActivity.class);
                    startActivity(intent);
                }
            };
            makeLinks(txt_no_inspection, new String[]{"CONTACT US"}, new ClickableSpan[]{clickEvent});
        }
    }

    /**
     * Makes each phrase in links clickable and bold inside textView's current text, pairing
     * links[j] with clickableSpans[j] by index, so clickableSpans must be at least as long as
     * links. For the contact message, "CONTACT US" starts at index 7 and is 10 characters long, so
     * its spans cover 7 to 17.
     */
    public void makeLinks(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
        SpannableString spannableString = new SpannableString(textView.getText());
        StyleSpan boldItalic1 = new StyleSpan(Typeface.BOLD);
        for (int j = 0; j < links.length; j++) {
            ClickableSpan clickableSpan = clickableSpans[j];
            String link = links[j];
            // Only the first occurrence is linked. If the phrase is absent, indexOf returns -1 and
            // setSpan throws, so every link must appear in the text.
            int startIndexOfLink = textView.getText().toString().indexOf(link);
            spannableString.setSpan(clickableSpan, startIndexOfLink,
                    startIndexOfLink + link.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(boldItalic1, startIndexOfLink,
                    startIndexOfLink + link.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setHighlightColor(Color.TRANSPARENT); // prevent TextView change background when highlight
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans attached when the text is replaced.
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mPrefernces.getEndSession().equals("")) {
            endSession = Long.parseLong(mPrefernces.getEndSession());
            currTime = System.currentTimeMillis() / 1000;
        }
        // The status check runs on every resume even when offline; a failed request only reaches
        // the error listener, which logs it.
        getStatusApi();
        if (mAppUtility.isConnectingToInternet()) {
            // Refreshes only once the session end has passed, e.g. endSession 1000 and currTime
            // 1500 refreshes, while currTime 900 does not.
            if (currTime > endSession) {
                refresToken();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Checklists need the network. When online, the button backgrounds are reset from any
            // earlier grey state and the entry point is recorded in preferences before the screen
            // starts.
            case R.id.btnChecklist:
                if (mAppUtility.isConnectingToInternet()) {
                    btnChecklist.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_background_main));
                    btn_MyInspection.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_background_main));
                    intent = new Intent(MainMenuActivity.this, CheckListInspectionActivity.class);
                    mPrefernces.setMyInspection("Check_list");
                    mPrefernces.setType("CheckList");
                    mPrefernces.setProperty_Id("");

                    startActivity(intent);
                } else {
                    btnChecklist.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_background_gray));
                    btn_MyInspection.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_background_gray));
                    mAppUtility.showDialog("You currently have no network connection to access checklists, please use Incident Report to create and save a report which you can send from the Settings - Unsent folder when a network is restored.");
                }
                break;
            // Groups open without a connectivity check; only the Type preference is recorded.
            case R.id.btnGroup:
                intent = new Intent(MainMenuActivity.this, PropertyTypeActivity.class);

                mPrefernces.setType("Groups");
                startActivity(intent);
                break;
            // Same connectivity handling as the checklist case, but only the MyInspection
            // preference is set, to a different value.
            case R.id.btn_MyInspection:
                if (mAppUtility.isConnectingToInternet()) {
                    btnChecklist.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_background_main));
                    btn_MyInspection.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_background_main));
                    intent = new Intent(MainMenuActivity.this, SchedualInspectionActivity.class);
                    mPrefernces.setMyInspection("MyInspection");

                    startActivity(intent);
                } else {
                    btnChecklist.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_background_gray));
                    btn_MyInspection.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_background_gray));
                    mAppUtility.showDialog("You currently have no network connection to access checklists, please use Incident Report to create and save a report which you can send from the Settings - Unsent folder when a network is restored.");
                }
                break;
            case R.id.btnback:
                finish();
                break;
            // Incident reports skip the connectivity check, which lets a report be made offline;
            // the report type is stored before the video screen starts.
            case R.id.btn_IncidentReport:
                intent = new Intent(MainMenuActivity.this, VideoActivity.class);
                mPrefernces.setReportType("Incident");
                startActivity(intent);
                break;
            case R.id.btnhow_to_use:
                // Opens the help video in whatever app handles an ACTION_VIEW web link.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/watch?v=B8Uaf_LEuOU&feature=youtu.be"));
                startActivity(intent);
                break;
            case R.id.img_group:
                mAppUtility.showDialog("It contains all the groups");
                break;
            case R.id.img_checklist:
                mAppUtility.showDialog("Select a checklist to carry out an itemized inspection.");
                break;
            case R.id.img_myinspection:
                mAppUtility.showDialog("It contains all the inspection assign to you.");
                break;
            case R.id.img_incident:
                mAppUtility.showDialog("Send a report without an itemized Checklist, if you only want to make one quick video or if you encounter something unexpected and need let others know right away.");
                break;
            case R.id.img_screen_info:
                mAppUtility.showDialog("My Inspections are scheduled inspections for you. Checklists give all users access to all checklists (sorted by Asset Group in the next menu), so unscheduled inspections can be made. Incident Report is to let others know what's happening when you encounter the unexpected, so this has no checklist, just a straightforward video report.");
                break;

        }
    }

    /**
     * Posts a User.checkUserStatus call for the stored user id; the reply goes to parseStatus on
     * success, and errors are only logged after dismissing any progress dialog.
     */
    private void getStatusApi() {
        JsonObjectRequest jsonObjectRequest;
        Map<String, Object> mainParms = new HashMap<>();
        Map<String, Object> innerParams = new HashMap<>();
        Map<String, Object> param3 = new HashMap<>();
        param3.put("user_id", (mPrefernces.getUserId()));
        // The body nests the user id twice: {"method": ..., "params": {"params": {"user_id":
        // ...}}}. The same shape is used by refresToken and logoutApi.
        innerParams.put("params", new JSONObject(param3));
        mainParms.put("params", new JSONObject(innerParams));
        mainParms.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(mainParms));
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(mainParms), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.e("******", "***" + jsonObject);
                parseStatus(jsonObject);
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Waits 15000 ms per attempt with one retry and Volley's default backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue is shared across calls.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    private void parseStatus(JSONObject jsonObject) {
        try {
            // Reads the device's ANDROID_ID so the server's uuid can be checked against this
            // device.
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            mAppUtility.DismissProgressDialog();
            JSONObject jsonObject1_result = jsonObject.optJSONObject("result");
            JSONObject jsonObject1_data = jsonObject1_result.optJSONObject("DATA");
            String success = jsonObject1_result.optString("success");
            String subscription = jsonObject1_data.optString("subscription");
            String uuid = jsonObject1_data.optString("uuid");
            // The subscription value is saved before success is checked, so it is stored even when
            // success is not "true".
            mPrefernces.setUserFree(subscription);
            if (success.equals("true")) {
                // Any status other than "1" triggers logout.
                if (!jsonObject1_data.optString("status").equals("1")) {
                    logoutApi();
                }
                // A uuid that differs from this device's id also triggers logout, which signs the
                // user out when the account is bound to another device.
                else if (!uuid.equals(android_id)) {
                    logoutApi();
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts User.refreshAccessToken for the stored user id behind a progress dialog, which
     * parseReferesToken or the error listener dismisses.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        JsonObjectRequest jsonObjectRequest;

        Map<String, Object> mainParms = new HashMap<>();
        Map<String, Object> innerParams = new HashMap<>();
        Map<String, Object> param3 = new HashMap<>();
        param3.put("user_id", (mPrefernces.getUserId()));
        innerParams.put("params", new JSONObject(param3));
        mainParms.put("params", new JSONObject(innerParams));
        mainParms.put("method", "User.refreshAccessToken");
        Log.e("AccessToken", "" + new JSONObject(mainParms));
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(mainParms), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // the response carries the access token, so it is not logged
                Log.e("******", "***");
                parseReferesToken(jsonObject);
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * On success, stores the new access token and session end, then calls getStatusApi again so
     * the status is checked after the refresh; any other reply or an exception leaves preferences
     * unchanged.
     */
    private void parseReferesToken(JSONObject jsonObject) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsonObject1_result = jsonObject.optJSONObject("result");
            JSONObject jsonObject1_data = jsonObject1_result.optJSONObject("DATA");
            String success = jsonObject1_result.optString("success");
            if (success.equals("true")) {
                mPrefernces.setAccessToken(jsonObject1_data.optString("access_token"));
                // session_end is stored as the raw string that onCreate later parses with
                // Long.parseLong, so a non-numeric value would fail there.
                mPrefernces.setEndSession(jsonObject1_data.optString("session_end"));
                getStatusApi();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts User.userLogout for the stored user id behind a progress dialog; the reply goes to
     * parseLogoutData.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        JsonObjectRequest jsonObjectRequest;
        Map<String, Object> mainParms = new HashMap<>();
        Map<String, Object> innerParams = new HashMap<>();
        Map<String, Object> param3 = new HashMap<>();
        // The user id is read here, before parseLogoutData clears preferences, so the request
        // still carries it.
        param3.put("user_id", (mPrefernces.getUserId()));
        innerParams.put("params", new JSONObject(param3));
        mainParms.put("params", new JSONObject(innerParams));
        mainParms.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(mainParms));
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(mainParms), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.e("******", "***" + jsonObject);
                parseLogoutData(jsonObject);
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * A successful logout returns to the login screen and wipes local data; a failure shows the
     * server's error text and keeps the user signed in.
     */
    private void parseLogoutData(JSONObject jsonObject) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsonObject1_result = jsonObject.optJSONObject("result");
            JSONObject jsonObject1_data = jsonObject1_result.optJSONObject("DATA");
            String success = jsonObject1_result.optString("success");
            if (success.equals("true")) {
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TOP removes any activities above an existing LoginActivity, and NEW_TASK
                // allows the start to open a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                // The credentials are removed one by one and then every stored preference is
                // cleared, including the token and session end.
                mPrefernces.remove("UserId");
                mPrefernces.remove("EmailId");
                mPrefernces.remove("Password");
                mPrefernces.clear();
                // Finishing removes this menu so Back does not return to it after logout.
                finish();

                // Shows the server's message text; optString returns an empty string when the key
                // is absent.
                Toast.makeText(this, jsonObject1_data.optString("message"), Toast.LENGTH_SHORT).show();
            } else {
                // On failure nothing is cleared and the activity stays open.
                Toast.makeText(this, jsonObject1_data.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
        }
    }
}
