/*
 * Shows the signed-in user's groups as a vertical list loaded from a web service, and checks the
 * session each time the screen resumes. onResume compares the current time in epoch seconds with a
 * stored session end. While the session holds, it sends a user-status check and the group-list
 * request; once it has passed, it refreshes the access token first and then loads the groups. All
 * four requests share one lazily created Volley queue and post a body holding a method name plus a
 * doubly nested "params" object. A failed status check triggers logout, which clears the stored
 * preferences and returns to login.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.talbevel.surveycam.adapter.GroupsListAdapter;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.GroupListModel;
import com.talbevel.surveycam.model.GroupsChildModel;
import com.talbevel.surveycam.model.GroupsHeaderModel;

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
 * Loads group data in onResume rather than onCreate, so the list and session check are refreshed
 * whenever the user comes back from another screen.
 */
public class GroupListActivity extends AppCompatActivity implements View.OnClickListener {

    Shared_Preferences mPreferences;
    AppUtility mAppUtility;
    DbHelper dbHelper;
    Button btnback, btnlogout;
    /**
     * Source strings for getHeader and getListItems; they start empty here.
     */
    ArrayList<String> arrayGroupsHeader;
    ArrayList<String> arrayGroupsChild;
    /**
     * Backing list handed to GroupsListAdapter; parseResendData clears and refills it on each
     * group-list response.
     */
    ArrayList<GroupListModel> arrayListMainGroup;

    ImageView imggrouplist;

    LinearLayoutManager linearLayoutManager;
    GroupsListAdapter mAdapter;
    RecyclerView rv_listGroups;

    /**
     * Both values are in seconds since the epoch and default to 0. When no session end is stored,
     * both stay 0, so 0 <= 0 passes in onResume and the APIs are called without a token refresh.
     */
    long currentTime, endSession;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    RequestQueue mRequestQueue;
    TextView txtActionTitle;
    Toolbar toolbar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        mPreferences = new Shared_Preferences(this);
        arrayGroupsHeader = new ArrayList<>();
        arrayGroupsChild = new ArrayList<>();
        arrayListMainGroup = new ArrayList<>();

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // init must run after setContentView because it looks up views, and before onResume
        // because onResume uses mAppUtility, which init creates.
        init();

