/*
 * Asks a web service, each time this screen comes to the foreground, whether the stored user's
 * profile has been reviewed, and moves on to LoginActivity once it has. Each request method builds
 * the same JSON envelope around the stored user id, shows a progress dialog, and POSTs it through
 * Volley to WebServicesApi.MainURL. The matching parse method or error listener dismisses the
 * dialog. All requests go through one RequestQueue that is created lazily and stopped in
 * onDestroy. Two further request builders refresh the access token, saving the new token and
 * session end, and call a user-status method.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Screen that waits for the profile review; it only leaves when the server reports the review
 * done.
 */
public class ProfileReviewActivity extends AppCompatActivity {

    AppUtility mAppUtility;
    Shared_Preferences mPreferences;
    long currentTime;
    //timer class
    Timer timer;
    long endSession;
    /**
     * Null until the first request calls getRequestQueue, so onDestroy must check it before
     * stopping.
     */
    RequestQueue mRequestQueue;
    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profilereview);
        // onCreate always runs before onResume, so mAppUtility and mPreferences are set before the
        // first connectivity check or request.
        mAppUtility = new AppUtility(ProfileReviewActivity.this,this);

        mPreferences = new Shared_Preferences(this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen repeats the review check. When
        // offline it only shows a toast and nothing schedules a retry.
        if (mAppUtility.isConnectingToInternet()) {

            profileReview();
        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }
    private void profileReview() {
        // Skips showing a dialog on a finishing activity; the callbacks still call
        // DismissProgressDialog either way.
        if (!this.isFinishing()) {
            mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        }

        JSONObject jsonObject = null;
        JSONObject jsonDataObj = null;
        JSONObject jsonParamsObj = null;
        Map<String, Object> dataParamsMap = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, String> paramsObjMap = new HashMap<>();

        paramsObjMap.put("user_id", mPreferences.getUserId());

        jsonDataObj = new JSONObject(paramsObjMap);
        dataParamsMap.put("params", jsonDataObj);
        jsonParamsObj = new JSONObject(dataParamsMap);

        paramsMap.put("params", jsonParamsObj);
        paramsMap.put("method", "User.userProfileReview");

        // Resulting body, with an example id:
        // {"method":"User.userProfileReview","params":{"params":{"user_id":"42"}}}. The inner
        // "params" is nested twice.
        jsonObject = new JSONObject(paramsMap);


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.e( "******" ,"***"+response);
                // Volley delivers responses on the main thread, so the parse method can start
                // activities and write preferences directly.
                parseProfileReview(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the dialog is closed; the stored review flag
                // keeps its previous value.
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Each attempt gets a 15000 ms timeout, with Volley's default retry count and backoff
        // multiplier widening the timeout on each retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One RequestQueue is shared across calls and stopped when the activity is destroyed.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Lazily creates the queue on first use, so every request from this activity shares one
     * instance.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            // Stops the queue's dispatchers so queued requests stop being processed once the
            // activity is gone.
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    private void parseProfileReview(JSONObject jsonObject) {

        // The dialog is dismissed first so it closes on every path, including the early return
        // below.
        mAppUtility.DismissProgressDialog();
        // Both optJSONObject calls return null when the key is missing; a response without
        // "result" is ignored, one without "DATA" still throws below.
        JSONObject resultobj = jsonObject.optJSONObject("result");
        if (resultobj == null) {
            return;
        }
        JSONObject dataobj = resultobj.optJSONObject("DATA");
        // optString returns an empty string for a missing key, so a response without "success" is
        // treated as not successful.
        String status = resultobj.optString("success");
        if (status.equals("true")) {
            String reviewed = dataobj.optString("is_profile_reviewed");

            // optString turns a numeric 1 into "1", so both "is_profile_reviewed": 1 and "1"
            // match. Any other value, such as 0 or a missing key, goes to the else branch.
            if (reviewed.equals("1")) {
                mPreferences.setProfileReview("yes");

                // finish removes this screen from the back stack, so pressing back from the login
                // screen does not return here.
                startActivity(new Intent(ProfileReviewActivity.this, LoginActivity.class));
                finish();
            } else {
                // The user stays on this screen; the next onResume asks the server again.
                mPreferences.setProfileReview("no");
            }

        }
    }

    /**
     * Same envelope as profileReview but with method User.refreshAccessToken. Unlike
     * profileReview, it shows the dialog without checking isFinishing.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        JSONObject jsonObject = null;
        JSONObject jsonDataObj = null;
        JSONObject jsonParamsObj = null;
        Map<String, Object> dataParamsMap = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, String> paramsObjMap = new HashMap<>();

        paramsObjMap.put("user_id", mPreferences.getUserId());

        jsonDataObj = new JSONObject(paramsObjMap);
        dataParamsMap.put("params", jsonDataObj);
        jsonParamsObj = new JSONObject(dataParamsMap);

        paramsMap.put("params", jsonParamsObj);
        paramsMap.put("method", "User.refreshAccessToken");

        jsonObject = new JSONObject(paramsMap);


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.e( "******" ,"***"+response);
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
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    private void parseReferesToken(JSONObject jsonObject) {

        mAppUtility.DismissProgressDialog();
        JSONObject resultobj = jsonObject.optJSONObject("result");
        JSONObject dataobj = resultobj.optJSONObject("DATA");
        String status = resultobj.optString("success");
        // Only a "success" of exactly "true" updates the stored token. Any other response leaves
        // the previous token and session end in place.
        if (status.equals("true")) {

                // Both values are stored as strings; a missing field is saved as an empty string.
                mPreferences.setAccessToken(dataobj.optString("access_token"));
                mPreferences.setEndSession(dataobj.optString("session_end"));

        }


    }


    /**
     * Sends the user id with method User.setUserStatus, using the same envelope, headers and retry
     * policy as the other requests.
     */
    private void getStatus() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        JSONObject jsonObject = null;
        JSONObject jsonDataObj = null;
        JSONObject jsonParamsObj = null;
        Map<String, Object> dataParamsMap = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, String> paramsObjMap = new HashMap<>();

        paramsObjMap.put("user_id", mPreferences.getUserId());

        jsonDataObj = new JSONObject(paramsObjMap);
        dataParamsMap.put("params", jsonDataObj);
        jsonParamsObj = new JSONObject(dataParamsMap);

        paramsMap.put("params", jsonParamsObj);
        paramsMap.put("method", "User.setUserStatus");

        jsonObject = new JSONObject(paramsMap);


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e( "******" ,"***"+response);

                parseStatuse(response);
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
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    private void parseStatuse(JSONObject jsonObject) {

        // Only closes the dialog; the response body is not read.
        mAppUtility.DismissProgressDialog();

    }
}
