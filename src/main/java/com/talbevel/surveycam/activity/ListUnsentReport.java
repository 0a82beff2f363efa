/*
 * Lists reports still waiting to be sent, merging general video recordings and inspection records
 * from the local database into one list. init reads the offline videos first, then the inspection
 * rows. It reduces the rows to one per inspection and appends both kinds as UnsentModel items
 * behind a single adapter. A touch listener on the RecyclerView detects taps. While a sync runs, a
 * tap shows a dialog; otherwise the stored report type decides which editor opens, fed from the
 * matching source list. onCreate also computes the stored session end and the current UTC time in
 * seconds.
 */
package com.talbevel.surveycam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.adapter.SwipeListAdapter;
import com.talbevel.surveycam.adapter.UnsentAdapterListData;
import com.talbevel.surveycam.adapter.UnsentInspectionAdapter;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;
import com.talbevel.surveycam.model.OfflineVideoDB;
import com.talbevel.surveycam.model.UnsentModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ListUnsentReport extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Button btnlogout;
    Button btnback;
    TextView txtActionTitle;
    TextView txt_inspection;
    TextView txt_general;
    ImageView img_unSentReport;
    Button patch_inspection;
    Button patch_general;
    RecyclerView rv_UnSentReport;
    UnsentModel model;
    LinearLayoutManager ll_manager;
    UnsentInspectionAdapter mUnsentInspection;
    String isTouch;
    int rv_SelectLoc;
    DbHelper dbhelper;
    /**
     * This is the adapter's data, with general video rows first and then one row per kept
     * inspection, in that order.
     */
    ArrayList<UnsentModel> arraayDateTime;
    ArrayList<CategoryModel> arraCategory;
    /**
     * arrayCateList holds the inspection rows kept by the reduction in init, and tap handling
     * looks the tapped row up in it by create date.
     */
    ArrayList<CategoryModel> arrayCateData,arrayCateList;
    ArrayList<InspectionForm_Intenal_Model> arrayInternal;
    ArrayList<CategoryModel> arrayModel;
    ArrayList<OfflineVideoDB> arrayOfflineVideo;
    AppUtility mAppUtility;
    boolean bSync = false;
    Shared_Preferences mPreferences;
    int icount = 0;
    String selectedPath;
    SwipeListAdapter adapter;
    long endSession,currentTime;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsent_report);
        mPreferences=new Shared_Preferences(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Skipped when no session end is stored, since Long.parseLong would throw on an empty
        // string.
        if (!mPreferences.getEndSession().equals(""))
        {
            endSession= Long.parseLong(mPreferences.getEndSession());
            // Current UTC time in seconds, compared with the stored session end
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String currentUtcTime = sdf.format(date);
            Date mundiateDate;
            try {
                // Reparsing through the second-precision pattern drops the milliseconds, so
                // currentTime is whole epoch seconds. A parse failure leaves it at 0.
                mundiateDate = sdf.parse(currentUtcTime);
                currentTime = mundiateDate.getTime() / 1000;
                Log.e("DATE", String.valueOf(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // init runs after mPreferences is created because it reads the company and user id from
        // it.
        init();
    }

    private void init() {

        arraayDateTime = new ArrayList<>();
        arrayCateList = new ArrayList<>();
        arrayModel = new ArrayList<>();
        arrayOfflineVideo = new ArrayList<>();
        mAppUtility = new AppUtility(this, this);
        btnback = (Button) findViewById(R.id.btnback);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        // The toolbar's logout button is relabelled as send-all but kept invisible.
        btnlogout.setText(R.string.sendall);
        btnlogout.setVisibility(View.INVISIBLE);
        txtActionTitle.setText(R.string.unsent_report);
        btnlogout.setOnClickListener(this);
        dbhelper = new DbHelper(this);
        txt_general = (TextView) findViewById(R.id.txt_general);
        txt_inspection = (TextView) findViewById(R.id.txt_inspection);
        img_unSentReport = (ImageView) findViewById(R.id.img_unSentReport);
        rv_UnSentReport = (RecyclerView) findViewById(R.id.rv_UnSentReport);

        ll_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_UnSentReport.setLayoutManager(ll_manager);
        DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(ListUnsentReport.this, R.drawable.line_color));
        rv_UnSentReport.addItemDecoration(itemDecor);
        btnback.setOnClickListener(this);

        // General rows carry an empty report id and no video path. Their text and time come from
        // the stored video record.
        arrayOfflineVideo = dbhelper.getOfflineVideoData();
        for (int m = 0; m < arrayOfflineVideo.size(); m++) {
            model=new UnsentModel();
            model.setStrDateTime(arrayOfflineVideo.get(m).getDateTime());
            model.setStrReport_text(arrayOfflineVideo.get(m).getStrreporttext());
            model.setStrReportName("General");
            model.setStrReportId("");
            model.setStrTime(arrayOfflineVideo.get(m).getStrtime());
            arraayDateTime.add(model);
        }

        arrayModel = dbhelper.getInspectionList(mPreferences.getCompany_Id(), mPreferences.getUserId(), "");
        // Keep one entry per inspection, preferring a row with a video
        String temp = "";
        // temp holds the create date of the last kept row, and rows with that same date are
        // skipped. A row with a video path is kept at once. A row without one is kept only if it
        // is the last row, or if the next row differs in user id joined with create date. E.g.
        // (u1,d1,no video),(u1,d1,video),(u2,d2,no video) keeps the second and third rows.
        for (int i = 0; i < arrayModel.size(); i++) {
            CategoryModel arraModel = arrayModel.get(i);
            if (!temp.equals(String.valueOf(arraModel.getCreatDate()))) {
                if (arraModel.getVideoPath() == null || arraModel.getVideoPath().equals("")) {
                    temp="";
                } else {

                    temp=String.valueOf(arraModel.getCreatDate());
                    arrayCateList.add(arraModel);

                }
                // temp is empty only when this row had no video, so the lookahead runs just for
                // those rows.
                if (temp.equals("")) {
                    if (arrayModel.size() > i + 1) {
                        CategoryModel arraModel1 = arrayModel.get(i + 1);

                        String str = (arraModel1.getUser_id() + arraModel1.getCreatDate());
                        String str1 = (arraModel.getUser_id() + arraModel.getCreatDate());
                        if (!str.equals(str1)) {
                            temp=String.valueOf(arraModel.getCreatDate());
                            arrayCateList.add(arraModel);
                        }
                    } else {
                        temp=String.valueOf(arraModel.getCreatDate());
                        arrayCateList.add(arraModel);
                    }
                }
            }
        }
        for (int i = 0; i < arrayCateList.size(); i++) {
            model=new UnsentModel();
            // Inspection rows carry no report text, and their create date is shown as its string
            // value.
            model.setStrDateTime(String.valueOf(arrayCateList.get(i).getCreatDate()));
            model.setStrReportName("Inspection");
            model.setStrReportId(arrayCateList.get(i).getStrReportId());
            model.setStrReport_text("");
            model.setStrVideoPath(arrayCateList.get(i).getVideoPath());
            arraayDateTime.add(model);
        }

        UnsentAdapterListData mAdater = new UnsentAdapterListData(this, arraayDateTime);
        rv_UnSentReport.setAdapter(mAdater);
        rv_UnSentReport.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector returns true only for a completed single tap, so scrolls and long
            // presses open nothing.
            GestureDetector gestureDetector = new GestureDetector(ListUnsentReport.this,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());

                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    // The adapter sorts the shown rows by date, so the tapped row is looked up
                    // in its source list by its time key or create date.
                    ListUnsentReport.this.rv_SelectLoc = rv.getChildAdapterPosition(childView);
                    // The syncing flag is stored as the string "yes". While it is set, taps only
                    // show a notice.
                    if (mPreferences.getSyncing().equals("yes")) {
                        showUnsentSyncDialog("Report Uploading");
                    } else {

                        // The branch follows the tapped row's report name.
                        UnsentModel row = arraayDateTime.get(rv_SelectLoc);
                        if (row.getStrReportName().equals("General")){
                            rv_SelectLoc = 0;
                            while (!arrayOfflineVideo.get(rv_SelectLoc).getStrtime().equals(row.getStrTime()))
                                rv_SelectLoc++;
                            Intent video = new Intent(ListUnsentReport.this, IrpforFreeUserActivity.class);
                            video.putExtra("ReportPageOrNot", "2");
                            video.putExtra("UVideoName", arrayOfflineVideo.get(rv_SelectLoc).getVideoName());
                            video.putExtra("UVideoLatitude", arrayOfflineVideo.get(rv_SelectLoc).getLatitude());
                            video.putExtra("UVideoLongitude", arrayOfflineVideo.get(rv_SelectLoc).getLongitude());
                            video.putExtra("UVideoRtext", arrayOfflineVideo.get(rv_SelectLoc).getStrreporttext());
                            video.putExtra("UVideoPotision", arrayOfflineVideo.get(rv_SelectLoc).getStrPosition());
                            video.putExtra("UVideoTime", arrayOfflineVideo.get(rv_SelectLoc).getStrtime());
                            video.putExtra("UVideoCreateDate",arrayOfflineVideo.get(rv_SelectLoc).getStrcreatedate());
                            startActivity(video);
                        }else {
                            rv_SelectLoc = 0;
                            while (!String.valueOf(arrayCateList.get(rv_SelectLoc).getCreatDate()).equals(row.getStrDateTime()))
                                rv_SelectLoc++;
                            Intent intent = new Intent(ListUnsentReport.this, UpdateInspectionFormActivity.class);
                            intent.putExtra("CreateDate", arrayCateList.get(rv_SelectLoc).getCreatDate());
                            intent.putExtra("Inspection_Id", arrayCateList.get(rv_SelectLoc).getInspection_id());
                            Log.e("Date", "" + arrayCateList.get(rv_SelectLoc).getCreatDate());
                            // A preference flag records that the editor was opened from this list.
                            mPreferences.setIsUnsentReport("yes");
                            startActivity(intent);
                        }
                    }
                }
                // Returning false never claims the gesture, so the RecyclerView and its children
                // still receive the events.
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
    @Override
    public void onClick(View view) {



    }

    /**
     * Builds a one-button dialog titled with the app name. It closes on OK or back but not on a
     * touch outside, which is set after show().
     */
    public void showUnsentSyncDialog(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                this);

        alertDialog.setTitle("SurveyCam");

        alertDialog.setMessage(msg);
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
        alert.setCanceledOnTouchOutside(false);

        // Center the dialog title
        int textViewId = getResources().getIdentifier("alertTitle", "id", "android");
        // The platform title view is looked up by its id name. If it isn't found, the title keeps
        // its default gravity.
        TextView tv = (TextView) alert.findViewById(textViewId);
        if (tv != null) {
            tv.setGravity(Gravity.CENTER);
        }
    }


}
