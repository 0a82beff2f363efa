/*
 * Shows the signed-in user's sent reports in one paged list, switching between an incident list
 * and an inspection list by the report type stored in preferences ("Incident", or anything else
 * for inspections). Every server call posts a JSON body of the form {method,
 * params:{params:{...}}} through Volley to one endpoint, and its response callback parses the
 * result on the main thread. The list loaders append rows to the list shared with the current
 * adapter and record a total page count, which the scroll listener uses to request further pages.
 * onResume first checks the account status, then either loads the list at once or, when the stored
 * session end has passed, refreshes the access token and loads afterwards. Two count badges are
 * filled by separate count calls, and tapping a row opens a detail screen that receives the row's
 * fields as extras.
 */
package com.talbevel.surveycam.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.talbevel.surveycam.adapter.InspectionSentAdapter;
import com.talbevel.surveycam.adapter.SentAdapter;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.InspectioOnline;
import com.talbevel.surveycam.model.OnlineVideo;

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

public class SentReportActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    Toolbar toolbar;
    Shared_Preferences mPreference;
    Button btnback, btnlogout;
    AppUtility mAppUtility;
    DbHelper dbHelper;
    /**
     * Incident rows for the list. The same instance is handed to each new SentAdapter, so the
     * parser only appends to it and calls notifyDataSetChanged; replacing the list object would
     * detach it from the adapter.
     */
    ArrayList<OnlineVideo> arraydata;
    TextView txtActionTitle, txt_general, txt_inspection;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rv_SentReport;
    ImageView img_sentReport;
    LinearLayoutManager ll_manager;
    SentAdapter adapter;
    InspectionSentAdapter mInspectionadapter;
    /**
     * Adapter position of the most recently tapped row. It indexes arraydata or
     * arrayListInapection, whichever matches the current report type.
     */
    int rv_SelectReport;
    /**
     * One-based page number of the incident list. Every fresh load resets it to 1, and the scroll
     * listener raises it by one for each extra page.
     */
    int currentPage = 1;
    /**
     * Incident page total taken from TotalPageCount. While it is 0 or not greater than
     * currentPage, scrolling requests nothing more.
     */
    int totalPage = 0;
    int totalItem = 0;
    int inspectionCurrent = 1;
    /**
     * True while an incident page request is pending. It starts true, so scroll paging stays off
     * until the first response has been parsed; parseSentVideoData, or a failed scroll page
     * request, sets it back to false.
     */
    private boolean loadingMore = true;
    /**
     * Inspection counterpart of loadingMore; set when getInspectionsentApi sends and cleared
     * in parseInspectionSentVideoData or when a scroll page request fails.
     */
    private boolean inspectionLoadding = true;
    /**
     * Scratch values rewritten on every scroll event, used only to tell whether the last row is on
     * screen.
     */
    int visibleItemCount, firstVisibleItem, totalItemCount;
    /**
     * Inspection rows, shared by reference with the current InspectionSentAdapter in the same way
     * arraydata is shared with SentAdapter.
     */
    ArrayList<InspectioOnline> arrayListInapection;
    /**
     * Count badges for the two report types. Each count parser hides the other badge before
     * showing its own, so at most one is visible at a time.
     */
    Button patchsent1sentreport, patchsent2inspectionreport;
    Timer timer;
    /**
     * Stored session end, parsed as a long and compared with currentTime, which is in seconds. It
     * stays 0 when no session end is stored.
     */
    long endSession;
    /**
     * Inspection page total from TotalPageCount; it limits scroll paging the same way totalPage
     * does.
     */
    int totalinspectionPage = 0;
    /**
     * Time in whole seconds, captured in onCreate and again on each resume, so onResume compares
     * the stored session end with the moment of that resume.
     */
    long currentTime;
    private RequestQueue requestQueue;


    /**
     * Inflates the layout, creates the preference and utility helpers, and binds the toolbar. init
     * must run before any load, because the loaders and the posted runnables use the views and
     * lists it creates. Session times are read only when a session end is stored.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_report);
        mPreference = new Shared_Preferences(this);
        mAppUtility = new AppUtility(this, this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        init();
        // With no stored session end, both endSession and currentTime stay 0, so the 0 <= 0 test
        // in onResume loads the list directly instead of refreshing the token.
        if (!mPreference.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreference.getEndSession());
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String out_date = format.format(date);
            // Milliseconds are divided down to whole seconds to match endSession, e.g. 5,432 ms
            // gives 5.
            currentTime = date.getTime() / 1000;
            Log.e("DATE", String.valueOf((currentTime)));
        }
    }

    /**
     * Binds every view, registers click, refresh, scroll and row-tap listeners, and applies the
     * tab font. It creates both row lists before any listener can fire, because the scroll and tap
     * handlers index into them.
     */
    private void init() {
        arrayListInapection = new ArrayList<>();
        dbHelper = new DbHelper(this);
        arraydata = new ArrayList<>();
        btnback = findViewById(R.id.btnback);
        btnlogout = findViewById(R.id.btnlogout);
        txtActionTitle = findViewById(R.id.txtActionTitle);
        // The logout button is kept in the layout but hidden, so it takes no clicks on this
        // screen.
        btnlogout.setVisibility(View.INVISIBLE);
        txtActionTitle.setText(R.string.sent_report);
        txt_general = findViewById(R.id.txt_general);
        txt_inspection = findViewById(R.id.txt_inspection);
        img_sentReport = findViewById(R.id.img_sentReport);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        rv_SentReport = findViewById(R.id.rv_SentReport);
        // Vertical, non-reversed layout. The scroll listener below relies on this manager's child
        // count and first visible position to detect the end of the list.
        ll_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_color));
        rv_SentReport.addItemDecoration(dividerItemDecoration);
        rv_SentReport.setLayoutManager(ll_manager);
        patchsent1sentreport = findViewById(R.id.patchsent1sentreport);
        patchsent2inspectionreport = findViewById(R.id.patchsent2inspectionreport);

        btnback.setOnClickListener(this);
        txt_general.setOnClickListener(this);
        txt_inspection.setOnClickListener(this);
        img_sentReport.setOnClickListener(this);
        patchsent1sentreport.setOnClickListener(this);
        patchsent2inspectionreport.setOnClickListener(this);

        // Needs txt_general and txt_inspection already bound, so it runs after the findViewById
        // calls.
        customefont();

        // Loads the next page once the last item of the list becomes visible
        rv_SentReport.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The report type is read on every scroll event, so after a tab switch the
                // counters for the new type apply at once.
                if (mPreference.getReportType().equals("Incident")) {
                    if (totalPage > currentPage) {
                        visibleItemCount = ll_manager.getChildCount();
                        totalItemCount = ll_manager.getItemCount();
                        firstVisibleItem = ll_manager.findFirstVisibleItemPosition();
                        // Index just past the last visible row. For example, first visible 15 and
                        // 5 on screen give 20; with 20 items in the adapter the end is reached and
                        // the next page is requested.
                        int lastInScreen = firstVisibleItem + visibleItemCount;
                        if (mAppUtility.isConnectingToInternet()) {
                            if ((lastInScreen == totalItemCount)) {
                                // Skips the request while a page is still pending, so repeated
                                // scroll events at the bottom do not send duplicates.
                                if (!(loadingMore)) {
                                    // The page number is raised before the call, and
                                    // getSentVideoApi sends this value as page_no.
                                    currentPage++;
                                    Log.e("currnt", "" + currentPage);
                                    getSentVideoApi(false, currentPage);
                                }
                            }
                        } else {
                            Toast.makeText(SentReportActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The inspection branch reads positions before testing the page total, but it
                    // only requests a page under the same end-of-list, connection and not-loading
                    // conditions as the incident branch.
                    visibleItemCount = ll_manager.getChildCount();
                    totalItemCount = ll_manager.getItemCount();
                    firstVisibleItem = ll_manager.findFirstVisibleItemPosition();
                    int lastInScreen = firstVisibleItem + visibleItemCount;
                    if (totalinspectionPage > inspectionCurrent) {
                        if (mAppUtility.isConnectingToInternet()) {
                            if ((lastInScreen == totalItemCount)) {
                                if (!(inspectionLoadding)) {
                                    inspectionCurrent++;
                                    Log.e("currnt", "" + inspectionCurrent);
                                    getInspectionsentApi(false, inspectionCurrent);
                                }
                            }
                        } else {
                            Toast.makeText(SentReportActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        rv_SentReport.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Returns true only on a single tap-up, so drags and flings never count as a row
            // selection.
            GestureDetector gestureDetector = new GestureDetector(SentReportActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Finds the row under the touch point. A touch on empty space gives null and opens
                // nothing.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // The adapter position indexes the list for the current type, so the list must
                    // hold exactly the rows that adapter shows.
                    rv_SelectReport = rv.getChildAdapterPosition(child);
                    if (mPreference.getReportType().equals("Incident")) {
                        Intent I_VideDetail = new Intent(SentReportActivity.this, IrpforFreeUserActivity.class);
                        I_VideDetail.putExtra("ReportPageOrNot", "1");
                        I_VideDetail.putExtra("VideoId", arraydata.get(rv_SelectReport).getReportid());
                        I_VideDetail.putExtra("VideoName", arraydata.get(rv_SelectReport).getVideoname());
                        I_VideDetail.putExtra("ReportText", arraydata.get(rv_SelectReport).getReport_text());
                        I_VideDetail.putExtra("Status", arraydata.get(rv_SelectReport).getStatus());
                        I_VideDetail.putExtra("RLINK", arraydata.get(rv_SelectReport).getLink());
                        I_VideDetail.putExtra("SCreatedDate", arraydata.get(rv_SelectReport).getCreated_date());
                        I_VideDetail.putExtra("SImageLink", arraydata.get(rv_SelectReport).getIlink());
                        // Writes the same type back before leaving, so the detail screen and the
                        // return to this screen see an unchanged report type.
                        mPreference.setReportType("Incident");
                        startActivity(I_VideDetail);
                    } else {
                        // Raw contact list of the tapped inspection row, passed whole as a
                        // serializable extra.
                        ArrayList arraContact = arrayListInapection.get(rv_SelectReport).getArraContact();
                        Intent I_VideDetail = new Intent(SentReportActivity.this, InspectionSenReport.class);
                        I_VideDetail.putExtra("ReportPageOrNot", "1");
                        I_VideDetail.putExtra("VideoId", arrayListInapection.get(rv_SelectReport).getStrVideo_id());
                        I_VideDetail.putExtra("VideoName", arrayListInapection.get(rv_SelectReport).getStrVideo_name());
                        I_VideDetail.putExtra("RLINK", arrayListInapection.get(rv_SelectReport).getReportPageLink());
                        I_VideDetail.putExtra("FormID", arrayListInapection.get(rv_SelectReport).getFormDataId());
                        I_VideDetail.putExtra("Status", arrayListInapection.get(rv_SelectReport).getStrStatus());
                        I_VideDetail.putExtra("SCreatedDate", arrayListInapection.get(rv_SelectReport).getCreateDate());
                        I_VideDetail.putExtra("SImageLink", arrayListInapection.get(rv_SelectReport).getStrVideo_img());
                        I_VideDetail.putExtra("Group_id", arrayListInapection.get(rv_SelectReport).getGroupId());
                        I_VideDetail.putExtra("Contact", arraContact);
                        I_VideDetail.putExtra("Inspection_reportId", arrayListInapection.get(rv_SelectReport).getReport_id());
                        I_VideDetail.putExtra("Group_Name", arrayListInapection.get(rv_SelectReport).getArrayGroupName());
                        I_VideDetail.putExtra("Inspection_name", arrayListInapection.get(rv_SelectReport).getInspectionName());
                        mPreference.setReportType("Inspection");
                        // Detail-screen flags that mark the report as coming from the sent list
                        // and not from related reports.
                        I_VideDetail.putExtra("IsSentReport", "yes");
                        I_VideDetail.putExtra("isrelatedReports", "no");
                        I_VideDetail.putExtra("is_id", arrayListInapection.get(rv_SelectReport).getIs_id());
                        Log.d("TAG", "isid........" + arrayListInapection.get(rv_SelectReport).getIs_id());
                        Log.e("Contact", "isid........" + arraContact);
                        startActivity(I_VideDetail);
                    }
                }
                // Returning false never consumes the event, so the RecyclerView still scrolls and
                // flings normally after a tap is handled.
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
     * The status check and the list load are sent without waiting for each other. A status reply
     * that triggers logout can therefore arrive while the list is still loading.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getStatusApi();
        // Both values are in seconds. While the creation time has not passed the stored session
        // end, the list loads with the current token; otherwise refresToken gets a new token and
        // reloads in its success path.
        if (!mPreference.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreference.getEndSession());
            currentTime = System.currentTimeMillis() / 1000;
        }
        if (currentTime <= endSession)
        {
            getSendApi();
        } else {
            refresToken();
        }
    }

    /**
     * Starts a fresh load of the current report type. It hides both badges, asks for that type's
     * count (which may show one badge again), and in a posted runnable clears the list, resets to
     * page 1, requests it and attaches a new adapter.
     */
    private void getSendApi() {
        if (mPreference.getReportType().equals("Incident")) {
            patchsent2inspectionreport.setVisibility(View.GONE);
            patchsent1sentreport.setVisibility(View.GONE);
            getGeneralVideoCount();
            // The refresh spinner is turned on from a posted runnable, so it runs on a later pass
            // of the message queue instead of directly in this method.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    if (mAppUtility.isConnectingToInternet()) {
                        // Clearing before page 1 is requested keeps earlier rows from being
                        // doubled when the response is appended.
                        arraydata.clear();
                        currentPage = 1;
                        getSentVideoApi(false, currentPage);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        patchsent1sentreport.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                    }
                    // The adapter is created after the request is queued. Volley delivers the
                    // response later on the main thread, so the parser's notifyDataSetChanged
                    // reaches this new adapter. When offline, the list is not cleared and the
                    // adapter shows whatever rows it already holds.
                    adapter = new SentAdapter(SentReportActivity.this, arraydata);
                    rv_SentReport.setAdapter(adapter);
                }
            });
        } else {
            patchsent2inspectionreport.setVisibility(View.GONE);
            patchsent1sentreport.setVisibility(View.GONE);
            getInspectionVideoCount();
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    if (mAppUtility.isConnectingToInternet()) {
                        arrayListInapection.clear();
                        inspectionCurrent = 1;
                        getInspectionsentApi(false, inspectionCurrent);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        patchsent2inspectionreport.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                    }

                    mInspectionadapter = new InspectionSentAdapter(SentReportActivity.this, arrayListInapection);
                    rv_SentReport.setAdapter(mInspectionadapter);
                }
            });
        }
    }

    /**
     * Handles back, home and the two tabs. Back opens the settings screen and finishes this one;
     * the home image opens the main menu and keeps this screen on the stack.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnback:
                startActivity(new Intent(SentReportActivity.this, SettingActivity.class));
                finish();
                break;
            case R.id.img_sentReport:
                startActivity(new Intent(SentReportActivity.this, MainMenuActivity.class));
                break;
            case R.id.txt_general:
                rv_SentReport.setVisibility(View.VISIBLE);
                patchsent2inspectionreport.setVisibility(View.GONE);
                patchsent1sentreport.setVisibility(View.GONE);
                arraydata.clear();
                getGeneralVideoCount();
                // The preference is written before the runnable is posted, so the runnable, later
                // scroll events and row taps all treat the list as incidents.
                mPreference.setReportType("Incident");
                // The inspection rows are dropped too, so a later switch back starts from an empty
                // list.
                arrayListInapection.clear();
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        if (mAppUtility.isConnectingToInternet()) {
                            arraydata.clear();
                            currentPage = 1;
                            getSentVideoApi(false, currentPage);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            patchsent1sentreport.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                        }
                        adapter = new SentAdapter(SentReportActivity.this, arraydata);
                        rv_SentReport.setAdapter(adapter);
                    }
                });
                // The active tab gets the highlight colour and the other tab gets the toolbar
                // colour.
                txt_general.setBackgroundColor(ContextCompat.getColor(this, R.color.light_red));
                txt_inspection.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_back));
                break;
            case R.id.txt_inspection:
                arraydata.clear();
                getInspectionVideoCount();
                patchsent2inspectionreport.setVisibility(View.GONE);
                patchsent1sentreport.setVisibility(View.GONE);
                arrayListInapection.clear();
                // Set before posting, for the same reason as the incident tab: every later handler
                // reads this type from preferences.
                mPreference.setReportType("Inspection");
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        if (mAppUtility.isConnectingToInternet()) {
                            arrayListInapection.clear();
                            inspectionCurrent = 1;
                            getInspectionsentApi(false, inspectionCurrent);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            patchsent2inspectionreport.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                        }
                        mInspectionadapter = new InspectionSentAdapter(SentReportActivity.this, arrayListInapection);
                        rv_SentReport.setAdapter(mInspectionadapter);
                    }
                });
                // Mirrors the incident tab's colouring, with the highlight on the inspection
                // label.
                txt_inspection.setBackgroundColor(ContextCompat.getColor(this, R.color.light_red));
                txt_general.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_back));
                break;
        }
    }

    /**
     * Requests one page of sent incident reports as
     * {"method":"User.VideoListing","params":{"params":{user_id,page_no,access_token}}}. A true
     * bShowDailog shows a progress dialog that the parser or error listener dismisses; every call
     * site here passes false.
     */
    private void getSentVideoApi(final boolean bShowDailog, final int pageNo) {
        if (bShowDailog) {
            mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        }
        // Marked busy before sending, so the scroll listener will not send another page until the
        // parser clears the flag.
        loadingMore = true;
        final Map<String, Object> requestBody = new HashMap<>();
        Map<String, Object> paramsBody = new HashMap<>();
        Map<String, Object> userParams = new HashMap<>();
        userParams.put("user_id", mPreference.getUserId());
        // Both branches send the same number at every call site here, because callers pass
        // currentPage. For example, page 3 is sent as the string "3".
        if (currentPage == 1) {
            userParams.put("page_no", "" + currentPage);
        } else {
            userParams.put("page_no", "" + pageNo);
        }
        userParams.put("access_token", mPreference.getAccessToken());
        paramsBody.put("params", new JSONObject(userParams));
        requestBody.put("params", new JSONObject(paramsBody));
        requestBody.put("method", "User.VideoListing");
        // The error listener stops the spinner; for a failed scroll page it also steps the page
        // back and clears loadingMore, so scrolling can request that page again.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(requestBody), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseSentVideoData(response, bShowDailog);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pageNo > 1 && currentPage == pageNo) {
                    currentPage--;
                    loadingMore = false;
                }
                if (bShowDailog) {
                    mAppUtility.DismissProgressDialog();
                }
                Log.d("Error", error.toString());
                swipeRefreshLayout.setRefreshing(false);
            }
        }) {
            // Overrides Volley's headers with a JSON content type that names UTF-8.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // 15-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // All calls share one request queue, which is stopped when the screen is destroyed.
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * Parses a VideoListing reply. It clears the busy flag and spinner, then on success stores the
     * page total, appends one OnlineVideo per array element and notifies the adapter. A reply
     * whose error matches the session-expired string triggers a token refresh; any other failure
     * shows a "No Report Exists." dialog.
     */
    private void parseSentVideoData(JSONObject object, boolean bShowDailog) {
        try {
            if (bShowDailog) {
                mAppUtility.DismissProgressDialog();
            }
            // Cleared before parsing, so even a reply that throws below lets scroll paging resume.
            loadingMore = false;
            swipeRefreshLayout.setRefreshing(false);
            // A missing result or DATA object makes a later call throw NullPointerException. The
            // outer catch logs it, so nothing is added and no dialog appears.
            JSONObject result = object.optJSONObject("result");
            String str_success = result.optString("success");
            JSONObject dataobject = result.optJSONObject("DATA");
            if (str_success.equals("true")) {
                totalPage = dataobject.optInt("TotalPageCount");
                JSONArray jvideo = dataobject.optJSONArray("videolist");
                // An empty page shows the dialog. This also happens on a later page that comes
                // back with no rows, even though earlier rows stay listed.
                if (jvideo.length() > 0) {
                    for (int i = 0; i < jvideo.length(); i++) {
                        // A malformed element is logged and skipped, and the rest of the page is
                        // still added.
                        try {
                            JSONObject js_obj = jvideo.getJSONObject(i);
                            OnlineVideo online = new OnlineVideo(js_obj);
                            arraydata.add(online);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    new AlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.app_name))
                            .setMessage("No Report Exists.")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
                String videoCount = result.optString("VideoCount");
                if (videoCount.equals("0")) {
                }
            }else if (dataobject.optString("error").equals(getString(R.string.session_expire))){
                refresToken();
            }
            else {
                swipeRefreshLayout.setRefreshing(false);
                String videoCount = result.optString("VideoCount");
                if (videoCount.equals("0")) {
                }
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("No Report Exists.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request flow as getSentVideoApi, but it sends User.VideoInspectionListing and uses
     * inspectionCurrent and inspectionLoadding.
     */
    private void getInspectionsentApi(final boolean bShowDailog, final int pageNo) {
        if (bShowDailog) {
            mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        }
        // Marked busy before sending, so the inspection scroll branch cannot send a second request
        // for the same page.
        inspectionLoadding = true;
        final Map<String, Object> requestBody = new HashMap<>();
        Map<String, Object> paramsBody = new HashMap<>();
        Map<String, Object> userParams = new HashMap<>();
        userParams.put("user_id", mPreference.getUserId());
        // Callers pass inspectionCurrent, so both branches send the same page number.
        if (inspectionCurrent == 1) {
            userParams.put("page_no", "" + inspectionCurrent);
        } else {
            userParams.put("page_no", "" + pageNo);
        }
        userParams.put("access_token", mPreference.getAccessToken());
        paramsBody.put("params", new JSONObject(userParams));
        requestBody.put("params", new JSONObject(paramsBody));
        requestBody.put("method", "User.VideoInspectionListing");
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(requestBody), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseInspectionSentVideoData(response, bShowDailog);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pageNo > 1 && inspectionCurrent == pageNo) {
                    inspectionCurrent--;
                    inspectionLoadding = false;
                }
                if (bShowDailog) {
                    mAppUtility.DismissProgressDialog();
                }
                Log.d("Error", error.toString());
                swipeRefreshLayout.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * Parses an inspection listing reply into InspectioOnline rows appended to
     * arrayListInapection. Paging, empty-page, session-expired and failure handling match
     * parseSentVideoData.
     */
    private void parseInspectionSentVideoData(JSONObject object, boolean bShowDailog) {
        try {
            if (bShowDailog) {
                mAppUtility.DismissProgressDialog();
            }
            // Cleared before any field is read, so paging resumes even if parsing fails below.
            inspectionLoadding = false;
            swipeRefreshLayout.setRefreshing(false);
            JSONObject result = object.optJSONObject("result");
            String str_success = result.optString("success");
            JSONObject dataobject = result.optJSONObject("DATA");
            if (str_success.equals("true")) {
                // Inspection page total used by the inspection scroll branch.
                totalinspectionPage = dataobject.optInt("TotalPageCount");
                JSONArray jvideo = dataobject.optJSONArray("videolist");
                if (jvideo.length() > 0) {
                    for (int i = 0; i < jvideo.length(); i++) {
                        try {
                            JSONObject js_obj = jvideo.getJSONObject(i);
                            InspectioOnline online = new InspectioOnline(js_obj);
                            arrayListInapection.add(online);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter was built on this same list instance, so notifying is enough to
                    // show the new rows.
                    mInspectionadapter.notifyDataSetChanged();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    new AlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.app_name))
                            .setMessage("No Report Exists.")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
            }else if (dataobject.optString("error").equals(getString(R.string.session_expire))){
                refresToken();
            }else {
                swipeRefreshLayout.setRefreshing(false);
                String videoCount = result.optString("VideoCount");
                if (videoCount.equals("0")) {
                }
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("No Report Exists.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh reloads page 1 of the current type into the existing adapter and list. When
     * offline it stops the spinner and shows a toast without touching the rows.
     */
    @Override
    public void onRefresh() {
        if (mPreference.getReportType().equals("Incident")) {
            if (mAppUtility.isConnectingToInternet()) {
                swipeRefreshLayout.setRefreshing(true);
                arraydata.clear();
                if (rv_SentReport.getAdapter() != null) {
                    rv_SentReport.getAdapter().notifyDataSetChanged();
                }
                currentPage = 1;
                getSentVideoApi(false, currentPage);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (mAppUtility.isConnectingToInternet()) {
                swipeRefreshLayout.setRefreshing(true);
                arrayListInapection.clear();
                if (rv_SentReport.getAdapter() != null) {
                    rv_SentReport.getAdapter().notifyDataSetChanged();
                }
                inspectionCurrent = 1;
                getInspectionsentApi(false, inspectionCurrent);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks for a new access token with only user_id as parameter and shows a blocking progress
     * dialog. Both the success parser and the error listener dismiss the dialog.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        final Map<String, Object> requestBody = new HashMap<>();
        Map<String, Object> paramsBody = new HashMap<>();
        Map<String, Object> userParams = new HashMap<>();
        userParams.put("user_id", mPreference.getUserId());
        paramsBody.put("params", new JSONObject(userParams));
        requestBody.put("params", new JSONObject(paramsBody));
        requestBody.put("method", "User.refreshAccessToken");
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(requestBody), new Response.Listener<JSONObject>() {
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
                HashMap<String, String> headers = new HashMap<>();
                // Plain JSON content type, without the charset that the other requests name.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * On success stores the new access token and session end in preferences, then reloads the
     * current type from page 1 as getSendApi does. The in-memory endSession and currentTime are
     * not changed here. An unsuccessful reply only dismisses the dialog.
     */
    private void parseReferesToken(JSONObject object) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject result = object.optJSONObject("result");
            JSONObject jData = result.optJSONObject("DATA");
            String str_success = result.optString("success");
            if (str_success.equals("true")) {
                mPreference.setAccessToken(jData.optString("access_token"));
                mPreference.setEndSession(jData.optString("session_end"));
                if (mPreference.getReportType().equals("Incident")) {
                    patchsent2inspectionreport.setVisibility(View.GONE);
                    patchsent1sentreport.setVisibility(View.GONE);
                    getGeneralVideoCount();
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            if (mAppUtility.isConnectingToInternet()) {
                                arraydata.clear();
                                currentPage = 1;
                                getSentVideoApi(false, currentPage);
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                                patchsent1sentreport.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                            }
                            // Incident rows get a new adapter bound to the cleared list; the
                            // inspection branch below does the same for inspection rows.
                            adapter = new SentAdapter(SentReportActivity.this, arraydata);
                            rv_SentReport.setAdapter(adapter);
                        }
                    });
                } else {
                    patchsent2inspectionreport.setVisibility(View.GONE);
                    patchsent1sentreport.setVisibility(View.GONE);
                    getInspectionVideoCount();
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            if (mAppUtility.isConnectingToInternet()) {
                                arrayListInapection.clear();
                                inspectionCurrent = 1;
                                getInspectionsentApi(false, inspectionCurrent);
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                                patchsent2inspectionreport.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                            }
                            mInspectionadapter = new InspectionSentAdapter(SentReportActivity.this, arrayListInapection);
                            rv_SentReport.setAdapter(mInspectionadapter);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends User.userLogout for the stored user id. The success path in parseLogoutData moves to
     * the login screen; the error listener only dismisses the dialog.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        final Map<String, Object> requestBody = new HashMap<>();
        Map<String, Object> paramsBody = new HashMap<>();
        Map<String, Object> userParams = new HashMap<>();
        userParams.put("user_id", mPreference.getUserId());
        paramsBody.put("params", new JSONObject(userParams));
        requestBody.put("params", new JSONObject(paramsBody));
        requestBody.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(requestBody));
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(requestBody), new Response.Listener<JSONObject>() {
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
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * On a successful logout reply, opens the login screen in a new cleared task, finishes this
     * screen and deletes all stored preferences. An unsuccessful reply leaves the user on this
     * screen.
     */
    private void parseLogoutData(JSONObject object) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject result = object.optJSONObject("result");
            JSONObject data = result.optJSONObject("DATA");
            String str_success = result.optString("success");
            if (str_success.equals("true")) {
                Intent I_login = new Intent(SentReportActivity.this, LoginActivity.class);
                // CLEAR_TASK with NEW_TASK clears the whole task before the login screen starts,
                // so it starts fresh with no signed-in screens behind it.
                I_login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(I_login);
                finish();
                // The named keys are removed and then every preference is cleared, so the stored
                // token, session end and report type are all gone.
                mPreference.remove("UserId");
                mPreference.remove("EmailId");
                mPreference.remove("Password");
                mPreference.clear();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the incident count as User.CountVideoByUser with user id and token. The reply only
     * affects the incident badge.
     */
    private void getGeneralVideoCount() {
        final Map<String, Object> requestBody = new HashMap<>();
        Map<String, Object> paramsBody = new HashMap<>();
        Map<String, Object> userParams = new HashMap<>();
        userParams.put("user_id", mPreference.getUserId());
        userParams.put("access_token", mPreference.getAccessToken());
        paramsBody.put("params", new JSONObject(userParams));
        requestBody.put("params", new JSONObject(paramsBody));
        requestBody.put("method", "User.CountVideoByUser");
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(requestBody), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseGeneralVideoCount(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This call never shows a dialog; the dismiss only matters if another call left
                // one open.
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
                swipeRefreshLayout.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * Reads result.data.VideoCount (lowercase data key). A count other than "0" shows the incident
     * badge with that text and hides the inspection badge; "0" leaves the badges as the caller set
     * them; an unsuccessful reply hides the incident badge.
     */
    private void parseGeneralVideoCount(JSONObject object) {
        try {
            JSONObject result = object.optJSONObject("result");
            if (result != null) {
                String str_success = result.optString("success");
                if (str_success.equals("true")) {
                    JSONObject data = result.optJSONObject("data");
                    String videoCount = data.optString("VideoCount");
                    if (videoCount != null) {
                        if (!videoCount.equals("0")) {
                            patchsent2inspectionreport.setVisibility(View.GONE);
                            patchsent1sentreport.setVisibility(View.VISIBLE);
                            patchsent1sentreport.setText(videoCount);
                        }
                    }
                } else {
                    patchsent1sentreport.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the inspection count as User.CountVideoInspectionByUser with user id and token.
     */
    private void getInspectionVideoCount() {
        final Map<String, Object> requestBody = new HashMap<>();
        Map<String, Object> paramsBody = new HashMap<>();
        Map<String, Object> userParams = new HashMap<>();
        userParams.put("user_id", mPreference.getUserId());
        userParams.put("access_token", mPreference.getAccessToken());
        paramsBody.put("params", new JSONObject(userParams));
        requestBody.put("params", new JSONObject(paramsBody));
        requestBody.put("method", "User.CountVideoInspectionByUser");
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(requestBody), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseInspectionVideoCount(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
                swipeRefreshLayout.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * Same as parseGeneralVideoCount, but it reads result.DATA.VideoCount (uppercase key) and
     * drives the inspection badge. A missing result throws and is only logged.
     */
    private void parseInspectionVideoCount(JSONObject object) {
        try {
            JSONObject result = object.optJSONObject("result");
            String str_success = result.optString("success");
            if (str_success.equals("true")) {
                JSONObject data = result.optJSONObject("DATA");
                String videoCount = data.optString("VideoCount");
                if (videoCount != null) {
                    if (!videoCount.equals("0")) {
                        // The incident badge is hidden before this one is shown, keeping at most
                        // one badge visible.
                        patchsent1sentreport.setVisibility(View.GONE);
                        patchsent2inspectionreport.setVisibility(View.VISIBLE);
                        patchsent2inspectionreport.setText(videoCount);
                    }
                }
            } else {
                patchsent2inspectionreport.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server for the user's status and bound device id with User.checkUserStatus. It is
     * sent on every resume, and parseStatus may start a logout.
     */
    private void getStatusApi() {
        final Map<String, Object> requestBody = new HashMap<>();
        Map<String, Object> paramsBody = new HashMap<>();
        Map<String, Object> userParams = new HashMap<>();
        userParams.put("user_id", mPreference.getUserId());
        paramsBody.put("params", new JSONObject(userParams));
        requestBody.put("params", new JSONObject(paramsBody));
        requestBody.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(requestBody));
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(requestBody), new Response.Listener<JSONObject>() {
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
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(jsObjRequest);
    }

    // Logs the user out when the account is inactive or bound to another device
    private void parseStatus(JSONObject object) {
        try {
            // The platform ANDROID_ID of this device, compared with the uuid the server returns.
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            JSONObject result = object.optJSONObject("result");
            JSONObject data = result.optJSONObject("DATA");
            String StrUUID = data.optString("uuid");
            String str_success = result.optString("success");
            if (str_success.equals("true")) {
                String status = data.optString("status");
                // Any status other than "1" logs out. The uuid test below only runs for an active
                // status, so one reply starts logout at most once.
                if (!status.equals("1")) {
                    logoutApi();
                }
                // A server uuid that differs from this device's ANDROID_ID, including a missing
                // uuid, also starts logout.
                if (status.equals("1") && !StrUUID.equals(android_id)) {
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies the app's bold Helvetica typeface to both tab labels through the application object.
     * It must run after those views are bound.
     */
    private void customefont() {
        AppController appcontroler = (AppController) getApplication();
        appcontroler.setTypefaceHelveticaBold(txt_general);
        appcontroler.setTypefaceHelveticaBold(txt_inspection);
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = AppUtility.newRequestQueue();
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
