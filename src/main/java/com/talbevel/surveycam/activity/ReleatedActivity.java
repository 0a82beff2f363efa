/*
 * Shows the inspection reports for the property id stored in preferences and opens a report detail
 * screen when a row is tapped. On each resume it checks connectivity and compares the current time
 * with the stored session end, both in seconds. Within the session it asks the server for the
 * user's status and for the reports. Past it, the access token is refreshed first and the reports
 * load once the refresh succeeds. Every request posts a JSON body, made of a method name and a
 * nested params object, to one endpoint through a shared request queue. A failed status check
 * leads to logout, which on success clears preferences and returns to the login screen.
 */
package com.talbevel.surveycam.activity;

import android.annotation.SuppressLint;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.talbevel.surveycam.adapter.InspectionSentAdapter;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.InspectioOnline;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleatedActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Shows and dismisses the loading dialog and reports connectivity for onResume.
     */
    AppUtility mAppUtility;
    Button btnback,btnlogout;
    RecyclerView rv_releted_view;
    LinearLayoutManager lv_manager;
    TextView txtActionTitle,txt_message;
    android.support.v7.widget.Toolbar toolbar;
    /**
     * The list the adapter reads; the touch listener indexes it by adapter position, so it must
     * match what the adapter shows.
     */
    ArrayList<InspectioOnline> arrayListInapection;
    String strProperty_Id;
    /**
     * Adapter position of the most recently tapped row.
     */
    int rv_SelectReport;
    Shared_Preferences mPreferences;
    /**
     * Both hold seconds since the epoch. With no stored session end both stay 0, so onResume's
     * test 0 <= 0 passes and the reports load without a token refresh.
     */
    long endSession,currentTime;
    Intent intent;
    DbHelper dbHelper;
    /**
     * Created on first use by getRequestQueue and stopped and released in onDestroy.
     */
    RequestQueue mRequestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relatedview);
        mPreferences = new Shared_Preferences(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // An empty stored value means no session end is known, and the fields keep their previous
        // values. Long.parseLong throws if the stored value is not a decimal number.
        if (!mPreferences.getEndSession().equals("")) {

            endSession = Long.parseLong(mPreferences.getEndSession() );
            Date currentDate = new Date ();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            dateFormat.setTimeZone (TimeZone.getTimeZone ("UTC"));
            dateFormat.format (currentDate);
            // convert to seconds
            currentTime = currentDate.getTime () / 1000L;
            Log.e ("DATE",String.valueOf (currentTime));
        }

        init();
    }

    /**
     * Binds the views, gives the list a vertical layout with a custom divider, hides the logout
     * button and wires the back button and the row-tap handling.
     */
    private void init()
    {
        dbHelper = new DbHelper(this);
        arrayListInapection=new ArrayList<>();
        mAppUtility=new AppUtility(this,this);
        btnback=(Button)findViewById(R.id.btnback);
        btnlogout=(Button)findViewById(R.id.btnlogout);
        txtActionTitle=(TextView)findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.releted_property);

        rv_releted_view=(RecyclerView)findViewById(R.id.rv_releted_view);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(ReleatedActivity.this, R.drawable.line_color));
        rv_releted_view.addItemDecoration(dividerItemDecoration);
        lv_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_releted_view.setLayoutManager(lv_manager);
        txt_message=(TextView)findViewById(R.id.txt_message);
        // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
        btnlogout.setVisibility(View.INVISIBLE);
        btnback.setOnClickListener(this);
        rv_releted_view.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp returns true, so gestureDetector.onTouchEvent is true only for
            // the up event that ends a single tap. Down, move and fling events give false and
            // never launch a report.
            GestureDetector gestureDetector = new GestureDetector(ReleatedActivity.this, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                // Null when the touch lands outside every row, for example in the empty space
                // below the last item.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    rv_SelectReport = rv.getChildAdapterPosition(child);
                    // NO_POSITION is returned while the row is being removed or the adapter has
                    // changes not yet laid out; such taps are ignored.
                    if (rv_SelectReport == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    // Every extra is copied from the tapped report so the detail screen can show
                    // it without another server call.
                    Intent iResultList = new Intent(ReleatedActivity.this, InspectionSenReport.class);
                    iResultList.putExtra("ReportPageOrNot", "1");
                    iResultList.putExtra("VideoId", arrayListInapection.get(rv_SelectReport).getStrVideo_id());
                    iResultList.putExtra("VideoName", arrayListInapection.get(rv_SelectReport).getStrVideo_name());
                    iResultList.putExtra("RLINK", arrayListInapection.get(rv_SelectReport).getReportPageLink());
                    iResultList.putExtra("FormID", arrayListInapection.get(rv_SelectReport).getFormDataId());
                    iResultList.putExtra("Status", arrayListInapection.get(rv_SelectReport).getStrStatus());
                    iResultList.putExtra("SCreatedDate", arrayListInapection.get(rv_SelectReport).getCreateDate());
                    iResultList.putExtra("SImageLink", arrayListInapection.get(rv_SelectReport).getStrVideo_img());
                    iResultList.putExtra("Group_id", arrayListInapection.get(rv_SelectReport).getGroupId());
                    iResultList.putExtra("Contact", arrayListInapection.get(rv_SelectReport).getArraContact());
                    iResultList.putExtra("Inspection_reportId", arrayListInapection.get(rv_SelectReport).getReport_id());
                    iResultList.putExtra("Group_Name", arrayListInapection.get(rv_SelectReport).getArrayGroupName());
                    iResultList.putExtra("Inspection_name", arrayListInapection.get(rv_SelectReport).getInspectionName());
                    // The report type goes into preferences, not into the intent, before the
                    // detail screen starts.
                    mPreferences.setReportType("Inspection");
                    iResultList.putExtra("IsSentReport", "yes");
                    iResultList.putExtra("isrelatedReports","yes");
                    startActivity(iResultList);
                }
                // Always false, so the RecyclerView still receives every event and scrolling keeps
                // working; opening a report is a side effect of the tap.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
            {

            }

        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Recomputed on every resume, so a session end saved by a token refresh while paused takes
        // effect here.
        if (!mPreferences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreferences.getEndSession());
            currentTime = new Date().getTime() / 1000L;
        }

        if (mAppUtility.isConnectingToInternet()) {

            // Example: endSession 5000 and currentTime 4999 loads status and reports; currentTime
            // 5001 takes the refresh path. The status check runs only in the first branch.
            if (currentTime <= endSession) {
                getStatusApi();
                getReletedProperty();
            } else {
                refresToken();
            }

        } else {
            // Offline, nothing is requested and the list keeps whatever it showed before.
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId()==R.id.btnback)
        {
            finish();
        }
    }

    /**
     * Posts method "User.getReportsByProperty". The credentials sit two levels deep: the body's
     * "params" holds an object whose own "params" holds user_id, access_token and property_id. The
     * loading dialog shown here is dismissed by the parser or by the error listener.
     */
    private void getReletedProperty()
    {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> sedjson = new HashMap<>();
        Map<String, Object> paramm = new HashMap<>();
        Map<String, String> MstrParams = new HashMap<>();
        MstrParams.put("user_id", mPreferences.getUserId());
        MstrParams.put("access_token", mPreferences.getAccessToken());
        MstrParams.put("property_id",mPreferences.getProperty_Id());

        // new JSONObject(Map) builds the JSON from the map, so the inner level must be filled
        // before it is wrapped.
        paramm.put("params", new JSONObject(MstrParams));
        sedjson.put("params", new JSONObject(paramm));
        sedjson.put("method", "User.getReportsByProperty");

        JsonObjectRequest Organization = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(sedjson),
                new Response.Listener<JSONObject>()
                {
                @Override
                public void onResponse(JSONObject response)
                {
                    Log.e("******", "***" + response);
                parseReletedReportData(response);
            }
               }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // On a network or server error the list is left as it was, and only the dialog
                    // is closed.
                    mAppUtility.DismissProgressDialog();
                    Log.d("Error", error.toString());
                }
            })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Each attempt may take up to 15 seconds before Volley retries with its default count and
        // backoff.
        Organization.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(Organization);
    }
    private void parseReletedReportData(JSONObject response)
    {
        try
        {
            mAppUtility.DismissProgressDialog();
            // The list is cleared before parsing and the shown adapter is told at once, so its
            // rows never point past the end of the list.
            arrayListInapection.clear();
            if (rv_releted_view.getAdapter() != null) {
                rv_releted_view.getAdapter().notifyDataSetChanged();
            }
            // If "result" or "DATA" is missing, the following calls throw NullPointerException.
            // The outer catch logs it, by which point the dialog is closed and the list is empty.
            JSONObject resultJSONOBJECT = response.optJSONObject("result");
            String strSuccess = resultJSONOBJECT.optString("success");
            JSONObject DATA = resultJSONOBJECT.optJSONObject("DATA");
            // optString turns a JSON boolean true into "true", so the server may send success as a
            // boolean or as a string.
            if (strSuccess.equals("true")) {
                txt_message.setVisibility(View.GONE);
                JSONArray Videolist = DATA.optJSONArray("videolist");
                // With an empty video list no new adapter is set; the earlier notify already made
                // any old adapter show zero rows.
                if (Videolist.length() > 0) {
                    for (int i = 0; i < Videolist.length(); i++) {
                        // A malformed entry is skipped, and the entries around it are still added.
                        try {
                            JSONObject propertyJo = Videolist.getJSONObject(i);
                            InspectioOnline anInspection = new InspectioOnline(propertyJo);
                            arrayListInapection.add(anInspection);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A new adapter is built on each load, always over the same list instance that
                    // the touch listener reads.
                    InspectionSentAdapter inspectionAdapter = new InspectionSentAdapter(this, arrayListInapection);
                    rv_releted_view.setAdapter(inspectionAdapter);
                }
            } else {
                String strerror = DATA.optString("error");
                // A session-expired error, compared case-insensitively with a string resource,
                // triggers a token refresh, which reloads the reports if it succeeds.
                if (strerror.equalsIgnoreCase(getString(R.string.session_expire))) {
                    refresToken ();
                } else {
                    Toast.makeText(ReleatedActivity.this, DATA.optString("error"), Toast.LENGTH_SHORT).show();
                }
                // The message view is shown for every unsuccessful response, whatever the error
                // text.
                txt_message.setVisibility(View.VISIBLE);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts method "User.checkUserStatus" with only user_id. It shows no dialog of its own, though
     * its handlers dismiss the current one.
     */
    private void getStatusApi()
    {
        Map<String, Object> sedjson = new HashMap<String, Object>();
        Map<String, Object> paramm = new HashMap<String, Object>();
        Map<String, String> MstrParams = new HashMap<String, String>();
        MstrParams.put("user_id",mPreferences.getUserId());
        paramm.put("params", new JSONObject(MstrParams));
        sedjson.put("params", new JSONObject(paramm));
        sedjson.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(sedjson));

        JsonObjectRequest Organization = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(sedjson),
                new Response.Listener<JSONObject>() {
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
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        Organization.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(Organization);
    }
    private void parseStatus(JSONObject response) {

        try {
            // Settings.Secure.ANDROID_ID identifies this device; it is compared with the server's
            // "uuid" field below.
            String uniqDeviceid = Settings.Secure.getString(getContentResolver(),  Settings.Secure.ANDROID_ID);
            mAppUtility.DismissProgressDialog();
            JSONObject resultJSONOBJECT = response.optJSONObject("result");
            JSONObject DATA = resultJSONOBJECT.optJSONObject("DATA");
            String userStatus = DATA.optString("uuid");
            String SUCCESS = resultJSONOBJECT.optString("success");
            // If success is not "true", nothing happens and the user stays logged in. Example:
            // status "1" with a matching uuid also changes nothing.
            if (SUCCESS.equals("true")) {

                String Status = DATA.optString("status");
                // Both checks can hold at once; logoutApi is then called only once.
                if (!Status.equals("1")) {
                    logoutApi();
                }
                else if(!userStatus.equals(uniqDeviceid))
                {
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts method "User.refreshAccessToken" with only user_id. Its header omits the charset that
     * the other requests send.
     */
    private void refresToken()
    {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> sedjson = new HashMap<>();
        Map<String, Object> paramm = new HashMap<>();
        Map<String, String> MstrParams = new HashMap<>();
        MstrParams.put("user_id", mPreferences.getUserId() );
        paramm.put("params", new JSONObject(MstrParams));
        sedjson.put("params", new JSONObject(paramm));
        sedjson.put("method", "User.refreshAccessToken");

        Log.e("AccessToken", "" +new JSONObject(sedjson));

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(sedjson),
                new Response.Listener<JSONObject>() {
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        req.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(req);

    }

    /**
     * On success it stores the new token and session end and then reloads the reports. On failure
     * only the dialog is closed, and the old token stays in preferences.
     */
    private void parseReferesToken(JSONObject response)
    {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject resultJSONOBJECT = response.optJSONObject("result");
            JSONObject DATA = resultJSONOBJECT.optJSONObject("DATA");
            String SUCCESS = resultJSONOBJECT.optString("success");
            if (SUCCESS.equals("true")) {

                mPreferences.setAccessToken(DATA.optString("access_token"));
                // Stored as a string and parsed by onCreate and onResume with Long.parseLong, so
                // it must be whole seconds. The in-memory endSession is not updated until the next
                // resume.
                mPreferences.setEndSession(DATA.optString("session_end"));

                // Must come after setAccessToken, because getReletedProperty reads the token from
                // preferences when it builds the request.
                getReletedProperty();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Posts method "User.userLogout" with user_id; parseLogoutData acts on the reply.
     */
    private void logoutApi()

    {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> sedjson = new HashMap<String, Object>();
        Map<String, Object> paramm = new HashMap<String, Object>();
        Map<String, String> MstrParams = new HashMap<String, String>();
        MstrParams.put("user_id", mPreferences.getUserId());
        paramm.put("params", new JSONObject(MstrParams));
        sedjson.put("params", new JSONObject(paramm));
        sedjson.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(sedjson));
        JsonObjectRequest Organization = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(sedjson),
                new Response.Listener<JSONObject>()
                {
                    public void onResponse(JSONObject response)
                    {
                        Log.e("******", "***" + response);
                        parseLogoutData(response);
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        Organization.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(Organization);
    }

    /**
     * All four request builders share one queue per activity instance, created on first use.
     */
    private RequestQueue getRequestQueue()
    {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy()
    {
        // stop halts the queue's dispatchers for this screen, and clearing the field lets a later
        // call create a fresh queue.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Only a successful reply leads to the login screen and wipes preferences; otherwise the user
     * stays here and only the dialog is closed.
     */
    private void parseLogoutData(JSONObject response)
    {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsonObject = response.optJSONObject("result");
            JSONObject DATA = jsonObject.optJSONObject("DATA");


            String strMessage = jsonObject.optString("success");
            if (strMessage.equals("true")) {
                Intent LoginIntent = new Intent(ReleatedActivity.this, LoginActivity.class);
                // CLEAR_TOP removes the activities above an existing login screen in the task, so
                // back does not return to this list.
                LoginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(LoginIntent);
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

}