        if(!mPreferences.getEndSession().equals("")){
            // The stored session end must be a decimal string; parseLong throws on anything else,
            // and nothing here catches that.
            endSession=Long.parseLong(mPreferences.getEndSession());
            Date d = new Date();
            // Formatting and then parsing the current time with this seconds-precision pattern
            // drops the milliseconds; dividing by 1000 then gives whole epoch seconds.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            formatter.setTimeZone( TimeZone.getTimeZone("UTC") );
            String dateStr  = formatter.format(d);

            Date date1 = null;
            try {
                date1 = formatter.parse(dateStr);
                currentTime=date1.getTime() / 1000l;
                Log.e("DATE",String.valueOf(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes both times on every resume, so the session check uses the latest stored
        // session end, including one written by parseReferesToken.
        if(!mPreferences.getEndSession().equals("")){
            endSession=Long.parseLong(mPreferences.getEndSession());
            currentTime=System.currentTimeMillis() / 1000l;
        }
        // When offline, only a toast is shown and no request is queued.
        if (mAppUtility.isConnectingToInternet()) {
            // For example, with endSession 5000, a currentTime of 4999 or 5000 loads the data
            // directly, while 5001 refreshes the token first.
            if(currentTime<=endSession){
                // The two requests run independently, so the group list can be shown before a
                // status response leads to logout.
                getStatusApi();
                getGroupListApi();}
            else{
                // On this path the status check is skipped; the group list is loaded only after
                // the refresh succeeds.
                refresToken();
            }

        } else {
            Toast.makeText(getApplicationContext(),R.string.internet_not_available,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still queued are not sent once the
        // activity is destroyed.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Returns one queue per activity instance; all four API methods reuse it.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    private void init() {
        dbHelper = new DbHelper(GroupListActivity.this);
        mAppUtility = new AppUtility(GroupListActivity.this, GroupListActivity.this);

        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);

        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.groups);

        // The logout button is hidden on this screen; logout only happens through the status
        // check.
        btnlogout.setVisibility(View.INVISIBLE);
        btnback.setVisibility(View.VISIBLE);

        imggrouplist = (ImageView) findViewById(R.id.imggrouplist);


        rv_listGroups = (RecyclerView) findViewById(R.id.rv_listGroups);
        linearLayoutManager = new LinearLayoutManager(GroupListActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_listGroups.setLayoutManager(linearLayoutManager);


        // Only these two views get this activity as listener, and onClick handles exactly their
        // ids.
        imggrouplist.setOnClickListener(this);
        btnback.setOnClickListener(this);
    }

    /**
     * Wraps each string of arrayGroupsHeader in a header model, keeping the order; an empty source
     * gives an empty list.
     */
    public ArrayList<GroupsHeaderModel> getHeader() {
        ArrayList<GroupsHeaderModel> groups = new ArrayList<GroupsHeaderModel>();
        for (int i = 0; i < arrayGroupsHeader.size(); i++) {
            GroupsHeaderModel detail = new GroupsHeaderModel();
            detail.setStrTitle(arrayGroupsHeader.get(i));
            groups.add(detail);
        }
        return groups;
    }

    /**
     * Wraps each string of arrayGroupsChild in a child model, keeping the order; an empty source
     * gives an empty list.
     */
    public ArrayList<GroupsChildModel> getListItems() {
        ArrayList<GroupsChildModel> childItemss = new ArrayList<GroupsChildModel>();
        for (int i = 0; i < arrayGroupsChild.size(); i++) {
            GroupsChildModel dcitionary = new GroupsChildModel();
            dcitionary.setName(arrayGroupsChild.get(i));

            childItemss.add(dcitionary);
        }
        return childItemss;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                // Finishing here removes this screen from the back stack, so back from settings
                // does not return to it.
                startActivity(new Intent(GroupListActivity.this, SettingActivity.class));
                finish();
                break;

            case R.id.imggrouplist:
                // This screen is not finished, so back from the property type screen returns here
                // and onResume reloads the list.
                startActivity(new Intent(GroupListActivity.this, PropertyTypeActivity.class));
                break;
        }
    }

    private void getGroupListApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        // The device id is read here only for logging.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("===", "=====" + android_id);

        // Builds a body shaped as
        // {"method":"User.getGroupList","params":{"params":{"company_id":…,"user_id":…,"access_token":…}}}:
        // param is wrapped once in param_main and again in request.
        final Map<String, Object> request = new HashMap<String, Object>();
        final Map<String, Object> param_main = new HashMap<String, Object>();
        final Map<String, Object> param = new HashMap<String, Object>();

        param.put("company_id", mPreferences.getCompany_Id());
        param.put("user_id", mPreferences.getUserId());
        param.put("access_token",mPreferences.getAccessToken());
        param_main.put("params", new JSONObject(param));
        request.put("params", new JSONObject(param_main));

        request.put("method", "User.getGroupList");

        // A success goes to parseResendData. On error the dialog is dismissed and the error
        // logged, and the current list is left unchanged.
        JsonObjectRequest mPrintingRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(request),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.e("******", "***" + jsonObject);
                        parseResendData(jsonObject);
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
        // Each attempt waits up to 15000 ms; the retry count and backoff multiplier are Volley's
        // defaults.
        mPrintingRequest.setRetryPolicy(new DefaultRetryPolicy(15000,// 15 secs
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(mPrintingRequest);
    }

    private void parseResendData(JSONObject jsonObject) {
        try {
            mAppUtility.DismissProgressDialog();
            // The list is cleared and the existing adapter notified first, so old groups disappear
            // even if the parsing below fails.
            arrayListMainGroup.clear();
            if (rv_listGroups.getAdapter() != null) {
                rv_listGroups.getAdapter().notifyDataSetChanged();
            }
            // If "result" or "DATA" is missing, these return null and a later call throws; the
            // outer catch logs it, leaving the list empty.
            JSONObject jsonResult = jsonObject.optJSONObject("result");
            JSONObject jsonData = jsonResult.optJSONObject("DATA");
            // success is compared as a string; optString turns a JSON boolean true into "true", so
            // either form passes.
            if (jsonResult.optString("success").equals("true")) {
                try {
                    // A missing "groups" array throws JSONException; the inner catch logs it and
                    // no new adapter is set.
                    JSONArray jsonArray = jsonData.getJSONArray("groups");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        GroupListModel models = new GroupListModel(jsonArray.getJSONObject(i));
                        arrayListMainGroup.add(models);
                    }
                    // A fresh adapter is attached on every successful response instead of reusing
                    // mAdapter.
                    mAdapter = new GroupsListAdapter(GroupListActivity.this,arrayListMainGroup);
                    rv_listGroups.setAdapter(mAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(GroupListActivity.this, jsonData.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the user id, with no access token, under method User.userLogout.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        final Map<String, Object> request = new HashMap<String, Object>();
        final Map<String, Object> param_main = new HashMap<String, Object>();
        final Map<String, Object> param = new HashMap<String, Object>();
        param.put("user_id", mPreferences.getUserId());
        param_main.put("params", new JSONObject(param));
        request.put("params", new JSONObject(param_main));

        request.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(request));

        JsonObjectRequest mPrintingRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(request),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.e("******", "***" + jsonObject);

                        // Parse here result of particular API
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        mPrintingRequest.setRetryPolicy(new DefaultRetryPolicy(15000,// 15 secs
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(mPrintingRequest);
    }

    /**
     * On success it opens login in a cleared task, removes the stored user data and shows the
     * server's message. On failure it shows DATA.error. A malformed response ends in the catch
     * after the dialog is dismissed.
     */
    private void parseLogoutData(JSONObject jsonObject) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsonResult = jsonObject.optJSONObject("result");
            JSONObject jsonData = jsonResult.optJSONObject("DATA");
            if (jsonResult.optString("success").equals("true")) {
                Intent i = new Intent(GroupListActivity.this, LoginActivity.class);
                // Clear the back stack and open login in a new task
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
                //remove all the preferences of current user
                mPreferences.remove("UserId");
                mPreferences.remove("EmailId");
                mPreferences.remove("Password");
                // clear() empties every stored preference, including the access token and session
                // end, after the three named keys are removed.
                mPreferences.clear();
                finish();
                Toast.makeText(GroupListActivity.this, jsonData.optString("message"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(GroupListActivity.this, jsonData.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other calls, this one shows no progress dialog before sending.
     */
    private void getStatusApi() {
        final Map<String, Object> request = new HashMap<String, Object>();
        final Map<String, Object> param_main = new HashMap<String, Object>();
        final Map<String, Object> param = new HashMap<String, Object>();
        param.put("user_id", mPreferences.getUserId());
        param_main.put("params", new JSONObject(param));
        request.put("params", new JSONObject(param_main));
        request.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(request));
        JsonObjectRequest mPrintingRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(request),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.e("******", "***" + jsonObject);
                        // Parse here result of particular API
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        mPrintingRequest.setRetryPolicy(new DefaultRetryPolicy(15000,// 15 secs
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(mPrintingRequest);
    }

    /**
     * Logs out only when success is "true" and either DATA.status is not "1" or DATA.uuid differs
     * from this device's ANDROID_ID. For example, status "1" with a matching uuid does nothing,
     * status "0" logs out, and status "1" with another device's uuid logs out. A non-"true"
     * success does nothing.
     */
    private void parseStatus(JSONObject jsonObject) {
        try {
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            JSONObject jsonResult = jsonObject.optJSONObject("result");
            JSONObject jsonData = jsonResult.optJSONObject("DATA");
            String plan = jsonResult.optString("success");
            // uuid is read before success is checked, so a response without DATA throws here and
            // is only logged, even on failure.
            String uuid =jsonData.optString("uuid");

            if (plan.equals("true")) {
               if(!jsonData.optString("status").equals("1")){
               logoutApi();
               }
               else if(!uuid.equals(android_id)){
                   logoutApi();
               }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the user id under User.refreshAccessToken; the response is handled by
     * parseReferesToken.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        final Map<String, Object> request = new HashMap<String, Object>();
        final Map<String, Object> param_main = new HashMap<String, Object>();
        final Map<String, Object> param = new HashMap<String, Object>();
        param.put("user_id", mPreferences.getUserId());
        param_main.put("params", new JSONObject(param));
        request.put("params", new JSONObject(param_main));

        request.put("method", "User.refreshAccessToken");
        Log.e("AccessToken","" + new JSONObject(request));

        JsonObjectRequest mPrintingRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(request),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // Parse here result of particular API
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
                HashMap<String, String> headers = new HashMap<String, String>();
                // This header omits the charset that the other three requests send.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        mPrintingRequest.setRetryPolicy(new DefaultRetryPolicy(15000,// 15 secs
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(mPrintingRequest);
    }

    /**
     * On success it stores the new token and session end and then loads the groups. On failure it
     * only dismisses the dialog, so no list is loaded and no message is shown.
     */
    private void parseReferesToken(JSONObject jsonObject) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsonResult = jsonObject.optJSONObject("result");
            JSONObject jsonData = jsonResult.optJSONObject("DATA");
            if (jsonResult.optString("success").equals("true")) {

                // These must be saved before getGroupListApi runs, because that method reads the
                // access token from preferences when it builds its body. The next onResume also
                // reads the new session end from here.
                mPreferences.setAccessToken(jsonData.optString("access_token"));
                mPreferences.setEndSession(jsonData.optString("session_end"));
                getGroupListApi();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
