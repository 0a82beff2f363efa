/*
 * Drives the recipient screen for one inspection report built around a recorded video. It offers a
 * read-only sender row, up to five email rows with phone-number rows beside them, and a list of
 * selectable groups. onCreate fills the screen in one of two ways: an unsent report is reloaded
 * from the local SQLite store by its create date, while a new report is read from intent extras
 * and preferences. The five email slots live in arrayEmailAdd and are shared with the contact
 * picker through the AppData singleton, and onResume copies the picked address back and checks the
 * session. Submit and save both validate the addresses and store them with the group choices, then
 * open the signature screen or the settings screen. The network calls send a JSON body with a
 * method name through Volley, and a failed user-status check logs the user out.
 */
package com.talbevel.surveycam.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.adapter.GroupCheckAdapter;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppData;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.GroupListModel;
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

import org.json.JSONObject;

/**
 * Each view registers this activity as its click listener, so onClick routes every button, icon
 * and header on the page through one switch on the view id.
 */
public class InspectionReportPage extends AppCompatActivity implements View.OnClickListener{


    LinearLayout llsettings, lv_mainGroup,lv_screen_info;
    Shared_Preferences mPrefernces;
    TextView txtcountry1, txtcountry2, txtcountry3;
    ImageView imgnumber1, imgnumber2;
    EditText irpforuser1, edtnumber1;
    AutoCompleteTextView irpforuser2, irpforuser3, irpforuser4;
    Button btnSubmit, btnSave, btnlogout, btnback;
    ImageView img_report_setting, imgdropdown, imgdropdown1, imgSettings;
    Button btnBack, btnSend, btnFReportbox, btnFDelete;
    ImageView btnFPreview;
    Intent intent;
    Toolbar toolbar;
    DbHelper dbhelper;
    CategoryModel categoryModel;
    SQLiteDatabase sqLiteDatabase;
    TextView text_sent,txtRepoprtId, txtReportId, txtReportDate, txtActionTitle, txtInspectionName, txtSent, txt_irp_msg;
    RecyclerView rvGroupSelect;
    GroupCheckAdapter gropCheckadaper;
    ArrayList<GroupListModel> arrayGroup;
    GroupListModel groupListModel;
    SharedPreferences mPreference;
    SharedPreferences.Editor editor;
    LinearLayout lv_one, lv_two, lv_three, lv_four, lv_five;
    String strEmailId = "";
    String strVideoId, strCheckReportPageOrNot;
    TextView txtgrps;
    ImageView ic_contact, ic_contact_two, ic_contact_three, ic_contact_four, ic_contact_one, imgDelete1, imgDelete2, imgDelete3, imgDelete4;
    /**
     * Static so that other classes can reach the group counter button. In the unsent-report path
     * onCreate sets its text to the number of groups whose is_select is "1".
     */
    public static Button btngrup;
    /**
     * Request code passed to ActivityCompat.requestPermissions when the contacts permission is
     * asked for directly instead of through ConfirmationDialog.
     */
    private static final int REQUEST_VIDEO_PERMISSIONS = 1;
    /**
     * Tag for ConfirmationDialog in the fragment manager.
     */
    private static final String FRAGMENT_DIALOG = "dialog";
    private static final int RESULT_PICK_CONTACT = 85;

    /**
     * Holds only the contacts read permission. Every contact icon must pass hasPermissionsGranted
     * with this array before the email picker screen opens.
     */
    private static final String[] VIDEO_PERMISSIONS = {
            Manifest.permission.READ_CONTACTS,
    };

    Button btnCount;
    ProgressDialog uploading;

    /**
     * createDate is the report key from the intent, in the unit the database helper uses.
     * endSession and currentTime are both epoch seconds, and onResume compares them to decide
     * between a status check and a token refresh.
     */
    long createDate,endSession,currentTime;
    String strPTime;
    /**
     * Set by SaveImage and SaveImage_1 to the absolute path of the thumbnail JPEG they write.
     */
    String photoPath = null;
    ImageView imgReportpagevideo;
    LinearLayout alertlinear5, alertlinear4, alertlinear3, alertlinear2, alertlinear1;
    /**
     * Expanded state of the five collapsible alert sections. Each flag flips on a click on its
     * header and picks the matching arrow icon and visibility.
     */
    boolean bl1 = false, bl2 = false, bl3 = false, bl4 = false, bl5 = false;
    RelativeLayout txta5, txta4, txta3, txta1, txta2;
    ImageView imgpreview, imgnumber3, imgnumber4, imgnumber5, imgnumber6;

    TextView txtcountry4, txtcountry5, txtcountry6;
    EditText edtnumber2, edtnumber3, edtnumber4, edtnumber5, edtnumber6;
    LinearLayout linearMain;
    RelativeLayout relativeMain;
    /**
     * bdropmain tracks whether linearMain is expanded and ddropgrp whether the group list
     * lv_mainGroup is expanded. Both start collapsed.
     */
    boolean bdropmain = false;
    boolean ddropgrp = false;
    ImageView imgmaindropdown;
    ImageView imgfill1, imgfill2, imgfill3, imgfill4, imgfill5, imgcancle1, imgcancle2, imgcancle3, imgcancle4, imgcancle5, imgcancle6;
    ImageView imgdropdown3, imgdropdown4, imgdropdown5, imggrpdown;
    ImageView imgDelete5, imgDelete6;
    AutoCompleteTextView irpforuser5, irpforuser6;
    /**
     * Running count of filled recipient rows, rebuilt from zero on every calculateCount call and
     * shown on btnCount.
     */
    int i=0;
    ArrayAdapter<String> adapter;
    /**
     * Rebuilt with one "1" entry per selected group whenever groups are read or stored. Its size
     * is the selected-group count.
     */
    ArrayList<String> arrayIsSelectValue;
    GroupCheckAdapter groupCheckAdapter;
    String strRlink;
    LinearLayoutManager lv_manager;
    Button img_screen_info;
    RelativeLayout relative_grps;
    String strIsSentReport;
    ArrayList<GroupListModel>arrayGroupData;
    ArrayList<OfflineVideoDB>array;
    ArrayList<String>arrayGroupSelect;
    ArrayList<String>emlRecs;
    String strCN1,strCC1,strCN2,strCC2,strCN3,strCC3,strCN4,strCC4,strCN5,strCC5,strCC6,strVideoName;
    ArrayList<String>arrayEmail;
    String strInspection_id;
    int emailPos;
    String strReportIsInsert="";
    /**
     * Five recipient slots in a fixed order: index 0 feeds irpforuser2 and index 4 feeds
     * irpforuser6. Slots are only ever replaced with set, never added or removed, so the list
     * always has five entries.
     */
    ArrayList<String>arrayEmailAdd;
    private String selectedPath;
    private AppUtility mAppUtility;
    /**
     * Slot index that the last contact icon tapped wrote into AppData, from 0 for ic_contact to 4
     * for ic_contact_four.
     */
    int buttonIndex = 0;
    View view;
    /**
     * Builds the screen and then computes currentTime for the session check in onResume. The five
     * empty slots must exist before init runs, because the unsent path in init writes them with
     * set(index) and every path reads them with get.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_reportpage);
        mAppUtility = new AppUtility(this,this);
        mPrefernces=new Shared_Preferences(this);
        arrayEmailAdd=new ArrayList<>();
        arrayEmailAdd.clear();
        arrayEmailAdd.add("");
        arrayEmailAdd.add("");
        arrayEmailAdd.add("");
        arrayEmailAdd.add("");
        arrayEmailAdd.add("");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        init();
        // currentTime is only computed when a session end is stored. With no stored value both
        // currentTime and endSession stay 0, and onResume takes the status-check branch because 0
        // <= 0.
        if(!mPrefernces.getEndSession().equals("")) {
            // The stored session end has to be a decimal number of seconds, since it is parsed as
            // a long and compared to currentTime.
            endSession = Long.parseLong(mPrefernces.getEndSession());
            Date currentDate = new Date();
            // Formatting now in UTC and parsing it back with the same formatter drops the
            // milliseconds, so getTime()/1000 gives whole epoch seconds. For example, an instant
            // of 1700000000.750 seconds is printed to the second, parsed back as 1700000000000 ms,
            // and stored as 1700000000. On ParseException currentTime keeps its previous value,
            // which is 0 on a fresh activity.
            SimpleDateFormat format = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

            String currentTime1= format.format(currentDate);

            try {
                Date d=format.parse(currentTime1);
                currentTime=d.getTime()/1000;
                Log.e("DATE",String.valueOf(currentTime));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the views and wires their listeners, then fills the report either from the
     * unsent-report tables or from the new-report extras, and finally applies the bold fonts.
     * textChange has to run before any recipient field is filled here, so the watchers can keep
     * the fill icons and btnCount up to date with that first text.
     */
    private void init() {



        arrayGroupData=new ArrayList<>();
        arrayGroupSelect=new ArrayList<>();
        arrayIsSelectValue=new ArrayList<>();
        groupListModel=new GroupListModel();
        categoryModel = new CategoryModel();
        arrayGroup = new ArrayList<>();
        btnBack = (Button) findViewById(R.id.btnback);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        txt_irp_msg = (TextView) findViewById(R.id.txt_irp_msg);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.report_page);
        txtInspectionName = (TextView) findViewById(R.id.txtInspectionName);
        text_sent = (TextView) findViewById(R.id.text_sent);
        llsettings = (LinearLayout) findViewById(R.id.llsettings);
        llsettings.setOnClickListener(this);
        llsettings.setVisibility(View.GONE);
        lv_screen_info=(LinearLayout)findViewById(R.id.lv_screen_info);
        lv_screen_info.setVisibility(View.VISIBLE);
        img_screen_info=(Button)findViewById(R.id.img_screen_info);
        img_screen_info.setOnClickListener(this);
        lv_mainGroup= (LinearLayout) findViewById(R.id.lv_mainGroup);
         relative_grps=(RelativeLayout)findViewById(R.id.relative_grps);
         relative_grps.setOnClickListener(this);
        imggrpdown=(ImageView)findViewById(R.id.imggrpdown);
        imggrpdown.setOnClickListener(this);
        rvGroupSelect = (RecyclerView) findViewById(R.id.rvGroupSelect);
        imgSettings = (ImageView) findViewById(R.id.imgSettings);
        imgSettings.setVisibility(View.GONE);

