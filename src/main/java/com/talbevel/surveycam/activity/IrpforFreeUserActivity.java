/*
 * Shows one incident report with its recorded video and up to five extra recipients, and lets the
 * user save, send, resend, preview or delete it. The string extra "ReportPageOrNot" picks one of
 * three modes that hold for the whole life of the activity: "1" for a report the server already
 * holds, "2" for a report kept in the local database, and any other value for a video that was
 * just recorded. Recipient e-mails live in the five-slot arrayEmailAdd, which onResume copies into
 * the fields after EmailAddressActivity has filled a slot through AppData. Sending uploads the
 * file on an AsyncTask and then posts the report metadata with Volley. An upload failure marks the
 * report "Unsent" through DbHelper and returns to SettingActivity.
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
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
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
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppData;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.Upload;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.OfflineContactDB;
import com.talbevel.surveycam.model.OfflineNumberDB;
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
 * Implementing View.OnClickListener lets one onClick switch, keyed on view id, handle every
 * tappable widget. A view only reaches that switch if init registered this activity as its
 * listener, so a new button needs both a listener call in init and a case in onClick.
 */
public class IrpforFreeUserActivity extends AppCompatActivity implements View.OnClickListener {

    Intent intent;
    LinearLayout alertlinear1, alertlinear2, alertlinear3, alertlinear4, alertlinear5, llsettings;
    LinearLayout linearMain;
    LinearLayout lv_four, lv_five, lv_one, lv_two, lv_three;
    RelativeLayout relativeMain;

    EditText irpforuser1, edtnumber1, edtnumber2, edtnumber3, edtnumber4, edtnumber5, edtnumber6;
    ImageView imgcancle1, imgcancle2, imgcancle3, imgcancle4, imgcancle5, imgcancle6;

    SQLiteDatabase sqLiteDatabase;
    ArrayList<OfflineVideoDB> arrayVideoData;
    /**
     * Both values are in whole seconds. endSession comes from the stored session end, and
     * currentTime is computed in onCreate and on each resume. When no session end is stored, both stay 0, so the
     * comparison in onResume takes the getStatusApi branch.
     */
    long endSession, currentTime;
    int position;
    RelativeLayout txta1, txta2, txta3, txta4, txta5;
    /**
     * This is the permission set checked before a contact icon opens EmailAddressActivity. It
     * holds only READ_CONTACTS, and hasPermissionsGranted, shouldShowRequestPermissionRationale
     * and requestVideoPermissions all take it as their argument.
     */
    private static final String[] VIDEO_PERMISSIONS = {Manifest.permission.READ_CONTACTS};
    RelativeLayout relative_grps;
    TextView txt_report_id, txtRepoprtId, txt_induvidual;
    ImageView imgnumber1, imgnumber2, imgnumber3, imgnumber4, imgnumber5, imgnumber6, imgfill1, imgfill2, imgfill3, imgfill4, imgfill5;

    ImageView imgDelete1, imgDelete2, imgDelete3, imgDelete4, imgDelete5, imgDelete6;
    private static final int RESULT_PICK_CONTACT = 85;

    Button btnCount;
    DbHelper dbhelper;


    TextView text_sent, txtReportDate, txtReportId, txtSent, txtActionTitle;
    SharedPreferences mPreference;
    SharedPreferences.Editor editor;
    /**
     * Holds the offline videos from DbHelper. init reverses the list, so index 0 is the last row
     * DbHelper returned. The save path for a new recording and setVideoOffline read their key and
     * metadata from array.get(0). The upload callbacks reload the list after deleting a row.
     */
    ArrayList<OfflineVideoDB> array;
    /**
     * Slot n belongs to the field irpforuser(n+2). onResume writes the EmailAddressActivity result
     * into the slot named by AppData and then copies all slots into the fields. onPause copies the
     * fields back into the slots, so typed or cleared text survives the next resume.
     */
    ArrayList<String> arrayEmailAdd;
    ArrayAdapter<String> adapter;

    /**
     * Shared counter that calculateCount resets to 0 on every call before counting the filled
     * recipient rows.
     */
    int i = 0;
    Button btnSave, btnSend, btnlogout, btnback;
    ImageView imgpreview, imgReportpagevideo, imgSettings, imgdropdown, imgdropdown1, imgdropdown3, imgdropdown4,
            imgdropdown5, imgmaindropdown;

    /**
     * Created in the onPreExecute of either upload task and dismissed by whichever later step ends
     * the send: the upload result, the metadata request's error listener, or the metadata parser.
     * It is null until a send starts, so only code reached after an upload may touch it.
     */
    ProgressDialog uploading;
    View view;
    private RequestQueue volleyQueue;

    AutoCompleteTextView irpforuser2, irpforuser3, irpforuser4, irpforuser5, irpforuser6;
    private String selectedPath;
    /**
     * Set by SaveImage to the absolute path of the JPEG thumbnail it writes. It stays null in the
     * modes that never call SaveImage.
     */
    String photoPath = null;

    /**
     * Request code 1. It is passed both to the system permission prompt and to the settings screen
     * that ConfirmationDialog opens.
     */
    private static final int REQUEST_VIDEO_PERMISSIONS = 1;
    private static final String FRAGMENT_DIALOG = "dialog";

    ImageView img_report_setting, ic_contact, ic_contact_two, ic_contact_three, ic_contact_four, ic_contact_one;
    ArrayList<String> emlRecs;

    /**
     * Toggle states for the collapsible sections. Each flag records whether its panel is open, and
     * onClick flips the flag together with the panel's visibility and its arrow image. bdropmain
     * belongs to linearMain.
     */
    boolean bl1 = false, bl2 = false, bl3 = false, bl4 = false, bl5 = false, bdropmain = false;
    /**
     * strPTime is the file-name stem of the recording: the video is read from <strPTime>.mp4, and
     * the thumbnail is saved as <strPTime>.jpg. It is also the key passed to addIncidentUnsent and
     * deleteItemByItemListId. strVideoId is the server id used by the mode "1" requests.
     */
    String strPTime, strCheckReportPageOrNot, strVideoId, strVideoName, strStatus, strRlink;
    TextView txtcountry1, txtcountry2, txtcountry3, txtcountry4, txtcountry5, txtcountry6;
    Shared_Preferences mPrefernces;
    /**
     * Country codes as sent by setVideoOffline and setVideoOffline1. A code shown as "00" is
     * replaced by "0", and any other text is copied unchanged.
     */
    String strCC1, strCC2, strCC3, strCC4, strCC5, strCC6;
    String strCN1, strCN2, strCN3, strCN4, strCN5;
    Toolbar toolbar;
    private AppUtility mAppUtility;
    ImageView thum_Play;
    ImageView btnFPreview;
    Button btnFReportbox, btnFDelete;

    /**
     * Holds the recipient slot, 0 to 4, that the last tapped contact icon asked
     * EmailAddressActivity to fill. The value is also pushed to AppData so onResume can read it.
     */
    int buttonIndex = 0;

    /**
     * Builds the screen in a fixed order. The five empty e-mail slots come first, then init binds
     * views and fills them for the chosen mode, and only then are the session values read that
     * onResume compares.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irpfor_freeuser);

        mAppUtility = new AppUtility(this, this);

        mPrefernces = new Shared_Preferences(this);

        // Five empty slots must exist before init and onResume call set() on them. ArrayList.set
        // on a missing index throws IndexOutOfBoundsException, so clear() followed by five add("")
        // gives every recipient row a slot.
        arrayEmailAdd = new ArrayList<>();
        arrayEmailAdd.clear();
        arrayEmailAdd.add("");
        arrayEmailAdd.add("");
        arrayEmailAdd.add("");
        arrayEmailAdd.add("");
        arrayEmailAdd.add("");

        // Initialization of widget
        init();

        // An empty stored session end skips this block, and endSession and currentTime keep their
        // default of 0.
        if (!mPrefernces.getEndSession().equals("")) {
            endSession = Long.parseLong(mPrefernces.getEndSession());
            // Current UTC time in seconds, compared with the session end in onResume
            Date cDate = new Date();
            // The current time is formatted and then parsed back through the same UTC pattern.
            // This drops the milliseconds, so dividing by 1000 gives whole epoch seconds, the unit
            // of endSession. For example, a moment ending in .750 seconds formats without the
            // fraction and parses back to .000.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date = sdf.format(cDate);
            try {
                currentTime = sdf.parse(date).getTime() / 1000;
                Log.e("DATE", String.valueOf(currentTime));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds every view, registers this activity as click listener, and fills the screen for the
     * mode named by the ReportPageOrNot extra. The three branches at the end differ in where
     * recipients, dates and the thumbnail come from: the server for "1", the local database for
     * "2", and the current time and PTime file otherwise.
     */
    private void init() {

        arrayVideoData = new ArrayList<>();

        //Display Title
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.report_page);

        imgSettings = (ImageView) findViewById(R.id.imgSettings);
        imgReportpagevideo = (ImageView) findViewById(R.id.imgReportpagevideo);
        txt_report_id = (TextView) findViewById(R.id.txt_report_id);
        text_sent = (TextView) findViewById(R.id.text_sent);
        txt_induvidual = (TextView) findViewById(R.id.txt_induvidual);

        // Private preferences file. It holds the user's own e-mail, number and code (email_id, CN,
        // CCode), read below, and the FLIST, FLIST1, FLIST2 and FAlertReceipts keys written when a
        // report is saved or sent. editor is one instance reused by every save path.
        mPreference = getSharedPreferences("share preference", MODE_PRIVATE);
        editor = mPreference.edit();

        intent = getIntent();
        // This extra chooses the mode for the whole activity. init, onResume, onClick and
        // showDeleteDialog compare it with equals, so the extra has to be present whenever this
        // activity is started.
        strCheckReportPageOrNot = intent.getStringExtra("ReportPageOrNot");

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

        //Linear for drop down start
        alertlinear5 = (LinearLayout) findViewById(R.id.alertlinear5);
        alertlinear4 = (LinearLayout) findViewById(R.id.alertlinear4);
        alertlinear3 = (LinearLayout) findViewById(R.id.alertlinear3);
        alertlinear2 = (LinearLayout) findViewById(R.id.alertlinear2);
        alertlinear1 = (LinearLayout) findViewById(R.id.alertlinear1);
        //Linear for drop down end

        //Text start
        irpforuser1 = (EditText) findViewById(R.id.irpforuser1);

        // Recipient e-mail fields for rows 2 to 6. They are AutoCompleteTextViews, unlike
        // irpforuser1, which holds the user's own address.
        irpforuser2 = (AutoCompleteTextView) findViewById(R.id.irpforuser2);
        irpforuser3 = (AutoCompleteTextView) findViewById(R.id.irpforuser3);
        irpforuser4 = (AutoCompleteTextView) findViewById(R.id.irpforuser4);
        irpforuser5 = (AutoCompleteTextView) findViewById(R.id.irpforuser5);
        irpforuser6 = (AutoCompleteTextView) findViewById(R.id.irpforuser6);
        //Text end
        txtSent = (TextView) findViewById(R.id.txtSent);
        // txtReportId shows either the report text or, when that is empty, the formatted date.
        // txtReportDate shows the date separately and is hidden in the second case.
        txtReportId = (TextView) findViewById(R.id.txtReportId);
        txtReportDate = (TextView) findViewById(R.id.txtReportDate);


        //Delete Image start
        imgDelete1 = (ImageView) findViewById(R.id.imgDelete1);
        imgDelete2 = (ImageView) findViewById(R.id.imgDelete2);
        imgDelete3 = (ImageView) findViewById(R.id.imgDelete3);
        imgDelete4 = (ImageView) findViewById(R.id.imgDelete4);
        imgDelete5 = (ImageView) findViewById(R.id.imgDelete5);
        imgDelete6 = (ImageView) findViewById(R.id.imgDelete6);
        //Delete Image end

        edtnumber1 = (EditText) findViewById(R.id.edtnumber1);
        edtnumber2 = (EditText) findViewById(R.id.edtnumber2);
        edtnumber3 = (EditText) findViewById(R.id.edtnumber3);
        edtnumber4 = (EditText) findViewById(R.id.edtnumber4);
        edtnumber5 = (EditText) findViewById(R.id.edtnumber5);
        edtnumber6 = (EditText) findViewById(R.id.edtnumber6);

        //Cross Image start
        imgcancle1 = (ImageView) findViewById(R.id.imgcancle1);
        imgcancle2 = (ImageView) findViewById(R.id.imgcancle2);
        imgcancle3 = (ImageView) findViewById(R.id.imgcancle3);
        imgcancle4 = (ImageView) findViewById(R.id.imgcancle4);
        imgcancle5 = (ImageView) findViewById(R.id.imgcancle5);
        imgcancle6 = (ImageView) findViewById(R.id.imgcancle6);
        //Cross Image end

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

        // Shows the number of recipient rows with an e-mail or a number. It is kept current by
        // calculateCount through the text watchers.
        btnCount = (Button) findViewById(R.id.btnCount);

        ic_contact = (ImageView) findViewById(R.id.ic_contact);
        ic_contact_two = (ImageView) findViewById(R.id.ic_contact_two);
        ic_contact_three = (ImageView) findViewById(R.id.ic_contact_three);
        ic_contact_four = (ImageView) findViewById(R.id.ic_contact_four);
        ic_contact_one = (ImageView) findViewById(R.id.ic_contact_one);
        // The five contact icons map to e-mail slots 0 to 4 in onClick. ic_contact is slot 0
        // (irpforuser2), ic_contact_one is slot 1, and so on up to ic_contact_four for slot 4
        // (irpforuser6).
        ic_contact.setOnClickListener(this);
        ic_contact_one.setOnClickListener(this);
        ic_contact_two.setOnClickListener(this);
        ic_contact_three.setOnClickListener(this);
        ic_contact_four.setOnClickListener(this);

