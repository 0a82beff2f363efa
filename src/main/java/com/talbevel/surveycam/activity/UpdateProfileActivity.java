/*
 * Lets a signed-in user view and edit their profile (first and last name, mobile number, country
 * calling code and, for some accounts, organization) against a JSON web service reached through
 * Volley. Every call posts to WebServicesApi.MainURL a body shaped as {method,
 * params:{params:{...}}} and hands the reply to a matching parse method, which dismisses the
 * shared progress dialog and reads result.success and result.DATA. Shared_Preferences is the
 * common store: parse methods write server values into it and the form is then filled from it.
 * onCreate reads the stored session end; onResume either checks the account status and loads the
 * profile, or first refreshes the access token. The status check can log the user out and send
 * them back to the login screen.
 */
package com.talbevel.surveycam.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CountryCodeModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for every tappable view wired in init, dispatching on the view
 * id in onClick.
 */
public class UpdateProfileActivity extends AppCompatActivity implements View.OnClickListener {
    DbHelper dbHelper;
    Button btnlogout,btnback;
    Context mContext =this;
    TextView txtup44,txtActionTitle,updatetermscondition;
    /**
     * Trimmed names captured when SAVE passes through onClick; changeupdateProfileApi reads the
     * EditTexts directly rather than these fields.
     */
    String strEnter_firstName ="",strEnterLast_name ="",strEnter_email="";
    String strPassword ="",strConfirmPass="";
    Button update_img_fnameinfo,update_img_lnameinfo,update_img_emailinfo,
            update_img_numberinfo, update_img_organization ,btnchangepassword ;
    EditText update_edt_fname, update_edt_lname, update_edt_email,update_edt_number,update_edt_password,update_edt_confirmpwd,update_edt_organization;
    Button update_btn_save;
    /**
     * Countries from the last User.getCountry reply, kept in reply order so that a row index in
     * the picker dialog maps straight to its entry here.
     */
    ArrayList<CountryCodeModel>arrayCounrtyCode;
    /**
     * Short name of the country picked in the dialog; stays null until a pick is made or an update
     * is sent, where it falls back to the stored country name.
     */
    String strCountryName;
    AppUtility mAppUtility;
    LinearLayout lv_organization,lv_edt_organization;
    Shared_Preferences mPreferences;
    Timer timer;
    RequestQueue requestQueue;
    /**
     * currentTime is whole seconds since the epoch and is compared directly with endSession in
     * onResume. When no session end is stored both stay 0, so 0 <= 0 sends onResume down the
     * data-loading branch.
     */
    long currentTime,endSession;
    Toolbar toolbar;
    ImageView imgvideoupdateprofile;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updateprofile);

        // Created before anything reads the stored session end or user id, since the session check
        // below and every request need it.
        mPreferences = new Shared_Preferences(UpdateProfileActivity.this);
        toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binds the views and registers listeners; onResume depends on mAppUtility and the form
        // fields set up here.
        init();

        // An empty stored value skips the parse entirely, since Long.parseLong would throw on an
        // empty string.
        if(!mPreferences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreferences.getEndSession());
            Date currentTimes = new Date();
            // Formatting the current instant in UTC and parsing it back drops the milliseconds,
            // because the pattern stops at seconds. For example 12:00:05.789 comes back as
            // 12:00:05.000, and dividing by 1000 then gives whole epoch seconds.
            SimpleDateFormat formattedTodayDate = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            formattedTodayDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            String CurrentDate = formattedTodayDate.format(currentTimes);
            try {
                Date date = formattedTodayDate.parse(CurrentDate);
                currentTime = date.getTime() / 1000;
                Log.e("DATE", String.valueOf(currentTime));

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    private void init() {
        dbHelper = new DbHelper(UpdateProfileActivity.this);
        arrayCounrtyCode =new ArrayList<>();
        mAppUtility = new AppUtility(UpdateProfileActivity.this,mContext);
        btnlogout =(Button)findViewById(R.id.btnlogout);
        btnback =(Button)findViewById(R.id.btnback);
        txtup44 = (TextView)findViewById(R.id.txtup44);
        txtActionTitle = (TextView)findViewById(R.id.txtActionTitle);
        updatetermscondition =(TextView)findViewById(R.id.updatetermscondition);
        updatetermscondition.setOnClickListener(this);
        // Underlines the terms label and the country-code label so both read as tappable links.
        updatetermscondition.setPaintFlags(updatetermscondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtup44.setPaintFlags(updatetermscondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // The logout button of the shared toolbar is hidden here; on this screen logout is
        // triggered only by parseStatus.
        btnlogout.setVisibility(View.INVISIBLE);
        txtActionTitle.setText(R.string.update_profile);
        btnback.setOnClickListener(this);
        lv_organization =(LinearLayout)findViewById(R.id.lv_organization);
        lv_edt_organization =(LinearLayout)findViewById(R.id.lv_edt_organization);

        update_edt_fname = (EditText) findViewById(R.id.update_edt_fname);
        update_edt_lname = (EditText) findViewById(R.id.update_edt_lname);
        update_edt_email = (EditText) findViewById(R.id.update_edt_email);
        update_edt_number = (EditText) findViewById(R.id.update_edt_number);
        update_edt_password = (EditText) findViewById(R.id.update_edt_password);
        update_edt_confirmpwd = (EditText) findViewById(R.id.update_edt_confirmpwd);
        update_edt_organization =(EditText)findViewById(R.id.update_edt_organization);

        // Info buttons beside each field; each opens an explanatory dialog through onClick.
        update_img_fnameinfo =findViewById(R.id.update_img_fnameinfo);
        update_img_lnameinfo =findViewById(R.id.update_img_lnameinfo);
        update_img_emailinfo = findViewById(R.id.update_img_emailinfo);
        update_img_numberinfo = findViewById(R.id.update_img_numberinfo);
        update_img_organization =findViewById(R.id.update_img_organization);

        update_btn_save =findViewById(R.id.update_btn_save);

        btnchangepassword =findViewById(R.id.btnchangepassword);

        imgvideoupdateprofile =findViewById(R.id.imgvideoupdateprofile);
        imgvideoupdateprofile.setOnClickListener(this);
        update_btn_save.setOnClickListener(this);
        btnchangepassword.setOnClickListener(this);
        update_img_fnameinfo.setOnClickListener(this);
        update_img_lnameinfo.setOnClickListener(this);
        update_img_emailinfo.setOnClickListener(this);
        update_img_numberinfo.setOnClickListener(this);
        update_img_organization.setOnClickListener(this);
        txtup44.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Without connectivity neither the status check nor the profile load runs, so the form
        // stays as the layout or an earlier load left it.
        if (mAppUtility.isConnectingToInternet()){
            // currentTime and endSession are refreshed on each resume, so the check uses the time
            // of resume and the latest stored session end.
            if(!mPreferences.getEndSession().equals("")) {
                endSession = Long.parseLong(mPreferences.getEndSession());
                currentTime = System.currentTimeMillis() / 1000;
            }
            if(currentTime <= endSession){
                // The status check and the profile load are queued together and answer
                // independently; either reply can arrive first.
                getStatusApi();
                getAllUserData();
            }else{
                // An expired session first gets a new access token; parseReferesToken then calls
                // getAllUserData, while the status check is not run on this path.
                refresToken();
            }

        }else{
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = AppUtility.newRequestQueue();
        }
        return requestQueue;
    }

    @Override
    public void onClick(View v) {
        // Every listener registered in init arrives here, so a new clickable view needs both a
        // setOnClickListener call and a case.
        switch (v.getId()) {
            case R.id.btnback:
                showBackButtonPopUp();
                break;

            case R.id.btnchangepassword:
                Intent in= new Intent(UpdateProfileActivity.this, ChangePasswordActivity.class);
                startActivity(in);
                break;


            case R.id.imgvideoupdateprofile:
                Intent in2 =new Intent(UpdateProfileActivity.this,MainMenuActivity.class);
                startActivity(in2);
                break;

            case R.id.updatetermscondition:

                break;

            case R.id.update_btn_save:
                if (mAppUtility.isConnectingToInternet()) {
                    // Names are trimmed and split on single spaces. An empty field gives [""] and
                    // fails the first test, and "Mary Ann" gives two parts and fails the length
                    // test, so exactly one word with no inner space is accepted.
                    strEnter_firstName =update_edt_fname.getText().toString().trim();
                    strEnterLast_name =update_edt_lname.getText().toString().trim();
                    String[] splitfirstname=strEnter_firstName.split(" ");
                    String[] splitlastname = strEnterLast_name.split(" ");
                    if (splitfirstname[0].equals("") || splitfirstname.length>1) {
                        Toast.makeText(UpdateProfileActivity.this,"Please enter first name.",Toast.LENGTH_SHORT).show();
                    }else if(splitlastname[0].equals("") || splitlastname.length > 1){
                        Toast.makeText(UpdateProfileActivity.this,"Please enter last name.",Toast.LENGTH_SHORT).show();
                    }else if(update_edt_number.getText().toString().equals("")){
                        Toast.makeText(UpdateProfileActivity.this,"Please enter mobile number.",Toast.LENGTH_SHORT).show();
                    }else if(update_edt_number.getText().toString().startsWith("0")){
                        Toast.makeText(UpdateProfileActivity.this,"Please enter contact number without 0.",Toast.LENGTH_SHORT).show();
                    }else{
                        changeupdateProfileApi();

                    }

                }else{
                    Toast.makeText(UpdateProfileActivity.this,R.string.internet_not_available,Toast.LENGTH_SHORT).show();
                }


                break;



            // Tapping the calling-code label fetches the country list from the server each time
            // and shows the picker only after the reply is parsed.
            case R.id.txtup44:
                getCountryCode();
                break;

            case R.id.update_img_fnameinfo:
                String strfname ="A first name can contain only the following characters : A-Z a-z 0-9 @$_-',/+.:";
                mAppUtility.showDialog(strfname);
                break;

            case R.id.update_img_lnameinfo:
                String strlname ="A last name can contain only the following characters :A-Z a-z 0-9 @$_-',/+.:";
                mAppUtility.showDialog(strlname);
                break;

            case R.id.update_img_emailinfo:
                String stremail = "User's email address: Also used to link to other users.";
                mAppUtility.showDialog(stremail);
                break;

            case R.id.update_img_numberinfo:
                String strnumber ="Touch blue country code to change. No '0' as first digit. No spaces.";
                mAppUtility.showDialog(strnumber);
                break;

            case R.id.update_img_organization:
                String strog ="Your company Name.";
                mAppUtility.showDialog(strog);
                break;


        }

    }

    /**
     * Sends the edited profile as User.userRegistration with type update_profile; the reply goes
     * to parseData, which on success stores the server's copy and closes the screen. Field values
     * are sent as typed, without the trim used by the checks in onClick.
     */
    private void changeupdateProfileApi() {

        // Non-cancelable progress dialog; both parseData and the error listener dismiss it, so
        // every reply path closes it.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        String device_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String,Object> mainmap = new HashMap<String,Object>();
        Map<String,Object> paramsmap1 = new HashMap<String,Object>();
        Map<String,String> paramsmap = new HashMap<String,String>();
        paramsmap.put("token_id","tz001");
        paramsmap.put("device_type","A");
        // The email comes from preferences, not from the email field, so edits to that field are
        // never sent.
        paramsmap.put("email_address", mPreferences.getEmailId());
        paramsmap.put("first_name", update_edt_fname.getText().toString());
        paramsmap.put("last_name", update_edt_lname.getText().toString());
        paramsmap.put("access_token", mPreferences.getAccessToken());
        paramsmap.put("user_id", mPreferences.getUserId());
        paramsmap.put("contact_no", update_edt_number.getText().toString());
        // The calling code is whatever txtup44 shows: the stored code set by parseAllUserData, or
        // a pick from the country dialog.
        paramsmap.put("country_code", txtup44.getText().toString());
        // Without a pick, the stored country is sent and also copied into strCountryName, so
        // parseData writes the same name back to preferences instead of null.
        if (strCountryName == null){
            strCountryName = mPreferences.getCountryName();
            paramsmap.put("country", mPreferences.getCountryName());
        }else {
            paramsmap.put("country", strCountryName);
        }
        // The organization row is shown, and so sent, only when the stored free flag is not "0".
        if (!mPreferences.getUserFree().equals("0")) {
            paramsmap.put("company_name", update_edt_organization.getText().toString());
        }
        paramsmap.put("type","update_profile");
        // Wraps the fields twice, so the posted body reads
        // {"method":"User.userRegistration","params":{"params":{"user_id":...,"first_name":...}}}.
        paramsmap1.put("params", new JSONObject(paramsmap));
        mainmap.put("params", new JSONObject(paramsmap1));
        mainmap.put("method", "User.userRegistration");
        // The request carries the access token, so only the method name is logged
        Log.e("=======", "======" + mainmap.get("method"));
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(mainmap), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseData(response);

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", arg0.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // 15000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry waits another
        // 15000 ms; every request in this activity uses the same policy.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        // One request queue is shared across the activity's requests.
        getRequestQueue().add(jsObjRequest);

    }

    /**
     * Handles the update reply; only the exact string "true" in result.success counts as success,
     * and the toast text is read from result.DATA under message or error.
     */
    private void parseData(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject = response.optJSONObject("result");
        JSONObject jsonobject_Data = jsonObject.optJSONObject("DATA");
        String success = jsonObject.optString("success");
        if (success.equals("true")) {
            mPreferences.setUserId(jsonobject_Data.optString("user_id"));
            mPreferences.setContactNo(jsonobject_Data.optString("contact_no"));
            mPreferences.setFirstName(jsonobject_Data.optString("first_name"));
            mPreferences.setLastName(jsonobject_Data.optString("last_name"));
            // The calling code is read here from DATA.calling_code, whereas parseAllUserData reads
            // country_code, so both reply shapes matter when the server side changes.
            mPreferences.setContryCode(jsonobject_Data.optString("calling_code"));
            mPreferences.setCompanyName(jsonobject_Data.optString("company_name"));
            // The country name comes from the request side (strCountryName), not from the reply.
            mPreferences.setCountryName(strCountryName);
            Toast.makeText(UpdateProfileActivity.this,jsonobject_Data.optString("message"),Toast.LENGTH_SHORT).show();

            // Closing on success returns to the previous screen; on failure the screen stays open
            // with the entered values.
            finish();

        } else {
            Toast.makeText(UpdateProfileActivity.this,jsonobject_Data.optString("error"),Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Loads the profile with User.getUserData using the stored user id and access token;
     * parseAllUserData writes the reply into preferences and then fills the form from them.
     */
    private void getAllUserData(){
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String,Object> mainmap = new HashMap<String,Object>();
        Map<String,Object> paramsmap1 = new HashMap<String,Object>();
        Map<String,String> paramsmap = new HashMap<String,String>();
        paramsmap.put("user_id", mPreferences.getUserId());
        paramsmap.put("access_token", mPreferences.getAccessToken());
        paramsmap1.put("params", new JSONObject(paramsmap));
        mainmap.put("params", new JSONObject(paramsmap1));
        mainmap.put("method", "User.getUserData");
        // The request carries the access token, so only the method name is logged
        Log.e("=======", "======" + mainmap.get("method"));
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(mainmap), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseAllUserData(response);

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", arg0.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        getRequestQueue().add(jsObjRequest);

    }

    /**
     * Runs on the profile reply: on success stores every returned field, then shows the stored
     * values in the form.
     */
    private void parseAllUserData(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject = response.optJSONObject("result");
        JSONObject jsonobject_Data = jsonObject.optJSONObject("DATA");
        String success = jsonObject.optString("success");
        if (success.equals("true")) {
            mPreferences.setUserId(jsonobject_Data.optString("user_id"));
            mPreferences.setFirstName(jsonobject_Data.optString("first_name"));
            mPreferences.setLastName(jsonobject_Data.optString("last_name"));
            mPreferences.setEmailId(jsonobject_Data.optString("email_address"));
            mPreferences.setContactNo(jsonobject_Data.optString("contact_no"));
            mPreferences.setContryCode(jsonobject_Data.optString("country_code"));
            mPreferences.setCountryName(jsonobject_Data.optString("country"));
            mPreferences.setCompanyName(jsonobject_Data.optString("company_nm"));
            mPreferences.setCompany_Id(jsonobject_Data.optString("company_id"));
            // The form is filled from the preferences just written, so the displayed values are
            // the server's, with names trimmed.
            update_edt_fname.setText(mPreferences.getFirstName().trim());
            update_edt_lname.setText(mPreferences.getLastName().trim());
            update_edt_email.setText(mPreferences.getEmailId());
            update_edt_number.setText(mPreferences.getContactNo());
            txtup44.setText(mPreferences.getContryCode());

            // The organization rows stay hidden when the stored free flag is "0"; any other value
            // shows them and fills in the company name saved above.
            if(mPreferences.getUserFree().equals("0")){
                lv_organization.setVisibility(View.GONE);
                lv_edt_organization.setVisibility(View.GONE);
            }else{
                lv_organization.setVisibility(View.VISIBLE);
                lv_edt_organization.setVisibility(View.VISIBLE);
                update_edt_organization.setText(mPreferences.getCompanyName());
            }

        }else {
            // An error equal, ignoring case, to the app's session-expired string triggers a token
            // refresh, which reloads the profile on success; any other error is only shown as a
            // toast.
            if(jsonobject_Data.optString("error").equalsIgnoreCase(getString(R.string.session_expire))) {
                refresToken();
            }else{
                Toast.makeText(UpdateProfileActivity.this,jsonobject_Data.optString("error"),Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Back always asks first with a fixed message. "Back" closes without sending, while "Save"
     * runs a lighter check than onClick (only empty fields, with no single-word or leading-0 rule)
     * before sending.
     */
    private void showBackButtonPopUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfileActivity.this);
        builder.setTitle("SurveyCam");
        builder.setMessage("No changes registered. Press SAVE to save changes or BACK to continue without changes")
                .setCancelable(false)
                .setPositiveButton("Back", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        if (mAppUtility.isConnectingToInternet()){
                            if(update_edt_fname.getText().toString().equals("")){
                                Toast.makeText(UpdateProfileActivity.this,"Please enter first name",Toast.LENGTH_SHORT).show();
                            }else if(update_edt_lname.getText().toString().equals("")){
                                Toast.makeText(UpdateProfileActivity.this,"Please enter last name",Toast.LENGTH_SHORT).show();
                            }else if(update_edt_number.getText().toString().equals("")){
                                Toast.makeText(UpdateProfileActivity.this,"Please enter contact number",Toast.LENGTH_SHORT).show();
                            }else{
                                changeupdateProfileApi();
                            }

                        }else{
                            Toast.makeText(UpdateProfileActivity.this,R.string.internet_not_available,Toast.LENGTH_SHORT).show();
                        }


                        // The dialog is cancelled in every branch, so a failed check leaves the
                        // user on the form with a toast.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }



    /**
     * Requests a new access token with only the user id; the reply goes to parseReferesToken. Its
     * Content-Type header has no charset, unlike the update and profile requests.
     */
    private void refresToken() {

        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String,Object> mainmap = new HashMap<String,Object>();
        Map<String,Object> paramsmap1 = new HashMap<String,Object>();
        Map<String,String> paramsmap = new HashMap<String,String>();
        paramsmap.put("user_id",mPreferences.getUserId());
        paramsmap1.put("params",new JSONObject(paramsmap));
        mainmap.put("params",new JSONObject(paramsmap1));
        mainmap.put("method", "User.refreshAccessToken");
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(mainmap), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response carries the new access token, so it is not logged
                parseReferesToken(response);

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", arg0.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        getRequestQueue().add(jsObjRequest);

    }

    /**
     * On success saves the new access token and session end, then reloads the profile. Any other
     * reply, or an exception, only dismisses the progress dialog, which was closed first and
     * leaves the form unfilled.
     */
    private void parseReferesToken(JSONObject response) {

        try {
            mAppUtility.DismissProgressDialog();
            int j = arrayCounrtyCode.size();
            JSONObject jsonRootObject = response.optJSONObject("result");
            JSONObject jsonObjData = jsonRootObject.optJSONObject("DATA");
            String suceess = jsonRootObject.optString("success");
            if (suceess.equals("true")) {
                mPreferences.setAccessToken(jsonObjData.optString("access_token"));
                // The new session end is stored; onResume reads it back into endSession on the
                // next resume.
                mPreferences.setEndSession(jsonObjData.optString("session_end"));

                // Reloading runs with the access token just stored, since getAllUserData reads it
                // from preferences when it builds the request.
                getAllUserData();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the country picker from arrayCounrtyCode. The rows are built in list order, so the
     * tapped index picks the matching model and its calling code. The parameter shadows the field
     * of the same name, but parseCountryCode passes that same view.
     */
    private void GetCountryCode(final TextView txtup44) {
        // Connectivity only gates the dialog here; the country list is already loaded by the time
        // this runs.
        if (
                mAppUtility.isConnectingToInternet()) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < arrayCounrtyCode.size(); i++) {
                list.add(arrayCounrtyCode.get(i).getShort_name());
            }
            final CharSequence[] chConuntry = list.toArray(new String[list.size()]);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Country");
            builder.setItems(chConuntry, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    dialog.dismiss();
                    // Remembered for the next update request, where it becomes the country value
                    // and is then stored by parseData.
                    strCountryName = chConuntry[item].toString();
                    // The label shows the calling code of the picked country, and
                    // changeupdateProfileApi sends that text as country_code.
                    txtup44.setText(arrayCounrtyCode.get(item).getCalling_code());

                }
            });
            builder.create().show();
        } else {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fetches all countries with User.getCountry and an empty inner params object;
     * parseCountryCode fills the list and then opens the picker.
     */
    private void getCountryCode() {

        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String,Object> mainmap = new HashMap<String,Object>();
        Map<String,Object> paramsmap1 = new HashMap<String,Object>();
        Map<String,String> paramsmap = new HashMap<String,String>();
        paramsmap1.put("params", new JSONObject(paramsmap));
        mainmap.put("params", new JSONObject(paramsmap1));
        mainmap.put("method", "User.getCountry");
        Log.e("=======", "======" + new JSONObject(mainmap).toString());
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(mainmap), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseCountryCode(response);

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", arg0.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        getRequestQueue().add(jsObjRequest);

    }

    /**
     * Rebuilds arrayCounrtyCode from DATA, read as an array of country objects each turned into a
     * CountryCodeModel, then shows the picker. A reply whose success is not "true" only dismisses
     * the progress dialog.
     */
    private void parseCountryCode(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsonRootObject = response.optJSONObject("result");
            String suceess = jsonRootObject.optString("success");
            if (suceess.equals("true"))
            {
                try {
                    JSONArray jsonArray = jsonRootObject.getJSONArray("DATA");
                    // Drop the countries of an earlier request so the list holds no duplicates
                    arrayCounrtyCode.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        CountryCodeModel mModel = new CountryCodeModel(jsonObject);
                        arrayCounrtyCode.add(mModel);
                        Log.e("ArrayCountryCode", arrayCounrtyCode.size() + "" + "\n" + arrayCounrtyCode.get(i).getShort_name());


                    }
                    GetCountryCode(txtup44);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the user out on the server with only the user id; in this activity only parseStatus
     * calls it, and parseLogoutData handles the reply.
     */
    private void logoutApi() {

        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String,Object> mainmap = new HashMap<String,Object>();
        Map<String,Object> paramsmap1 = new HashMap<String,Object>();
        Map<String,String> paramsmap = new HashMap<String,String>();
        paramsmap.put("user_id",mPreferences.getUserId());
        paramsmap1.put("params",new JSONObject(paramsmap));
        mainmap.put("params",new JSONObject(paramsmap1));
        mainmap.put("method","User.userLogout");
        Log.e("=======", "======" + new JSONObject(mainmap).toString());

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,new JSONObject(mainmap), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******","***"+response);
                parseLogoutData(response);

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error",arg0.toString());
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        getRequestQueue().add(jsObjRequest);

    }

    /**
     * On a "true" reply leaves for the login screen and wipes the stored user values; any other
     * reply only dismisses the progress dialog.
     */
    private void parseLogoutData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsonRootObject = response.optJSONObject("result");
            JSONObject jsonObjectdata = jsonRootObject.optJSONObject("DATA");
            String suceess = jsonRootObject.optString("success");
            if(suceess.equals("true")){
                // NEW_TASK with CLEAR_TOP opens the login screen so that activities above an
                // existing LoginActivity instance are removed.
                Intent in = new Intent(this, LoginActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                finish();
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

    /**
     * Asks the server for the account status and the device id it holds for the user. Unlike the
     * other calls it shows no progress dialog of its own, and parseStatus dismisses none.
     */
    private void getStatusApi() {

        Map<String,Object> mainmap = new HashMap<String,Object>();
        Map<String,Object> paramsmap1 = new HashMap<String,Object>();
        Map<String,String> paramsmap = new HashMap<String,String>();
        paramsmap.put("user_id",mPreferences.getUserId());
        paramsmap1.put("params",new JSONObject(paramsmap));
        mainmap.put("params",new JSONObject(paramsmap1));
        mainmap.put("method","User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(mainmap).toString());

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,new JSONObject(mainmap), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******","***"+response);
                parseStatus(response);

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error",arg0.toString());
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        getRequestQueue().add(jsObjRequest);

    }

    /**
     * Logs the account out when the status is anything but "1", or when the uuid the server holds
     * differs from this device's ANDROID_ID. For example status "0", or a uuid registered from
     * another phone, each call logoutApi.
     */
    private void parseStatus(JSONObject response) {
        try {
            String device_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            JSONObject jsonRootObject = response.optJSONObject("result");
            JSONObject jsonObjectdata = jsonRootObject.optJSONObject("DATA");
            String success = jsonRootObject.optString("success");
            // uuid is read before the success test, so a reply without DATA throws here and is
            // caught below without any logout.
            String uuid = jsonObjectdata.optString("uuid");
            if(success.equals("true")){
                String status = jsonObjectdata.optString("status");
                if(!status.equals("1")){
                    logoutApi();
                }else if (!uuid.equals(device_id)){
                    logoutApi();
                }



            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
