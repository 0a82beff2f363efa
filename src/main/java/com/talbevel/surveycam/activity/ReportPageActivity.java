/*
 * Displays one video report and lets the user save, send, resend, delete or preview it, in a mode
 * picked by the "ReportPageOrNot" extra: "1" for a report already on the server, "2" for an unsent
 * report in the local database, anything else for a new recording. Sending a local report is a
 * chain: an AsyncTask uploads the mp4, and only on success a Volley POST of "User.setVideoOffline"
 * registers metadata and recipients, after which the local row is deleted. onResume checks the
 * stored session end and either rebuilds the screen through init or refreshes the token. Each
 * server call passes its reply to a matching parse method that dismisses the progress dialog.
 */
package com.talbevel.surveycam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.Upload;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.OfflineContactDB;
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
 * One onClick handles every clickable view by switching on the view id, so a new button needs both
 * a setOnClickListener call in init and a case in that switch.
 */
public class ReportPageActivity extends Activity implements View.OnClickListener {
    /**
     * Shows the user's own address from the "email_id" preference; it is stored as FAlertReceipts1
     * after a successful send but never put into the recipients list sent to the server.
     */
    EditText edtAlertReceipt1;
    /**
     * The three recipient fields keep the order 2, 3, 4 everywhere: in the contact table inserts,
     * in the FAlertReceipts2..4 preferences and in the recipients list of the setVideoOffline
     * body.
     */
    AutoCompleteTextView edtAlertReceipt2, edtAlertReceipt3, edtAlertReceipt4;
    ImageView imgDelete2, imgDelete3, imgDelete4, btnSend11, btnSave11, btnDelete11, imgpreview, imgSettings, btnPreview;
    TextView txtSent, txtReportId, txtReportDate, txtRepoprtId, txtActionTitle;
    LinearLayout llsettings;
    DbHelper dbhelper;
    Shared_Preferences mPrefrences;
    Context mContext = this;
    private AppUtility mAppUtility;
    ImageView imgDelete1, imgReportpagevideo;
    private Toolbar toolbar;
    Intent intent;
    /**
     * Offline videos from DbHelper in reversed order, reloaded by every init call; the save
     * handler and uploadVideo(0) read index 0, so those paths expect at least one stored video.
     */
    ArrayList<OfflineVideoDB> array;
    /**
     * strCheckReportPageOrNot holds the mode extra; strPTime is the recording's time key, used
     * both as the mp4 and JPEG file name and as the database key for its contacts and offline row.
     */
    String strCheckReportPageOrNot, strVideoName, strRlink, strStatusCheckUncheck, strVideoId, strPTime;
    Button btnSave, btnSend, btnDelete, btnReportbox, btnlogout, btnback;
    /**
     * Created in each upload task's onPreExecute and kept open through the follow-up
     * setVideoOffline request; every later success, error or parse path checks isShowing before
     * dismissing it.
     */
    ProgressDialog uploading;
    private String selectedPath;
    ArrayList<String> emlRecs;
    SharedPreferences mPreference;
    SharedPreferences.Editor editor;
    SQLiteDatabase sqLiteDatabase;
    String photoPath = null;
    ArrayAdapter<String> adapter;
    View view;
    private static final int RESULT_PICK_CONTACT = 85500;
    /**
     * Both are epoch seconds; if no session end is stored, both stay 0, so the currentTime <=
     * endSession test in onResume passes and init runs.
     */
    long endSession, currentTime;
    String strReportText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_report);
        // This wrapper supplies the session end, user id and access token, while the raw
        // SharedPreferences read in init hold user_id, email_id and the saved recipients.
        mPrefrences = new Shared_Preferences(ReportPageActivity.this);
        // An empty session-end string skips the time check entirely; otherwise the stored value
        // has to parse as a long.
        if (!mPrefrences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPrefrences.getEndSession());
            // Formats now and parses it back with the same UTC formatter, which yields epoch
            // milliseconds with the fraction of a second dropped; dividing by 1000 gives seconds,
            // so 12:00:05.900 becomes the whole second 12:00:05.
            Date today = new Date();
            // Get SimpleDateFormat object with date pattern string
            SimpleDateFormat sdf = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            //Use SimpleDateFormat sdf to format today's date
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String tmZone = sdf.format(today);
            try {
                Date date = sdf.parse(tmZone);
                currentTime = date.getTime() / 1000;
                Log.e("DATE", String.valueOf(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // init runs here and again from onResume, which Android calls right after onCreate, so
        // with a valid session the views, lists and prefill are set up twice on first launch.
        init();
    }

    /**
     * Looks up every view, wires listeners, loads the offline list and then fills the screen
     * according to the mode extra; each call re-reads the preferences and database and may
     * overwrite text already typed into the recipient fields.
     */
    private void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mAppUtility = new AppUtility(ReportPageActivity.this, ReportPageActivity.this);
        // A private preferences file named "share preference" holds user_id, email_id and the
        // FAlertReceipts keys; editor is kept in a field so the save and send paths can write to
        // it later.
        mPreference = getSharedPreferences("share preference", 0);
        editor = mPreference.edit();
        intent = getIntent();
        strCheckReportPageOrNot = intent.getStringExtra("ReportPageOrNot");
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        llsettings = (LinearLayout) findViewById(R.id.llsettings);
        imgSettings = (ImageView) findViewById(R.id.imgSettings);
        imgSettings.setVisibility(View.VISIBLE);
        btnlogout.setVisibility(View.GONE);
        llsettings.setVisibility(View.VISIBLE);
        btnback.setVisibility(View.VISIBLE);
        txtActionTitle.setText(R.string.report_page);
        btnSend11 = (ImageView) findViewById(R.id.btnSend11);
        btnSave11 = (ImageView) findViewById(R.id.btnSave11);
        edtAlertReceipt1 = (EditText) findViewById(R.id.edtAlertReceipt1);
        edtAlertReceipt2 = (AutoCompleteTextView) findViewById(R.id.edtAlertReceipt2);
        edtAlertReceipt3 = (AutoCompleteTextView) findViewById(R.id.edtAlertReceipt3);
        edtAlertReceipt4 = (AutoCompleteTextView) findViewById(R.id.edtAlertReceipt4);
        imgpreview = (ImageView) findViewById(R.id.imgpreview);
        imgDelete4 = (ImageView) findViewById(R.id.imgDelete4);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSend = (Button) findViewById(R.id.btnSend);
        imgDelete4.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        // A threshold of 1 lets these fields offer suggestions from the first typed character once
        // an adapter is attached.
        edtAlertReceipt2.setThreshold(1);
        edtAlertReceipt3.setThreshold(1);
        edtAlertReceipt4.setThreshold(1);

        imgDelete1 = (ImageView) findViewById(R.id.imgDelete1);
        imgDelete2 = (ImageView) findViewById(R.id.imgDelete2);
        imgDelete3 = (ImageView) findViewById(R.id.imgDelete3);
        txtReportId = (TextView) findViewById(R.id.txtReportId);
        txtReportDate = (TextView) findViewById(R.id.txtReportDate);
        txtSent = (TextView) findViewById(R.id.txtSent);
        btnPreview = (ImageView) findViewById(R.id.btnPreview);
        btnReportbox = (Button) findViewById(R.id.btnReportbox);
        btnDelete11 = (ImageView) findViewById(R.id.btnDelete11);
        txtRepoprtId = (TextView) findViewById(R.id.txtRepoprtId);
        imgReportpagevideo = (ImageView) findViewById(R.id.imgReportpagevideo);
        imgpreview.setOnClickListener(this);
        imgDelete1.setOnClickListener(this);
        imgDelete2.setOnClickListener(this);
        imgDelete3.setOnClickListener(this);
        imgSettings.setOnClickListener(this);
        btnPreview.setOnClickListener(this);
        btnReportbox.setOnClickListener(this);
        btnDelete11.setOnClickListener(this);
        btnSave11.setOnClickListener(this);
        btnback.setOnClickListener(this);
        imgReportpagevideo.setOnClickListener(this);
        btnSend11.setOnClickListener(this);
        // The user's own address is refilled on every init from the stored preference, with an
        // empty string when none is saved.
        edtAlertReceipt1.setText(mPreference.getString("email_id", ""));

        if (dbhelper == null) {
            dbhelper = new DbHelper(ReportPageActivity.this);
            // The writable database is opened on the first call, and the reversed offline list
            // replaces any earlier one each time init runs.
            sqLiteDatabase = dbhelper.getWritableDatabase();
        }
        array = dbhelper.getOfflineVideoData();
        Collections.reverse(array);

        // Mode "1": a report already stored on the server, shown read-only, with the send button
        // relabelled Resend and Save hidden.
        if (strCheckReportPageOrNot.equals("1")) {
            // A null key listener stops typing into the recipient fields while they still show any
            // text, and the clear icons for fields 2 and 3 are hidden.
            edtAlertReceipt2.setKeyListener(null);
            edtAlertReceipt3.setKeyListener(null);
            edtAlertReceipt4.setKeyListener(null);
            imgDelete2.setVisibility(View.GONE);
            imgDelete3.setVisibility(View.GONE);
            strVideoId = intent.getStringExtra("VideoId");

            String strCreateDate = "";
            // SCreatedDate is read as UTC and printed with originalFormat in the device zone, so
            // 14:30:00 UTC shows as 20:00:00 on a device at UTC+5:30; on a parse error the date
            // text stays empty.
            try {
                String createdDateExtra = intent.getStringExtra("SCreatedDate");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = format.parse(createdDateExtra);
                format.setTimeZone(TimeZone.getDefault());
                String dateStrr = format.format(date);
                SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                SimpleDateFormat targetFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                strCreateDate = originalFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // With no report text the date becomes the heading and the separate date line is
            // hidden; otherwise the text is the heading and the date appears on its own line
            // below.
            if (intent.getStringExtra("ReportText").equals("")) {
                txtReportId.setText(strCreateDate);
                txtReportDate.setVisibility(View.GONE);
            } else {
                txtReportId.setText(intent.getStringExtra("ReportText"));
            }
            txtReportDate.setText(strCreateDate);
            btnSend.setText(R.string.btnResend);
            strVideoName = intent.getStringExtra("VideoName");
            strRlink = intent.getStringExtra("RLINK");
            // Status "1" marks the report as sent and strStatusCheckUncheck records "Sent" or
            // "Unsent"; the connectivity check here only produces a toast when offline and starts
            // no request.
            if (intent.getStringExtra("Status").equals("1")) {
                txtSent.setText(R.string.txt_yes);
                strStatusCheckUncheck = "Sent";
                if (mAppUtility.isConnectingToInternet()) {
                } else
                    Toast.makeText(ReportPageActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            } else {
                txtSent.setText(R.string.txt_no);
                strStatusCheckUncheck = "Unsent";
            }
            imgpreview.setVisibility(View.VISIBLE);
            txtRepoprtId.setVisibility(View.GONE);
            // The thumbnail is loaded from the SImageLink URL with a cross-fade, showing the
            // placeholder drawable until Glide has the image.
            Glide.with(ReportPageActivity.this)
                    .load(intent.getStringExtra("SImageLink"))
                    .crossFade()
                    .placeholder(R.drawable.thumnail_video)
                    .into(imgpreview);
            btnSave.setVisibility(View.GONE);
        } else if (strCheckReportPageOrNot.equals("2")) {

            txtSent.setText(R.string.txt_no);
            txtSent.setTextColor(ContextCompat.getColor(ReportPageActivity.this, R.color.toolbar_title));
            txtSent.setBackground(ContextCompat.getDrawable(ReportPageActivity.this, R.drawable.back_background_unsent));
            String strCreateDate = "";
            try {
                // No time zone is set, so the stored creation time is read and redisplayed in the
                // device zone without conversion; only the layout changes from "yyyy-MM-dd
                // HH:mm:ss" to "dd/MM/yyyy HH:mm:ss" with the same clock time.
                String createdDateExtra = intent.getStringExtra("UVideoCreateDate");
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdDateExtra);
                SimpleDateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                strCreateDate = targetFormat.format(date);
                SimpleDateFormat targetFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
                targetFormat1.format(date);
            } catch (ParseException e) {
                e.printStackTrace();

            }
            // Same heading rule as mode "1": an empty UVideoRtext puts the date in the heading and
            // hides the date line.
            if (intent.getStringExtra("UVideoRtext").equals("")) {
                txtReportId.setText(strCreateDate);
                txtReportDate.setVisibility(View.GONE);
            } else {
                txtReportId.setText(intent.getStringExtra("UVideoRtext"));
            }
            txtReportDate.setText(strCreateDate);
            // Reversing and then reading from the end restores the table order: rows [a, b, c]
            // become [c, b, a], and size-1, size-2, size-3 pick a, b, c for fields 2, 3, 4,
            // matching the order the save handler inserts them; with fewer rows the remaining
            // fields keep their text.
            ArrayList<OfflineContactDB> contactArray = dbhelper.getOfflineContactData(intent.getStringExtra("UVideoTime"));
            Collections.reverse(contactArray);
            if (contactArray.size() >= 1) {
                edtAlertReceipt2.setText(contactArray.get(contactArray.size() - 1).getStrReceipts());
                if (contactArray.size() >= 2) {
                    edtAlertReceipt3.setText(contactArray.get(contactArray.size() - 2).getStrReceipts());
                }
                if (contactArray.size() >= 3) {
                    edtAlertReceipt4.setText(contactArray.get(contactArray.size() - 3).getStrReceipts());
                }
            }
            strPTime = intent.getStringExtra("UVideoTime");
            txtRepoprtId.setVisibility(View.GONE);
            imgpreview.setVisibility(View.VISIBLE);
            // The video file lives in the app's external files directory under its time key plus
            // the file_mp4 suffix; the same path is rebuilt in the preview handler and in
            // uploadVideo1.
            selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + strPTime + getResources().getString(R.string.file_mp4);
            // createVideoThumbnail returns null when no frame can be read, for instance when the
            // file is absent, and the placeholder drawable is used in that case.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(selectedPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            imgpreview.setImageBitmap(bitmap);
            if (bitmap == null) {
                imgpreview.setImageResource(R.drawable.thumnail_video);
            } else {
                imgpreview.setImageBitmap(bitmap);
            }
        } else {
            txtSent.setText(R.string.txt_no);
            txtSent.setTextColor(ContextCompat.getColor(ReportPageActivity.this, R.color.toolbar_title));
            txtSent.setBackground(ContextCompat.getDrawable(ReportPageActivity.this, R.drawable.back_background_unsent));
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            String strCreateDate = targetFormat.format(new Date());
            SimpleDateFormat targetFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
            String formattedDate1 = targetFormat1.format(new Date());
            // Same heading rule as the other modes, here with the ReportText extra and the current
            // time.
            if (intent.getStringExtra("ReportText").equals("")) {
                txtReportId.setText(strCreateDate);
                txtReportDate.setVisibility(View.GONE);
            } else {
                txtReportId.setText(intent.getStringExtra("ReportText"));
            }
            txtReportDate.setText(strCreateDate);
            strPTime = intent.getStringExtra("PTime");
            if (mPreference.getString("FAlertReceipts2", "").equals("")) {
                if (!mPreference.getString("FAlertReceipts3", "").equals("")) {
                    edtAlertReceipt2.setText(mPreference.getString("FAlertReceipts3", ""));
                }
                if (!mPreference.getString("FAlertReceipts4", "").equals("")) {
                    edtAlertReceipt3.setText(mPreference.getString("FAlertReceipts4", ""));
                }
            } else {
                edtAlertReceipt2.setText(mPreference.getString("FAlertReceipts2", ""));
                edtAlertReceipt3.setText(mPreference.getString("FAlertReceipts3", ""));
                edtAlertReceipt4.setText(mPreference.getString("FAlertReceipts4", ""));
            }
            txtRepoprtId.setVisibility(View.GONE);
            imgpreview.setVisibility(View.VISIBLE);
            // Builds the upload path from PTime so that the preview handler and this thumbnail
            // refer to the same file.
            selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + strPTime + getResources().getString(R.string.file_mp4);
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(selectedPath,
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            Log.e("Bitmap", "******" + bitmap);
            if (bitmap == null) {
                imgpreview.setImageResource(R.drawable.thumnail_video);
            } else {
                imgpreview.setImageBitmap(bitmap);
            }
            // Writes the thumbnail as a JPEG named after PTime and records its location in
            // photoPath.
            SaveImage(bitmap);
        }
    }

    /**
     * endSession and currentTime are read again here, so the comparison uses the resume time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!mPrefrences.getEndSession().equals("")) {
            endSession = Long.parseLong(mPrefrences.getEndSession());
            currentTime = System.currentTimeMillis() / 1000;
        }
        if (currentTime <= endSession) {
            init();
        } else {
            // With an expired session the token is refreshed when online, and init is not run on
            // this instance; offline, only a toast appears.
            if (mAppUtility.isConnectingToInternet()) {
                refresToken();
            } else
                Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates saved_images under external storage if needed, removes any older file of the same
     * name and writes the bitmap as JPEG at quality 90; photoPath is set before writing, and any
     * exception during writing is printed and ignored.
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
        if (file.exists())
            file.delete();
        if (finalBitmap == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDelete:
                showDeleteDialog();
                break;
            // Save and the settings icon share one handler that validates the recipients, stores
            // them in the contact table and remembers them as defaults for the next report.
            case R.id.btnSave:
            case R.id.imgSettings:
                if (strCheckReportPageOrNot.equals("1")) {
                    break;
                }
                String strId = String.valueOf(array.get(0).getId());
                // Mode "2" first deletes the stored contacts for UVideoTime, so the three inserts
                // below replace the list rather than add to it.
                if (strCheckReportPageOrNot.equals("2")) {
                    if (hasInvalidRecipient()) {
                        Toast.makeText(ReportPageActivity.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                        return;
                    }
                    dbhelper.deleteContactListId(intent.getStringExtra("UVideoTime"));
                    // A non-empty field must pass isValidEmail or the handler toasts and returns;
                    // an empty field skips validation and is still inserted as an empty string, so
                    // a save that passes validation writes exactly three rows.
                    if (!edtAlertReceipt2.getText().toString().isEmpty()) {
                        boolean aEmailValidOne = isValidEmail(edtAlertReceipt2.getText().toString());
                        if (!aEmailValidOne) {
                            Toast.makeText(ReportPageActivity.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    dbhelper.addOfflineContactData(intent.getStringExtra("UVideoTime"), edtAlertReceipt2.getText().toString());

                    if (!edtAlertReceipt3.getText().toString().isEmpty()) {
                        boolean aEmailValidOne = isValidEmail(edtAlertReceipt3.getText().toString());
                        if (!aEmailValidOne) {
                            Toast.makeText(ReportPageActivity.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    dbhelper.addOfflineContactData(intent.getStringExtra("UVideoTime"), edtAlertReceipt3.getText().toString());

                    if (!edtAlertReceipt4.getText().toString().isEmpty()) {
                        boolean aEmailValidOne = isValidEmail(edtAlertReceipt4.getText().toString());
                        if (!aEmailValidOne) {
                            Toast.makeText(ReportPageActivity.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    dbhelper.addOfflineContactData(intent.getStringExtra("UVideoTime"), edtAlertReceipt4.getText().toString());

                    // These preferences become the prefill for the next new report in init; commit
                    // writes them synchronously before finish closes the screen.
                    editor.putString("FAlertReceipts2", edtAlertReceipt2.getText().toString());
                    editor.putString("FAlertReceipts3", edtAlertReceipt3.getText().toString());
                    editor.putString("FAlertReceipts4", edtAlertReceipt4.getText().toString());
                    editor.commit();
                    Toast.makeText(ReportPageActivity.this, "Report Saved Successfully.", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    if (!edtAlertReceipt2.getText().toString().isEmpty()) {
                        boolean aEmailValidOne = isValidEmail(edtAlertReceipt2.getText().toString());
                        if (!aEmailValidOne) {
                            Toast.makeText(ReportPageActivity.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Validation and insert alternate per field, so fields inserted before a
                    // rejected one are already in the table when the handler returns.
                    dbhelper.addOfflineContactData(array.get(0).getStrtime(), edtAlertReceipt2.getText().toString());

                    if (!edtAlertReceipt3.getText().toString().isEmpty()) {
                        boolean aEmailValidOne = isValidEmail(edtAlertReceipt3.getText().toString());
                        if (!aEmailValidOne) {
                            Toast.makeText(ReportPageActivity.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    dbhelper.addOfflineContactData(array.get(0).getStrtime(), edtAlertReceipt3.getText().toString());

                    if (!edtAlertReceipt4.getText().toString().isEmpty()) {
                        boolean aEmailValidOne = isValidEmail(edtAlertReceipt4.getText().toString());
                        if (!aEmailValidOne) {
                            Toast.makeText(ReportPageActivity.this, "Please enter valid email id", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    dbhelper.addOfflineContactData(array.get(0).getStrtime(), edtAlertReceipt4.getText().toString());

                    editor.putString("FAlertReceipts2", edtAlertReceipt2.getText().toString());
                    editor.putString("FAlertReceipts3", edtAlertReceipt3.getText().toString());
                    editor.putString("FAlertReceipts4", edtAlertReceipt4.getText().toString());
                    editor.commit();
                    Toast.makeText(ReportPageActivity.this, "Report Saved Successfully.", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            // Send branches per mode: "1" asks the server to resend, "2" uploads the report
            // described by the intent extras, and any other mode uploads offline list entry 0.
            case R.id.btnSend:
                if (strCheckReportPageOrNot.equals("1")) {
                    if (mAppUtility.isConnectingToInternet()) {
                        getResendVideo();
                    } else {
                        Toast.makeText(ReportPageActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                    }
                } else if (strCheckReportPageOrNot.equals("2")) {
                    if (mAppUtility.isConnectingToInternet()) {
                        // All three fields are validated before anything is sent; an empty field
                        // is allowed and is still sent as an empty address.
                        if (!edtAlertReceipt2.getText().toString().isEmpty()) {
                            boolean aEmailValidOne = isValidEmail(edtAlertReceipt2.getText().toString());
                            if (!aEmailValidOne) {
                                Toast.makeText(ReportPageActivity.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (!edtAlertReceipt3.getText().toString().isEmpty()) {
                            boolean aEmailValidOne = isValidEmail(edtAlertReceipt3.getText().toString());
                            if (!aEmailValidOne) {
                                Toast.makeText(ReportPageActivity.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (!edtAlertReceipt4.getText().toString().isEmpty()) {
                            boolean aEmailValidOne = isValidEmail(edtAlertReceipt4.getText().toString());
                            if (!aEmailValidOne) {
                                Toast.makeText(ReportPageActivity.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; locking the
                        // current orientation keeps a rotation from recreating the activity while
                        // the upload task and its dialog are running.
                        if (getResources().getConfiguration().orientation == 2) {
                            //Landscape Mode
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            //Portrait Mode
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }
                        // uploadVideo1 reads its file name from strPTime and its metadata from the
                        // intent extras, not from array.
                        uploadVideo1();

                    } else {
                        // Without a connection nothing is uploaded and the local report is left as
                        // it was in the database.
                        Toast.makeText(ReportPageActivity.this, "No bandwidth detected. This Report is now stored in Unsent Reports so you can send it when the network is restored", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mAppUtility.isConnectingToInternet()) {
                        if (!edtAlertReceipt2.getText().toString().isEmpty()) {
                            boolean aEmailValidOne = isValidEmail(edtAlertReceipt2.getText().toString());
                            if (!aEmailValidOne) {
                                Toast.makeText(ReportPageActivity.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (!edtAlertReceipt3.getText().toString().isEmpty()) {
                            boolean aEmailValidOne = isValidEmail(edtAlertReceipt3.getText().toString());
                            if (!aEmailValidOne) {
                                Toast.makeText(ReportPageActivity.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (!edtAlertReceipt4.getText().toString().isEmpty()) {
                            boolean aEmailValidOne = isValidEmail(edtAlertReceipt4.getText().toString());
                            if (!aEmailValidOne) {
                                Toast.makeText(ReportPageActivity.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (getResources().getConfiguration().orientation == 2) {
                            //Landscape Mode
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            //Portrait Mode
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }
                        // Uploads the offline list's first entry and, when the upload succeeds,
                        // registers it with the recipients currently in the fields.
                        uploadVideo(0);
                    } else {
                        Toast.makeText(ReportPageActivity.this, "No bandwidth detected. This Report is now stored in Report Inbox so you can send it when the network is restored", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnback:
                finish();
                break;
            // Opens PropertyTypeActivity and finishes this one, so Back will not return to this
            // screen.
            case R.id.imgReportpagevideo:
                startActivity(new Intent(ReportPageActivity.this, PropertyTypeActivity.class));
                finish();
                break;
            // The clear icons only empty the field; nothing is stored until Save or Send runs.
            case R.id.imgDelete4:
                edtAlertReceipt4.setText("");
                break;
            case R.id.imgDelete2:
                edtAlertReceipt2.setText("");
                break;
            case R.id.imgDelete3:
                edtAlertReceipt3.setText("");
                break;
            // Mode "1" opens the server link strRlink in ShowWebView; other modes hand the local
            // mp4 to any app that accepts ACTION_VIEW with type "video".
            case R.id.imgpreview:
                if (strCheckReportPageOrNot.equals("1")) {
                    Intent intent = new Intent(ReportPageActivity.this, ShowWebView.class);
                    intent.putExtra("senturl", strRlink);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    File cacheDir = Environment.getExternalStorageDirectory();

                    intent.setDataAndType(Uri.fromFile(new File(cacheDir, "Android/data/com.talbevel.surveycam/files/" + strPTime + getResources().getString(R.string.file_mp4))), "video");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Asks for confirmation; for mode "1" a Yes deletes the report on the server and needs a
     * connection, while other modes delete the local row by strPTime and finish at once.
     */
    public void showDeleteDialog() {
        android.app.AlertDialog.Builder uploadDialog = new android.app.AlertDialog.Builder(ReportPageActivity.this);
        uploadDialog.setTitle("SurveyCam");
        if (strCheckReportPageOrNot.equals("1")) {
            uploadDialog.setMessage("Once deleted the report will not be accessible by Alert recipients. You can re-activate deleted reports if you Subscribe. Do you want to proceed?");
        } else {
            uploadDialog.setMessage("Once deleted this Report cannot be restored.Do you want to proceed?");
        }
        uploadDialog.setCancelable(true);
        uploadDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (strCheckReportPageOrNot.equals("1")) {
                            if (mAppUtility.isConnectingToInternet()) {
                                getDeleteVideo();
                            } else {
                                Toast.makeText(ReportPageActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Local deletion uses strPTime, which is set from UVideoTime in mode
                            // "2" and from PTime in the default mode.
                            dbhelper.deleteItemByItemListId(strPTime);
                            Toast.makeText(ReportPageActivity.this, "Report has been deleted.", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
        uploadDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }
                });

        final AlertDialog alert = uploadDialog.create();
        alert.show();
        // Taps outside the dialog are ignored once it is shown, while Back can still cancel it
        // because the builder is cancelable.
        alert.setCanceledOnTouchOutside(false);
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        // The title view is found through the framework identifier "alertTitle"; getIdentifier can
        // return 0 and the view can be missing, hence the null check before centring.
        TextView alertTitle = (TextView) alert.findViewById(mContext.getResources().getIdentifier("alertTitle", "id", "android"));
        if (alertTitle != null)
            alertTitle.setGravity(Gravity.CENTER);
    }

    /**
     * Mode "2" upload: doInBackground sends the file on a worker thread, and onPostExecute, on the
     * main thread, reads data.success and data.DATA.message from the reply. "true" starts
     * setVideoOffline1 with the dialog still open; the exact server message "Video allready
     * exist." deletes the local row by strPTime and finishes.
     */
    private void uploadVideo1() {
        class UploadVideo extends AsyncTask<Void, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog cannot be cancelled by the user, so it stays until a later step
                // dismisses it.
                uploading = ProgressDialog.show(ReportPageActivity.this, "SurveyCam", "Report uploading. Do not shut down the app.", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.e("******^^^^^^&&&&&", "&&&&&&****(((())))" + s);
                try {
                    JSONObject obj = new JSONObject(s);
                    JSONObject data = obj.optJSONObject("data");
                    String success = data.optString("success");
                    JSONObject strData = data.optJSONObject("DATA");
                    String strMessage = strData.optString("message");

                    if (success.equals("true")) {
                        setVideoOffline1();
                    } else if (strMessage.equals("Video allready exist.")) {
                        if (uploading.isShowing()) {
                            uploading.dismiss();
                        }
                        Toast.makeText(ReportPageActivity.this, "Video already exist.", Toast.LENGTH_SHORT).show();
                        dbhelper.deleteItemByItemListId(strPTime);
                        array = dbhelper.getOfflineVideoData();
                        finish();
                    } else {
                        if (uploading.isShowing()) {
                            uploading.dismiss();
                        }
                        Toast.makeText(ReportPageActivity.this, "Video not uploaded", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    if (uploading.isShowing()) {
                        uploading.dismiss();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                Upload u = new Upload();
                Log.e("^^^^^^^^^^^", "________________" + selectedPath);
                // selectedPath is rebuilt from strPTime before the upload, so the log line just
                // above shows the value set in init.
                selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + strPTime + getResources().getString(R.string.file_mp4);
                String msg = u.upLoad2Server(selectedPath, ReportPageActivity.this);
                return msg;
            }
        }
        UploadVideo uv = new UploadVideo();
        uv.execute();
    }

    /**
     * Registers the uploaded mode-"2" video with the server, building metadata from the U-prefixed
     * intent extras and the three recipient fields; it runs only after the file upload reported
     * success.
     */
    private void setVideoOffline1() {
        ArrayList<Map<String, String>> recpList = new ArrayList<>();
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateStr = format.format(date);
        Log.e("strrr", dateStr);

        // The stored creation time is read in the device zone and re-formatted in UTC, so 10:00:00
        // on a UTC+2 device becomes 08:00:00, while updated_date is the current time in UTC; a
        // parse error sends an empty created_date.
        String strCreateDate = "";
        try {
            String createdDateExtra = intent.getStringExtra("UVideoCreateDate");
            Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdDateExtra);
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format1.setTimeZone(TimeZone.getTimeZone("UTC"));
            strCreateDate = format1.format(date1);
            Log.e("strrr", strCreateDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The body has the shape {"method": "User.setVideoOffline", "params": {"params": {...}}}:
        // the field map is wrapped twice, each time as a JSONObject.
        final Map<String, Object> mParmasMain = new HashMap<>();
        final Map<String, Object> mParmasMain12 = new HashMap<>();
        final Map<String, Object> mParmas = new HashMap<>();
        mParmas.put("user_id", mPreference.getString("user_id", ""));
        mParmas.put("source_id", getResources().getString(R.string.sourceid));
        mParmas.put("video_name", intent.getStringExtra("UVideoName"));
        mParmas.put("latitude", intent.getStringExtra("UVideoLatitude"));
        mParmas.put("longitude", intent.getStringExtra("UVideoLongitude"));
        mParmas.put("device_type", "A");
        mParmas.put("report_text", intent.getStringExtra("UVideoRtext"));
        // video_stream and video_link are sent empty and video_type is fixed to "offline", with
        // dont_send "0" and plan_type "Free" in every request from this screen.
        mParmas.put("video_stream", "");
        mParmas.put("video_type", "offline");
        mParmas.put("position", intent.getStringExtra("UVideoPotision"));
        mParmas.put("created_date", strCreateDate);
        mParmas.put("updated_date", dateStr);
        mParmas.put("video_link", "");
        mParmas.put("dont_send", "0");
        mParmas.put("plan_type", "Free");

        final Map<String, String> email = new HashMap<>();
        email.put("email_address", "");
        final Map<String, String> email1 = new HashMap<>();
        email1.put("email_address", edtAlertReceipt2.getText().toString());
        final Map<String, String> email2 = new HashMap<>();
        email2.put("email_address", edtAlertReceipt3.getText().toString());
        final Map<String, String> email3 = new HashMap<>();
        email3.put("email_address", edtAlertReceipt4.getText().toString());
        // The recipients list always has three entries in field order, with empty strings kept in
        // place.
        recpList.add(email1);
        recpList.add(email2);
        recpList.add(email3);

        mParmas.put("recipients", recpList);
        mParmas.put("report_origin", "SurveyCam");
        mParmasMain12.put("params", new JSONObject(mParmas));
        mParmasMain.put("params", new JSONObject(mParmasMain12));
        mParmasMain.put("method", "User.setVideoOffline");
        Log.e("=======", "======" + new JSONObject(mParmasMain));
        // Volley delivers both listeners on the main thread; the error listener only closes the
        // upload dialog that onPreExecute opened, leaving the local row in place.
        JsonObjectRequest loginApi = new JsonObjectRequest(Request.Method.POST,
                "", new JSONObject(mParmasMain), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseVideoOfflineData1(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.toString());
                if (uploading.isShowing()) {
                    uploading.dismiss();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // A 15-second timeout per attempt with Volley's default retry count and backoff; the
        // screen's one RequestQueue sends it.
        loginApi.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue rq = getRequestQueue();
        rq.add(loginApi);
    }

    /**
     * Closes the dialog, then checks the top-level success flag. On "true" it removes the local
     * row for strPTime, reloads array, stores all four fields as FAlertReceipts1..4 and finishes;
     * otherwise it only toasts and the activity stays open with its data kept.
     */
    private void parseVideoOfflineData1(JSONObject response) {
        if (uploading.isShowing()) {
            uploading.dismiss();
        }
        JSONObject datas = response.optJSONObject("data");
        if (response.optString("success").equals("true")) {
            String success = datas.optString("success");
            JSONObject object = datas.optJSONObject("DATA");
            dbhelper.deleteItemByItemListId(strPTime);
            array = dbhelper.getOfflineVideoData();
            editor.putString("FAlertReceipts1", edtAlertReceipt1.getText().toString());
            editor.putString("FAlertReceipts2", edtAlertReceipt2.getText().toString());
            editor.putString("FAlertReceipts3", edtAlertReceipt3.getText().toString());
            editor.putString("FAlertReceipts4", edtAlertReceipt4.getText().toString());
            editor.commit();
            Toast.makeText(ReportPageActivity.this, "Report has been sent successfully.", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(ReportPageActivity.this, "Video not uploaded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server to resend an existing report by strVideoId, authenticated with the stored
     * user id and access token; the device's ANDROID_ID is only logged, and a Volley error just
     * closes the progress dialog.
     */
    private void getResendVideo() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("===", "=====" + android_id);
        final Map<String, Object> mParmasMain = new HashMap<>();
        final Map<String, Object> mParmasMain12 = new HashMap<>();
        final Map<String, String> mParmas = new HashMap<>();
        mParmas.put("user_id", mPrefrences.getUserId());
        mParmas.put("video_id", strVideoId);
        mParmas.put("access_token", mPrefrences.getAccessToken());
        mParmasMain12.put("params", new JSONObject(mParmas));
        mParmasMain.put("params", new JSONObject(mParmasMain12));
        mParmasMain.put("method", "User.ResendVideoByVideoID");
        JsonObjectRequest loginApi = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(mParmasMain), new Response.Listener<JSONObject>() {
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
        loginApi.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue rq = getRequestQueue();
        rq.add(loginApi);
    }

    /**
     * Success is read from result.success; only "true" shows a toast and finishes, any other value
     * just closes the dialog and leaves the screen open.
     */
    private void parseResendData(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject = response.optJSONObject("result");
        String strSuccess = jsonObject.optString("success");
        if (strSuccess.equals("true")) {
            Toast.makeText(ReportPageActivity.this, "Report Resent Successfully.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Null gives false, anything else must match Android's EMAIL_ADDRESS pattern in full; callers
     * skip this check for empty fields.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    private boolean hasInvalidRecipient() {
        for (EditText field : new EditText[]{edtAlertReceipt2, edtAlertReceipt3, edtAlertReceipt4}) {
            String text = field.getText().toString();
            if (!text.isEmpty() && !isValidEmail(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests the contact list stored on the server for strVideoId, using the same double-wrapped
     * params envelope, and hands the reply to parseContactData.
     */
    private void getVideoContact() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("===", "=====" + android_id);
        final Map<String, Object> mParmasMain = new HashMap<>();
        final Map<String, Object> mParmasMain12 = new HashMap<>();
        final Map<String, String> mParmas = new HashMap<>();
        mParmas.put("user_id", mPrefrences.getUserId());
        mParmas.put("video_id", strVideoId);
        mParmasMain12.put("params", new JSONObject(mParmas));
        mParmasMain.put("params", new JSONObject(mParmasMain12));
        mParmasMain.put("method", "User.GetContactsListByVideoAndUserID");
        Log.e("=======", "======" + new JSONObject(mParmasMain));
        JsonObjectRequest loginApi = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(mParmasMain), new Response.Listener<JSONObject>() {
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
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        loginApi.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue rq = getRequestQueue();
        rq.add(loginApi);
    }

    /**
     * Copies the first three email_address values of result.DATA.contactlist into fields 2, 3 and
     * 4 in order; extra entries are ignored, missing ones leave fields unchanged, and an entry
     * that is not an object is logged and skipped.
     */
    private void parseContactData(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject = response.optJSONObject("result");
        String strSuccess = jsonObject.optString("success");
        if (strSuccess.equals("true")) {
            JSONObject jsonObject1 = jsonObject.optJSONObject("DATA");
            JSONArray jsonArray = jsonObject1.optJSONArray("contactlist");
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    if (i == 0) {
                        edtAlertReceipt2.setText(jsonArray.getJSONObject(i).optString("email_address"));
                    } else if (i == 1) {
                        edtAlertReceipt3.setText(jsonArray.getJSONObject(i).optString("email_address"));
                    } else if (i == 2) {
                        edtAlertReceipt4.setText(jsonArray.getJSONObject(i).optString("email_address"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks the server how many videos the user has for this source id, and parseVideoData decides
     * from the count whether to upload offline list entry 0.
     */
    private void getVideoCount() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("===", "=====" + android_id);
        final Map<String, Object> mParmasMain = new HashMap<>();
        final Map<String, Object> mParmasMain12 = new HashMap<>();
        final Map<String, String> mParmas = new HashMap<>();
        mParmas.put("user_id", mPreference.getString("user_id", ""));
        mParmas.put("source_id", getResources().getString(R.string.sourceid));
        mParmasMain12.put("params", new JSONObject(mParmas));
        mParmasMain.put("params", new JSONObject(mParmasMain12));
        mParmasMain.put("method", "User.CountVideoByUser");
        Log.e("=======", "======" + new JSONObject(mParmasMain));
        JsonObjectRequest loginApi = new JsonObjectRequest(Request.Method.POST,
                "", new JSONObject(mParmasMain), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseVideoData(response);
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
        loginApi.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue rq = getRequestQueue();
        rq.add(loginApi);
    }

    /**
     * The count is read as a string at result."0".VideoCount and parsed as an int: 9 lets
     * uploadVideo(0) start, 10 or more only shows the limit toast.
     */
    private void parseVideoData(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject = response.optJSONObject("result");
        JSONObject jsonObject1 = jsonObject.optJSONObject("0");
        int count = Integer.parseInt(jsonObject1.optString("VideoCount"));
        if (count >= 10) {
            Toast.makeText(ReportPageActivity.this, "Video Limit over", Toast.LENGTH_SHORT).show();
        } else {
            uploadVideo(0);
        }
    }

    /**
     * Deletes a server report by strVideoId, sending the current UTC time as deleted_date together
     * with the user id and access token.
     */
    private void getDeleteVideo() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Date date1 = new Date();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format1.setTimeZone(TimeZone.getTimeZone("UTC"));
        String deletedDate = format1.format(date1);
        Log.e("===", "=====" + android_id);
        final Map<String, Object> mParmasMain = new HashMap<>();
        final Map<String, Object> mParmasMain12 = new HashMap<>();
        final Map<String, String> mParmas = new HashMap<>();
        mParmas.put("user_id", mPrefrences.getUserId());
        mParmas.put("video_id", strVideoId);
        mParmas.put("deleted_date", deletedDate);
        mParmas.put("access_token", mPrefrences.getAccessToken());
        mParmasMain12.put("params", new JSONObject(mParmas));
        mParmasMain.put("params", new JSONObject(mParmasMain12));
        mParmasMain.put("method", "User.VideoDeleteByUser");
        JsonObjectRequest loginApi = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(mParmasMain), new Response.Listener<JSONObject>() {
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
        loginApi.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue rq = getRequestQueue();
        rq.add(loginApi);
    }

    /**
     * On a "true" success the activity finishes, otherwise only the dialog closes.
     */
    private void parseDeleteData(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject = response.optJSONObject("result");
        String strSuccess = jsonObject.optString("success");
        if (strSuccess.equals("true")) {
            Toast.makeText(ReportPageActivity.this, "Report has been deleted.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Same flow as uploadVideo1 but for offline list entry strPosition: the file name comes from
     * that entry's time key, success continues in setVideoOffline(strPosition), and a duplicate
     * reply deletes that entry's row.
     */
    private void uploadVideo(final int strPosition) {

        class UploadVideo extends AsyncTask<Void, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                uploading = ProgressDialog.show(ReportPageActivity.this, "SurveyCam", "Report uploading. Do not shut down the app.", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.e("******^^^^^^&&&&&", "&&&&&&****(((())))" + s);
                try {
                    JSONObject obj = new JSONObject(s);
                    JSONObject data = obj.optJSONObject("data");
                    String success = data.optString("success");
                    JSONObject strData = data.optJSONObject("DATA");
                    String strMessage = strData.optString("message");

                    if (success.equals("true")) {
                        setVideoOffline(strPosition);
                    } else if (strMessage.equals("Video allready exist.")) {
                        if (uploading.isShowing()) {
                            uploading.dismiss();
                        }
                        Toast.makeText(ReportPageActivity.this, "Video already exist.", Toast.LENGTH_SHORT).show();
                        // The row is deleted by the entry's time key before array is reloaded,
                        // because after the reload the same index can hold a different video.
                        dbhelper.deleteItemByItemListId(array.get(strPosition).getStrtime());
                        array = dbhelper.getOfflineVideoData();
                        finish();
                    } else {
                        if (uploading.isShowing()) {
                            uploading.dismiss();
                        }
                        Toast.makeText(ReportPageActivity.this, "Video not uploaded", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    if (uploading.isShowing()) {
                        uploading.dismiss();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                Upload u = new Upload();
                Log.e("^^^^^^^^^^^", "________________" + selectedPath);
                // The path is taken from the list entry, not from strPTime, so in the default mode
                // the uploaded file is array entry 0 rather than the PTime extra.
                selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + array.get(strPosition).getStrtime() + getResources().getString(R.string.file_mp4);
                String msg = u.upLoad2Server(selectedPath, ReportPageActivity.this);
                return msg;
            }
        }
        UploadVideo uv = new UploadVideo();
        uv.execute();
    }

    /**
     * Builds the same setVideoOffline body as setVideoOffline1, but takes name, coordinates,
     * report text, position and creation date from array entry strPosition.
     */
    private void setVideoOffline(final int strPosition) {
        ArrayList<Map<String, String>> recpList = new ArrayList<>();
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateStr = format.format(date);
        Log.e("strrr", dateStr);

        String strCreateDate = "";
        try {
            // The entry's creation time is converted from the device zone to UTC as in
            // setVideoOffline1; a parse error leaves created_date empty.
            String storedCreateDate = array.get(strPosition).getStrcreatedate();
            Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(storedCreateDate);
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format1.setTimeZone(TimeZone.getTimeZone("UTC"));
            strCreateDate = format1.format(date1);
            Log.e("strrr", strCreateDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        final Map<String, Object> mParmasMain = new HashMap<>();
        final Map<String, Object> mParmasMain12 = new HashMap<>();
        final Map<String, Object> mParmas = new HashMap<>();
        mParmas.put("user_id", mPreference.getString("user_id", ""));
        mParmas.put("video_name", array.get(strPosition).getVideoName());
        mParmas.put("source_id", getResources().getString(R.string.sourceid));
        mParmas.put("latitude", array.get(strPosition).getLatitude());
        mParmas.put("longitude", array.get(strPosition).getLongitude());
        mParmas.put("device_type", "A");
        mParmas.put("report_text", array.get(strPosition).getStrreporttext());
        mParmas.put("video_stream", "");
        mParmas.put("video_type", "offline");
        mParmas.put("position", array.get(strPosition).getStrPosition());
        mParmas.put("created_date", strCreateDate);
        mParmas.put("updated_date", dateStr);
        mParmas.put("video_link", "");
        mParmas.put("dont_send", "0");
        mParmas.put("plan_type", "Free");

        final Map<String, String> email = new HashMap<>();
        email.put("email_address", "");
        final Map<String, String> email1 = new HashMap<>();
        email1.put("email_address", edtAlertReceipt2.getText().toString());
        final Map<String, String> email2 = new HashMap<>();
        email2.put("email_address", edtAlertReceipt3.getText().toString());
        final Map<String, String> email3 = new HashMap<>();
        email3.put("email_address", edtAlertReceipt4.getText().toString());
        recpList.add(email1);
        recpList.add(email2);
        recpList.add(email3);

        mParmas.put("recipients", recpList);
        mParmas.put("report_origin", "SurveyCam");
        mParmasMain12.put("params", new JSONObject(mParmas));
        mParmasMain.put("params", new JSONObject(mParmasMain12));
        mParmasMain.put("method", "User.setVideoOffline");
        Log.e("=======", "======" + new JSONObject(mParmasMain));
        JsonObjectRequest loginApi = new JsonObjectRequest(Request.Method.POST,
                "", new JSONObject(mParmasMain), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseVideoOfflineData(response, strPosition);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.toString());
                if (uploading.isShowing()) {
                    uploading.dismiss();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        loginApi.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue rq = getRequestQueue();
        rq.add(loginApi);
    }

    /**
     * Like parseVideoOfflineData1, but the row to delete is the array entry at strPosition; its
     * key is read before array is replaced by the reload.
     */
    private void parseVideoOfflineData(JSONObject response, int strPosition) {
        if (uploading.isShowing()) {
            uploading.dismiss();
        }
        JSONObject datas = response.optJSONObject("data");
        if (response.optString("success").equals("true")) {
            String success = datas.optString("success");
            JSONObject object = datas.optJSONObject("DATA");
            dbhelper.deleteItemByItemListId(array.get(strPosition).getStrtime());
            array = dbhelper.getOfflineVideoData();
            editor.putString("FAlertReceipts1", edtAlertReceipt1.getText().toString());
            editor.putString("FAlertReceipts2", edtAlertReceipt2.getText().toString());
            editor.putString("FAlertReceipts3", edtAlertReceipt3.getText().toString());
            editor.putString("FAlertReceipts4", edtAlertReceipt4.getText().toString());
            editor.commit();
            Toast.makeText(ReportPageActivity.this, "Report has been sent successfully.", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(ReportPageActivity.this, "Video not uploaded", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Requests a new access token for the stored user id; onResume takes this path when the
     * session end has passed, and this request's header omits the charset the other requests send.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        final Map<String, Object> mParmasMain = new HashMap<>();
        final Map<String, Object> mParmasMain12 = new HashMap<>();
        final Map<String, String> mParmas = new HashMap<>();
        mParmas.put("user_id", mPrefrences.getUserId());
        mParmasMain12.put("params", new JSONObject(mParmas));
        mParmasMain.put("params", new JSONObject(mParmasMain12));
        mParmasMain.put("method", "User.refreshAccessToken");
        JsonObjectRequest loginApi = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(mParmasMain), new Response.Listener<JSONObject>() {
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
        loginApi.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue rq = getRequestQueue();
        rq.add(loginApi);
    }

    /**
     * On result.success "true" stores the new access_token and session_end through
     * Shared_Preferences and starts a new ReportPageActivity with this screen's extras, whose onCreate reads
     * the new session end; this instance is not finished and stays below it.
     */
    private void parseReferesToken(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject = response.optJSONObject("result");
        JSONObject jsonObject1 = jsonObject.optJSONObject("DATA");
        String strSuccess = jsonObject.optString("success");
        if (strSuccess.equals("true")) {
            mPrefrences.setAccessToken(jsonObject1.optString("access_token"));
            mPrefrences.setEndSession(jsonObject1.optString("session_end"));
            Intent intent = new Intent(ReportPageActivity.this, ReportPageActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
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