        rvGroupSelect.setNestedScrollingEnabled(false);
        lv_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGroupSelect.setLayoutManager(lv_manager);
        // A separate preference store from the Shared_Preferences wrapper. Its email_id, CN and
        // CCode keys fill the sender row further down.
        mPreference = getSharedPreferences("share preference", 0);
        editor = mPreference.edit();


        intent = getIntent();
        // ReportPageOrNot picks the preview target in onClick. A value of "1" opens the web view,
        // and any other value opens the local video file.
        strCheckReportPageOrNot = intent.getStringExtra("ReportPageOrNot");
        strRlink = intent.getStringExtra("RLINK");
        strIsSentReport = intent.getStringExtra("IsSentReport");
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


        txtSent = (TextView) findViewById(R.id.txtSent);
        txtReportId = (TextView) findViewById(R.id.txtReportId);
        txtReportDate = (TextView) findViewById(R.id.txtReportDate);

        edtnumber1 = (EditText) findViewById(R.id.edtnumber1);

        edtnumber2 = (EditText) findViewById(R.id.edtnumber2);
        edtnumber3 = (EditText) findViewById(R.id.edtnumber3);
        edtnumber4 = (EditText) findViewById(R.id.edtnumber4);
        edtnumber5 = (EditText) findViewById(R.id.edtnumber5);
        edtnumber6 = (EditText) findViewById(R.id.edtnumber6);

        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        //Settings Icon
        img_report_setting = (ImageView) findViewById(R.id.img_report_setting);

        //Dropdown Icons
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

