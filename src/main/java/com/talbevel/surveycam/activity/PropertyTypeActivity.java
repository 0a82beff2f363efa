/*
 * Shows the list of property types (groups) fetched from a JSON web service and opens the property
 * list for the row the user taps. On each resume it asks the server for the user's status, and
 * logs out when the status is not "1" or the returned uuid differs from this device's ANDROID_ID.
 * It then compares the stored session end with the current epoch seconds to choose between
 * fetching property types directly and refreshing the access token first. A successful refresh
 * stores the new token and session end, then fetches the list itself. All four requests share one
 * lazily created Volley queue, which is stopped in onDestroy.
 */
package com.talbevel.surveycam.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.talbevel.surveycam.adapter.PropertyTypeAdapter;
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
 * A single click listener serves every button, dispatching on the view id in onClick.
 */
public class PropertyTypeActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Button btnback, btnlogout, btnDone;
    TextView txtActionTitle;
    Intent intent;
    LinearLayout ll_incident;
    Button btn_imgproperty, btn_incident;
    Button btnunspecified;
    ArrayList<PropertyTypeModel> arrayPropertyType;
    TextView txt_message;
    /**
     * rv_SelectLoc holds the adapter position of the last tapped row and selePostion mirrors it;
     * selePostion is reset to -1 after each successful list load.
     */
    int rv_SelectLoc = 0, selePostion;
    PropertyTypeAdapter mAdapter;
    Button img_screen_info, imgproperty;
    LinearLayout lv_screen_info;
    RecyclerView rv_properties_type;
    LinearLayoutManager lv_manager;
    Shared_Preferences mPreferences;
    AppUtility mAppUtility;
    DbHelper dbHelper;
    String strtype = "";
    /**
     * Both values are epoch seconds. If no session end was ever stored, both stay 0, so the check
     * in onResume (0 <= 0) goes straight to the property-type fetch.
     */
    long currTime, endSession;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_type);

        mPreferences = new Shared_Preferences(PropertyTypeActivity.this);
        mAppUtility = new AppUtility(PropertyTypeActivity.this, this);

        // Only the date round trip is inside the try, so a non-numeric stored session end would
        // throw from parseLong before the try is reached.
        if(!mPreferences.getEndSession().equals(""))
        {endSession = Long.parseLong(mPreferences.getEndSession());
            Date date = new Date();
            // Formatting and re-parsing at seconds precision drops the milliseconds. For example,
            // 12:00:05.789 becomes 12:00:05, and getTime()/1000 gives whole epoch seconds.
            // onResume later overwrites currTime with System.currentTimeMillis()/1000 whenever a
            // session end is stored.
            SimpleDateFormat inputFormat = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String inputText = inputFormat.format(date);
            try {
                currTime = (inputFormat.parse(inputText).getTime()) / 1000;
                Log.e("DATE",String.valueOf(currTime));
            } catch (ParseException pe) {
                pe.printStackTrace();
            }}
        init();

    }


    /**
     * Binds views and wires listeners; it must run after setContentView because every findViewById
     * depends on the inflated layout.
     */
    private void init() {
        intent = getIntent();
        dbHelper = new DbHelper(PropertyTypeActivity.this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        arrayPropertyType = new ArrayList<>();

        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);

        btnlogout.setVisibility(View.GONE);
        btnDone = (Button) findViewById(R.id.btnDone);
        btn_incident = (Button) findViewById(R.id.btn_incident);

        imgproperty = (Button) findViewById(R.id.imgproperty);
        // imgproperty keeps its click listener below, but it is hidden here, so only
        // btn_imgproperty reaches the inspection screen from this layout.
        imgproperty.setVisibility(View.GONE);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.propertylist);

        txt_message = (TextView) findViewById(R.id.txt_message);
        // The message is only made visible by parsePropertyData when the server reports a failure.
        txt_message.setText("No group avaliable!");
        btn_imgproperty = (Button) findViewById(R.id.btn_imgproperty);
        ll_incident = (LinearLayout) findViewById(R.id.ll_incident);

        btnunspecified = (Button) findViewById(R.id.btnunspecified);
        btnunspecified.setOnClickListener(this);
        lv_screen_info = (LinearLayout) findViewById(R.id.lv_screen_info);
        lv_screen_info.setVisibility(View.VISIBLE);

        img_screen_info = (Button) findViewById(R.id.img_screen_info);
        img_screen_info.setOnClickListener(this);
        rv_properties_type = (RecyclerView) findViewById(R.id.rv_properties_type);
        lv_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_properties_type.setLayoutManager(lv_manager);

        btnback.setOnClickListener(this);
        btn_incident.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        imgproperty.setOnClickListener(this);
        btn_imgproperty.setOnClickListener(this);

        // Row taps are detected here rather than in the adapter. The GestureDetector returns true
        // only for the up event of a single tap, so drags and flings never trigger navigation.
        rv_properties_type.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(PropertyTypeActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // The child is null when the touch lands on empty space below the last row, so
                // nothing happens there.
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && gestureDetector.onTouchEvent(motionEvent)) {
                    rv_SelectLoc = recyclerView.getChildAdapterPosition(child);
                    selePostion = rv_SelectLoc;
                    // A new adapter is built with the tapped position so that row can be shown as
                    // selected, replacing the previous adapter on every tap.
                    mAdapter = new PropertyTypeAdapter(PropertyTypeActivity.this, arrayPropertyType, rv_SelectLoc);
                    rv_properties_type.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    Intent intent = new Intent(PropertyTypeActivity.this, PropertyListActivity.class);
                    // The extra key is used exactly as spelled, so the receiving screen must read
                    // the same string.
                    intent.putExtra("ProrertyType_Id", arrayPropertyType.get(rv_SelectLoc).getStrProperty_type_id());
                    // An empty ButtonClick marks a tap on a group row, as opposed to the
                    // "Unspecified" value sent from the btnunspecified case.
                    intent.putExtra("ButtonClick", "");
                    mPreferences.setIsUnsentReport("no");
                    startActivity(intent);


                }
                // Returning false means the RecyclerView never claims the gesture, so scrolling
                // keeps working and the empty onTouchEvent below is never called.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                finish();
                break;
            case R.id.btnDone:
                // selePostion is -1 after each successful load until a row is tapped. Done has no
                // other effect, and parsePropertyData hides btnDone in both branches.
                if (selePostion == -1) {
                    Toast.makeText(PropertyTypeActivity.this, "Please Select atleast one.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btnunspecified: {
                Intent intent = new Intent(PropertyTypeActivity.this, PropertyListActivity.class);
                intent.putExtra("ButtonClick", "Unspecified");
                mPreferences.setIsUnsentReport("no");
                startActivity(intent);
                break;
            }

            case R.id.btn_incident: {
                Intent intent = new Intent(PropertyTypeActivity.this, VideoActivity.class);
                // The report type is stored in preferences before VideoActivity starts, rather
                // than being passed as an intent extra.
                mPreferences.setReportType("Incident");
                startActivity(intent);
                break;
            }
            case R.id.btn_imgproperty: {
                Intent intent = new Intent(PropertyTypeActivity.this, SchedualInspectionActivity.class);
                mPreferences.setMyInspection("MyInspection");
                startActivity(intent);
                break;
            }
            case R.id.imgproperty: {
                // Same effect as btn_imgproperty: flag the inspection mode in preferences, then
                // open the scheduled-inspection screen.
                Intent intent = new Intent(PropertyTypeActivity.this, SchedualInspectionActivity.class);
                mPreferences.setMyInspection("MyInspection");
                startActivity(intent);
                break;
            }

            case R.id.img_screen_info:
                String message = "Every individual Asset is a member of a Group (of similar assets) and every Group has its own checklist, so here you can select a Group to access its checklist and make an unscheduled inspection, please fill in the I.D. box before you start.";
                mAppUtility.showDialog(message);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status check is sent on every resume, even without a connection; a failed request
        // only reaches the error listener, which dismisses the progress dialog.
        getStatusApi();
        if (mAppUtility.isConnectingToInternet()) {
            if (!mPreferences.getEndSession().equals("")) {
                endSession = Long.parseLong(mPreferences.getEndSession());
                // session_end from the server is stored as a string of epoch seconds, so both
                // values here are in seconds. For example, with endSession 1000, a currTime of 999
                // fetches directly, while 1001 refreshes the token first.
                currTime = System.currentTimeMillis() / 1000;
            }
            if (currTime <= endSession)
                getPropertyTypeApi();
            else
                refresToken();
        } else {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    //Property type Api function...
    private void getPropertyTypeApi() {
        // The dialog is dismissed either by parsePropertyData or by the error listener.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonParams = new HashMap<>();
        Map<String, Object> jsonParams1 = new HashMap<>();
        Map<String, Object> jsonParams2 = new HashMap<>();
        jsonParams2.put("user_id", mPreferences.getUserId());
        jsonParams2.put("access_token",mPreferences.getAccessToken());
        // Users whose stored type is "Groups" get only the groups assigned to them ("userwise");
        // everyone else gets "all".
        if (mPreferences.getType().equals("Groups"))
            jsonParams2.put("type","userwise");
        else
            jsonParams2.put("type","all");
        // The body is nested twice:
        // {"method":"User.getPropertyType","params":{"params":{"user_id","access_token","type"}}};
        // the other requests use the same shape with their own method.
        jsonParams1.put("params", (new JSONObject(jsonParams2)));
        jsonParams.put("params", new JSONObject(jsonParams1));
        jsonParams.put("method", "User.getPropertyType");
        Log.e("=======", "======" + jsonParams.get("method"));
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(jsonParams),
                new Response.Listener<JSONObject>() {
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        int MY_SOCKET_TIMEOUT_MS = 15000;

        // With Volley's DefaultRetryPolicy(15000, 1, 1.0f), the first attempt waits 15 s and the
        // single retry waits 15000 + 15000×1.0 = 30000 ms. That makes about 45 s before the error
        // listener runs.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    //Parse the Property type data
    private void parsePropertyData(JSONObject response) {
        // The dialog is dismissed first, so it closes even if parsing later throws; a missing
        // "result" object raises an exception that the outer catch only prints.
        try {
            mAppUtility.DismissProgressDialog();
            // The list is cleared and the adapter notified before parsing, so stale rows disappear
            // even when the response reports failure.
            arrayPropertyType.clear();
            if (rv_properties_type.getAdapter() != null) {
                rv_properties_type.getAdapter().notifyDataSetChanged();
            }
            JSONObject result = response.optJSONObject("result");
            // On success DATA is an array, so this object lookup yields null; it is only read in
            // the failure branch, where DATA carries an object with "error".
            JSONObject data = result.optJSONObject("DATA");

            if (result.optString("success").equals("true")) {
                btnDone.setVisibility(View.GONE);
                txt_message.setVisibility(View.GONE);
                try {
                    // getJSONArray throws if DATA is not an array. The inner catch then leaves the
                    // list empty and keeps the old adapter.
                    JSONArray jsonArray = result.getJSONArray("DATA");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject temp = jsonArray.getJSONObject(i);
                        PropertyTypeModel mPropertyType = new PropertyTypeModel(temp);

                        arrayPropertyType.add(mPropertyType);
                    }

                    //Set Adapter
                    mAdapter = new PropertyTypeAdapter(PropertyTypeActivity.this, arrayPropertyType, -1);
                    rv_properties_type.setAdapter(mAdapter);
                    selePostion=-1;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                btnDone.setVisibility(View.GONE);
                txt_message.setVisibility(View.VISIBLE);
                // An error matching the session-expired string (ignoring case) triggers a token
                // refresh, and a successful refresh calls getPropertyTypeApi again. Any other
                // error is shown as a toast.
                if (data.optString("error").equalsIgnoreCase(getString(R.string.session_expire))){
                    refresToken();
                }else
                    Toast.makeText(PropertyTypeActivity.this, data.optString("error"), Toast.LENGTH_SHORT).show();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the other requests, this one shows no progress dialog, although its error listener
     * still dismisses one.
     */
    private void getStatusApi() {
        Map<String, Object> jsonParams = new HashMap<>();
        Map<String, Object> jsonParams1 = new HashMap<>();
        Map<String, Object> jsonParams2 = new HashMap<>();
        jsonParams2.put("user_id", mPreferences.getUserId());
        jsonParams1.put("params", (new JSONObject(jsonParams2)));
        jsonParams.put("params", new JSONObject(jsonParams1));
        jsonParams.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + (new JSONObject(jsonParams)));
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(jsonParams),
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        int MY_SOCKET_TIMEOUT_MS = 15000;

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    //Parse the user status; log out if the user is inactive or the device does not match
    @SuppressLint("HardwareIds")
    private void parseStatus(JSONObject response) {
        try {
            // The device's ANDROID_ID is compared below with the uuid the server holds for this
            // user.
            String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            JSONObject result = response.optJSONObject("result");
            JSONObject data = result.optJSONObject("DATA");
            // status and uuid are read before the success check. If DATA is absent, the resulting
            // exception is caught and no logout happens.
            String status=data.optString("status"), uuid =data.optString("uuid");
            if (result.optString("success").equals("true")) {

                // Logout follows either when the status is not "1" or, with status "1", when the
                // uuid does not match this device. A non-success response changes nothing.
                if (!status.equals("1")){
                    logoutApi();
                } else if (!uuid.equals(androidID)){
                    logoutApi();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void logoutApi() {
        // The dialog stays up until parseLogoutData or the error listener dismisses it.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        Map<String, Object> jsonParams = new HashMap<>();
        Map<String, Object> jsonParams1 = new HashMap<>();
        Map<String, Object> jsonParams2 = new HashMap<>();
        jsonParams2.put("user_id", mPreferences.getUserId());
        jsonParams1.put("params", (new JSONObject(jsonParams2)));
        jsonParams.put("params", new JSONObject(jsonParams1));
        jsonParams.put("method", "User.userLogout");
        Log.e("=======", "======" + (new JSONObject(jsonParams)));
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(jsonParams),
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        int MY_SOCKET_TIMEOUT_MS = 15000;

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    //Parse the logout response
    private void parseLogoutData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject result = response.optJSONObject("result");
            JSONObject data = result.optJSONObject("DATA");
            // Only a successful logout leaves the screen. LoginActivity starts with
            // NEW_TASK|CLEAR_TOP, this activity finishes, and the stored user data is removed. On
            // failure the user stays here with the dialog closed.
            if (result.optString("success").equals("true")) {
                Intent intent = new Intent(PropertyTypeActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                mPreferences.remove("UserId");
                mPreferences.remove("EmailId");
                mPreferences.remove("Password");
                mPreferences.clear();
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * The refresh request sends only user_id, without the access token, and its Content-Type
     * header has no charset.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonParams = new HashMap<>();
        Map<String, Object> jsonParams1 = new HashMap<>();
        Map<String, Object> jsonParams2 = new HashMap<>();
        jsonParams2.put("user_id", mPreferences.getUserId());
        jsonParams1.put("params", (new JSONObject(jsonParams2)));
        jsonParams.put("params", new JSONObject(jsonParams1));
        jsonParams.put("method", "User.refreshAccessToken");
        Log.e("AccessToken", "" + (new JSONObject(jsonParams)));
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(jsonParams),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***refreshAccessToken response");
                        // The response body is not logged here; parseReferesToken reads the new
                        // access token and session end from it.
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        int MY_SOCKET_TIMEOUT_MS = 15000;

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    /**
     * Created on first use and shared by all four requests from this screen.
     */
    private RequestQueue mRequestQueue;

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null)
            mRequestQueue = AppUtility.newRequestQueue();
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        // A queue exists only if at least one request was made, so it is stopped only in that
        // case.
        if (mRequestQueue != null)
            mRequestQueue.stop();
        super.onDestroy();
    }
    private void parseReferesToken(JSONObject response) {

        try {
            mAppUtility.DismissProgressDialog();

            JSONObject result = response.optJSONObject("result");
            JSONObject data = result.optJSONObject("DATA");

            // On success the new token and session end replace the stored ones, so the next
            // onResume compares against the refreshed session end. On failure only the dialog is
            // dismissed, and the list stays as it was.
            if (result.optString("success").equals("true")) {
                mPreferences.setAccessToken(data.optString("access_token"));
                Log.e("AccessToken", "access token refreshed");
                mPreferences.setEndSession(data.optString("session_end"));
                // The fetch runs straight after storing the token, so its request carries the
                // refreshed access token.
                getPropertyTypeApi();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
