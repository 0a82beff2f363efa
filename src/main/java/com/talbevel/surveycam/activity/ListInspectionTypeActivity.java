/*
 * Shows the user's inspection types in a vertical list fetched from the web service, and keeps the
 * session alive around that fetch. onCreate reads the stored session end and the current UTC time,
 * both in epoch seconds. Each onResume, when online, either checks the account status or refreshes
 * the access token depending on those two values, and always requests the inspection types. Every
 * call posts a nested JSON envelope to WebServicesApi.MainURL through Volley, and each response
 * lands in a parse method on the main thread. A status other than "1" triggers a logout request,
 * and a successful logout clears preferences and returns to the login screen.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.adapter.ListInspectionTypeAdapter;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.InspectionTypeModel;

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
 * Handles taps on the back button and on the add image, so this one listener is registered for
 * both views in init.
 */
public class ListInspectionTypeActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayoutManager linearLayoutManager;
    Toolbar toolbar;
    Button btnlogout;
    Button btnback;
    TextView txtActionTitle;
    ImageView imginspectlisttype;
    RecyclerView rv_listInspectiontType;
    DbHelper dbHelper;
    ArrayList<InspectionTypeModel> arrayListInspection;
    ListInspectionTypeAdapter mAdapter;
    Shared_Preferences mPreferences;
    ArrayList<String> arrayInseptionType;
    AppUtility mAppUtility;
    /**
     * Both values are in epoch seconds. They stay 0 when no session end is stored, and onResume
     * then takes the status-check branch because 0 <= 0.
     */
    long endSession,currentTime;
    RequestQueue mRequestQueue;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listinspectiontype);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // init must run before the session check because it creates mPreferences, which is null
        // until then.
        init();
        // An empty stored value means no session end has been saved, and parsing is skipped
        // because Long.parseLong would throw on it.
        if (!mPreferences.getEndSession().equals(""))
        {
            endSession= Long.parseLong(mPreferences.getEndSession());
            // Current UTC time in seconds, compared with the stored session end
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String currentUtcTime = sdf.format(date);
            Date mundiateDate;
            try {
                // Formatting and reparsing in one zone with a second-precision pattern gives the
                // same instant without its milliseconds, e.g. 5123 ms becomes 5000 ms and then 5
                // seconds. If parsing fails, currentTime keeps its previous value.
                mundiateDate = sdf.parse(currentUtcTime);
                currentTime = mundiateDate.getTime() / 1000;
                Log.e("DATE", String.valueOf(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }



        }
    }

    /**
     * Creates the helpers and wires the views and listeners before any request is made.
     */
    private void init() {
        dbHelper = new DbHelper(this);
        arrayListInspection = new ArrayList<>();
        mPreferences = new Shared_Preferences(this);
        arrayInseptionType = new ArrayList<>();
        mAppUtility = new AppUtility(this, this);

        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.inspectiontype);
        // The toolbar layout carries a logout button, which this screen hides, leaving only the
        // back button visible.
        btnlogout.setVisibility(View.INVISIBLE);
        btnback.setVisibility(View.VISIBLE);
        imginspectlisttype = (ImageView) findViewById(R.id.imginspectlisttype);
        rv_listInspectiontType = (RecyclerView)findViewById(R.id.rv_listInspectiontType);
        imginspectlisttype.setOnClickListener(this);
        btnback.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_listInspectiontType.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void onResume() {

        super.onResume();

        // The stored times are compared only while online. Offline, nothing is requested and the
        // current list stays on screen.
        if (mAppUtility.isConnectingToInternet()) {
            if (!mPreferences.getEndSession().equals("")) {
                endSession = Long.parseLong(mPreferences.getEndSession());
                currentTime = System.currentTimeMillis() / 1000;
            }
            // While the session has not ended (now <= end), the account status is checked
            // alongside the inspection-type request, and they may complete in any order.
            // Otherwise the token is refreshed first and the inspection types are requested once
            // its response is handled. getInspectionType reads
            // the access token from preferences at the moment it builds its body.
            if (currentTime<=endSession){
                getStatusApi();
                getInspectionType();
            }else {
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

    /**
     * Posts User.getInspectionType with the company, token and user id nested twice, e.g.
     * {"method":"User.getInspectionType","params":{"params":{"company_id":…,"access_token":…,"user_id":…}}}.
     * The progress dialog opened here is closed in parseData or in the error listener.
     */
    private void getInspectionType() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> inPut = new HashMap<>();
        Map<String, Object> mainParamter = new HashMap<>();
        Map<String, String> requestDataParamter = new HashMap<>();
        requestDataParamter.put("company_id", mPreferences.getCompany_Id());
        requestDataParamter.put("access_token", mPreferences.getAccessToken());
        requestDataParamter.put("user_id", mPreferences.getUserId());
        mainParamter.put("params",new JSONObject(requestDataParamter));
        inPut.put("params",new JSONObject(mainParamter));
        inPut.put("method","User.getInspectionType");

        final JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(inPut),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or timeout error only the dialog is closed. The list is left
                // unchanged and the user sees no message.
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
        // Each attempt waits 15 s, using Volley's default retry count and backoff multiplier.
        int socketTimeout = 15000;

        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        // One request queue is shared between calls.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsObjRequest);
    }

    /**
     * Expects {"result":{"success":"true","DATA":[…]}}. success is compared as text, and optString
     * turns a JSON boolean true into "true", so that form matches too.
     */
    private void parseData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject resObject = response.optJSONObject("result");
            // On success DATA is an array, so this object lookup yields null. It is read only on
            // failure, where DATA is expected to be an object holding "error".
            JSONObject dataOject = resObject.optJSONObject("DATA");
            boolean resSuccess = resObject.optString("success").equals("true")
                    ? true : false;
            if (resSuccess) {
                try {
                    JSONArray array = resObject.getJSONArray("DATA");
                    // The list is cleared before refilling so repeated onResume calls don't append
                    // duplicates. A fresh adapter is then set on every load.
                    arrayListInspection.clear();
                    for (int i=0;i<array.length();i++){
                        // Each item is built from its JSON object with "0" as the second argument.
                        InspectionTypeModel inspectionTypeModel=new InspectionTypeModel(array.getJSONObject(i),"0");
                        arrayListInspection.add(inspectionTypeModel);

                    }
                    mAdapter=new ListInspectionTypeAdapter(this,arrayListInspection);
                    rv_listInspectiontType.setAdapter(mAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // A missing result or DATA object throws here and is caught below. Only a stack
                // trace is printed, and no toast is shown.
                Toast.makeText(this, dataOject.optString("error"), Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Both targets start on top of this activity, which stays in the back stack.
        switch (view.getId()){
            case R.id.btnback:
                Intent intent=new Intent(ListInspectionTypeActivity.this,SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.imginspectlisttype:
                Intent addInspection=new Intent(ListInspectionTypeActivity.this,MainMenuActivity.class);
                startActivity(addInspection);
                break;


        }
    }
        /**
         * Posts User.userLogout with only the user id. It is reached only from parseStatus when
         * the account status is not "1".
         */
        private void logoutApi() {

            mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
            Map<String, Object> inPut = new HashMap<>();
            Map<String, Object> mainParamter = new HashMap<>();
            Map<String, String> requestDataParamter = new HashMap<>();
            requestDataParamter.put("user_id",mPreferences.getUserId());

            mainParamter.put("params",new JSONObject(requestDataParamter));
            inPut.put("params",new JSONObject(mainParamter));
            inPut.put("method","User.userLogout");

            Log.e("=======", "======" + new JSONObject(inPut));

            final JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(inPut),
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
            int socketTimeout = 15000;

            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsObjRequest.setRetryPolicy(policy);
            RequestQueue requestQueue = getRequestQueue();
            requestQueue.add(jsObjRequest);
        }

    /**
     * Posts User.refreshAccessToken with only the user id. Unlike the other requests, its
     * Content-Type header omits the charset.
     */
    private void refresToken() {

        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> inPut = new HashMap<>();
        Map<String, Object> mainParamter = new HashMap<>();
        Map<String, String> requestDataParamter = new HashMap<>();
        requestDataParamter.put("user_id", mPreferences.getUserId());

        mainParamter.put("params", new JSONObject(requestDataParamter));
        inPut.put("params", new JSONObject(mainParamter));
        inPut.put("method", "User.refreshAccessToken");
        Log.e("AccessToken", "" + new JSONObject(inPut));
        final JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(inPut),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        parseReferesToken(response);
                        getInspectionType();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());


            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsObjRequest);

    }
    /**
     * On success, stores the new token and session end. A later onCreate reads session_end with
     * Long.parseLong, so it must be whole seconds as text. On failure nothing is stored and the
     * old values remain.
     */
    private void parseReferesToken(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject resObject = response.optJSONObject("result");
            JSONObject dataOject = resObject.optJSONObject("DATA");
            boolean resSuccess = resObject.optString("success").equals("true")
                    ? true : false;
            if (resSuccess) {
                mPreferences.setAccessToken(dataOject.optString("access_token"));
                mPreferences.setEndSession(dataOject.optString("session_end"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * On success, starts LoginActivity with CLEAR_TOP and NEW_TASK, wipes preferences and finishes
     * this activity. On failure the user stays on this screen, still signed in.
     */
    private void parseLogoutData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject resObject = response.optJSONObject("result");
            JSONObject dataOject = resObject.optJSONObject("DATA");
            boolean resSuccess = resObject.optString("success").equals("true")
                    ? true : false;
            if (resSuccess) {
                Intent logout=new Intent(ListInspectionTypeActivity.this,LoginActivity.class);
                logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(logout);
                mPreferences.remove("UserId");
                mPreferences.remove("EmailId");
                mPreferences.remove("Password");
                // clear() runs after the three removals, so every stored preference ends up gone,
                // including the session end that onCreate reads.
                mPreferences.clear();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts User.checkUserStatus with the user id. It shows no progress dialog of its own, though
     * its callbacks still call DismissProgressDialog.
     */
    private void getStatusApi() {

        Map<String, Object> inPut = new HashMap<>();
        Map<String, Object> mainParamter = new HashMap<>();
        Map<String, String> requestDataParamter = new HashMap<>();
        requestDataParamter.put("user_id",mPreferences.getUserId());

        mainParamter.put("params",new JSONObject(requestDataParamter));
        inPut.put("params",new JSONObject(mainParamter));
        inPut.put("method","User.checkUserStatus");

        Log.e("=======", "======" + new JSONObject(inPut));

        final JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(inPut),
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
        int socketTimeout = 15000;

        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsObjRequest);

    }
    private void parseStatus(JSONObject response) {
        try {
            JSONObject resObject = response.optJSONObject("result");
            JSONObject dataOject = resObject.optJSONObject("DATA");
            boolean resSuccess = resObject.optString("success").equals("true")
                    ? true : false;
            if (resSuccess) {
                // Any status other than the string "1" logs the user out, including a missing one,
                // because optString gives "".
                if (!dataOject.optString("status").equals("1")){
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
