/*
 * Shows the inspection checklists scheduled for the stored property and opens CheckListActivity
 * for a tapped row. On each onResume while online, it compares the stored session end with the
 * current time in seconds. Within the session it queues a status check and the checklist fetch;
 * otherwise it refreshes the token and fetches afterwards. The status reply can log the user out,
 * the checklist reply rebuilds arrayCheckList and the adapter, and an expired-session reply
 * triggers the same refresh. All four calls post JSON to WebServicesApi.MainURL through one lazily
 * created Volley queue that onDestroy stops.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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

public class CheckListInspectionActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    RecyclerView rv_checkList;
    LinearLayoutManager lv_manager;
    Button btnlogout,btnback;
    TextView txtActionTitle,txt_message;
    Shared_Preferences mPreferences;
    ScheduleListAdapter mAdapter;
    /**
     * Rows of the list in adapter order; the touch listener indexes it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    ArrayList<ScheduleListModel> arrayCheckList;
    /**
     * Adapter position of the last tapped row.
     */
    int rv_SelectLoc;
    AppUtility mAppUtility;
    /**
     * Both in seconds: endSession is parsed from the stored session end and currTime is the clock
     * reading it is checked against. While the stored value is empty both keep their last values,
     * 0 on first start, so the check 0 <= 0 passes and the APIs are called without a refresh.
     */
    long endSession,currTime;
    /**
     * Owned by this activity: made on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist_inspection);
        mAppUtility = new AppUtility(this, this);
        mPreferences = new Shared_Preferences(this);

        // An empty stored session end skips the parse, because Long.parseLong throws a
        // NumberFormatException on an empty string.
        if (!mPreferences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreferences.getEndSession());
            //current time in utc format
            Date currDate = new Date();
            // currTime here comes from formatting now in UTC, parsing it back and dividing the
            // milliseconds by 1000; onResume overwrites it under the same condition before any
            // comparison.
            SimpleDateFormat sf = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            sf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String curr = sf.format(currDate);
            try {
                currTime = sf.parse(curr).getTime() / 1000;
                Log.e("DATE", String.valueOf(currTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        init();
    }

    private void init() {
        // Created before any adapter exists, so the touch listener and parseCheckList always have
        // a list to use.
        arrayCheckList = new ArrayList<>();
        /******Toolbar*****/
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /******get Id*****/
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText("Checklists");
        // This screen offers only Back in the toolbar.
        btnlogout.setVisibility(View.GONE);

        txt_message = (TextView) findViewById(R.id.txt_message);

        rv_checkList = (RecyclerView) findViewById(R.id.rv_checkList);
        DividerItemDecoration divider = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_color));
        rv_checkList.addItemDecoration(divider);

        lv_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_checkList.setLayoutManager(lv_manager);
        btnback.setOnClickListener(this);
        // A tapped row opens its checklist
        rv_checkList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true only for
            // the up event that ends a tap, so scrolling does not open a checklist.
            GestureDetector gestureDetector = new GestureDetector(CheckListInspectionActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            }
            );

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The row under the finger; it is null when the touch falls outside every row, and
                // such touches are ignored.
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    // The adapter position indexes arrayCheckList directly, which holds because
                    // the adapter is built from that same list.
                    rv_SelectLoc = rv.getChildAdapterPosition(childView);
                    ScheduleListModel mModel = arrayCheckList.get(rv_SelectLoc);
                    Intent intent = new Intent(CheckListInspectionActivity.this, CheckListActivity.class);
                    // CheckListActivity receives the row's checklist id and name as extras.
                    intent.putExtra("CheckList_Id", mModel.getStrcheck_list_id());
                    intent.putExtra("CheckList_Name", mModel.getChk_list_name());
                    startActivity(intent);
                }
                // Returning false never intercepts, so the RecyclerView keeps handling scrolls and
                // the rows keep their own touches.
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
        // Nothing is fetched offline; a toast explains it and the list keeps its previous rows.
        if (mAppUtility.isConnectingToInternet()) {
            if (!mPreferences.getEndSession().equals("")) {
                endSession = Long.parseLong(mPreferences.getEndSession());
                // Current time in seconds, to match endSession. For example, with a stored end of
                // 1000, a clock of 999 s fetches directly and a clock of 1001 s refreshes the
                // token first.
                currTime = System.currentTimeMillis() / 1000;
            }
            if (currTime <= endSession) {
                // Both requests go on the queue together, and their replies are handled
                // independently in whichever order they arrive.
                getStatusApi();
                getCheckListApi();
            } else {
                // parseReferesToken fetches the checklist after storing the new token; the status
                // check is not repeated on that path.
                refresToken();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private RequestQueue getRequestQueue() {
        // Created lazily so each activity instance owns one queue; onDestroy nulls it, so a later
        // call would build a new one.
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so no further requests go out once the screen is gone.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                finish();
                break;
        }
    }

    //=== CheckList Api ===
    private void getCheckListApi() {
        // The progress dialog is closed either by parseCheckList or by the error listener.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonValues = new HashMap<String, Object>();
        Map<String, Object> jsonMain = new HashMap<String, Object>();
        Map<String, Object> jsonMethod = new HashMap<String, Object>();
        // Request body shape shared by every call here: {"method": ..., "params": {"params":
        // {user_id, access_token, property_id}}}.
        jsonMethod.put("user_id", mPreferences.getUserId());
        jsonMethod.put("access_token", mPreferences.getAccessToken());
        jsonMethod.put("property_id", mPreferences.getProperty_Id());
        jsonMain.put("params", new JSONObject(jsonMethod));
        jsonValues.put("params", new JSONObject(jsonMain));
        jsonValues.put("method", "User.getInspectionSchedule");
        Log.e("=======", "======" + jsonValues.get("method"));
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(jsonValues),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseCheckList(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only closes the dialog and logs; the list keeps whatever it
                // showed before.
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
        // 15-second timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(stringRequest);
    }
    //=== CheckList Response ===
    private void parseCheckList(JSONObject response) {
        try {
            // The dialog closes first so that it also closes on a refused reply.
            mAppUtility.DismissProgressDialog();
            // Old rows are cleared and the adapter is told at once, so even a failed reply leaves
            // no stale rows for the touch listener to index past the end of the list.
            arrayCheckList.clear();
            if (rv_checkList.getAdapter() != null) {
                rv_checkList.getAdapter().notifyDataSetChanged();
            }
            JSONObject objResult = response.optJSONObject("result");
            JSONObject objData = objResult.optJSONObject("DATA");
            String success = objResult.optString("success");
            // success is compared as the string "true"; any other value takes the error branches.
            if (success.equals("true")) {
                try {
                    // DATA is read as an array here; a parse failure keeps the rows already added
                    // and still builds the adapter from them.
                    JSONArray array = objResult.getJSONArray("DATA");
                    for (int i = 0; i < array.length(); i++) {
                        arrayCheckList.add(new ScheduleListModel(array.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A fresh adapter is set on each successful reply instead of notifying the old
                // one.
                mAdapter = new ScheduleListAdapter(this, arrayCheckList);
                rv_checkList.setAdapter(mAdapter);
                // txt_message is the empty-list notice: shown for zero rows, hidden otherwise.
                if (arrayCheckList.size() > 0) {
                    txt_message.setVisibility(View.GONE);
                } else {
                    txt_message.setVisibility(View.VISIBLE);
                }
            } else if (objData.optString("error").equalsIgnoreCase(getString(R.string.session_expire))) {
                refresToken();
            } else {
                // Any other error text is shown to the user in a dialog.
                mAppUtility.showDialog(objData.optString("error"));
            }
        } catch (Exception e) {
            // Any exception in parsing, including a null result or DATA, is only logged.
            e.printStackTrace();
        }
    }

    //=== Get Status ===
    private void getStatusApi() {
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
            // The device's ANDROID_ID, compared with the uuid the server holds for this user.
            String UUDID = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
            JSONObject objResult = response.optJSONObject("result");
            JSONObject objData = objResult.optJSONObject("DATA");
            String strStatus = objData.optString("status");
            String uuid = objData.optString("uuid");
            String success = objResult.optString("success");
            if (success.equals("true")) {
                // Logs out when the account status is anything but "1" or the server's uuid
                // differs from this device's; for example, status "1" with another device's uuid
                // still logs out. A reply whose success is not "true" changes nothing.
                if (!strStatus.equals("1") || !uuid.equals(UUDID)) {
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //=== Logout Api ===
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonValues = new HashMap<String, Object>();
        Map<String, Object> jsonMain = new HashMap<String, Object>();
        Map<String, Object> jsonMethod = new HashMap<String, Object>();
        // Only user_id is sent, with no access token.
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
            // On a failed reply the dialog still closes and the user stays on this screen.
            mAppUtility.DismissProgressDialog();
            JSONObject objResult = response.optJSONObject("result");
            String success = objResult.optString("success");
            if (success.equals("true")) {
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TOP with NEW_TASK brings LoginActivity to the top, clearing the activities
                // above it when it is already in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // The named keys are removed and then clear() empties the whole store, so the user
                // must sign in again.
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
                // Unlike the other calls here, this Content-Type header carries no charset.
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
            if (success.equals("true")) {
                // The new token and session end are stored before fetching, so getCheckListApi
                // sends the new token and the next onResume compares against the new end.
                mPreferences.setAccessToken(objData.optString("access_token"));
                mPreferences.setEndSession(objData.optString("session_end"));
                getCheckListApi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void customFont() {
        AppController appController = (AppController) getApplication();
        // Only the empty-list notice gets the bold typeface.
        appController.setTypefaceHelveticaBold(txt_message);
    }
}
