/*
 * Lists reports saved on the device (incident videos or inspection forms, chosen by the stored
 * report type) and lets the user open one to edit it. onCreate records the current time in epoch
 * seconds next to the stored session end, and init wires the views and a tap listener on the list.
 * Every onResume reloads the list from DbHelper through getAllVideo. Then, if online, it either
 * checks the user's status at once or first refreshes the access token and checks afterwards; a
 * status reply whose uuid differs from this device's ANDROID_ID leads to logoutApi and a return to
 * the login screen. The two header tabs reload the list in the same way through onClick.
 */
package com.talbevel.surveycam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talbevel.surveycam.adapter.SwipeListAdapter;
import com.talbevel.surveycam.adapter.UnsentInspectionAdapter;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;
import com.talbevel.surveycam.model.OfflineVideoDB;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class UnsentReportActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * btnlogout is relabelled as the send-all button in init and kept invisible; patch_general and
     * patch_inspection are count badges on the two tabs.
     */
    Button btnback,btnlogout,img_screen_info,patch_general,patch_inspection;
    LinearLayout lv_screen_info;
    TextView txt_general,txt_inspection,txtActionTitle;
    ImageView img_unSentReport;
    RecyclerView rv_UnSentReport;
    boolean bSync=false;
    DbHelper dbhelper;
    int icount=0;
    SwipeListAdapter adapter;
    /**
     * strIsReport holds the "IsReport" extra; it picks the toolbar title and is passed to every
     * DbHelper query and adapter, so both list kinds are filtered by it.
     */
    String strIsReport,isTouch;

    LinearLayoutManager ll_manager;
    AppUtility mAppUtility;
    ArrayList<OfflineVideoDB> arrayAllOfflineData,arrayOfflineVideo;
    ArrayList<CategoryModel> arraCategory,arrayModel,arrayCateData,arrayCateList;
    ArrayList<InspectionForm_Intenal_Model> arrayInternal;
    Intent intent;
    /**
     * Adapter position of the last tapped row, used as an index into whichever list the current
     * report type displays.
     */
    int rv_SelectLoc;
    Toolbar toolbar;

    Shared_Preferences mPreferences;
    String selectedPath;
    /**
     * currentTime and endSession are both in seconds since the epoch; onResume compares them to
     * decide whether the session is still valid.
     */
    long currentTime;
    long endSession,createdate;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsent_report);
        mAppUtility=new AppUtility(this,this);
        mPreferences=new Shared_Preferences(this);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // When no session end is stored, endSession and currentTime both stay 0, so onResume's
        // check 0 <= 0 passes and the status call is made without a token refresh.
        if (!mPreferences.getEndSession().equals(""))
        {
            endSession = Long.parseLong(mPreferences.getEndSession());
            Date date = new Date();
            // Formatting now and parsing the text back in the same zone gives the same instant cut
            // to whole seconds; dividing by 1000 then yields epoch seconds comparable with the
            // stored session_end.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String current_date = sdf.format(date);
            try
            {
                Date d;
                d = sdf.parse(current_date);
                // currentTime is first computed here; onResume brings it up to date before each
                // session check.
                currentTime = d.getTime() / 1000;
                Log.e("DATE", String.valueOf(currentTime));
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        init();
    }

    private void init()
    {
        arrayAllOfflineData    =new ArrayList<>();
        arraCategory       =new ArrayList<>();
        arrayModel         =new ArrayList<>();
        arrayCateData      =new ArrayList<>();
        arrayCateList      =new ArrayList<>();
        arrayInternal      =new ArrayList<>();
        arrayOfflineVideo  =new ArrayList<>();
        btnback            =(Button) findViewById(R.id.btnback);
        btnlogout          =(Button) findViewById(R.id.btnlogout);
        txtActionTitle=(TextView)findViewById(R.id.txtActionTitle);
        btnlogout.setText(R.string.sendall);
        // Hidden from the start; the empty-list branches below hide it again, and nothing in this
        // class makes it visible.
        btnlogout.setVisibility(View.INVISIBLE);
        intent=getIntent();
        if (intent!=null)
        {
            strIsReport=intent.getStringExtra("IsReport");
        }
        // Any value other than "Unsent" falls to the second title; the same string is also handed
        // to the database queries.
        if (strIsReport.equals("Unsent"))
        {
            txtActionTitle.setText(R.string.unsentreport);
        }
        else
        {
            txtActionTitle.setText(R.string.unsent_report);
        }
        btnlogout.setOnClickListener(this);
        dbhelper         =new DbHelper(this);
        txt_general      =(TextView)findViewById(R.id.txt_general);
        txt_inspection   =(TextView)findViewById(R.id.txt_inspection);
        img_unSentReport =(ImageView) findViewById(R.id.img_unSentReport);
        lv_screen_info   =(LinearLayout) findViewById(R.id.lv_screen_info);
        img_screen_info  =(Button)findViewById(R.id.img_screen_info);
        rv_UnSentReport  =(RecyclerView)findViewById(R.id.rv_UnSentReport);
        // Vertical, non-reversed layout; the newest-first order comes from the Collections.reverse
        // calls in getAllVideo and onClick, not from the layout manager.
        ll_manager      =new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_UnSentReport.setLayoutManager(ll_manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(UnsentReportActivity.this, DividerItemDecoration.VERTICAL);
        Drawable verticalDecoration = ContextCompat.getDrawable(UnsentReportActivity.this, R.drawable.line_color);
        dividerItemDecoration.setDrawable(verticalDecoration);
        rv_UnSentReport.addItemDecoration(dividerItemDecoration);
        patch_general    =(Button)findViewById(R.id.patch_general);
        patch_inspection =(Button)findViewById(R.id.patch_inspection);
        btnback.setOnClickListener(this);
        txt_general.setOnClickListener(this);
        txt_inspection.setOnClickListener(this);
        img_unSentReport.setOnClickListener(this);
        patch_general.setOnClickListener(this);

        dbhelper = new DbHelper(this);
        // Rows are opened through a touch interceptor rather than per-row click listeners, so the
        // tap position must index the same list object that was given to the current adapter.
        rv_UnSentReport.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
        {
            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true only for
            // a completed tap, so scrolls, flings and long presses do not open a report.
            GestureDetector gestureDetector = new GestureDetector(UnsentReportActivity.this, new GestureDetector.SimpleOnGestureListener()
            {
                @Override
                public boolean onSingleTapUp(MotionEvent e)
                {
                    return true;
                }
            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
            {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && gestureDetector.onTouchEvent(e))
                {
                    rv_SelectLoc = rv.getChildAdapterPosition(childView);
                    // While the stored syncing flag is "yes", tapping a row only shows a notice,
                    // so a report cannot be opened for editing during an upload.
                    if (mPreferences.getSyncing().equals("yes"))
                    {
                        showUnsentSyncDialog("Report Uploading");
                        return false;
                    }
                    else
                    {
                        // The stored report type, which the tab handlers set, decides which list
                        // rv_SelectLoc indexes; it must match the adapter currently shown or the
                        // index points into the wrong or an empty list.
                        if (!mPreferences.getReportType().equals("Inspection"))
                        {
                            Intent intent = new Intent(UnsentReportActivity.this, IrpforFreeUserActivity.class);
                            intent.putExtra("ReportPageOrNot","2");
                            intent.putExtra("UVideoName", arrayAllOfflineData.get(rv_SelectLoc).getVideoName());
                            intent.putExtra("UVideoLatitude", arrayAllOfflineData.get(rv_SelectLoc).getLatitude());
                            intent.putExtra("UVideoLongitude", arrayAllOfflineData.get(rv_SelectLoc).getLongitude());
                            intent.putExtra("UVideoRtext", arrayAllOfflineData.get(rv_SelectLoc).getStrreporttext());
                            intent.putExtra("UVideoPotision", arrayAllOfflineData.get(rv_SelectLoc).getStrPosition());
                            intent.putExtra("UVideoTime", arrayAllOfflineData.get(rv_SelectLoc).getStrtime());
                            intent.putExtra("UVideoCreateDate", arrayAllOfflineData.get(rv_SelectLoc).getStrcreatedate());
                            intent.putExtra("UVideoStatus", arrayAllOfflineData.get(rv_SelectLoc).getStrStatus());
                            // The whole OfflineVideoDB row is sent as well; putExtra with an
                            // object compiles only because the model is Serializable or
                            // Parcelable.
                            intent.putExtra("UVideoPosition", arrayAllOfflineData.get(rv_SelectLoc));
                            startActivity(intent);
                        }
                        else
                        {
                            Intent intent = new Intent(UnsentReportActivity.this, UpdateInspectionFormActivity.class);
                            intent.putExtra("CreateDate", arrayCateList.get(rv_SelectLoc).getCreatDate());
                            intent.putExtra("Inspection_Id", arrayCateList.get(rv_SelectLoc).getInspection_id());
                            intent.putExtra("Inspection_Postion", arrayCateList.get(rv_SelectLoc));
                            Log.e("Date",""+arrayCateList.get(rv_SelectLoc).getCreatDate());
                            // Marks the inspection editor session as coming from this screen
                            // before it starts.
                            mPreferences.setIsUnsentReport("yes");
                            startActivity(intent);
                        }
                    }
                }
                // Always false, so the RecyclerView keeps getting every event and scrolling still
                // works after a tap has been handled here.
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
     * Shows a one-button notice titled "SurveyCam" with the given text; the title is centred after
     * show() because the title view exists only once the dialog is built.
     */
    public void showUnsentSyncDialog(String MsgTxt)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("SurveyCam");
        builder.setMessage(MsgTxt);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
        // Set after show() so that a touch outside does not close the dialog, even though
        // setCancelable(true) still lets the back key close it.
        alert11.setCanceledOnTouchOutside(false);
        // Looks up the platform's own "alertTitle" view id by name; the null check covers themes
        // where that view is not found.
        TextView textView = (TextView) alert11.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        if (textView != null)
        {
            textView.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Reloads the list for the current report type: inspections come from getInspectionList,
     * grouped to one row per creation date; any other type loads video rows from getAllVideoData.
     * Each branch sets the tab badge, reverses the list and either installs an adapter or shows
     * "No Report Exists.".
     */
    private void getAllVideo()
    {
        arrayModel.clear();
        arrayCateList.clear();
        arrayAllOfflineData.clear();
        if (mPreferences.getReportType().equals("Inspection"))
        {
            // The call returns a new list, so the clear() calls above empty the old instance,
            // which may still be held by the previous adapter.
            arrayModel = dbhelper.getInspectionList(mPreferences.getCompany_Id(), mPreferences.getUserId(), strIsReport);
            String preName = "";
            // Keeps one row per run of consecutive records that share a creation date: the first
            // record of the run with a video path, otherwise the last record of the run. Example:
            // A(date 100, path x), B(100, no path), C(200, no path), D(200, path y) gives A (B
            // equals preName), skips C because D has the same user_id+date key, then adds D; the
            // result is A, D.
            for (int m = 0; m < arrayModel.size(); m++)
            {
                CategoryModel student = (CategoryModel) arrayModel.get(m);
                // preName is the date of the last row added; a match means this record belongs to
                // a group already shown.
                if (!preName.equals(String.valueOf(student.getCreatDate())))
                {
                    if (student.getVideoPath()!=null && !student.getVideoPath().equals(""))
                    {
                        preName = String.valueOf(student.getCreatDate());
                        arrayCateList.add(student);
                    }
                    else
                    {
                        // Resetting to "" makes the next record of the same date pass the check
                        // above, so a later record of the run can still be chosen.
                        preName="";
                    }
                    if (preName.equals(""))
                    {
                        // With a next record of the same user_id+date, this one is skipped so the
                        // next can stand for the group; at the end of the list the record is
                        // always added.
                        if (arrayModel.size() > m + 1)
                        {
                            CategoryModel student1 = (CategoryModel) arrayModel.get(m + 1);
                            String sp1 = student1.getUser_id() + student1.getCreatDate();
                            String sp2 = student.getUser_id() + student.getCreatDate();
                            if (!sp1.equals(sp2))
                            {
                                preName = String.valueOf(student.getCreatDate());
                                arrayCateList.add(student);
                            }
                        }
                        else
                        {
                            preName = String.valueOf(student.getCreatDate());
                            arrayCateList.add(student);
                        }
                    }
                }
            }
            Log.e("ArrayModel", "" + arrayCateList.size());

            // The badge counts grouped rows, not raw database records, and is set before the
            // reverse; an empty result hides it.
            if (String.valueOf(arrayCateList.size()).equals("0"))
            {
                patch_inspection.setVisibility(View.GONE);
            }
            else
            {
                patch_inspection.setVisibility(View.VISIBLE);
                patch_inspection.setText(String.valueOf(arrayCateList.size()));
            }
            // Reversed so the rows appear in the opposite order from the database query; tap
            // positions refer to this reversed order.
            Collections.reverse(arrayCateList);
            // On an empty list the adapter set earlier is removed from the RecyclerView.
            if (arrayCateList.size() == 0)
            {
                rv_UnSentReport.setAdapter(null);
                btnlogout.setVisibility(View.INVISIBLE);
                new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.app_name)).setMessage("No Report Exists.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            // The empty handler only lets the dialog close itself when OK is
                            // pressed.
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        }).show();
            }
            else
            {
                UnsentInspectionAdapter campaginAdpter = new UnsentInspectionAdapter(this, arrayCateList, strIsReport);
                rv_UnSentReport.setAdapter(campaginAdpter);
            }
        }
        else
        {
            // Incident branch: the rows are video records for the user, with no grouping; the
            // badge shows the raw count.
            arrayAllOfflineData = dbhelper.getAllVideoData(mPreferences.getUserId(), strIsReport);
            if (String.valueOf(arrayAllOfflineData.size()).equals("0"))
            {
                patch_general.setVisibility(View.GONE);
            }
            else
            {
                patch_general.setVisibility(View.VISIBLE);
                patch_general.setText(String.valueOf(arrayAllOfflineData.size()));
            }
            Collections.reverse(arrayAllOfflineData);
            if (arrayAllOfflineData.size()==0)
            {
                btnlogout.setVisibility(View.INVISIBLE);
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("No Report Exists.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        })
                        .show();
            }
            else
            {
                // SwipeListAdapter also receives this activity as a second argument, beside the
                // context.
                adapter = new SwipeListAdapter(this, arrayAllOfflineData, this, strIsReport);
                rv_UnSentReport.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Tab presses rebuild the list directly instead of calling getAllVideo, after first saving
        // the new report type so that the touch handler and later onResume reloads use the same
        // list.
        switch (v.getId())
        {
            case R.id.btnback:
                Intent intent8 = new Intent(this, SettingActivity.class);
                startActivity(intent8);
                // Back here goes to settings and finishes this screen, the same as the hardware
                // back key in onBackPressed.
                finish();
                break;

            case R.id.img_unSentReport:
                // Opens the main menu without finishing, so this screen stays in the back stack.
                Intent intent = new Intent(this, MainMenuActivity.class);
                startActivity(intent);
                break;

            case R.id.txt_general:
                arrayModel.clear();
                arrayCateList.clear();
                arrayAllOfflineData.clear();
                // Switching to incidents hides the inspection badge; only the badge of the active
                // tab is shown.
                patch_inspection.setVisibility(View.GONE);
                // Saved in preferences, not in a field, so the choice is also seen by the touch
                // handler and by getAllVideo on the next resume.
                mPreferences.setReportType("Incident");
                txt_general.setBackgroundColor(ContextCompat.getColor(UnsentReportActivity.this, R.color.light_red));
                txt_inspection.setBackgroundColor(ContextCompat.getColor(UnsentReportActivity.this, R.color.toolbar_back));
                // A new DbHelper is made for each tab switch and replaces the field.
                dbhelper = new DbHelper(this);
                arrayAllOfflineData = dbhelper.getAllVideoData(mPreferences.getUserId(), strIsReport);
                if (String.valueOf(arrayAllOfflineData.size()).equals("0"))
                {
                    patch_general.setVisibility(View.GONE);
                }
                else
                {
                    patch_general.setVisibility(View.VISIBLE);
                    patch_general.setText(String.valueOf(arrayAllOfflineData.size()));
                }
                // Reversed to match getAllVideo, so tap positions line up with the adapter's
                // order.
                Collections.reverse(arrayAllOfflineData);

                if (arrayAllOfflineData.size() == 0)
                {
                    btnlogout.setVisibility(View.INVISIBLE);
                    new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.app_name)) .setMessage("No Report Exists.")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                }
                            }).show();
                }
                else
                {
                    adapter = new SwipeListAdapter(this, arrayAllOfflineData, this, strIsReport);
                    rv_UnSentReport.setAdapter(adapter);
                }
                break;

            // Same grouping and display steps as the inspection branch of getAllVideo; a change to
            // one copy must be made in the other as well.
            case R.id.txt_inspection:
                arrayModel.clear();
                arrayCateList.clear();
                arrayAllOfflineData.clear();
                patch_general.setVisibility(View.GONE);
                mPreferences.setReportType("Inspection");
                txt_inspection.setBackgroundColor(ContextCompat.getColor(UnsentReportActivity.this, R.color.light_red));
                txt_general.setBackgroundColor(ContextCompat.getColor(UnsentReportActivity.this,R.color.toolbar_back));
                dbhelper = new DbHelper(this);
                // Queried by company id as well as user id, unlike the incident list, which uses
                // only the user id.
                arrayModel = dbhelper.getInspectionList(mPreferences.getCompany_Id(), mPreferences.getUserId(), strIsReport);
                String preName = "";
                // One row per run of equal creation dates, preferring the first record with a
                // video path, otherwise the last record of the run.
                for (int m = 0; m < arrayModel.size(); m++)
                {
                    CategoryModel student = (CategoryModel) arrayModel.get(m);
                    if (!preName.equals(String.valueOf(student.getCreatDate())))
                    {
                        if (student.getVideoPath()!=null && !student.getVideoPath().equals(""))
                        {
                            preName = String.valueOf(student.getCreatDate());
                            arrayCateList.add(student);
                        }
                        else
                        {
                            preName="";
                        }
                        if (preName.equals(""))
                        {
                            if (arrayModel.size() > m + 1)
                            {
                                CategoryModel student1 = (CategoryModel) arrayModel.get(m + 1);
                                String sp1 = student1.getUser_id() + student1.getCreatDate();
                                String sp2 = student.getUser_id() + student.getCreatDate();
                                if (!sp1.equals(sp2))
                                {
                                    preName = String.valueOf(student.getCreatDate());
                                    arrayCateList.add(student);
                                }
                            }
                            else
                            {
                                preName = String.valueOf(student.getCreatDate());
                                arrayCateList.add(student);
                            }
                        }
                    }
                }
                Log.e("ArrayModel", "" + arrayCateList.size());
                if (String.valueOf(arrayCateList.size()).equals("0"))
                {
                    patch_inspection.setVisibility(View.GONE);
                }
                else
                {
                    patch_inspection.setVisibility(View.VISIBLE);
                    patch_inspection.setText(String.valueOf(arrayCateList.size()));
                }
                // The badge shows the count before reversing; only the order changes here.
                Collections.reverse(arrayCateList);
                if (arrayCateList.size() == 0)
                {
                    btnlogout.setVisibility(View.INVISIBLE);
                    new AlertDialog.Builder(this) .setTitle(getResources().getString(R.string.app_name))
                            .setMessage("No Report Exists.")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                }
                            }).show();
                }
                else
                {
                    UnsentInspectionAdapter campaginAdpter = new UnsentInspectionAdapter(this, arrayCateList, strIsReport);
                    rv_UnSentReport.setAdapter(campaginAdpter);
                }
                // patch_inspection and patch_general are registered with this listener but have no
                // case, so a press on them does nothing.
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloaded on every resume, so edits or uploads made in the editor screens show up when
        // the user comes back.
        getAllVideo();
        if (mAppUtility.isConnectingToInternet())
        {
            // The session is still valid while now, in seconds, is at or before session_end;
            // otherwise the token is refreshed first, and its reply then triggers the status
            // check.
            if (!mPreferences.getEndSession().equals(""))
            {
                endSession = Long.parseLong(mPreferences.getEndSession());
                currentTime = System.currentTimeMillis() / 1000;
            }
            if (currentTime <= endSession)
            {
                getStatusApi();
            }
            else
            {
                if (mAppUtility.isConnectingToInternet())
                {
                    refresToken();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                }

            }
        }
        else
        {
            Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    //Check UUID
    private void getStatusApi()
    {
        Map<String, Object> mapObject = new HashMap<String, Object>();
        Map<String, Object> paramObject = new HashMap<String, Object>();
        Map<String, Object> innerObject = new HashMap<String, Object>();
        innerObject.put("user_id", mPreferences.getUserId());
        paramObject.put("params", new JSONObject(innerObject));
        mapObject.put("params", new JSONObject(paramObject));
        mapObject.put("method", "User.checkUserStatus");
        Log.e("=======","======" +new JSONObject(mapObject));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,new JSONObject(mapObject), new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                Log.e("******","***"+response);
                parseStatus(response);
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // On failure only the progress dialog is closed and the error logged; the user is
                // neither logged out nor told.
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        int socketTimeout = 15000;//15 seconds
        // A 15-second timeout with one retry and a backoff multiplier of 1, so the second try also
        // waits 15 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        jsonObjectRequest.setRetryPolicy(policy);
        // One Volley queue is shared by all calls from this screen.
        RequestQueue queue = getRequestQueue();
        queue.add(jsonObjectRequest);
    }

    /**
     * Logs the user out when the server's uuid for the account is not this device's ANDROID_ID;
     * every other reply, including a failed one, leaves the session alone.
     */
    private void parseStatus(JSONObject jobj)
    {
        try
        {

            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // Closes any progress dialog left by refresToken, since the status check may follow a
            // token refresh.
            mAppUtility.DismissProgressDialog();
            JSONObject jResultObject = jobj.optJSONObject("result");
            // A reply without "result" or "DATA" throws a NullPointerException here, which the
            // catch below logs and swallows.
            JSONObject jDataObject = jResultObject.optJSONObject("DATA");
            String UUID = jDataObject.optString("uuid");
            if (jResultObject.optString("success").equals("true"))
            {
                if (jDataObject.optString("status").equals("1"))
                {
                }
                // Only the uuid comparison acts; the status check above has an empty body.
                if (UUID.equals(android_id))
                {
                }
                else
                {
                    logoutApi();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed()
    {
        // super finishes this activity, then the settings screen is started, so back always leads
        // to settings whatever opened this screen.
        super.onBackPressed();
        Intent intent8 = new Intent(UnsentReportActivity.this, SettingActivity.class);
        startActivity(intent8);
        finish();
    }

    /**
     * Sends User.userLogout with the same nested body, retry policy and content type as the status
     * call, showing a non-cancelable progress dialog until the reply or error arrives.
     */
    private void logoutApi()
    {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> mapObject = new HashMap<String, Object>();
        Map<String, Object> paramObject = new HashMap<String, Object>();
        Map<String, Object> innerObject = new HashMap<String, Object>();
        innerObject.put("user_id", mPreferences.getUserId());
        paramObject.put("params", new JSONObject(innerObject));
        mapObject.put("params",new JSONObject(paramObject));
        mapObject.put("method", "User.userLogout");
        Log.e("=======","======" +new JSONObject(mapObject));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,new JSONObject(mapObject), new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                Log.e("******","***"+response);
                parseLogoutData(response);
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        int socketTimeout = 15000;//15 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        jsonObjectRequest.setRetryPolicy(policy);
        RequestQueue queue = getRequestQueue();
        queue.add(jsonObjectRequest);
    }

    /**
     * On a successful reply, opens the login screen with CLEAR_TOP and NEW_TASK, finishes this
     * screen and wipes the stored login; a failed reply only closes the progress dialog.
     */
    private  void parseLogoutData(JSONObject jobj)
    {
        mAppUtility.DismissProgressDialog();
        JSONObject jResultOjbect = jobj.optJSONObject("result");
        if (jResultOjbect == null)
        {
            return;
        }
        JSONObject jDataObject = jResultOjbect.optJSONObject("DATA");
        if (jResultOjbect.optString("success").equals("true"))
        {
            Intent intent = new Intent(this,LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            mPreferences.remove("UserId");
            mPreferences.remove("EmailId");
            mPreferences.remove("Password");
            // clear() empties all stored preferences after the named keys are removed, so report
            // type, session end and token are gone too.
            mPreferences.clear();
            finish();
        }
    }

    /**
     * Requests a new access token with User.refreshAccessToken; a successful reply saves the token
     * and session end and then runs the status check.
     */
    private void refresToken()
    {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading),false);
        Map<String, Object> mapObject = new HashMap<String, Object>();
        Map<String, Object> measurementsObject = new HashMap<String, Object>();
        Map<String, Object> innerobject = new HashMap<String, Object>();
        innerobject.put("user_id",mPreferences.getUserId());
        measurementsObject.put("params",new JSONObject(innerobject));
        mapObject.put("params",new JSONObject(measurementsObject));
        mapObject.put("method", "User.refreshAccessToken");
        Log.e("AccessToken","" +new JSONObject(mapObject));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,new JSONObject(mapObject), new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                parseReferesToken(response);
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Unlike the other two calls, this header sends "application/json" with no
                // charset.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        int socketTimeout = 15000;//15 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        jsonObjectRequest.setRetryPolicy(policy);
        RequestQueue queue = getRequestQueue();
        queue.add(jsonObjectRequest);
    }

    /**
     * Stores the new access_token and session_end in preferences, from which onResume reads the
     * session end back, and then calls getStatusApi.
     */
    private void parseReferesToken(JSONObject jobj)
    {
        // Closes the dialog shown by refresToken before any parsing, so it closes even when the
        // reply reports a failure.
        mAppUtility.DismissProgressDialog();
        JSONObject jResultOjbect = jobj.optJSONObject("result");
        if (jResultOjbect == null)
        {
            return;
        }
        JSONObject jDataObject = jResultOjbect.optJSONObject("DATA");
        if (jResultOjbect.optString("success").equals("true"))
        {
            mPreferences.setAccessToken(jDataObject.optString("access_token"));
            mPreferences.setEndSession(jDataObject.optString("session_end"));
            getStatusApi();
        }
    }

    /**
     * Gives the toolbar title the bold Helvetica typeface held by the application object.
     */
    private void customFont()
    {
        AppController appController=(AppController) getApplication();
        appController.setTypefaceHelveticaBold(txtActionTitle);
    }

    private RequestQueue getRequestQueue()
    {
        if (requestQueue == null)
        {
            requestQueue = AppUtility.newRequestQueue();
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy()
    {
        if (requestQueue != null)
        {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
