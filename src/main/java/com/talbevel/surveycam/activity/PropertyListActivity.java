/*
 * Shows a list of properties fetched from the server and lets the user open the schedule screen,
 * start an incident video, or create a new inspection from a default checklist. Each time the
 * screen resumes, it checks the account status and then either loads the list or, when the stored
 * session end has passed, refreshes the access token and loads the list afterwards. Every server
 * call wraps its arguments in the same nested JSON envelope. Each call is posted through one
 * lazily created Volley queue and hands its reply to a matching parse method that reads
 * result.success and result.DATA. Tokens, session end, ids and report type are read from and
 * written to Shared_Preferences, which links these calls together.
 */
package com.talbevel.surveycam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.talbevel.surveycam.adapter.PropertyAdapter;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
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

/**
 * Handles its own clicks through one onClick switch keyed by view id. The Done, incident and back
 * buttons and the default checklist row register this activity as their listener in init.
 */
public class PropertyListActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView rv_properties;
    LinearLayoutManager lv_manager;
    PropertyAdapter mAdapter;
    TextView txtActionTitle, txt_message, txt_default_checklist, txt_default;
    Toolbar toolbar;
    Button btnlogout, btnback, btnDone, btn_incident;
    ArrayList<PropertyTypeModel> arrayProperty;
    AppUtility mAppUtility;
    Shared_Preferences mPreferences;
    /**
     * Adapter position of the last row tapped, recorded by the item touch listener; Done uses it
     * to pick the property. It is RecyclerView.NO_POSITION (-1) when the tapped child has no
     * adapter position.
     */
    int rv_SelectLoc;
    /**
     * strUnspecified comes from the ButtonClick extra. When it equals Unspecified, the list is
     * loaded with getPropertyTypeApi, otherwise with getPropertyApi. The default checklist name
     * and id must both be non-empty before the new inspection dialog opens.
     */
    String strPropertyType_id, strtype, strDefault_checlist_Id = "", strDefault_checklistName = "", strInspection_Name = "", strUnspecified = "";
    Intent intent;
    /**
     * Gate for Done: each successful list load sets it to -1, and Done shows a toast while it is
     * -1.
     */
    int selePostion;
    LinearLayout ll_incident, lv_default_checklist;
    /**
     * Both are in epoch seconds: endSession is parsed from the stored session end, and currTime is
     * the current time. onResume compares them to decide whether to refresh the token; both stay 0
     * while no session end is stored.
     */
    long endSession, currTime;
    DbHelper dbHelper;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy; every request from this
     * screen goes through it.
     */
    RequestQueue mRequestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propertylist);
        mPreferences = new Shared_Preferences(this);
        mAppUtility = new AppUtility(this, this);

        // Skipped when no session end is stored, leaving endSession and currTime at 0.
        if (!mPreferences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreferences.getEndSession());
            Date saveddate = new Date();
            // Formats now in UTC and parses it back with the same formatter, so currTime becomes
            // the current time truncated to whole seconds. onResume recomputes it from the system
            // clock whenever a session end is stored.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String something = formatter.format(saveddate);
            try {
                Date date = formatter.parse(something);
                currTime = date.getTime() / 1000L;

                Log.e("DATE", String.valueOf(currTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        init();
    }

    /**
     * Binds views and listeners, reads the launch extras and sets up the list. The list itself is
     * filled later by the requests started in onResume.
     */
    private void init() {

        dbHelper = new DbHelper(this);
        arrayProperty = new ArrayList<>();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.property_name);
        // INVISIBLE rather than GONE keeps the logout button's space in the toolbar layout.
        btnlogout.setVisibility(View.INVISIBLE);
        btnDone = (Button) findViewById(R.id.btnDone);
        txt_message = (TextView) findViewById(R.id.txt_message);
        btn_incident = (Button) findViewById(R.id.btn_incident);
        txt_default_checklist = (TextView) findViewById(R.id.txt_default_checklist);
        txt_default = (TextView) findViewById(R.id.txt_default);
        lv_default_checklist = (LinearLayout) findViewById(R.id.lv_default_checklist);
        lv_default_checklist.setOnClickListener(this);
        ll_incident = (LinearLayout) findViewById(R.id.ll_incident);

        intent = getIntent();
        if (intent != null) {
            // Extra keys are read exactly as spelled here. A missing extra leaves the field null,
            // and a null ButtonClick selects getPropertyApi in onResume.
            strPropertyType_id = intent.getStringExtra("ProrertyType_Id");
            strUnspecified = intent.getStringExtra("ButtonClick");
        }

        rv_properties = (RecyclerView) findViewById(R.id.rv_properties);
        lv_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_color));
        rv_properties.addItemDecoration(itemDecorator);

        rv_properties.setLayoutManager(lv_manager);

        btnDone.setOnClickListener(this);
        btn_incident.setOnClickListener(this);
        btnback.setOnClickListener(this);

        // Watches taps without consuming them: onInterceptTouchEvent always returns false, so
        // scrolling and any click handling inside the rows still run.
        rv_properties.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true only for a tap, so a scroll or fling does not change
            // rv_SelectLoc.
            GestureDetector gestureDetector = new GestureDetector(PropertyListActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                // findChildViewUnder returns null when the touch lands outside every row, so such
                // touches are ignored.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    rv_SelectLoc = rv.getChildAdapterPosition(child);
                }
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
        // Runs on the first start and on every return to this screen, so the status check and the
        // list reload repeat each time.
        super.onResume();
        // Sent without waiting for anything else; the status reply and the list reply arrive and
        // are handled independently.
        getStatusApi();
        if (mAppUtility.isConnectingToInternet()) {
            if (!mPreferences.getEndSession().equals("")) {
                // Reread here because a token refresh may have stored a new session end since
                // onCreate.
                endSession = Long.parseLong(mPreferences.getEndSession());
                currTime = System.currentTimeMillis() / 1000;
            }
            // Example: with endSession 1000, a currTime of 999 or 1000 loads the list directly,
            // while 1001 refreshes the token first and the refresh then loads the list. With no
            // session end stored both are 0, so the list loads directly.
            if (currTime <= endSession) {
                if ("Unspecified".equals(strUnspecified)) {
                    getPropertyTypeApi();
                } else {
                    getPropertyApi();
                }
            } else {
                refresToken();
            }
        } else {
            // Offline, nothing is requested and the list keeps whatever it showed before.
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                // The property itself is taken from rv_SelectLoc, the last tapped row, not from
                // selePostion.
                if (selePostion == -1) {
                    Toast.makeText(this, "Please Select atleast one.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(PropertyListActivity.this, SchedualInspectionActivity.class);
                    intent.putExtra("Prorerty_Id", arrayProperty.get(rv_SelectLoc).getP_id());
                    mPreferences.setIsUnsentReport("no");
                    startActivity(intent);
                }
                break;
            case R.id.btn_incident:
                Intent incidentIntent = new Intent(PropertyListActivity.this, VideoActivity.class);
                // Stores Incident as the report type; parseSchedualData stores Inspection for the
                // other path.
                mPreferences.setReportType("Incident");
                startActivity(incidentIntent);
                break;
            case R.id.btnback:
                finish();
                break;
            case R.id.lv_default_checklist:
                // Opens the name dialog only when a default checklist name and id are both
                // present; otherwise the tap does nothing.
                if (!strDefault_checklistName.equals("") && !strDefault_checlist_Id.equals("")) {
                    showLogoutDialog();
                }
                break;
        }
    }

    /**
     * Requests properties without a property type, sending type Unspecified and a blank
     * property_type_id; the reply goes to propertyData. The body has the shape {method:
     * User.getProperties, params: {params: {user_id, access_token, type, property_type_id}}}.
     */
    private void getPropertyTypeApi() {
        // The progress dialog stays up until propertyData or the error listener dismisses it.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonparams = new HashMap<>();
        Map<String, Object> commom = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", mPreferences.getUserId());
        params.put("access_token", mPreferences.getAccessToken());
        params.put("type", "Unspecified");
        params.put("property_type_id", "");
        // Each inner map is turned into a JSONObject first, so the outer map serializes as nested
        // JSON objects.
        commom.put("params", new JSONObject(params));
        jsonparams.put("params", new JSONObject(commom));
        String method = "User.getProperties";
        jsonparams.put("method", method);
        Log.e("=======", "======" + method);
        JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,
                new JSONObject(jsonparams), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                propertyData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only closes the progress dialog and logs; the list is left as it
                // was.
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
        // 15 second timeout, one retry, multiplier 1.0. Volley adds timeout times multiplier on
        // each retry, so the retry waits up to 30 seconds.
        jsonObject.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObject);
    }

    /**
     * Rebuilds the list from a getProperties reply. DATA is an array on success and an object
     * holding error on failure, which is why it is read both ways.
     */
    private void propertyData(JSONObject response) {
        try {
            // Dismissed first, so the dialog closes even when parsing later throws and lands in
            // the catch.
            mAppUtility.DismissProgressDialog();
            // The old list is emptied and the current adapter is told at once, so it never reports
            // rows that are no longer in the list.
            arrayProperty.clear();
            if (rv_properties.getAdapter() != null) {
                rv_properties.getAdapter().notifyDataSetChanged();
            }
            // A reply without result makes objres null; the exception that follows is caught
            // below, and the list stays empty.
            JSONObject objres = response.optJSONObject("result");
            // optJSONObject returns null when DATA is an array, so objData holds a value only on
            // the failure branch.
            JSONObject objData = objres.optJSONObject("DATA");
            if (objres.optString("success").equals("true")) {
                btnDone.setVisibility(View.GONE);
                txt_message.setVisibility(View.GONE);
                try {
                    JSONArray jsonArray = objres.getJSONArray("DATA");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PropertyTypeModel obj_dm = new PropertyTypeModel(jsonArray.getJSONObject(i));
                        arrayProperty.add(obj_dm);
                    }
                    // A fresh adapter is built on each load, with -1 as its starting selection and
                    // the Unspecified flag passed in.
                    mAdapter = new PropertyAdapter(PropertyListActivity.this, arrayProperty, -1, strUnspecified);
                    rv_properties.setAdapter(mAdapter);
                    selePostion = -1;

                } catch (JSONException j) {
                    j.printStackTrace();
                }
            } else {
                btnDone.setVisibility(View.GONE);
                txt_message.setVisibility(View.VISIBLE);
                // Only an error text equal to session_expire, ignoring case, triggers a token
                // refresh, which reloads the list when it succeeds. Any other error is shown as a
                // toast.
                if (objData.optString("error").equalsIgnoreCase(getString(R.string.session_expire))) {
                    refresToken();
                } else {
                    Toast.makeText(PropertyListActivity.this, objData.optString("error"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Asks for the name of a new inspection and, on Ok, creates it from the default checklist
     * through getInspectionNameApi.
     */
    public void showLogoutDialog() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("SurveyCam");
        LayoutInflater li = LayoutInflater.from(this);
        // Reuses the comment layout, with its title, help button and edit field put to use for the
        // inspection name.
        final View dialogView = li.inflate(R.layout.activity_comment, null);
        alert.setView(dialogView);
        TextView txt_comment_title = (TextView) dialogView.findViewById(R.id.txt_comment_title);
        txt_comment_title.setText("Enter Inspection name you want to create");
        Button img_btn_comment = (Button) dialogView.findViewById(R.id.img_btn_comment);
        img_btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help button only shows the allowed character set; the entered name is not
                // checked against it here.
                mAppUtility.showDialog("Please add valid comment," + "A comment can contain only the following characters : A-Z a-z 0-9 @$_-',/+.:.");
            }
        });
        final EditText edit_inspection = (EditText) dialogView.findViewById(R.id.edit_comment);
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Only an exactly empty field is rejected. The builder's buttons close the dialog
                // either way, so the user must reopen it to try again.
                if (edit_inspection.getText().toString().equals("")) {
                    Toast.makeText(PropertyListActivity.this, "Enter Inspection name you want to create", Toast.LENGTH_SHORT).show();
                } else {
                    // Stored untrimmed: getInspectionNameApi trims it for the request, while
                    // parseSchedualData saves this untrimmed value.
                    strInspection_Name = edit_inspection.getText().toString();
                    getInspectionNameApi();
                }
            }
        });

        final AlertDialog dialog = alert.create();
        // The keyboard is requested once the dialog is showing, when the edit field is attached
        // and can take focus.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit_inspection, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    /************** Called for create schedual Inspection Api *******************/
    private void getInspectionNameApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonparams = new HashMap<>();
        Map<String, Object> commom = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", mPreferences.getUserId());
        params.put("access_token", mPreferences.getAccessToken());
        params.put("check_list_id", strDefault_checlist_Id);
        // The property id comes from preferences, not from the rows listed on this screen.
        params.put("property_id", mPreferences.getProperty_Id());
        params.put("name", strInspection_Name.trim());
        commom.put("params", new JSONObject(params));
        jsonparams.put("params", new JSONObject(commom));
        String method = "User.createInspection";
        jsonparams.put("method", method);
        Log.e("=======", "======" + method);
        JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,
                new JSONObject(jsonparams), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseSchedualData(response);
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
        jsonObject.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObject);
    }

    /**
     * On success, saves the new inspection's ids and name, sets the report type to Inspection and
     * opens InspectionFormActivity with its address, coordinates and schedule id. On failure,
     * shows the error or refreshes the token.
     */
    private void parseSchedualData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject objres = response.optJSONObject("result");
            JSONObject objData = objres.optJSONObject("DATA");
            if (objres.optString("success").equals("true")) {
                txt_message.setVisibility(View.GONE);
                Intent inspectionForm_Intent = new Intent(PropertyListActivity.this, InspectionFormActivity.class);
                inspectionForm_Intent.putExtra("Address", objData.optString("address").trim());
                inspectionForm_Intent.putExtra("Latitude", objData.optString("latitude").trim());
                inspectionForm_Intent.putExtra("Longitude", objData.optString("longitude").trim());
                // is_id is passed both as the Schedual_Id extra and as the stored inspection id.
                inspectionForm_Intent.putExtra("Schedual_Id", objData.optString("is_id").trim());
                mPreferences.setInspection_Name(strInspection_Name);
                mPreferences.setInspectionId(objData.optString("is_id").trim());
                mPreferences.setReportId(objData.optString("inspection_report_id").trim());
                mPreferences.setInspection_i_id(objData.optString("i_id").trim());
                mPreferences.setIsUnsentReport("no");
                mPreferences.setReportType("Inspection");
                startActivity(inspectionForm_Intent);
                Toast.makeText(PropertyListActivity.this, objData.optString("message"), Toast.LENGTH_SHORT).show();
            } else {
                txt_message.setVisibility(View.VISIBLE);
                // After a refresh, parseReferesToken reloads the list rather than repeating the
                // create request, so the name has to be submitted again.
                if (objData.optString("error").equalsIgnoreCase(getString(R.string.session_expire))) {
                    refresToken();
                } else {
                    Toast.makeText(PropertyListActivity.this, objData.optString("error"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests properties of the property type passed in the launch extra. The type sent depends
     * on the stored user type: Groups sends userwise, and anything else sends all.
     */
    private void getPropertyApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonparams = new HashMap<>();
        Map<String, Object> commom = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", mPreferences.getUserId());
        params.put("access_token", mPreferences.getAccessToken());
        params.put("property_type_id", strPropertyType_id);
        if (mPreferences.getType().equals("Groups")) {
            params.put("type", "userwise");
        } else {
            params.put("type", "all");
        }
        commom.put("params", new JSONObject(params));
        jsonparams.put("params", new JSONObject(commom));
        String method = "User.getProperties";
        jsonparams.put("method", method);
        Log.e("=======", "======" + method);
        JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,
                new JSONObject(jsonparams), new Response.Listener<JSONObject>() {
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
        jsonObject.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObject);
    }

    /**
     * Follows the same flow as propertyData; the two differ only in how Done is hidden on failure.
     */
    private void parsePropertyData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            arrayProperty.clear();
            if (rv_properties.getAdapter() != null) {
                rv_properties.getAdapter().notifyDataSetChanged();
            }
            JSONObject objres = response.optJSONObject("result");
            JSONObject objData = objres.optJSONObject("DATA");
            if (objres.optString("success").equals("true")) {
                try {
                    txt_message.setVisibility(View.GONE);
                    btnDone.setVisibility(View.GONE);
                    JSONArray jsonArray = objres.getJSONArray("DATA");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PropertyTypeModel obj_dm = new PropertyTypeModel(jsonArray.getJSONObject(i));
                        arrayProperty.add(obj_dm);

                    }
                    mAdapter = new PropertyAdapter(PropertyListActivity.this, arrayProperty, -1, strUnspecified);
                    rv_properties.setAdapter(mAdapter);
                    selePostion = -1;
                } catch (JSONException j) {
                    j.printStackTrace();
                }
            } else {
                txt_message.setVisibility(View.VISIBLE);
                // INVISIBLE keeps Done's space in the layout, where propertyData uses GONE.
                btnDone.setVisibility(View.INVISIBLE);
                if (objData.optString("error").equalsIgnoreCase(getString(R.string.session_expire))) {
                    refresToken();
                } else {
                    Toast.makeText(PropertyListActivity.this, objData.optString("error"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Asks the server for the account status and registered device id. It is sent on every resume
     * with only user_id, and the reply is handled in parseStatus.
     */
    private void getStatusApi() {
        Map<String, Object> jsonparams = new HashMap<>();
        Map<String, Object> commom = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", mPreferences.getUserId());
        commom.put("params", new JSONObject(params));
        jsonparams.put("params", new JSONObject(commom));
        String method = "User.checkUserStatus";
        jsonparams.put("method", method);
        Log.e("=======", "======" + new JSONObject(jsonparams));
        JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,
                new JSONObject(jsonparams), new Response.Listener<JSONObject>() {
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
        jsonObject.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObject);
    }

    /**
     * Logs out when the server reports success but the status is not 1 or the returned uuid
     * differs from this device's ANDROID_ID. Example: status 1 with a matching uuid does nothing,
     * while status 0, or status 1 with another uuid, calls logoutApi. A reply without success true
     * does nothing.
     */
    private void parseStatus(JSONObject response) {
        try {
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            JSONObject objres = response.optJSONObject("result");
            JSONObject objData = objres.optJSONObject("DATA");
            // Read before the success test. When result or DATA is missing, the exception is
            // caught and no logout happens.
            String uuid = objData.optString("uuid");
            if (objres.optString("success").equals("true")) {
                if (!objData.optString("status").equals("1") || !uuid.equals(android_id)) {
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tells the server the user is logged out; parseLogoutData then clears local state and returns
     * to login.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonparams = new HashMap<>();
        Map<String, Object> commom = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", mPreferences.getUserId());
        commom.put("params", new JSONObject(params));
        jsonparams.put("params", new JSONObject(commom));
        String method = "User.userLogout";
        jsonparams.put("method", method);
        Log.e("=======", "======" + new JSONObject(jsonparams));
        JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,
                new JSONObject(jsonparams), new Response.Listener<JSONObject>() {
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
        jsonObject.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObject);
    }

    /**
     * Only a successful reply signs out locally. The login screen opens with CLEAR_TOP and
     * NEW_TASK, this screen finishes, and the stored login values are removed and the preferences
     * cleared. A failed reply leaves the user signed in.
     */
    private void parseLogoutData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject objres = response.optJSONObject("result");
            JSONObject objData = objres.optJSONObject("DATA");
            if (objres.optString("success").equals("true")) {
                Intent loginIntent = new Intent(PropertyListActivity.this, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginIntent);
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
     * Asks for a new access token for the stored user. On success, parseReferesToken saves it with
     * the new session end and repeats the list request that onResume would have made.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonparams = new HashMap<>();
        Map<String, Object> commom = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", mPreferences.getUserId());
        commom.put("params", new JSONObject(params));
        jsonparams.put("params", new JSONObject(commom));
        String method = "User.refreshAccessToken";
        jsonparams.put("method", method);
        Log.e("AccessToken", "" + new JSONObject(jsonparams));
        JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,
                new JSONObject(jsonparams), new Response.Listener<JSONObject>() {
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
                // This request sends Content-Type without a charset, unlike the other requests
                // here.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        jsonObject.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObject);
    }

    /**
     * session_end is saved as text and parsed as epoch seconds on the next onResume. A failed
     * refresh leaves the old token and the list as they were.
     */
    private void parseReferesToken(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject objres = response.optJSONObject("result");
            JSONObject objData = objres.optJSONObject("DATA");
            if (objres.optString("success").equals("true")) {
                mPreferences.setAccessToken(objData.optString("access_token"));
                mPreferences.setEndSession(objData.optString("session_end"));
                // Chooses the list request by the same Unspecified rule as onResume.
                if ("Unspecified".equals(strUnspecified)) {
                    getPropertyTypeApi();
                } else {
                    getPropertyApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*For Custom Font*/
    private void customFont() {
        AppController objApp = (AppController) getApplication();
        objApp.setTypefaceHelveticaBold(txt_message);
        objApp.setTypefaceHelveticaBold(txt_default);
        objApp.setTypefaceHelveticaBold(txt_default_checklist);
    }

    /**
     * Creates one queue for this activity on first use, so all requests share it until onDestroy
     * stops it.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stops the queue before the activity is torn down; if no request was ever made there is
        // no queue to stop.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }
}