        btnlogout.setVisibility(View.GONE);
        btnback.setVisibility(View.VISIBLE);

        llsettings.setVisibility(View.VISIBLE);
        imgmaindropdown = (ImageView) findViewById(R.id.imgmaindropdown);
        linearMain = (LinearLayout) findViewById(R.id.linearMain);
        relativeMain = (RelativeLayout) findViewById(R.id.relativeMain);
        thum_Play = (ImageView) findViewById(R.id.thum_Play);


        btnFPreview = (ImageView) findViewById(R.id.btnFPreview);
        btnFReportbox = (Button) findViewById(R.id.btnFReportbox);
        btnFDelete = (Button) findViewById(R.id.btnFDelete);

        dbhelper = new DbHelper(this);
        // A writable database is opened here for this screen's lifetime. The save, send and delete
        // paths all go through dbhelper.
        sqLiteDatabase = dbhelper.getWritableDatabase();
        array = dbhelper.getOfflineVideoData();
        // The list is reversed in place, so index 0 holds what was the last row DbHelper returned.
        // The new-recording branch of btnSave and setVideoOffline take their key and metadata from
        // that entry, so the list must hold at least one entry on those paths.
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

        btnFPreview.setOnClickListener(this);
        btnFReportbox.setOnClickListener(this);
        btnFDelete.setOnClickListener(this);


        txtcountry1.setOnClickListener(this);
        txtcountry2.setOnClickListener(this);
        txtcountry3.setOnClickListener(this);
        txtcountry4.setOnClickListener(this);
        txtcountry5.setOnClickListener(this);
        txtcountry6.setOnClickListener(this);

        //Delete button Click
        imgDelete1.setOnClickListener(this);
        imgDelete2.setOnClickListener(this);
        imgDelete3.setOnClickListener(this);
        imgDelete4.setOnClickListener(this);
        imgDelete5.setOnClickListener(this);
        imgDelete6.setOnClickListener(this);

        //Cancle button Click
        imgcancle1.setOnClickListener(this);
        imgcancle2.setOnClickListener(this);
        imgcancle3.setOnClickListener(this);
        imgcancle4.setOnClickListener(this);
        imgcancle5.setOnClickListener(this);
        imgcancle6.setOnClickListener(this);
        //Plus button Click
        imgnumber1.setOnClickListener(this);
        imgnumber2.setOnClickListener(this);
        imgnumber3.setOnClickListener(this);
        imgnumber4.setOnClickListener(this);
        imgnumber5.setOnClickListener(this);
        imgnumber6.setOnClickListener(this);

        imgReportpagevideo.setOnClickListener(this);

        // With a threshold of 1, suggestions appear after the first typed character instead of the
        // default two.
        irpforuser2.setThreshold(1);
        irpforuser3.setThreshold(1);
        irpforuser4.setThreshold(1);
        irpforuser5.setThreshold(1);
        irpforuser6.setThreshold(1);

