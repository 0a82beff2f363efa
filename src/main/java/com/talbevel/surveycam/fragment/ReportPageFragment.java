/*
 * Drives the recipient screen for a report. It loads the saved alert emails and groups from the
 * local database, lets the user edit up to five extra recipient rows of email plus phone number,
 * and keeps a live count and a per-row filled marker as the text changes. Save and Submit write
 * the group choices and the validated, comma-joined emails back to the database before moving on.
 * Preview and delete branch on the host intent's "ReportPageOrNot" extra: "1" works against the
 * server, and anything else works against the local video file and its database row. Every network
 * call builds the same nested JSON envelope, posts it with Volley and hands the reply to a
 * matching parse method, which dismisses the progress dialog first.
 */
package com.talbevel.surveycam.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.activity.LoginActivity;
import com.talbevel.surveycam.activity.ReportTypeActivity;
import com.talbevel.surveycam.activity.SettingActivity;
import com.talbevel.surveycam.activity.ShowWebView;
import com.talbevel.surveycam.adapter.GroupCheckAdapter;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.Upload;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.GroupListModel;
import com.talbevel.surveycam.model.OfflineVideoDB;

import java.io.File;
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
 * Fragment that is also the single click listener for every tappable view. onClick dispatches on
 * the view id, so a new clickable view needs both a setOnClickListener call in init and a case in
 * onClick.
 */
