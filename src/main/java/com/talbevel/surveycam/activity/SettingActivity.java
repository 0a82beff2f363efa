/*
 * Settings hub screen that shows badge counts of saved, unsent and sent reports, offers links to
 * the other screens and handles torch preference, logout and session upkeep. Local badge counts
 * come from DbHelper queries in getCountVideo, while the sent count comes from two chained Volley
 * calls: getInspectionVideoCount, then getGeneralVideoCount, which adds both totals. Each resume
 * also checks the account status, which may force a logout, and refreshes the access token once
 * the stored session end has passed. The user id, access token and session end are shared with the
 * rest of the app through Shared_Preferences.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.talbevel.surveycam.common.ApiStatusCall;
import com.talbevel.surveycam.common.AppData;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.OfflineVideoDB;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Registers itself as the click listener for every tappable view set up in init, so onClick
 * dispatches on the view id. Fields are filled in onCreate/init and reused by the counting and
 * network methods, so init must run before onResume.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnSubscribe, btnSent, btnUnSent, btnArchive, btnUpdateProfile, btnContactUs, img1subscribe, imgsent, imgunsent, imgarchive, imgupdateprofile, imgcontactus;
    Button btnlogout, btnback, btnInspectionType, btnManageSign, btnGroups, btnhow_to_use, img_how_to_use, btn_UnSent_Report, unsent_report;
    Button patchsent1sentreport, patchsent2unsentreport, patch_saved, patch_unsent;
    ImageView imgvideosetting;
    TextView txtActionTitle;
    Shared_Preferences mPreferences;
    Toolbar toolbar;
    AppUtility mAppUtility;
    /**
     * True for the 2000 ms after the first Back press; a second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    SwitchCompat switchButton2;
    /**
     * Current time in whole epoch seconds, set in onCreate and on each resume, and only when a
     * session end is stored; otherwise it stays 0.
     */
    long currTime;
    /**
     * Stored session end, compared with currTime in the same unit; stays 0 when no session end is
     * stored, so with both at 0 onResume never refreshes the token.
     */
    long endSession;
    SharedPreferences.Editor editor;
    RelativeLayout relatvesent, relatveunsent;
    RelativeLayout rv_Unsent;
    DbHelper dbhelper;
    Button imginpectiontype, imggroups, imgsign, patchSent;
    /**
     * Working lists for getCountVideo: arrayModel and arrayUn hold raw inspection rows, while
     * arrayCateList and arrayUnsentCount hold one representative row per report.
     */
    ArrayList<CategoryModel> arrayModel, modelArrayList, arrayCateModel, arrayCateList, arrayUn, arrayUnsent, arrayUnsentCount;
    DbHelper dbHelper;
    ApiStatusCall mApiStatusCall;
    /**
     * Rows from DbHelper.getAllVideoData for the "inProcess" and "Unsent" states; getCountVideo
     * adds their sizes to the report counts.
     */
    ArrayList<OfflineVideoDB> arrayAllOfflineData, arrayGeneralUnsent, arrayAllUnsentOfflineData, arrayIsProcess;
    String strIsReport;
    /**
     * sentInspectionCount and sentGeneralCount are filled by the two count responses and summed
     * for the sent badge; countgeneral is computed in init only.
     */
    int countgeneral = 0, sentGeneralCount = 0, sentInspectionCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mAppUtility = new AppUtility(this, this);

        mPreferences = new Shared_Preferences(SettingActivity.this);
        // The welcome dialog appears while the shared flag reads "yes"; its OK button in
        // showDialog sets it to "no".
        if (AppData.getInstance().getIsFirstWelcom().equals("yes")) {
            showDialog("Welcome to SurveyCam. To proceed please click 'Start New Report' then follow the guide notes by clicking the ? symbol. To create and send your own Checklists, set up a free online head office Admin account at www.admin-portal.example.");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty stored session end skips the time capture, so currTime and endSession both keep
        // their default of 0.
        if (!mPreferences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreferences.getEndSession());
            Date todayDate = new Date();
            // Formatting the current time in UTC and parsing it back drops the milliseconds,
            // because the pattern stops at seconds. For example, a moment 500 ms past a whole
            // second comes back as that whole second.
            SimpleDateFormat output = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            output.setTimeZone(TimeZone.getTimeZone("UTC"));
            String StrDate = output.format(todayDate);
            try {
                Date tempDate = output.parse(StrDate);
                // Converts milliseconds to whole seconds so the value can be compared with
                // endSession in onResume.
                currTime = tempDate.getTime() / 1000;
                Log.e("DATE", String.valueOf(currTime));
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        // Views and lists must exist before onResume runs the counts, and onResume always runs
        // after onCreate.
        init();
    }

    private void init() {
         /*=====================================================
                        ARRAYLIST INITILIZED
        =======================================================*/
        arrayModel = new ArrayList<>();
        modelArrayList = new ArrayList<>();
        arrayIsProcess = new ArrayList<>();
        arrayCateModel = new ArrayList<>();
        arrayCateList = new ArrayList<>();
        arrayGeneralUnsent = new ArrayList<>();
        arrayAllUnsentOfflineData = new ArrayList<>();
        arrayUnsent = new ArrayList<>();
        arrayUn = new ArrayList<>();
        arrayUnsentCount = new ArrayList<>();
        arrayAllOfflineData = new ArrayList<>();


        dbHelper = new DbHelper(this);
        mApiStatusCall = new ApiStatusCall(this);

        arrayIsProcess.clear();
        arrayGeneralUnsent.clear();
        dbhelper = new DbHelper(SettingActivity.this);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        btnback.setVisibility(View.INVISIBLE);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        btnlogout.setVisibility(View.VISIBLE);
        dbhelper = new DbHelper(SettingActivity.this);
        // Reads the general video rows in each state; their combined size gives countgeneral.
        arrayIsProcess = dbHelper.getAllVideoData(mPreferences.getUserId(), "inProcess");
        arrayGeneralUnsent = dbHelper.getAllVideoData(mPreferences.getUserId(), "Unsent");
        countgeneral = arrayIsProcess.size() + arrayGeneralUnsent.size();
        txtActionTitle.setText(R.string.settings);

        btnSubscribe = (Button) findViewById(R.id.btnSubscribe);
        img1subscribe = (Button) findViewById(R.id.img1subscribe);

        btnSent = (Button) findViewById(R.id.btnSent);
        imgsent = (Button) findViewById(R.id.imgsent);

        btnUnSent = (Button) findViewById(R.id.btnUnSent);
        imgunsent = (Button) findViewById(R.id.imgunsent);

        btnArchive = (Button) findViewById(R.id.btnArchive);
        imgarchive = (Button) findViewById(R.id.imgarchive);

        btnUpdateProfile = (Button) findViewById(R.id.btnUpdateProfile);
        imgupdateprofile = (Button) findViewById(R.id.imgupdateprofile);

        btnContactUs = (Button) findViewById(R.id.btnContactUs);
        imgcontactus = (Button) findViewById(R.id.imgcontactus);

        btnInspectionType = (Button) findViewById(R.id.btnInspectionType);
        btnGroups = (Button) findViewById(R.id.btnGroups);
        btn_UnSent_Report = (Button) findViewById(R.id.btn_UnSent_Report);
        unsent_report = (Button) findViewById(R.id.unsent_report);
        imginpectiontype = (Button) findViewById(R.id.imginpectiontype);
        imggroups = (Button) findViewById(R.id.imggroups);


        btnManageSign = (Button) findViewById(R.id.btnManageSign);
        imgsign = (Button) findViewById(R.id.imgsign);
        imgvideosetting = (ImageView) findViewById(R.id.imgvideosetting);
        relatvesent = (RelativeLayout) findViewById(R.id.relatvesent);

        relatveunsent = (RelativeLayout) findViewById(R.id.relatveunsent);
        rv_Unsent = (RelativeLayout) findViewById(R.id.rv_Unsent);

        switchButton2 = (SwitchCompat) findViewById(R.id.switchButton2);
        patchSent = (Button) findViewById(R.id.patchSent);
        patch_saved = (Button) findViewById(R.id.patch_saved);
        patch_unsent = (Button) findViewById(R.id.patch_unsent);
        // The switch starts checked only when the stored torch value is exactly "On"; any other
        // stored value shows it off.
        if (mPreferences.getTourch().equals("On")) {
            switchButton2.setChecked(true);
        } else {
            switchButton2.setChecked(false);
        }
        switchButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The torch preference is written only while a connection is available. Offline, a
                // toast is shown and the stored value is left as it was.
                if (mAppUtility.isConnectingToInternet()) {
                    if (isChecked) {
                        mPreferences.setTourch("On");
                        Toast.makeText(SettingActivity.this, "Torch is enabled", Toast.LENGTH_SHORT).show();
                    } else {
                        mPreferences.setTourch("Off");
                        Toast.makeText(SettingActivity.this, "Torch is disabled", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SettingActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Every view registered here needs a matching case in onClick; a view without one falls to
        // the default and does nothing.
        relatvesent.setOnClickListener(this);
        relatveunsent.setOnClickListener(this);
        rv_Unsent.setOnClickListener(this);
        unsent_report.setOnClickListener(this);
        btnlogout.setOnClickListener(this);
        btnSubscribe.setOnClickListener(this);
        img1subscribe.setOnClickListener(this);

        imgsent.setOnClickListener(this);

        imgunsent.setOnClickListener(this);

        btnArchive.setOnClickListener(this);
        imgarchive.setOnClickListener(this);

        btnUpdateProfile.setOnClickListener(this);
        imgupdateprofile.setOnClickListener(this);

        btnContactUs.setOnClickListener(this);
        imgcontactus.setOnClickListener(this);


        imgvideosetting.setOnClickListener(this);
        imggroups.setOnClickListener(this);
        imginpectiontype.setOnClickListener(this);
        btnGroups.setOnClickListener(this);
        btnInspectionType.setOnClickListener(this);
        btnManageSign.setOnClickListener(this);
        imgsign.setOnClickListener(this);
    }

    /**
     * Rebuilds the saved badge (patch_saved) and unsent badge (patch_unsent) from the local
     * database. Inspection rows are collapsed to one entry per report, keyed by creation date, and
     * the number of general video rows in the same state is added. Runs on every resume, so the
     * lists are cleared first to avoid counting rows twice.
     */
    private void getCountVideo() {
        arrayModel.clear();
        arrayUn.clear();
        arrayCateList.clear();
        arrayUnsentCount.clear();
        arrayAllOfflineData.clear();
        arrayAllUnsentOfflineData.clear();
        // The inspection rows for this company and user in the "inProcess" state; one report can
        // span several rows sharing a creation date.
        arrayModel = dbhelper.getInspectionList(mPreferences.getCompany_Id(), mPreferences.getUserId(), "inProcess");
        arrayAllOfflineData = dbhelper.getAllVideoData(mPreferences.getUserId(), "inProcess");
        // Count one entry per report, grouping rows by their creation date
        String dateTime = "";
        // dateTime holds the creation date last counted. A row whose date differs is counted at
        // once if it has a video path. If it has none, it is counted only when the next row
        // belongs to a different user/date or when it is the last row. Rows of one report must be
        // adjacent for this to count each report once.
        for (int postion = 0; postion < arrayModel.size(); postion++) {
            CategoryModel categoryModel = arrayModel.get(postion);

            // Rows matching the date already counted are skipped. Trace with A(d1, no path), B(d1,
            // path), C(d2, path): A is not counted because B shares its key, B is counted and sets
            // dateTime to d1, C is counted, total 2.
            if (!dateTime.equals(categoryModel.getCreatDate() + "")) {
                if (categoryModel.getVideoPath() != null && !categoryModel.getVideoPath().equals("")) {
                    dateTime = categoryModel.getCreatDate() + "";
                    arrayCateList.add(categoryModel);
                } else {
                    // Resetting to "" routes a path-less row into the look-ahead check below.
                    dateTime = "";
                }
                if (dateTime.equals("")) {
                    if (arrayModel.size() > (postion + 1)) {
                        CategoryModel catM = arrayModel.get(postion + 1);
                        // The look-ahead compares user id plus creation date. The dateTime check
                        // above compares the creation date alone.
                        String catId = catM.getUser_id() + catM.getCreatDate();
                        String catId2 = categoryModel.getUser_id() + categoryModel.getCreatDate();

                        if (!catId.equals(catId2)) {
                            dateTime = categoryModel.getCreatDate() + "";
                            arrayCateList.add(categoryModel);
                        }
                    } else {
                        // On the last row, a path-less report with no later row in its group is
                        // still counted once.
                        dateTime = categoryModel.getCreatDate() + "";
                        arrayCateList.add(categoryModel);
                    }
                }
            }
        }

        // The same grouping, applied to inspection rows in the "Unsent" state, fills
        // arrayUnsentCount.
        arrayUn = dbhelper.getInspectionList(mPreferences.getCompany_Id(), mPreferences.getUserId(), "Unsent");
        String dateTime2 = "";

        for (int postion = 0; postion < arrayUn.size(); postion++) {
            CategoryModel categoryModel = arrayUn.get(postion);
            if (!dateTime2.equals(categoryModel.getCreatDate() + "")) {
                if (categoryModel.getVideoPath() != null && !categoryModel.getVideoPath().equals("")) {
                    dateTime2 = categoryModel.getCreatDate() + "";
                    arrayUnsentCount.add(categoryModel);
                } else {
                    dateTime2 = "";
                }

                if (dateTime2.equals("")) {
                    if (arrayUn.size() > (postion + 1)) {
                        CategoryModel catM = arrayUn.get(postion + 1);
                        String catId = catM.getUser_id() + catM.getCreatDate();
                        String catId2 = categoryModel.getUser_id() + categoryModel.getCreatDate();
                        if (!catId.equals(catId2)) {
                            dateTime2 = categoryModel.getCreatDate() + "";
                            arrayUnsentCount.add(categoryModel);
                        }
                    } else {
                        dateTime2 = categoryModel.getCreatDate() + "";
                        arrayUnsentCount.add(categoryModel);
                    }
                }
            }
        }
        arrayAllUnsentOfflineData = dbhelper.getAllVideoData(mPreferences.getUserId(), "Unsent");
        // Saved badge total is grouped in-process inspection reports plus in-process general video
        // rows; a total of 0 hides the badge instead of showing "0".
        int unsentReport = arrayCateList.size() + arrayAllOfflineData.size();
        if (unsentReport > 0) {
            patch_saved.setVisibility(View.VISIBLE);
            patch_saved.setText(String.valueOf(unsentReport));
        } else {
            patch_saved.setVisibility(View.GONE);
        }
        // The variable is reused for the unsent badge, which counts unsent inspection reports plus
        // unsent general video rows.
        unsentReport = arrayUnsentCount.size() + arrayAllUnsentOfflineData.size();
        if (unsentReport > 0) {
            patch_unsent.setVisibility(View.VISIBLE);
            patch_unsent.setText(String.valueOf(unsentReport));
        } else {
            patch_unsent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status check and the sent-count chain are asynchronous, so their results arrive
        // after this method returns.
        getStatusApi();
        getCountVideo();
        getInspectionVideoCount();
        if (mAppUtility.isConnectingToInternet()) {
            // Refreshes the token only when now is past the stored session end; both values are
            // read again on each resume.
            if (!mPreferences.getEndSession().equals("")) {
                endSession = Long.parseLong(mPreferences.getEndSession());
                currTime = System.currentTimeMillis() / 1000;
            }
            if (currTime > endSession) {
                refresToken();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.imgvideosetting:
                intent = new Intent(SettingActivity.this, MainMenuActivity.class);
                startActivity(intent);
                break;

            // The report type is written to preferences before launching, so the next screen can
            // read it.
            case R.id.relatvesent:
                intent = new Intent(SettingActivity.this, SentReportActivity.class);
                mPreferences.setReportType("Inspection");
                startActivity(intent);
                break;

            case R.id.relatveunsent:
                intent = new Intent(SettingActivity.this, UnsentReportActivity.class);
                mPreferences.setReportType("Inspection");
                // The "IsReport" extra tells UnsentReportActivity which state to list: "inProcess"
                // here, "Unsent" for rv_Unsent below.
                intent.putExtra("IsReport", "inProcess");
                startActivity(intent);
                break;

            case R.id.rv_Unsent:
                intent = new Intent(SettingActivity.this, UnsentReportActivity.class);
                mPreferences.setReportType("Inspection");
                intent.putExtra("IsReport", "Unsent");
                startActivity(intent);
                break;
            case R.id.unsent_report:
                mAppUtility.showDialog("Any inspection reports listed here have not been sent, probably because there was not enough network bandwidth to transmit at the time they were created. Send from here when the network is restored; the reports will have the correct time & location details.");
                break;
            case R.id.btnManageSign:
                intent = new Intent(SettingActivity.this, ManageSignature.class);
                startActivity(intent);
                break;
            case R.id.imgsent:
                mAppUtility.showDialog("Here you can see and share all the reports sent from this account.");
                break;
            case R.id.imgunsent:
                mAppUtility.showDialog("These are inspection reports which have not been completed. They can be opened, completed and sent from here.");
                break;
            case R.id.btnContactUs:
                intent = new Intent(SettingActivity.this, ContactUsActivity.class);
                startActivity(intent);
                break;
            case R.id.btnUpdateProfile:
                intent = new Intent(SettingActivity.this, UpdateProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.imgupdateprofile:
                mAppUtility.showDialog("Update your account information here.");
                break;
            case R.id.imgcontactus:
                mAppUtility.showDialog("A direct message from you to us which we will respond to at the earliest opportunity.");
                break;
            case R.id.imgarchive:
                mAppUtility.showDialog("It contains list of Archive videos.");
                break;
            case R.id.btnlogout:
                showLogoutDialog2("Are you sure You want to Logout?");
                break;
            case R.id.btnGroups:
                intent = new Intent(SettingActivity.this, GroupListActivity.class);
                startActivity(intent);
                break;
            case R.id.imggroups:
                mAppUtility.showDialog("List of available group for current company.");
                break;
            case R.id.btnInspectionType:
                intent = new Intent(SettingActivity.this, ListingPropertyActivity.class);
                startActivity(intent);
                break;
            case R.id.imginpectiontype:
                mAppUtility.showDialog("List of available asset type.");
                break;
            case R.id.imgsign:
                mAppUtility.showDialog("Set up a signature to be used every time.");
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before logging out; the logout request is sent only when a connection
     * is available at the moment Logout is tapped.
     */
    public void showLogoutDialog2(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("SurveyCam");
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("Logout", (dialog, id) -> {
            dialog.dismiss();
            if (mAppUtility.isConnectingToInternet()) {
                logoutApi();
            } else {
                Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Turned off after show(), so only the buttons or Back close the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        // Looks up the platform's title view by resource name; the lookup can return null, so
        // centering is skipped in that case.
        TextView title = (TextView) alertDialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        if (title != null) {
            title.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Sends the logout call with a progress dialog showing. The body nests params twice, as in
     * {"params":{"params":{"user_id":…}},"method":"User.userLogout"}; the other calls in this
     * class use the same shape. The success response is handled in parseLogoutData, and the error
     * listener only hides the progress dialog and logs.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonValues = new HashMap<>();
        Map<String, Object> finalValues = new HashMap<>();
        Map<String, Object> paramsValues = new HashMap<>();

        paramsValues.put("user_id", mPreferences.getUserId());

        finalValues.put("params", new JSONObject(paramsValues));

        jsonValues.put("params", new JSONObject(finalValues));
        jsonValues.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(jsonValues));
        JsonObjectRequest objectRequest2 = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(jsonValues),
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
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        // 15 s timeout per attempt, with Volley's default retry count and backoff multiplier.
        objectRequest2.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue is shared by every call.
        getRequestQueue().add(objectRequest2);

    }

    /**
     * Hides the progress dialog first, so any later exception leaves no dialog open. On "success"
     * equal to "true", it opens LoginActivity as a fresh top, wipes stored credentials and all
     * preferences, and finishes this screen. Otherwise it toasts the server's "error" text. A
     * missing result or DATA object throws and is caught with no action.
     */
    private void parseLogoutData(JSONObject response) {
        JSONObject jsonObject;
        try {
            mAppUtility.DismissProgressDialog();
            jsonObject = response.optJSONObject("result");
            JSONObject data = jsonObject.optJSONObject("DATA");
            if (jsonObject.optString("success").equals("true")) {
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // CLEAR_TOP together with NEW_TASK removes activities above LoginActivity if it is
                // already in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                mPreferences.remove("UserId");
                mPreferences.remove("EmailId");
                mPreferences.remove("Password");
                // clear() empties every stored value, including the torch setting and session
                // data, not only the three keys removed above.
                mPreferences.clear();
                finish();
                Toast.makeText(this, data.optString("message"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, data.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server for the account status on every resume; the reply goes to parseStatus, which
     * may trigger a logout. Unlike logoutApi and refresToken, it shows no progress dialog.
     */
    private void getStatusApi() {
        Map<String, Object> jsonValues = new HashMap<>();
        Map<String, Object> finalValues = new HashMap<>();
        Map<String, Object> paramsValues = new HashMap<>();

        paramsValues.put("user_id", mPreferences.getUserId());

        finalValues.put("params", new JSONObject(paramsValues));

        jsonValues.put("params", new JSONObject(finalValues));
        jsonValues.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(jsonValues));
        JsonObjectRequest objectRequest2 = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(jsonValues),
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
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        objectRequest2.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(objectRequest2);

    }

    /**
     * Stores the subscription value even when "success" is not "true". When the call succeeded, it
     * logs out if the status is anything other than "1", or if the server's uuid differs from this
     * device's ANDROID_ID. A missing DATA object throws and is caught, so no logout happens.
     */
    private void parseStatus(JSONObject response) {
        JSONObject jsonObject;
        try {
            String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            mAppUtility.DismissProgressDialog();
            jsonObject = response.optJSONObject("result");
            JSONObject data = jsonObject.optJSONObject("DATA");
            String results = jsonObject.optString("success");
            String subscription = data.optString("subscription");
            String uuid = data.optString("uuid");
            mPreferences.setUserFree(subscription);
            if (results.equals("true")) {
                if (!data.optString("status").equals("1")) {
                    logoutApi();
                }
                // Logged in on another device
                else if (!uuid.equals(android_id)) {
                    logoutApi();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A first Back press arms the flag and shows a hint, and a second press within 2000 ms calls
     * finishAffinity, which closes this activity and those below it with the same affinity.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            super.onBackPressed();
            return;
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Tap Back again to Exit", Toast.LENGTH_SHORT).show();
        // The Handler is tied to the main thread's looper, so the flag reset runs on the UI thread
        // after 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Requests a new access token with a progress dialog showing; the reply is handled by
     * parseReferesToken. Its Content-Type header omits the charset parameter that the other
     * requests send.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonValues = new HashMap<>();
        Map<String, Object> finalValues = new HashMap<>();
        Map<String, Object> paramsValues = new HashMap<>();

        paramsValues.put("user_id", mPreferences.getUserId());

        finalValues.put("params", new JSONObject(paramsValues));

        jsonValues.put("params", new JSONObject(finalValues));
        jsonValues.put("method", "User.refreshAccessToken");
        Log.e("AccessToken", "" + new JSONObject(jsonValues));
        JsonObjectRequest objectRequest2 = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(jsonValues),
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
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        objectRequest2.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(objectRequest2);
    }

    /**
     * On success, stores the new access token and session end, then repeats the status check and
     * the sent-count chain so they run with the new token. Failure responses only hide the
     * progress dialog.
     */
    private void parseReferesToken(JSONObject response) {
        JSONObject jsonObject;
        try {
            mAppUtility.DismissProgressDialog();
            jsonObject = response.optJSONObject("result");
            JSONObject data = jsonObject.optJSONObject("DATA");
            if (jsonObject.optString("success").equals("true")) {
                mPreferences.setAccessToken(data.optString("access_token"));
                mPreferences.setEndSession(data.optString("session_end"));
                getStatusApi();
                getInspectionVideoCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the sent-count chain, called only from parseInspectionVideoCount after that
     * response succeeds, so sentInspectionCount is already set when this reply is summed.
     */
    private void getGeneralVideoCount() {
        Map<String, Object> jsonValues = new HashMap<>();
        Map<String, Object> finalValues = new HashMap<>();
        Map<String, Object> paramsValues = new HashMap<>();

        paramsValues.put("user_id", mPreferences.getUserId());
        paramsValues.put("access_token", mPreferences.getAccessToken());

        finalValues.put("params", new JSONObject(paramsValues));

        jsonValues.put("params", new JSONObject(finalValues));
        jsonValues.put("method", "User.CountVideoByUser");
        Log.e("=======", "======" + jsonValues.get("method"));
        JsonObjectRequest objectRequest2 = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(jsonValues),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseGeneralVideoCount(response);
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
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        objectRequest2.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(objectRequest2);

    }

    /**
     * Reads the general count from the lowercase "data" object, not "DATA", stores it, and shows
     * the sum of both sent counts on patchSent. For example, 3 general and 4 inspection videos
     * show "7", and a sum of 0 hides the badge. A non-numeric count makes parseInt throw, which is
     * caught, so the badge is left as it was.
     */
    private void parseGeneralVideoCount(JSONObject response) {

        int casesCount = 0;
        try {

            JSONObject mJsonObject = response.optJSONObject("result");
            if (mJsonObject != null) {
                String status = mJsonObject.optString("success");
                if (status.equals("true")) {
                    JSONObject mDataObject = mJsonObject.optJSONObject("data");
                    sentGeneralCount = Integer.parseInt(mDataObject.optString("VideoCount"));
                    casesCount = sentGeneralCount + sentInspectionCount;
                    if (casesCount > 0) {
                        patchSent.setVisibility(View.VISIBLE);
                        patchSent.setText(String.valueOf(casesCount));
                    } else {
                        patchSent.setVisibility(View.GONE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the sent-count chain; it sends the user id and current access token, and its
     * reply continues the chain.
     */
    private void getInspectionVideoCount() {
        Map<String, Object> jsonValues = new HashMap<>();
        Map<String, Object> finalValues = new HashMap<>();
        Map<String, Object> paramsValues = new HashMap<>();

        paramsValues.put("user_id", mPreferences.getUserId());
        paramsValues.put("access_token", mPreferences.getAccessToken());

        finalValues.put("params", new JSONObject(paramsValues));

        jsonValues.put("params", new JSONObject(finalValues));
        jsonValues.put("method", "User.CountVideoInspectionByUser");
        Log.e("=======", "======" + jsonValues.get("method"));
        JsonObjectRequest objectRequest2 = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(jsonValues),
                new Response.Listener<JSONObject>() {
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
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        objectRequest2.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(objectRequest2);
    }

    /**
     * A count of "0" is not stored, so sentInspectionCount keeps its previous value, which is 0
     * unless an earlier response set it. The general count is requested only when "success" is
     * "true", so a failed reply leaves the sent badge as it was.
     */
    private void parseInspectionVideoCount(JSONObject response) {
        try {
            JSONObject mJsonObject = response.optJSONObject("result");
            if (mJsonObject.optString("success").equals("true")) {
                JSONObject jsonObject = mJsonObject.optJSONObject("DATA");
                String videoCount = jsonObject.optString("VideoCount");
                if (videoCount != null) {
                    if (!videoCount.equals("0")) {
                        sentInspectionCount = Integer.parseInt(videoCount);
                    }
                }
                getGeneralVideoCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the one-time welcome text from onCreate. Only the OK button clears the welcome flag;
     * closing with Back, which setCancelable(true) allows, leaves it at "yes", so the dialog
     * appears again on the next create.
     */
    public void showDialog(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("SurveyCam");
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", (dialog, id) -> {
            AppData.getInstance().setIsFirstWelcom("no");
            dialog.dismiss();
        });
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
    }

    private RequestQueue mRequestQueue;

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }
}
