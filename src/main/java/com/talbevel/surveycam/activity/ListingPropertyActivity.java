/*
 * Shows the property types the signed-in user can choose from, fetched from a JSON-RPC style web
 * service, and keeps the user's session valid. Each time the screen resumes online, it compares
 * the stored session end with the current time in epoch seconds. If the session is still valid it
 * checks the account status and loads the list; otherwise it refreshes the access token first and
 * then makes both calls. Every request goes through one lazily created Volley queue. A status
 * reply that shows an inactive account or a different device triggers a logout request, and a
 * successful logout clears the stored preferences and returns to the login screen.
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
import com.talbevel.surveycam.adapter.PropertyListAdapter;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.InspectionTypeModel;
import com.talbevel.surveycam.model.PropertyTypeModel;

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

public class ListingPropertyActivity extends AppCompatActivity implements View.OnClickListener {
    DbHelper dbHelper;
    /**
     * Backs the adapter; parsePropertyData refills it from each successful response.
     */
    ArrayList<PropertyTypeModel> arrayProperty;
    ArrayList<InspectionTypeModel> arrayListInspection;
    PropertyListAdapter mAdapter;
    Button btnlogout, btnback;
    ImageView imginspectlisttype;
    TextView txtActionTitle;
    RecyclerView rv_property;
    Shared_Preferences mPreferences;
    AppUtility mAppUtility;
    /**
     * Both hold epoch seconds; session_end from the server is stored as a string and parsed into
     * endSession, so it must be a decimal number or Long.parseLong throws.
     */
    long endSession, currentTime;
    Toolbar toolbar;
    ArrayList<String> arrayInseptionType;
    LinearLayoutManager linearLayoutManager;
    /**
     * Created on first use by getRequestQueue and shared by all four web calls; onDestroy stops
     * it.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listproperty);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        init();
        // An empty stored session end means no session data exists, so the comparison fields keep
        // their defaults of 0.
        if (!mPreferences.getEndSession().equals("")){

            endSession=Long.parseLong(mPreferences.getEndSession());
            Date dateNow = new Date();
            // Formatting to seconds precision and parsing back in the same UTC zone yields the
            // current instant truncated to whole seconds, e.g. 1700000000123 ms becomes
            // 1700000000; onResume overwrites this value anyway when a session end is stored.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateNow2 = formatter.format(dateNow);
            try {

                currentTime=formatter.parse(dateNow2).getTime()/1000;
                Log.e("DATE", String.valueOf(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout, and before onResume, which reads mPreferences and mAppUtility.
     */
    private void init() {
        arrayProperty = new ArrayList<>();
        dbHelper = new DbHelper(ListingPropertyActivity.this);
        arrayListInspection = new ArrayList<>();
        mPreferences = new Shared_Preferences(this);
        arrayInseptionType = new ArrayList<>();
        mAppUtility = new AppUtility(this, this);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.property_type);
        // Logout is hidden on this screen; the back button instead opens settings.
        btnlogout.setVisibility(View.INVISIBLE);
        btnback.setVisibility(View.VISIBLE);
        imginspectlisttype = (ImageView) findViewById(R.id.imginspectlisttype);
        rv_property = (RecyclerView) findViewById(R.id.rv_property);
        imginspectlisttype.setOnClickListener(this);
        btnback.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_property.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAppUtility.isConnectingToInternet()) {
            // When nothing is stored, endSession and currentTime keep their previous values; on a
            // first run both are 0, so 0 <= 0 takes the load branch without a refresh.
            if (!mPreferences.getEndSession().equals("")){
                endSession=Long.parseLong(mPreferences.getEndSession());
                currentTime=System.currentTimeMillis()/1000;
            }
            // Session still valid: check status and load data, otherwise refresh the token first
            if (currentTime<=endSession){
                getStatusApi();
                getPropertyApi();
            }else {
                refresToken();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stopping the queue halts its dispatchers, so pending requests are not processed after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Lazily builds the queue so that every request shares the same instance.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = AppUtility.newRequestQueue();
        }
        return requestQueue;
    }

    /**
     * Each target is started as a new activity on top of this one; this screen is not finished.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imginspectlisttype:
                startActivity(new Intent(ListingPropertyActivity.this, MainMenuActivity.class));
                break;
            case R.id.btnback:
                startActivity(new Intent(ListingPropertyActivity.this, SettingActivity.class));
                break;
        }
    }

    /**
     * Shows a blocking progress dialog that parsePropertyData or the error listener dismisses.
     */
    private void getPropertyApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        Map<String, Object> params3 = new HashMap<>();
        params3.put("user_id", mPreferences.getUserId());
        // The token is read at call time, so after a refresh parseReferesToken must store the new
        // token before calling this method.
        params3.put("access_token", mPreferences.getAccessToken());
        params2.put("params", new JSONObject(params3));
        // The body nests params twice, e.g.
        // {"method":"User.getPropertyType","params":{"params":{"user_id":"7","access_token":"..."}}};
        // the service is expected to read this exact shape.
        params.put("params", new JSONObject(params2));
        params.put("method", "User.getPropertyType");

        Log.e("=======", "======" + new JSONObject(params));

        JsonObjectRequest jsonobject = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parsePropertyData(response);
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


        // 15-second socket timeout with Volley's default retry count and backoff multiplier.
        jsonobject.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue reQueue = getRequestQueue();
        reQueue.add(jsonobject);
    }

    private void parsePropertyData(JSONObject response) {
        try {

            mAppUtility.DismissProgressDialog();
            // Clearing and notifying first removes stale rows at once, so a failed parse leaves an
            // empty list rather than old data.
            arrayProperty.clear();
            if (rv_property.getAdapter() != null) {
                rv_property.getAdapter().notifyDataSetChanged();
            }
            JSONObject dataObj = response.optJSONObject("result");
            // On success DATA is a JSON array, so this object lookup yields null and is only used
            // on the failure branch, where DATA carries the error message.
            JSONObject dataObject = dataObj.optJSONObject("DATA");
            String successStr = dataObj.optString("success");
            String sucess = "true";
            // The success flag is compared as a string, so a JSON boolean true is also accepted
            // because optString renders it as "true".
            if (successStr.equals(sucess)) {
                JSONArray array = null;
                try {
                    // A malformed array or item is caught just below; rows already added stay in
                    // arrayProperty, but no adapter is attached.
                    array = dataObj.getJSONArray("DATA");
                    for (int i = 0; i < array.length(); i++) {
                        PropertyTypeModel model = new PropertyTypeModel(array.getJSONObject(i));
                        arrayProperty.add(model);
                    }
                    // A new adapter is built on every successful response instead of updating the
                    // existing one.
                    mAdapter = new PropertyListAdapter(ListingPropertyActivity.this, arrayProperty);
                    rv_property.setAdapter(mAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // Any exception from a missing result or DATA object lands in the outer catch, so
                // no toast is shown.
                Toast.makeText(this, dataObject.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Sends only the user id, without a token or progress dialog, so it can run alongside
     * getPropertyApi.
     */
    private void getStatusApi() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        Map<String, Object> params3 = new HashMap<>();
        params3.put("user_id", mPreferences.getUserId());
        params2.put("params", new JSONObject(params3));
        params.put("params", new JSONObject(params2));
        params.put("method", "User.checkUserStatus");

        Log.e("=======", "======" + new JSONObject(params));

        JsonObjectRequest jsonobject = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject>() {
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };


        jsonobject.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue reQueue = getRequestQueue();
        reQueue.add(jsonobject);
    }

    /**
     * The device's ANDROID_ID is compared with the uuid the server has recorded for the account.
     */
    private void parseStatus(JSONObject response) {
        try {
            String android_id = Settings.Secure.getString(ListingPropertyActivity.this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            JSONObject dataObj = response.optJSONObject("result");
            JSONObject dataObject = dataObj.optJSONObject("DATA");
            String successStr = dataObj.optString("success");
            // If DATA is absent, dataObject is null and this call throws; the outer catch then
            // swallows it, so no logout happens.
            String uuid =  dataObject.optString("uuid");

            String sucess = "true";
            // A reply without success "true" is ignored, and the user stays logged in.
            if (successStr.equals(sucess)) {

                // Log out if the account is inactive or bound to another device
                String status = dataObject.optString("status");
                String active = "1";
                // Status "1" means active; any other value, including an empty one, logs the user
                // out. An active account whose uuid differs from this device is logged out too.
                if (!status.equals(active)) {
                    logoutApi();
                } else if (!uuid.equals(android_id)){
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Called when the stored session end has passed; sends only the user id and relies on
     * parseReferesToken to continue loading.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        Map<String, Object> params3 = new HashMap<>();
        params3.put("user_id", mPreferences.getUserId());
        params2.put("params", new JSONObject(params3));
        params.put("params", new JSONObject(params2));
        params.put("method", "User.refreshAccessToken");

        Log.e("AccessToken", "" + new JSONObject(params));

        JsonObjectRequest jsonobject = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };


        jsonobject.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue reQueue = getRequestQueue();
        reQueue.add(jsonobject);
    }

    /**
     * The new token and session end must be saved before getPropertyApi runs, because that call
     * reads the token from preferences; the next onResume then compares against the new session
     * end.
     */
    private void parseReferesToken(JSONObject response) {
        try {

            mAppUtility.DismissProgressDialog();
            JSONObject dataObj = response.optJSONObject("result");
            JSONObject dataObject = dataObj.optJSONObject("DATA");
            String successStr = dataObj.optString("success");
            String sucess = "true";
            if (successStr.equals(sucess)) {
                mPreferences.setAccessToken(dataObject.optString("access_token"));
                mPreferences.setEndSession(dataObject.optString("session_end"));
                // Both data calls start only after a successful refresh; on failure the list stays
                // empty and no status check is made.
                getPropertyApi();
                getStatusApi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Started only from parseStatus; it shows a progress dialog that parseLogoutData or the error
     * listener dismisses.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        Map<String, Object> params3 = new HashMap<>();
        params3.put("user_id", mPreferences.getUserId());
        params2.put("params", new JSONObject(params3));
        params.put("params", new JSONObject(params2));
        params.put("method", "User.userLogout");

        Log.e("=======", "======" + new JSONObject(params));

        JsonObjectRequest jsonobject = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject>() {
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };


        jsonobject.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue reQueue = getRequestQueue();
        reQueue.add(jsonobject);
    }

    private void parseLogoutData(JSONObject response) {
        try {

            mAppUtility.DismissProgressDialog();
            JSONObject dataObj = response.optJSONObject("result");
            JSONObject dataObject = dataObj.optJSONObject("DATA");
            String successStr = dataObj.optString("success");
            String sucess = "true";
            // If the server does not confirm the logout, the user stays on this screen and the
            // stored credentials are kept.
            if (successStr.equals(sucess)) {
                Intent i = new Intent(ListingPropertyActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TOP ends up with LoginActivity as the top screen
                // instead of stacking it over the listing.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                // The individual keys are removed and then the whole preference store is cleared,
                // so the user id, token and session end are all gone before the next login.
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
}
