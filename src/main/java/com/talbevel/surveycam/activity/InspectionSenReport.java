/*
 * Shows one report's details and lets the user edit up to five extra recipients, each an email
 * plus a country code and phone number, then save them locally, send, resend, preview or delete
 * the report. The Intent extra "ReportPageOrNot" picks the mode: "1" locks every field for an
 * uploaded report, "2" keys local rows by the "UVideoTime" extra, and any other value works on row
 * 0 of the reversed offline-video list. Sending runs an AsyncTask file upload whose success starts
 * a Volley registration call; that call's success deletes the local row and stores the recipients
 * in preferences. onResume checks session expiry first, then either refreshes the token or queries
 * the user's status.
 */
package com.talbevel.surveycam.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.Glide;
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.adapter.GroupCheckAdapter;
import com.talbevel.surveycam.adapter.GroupSentCheckAdapter;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.Upload;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.GroupListModel;
import com.talbevel.surveycam.model.InspectioOnline;
import com.talbevel.surveycam.model.OfflineVideoDB;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so every view wired in init reports to the one onClick
 * switch. That switch branches on the view id and, for save, send and preview, also on
 * strCheckReportPageOrNot. Every network reply comes back on the main thread through Volley or
 * AsyncTask callbacks. Those callbacks read the same EditText fields again, so the recipient
 * values sent are whatever the fields hold when each callback runs, not a copy taken when the
 * button was pressed.
 */
public class InspectionSenReport extends AppCompatActivity implements View.OnClickListener {
    TextView txt_irp_msg,txt_inspection_id,text_sent;
    TextView txtReportName,txtReportId,txtReportDate,txtRepoprtId;
    /**
     * Country-code labels for recipient rows one to six. On save each label's text is glued in
     * front of the matching edtnumber to form one stored number. On send each label becomes that
     * row's country_code, with "00" turned into "0". Row one's label is filled from the "CCode"
     * preference and made not clickable.
     */
    TextView txtcountry1,txtcountry2,txtcountry3,txtcountry4,txtcountry5,txtcountry6;
    /**
     * imgcancle1 to imgcancle6 each clear the matching edtnumber field in onClick. In mode "1"
     * they are hidden, along with the imgDelete icons, so a sent report's numbers cannot be wiped
     * from the screen.
     */
    ImageView img_report_setting,imgcancle1,imgcancle2,imgcancle3,imgcancle4,imgcancle5,imgcancle6;
    LinearLayout llsettings;
    /**
     * Header rows txta1 to txta5, each paired in onClick with one alertlinear panel and one
     * drop-down arrow (imgdropdown, imgdropdown1, imgdropdown3, imgdropdown4, imgdropdown5, in
     * that order).
     */
    RelativeLayout txta1,txta2,txta3,txta4,txta5;
    ImageView imgdropdown,imgdropdown1,imgdropdown3,imgdropdown4,imgdropdown5;
    /**
     * imgDelete2 to imgDelete6 clear the email of recipient rows two to six. imgDelete1's case in
     * onClick does nothing, because row one shows the signed-in user's own email.
     */
    ImageView imgDelete1,imgDelete2,imgDelete3,imgDelete4,imgDelete5,imgDelete6;
    ImageView imgnumber1,imgnumber2,imgnumber3,imgnumber4,imgnumber5,imgnumber6;

    LinearLayout alertlinear1,alertlinear2,alertlinear3,alertlinear4,alertlinear5;
    /**
     * Open/closed state of the five collapsible panels. true means the alertlinear panel is
     * VISIBLE and its arrow shows the dropup image. Each click flips the flag and the view state
     * together, so the two must never be changed separately.
     */
    boolean bl1 =false,bl2 =false,bl3 =false,bl4 =false,bl5 =false;
    /**
     * irpforuser1 and edtnumber1 form row one: the user's own email and number, read from the
     * "share preference" file and made read-only. edtnumber2 to edtnumber6 pair with irpforuser2
     * to irpforuser6 as the editable recipient rows.
     */
    EditText irpforuser1,edtnumber1,edtnumber2,edtnumber3,edtnumber4,edtnumber5,edtnumber6;
    /**
     * Filled/empty indicators, offset by one from the row numbers: imgfill1 belongs to row two
     * (irpforuser2/edtnumber2) and imgfill5 to row six. An indicator shows the fill image while
     * either field of its row has text.
     */
    ImageView imgfill1,imgfill2,imgfill3,imgfill4,imgfill5;
    AutoCompleteTextView irpforuser2, irpforuser3, irpforuser4, irpforuser5, irpforuser6;
    /**
     * btnCount shows how many of rows two to six hold an email or a number, as computed by
     * calculateCount. btngrpCount shows the size of the group-name list passed in the Intent.
     */
    Button btnlogout,btnback,btnSave,btnSend,btnFReportbox,btnFDelete,btnCount;
    ImageView btnFPreview;
    TextView txtSent;
    Toolbar toolbar;
    TextView txtActionTitle;
    ImageView imgSettings,imgReportpagevideo;
    /**
     * Preference file opened by the name "share preference" in init. editor collects
     * FAlertReceipts and FLIST keys during save and send, and nothing reaches disk until
     * editor.commit runs on the success path.
     */
    SharedPreferences mPreference;
    SharedPreferences.Editor editor;
    /**
     * Launching Intent, kept as a field. onClick declares its own local intent that hides this
     * field, so the save code there reads "UVideoTime" through this.intent.
     */
    Intent intent;
    /**
     * Mode string from the "ReportPageOrNot" extra: "1" is an uploaded report, "2" is a report
     * keyed by "UVideoTime", and any other value uses array index 0. It is dereferenced with
     * equals, so the extra must be present.
     */
    String strCheckReportPageOrNot;
    /**
     * strFormId comes from the "FormID" extra and is the only key sent by getDeleteVideo.
     * strInspection_reportId is only shown in txtReportId in mode "1".
     */
    String strFormId, strInspection_reportId;
    private static final int RESULT_PICK_CONTACT = 85;
    /**
     * Both values are epoch seconds. endSession is parsed from the stored session end, and
     * currentTime is taken in onCreate and on each resume. They stay 0 when no session end is stored, which
     * makes onResume's currentTime <= endSession test true.
     */
    long currentTime, endSession;
    Shared_Preferences mPrefernces;
    /**
     * strRlink, read from the "RLINK" extra in mode "1", is the page that preview clicks open in
     * ShowWebView instead of a local video file.
     */
    String strRlink,strCN1,strCN2,strCN3,strCN4,strCN5;
    String strInspection_Name;
    SQLiteDatabase sqLiteDatabase;
    DbHelper dbHelper;
    private AppUtility mAppUtility;
    //ReportPage
    String strVideoId, strVideoName,photoPath=null;
    ImageView imgpreview;
    ArrayList<GroupListModel> arrayGroupData;
    GroupListModel listModel;
    GroupCheckAdapter groupCheckAdapter;
    RecyclerView rvGroupSelect;

    //Group
    LinearLayout lv_mainGroup;
    LinearLayoutManager lv_manager;
    Button btngrpCount;
    RelativeLayout relative_grps;
    ImageView imggrpdown;
    boolean ddropgrp = false;
    /**
     * arrayContact arrives as the serializable "Contact" extra and pre-fills rows two to six in
     * its original order. arrayGroupName comes from "Group_Name" and feeds GroupSentCheckAdapter
     * in mode "1".
     */
    ArrayList<String> arrayEmail, emlRecs, arrayContact;
    String strGroupId;
    ArrayList<String> arrayGroupName;
    GroupSentCheckAdapter gropCheckadaper;
    ArrayList<InspectioOnline> arrayInspection;
    // For free version alert receipt changes
    LinearLayout lv_one, lv_two, lv_three, lv_four, lv_five;
    /**
     * Count of filled recipient rows. calculateCount resets it to 0 before tallying, so repeated
     * calls from the text watchers never add up across calls.
     */
    int i = 0;
    // DataBase Helper
    DbHelper dbhelper;
    /**
     * Offline video rows from DbHelper, in the reverse of the order getOfflineVideoData returns.
     * Index 0 of this reversed list is what the default save branch and uploadVideo(0) act on. The
     * list is reloaded after a local delete, so positions change after an upload.
     */
    ArrayList<OfflineVideoDB> array;
    /**
     * strPTime is the file-name stem of the local MP4 used by preview and uploadVideo1. It is also
     * the key passed to deleteItemByItemListId for local deletes and for cleanup after a mode-"2"
     * upload.
     */
    String strPTime;
    boolean bdropmain = false;
    LinearLayout linearMain;
    RelativeLayout relativeMain;
    ArrayAdapter<String> adapter;
    ArrayList<CategoryModel> arrModel;
    /**
     * Country codes sent with each recipient by setVideoOffline and setVideoOffline1. They are
     * rebuilt from the txtcountry labels on every send, with "00" replaced by "0".
     */
    String strCC1, strCC2, strCC3, strCC4, strCC5, strCC6;
    ImageView imgmaindropdown;
    /**
     * Path of the file handed to Upload. It is assigned inside doInBackground, so it is written
     * from the AsyncTask's worker thread.
     */
    private String selectedPath;
    /**
     * Upload progress dialog shared by the AsyncTask and the Volley callbacks. onPreExecute shows
     * it without a cancel option, and it is dismissed by the registration reply parser, the Volley
     * error listener, a JSON parse error or the "Video already exist." branch.
     */
    ProgressDialog uploading;
    View view;
    private RequestQueue mRequestQueue;

    /**
     * Inflates the layout, builds the helpers, wires every view through init, and, when a session
     * end is stored, records the current time in epoch seconds. onResume compares that time with
     * endSession to choose between a status check and a token refresh.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_sent_report);

        // Both helpers are built before init because init reads the free-user flag from
        // mPrefernces and may call mAppUtility to fetch contacts in mode "1".
        mAppUtility = new AppUtility(this, this);
        mPrefernces = new Shared_Preferences(this);
        init();
        // The stored session end must be a string of decimal digits. Long.parseLong throws
        // NumberFormatException on anything else, and nothing here catches it. An empty string
        // skips the block and leaves both times at 0.
        if (!mPrefernces.getEndSession().equals("")) {
            endSession = Long.parseLong(mPrefernces.getEndSession());
            Date currentsession = new Date();
            String UTCExpire = null;
            // Formats now in UTC and parses the text back with the same formatter. This round trip
            // keeps the instant but drops the milliseconds, because the pattern stops at seconds:
            // 12:00:05.789 becomes 12:00:05.000.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "EEE,MMM dd,yyy hh:mm:ss a");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            UTCExpire = simpleDateFormat.format(currentsession);
            try {
                if (UTCExpire != null) {
                    currentsession = simpleDateFormat.parse(UTCExpire);
                }
                // getTime is in milliseconds, so dividing by 1000 gives whole epoch seconds:
                // 1,700,000,005,000 ms becomes 1,700,000,005. endSession must use the same unit
                // for the comparison in onResume to mean anything. If parsing fails, currentTime
                // stays 0.
                currentTime = currentsession.getTime() / 1000;
                Log.e("DATE", String.valueOf(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the launching Intent, binds all views and their listeners, fills row one from
     * preferences and rows two to six from the "Contact" extra, and, in mode "1", locks the form
     * and loads server data. Several steps depend on order: text watchers are attached before any
     * field is filled, and the offline list is reversed before any index is used.
     */
    private void init() {
        arrayGroupData = new ArrayList<>();
        arrayEmail = new ArrayList<>();
        listModel = new GroupListModel();
        arrayContact = new ArrayList<>();
        arrayGroupName = new ArrayList<>();
        arrayInspection = new ArrayList<>();
        //General
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.report_page);
        imgSettings = (ImageView) findViewById(R.id.imgSettings);
        imgReportpagevideo = (ImageView) findViewById(R.id.imgReportpagevideo);
        txt_irp_msg = (TextView) findViewById(R.id.txt_irp_msg);
        text_sent = (TextView) findViewById(R.id.text_sent);
        // Private preference file holding "email_id", "CN" and "CCode" for row one, plus the
        // FAlertReceipts and FLIST keys written on save and on a successful send. mode 0 is
        // Context.MODE_PRIVATE.
        mPreference = getSharedPreferences("share preference", 0);
        editor = mPreference.edit();
        intent = getIntent();
        // Mode and display extras. ReportPageOrNot, Inspection_name, Group_id and FormID are plain
        // strings, and a missing one comes back as null. That null ends up shown as empty text or
        // sent as a null JSON value.
        strCheckReportPageOrNot = intent.getStringExtra("ReportPageOrNot");
        strGroupId = intent.getStringExtra("Group_id");
        strInspection_Name = intent.getStringExtra("Inspection_name");
        // Unchecked casts of serializable extras. The value is null when the extra is absent,
        // which is why arrayGroupName is null-checked before use in mode "1".
        arrayGroupName = (ArrayList<String>) intent.getSerializableExtra("Group_Name");
        arrayContact = (ArrayList<String>) intent.getSerializableExtra("Contact");
        txtReportName = (TextView) findViewById(R.id.txtReportName);
        txtReportName.setText(strInspection_Name);
        strFormId = intent.getStringExtra("FormID");

