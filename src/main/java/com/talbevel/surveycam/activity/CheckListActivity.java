/*
 * Shows the form categories of one checklist, lets the user create a named inspection from it, and
 * then opens InspectionFormActivity. Every server call posts a JSON body to WebServicesApi.MainURL
 * through one request queue that the activity creates on first use, and a matching parse method
 * then updates views and stored preferences. Each onResume checks the user's status and compares
 * the current time with the stored session end. When that end has passed, a token refresh runs
 * first and its reply loads the form. A flag set on an expired-session error also makes the
 * refresh reply retry inspection creation once.
 */
package com.talbevel.surveycam.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.talbevel.surveycam.adapter.FormAdapter;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;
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

public class CheckListActivity extends AppCompatActivity implements View.OnClickListener{

    LinearLayoutManager lv_manager;
    /**
     * Backing list handed to FormAdapter; parseInspectionFormData clears and refills it on every
     * form response.
     */
    ArrayList<InspectionForm_Intenal_Model> arrayChecklist;
    Shared_Preferences mPrefernces;
    AppUtility mAppUtility;
    Intent intent;
    Button btnback,btnlogout,btnDone;
    TextView txt_message,txtActionTitle;
    RecyclerView rc_checklist;
    Toolbar toolbar;
    FormAdapter adapter;
    ArrayList<ScheduleListModel> arrayScheduleList;
    /**
     * The checklist id and name come from the launching intent; the inspection name is taken from
     * the dialog and later sent trimmed but stored untrimmed.
     */
    String strInspection_Name,strCheckList_Id,strCheckList_Name;
    /**
     * Both values are in seconds since the epoch and are compared in onResume; while no session
     * end is stored, both keep their default of 0.
     */
    long endSession,currTime;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy; every request in this
     * activity goes through it.
     */
    RequestQueue mRequestQueue;
    /**
     * Set only when inspection creation fails with the session-expired error, and cleared by
     * parseReferesToken just before it retries the creation.
     */
    boolean retryInspection;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist);
        mPrefernces = new Shared_Preferences(this);
        mAppUtility = new AppUtility(this,this);

        // An empty stored session end skips this block. A non-numeric value would make
        // Long.parseLong throw NumberFormatException.
        if (!mPrefernces.getEndSession().equals("")){
            endSession = Long.parseLong(mPrefernces.getEndSession());
            //current time in utc format
            Date date = new Date();
            // The date is formatted and parsed with the same pattern and UTC zone, so the round
            // trip yields the current instant cut to whole seconds. For example, 12:00:05.750 UTC
            // comes back as 12:00:05.000, and dividing by 1000 gives epoch seconds. onResume
            // recomputes currTime before comparing it.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = dateFormat.format(date);
            try {
                currTime = dateFormat.parse(time).getTime() / 1000;
                Log.e("DATE", String.valueOf(currTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // onCreate is followed by onResume, so the first server calls are started from onResume
        // after init has read the intent extras and set up the views.
        init();
    }



    private void init(){
        arrayChecklist = new ArrayList<>();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The checklist id read here is sent with both the form request and the create-inspection
        // request.
        intent = getIntent();
        if (intent!=null){
            strCheckList_Id = intent.getStringExtra("CheckList_Id");
            strCheckList_Name = intent.getStringExtra("CheckList_Name");
        }

        btnback = findViewById(R.id.btnback);
        btnlogout = findViewById(R.id.btnlogout);
        btnDone = findViewById(R.id.btnDone);

        txtActionTitle = findViewById(R.id.txtActionTitle);
        txt_message = findViewById(R.id.txt_message);

        // The logout button stays hidden on this screen. Only back and Done get click handlers
        // below.
        btnlogout.setVisibility(View.INVISIBLE);
        txtActionTitle.setText(strCheckList_Name);

        rc_checklist = findViewById(R.id.rc_checklist);
        // Turning off nested scrolling lets the list scroll together with its parent layout
        // instead of on its own.
        rc_checklist.setNestedScrollingEnabled(false);
        lv_manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rc_checklist.setLayoutManager(lv_manager);

        btnback.setOnClickListener(this);
        btnDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes this screen. Done opens the dialog that asks for a new inspection name.
        switch (v.getId()){

            case R.id.btnback :
                finish();
                break;

            case R.id.btnDone :
                showLogoutDialog();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status check is queued on every resume, before the form or refresh request. Nothing
        // here waits for its reply, so a logout it triggers may follow the form load.
        getStatusApi();
        // The stored session end and the current time are both read fresh in seconds. With a
        // stored "1700000000" and a clock of 1699999990, the session is still valid.
        if (!mPrefernces.getEndSession().equals("")){
            endSession = Long.parseLong(mPrefernces.getEndSession());
            currTime = System.currentTimeMillis() / 1000;
        }
        if (mAppUtility.isConnectingToInternet()){
            // The form is requested directly only while the session is valid. Otherwise
            // refresToken runs, and its success reply calls getCheckListFormApi. With no session
            // stored, both values are 0, so 0 <= 0 requests the form directly.
            if (currTime <= endSession) {
                getCheckListFormApi();
            }
            else{
                refresToken();
            }
        }
        else{
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so no queued request goes on being processed
        // for a destroyed activity.
        if (mRequestQueue != null){
            mRequestQueue.stop();
        }
    }

    /**
     * Lazily creates a single queue, so all requests share it and onDestroy can stop it in one
     * place.
     */
    private RequestQueue getRequestQueue(){
        if (mRequestQueue == null){
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }




    //Get CheckList Form Data Api
    private void getCheckListFormApi(){
        // The progress dialog shown here is dismissed either by parseInspectionFormData or by the
        // error listener.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        // The body nests the arguments twice under "params" beside a "method" name. An example is
        // {"method":"User.getCheckListFormAndroid","params":{"params":{"user_id":…,"access_token":…,"check_list_id":…}}}.
        // The other request builders in this class use the same shape.
        Map<String, Object> masterRequestMap = new HashMap<>();
        Map<String, Object> masterRequestMap2 = new HashMap<>();
        Map<String, Object> restinfo = new HashMap<>();
        restinfo.put("user_id", mPrefernces.getUserId());
        restinfo.put("access_token", mPrefernces.getAccessToken());
        restinfo.put("check_list_id", strCheckList_Id);
        masterRequestMap2.put("params", new JSONObject(restinfo));
        masterRequestMap.put("params", new JSONObject(masterRequestMap2));

        masterRequestMap.put("method", "User.getCheckListFormAndroid");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL,
                new JSONObject(masterRequestMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseInspectionFormData(response);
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
        // The first attempt has a 15-second timeout, and retries follow Volley's default count and
        // backoff multiplier. The same policy is used for every request in this class.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers the listeners on the main thread, so the parse methods can change views
        // directly.
        getRequestQueue().add(jsonObjReq);
    }

    private void parseInspectionFormData(JSONObject response){
        try{
            // The list is cleared and any existing adapter is notified before parsing. Old rows
            // therefore disappear even when the new response fails to parse.
            mAppUtility.DismissProgressDialog();
            /*Here we are clearing the cardarraylist before keep adding the data in it.
               so that once again it will be refreshed with new data if added
            */
            arrayChecklist.clear();
            if (rc_checklist.getAdapter() != null) {
                rc_checklist.getAdapter().notifyDataSetChanged();
            }

            // A missing "result" object leaves resultobject null. The next call then throws, and
            // the outer catch logs it with the list left empty.
            JSONObject resultobject = response.optJSONObject("result");
            JSONObject DataObject = resultobject.optJSONObject("DATA");

            // Success is read as the exact string "true". Any other value, or a missing key, takes
            // the error branch.
            if (resultobject.optString("success").equals("true")) {
                rc_checklist.setVisibility(View.VISIBLE);
                txt_message.setVisibility(View.GONE);
                JSONArray completearr;
                try {
                    // Each element of DATA.category becomes one model and one row. A missing array
                    // throws JSONException, which is caught here after the visibility change
                    // above.
                    completearr = DataObject.getJSONArray("category");
                    for (int j = 0; j < completearr.length(); j++) {
                        InspectionForm_Intenal_Model mData = new InspectionForm_Intenal_Model(completearr.getJSONObject(j));
                        arrayChecklist.add(mData);
                    }
                    // An empty category array hides the list and shows the message view instead.
                    if (arrayChecklist.size() != 0) {
                        txt_message.setVisibility(View.GONE);
                        rc_checklist.setVisibility(View.VISIBLE);
                        // A new adapter is built on each successful load, using the "isCheckList"
                        // mode, the stored created date, and this activity as the callback.
                        adapter = new FormAdapter(CheckListActivity.this, arrayChecklist,"isCheckList",mPrefernces.getCreatedDate(),CheckListActivity.this);
                        rc_checklist.setAdapter(adapter);

                    } else {
                        rc_checklist.setVisibility(View.GONE);
                        txt_message.setVisibility(View.VISIBLE);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            else {
                //success = false
                rc_checklist.setVisibility(View.GONE);
                txt_message.setVisibility(View.VISIBLE);

                // An error that matches the session-expired text (ignoring case) is not shown as a
                // toast. Any other error text is shown.
                if (!DataObject.optString("error").equalsIgnoreCase(getString(R.string.session_expire))) {
                    Toast.makeText(CheckListActivity.this, DataObject.optString("error"), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("CategoryResponse", "======" + response);
    }

//Dialog asking for the name of the inspection to create//
public void showLogoutDialog()
{
    // Despite its name, this method builds the dialog that asks for a new inspection's name,
    // reusing the comment layout and relabelling its title.
    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    alertDialog.setTitle("SurveyCam");
    LayoutInflater inflater = LayoutInflater.from(this);
    View layout = inflater.inflate(R.layout.activity_comment, null);
    alertDialog.setView(layout);
    TextView txt_comment_title = layout.findViewById(R.id.txt_comment_title);
    Button img_btn_comment = layout.findViewById(R.id.img_btn_comment);

    // The layout's comment button only shows the character-rules message. It does not change the
    // text entered.
    img_btn_comment.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAppUtility.showDialog("Please add valid comment,A comment can contain only the following characters : A-Z a-z 0-9 @$_-',/+.:.");
        }
    });
    final EditText edit_inspection = layout.findViewById(R.id.edit_comment);
    txt_comment_title.setText("Enter Inspection name you want to create");
    alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    });
    // Setting OK Button
    alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {

            // The Ok handler rejects only empty text. Non-empty text is kept in strInspection_Name
            // and sent by getInspectionNameApi.
            if (edit_inspection.getText().toString().equals("")){
                mAppUtility.showDialog("Enter Inspection name you want to create");
            }else{
                strInspection_Name = edit_inspection.getText().toString();
                if (strInspection_Name.length() > 0){
                    getInspectionNameApi();
                }else{
                    mAppUtility.showDialog("Enter Inspection name you want to create");
                }
            }
        }
    });
    final AlertDialog alert = alertDialog.create();
    // The show listener runs once the dialog is on screen, so the keyboard request targets a field
    // that is already displayed.
    alert.setOnShowListener(new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(edit_inspection, InputMethodManager.SHOW_IMPLICIT);
        }
    });
    alert.show();
}


    //Create Inspection Api//
    private void getInspectionNameApi(){
        // This request has the same shape as the form request, with property_id and the trimmed
        // name added. Because it reads strInspection_Name, it must run after the dialog has set
        // it; parseReferesToken's retry depends on this too.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> masterRequestMap = new HashMap<>();
        Map<String, Object> masterRequestMap2 = new HashMap<>();
        Map<String, Object> restinfo = new HashMap<>();
        restinfo.put("user_id", mPrefernces.getUserId());
        restinfo.put("access_token", mPrefernces.getAccessToken());
        restinfo.put("check_list_id", strCheckList_Id);
        // The property id comes from preferences, not from this activity's intent.
        restinfo.put("property_id", mPrefernces.getProperty_Id());
        restinfo.put("name", strInspection_Name.trim());
        masterRequestMap2.put("params", new JSONObject(restinfo));
        masterRequestMap.put("params", new JSONObject(masterRequestMap2));

        masterRequestMap.put("method", "User.createInspection");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL,
                new JSONObject(masterRequestMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseInspectionName(response);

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
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(jsonObjReq);
    }
    private void parseInspectionName(JSONObject response){
        try{
            mAppUtility.DismissProgressDialog();
            JSONObject resultobject = response.optJSONObject("result");
            JSONObject DataObject = resultobject.optJSONObject("DATA");
            // On success, the returned ids are stored in preferences before InspectionFormActivity
            // starts. The same "is_id" value is passed as the Schedual_Id extra and saved as the
            // inspection id.
            if(resultobject.optString("success").equals("true")){
                txt_message.setVisibility(View.GONE);
                Intent mIntent = new Intent(CheckListActivity.this,InspectionFormActivity.class);
                mIntent.putExtra("Address",DataObject.optString("address").trim());
                mIntent.putExtra("Latitude",DataObject.optString("latitude").trim());
                mIntent.putExtra("Longitude",DataObject.optString("longitude").trim());
                mIntent.putExtra("Schedual_Id",DataObject.optString("is_id").trim());

                mPrefernces.setInspection_Name(strInspection_Name);
                mPrefernces.setInspectionId(DataObject.optString("is_id").trim());
                mPrefernces.setReportId(DataObject.optString("inspection_report_id").trim());
                mPrefernces.setInspection_i_id(DataObject.optString("i_id").trim());
                // The report is marked as sent ("no" unsent) and of type "Inspection" for the
                // screens that follow.
                mPrefernces.setIsUnsentReport("no");
                mPrefernces.setReportType("Inspection");
                startActivity(mIntent);
                Toast.makeText(CheckListActivity.this, DataObject.optString("message"), Toast.LENGTH_SHORT).show();

            }else{
                //success = false
                txt_message.setVisibility(View.VISIBLE);
                // A session-expired error sets retryInspection before the refresh, so
                // parseReferesToken creates the inspection again with the same name. Any other
                // error is shown as a toast.
                if (DataObject.optString("error").equalsIgnoreCase(getString(R.string.session_expire))){
                    retryInspection = true;
                    refresToken();
                }else{
                    Toast.makeText(CheckListActivity.this, DataObject.optString("error"), Toast.LENGTH_SHORT).show();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //API to check uuid and login status//
    private void getStatusApi(){
        // Only user_id is sent, with no token. No progress dialog is shown for this check.
        Map<String, Object> masterRequestMap = new HashMap<>();
        Map<String, Object> masterRequestMap2 = new HashMap<>();
        Map<String, Object> restinfo = new HashMap<>();
        restinfo.put("user_id", mPrefernces.getUserId());
        masterRequestMap2.put("params", new JSONObject(restinfo));
        masterRequestMap.put("params", new JSONObject(masterRequestMap2));

        masterRequestMap.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(masterRequestMap));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL,
                new JSONObject(masterRequestMap),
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(jsonObjReq);
    }

    /**
     * Compares the server's status and uuid with this device. For example, status "1" with a uuid
     * equal to ANDROID_ID does nothing, while status "0", or any uuid mismatch, calls logoutApi. A
     * reply whose success is not "true" triggers nothing.
     */
    private void parseStatus(JSONObject response){
        try {
            // ANDROID_ID is the platform's per-device identifier, and the server's uuid must match
            // it exactly.
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            JSONObject resultobject = response.optJSONObject("result");
            JSONObject DataObject = resultobject.optJSONObject("DATA");
            String uuID = DataObject.optString("uuid");
            if (resultobject.optString("success").equals("true")){
                if (!DataObject.optString("status").equals("1")){
                    logoutApi();
                }
                else if (!uuID.equals(android_id)){
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends User.userLogout for the stored user id. The local session is cleared only in
     * parseLogoutData, after the server reports success.
     */
    private void logoutApi(){
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> masterRequestMap = new HashMap<>();
        Map<String, Object> masterRequestMap2 = new HashMap<>();
        Map<String, Object> restinfo = new HashMap<>();
        restinfo.put("user_id", mPrefernces.getUserId());
        masterRequestMap2.put("params", new JSONObject(restinfo));
        masterRequestMap.put("params", new JSONObject(masterRequestMap2));

        masterRequestMap.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(masterRequestMap));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL,
                new JSONObject(masterRequestMap),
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(jsonObjReq);

    }


    private void parseLogoutData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject resultobject = response.optJSONObject("result");
            resultobject.optJSONObject("DATA");
            // Only a successful reply logs out locally. On failure the user stays on this screen
            // and only the progress dialog is dismissed.
            if (resultobject.optString("success").equals("true")) {
                Intent mIntent = new Intent(CheckListActivity.this, LoginActivity.class);
                // CLEAR_TOP with NEW_TASK starts LoginActivity so that activities above it in its
                // task are cleared.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                finish();
                // The three keys are removed one by one and then clear() empties the store, so the
                // user id, access token and session end are gone too.
                mPrefernces.remove("UserId");
                mPrefernces.remove("EmailId");
                mPrefernces.remove("Password");
                mPrefernces.clear();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for a new access token for the stored user id. The reply stores the new token and
     * session end and then reloads the form.
     */
    private void refresToken(){
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> masterRequestMap = new HashMap<>();
        Map<String, Object> masterRequestMap2 = new HashMap<>();
        Map<String, Object> restinfo = new HashMap<>();
        restinfo.put("user_id",mPrefernces.getUserId());
        masterRequestMap2.put("params", new JSONObject(restinfo));

        masterRequestMap.put("params", new JSONObject(masterRequestMap2));
        masterRequestMap.put("method", "User.refreshAccessToken");

        Log.e("AccessToken",""+new JSONObject(masterRequestMap));
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL,
                new JSONObject(masterRequestMap),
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
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // This request alone sends the Content-Type header without the charset suffix.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(jsonObjReq);
    }

    /**
     * On success, the token and session end are saved before any follow-up request, so the
     * requests below read the new values from preferences. On failure nothing is retried and only
     * the progress dialog is dismissed.
     */
    private void parseReferesToken(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();

            JSONObject resultobject = response.optJSONObject("result");
            JSONObject DataObject = resultobject.optJSONObject("DATA");
            if(resultobject.optString("success").equals("true")){
                // The stored session_end string is what onResume later parses with Long.parseLong
                // and compares with the current seconds.
                mPrefernces.setAccessToken(DataObject.optString("access_token"));
                mPrefernces.setEndSession(DataObject.optString("session_end"));
                // The form is always reloaded after a successful refresh, whether the refresh came
                // from onResume or from a failed inspection creation.
                CheckListActivity.this.getCheckListFormApi();
                // only retry inspection creation when it failed on an expired session
                if (retryInspection) {
                    // The flag is cleared before the retry, so if the retry also reports an
                    // expired session, the flag is set again and only one refresh follows.
                    retryInspection = false;
                    getInspectionNameApi();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