public class ReportPageFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same constants or the
     * arguments are not read back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * txtcountry1 to txtcountry6 show each row's country code; init underlines all six and
     * registers them for clicks.
     */
    TextView txtgrps,txtReportId,txtInspectionName,txtRepoprtId,
    txtReportDate,txtcountry1,txtcountry2,txtcountry3,txtcountry4,txtcountry5,txtcountry6,txtSent,txtActionTitle
    ;
    /**
     * imgfillN marks recipient row N+1 as filled. imgnumberN opens the contact picker for row N,
     * imgcancleN clears that row's number and imgDeleteN clears its email. imgdropdown,
     * imgdropdown1 and imgdropdown3 to imgdropdown5 show whether the sections toggled in onClick
     * are open or closed.
     */
    ImageView imgfill1,imgfill2,imgfill3,imgfill4,imgfill5,imgnumber1,imgnumber2,imgnumber3,imgnumber4,imgnumber5,imgnumber6,
            imgcancle1,imgcancle2,imgcancle3,imgcancle4,imgcancle5,imgcancle6,imgDelete1,imgDelete2,imgDelete3,imgDelete4,imgDelete5,
            imgDelete6,imgpreview,imgmaindropdown,imgSettings,imgReportpagevideo,btnFPreview,imggrpdown,imgdropdown,imgdropdown1,imgdropdown3,imgdropdown4,imgdropdown5,
            img_report_setting;
    /**
     * Row 1 holds the user's own email. init removes its key listener, so it shows the stored
     * email_id but cannot be typed into.
     */
    EditText irpforuser1;
    /**
     * Recipient emails for rows 2 to 6. Each one offers autocomplete after a single typed
     * character.
     */
    AutoCompleteTextView irpforuser2,irpforuser3,irpforuser4,irpforuser5,irpforuser6;
    /**
     * Phone numbers for rows 1 to 6. edtnumber1 is read-only like irpforuser1 and is filled from
     * the "CN" preference or from the contact picker.
     */
    EditText edtnumber1,edtnumber2,edtnumber3,edtnumber4,edtnumber5,edtnumber6;
    /**
     * btnBack and btnback are both found from R.id.btnback, so they are the same button. init
     * hides it through btnBack and then shows it through btnback, and the later call wins.
     */
    Button btnSave,btnSend,btnlogout,btnback,btnCount,btnFReportbox,btnFDelete,btngrpCount,btnSubmit,btnBack;
    LinearLayout llsettings,alertlinear1, alertlinear2, alertlinear3, alertlinear4, alertlinear5,
            linearMain,lv_mainGroup;
    RelativeLayout relativeMain,relative_grps,txta1,txta2,txta3,txta4,txta5;
    RecyclerView rvGroupSelect;
    LinearLayoutManager lv_manager;
    ArrayAdapter<String> adapter;

    /**
     * strCC1 to strCC6 are the per-row country codes sent to the server; setVideoOffline1 fills
     * them from the country views.
     */
    String strCN1,strCN2,strCN3,strCN4,strCN5,
            strCC1,strCC2,strCC3,strCC4,strCC5,strCC6;
    private int mParam1;
    private String mParam2;
    private String selectedPath;
    /**
     * strPTime names the local video file (strPTime + ".mp4") and is also the key used to delete
     * its database row. strCheckReportPageOrNot comes from the host intent's "ReportPageOrNot"
     * extra and chooses between server and local handling.
     */
    String strVideoName,strVideoId,photoPath = null,strCheckReportPageOrNot,strRlink,
            strPTime;
    /**
     * Expansion flags for the collapsible sections, where true means open. Each toggle case in
     * onClick flips one flag and sets the matching arrow and visibility in the same step, so flag
     * and view stay in step.
     */
    boolean bl1 =false,bl2=false,bl3=false,bl4=false,bl5=false,bdropmain=false,ddropgrp=false;
    /**
     * Running count of filled recipient rows. calculateCount resets it to zero on every call and
     * then shows it on btnCount.
     */
    int i = 0;
    private OnFragmentInteractionListener mListener;
    DbHelper dbhelper;
    SQLiteDatabase sqLiteDatabase;
    /**
     * Progress dialog for the upload path. uploadVideo1 shows it, and it is dismissed by whichever
     * handler deals with the outcome: the JSON catch, the duplicate reply, the metadata reply or
     * the Volley error.
     */
    ProgressDialog uploading;
    /**
     * Offline video rows from the database. They are newest-last as read and are reversed in init;
     * the list is reloaded after a local delete.
     */
    ArrayList<OfflineVideoDB> array;
    /**
     * Group rows for the current company, user and created date. Save and Submit write each row's
     * is_select flag back to the database.
     */
    ArrayList<GroupListModel> arrayGroup;
    /**
     * arrayEmail holds the saved recipient emails split from the stored string. arrayEmailAdd is
     * rebuilt on each Save or Submit from the non-empty, valid rows.
     */
    ArrayList<String> arrayEmail,arrayEmailAdd,emlRecs;
    GroupCheckAdapter gropCheckadaper;
    private RequestQueue mRequestQueue;

    /**
     * The host activity's intent. It is kept because setVideoOffline1 reads the video's details
     * from its extras.
     */
    Intent intent;
    /**
     * Plain preferences file holding the user's own email, number and country code. It also
     * receives the recipient lists written after a successful upload.
     */
    SharedPreferences mPreference;
    SharedPreferences.Editor editor;
   private AppUtility mAppUtility;
   Shared_Preferences mPrefernces;

    public ReportPageFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that packs both arguments into the fragment's Bundle so they survive recreation;
     * onCreate reads them back.
     */
    public static ReportPageFragment newInstance(int param1, String param2) {
        ReportPageFragment fragment = new ReportPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as after the public constructor, mParam1 stays 0 and mParam2 stays
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates without attaching, because the fragment manager adds the returned view to
        // container itself.
        View view=inflater.inflate(R.layout.fragment_report_page, container, false);
        init(view);

        return view;
    }

    /**
     * Finds every view, wires the listeners and fills the form from preferences and the database.
     * It runs on every onCreateView, so a recreated view is rebuilt from stored data rather than
     * from what was typed.
     */
    private void init(View view) {
        arrayEmailAdd=new ArrayList<>();
        arrayEmail = new ArrayList<String>();
        // mPrefernces supplies the company id, user id, created date and inspection id. Together
        // these scope every database query and write on this screen.
        mPrefernces = new Shared_Preferences(getActivity());
        mAppUtility = new AppUtility(getActivity(), getActivity());
        arrayGroup = new ArrayList<>();

        btnBack =(Button)view.findViewById(R.id.btnback);
        btnBack.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);

        llsettings = (LinearLayout) view.findViewById(R.id.llsettings);
        llsettings.setVisibility(View.VISIBLE);
        // Only the last visibility call on llsettings takes effect; further down it is set VISIBLE
        // again.
        llsettings.setVisibility(View.GONE);

        btnSubmit=(Button)view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
         llsettings.setOnClickListener(this);

        dbhelper = new DbHelper(getActivity());
        sqLiteDatabase = dbhelper.getReadableDatabase();

        lv_mainGroup=(LinearLayout)view.findViewById(R.id.lv_mainGroup);
        txtInspectionName=(TextView)view.findViewById(R.id.txtInspectionName);
        txtInspectionName.setText(mPrefernces.getInspection_Name());

        // Tapping either the group header or its arrow toggles the group list through the same
        // onClick case.
        relative_grps=(RelativeLayout)view.findViewById(R.id.relative_grps);
        relative_grps.setOnClickListener(this);
        imggrpdown=(ImageView)view.findViewById(R.id.imggrpdown);
        imggrpdown.setOnClickListener(this);

        rvGroupSelect = (RecyclerView) view.findViewById(R.id.rvGroupSelect);
        // With nested scrolling off, the group list scrolls with the page instead of on its own.
        rvGroupSelect.setNestedScrollingEnabled(false);
        btngrpCount=(Button)view.findViewById(R.id.btngrpCount);
        imgSettings = (ImageView) view.findViewById(R.id.imgSettings);
        imgReportpagevideo = (ImageView) view.findViewById(R.id.imgReportpagevideo);

        lv_manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvGroupSelect.setLayoutManager(lv_manager);
        // Replaces the empty list created above with the stored groups for this company, user and
        // created date.
        arrayGroup = dbhelper.getGroupList(mPrefernces.getCompany_Id(), mPrefernces.getUserId(),mPrefernces.getCreatedDate());
        mPreference = getActivity().getSharedPreferences("share preference", Context.MODE_PRIVATE);
        editor = mPreference.edit();
        intent = getActivity().getIntent();
        // This is null if the launching intent lacks the extra. Preview and delete call equals on
        // it, so the extra must be present before those buttons are used.
        strCheckReportPageOrNot = intent.getStringExtra("ReportPageOrNot");
        // The stored video's time key (UVideoTime) and the server copy's link (RLINK) come from the
        // same intent.
        strPTime = intent.getStringExtra("UVideoTime");
        strRlink = intent.getStringExtra("RLINK");
       llsettings =(LinearLayout)view.findViewById(R.id.llsettings);

        txta5=(RelativeLayout)view.findViewById(R.id.txta5);
        txta4=(RelativeLayout)view.findViewById(R.id.txta4);
        txta3=(RelativeLayout)view.findViewById(R.id.txta3);
        txta2=(RelativeLayout)view.findViewById(R.id.txta2);
        txta1=(RelativeLayout)view.findViewById(R.id.txta1);
        txta5.setOnClickListener(this);
        txta4.setOnClickListener(this);
        txta3.setOnClickListener(this);
        txta2.setOnClickListener(this);
        txta1.setOnClickListener(this);

        alertlinear5=(LinearLayout)view.findViewById(R.id.alertlinear5);
        alertlinear4=(LinearLayout)view.findViewById(R.id.alertlinear4);
        alertlinear3=(LinearLayout)view.findViewById(R.id.alertlinear3);
        alertlinear2=(LinearLayout)view.findViewById(R.id.alertlinear2);
        alertlinear1=(LinearLayout)view.findViewById(R.id.alertlinear1);

        irpforuser1=(EditText) view.findViewById(R.id.irpforuser1);
        irpforuser2=(AutoCompleteTextView) view.findViewById(R.id.irpforuser2);
        irpforuser3=(AutoCompleteTextView) view.findViewById(R.id.irpforuser3);
        irpforuser4=(AutoCompleteTextView) view.findViewById(R.id.irpforuser4);
        irpforuser5=(AutoCompleteTextView) view.findViewById(R.id.irpforuser5);
        irpforuser6=(AutoCompleteTextView) view.findViewById(R.id.irpforuser6);

        txtSent=(TextView) view.findViewById(R.id.txtSent);

        txtReportId=(TextView) view.findViewById(R.id.txtReportId);

        txtReportDate=(TextView) view.findViewById(R.id.txtReportDate);

        imgDelete1=(ImageView)view.findViewById(R.id.imgDelete1);
        imgDelete2=(ImageView)view.findViewById(R.id.imgDelete2);
        imgDelete3=(ImageView)view.findViewById(R.id.imgDelete3);
        imgDelete4=(ImageView)view.findViewById(R.id.imgDelete4);
        imgDelete5=(ImageView)view.findViewById(R.id.imgDelete5);
        imgDelete6=(ImageView)view.findViewById(R.id.imgDelete6);

        edtnumber1=(EditText) view.findViewById(R.id.edtnumber1);
        edtnumber2=(EditText) view.findViewById(R.id.edtnumber2);
        edtnumber3=(EditText) view.findViewById(R.id.edtnumber3);
        edtnumber4=(EditText) view.findViewById(R.id.edtnumber4);
        edtnumber5=(EditText) view.findViewById(R.id.edtnumber5);
        edtnumber6=(EditText) view.findViewById(R.id.edtnumber6);

        imgcancle1=(ImageView)view.findViewById(R.id.imgcancle1);
        imgcancle2=(ImageView)view.findViewById(R.id.imgcancle2);
        imgcancle3=(ImageView)view.findViewById(R.id.imgcancle3);
        imgcancle4=(ImageView)view.findViewById(R.id.imgcancle4);
        imgcancle5=(ImageView)view.findViewById(R.id.imgcancle5);
        imgcancle6=(ImageView)view.findViewById(R.id.imgcancle6);

        btnSave=(Button)view.findViewById(R.id.btnSave);
        btnSend=(Button)view.findViewById(R.id.btnSend);
        btnlogout=(Button)view.findViewById(R.id.btnlogout);
        btnback=(Button)view.findViewById(R.id.btnback);
        img_report_setting=(ImageView)view.findViewById(R.id.img_report_setting);

        imgdropdown=(ImageView)view.findViewById(R.id.imgdropdown);
        imgdropdown1=(ImageView)view.findViewById(R.id.imgdropdown1);
        imgdropdown3=(ImageView)view.findViewById(R.id.imgdropdown3);
        imgdropdown4=(ImageView)view.findViewById(R.id.imgdropdown4);
        imgdropdown5=(ImageView)view.findViewById(R.id.imgdropdown5);

        txtcountry1=(TextView)view.findViewById(R.id.txtcountry1);
        txtcountry2=(TextView)view.findViewById(R.id.txtcountry2);
        txtcountry3=(TextView)view.findViewById(R.id.txtcountry3);
        txtcountry4=(TextView)view.findViewById(R.id.txtcountry4);
        txtcountry5=(TextView)view.findViewById(R.id.txtcountry5);
        txtcountry6=(TextView)view.findViewById(R.id.txtcountry6);

        imgnumber1=(ImageView)view.findViewById(R.id.imgnumber1);
        imgnumber2=(ImageView)view.findViewById(R.id.imgnumber2);
        imgnumber3=(ImageView)view.findViewById(R.id.imgnumber3);
        imgnumber4=(ImageView)view.findViewById(R.id.imgnumber4);
        imgnumber5=(ImageView)view.findViewById(R.id.imgnumber5);
        imgnumber6=(ImageView)view.findViewById(R.id.imgnumber6);
        imgpreview=(ImageView)view.findViewById(R.id.imgpreview);
        txtRepoprtId=(TextView)view.findViewById(R.id.txtRepoprtId);

        imgfill5=(ImageView)view.findViewById(R.id.imgfill5);
        imgfill4=(ImageView)view.findViewById(R.id.imgfill4);
        imgfill3=(ImageView)view.findViewById(R.id.imgfill3);
        imgfill2=(ImageView)view.findViewById(R.id.imgfill2);
        imgfill1=(ImageView)view.findViewById(R.id.imgfill1);

        btnCount=(Button)view.findViewById(R.id.btnCount);

        // Final state of the header: logout hidden, back and settings shown.
        btnlogout.setVisibility(View.GONE);
        btnback.setVisibility(View.VISIBLE);
        llsettings.setVisibility(View.VISIBLE);

        imgmaindropdown=(ImageView)view.findViewById(R.id.imgmaindropdown);
        linearMain=(LinearLayout)view.findViewById(R.id.linearMain);
        relativeMain=(RelativeLayout)view.findViewById(R.id.relativeMain);

        btnFPreview=(ImageView) view.findViewById(R.id.btnFPreview);
        btnFReportbox=(Button)view.findViewById(R.id.btnFReportbox);
        btnFDelete=(Button)view.findViewById(R.id.btnFDelete);

        sqLiteDatabase = dbhelper.getWritableDatabase();
        array = dbhelper.getOfflineVideoData();
        // Reverses the list in place, so the last row read from the database comes first.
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

        // A threshold of 1 makes suggestions appear after a single character.
        irpforuser2.setThreshold(1);
        irpforuser3.setThreshold(1);
        irpforuser4.setThreshold(1);
        irpforuser5.setThreshold(1);
        irpforuser6.setThreshold(1);

        // Removing the key listener makes row 1 read-only to the keyboard, while setText still
        // works.
        irpforuser1.setKeyListener(null);
        edtnumber1.setKeyListener(null);

        irpforuser2.setAdapter(adapter);
        irpforuser3.setAdapter(adapter);
        irpforuser4.setAdapter(adapter);
        irpforuser5.setAdapter(adapter);
        irpforuser6.setAdapter(adapter);

        // Row 1 is filled from the plain preferences file; a missing key gives an empty field.
        irpforuser1.setText(mPreference.getString("email_id",""));
        edtnumber1.setText(mPreference.getString("CN",""));
        txtcountry1.setText(mPreference.getString("CCode",""));

        imgnumber1.setClickable(false);
        // OR-ing in the underline flag keeps the view's existing paint flags.
        txtcountry1.setPaintFlags(txtcountry1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry2.setPaintFlags(txtcountry2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry3.setPaintFlags(txtcountry3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry4.setPaintFlags(txtcountry4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry5.setPaintFlags(txtcountry5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry6.setPaintFlags(txtcountry6.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The stored email string is split on commas, one entry per recipient. An empty stored
        // string still yields one empty entry, so row 2 is then set to empty text.
        String strEmailTxt = dbhelper.getEmailId(mPrefernces.getCompany_Id(), mPrefernces.getUserId(),mPrefernces.getCreatedDate());
        String[] separated = strEmailTxt.split("\\s*,\\s*");
        for (int k = 0; k < separated.length; k++) {

            arrayEmail.add(separated[k]);
        }
        // textChange must run before the setText calls below. That way the watchers fire on the
        // prefilled emails and update btnCount and the filled markers; if it ran later, the
        // initial count would stay unset.
        textChange();
        // Rows are filled from the end of the list backwards, at most five. With entries [a, b,
        // c], row 2 gets c, row 3 gets b and row 4 gets a, while rows 5 and 6 stay empty. With
        // seven entries, the first two are not shown.
        if (arrayEmail.size() >= 1) {

            irpforuser2.setText(arrayEmail.get(arrayEmail.size() - 1));

            if (arrayEmail.size() >= 2) {
                irpforuser3.setText(arrayEmail.get(arrayEmail.size() - 2));
            }
            if (arrayEmail.size() >= 3) {

                irpforuser4.setText(arrayEmail.get(arrayEmail.size() - 3));
            }
            if (arrayEmail.size() >= 4) {
                irpforuser5.setText(arrayEmail.get(arrayEmail.size() - 4));
            }

            if (arrayEmail.size() >= 5) {

                irpforuser6.setText(arrayEmail.get(arrayEmail.size() - 5));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mAppUtility.isConnectingToInternet();
   }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }
    /**
     * Forwards the URI to the host only when onAttach found that the host implements the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and onButtonPressed
        // then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        mListener = null;
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    // Counts the recipient rows that have an email or a number filled in
    private void calculateCount() {
        // Only rows 2 to 6 count, since row 1 is the user's own entry. A row adds one when its
        // email is non-empty, or else when its number is, so a row with both counts once. Example:
        // row 2 email only, row 3 number only and row 4 both gives 3.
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
        btnCount.setText(String.valueOf(i));
    }
    /**
     * Attaches a watcher to each email and number field of rows 2 to 6. The email and number
     * watchers of one row share one marker, imgfill1 for row 2 through imgfill5 for row 6. Typing
     * in either field sets the marker to filled. It returns to empty only when the edited field is
     * cleared and the other field of that row is empty too.
     */
    private void textChange() {
        irpforuser2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Recounts first, so btnCount is current whichever branch follows.
                calculateCount();
                if (s.length() > 0) {
                    imgfill1.setImageResource(R.drawable.fill);
                } else {
                    // Clearing the email keeps the marker filled while this row still has a
                    // number.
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                calculateCount();
                if (s.length() > 0) {
                    imgfill1.setImageResource(R.drawable.fill);
                } else {
                    // Mirror of the email watcher: clearing the number leaves the marker filled
                    // while the row's email is set.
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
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
     * Single dispatcher for every view registered in init; cases are matched by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSend:
                    break;
            case R.id.btnSave:
                // Group selections are written before email validation, so they are saved even
                // when an invalid email stops the save further down.
                for (int i = 0; i < arrayGroup.size(); i++) {
                    dbhelper.getUpdateGroupList(arrayGroup.get(i).getIs_select(), mPrefernces.getCompany_Id(), arrayGroup.get(i).getStrGroup_id(), mPrefernces.getUserId(), mPrefernces.getCreatedDate());
                }
                // Rebuilt from scratch on each press, so entries from an earlier attempt are not
                // carried over.
                arrayEmailAdd.clear();
                // Each non-empty row must be a valid email, and empty rows are skipped. The first
                // invalid row shows a toast and returns, leaving the stored emails and the screen
                // as they were.
                if(!(irpforuser2.getText().toString().isEmpty())){
                    if(!isValidEmail(irpforuser2.getText().toString())){
                        Toast.makeText(getActivity(),"Please enter valid email id",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        arrayEmailAdd.add(irpforuser2.getText().toString());
                    }
                }

                if(!(irpforuser3.getText().toString().isEmpty())){
                    if(!isValidEmail(irpforuser3.getText().toString())){
                        Toast.makeText(getActivity(),"Please enter valid email id",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        arrayEmailAdd.add(irpforuser3.getText().toString());
                    }
                }

                if(!(irpforuser4.getText().toString().isEmpty())){
                    if(!isValidEmail(irpforuser4.getText().toString())){
                        Toast.makeText(getActivity(),"Please enter valid email id",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        arrayEmailAdd.add(irpforuser4.getText().toString());
                    }

                }

                if(!(irpforuser5.getText().toString().isEmpty())){
                    if(!isValidEmail(irpforuser5.getText().toString())){
                        Toast.makeText(getActivity(),"Please enter valid email id",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        arrayEmailAdd.add(irpforuser5.getText().toString());
                    }
                }
                if(!(irpforuser6.getText().toString().isEmpty())){
                    if(!isValidEmail(irpforuser6.getText().toString())){
                        Toast.makeText(getActivity(),"Please enter valid email id",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        arrayEmailAdd.add(irpforuser6.getText().toString());

                    }

                }

                CharSequence strEmail = TextUtils.join(", ", arrayEmailAdd);
                dbhelper.addEmailId(strEmail.toString(), mPrefernces.getCompany_Id(), mPrefernces.getInspectionId(), mPrefernces.getUserId(), mPrefernces.getCreatedDate());

                // Opening the next screen and finishing the host means Back does not return here.
                startActivity(new Intent(getActivity(),SettingActivity.class));
                getActivity().finish();
                break;

            case R.id.btnSubmit:
                // Same persistence and validation as Save; only the screen opened afterwards
                // differs.
                for (int i = 0; i < arrayGroup.size(); i++) {
                    dbhelper.getUpdateGroupList(arrayGroup.get(i).getIs_select(), mPrefernces.getCompany_Id(), arrayGroup.get(i).getStrGroup_id(), mPrefernces.getUserId(), mPrefernces.getCreatedDate());
                }
                arrayEmailAdd.clear();
                if(!(irpforuser2.getText().toString().isEmpty())){
                    if(!isValidEmail(irpforuser2.getText().toString())){
                        Toast.makeText(getActivity(),"Please enter valid email id",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        arrayEmailAdd.add(irpforuser2.getText().toString());
                    }
                }

                if(!(irpforuser3.getText().toString().isEmpty())){
                    if(!isValidEmail(irpforuser3.getText().toString())){
                        Toast.makeText(getActivity(),"Please enter valid email id",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        arrayEmailAdd.add(irpforuser3.getText().toString());
                    }
                }

                if(!(irpforuser4.getText().toString().isEmpty())){
                    if(!isValidEmail(irpforuser4.getText().toString())){
                        Toast.makeText(getActivity(),"Please enter valid email id",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        arrayEmailAdd.add(irpforuser4.getText().toString());
                    }

                }

                if(!(irpforuser5.getText().toString().isEmpty())){
                    if(!isValidEmail(irpforuser5.getText().toString())){
                        Toast.makeText(getActivity(),"Please enter valid email id",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        arrayEmailAdd.add(irpforuser5.getText().toString());
                    }
                }
                if(!(irpforuser6.getText().toString().isEmpty())){
                    if(!isValidEmail(irpforuser6.getText().toString())){
                        Toast.makeText(getActivity(),"Please enter valid email id",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        arrayEmailAdd.add(irpforuser6.getText().toString());

                    }

                }

                CharSequence strEmail1 = TextUtils.join(", ", arrayEmailAdd);
                dbhelper.addEmailId(strEmail1.toString(), mPrefernces.getCompany_Id(), mPrefernces.getInspectionId(), mPrefernces.getUserId(), mPrefernces.getCreatedDate());

                startActivity(new Intent(getActivity(),SignatureFragment.class));
                getActivity().finish();
                break;

            case R.id.btnback:
                getActivity().finish();
                break;

            case R.id.btnFPreview:
                // Requires the ReportPageOrNot extra. "1" shows the server copy at strRlink in a
                // web view.
                if (strCheckReportPageOrNot.equals("1")){
                    Intent intent=new Intent(getActivity(),ShowWebView.class);
                    intent.putExtra("senturl",strRlink);
                    startActivity(intent);

                }else {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The local copy lives under the app's external files folder and is named
                    // after strPTime.
                    File myFile = new File(Environment.getExternalStorageDirectory(), "Android/data/com.talbevel.surveycam/files/" + strPTime + ".mp4");
                    // A FileProvider content URI plus the read grant lets an outside video player
                    // open the file. FileProvider needs this authority to match a provider
                    // declared in the manifest.
                    Uri uri = FileProvider.getUriForFile(getActivity(),
                            "android.support.v7.mediarouter.provider", myFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "video/*");
                    startActivity(intent);
                }
                break;

            case R.id.btnFDelete:

                showDeleteDialog();
                break;

            case R.id.btnFReportbox:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                getActivity().finish();

                break;
            case R.id.txta5:

                // Flips the flag, then sets the arrow and visibility to match: open shows dropup
                // and the panel, closed shows dropdown and hides it.
                if (bl5) {
                    bl5 = false;
                    imgdropdown5.setImageResource(R.drawable.dropdown);
                    alertlinear5.setVisibility(View.GONE);
                }else {
                    bl5 = true;
                    imgdropdown5.setImageResource(R.drawable.dropup);
                    alertlinear5.setVisibility(View.VISIBLE);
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
            case R.id.txta3:

                if (bl3) {
                    bl3 = false;
                    imgdropdown3.setImageResource(R.drawable.dropdown);
                    alertlinear3.setVisibility(View.GONE);
                }else {
                    bl3 = true;
                    imgdropdown3.setImageResource(R.drawable.dropup);
                    alertlinear3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txta2:

                // Section 2 uses imgdropdown1 as its arrow, one number off from its flag and
                // panel.
                if (bl2) {
                    bl2 = false;
                    imgdropdown1.setImageResource(R.drawable.dropdown);
                    alertlinear2.setVisibility(View.GONE);
                }else {
                    bl2 = true;
                    imgdropdown1.setImageResource(R.drawable.dropup);
                    alertlinear2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txta1:
                if (bl1) {
                    bl1 = false;
                    imgdropdown.setImageResource(R.drawable.dropdown);
                    alertlinear1.setVisibility(View.GONE);
                }else {
                    bl1 = true;
                    imgdropdown.setImageResource(R.drawable.dropup);
                    alertlinear1.setVisibility(View.VISIBLE);
                }
                break;

            // The group list section toggles the same way, driven by ddropgrp.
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

            // Each picker icon passes itself, so contactPicked knows which row's number to fill.
            case R.id.imgnumber1:

                pickContact(imgnumber1);
                break;
            case R.id.imgnumber2:

                pickContact(imgnumber2);
                break;
            case R.id.imgnumber3:

                pickContact(imgnumber3);
                break;
            case R.id.imgnumber4:

                pickContact(imgnumber4);
                break;
            case R.id.imgnumber5:

                pickContact(imgnumber5);
                break;
            case R.id.imgnumber6:

                pickContact(imgnumber6);
                break;

            // Cancel icons clear only the number of their row. The number watcher then recounts
            // and may reset the row marker.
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
            // Delete icons clear only the email of their row. Row 1 has no case here, so its icon
            // falls through to default.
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
            case R.id.imgSettings:

                startActivity(new Intent(getActivity(),SettingActivity.class));
                getActivity().finish();
                break;

            case R.id.imgReportpagevideo:

                startActivity(new Intent(getActivity(), ReportTypeActivity.class));
                getActivity().finish();
                break;

            case R.id.img_report_setting:

                startActivity(new Intent(getActivity(),SettingActivity.class));
                getActivity().finish();

                break;
            case R.id.imgpreview:
                // The thumbnail comes from the local video named by the created date, not by
                // strPTime. ThumbnailUtils returns null when the file cannot be read, which leaves
                // the preview blank.
                selectedPath =Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/"+mPrefernces.getCreatedDate()+".mp4";
                Bitmap b = ThumbnailUtils.createVideoThumbnail(selectedPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                imgpreview.setImageBitmap(b);

                break;

            // Ids without a case, such as btnlogout, do nothing.
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before deleting the report. Both the message and the action on Yes
     * follow strCheckReportPageOrNot. "1" means a server delete, which needs a connection;
     * anything else deletes the local row keyed by strPTime and closes the screen.
     */
    public void showDeleteDialog() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("SurveyCam");

        if (strCheckReportPageOrNot.equals("1")){
            alert.setMessage("Once deleted the report will not be accessible by Alert recipients. You can re-activate deleted reports if you Subscribe. Do you want to proceed?");
        }else {
            alert.setMessage("Once deleted this Report cannot be restored.Do you want to proceed?");
        }

        alert.setCancelable(true);

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Dismissed first, so the dialog is gone before a progress dialog appears or the
                // screen finishes.
                dialog.dismiss();
                if (strCheckReportPageOrNot.equals("1")){

                    if (mAppUtility.isConnectingToInternet()) {
                        // Deletes on the server only when online; offline, it shows a toast and
                        // keeps the report.
                        getDeleteVideo();
                    } else {
                        Toast.makeText(getActivity(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();

                    }

                }else {
                    // The local delete is immediate, and no server call is made for this case.
                    dbhelper.deleteItemByItemListId(strPTime);
                    Toast.makeText(getActivity(), "Report has been deleted.", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertrg = alert.create();
        // An AlertDialog's views exist only after show, so the lookups below must come after it.
        alertrg.show();
        alertrg.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) alertrg.findViewById(android.R.id.message);
        // The title view id is looked up by name in the android package. The null check covers
        // themes that have no such view.
        TextView alertTitle = (TextView) alertrg.findViewById((getActivity().getResources().getIdentifier("alertTitle", "id", "android")));
        if (alertTitle != null) {
            alertTitle.setGravity(Gravity.CENTER);
        }

    }

    /**
     * Request code linking the launch in pickContact to the matching case in onActivityResult.
     */
    private static final int RESULT_PICK_CONTACT =85;
    /**
     * The icon tapped for the current pick. pickContact sets it before the picker starts, and
     * contactPicked reads it to choose the row.
     */
    View view;
    /**
     * Opens the system picker limited to phone entries, so the returned URI points at a single
     * number row.
     */
    public void pickContact(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        this.view = view;
        startActivityForResult(intent, RESULT_PICK_CONTACT);
    }
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // A cancelled or failed pick only logs, and the number fields stay as they were. Other
        // request codes with RESULT_OK fall through without effect.
        if (resultCode == Activity.RESULT_OK) {
            switch (reqCode) {
                case RESULT_PICK_CONTACT :
                    contactPicked(data);
                    break;
            }
        } else {
            Log.e("MainActivity", "Failed to pick contact");
        }
    }
    /**
     * Reads the number and display name from the first row of the picked URI and writes the number
     * into the row whose icon started the pick. Any exception, such as an empty cursor or a
     * missing column, is caught and printed, leaving the fields unchanged.
     */
    private void contactPicked(Intent data) {
        Cursor cursor = null;
        try{
            String phoneNo = null ;
            String name = null;
            Uri uri = data.getData();
            cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int  phoneIndex =cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int  nameIndex =cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            phoneNo = cursor.getString(phoneIndex);
            name = cursor.getString(nameIndex);
            if(view.getId() == R.id.imgnumber1){
                // A number longer than 10 characters has everything but digits removed and keeps
                // its last 10 digits. For example, "+1 (555) 123-4567" gives 15551234567 and keeps
                // 5551234567. If fewer than 10 digits remain, substring gets a negative start and
                // throws, and the catch leaves the field as it was. Shorter numbers are used as
                // they come, separators included.
                if (phoneNo.length() > 10) {
                    String strPn = phoneNo.replaceAll("[^0-9]", "");
                    int PN_lenght = strPn.length();
                    strPn = strPn.substring((PN_lenght - 10),PN_lenght);
                    phoneNo = strPn;
                    edtnumber1.setText(phoneNo);
                }else {
                    edtnumber1.setText(phoneNo);
                }

            }else if(view.getId() == R.id.imgnumber2){
                // Same trimming as row 1, written into edtnumber2; rows 3 to 6 below repeat it for
                // their own fields.
                if (phoneNo.length() > 10) {
                    String strPn = phoneNo.replaceAll("[^0-9]", "");
                    int PN_lenght = strPn.length();
                    strPn = strPn.substring((PN_lenght - 10),PN_lenght);
                    phoneNo = strPn;
                    edtnumber2.setText(phoneNo);
                }else {
                    edtnumber2.setText(phoneNo);
                }

            }else if(view.getId() == R.id.imgnumber3){
                if (phoneNo.length() > 10) {
                    String strPn = phoneNo.replaceAll("[^0-9]", "");
                    int PN_lenght = strPn.length();
                    strPn = strPn.substring((PN_lenght - 10),PN_lenght);
                    phoneNo = strPn;
                    edtnumber3.setText(phoneNo);
                }else {
                    edtnumber3.setText(phoneNo);
                }

            }else if(view.getId() == R.id.imgnumber4){
                if (phoneNo.length() > 10) {
                    String strPn = phoneNo.replaceAll("[^0-9]", "");
                    int PN_lenght = strPn.length();
                    strPn = strPn.substring((PN_lenght - 10),PN_lenght);
                    phoneNo = strPn;
                    edtnumber4.setText(phoneNo);
                }else {
                    edtnumber4.setText(phoneNo);
                }

            }else if(view.getId() == R.id.imgnumber5){
                if (phoneNo.length() > 10) {
                    String strPn = phoneNo.replaceAll("[^0-9]", "");
                    int PN_lenght = strPn.length();
                    strPn = strPn.substring((PN_lenght - 10),PN_lenght);
                    phoneNo = strPn;
                    edtnumber5.setText(phoneNo);
                }else {
                    edtnumber5.setText(phoneNo);
                }

            }else if(view.getId() == R.id.imgnumber6){
                if (phoneNo.length() > 10) {
                    String strPn = phoneNo.replaceAll("[^0-9]", "");
                    int PN_lenght = strPn.length();
                    strPn = strPn.substring((PN_lenght - 10),PN_lenght);
                    phoneNo = strPn;
                    edtnumber6.setText(phoneNo);
                }else {
                    edtnumber6.setText(phoneNo);
                }

            }

        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final static boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Uploads the local video in the background, then registers it with the server. The dialog
     * shown before the upload blocks the user. It is dismissed on a JSON error or on the "Video
     * already exist." reply, and otherwise by the reply handling that follows setVideoOffline1.
     */
    private void uploadVideo1(){

        // Declared inside the method so it can reach the fragment's fields. onPreExecute and
        // onPostExecute run on the main thread, and doInBackground runs off it.
        class UploadVideo extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The final false makes the dialog non-cancelable, so Back cannot dismiss it
                // during the upload.
                uploading = ProgressDialog.show(getActivity(), "SurveyCam", "Report uploading. Do not shut down the app.", false, false);
            }
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.e("******^^^^^^&&&&&","&&&&&&****(((())))"+s);
                try {
                    // Expected reply shape: {"data":{"success":..., "DATA":{"message":...}}}.
                    JSONObject jsonObject = new JSONObject(s);

                    JSONObject jsobj = jsonObject.optJSONObject("data");
                    String strSuccess = jsobj.optString("success");
                    JSONObject jsobj1 = jsobj.optJSONObject("DATA");
                    String strMessage = jsobj1.optString("message");

                    // On success, control moves to the metadata call, which keeps the dialog open
                    // until its own reply arrives.
                    if (strSuccess.equals("true")){

                        setVideoOffline1();

                    }else if (strMessage.equals("Video already exist.")){

                        // A duplicate on the server drops the local record and closes the screen,
                        // since nothing more is sent.
                        if (uploading.isShowing()) {
                            uploading.dismiss();
                        }

                        Toast.makeText(getActivity(), "Video already exist.", Toast.LENGTH_SHORT).show();

                        dbhelper.deleteItemByItemListId(strPTime);
                        // Reloaded so that array matches the database after the delete.
                        array = dbhelper.getOfflineVideoData();

                        getActivity().finish();


                    }else {
                        uploading.dismiss();
                        Toast.makeText(getActivity(), "Video not uploaded", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException | NullPointerException e) {
                    uploading.dismiss();
                    e.printStackTrace();
                }

            }
            @Override
            protected String doInBackground(Void... params) {
                Upload u = new Upload();
                // The path is rebuilt here from strPTime and handed, with the activity, to the
                // upload helper, whose returned text becomes the argument of onPostExecute.
                selectedPath =Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/"+strPTime+".mp4";
                String msg = u.upLoad2Server(selectedPath,getActivity());
                return msg;
            }
        }
        UploadVideo uv = new UploadVideo();
        uv.execute();
    }
    /**
     * Sends the uploaded video's details and the recipients to the server under
     * User.setVideooffline. Video fields come from extras of the host intent, and recipients come
     * from rows 2 to 6 of the form. The reply goes to parseVideoOfflineData1, and a network error
     * only dismisses the upload dialog.
     */
    private void setVideoOffline1() {
        ArrayList<Map<String, String>> recipients = new ArrayList<>();

        Date installDate=new Date();
        // updated_date is the current time formatted in UTC.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String strModifyDt=sdf.format(installDate);

        Log.e("strrr",strModifyDt);

        String strVideoCreatedDate = "";

        try{
                // The created-date extra is read as device-local time and rewritten in UTC; for
                // example, 10:00:00 on a device at UTC+2 becomes 08:00:00. If it cannot be parsed,
                // the raw extra is sent unchanged, because it was assigned before parsing.
                strVideoCreatedDate= intent.getStringExtra("UVideoCreateDate");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1 = sdf1.parse(strVideoCreatedDate);

                SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
                strVideoCreatedDate = sdf2.format(d1);
                Log.e("strrr",strVideoCreatedDate);

        }catch (ParseException e){
            e.printStackTrace();
        }

        // Envelope used by every call here: {"method": name, "params": {"params": {...fields}}}.
        // The inner maps are turned into JSONObjects before nesting.
        Map<String, Object> firstMap = new HashMap<>();
        Map<String, Object> paraMap = new HashMap<>();
        Map<String, Object> paraUserMap = new HashMap<>();
        paraUserMap.put("user_id",mPrefernces.getUserId());
        paraUserMap.put("video_name",intent.getStringExtra("UVideoName"));
        paraUserMap.put("latitude",intent.getStringExtra("UVideoLatitude"));
        paraUserMap.put("longitude",intent.getStringExtra("UVideoLongitude"));
        paraUserMap.put("device_type","A");
        paraUserMap.put("type","reportcam");
        paraUserMap.put("report_text",intent.getStringExtra("UVideoRtext"));
        paraUserMap.put("position",intent.getStringExtra("UVideoPotision"));
        paraUserMap.put("created_date",strVideoCreatedDate);
        paraUserMap.put("updated_date",strModifyDt);

        // A displayed code of "00" is sent as "0"; any other text is sent as shown.
        if (txtcountry1.getText().toString().equals("00")){
            strCC1="0";
        }else {
            strCC1=txtcountry1.getText().toString();
        }
        if (txtcountry2.getText().toString().equals("00")){
            strCC2="0";
        }else {
            strCC2=txtcountry2.getText().toString();
        }
        if (txtcountry3.getText().toString().equals("00")){
            strCC3="0";
        }else {
            strCC3=txtcountry3.getText().toString();
        }
        if (txtcountry4.getText().toString().equals("00")){
            strCC4="0";
        }else {
            strCC4=txtcountry4.getText().toString();
        }
        if (txtcountry5.getText().toString().equals("00")){
            strCC5="0";
        }else {
            strCC5=txtcountry5.getText().toString();
        }
        if (txtcountry6.getText().toString().equals("00")){
            strCC6="0";
        }else {
            strCC6=txtcountry6.getText().toString();
        }

        Map<String, String> custommap1 = new HashMap<>();
        custommap1.put("email_address", "");
        custommap1.put("contact_no", edtnumber1.getText().toString());
        custommap1.put("country_code", strCC1);
        Map<String, String> custommap2 = new HashMap<>();
        custommap2.put("email_address", irpforuser2.getText().toString());
        custommap2.put("contact_no", edtnumber2.getText().toString());
        custommap2.put("country_code", strCC2);
        Map<String, String> custommap3 = new HashMap<>();
        custommap3.put("email_address", irpforuser3.getText().toString());
        custommap3.put("contact_no", edtnumber3.getText().toString());
        custommap3.put("country_code", strCC3);
        Map<String, String> custommap4 = new HashMap<>();
        custommap4.put("email_address", irpforuser4.getText().toString());
        custommap4.put("contact_no", edtnumber4.getText().toString());
        custommap4.put("country_code", strCC4);
        Map<String, String> custommap5 = new HashMap<>();
        custommap5.put("email_address", irpforuser5.getText().toString());
        custommap5.put("contact_no", edtnumber5.getText().toString());
        custommap5.put("country_code", strCC5);
        Map<String, String> custommap6 = new HashMap<>();
        custommap6.put("email_address", irpforuser6.getText().toString());
        custommap6.put("contact_no", edtnumber6.getText().toString());
        custommap6.put("country_code", strCC6);


        // Rows 2 to 6 go into the recipients list in row order, including rows left empty.
        recipients.add(custommap2);
        recipients.add(custommap3);
        recipients.add(custommap4);
        recipients.add(custommap5);
        recipients.add(custommap6);
        paraUserMap.put("recipients",recipients);
        // The access token travels inside params rather than as a header.
        paraUserMap.put("access_token",mPrefernces.getAccessToken());

        paraMap.put("params", new JSONObject(paraUserMap));
        firstMap.put("params", new JSONObject(paraMap));
        firstMap.put("method", "User.setVideooffline");

        Log.e("=======","======"+firstMap.get("method"));
        // Posted to UploadURL, while the other calls in this class post to MainURL.
        JsonObjectRequest jsonObReq = new JsonObjectRequest(
                Request.Method.POST, WebServicesApi.UploadURL, new JSONObject(firstMap), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******","***"+response);
                parseVideoOfflineData1(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.toString());
                uploading.dismiss();
            }
        }) {

            // Adds only the JSON content type header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");

                return headers;
            }
        };
        // Uses a 15000 ms socket timeout per attempt, with Volley's default retry count and
        // backoff multiplier.
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObReq.setRetryPolicy(policy);

        // The fragment's shared request queue is used for the call.
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(jsonObReq);
    }

    /**
     * Handles the metadata reply. It dismisses the upload dialog, and on success it deletes the
     * local record, saves the recipient lists to preferences and moves to the settings screen. Any
     * other value of success only shows a toast and keeps the local record.
     */
    private void parseVideoOfflineData1(JSONObject jsonObject) {
        uploading.dismiss();

        // Success is read at the top level of this reply, unlike the result.success read by the
        // MainURL parsers.
        String strSuccess = jsonObject.optString("success");
        if (strSuccess.equals("true")){
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            jsonObject1.optString("success");
            JSONObject joGrouplist = jsonObject1.optJSONObject("DATA");
            // The local record is deleted only after the server has accepted the metadata.
            dbhelper.deleteItemByItemListId(strPTime);
            array = dbhelper.getOfflineVideoData();
            ArrayList<String> FList=new ArrayList<>();

            if (! (irpforuser2.getText().toString().isEmpty())){
                FList.add(irpforuser2.getText().toString());
            }
            if (! (irpforuser3.getText().toString().isEmpty())){
                FList.add(irpforuser3.getText().toString());
            }
            if (! (irpforuser4.getText().toString().isEmpty())){
                FList.add(irpforuser4.getText().toString());
            }
            if (! (irpforuser5.getText().toString().isEmpty())){
                FList.add(irpforuser5.getText().toString());
            }
            if (! (irpforuser6.getText().toString().isEmpty())){
                FList.add(irpforuser6.getText().toString());
            }
            CharSequence strEmailFList = TextUtils.join(", ", FList);
            Log.e("List","++++++"+strEmailFList);
            ArrayList<String> FListNo=new ArrayList<>();

            if (! (edtnumber2.getText().toString().isEmpty())){
                FListNo.add(edtnumber2.getText().toString());
            }
            if (! (edtnumber3.getText().toString().isEmpty())){
                FListNo.add(edtnumber3.getText().toString());
            }
            if (! (edtnumber4.getText().toString().isEmpty())){
                FListNo.add(edtnumber4.getText().toString());
            }
            if (! (edtnumber5.getText().toString().isEmpty())){
                FListNo.add(edtnumber5.getText().toString());
            }
            if (! (edtnumber6.getText().toString().isEmpty())){
                FListNo.add(edtnumber6.getText().toString());
            }
            CharSequence strEmailFListNo = TextUtils.join(", ", FListNo);

            ArrayList<String> FListCc=new ArrayList<>();

            // Country codes are added for all five rows, empty or not, as displayed. So positions
            // in FLIST2 follow row numbers, while positions in FLIST and FLIST1 follow the filled
            // rows only.
            FListCc.add(txtcountry2.getText().toString());
            FListCc.add(txtcountry3.getText().toString());
            FListCc.add(txtcountry4.getText().toString());
            FListCc.add(txtcountry5.getText().toString());
            FListCc.add(txtcountry6.getText().toString());

            CharSequence strFListCc = TextUtils.join(", ", FListCc);

            editor.putString("FLIST2",strFListCc.toString());
            editor.putString("FLIST1",strEmailFListNo.toString());
            editor.putString("FLIST",strEmailFList.toString());
            editor.putString("FAlertReceipts1",irpforuser1.getText().toString());
            editor.putString("FAlertReceipts2",irpforuser2.getText().toString());
            editor.putString("FAlertReceipts3",irpforuser3.getText().toString());
            editor.putString("FAlertReceipts4",irpforuser4.getText().toString());
            editor.putString("FAlertReceipts5",irpforuser5.getText().toString());
            editor.putString("FAlertReceipts6",irpforuser6.getText().toString());
            // commit writes synchronously, before the screen changes.
            editor.commit();

            Toast.makeText(getActivity(),"Report has been sent successfully.",Toast.LENGTH_SHORT).show();

            startActivity(new Intent(getActivity(),SettingActivity.class));

            getActivity().finish();
        }else {
            Toast.makeText(getActivity(),"Video not uploaded",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server to resend the report identified by strVideoId, and the reply goes to
     * parseResendData. The device id is read here only for logging.
     */
    private void getResendVideo() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        String android_id= Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("===","====="+android_id);
        Map<String, Object> firstMap = new HashMap<>();
        Map<String, Object> paraMap = new HashMap<>();
        Map<String, String> paraUserMap = new HashMap<>();
        paraUserMap.put("user_id",mPrefernces.getUserId());
        paraUserMap.put("video_id",strVideoId);
        paraUserMap.put("access_token",mPrefernces.getAccessToken());

        paraMap.put("params", new JSONObject(paraUserMap));
        firstMap.put("params", new JSONObject(paraMap));
        firstMap.put("method", "User.ResendVideoByVideoID");

        Log.e("=======","======"+firstMap.get("method"));
        JsonObjectRequest jsonObReq = new JsonObjectRequest(
                Request.Method.POST, WebServicesApi.MainURL, new JSONObject(firstMap), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******","***"+response);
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
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObReq.setRetryPolicy(policy);

        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(jsonObReq);
    }

    private void parseResendData(JSONObject jsonObject) {
        // Dismisses the loading dialog first. Only a success of "true" shows the toast and moves
        // to settings; any other reply leaves the screen as it is.
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject1 = jsonObject.optJSONObject("result");
        String strSuccess = jsonObject1.optString("success");
        if (strSuccess.equals("true")){
            Toast.makeText(getActivity(),"Report Resent Successfully.",Toast.LENGTH_SHORT).show();

            startActivity(new Intent(getActivity(),SettingActivity.class));
            getActivity().finish();
        }
    }

    /**
     * Server delete for the report strVideoId, stamping deleted_date with the current UTC time.
     * The reply goes to parseDeleteData, and network errors only dismiss the loading dialog.
     */
    private void getDeleteVideo() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        String android_id= Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        Date installDate=new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String strModifyDt=sdf.format(installDate);
        Log.e("===","====="+android_id);
        Map<String, Object> firstMap = new HashMap<>();
        Map<String, Object> paraMap = new HashMap<>();
        Map<String, String> paraUserMap = new HashMap<>();
        paraUserMap.put("user_id",mPrefernces.getUserId());
        paraUserMap.put("video_id",strVideoId);
        paraUserMap.put("deleted_date",strModifyDt);
        paraUserMap.put("access_token",mPrefernces.getAccessToken());

        paraMap.put("params", new JSONObject(paraUserMap));
        firstMap.put("params", new JSONObject(paraMap));
        firstMap.put("method", "User.VideoDeleteByUser");

        Log.e("=======","======"+firstMap.get("method"));
        JsonObjectRequest jsonObReq = new JsonObjectRequest(
                Request.Method.POST, WebServicesApi.MainURL, new JSONObject(firstMap), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******","***"+response);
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
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObReq.setRetryPolicy(policy);

        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(jsonObReq);
    }
    /**
     * Dismisses the loading dialog, then branches on the result.success string: one branch
     * confirms and closes the screen, the other shows that string in a toast.
     */
    private void parseDeleteData(JSONObject jsonObject) {
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject1 = jsonObject.optJSONObject("result");
        String strSuccess = jsonObject1.optString("success");
        if (strSuccess.equals("true")){

            Toast.makeText(getActivity(), "Report has been deleted.", Toast.LENGTH_SHORT).show();
            getActivity().finish();

        }else {
            Toast.makeText(getActivity(), strSuccess, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests a new access token for the current user, and parseReferesToken stores the result.
     * Unlike the other calls, it sends no token, and its content type carries no charset.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        Map<String, Object> firstMap = new HashMap<>();
        Map<String, Object> paraMap = new HashMap<>();
        Map<String, String> paraUserMap = new HashMap<>();
        paraUserMap.put("user_id", mPrefernces.getUserId());
        paraMap.put("params", new JSONObject(paraUserMap));
        firstMap.put("params", new JSONObject(paraMap));
        firstMap.put("method", "User.refreshAccessToken");

        Log.e("AccessToken","" +new JSONObject(firstMap));

        JsonObjectRequest jsonObReq = new JsonObjectRequest(
                Request.Method.POST, WebServicesApi.MainURL, new JSONObject(firstMap), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******","***refreshAccessToken response received");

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

        jsonObReq.setRetryPolicy(policy);

        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(jsonObReq);

    }

    private void parseReferesToken(JSONObject jsonObject) {
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject1 = jsonObject.optJSONObject("result");
        JSONObject joGrouplist = jsonObject1.optJSONObject("DATA");
        String strSuccess = jsonObject1.optString("success");

        // On success, both the new access token and the session end are saved; otherwise the
        // stored token is kept.
        if (strSuccess.equals("true")){
            mPrefernces.setAccessToken(joGrouplist.optString("access_token"));
            Log.e("AccessToken","refreshed");
            mPrefernces.setEndSession(joGrouplist.optString("session_end"));
        }
    }

    /**
     * Logs the user out on the server; parseLogoutData performs the local cleanup.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> firstMap = new HashMap<>();
        Map<String, Object> paraMap = new HashMap<>();
        Map<String, String> paraUserMap = new HashMap<>();
        paraUserMap.put("user_id", mPrefernces.getUserId());
        paraMap.put("params", new JSONObject(paraUserMap));
        firstMap.put("params", new JSONObject(paraMap));
        firstMap.put("method", "User.userLogout");

        Log.e("=======","======"+new JSONObject(firstMap));

        JsonObjectRequest jsonObReq = new JsonObjectRequest(
                Request.Method.POST, WebServicesApi.MainURL, new JSONObject(firstMap), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******","***"+response);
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

        jsonObReq.setRetryPolicy(policy);

        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(jsonObReq);
    }
    private void parseLogoutData(JSONObject jsonObject) {
        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject1 = jsonObject.optJSONObject("result");
        JSONObject joGrouplist = jsonObject1.optJSONObject("DATA");
        String strSuccess = jsonObject1.optString("success");

        if (strSuccess.equals("true")){
            // Login is started with CLEAR_TOP and NEW_TASK before the cleanup. Calling finish does
            // not stop this method, so preferences and the local tables are still cleared after
            // it.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getActivity().finish();
            // Specific keys are removed and then clear empties the rest of that store. The three
            // deleteAll calls drop the locally saved items, contacts and numbers.
            mPrefernces.remove("UserId");
            mPrefernces.remove("EmailId");
            mPrefernces.remove("Password");
            mPrefernces.clear();
            dbhelper.deleteAllItem();
            dbhelper.deleteAllItemContact();
            dbhelper.deleteAllItemNumber();
            getActivity().finish();

        }
    }

    /**
     * Checks whether the user's account is still active, with no dialog shown. parseStatus logs
     * the user out when it is not.
     */
    private void getStatusApi() {

        Map<String, Object> firstMap = new HashMap<>();
        Map<String, Object> paraMap = new HashMap<>();
        Map<String, String> paraUserMap = new HashMap<>();
        paraUserMap.put("user_id", mPrefernces.getUserId());
        paraMap.put("params", new JSONObject(paraUserMap));
        firstMap.put("params", new JSONObject(paraMap));
        firstMap.put("method", "User.checkUserStatus");

        Log.e("=======","======"+new JSONObject(firstMap));

        JsonObjectRequest jsonObReq = new JsonObjectRequest(
                Request.Method.POST, WebServicesApi.MainURL, new JSONObject(firstMap), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******","***"+response);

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

        jsonObReq.setRetryPolicy(policy);

        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(jsonObReq);
    }
    private void parseStatus(JSONObject jsonObject) {

        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject1 = jsonObject.optJSONObject("result");
        JSONObject joGrouplist = jsonObject1.optJSONObject("DATA");
        String strSuccess = jsonObject1.optString("success");

        if (strSuccess.equals("true")){
            // Status "1" keeps the session, and any other status in a successful reply triggers
            // logoutApi. A reply whose success is not "true" does nothing.
            if (joGrouplist.optString("status").equals("1")){


            }else {
                logoutApi();
            }
        }
    }

    /**
     * Fetches the company's groups for this user from the server and passes the reply to
     * parseGroupList.
     */
    private void getGroupListApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("===", "=====" + android_id);
        Map<String, Object> firstMap = new HashMap<>();
        Map<String, Object> paraMap = new HashMap<>();
        Map<String, String> paraUserMap = new HashMap<>();

        paraUserMap.put("company_id", mPrefernces.getCompany_Id());
        paraUserMap.put("access_token", mPrefernces.getAccessToken());
        paraUserMap.put("user_id",mPrefernces.getUserId());
        paraMap.put("params", new JSONObject(paraUserMap));
        firstMap.put("params", new JSONObject(paraMap));
        firstMap.put("method", "User.getGroupList");

        Log.e("=======", "======" + firstMap.get("method"));
        JsonObjectRequest jsonObReq = new JsonObjectRequest(
                Request.Method.POST, WebServicesApi.MainURL, new JSONObject(firstMap), new Response.Listener<JSONObject>() {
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
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObReq.setRetryPolicy(policy);

        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(jsonObReq);
    }
    private void parseGroupList(JSONObject jsonObject) {

        mAppUtility.DismissProgressDialog();
        JSONObject jsonObject1 = jsonObject.optJSONObject("result");
        JSONObject joGrouplist = jsonObject1.optJSONObject("DATA");
        String strSuccess = jsonObject1.optString("success");

        if (strSuccess.equals("true")) {

            try {
                // Each group is appended to arrayGroup, which already holds the database list from
                // init, so calling this again adds the same groups again. A JSON error stops the
                // loop but keeps the groups added so far.
                JSONArray jArrayGrupList = joGrouplist.getJSONArray("groups");

                for (int i = 0; i < jArrayGrupList.length(); i++) {
                    GroupListModel groupListModel = new GroupListModel(jArrayGrupList.getJSONObject(i));
                    arrayGroup.add(groupListModel);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // On failure, the server's DATA.error text is shown.
            String strMessage = joGrouplist.optString("error");
            Toast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