        // Removing the key listener makes row 1 read-only. It shows the user's own stored e-mail
        // (email_id), number (CN) and code (CCode) instead of a recipient. Row 1 has no text
        // watcher and never counts toward btnCount.
        irpforuser1.setKeyListener(null);
        edtnumber1.setKeyListener(null);
        txtcountry1.setClickable(false);
        irpforuser1.setText(mPreference.getString("email_id", ""));
        edtnumber1.setText(mPreference.getString("CN", ""));
        txtcountry1.setText(mPreference.getString("CCode", ""));
        imgnumber1.setClickable(false);
        // The underline flag is OR'd into the existing paint flags, so antialiasing and the other
        // flags already set stay in place.
        txtcountry1.setPaintFlags(txtcountry1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry2.setPaintFlags(txtcountry2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry3.setPaintFlags(txtcountry3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry4.setPaintFlags(txtcountry4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry5.setPaintFlags(txtcountry5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry6.setPaintFlags(txtcountry6.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // When getUserFree() returns "0", the rows lv_four and lv_five are hidden. The lookups
        // that follow use the same ids as the bindings above, so they return the same view
        // objects, and re-adding listeners replaces the ones already set.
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
        // Adding Font
        customFont();
        // The watchers are attached before the mode branches below fill the recipient fields.
        // Every setText there therefore also runs calculateCount and sets the row's filled
        // indicator.
        textChange();

        /*Both Screen Depend On ReportPage or Not*/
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

            // setClickable(false) runs after init registered the listeners. setOnClickListener
            // makes a view clickable again, so a listener added after this point would undo the
            // lock.
            imgnumber1.setClickable(false);
            imgnumber2.setClickable(false);
            imgnumber3.setClickable(false);
            imgnumber4.setClickable(false);
            imgnumber5.setClickable(false);
            imgnumber6.setClickable(false);

            ic_contact.setClickable(false);
            ic_contact_one.setClickable(false);
            ic_contact_two.setClickable(false);
            ic_contact_three.setClickable(false);
            ic_contact_four.setClickable(false);

            ic_contact.setOnKeyListener(null);
            ic_contact_one.setOnKeyListener(null);
            ic_contact_two.setOnKeyListener(null);
            ic_contact_three.setOnKeyListener(null);
            ic_contact_four.setOnKeyListener(null);

            /*Resend Button*/
            btnSend.setText("Resend");


            // This is the server id of the report. getVideoContact, getResendVideo and
            // getDeleteVideo all send it as video_id.
            strVideoId = intent.getStringExtra("VideoId");


            String currentDate1 = "";
            try {
                // SCreatedDate is read as UTC and shown in the device's default zone as dd/MM/yyyy
                // HH:mm:ss. For example, 08:30:00 UTC on a device at UTC+2 shows as 10:30:00, with
                // the date reordered day first. If parsing fails, currentDate1 stays empty.
                String serverDate = intent.getStringExtra("SCreatedDate");

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date value = formatter.parse(serverDate);

                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateFormatter.setTimeZone(TimeZone.getDefault());

                dateFormatter.format(value);

                SimpleDateFormat obj = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                SimpleDateFormat normalDate = new SimpleDateFormat("yyyyMMddHHmmss");
                currentDate1 = obj.format(value);
                normalDate.format(value);


            } catch (ParseException e) {
                e.printStackTrace();
            }


            // With no report text, the date takes the report-id slot and the separate date view is
            // hidden. Otherwise the text becomes the title and the date stays visible under it.
            if (intent.getStringExtra("ReportText").equals("")) {
                txtReportId.setText(currentDate1);
                txtReportDate.setVisibility(View.GONE);
            } else {
                txtReportId.setText(intent.getStringExtra("ReportText"));

            }

            txtReportDate.setText(currentDate1);
            strVideoName = intent.getStringExtra("VideoName");
            strRlink = intent.getStringExtra("RLINK");
            Log.e("ReportPageLink", "" + strRlink);
            // Status "1" shows Yes and loads the recipients from the server. onResume runs the
            // same check, so the fetch is issued again every time the screen returns to the
            // foreground.
            if (intent.getStringExtra("Status").equals("1")) {
                txtSent.setText("Yes");
                //noinspection MissingPermission
                if (mAppUtility.isConnectingToInternet()) {
                    getVideoContact();
                } else {
                    Toast.makeText(IrpforFreeUserActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                }
            } else {
                txtSent.setText("No");
            }


            imgpreview.setVisibility(View.VISIBLE);
            txtRepoprtId.setVisibility(View.GONE);


            // Glide shows the placeholder until the server thumbnail from SImageLink loads, then
            // cross-fades to it. The preview tap in this mode opens the RLINK page instead of a
            // local file.
            Glide.with(this).load(intent.getStringExtra("SImageLink")).crossFade().placeholder(R.drawable.thumnail_video).into(imgpreview);
            btnSave.setVisibility(View.GONE);

        } else if (strCheckReportPageOrNot.equals("2")) {

            txtSent.setText("No");
            txtSent.setTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
            txtSent.setBackground(ContextCompat.getDrawable(this, R.drawable.back_background_unsent));

            /*UnSend Incident Report Page*/
            String currentDate1 = "";
            try {
                String serverDate = intent.getStringExtra("UVideoCreateDate");

                // Neither formatter sets a time zone here, so the stored time is only reordered,
                // not shifted. For example, yyyy-MM-dd 14:05:09 becomes dd/MM/yyyy 14:05:09.
                SimpleDateFormat dateParse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = dateParse.parse(serverDate);

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                SimpleDateFormat normalDate = new SimpleDateFormat("yyyyMMddHHmmss");
                currentDate1 = dateFormat.format(date);
                normalDate.format(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            position = intent.getIntExtra("UVideoPosition", 0);
            strStatus = intent.getStringExtra("UVideoStatus");

            if (intent.getStringExtra("UVideoRtext").equals("")) {

                txtReportId.setText(currentDate1);
                txtReportDate.setVisibility(View.GONE);
            } else {
                txtReportId.setText(intent.getStringExtra("UVideoRtext"));

            }

            txtReportDate.setText(currentDate1);


            // Recipients saved for this key fill the e-mail slots in stored order, first row into
            // slot 0. btnSave writes one row per recipient field, empty ones included, so a full
            // save here refills all five slots.
            ArrayList<OfflineContactDB> list = dbhelper.getOfflineContactData(intent.getStringExtra("UVideoTime"));

            if (list.size() >= 1)
                for (int i = 0; i < list.size(); i++) {
                    arrayEmailAdd.set(i, (list.get(i).getStrReceipts()));
                }
            // arrayEmailAdd always has five entries, so each size guard passes. trim drops
            // surrounding spaces before the value reaches the field and its watcher.
            if (arrayEmailAdd.size() >= 1)
                irpforuser2.setText(arrayEmailAdd.get(0).trim());

            if (arrayEmailAdd.size() >= 2)
                irpforuser3.setText(arrayEmailAdd.get(1).trim());

            if (arrayEmailAdd.size() >= 3)
                irpforuser4.setText(arrayEmailAdd.get(2).trim());

            if (arrayEmailAdd.size() >= 4)
                irpforuser5.setText(arrayEmailAdd.get(3).trim());
            if (arrayEmailAdd.size() >= 5)

                irpforuser6.setText(arrayEmailAdd.get(4).trim());


            /*CountryCode and Number Set*/
            ArrayList<OfflineNumberDB> recordsnumber = dbhelper.getOfflineNumberData(intent.getStringExtra("UVideoTime"));


            // After reversing, the loop reads from size-1 downward, which walks the records in
            // their original order. The first number DbHelper returns fills row 2, the second
            // fills row 3, and so on.
            Collections.reverse(recordsnumber);

            // Stored numbers are country code + number: 12 characters means a 2-digit code, 11 a 1-digit code, otherwise a 3-digit code
            if (recordsnumber.size() >= 1) {
                /*For First Number*/
                String strNumber1 = recordsnumber.get(recordsnumber.size() - 1).getStrnumber();
                // Only entries longer than 10 characters are shown. A row saved with an empty
                // number stores just its code and is skipped, leaving that row blank. For example,
                // "123456789012" (12 characters) splits into code "12" and number "3456789012",
                // and "1234567890123" (13 characters) splits into "123" and "4567890123".
                if (strNumber1.length() > 10) {
                    imgfill1.setImageResource(R.drawable.fill);
                    if (strNumber1.length() == 12) {
                        String strCode = strNumber1.substring(0, 2);
                        String strPhone = strNumber1.substring(2, 12);
                        txtcountry2.setText(strCode);
                        edtnumber2.setText(strPhone);
                    } else {
                        String strCode = strNumber1.substring(0, strNumber1.length() == 11 ? 1 : 3);
                        String strPhone = strNumber1.substring(strCode.length(), strCode.length() + 10);
                        txtcountry2.setText(strCode);
                        edtnumber2.setText(strPhone);
                    }
                }

                /*For Second Number*/
                if (recordsnumber.size() >= 2) {
                    // The second stored number goes to txtcountry3 and edtnumber3 and lights
                    // imgfill2, using the same length rule to find where the code ends.
                    String strNumber2 = recordsnumber.get(recordsnumber.size() - 2).getStrnumber();
                    if (strNumber2.length() > 10) {
                        imgfill2.setImageResource(R.drawable.fill);
                        if (strNumber2.length() == 12) {
                            String strCode = strNumber2.substring(0, 2);
                            String strPhone = strNumber2.substring(2, 12);
                            txtcountry3.setText(strCode);
                            edtnumber3.setText(strPhone);
                        } else {
                            String strCode = strNumber2.substring(0, strNumber2.length() == 11 ? 1 : 3);
                            String strPhone = strNumber2.substring(strCode.length(), strCode.length() + 10);
                            txtcountry3.setText(strCode);
                            edtnumber3.setText(strPhone);
                        }
                    }
                }

                /*For Third Number*/
                if (recordsnumber.size() >= 3) {
                    // The third stored number is reached only with three or more records. It fills
                    // txtcountry4 and edtnumber4 and lights imgfill3.
                    String strNumber3 = recordsnumber.get(recordsnumber.size() - 3).getStrnumber();
                    if (strNumber3.length() > 10) {
                        imgfill3.setImageResource(R.drawable.fill);
                        if (strNumber3.length() == 12) {
                            String strCode = strNumber3.substring(0, 2);
                            String strPhone = strNumber3.substring(2, 12);
                            txtcountry4.setText(strCode);
                            edtnumber4.setText(strPhone);
                        } else {
                            String strCode = strNumber3.substring(0, strNumber3.length() == 11 ? 1 : 3);
                            String strPhone = strNumber3.substring(strCode.length(), strCode.length() + 10);
                            txtcountry4.setText(strCode);
                            edtnumber4.setText(strPhone);
                        }
                    }
                }

                /*For Four Number*/
                if (recordsnumber.size() >= 4) {
                    // The fourth stored number fills txtcountry5 and edtnumber5 and lights
                    // imgfill4.
                    String strNumber4 = recordsnumber.get(recordsnumber.size() - 4).getStrnumber();
                    if (strNumber4.length() > 10) {
                        imgfill4.setImageResource(R.drawable.fill);
                        if (strNumber4.length() == 12) {
                            String strCode = strNumber4.substring(0, 2);
                            String strPhone = strNumber4.substring(2, 12);
                            txtcountry5.setText(strCode);
                            edtnumber5.setText(strPhone);
                        } else {
                            String strCode = strNumber4.substring(0, strNumber4.length() == 11 ? 1 : 3);
                            String strPhone = strNumber4.substring(strCode.length(), strCode.length() + 10);
                            txtcountry5.setText(strCode);
                            edtnumber5.setText(strPhone);
                        }
                    }
                }

                /*For Five Number*/
                if (recordsnumber.size() >= 5) {
                    // The fifth stored number fills the last row, txtcountry6 and edtnumber6, and
                    // lights imgfill5. Any further record is never shown.
                    String strNumber5 = recordsnumber.get(recordsnumber.size() - 5).getStrnumber();
                    if (strNumber5.length() > 10) {
                        imgfill5.setImageResource(R.drawable.fill);
                        if (strNumber5.length() == 12) {
                            String strCode = strNumber5.substring(0, 2);
                            String strPhone = strNumber5.substring(2, 12);
                            txtcountry6.setText(strCode);
                            edtnumber6.setText(strPhone);
                        } else {
                            String strCode = strNumber5.substring(0, strNumber5.length() == 11 ? 1 : 3);
                            String strPhone = strNumber5.substring(strCode.length(), strCode.length() + 10);
                            txtcountry6.setText(strCode);
                            edtnumber6.setText(strPhone);
                        }
                    }
                }
            }

            // In this mode the UVideoTime key doubles as strPTime. It names the video file below,
            // and btnSave, the upload and the delete dialog use it as the record key.
            strPTime = intent.getStringExtra("UVideoTime");


            txtRepoprtId.setVisibility(View.GONE);
            imgpreview.setVisibility(View.VISIBLE);
            // The video path points into the app's external files directory on the primary volume
            // and is named after strPTime. ThumbnailUtils returns null when no frame can be read,
            // for example when the file is missing, and then the placeholder drawable is shown.
            selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + strPTime + ".mp4";
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(selectedPath,
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);


            imgpreview.setImageBitmap(bitmap);


            if (bitmap == null) {

                imgpreview.setImageResource(R.drawable.thumnail_video);
            } else {
                imgpreview.setImageBitmap(bitmap);

            }

        } else {

            // Any other mode value means a video that was just recorded and is named by the PTime
            // extra. The recipient fields start from the empty slots, the report date is the
            // device's current local time, and SaveImage also writes the thumbnail to external
            // storage.
            thum_Play.setVisibility(View.VISIBLE);
            txtSent.setText("No");

            txtSent.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.toolbar_title));
            txtSent.setBackground(ContextCompat.getDrawable(this, R.drawable.back_background_unsent));

            /*Normal Home Screen*/
            if (arrayEmailAdd.size() >= 1)
                irpforuser2.setText(arrayEmailAdd.get(0).trim());

            if (arrayEmailAdd.size() >= 2)
                irpforuser3.setText(arrayEmailAdd.get(1).trim());

            if (arrayEmailAdd.size() >= 3)
                irpforuser4.setText(arrayEmailAdd.get(2).trim());

            if (arrayEmailAdd.size() >= 4)
                irpforuser5.setText(arrayEmailAdd.get(3).trim());
            if (arrayEmailAdd.size() >= 5)

                irpforuser6.setText(arrayEmailAdd.get(4).trim());


            Date d = new Date();
            // The report date is the moment this screen opens, formatted in the device's default
            // zone. It is shown only, and the metadata request later takes created_date from
            // array.get(0) instead.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            SimpleDateFormat normalDate = new SimpleDateFormat("yyyyMMddHHmmss");
            String currentDate1 = sdf.format(d);
            normalDate.format(d);

            if (intent.getStringExtra("ReportText").equals("")) {

                txtReportId.setText(currentDate1);
                txtReportDate.setVisibility(View.GONE);
            } else {
                txtReportId.setText(intent.getStringExtra("ReportText"));

            }

            txtReportDate.setText(currentDate1);

            strPTime = intent.getStringExtra("PTime");
            mPreference.getString("FLIST", "").split("\\s*,\\s*");

            txtRepoprtId.setVisibility(View.GONE);
            imgpreview.setVisibility(View.VISIBLE);
            // This is the same files-directory path as in mode "2". The preview and
            // btnFPreview build the FileProvider URI for the same file.
            selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + strPTime + ".mp4";
            Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(selectedPath,
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            if (bmThumbnail == null) {

                imgpreview.setImageResource(R.drawable.thumnail_video);
            } else {
                imgpreview.setImageBitmap(bmThumbnail);

            }
            // SaveImage is called even when bmThumbnail is null. Its catch block then absorbs the
            // failure, and no thumbnail path is checked afterwards.
            SaveImage(bmThumbnail);

        }

    }

    /**
     * Runs on every return to this screen. It applies the address picked in EmailAddressActivity,
     * refreshes all five recipient fields, re-runs the mode "1" server fetch, and then checks the
     * account either directly or after refreshing the token.
     */
    @Override
    protected void onResume() {
        super.onResume();


        /*For Email Id*/

        if (AppData.getInstance().getButtonClick() != null) {
            // AppData's button index is set by a contact icon just before EmailAddressActivity
            // starts, and it is cleared once the pick is applied, so a later resume does not write
            // it again. For example, tapping ic_contact_two stores index 2, so the returned
            // address lands in slot 2 and shows in irpforuser4.
            arrayEmailAdd.set(AppData.getInstance().getButtonClick(), AppData.getInstance().getStrEmailId());
            AppData.getInstance().setButtonClick(null);
        }

        // Every resume replaces the five fields with the slot contents. onPause copies text typed
        // directly into a field back into its slot first.
        if (arrayEmailAdd.size() >= 1)
            irpforuser2.setText(arrayEmailAdd.get(0).trim());

        if (arrayEmailAdd.size() >= 2)
            irpforuser3.setText(arrayEmailAdd.get(1).trim());

        if (arrayEmailAdd.size() >= 3)
            irpforuser4.setText(arrayEmailAdd.get(2).trim());

        if (arrayEmailAdd.size() >= 4)
            irpforuser5.setText(arrayEmailAdd.get(3).trim());
        if (arrayEmailAdd.size() >= 5)

            irpforuser6.setText(arrayEmailAdd.get(4).trim());


        // In mode "1" the server fetch starts after the fields were refilled from the slots.
        // When the response arrives, the server's recipients replace them.
        if (strCheckReportPageOrNot.equals("1")) {

            if (intent.getStringExtra("Status").equals("1")) {
                txtSent.setText("Yes");
                //noinspection MissingPermission
                if (mAppUtility.isConnectingToInternet()) {
                    getVideoContact();
                } else {
                    Toast.makeText(IrpforFreeUserActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                }
            } else {
                txtSent.setText("No");
            }
        }

        // Check user status while the session is valid, otherwise refresh the token first
        if (!mPrefernces.getEndSession().equals("")) {
            endSession = Long.parseLong(mPrefernces.getEndSession());
            currentTime = System.currentTimeMillis() / 1000;
        }
        if (currentTime <= endSession) {
            getStatusApi();
        } else {
            if (mAppUtility.isConnectingToInternet()) {
                // refresToken stores the new token and session end through Shared_Preferences and
                // then calls getStatusApi, so both branches end in the same status check.
                // endSession itself is not updated.
                refresToken();
            } else {
                Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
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

    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }

    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            volleyQueue = AppUtility.newRequestQueue();
        }
        return volleyQueue;
    }

    /**
     * Counts the recipient rows 2 to 6 that hold an e-mail or a number, each row at most once, and
     * shows the total on btnCount. For example, an e-mail in row 2, only a number in row 3, both
     * in row 4 and nothing in rows 5 and 6 gives 3. Row 1, the user's own details, is never
     * counted.
     */
    private void calculateCount() {
        i = 0;

        if (!irpforuser2.getText().toString().equals("")) {
            i++;
        } else {
            if (!edtnumber2.getText().toString().equals("")) {
                i++;
            }
        }

        if (!irpforuser3.getText().toString().equals("")) {
            i++;
        } else {
            if (!edtnumber3.getText().toString().equals("")) {
                i++;
            }
        }
        if (!irpforuser4.getText().toString().equals("")) {
            i++;
        } else {
            if (!edtnumber4.getText().toString().equals("")) {
                i++;
            }
        }
        if (!irpforuser5.getText().toString().equals("")) {
            i++;
        } else {
            if (!edtnumber5.getText().toString().equals("")) {
                i++;
            }
        }
        if (!irpforuser6.getText().toString().equals("")) {
            i++;
        } else {
            if (!edtnumber6.getText().toString().equals("")) {
                i++;
            }
        }
        // Every watcher in textChange calls this method, so the count follows each keystroke and
        // each programmatic setText, including the ones in init and onResume.
        btnCount.setText(String.valueOf(i));

    }

    /**
     * Attaches one watcher to each recipient e-mail and number field. Each watcher recounts
     * through calculateCount and updates the row's indicator: imgfillN stays filled while either
     * the e-mail or the number of row N+1 has text, and goes back to empty only when both are
     * empty. The pairs are irpforuser2/edtnumber2 with imgfill1, up to irpforuser6/edtnumber6 with
     * imgfill5.
     */
    private void textChange() {
        irpforuser2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // onTextChanged sees the new text in s, while the partner number field is read
                // directly. Clearing the e-mail therefore keeps the indicator filled as long as a
                // number remains.
                calculateCount();
                if (s.length() > 0) {
                    imgfill1.setImageResource(R.drawable.fill);

                } else {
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
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Row 3 pairs irpforuser3 with edtnumber3 and drives imgfill2.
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
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Row 4 pairs irpforuser4 with edtnumber4 and drives imgfill3.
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
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Row 5 pairs irpforuser5 with edtnumber5 and drives imgfill4.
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
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Row 6 pairs irpforuser6 with edtnumber6 and drives imgfill5.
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
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


                // This is the number-side mirror of the e-mail watcher. Clearing the number
                // empties the indicator only when irpforuser2 is also empty, so an e-mail alone
                // keeps row 2 marked filled.
                calculateCount();
                if (s.length() > 0) {
                    imgfill1.setImageResource(R.drawable.fill);

                } else {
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
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


                // Row 3 number watcher: it checks irpforuser3 before emptying imgfill2.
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
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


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
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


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
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


                // Row 6 number watcher: it checks irpforuser6 before emptying imgfill5. Clearing
                // the cancel icon's field in onClick triggers it too.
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

    /**
     * Writes the bitmap as a JPEG at quality 90 to saved_images/<strPTime>.jpg on external
     * storage. It creates the folder if needed and deletes any file with the same name first, so
     * the new image replaces it. photoPath records the absolute path. Any exception, including a
     * null bitmap reaching compress, is printed and swallowed, so callers get no signal of
     * failure.
     */
    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/saved_images/" + strPTime + ".jpg";

        String fname = strPTime + ".jpg";
        File file = new File(myDir, fname);
        Log.v("File", file.getAbsolutePath());
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // flush runs only when compress did not throw. The stream is the only handle on
                // the file, so close, which always runs, releases it.
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts User.GetContactsListByVideoAndUserID for strVideoId and hands the JSON reply to
     * parseContactData. The body is nested twice, {"method":…, "params":{"params":{user_id,
     * video_id, access_token}}}, the same shape every request in this class builds. No progress
     * dialog is shown here, but both callbacks call DismissProgressDialog.
     */
    private void getVideoContact() {

        Log.e("===", "=====" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));

        Map paramsItem = new HashMap();
        Map methodMap = new HashMap();
        Map params = new HashMap();

        params.put("user_id", mPrefernces.getUserId());
        params.put("video_id", strVideoId);
        params.put("access_token", mPrefernces.getAccessToken());

        methodMap.put("params", new JSONObject(params));

        paramsItem.put("params", new JSONObject(methodMap));
        paramsItem.put("method", "User.GetContactsListByVideoAndUserID");
        Log.e("=======", "======" + paramsItem.get("method"));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(paramsItem),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseContactData(response);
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
                // Volley serialises the JsonObjectRequest body itself. The header states that the
                // body is JSON in UTF-8.
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Each attempt waits up to 15000 ms, and Volley's default retry count and backoff
        // multiplier apply before the error listener runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One RequestQueue is shared by every request of this activity and stopped in onDestroy.
        // The callbacks are delivered on the main thread.
        RequestQueue requestQueue = getVolleyQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Reads result.success and, when it is "true", reads result.DATA.contactlist. Entry 0 fills
     * row 2, entry 1 fills row 3, and so on up to entry 4 in row 6; entries past index 4 are
     * ignored. A field counts as present unless it is empty or the literal string "null". A
     * missing e-mail or number clears its field, and a missing code becomes "44". Any exception is
     * printed, and the remaining fields stay as they were.
     */
    private void parseContactData(JSONObject jsonObject) {
        try {
            mAppUtility.DismissProgressDialog();
            // optJSONObject returns null for an absent key. A reply without result or DATA
            // therefore throws inside this try and ends in the catch block.
            JSONObject resultObj = jsonObject.optJSONObject("result");
            String success = resultObj.optString("success");

            if (success.equals("true")) {
                JSONObject DATA = resultObj.optJSONObject("DATA");
                JSONArray contactlistArray = DATA.optJSONArray("contactlist");

                for (int i = 0; i < contactlistArray.length(); i++) {

                    if (i == 0) {
                        if (contactlistArray.getJSONObject(i).optString("email_address") != null && !contactlistArray.getJSONObject(i).optString("email_address").isEmpty() && !contactlistArray.getJSONObject(i).optString("email_address").equals("null")) {
                            // The indicator is set here, and the setText right after it also fires
                            // the row's watcher, which sets the same image and updates btnCount.
                            imgfill1.setImageResource(R.drawable.fill);
                            irpforuser2.setText(contactlistArray.getJSONObject(i).optString("email_address"));
                        } else {
                            irpforuser2.setText("");
                        }

                        if (contactlistArray.getJSONObject(i).optString("contact_no") != null && !contactlistArray.getJSONObject(i).optString("contact_no").isEmpty() && !contactlistArray.getJSONObject(i).optString("contact_no").equals("null")) {
                            imgfill1.setImageResource(R.drawable.fill);
                            edtnumber2.setText(contactlistArray.getJSONObject(i).optString("contact_no"));
                        } else {
                            edtnumber2.setText("");
                        }

                        if (contactlistArray.getJSONObject(i).optString("country_code") != null && !contactlistArray.getJSONObject(i).optString("country_code").isEmpty() && !contactlistArray.getJSONObject(i).optString("country_code").equals("null")) {
                            txtcountry2.setText(contactlistArray.getJSONObject(i).optString("country_code"));
                        } else {
                            txtcountry2.setText("44");
                        }

                    } else if (i == 1) {
                        if (contactlistArray.getJSONObject(i).optString("email_address") != null && !contactlistArray.getJSONObject(i).optString("email_address").isEmpty() && !contactlistArray.getJSONObject(i).optString("email_address").equals("null")) {
                            imgfill2.setImageResource(R.drawable.fill);
                            irpforuser3.setText(contactlistArray.getJSONObject(i).optString("email_address"));
                        } else {
                            irpforuser3.setText("");
                        }

                        if (contactlistArray.getJSONObject(i).optString("contact_no") != null && !contactlistArray.getJSONObject(i).optString("contact_no").isEmpty() && !contactlistArray.getJSONObject(i).optString("contact_no").equals("null")) {
                            imgfill2.setImageResource(R.drawable.fill);
                            edtnumber3.setText(contactlistArray.getJSONObject(i).optString("contact_no"));
                        } else {
                            edtnumber3.setText("");
                        }

                        if (contactlistArray.getJSONObject(i).optString("country_code") != null && !contactlistArray.getJSONObject(i).optString("country_code").isEmpty() && !contactlistArray.getJSONObject(i).optString("country_code").equals("null")) {
                            txtcountry3.setText(contactlistArray.getJSONObject(i).optString("country_code"));
                        } else {
                            txtcountry3.setText("44");
                        }

                    } else if (i == 2) {
                        if (contactlistArray.getJSONObject(i).optString("email_address") != null && !contactlistArray.getJSONObject(i).optString("email_address").isEmpty() && !contactlistArray.getJSONObject(i).optString("email_address").equals("null")) {
                            imgfill3.setImageResource(R.drawable.fill);
                            irpforuser4.setText(contactlistArray.getJSONObject(i).optString("email_address"));
                        } else {
                            irpforuser4.setText("");
                        }

                        if (contactlistArray.getJSONObject(i).optString("contact_no") != null && !contactlistArray.getJSONObject(i).optString("contact_no").isEmpty() && !contactlistArray.getJSONObject(i).optString("contact_no").equals("null")) {
                            imgfill3.setImageResource(R.drawable.fill);
                            edtnumber4.setText(contactlistArray.getJSONObject(i).optString("contact_no"));
                        } else {
                            edtnumber4.setText("");
                        }

                        if (contactlistArray.getJSONObject(i).optString("country_code") != null && !contactlistArray.getJSONObject(i).optString("country_code").isEmpty() && !contactlistArray.getJSONObject(i).optString("country_code").equals("null")) {
                            txtcountry4.setText(contactlistArray.getJSONObject(i).optString("country_code"));
                        } else {
                            txtcountry4.setText("44");
                        }

                    } else if (i == 3) {

                        if (contactlistArray.getJSONObject(i).optString("email_address") != null && !contactlistArray.getJSONObject(i).optString("email_address").isEmpty() && !contactlistArray.getJSONObject(i).optString("email_address").equals("null")) {
                            imgfill4.setImageResource(R.drawable.fill);
                            irpforuser5.setText(contactlistArray.getJSONObject(i).optString("email_address"));
                        } else {
                            irpforuser5.setText("");
                        }

                        if (contactlistArray.getJSONObject(i).optString("contact_no") != null && !contactlistArray.getJSONObject(i).optString("contact_no").isEmpty() && !contactlistArray.getJSONObject(i).optString("contact_no").equals("null")) {
                            imgfill4.setImageResource(R.drawable.fill);
                            edtnumber5.setText(contactlistArray.getJSONObject(i).optString("contact_no"));
                        } else {
                            edtnumber5.setText("");
                        }

                        if (contactlistArray.getJSONObject(i).optString("country_code") != null && !contactlistArray.getJSONObject(i).optString("country_code").isEmpty() && !contactlistArray.getJSONObject(i).optString("country_code").equals("null")) {
                            txtcountry5.setText(contactlistArray.getJSONObject(i).optString("country_code"));
                        } else {
                            txtcountry5.setText("44");
                        }
                    } else if (i == 4) {
                        if (contactlistArray.getJSONObject(i).optString("email_address") != null && !contactlistArray.getJSONObject(i).optString("email_address").isEmpty() && !contactlistArray.getJSONObject(i).optString("email_address").equals("null")) {
                            imgfill5.setImageResource(R.drawable.fill);
                            irpforuser6.setText(contactlistArray.getJSONObject(i).optString("email_address"));
                        } else {
                            irpforuser6.setText("");
                        }

                        if (contactlistArray.getJSONObject(i).optString("contact_no") != null && !contactlistArray.getJSONObject(i).optString("contact_no").isEmpty() && !contactlistArray.getJSONObject(i).optString("contact_no").equals("null")) {
                            imgfill5.setImageResource(R.drawable.fill);
                            edtnumber6.setText(contactlistArray.getJSONObject(i).optString("contact_no"));
                        } else {
                            edtnumber6.setText("");
                        }

                        if (contactlistArray.getJSONObject(i).optString("country_code") != null && !contactlistArray.getJSONObject(i).optString("country_code").isEmpty() && !contactlistArray.getJSONObject(i).optString("country_code").equals("null")) {
                            txtcountry6.setText(contactlistArray.getJSONObject(i).optString("country_code"));
                        } else {
                            txtcountry6.setText("44");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches every tap by view id. Most actions depend on strCheckReportPageOrNot: preview,
     * save, send and delete each take a separate path for mode "1", mode "2" and a new recording.
     */
    @Override
    public void onClick(View v) {

        // This local variable shadows the intent field. The save branch reads its extras through
        // this.intent and uses this local only to open SettingActivity.
        Intent intent;
        switch (v.getId()) {

            case R.id.imgpreview:
                // A mode "1" report has no local file, so the preview opens ShowWebView with the
                // server link taken from the RLINK extra.
                if (strCheckReportPageOrNot.equals("1")) {
                    Intent i = new Intent(IrpforFreeUserActivity.this, ShowWebView.class);
                    i.putExtra("senturl", strRlink);
                    startActivity(i);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    File newFile = Environment.getExternalStorageDirectory();
                    // FileProvider builds a content URI and read permission is granted to the
                    // receiving app, so an external video player can open the recording. The
                    // authority string has to match the provider the app declares, and the file
                    // must lie under a path that provider exposes.
                    Uri videoURI = FileProvider.getUriForFile(IrpforFreeUserActivity.this, "com.talbevel.surveycam.provider", new File(newFile, "Android/data/com.talbevel.surveycam/files/" + strPTime + ".mp4"));
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent1.setDataAndType(videoURI, "video/*");

                    startActivity(intent1);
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
            case R.id.btnSave:

                // Mode "1" has nothing to save, and init hides btnSave in that mode.
                if (strCheckReportPageOrNot.equals("1")) {

                } else if (strCheckReportPageOrNot.equals("2")) {

                    // Marks the record "inProcess", checks every recipient, and only then deletes
                    // every stored e-mail and number row for the UVideoTime key. The rows are then
                    // added back one field at a time.
                    dbhelper.addIncidentUnsent("inProcess", strPTime);
                    if (hasInvalidRecipient()) {
                        return;
                    }
                    dbhelper.deleteContactListId(this.intent.getStringExtra("UVideoTime"));
                    dbhelper.deleteNumberListId(this.intent.getStringExtra("UVideoTime"));

                    // Each e-mail is checked only when it is non-empty. The row is added to the
                    // database even when empty, which keeps one e-mail row per field so onCreate
                    // can refill every slot.
                    if (!irpforuser2.getText().toString().trim().equals("")) {
                        if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            // putString only stages the value in the shared editor. Nothing
                            // reaches the preferences file until editor.commit further down.
                            editor.putString("FAlertReceipts2", irpforuser2.getText().toString().trim());
                        }
                    }
                    dbhelper.addOfflineContactData(this.intent.getStringExtra("UVideoTime"), irpforuser2.getText().toString().trim());


                    if (!irpforuser3.getText().toString().trim().equals("")) {
                        if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            editor.putString("FAlertReceipts3", irpforuser3.getText().toString().trim());
                        }
                    }
                    dbhelper.addOfflineContactData(this.intent.getStringExtra("UVideoTime"), irpforuser3.getText().toString().trim());


                    if (!irpforuser4.getText().toString().trim().equals("")) {
                        if (!isValidEmail(irpforuser4.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            editor.putString("FAlertReceipts4", irpforuser4.getText().toString().trim());
                        }
                    }
                    dbhelper.addOfflineContactData(this.intent.getStringExtra("UVideoTime"), irpforuser4.getText().toString().trim());


                    if (!irpforuser5.getText().toString().trim().equals("")) {
                        if (!isValidEmail(irpforuser5.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            editor.putString("FAlertReceipts5", irpforuser5.getText().toString().trim());
                        }
                    }
                    dbhelper.addOfflineContactData(this.intent.getStringExtra("UVideoTime"), irpforuser5.getText().toString().trim());


                    if (!irpforuser6.getText().toString().trim().equals("")) {
                        if (!isValidEmail(irpforuser6.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            editor.putString("FAlertReceipts6", irpforuser6.getText().toString().trim());
                        }
                    }
                    dbhelper.addOfflineContactData(this.intent.getStringExtra("UVideoTime"), irpforuser6.getText().toString().trim());


                    // Numbers may be empty, but a non-empty one needs at least 10 characters. Only
                    // the length is compared here, and the first short number stops the save with
                    // a message.
                    if (!edtnumber2.getText().toString().isEmpty()) {
                        if (edtnumber2.getText().toString().length() < 10) {
                            Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }
                    if (!edtnumber3.getText().toString().isEmpty()) {
                        if (edtnumber3.getText().toString().length() < 10) {
                            Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }
                    if (!edtnumber4.getText().toString().isEmpty()) {
                        if (edtnumber4.getText().toString().length() < 10) {
                            Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }
                    if (!edtnumber5.getText().toString().isEmpty()) {
                        if (edtnumber5.getText().toString().length() < 10) {
                            Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }
                    if (!edtnumber6.getText().toString().isEmpty()) {
                        if (edtnumber6.getText().toString().length() < 10) {
                            Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }


                    /*Set New Save Contact Record*/
                    dbhelper.addContactNumber(this.intent.getStringExtra("UVideoTime"), txtcountry2.getText().toString() + edtnumber2.getText().toString());
                    dbhelper.addContactNumber(this.intent.getStringExtra("UVideoTime"), txtcountry3.getText().toString() + edtnumber3.getText().toString());
                    dbhelper.addContactNumber(this.intent.getStringExtra("UVideoTime"), txtcountry4.getText().toString() + edtnumber4.getText().toString());
                    dbhelper.addContactNumber(this.intent.getStringExtra("UVideoTime"), txtcountry5.getText().toString() + edtnumber5.getText().toString());
                    dbhelper.addContactNumber(this.intent.getStringExtra("UVideoTime"), txtcountry6.getText().toString() + edtnumber6.getText().toString());


                    // Only non-empty e-mails are joined with ", " into FLIST, and only non-empty
                    // numbers into FLIST1. For example, e-mails in rows 2 and 4 alone give a
                    // two-item FLIST with no gap between them.
                    ArrayList<String> namesList = new ArrayList<>();

                    if (!irpforuser2.getText().toString().trim().equals(""))
                        namesList.add(irpforuser2.getText().toString().trim());

                    if (!irpforuser3.getText().toString().trim().equals(""))
                        namesList.add(irpforuser3.getText().toString().trim());

                    if (!irpforuser4.getText().toString().trim().equals(""))
                        namesList.add(irpforuser4.getText().toString().trim());

                    if (!irpforuser5.getText().toString().trim().equals(""))
                        namesList.add(irpforuser5.getText().toString().trim());

                    if (!irpforuser6.getText().toString().trim().equals(""))
                        namesList.add(irpforuser6.getText().toString().trim());

                    String allNames = TextUtils.join(", ", namesList);

                    Log.e("List", "++++++" + allNames);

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

                    String arrayData = TextUtils.join(", ", numberList);
                    editor.putString("FLIST1", arrayData);
                    editor.putString("FLIST", allNames);
                    // startsWith("0") matches only a leading zero, so "0712345678" stops here and
                    // "7012345678" passes. These checks run after the database writes above,
                    // and only the commit below depends on them.
                    if (edtnumber2.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please remove 0 from " + edtnumber2.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edtnumber3.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please remove 0 from " + edtnumber3.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edtnumber4.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please remove 0 from " + edtnumber4.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edtnumber5.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please remove 0 from " + edtnumber5.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edtnumber6.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please remove 0 from " + edtnumber6.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // commit writes all staged keys at once and synchronously. AppData's button
                    // index is then cleared, so onResume no longer puts the last picked address
                    // back into its slot.
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "Report Saved Successfully.", Toast.LENGTH_LONG).show();

                    intent = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                    AppData.getInstance().setButtonClick(null);
                    startActivity(intent);
                    finish();
                    return;
                } else {
                    // For a new recording the steps match mode "2", but the e-mail and number rows
                    // are keyed by array.get(0).getStrtime(), while the incident status uses
                    // strPTime from the PTime extra. Existing rows of that key are deleted once
                    // every recipient passes the checks.
                    dbhelper.addIncidentUnsent("inProcess", strPTime);
                    if (hasInvalidRecipient()) {
                        return;
                    }
                    dbhelper.deleteContactListId(array.get(0).getStrtime());
                    dbhelper.deleteNumberListId(array.get(0).getStrtime());


                    if (!irpforuser2.getText().toString().trim().equals("")) {
                        if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            editor.putString("FAlertReceipts2", irpforuser2.getText().toString().trim());
                        }
                    }
                    // array.get(0) is the entry init placed first after reversing. The same key is
                    // later used by parseVideoOfflineData to delete the record after a successful
                    // send.
                    dbhelper.addOfflineContactData(array.get(0).getStrtime(), irpforuser2.getText().toString().trim());


                    if (!irpforuser3.getText().toString().trim().equals("")) {
                        if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            editor.putString("FAlertReceipts3", irpforuser3.getText().toString().trim());
                        }
                    }
                    dbhelper.addOfflineContactData(array.get(0).getStrtime(), irpforuser3.getText().toString().trim());


                    if (!irpforuser4.getText().toString().trim().equals("")) {
                        if (!isValidEmail(irpforuser4.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            editor.putString("FAlertReceipts4", irpforuser4.getText().toString().trim());
                        }
                    }
                    dbhelper.addOfflineContactData(array.get(0).getStrtime(), irpforuser4.getText().toString().trim());


                    if (!irpforuser5.getText().toString().trim().equals("")) {
                        if (!isValidEmail(irpforuser5.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            editor.putString("FAlertReceipts5", irpforuser5.getText().toString().trim());
                        }
                    }
                    dbhelper.addOfflineContactData(array.get(0).getStrtime(), irpforuser5.getText().toString().trim());


                    if (!irpforuser6.getText().toString().trim().equals("")) {
                        if (!isValidEmail(irpforuser6.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            editor.putString("FAlertReceipts6", irpforuser6.getText().toString().trim());
                        }
                    }
                    dbhelper.addOfflineContactData(array.get(0).getStrtime(), irpforuser6.getText().toString().trim());

                    // The length checks run after all five e-mail rows are written, in the same
                    // order as in the mode "2" branch.
                    if (!edtnumber2.getText().toString().isEmpty()) {
                        if (edtnumber2.getText().toString().length() < 10) {
                            Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }
                    if (!edtnumber3.getText().toString().isEmpty()) {
                        if (edtnumber3.getText().toString().length() < 10) {
                            Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }
                    if (!edtnumber4.getText().toString().isEmpty()) {
                        if (edtnumber4.getText().toString().length() < 10) {
                            Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }
                    if (!edtnumber5.getText().toString().isEmpty()) {
                        if (edtnumber5.getText().toString().length() < 10) {
                            Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }
                    if (!edtnumber6.getText().toString().isEmpty()) {
                        if (edtnumber6.getText().toString().length() < 10) {
                            Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }


                    /*Set New Save Contact Record*/
                    dbhelper.addContactNumber(array.get(0).getStrtime(), txtcountry2.getText().toString() + edtnumber2.getText().toString());
                    dbhelper.addContactNumber(array.get(0).getStrtime(), txtcountry3.getText().toString() + edtnumber3.getText().toString());
                    dbhelper.addContactNumber(array.get(0).getStrtime(), txtcountry4.getText().toString() + edtnumber4.getText().toString());
                    dbhelper.addContactNumber(array.get(0).getStrtime(), txtcountry5.getText().toString() + edtnumber5.getText().toString());
                    dbhelper.addContactNumber(array.get(0).getStrtime(), txtcountry6.getText().toString() + edtnumber6.getText().toString());


                    ArrayList<String> namesList = new ArrayList<>();

                    if (!irpforuser2.getText().toString().trim().equals(""))
                        namesList.add(irpforuser2.getText().toString().trim());

                    if (!irpforuser3.getText().toString().trim().equals(""))
                        namesList.add(irpforuser3.getText().toString().trim());

                    if (!irpforuser4.getText().toString().trim().equals(""))
                        namesList.add(irpforuser4.getText().toString().trim());

                    if (!irpforuser5.getText().toString().trim().equals(""))
                        namesList.add(irpforuser5.getText().toString().trim());

                    if (!irpforuser6.getText().toString().trim().equals(""))
                        namesList.add(irpforuser6.getText().toString().trim());

                    String allNames = TextUtils.join(", ", namesList);

                    Log.e("List", "++++++" + allNames);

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

                    String arrayData = TextUtils.join(", ", numberList);

                    editor.putString("FLIST1", arrayData);

                    editor.putString("FLIST", allNames);

                    // This is the same leading-zero check as in mode "2". It runs after the
                    // rows are written and before the staged preference values are committed.
                    if (edtnumber2.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please remove 0 from " + edtnumber2.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edtnumber3.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please remove 0 from " + edtnumber3.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edtnumber4.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please remove 0 from " + edtnumber4.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edtnumber5.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please remove 0 from " + edtnumber5.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edtnumber6.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please remove 0 from " + edtnumber6.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "Report Saved Successfully.", Toast.LENGTH_LONG).show();

                    intent = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                    AppData.getInstance().setButtonClick(null);
                    startActivity(intent);
                    finish();
                    return;
                }
                break;

            case R.id.btnSend:

                // Mode "1" resends the existing server report by id. No field is validated,
                // because every recipient control is read-only in this mode.
                if (strCheckReportPageOrNot.equals("1")) {
                    //noinspection MissingPermission
                    if (mAppUtility.isConnectingToInternet()) {
                        getResendVideo();
                    } else {
                        Toast.makeText(IrpforFreeUserActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                    }
                } else if (strCheckReportPageOrNot.equals("2")) {
                    //noinspection MissingPermission
                    if (mAppUtility.isConnectingToInternet()) {

                        // In mode "2", validation runs only when the device is online. Offline,
                        // the report is just marked "Unsent" and the user stays on this screen.
                        // Row 1 is checked too, although it is filled from preferences and
                        // read-only.
                        if (!edtnumber1.getText().toString().isEmpty()) {
                            if (edtnumber1.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        if (!edtnumber2.getText().toString().isEmpty()) {
                            if (edtnumber2.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        if (!edtnumber3.getText().toString().isEmpty()) {
                            if (edtnumber3.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        if (!edtnumber4.getText().toString().isEmpty()) {
                            if (edtnumber4.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        if (!edtnumber5.getText().toString().isEmpty()) {
                            if (edtnumber5.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        if (!edtnumber6.getText().toString().isEmpty()) {
                            if (edtnumber6.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        // Lock the current orientation while the upload runs
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }


                        if (edtnumber2.getText().toString().startsWith("0")) {

                            Toast.makeText(this, "Please remove 0 from " + edtnumber2.getText().toString(), Toast.LENGTH_SHORT).show();

                            return;
                        }
                        if (edtnumber3.getText().toString().startsWith("0")) {

                            Toast.makeText(this, "Please remove 0 from " + edtnumber3.getText().toString(), Toast.LENGTH_SHORT).show();

                            return;
                        }
                        if (edtnumber4.getText().toString().startsWith("0")) {

                            Toast.makeText(this, "Please remove 0 from " + edtnumber4.getText().toString(), Toast.LENGTH_SHORT).show();

                            return;
                        }
                        if (edtnumber5.getText().toString().startsWith("0")) {

                            Toast.makeText(this, "Please remove 0 from " + edtnumber5.getText().toString(), Toast.LENGTH_SHORT).show();

                            return;
                        }
                        if (edtnumber6.getText().toString().startsWith("0")) {

                            Toast.makeText(this, "Please remove 0 from " + edtnumber6.getText().toString(), Toast.LENGTH_SHORT).show();

                            return;
                        }

                        // E-mails are validated after the numbers here. Empty fields pass, and
                        // only a non-empty address must fully match the e-mail pattern.
                        if (!irpforuser2.getText().toString().trim().equals("")) {
                            if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (!irpforuser3.getText().toString().trim().equals("")) {
                            if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (!irpforuser4.getText().toString().trim().equals("")) {
                            if (!isValidEmail(irpforuser4.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (!irpforuser5.getText().toString().trim().equals("")) {
                            if (!isValidEmail(irpforuser5.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (!irpforuser6.getText().toString().trim().equals("")) {
                            if (!isValidEmail(irpforuser6.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        // Clearing AppData's button index stops onResume from writing the last
                        // picked address into a slot again after the send.
                        AppData.getInstance().setButtonClick(null);
                        // uploadVideo1 takes its metadata from the mode "2" intent extras.
                        // uploadVideo, used for a new recording, reads it from array.get(0).
                        uploadVideo1();
                    } else {
                        // With no connection the record is marked "Unsent" under strPTime, the
                        // toast explains where it can be found, and the user stays on this screen.
                        dbhelper.addIncidentUnsent("Unsent", strPTime);
                        Toast.makeText(getApplicationContext(), "No bandwidth detected. This Report is now stored in Report Inbox so you can send it when the network is restored.", Toast.LENGTH_SHORT).show();
                    }
                } else {


                    //noinspection MissingPermission
                    if (mAppUtility.isConnectingToInternet()) {

                        // For a new recording the checks match mode "2", but the e-mails are
                        // validated before the orientation lock, and uploadVideo runs instead of
                        // uploadVideo1.
                        if (!edtnumber1.getText().toString().isEmpty()) {
                            if (edtnumber1.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        if (!edtnumber2.getText().toString().isEmpty()) {
                            if (edtnumber2.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        if (!edtnumber3.getText().toString().isEmpty()) {
                            if (edtnumber3.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        if (!edtnumber4.getText().toString().isEmpty()) {
                            if (edtnumber4.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        if (!edtnumber5.getText().toString().isEmpty()) {
                            if (edtnumber5.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }

                        if (!edtnumber6.getText().toString().isEmpty()) {
                            if (edtnumber6.getText().toString().length() < 10) {
                                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }


                        if (!irpforuser2.getText().toString().trim().equals("")) {
                            if (!isValidEmail(irpforuser2.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (!irpforuser3.getText().toString().trim().equals("")) {
                            if (!isValidEmail(irpforuser3.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (!irpforuser4.getText().toString().trim().equals("")) {
                            if (!isValidEmail(irpforuser4.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (!irpforuser5.getText().toString().trim().equals("")) {
                            if (!isValidEmail(irpforuser5.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (!irpforuser6.getText().toString().trim().equals("")) {
                            if (!isValidEmail(irpforuser6.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        // Lock the current orientation while the upload runs
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }


                        if (edtnumber2.getText().toString().startsWith("0")) {

                            Toast.makeText(this, "Please remove 0 from " + edtnumber2.getText().toString(), Toast.LENGTH_SHORT).show();

                            return;
                        }
                        if (edtnumber3.getText().toString().startsWith("0")) {

                            Toast.makeText(this, "Please remove 0 from " + edtnumber3.getText().toString(), Toast.LENGTH_SHORT).show();

                            return;
                        }
                        if (edtnumber4.getText().toString().startsWith("0")) {

                            Toast.makeText(this, "Please remove 0 from " + edtnumber4.getText().toString(), Toast.LENGTH_SHORT).show();

                            return;
                        }
                        if (edtnumber5.getText().toString().startsWith("0")) {

                            Toast.makeText(this, "Please remove 0 from " + edtnumber5.getText().toString(), Toast.LENGTH_SHORT).show();

                            return;
                        }
                        if (edtnumber6.getText().toString().startsWith("0")) {

                            Toast.makeText(this, "Please remove 0 from " + edtnumber6.getText().toString(), Toast.LENGTH_SHORT).show();

                            return;
                        }

                        AppData.getInstance().setButtonClick(null);
                        // uploadVideo shows the upload dialog, sends the file, and on success
                        // chains into setVideoOffline with array.get(0) as the metadata source.
                        uploadVideo();
                    } else {
                        // Offline, a new recording is also stored as "Unsent" under strPTime. The
                        // toast names the list where the user will find it.
                        dbhelper.addIncidentUnsent("Unsent", strPTime);
                        Toast.makeText(getApplicationContext(), "No bandwidth detected. This Report is now stored in Unsent Reports so you can send it when the network is restored", Toast.LENGTH_SHORT).show();
                    }

                }

                break;


            case R.id.relativeMain:

                // bdropmain tracks whether linearMain is open, and the arrow image flips together
                // with the panel's visibility.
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

            case R.id.img_report_setting:
                // img_report_setting closes this screen when it opens SettingActivity, while
                // imgSettings below leaves this screen on the back stack.
                Intent intent_main = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                startActivity(intent_main);
                finish();

                break;

            case R.id.imgSettings:
                Intent intent_report = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                startActivity(intent_report);
                break;

            case R.id.imgReportpagevideo:
                // Opens MainMenuActivity and finishes this screen, so Back from the menu does not
                // return to this report.
                Intent intent_setting = new Intent(IrpforFreeUserActivity.this, MainMenuActivity.class);
                startActivity(intent_setting);
                finish();
                break;

            case R.id.imgnumber6:

                break;

            case R.id.ic_contact:
                // Without READ_CONTACTS the tap only requests the permission and returns, and once
                // it is granted the icon must be tapped again. With the permission, slot 0 is
                // stored in AppData for onResume to use when EmailAddressActivity returns.
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                } else {

                    buttonIndex = 0;
                    AppData.getInstance().setButtonClick(buttonIndex);
                    intent = new Intent(IrpforFreeUserActivity.this, EmailAddressActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.ic_contact_one:
                // ic_contact_one targets slot 1, which onResume shows in irpforuser3.
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                } else {

                    buttonIndex = 1;
                    AppData.getInstance().setButtonClick(buttonIndex);
                    intent = new Intent(IrpforFreeUserActivity.this, EmailAddressActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ic_contact_two:
                // ic_contact_two targets slot 2, shown in irpforuser4.
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                } else {

                    buttonIndex = 2;
                    AppData.getInstance().setButtonClick(buttonIndex);
                    intent = new Intent(IrpforFreeUserActivity.this, EmailAddressActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ic_contact_three:
                // ic_contact_three targets slot 3, shown in irpforuser5.
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                } else {

                    buttonIndex = 3;
                    AppData.getInstance().setButtonClick(buttonIndex);
                    intent = new Intent(IrpforFreeUserActivity.this, EmailAddressActivity.class);
                    startActivity(intent);
                }
                break;


            case R.id.ic_contact_four:
                // ic_contact_four targets slot 4, the last slot, shown in irpforuser6.
                if (!hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    requestVideoPermissions();
                    return;
                } else {

                    buttonIndex = 4;
                    AppData.getInstance().setButtonClick(buttonIndex);
                    intent = new Intent(IrpforFreeUserActivity.this, EmailAddressActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.imgcancle1:
                // The cancel icons clear only the number field. The country code stays, and the
                // field's watcher updates btnCount and the row indicator.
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
            case R.id.imgDelete2:
                // Both the slot and the field are cleared, because clearing only the field would
                // let onResume put the slot's address back. setText(null) shows an empty field and
                // fires the row's watcher.
                arrayEmailAdd.set(0, "");
                irpforuser2.setText(null);
                break;

            case R.id.imgDelete3:

                arrayEmailAdd.set(1, "");
                irpforuser3.setText(null);
                break;

            case R.id.imgDelete4:
                arrayEmailAdd.set(2, "");
                irpforuser4.setText(null);
                break;

            case R.id.imgDelete5:
                arrayEmailAdd.set(3, "");
                irpforuser5.setText(null);
                break;
            case R.id.imgDelete6:
                arrayEmailAdd.set(4, "");
                irpforuser6.setText(null);
                break;
            case R.id.btnback:

                finish();
                break;

            case R.id.imgDelete1:

                break;

            case R.id.btnFDelete:

                // Deleting a mode "1" report needs the server, so it requires a connection. The
                // other modes delete only the local record.
                if (strCheckReportPageOrNot.equals("1")) {
                    //noinspection MissingPermission
                    if (mAppUtility.isConnectingToInternet()) {
                        showDeleteDialog();
                    } else {
                        Toast.makeText(IrpforFreeUserActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showDeleteDialogDelete();
                }

                break;

            case R.id.btnFPreview:

                // This does the same as tapping imgpreview: the server page for mode "1", and the
                // local video through FileProvider otherwise.
                if (strCheckReportPageOrNot.equals("1")) {
                    Intent i = new Intent(IrpforFreeUserActivity.this, ShowWebView.class);
                    i.putExtra("senturl", strRlink);
                    startActivity(i);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    File newFile = Environment.getExternalStorageDirectory();
                    Uri videoURI = FileProvider.getUriForFile(IrpforFreeUserActivity.this, "com.talbevel.surveycam.provider", new File(newFile, "Android/data/com.talbevel.surveycam/files/" + strPTime + ".mp4"));
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent1.setDataAndType(videoURI, "video/*");

                    startActivity(intent1);
                }
                break;

            case R.id.btnFReportbox:
                // Opens SettingActivity and closes this screen without saving anything.
                Intent intent_reportbox = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                startActivity(intent_reportbox);
                finish();
                break;
        }
    }

    /**
     * Asks for confirmation before a report is deleted. In mode "1", OK calls getDeleteVideo when
     * online; the local branch removes the record by strPTime and closes the screen. Cancel only
     * dismisses. Back can cancel the dialog, but touching outside it cannot.
     */
    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("SurveyCam");
        builder.setMessage("Once deleted this report cannot be restored.Do you want to proceed?");

        builder.setCancelable(true);

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (strCheckReportPageOrNot.equals("1")) {
                            //noinspection MissingPermission
                            if (mAppUtility.isConnectingToInternet()) {
                                getDeleteVideo();
                            } else {
                                Toast.makeText(IrpforFreeUserActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dbhelper.deleteItemByItemListId(strPTime);
                            Toast.makeText(IrpforFreeUserActivity.this, "Report has been deleted.", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });


        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });


        AlertDialog alert1 = builder.create();

        alert1.show();
        // setCanceledOnTouchOutside applies to the dialog already shown. It changes only outside
        // touches and leaves the Back-key behaviour from setCancelable(true) unchanged.
        alert1.setCanceledOnTouchOutside(false);


        TextView messageText = (TextView) alert1.findViewById(android.R.id.message);
        // The title view is looked up by the framework's internal "alertTitle" id, which exists
        // only after show() has built the layout. getIdentifier returns 0 when no such id exists,
        // findViewById then returns null, and the null check guards against that.
        TextView titleText = (TextView) alert1.findViewById(getResources().
                getIdentifier("alertTitle", "id", "android"));
        if (titleText != null) {

            titleText.setGravity(Gravity.CENTER);


        }
    }

    /**
     * Local-only delete for every mode except "1". OK removes the record keyed by strPTime through
     * deleteItemByItemListId, opens SettingActivity and closes this screen.
     */
    public void showDeleteDialogDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("SurveyCam");
        builder.setMessage("Once deleted this report cannot be restored.Do you want to proceed?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        dbhelper.deleteItemByItemListId(strPTime);
                        Toast.makeText(IrpforFreeUserActivity.this, "Report has been deleted.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });


        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });


        AlertDialog alert1 = builder.create();

        alert1.show();
        alert1.setCanceledOnTouchOutside(false);


        TextView messageText = (TextView) alert1.findViewById(android.R.id.message);
        TextView titleText = (TextView) alert1.findViewById(getResources().
                getIdentifier("alertTitle", "id", "android"));
        if (titleText != null) {

            titleText.setGravity(Gravity.CENTER);


        }
    }

    /**
     * Matches the whole input against Patterns.EMAIL_ADDRESS, and null gives false. Callers trim
     * the text and skip empty fields before calling it, so an empty recipient is always allowed.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    private boolean hasInvalidRecipient() {
        EditText[] emails = {irpforuser2, irpforuser3, irpforuser4, irpforuser5, irpforuser6};
        for (EditText email : emails) {
            String text = email.getText().toString().trim();
            if (!text.equals("") && !isValidEmail(text)) {
                Toast.makeText(getApplicationContext(), "Please enter valid email id", Toast.LENGTH_LONG).show();
                return true;
            }
        }
        EditText[] numbers = {edtnumber2, edtnumber3, edtnumber4, edtnumber5, edtnumber6};
        for (EditText number : numbers) {
            String text = number.getText().toString();
            if (!text.isEmpty() && text.length() < 10) {
                Toast.makeText(getApplicationContext(), "Please enter minimum 10 digit Mobile number", Toast.LENGTH_LONG).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Upload for mode "2". An AsyncTask sends the video file through Upload off the main thread,
     * and onPostExecute reads the returned string on the main thread. A true data.success leads to
     * setVideoOffline1, which posts the metadata while the progress dialog stays up. Output that
     * cannot be parsed as JSON is handled like a lost connection: the record becomes "Unsent" and
     * SettingActivity opens.
     */
    private void uploadVideo1() {

        class UploadVideo extends AsyncTask<Void, Void, String> {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The dialog is not cancelable, so the user cannot dismiss it. It stays up until a
                // later step of the send calls dismiss on uploading.
                uploading = ProgressDialog.show(IrpforFreeUserActivity.this, "SurveyCam", "Report uploading. Do not shut down the app.", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                Log.e("******^^^^^^&&&&&", "&&&&&&****(((())))" + s);


                try {
                    // The expected reply shape is {"data":{"success":…, "DATA":{"message":…}}}. A
                    // missing data or DATA object makes optJSONObject return null before success
                    // is compared.
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    String success = dataJsonObject.optString("success");
                    JSONObject DATA = dataJsonObject.optJSONObject("DATA");
                    String message = DATA.optString("message");

                    if (success.equals("true")) {
                        //noinspection MissingPermission
                        if (mAppUtility.isConnectingToInternet()) {
                            setVideoOffline1();
                        } else {
                            Toast.makeText(IrpforFreeUserActivity.this, "No internet connection." +
                                    "This incident will be accesible from Unsent Reprots.", Toast.LENGTH_SHORT).show();

                            dbhelper.addIncidentUnsent("Unsent", strPTime);


                            uploading.dismiss();
                            Intent intent4 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                            startActivity(intent4);
                            finish();
                        }

                    } else {

                        // On the "Video already exist." message the dialog is closed, the local
                        // record is deleted by strPTime, array is reloaded, and SettingActivity
                        // opens.
                        if (message.equals("Video already exist.")) {

                            if (uploading.isShowing())
                                uploading.dismiss();
                            Toast.makeText(IrpforFreeUserActivity.this, "Video already exist.", Toast.LENGTH_SHORT).show();
                            dbhelper.deleteItemByItemListId(strPTime);
                            array = dbhelper.getOfflineVideoData();

                            Intent intent5 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                            startActivity(intent5);
                            finish();

                        } else {
                            dbhelper.addIncidentUnsent("Unsent", strPTime);

                            uploading.dismiss();
                            Intent intent6 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                            startActivity(intent6);
                            finish();
                        }


                    }
                } catch (JSONException | NullPointerException e) {
                    // A reply that is not valid JSON, or lacks the data or DATA object, is treated
                    // like a network failure: the record is marked "Unsent" and the screen moves
                    // to SettingActivity.
                    Toast.makeText(IrpforFreeUserActivity.this, "No internet connection." +
                            "This incident will be accesible from Unsent Reprots.", Toast.LENGTH_SHORT).show();

                    dbhelper.addIncidentUnsent("Unsent", strPTime);


                    uploading.dismiss();
                    Intent intent4 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                    startActivity(intent4);
                    finish();
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                // Upload is built here with strPTime and "isGeneral", unlike uploadVideo. The
                // string that upLoad2Server returns is passed unchanged to onPostExecute.
                Upload u = new Upload(strPTime, "isGeneral");
                selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + strPTime + ".mp4";
                String msg = u.upLoad2Server(selectedPath, IrpforFreeUserActivity.this);
                return msg;
            }
        }

        UploadVideo uv = new UploadVideo();
        // A new task is created on every call, because an AsyncTask instance can be executed only
        // once.
        uv.execute();
    }

    /**
     * Posts User.setVideooffline to WebServicesApi.UploadURL with the report metadata from the
     * mode "2" intent extras and the recipient rows as shown on screen. created_date is converted
     * to UTC, and updated_date is the current UTC time. A reply goes to parseVideoOfflineData1; an
     * error marks the record "Unsent", dismisses the upload dialog and opens SettingActivity.
     */
    private void setVideoOffline1() {


        String strcreatedate = "";
        ArrayList<Map<String, String>> listRecipients;
        listRecipients = new ArrayList<>();

        Date cDate = new Date();
        // updated_date is the current moment formatted in UTC as yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = sdf.format(cDate);
        Log.e("strrr", date);

        try {
            // UVideoCreateDate is parsed in the device's default zone and written out again in
            // UTC. For example, 14:00:00 on a device at UTC+1 becomes 13:00:00. If parsing fails,
            // created_date is sent as an empty string.
            String serverDate = intent.getStringExtra("UVideoCreateDate");

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date value = formatter.parse(serverDate);

            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            strcreatedate = dateFormatter.format(value);
            Log.e("strrr", strcreatedate);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        Map paramsItem = new HashMap();
        Map methodMap = new HashMap();
        Map params = new HashMap();


        params.put("user_id", mPrefernces.getUserId());
        // The intent extra keys are read exactly as written, including "UVideoPotision". A missing
        // extra puts null into the map.
        params.put("video_name", intent.getStringExtra("UVideoName"));
        params.put("latitude", intent.getStringExtra("UVideoLatitude"));
        params.put("longitude", intent.getStringExtra("UVideoLongitude"));
        params.put("device_type", "A");
        params.put("type", "reportcam");
        params.put("report_text", intent.getStringExtra("UVideoRtext"));
        params.put("position", intent.getStringExtra("UVideoPotision"));
        params.put("created_date", strcreatedate);
        params.put("updated_date", date);

        // A code shown as "00" is sent as "0", and any other text, empty included, is sent
        // unchanged. The same rule repeats for each of the six rows.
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


        Map recipient1 = new HashMap();
        // Recipient 1
        recipient1.put("email_address", "");
        recipient1.put("contact_no", edtnumber1.getText().toString());
        recipient1.put("country_code", strCC1);

        Map recipient2 = new HashMap();
        // Recipient 2
        recipient2.put("email_address", irpforuser2.getText().toString().trim());
        recipient2.put("contact_no", edtnumber2.getText().toString());
        recipient2.put("country_code", strCC2);

        Map recipient3 = new HashMap();
        // Recipient 3
        recipient3.put("email_address", irpforuser3.getText().toString().trim());
        recipient3.put("contact_no", edtnumber3.getText().toString());
        recipient3.put("country_code", strCC3);

        Map recipient4 = new HashMap();
        // Recipient 4
        recipient4.put("email_address", irpforuser4.getText().toString().trim());
        recipient4.put("contact_no", edtnumber4.getText().toString());
        recipient4.put("country_code", strCC4);

        Map recipient5 = new HashMap();
        // Recipient 5
        recipient5.put("email_address", irpforuser5.getText().toString().trim());
        recipient5.put("contact_no", edtnumber5.getText().toString());
        recipient5.put("country_code", strCC5);

        Map recipient6 = new HashMap();
        // Recipient 6
        recipient6.put("email_address", irpforuser6.getText().toString().trim());
        recipient6.put("contact_no", edtnumber6.getText().toString());
        recipient6.put("country_code", strCC6);

        // recipient 1 is not added to the recipient list
        listRecipients.add(recipient2);
        listRecipients.add(recipient3);
        listRecipients.add(recipient4);
        listRecipients.add(recipient5);
        listRecipients.add(recipient6);
        // The recipient list always holds five maps in row order, rows 2 to 6, including rows
        // whose e-mail and number are both empty.
        params.put("recipients", listRecipients);

        params.put("access_token", mPrefernces.getAccessToken());
        params.put("report_origin", "SurveyCam");

        methodMap.put("params", new JSONObject(params));

        /* Start Root Object */
        paramsItem.put("params", new JSONObject(methodMap));
        paramsItem.put("method", "User.setVideooffline");
        Log.e("=======", "======" + paramsItem.get("method"));

        // The metadata goes to UploadURL, while the contact, resend, delete, token and status
        // requests use MainURL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.UploadURL, new JSONObject(paramsItem),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseVideoOfflineData1(response);
                    }
                }, new Response.ErrorListener() {
            // Any Volley error, including a timeout after the retries, marks the record "Unsent"
            // and leaves the screen. The upload dialog opened by uploadVideo1 is dismissed here.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.toString());
                Log.e("Value", strPTime);
                dbhelper.addIncidentUnsent("Unsent", strPTime);

                uploading.dismiss();
                Intent intent1 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                startActivity(intent1);
                finish();


            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Metadata posts allow 30000 ms per attempt, twice the 15000 ms used by the contact,
        // resend and token requests.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getVolleyQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Handles the metadata reply. It dismisses the upload dialog first and then checks a top-level
     * "success", whereas the other parsers read result.success. On "true" the local record for
     * strPTime is deleted, array is reloaded, the recipients are saved to preferences and
     * SettingActivity opens. Otherwise a toast reports the failure and the screen stays.
     */
    private void parseVideoOfflineData1(JSONObject jsonObject) {
        try {


            uploading.dismiss();
            String success = jsonObject.optString("success");

            if (success.equals("true")) {
                JSONObject dataJsonObj = jsonObject.optJSONObject("data");
                dataJsonObj.optString("success");
                dataJsonObj.optJSONObject("DATA");
                dbhelper.deleteItemByItemListId(strPTime);
                array = dbhelper.getOfflineVideoData();
                ArrayList<String> namesList = new ArrayList<>();

                if (!irpforuser2.getText().toString().trim().equals(""))
                    namesList.add(irpforuser2.getText().toString().trim());

                if (!irpforuser3.getText().toString().trim().equals(""))
                    namesList.add(irpforuser3.getText().toString().trim());

                if (!irpforuser4.getText().toString().trim().equals(""))
                    namesList.add(irpforuser4.getText().toString().trim());

                if (!irpforuser5.getText().toString().trim().equals(""))
                    namesList.add(irpforuser5.getText().toString().trim());

                if (!irpforuser6.getText().toString().trim().equals(""))
                    namesList.add(irpforuser6.getText().toString().trim());

                String allNames = TextUtils.join(", ", namesList);

                Log.e("List", "++++++" + allNames);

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

                String arrayData = TextUtils.join(", ", numberList);

                // Codes for all five rows are joined with blanks included, so position n in FLIST2
                // always belongs to row n+2, unlike FLIST and FLIST1, which drop empty rows. For
                // example, the codes "12", "", "", "", "" join to "12, , , , ".
                ArrayList<String> strCC = new ArrayList<>();
                strCC.add(txtcountry2.getText().toString());
                strCC.add(txtcountry3.getText().toString());
                strCC.add(txtcountry4.getText().toString());
                strCC.add(txtcountry5.getText().toString());
                strCC.add(txtcountry6.getText().toString());

                String allCC = TextUtils.join(", ", strCC);

                editor.putString("FLIST2", allCC);
                editor.putString("FLIST1", arrayData);
                editor.putString("FLIST", allNames);

                // These keys take the raw field text without trimming, unlike the save path. Key 1
                // holds the user's own address from irpforuser1.
                editor.putString("FAlertReceipts1", irpforuser1.getText().toString());
                editor.putString("FAlertReceipts2", irpforuser2.getText().toString());
                editor.putString("FAlertReceipts3", irpforuser3.getText().toString());
                editor.putString("FAlertReceipts4", irpforuser4.getText().toString());
                editor.putString("FAlertReceipts5", irpforuser5.getText().toString());
                editor.putString("FAlertReceipts6", irpforuser6.getText().toString());
                // A single commit writes FLIST, FLIST1, FLIST2 and all six FAlertReceipts keys
                // together, along with anything staged earlier on the same editor.
                editor.commit();

                Toast.makeText(getApplicationContext(), "Report has been sent successfully.", Toast.LENGTH_SHORT).show();

                Intent intent2 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                startActivity(intent2);

                finish();

            } else {


                Toast.makeText(IrpforFreeUserActivity.this, "Video not uploaded", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Resend for mode "1". It shows the loading dialog and posts User.ResendVideoByVideoID with
     * strVideoId. parseResendData handles the reply, and the error listener only dismisses the
     * dialog.
     */
    private void getResendVideo() {

        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Log.e("===", "=====" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));

        Map paramsItem = new HashMap();
        Map methodMap = new HashMap();
        Map params = new HashMap();

        params.put("user_id", mPrefernces.getUserId());
        params.put("video_id", strVideoId);
        params.put("access_token", mPrefernces.getAccessToken());

        methodMap.put("params", new JSONObject(params));

        paramsItem.put("params", new JSONObject(methodMap));
        paramsItem.put("method", "User.ResendVideoByVideoID");
        Log.e("=======", "======" + paramsItem.get("method"));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(paramsItem),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseResendData(response);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getVolleyQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * When result.success is "true", shows a toast and moves to SettingActivity. Any other reply
     * dismisses the dialog and leaves the user on this screen.
     */
    private void parseResendData(JSONObject jsonObject) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject resultObj = jsonObject.optJSONObject("result");
            String success = resultObj.optString("success");

            if (success.equals("true")) {
                Toast.makeText(IrpforFreeUserActivity.this, "Report Resent Successfully.", Toast.LENGTH_SHORT).show();
                Intent intent1 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                startActivity(intent1);
                finish();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts User.VideoDeleteByUser for strVideoId, with deleted_date set to the current UTC time
     * in yyyy-MM-dd HH:mm:ss. parseDeleteData then closes the screen on success or shows
     * result.error.
     */
    private void getDeleteVideo() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        Date cDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = sdf.format(cDate);

        Log.e("===", "=====" + android_id);

        Map paramsItem = new HashMap();
        Map methodMap = new HashMap();
        Map params = new HashMap();

        params.put("user_id", mPrefernces.getUserId());
        params.put("video_id", strVideoId);
        params.put("deleted_date", date);
        params.put("access_token", mPrefernces.getAccessToken());

        methodMap.put("params", new JSONObject(params));

        paramsItem.put("params", new JSONObject(methodMap));
        paramsItem.put("method", "User.VideoDeleteByUser");
        Log.e("=======", "======" + paramsItem.get("method"));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(paramsItem),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseDeleteData(response);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getVolleyQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * finish() returns to the screen that opened this one. No local database row is touched,
     * because a mode "1" report is identified only by its server id.
     */
    private void parseDeleteData(JSONObject jsonObject) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject resultObj = jsonObject.optJSONObject("result");
            String success = resultObj.optString("success");

            if (success.equals("true")) {
                Toast.makeText(IrpforFreeUserActivity.this, "Report has been deleted.", Toast.LENGTH_SHORT).show();
                finish();

            } else {
                // The toast shows result.error as the server sent it. An absent key makes
                // optString return an empty string.
                Toast.makeText(IrpforFreeUserActivity.this, resultObj.optString("error"), Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upload for a new recording. It works like uploadVideo1, but Upload is built with no
     * arguments, and the literal reply "Could not upload" is checked before any JSON parsing. That
     * reply marks the record "Unsent" and opens SettingActivity.
     */
    private void uploadVideo() {

        class UploadVideo extends AsyncTask<Void, Void, String> {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                uploading = ProgressDialog.show(IrpforFreeUserActivity.this, "SurveyCam", "Report uploading. Do not shut down the app.", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                Log.e("******^^^^^^&&&&&", "&&&&&&****(((())))" + s);

                try {
                    // The literal failure string from Upload is caught before parsing, so it never
                    // reaches the JSONException branch below.
                    if (s.equals("Could not upload")) {

                        dbhelper.addIncidentUnsent("Unsent", strPTime);


                        uploading.dismiss();
                        Intent intent1 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                        startActivity(intent1);
                        finish();

                    } else {

                        JSONObject jsonObject = new JSONObject(s);
                        Log.e("ValueData222", "" + s);
                        JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                        String success = dataJsonObject.optString("success");
                        JSONObject DATA = dataJsonObject.optJSONObject("DATA");
                        String message = DATA.optString("message");

                        if (success.equals("true")) {

                            //noinspection MissingPermission
                            if (mAppUtility.isConnectingToInternet()) {
                                // A successful file upload chains into setVideoOffline, which
                                // keeps the dialog open until its own reply or error arrives.
                                setVideoOffline();
                            } else {
                                Log.e("ValueData111", "Hellll");
                                Toast.makeText(IrpforFreeUserActivity.this, "No internet connection." +
                                        "This incident will be accesible from Unsent Reprots.", Toast.LENGTH_SHORT).show();

                                dbhelper.addIncidentUnsent("Unsent", strPTime);


                                uploading.dismiss();
                                Intent intent4 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                                startActivity(intent4);
                                finish();
                            }
                        } else {
                            // As in uploadVideo1, the "Video already exist." message deletes the
                            // local record by strPTime, reloads array and opens SettingActivity.
                            if (message.equals("Video already exist.")) {

                                if (uploading.isShowing())
                                    uploading.dismiss();
                                Toast.makeText(IrpforFreeUserActivity.this, "Video already exist.", Toast.LENGTH_SHORT).show();
                                dbhelper.deleteItemByItemListId(strPTime);
                                array = dbhelper.getOfflineVideoData();

                                Intent intent5 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                                startActivity(intent5);
                                finish();

                            } else {
                                dbhelper.addIncidentUnsent("Unsent", strPTime);

                                uploading.dismiss();
                                Intent intent6 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                                startActivity(intent6);
                                finish();
                            }

                        }
                    }
                } catch (JSONException | NullPointerException e) {
                    Toast.makeText(IrpforFreeUserActivity.this, "No internet connection." +
                            "This incident will be accesible from Unsent Reprots.", Toast.LENGTH_SHORT).show();
                    Log.e("ValueData", "" + e);

                    e.printStackTrace();

                    dbhelper.addIncidentUnsent("Unsent", strPTime);


                    uploading.dismiss();
                    Intent intent4 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                    startActivity(intent4);
                    finish();
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                // The no-argument Upload is used for new recordings. The path is rebuilt from
                // strPTime just before sending.
                Upload u = new Upload();
                selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + strPTime + ".mp4";
                String msg = u.upLoad2Server(selectedPath, IrpforFreeUserActivity.this);

                return msg;
            }
        }

        UploadVideo uv = new UploadVideo();
        uv.execute();
    }

    /**
     * Sends the same request as setVideoOffline1, except that the video name, position,
     * coordinates, report text and created date come from array.get(0), the entry init placed
     * first, instead of intent extras.
     */
    private void setVideoOffline() {


        String strcreatedate = "";
        ArrayList<Map<String, String>> listRecipients;
        listRecipients = new ArrayList<>();

        Date cDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = sdf.format(cDate);
        Log.e("strrr", date);

        try {
            // The stored create date is parsed in the default zone and sent in UTC, so a device at
            // UTC+1 turns 14:00:00 into 13:00:00. A parse failure sends an empty created_date.
            String serverDate = array.get(0).getStrcreatedate();

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date value = formatter.parse(serverDate);

            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            strcreatedate = dateFormatter.format(value);
            Log.e("strrr", strcreatedate);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        Map paramsItem = new HashMap();
        Map methodMap = new HashMap();
        Map params = new HashMap();


        params.put("user_id", mPrefernces.getUserId());
        params.put("video_name", array.get(0).getVideoName());
        params.put("latitude", array.get(0).getLatitude());
        params.put("longitude", array.get(0).getLongitude());
        params.put("device_type", "A");
        params.put("type", "reportcam");
        params.put("report_text", array.get(0).getStrreporttext());
        params.put("position", array.get(0).getStrPosition());
        params.put("created_date", strcreatedate);
        params.put("updated_date", date);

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


        Map recipient1 = new HashMap();
        // Recipient 1
        recipient1.put("email_address", "");
        recipient1.put("contact_no", edtnumber1.getText().toString());
        recipient1.put("country_code", strCC1);

        Map recipient2 = new HashMap();
        // Recipient 2
        recipient2.put("email_address", irpforuser2.getText().toString().trim());
        recipient2.put("contact_no", edtnumber2.getText().toString());
        recipient2.put("country_code", strCC2);

        Map recipient3 = new HashMap();
        // Recipient 3
        recipient3.put("email_address", irpforuser3.getText().toString().trim());
        recipient3.put("contact_no", edtnumber3.getText().toString());
        recipient3.put("country_code", strCC3);

        Map recipient4 = new HashMap();
        // Recipient 4
        recipient4.put("email_address", irpforuser4.getText().toString().trim());
        recipient4.put("contact_no", edtnumber4.getText().toString());
        recipient4.put("country_code", strCC4);

        Map recipient5 = new HashMap();
        // Recipient 5
        recipient5.put("email_address", irpforuser5.getText().toString().trim());
        recipient5.put("contact_no", edtnumber5.getText().toString());
        recipient5.put("country_code", strCC5);

        Map recipient6 = new HashMap();
        // Recipient 6
        recipient6.put("email_address", irpforuser6.getText().toString().trim());
        recipient6.put("contact_no", edtnumber6.getText().toString());
        recipient6.put("country_code", strCC6);

        // recipient 1 is not added to the recipient list
        listRecipients.add(recipient2);
        listRecipients.add(recipient3);
        listRecipients.add(recipient4);
        listRecipients.add(recipient5);
        listRecipients.add(recipient6);

        // As in setVideoOffline1, all five rows, blanks included, are sent in row order.
        params.put("recipients", listRecipients);

        params.put("access_token", mPrefernces.getAccessToken());
        params.put("report_origin", "SurveyCam");

        methodMap.put("params", new JSONObject(params));

        /* Start Root Object */
        paramsItem.put("params", new JSONObject(methodMap));
        paramsItem.put("method", "User.setVideooffline");
        Log.e("=======", "======" + paramsItem.get("method"));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.UploadURL, new JSONObject(paramsItem),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        parseVideoOfflineData(response);
                    }
                }, new Response.ErrorListener() {
            // Any error marks strPTime as "Unsent", dismisses the upload dialog and leaves for
            // SettingActivity.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ValueData444", "" + strPTime);


                dbhelper.addIncidentUnsent("Unsent", strPTime);

                Log.e("Error11", error.toString());


                uploading.dismiss();
                Intent intent1 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                startActivity(intent1);
                finish();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getVolleyQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Works the same as parseVideoOfflineData1, but deletes the record keyed by
     * array.get(0).getStrtime(), the key the new-recording save path also uses, instead of
     * strPTime.
     */
    private void parseVideoOfflineData(JSONObject jsonObject) {
        try {


            uploading.dismiss();
            String success = jsonObject.optString("success");

            if (success.equals("true")) {
                JSONObject dataJsonObj = jsonObject.optJSONObject("data");
                dataJsonObj.optString("success");
                dataJsonObj.optJSONObject("DATA");
                dbhelper.deleteItemByItemListId(array.get(0).getStrtime());
                // array is reloaded after the delete, so any later array.get(0) sees the updated
                // list.
                array = dbhelper.getOfflineVideoData();
                ArrayList<String> namesList = new ArrayList<>();

                if (!irpforuser2.getText().toString().trim().equals(""))
                    namesList.add(irpforuser2.getText().toString().trim());

                if (!irpforuser3.getText().toString().trim().equals(""))
                    namesList.add(irpforuser3.getText().toString().trim());

                if (!irpforuser4.getText().toString().trim().equals(""))
                    namesList.add(irpforuser4.getText().toString().trim());

                if (!irpforuser5.getText().toString().trim().equals(""))
                    namesList.add(irpforuser5.getText().toString().trim());

                if (!irpforuser6.getText().toString().trim().equals(""))
                    namesList.add(irpforuser6.getText().toString().trim());

                String allNames = TextUtils.join(", ", namesList);

                Log.e("List", "++++++" + allNames);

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

                String arrayData = TextUtils.join(", ", numberList);

                ArrayList<String> strCC = new ArrayList<>();
                strCC.add(txtcountry2.getText().toString());
                strCC.add(txtcountry3.getText().toString());
                strCC.add(txtcountry4.getText().toString());
                strCC.add(txtcountry5.getText().toString());
                strCC.add(txtcountry6.getText().toString());

                String allCC = TextUtils.join(", ", strCC);

                editor.putString("FLIST2", allCC);
                editor.putString("FLIST1", arrayData);
                editor.putString("FLIST", allNames);

                editor.putString("FAlertReceipts1", irpforuser1.getText().toString());
                editor.putString("FAlertReceipts2", irpforuser2.getText().toString());
                editor.putString("FAlertReceipts3", irpforuser3.getText().toString());
                editor.putString("FAlertReceipts4", irpforuser4.getText().toString());
                editor.putString("FAlertReceipts5", irpforuser5.getText().toString());
                editor.putString("FAlertReceipts6", irpforuser6.getText().toString());
                editor.commit();

                Toast.makeText(getApplicationContext(), "Report has been sent successfully.", Toast.LENGTH_SHORT).show();

                Intent intent2 = new Intent(IrpforFreeUserActivity.this, SettingActivity.class);
                startActivity(intent2);

                finish();

            } else {


                Toast.makeText(IrpforFreeUserActivity.this, "Video not uploaded", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {

            e.printStackTrace();
        }


    }


    /**
     * Asks User.refreshAccessToken for a new token, sending only user_id. parseReferesToken stores
     * a successful reply and then runs the status check. The loading dialog shown here is
     * dismissed by parseStatus, by an error listener, or by parseReferesToken when the reply
     * is not a usable success. Unlike the other requests, its
     * Content-Type header has no charset.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        Map paramsItem = new HashMap();
        Map methodMap = new HashMap();
        Map params = new HashMap();


        params.put("user_id", mPrefernces.getUserId());

        methodMap.put("params", new JSONObject(params));

        paramsItem.put("params", new JSONObject(methodMap));
        paramsItem.put("method", "User.refreshAccessToken");
        Log.e("AccessToken", "" + new JSONObject(paramsItem));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(paramsItem),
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
                headers.put("Content-Type", "application/json");
                return headers;
            }


        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getVolleyQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * When result.success is "true", stores DATA.access_token and DATA.session_end through
     * Shared_Preferences. The in-memory endSession is left unchanged, so only a later onCreate
     * reads the new session end.
     */
    private void parseReferesToken(JSONObject jsonObject) {
        try {

            JSONObject resultObj = jsonObject.optJSONObject("result");
            JSONObject dataObj = resultObj.optJSONObject("DATA");
            String success = resultObj.optString("success");


            if (success.equals("true")) {

                mPrefernces.setAccessToken(dataObj.optString("access_token"));
                mPrefernces.setEndSession(dataObj.optString("session_end"));
                getStatusApi();

            } else {
                mAppUtility.DismissProgressDialog();
            }


        } catch (Exception e) {
            mAppUtility.DismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Posts User.userLogout with user_id, and parseLogoutData acts on the reply. It opens no
     * dialog of its own, and parseStatus has already dismissed the one shown by refresToken.
     */
    private void logoutApi() {

        Map paramsItem = new HashMap();
        Map methodMap = new HashMap();
        Map params = new HashMap();


        params.put("user_id", mPrefernces.getUserId());

        methodMap.put("params", new JSONObject(params));

        paramsItem.put("params", new JSONObject(methodMap));
        paramsItem.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(paramsItem));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(paramsItem),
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getVolleyQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * On success, starts LoginActivity with CLEAR_TOP and NEW_TASK, so activities above an
     * existing LoginActivity in the task are removed. It then finishes this one, removes UserId,
     * EmailId and Password, and calls clear on Shared_Preferences.
     */
    private void parseLogoutData(JSONObject jsonObject) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject resultObj = jsonObject.optJSONObject("result");
            JSONObject dataObj = resultObj.optJSONObject("DATA");
            String success = resultObj.optString("success");

            if (success.equals("true")) {

                Intent intent = new Intent(IrpforFreeUserActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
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
     * Posts User.checkUserStatus with user_id only and no access token. parseStatus then compares
     * the reply with this device.
     */
    private void getStatusApi() {

        Map paramsItem = new HashMap();
        Map methodMap = new HashMap();
        Map params = new HashMap();


        params.put("user_id", mPrefernces.getUserId());

        methodMap.put("params", new JSONObject(params));

        paramsItem.put("params", new JSONObject(methodMap));
        paramsItem.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(paramsItem));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(paramsItem),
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getVolleyQueue();
        requestQueue.add(jsonObjectRequest);
    }

    private void parseStatus(JSONObject jsonObject) {
        try {
            // This device's ANDROID_ID is the value DATA.uuid must equal for the user to stay
            // signed in.
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            mAppUtility.DismissProgressDialog();
            JSONObject resultObj = jsonObject.optJSONObject("result");
            JSONObject dataObj = resultObj.optJSONObject("DATA");
            String success = resultObj.optString("success");
            // uuid is read before success is checked, so a reply without DATA ends in the catch
            // block and no logout happens.
            String uuid = dataObj.optString("uuid");

            if (success.equals("true")) {
                // Log out an inactive user or one signed in on another device
                if (!dataObj.optString("status").equals("1")) {

                    logoutApi();

                }
                // The device check runs only for an active user, so a reply that fails both checks
                // sends a single logout request.
                if (dataObj.optString("status").equals("1") && !uuid.equals(android_id)) {
                    logoutApi();

                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Array form of ActivityCompat's check: it returns true as soon as any permission in the array
     * should get an explanation. The platform reports that after the user has refused a permission
     * without choosing not to be asked again.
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
     * Returns true only when every permission in the array is granted, so an empty array also
     * gives true.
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
     * Requests the permission to read contacts.
     */
    private void requestVideoPermissions() {
        // When an explanation is due, ConfirmationDialog is shown instead of the system prompt;
        // otherwise the system prompt is raised with request code 1. The tap that called this has
        // already returned, so after a grant the contact icon must be tapped again.
        if (shouldShowRequestPermissionRationale(VIDEO_PERMISSIONS)) {
            new ConfirmationDialog().show(getFragmentManager(), FRAGMENT_DIALOG);
        } else {
            ActivityCompat.requestPermissions(this, VIDEO_PERMISSIONS, REQUEST_VIDEO_PERMISSIONS);
        }
    }

    /**
     * Shows OK/Cancel dialog explaining the contacts permission.
     */
    public static class ConfirmationDialog extends DialogFragment {

        /**
         * The class is static and nested so the framework can recreate the fragment after a
         * configuration change, which requires a public no-argument constructor. OK opens this
         * package's details screen in system settings, where the permission can be granted by
         * hand. Cancel only closes the dialog.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            getParentFragment();
            return new AlertDialog.Builder(getActivity())
                    .setMessage("App needs permission for access email id from contacts.")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The package URI built from getPackageName targets this app's own
                            // details page, not the general settings list.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_VIDEO_PERMISSIONS);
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

    /**
     * Casts the Application to AppController, so the app must be declared with that class. It
     * applies the bold typeface setter to the title, the buttons and the report header texts, and
     * init calls it only after these views are bound.
     */
    public void customFont() {
        AppController app = (AppController) getApplication();

        app.setTypefaceHelveticaBold(txtActionTitle);
        app.setTypefaceHelveticaBold(btnlogout);
        app.setTypefaceHelveticaBold(btnback);
        app.setTypefaceHelveticaBold(btnSave);
        app.setTypefaceHelveticaBold(btnSend);
        app.setTypefaceHelveticaBold(btnFDelete);
        app.setTypefaceHelveticaBold(txt_report_id);
        app.setTypefaceHelveticaBold(text_sent);
        app.setTypefaceHelveticaBold(txtRepoprtId);
        app.setTypefaceHelveticaBold(txtReportDate);
        app.setTypefaceHelveticaBold(txtReportId);
        app.setTypefaceHelveticaBold(txtSent);


    }


}
