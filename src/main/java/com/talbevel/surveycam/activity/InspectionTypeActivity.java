/*
 * Lets the user pick one inspection type from a list supplied by the server, then opens the
 * inspection form. onCreate reads the stored session end and the current UTC time in seconds. Each
 * onResume then either loads the list and checks the user's status, or refreshes the access token
 * once the session has run out. Every server call posts a nested JSON body to one endpoint through
 * Volley and hands the reply to a matching parse method. A tap on a list row rebuilds the adapter
 * with that row marked, and the Done button reads that stored position.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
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
import com.talbevel.surveycam.adapter.InspectionTypeAdapter;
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

public class InspectionTypeActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txtActionTitle, text_inspection_1, text_inspection_2, text_inspection_3, text_inspection_4, text_inspection_5, txt_message;
    ImageView img_select_1, img_select_2, img_select_3, img_select_4, img_select_5;
    Button btnlogout, btnback, btnDone;
    /**
     * Toggle flags for the five fixed image buttons; each tap in onClick flips one and swaps its
     * drawable, independent of the list selection.
     */
    private boolean isSelect_1 = false, isSelect_2 = false, isSelect_3 = false, isSelect_4 = false, isSelect_5 = false;
    AppUtility mAppUtility;
    SQLiteDatabase sqLiteDatabase;
    Shared_Preferences mPreferences;
    private static final String SELECTED_ITEM_POSITION = "ItemPosition";
    Toolbar inspection_toolbar;
    InspectionTypeModel inspectionTypeModel;
    RecyclerView rv_InspectiontType;
    LinearLayoutManager linearLayoutManager;
    /**
     * Holds the rows from the last successful load; both the adapter and the Done button index
     * into it.
     */
    ArrayList<InspectionTypeModel> arrayListInspection;
    String strSelected, strCheckVal_1, strCheckVal_2, strCheckVal_3,
            strCheckVal_4, strCheckVal_5;
    InspectionTypeAdapter mAdapter;
    /**
     * selePostion stays -1 until a row is tapped and is reset to -1 whenever the list reloads;
     * rv_SelectLoc holds the adapter position of the last tapped row and is the index Done uses.
     */
    int selePostion = -1, rv_SelectLoc;
    DbHelper dbHelper;
    private int mPosition;
    private RequestQueue mRequestQueue;
    /**
     * Both are in seconds; with no stored session end both stay 0, so the check in onResume passes
     * and the list loads.
     */
    long endSession, currTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspectiontype);
        mPreferences = new Shared_Preferences(InspectionTypeActivity.this);

        inspection_toolbar = (Toolbar) findViewById(R.id.inspection_toolbar);
        setSupportActionBar(inspection_toolbar);

        // The session end is stored as text; an empty value skips the parse and leaves endSession
        // and currTime at 0.
        if (!mPreferences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreferences.getEndSession());
            Date date = new Date();//getting current date
            // Formatting and re-parsing with the same pattern and UTC zone yields the same instant
            // with the milliseconds dropped; for example 5,000,123 ms parses back to 5,000,000 ms,
            // so currTime becomes 5000.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date_str = sdf.format(date);//converting to a string
            try {
                Date parsedDate = sdf.parse(date_str);//converting to date
                currTime = parsedDate.getTime() / 1000;
                Log.e("DATE", String.valueOf(currTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        init();
    }

    private void init() {
        dbHelper = new DbHelper(InspectionTypeActivity.this);
        sqLiteDatabase = dbHelper.getWritableDatabase();
        arrayListInspection = new ArrayList<>();
        mAppUtility = new AppUtility(this, InspectionTypeActivity.this);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        btnDone = (Button) findViewById(R.id.btnDone);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.inspectiontype);
        // The logout button stays hidden and has no listener; logout is started only from
        // parseStatus.
        btnlogout.setVisibility(View.INVISIBLE);
        txt_message = (TextView) findViewById(R.id.txt_message);
        rv_InspectiontType = (RecyclerView) findViewById(R.id.rv_InspectiontType);
        linearLayoutManager = new LinearLayoutManager(InspectionTypeActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_InspectiontType.setLayoutManager(linearLayoutManager);

        img_select_1 = (ImageView) findViewById(R.id.img_select_1);
        img_select_2 = (ImageView) findViewById(R.id.img_select_2);
        img_select_3 = (ImageView) findViewById(R.id.img_select_3);
        img_select_4 = (ImageView) findViewById(R.id.img_select_4);
        img_select_5 = (ImageView) findViewById(R.id.img_select_5);
        text_inspection_1 = (TextView) findViewById(R.id.text_inspection_1);
        text_inspection_2 = (TextView) findViewById(R.id.text_inspection_2);
        text_inspection_3 = (TextView) findViewById(R.id.text_inspection_3);
        text_inspection_4 = (TextView) findViewById(R.id.text_inspection_4);
        text_inspection_5 = (TextView) findViewById(R.id.text_inspection_5);

        img_select_1.setOnClickListener(this);
        img_select_2.setOnClickListener(this);
        img_select_3.setOnClickListener(this);
        img_select_4.setOnClickListener(this);
        img_select_5.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        btnback.setOnClickListener(this);

        // Row taps are caught in the intercept hook rather than through the adapter. The gesture
        // detector reports true only on a single tap-up, so scrolls and long presses do not change
        // the selection.
        rv_InspectiontType.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(InspectionTypeActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // child is null when the touch lands outside any row, and such touches are
                // ignored.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    rv_SelectLoc = rv.getChildAdapterPosition(child);
                    selePostion = rv_SelectLoc;
                    // A new adapter is built with the tapped position so it can draw that row as
                    // selected; the list data itself is unchanged.
                    mAdapter = new InspectionTypeAdapter(InspectionTypeActivity.this, arrayListInspection, rv_SelectLoc);
                    rv_InspectiontType.setAdapter(mAdapter);
                    // Returning false leaves the event with the RecyclerView, so scrolling still
                    // works and the onTouchEvent below is never invoked.
                    return false;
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
    }

    /**
     * Only calls super; the reload happens in onResume, which runs next.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        dbHelper.close();
        super.onDestroy();
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no connection nothing is requested and only a toast is shown.
        if (mAppUtility.isConnectingToInternet()) {
            if (!mPreferences.getEndSession().equals("")) {
                endSession = Long.parseLong(mPreferences.getEndSession());
                currTime = System.currentTimeMillis() / 1000;
            }
            // Both sides are in seconds; once the current time passes the stored session end, the
            // token is refreshed instead of loading the list.
            if (currTime <= endSession) {
                // These two requests run in parallel and either reply may arrive first; only the
                // list reply dismisses the progress dialog that getInspectionType shows.
                getStatusApi();
                getInspectionType();
            } else {
                refresToken();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // After a tap, a true flag goes with the inspection_unselect drawable and false with
            // inspection_select; the other four cases follow the same pattern.
            case R.id.img_select_1:
                if (isSelect_1) {
                    img_select_1.setImageDrawable(ContextCompat.getDrawable(InspectionTypeActivity.this, R.drawable.inspection_select));
                    isSelect_1 = false;
                } else {
                    img_select_1.setImageDrawable(ContextCompat.getDrawable(InspectionTypeActivity.this, R.drawable.inspection_unselect));
                    isSelect_1 = true;
                }
                break;
            case R.id.img_select_2:
                if (isSelect_2) {
                    img_select_2.setImageDrawable(ContextCompat.getDrawable(InspectionTypeActivity.this, R.drawable.inspection_select));
                    isSelect_2 = false;
                } else {
                    img_select_2.setImageDrawable(ContextCompat.getDrawable(InspectionTypeActivity.this, R.drawable.inspection_unselect));
                    isSelect_2 = true;
                }
                break;

            case R.id.img_select_3:
                if (isSelect_3) {
                    img_select_3.setImageDrawable(ContextCompat.getDrawable(InspectionTypeActivity.this, R.drawable.inspection_select));
                    isSelect_3 = false;
                } else {
                    img_select_3.setImageDrawable(ContextCompat.getDrawable(InspectionTypeActivity.this, R.drawable.inspection_unselect));
                    isSelect_3 = true;
                }
                break;
            case R.id.img_select_4:
                if (isSelect_4) {
                    img_select_4.setImageDrawable(ContextCompat.getDrawable(InspectionTypeActivity.this, R.drawable.inspection_select));
                    isSelect_4 = false;
                } else {
                    img_select_4.setImageDrawable(ContextCompat.getDrawable(InspectionTypeActivity.this, R.drawable.inspection_unselect));
                    isSelect_4 = true;
                }
                break;
            case R.id.img_select_5:
                if (isSelect_5) {
                    img_select_5.setImageDrawable(ContextCompat.getDrawable(InspectionTypeActivity.this, R.drawable.inspection_select));
                    isSelect_5 = false;
                } else {
                    img_select_5.setImageDrawable(ContextCompat.getDrawable(InspectionTypeActivity.this, R.drawable.inspection_unselect));
                    isSelect_5 = true;
                }
                break;
            case R.id.btnDone:
                // -1 means no row has been tapped since the last load.
                if (selePostion == -1) {
                    Toast.makeText(InspectionTypeActivity.this, "Please Select One Inspection Type", Toast.LENGTH_SHORT).show();
                } else {
                    // rv_SelectLoc indexes arrayListInspection directly; parseData resets
                    // selePostion to -1 on every reload, which forces a fresh tap before Done
                    // proceeds.
                    Log.e("DataBase", rv_SelectLoc + "\n" + arrayListInspection.get(rv_SelectLoc).getStrInspection_Name());
                    Intent i = new Intent(InspectionTypeActivity.this, InspectionFormActivity.class);
                    // The chosen inspection name and a "no" unsent-report flag travel through
                    // shared preferences rather than Intent extras, so they are written before the
                    // form activity starts.
                    mPreferences.setIsUnsentReport("no");
                    mPreferences.setInspection_Name(arrayListInspection.get(rv_SelectLoc).getStrInspection_Name());
                    startActivity(i);
                }
                break;
            case R.id.btnback:
                finish();
                break;
        }
    }


    /**
     * Fetches the inspection types for the stored company and user. The body is {method:
     * User.getInspectionType, params: {params: {company_id, user_id, access_token}}}; the doubled
     * params comes from wrapping one map in another. The reply goes to parseData, while a network
     * error only dismisses the dialog and leaves the current list in place.
     */
    private void getInspectionType() {

        // The dialog stays up until parseData or the error listener dismisses it.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> mainParam = new HashMap<String, Object>();
        Map<String, JSONObject> param = new HashMap<String, JSONObject>();
        Map<String, String> innerParam = new HashMap<>();
        innerParam.put("company_id", mPreferences.getCompany_Id());
        innerParam.put("user_id", mPreferences.getUserId());
        innerParam.put("access_token", mPreferences.getAccessToken());
        param.put("params", new JSONObject(innerParam));
        mainParam.put("params", new JSONObject(param));
        mainParam.put("method", "User.getInspectionType");
        Log.e("=======", "======" + mainParam.get("method"));

        // Volley delivers both listeners on the main thread, so the parse methods can touch views
        // directly.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(mainParam),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseData(response);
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
        // 15 seconds per attempt, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        // One request queue is shared by all calls of this screen.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    /**
     * Expects {result: {success, DATA}}, where success is compared as the string "true". On
     * success DATA is an array of inspection-type objects; otherwise it is an object holding an
     * error message.
     */
    private void parseData(JSONObject response) {
        try {
            // Dismissed first so the dialog closes even if the parsing below throws.
            mAppUtility.DismissProgressDialog();
            // Cleared before the success check, so a failed reply also leaves the list data empty.
            arrayListInspection.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            JSONObject jsonObjectResult = response.optJSONObject("result");
            // On success DATA is an array, so this object is null there; it is read only in the
            // failure branch.
            JSONObject jsonArrayData = jsonObjectResult.optJSONObject("DATA");
            /*Check Success or not*/
            if (jsonObjectResult.optString("success").equals("true")) {
                txt_message.setVisibility(View.GONE);
                btnDone.setVisibility(View.VISIBLE);
                try {
                    JSONArray json = jsonObjectResult.getJSONArray("DATA");
                    for (int i = 0; i < json.length(); i++) {
                        inspectionTypeModel = new InspectionTypeModel(json.getJSONObject(i), strSelected);
                        arrayListInspection.add(inspectionTypeModel);
                    }
                    // The adapter is rebuilt with -1 so that no row is marked, matching the reset
                    // of selePostion.
                    mAdapter = new InspectionTypeAdapter(InspectionTypeActivity.this, arrayListInspection, -1);
                    rv_InspectiontType.setAdapter(mAdapter);
                    selePostion = -1;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // On failure the message view appears and Done is hidden, so no selection can
                // proceed.
                txt_message.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.INVISIBLE);
                Toast.makeText(InspectionTypeActivity.this, jsonArrayData.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the server the user is logging out, sending only user_id, and passes the reply to
     * parseLogoutData; only parseStatus calls this method.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> mainParam = new HashMap<String, Object>();
        Map<String, JSONObject> param = new HashMap<String, JSONObject>();
        Map<String, String> innerParam = new HashMap<>();
        innerParam.put("user_id", mPreferences.getUserId());
        param.put("params", new JSONObject(innerParam));
        mainParam.put("params", new JSONObject(param));
        mainParam.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(mainParam));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(mainParam),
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
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    /**
     * Only a reply whose success is "true" logs the user out locally; any other reply leaves the
     * user on this screen.
     */
    private void parseLogoutData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsonObjectResult = response.optJSONObject("result");
            JSONObject jsonArrayData = jsonObjectResult.optJSONObject("DATA");
            /*Check Success or not*/
            if (jsonObjectResult.optString("success").equals("true")) {
                Intent intent = new Intent(InspectionTypeActivity.this, LoginActivity.class);
                // If a LoginActivity already exists in the task, the activities above it are
                // cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                InspectionTypeActivity.this.finish();
                // Stored credentials are removed and the preferences cleared after the login
                // screen starts; finish takes effect only after this method returns, so these
                // lines still run.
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

    //Get & Comapre Status Api
    private void getStatusApi() {
        // Asks the server for the user's status with only user_id and passes the reply to
        // parseStatus. It shows no progress dialog of its own, but its error handler still
        // dismisses the shared one.
        Map<String, Object> mainParam = new HashMap<String, Object>();
        Map<String, JSONObject> param = new HashMap<String, JSONObject>();
        Map<String, String> innerParam = new HashMap<>();
        innerParam.put("user_id", mPreferences.getUserId());
        param.put("params", new JSONObject(innerParam));
        mainParam.put("params", new JSONObject(param));
        mainParam.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(mainParam));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(mainParam),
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
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    /**
     * Reads the same result, success and DATA shape as parseData; an unsuccessful reply is
     * ignored.
     */
    private void parseStatus(JSONObject response) {
        try {
            JSONObject jsonObjectResult = response.optJSONObject("result");
            JSONObject jsonArrayData = jsonObjectResult.optJSONObject("DATA");
            /*Check Success or not*/
            if (jsonObjectResult.optString("success").equals("true")) {
                // Any status other than the string "1", including a missing one, triggers a server
                // logout; if DATA itself is missing, the access throws and nothing happens.
                if (!jsonArrayData.optString("status").equals("1")) {
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new access token for user_id and passes the reply to parseReferesToken; unlike
     * the other calls, its Content-Type header carries no charset.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> mainParam = new HashMap<String, Object>();
        Map<String, JSONObject> param = new HashMap<String, JSONObject>();
        Map<String, String> innerParam = new HashMap<>();
        innerParam.put("user_id", mPreferences.getUserId());
        param.put("params", new JSONObject(innerParam));
        mainParam.put("params", new JSONObject(param));
        mainParam.put("method", "User.refreshAccessToken");
        Log.e("AccessToken", "" + new JSONObject(mainParam));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(mainParam),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***refreshAccessToken response");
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
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    private void parseReferesToken(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsonObjectResult = response.optJSONObject("result");
            JSONObject jsonArrayData = jsonObjectResult.optJSONObject("DATA");
            /*Check Success or not*/
            if (jsonObjectResult.optString("success").equals("true")) {
                // The new token and session end are saved only in preferences; endSession is read
                // back from them in onResume.
                mPreferences.setAccessToken(jsonArrayData.optString("access_token"));
                Log.e("AccessToken", "access token refreshed");
                mPreferences.setEndSession(jsonArrayData.optString("session_end"));
                getStatusApi();
                getInspectionType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