        //Underline text field
        txtcountry1.setPaintFlags(txtcountry1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry2.setPaintFlags(txtcountry2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry3.setPaintFlags(txtcountry3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry4.setPaintFlags(txtcountry4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry5.setPaintFlags(txtcountry5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry6.setPaintFlags(txtcountry6.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ic_contact = (ImageView) findViewById(R.id.ic_contact);
        ic_contact_two = (ImageView) findViewById(R.id.ic_contact_two);
        ic_contact_three = (ImageView) findViewById(R.id.ic_contact_three);
        ic_contact_four = (ImageView) findViewById(R.id.ic_contact_four);
        ic_contact_one = (ImageView) findViewById(R.id.ic_contact_one);

        ic_contact.setOnClickListener(this);
        ic_contact_one.setOnClickListener(this);
        ic_contact_two.setOnClickListener(this);
        ic_contact_three.setOnClickListener(this);
        ic_contact_four.setOnClickListener(this);
        imgfill5 = (ImageView) findViewById(R.id.imgfill5);
        imgfill4 = (ImageView) findViewById(R.id.imgfill4);
        imgfill3 = (ImageView) findViewById(R.id.imgfill3);
        imgfill2 = (ImageView) findViewById(R.id.imgfill2);
        imgfill1 = (ImageView) findViewById(R.id.imgfill1);

        btnCount = (Button) findViewById(R.id.btnCount);

        btnlogout.setVisibility(View.GONE);
        btnback.setVisibility(View.VISIBLE);
        imgmaindropdown = (ImageView) findViewById(R.id.imgmaindropdown);
        linearMain = (LinearLayout) findViewById(R.id.linearMain);
        relativeMain = (RelativeLayout) findViewById(R.id.relativeMain);

        btnFPreview = (ImageView) findViewById(R.id.btnFPreview);
        btnFReportbox = (Button) findViewById(R.id.btnFReportbox);
        btnFDelete = (Button) findViewById(R.id.btnFDelete);
        btngrup=(Button)findViewById(R.id.btngrup);

        // A writable database is opened here, and every later lookup and update on this page goes
        // through dbhelper.
        dbhelper=new DbHelper(InspectionReportPage.this);
        sqLiteDatabase=dbhelper.getWritableDatabase();
        // The offline video list is loaded once and stored in reverse of the order the helper
        // returns.
        array=dbhelper.getOfflineVideoData();
        Collections.reverse(array);

        relativeMain.setOnClickListener(this);
        imgmaindropdown.setOnClickListener(this);
        imgpreview.setOnClickListener(this);
        btnback.setOnClickListener(this);
        btnlogout.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        imgSettings.setOnClickListener(this);
        img_report_setting.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnFPreview.setOnClickListener(this);
        btnFReportbox.setOnClickListener(this);
        btnFDelete.setOnClickListener(this);


        imgDelete1 = (ImageView) findViewById(R.id.imgDelete1);
        imgDelete2 = (ImageView) findViewById(R.id.imgDelete2);
        imgDelete3 = (ImageView) findViewById(R.id.imgDelete3);
        imgDelete4 = (ImageView) findViewById(R.id.imgDelete4);
        imgDelete5 = (ImageView) findViewById(R.id.imgDelete5);
        imgDelete6 = (ImageView) findViewById(R.id.imgDelete6);


        irpforuser1 = (EditText) findViewById(R.id.irpforuser1);
        // When getUserFree returns "0", rows four and five are hidden. Only the first three email
        // fields get an autocomplete threshold and only the first three cancel icons are wired. In
        // that mode submitReport and saveReport read irpforuser2 to irpforuser4 only.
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

            // A threshold of 1 lets the autocomplete dropdown appear after the first typed
            // character.
            irpforuser2.setThreshold(1);
            irpforuser3.setThreshold(1);
            irpforuser4.setThreshold(1);
        }
        else {


            // Full mode: all five email rows, all six cancel icons and all six number icons are
            // wired. Submit and save then validate and store all five email fields.
            irpforuser1 = (EditText) findViewById(R.id.irpforuser1);
            irpforuser2 = (AutoCompleteTextView) findViewById(R.id.irpforuser2);
            irpforuser3 = (AutoCompleteTextView) findViewById(R.id.irpforuser3);
            irpforuser4 = (AutoCompleteTextView) findViewById(R.id.irpforuser4);
            irpforuser5 = (AutoCompleteTextView) findViewById(R.id.irpforuser5);
            irpforuser6 = (AutoCompleteTextView) findViewById(R.id.irpforuser6);


             imgDelete1 = (ImageView) findViewById(R.id.imgDelete1);
             imgDelete2 = (ImageView) findViewById(R.id.imgDelete2);
            imgDelete3 = (ImageView) findViewById(R.id.imgDelete3);
            imgDelete4 = (ImageView) findViewById(R.id.imgDelete4);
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
            imgcancle4.setOnClickListener(this);
            imgcancle5.setOnClickListener(this);
            imgcancle6.setOnClickListener(this);

            imgnumber1.setOnClickListener(this);
            imgnumber2.setOnClickListener(this);
            imgnumber3.setOnClickListener(this);
            imgnumber4.setOnClickListener(this);
            imgnumber5.setOnClickListener(this);
            imgnumber6.setOnClickListener(this);
            irpforuser2.setThreshold(1);
            irpforuser3.setThreshold(1);
            irpforuser4.setThreshold(1);
            irpforuser5.setThreshold(1);
            irpforuser6.setThreshold(1);
        }


        //action click section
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


        // Removing the key listener makes the sender email and number rows display-only. Their
        // values come from the preference store just below.
        irpforuser1.setKeyListener(null);
        edtnumber1.setKeyListener(null);

        txtcountry1.setClickable(false);

        irpforuser1.setText(mPreference.getString("email_id", ""));
        edtnumber1.setText(mPreference.getString("CN", ""));
        txtcountry1.setText(mPreference.getString("CCode", ""));

        imgnumber1.setClickable(false);


        // The watchers are attached before the unsent or new-report branch sets any field text, so
        // the filled-row count and icons already reflect the first values.
        textChange();

        Log.e("EmailPo",AppData.getInstance().getButtonClick()+AppData.getInstance().getStrEmailId());



        // Unsent path: the report was stored before, so recipients, groups and the video are read
        // back from the database keyed by company, user and the createDate passed in the intent.
        if(mPrefernces.getIsUnsentReport().equals("yes"))
        {
            txtSent.setText("No");
            if(intent!=null) {
                createDate = intent.getLongExtra("CreateDate", 0);
                strInspection_id = intent.getStringExtra("Inspection_id");
            }
            txtSent.setTextColor(ContextCompat.getColor(InspectionReportPage.this, R.color.toolbar_title));
            txtSent.setBackground(ContextCompat.getDrawable(InspectionReportPage.this, R.drawable.back_background_unsent));
            final ArrayList<CategoryModel>arrayReportData=new ArrayList<>();
               // getEmailId returns the recipients stored by addEmailId as one comma-separated
               // string.
               String strEmailId=dbhelper.getEmailId(mPrefernces.getCompany_Id(),mPrefernces.getUserId(),createDate);
                final ArrayList<CategoryModel> arrayVideoFile=dbhelper.getAllUnsentVideoData(createDate,mPrefernces.getCompany_Id(),strInspection_id,mPrefernces.getUserId());


           String[] arrayReceipt = strEmailId.split(",");

                if(arrayReceipt.length>=1)
                {
                    // Entry i goes into slot i, so the first stored address always lands in
                    // irpforuser2.
                    for(int i=0;i<arrayReceipt.length;i++) {

                        arrayEmailAdd.set(i,arrayReceipt[i]);
                    }
                }
                // arrayEmailAdd always holds five entries here, so each size check passes and
                // every field gets the trimmed text of its slot, empty or not.
                if(arrayEmailAdd.size()>=1)
                {
                    irpforuser2.setText(arrayEmailAdd.get(0).trim());
                }
                if(arrayEmailAdd.size()>=2) {
                    irpforuser3.setText(arrayEmailAdd.get(1).trim());
                }
                if(arrayEmailAdd.size()>=3) {
                    irpforuser4.setText(arrayEmailAdd.get(2).trim());
                }if(arrayEmailAdd.size()>=4) {
                    irpforuser5.setText(arrayEmailAdd.get(3).trim());
                }
                if(arrayEmailAdd.size()>=5) {
                    irpforuser6.setText(arrayEmailAdd.get(4).trim());
                }
               // The group list is read for the same createDate. Each group whose is_select is "1"
               // adds one entry to arrayIsSelectValue, so after the loop the counter button shows
               // the number of selected groups.
               arrayGroup.clear();
               arrayGroup=dbhelper.getGroupList(mPrefernces.getCompany_Id(),mPrefernces.getUserId(),createDate);
                int selectPos = 0;
                if (arrayGroup!= null&&arrayGroup.size()!=0) {
                    //for check selection
                    for (int i = 0; i < arrayGroup.size(); i++) {
                        if (arrayGroup.get(i).getIs_select().equals("1")) {
                            arrayIsSelectValue.add(arrayGroup.get(i).getIs_select());
                        }
                        // selectPos ends as the number of selected groups. It is handed to the
                        // adapter with the "isReportFargment" mode string, which differs from the
                        // "isInspectionReport" mode used for a new report.
                        selectPos = arrayIsSelectValue.size();
                        if (arrayGroup != null && arrayGroup.size() != 0) {
                            btngrup.setText(String.valueOf(arrayIsSelectValue.size()));
                        } else {
                            btngrup.setVisibility(View.INVISIBLE);
                        }
                    }
                    groupCheckAdapter= new GroupCheckAdapter(this,arrayGroup,selectPos,"isReportFargment");
                    rvGroupSelect.setAdapter(groupCheckAdapter);


                }

                // Every unsent video row stamps its property name on the header, so the last row's
                // name is the one shown. Each row object is marked "inProcess" in memory, and the
                // last row with a non-empty path supplies the thumbnail.
                if(arrayVideoFile!=null)
                {

                    String strVideo="";
                    for(int i=0;i<arrayVideoFile.size();i++)
                    {


                        txtInspectionName.setText(arrayVideoFile.get(i).getStrProperty_name());

                        arrayVideoFile.get(i).setStrStatus("inProcess");
                        //The last non-empty video path is used for the thumbnail
                        if(arrayVideoFile.get(i).getVideoPath()!=null&&!arrayVideoFile.get(i).getVideoPath().equals(""))
                        {
                            strVideo=arrayVideoFile.get(i).getVideoPath();

                        }
                    }
                    // The stored video path is relative to the app's files folder on the primary
                    // external storage. An empty strVideo points the path at the folder itself.
                    selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/"+strVideo;
                    // createVideoThumbnail returns null when no frame can be taken from the file,
                    // and a placeholder drawable is shown instead.
                    Bitmap thumb = ThumbnailUtils.createVideoThumbnail(selectedPath, 2);

                    if(thumb==null){
                        imgpreview.setImageResource(R.drawable.thumnail_video);
                    }
                    else {
                        imgpreview.setImageBitmap(thumb);
                    }
                    // In the unsent path the thumbnail JPEG is named by createDate through
                    // SaveImage.
                    SaveImage(thumb);
                }
        }
        else{


            // New-report path: the group list is keyed by the created date kept in preferences,
            // not by the intent's CreateDate. When there are no groups the counter button is
            // hidden and no adapter is set.
            arrayGroup.clear();
            arrayGroup=dbhelper.getGroupList(mPrefernces.getCompany_Id(),mPrefernces.getUserId(),mPrefernces.getCreatedDate());
                if (arrayGroup != null && arrayGroup.size() != 0) {
                    gropCheckadaper = new GroupCheckAdapter(InspectionReportPage.this, arrayGroup, 0, "isInspectionReport");
                    rvGroupSelect.setAdapter(gropCheckadaper);
                } else {
                    btngrup.setVisibility(View.INVISIBLE);
                }
            txtInspectionName.setText(mPrefernces.getInspection_Name());


            txtSent.setText("No");
            txtSent.setTextColor(ContextCompat.getColor(InspectionReportPage.this, R.color.toolbar_title));
            txtSent.setBackground(ContextCompat.getDrawable(InspectionReportPage.this, R.drawable.back_background_unsent));

            // Two timestamps are formatted from the same clock: a display form and a compact
            // digits-only form.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            String strReportTxt = simpleDateFormat.format(new Date());

            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
            String strReportTxt1 = simpleDateFormat1.format(new Date());
            //Without a report text the date view is hidden
            if (intent.getStringExtra("ReportText").equals(""))
            {
                txtReportId.setText(strReportTxt);
                txtReportDate.setVisibility(View.GONE);
            }
            else
            {
                txtReportId.setText(intent.getStringExtra("ReportText"));
            }
            txtReportDate.setText(strReportTxt);


            // PTime, CreateDate and Inspection_id are copied into the AppData singleton so other
            // screens can read them, and the same values are kept in fields for the save, submit
            // and preview code here.
            AppData.getInstance().setStrPtime(intent.getStringExtra("PTime"));
            AppData.getInstance().setCreatedDate(intent.getLongExtra("CreateDate", 0));
            AppData.getInstance().setStrInspectionId(intent.getStringExtra("Inspection_id"));

            //GettingValues from intent
            createDate = intent.getLongExtra("CreateDate", 0);
            strPTime = intent.getStringExtra("PTime");
            strInspection_id = intent.getStringExtra("Inspection_id");


            // In this path the slots are still the five empty strings from onCreate, so these
            // calls blank the fields. onResume fills them again if the contact picker left an
            // address in AppData.
            if(arrayEmailAdd.size()>=1)
            {
                irpforuser2.setText(arrayEmailAdd.get(0).trim());
            }
            if(arrayEmailAdd.size()>=2) {
                irpforuser3.setText(arrayEmailAdd.get(1).trim());
            }
            if(arrayEmailAdd.size()>=3) {
                irpforuser4.setText(arrayEmailAdd.get(2).trim());
            }if(arrayEmailAdd.size()>=4) {
                irpforuser5.setText(arrayEmailAdd.get(3).trim());
            }
            if(arrayEmailAdd.size()>=5) {
                irpforuser6.setText(arrayEmailAdd.get(4).trim());
            }
            // A new report's video is expected at the PTime value plus the mp4 suffix resource, in
            // the app's external files folder. The preview button in onClick opens the same file
            // through FileProvider.
            selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/"+strPTime + getResources().getString(R.string.file_mp4);
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(selectedPath, 2);

            if(thumb==null){
                imgpreview.setImageResource(R.drawable.thumnail_video);
            }
            else {
                imgpreview.setImageBitmap(thumb);
            }
            // In the new-report path the thumbnail JPEG is named by strPTime through SaveImage_1.
            SaveImage_1(thumb);


        }


        //new Font style are apply
        customeFont();
    }

    /**
     * Runs on first display and on every return from the contact picker. It first applies any
     * picked address, then checks that the user is still allowed in. A token refresh is sent only
     * when currentTime has passed endSession, and with no connection only a toast is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The contact icons store a slot index in AppData before opening the picker. Here the
        // address in AppData is trimmed and written into that slot, and the index is reset to
        // null, so a later resume or instance of this page does not reapply an old pick.
        if(AppData.getInstance().getButtonClick()!=null)
        {
            arrayEmailAdd.set((AppData.getInstance().getButtonClick()),AppData.getInstance().getStrEmailId().trim());
            AppData.getInstance().setButtonClick(null);
        }
        // Every field is refreshed from its slot. onPause copies text typed directly into a field
        // back into its slot first.
        if(arrayEmailAdd.size()>=1)
        {
            irpforuser2.setText(arrayEmailAdd.get(0).trim());
        }
        if(arrayEmailAdd.size()>=2) {
            irpforuser3.setText(arrayEmailAdd.get(1).trim());
        }
        if(arrayEmailAdd.size()>=3) {
            irpforuser4.setText(arrayEmailAdd.get(2).trim());
        }if(arrayEmailAdd.size()>=4) {
            irpforuser5.setText(arrayEmailAdd.get(3).trim());
        }
        if(arrayEmailAdd.size()>=5) {
            irpforuser6.setText(arrayEmailAdd.get(4).trim());
        }


        // Both values are read again here. For example, endSession 1700000000 with currentTime
        // 1699999000 calls getStatusApi, while currentTime 1700000100 calls refresToken first,
        // which then runs the status check.
        if (mAppUtility.isConnectingToInternet()) {
            if (!mPrefernces.getEndSession().equals("")) {
                endSession = Long.parseLong(mPrefernces.getEndSession());
                currentTime = System.currentTimeMillis() / 1000;
            }
            if (currentTime <= endSession) {
                getStatusApi();
            } else {
                refresToken();
            }
        }
        else {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Text typed into a field is kept in its slot, so the next onResume shows it again.
        arrayEmailAdd.set(0, irpforuser2.getText().toString());
        arrayEmailAdd.set(1, irpforuser3.getText().toString());
        arrayEmailAdd.set(2, irpforuser4.getText().toString());
        arrayEmailAdd.set(3, irpforuser5.getText().toString());
        arrayEmailAdd.set(4, irpforuser6.getText().toString());
    }

    /**
     * Counts a row once if either its email or its number field has text, so filling both only
     * adds one. For example, row one with an email and a number, row two with only a number, and
     * rows three to five empty give 2. The count uses the raw text, so a field holding only spaces
     * still counts.
     */
    private void calculateCount() {
        i = 0;
        if (!irpforuser2.getText().toString().equals("")) {
            i = i + 1;
        }
      else   if (!edtnumber2.getText().toString().equals("")) {
            i = i + 1;
        }


       if  (!irpforuser3.getText().toString().equals("")) {
            i = i + 1;
        }
        else  if (!edtnumber3.getText().toString().equals("")) {
            i = i + 1;
        }

        if (!irpforuser4.getText().toString().equals("")) {
            i = i + 1;
        }
        else  if (!edtnumber4.getText().toString().equals("")) {
            i = i + 1;
        }

       if  (!irpforuser5.getText().toString().equals("")) {
            i = i + 1;
        }
        else     if (!edtnumber5.getText().toString().equals("")) {
            i = i + 1;
        }

     if  (!irpforuser6.getText().toString().equals("")) {
            i = i + 1;
        }

      else       if (!edtnumber6.getText().toString().equals("")) {
            i = i + 1;
        }
        btnCount.setText(String.valueOf(i));
    }


    /**
     * Pairs each email field with the number field on the same row: irpforuser2 with edtnumber2
     * for imgfill1, up to irpforuser6 with edtnumber6 for imgfill5. Any edit re-runs
     * calculateCount. A row's icon turns filled as soon as either field has text and turns empty
     * only when both are empty.
     */
    private void textChange() {

        irpforuser2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is recomputed on every change, including ones caused by setText in
                // onCreate, onResume and the delete handlers, so btnCount never needs a separate
                // refresh.
                calculateCount();
                if (s.length() > 0) {
                    imgfill1.setImageResource(R.drawable.fill);
                } else {
                    // Clearing the email alone leaves the filled icon in place while the row's
                    // number field still has text.
                    if (edtnumber2.getText().toString().length() <= 0) {
                        imgfill1.setImageResource(R.drawable.emptytxt);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        irpforuser3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill2.setImageResource(R.drawable.fill);
                } else {
                    if (edtnumber3.getText().toString().length() <= 0) {
                        imgfill2.setImageResource(R.drawable.emptytxt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        irpforuser4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill3.setImageResource(R.drawable.fill);
                } else {
                    if (edtnumber4.getText().toString().length() <= 0) {
                        imgfill3.setImageResource(R.drawable.emptytxt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        irpforuser5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill4.setImageResource(R.drawable.fill);
                } else {
                    if (edtnumber5.getText().toString().length() <= 0) {
                        imgfill4.setImageResource(R.drawable.emptytxt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        irpforuser6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill5.setImageResource(R.drawable.fill);
                } else {
                    if (edtnumber6.getText().toString().length() <= 0) {
                        imgfill5.setImageResource(R.drawable.emptytxt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtnumber2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill1.setImageResource(R.drawable.fill);
                } else {
                    // The mirror of the email watcher: the icon goes empty only when the paired
                    // email field is also empty.
                    if (irpforuser2.getText().toString().length() <= 0) {
                        imgfill1.setImageResource(R.drawable.emptytxt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtnumber3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill2.setImageResource(R.drawable.fill);
                } else {
                    if (irpforuser3.getText().toString().length() <= 0) {
                        imgfill2.setImageResource(R.drawable.emptytxt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtnumber4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill3.setImageResource(R.drawable.fill);
                } else {
                    if (irpforuser4.getText().toString().length() <= 0) {
                        imgfill3.setImageResource(R.drawable.emptytxt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtnumber5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateCount();
                if (s.length() > 0) {

                    imgfill4.setImageResource(R.drawable.fill);
                } else {
                    if (irpforuser5.getText().toString().length() <= 0) {
                        imgfill4.setImageResource(R.drawable.emptytxt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtnumber6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill5.setImageResource(R.drawable.fill);
                } else {
                    if (irpforuser6.getText().toString().length() <= 0) {
                        imgfill5.setImageResource(R.drawable.emptytxt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //Saves the thumbnail bitmap to external storage, named by the PTime value
    private void SaveImage_1(Bitmap finalBitmap) {

        // The folder is created on first use under the root of external storage. The file is
        // deleted first if it exists, so the new JPEG replaces it instead of being appended to an
        // old one.
        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root + "/saved_images");

        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // photoPath and the file written below name the same location, built from strPTime, so a
        // PTime value of 123 gives saved_images/123.jpg under external storage.
        photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/saved_images/" + strPTime + ".jpg";
        String fname = strPTime + ".jpg";
        File file = new File(myDir, fname);
        Log.v("File", file.getAbsolutePath());
        if (file.exists())
            file.delete();
        try {
            if (finalBitmap == null) return;
            FileOutputStream out = new FileOutputStream(file);
            // The bitmap is written as JPEG at quality 90. Any exception while opening, writing or
            // closing is only printed.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Saves the thumbnail bitmap to external storage, named by the create date
    private void SaveImage(Bitmap finalBitmap) {
        // Same steps as SaveImage_1, except the file name comes from createDate, the key of the
        // unsent report being reloaded.
        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root + "/saved_images");

        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // For a createDate of 1700000000 the file is saved_images/1700000000.jpg under external
        // storage, and photoPath holds that absolute path.
        photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/saved_images/" + createDate + ".jpg";
        String fname = createDate + ".jpg";
        File file = new File(myDir, fname);
        Log.v("File", file.getAbsolutePath());
        if (file.exists())
            file.delete();
        try {
            if (finalBitmap == null) return;
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single dispatcher for every registered view. Settings-style buttons open SettingActivity and
     * finish this page. Contact icons go through the permission check before opening the picker,
     * delete icons clear one recipient slot, and the header rows toggle their sections.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSettings:
                startActivity(new Intent(InspectionReportPage.this, SettingActivity.class));
                finish();
                break;
            case R.id.imgnumber6:
                break;
            case R.id.btnSend:
                break;
            case R.id.imgpreview:
                break;
            case R.id.btnFPreview:{
                // A ReportPageOrNot value of "1" opens strRlink in ShowWebView. Any other value
                // builds a content URI for the video at selectedPath through FileProvider and
                // grants read access, so the external video player can open a file in the app's
                // own storage.
                if(strCheckReportPageOrNot.equals("1")) {
                    Intent i = new Intent(this,ShowWebView.class);
                    i.putExtra("senturl",strRlink);
                    startActivity(i);
                }
                else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri mydata = FileProvider.getUriForFile(this, "com.talbevel.surveycam.provider", new File(selectedPath));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//this is used for read intent
                    intent.setDataAndType(mydata, "video/*");
                    startActivity(intent);
                }
            }
            break;

            case R.id.btnFReportbox:
                startActivity(new Intent(InspectionReportPage.this, SettingActivity.class));
                finish();
                break;

            case R.id.btnFDelete:
                showDeleteDialog();
                break;
            case R.id.img_report_setting:
                startActivity(new Intent(InspectionReportPage.this, SettingActivity.class));
                finish();
                break;
            case R.id.btnback:
                showBackButtonPopUp();
                break;

            case R.id.ic_contact:
                // Without the contacts permission the tap only asks for it and returns before any
                // index is stored, so the user has to tap the icon again once the permission is
                // granted.
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                }
                // The icon's slot index goes into AppData before the picker starts. onResume reads
                // it back to decide which field gets the chosen address.
                buttonIndex = 0;
                AppData.getInstance().setButtonClick(buttonIndex);
                startActivity(new Intent(InspectionReportPage.this,EmailAddressActivity.class));
                break;
            case R.id.ic_contact_one:
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                }
                buttonIndex = 1;
                AppData.getInstance().setButtonClick(buttonIndex);
                startActivity(new Intent(InspectionReportPage.this,EmailAddressActivity.class));
                break;
            case R.id.ic_contact_four:
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                }
                buttonIndex = 4;
                AppData.getInstance().setButtonClick(buttonIndex);
                startActivity(new Intent(InspectionReportPage.this, EmailAddressActivity.class));
                break;
            case R.id.ic_contact_three:
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                }
                buttonIndex = 3;
                AppData.getInstance().setButtonClick(buttonIndex);
                startActivity(new Intent(InspectionReportPage.this,EmailAddressActivity.class));
                break;
            case R.id.ic_contact_two:
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                }
                buttonIndex = 2;
                AppData.getInstance().setButtonClick(buttonIndex);
                startActivity(new Intent(InspectionReportPage.this,EmailAddressActivity.class));
                break;
            // The sender row has no slot in arrayEmailAdd, so its delete icon does nothing.
            case R.id.imgDelete1:
                break;
            case R.id.imgDelete2:
                // Both the slot and the field are cleared. Clearing only the field would let
                // onResume write the old address back from the slot. The field's watcher then
                // updates the count and the fill icon.
                arrayEmailAdd.set(0,"");
                irpforuser2.setText(null);
                break;
            case R.id.imgDelete3:
                arrayEmailAdd.set(1,"");
                irpforuser3.setText(null);
                break;
            case R.id.imgDelete4:
                arrayEmailAdd.set(2,"");
                irpforuser4.setText(null);
                break;
            case R.id.imgDelete5:
                arrayEmailAdd.set(3,"");
                irpforuser5.setText(null);
                break;
            case R.id.imgDelete6:
                arrayEmailAdd.set(4,"");
                irpforuser6.setText(null);
                break;
            // The cancel icons clear only the number field of their row, and the row's watcher
            // updates the count and icon.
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
            case R.id.relativeMain:

                // Each toggle flips its flag and sets the arrow and visibility from the new state,
                // so the flag and the view always change together.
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
                } else
                {

                    ddropgrp = true;
                    imggrpdown.setImageResource(R.drawable.dropup);
                    lv_mainGroup.setVisibility(View.VISIBLE);

                }


                break;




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

            // Save and Submit run the same validation and storage steps. Save then returns to
            // SettingActivity, and Submit continues to SignatureActivity.
            case R.id.btnSave:

                saveReport();

                break;
            case R.id.btnSubmit:

                submitReport();

                break;
            case R.id.img_screen_info:
                // Shows the help text for this screen through AppUtility's dialog.
                mAppUtility.showDialog("If this page allows you to add report Recipients. Click the down arrow to select a pre-arranged Group and / or Individual email addresses. Then Submit to proceed, Save to send it later or Delete. If no report recipients can be added, just submit and the report will go to your head office admin.");
                break;

        }
    }
    /**
     * Asks for confirmation before deleting. Only OK calls getInspectionCreateApi, and the local
     * rows are removed only after the server answers with success. Cancel just closes the dialog.
     */
    public void showDeleteDialog()
    {

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("SurveyCam");
        builder.setMessage("Once deleted this Report cannot be restored.Do you want to proceed?");
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                getInspectionCreateApi();

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // The platform dialog title is found by looking up the framework id name "alertTitle". The
        // null check keeps the dialog working when that lookup finds nothing, in which case the
        // title is simply not centred.
        TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
        TextView title= (TextView)dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        if(title!=null){
            title.setGravity(Gravity.CENTER);
        }
    }
    //Asks whether to save the report before going back
    private void showBackButtonPopUp() {

        // The dialog cannot be dismissed by back or outside taps, so the user must pick Save or
        // Back. Save runs saveReport, which leaves the page itself when validation passes. Back
        // returns to SettingActivity without storing anything.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("SurveyCam");
        builder.setMessage(R.string.report_save_msg)
                .setCancelable(false)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        saveReport();
                        dialog.cancel();

                    }
                })
                .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent(InspectionReportPage.this, SettingActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Sends status "0" for the current inspection id with the stored user id and access token. The
     * body nests as {"params":{"params":{...}},"method":"User.setInspectionCreated"}, the shape
     * every call on this page uses. The page's one Volley queue sends it, with a 15000 ms
     * timeout and Volley's default retry count and backoff.
     */
    private void getInspectionCreateApi() {

        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("===", "=====" + androidId);

        Map<String, Object> main = new HashMap<>();
        Map<String, JSONObject> params = new HashMap<>();
        Map<String, String> data = new HashMap<>();
        data.put("user_id", mPrefernces.getUserId());
        data.put("access_token", mPrefernces.getAccessToken());
        data.put("is_id", strInspection_id);
        data.put("status", "0");
        params.put("params", new JSONObject(data));
        main.put("params", new JSONObject(params));
        main.put("method", "User.setInspectionCreated");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(main),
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

            /**
             * Passing some request headers
             * */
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

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    /**
     * Deletion is confirmed only when result.success is the string "true". The local report rows
     * for this company, inspection id and createDate are then removed, and the page returns to
     * SettingActivity. Any other answer, or a missing result object, leaves everything in place
     * and shows no message.
     */
    private void parseCreateInspection(JSONObject response) {
        try {

            JSONObject resultObj = response.optJSONObject("result");
            JSONObject dataObj = resultObj.optJSONObject("DATA");

            String success = resultObj.optString("success");

            if (success.equals("true")) {
                dbhelper.getDeleteReport(mPrefernces.getCompany_Id(),strInspection_id ,createDate);


                Toast.makeText(InspectionReportPage.this, "Report has been deleted.", Toast.LENGTH_SHORT).show();


                startActivity(new Intent(InspectionReportPage.this,SettingActivity.class));
                finish();


            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Four branches, on free mode and on unsent status, share one sequence: mark the report
     * "inProcess", validate the email fields, store the joined list and the group choices, clear
     * the AppData slot index and open SignatureActivity with CreateDate and Inspection_id. Unsent
     * reports store under the intent's createDate and inspection id, while new reports use the
     * created date and inspection id from preferences for the email and group rows.
     */
    private void submitReport() {
        if (mPrefernces.getUserFree().equals("0"))
            {
            if(mPrefernces.getIsUnsentReport().equals("yes"))
            {
                // addUnsent runs before validation, so a rejected address returns with the report
                // already marked "inProcess" but with no recipients or groups stored.
                dbhelper.addUnsent("inProcess", mPrefernces.getCompany_Id(), mPrefernces.getUserId(), createDate, strInspection_id);


                ArrayList<String> val1 = new ArrayList<>();
                // Blank fields are skipped. The first non-blank field that fails isValidEmail
                // shows a toast and stops the submit, so no partial recipient list is ever stored.
                if (!irpforuser2.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser2.getText().toString().trim());
                    }
                }
                if (!irpforuser3.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser3.getText().toString().trim());
                    }
                }
                if (!irpforuser4.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser4.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser4.getText().toString().trim());
                    }
                }

                String strgrplstPath = TextUtils.join(", ", val1);

                // Each group's is_select flag is written back under the same createDate used to
                // load it, and groups with a null flag are skipped. arrayIsSelectValue is rebuilt
                // to match.
                arrayIsSelectValue.clear();
                if (arrayGroup != null) {
                    for (int i = 0; i < arrayGroup.size(); i++) {
                        groupListModel = arrayGroup.get(i);
                        if (groupListModel.getIs_select() != null) {
                            if (groupListModel.getIs_select().equals("1")) {
                                arrayIsSelectValue.add(arrayGroup.get(i).getIs_select());
                            }
                            dbhelper.getUpdateGroupList(arrayGroup.get(i).getIs_select(), mPrefernces.getCompany_Id(), arrayGroup.get(i).getStrGroup_id(), mPrefernces.getUserId(), createDate);
                            Log.e("CHECKVAl", groupListModel.getIs_select());
                        }
                    }
                }

                dbhelper.addEmailId(strgrplstPath, mPrefernces.getCompany_Id(), strInspection_id, mPrefernces.getUserId(), createDate);


                Intent intent = new Intent(InspectionReportPage.this, SignatureActivity.class);
                intent.putExtra("CreateDate", createDate);
                intent.putExtra("Inspection_id",strInspection_id);
                // The slot index is cleared before leaving, so the next instance of this page does
                // not reapply the last picked address in onResume.
                AppData.getInstance().setButtonClick(null);
                strReportIsInsert="yes";
                startActivity(intent);
                finish();


            }
            else
            {
                // New report in free mode: the unsent marker uses the intent's createDate and
                // inspection id, while the group flags and the email row are keyed by the created
                // date and inspection id kept in preferences.
                dbhelper.addUnsent("inProcess", mPrefernces.getCompany_Id(), mPrefernces.getUserId(), createDate, strInspection_id);

                ArrayList<String> val1 = new ArrayList<>();

                if (!irpforuser2.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser2.getText().toString().trim());
                    }
                }
                if (!irpforuser3.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser3.getText().toString().trim());
                    }
                }
                if (!irpforuser4.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser4.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser4.getText().toString().trim());
                    }
                }

                String strgrplstPath = TextUtils.join(", ", val1);

                arrayIsSelectValue.clear();
                if (arrayGroup != null) {
                    for (int i = 0; i < arrayGroup.size(); i++) {
                        groupListModel = arrayGroup.get(i);
                        if (groupListModel.getIs_select() != null) {
                            if (groupListModel.getIs_select().equals("1")) {
                                arrayIsSelectValue.add(arrayGroup.get(i).getIs_select());
                            }
                            dbhelper.getUpdateGroupList(arrayGroup.get(i).getIs_select(), mPrefernces.getCompany_Id(), arrayGroup.get(i).getStrGroup_id(), mPrefernces.getUserId(), mPrefernces.getCreatedDate());
                            Log.e("CHECKVAl", groupListModel.getIs_select());
                        }
                    }
                }

                dbhelper.addEmailId(strgrplstPath, mPrefernces.getCompany_Id(), mPrefernces.getInspectionId(), mPrefernces.getUserId(), mPrefernces.getCreatedDate());


                Intent intent = new Intent(InspectionReportPage.this, SignatureActivity.class);
                intent.putExtra("CreateDate", createDate);
                intent.putExtra("Inspection_id",strInspection_id);
                AppData.getInstance().setButtonClick(null);
                strReportIsInsert="yes";
                startActivity(intent);
                finish();
            }
        }
        else
            {
            // Full mode: the same steps as above, but all five email fields are validated and
            // joined.
            if(mPrefernces.getIsUnsentReport().equals("yes")) {

                dbhelper.addUnsent("inProcess", mPrefernces.getCompany_Id(), mPrefernces.getUserId(), createDate, strInspection_id);
                ArrayList<String> val1 = new ArrayList<>();
                if (!irpforuser2.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser2.getText().toString().trim());
                    }
                }
                if (!irpforuser3.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser3.getText().toString().trim());
                    }
                }
                if (!irpforuser4.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser4.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser4.getText().toString().trim());
                    }
                }
                if (!irpforuser5.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser5.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser5.getText().toString().trim());
                    }
                }
                if (!irpforuser6.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser6.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser6.getText().toString().trim());
                    }
                }

                String strgrplstPath = TextUtils.join(", ", val1);


                arrayIsSelectValue.clear();
                if (arrayGroup != null) {
                    for (int i = 0; i < arrayGroup.size(); i++) {
                        groupListModel = arrayGroup.get(i);
                        if (groupListModel.getIs_select() != null) {
                            if (groupListModel.getIs_select().equals("1")) {
                                arrayIsSelectValue.add(arrayGroup.get(i).getIs_select());
                            }
                            dbhelper.getUpdateGroupList(arrayGroup.get(i).getIs_select(), mPrefernces.getCompany_Id(), arrayGroup.get(i).getStrGroup_id(), mPrefernces.getUserId(), createDate);
                            Log.e("CHECKVAl", groupListModel.getIs_select());
                        }
                    }
                }

                dbhelper.addEmailId(strgrplstPath, mPrefernces.getCompany_Id(), strInspection_id, mPrefernces.getUserId(), createDate);


                Intent intent = new Intent(InspectionReportPage.this, SignatureActivity.class);
                intent.putExtra("CreateDate", createDate);
                intent.putExtra("Inspection_id", strInspection_id);
                AppData.getInstance().setButtonClick(null);
                strReportIsInsert = "yes";
                startActivity(intent);
                finish();

            }
            else
            {


                ArrayList<String> val1 = new ArrayList<>();
                dbhelper.addUnsent("inProcess", mPrefernces.getCompany_Id(), mPrefernces.getUserId(), createDate, strInspection_id);
                if (!irpforuser2.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser2.getText().toString().trim());
                    }
                }
                if (!irpforuser3.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser3.getText().toString().trim());
                    }
                }
                if (!irpforuser4.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser4.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser4.getText().toString().trim());
                    }
                }
                if (!irpforuser5.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser5.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser5.getText().toString().trim());
                    }
                }
                if (!irpforuser6.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser6.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser6.getText().toString().trim());
                    }
                }


                String strgrplstPath = TextUtils.join(", ", val1);
                arrayIsSelectValue.clear();
                if (arrayGroup != null) {
                    for (int i = 0; i < arrayGroup.size(); i++) {
                        groupListModel = arrayGroup.get(i);
                        if (groupListModel.getIs_select() != null) {
                            if (groupListModel.getIs_select().equals("1")) {
                                arrayIsSelectValue.add(arrayGroup.get(i).getIs_select());
                            }
                            dbhelper.getUpdateGroupList(arrayGroup.get(i).getIs_select(), mPrefernces.getCompany_Id(), arrayGroup.get(i).getStrGroup_id(), mPrefernces.getUserId(), mPrefernces.getCreatedDate());
                            Log.e("CHECKVAl", groupListModel.getIs_select());
                        }
                    }
                }

                dbhelper.addEmailId(strgrplstPath, mPrefernces.getCompany_Id(), mPrefernces.getInspectionId(), mPrefernces.getUserId(), mPrefernces.getCreatedDate());


                Intent intent = new Intent(InspectionReportPage.this, SignatureActivity.class);
                intent.putExtra("CreateDate", createDate);
                intent.putExtra("Inspection_id",strInspection_id);
                strReportIsInsert="yes";
                AppData.getInstance().setButtonClick(null);
                startActivity(intent);
                finish();

            }

            }




    }

    /**
     * Follows submitReport step for step: same unsent marker, validation, email join and group
     * update, with the same keys in each of the four branches. It differs only at the end, where
     * it shows a saved toast and returns to SettingActivity, so the report stays stored for a
     * later submit.
     */
    private void saveReport() {
         if (mPrefernces.getUserFree().equals("0"))
        {
            if(mPrefernces.getIsUnsentReport().equals("yes"))
            {
                dbhelper.addUnsent("inProcess", mPrefernces.getCompany_Id(), mPrefernces.getUserId(), createDate, strInspection_id);
                ArrayList<CategoryModel> arrarrayReport=new ArrayList<>();
                // The unsent video rows are read here but not otherwise used in this branch.
                final ArrayList<CategoryModel> arrarrayReport1 = dbhelper.getAllUnsentVideoData(createDate,mPrefernces.getCompany_Id(),strInspection_id,mPrefernces.getUserId());



                ArrayList<String> val1 = new ArrayList<>();
                if (!irpforuser2.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser2.getText().toString().trim());
                    }
                }
                if (!irpforuser3.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser3.getText().toString().trim());
                    }
                }
                if (!irpforuser4.getText().toString().trim().isEmpty()) {
                    if (!isValidEmail(irpforuser4.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser4.getText().toString().trim());
                    }
                }

                String strgrplstPath = TextUtils.join(", ", val1);

                arrayIsSelectValue.clear();
                // Each group with a non-null is_select is written back, keyed by the intent's
                // createDate as in the unsent load path, and selected groups are counted again.
                for(int i=0;i<arrayGroup.size();i++)
                {
                    GroupListModel model=arrayGroup.get(i);
                    if(model.getIs_select()!=null)
                    {

                        if(model.getIs_select().equals("1")) {
                            arrayIsSelectValue.add(model.getIs_select());
                        }
                        dbhelper.getUpdateGroupList(arrayGroup.get(i).getIs_select(),mPrefernces.getCompany_Id(),arrayGroup.get(i).getStrGroup_id(),mPrefernces.getUserId(),createDate);
                        Log.e("CHECKVAl",model.getIs_select());
                    }
                }

                dbhelper.addEmailId(strgrplstPath, mPrefernces.getCompany_Id(), strInspection_id, mPrefernces.getUserId(),createDate);
                Toast.makeText(InspectionReportPage.this,"Report Saved Successfully.",Toast.LENGTH_LONG).show();
                Intent intent = new Intent(InspectionReportPage.this, SettingActivity.class);
                AppData.getInstance().setButtonClick(null);
                strReportIsInsert="yes";
                startActivity(intent);
                finish();



            }
            else
            {

                // New report in free mode: group flags and recipients are stored under the created
                // date and inspection id held in preferences.
                dbhelper.addUnsent("inProcess", mPrefernces.getCompany_Id(), mPrefernces.getUserId(), createDate, strInspection_id);

                ArrayList<String> val1 = new ArrayList<>();
                if (!irpforuser2.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser2.getText().toString().trim());
                    }
                }
                if (!irpforuser3.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser3.getText().toString().trim());
                    }
                }
                if (!irpforuser4.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser4.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        val1.add(irpforuser4.getText().toString().trim());
                    }
                }

                String strgrplstPath = TextUtils.join(", ", val1);

                arrayIsSelectValue.clear();
                for(int i=0;i<arrayGroup.size();i++)
                {
                    GroupListModel model=arrayGroup.get(i);
                    if(model.getIs_select()!=null)
                    {

                        if(model.getIs_select().equals("1")) {
                            arrayIsSelectValue.add(model.getIs_select());
                        }
                        dbhelper.getUpdateGroupList(arrayGroup.get(i).getIs_select(),mPrefernces.getCompany_Id(),arrayGroup.get(i).getStrGroup_id(),mPrefernces.getUserId(),mPrefernces.getCreatedDate());
                        Log.e("CHECKVAl",model.getIs_select());
                    }
                }

                dbhelper.addEmailId(strgrplstPath, mPrefernces.getCompany_Id(), mPrefernces.getInspectionId(), mPrefernces.getUserId(),mPrefernces.getCreatedDate());
                Toast.makeText(InspectionReportPage.this,"Report Saved Successfully.",Toast.LENGTH_LONG).show();
                Intent intent = new Intent(InspectionReportPage.this, SettingActivity.class);
                AppData.getInstance().setButtonClick(null);
                strReportIsInsert="yes";
                startActivity(intent);
                finish();
            }

        }
        else
         {
            // Full mode, unsent report: all five email fields are validated, and everything is
            // keyed by the intent's createDate and inspection id.
            if(mPrefernces.getIsUnsentReport().equals("yes"))
            {

                ArrayList<String> val1 = new ArrayList<>();

                dbhelper.addUnsent("inProcess", mPrefernces.getCompany_Id(), mPrefernces.getUserId(), createDate, strInspection_id);
                if (!irpforuser2.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        val1.add(irpforuser2.getText().toString().trim());
                    }
                }
                if (!irpforuser3.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        val1.add(irpforuser3.getText().toString().trim());
                    }
                }
                if (!irpforuser4.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser4.getText().toString().trim()) ) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        val1.add(irpforuser4.getText().toString().trim());
                    }
                }
                if (!irpforuser5.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser5.getText().toString().trim()) ) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        val1.add(irpforuser5.getText().toString().trim());
                    }
                }
                if (!irpforuser6.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser6.getText().toString().trim()) ) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        val1.add(irpforuser6.getText().toString().trim());
                    }
                }

                String strgrplstPath = TextUtils.join(", ", val1);

                arrayIsSelectValue.clear();
                for(int i=0;i<arrayGroup.size();i++)
                {
                    GroupListModel model=arrayGroup.get(i);
                    if(model.getIs_select()!=null)
                    {

                        if(model.getIs_select().equals("1")) {
                            arrayIsSelectValue.add(model.getIs_select());
                        }
                        dbhelper.getUpdateGroupList(arrayGroup.get(i).getIs_select(),mPrefernces.getCompany_Id(),arrayGroup.get(i).getStrGroup_id(),mPrefernces.getUserId(),createDate);
                        Log.e("CHECKVAl",model.getIs_select());
                    }
                }

                dbhelper.addEmailId(strgrplstPath, mPrefernces.getCompany_Id(), strInspection_id, mPrefernces.getUserId(),createDate);

                Toast.makeText(InspectionReportPage.this,"Report Saved Successfully.",Toast.LENGTH_LONG).show();
                Intent intent = new Intent(InspectionReportPage.this, SettingActivity.class);
                AppData.getInstance().setButtonClick(null);
                strReportIsInsert="yes";
                startActivity(intent);
                finish();
            }

            else {
                // Full mode, new report: five fields validated, with groups and recipients stored
                // under the preference date and inspection id.
                ArrayList<String>val1=new ArrayList<>();

                dbhelper.addUnsent("inProcess", mPrefernces.getCompany_Id(), mPrefernces.getUserId(), createDate, strInspection_id);
                if (!irpforuser2.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        val1.add(irpforuser2.getText().toString().trim());
                    }
                }
                if (!irpforuser3.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser3.getText().toString().trim()) ) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        val1.add(irpforuser3.getText().toString().trim());
                    }
                }
                if (!irpforuser4.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser4.getText().toString().trim()) ) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        val1.add(irpforuser4.getText().toString().trim());
                    }
                }
                if (!irpforuser5.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser5.getText().toString().trim()) ) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        val1.add(irpforuser5.getText().toString().trim());
                    }
                }
                if (!irpforuser6.getText().toString().trim().equals("")) {
                    if (!isValidEmail(irpforuser6.getText().toString().trim())) {
                        Toast.makeText(InspectionReportPage.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        val1.add(irpforuser6.getText().toString().trim());
                    }
                }

                String strgrplstPath = TextUtils.join(", ", val1);

                arrayIsSelectValue.clear();
                for(int i=0;i<arrayGroup.size();i++)
                {
                    GroupListModel model=arrayGroup.get(i);
                    if(model.getIs_select()!=null)
                    {

                        if(model.getIs_select().equals("1")) {
                            arrayIsSelectValue.add(model.getIs_select());
                        }
                        dbhelper.getUpdateGroupList(arrayGroup.get(i).getIs_select(),mPrefernces.getCompany_Id(),arrayGroup.get(i).getStrGroup_id(),mPrefernces.getUserId(),mPrefernces.getCreatedDate());
                        Log.e("CHECKVAl",model.getIs_select());
                    }
                }

                dbhelper.addEmailId(strgrplstPath, mPrefernces.getCompany_Id(), mPrefernces.getInspectionId(), mPrefernces.getUserId(),mPrefernces.getCreatedDate());

                Toast.makeText(InspectionReportPage.this,"Report Saved Successfully.",Toast.LENGTH_LONG).show();
                Intent intent = new Intent(InspectionReportPage.this, SettingActivity.class);
                AppData.getInstance().setButtonClick(null);
                strReportIsInsert="yes";
                startActivity(intent);
                finish();
            }
        }
    }
   /**
    * A null target is rejected. Otherwise the whole string must match the platform's email
    * pattern, so partial matches such as an address with trailing text fail.
    */
   public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    /**
     * Called from onResume once currentTime is past endSession. It shows a progress dialog and
     * sends only the user id to User.refreshAccessToken. The response goes to parseReferesToken,
     * and the error listener only dismisses the dialog and logs.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> main = new HashMap<>();
        Map<String, JSONObject> params = new HashMap<>();
        Map<String, String> data = new HashMap<>();
        data.put("user_id", mPrefernces.getUserId());
        params.put("params", new JSONObject(data));
        main.put("params", new JSONObject(params));
        main.put("method", "User.refreshAccessToken");

        Log.e("AccessToken", "" + new JSONObject(main));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(main),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        InspectionReportPage.this.parseReferesToken(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }
    /**
     * Closes the progress dialog before anything else. On success it stores the new access token
     * and session end in preferences, then runs the status check. currentTime and endSession in
     * this activity are not updated, so the fields keep their onCreate values. A missing result or
     * DATA object ends in the catch block.
     */
    private void parseReferesToken(JSONObject response) {

        try {
            mAppUtility.DismissProgressDialog();
            JSONObject resultObj = response.optJSONObject("result");
            JSONObject dataObj = resultObj.optJSONObject("DATA");
            String success = resultObj.optString("success");
            if (success.equals("true")) {
                mPrefernces.setAccessToken(dataObj.optString("access_token"));
                mPrefernces.setEndSession(dataObj.optString("session_end"));
                getStatusApi();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the user id to User.userLogout behind a progress dialog, and the response is handled
     * by parseLogoutData.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> main = new HashMap<>();
        Map<String, JSONObject> params = new HashMap<>();
        Map<String, String> data = new HashMap<>();
        data.put("user_id", mPrefernces.getUserId());
        params.put("params", new JSONObject(data));
        main.put("params", new JSONObject(params));
        main.put("method", "User.userLogout");

        Log.e("=======", "======" + new JSONObject(main));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(main),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        InspectionReportPage.this.parseLogoutData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        }) {

            /**
             * Passing some request headers
             * */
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

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);

    }
    /**
     * On success it opens LoginActivity with CLEAR_TOP and NEW_TASK so the login screen starts a
     * fresh task. It then removes the stored user id, email and password and clears the whole
     * preference store. Any other answer keeps the user signed in on this page.
     */
    private void parseLogoutData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();

            JSONObject resultObj = response.optJSONObject("result");
            JSONObject dataObj = resultObj.optJSONObject("DATA");
            String success = resultObj.optString("success");
            if (success.equals("true")) {
                Intent i = new Intent(this, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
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
     * Asks User.checkUserStatus about the stored user id. No progress dialog is shown here, but
     * parseStatus still dismisses one, which closes the dialog refresToken left open when the call
     * came from parseReferesToken.
     */
    private void getStatusApi() {

        Map<String, Object> main = new HashMap<>();
        Map<String, JSONObject> params = new HashMap<>();
        Map<String, String> data = new HashMap<>();
        data.put("user_id", mPrefernces.getUserId());
        params.put("params", new JSONObject(data));
        main.put("params", new JSONObject(params));
        main.put("method", "User.checkUserStatus");

        Log.e("=======", "======" + new JSONObject(main));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(main),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        InspectionReportPage.this.parseStatus(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        }) {

            /**
             * Passing some request headers
             * */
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

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(jsonObjReq);
    }
    /**
     * Two checks run when success is "true": a status other than "1", or else a uuid different
     * from this device's ANDROID_ID, calls logoutApi once. A response without result or DATA throws
     * inside the try and is silently ignored, and then no logout happens.
     */
    private void parseStatus(JSONObject response) {
        try {

            String deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            mAppUtility.DismissProgressDialog();

            JSONObject resultObj = response.optJSONObject("result");
            JSONObject dataObj = resultObj.optJSONObject("DATA");
            String success = resultObj.optString("success");
            String uuid = dataObj.optString("uuid");
            if (success.equals("true")) {
                if (!dataObj.optString("status").equals("1")) {
                    logoutApi();
                }
                else if(!uuid.equals(deviceid))
                {
                    // logout
                    logoutApi();
                }

            }


        } catch (Exception e) {
        }
    }
    /**
     * Returns true as soon as any permission in the array needs a rationale, so a single such
     * permission is enough to show ConfirmationDialog.
     */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }
    //Check Permission
    private boolean hasPermissionsGranted(String[] permissions) {
        // All permissions must be granted. The first missing one returns false, and an empty array
        // returns true.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * When the platform asks for a rationale, ConfirmationDialog is shown instead of the system
     * prompt. Otherwise the system prompt is shown with REQUEST_VIDEO_PERMISSIONS as the request
     * code.
     */
    private void requestVideoPermissions() {
        if (shouldShowRequestPermissionRationale(VIDEO_PERMISSIONS)) {
            new ConfirmationDialog().show(getFragmentManager(), FRAGMENT_DIALOG);
        } else {
            ActivityCompat.requestPermissions(this, VIDEO_PERMISSIONS, REQUEST_VIDEO_PERMISSIONS);
        }
    }

    /**
     * Applies the bold Helvetica typeface through the application class to the inspection name,
     * both sent labels and the message text.
     */
    private void customeFont() {
        AppController app=(AppController) getApplication();
        app.setTypefaceHelveticaBold(txtInspectionName);
        app.setTypefaceHelveticaBold(text_sent);
        app.setTypefaceHelveticaBold(txtSent);
        app.setTypefaceHelveticaBold(txt_irp_msg);
    }

    /**
     * Rationale dialog for the contacts permission. It cannot be cancelled by back or outside
     * taps. OK opens this app's details page in system settings so the permission can be granted
     * there, and Cancel just dismisses it.
     */
    public static class ConfirmationDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            getParentFragment();
            return new AlertDialog.Builder(getActivity())
                    .setMessage("App needs permission for access email id from contacts.")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            i.setData(uri);
                            startActivityForResult(i, 1);

                        }
                    })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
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
