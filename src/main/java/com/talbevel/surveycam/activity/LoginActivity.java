/*
 * Runs the login screen. It posts the typed email and password to a single web service URL as a
 * nested JSON body that names the server method, saves the returned profile and session fields in
 * shared preferences, and then opens the settings screen. onCreate first asks for any missing
 * runtime permissions on Android 6.0 and later. It skips the form when preferences already hold a
 * login or registration marker. After a successful login, the current UTC time in seconds is
 * compared with the stored session end, and the code either checks the user's status or refreshes
 * the access token. Every request, including the forgot-password call from its dialog, goes
 * through one static Volley queue.
 */
package com.talbevel.surveycam.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v13.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.talbevel.surveycam.common.AppData;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edtloginmail,edtloginpassword;
    Button btnlogin,btnregistration,btnforgotpassword,btnchangepassword,btnlogout,btnback;
    ImageView imgshowpwdl;
    /**
     * True while the password is shown as plain text. onClick flips it and changes the
     * transformation method and the eye icon together, so the three always match.
     */
    boolean bShowPwdOrNot = false;
    Toolbar toolbar;
    TextView txtActionTitle;
    private AppUtility mAppUtility;
    Shared_Preferences mPreferences;
    /**
     * Set by the first Back press and cleared by a Runnable posted for 2000 ms later. A second
     * press inside that window closes the task.
     */
    boolean doubleBackToExitPressedOnce = false;
    public static boolean bcheck = false;
    public static boolean bcheck1 = false;
    /**
     * currentTime holds the present moment in epoch seconds, and endSession holds the server's
     * session_end value. parseLoginData compares the two to choose between a status check and a
     * token refresh. Both start at 0, so when session_end comes back empty the test 0 <= 0 passes
     * and the status check is chosen.
     */
    long currentTime,endSession;
    Timer timer;
    Button imgloginmail, imgloginpassword;
    /**
     * Static, so one Volley queue is created lazily and shared by all four request methods and by
     * every instance of this activity.
     */
    private static RequestQueue sRequestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runtime permission requests only exist from API 23 (M). Older versions grant manifest
        // permissions at install time, so the request is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            askForPermission();
        }
        mPreferences = new Shared_Preferences(this);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // An empty string from getUserLogin means no login is stored, so the registration marker
        // is checked next. If either marker is non-empty, the user goes straight to
        // SettingActivity and this activity finishes, so Back cannot return to the form. init runs
        // only when both are empty, which leaves mAppUtility and the view fields null on the
        // redirect paths.
        if(mPreferences.getUserLogin().equals("")){
            if(mPreferences.getRegisterUser().equals("")){
                init();
            }else{
                startActivity(new Intent(LoginActivity.this,SettingActivity.class));
                finish();
            }
        }else{
            startActivity(new Intent(LoginActivity.this,SettingActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Creates the queue on the first call and returns that same instance on every later call.
     */
    private RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = AppUtility.newRequestQueue();
        }
        return sRequestQueue;
    }

    /**
     * Binds the views and registers this activity as their click listener. It must run before any
     * onClick, because the handlers use mAppUtility and the two EditTexts. Logout and back are
     * made INVISIBLE rather than GONE, so they still take up toolbar space.
     */
    private void init() {
        mAppUtility = new AppUtility(this,this);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        btnlogout.setVisibility(View.INVISIBLE);
        btnback.setVisibility(View.INVISIBLE);
        txtActionTitle.setText(R.string.login);

        edtloginmail = (EditText)findViewById(R.id.edtloginmail);
        edtloginpassword = (EditText)findViewById(R.id.edtloginpassword);
        imgloginmail = (Button)findViewById(R.id.imgloginmail);
        imgloginpassword = (Button)findViewById(R.id.imgloginpassword);
        btnregistration = (Button)findViewById(R.id.btnregistration);
        btnlogin = (Button)findViewById(R.id.btnlogin);
        btnforgotpassword = (Button)findViewById(R.id.btnforgotpassword);
        btnchangepassword = (Button)findViewById(R.id.btnchangepassword);

        imgshowpwdl = (ImageView) findViewById(R.id.imgshowpwdl);
        imgshowpwdl.setOnClickListener(this);
        btnregistration.setOnClickListener(this);
        btnlogin.setOnClickListener(this);
        btnforgotpassword.setOnClickListener(this);
        btnchangepassword.setOnClickListener(this);
        imgloginmail.setOnClickListener(this);
        imgloginpassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Toggles between masked and plain password text. The field's content and cursor stay
            // as typed; only how it is displayed changes.
            case R.id.imgshowpwdl:
                if (bShowPwdOrNot) {
                    bShowPwdOrNot = false;
                    edtloginpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgshowpwdl.setImageResource(R.drawable.showicon);
                } else {
                    bShowPwdOrNot = true;
                    edtloginpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgshowpwdl.setImageResource(R.drawable.hideicon);
                }
                break;
            case R.id.btnregistration:
                Intent i=new Intent(LoginActivity.this,RegistrationActivity.class);
                startActivity(i);
                // Finishing here drops the login screen from the back stack, so Back from
                // registration does not land on it.
                finish();
                break;
            case R.id.btnlogin:
                // Connectivity is checked first, then the field checks in order, and the first
                // failing one shows its toast. loginApi runs only when every check passes. For
                // example, with both fields empty the enter_email_password toast appears. With an
                // email that isValidEmail accepts and an empty password, the flow reaches the
                // password check.
                if(mAppUtility.isConnectingToInternet()){
                    if(edtloginmail.getText().toString().isEmpty() && edtloginpassword.getText().toString().isEmpty()){
                        Toast.makeText(this, R.string.enter_email_password, Toast.LENGTH_SHORT).show();
                    }
                    else if(!mAppUtility.isValidEmail(edtloginmail.getText().toString())){
                        Toast.makeText(this, R.string.enter_valid_email, Toast.LENGTH_SHORT).show();
                    }
                    else if(edtloginmail.getText().toString().equals("")) {
                        Toast.makeText(this, R.string.enter_email_id, Toast.LENGTH_SHORT).show();
                    }
                    else if(edtloginpassword.getText().toString().equals("")){
                        Toast.makeText(this, R.string.enter_pass, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        loginApi();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), R.string.internet_not_available,Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btnforgotpassword:
                showForgotPassword();
                break;
            case R.id.btnchangepassword:
                Intent in=new Intent(LoginActivity.this,ChangePasswordActivity.class);
                // The activity is not finished here, so Back from ChangePasswordActivity returns
                // to this form.
                startActivity(in);
                break;
            case R.id.imgloginmail:
                // The small buttons beside each field only show a hint dialog; they do not change
                // the field.
                mAppUtility.showDialog("Please enter user email.");
                break;
            case R.id.imgloginpassword:
                mAppUtility.showDialog("Please enter password.");
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog that either parseLoginData or the error listener dismisses, so
     * exactly one of them must run for each request.
     */
    private void loginApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        // The device's ANDROID_ID is sent as the uuid field alongside the credentials.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("===","====="+androidId);
        // Three maps build the body
        // {"method":"User.userLogin","params":{"params":{...credentials...}}}. Each inner map is
        // wrapped in a JSONObject before it goes into the next map out.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params1 = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        params2.put("email_address",edtloginmail.getText().toString());
        params2.put("password",edtloginpassword.getText().toString());
        params2.put("uuid",androidId);
        params2.put("token_id","tz001");
        params2.put("device_type", "A");
        params1.put("params", new JSONObject(params2));
        params.put("params", new JSONObject(params1));
        params.put("method", "User.userLogin");
        // Volley delivers both listeners on the main thread, so they can touch views and show
        // toasts directly.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject> () {
            @Override
            public void onResponse(JSONObject response) {
                parseLoginData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
                Toast.makeText(LoginActivity.this, "Login failed. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Each attempt gets 15 seconds. With Volley's defaults of one retry and a backoff
        // multiplier of 1, the retry's timeout grows to 15 + 15 = 30 seconds.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsObjRequest);
    }

    private void parseLoginData(JSONObject response) {
        // Dismissed before parsing so the dialog closes even when the response is malformed.
        mAppUtility.DismissProgressDialog();
        try
        {
            // The response must contain a result object holding a success string and a DATA
            // object. If either object is missing, a NullPointerException is thrown and caught by
            // the outer catch, which leaves the user on the form with no toast.
            JSONObject jsn=response.optJSONObject("result");
            JSONObject dataResponse = jsn.optJSONObject("DATA");
            String status = jsn.optString("success");
            if(status.equals("true")){

                // optString returns an empty string for an absent key, so a missing field is
                // stored as "" rather than throwing.
                mPreferences.setUserId(dataResponse.optString("user_id"));
                mPreferences.setFirstName(dataResponse.optString("first_name"));
                mPreferences.setLastName(dataResponse.optString("last_name"));
                mPreferences.setContactNo(dataResponse.optString("contact_no"));
                mPreferences.setContryCode(dataResponse.optString("calling_code"));
                mPreferences.setEmailId(dataResponse.optString("email_address"));
                mPreferences.setCompanyName(dataResponse.optString("company_name"));
                mPreferences.setCountryName(dataResponse.optString("country"));
                mPreferences.setCompany_Id(dataResponse.optString("company_id"));
                mPreferences.setPassword(dataResponse.optString("password"));
                mPreferences.setAccessToken(dataResponse.optString("access_token"));
                mPreferences.setEndSession(dataResponse.optString("session_end"));
                // session_end is treated as whole seconds. A non-numeric value makes parseLong
                // throw, and the outer catch then skips the navigation below.
                if(!mPreferences.getEndSession().equals("")){
                    endSession = Long.parseLong(mPreferences.getEndSession());
                    Date date = new Date();
                    // Formats the present moment in UTC and parses it back with the same pattern
                    // and zone, which gives the same instant with its milliseconds dropped.
                    // Dividing by 1000 then yields epoch seconds. For example, a time of
                    // 10:00:05.750 prints without milliseconds and parses back as 10:00:05.000.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String utcTime = dateFormat.format(date);
                    try {
                        Date localDate = dateFormat.parse(utcTime);
                        currentTime = localDate.getTime() / 1000;
                        Log.e("DATE",String.valueOf(currentTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if(mAppUtility.isConnectingToInternet()){
                    // With endSession 5000 and currentTime 4000, the session is still open and the
                    // status check runs. With currentTime 6000, the token is refreshed instead.
                    if(currentTime <= endSession){
                        getStatusApi();
                    }else{
                        refresToken();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), R.string.internet_not_available,Toast.LENGTH_SHORT).show();
                }
                InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus can be null when no view holds focus, so the keyboard is hidden
                // only when there is a focused window token.
                if(this.getCurrentFocus() != null){
                    inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                Toast.makeText(this,dataResponse.optString("message"), Toast.LENGTH_SHORT).show();
                Intent in=new Intent(this, SettingActivity.class);
                // The "Yes" marker makes the next onCreate skip the form. The requests started
                // above are not cancelled when this activity finishes.
                mPreferences.SetUserLogin("Yes");
                AppData.getInstance().setIsFirstWelcom("yes");
                startActivity(in);
                finish();
            }else{
                // On failure, the server's message is read from DATA's error key.
                Toast.makeText(this,dataResponse.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog with one text field prefilled with the stored email. Submit validates the
     * email and calls ForgotPasswordApi, and Cancel just closes the dialog.
     */
    public void showForgotPassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Forgot Password");

        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("Email id");
        input.setText(mPreferences.getEmailId());
        builder.setView(input);
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Connectivity is checked first, then the email checks in order, and the first
                // failing one shows a toast. The dialog is dismissed after every branch, so a
                // rejected email means reopening the dialog.
                if(mAppUtility.isConnectingToInternet()){
                    if(input.getText().toString().equals("")){
                        Toast.makeText(LoginActivity.this, R.string.enter_email_id, Toast.LENGTH_SHORT).show();
                    }else if(!mAppUtility.isValidEmail(input.getText().toString())){
                        Toast.makeText(LoginActivity.this, R.string.enter_valid_email, Toast.LENGTH_SHORT).show();
                    }else if(input.getText().toString().equals(" ")){
                        Toast.makeText(LoginActivity.this, R.string.enter_valid_email, Toast.LENGTH_SHORT).show();
                    }else{
                        ForgotPasswordApi(input);
                    }
                }else{
                    Toast.makeText(LoginActivity.this, R.string.internet_not_available,Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Sends the typed email with method User.userForgotpasswordemail, using the same nested body
     * shape as login. Its error listener only dismisses the progress dialog and logs, so a network
     * failure shows no toast.
     */
    private void ForgotPasswordApi(EditText input) {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> params1 = new HashMap<>();
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("email_address",input.getText().toString());
        params1.put("params", new JSONObject(params2));
        params.put("params", new JSONObject(params1));
        params.put("method", "User.userForgotpasswordemail");
        Log.e("=======","======"+new JSONObject(params));
        JsonObjectRequest jsObjRequest = null;
        jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject> () {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******","***"+response);
                parseForgotPasswordData(response);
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
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsObjRequest);
    }

    /**
     * Shows DATA's message on success or its error otherwise. A missing result or DATA object
     * throws and is caught, and only a stack trace is printed.
     */
    private void parseForgotPasswordData(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        try
        {
            JSONObject jsn=response.optJSONObject("result");
            String status = jsn.optString("success");
            JSONObject dataResponse = jsn.optJSONObject("DATA");
            if(status.equals("true")){
                Toast.makeText(this,dataResponse.optString("message"), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,dataResponse.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new access token for the stored user_id with method User.refreshAccessToken. The
     * result is handled by parseReferesToken.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params1 = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        params2.put("user_id",mPreferences.getUserId());
        params1.put("params", new JSONObject(params2));
        params.put("params", new JSONObject(params1));
        params.put("method", "User.refreshAccessToken");
        new JSONObject(params);
        JsonObjectRequest JsonObjectRequestPost = new JsonObjectRequest(Request.Method.POST,WebServicesApi.MainURL,new JSONObject(params),
                new Response.Listener<JSONObject>() {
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
            // This request sends a JSON content type without a charset, unlike the other three.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        JsonObjectRequestPost.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = getRequestQueue();
        queue.add(JsonObjectRequestPost);
    }

    /**
     * On success, only the access token and session end are overwritten; every other stored
     * profile field is left as it was.
     */
    private void parseReferesToken(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        try
        {
            JSONObject responseOBJ = response.optJSONObject("result");
            JSONObject data = responseOBJ.optJSONObject("DATA");
            String status = responseOBJ.optString("success");

            if(status.equals("true")){
                mPreferences.setAccessToken(data.optString("access_token"));
                mPreferences.setEndSession(data.optString("session_end"));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first Back press arms a two-second window and shows a hint toast. A second press within
     * it calls finishAffinity, which closes this activity and those below it in the task that
     * share its affinity.
     */
    @Override
    public void onBackPressed()
    {
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Tap Back again to Exit", Toast.LENGTH_SHORT).show();

        // A no-argument Handler binds to the current thread's looper, which here is the main
        // thread, so the flag is reset on the same thread that reads it.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    /**
     * Posts the stored user_id with method User.checkUserStatus and passes the reply to
     * parseStatus. It opens no progress dialog of its own, but both of its callbacks still call
     * DismissProgressDialog.
     */
    private void getStatusApi() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params1 = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        params2.put("user_id",mPreferences.getUserId());
        params1.put("params", new JSONObject(params2));
        params.put("params", new JSONObject(params1));
        params.put("method", "User.checkUserStatus");
        Log.e("=======","======"+new JSONObject(params));
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject> () {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******","***"+response);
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
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsObjRequest);
    }

    /**
     * Reads the subscription value and stores it through setUserFree before success is checked, so
     * it is saved even when success is not "true". The status field is read only on success.
     */
    private void parseStatus(JSONObject response) {

        try{
            mAppUtility.DismissProgressDialog();
            JSONObject jsn=response.optJSONObject("result");
            JSONObject status = jsn.optJSONObject("DATA");
            String success = jsn.optString("success");
            String subcription = status.optString("subscription");
            mPreferences.setUserFree(subcription);
            if(success.equals("true")){
                String statuscheck=status.optString("status");

                if(statuscheck.equals("1")){
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Collects whichever of the six permissions are not yet granted and asks for all of them in
     * one system request. It returns true only when none are missing. Granted permissions are
     * never asked for again.
     */
    private boolean askForPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int gpsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int micPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int contactPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> permissions = new ArrayList<>();
        if (gpsPermission != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

        if (cameraPermission != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.CAMERA);

        if (micPermission != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.RECORD_AUDIO);

        if (contactPermission!= PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.READ_CONTACTS);

        if (readStoragePermission != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!permissions.isEmpty()) {
            // Java reads 00 as an octal literal equal to 0, and that is the request code
            // onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 00);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 00) {
            // grantResults can be empty when the permission request is interrupted, so the first
            // entry is read only when one exists.
            if (grantResults.length > 00) {
                int cameraResult = grantResults[00];
            }
        }
    }
}
