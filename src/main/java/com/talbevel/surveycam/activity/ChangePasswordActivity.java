/*
 * Checks the old, new and confirm password fields and posts a change-password request to
 * WebServicesApi.MainURL; a successful reply closes the screen. Each time the activity resumes it
 * compares the current time with the stored session end. While the session is still open it runs a
 * user status check; once the end has passed it first requests a new access token and then runs
 * the check. The status check calls logout when the account status is not "1" or when the stored
 * device id differs from this device. Every call is queued on one lazily created Volley queue and
 * sends a body of the form {"method": ..., "params": {"params": {...}}}, with user id, email,
 * token and session end read from Shared_Preferences.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Class for Change password.
 */

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edtoldpassword, edtnewpassword, edtconfirmpassword;
    TextView txtActionTitle;
    Button btnlogin, btnback, btnlogout, imgoldpassword, imgnewpassword, imgconfirmpassword;
    Toolbar toolbar;
    private AppUtility mAppUtility;
    Shared_Preferences mPreferences;
    DbHelper dbHelper;
    String struserid, stremailid;
    ImageView imgvideochangepassword;

    Timer timer;
    /**
     * Both are epoch seconds; onResume compares them to choose between a status check and a token
     * refresh. They stay at 0 until a session end has been stored.
     */
    long endSession, currentTime;
    /**
     * Created on first use by getRequestQueue and shared by all four server calls; onDestroy stops
     * it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepwd);
        mPreferences = new Shared_Preferences(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        init();


        /*Check for session expire*/
        if (!mPreferences.getEndSession().equals("")) {
            // The stored session end is parsed with Long.parseLong, so a non-numeric saved value
            // throws here.
            endSession = Long.parseLong(mPreferences.getEndSession());
            Date date = new Date();
            // The current instant is written as UTC text and parsed back with the same pattern.
            // The pattern holds no milliseconds, so the result is whole seconds.
            SimpleDateFormat simpl = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            simpl.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formatDate = simpl.format(date);

            try {
                // Dividing by 1000 turns milliseconds into seconds, the unit the comparison in
                // onResume expects.
                currentTime = simpl.parse(formatDate).getTime() / 1000;
                Log.e("DATE", String.valueOf(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * init method.
     */
    private void init() {
        dbHelper = new DbHelper(this);
        mAppUtility = new AppUtility(this, this);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);

        btnlogout.setVisibility(View.INVISIBLE);
        btnback.setVisibility(View.VISIBLE);
        txtActionTitle.setText(R.string.change_psw);

        imgconfirmpassword = (Button) findViewById(R.id.imgconfirmpassword);
        imgnewpassword = (Button) findViewById(R.id.imgnewpassword);
        imgoldpassword = (Button) findViewById(R.id.imgoldpassword);
        imgvideochangepassword = (ImageView) findViewById(R.id.imgvideochangepassword);
        imgvideochangepassword.setOnClickListener(this);

        edtoldpassword = (EditText) findViewById(R.id.edtoldpassword);
        edtnewpassword = (EditText) findViewById(R.id.edtnewpassword);
        edtconfirmpassword = (EditText) findViewById(R.id.edtconfirmpassword);
        btnlogin = (Button) findViewById(R.id.btnlogin);

        imgoldpassword.setOnClickListener(this);
        imgnewpassword.setOnClickListener(this);
        imgconfirmpassword.setOnClickListener(this);
        btnback.setOnClickListener(this);
        btnlogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each clickable view registered in init routes here by its id.
        switch (v.getId()) {
            /**
             * This is for back button
             */
            case R.id.btnback:
                finish();
                break;

            /*When user click on login button on change password activity*/
            case R.id.btnlogin:

                // Connectivity is checked before any field, so an offline tap only shows the
                // no-internet toast.
                if (mAppUtility.isConnectingToInternet()) {

                    // The first branch fires only when all three fields are empty; if only the old
                    // password is blank, the next branch reports that field.
                    if (edtoldpassword.getText().toString().isEmpty() &&
                            edtnewpassword.getText().toString().isEmpty() &&
                            edtconfirmpassword.getText().toString().isEmpty()) {
                        Toast.makeText(ChangePasswordActivity.this, "All fields are mandatory.", Toast.LENGTH_SHORT).show();
                    } else if (edtoldpassword.getText().toString().equals("")) {
                        Toast.makeText(ChangePasswordActivity.this, "Please enter old password.", Toast.LENGTH_SHORT).show();
                    } else if (edtnewpassword.getText().toString().isEmpty()) {
                        Toast.makeText(ChangePasswordActivity.this, "Please enter new password.", Toast.LENGTH_SHORT).show();

                    } else if (edtnewpassword.getText().toString().equals(edtoldpassword.getText().toString())) {
                        Toast.makeText(ChangePasswordActivity.this, "Old password and New password can not be same.", Toast.LENGTH_SHORT).show();
                    } else if (edtnewpassword.getText().toString().contains(" ")) {
                        Toast.makeText(ChangePasswordActivity.this, "No Spaces allowed.", Toast.LENGTH_SHORT).show();
                    } else if (edtnewpassword.getText().toString().length() < 6) {
                        Toast.makeText(ChangePasswordActivity.this, "Password must have minimum 6 character.", Toast.LENGTH_SHORT).show();
                    } else if (!edtconfirmpassword.getText().toString().equals(edtnewpassword.getText().toString())) {
                        Toast.makeText(ChangePasswordActivity.this, "Password and confirm password must be same.", Toast.LENGTH_SHORT).show();
                    } else
                        changePasswordApi();
                } else
                    Toast.makeText(ChangePasswordActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                break;

            /**
             * Show dialog to UI.
             */
            case R.id.imgconfirmpassword:
                mAppUtility.showDialog("Please enter confirm password.");
                break;

            /**
             * Show dialog to UI.
             */
            case R.id.imgnewpassword:
                mAppUtility.showDialog("Please enter new password.");
                break;

            /**
             * Show dialog to UI.
             */
            case R.id.imgoldpassword:
                mAppUtility.showDialog("Please enter old password.");
                break;

            /**
             * Opens the main menu.
             */
            case R.id.imgvideochangepassword:
                // Opens the main menu and closes this screen, so it is not left on the back stack.
                Intent i = new Intent(this, MainMenuActivity.class);
                startActivity(i);
                finish();
                break;

        }
    }

    /**
     * change password api call
     */
    private void changePasswordApi() {
        // The dialog is shown as not cancelable. Both parseData and the error listener dismiss it.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        Map<String, Object> params3 = new HashMap<>();
        // Email, access token and user id come from Shared_Preferences. The two passwords are read
        // from the fields as typed, not trimmed.
        params3.put("email_address", mPreferences.getEmailId());
        params3.put("old_password", edtoldpassword.getText().toString());
        params3.put("new_password", edtnewpassword.getText().toString());
        params3.put("access_token", mPreferences.getAccessToken());
        params3.put("user_id", mPreferences.getUserId());
        params2.put("params", new JSONObject(params3));
        // The credentials sit two levels down: the outer "params" wraps a map whose own "params"
        // key holds the fields, beside the "method" name.
        params.put("params", new JSONObject(params2));
        params.put("method", "User.userChangepassword");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
                Toast.makeText(ChangePasswordActivity.this, "Unable to change password. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Volley's DefaultRetryPolicy takes the initial timeout in ms, the number of retries and a
        // backoff multiplier. Here that is 15000 ms and one retry; with a multiplier of 1.0 the
        // timeout doubles, so the retry may wait up to 30000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1.0f));
        getRequestQueue().add(jsonObjectRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no connection, neither the status check nor the refresh runs, and the stored
        // session is left as it is.
        if (mAppUtility.isConnectingToInternet()) {
            // If no session end is stored, both fields keep their earlier values. On a first
            // resume they are both 0, so 0 <= 0 sends the status check.
            if (!mPreferences.getEndSession().equals("")) {
                endSession = Long.parseLong(mPreferences.getEndSession());
                currentTime = System.currentTimeMillis() / 1000;
            }
            // With endSession 1000 and currentTime 1000 the session counts as open and
            // getStatusApi runs. At currentTime 1001 it has passed and refresToken runs instead.
            if (currentTime <= endSession) {
                getStatusApi();
            } else {
                refresToken();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers when the activity is destroyed. The null check
        // covers a screen that never made a request.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private RequestQueue getRequestQueue() {
        // The queue is made on the first request, not in onCreate, so a screen that sends nothing
        // never builds one.
        if (requestQueue == null) {
            requestQueue = AppUtility.newRequestQueue();
        }
        return requestQueue;
    }


    /**
     * Handles the change password response.
     *
     * @param response server response
     */
    private void parseData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            // A reply without "result" or "DATA" leads to a NullPointerException on the next
            // lines. It is caught below and shows the generic failure toast.
            JSONObject resobj = response.optJSONObject("result");
            JSONObject data = resobj.optJSONObject("DATA");
            String status = resobj.optString("success");
            String message = data.optString("message");
            // "success" is compared as a string, so it must come back as "true", either as a JSON
            // boolean or as text.
            if (status.equals("true")) {
                String newpassword = data.optString("password");
                Toast.makeText(ChangePasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                String errormessage = data.optString("error");
                // An error text equal to the session_expire string, ignoring case, starts a token
                // refresh. That chain ends in a status check and does not send the password change
                // again.
                if (errormessage.equalsIgnoreCase(getString(R.string.session_expire))) {
                    refresToken();
                } else
                    Toast.makeText(ChangePasswordActivity.this, data.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ChangePasswordActivity.this, "Unable to change password. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Requests a new access token.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        Map<String, Object> params3 = new HashMap<>();
        // Only the user id is sent; the refresh request carries no token or password.
        params3.put("user_id", mPreferences.getUserId());

        params2.put("params", new JSONObject(params3));
        params.put("params", new JSONObject(params2));
        params.put("method", "User.refreshAccessToken");
        new JSONObject(params);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1.0f));
        getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Stores the refreshed token and session end, then checks the user status.
     *
     * @param response server response
     */
    private void parseReferesToken(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        JSONObject resobj = response.optJSONObject("result");
        // A reply without "result" is ignored once the dialog is closed, and no status check
        // follows.
        if (resobj == null) {
            return;
        }
        JSONObject data = resobj.optJSONObject("DATA");
        String status = resobj.optString("success");
        // Token and session end are stored only when both the flag and DATA are present. Otherwise
        // the old values stay and no status check runs.
        if (status.equals("true") && data != null) {
            mPreferences.setAccessToken(data.optString("access_token"));
            // The session end is saved as text. The next onResume reads it back with
            // Long.parseLong as epoch seconds.
            mPreferences.setEndSession(data.optString("session_end"));
            getStatusApi();
        }
    }

    /**
     * logout api call
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        Map<String, Object> params3 = new HashMap<>();
        // Only the user id is sent. Logout follows from parseStatus when the account is inactive
        // or tied to another device.
        params3.put("user_id", mPreferences.getUserId());
        params2.put("params", new JSONObject(params3));
        params.put("params", new JSONObject(params2));
        params.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(params));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject>() {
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1.0f));
        getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Handles the logout response: opens login and clears stored user data.
     *
     * @param response server response
     */
    private void parseLogoutData(JSONObject response) {
        try {
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            mAppUtility.DismissProgressDialog();
            JSONObject resobj = response.optJSONObject("result");
            JSONObject data = resobj.optJSONObject("DATA");
            String status = resobj.optString("success");
            // Stored data is cleared only on a successful reply. On failure, or on an exception
            // caught below, the user stays signed in locally.
            if (status.equals("true")) {
                Intent i = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                // CLEAR_TOP with NEW_TASK starts login so that activities above an existing
                // LoginActivity instance are removed.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
                // clear() runs right after these removals, so all stored preferences end up
                // cleared, including the token and session end.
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
    /*********************************Get status api*****************************/

    /**
     * Api callimg to know the logged status of user.
     */
    private void getStatusApi() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        Map<String, Object> params3 = new HashMap<>();
        // Only the user id is sent. No progress dialog is shown for this call, but its handlers
        // still call DismissProgressDialog.
        params3.put("user_id", mPreferences.getUserId());
        params2.put("params", new JSONObject(params3));
        params.put("params", new JSONObject(params2));
        params.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(params));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject>() {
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1.0f));
        getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Logs the user out when the account is inactive or bound to another device.
     *
     * @param response server response
     */
    private void parseStatus(JSONObject response) {
        try {
            // ANDROID_ID is compared below with the "uuid" the server returns, to tell whether the
            // account is bound to this device.
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            mAppUtility.DismissProgressDialog();
            JSONObject resobj = response.optJSONObject("result");
            JSONObject data = resobj.optJSONObject("DATA");
            String status = resobj.optString("success");
            // If "result" or "DATA" is missing, the exception is caught below and no logout
            // happens.
            String uuid = data.optString("uuid");

            if (status.equals("true")) {
                String loginStatus = data.optString("status");
                // Any status other than the string "1" triggers logout. For example, "0" logs out,
                // and a missing field reads as "" and also logs out.
                if (!loginStatus.equals("1")) {
                    logoutApi();
                } else if (!uuid.equals(android_id)) {
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
