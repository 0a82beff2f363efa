/*
 * Runs one inspection checklist screen. On resume it compares the stored session end with the time
 * taken at creation. If the session is still valid, it fetches the user status, the checklist and
 * the group list from the JSON web service; otherwise it refreshes the access token and then
 * fetches the checklist. Checklist items carry four flags (ok, video, action, comment) that are
 * mirrored into companion flags and shown through FormAdapter. Save and Done walk the same models,
 * require a comment wherever one is flagged, write every item to the local database as "inProcess"
 * and report the inspection as created. Done then moves on to video recording or the report page,
 * while Save returns to settings.
 */
package com.talbevel.surveycam.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.talbevel.surveycam.adapter.FormAdapter;
import com.talbevel.surveycam.adapter.GroupCheckAdapter;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppData;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.GroupListModel;
import com.talbevel.surveycam.model.InspectionForm_External_Model;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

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
 * Acts as its own click listener and as the Play services connection and location callback, so
 * location fixes arrive here and are written to preferences, from which every saved row later
 * copies its coordinates.
 */
public class InspectionFormActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    Toolbar toolbar;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    Location mLastLocation;
    private LocationManager locationManager;
    double latitude;
    double longitude;
    String strLatitude = "";
    String strLongitude = "";
    Button btnlogout, btnback, btnSave;
    TextView txtActionTitle;
    Button btnDone;
    RecyclerView rv_inspection_form;
    LinearLayoutManager lv_manager;
    private FormAdapter adapter;
    Intent intent;
    Shared_Preferences mPreferences;
    AppUtility mAppUtility;
    ArrayList<CategoryModel> arraCategory;
    ArrayList<InspectionForm_External_Model> arrayInspectionForm_External;
    ArrayList<InspectionForm_Intenal_Model> arrayInspectionForm_Internal;
    InspectionForm_Intenal_Model internalmodel;
    CategoryModel categoryModel;
    TextView txt_message, txt_inspectionId, txt_address;
    EditText edit_address, edit_inspection_id;
    String strSchedualId, strAddress;
    ArrayList<CategoryModel> arrayCateModel;
    ArrayList<GroupListModel> arrayGroup;
    ArrayList<CategoryModel> arrayC;
    DbHelper dbHelper;
    SQLiteDatabase sqLiteDatabase;
    /**
     * The intent extras in init replace these defaults with whatever getStringExtra returns, so a
     * missing extra leaves null rather than "" in the start and end dates written to each row.
     */
    String strInspectionId, strInspectionName, strReportId, strStartDate = "", strEndDate = "", strBackLat, strBackLong;
    GroupCheckAdapter gropCheckadaper;
    EditText edit_other_info;
    TextView txt_other_info;
    LinearLayout lv_other_info;
    boolean isFirstTimeCall = false;
    LinearLayout llsettings;
    Button img_screen_info;
    LinearLayout lv_screen_info;
    /**
     * currTime holds whole seconds since the epoch and is compared with endSession in onResume.
     * Both stay 0 when no session end is stored, so the comparison 0 <= 0 passes and the screen
     * fetches directly.
     */
    long endSession, currTime;
    String strCompanyId, strCateName;
    /**
     * commentCount serves the Done path and commentCount_save the Save path. Each is mirrored into
     * preferences after every increment and is reset to 0 only when the missing-comment warning is
     * shown.
     */
    int unComment = 0, commentCount = 0, commentCount_save = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_inspectionform);
        mPreferences = new Shared_Preferences(this);
        mAppUtility = new AppUtility(this, this);
        // Prompts the user only when the GPS provider itself is off. The client built next is
        // connected in onStart, not here.
        statusCheck();
        // onResume repeats this construction under the same null check, so whichever runs first
        // creates the single client and the other leaves it alone.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        // currTime is computed only when a session end has been stored, here and again on each
        // resume.
        if (!mPreferences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreferences.getEndSession());
            Date date = new Date();
            // Formatting in UTC without milliseconds and parsing back truncates the current time
            // to whole seconds. For example, 10:15:30.750 UTC is printed as 10:15:30 and parsed to
            // an instant whose milliseconds end in 000, so dividing by 1000 gives exact epoch
            // seconds.
            SimpleDateFormat dateFormat_local = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            dateFormat_local.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date1 = dateFormat_local.format(date);
            try {
                date = dateFormat_local.parse(date1);
                long output = date.getTime() / 1000L;
                currTime = output;
                Log.e("DATE", String.valueOf(output));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        init();
    }

    /**
     * Allocates the lists, opens the writable database, reads the intent extras and binds every
     * view. It must run before any API call, because the response parsers write into these lists
     * and toggle these views.
     */
    private void init() {
        arrayGroup = new ArrayList<>();
        arrayC = new ArrayList<>();
        arrayCateModel = new ArrayList<>();
        categoryModel = new CategoryModel();
        dbHelper = new DbHelper(this);
        sqLiteDatabase = dbHelper.getWritableDatabase();
        arraCategory = new ArrayList<>();
        arrayInspectionForm_External = new ArrayList<>();
        arrayInspectionForm_Internal = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        // The address is shown in the form and copied into every saved row, and the start and end
        // dates are written with every item as well.
        intent = getIntent();
        if (intent != null) {
            strAddress = intent.getStringExtra("Address");
            strBackLat = intent.getStringExtra("Latitude");
            strBackLong = intent.getStringExtra("Longitude");
            strSchedualId = intent.getStringExtra("Schedual_Id");
            strStartDate = intent.getStringExtra("StartDate");
            strEndDate = intent.getStringExtra("EndDate");
        }
        btnSave = (Button) findViewById(R.id.btnSave);
        btnDone = (Button) findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnback.setOnClickListener(this);
        txt_inspectionId = (TextView) findViewById(R.id.txt_inspectionId);
        txt_address = (TextView) findViewById(R.id.txt_address);
        lv_screen_info = (LinearLayout) findViewById(R.id.lv_screen_info);
        lv_screen_info.setVisibility(View.VISIBLE);
        img_screen_info = (Button) findViewById(R.id.img_screen_info);
        img_screen_info.setOnClickListener(this);
        edit_address = (EditText) findViewById(R.id.edit_address);
        edit_inspection_id = (EditText) findViewById(R.id.edit_inspection_id);
        edit_other_info = (EditText) findViewById(R.id.edit_other_info);
        // With no "Address" extra, strAddress is null; it then shows as empty text here and is
        // still passed as null to the database calls.
        edit_address.setText(strAddress);
        txt_message = (TextView) findViewById(R.id.txt_message);
        txt_other_info = (TextView) findViewById(R.id.txt_other_info);
        llsettings = (LinearLayout) findViewById(R.id.llsettings);
        lv_other_info = (LinearLayout) findViewById(R.id.lv_other_info);
        llsettings.setOnClickListener(this);
        // The settings row is hidden here even though onClick still handles it, so it is reachable
        // only if something else makes it visible again.
        llsettings.setVisibility(View.GONE);
        btnback.setVisibility(View.VISIBLE);
        btnlogout.setVisibility(View.GONE);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(mPreferences.getInspection_Name());
        // Epoch milliseconds taken once per creation of this screen. This single value is stored
        // in preferences and becomes the shared created-date key for the group rows, every
        // inspection row and the extras handed to the video or report screen.
        long time = System.currentTimeMillis();
        mPreferences.setCreatedDate(time);
        // Prefills the report id from preferences. If the user clears the field, the save paths
        // fall back to this same stored id.
        edit_inspection_id.setText(mPreferences.getReportId());
        rv_inspection_form = (RecyclerView) findViewById(R.id.rv_inspection_form);
        rv_inspection_form.setNestedScrollingEnabled(false);
        lv_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_inspection_form.setLayoutManager(lv_manager);
        customFont();
    }

    /**
     * Checks only the GPS provider; a device with network location on but GPS off still gets the
     * dialog.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside. "Yes" opens the system location settings
     * and "No" only closes the prompt, so the screen carries on without GPS.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Unlike statusCheck, it prompts only when both GPS and network providers are off. Any
     * exception from isProviderEnabled leaves that provider counted as disabled, and "Cancel" does
     * nothing.
     */
    public void showGPSDailog() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Please turn on your GPS");
            dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                }
            });
            dialog.show();
        }
    }

    /**
     * Runs on every return to the screen. Status and groups are re-requested each time, while the
     * checklist is fetched only until it holds categories, so ticks and comments entered survive a
     * trip to the permission prompt or settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        // Example: with currTime 5000 and endSession 6000 the fetches run at once; with endSession
        // 4000 the token is refreshed first, and after a successful refresh only a checklist not
        // yet shown is fetched.
        if (!mPreferences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPreferences.getEndSession());
            currTime = System.currentTimeMillis() / 1000;
        }
        if (currTime <= endSession) {
            getStatusApi();
            if (arrayInspectionForm_Internal.isEmpty()) {
                getInsepctionFormApi();
            }
            getGroupListApi();
        } else {
            // When offline and the session has expired, only a toast appears and no data is
            // loaded, leaving the list empty.
            if (mAppUtility.isConnectingToInternet()) {
                refresToken();
            } else {
                Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the RPC-style body {"method": "User.getInspectionFormAndroid", "params": {"params":
     * {"is_id", "user_id", "access_token"}}}, where the doubled "params" nesting comes from
     * wrapping one map inside another. The progress dialog shown here is dismissed by either the
     * parser or the error listener.
     */
    private void getInsepctionFormApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> parantMain = new HashMap<String, Object>();
        Map<String, Object> parantMain_param = new HashMap<String, Object>();
        Map<String, Object> parent_param_value = new HashMap<String, Object>();
        parent_param_value.put("is_id", mPreferences.getInspectionId());
        parent_param_value.put("user_id", mPreferences.getUserId());
        parent_param_value.put("access_token", mPreferences.getAccessToken());
        parantMain_param.put("params", new JSONObject(parent_param_value));
        parantMain.put("params", new JSONObject(parantMain_param));
        parantMain.put("method", "User.getInspectionFormAndroid");
        Log.e("=======", "======" + parantMain.get("method"));
        // The response is parsed on the main thread by Volley's listener, which lets the parser
        // touch views directly.
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(parantMain),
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Volley's DefaultRetryPolicy with a 15000 ms timeout, one retry and multiplier 1.0 grows
        // the timeout by itself on retry, so the first attempt waits 15 s and the retry 30 s
        // before the error listener runs.
        request_json.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        // One RequestQueue is shared by every call of this screen.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(request_json);
    }

    /**
     * Clears both lists before filling them, so a reload after a refused token replaces the
     * previous checklist instead of appending to it. Success is the string "true" under
     * result.success, and the categories sit under result.DATA.category.
     */
    private void parseInspectionFormData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            arraCategory.clear();
            arrayInspectionForm_Internal.clear();
            // If result or DATA is absent, the dereference below throws and the outer catch
            // swallows it. The progress dialog has already been dismissed by then, so the screen
            // simply keeps its previous state.
            JSONObject resultJson = response.optJSONObject("result");
            JSONObject resultJson_data = resultJson.optJSONObject("DATA");
            if (resultJson.optString("success").equals("true")) {
                rv_inspection_form.setVisibility(View.VISIBLE);
                txt_message.setVisibility(View.GONE);
                try {
                    JSONArray jsonarray = resultJson_data.getJSONArray("category");
                    for (int i = 0; i < jsonarray.length(); i++) {
                        internalmodel = new InspectionForm_Intenal_Model(jsonarray.getJSONObject(i));
                        arrayInspectionForm_Internal.add(internalmodel);
                        categoryModel.setStrCategoryName(arrayInspectionForm_Internal.get(i).getStrCategory_name());
                        categoryModel.setStrCateGoryId(arrayInspectionForm_Internal.get(i).getStrCategory_id());
                        arraCategory.add(categoryModel);
                        // Each InspectionForm_Intenal_Model already holds its items, parsed by its
                        // constructor. This loop only sets the companion flags on those same item
                        // objects.
                        arrayCateModel = arrayInspectionForm_Internal.get(i).getArrayListCategoryModel();
                        for (int j = 0; j < arrayCateModel.size(); j++) {
                            CategoryModel cate = arrayCateModel.get(j);
                            // Companion flags copy the server flags one to one. When ok or video
                            // is not "1", IsNoVIdeo is also set to "0". Example: is_ok "1",
                            // is_video "0", is_action "0", is_comment "1" gives Is_Ok_commp "1",
                            // Is_AddVideo_commp "0", Is_Action_commp "0", Is_Comment_commp "1" and
                            // IsNoVIdeo "0".
                            if (cate.getIs_ok().equals("1")) {
                                cate.setIs_Ok_commp("1");
                            } else {
                                cate.setIs_Ok_commp("0");
                                cate.setIsNoVIdeo("0");
                            }
                            if (cate.getIs_video().equals("1")) {
                                cate.setIs_AddVideo_commp("1");
                            } else {
                                cate.setIs_AddVideo_commp("0");
                                cate.setIsNoVIdeo("0");
                            }
                            if (cate.getIs_action().equals("1")) {
                                cate.setIs_Action_commp("1");
                            } else {
                                cate.setIs_Action_commp("0");
                            }
                            if (cate.getIs_comment().equals("1")) {
                                cate.setIs_Comment_commp("1");
                            } else {
                                cate.setIs_Comment_commp("0");
                            }
                        }
                    }
                    // A successful response with an empty category array shows the message view
                    // instead of the list.
                    if (arrayInspectionForm_Internal.size() != 0) {
                        txt_message.setVisibility(View.GONE);
                        rv_inspection_form.setVisibility(View.VISIBLE);
                        // The adapter receives arrayInspectionForm_Internal itself. Save and Done
                        // later read the flags and comments from the models in this list, so
                        // whatever the adapter records on them is what gets validated and stored.
                        adapter = new FormAdapter(InspectionFormActivity.this, arrayInspectionForm_Internal, "isInspectionForm", mPreferences.getCreatedDate(), InspectionFormActivity.this);
                        rv_inspection_form.setAdapter(adapter);
                    } else {
                        rv_inspection_form.setVisibility(View.GONE);
                        txt_message.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                rv_inspection_form.setVisibility(View.GONE);
                txt_message.setVisibility(View.VISIBLE);
                // The server error text is compared, ignoring case, with the session_expire string
                // resource. On a match the token is refreshed, and a successful refresh requests
                // this form again.
                if (resultJson_data.optString("error").equalsIgnoreCase(getString(R.string.session_expire))) {
                    refresToken();
                } else {
                    Toast.makeText(InspectionFormActivity.this, resultJson_data.optString("error"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("CategoryResponse", "======" + response);
    }

    /**
     * Stores the first non-null fix in preferences and then removes updates, so the coordinates
     * are captured once and not tracked.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            strLatitude = String.valueOf(latitude);
            strLongitude = String.valueOf(longitude);
            mPreferences.setLatitude(strLatitude);
            mPreferences.setLogitude(strLongitude);
            Log.e("Lat", "" + latitude + "\n" + longitude);
            if (mGoogleApiClient != null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
        }
    }

    /**
     * All buttons and the settings row share this handler and are dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave: {
                // VIDEO_PERMISSIONS holds only the two location permissions, so Save requires both
                // to be granted. When either is missing this requests them and returns, and
                // nothing here resumes the save afterwards; the user has to press Save again.
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                } else {
                    saveReport();
                }
            }
            break;
            case R.id.btnDone: {
                // Classifies every item before leaving the form. Any item that asks for a comment,
                // through either its server flag or its companion flag, while its comment is null
                // or empty is counted and its title collected. Items with both comment flags "0"
                // and no comment are skipped, and the rest are gathered.
                ArrayList<CategoryModel> gruoparray = new ArrayList<>();
                final ArrayList<CategoryModel> categorylist = new ArrayList<>();
                ArrayList<String> arrayItem = new ArrayList<>();
                for (int i = 0; i < arrayInspectionForm_Internal.size(); i++) {
                    internalmodel = arrayInspectionForm_Internal.get(i);
                    for (int j = 0; j < internalmodel.getArrayListCategoryModel().size(); j++) {
                        CategoryModel cmodel = internalmodel.getArrayListCategoryModel().get(j);
                        // Stamps each item with the current inspection id from preferences. The
                        // database writes later read it back through getInspection_id.
                        cmodel.setInspection_id(mPreferences.getInspectionId());
                        // The first three branches together amount to (is_comment "1" or
                        // Is_Comment_commp "1") with no comment. Example: item A with is_comment
                        // "1" and comment "", item B with Is_Comment_commp "1" and comment "note",
                        // and item C with both flags "0" and comment "" give a count of 1 with
                        // titles ["A"], while B is gathered and C skipped.
                        if (cmodel.getIs_comment().equals("1") && cmodel.getIs_Comment_commp().equals("1") && (cmodel.getComment() == null || cmodel.getComment().equals(""))) {
                            commentCount++;
                            mPreferences.setCommentCount(commentCount);
                            arrayItem.add(cmodel.getTitle());
                        } else if (cmodel.getIs_comment().equals("1") && (cmodel.getComment() == null || cmodel.getComment().equals(""))) {
                            commentCount++;
                            mPreferences.setCommentCount(commentCount);
                            arrayItem.add(cmodel.getTitle());
                        } else if (cmodel.getIs_Comment_commp().equals("1") && (cmodel.getComment() == null || cmodel.getComment().equals(""))) {
                            commentCount++;
                            mPreferences.setCommentCount(commentCount);
                            arrayItem.add(cmodel.getTitle());
                        } else if ((cmodel.getIs_comment().equals("0") && cmodel.getIs_Comment_commp().equals("0")) && (cmodel.getComment() == null || cmodel.getComment().equals(""))) {
                        } else {
                            categorylist.add(cmodel);
                        }
                    }
                }
                // The count is read back from preferences, where it was updated after every
                // increment above, rather than from the field.
                int countComment = mPreferences.getCommentCount();
                String str_item = TextUtils.join(", ", arrayItem);
                // When the other-info text begins with a space, Done does nothing: it neither
                // proceeds nor warns.
                if (!edit_other_info.getText().toString().startsWith(" ")) {
                    // A zero count moves on to the unticked-items check. Otherwise the toast
                    // appends the joined titles (for example "A, B") and both counters return to
                    // 0, so the next press recounts from scratch.
                    if (countComment == 0) {
                        getTickValue();
                    } else {
                        Toast.makeText(InspectionFormActivity.this, "Please add comment in selected comment." + str_item, Toast.LENGTH_SHORT).show();
                        mPreferences.setCommentCount(0);
                        commentCount = 0;
                    }
                }
            }
            break;
            case R.id.btnback:
                showBackButtonPopUp();
                break;
            // Help text for the four checkboxes on each checklist row, shown through AppUtility.
            case R.id.img_screen_info:
                mAppUtility.showDialog("Each item in the checklist has four boxes. You can click more than one. " +
                        "OK = Everything fine; Add to Video = you will video this item after completing the checklist; " +
                        "Action Required = Head Office to take action; Comment = add your comment in a text box. " +
                        "If the Add to Video box is already ticked, you must record a video of this item.");
                break;
            // Opens settings and finishes this screen without saving anything.
            case R.id.llsettings:
                Intent setting = new Intent(InspectionFormActivity.this, SettingActivity.class);
                startActivity(setting);
                finish();
                break;
        }
    }

    /**
     * Persists the form for the Save path. Group rows are written first, then one row per item
     * keyed by the created date; the screen then returns to settings instead of continuing to
     * video.
     */
    private void getComment_save() {
        for (int i = 0; i < arrayGroup.size(); i++) {
            GroupListModel group = arrayGroup.get(i);
            // Each group is written with its current is_select value, which parseGroupList
            // initialises to "0".
            dbHelper.addGroupData(mPreferences.getCompany_Id(), group.getStrGroup_id(), group.getStrGroupName(), group.getIs_select(), mPreferences.getUserId(), mPreferences.getCreatedDate());
        }
        ArrayList<CategoryModel> categorylist = new ArrayList<>();
        ArrayList<CategoryModel> gruoparray = new ArrayList<>();
        for (int i = 0; i < arrayInspectionForm_Internal.size(); i++) {
            InspectionForm_Intenal_Model model = arrayInspectionForm_Internal.get(i);
            for (int j = 0; j < model.getArrayListCategoryModel().size(); j++) {
                // categorylist is re-pointed to the current category's own item list, so after the
                // loops it still refers to the last category that had items. The size check below
                // is therefore non-zero exactly when at least one item was written.
                categorylist = model.getArrayListCategoryModel();
                categorylist.get(j).setInspection_id(mPreferences.getInspectionId());
                // After trim the text cannot start with a space, so this amounts to a non-blank
                // check. Example: "  R12 " stores "R12" in every row and in preferences, while "
                // " falls back to the stored report id.
                if (!edit_inspection_id.getText().toString().isEmpty() && !edit_inspection_id.getText().toString().trim().equals("") && !edit_inspection_id.getText().toString().trim().startsWith(" ")) {
                    // Writes one row per item with its four flags, companion flags, comment, item
                    // id, stored coordinates, address, report id, dates, item info, the trimmed
                    // other-info text and status "inProcess". The empty strings fill positions
                    // that the database helper takes but this screen does not supply.
                    dbHelper.addInspectionData(mPreferences.getCompany_Id(), categorylist.get(j).getInspection_id(), mPreferences.getUserId(),
                            arrayInspectionForm_Internal.get(i).getStrCategory_id(),
                            arrayInspectionForm_Internal.get(i).getStrCategory_name(), categorylist.get(j).getTitle(),
                            categorylist.get(j).getIs_ok(), categorylist.get(j).getIs_video(),
                            categorylist.get(j).getIs_action(), categorylist.get(j).getIs_comment(), mPreferences.getInspection_i_id(),
                            mPreferences.getCreatedDate(),
                            mPreferences.getInspection_Name(), "", "",
                            "", categorylist.get(j).getComment(), "", "", categorylist.get(j).getItemId(),
                            mPreferences.getLatitude(), mPreferences.getLogitude(), strAddress, "", "", "",
                            categorylist.get(j).getIs_Ok_commp(), categorylist.get(j).getIs_AddVideo_commp(),
                            categorylist.get(j).getIs_Action_commp(), categorylist.get(j).getIs_Comment_commp(),
                            edit_inspection_id.getText().toString().trim(), strStartDate, strEndDate, categorylist.get(j).getStrIteam_Info(), edit_other_info.getText().toString().trim(), "inProcess");
                    // Keeps the typed report id in preferences, so it is prefilled the next time
                    // this screen opens.
                    mPreferences.setReportId(edit_inspection_id.getText().toString().trim());
                    mPreferences.setInspectionId(categorylist.get(j).getInspection_id());
                } else {
                    dbHelper.addInspectionData(mPreferences.getCompany_Id(), categorylist.get(j).getInspection_id(), mPreferences.getUserId(),
                            arrayInspectionForm_Internal.get(i).getStrCategory_id(),
                            arrayInspectionForm_Internal.get(i).getStrCategory_name(), categorylist.get(j).getTitle(),
                            categorylist.get(j).getIs_ok(), categorylist.get(j).getIs_video(),
                            categorylist.get(j).getIs_action(), categorylist.get(j).getIs_comment(), mPreferences.getInspection_i_id(),
                            mPreferences.getCreatedDate(),
                            mPreferences.getInspection_Name(), "", "",
                            "", categorylist.get(j).getComment(), "", "", categorylist.get(j).getItemId(),
                            mPreferences.getLatitude(), mPreferences.getLogitude(), strAddress, "", "", "",
                            categorylist.get(j).getIs_Ok_commp(), categorylist.get(j).getIs_AddVideo_commp(),
                            categorylist.get(j).getIs_Action_commp(), categorylist.get(j).getIs_Comment_commp(),
                            mPreferences.getReportId(), strStartDate, strEndDate, categorylist.get(j).getStrIteam_Info(), edit_other_info.getText().toString().trim(), "inProcess");
                    // Writes back the value just read, leaving the stored report id unchanged on
                    // this branch.
                    mPreferences.setReportId(mPreferences.getReportId());
                    mPreferences.setInspectionId(categorylist.get(j).getInspection_id());
                }
            }
        }
        // Runs only when some item was written. It reports the inspection as created, marks the
        // report type as "Inspection" and leaves for settings without waiting for the server
        // reply.
        if (categorylist.size() != 0) {
            getInspectionCreateApi();
            Toast.makeText(InspectionFormActivity.this, "Report saved successfully", Toast.LENGTH_SHORT).show();
            Intent inspection = new Intent(InspectionFormActivity.this, SettingActivity.class);
            mPreferences.setReportType("Inspection");
            startActivity(inspection);
            finish();
        }
    }

    /**
     * Guards leaving the form. "Save" runs the same permission-checked save as the Save button,
     * and "Back" finishes without writing anything. The dialog cannot be dismissed by tapping
     * outside.
     */
    private void showBackButtonPopUp() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("SurveyCam");
        builder.setMessage(R.string.report_save_msg)
                .setCancelable(false)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // If permissions are missing the dialog stays open, because the return
                        // happens before dialog.cancel.
                        if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                            requestVideoPermissions();
                            return;
                        } else {
                            saveReport();
                            dialog.cancel();
                        }
                    }
                })
                .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same comment validation as Done, but with its own counter and preference so the two paths do
     * not disturb each other's counts. On success it goes to getComment_save instead of the
     * unticked-items check.
     */
    private void saveReport() {
        final ArrayList<CategoryModel> categorylist_s = new ArrayList<>();
        ArrayList<CategoryModel> gruoparray = new ArrayList<>();
        ArrayList<String> arrayItem = new ArrayList<>();
        for (int i = 0; i < arrayInspectionForm_Internal.size(); i++) {
            internalmodel = arrayInspectionForm_Internal.get(i);
            for (int j = 0; j < internalmodel.getArrayListCategoryModel().size(); j++) {
                CategoryModel cmodel = internalmodel.getArrayListCategoryModel().get(j);
                cmodel.setInspection_id(mPreferences.getInspectionId());
                if (cmodel.getIs_comment().equals("1") && cmodel.getIs_Comment_commp().equals("1") && (cmodel.getComment() == null || cmodel.getComment().equals(""))) {
                    commentCount_save++;
                    mPreferences.setCommentCount_save(commentCount_save);
                    arrayItem.add(cmodel.getTitle());
                } else if (cmodel.getIs_comment().equals("1") && (cmodel.getComment() == null || cmodel.getComment().equals(""))) {
                    commentCount_save++;
                    mPreferences.setCommentCount_save(commentCount_save);
                    arrayItem.add(cmodel.getTitle());
                } else if (cmodel.getIs_Comment_commp().equals("1") && (cmodel.getComment() == null || cmodel.getComment().equals(""))) {
                    commentCount_save++;
                    mPreferences.setCommentCount_save(commentCount_save);
                    arrayItem.add(cmodel.getTitle());
                } else if ((cmodel.getIs_comment().equals("0") && cmodel.getIs_Comment_commp().equals("0")) && (cmodel.getComment() == null || cmodel.getComment().equals(""))) {
                } else {
                    categorylist_s.add(cmodel);
                }
            }
        }
        // Read from preferences after the loop. A zero value leads straight to writing the rows,
        // while any other value shows the warning and resets the counter.
        int countComment = mPreferences.getCommentCount_save();
        String str_item = TextUtils.join(", ", arrayItem);
        // As with Done, text beginning with a space makes Save do nothing.
        if (!edit_other_info.getText().toString().startsWith(" ")) {
            if (countComment == 0) {
                getComment_save();
            } else {
                Toast.makeText(InspectionFormActivity.this, "Please add comment in selected comment." + str_item, Toast.LENGTH_SHORT).show();
                mPreferences.setCommentCount_save(0);
                commentCount_save = 0;
            }
        }
    }

    /**
     * Counts items with none of the four boxes ticked. Any such item triggers a confirmation
     * dialog; "Ok" continues to getComment and "Cancel" only dismisses it, leaving the user on the
     * form.
     */
    private void getTickValue() {
        int count = 0;
        ArrayList<CategoryModel> categorylist_s = new ArrayList<>();
        for (int i = 0; i < arrayInspectionForm_Internal.size(); i++) {
            InspectionForm_Intenal_Model model = arrayInspectionForm_Internal.get(i);
            for (int j = 0; j < model.getArrayListCategoryModel().size(); j++) {
                categorylist_s = model.getArrayListCategoryModel();
                // Only the server-side flags are checked here, not the companion flags. Example:
                // an item with is_ok, is_video, is_action and is_comment all "0" adds 1, so even a
                // single such item brings up the confirmation.
                if (categorylist_s.get(j).getIs_ok().equals("0") && categorylist_s.get(j).getIs_video().equals("0") && categorylist_s.get(j).getIs_action().equals("0") && categorylist_s.get(j).getIs_comment().equals("0")) {
                    count++;
                }
            }
        }
        if (count > 0) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle("SurveyCam")
                    .setMessage(R.string.allcheckitem)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            getComment();
                        }
                    }).create().show();
        } else {
            getComment();
        }
    }

    /**
     * Persists the form for the Done path. It writes the group rows and one row per item, collects
     * the items flagged for video, reports the inspection as created and then opens either the
     * video screen or the report page.
     */
    private void getComment() {
        for (int i = 0; i < arrayGroup.size(); i++) {
            GroupListModel group = arrayGroup.get(i);
            dbHelper.addGroupData(mPreferences.getCompany_Id(), group.getStrGroup_id(), group.getStrGroupName(), group.getIs_select(), mPreferences.getUserId(), mPreferences.getCreatedDate());
        }
        ArrayList<CategoryModel> categorylist = new ArrayList<>();
        ArrayList<CategoryModel> videoList = new ArrayList<>();
        String cateId = "";
        for (int i = 0; i < arrayInspectionForm_Internal.size(); i++) {
            InspectionForm_Intenal_Model model = arrayInspectionForm_Internal.get(i);
            cateId = arrayInspectionForm_Internal.get(i).getStrCategory_id();
            for (int j = 0; j < model.getArrayListCategoryModel().size(); j++) {
                categorylist = model.getArrayListCategoryModel();
                // Each item gets NaviCheck "0" and its category's name and id, so the items carry
                // their category when the whole list is handed on through AppData.
                categorylist.get(j).setStrNaviCheck("0");
                categorylist.get(j).setStrCategoryName(arrayInspectionForm_Internal.get(i).getStrCategory_name());
                categorylist.get(j).setStrCateGoryId(arrayInspectionForm_Internal.get(i).getStrCategory_id());
                CategoryModel categoryModel = categorylist.get(j);
                // cateId is overwritten by each item's item id, so it ends as the id of the last
                // item processed. Example: categories holding items 11 and 12 and then item 21
                // leave cateId as "21", which is sent as the "CateId" extra.
                cateId = categoryModel.getItemId();
                // Same non-blank test as in getComment_save: a typed report id wins, and a blank
                // field falls back to the id stored in preferences.
                if (!edit_inspection_id.getText().toString().isEmpty() && !edit_inspection_id.getText().toString().trim().equals("") && !edit_inspection_id.getText().toString().trim().startsWith(" ")) {
                    dbHelper.addInspectionData(mPreferences.getCompany_Id(),
                            categorylist.get(j).getInspection_id(), mPreferences.getUserId(),
                            arrayInspectionForm_Internal.get(i).getStrCategory_id(),
                            arrayInspectionForm_Internal.get(i).getStrCategory_name(),
                            categorylist.get(j).getTitle(),
                            categorylist.get(j).getIs_ok(), categorylist.get(j).getIs_video(),
                            categorylist.get(j).getIs_action(), categorylist.get(j).getIs_comment(), mPreferences.getInspection_i_id(),
                            mPreferences.getCreatedDate(),
                            mPreferences.getInspection_Name(), "", "",
                            "", categoryModel.getComment(), "", "", categorylist.get(j).getItemId(),
                            mPreferences.getLatitude(), mPreferences.getLogitude(), strAddress, "", "", "",
                            categorylist.get(j).getIs_Ok_commp(), categorylist.get(j).getIs_AddVideo_commp(),
                            categorylist.get(j).getIs_Action_commp(), categorylist.get(j).getIs_Comment_commp(),
                            edit_inspection_id.getText().toString().trim(), strStartDate, strEndDate, categorylist.get(j).getStrIteam_Info(), edit_other_info.getText().toString().trim(), "inProcess");
                    mPreferences.setReportId(edit_inspection_id.getText().toString().trim());
                    mPreferences.setInspectionId(categorylist.get(j).getInspection_id());
                } else {
                    dbHelper.addInspectionData(mPreferences.getCompany_Id(),
                            categorylist.get(j).getInspection_id(), mPreferences.getUserId(),
                            arrayInspectionForm_Internal.get(i).getStrCategory_id(),
                            arrayInspectionForm_Internal.get(i).getStrCategory_name(),
                            categorylist.get(j).getTitle(),
                            categorylist.get(j).getIs_ok(), categorylist.get(j).getIs_video(),
                            categorylist.get(j).getIs_action(), categorylist.get(j).getIs_comment(), mPreferences.getInspection_i_id(),
                            mPreferences.getCreatedDate(),
                            mPreferences.getInspection_Name(), "", "",
                            "", categoryModel.getComment(), "", "", categorylist.get(j).getItemId(),
                            mPreferences.getLatitude(), mPreferences.getLogitude(), strAddress, "", "", "",
                            categorylist.get(j).getIs_Ok_commp(), categorylist.get(j).getIs_AddVideo_commp(),
                            categorylist.get(j).getIs_Action_commp(), categorylist.get(j).getIs_Comment_commp(),
                            mPreferences.getReportId(), strStartDate, strEndDate, categorylist.get(j).getStrIteam_Info(), edit_other_info.getText().toString().trim(), "inProcess");
                    mPreferences.setReportId(mPreferences.getReportId());
                    mPreferences.setInspectionId(categorylist.get(j).getInspection_id());
                }
                // Only items whose server video flag is exactly "1" are collected; the companion
                // video flag is not considered here.
                if (categorylist.get(j).getIs_video() != null && categorylist.get(j).getIs_video().equals("1")) {
                    videoList.add(categoryModel);
                }
            }
        }
        // Navigation happens only when some item was written. The server call is queued first and
        // its reply is not awaited before this screen finishes.
        if (categorylist.size() != 0) {
            getInspectionCreateApi();
            if (videoList.size() != 0) {
                Intent video_activity = new Intent(InspectionFormActivity.this, Inspection_VideoActivity.class);
                video_activity.putExtra("Inspection_id", mPreferences.getInspectionId());
                video_activity.putExtra("CreateDate", mPreferences.getCreatedDate());
                video_activity.putExtra("InspectionName", mPreferences.getInspection_Name());
                video_activity.putExtra("Company_Id", mPreferences.getCompany_Id());
                video_activity.putExtra("isUpateForm", "First");
                // These three preferences are set to "no" before the video screen is opened with
                // "isUpateForm" set to "First".
                mPreferences.setVideoStart("no");
                mPreferences.setIsSeletedPosition("no");
                mPreferences.setIsSelecteIndex("no");
                video_activity.putExtra("CateId", cateId);
                // Only ids and dates travel as extras, so the full checklist is passed through the
                // AppData singleton for the next screen to read.
                AppData.getInstance().setArrayInspection(arrayInspectionForm_Internal);
                startActivity(video_activity);
                finish();
            } else {
                // Without any video items, the report page opens directly with "ReportPageOrNot"
                // "0" and "IsSentReport" "no"; the created date is sent twice, as a string under
                // "PTime" and as a long under "CreateDate".
                Intent reportPage = new Intent(InspectionFormActivity.this, InspectionReportPage.class);
                AppData.getInstance().setArrayInspection(arrayInspectionForm_Internal);
                reportPage.putExtra("ReportPageOrNot", "0");
                reportPage.putExtra("PTime", String.valueOf(mPreferences.getCreatedDate()));
                reportPage.putExtra("Inspection_id", mPreferences.getInspectionId());
                reportPage.putExtra("IsSentReport", "no");
                reportPage.putExtra("CreateDate", mPreferences.getCreatedDate());
                reportPage.putExtra("ReportText", "");
                startActivity(reportPage);
                finish();
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Called once the client connects in onStart. It returns early only when neither fine nor
     * coarse location is granted, then copies the last known fix into preferences, or asks for
     * updates when there is none.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onConnected(@Nullable Bundle bundle) {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(2000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        // With no last location, updates are requested and onLocationChanged stores the first fix.
        if (lastLocation == null) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } else {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            strLatitude = String.valueOf(latitude);
            strLongitude = String.valueOf(longitude);
            mPreferences.setLatitude(strLatitude);
            mPreferences.setLogitude(strLongitude);
            Log.e("gen_latitude", "" + latitude);
            Log.e("gen_longitude", "" + longitude);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Connecting here means onConnected, and with it the coordinate capture, runs each time the
     * screen becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Sends only the user id under the same doubled "params" nesting, with method
     * "User.refreshAccessToken". The content type here omits the charset that the other requests
     * add.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> parantMain = new HashMap<String, Object>();
        Map<String, Object> parantMain_param = new HashMap<String, Object>();
        Map<String, Object> parent_param_value = new HashMap<String, Object>();
        parent_param_value.put("user_id", mPreferences.getUserId());
        parantMain_param.put("params", new JSONObject(parent_param_value));
        parantMain.put("params", new JSONObject(parantMain_param));
        parantMain.put("method", "User.refreshAccessToken");
        Log.e("AccessToken", "" + new JSONObject(parantMain));
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(parantMain),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "*** refresh token response received");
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
        request_json.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(request_json);
    }

    /**
     * On success it stores the new token and session end, then requests the checklist unless it is
     * already shown. Status and group list are not re-requested on this path, and currTime is not
     * recomputed.
     */
    private void parseReferesToken(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject result_json = response.optJSONObject("result");
            JSONObject result_data = result_json.optJSONObject("DATA");
            if (result_json.optString("success").equals("true")) {
                mPreferences.setAccessToken(result_data.optString("access_token"));
                Log.e("AccessToken", "access token refreshed");
                mPreferences.setEndSession(result_data.optString("session_end"));
                if (arrayInspectionForm_Internal.isEmpty()) {
                    getInsepctionFormApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id with method "User.userLogout" under the same body shape and retry policy
     * as the other calls.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> parantMain = new HashMap<String, Object>();
        Map<String, Object> parantMain_param = new HashMap<String, Object>();
        Map<String, Object> parent_param_value = new HashMap<String, Object>();
        parent_param_value.put("user_id", mPreferences.getUserId());
        parantMain_param.put("params", new JSONObject(parent_param_value));
        parantMain.put("params", new JSONObject(parantMain_param));
        parantMain.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(parantMain));
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(parantMain),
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
        request_json.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(request_json);
    }

    /**
     * On success it opens login with CLEAR_TOP and NEW_TASK, then removes the three stored keys
     * and clears all preferences. On failure nothing changes and the user stays logged in.
     */
    private void parseLogoutData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject result_json = response.optJSONObject("result");
            JSONObject result_data = result_json.optJSONObject("DATA");
            if (result_json.optString("success").equals("true")) {
                Intent login = new Intent(InspectionFormActivity.this, LoginActivity.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(login);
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
     * Asks the server for the user's status. Unlike the other fetches it shows no progress dialog,
     * though its handlers still call the dismissal.
     */
    private void getStatusApi() {
        Map<String, Object> parantMain = new HashMap<String, Object>();
        Map<String, Object> parantMain_param = new HashMap<String, Object>();
        Map<String, Object> parent_param_value = new HashMap<String, Object>();
        parent_param_value.put("user_id", mPreferences.getUserId());
        parantMain_param.put("params", new JSONObject(parent_param_value));
        parantMain.put("params", new JSONObject(parantMain_param));
        parantMain.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(parantMain));
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(parantMain),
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
        request_json.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(request_json);
    }

    /**
     * Two independent checks run on a successful reply: a status other than "1" logs out, and a
     * uuid that differs from this device's ANDROID_ID also logs out. A reply failing both
     * therefore sends two logout requests.
     */
    private void parseStatus(JSONObject response) {
        try {
            String android_id = Settings.Secure.getString(InspectionFormActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
            JSONObject result_json = response.optJSONObject("result");
            JSONObject result_data = result_json.optJSONObject("DATA");
            String strSuucess = result_json.optString("success");
            String strUuid = result_data.optString("uuid");
            if (strSuucess.equals("true")) {
                if (!result_data.optString("status").equals("1")) {
                    logoutApi();
                } else if (!strUuid.equals(android_id)) {
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the application's bold typeface to the labels and inputs bound in init, so it must
     * run after those views are looked up.
     */
    private void customFont() {
        AppController controller = (AppController) getApplication();
        controller.setTypefaceHelveticaBold(txt_inspectionId);
        controller.setTypefaceHelveticaBold(txt_address);
        controller.setTypefaceHelveticaBold(edit_inspection_id);
        controller.setTypefaceHelveticaBold(edit_address);
        controller.setTypefaceHelveticaBold(txt_other_info);
    }

    /**
     * Sends company id, user id and access token with method "User.getGroupList". The ANDROID_ID
     * read here is only logged.
     */
    private void getGroupListApi() {
        final String android_id = Settings.Secure.getString(InspectionFormActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("===", "=====" + android_id);
        Map<String, Object> parantMain = new HashMap<String, Object>();
        Map<String, Object> parantMain_param = new HashMap<String, Object>();
        Map<String, Object> parent_param_value = new HashMap<String, Object>();
        parent_param_value.put("company_id", mPreferences.getCompany_Id());
        parent_param_value.put("user_id", mPreferences.getUserId());
        parent_param_value.put("access_token", mPreferences.getAccessToken());
        parantMain_param.put("params", new JSONObject(parent_param_value));
        parantMain.put("params", new JSONObject(parantMain_param));
        parantMain.put("method", "User.getGroupList");
        Log.e("=======", "======" + parantMain.get("method"));
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(parantMain),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseGroupList(response);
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
        request_json.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(request_json);
    }

    /**
     * Each group starts unselected with is_select "0", and these are the values the save paths
     * write to the group table. Only JSONException is caught here.
     */
    private void parseGroupList(JSONObject response) {
        try {
            JSONObject result_json = response.optJSONObject("result");
            JSONObject result_data = result_json.optJSONObject("DATA");
            // arrayGroup is cleared first, so a reply on a later resume replaces the list.
            if (result_json.optString("success").equals("true")) {
                JSONArray groups = result_data.getJSONArray("groups");
                arrayGroup.clear();
                for (int i = 0; i < groups.length(); i++) {
                    GroupListModel groupListModel = new GroupListModel(groups.getJSONObject(i));
                    groupListModel.setIs_select("0");
                    arrayGroup.add(groupListModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the current inspection id with status "1" through "User.setInspectionCreated". Both
     * save paths call it just before finishing the screen.
     */
    private void getInspectionCreateApi() {
        final String android_id = Settings.Secure.getString(InspectionFormActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("===", "=====" + android_id);
        Map<String, Object> parantMain = new HashMap<String, Object>();
        Map<String, Object> parantMain_param = new HashMap<String, Object>();
        Map<String, Object> parent_param_value = new HashMap<String, Object>();
        parent_param_value.put("user_id", mPreferences.getUserId());
        parent_param_value.put("access_token", mPreferences.getAccessToken());
        parent_param_value.put("is_id", mPreferences.getInspectionId());
        parent_param_value.put("status", "1");
        parantMain_param.put("params", new JSONObject(parent_param_value));
        parantMain.put("params", new JSONObject(parantMain_param));
        parantMain.put("method", "User.setInspectionCreated");
        Log.e("=======", "======" + parantMain.get("method"));
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(parantMain),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseCreateInspection(response);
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
        request_json.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(request_json);
    }

    /**
     * Parses the reply but changes nothing on success or failure, so a failed create report has no
     * visible effect on the user.
     */
    private void parseCreateInspection(JSONObject response) {
        try {
            JSONObject result_json = response.optJSONObject("result");
            JSONObject result_data = result_json.optJSONObject("DATA");
            if (result_json.optString("success").equals("true")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code passed with the permission request, and the fragment tag for the rationale
     * dialog.
     */
    private static final int REQUEST_VIDEO_PERMISSIONS = 1;
    private static final String FRAGMENT_DIALOG = "dialog";
    /**
     * Despite its name, this array holds only the coarse and fine location permissions; it gates
     * both Save actions.
     */
    private static final String[] VIDEO_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Returns true as soon as any permission in the array needs a rationale, so one such
     * permission is enough to show the dialog instead of the system prompt.
     */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only if every permission is granted; an empty array would also return true.
     */
    private boolean hasPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * If any rationale is due, the confirmation dialog is shown; otherwise the system permission
     * request runs with REQUEST_VIDEO_PERMISSIONS.
     */
    private void requestVideoPermissions() {
        if (shouldShowRequestPermissionRationale(VIDEO_PERMISSIONS)) {
            new ConfirmationDialog().show(getFragmentManager(), FRAGMENT_DIALOG);
        } else {
            ActivityCompat.requestPermissions(this, VIDEO_PERMISSIONS, REQUEST_VIDEO_PERMISSIONS);
        }
    }

    /**
     * Static so the framework can recreate it without an enclosing activity instance. It reaches
     * the host only through getActivity.
     */
    public static class ConfirmationDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            getParentFragment();
            // The dialog cannot be cancelled by tapping outside, so the user must choose between
            // opening the app's settings and dismissing it.
            return new AlertDialog.Builder(getActivity())
                    .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to " +
                            "use this app.")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's own details page in system settings, built from the
                            // host activity's package name, so the user can grant location there.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 1);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Log.e("--------------------", "-------------------+4444444444444444444");
                        }
                    })
                    .create();
        }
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