        // Group Checkbox by register
        rvGroupSelect = (RecyclerView) findViewById(R.id.rvGroupSelect);
        // Nested scrolling is turned off so the group RecyclerView moves with the outer scrolling
        // layout instead of scrolling on its own. The vertical LinearLayoutManager stacks one
        // group per row.
        rvGroupSelect.setNestedScrollingEnabled(false);
        lv_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGroupSelect.setLayoutManager(lv_manager);
        lv_mainGroup = (LinearLayout) findViewById(R.id.lv_mainGroup);
        btngrpCount = (Button) findViewById(R.id.btngrpCount);
        relative_grps = (RelativeLayout) findViewById(R.id.relative_grps);
        // Tapping relative_grps toggles lv_mainGroup through the ddropgrp flag in onClick,
        // switching the arrow between the dropdown and dropup images.
        relative_grps.setOnClickListener(this);
        imggrpdown = (ImageView) findViewById(R.id.imggrpdown);
        imggrpdown.setOnClickListener(this);

        llsettings = (LinearLayout) findViewById(R.id.llsettings);
        txta5 = (RelativeLayout) findViewById(R.id.txta5);
        txta4 = (RelativeLayout) findViewById(R.id.txta4);
        txta3 = (RelativeLayout) findViewById(R.id.txta3);
        txta2 = (RelativeLayout) findViewById(R.id.txta2);
        txta1 = (RelativeLayout) findViewById(R.id.txta1);
        txta1.setOnClickListener(this);
        txta2.setOnClickListener(this);
        txta3.setOnClickListener(this);
        txta4.setOnClickListener(this);
        txta5.setOnClickListener(this);
        alertlinear5 = (LinearLayout) findViewById(R.id.alertlinear5);
        alertlinear4 = (LinearLayout) findViewById(R.id.alertlinear4);
        alertlinear3 = (LinearLayout) findViewById(R.id.alertlinear3);
        alertlinear2 = (LinearLayout) findViewById(R.id.alertlinear2);
        alertlinear1 = (LinearLayout) findViewById(R.id.alertlinear1);
        irpforuser1 = (EditText) findViewById(R.id.irpforuser1);
        irpforuser2 = (AutoCompleteTextView) findViewById(R.id.irpforuser2);
        irpforuser3 = (AutoCompleteTextView) findViewById(R.id.irpforuser3);
        irpforuser4 = (AutoCompleteTextView) findViewById(R.id.irpforuser4);
        irpforuser5 = (AutoCompleteTextView) findViewById(R.id.irpforuser5);
        irpforuser6 = (AutoCompleteTextView) findViewById(R.id.irpforuser6);
        txtSent = (TextView) findViewById(R.id.txtSent);
        txtReportId = (TextView) findViewById(R.id.txtReportId);
        txtReportDate = (TextView) findViewById(R.id.txtReportDate);
        imgDelete1 = (ImageView) findViewById(R.id.imgDelete1);
        imgDelete2 = (ImageView) findViewById(R.id.imgDelete2);
        imgDelete3 = (ImageView) findViewById(R.id.imgDelete3);
        imgDelete4 = (ImageView) findViewById(R.id.imgDelete4);
        imgDelete5 = (ImageView) findViewById(R.id.imgDelete5);
        imgDelete6 = (ImageView) findViewById(R.id.imgDelete6);
        edtnumber1 = (EditText) findViewById(R.id.edtnumber1);
        edtnumber2 = (EditText) findViewById(R.id.edtnumber2);
        edtnumber3 = (EditText) findViewById(R.id.edtnumber3);
        edtnumber4 = (EditText) findViewById(R.id.edtnumber4);
        edtnumber5 = (EditText) findViewById(R.id.edtnumber5);
        edtnumber6 = (EditText) findViewById(R.id.edtnumber6);
        imgcancle1 = (ImageView) findViewById(R.id.imgcancle1);
        imgcancle2 = (ImageView) findViewById(R.id.imgcancle2);
        imgcancle3 = (ImageView) findViewById(R.id.imgcancle3);
        imgcancle4 = (ImageView) findViewById(R.id.imgcancle4);
        imgcancle5 = (ImageView) findViewById(R.id.imgcancle5);
        imgcancle6 = (ImageView) findViewById(R.id.imgcancle6);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        img_report_setting = (ImageView) findViewById(R.id.img_report_setting);
        imgdropdown = (ImageView) findViewById(R.id.imgdropdown);
        imgdropdown1 = (ImageView) findViewById(R.id.imgdropdown1);
        imgdropdown3 = (ImageView) findViewById(R.id.imgdropdown3);
        imgdropdown4 = (ImageView) findViewById(R.id.imgdropdown4);
        imgdropdown5 = (ImageView) findViewById(R.id.imgdropdown5);
        txtcountry1 = (TextView) findViewById(R.id.txtcountry1);
        txtcountry2 = (TextView) findViewById(R.id.txtcountry2);
        txtcountry3 = (TextView) findViewById(R.id.txtcountry3);
        txtcountry4 = (TextView) findViewById(R.id.txtcountry4);
        txtcountry5 = (TextView) findViewById(R.id.txtcountry5);
        txtcountry6 = (TextView) findViewById(R.id.txtcountry6);
        imgnumber1 = (ImageView) findViewById(R.id.imgnumber1);
        imgnumber2 = (ImageView) findViewById(R.id.imgnumber2);
        imgnumber3 = (ImageView) findViewById(R.id.imgnumber3);
        imgnumber4 = (ImageView) findViewById(R.id.imgnumber4);
        imgnumber5 = (ImageView) findViewById(R.id.imgnumber5);
        imgnumber6 = (ImageView) findViewById(R.id.imgnumber6);
        imgpreview = (ImageView) findViewById(R.id.imgpreview);
        txtRepoprtId = (TextView) findViewById(R.id.txtRepoprtId);
        imgfill5 = (ImageView) findViewById(R.id.imgfill5);
        imgfill4 = (ImageView) findViewById(R.id.imgfill4);
        imgfill3 = (ImageView) findViewById(R.id.imgfill3);
        imgfill2 = (ImageView) findViewById(R.id.imgfill2);
        imgfill1 = (ImageView) findViewById(R.id.imgfill1);
        btnCount = (Button) findViewById(R.id.btnCount);

        // Menu
        btnlogout.setVisibility(View.GONE);
        btnback.setVisibility(View.VISIBLE);
        llsettings.setVisibility(View.VISIBLE);
        imgmaindropdown = (ImageView) findViewById(R.id.imgmaindropdown);
        linearMain = (LinearLayout) findViewById(R.id.linearMain);
        relativeMain = (RelativeLayout) findViewById(R.id.relativeMain);
        btnFPreview = (ImageView) findViewById(R.id.btnFPreview);
        btnFReportbox = (Button) findViewById(R.id.btnFReportbox);
        btnFDelete = (Button) findViewById(R.id.btnFDelete);
        // If the user is related to an inspection, the menu bar is not shown
        LinearLayout layout_visible = (LinearLayout) findViewById(R.id.layout_visible);
        // "isrelatedReports" is compared with equals, so the extra must be present. "yes" hides
        // the menu layout and the video shortcut, "no" shows the menu, and any other value keeps
        // the visibility set in the layout.
        String RelatedInspection = intent.getStringExtra("isrelatedReports");
        Log.d("TAG", "related..........." + RelatedInspection);

        if (RelatedInspection.equals("yes")) {
            layout_visible.setVisibility(View.GONE);
            imgReportpagevideo.setVisibility(View.GONE);
        } else if (RelatedInspection.equals("no")){
            layout_visible.setVisibility(View.VISIBLE);
        }

        // The database helper and a writable handle are opened once here and reused by save,
        // delete and upload cleanup for the life of the activity.
        dbhelper = new DbHelper(this);
        sqLiteDatabase = dbhelper.getWritableDatabase();
        // The list is reversed once, right after loading. Every later array.get(0) and
        // array.get(index) refers to positions in this reversed order. A reload after an upload
        // replaces it with the unreversed order.
        array = dbhelper.getOfflineVideoData();
        Collections.reverse(array);
        if ("2".equals(strCheckReportPageOrNot)) {
            strPTime = intent.getStringExtra("UVideoTime");
        } else if (!"1".equals(strCheckReportPageOrNot) && !array.isEmpty()) {
            strPTime = array.get(0).getStrtime();
        }

        relativeMain.setOnClickListener(this);
        imgmaindropdown.setOnClickListener(this);

        // for free version alert receipt changes
        if (mPrefernces.getUserFree().equals("0")) {
            lv_one = (LinearLayout) findViewById(R.id.lv_one);
            lv_two = (LinearLayout) findViewById(R.id.lv_two);
            lv_three = (LinearLayout) findViewById(R.id.lv_three);
            lv_four = (LinearLayout) findViewById(R.id.lv_four);
            lv_five = (LinearLayout) findViewById(R.id.lv_five);

            lv_four.setVisibility(View.GONE);
            lv_five.setVisibility(View.GONE);
            irpforuser2 = (AutoCompleteTextView) findViewById(R.id.irpforuser2);
            irpforuser3 = (AutoCompleteTextView) findViewById(R.id.irpforuser3);
            irpforuser4 = (AutoCompleteTextView) findViewById(R.id.irpforuser4);
            irpforuser5 = (AutoCompleteTextView) findViewById(R.id.irpforuser5);
            irpforuser6 = (AutoCompleteTextView) findViewById(R.id.irpforuser6);
            imgDelete1 = (ImageView) findViewById(R.id.imgDelete1);
            imgDelete2 = (ImageView) findViewById(R.id.imgDelete2);
            imgDelete3 = (ImageView) findViewById(R.id.imgDelete3);
            imgDelete5 = (ImageView) findViewById(R.id.imgDelete5);
            imgDelete6 = (ImageView) findViewById(R.id.imgDelete6);
            imgcancle1 = (ImageView) findViewById(R.id.imgcancle1);
            imgcancle2 = (ImageView) findViewById(R.id.imgcancle2);
            imgcancle3 = (ImageView) findViewById(R.id.imgcancle3);
            imgcancle4 = (ImageView) findViewById(R.id.imgcancle4);
            imgcancle5 = (ImageView) findViewById(R.id.imgcancle5);
            imgcancle6 = (ImageView) findViewById(R.id.imgcancle6);
            imgcancle1.setOnClickListener(this);
            imgcancle2.setOnClickListener(this);
            imgcancle3.setOnClickListener(this);

            irpforuser2.setThreshold(1);
            irpforuser3.setThreshold(1);
            irpforuser4.setThreshold(1);
        }

        // OnClicklistener
        imgpreview.setOnClickListener(this);
        btnback.setOnClickListener(this);
        btnlogout.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        imgSettings.setOnClickListener(this);
        img_report_setting.setOnClickListener(this);
        btnFPreview.setOnClickListener(this);
        btnFReportbox.setOnClickListener(this);
        btnFDelete.setOnClickListener(this);
        txtcountry1.setOnClickListener(this);
        txtcountry2.setOnClickListener(this);
        txtcountry3.setOnClickListener(this);
        txtcountry4.setOnClickListener(this);
        txtcountry5.setOnClickListener(this);
        txtcountry6.setOnClickListener(this);
        imgDelete1.setOnClickListener(this);
        imgDelete2.setOnClickListener(this);
        imgDelete3.setOnClickListener(this);
        imgDelete4.setOnClickListener(this);
        imgDelete5.setOnClickListener(this);
        imgDelete6.setOnClickListener(this);
        imgcancle1.setOnClickListener(this);
        imgcancle2.setOnClickListener(this);
        imgcancle3.setOnClickListener(this);
        imgcancle4.setOnClickListener(this);
        imgcancle5.setOnClickListener(this);
        imgcancle6.setOnClickListener(this);
        imgnumber1.setOnClickListener(this);
        imgnumber2.setOnClickListener(this);
        imgnumber3.setOnClickListener(this);
        imgnumber4.setOnClickListener(this);
        imgnumber5.setOnClickListener(this);
        imgnumber6.setOnClickListener(this);
        imgReportpagevideo.setOnClickListener(this);
        // A threshold of 1 makes each recipient field show its drop-down suggestions after one
        // typed character. The setThreshold calls do not attach any adapter.
        irpforuser2.setThreshold(1);
        irpforuser3.setThreshold(1);
        irpforuser4.setThreshold(1);
        irpforuser5.setThreshold(1);
        irpforuser6.setThreshold(1);
        // A null KeyListener stops typing into row one while setText still works, which is how it
        // gets filled from "email_id", "CN" and "CCode" below.
        irpforuser1.setKeyListener(null);
        edtnumber1.setKeyListener(null);
        txtcountry1.setClickable(false);
        irpforuser1.setText(mPreference.getString("email_id", ""));
        edtnumber1.setText(mPreference.getString("CN", ""));
        txtcountry1.setText(mPreference.getString("CCode", ""));
        imgnumber1.setClickable(false);
        // underline contact numbers
        txtcountry1.setPaintFlags(txtcountry1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry2.setPaintFlags(txtcountry2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry3.setPaintFlags(txtcountry3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry4.setPaintFlags(txtcountry4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry5.setPaintFlags(txtcountry5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry6.setPaintFlags(txtcountry6.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        customFont();
        // Image Fill
        textChange();

        //Contact retrieve From Main Menu
        if (arrayContact != null) {
            Collections.reverse(arrayContact);
        }
        if (arrayContact != null && arrayContact.size() >= 1) {
            irpforuser2.setText(arrayContact.get(arrayContact.size()-1));
            if (arrayContact.size() >= 2) {
                irpforuser3.setText(arrayContact.get(arrayContact.size()-2));
            }
            if (arrayContact.size() >= 3) {
                irpforuser4.setText(arrayContact.get(arrayContact.size()-3));
            }
            if (arrayContact.size() >= 4) {
                irpforuser5.setText(arrayContact.get(arrayContact.size()-4));
            }
            if (arrayContact.size() >= 5) {
                irpforuser6.setText(arrayContact.get(arrayContact.size()-5));
            }
        }

        // For Online Uploaded Reports

        if (strCheckReportPageOrNot.equals("1")) {
            irpforuser2.setKeyListener(null);
            irpforuser3.setKeyListener(null);
            irpforuser4.setKeyListener(null);
            irpforuser5.setKeyListener(null);
            irpforuser6.setKeyListener(null);
            edtnumber1.setKeyListener(null);
            edtnumber2.setKeyListener(null);
            edtnumber3.setKeyListener(null);
            edtnumber4.setKeyListener(null);
            edtnumber5.setKeyListener(null);
            edtnumber6.setKeyListener(null);
            txtcountry1.setKeyListener(null);
            txtcountry2.setKeyListener(null);
            txtcountry3.setKeyListener(null);
            txtcountry4.setKeyListener(null);
            txtcountry5.setKeyListener(null);
            txtcountry6.setKeyListener(null);

            imgDelete1.setVisibility(View.GONE);
            imgcancle1.setVisibility(View.GONE);
            imgDelete2.setVisibility(View.GONE);
            imgcancle2.setVisibility(View.GONE);
            imgDelete3.setVisibility(View.GONE);
            imgcancle3.setVisibility(View.GONE);
            imgDelete4.setVisibility(View.GONE);
            imgcancle4.setVisibility(View.GONE);
            imgDelete5.setVisibility(View.GONE);
            imgDelete6.setVisibility(View.GONE);
            imgcancle5.setVisibility(View.GONE);
            imgcancle6.setVisibility(View.GONE);
            imgnumber1.setClickable(false);
            imgnumber2.setClickable(false);
            imgnumber3.setClickable(false);
            imgnumber4.setClickable(false);
            imgnumber5.setClickable(false);
            imgnumber6.setClickable(false);
            btnSend.setText("Resend");

            // Server-side identity and display data for the uploaded report. VideoId feeds
            // getVideoContact, RLINK feeds preview, and the report id and created date go straight
            // into their TextViews.
            strVideoId = intent.getStringExtra("VideoId");
            strInspection_reportId = intent.getStringExtra("Inspection_reportId");
            txtReportId.setText(strInspection_reportId);
            String SCreatedDate = intent.getStringExtra("SCreatedDate");
            txtReportDate.setText(SCreatedDate);
            strVideoName = intent.getStringExtra("VideoName");
            strRlink = intent.getStringExtra("RLINK");
            Log.e("ReportPageLink", "" + strRlink);

            String Status = intent.getStringExtra("Status");
            // Status "1" also pulls the saved recipients from the server, which overwrite rows two
            // to six through parseContactData. With no connection only a toast is shown. Either
            // way the sent label reads "Yes".
            if (Status.equals("1")) {
                txtSent.setText("Yes");
                if (mAppUtility.isConnectingToInternet()) {
                    getVideoContact();
                } else {
                    Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                }
            } else {
                txtSent.setText("Yes");
            }
            imgpreview.setVisibility(View.VISIBLE);
            txtRepoprtId.setVisibility(View.GONE);
            listModel.getCount();

            String SImageLink = intent.getStringExtra("SImageLink");
            // Glide loads the remote thumbnail given in "SImageLink" into imgpreview, cross-fading
            // from the placeholder drawable. That drawable stays in place while loading and
            // whenever the load fails.
            Glide.with(this).load(SImageLink)
                    .crossFade()
                    .placeholder(R.drawable.thumnail_video)
                    .into(imgpreview);

            // Uploaded reports cannot be saved locally again, so Save is hidden. Groups are listed
            // only when the Intent carried a non-empty group-name list, and each entry is shown by
            // GroupSentCheckAdapter against strGroupId.
            btnSave.setVisibility(View.GONE);
            if (arrayGroupName != null && arrayGroupName.size() != 0) {
                btngrpCount.setText(String.valueOf(arrayGroupName.size()));
                gropCheckadaper = new GroupSentCheckAdapter(this, arrayGroupName, strGroupId);
                rvGroupSelect.setAdapter(gropCheckadaper);
            } else {
                btngrpCount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on every return to the screen. When currentTime does not exceed endSession, it only
     * checks the user's status. Otherwise it refreshes the access token, and parseReferesToken
     * then runs the status check itself. Both values are read again on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!mPrefernces.getEndSession().equals("")) {
            endSession = Long.parseLong(mPrefernces.getEndSession());
            currentTime = System.currentTimeMillis() / 1000;
        }
        if (currentTime <= endSession) {
            getStatusApi();
        } else {
            if (mAppUtility.isConnectingToInternet()) {
                refresToken();
            } else {
                Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Counts rows two to six that have an email or, failing that, a number, so each row adds at
     * most one. For example, an email only in row two, a number only in row three, and both in row
     * four give 3. Row one never counts.
     */
    private void calculateCount() {
        i = 0;
        if (!irpforuser2.getText().toString().equals("")) {
            i++;
        } else if (!edtnumber2.getText().toString().equals("")) {
            i++;
        }
        if (!irpforuser3.getText().toString().equals("")) {
            i++;
        } else if (!edtnumber3.getText().toString().equals("")) {
            i++;
        }
        if (!irpforuser4.getText().toString().equals("")) {
            i++;
        } else if (!edtnumber4.getText().toString().equals("")) {
            i++;
        }
        if (!irpforuser5.getText().toString().equals("")) {
            i++;
        } else if (!edtnumber5.getText().toString().equals("")) {
            i++;
        }
        if (!irpforuser6.getText().toString().equals("")) {
            i++;
        } else if (!edtnumber6.getText().toString().equals("")) {
            i++;
        }
        btnCount.setText(String.valueOf(i));
    }

    /**
     * Adds two watchers to each of rows two to six, one on the email field and one on the number
     * field, and both drive the same imgfill indicator. The indicator shows fill whenever the
     * edited field has text. It goes back to emptytxt only when the edited field becomes empty and
     * its partner field is also empty.
     */
    private void textChange() {
        irpforuser2.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Recounts all rows on every change, then updates only this row's indicator. The count
            // comes from the fields themselves, so order and repeated calls do not matter.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill1.setImageResource(R.drawable.fill);
                } else if (edtnumber2.getText().toString().length() <= 0) {
                    imgfill1.setImageResource(R.drawable.emptytxt);
                }
            }
        });
        // Row three pairs irpforuser3 with edtnumber3, and both drive imgfill2. It uses the same
        // rule as row two.
        irpforuser3.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill2.setImageResource(R.drawable.fill);
                } else if (edtnumber3.getText().toString().length() <= 0) {
                    imgfill2.setImageResource(R.drawable.emptytxt);
                }
            }
        });
        // Row four pairs irpforuser4 with edtnumber4 and drives imgfill3.
        irpforuser4.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill3.setImageResource(R.drawable.fill);
                } else if (edtnumber4.getText().toString().length() <= 0) {
                    imgfill3.setImageResource(R.drawable.emptytxt);
                }
            }
        });
        // Row five pairs irpforuser5 with edtnumber5 and drives imgfill4.
        irpforuser5.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill4.setImageResource(R.drawable.fill);
                } else if (edtnumber5.getText().toString().length() <= 0) {
                    imgfill4.setImageResource(R.drawable.emptytxt);
                }
            }
        });
        // Row six pairs irpforuser6 with edtnumber6 and drives imgfill5.
        irpforuser6.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill5.setImageResource(R.drawable.fill);
                } else if (edtnumber6.getText().toString().length() <= 0) {
                    imgfill5.setImageResource(R.drawable.emptytxt);
                }
            }
        });
        // Number-side watcher for row two. It mirrors the email watcher, so row two's indicator is
        // correct whichever of its two fields the user edits last.
        edtnumber2.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill1.setImageResource(R.drawable.fill);
                } else if (irpforuser2.getText().toString().length() <= 0) {
                    imgfill1.setImageResource(R.drawable.emptytxt);
                }
            }
        });
        // Number side of row three, sharing imgfill2 with irpforuser3.
        edtnumber3.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill2.setImageResource(R.drawable.fill);
                } else if (irpforuser3.getText().toString().length() <= 0) {
                    imgfill2.setImageResource(R.drawable.emptytxt);
                }
            }
        });
        // Number side of row four, sharing imgfill3 with irpforuser4.
        edtnumber4.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill3.setImageResource(R.drawable.fill);
                } else if (irpforuser4.getText().toString().length() <= 0) {
                    imgfill3.setImageResource(R.drawable.emptytxt);
                }
            }
        });
        // Number side of row five, sharing imgfill4 with irpforuser5.
        edtnumber5.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill4.setImageResource(R.drawable.fill);
                } else if (irpforuser5.getText().toString().length() <= 0) {
                    imgfill4.setImageResource(R.drawable.emptytxt);
                }
            }
        });
        // Number side of row six, sharing imgfill5 with irpforuser6.
        edtnumber6.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill5.setImageResource(R.drawable.fill);
                } else if (irpforuser6.getText().toString().length() <= 0) {
                    imgfill5.setImageResource(R.drawable.emptytxt);
                }
            }
        });
    }

    /**
     * Writes a bitmap as JPEG at quality 90 to saved_images/<strPTime>.jpg under external storage
     * and records that path in photoPath. Any existing file with the same name is deleted first,
     * so each call replaces the previous image. Write failures are only printed.
     */
    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        // mkdirs creates any missing parent directories. Its boolean result is not checked, so a
        // failure shows up later as an exception from FileOutputStream, which the catch below
        // prints.
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/saved_images/" + strPTime + ".jpg";
        String fname = strPTime + ".jpg";
        File file = new File(myDir, fname);
        Log.v("File", file.getAbsolutePath());
        if (file.exists()) {
            file.delete();
        }
        try {
            if (finalBitmap == null) return;
            FileOutputStream out = new FileOutputStream(file);
            // compress encodes the whole bitmap into the stream. flush and close then finish the
            // file, and an exception thrown before close skips close.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the recipients saved with strVideoId and hands the reply to
     * parseContactData. A blocking loading dialog is shown first, and both the success parser and
     * the error listener dismiss it.
     */
    private void getVideoContact() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        // ANDROID_ID is read here only for logging. It is not placed in the request body.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("===", "=====" + android_id);
        // Builds the body {"method": name, "params": {"params": {user_id, video_id,
        // access_token}}}. obo2 carries the fields, obo1 wraps them once under "params", and obo
        // wraps that again beside "method".
        Map<String, Object> obo = new HashMap<>();
        Map<String, Object> obo1 = new HashMap<>();
        Map<String, Object> obo2 = new HashMap<>();
        obo2.put("user_id", mPrefernces.getUserId());
        obo2.put("video_id", strVideoId);
        obo2.put("access_token", mPrefernces.getAccessToken());
        obo1.put("params", new JSONObject(obo2));
        obo.put("params", new JSONObject(obo1));
        obo.put("method", "User.GetContactsListByVideoAndUserID");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(obo),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseContactData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mAppUtility.DismissProgressDialog();
                        Log.d("Error", error.toString());
                    }
                }) {
            // Declares the JSON content type on this request. Volley's JsonObjectRequest
            // serializes the JSONObject body built above.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        //Add a retry policy in case SocketTimeout & ConnectionTimeout Exceptions occurs
        int MY_SOCKET_TIMEOUT_MS = 15000;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queues the single request on this activity's shared RequestQueue, created on first use.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Copies up to five contacts from result.DATA.contactlist into rows two to six by position:
     * element 0 goes to row two and element 4 to row six, and any further elements are ignored. A
     * missing "result" object throws NullPointerException, which the outer catch prints.
     */
    private void parseContactData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject json = response.optJSONObject("result");
            // success is compared as the string "true", so optString must return exactly that
            // text. A boolean true in the JSON also converts to "true".
            if (json.optString("success").equals("true")) {
                JSONObject json_result = json.optJSONObject("DATA");
                JSONArray contactlist = json_result.optJSONArray("contactlist");
                // For each item, an email or number that is empty or the literal text "null"
                // clears the field. A valid value sets the field and the row indicator, so stale
                // text from the Intent pre-fill is replaced.
                for (int i = 0; i < contactlist.length(); i++) {
                    try {
                        if (i == 0) {
                            // optString returns "" for a missing key and the text "null" for a
                            // JSON null, so both the isEmpty and the "null" comparison are needed
                            // to catch all the empty cases.
                            if (contactlist.getJSONObject(i).optString("email_address") != null &&
                                    !contactlist.getJSONObject(i).optString("email_address").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("email_address").equals("null")) {
                                imgfill1.setImageResource(R.drawable.fill);
                                irpforuser2.setText(contactlist.getJSONObject(i).optString("email_address"));
                            } else {
                                irpforuser2.setText("");
                            }
                            if (contactlist.getJSONObject(i).optString("contact_no") != null &&
                                    !contactlist.getJSONObject(i).optString("contact_no").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("contact_no").equals("null")) {
                                imgfill1.setImageResource(R.drawable.fill);
                                edtnumber2.setText(contactlist.getJSONObject(i).optString("contact_no"));
                            } else {
                                edtnumber2.setText("");
                            }
                            // A missing or null country code falls back to the literal "44" rather
                            // than leaving the label empty. The send code sends this text as row
                            // two's country_code.
                            if (contactlist.getJSONObject(i).optString("country_code") != null &&
                                    !contactlist.getJSONObject(i).optString("country_code").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("country_code").equals("null")) {
                                txtcountry2.setText(contactlist.getJSONObject(i).optString("country_code"));
                            } else {
                                txtcountry2.setText("44");
                            }
                        } else if (i == 1) {
                            if (contactlist.getJSONObject(i).optString("email_address") != null &&
                                    !contactlist.getJSONObject(i).optString("email_address").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("email_address").equals("null")) {
                                imgfill2.setImageResource(R.drawable.fill);
                                irpforuser3.setText(contactlist.getJSONObject(i).optString("email_address"));
                            } else {
                                irpforuser3.setText("");
                            }
                            if (contactlist.getJSONObject(i).optString("contact_no") != null &&
                                    !contactlist.getJSONObject(i).optString("contact_no").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("contact_no").equals("null")) {
                                imgfill2.setImageResource(R.drawable.fill);
                                edtnumber3.setText(contactlist.getJSONObject(i).optString("contact_no"));
                            } else {
                                edtnumber3.setText("");
                            }
                            if (contactlist.getJSONObject(i).optString("country_code") != null &&
                                    !contactlist.getJSONObject(i).optString("country_code").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("country_code").equals("null")) {
                                txtcountry3.setText(contactlist.getJSONObject(i).optString("country_code"));
                            } else {
                                txtcountry3.setText("44");
                            }
                        } else if (i == 2) {
                            if (contactlist.getJSONObject(i).optString("email_address") != null &&
                                    !contactlist.getJSONObject(i).optString("email_address").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("email_address").equals("null")) {
                                imgfill3.setImageResource(R.drawable.fill);
                                irpforuser4.setText(contactlist.getJSONObject(i).optString("email_address"));
                            } else {
                                irpforuser4.setText("");
                            }
                            if (contactlist.getJSONObject(i).optString("contact_no") != null &&
                                    !contactlist.getJSONObject(i).optString("contact_no").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("contact_no").equals("null")) {
                                imgfill3.setImageResource(R.drawable.fill);
                                edtnumber4.setText(contactlist.getJSONObject(i).optString("contact_no"));
                            } else {
                                edtnumber4.setText("");
                            }
                            if (contactlist.getJSONObject(i).optString("country_code") != null &&
                                    !contactlist.getJSONObject(i).optString("country_code").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("country_code").equals("null")) {
                                txtcountry4.setText(contactlist.getJSONObject(i).optString("country_code"));
                            } else {
                                txtcountry4.setText("44");
                            }
                        } else if (i == 3) {
                            if (contactlist.getJSONObject(i).optString("email_address") != null &&
                                    !contactlist.getJSONObject(i).optString("email_address").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("email_address").equals("null")) {
                                imgfill4.setImageResource(R.drawable.fill);
                                irpforuser5.setText(contactlist.getJSONObject(i).optString("email_address"));
                            } else {
                                irpforuser5.setText("");
                            }
                            if (contactlist.getJSONObject(i).optString("contact_no") != null &&
                                    !contactlist.getJSONObject(i).optString("contact_no").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("contact_no").equals("null")) {
                                imgfill4.setImageResource(R.drawable.fill);
                                edtnumber5.setText(contactlist.getJSONObject(i).optString("contact_no"));
                            } else {
                                edtnumber5.setText("");
                            }
                            if (contactlist.getJSONObject(i).optString("country_code") != null &&
                                    !contactlist.getJSONObject(i).optString("country_code").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("country_code").equals("null")) {
                                txtcountry5.setText(contactlist.getJSONObject(i).optString("country_code"));
                            } else {
                                txtcountry5.setText("44");
                            }
                        } else if (i == 4) {
                            if (contactlist.getJSONObject(i).optString("email_address") != null &&
                                    !contactlist.getJSONObject(i).optString("email_address").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("email_address").equals("null")) {
                                imgfill5.setImageResource(R.drawable.fill);
                                irpforuser6.setText(contactlist.getJSONObject(i).optString("email_address"));
                            } else {
                                irpforuser6.setText("");
                            }
                            if (contactlist.getJSONObject(i).optString("contact_no") != null &&
                                    !contactlist.getJSONObject(i).optString("contact_no").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("contact_no").equals("null")) {
                                imgfill5.setImageResource(R.drawable.fill);
                                edtnumber6.setText(contactlist.getJSONObject(i).optString("contact_no"));
                            } else {
                                edtnumber6.setText("");
                            }
                            if (contactlist.getJSONObject(i).optString("country_code") != null &&
                                    !contactlist.getJSONObject(i).optString("country_code").isEmpty() &&
                                    !contactlist.getJSONObject(i).optString("country_code").equals("null")) {
                                txtcountry6.setText(contactlist.getJSONObject(i).optString("country_code"));
                            } else {
                                txtcountry6.setText("44");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A failed reply whose error text matches the session_expire string resource,
                // ignoring case, starts a token refresh. Any other error text is shown as a toast.
                if (json.optString("error").equalsIgnoreCase(getString(R.string.session_expire))) {
                    refresToken();
                } else {
                    Toast.makeText(this, json.optString("error"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles every click registered in init. Toggle cases flip a flag, swap the arrow image and
     * show or hide a panel. Navigation cases start an activity and usually finish this one. Save
     * and Send validate the recipient rows, then branch on the mode string.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgSettings:
                intent = new Intent(InspectionSenReport.this, SettingActivity.class);
                startActivity(intent);
                // Finishing after starting SettingActivity takes this screen off the back stack,
                // so Back from settings does not return to a half-edited report.
                finish();
                break;
            case R.id.imgReportpagevideo:
                intent = new Intent(InspectionSenReport.this, MainMenuActivity.class);
                startActivity(intent);
                finish();
                break;
            // The main menu block: bdropmain true means linearMain is visible with the dropup
            // arrow, and each tap flips both.
            case R.id.relativeMain:
                if (bdropmain) {
                    bdropmain = false;
                    imgmaindropdown.setImageResource(R.drawable.dropdown);
                    linearMain.setVisibility(View.GONE);
                } else {
                    bdropmain = true;
                    imgmaindropdown.setImageResource(R.drawable.dropup);
                    linearMain.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.relative_grps:
                if (ddropgrp) {
                    ddropgrp = false;
                    imggrpdown.setImageResource(R.drawable.dropdown);
                    lv_mainGroup.setVisibility(View.GONE);
                } else {
                    ddropgrp = true;
                    imggrpdown.setImageResource(R.drawable.dropup);
                    lv_mainGroup.setVisibility(View.VISIBLE);
                }
                break;

            // The five txta cases toggle their panels. The same pattern repeats for each panel
            // with its own flag, arrow image and alertlinear container.
            case R.id.txta1:
                if (bl1) {
                    bl1 = false;
                    imgdropdown.setImageResource(R.drawable.dropdown);
                    alertlinear1.setVisibility(View.GONE);
                } else {
                    bl1 = true;
                    imgdropdown.setImageResource(R.drawable.dropup);
                    alertlinear1.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.txta2:
                if (bl2) {
                    bl2 = false;
                    imgdropdown1.setImageResource(R.drawable.dropdown);
                    alertlinear2.setVisibility(View.GONE);
                } else {
                    bl2 = true;
                    imgdropdown1.setImageResource(R.drawable.dropup);
                    alertlinear2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txta3:
                if (bl3) {
                    bl3 = false;
                    imgdropdown3.setImageResource(R.drawable.dropdown);
                    alertlinear3.setVisibility(View.GONE);
                } else {
                    bl3 = true;
                    imgdropdown3.setImageResource(R.drawable.dropup);
                    alertlinear3.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.txta4:
                if (bl4) {
                    bl4 = false;
                    imgdropdown4.setImageResource(R.drawable.dropdown);
                    alertlinear4.setVisibility(View.GONE);
                } else {
                    bl4 = true;
                    imgdropdown4.setImageResource(R.drawable.dropup);
                    alertlinear4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txta5:
                if (bl5) {
                    bl5 = false;
                    imgdropdown5.setImageResource(R.drawable.dropdown);
                    alertlinear5.setVisibility(View.GONE);
                } else {
                    bl5 = true;
                    imgdropdown5.setImageResource(R.drawable.dropup);
                    alertlinear5.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btnFPreview:
                // Mode "1" previews the uploaded report's page in ShowWebView through the
                // "senturl" extra. Other modes play the local MP4 with an external player.
                if (strCheckReportPageOrNot.equals("1")) {
                    intent = new Intent(InspectionSenReport.this, ShowWebView.class);
                    intent.putExtra("senturl", strRlink);
                    startActivity(intent);
                } else {

                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    File direct = Environment.getExternalStorageDirectory();
                    // The local video lives in the app's files directory under external storage,
                    // named strPTime plus the file_mp4 string resource. This must match the path
                    // uploadVideo1 builds for the same report.
                    File file = new File(direct, "Android/data/com.talbevel.surveycam/files/" + strPTime + getResources().getString(R.string.file_mp4));
                    // getUriForFile needs a provider with this authority declared in the manifest,
                    // with paths covering this file, or it throws IllegalArgumentException. The
                    // read-permission flag lets the receiving player open the content Uri.
                    Uri videoURI = FileProvider.getUriForFile(this, "com.talbevel.surveycam.provider", file);
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent1.setDataAndType(videoURI, "video/*");
                    startActivity(intent1);
                }
                break;

            // The thumbnail behaves exactly like btnFPreview, so tapping either opens the same web
            // page or local video.
            case R.id.imgpreview:
                if (strCheckReportPageOrNot.equals("1")) {
                    intent = new Intent(InspectionSenReport.this, ShowWebView.class);
                    intent.putExtra("senturl", strRlink);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    File direct = Environment.getExternalStorageDirectory();
                    File file = new File(direct, "Android/data/com.talbevel.surveycam/files/" + strPTime + getResources().getString(R.string.file_mp4));
                    Uri videoURI = FileProvider.getUriForFile(this, "com.talbevel.surveycam.provider", file);
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent1.setDataAndType(videoURI, "video/*");
                    startActivity(intent1);
                }
                break;

            case R.id.btnback:
                finish();
                break;

            // Deletion always goes through a confirmation dialog. The dialog, not this case,
            // chooses between the server delete and the local delete.
            case R.id.btnFDelete:

                showDeleteDialog();
                break;

            case R.id.btnFReportbox:
                intent = new Intent(InspectionSenReport.this, SettingActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.img_report_setting:
                intent = new Intent(InspectionSenReport.this, SettingActivity.class);
                startActivity(intent);
                finish();
                break;
            // Row one is the user's own account, so its delete icon has no action.
            case R.id.imgDelete1:
                break;

            case R.id.imgDelete2:
                irpforuser2.setText("");
                break;
            case R.id.imgDelete3:
                irpforuser3.setText("");
                break;
            case R.id.imgDelete4:
                irpforuser4.setText("");
                break;
            case R.id.imgDelete5:
                irpforuser5.setText("");
                break;
            case R.id.imgDelete6:
                irpforuser6.setText("");
                break;

            // setText still clears a field whose KeyListener is null, because the listener only
            // blocks typing. So this clears row one's number even though the user cannot retype
            // it.
            case R.id.imgcancle1:
                edtnumber1.setText("");
                break;

            case R.id.imgcancle2:

                edtnumber2.setText("");
                break;
            case R.id.imgcancle3:

                edtnumber3.setText("");
                break;
            case R.id.imgcancle4:

                edtnumber4.setText("");
                break;
            case R.id.imgcancle5:

                edtnumber5.setText("");
                break;
            case R.id.imgcancle6:

                edtnumber6.setText("");
                break;
            // The number icons have no action: each case just breaks. Row one's icon, and every
            // icon in mode "1", is also made not clickable in init.
            case R.id.imgnumber1:

                break;

            case R.id.imgnumber2:

                break;
            case R.id.imgnumber3:

                break;
            case R.id.imgnumber4:

                break;
            case R.id.imgnumber5:

                break;
            case R.id.imgnumber6:

                break;

            // Saves recipients for an unsent report without uploading it. Mode "1" does nothing
            // here. Mode "2" keys rows by the "UVideoTime" extra, and other modes key them by
            // array index 0. Success commits the preference edits and opens SettingActivity.
            case R.id.btnSave:
                if (!strCheckReportPageOrNot.equals("1")) {
                    if (strCheckReportPageOrNot.equals("2")) {
                        // The old contact and number rows for this report are deleted first, so
                        // the inserts below replace them instead of adding duplicates. A later
                        // validation return leaves only the rows written before it.
                        dbhelper.deleteContactListId(this.intent.getStringExtra("UVideoTime"));
                        dbhelper.deleteNumberListId(this.intent.getStringExtra("UVideoTime"));


                        // Email checks run one row at a time and are interleaved with the inserts.
                        // A blank row passes with no check. An invalid address shows a toast and
                        // returns, and from that point no later row is written.
                        if (!irpforuser2.getText().toString().isEmpty()) {
                            if (isValidEmail(irpforuser2.getText().toString())) {
                            } else {
                                Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                                return;
                            }
                            editor.putString("FAlertReceipts2", irpforuser2.getText().toString());
                        }
                        // The insert runs even when the field is blank, so a save that passes
                        // every check writes five contact rows, empty strings included.
                        dbhelper.addOfflineContactData(this.intent.getStringExtra("UVideoTime"), irpforuser2.getText().toString());

                        if (!irpforuser3.getText().toString().isEmpty()) {
                            if (isValidEmail(irpforuser3.getText().toString())) {
                            } else {
                                Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                                return;
                            }
                            editor.putString("FAlertReceipts3", irpforuser3.getText().toString());
                        }
                        dbhelper.addOfflineContactData(this.intent.getStringExtra("UVideoTime"), irpforuser3.getText().toString());

                        if (!irpforuser4.getText().toString().isEmpty()) {
                            if (isValidEmail(irpforuser4.getText().toString())) {
                            } else {
                                Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                                return;
                            }
                            editor.putString("FAlertReceipts4", irpforuser4.getText().toString());
                        }
                        dbhelper.addOfflineContactData(this.intent.getStringExtra("UVideoTime"), irpforuser4.getText().toString());

                        if (!irpforuser5.getText().toString().isEmpty()) {
                            if (isValidEmail(irpforuser5.getText().toString())) {
                            } else {
                                Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                                return;
                            }
                            editor.putString("FAlertReceipts5", irpforuser5.getText().toString());
                        }
                        dbhelper.addOfflineContactData(this.intent.getStringExtra("UVideoTime"), irpforuser5.getText().toString());

                        if (!irpforuser6.getText().toString().isEmpty()) {
                            if (isValidEmail(irpforuser6.getText().toString())) {
                            } else {
                                Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                                return;
                            }
                            editor.putString("FAlertReceipts6", irpforuser6.getText().toString());
                        }
                        dbhelper.addOfflineContactData(this.intent.getStringExtra("UVideoTime"), irpforuser6.getText().toString());

                        // Numbers are only checked for length: a non-empty entry shorter than 10
                        // characters is rejected, so "123456789" fails and "1234567890" passes.
                        // There is no upper limit and no digit check.
                        if (!edtnumber2.getText().toString().isEmpty() && edtnumber2.getText().toString().length() < 10) {
                            Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!edtnumber3.getText().toString().isEmpty() && edtnumber3.getText().toString().length() < 10) {
                            Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!edtnumber4.getText().toString().isEmpty() && edtnumber4.getText().toString().length() < 10) {
                            Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!edtnumber5.getText().toString().isEmpty() && edtnumber5.getText().toString().length() < 10) {
                            Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!edtnumber6.getText().toString().isEmpty() && edtnumber6.getText().toString().length() < 10) {
                            Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Each stored number is the label text followed by the digits, with no
                        // separator. Label "12" and number "3456789012" give "123456789012", and
                        // an empty number stores just the label's text.
                        dbhelper.addContactNumber(this.intent.getStringExtra("UVideoTime"), txtcountry2.getText().toString() + edtnumber2.getText().toString());
                        dbhelper.addContactNumber(this.intent.getStringExtra("UVideoTime"), txtcountry3.getText().toString() + edtnumber3.getText().toString());
                        dbhelper.addContactNumber(this.intent.getStringExtra("UVideoTime"), txtcountry4.getText().toString() + edtnumber4.getText().toString());
                        dbhelper.addContactNumber(this.intent.getStringExtra("UVideoTime"), txtcountry5.getText().toString() + edtnumber5.getText().toString());
                        dbhelper.addContactNumber(this.intent.getStringExtra("UVideoTime"), txtcountry6.getText().toString() + edtnumber6.getText().toString());
                        ArrayList<String> emailList = new ArrayList<>();
                        if (!irpforuser2.getText().toString().isEmpty()) {
                            emailList.add(irpforuser2.getText().toString());
                        }
                        if (!irpforuser3.getText().toString().isEmpty()) {
                            emailList.add(irpforuser3.getText().toString());
                        }
                        if (!irpforuser4.getText().toString().isEmpty()) {
                            emailList.add(irpforuser4.getText().toString());
                        }
                        if (!irpforuser5.getText().toString().isEmpty()) {
                            emailList.add(irpforuser5.getText().toString());
                        }
                        if (!irpforuser6.getText().toString().isEmpty()) {
                            emailList.add(irpforuser6.getText().toString());
                        }
                        String emails = TextUtils.join(", ", emailList);
                        Log.e("List", "++++++" + emails);
                        ArrayList<String> numberList = new ArrayList<>();
                        if (!edtnumber2.getText().toString().isEmpty()) {
                            numberList.add(edtnumber2.getText().toString());
                        }
                        if (!edtnumber3.getText().toString().isEmpty()) {
                            numberList.add(edtnumber3.getText().toString());
                        }
                        if (!edtnumber4.getText().toString().isEmpty()) {
                            numberList.add(edtnumber4.getText().toString());
                        }
                        if (!edtnumber5.getText().toString().isEmpty()) {
                            numberList.add(edtnumber5.getText().toString());
                        }
                        if (!edtnumber6.getText().toString().isEmpty()) {
                            numberList.add(edtnumber6.getText().toString());
                        }
                        String numbers = TextUtils.join(", ", numberList);
                        editor.putString("FLIST1", numbers);
                        editor.putString("FLIST", emails);
                        // Leading-zero numbers are rejected after the database writes and the
                        // staged preference edits, but before commit. A rejection here therefore
                        // leaves the rows saved and the edits uncommitted. The else-if chain
                        // reports only the first offending row.
                        if (edtnumber2.getText().toString().startsWith("0")) {
                            Toast.makeText(this, "Please remove 0 from " + edtnumber2.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (edtnumber3.getText().toString().startsWith("0")) {
                            Toast.makeText(this, "Please remove 0 from " + edtnumber3.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (edtnumber4.getText().toString().startsWith("0")) {
                            Toast.makeText(this, "Please remove 0 from " + edtnumber4.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (edtnumber5.getText().toString().startsWith("0")) {
                            Toast.makeText(this, "Please remove 0 from " + edtnumber5.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (edtnumber6.getText().toString().startsWith("0")) {
                            Toast.makeText(this, "Please remove 0 from " + edtnumber6.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // commit writes every staged key synchronously. Only a save that passes
                        // every check above reaches it.
                        editor.commit();
                        Toast.makeText(this, "Report Saved Successfully.", Toast.LENGTH_LONG).show();
                        intent = new Intent(InspectionSenReport.this, SettingActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Default branch: the same steps as mode "2", but keyed by
                        // array.get(0).getStrtime(). It needs at least one offline video, because
                        // get(0) on an empty list throws IndexOutOfBoundsException. It also does
                        // not delete earlier contact rows first.
                        if (!irpforuser2.getText().toString().isEmpty()) {
                            if (isValidEmail(irpforuser2.getText().toString())) {
                            } else {
                                Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                                return;
                            }
                            editor.putString("FAlertReceipts2", irpforuser2.getText().toString());
                        }
                        dbhelper.addOfflineContactData(array.get(0).getStrtime(), irpforuser2.getText().toString());

                        if (!irpforuser3.getText().toString().isEmpty()) {
                            if (isValidEmail(irpforuser3.getText().toString())) {
                            } else {
                                Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                                return;
                            }
                            editor.putString("FAlertReceipts3", irpforuser3.getText().toString());
                        }
                        dbhelper.addOfflineContactData(array.get(0).getStrtime(), irpforuser3.getText().toString());

                        if (!irpforuser4.getText().toString().isEmpty()) {
                            if (isValidEmail(irpforuser4.getText().toString())) {
                            } else {
                                Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                                return;
                            }
                            editor.putString("FAlertReceipts4", irpforuser4.getText().toString());
                        }
                        dbhelper.addOfflineContactData(array.get(0).getStrtime(), irpforuser4.getText().toString());

                        if (!irpforuser5.getText().toString().isEmpty()) {
                            if (isValidEmail(irpforuser5.getText().toString())) {
                            } else {
                                Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                                return;
                            }
                            editor.putString("FAlertReceipts5", irpforuser5.getText().toString());
                        }
                        dbhelper.addOfflineContactData(array.get(0).getStrtime(), irpforuser5.getText().toString());

                        if (!irpforuser6.getText().toString().isEmpty()) {
                            if (isValidEmail(irpforuser6.getText().toString())) {
                            } else {
                                Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                                return;
                            }
                            editor.putString("FAlertReceipts6", irpforuser6.getText().toString());
                        }
                        dbhelper.addOfflineContactData(array.get(0).getStrtime(), irpforuser6.getText().toString());

                        if (!edtnumber2.getText().toString().isEmpty() && edtnumber2.getText().toString().length() < 10) {
                            Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!edtnumber3.getText().toString().isEmpty() && edtnumber3.getText().toString().length() < 10) {
                            Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!edtnumber4.getText().toString().isEmpty() && edtnumber4.getText().toString().length() < 10) {
                            Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!edtnumber5.getText().toString().isEmpty() && edtnumber5.getText().toString().length() < 10) {
                            Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!edtnumber6.getText().toString().isEmpty() && edtnumber6.getText().toString().length() < 10) {
                            Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Numbers are stored under index 0's time key in the same code-plus-digits
                        // form as in mode "2".
                        dbhelper.addContactNumber(array.get(0).getStrtime(), txtcountry2.getText().toString() + edtnumber2.getText().toString());
                        dbhelper.addContactNumber(array.get(0).getStrtime(), txtcountry3.getText().toString() + edtnumber3.getText().toString());
                        dbhelper.addContactNumber(array.get(0).getStrtime(), txtcountry4.getText().toString() + edtnumber4.getText().toString());
                        dbhelper.addContactNumber(array.get(0).getStrtime(), txtcountry5.getText().toString() + edtnumber5.getText().toString());
                        dbhelper.addContactNumber(array.get(0).getStrtime(), txtcountry6.getText().toString() + edtnumber6.getText().toString());
                        ArrayList<String> useries = new ArrayList<>();
                        if (!irpforuser2.getText().toString().isEmpty()) {
                            useries.add(irpforuser2.getText().toString());
                        }
                        if (!irpforuser3.getText().toString().isEmpty()) {
                            useries.add(irpforuser3.getText().toString());
                        }
                        if (!irpforuser4.getText().toString().isEmpty()) {
                            useries.add(irpforuser4.getText().toString());
                        }
                        if (!irpforuser5.getText().toString().isEmpty()) {
                            useries.add(irpforuser5.getText().toString());
                        }
                        if (!irpforuser6.getText().toString().isEmpty()) {
                            useries.add(irpforuser6.getText().toString());
                        }
                        // Joined non-empty emails for FLIST, built the same way as in mode "2" and
                        // staged before the leading-zero check.
                        String userforuser = TextUtils.join(", ", useries);
                        Log.e("List", "++++++" + userforuser);
                        ArrayList<String> numberslist = new ArrayList<>();
                        if (!edtnumber2.getText().toString().isEmpty()) {
                            numberslist.add(edtnumber2.getText().toString());
                        }
                        if (!edtnumber3.getText().toString().isEmpty()) {
                            numberslist.add(edtnumber3.getText().toString());
                        }
                        if (!edtnumber4.getText().toString().isEmpty()) {
                            numberslist.add(edtnumber4.getText().toString());
                        }
                        if (!edtnumber5.getText().toString().isEmpty()) {
                            numberslist.add(edtnumber5.getText().toString());
                        }
                        if (!edtnumber6.getText().toString().isEmpty()) {
                            numberslist.add(edtnumber6.getText().toString());
                        }
                        String numbers = TextUtils.join(", ", numberslist);
                        editor.putString("FLIST1", numbers);
                        editor.putString("FLIST", userforuser);
                        if (edtnumber2.getText().toString().startsWith("0")) {
                            Toast.makeText(this, "Please remove 0 from " + edtnumber2.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (edtnumber3.getText().toString().startsWith("0")) {
                            Toast.makeText(this, "Please remove 0 from " + edtnumber3.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (edtnumber4.getText().toString().startsWith("0")) {
                            Toast.makeText(this, "Please remove 0 from " + edtnumber4.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (edtnumber5.getText().toString().startsWith("0")) {
                            Toast.makeText(this, "Please remove 0 from " + edtnumber5.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (edtnumber6.getText().toString().startsWith("0")) {
                            Toast.makeText(this, "Please remove 0 from " + edtnumber6.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        editor.commit();
                        Toast.makeText(this, "Report Saved Successfully.", Toast.LENGTH_LONG).show();
                        intent = new Intent(InspectionSenReport.this, SettingActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;

            // Sends the report. Mode "1" asks the server to resend by "is_id". Mode "2" validates
            // the rows and uploads the file named by strPTime, and other modes upload array index
            // 0. Every path first checks for a connection and shows a toast when there is none.
            case R.id.btnSend:
                if (!strCheckReportPageOrNot.equals("1")) {
                    if (strCheckReportPageOrNot.equals("2")) {

                        if (mAppUtility.isConnectingToInternet()) {
                            // Row one is length-checked too, because its number comes from
                            // preferences and is sent with the report. Blank rows pass this check.
                            if (!edtnumber1.getText().toString().isEmpty() && edtnumber1.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!edtnumber2.getText().toString().isEmpty() && edtnumber2.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!edtnumber3.getText().toString().isEmpty() && edtnumber3.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!edtnumber4.getText().toString().isEmpty() && edtnumber4.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!edtnumber5.getText().toString().isEmpty() && edtnumber5.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!edtnumber6.getText().toString().isEmpty() && edtnumber6.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Locks the current orientation before uploading so a rotation cannot
                            // recreate the activity while the upload and its callbacks use this
                            // instance's fields and dialog. The lock is set before the remaining
                            // checks, so a later rejection still leaves it in place.
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            } else {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            }
                            if (edtnumber2.getText().toString().startsWith("0")) {
                                Toast.makeText(this, "Please remove 0 from " + edtnumber2.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (edtnumber3.getText().toString().startsWith("0")) {
                                Toast.makeText(this, "Please remove 0 from " + edtnumber3.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (edtnumber4.getText().toString().startsWith("0")) {
                                Toast.makeText(this, "Please remove 0 from " + edtnumber4.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (edtnumber5.getText().toString().startsWith("0")) {
                                Toast.makeText(this, "Please remove 0 from " + edtnumber5.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (edtnumber6.getText().toString().startsWith("0")) {
                                Toast.makeText(this, "Please remove 0 from " + edtnumber6.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Email checks come last in mode "2". A blank row passes, and any
                            // non-blank row must fully match Patterns.EMAIL_ADDRESS.
                            if (!irpforuser2.getText().toString().isEmpty()) {
                                if (!isValidEmail(irpforuser2.getText().toString())) {
                                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (!irpforuser3.getText().toString().isEmpty()) {
                                if (!isValidEmail(irpforuser3.getText().toString())) {
                                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (!irpforuser4.getText().toString().isEmpty()) {
                                if (!isValidEmail(irpforuser4.getText().toString())) {
                                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (!irpforuser5.getText().toString().isEmpty()) {
                                if (!isValidEmail(irpforuser5.getText().toString())) {
                                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (!irpforuser6.getText().toString().isEmpty()) {
                                if (!isValidEmail(irpforuser6.getText().toString())) {
                                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // Starts the two-step send. uploadVideo1 uploads the file, and only a
                            // "true" success in its reply calls setVideoOffline1 to register the
                            // recipients.
                            uploadVideo1();
                        } else {
                            Toast.makeText(this, "No bandwidth detected. This Report is now stored in Report Inbox so you can send it when the network is restored.", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        // Default branch: the same checks as mode "2" in a different order. Length
                        // comes first, then emails, then the orientation lock, then leading zeros.
                        // The upload uses array index 0 rather than strPTime.
                        if (mAppUtility.isConnectingToInternet()) {
                            if (!edtnumber1.getText().toString().isEmpty() && edtnumber1.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!edtnumber2.getText().toString().isEmpty() && edtnumber2.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!edtnumber3.getText().toString().isEmpty() && edtnumber3.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!edtnumber4.getText().toString().isEmpty() && edtnumber4.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!edtnumber5.getText().toString().isEmpty() && edtnumber5.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!edtnumber6.getText().toString().isEmpty() && edtnumber6.getText().toString().length() < 10) {
                                Toast.makeText(this, "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!irpforuser2.getText().toString().isEmpty()) {
                                if (!isValidEmail(irpforuser2.getText().toString())) {
                                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (!irpforuser3.getText().toString().isEmpty()) {
                                if (!isValidEmail(irpforuser3.getText().toString())) {
                                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (!irpforuser4.getText().toString().isEmpty()) {
                                if (!isValidEmail(irpforuser4.getText().toString())) {
                                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (!irpforuser5.getText().toString().isEmpty()) {
                                if (!isValidEmail(irpforuser5.getText().toString())) {
                                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (!irpforuser6.getText().toString().isEmpty()) {
                                if (!isValidEmail(irpforuser6.getText().toString())) {
                                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            } else {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            }
                            if (edtnumber2.getText().toString().startsWith("0")) {
                                Toast.makeText(this, "Please remove 0 from " + edtnumber2.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (edtnumber3.getText().toString().startsWith("0")) {
                                Toast.makeText(this, "Please remove 0 from " + edtnumber3.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (edtnumber4.getText().toString().startsWith("0")) {
                                Toast.makeText(this, "Please remove 0 from " + edtnumber4.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (edtnumber5.getText().toString().startsWith("0")) {
                                Toast.makeText(this, "Please remove 0 from " + edtnumber5.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (edtnumber6.getText().toString().startsWith("0")) {
                                Toast.makeText(this, "Please remove 0 from " + edtnumber6.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Index 0 of the reversed offline list selects both the file to upload
                            // and the metadata later sent by setVideoOffline.
                            uploadVideo(0);
                        } else {
                            Toast.makeText(this, "No bandwidth detected. This Report is now stored in Unsent Reports so you can send it when the network is restored", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // An uploaded report is resent on the server. No recipient fields are read or
                    // validated, since they are locked in this mode.
                    if (mAppUtility.isConnectingToInternet()) {
                        getResendVideo();
                    } else {
                        Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Asks for confirmation before deleting. OK removes the report on the server in mode "1" (this
     * needs a connection), and otherwise deletes the local row keyed by strPTime and closes the
     * screen at once. Cancel only closes the dialog.
     */
    public void showDeleteDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(
                InspectionSenReport.this);
        alert.setTitle("SurveyCam");
        alert.setMessage("Once deleted this Report cannot be restored.Do you want to proceed?");

        alert.setCancelable(true);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (strCheckReportPageOrNot.equals("1")) {
                    if (mAppUtility.isConnectingToInternet()) {
                        getDeleteVideo();
                    } else {
                        Toast.makeText(InspectionSenReport.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The local delete runs without a network check and finishes right away. Any
                    // file on disk is left to deleteItemByItemListId.
                    dbhelper.deleteItemByItemListId(strPTime);
                    Toast.makeText(InspectionSenReport.this, "Report has been deleted.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert11 = alert.create();
        alert11.show();
        // setCanceledOnTouchOutside is applied to the created dialog, so tapping outside does not
        // dismiss it, while setCancelable(true) still lets Back cancel it.
        alert11.setCanceledOnTouchOutside(false);
        TextView msgTxt = (TextView) alert11.findViewById(android.R.id.message);
        // The title view is found through the platform's internal "alertTitle" id. getIdentifier
        // may return 0 and the lookup may give null, so centering is skipped when it is missing.
        TextView title = (TextView) alert11.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        if (title != null) {
            title.setGravity(Gravity.CENTER);
        }
    }

    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    /**
     * Uploads the local MP4 named by strPTime on a worker thread, then reads the reply on the main
     * thread. A "true" success goes on to setVideoOffline1. "Video already exist." removes the
     * local row and closes the screen. Any other failure message takes neither branch.
     */
    private void uploadVideo1() {
        class UploadVideo extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shown before the worker starts. It cannot be cancelled, and it stays up through
                // the registration call until parseVideoOfflineData1 or the error listener
                // dismisses it.
                uploading = ProgressDialog.show(InspectionSenReport.this, "SurveyCam", "Report uploading. Do not shut down the app.", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.e("******^^^^^^&&&&&", "&&&&&&****(((())))" + s);
                String strStatus = "";
                try {
                    // The upload reply nests its flags under "data": data.success decides the
                    // branch and data.DATA.message names the failure. A missing "data" or "DATA"
                    // object throws NullPointerException, which this JSONException catch does not
                    // handle.
                    JSONObject jobjresults = new JSONObject(s);
                    JSONObject jobjresult = jobjresults.optJSONObject("data");
                    strStatus = jobjresult.optString("success");
                    JSONObject pNewobj = jobjresult.optJSONObject("DATA");
                    String message1 = pNewobj.optString("message");
                    if (strStatus.equals("true")) {
                        setVideoOffline1();
                    } else {
                        // A duplicate upload is treated as done locally: the offline row is
                        // deleted, the list reloaded and the screen closed without calling
                        // setVideoOffline1.
                        if (message1.equals("Video already exist.")) {
                            if (uploading.isShowing()) {
                                uploading.dismiss();
                            }
                            Toast.makeText(InspectionSenReport.this, "Video already exist.", Toast.LENGTH_SHORT).show();
                            dbhelper.deleteItemByItemListId(strPTime);
                            array = dbhelper.getOfflineVideoData();
                            finish();
                        } else {
                            uploading.dismiss();
                            Toast.makeText(InspectionSenReport.this, "Video not uploaded", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException | NullPointerException e) {
                    uploading.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                Upload u = new Upload();
                // The upload path is built from the external-storage root plus strPTime and
                // the file_mp4 suffix. getResources is safe to call here from the worker thread.
                selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + strPTime + getResources().getString(R.string.file_mp4);
                String msg = u.upLoad2Server(selectedPath, InspectionSenReport.this);
                return msg;
            }
        }
        UploadVideo uv = new UploadVideo();
        uv.execute();
    }

    /**
     * Registers an uploaded mode-"2" video with its recipients. Video metadata comes from the
     * Intent's UVideo extras and recipients from rows two to six. The request posts to UploadURL,
     * and the reply goes to parseVideoOfflineData1.
     */
    private void setVideoOffline1() {
        ArrayList<Map<String, String>> arryReceipt = new ArrayList<>();
        String strCreatedTime = "";
        // updated_date is the current moment written as UTC in "yyyy-MM-dd HH:mm:ss", so the
        // server receives a zone-free UTC timestamp.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String UTCExpire = simpleDateFormat.format(date);
        Log.e("strrr", UTCExpire);
        try {
            // The stored creation time is parsed in the device's default zone and rewritten in
            // UTC. On a device at UTC+2, 10:30:00 becomes 08:30:00. If parsing fails, created_date
            // is sent as "".
            String dateString = intent.getStringExtra("UVideoCreateDate");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = sdf.parse(dateString);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));
            strCreatedTime = simpleDateFormat1.format(date1);
            Log.e("strrr", strCreatedTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Map<String, Object> obo = new HashMap<>();
        Map<String, Object> obo1 = new HashMap<>();
        Map<String, Object> obo2 = new HashMap<>();
        obo2.put("user_id", mPrefernces.getUserId());
        obo2.put("video_name", intent.getStringExtra("UVideoName"));
        obo2.put("latitude", intent.getStringExtra("UVideoLatitude"));
        obo2.put("longitude", intent.getStringExtra("UVideoLongitude"));
        // Fixed values sent with every upload: device_type "A", type "reportcam" and, further
        // down, report_origin, along with the user id and access token from Shared_Preferences.
        obo2.put("device_type", "A");
        obo2.put("type", "reportcam");
        obo2.put("report_text", intent.getStringExtra("UVideoRtext"));
        obo2.put("position", intent.getStringExtra("UVideoPotision"));
        obo2.put("created_date", strCreatedTime);
        obo2.put("updated_date", UTCExpire);

        // Each country label reading exactly "00" is sent as "0". Any other text, including "" and
        // "44", is sent unchanged.
        if (txtcountry1.getText().toString().equals("00")) {
            strCC1 = "0";
        } else {
            strCC1 = txtcountry1.getText().toString();
        }
        if (txtcountry2.getText().toString().equals("00")) {
            strCC2 = "0";
        } else {
            strCC2 = txtcountry2.getText().toString();
        }
        if (txtcountry3.getText().toString().equals("00")) {
            strCC3 = "0";
        } else {
            strCC3 = txtcountry3.getText().toString();
        }
        if (txtcountry4.getText().toString().equals("00")) {
            strCC4 = "0";
        } else {
            strCC4 = txtcountry4.getText().toString();
        }
        if (txtcountry5.getText().toString().equals("00")) {
            strCC5 = "0";
        } else {
            strCC5 = txtcountry5.getText().toString();
        }
        if (txtcountry6.getText().toString().equals("00")) {
            strCC6 = "0";
        } else {
            strCC6 = txtcountry6.getText().toString();
        }
        Map<String, String> recipient1 = new HashMap<>();
        recipient1.put("email_address", "");
        recipient1.put("contact_no", edtnumber1.getText().toString());
        recipient1.put("country_code", strCC1);
        Map<String, String> recipient2 = new HashMap<>();
        recipient2.put("email_address", irpforuser2.getText().toString());
        recipient2.put("contact_no", edtnumber2.getText().toString());
        recipient2.put("country_code", strCC2);
        Map<String, String> recipient3 = new HashMap<>();
        recipient3.put("email_address", irpforuser3.getText().toString());
        recipient3.put("contact_no", edtnumber3.getText().toString());
        recipient3.put("country_code", strCC3);
        Map<String, String> recipient4 = new HashMap<>();
        recipient4.put("email_address", irpforuser4.getText().toString());
        recipient4.put("contact_no", edtnumber4.getText().toString());
        recipient4.put("country_code", strCC4);
        Map<String, String> recipient5 = new HashMap<>();
        recipient5.put("email_address", irpforuser5.getText().toString());
        recipient5.put("contact_no", edtnumber5.getText().toString());
        recipient5.put("country_code", strCC5);
        Map<String, String> recipient6 = new HashMap<>();
        recipient6.put("email_address", irpforuser6.getText().toString());
        recipient6.put("contact_no", edtnumber6.getText().toString());
        recipient6.put("country_code", strCC6);
        // The recipients array holds rows two to six in order, each with email_address, contact_no
        // and country_code. Empty strings are kept, so the server always receives five entries.
        arryReceipt.add(recipient2);
        arryReceipt.add(recipient3);
        arryReceipt.add(recipient4);
        arryReceipt.add(recipient5);
        arryReceipt.add(recipient6);
        obo2.put("recipients", arryReceipt);
        obo2.put("access_token", mPrefernces.getAccessToken());
        obo2.put("report_origin", "SurveyCam");
        obo1.put("params", new JSONObject(obo2));
        obo.put("params", new JSONObject(obo1));
        // Uses the "User.setVideooffline" method on UploadURL rather than MainURL, wrapped in the
        // same double "params" envelope as the other calls.
        obo.put("method", "User.setVideooffline");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.UploadURL, new JSONObject(obo),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseVideoOfflineData1(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure only logs and dismisses the upload dialog. The
                        // local row stays, so the report can be sent again.
                        Log.d("Error", error.toString());
                        uploading.dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        //Add a retry policy in case SocketTimeout & ConnectionTimeout Exceptions occurs
        int MY_SOCKET_TIMEOUT_MS = 15000;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Reads the top-level "success" string, unlike the upload reply, which nested it. On "true" it
     * deletes the local row keyed by strPTime, saves the recipients to preferences and opens
     * SettingActivity. Otherwise it shows a toast and keeps the report.
     */
    private void parseVideoOfflineData1(JSONObject response) {
        uploading.dismiss();
        if (response.optString("success").equals("true")) {
            JSONObject json = response.optJSONObject("data");
            String strSuccess = json.optString("success");
            JSONObject json_result = json.optJSONObject("DATA");
            dbhelper.deleteItemByItemListId(strPTime);
            array = dbhelper.getOfflineVideoData();
            // Only non-empty emails and numbers are joined, with ", ". Emails in rows two and five
            // give a two-item FLIST, and a number only in row three gives a one-item FLIST1.
            ArrayList<String> emailList = new ArrayList<>();
            if (!irpforuser2.getText().toString().isEmpty()) {
                emailList.add(irpforuser2.getText().toString());
            }
            if (!irpforuser3.getText().toString().isEmpty()) {
                emailList.add(irpforuser3.getText().toString());
            }
            if (!irpforuser4.getText().toString().isEmpty()) {
                emailList.add(irpforuser4.getText().toString());
            }
            if (!irpforuser5.getText().toString().isEmpty()) {
                emailList.add(irpforuser5.getText().toString());
            }
            if (!irpforuser6.getText().toString().isEmpty()) {
                emailList.add(irpforuser6.getText().toString());
            }
            String emails = TextUtils.join(", ", emailList);
            Log.e("List", "++++++" + emails);
            ArrayList<String> numberList = new ArrayList<>();
            if (!edtnumber2.getText().toString().isEmpty()) {
                numberList.add(edtnumber2.getText().toString());
            }
            if (!edtnumber3.getText().toString().isEmpty()) {
                numberList.add(edtnumber3.getText().toString());
            }
            if (!edtnumber4.getText().toString().isEmpty()) {
                numberList.add(edtnumber4.getText().toString());
            }
            if (!edtnumber5.getText().toString().isEmpty()) {
                numberList.add(edtnumber5.getText().toString());
            }
            if (!edtnumber6.getText().toString().isEmpty()) {
                numberList.add(edtnumber6.getText().toString());
            }
            String numbers = TextUtils.join(", ", numberList);

            // All five country labels are joined, empty rows included, so FLIST2 always has five
            // entries while FLIST1 may have fewer. A number only in row three gives FLIST1 "n3"
            // but FLIST2 "c2, c3, c4, c5, c6".
            ArrayList<String> countryList = new ArrayList<>();
            countryList.add(txtcountry2.getText().toString());
            countryList.add(txtcountry3.getText().toString());
            countryList.add(txtcountry4.getText().toString());
            countryList.add(txtcountry5.getText().toString());
            countryList.add(txtcountry6.getText().toString());
            String countryCodes = TextUtils.join(", ", countryList);
            editor.putString("FLIST2", countryCodes);
            editor.putString("FLIST1", numbers);
            editor.putString("FLIST", emails);
            // Every row's email is stored under FAlertReceipts1 to 6, empty ones included. This
            // overwrites values left by an earlier save or send.
            editor.putString("FAlertReceipts1", irpforuser1.getText().toString());
            editor.putString("FAlertReceipts2", irpforuser2.getText().toString());
            editor.putString("FAlertReceipts3", irpforuser3.getText().toString());
            editor.putString("FAlertReceipts4", irpforuser4.getText().toString());
            editor.putString("FAlertReceipts5", irpforuser5.getText().toString());
            editor.putString("FAlertReceipts6", irpforuser6.getText().toString());
            editor.commit();
            Toast.makeText(this, "Report has been sent successfully.", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(InspectionSenReport.this, SettingActivity.class));
            finish();
        } else {
            Toast.makeText(this, "Video not uploaded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server to resend an uploaded report identified by the "is_id" extra, using the same
     * envelope, headers and retry policy as the other calls. The reply goes to parseResendData.
     */
    private void getResendVideo() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("===", "=====" + android_id);
        Map<String, Object> obo = new HashMap<>();
        Map<String, Object> obo1 = new HashMap<>();
        Map<String, Object> obo2 = new HashMap<>();
        obo2.put("user_id", mPrefernces.getUserId());
        obo2.put("is_id", intent.getStringExtra("is_id"));
        obo2.put("access_token", mPrefernces.getAccessToken());
        obo1.put("params", new JSONObject(obo2));
        obo.put("params", new JSONObject(obo1));
        obo.put("method", "User.ResendInspectionVideoByVideoID");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(obo),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseResendData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mAppUtility.DismissProgressDialog();
                        Log.d("Error", error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        //Add a retry policy in case SocketTimeout & ConnectionTimeout Exceptions occurs
        int MY_SOCKET_TIMEOUT_MS = 15000;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Success shows a toast and closes the screen. A "false" reply only dismisses the loading
     * dialog, with no message. A missing "result" throws inside the try, and the catch prints it.
     */
    private void parseResendData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject json = response.optJSONObject("result");
            if (json.optString("success").equals("true")) {
                Toast.makeText(this, "Report Resent Successfully.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletes an uploaded report on the server by strFormId, under the user id and access token.
     * The UTC timestamp formatted here is not part of the request body.
     */
    private void getDeleteVideo() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String UTCExpire = simpleDateFormat.format(date);
        Log.e("===", "=====" + android_id);
        Map<String, Object> obo = new HashMap<>();
        Map<String, Object> obo1 = new HashMap<>();
        Map<String, Object> obo2 = new HashMap<>();
        obo2.put("user_id", mPrefernces.getUserId());
        obo2.put("formdata_id", strFormId);
        obo2.put("access_token", mPrefernces.getAccessToken());
        obo1.put("params", new JSONObject(obo2));
        obo.put("params", new JSONObject(obo1));
        obo.put("method", "User.VideoDeleteByUserInspection");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(obo),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseDeleteData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mAppUtility.DismissProgressDialog();
                        Log.d("Error", error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        //Add a retry policy in case SocketTimeout & ConnectionTimeout Exceptions occurs
        int MY_SOCKET_TIMEOUT_MS = 15000;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Shows the server's "message" on success and closes the screen. On failure it shows the
     * "error" text and keeps the screen open so the user can retry.
     */
    private void parseDeleteData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject json = response.optJSONObject("result");
            if (json.optString("success").equals("true")) {
                Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, json.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as uploadVideo1, but the file name and the delete key come from
     * array.get(index).getStrtime(). index is final so the local AsyncTask class can capture it
     * for use on the worker and main threads.
     */
    private void uploadVideo(final int index) {
        class UploadVideo extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                uploading = ProgressDialog.show(InspectionSenReport.this, "SurveyCam", "Report uploading. Do not shut down the app.", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.e("******^^^^^^&&&&&", "&&&&&&****(((())))" + s);
                String strStatus = "";
                try {
                    JSONObject jobjresults = new JSONObject(s);
                    JSONObject jobjresult = jobjresults.optJSONObject("data");
                    strStatus = jobjresult.optString("success");
                    JSONObject pNewobj = jobjresult.optJSONObject("DATA");
                    String message1 = pNewobj.optString("message");
                    if (strStatus.equals("true")) {
                        setVideoOffline(index);
                    } else {
                        if (message1.equals("Video already exist.")) {
                            if (uploading.isShowing()) {
                                uploading.dismiss();
                            }
                            Toast.makeText(InspectionSenReport.this, "Video already exist.", Toast.LENGTH_SHORT).show();
                            // The key is read from the current list before the list is replaced by
                            // the reload on the next step. Swapping these two steps would delete
                            // whatever row ends up at that position after the reload.
                            dbhelper.deleteItemByItemListId(array.get(index).getStrtime());
                            array = dbhelper.getOfflineVideoData();
                            finish();
                        } else {
                            uploading.dismiss();
                            Toast.makeText(InspectionSenReport.this, "Video not uploaded", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException | NullPointerException e) {
                    uploading.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                Upload u = new Upload();
                // Builds the same external-storage path as uploadVideo1, but named by the
                // offline row's time rather than strPTime.
                selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + array.get(index).getStrtime() + getResources().getString(R.string.file_mp4);
                String msg = u.upLoad2Server(selectedPath, InspectionSenReport.this);
                return msg;
            }
        }
        UploadVideo uv = new UploadVideo();
        uv.execute();
    }

    /**
     * Registers an uploaded video from the offline list. Name, coordinates, report text, position
     * and creation time come from array.get(position), while recipients come from the on-screen
     * rows, exactly as in setVideoOffline1.
     */
    private void setVideoOffline(int position) {
        ArrayList<Map<String, String>> arryReceipt = new ArrayList<>();
        String strCreatedTime = "";
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String UTCExpire = simpleDateFormat.format(date);
        Log.e("strrr", UTCExpire);
        try {
            // The row's creation time is read as device-local and sent as UTC, using the same
            // conversion as setVideoOffline1. An unparseable value sends created_date as "".
            String dateString = array.get(position).getStrcreatedate();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = sdf.parse(dateString);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));
            strCreatedTime = simpleDateFormat1.format(date1);
            Log.e("strrr", strCreatedTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Map<String, Object> obo = new HashMap<>();
        Map<String, Object> obo1 = new HashMap<>();
        Map<String, Object> obo2 = new HashMap<>();
        obo2.put("user_id", mPrefernces.getUserId());
        // Each metadata field is read straight from the OfflineVideoDB row, so position must still
        // index the list as it was when uploadVideo captured it.
        obo2.put("video_name", array.get(position).getVideoName());
        obo2.put("latitude", array.get(position).getLatitude());
        obo2.put("longitude", array.get(position).getLongitude());
        obo2.put("device_type", "A");
        obo2.put("type", "reportcam");
        obo2.put("report_text", array.get(position).getStrreporttext());
        obo2.put("position", array.get(position).getStrPosition());
        obo2.put("created_date", strCreatedTime);
        obo2.put("updated_date", UTCExpire);

        if (txtcountry1.getText().toString().equals("00")) {
            strCC1 = "0";
        } else {
            strCC1 = txtcountry1.getText().toString();
        }
        if (txtcountry2.getText().toString().equals("00")) {
            strCC2 = "0";
        } else {
            strCC2 = txtcountry2.getText().toString();
        }
        if (txtcountry3.getText().toString().equals("00")) {
            strCC3 = "0";
        } else {
            strCC3 = txtcountry3.getText().toString();
        }
        if (txtcountry4.getText().toString().equals("00")) {
            strCC4 = "0";
        } else {
            strCC4 = txtcountry4.getText().toString();
        }
        if (txtcountry5.getText().toString().equals("00")) {
            strCC5 = "0";
        } else {
            strCC5 = txtcountry5.getText().toString();
        }
        if (txtcountry6.getText().toString().equals("00")) {
            strCC6 = "0";
        } else {
            strCC6 = txtcountry6.getText().toString();
        }
        Map<String, String> recipient1 = new HashMap<>();
        recipient1.put("email_address", "");
        recipient1.put("contact_no", edtnumber1.getText().toString());
        recipient1.put("country_code", strCC1);
        Map<String, String> recipient2 = new HashMap<>();
        recipient2.put("email_address", irpforuser2.getText().toString());
        recipient2.put("contact_no", edtnumber2.getText().toString());
        recipient2.put("country_code", strCC2);
        Map<String, String> recipient3 = new HashMap<>();
        recipient3.put("email_address", irpforuser3.getText().toString());
        recipient3.put("contact_no", edtnumber3.getText().toString());
        recipient3.put("country_code", strCC3);
        Map<String, String> recipient4 = new HashMap<>();
        recipient4.put("email_address", irpforuser4.getText().toString());
        recipient4.put("contact_no", edtnumber4.getText().toString());
        recipient4.put("country_code", strCC4);
        Map<String, String> recipient5 = new HashMap<>();
        recipient5.put("email_address", irpforuser5.getText().toString());
        recipient5.put("contact_no", edtnumber5.getText().toString());
        recipient5.put("country_code", strCC5);
        Map<String, String> recipient6 = new HashMap<>();
        recipient6.put("email_address", irpforuser6.getText().toString());
        recipient6.put("contact_no", edtnumber6.getText().toString());
        recipient6.put("country_code", strCC6);
        arryReceipt.add(recipient2);
        arryReceipt.add(recipient3);
        arryReceipt.add(recipient4);
        arryReceipt.add(recipient5);
        arryReceipt.add(recipient6);
        obo2.put("recipients", arryReceipt);
        obo2.put("access_token", mPrefernces.getAccessToken());
        obo2.put("report_origin", "SurveyCam");
        obo1.put("params", new JSONObject(obo2));
        obo.put("params", new JSONObject(obo1));
        obo.put("method", "User.setVideooffline");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.UploadURL, new JSONObject(obo),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseVideoOfflineData(response, position);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error", error.toString());
                        uploading.dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        //Add a retry policy in case SocketTimeout & ConnectionTimeout Exceptions occurs
        int MY_SOCKET_TIMEOUT_MS = 15000;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same result handling as parseVideoOfflineData1. The local row is found by position in the
     * current list, then the list is reloaded, and the FLIST keys and FAlertReceipts1 to 6 are
     * stored before the screen moves to SettingActivity.
     */
    private void parseVideoOfflineData(JSONObject response, int position) {
        uploading.dismiss();
        if (response.optString("success").equals("true")) {
            JSONObject json = response.optJSONObject("data");
            String strSuccess = json.optString("success");
            JSONObject json_result = json.optJSONObject("DATA");
            // The row's time key is read at position before the reload, so the row removed is the
            // one that was uploaded.
            dbhelper.deleteItemByItemListId(array.get(position).getStrtime());
            array = dbhelper.getOfflineVideoData();
            ArrayList<String> emailList = new ArrayList<>();
            if (!irpforuser2.getText().toString().isEmpty()) {
                emailList.add(irpforuser2.getText().toString());
            }
            if (!irpforuser3.getText().toString().isEmpty()) {
                emailList.add(irpforuser3.getText().toString());
            }
            if (!irpforuser4.getText().toString().isEmpty()) {
                emailList.add(irpforuser4.getText().toString());
            }
            if (!irpforuser5.getText().toString().isEmpty()) {
                emailList.add(irpforuser5.getText().toString());
            }
            if (!irpforuser6.getText().toString().isEmpty()) {
                emailList.add(irpforuser6.getText().toString());
            }
            String emails = TextUtils.join(", ", emailList);
            Log.e("List", "++++++" + emails);
            ArrayList<String> numberList = new ArrayList<>();
            if (!edtnumber2.getText().toString().isEmpty()) {
                numberList.add(edtnumber2.getText().toString());
            }
            if (!edtnumber3.getText().toString().isEmpty()) {
                numberList.add(edtnumber3.getText().toString());
            }
            if (!edtnumber4.getText().toString().isEmpty()) {
                numberList.add(edtnumber4.getText().toString());
            }
            if (!edtnumber5.getText().toString().isEmpty()) {
                numberList.add(edtnumber5.getText().toString());
            }
            if (!edtnumber6.getText().toString().isEmpty()) {
                numberList.add(edtnumber6.getText().toString());
            }
            String numbers = TextUtils.join(", ", numberList);

            ArrayList<String> countryList = new ArrayList<>();
            countryList.add(txtcountry2.getText().toString());
            countryList.add(txtcountry3.getText().toString());
            countryList.add(txtcountry4.getText().toString());
            countryList.add(txtcountry5.getText().toString());
            countryList.add(txtcountry6.getText().toString());
            String countryCodes = TextUtils.join(", ", countryList);
            editor.putString("FLIST2", countryCodes);
            editor.putString("FLIST1", numbers);
            editor.putString("FLIST", emails);
            editor.putString("FAlertReceipts1", irpforuser1.getText().toString());
            editor.putString("FAlertReceipts2", irpforuser2.getText().toString());
            editor.putString("FAlertReceipts3", irpforuser3.getText().toString());
            editor.putString("FAlertReceipts4", irpforuser4.getText().toString());
            editor.putString("FAlertReceipts5", irpforuser5.getText().toString());
            editor.putString("FAlertReceipts6", irpforuser6.getText().toString());
            editor.commit();
            Toast.makeText(this, "Report has been sent successfully.", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(InspectionSenReport.this, SettingActivity.class));
            finish();
        } else {
            Toast.makeText(this, "Video not uploaded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests a new access token using only the user id, since the old token may have expired. A
     * loading dialog is shown, and the reply goes to parseReferesToken, which continues with the
     * status check.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> obo = new HashMap<>();
        Map<String, Object> obo1 = new HashMap<>();
        Map<String, Object> obo2 = new HashMap<>();
        obo2.put("user_id", mPrefernces.getUserId());
        obo1.put("params", new JSONObject(obo2));
        obo.put("params", new JSONObject(obo1));
        obo.put("method", "User.refreshAccessToken");
        Log.e("AccessToken", "" + new JSONObject(obo));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(obo),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseReferesToken(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mAppUtility.DismissProgressDialog();
                        Log.d("Error", error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // This request declares plain "application/json" without a charset, unlike the
                // other calls here.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        //Add a retry policy in case SocketTimeout & ConnectionTimeout Exceptions occurs
        int MY_SOCKET_TIMEOUT_MS = 15000;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * On success it stores the new access token and session end, then checks the user's status.
     * The endSession and currentTime fields are not updated here. Only the stored values change,
     * and onCreate reads them on the next launch.
     */
    private void parseReferesToken(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject json = response.optJSONObject("result");
            JSONObject json_result = json.optJSONObject("DATA");
            if (json.optString("success").equals("true")) {
                mPrefernces.setAccessToken(json_result.optString("access_token"));
                mPrefernces.setEndSession(json_result.optString("session_end"));
                getStatusApi();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs the user out on the server by user id. parseStatus calls it when the account's status
     * and device id no longer match this device.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> obo = new HashMap<>();
        Map<String, Object> obo1 = new HashMap<>();
        Map<String, Object> obo2 = new HashMap<>();
        obo2.put("user_id", mPrefernces.getUserId());
        obo1.put("params", new JSONObject(obo2));
        obo.put("params", new JSONObject(obo1));
        obo.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(obo));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(obo),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseLogoutData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mAppUtility.DismissProgressDialog();
                        Log.d("Error", error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        //Add a retry policy in case SocketTimeout & ConnectionTimeout Exceptions occurs
        int MY_SOCKET_TIMEOUT_MS = 15000;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * On a "true" reply it opens LoginActivity and wipes the stored user data. A failed reply
     * leaves the user signed in and only dismisses the loading dialog.
     */
    private void parseLogoutData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject json = response.optJSONObject("result");
            JSONObject json_result = json.optJSONObject("DATA");
            String strSuccess = json.optString("success");
            if (strSuccess.equals("true")) {
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TOP starts login at the top of a task, clearing activities
                // above any existing LoginActivity instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                // Remove preferences
                mPrefernces.remove("UserId");
                mPrefernces.remove("EmailId");
                mPrefernces.remove("Password");
                mPrefernces.clear();
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the server for the user's status and bound device id and hands the reply to
     * parseStatus. No loading dialog is shown for this call, though its parser and error listener
     * still call DismissProgressDialog.
     */
    private void getStatusApi() {
        Map<String, Object> obo = new HashMap<>();
        Map<String, Object> obo1 = new HashMap<>();
        Map<String, Object> obo2 = new HashMap<>();
        obo2.put("user_id", mPrefernces.getUserId());
        obo1.put("params", new JSONObject(obo2));
        obo.put("params", new JSONObject(obo1));
        obo.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(obo));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(obo),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseStatus(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mAppUtility.DismissProgressDialog();
                        Log.d("Error", error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        //Add a retry policy in case SocketTimeout & ConnectionTimeout Exceptions occurs
        int MY_SOCKET_TIMEOUT_MS = 15000;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    /**
     * Logs out only when the reply succeeds, status is not "1", and the returned uuid differs from
     * this device's ANDROID_ID. For example, status "0" with another device's uuid triggers
     * logoutApi, while status "1" never does.
     */
    private void parseStatus(JSONObject response) {
        try {
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            mAppUtility.DismissProgressDialog();
            JSONObject json = response.optJSONObject("result");
            JSONObject json_result = json.optJSONObject("DATA");
            String strSuccess = json.optString("success");
            // uuid is read before success is checked. A missing DATA object throws here, and the
            // catch prints it, skipping the logout check.
            String UUID = json_result.optString("uuid");
            if (strSuccess.equals("true")) {
                if (!json_result.optString("status").equals("1")) {
                    if (!UUID.equals(android_id)) {
                        logoutApi();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies the bold typeface held by AppController to the report header labels. getApplication
     * must return an AppController, or the cast throws ClassCastException.
     */
    private void customFont() {
        AppController controller = (AppController) getApplication();
        controller.setTypefaceHelveticaBold(txtReportName);
        controller.setTypefaceHelveticaBold(txtReportId);
        controller.setTypefaceHelveticaBold(txtReportDate);
        controller.setTypefaceHelveticaBold(text_sent);
        controller.setTypefaceHelveticaBold(txtRepoprtId);
        controller.setTypefaceHelveticaBold(txt_irp_msg);
    }
}
