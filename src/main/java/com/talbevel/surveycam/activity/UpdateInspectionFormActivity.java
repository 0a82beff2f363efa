/*
 * Reopens a saved inspection checklist for editing. It loads the stored rows for one creation
 * time, inspection id, company and user from the local database, groups them by category for a
 * RecyclerView, and writes them back as in-process rows when the user saves or finishes. Save and
 * Done share one rule: any item flagged for a comment must carry a non-empty comment. Save then
 * returns to the settings screen, while Done may warn about items with no box ticked and then
 * opens the video screen if any item is marked for video, or the report page otherwise. The
 * grouped list is handed both to the adapter and, on Done, to the AppData singleton, so the model
 * objects the adapter displays are the ones validated, written and passed on. On each resume while
 * online, the stored session end decides between a device-status check and an access-token
 * refresh, and a status reply naming another device id triggers a server logout that clears
 * preferences and returns to the login screen.
 */
package com.talbevel.surveycam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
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
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppData;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * The activity is its own View.OnClickListener, so one onClick switch serves the Done, Save, back
 * and info buttons registered in init.
 */
public class UpdateInspectionFormActivity extends AppCompatActivity implements View.OnClickListener{
    RecyclerView rv_inspection_form;
    LinearLayoutManager lv_manager;
    ArrayList<InspectionForm_Intenal_Model> arrayInternal;
    /**
     * Flat list of saved rows returned by the database query in init; each row is read for its
     * category name as well as the report's header values (address, report id, other info,
     * property name).
     */
    ArrayList<CategoryModel> arraCategory;
    ArrayList<String> arraCateName;
    InspectionForm_Intenal_Model internalmodel;
    Intent intent;
    /**
     * Creation time taken from the launching intent, 0 when absent; it selects the rows to load
     * and is forwarded to the adapter and to the next screen.
     */
    long createDate;
    EditText edit_address, edit_inspection_id, edit_other_info;
    int position;
    String insprction_Id;
    /**
     * Holds the report id of the last loaded row; it is set only in init.
     */
    String strReportId;
    Button btnlogout,btnback;
    FormAdapter adapter;
    /**
     * Running counts of items missing a required comment, one for Done and one for Save; each pass
     * mirrors its count into preferences, and both copies go back to 0 after a failed check.
     */
    int commentCount = 0;
    int commentCount_save = 0;
    Button btnDone, btnSave;
    Button btnDelete;
    /**
     * Session end and current time, both in seconds; when no session end is stored both stay 0, so
     * onResume's test 0 <= 0 goes to the status check rather than a refresh.
     */
    long endSession,currentTime;
    TextView txt_inspectionId, txt_address;
    LinearLayout lv_screen_info;
    Button img_screen_info;
    TextView txtActionTitle;

    DbHelper dbHelper;
    SQLiteDatabase sqLiteDatabase;
    /**
     * Category groups built in init, one InspectionForm_Intenal_Model per group, each holding that
     * category's rows; this list is shown by the adapter and walked by every validation and write
     * pass.
     */
    ArrayList<InspectionForm_Intenal_Model> arrayInspectionForm_Internal;
    CategoryModel categoryModel;
    TextView txt_message;
    private Shared_Preferences mPreferences;
    private AppUtility mAppUtility;
    Toolbar toolbar;
    /**
     * Created lazily by getRequestQueue and stopped and dropped in onDestroy.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.actvity_inspectionform);

        // Both helpers are created before init, which reads preferences for the title and for the
        // database query.
        mAppUtility = new AppUtility(UpdateInspectionFormActivity.this, UpdateInspectionFormActivity.this);
        mPreferences = new Shared_Preferences(UpdateInspectionFormActivity.this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

//        Current UTC time in seconds, compared with the session end in onResume
        if (!mPreferences.getEndSession().equals("")) {
            // Long.parseLong throws NumberFormatException unless the stored session end is a plain
            // integer, which is how parseReferesToken stores the server's session_end.
            endSession = Long.parseLong(mPreferences.getEndSession());
            Date mDate = new Date();
            // Formatting now and parsing it back drops the milliseconds the pattern cannot hold;
            // for example 12:00:05.750 UTC returns as 12:00:05.000, so dividing by 1000 gives a
            // whole second.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE,MMM dd,yyy hh:mm:ss a");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String createddate = formatter.format(mDate);
            try {
                Date fullDate = formatter.parse(createddate);
                currentTime = fullDate.getTime() / 1000;
                Log.e("DATE", String.valueOf(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        init();

    }

    private void init() {

        arraCategory = new ArrayList<>();
        arraCateName = new ArrayList<>();
        arrayInternal = new ArrayList<>();
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        categoryModel = new CategoryModel();
        internalmodel = new InspectionForm_Intenal_Model();

        dbHelper = new DbHelper(UpdateInspectionFormActivity.this);
        sqLiteDatabase = dbHelper.getReadableDatabase();
        arrayInspectionForm_Internal = new ArrayList<>();
        txtActionTitle=(TextView)findViewById(R.id.txtActionTitle);
        // Default title; it is replaced by a row's property name whenever the database returns
        // rows.
        txtActionTitle.setText(mPreferences.getInspection_Name());
        txt_inspectionId = (TextView) findViewById(R.id.txt_inspectionId);
        txt_address = (TextView) findViewById(R.id.txt_address);

        lv_screen_info = (LinearLayout) findViewById(R.id.lv_screen_info);
        img_screen_info = (Button) findViewById(R.id.img_screen_info);
        lv_screen_info.setVisibility(View.VISIBLE);
        img_screen_info.setOnClickListener(this);

        btnSave = (Button) findViewById(R.id.btnSave);
        btnDone = (Button) findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        btnback.setOnClickListener(this);

        btnback.setVisibility(View.VISIBLE);
        btnlogout.setVisibility(View.GONE);
        edit_address = (EditText) findViewById(R.id.edit_address);
        edit_inspection_id = (EditText) findViewById(R.id.edit_inspection_id);
        edit_other_info = (EditText) findViewById(R.id.edit_other_info);
        intent = getIntent();
        if (intent != null) {
           // Missing extras fall back to 0 for the creation time and position and to null for the
           // inspection id.
           createDate = intent.getLongExtra("CreateDate",0);
            insprction_Id = intent.getStringExtra("Inspection_Id");
            position = intent.getIntExtra("Inspection_Postion", 0);
        }
        arraCategory.clear();
        // Loads only rows matching this creation time, company, inspection id and user.
        arraCategory = dbHelper.getAllUnsentVideoData(createDate,mPreferences.getCompany_Id() ,insprction_Id,mPreferences.getUserId());
        arrayInspectionForm_Internal.clear();
        // With no rows the RecyclerView, adapter and txt_message are never set up, and Save and
        // Done find no groups; Save then still reports success and Done goes straight to the
        // report page, provided the stored comment counts are 0.
        if (arraCategory.size() != 0) {
            String categoryName = "";
//           Group the saved items by category name
            for (int i = 0; i < arraCategory.size(); i++) {
                // Header fields are overwritten on every row, so the last row's address, report
                // id, other info and property name are the values left on screen.
                edit_address.setText(arraCategory.get(i).getAddress());
                CategoryModel modelcategory = arraCategory.get(i);
                strReportId = arraCategory.get(i).getStrReportId();
                edit_inspection_id.setText(strReportId);
                edit_other_info.setText(arraCategory.get(i).getStrOtherInfo());
                txtActionTitle.setText(modelcategory.getStrProperty_name());

                // A new group starts whenever the name differs from the previous row's, and the
                // inner loop then gathers every row with that name from the whole list. Rows
                // ordered A, A, B yield groups A (2 rows) and B (1 row); rows ordered A, B, A
                // would yield A twice, each copy holding both A rows.
                if (!categoryName.equals(modelcategory.getStrCategoryName())) {
                    categoryName = modelcategory.getStrCategoryName();
                    InspectionForm_Intenal_Model arrayListCategory = new InspectionForm_Intenal_Model();
                    ArrayList<CategoryModel> arrayListSubCategory = new ArrayList<>();
                    for (int j = 0; j < arraCategory.size(); j++) {
                        CategoryModel categoryModelSubCategory = arraCategory.get(j);
                        if (modelcategory.getStrCategoryName().equals(categoryModelSubCategory.getStrCategoryName())) {
                            arrayListSubCategory.add(categoryModelSubCategory);
                        }
                    }
                    arrayListCategory.setArrayListCategoryModel(arrayListSubCategory);
                    // The group's id and name come from the row that opened it.
                    arrayListCategory.setStrCategory_id(arraCategory.get(i).getStrCateGoryId());
                    arrayListCategory.setStrCategory_name(arraCategory.get(i).getStrCategoryName());
                    arrayInspectionForm_Internal.add(arrayListCategory);
                }
            }

//        Set Adapter
            txt_message = (TextView) findViewById(R.id.txt_message);

            rv_inspection_form = (RecyclerView) findViewById(R.id.rv_inspection_form);
            rv_inspection_form.setNestedScrollingEnabled(false);
            lv_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rv_inspection_form.setLayoutManager(lv_manager);
            // The adapter receives this very group list in IsFormUpdate mode, so the models it
            // shows are the ones later validated and written.
            adapter = new FormAdapter(UpdateInspectionFormActivity.this, arrayInspectionForm_Internal, "IsFormUpdate",createDate, this);
            rv_inspection_form.setAdapter(adapter);
        }
        customFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While offline, nothing is checked on resume.
        if (mAppUtility.isConnectingToInternet()) {
            if (!mPreferences.getEndSession().equals("")) {
                endSession = Long.parseLong(mPreferences.getEndSession());
                // Fresh current time in whole seconds, to match the stored session end.
                currentTime = System.currentTimeMillis() / 1000;
            }
            // While the session is still valid the device is only checked; otherwise the token is
            // refreshed first, and parseReferesToken runs the status check after storing the new
            // end. With an end of 1000, a current time of 999 leads to the status check and 1001
            // to a refresh.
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

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnDone:
//                Check that every item marked for a comment has one
                ArrayList<CategoryModel> arraylistValue;
                arraylistValue = new ArrayList<>();
                ArrayList<String> arrayListTitle;
                arrayListTitle = new ArrayList<>();

                // For items X (comment box 1, comment empty), Y (comp comment flag 1, comment
                // "ok") and Z (both flags 0, no comment), only X is counted, so the toast reads
                // "Please add comment in selected comment.X".
                for (int i = 0; i < arrayInspectionForm_Internal.size(); i++) {
                    internalmodel = arrayInspectionForm_Internal.get(i);
                    for (int j = 0; j < internalmodel.getArrayListCategoryModel().size(); j++) {
                        CategoryModel getCommentValueModel = internalmodel.getArrayListCategoryModel().get(j);

                        // The first three branches together count any item whose comment box or
                        // comp comment flag is "1" and whose comment is null or empty; both flags
                        // must be non-null, since equals is called on them directly.
                        if (getCommentValueModel.getIs_comment().equals("1") && getCommentValueModel.getIs_Comment_commp().equals("1") && (getCommentValueModel.getComment() == null || getCommentValueModel.getComment().equals(""))) {
                            commentCount++;
                            mPreferences.setCommentCount(commentCount);
                            arrayListTitle.add(getCommentValueModel.getTitle());
                        } else if (getCommentValueModel.getIs_comment().equals("1") && (getCommentValueModel.getComment() == null || getCommentValueModel.getComment().equals(""))) {
                            commentCount++;
                            mPreferences.setCommentCount(commentCount);
                            arrayListTitle.add(getCommentValueModel.getTitle());
                        } else if (getCommentValueModel.getIs_Comment_commp().equals("1") && (getCommentValueModel.getComment() == null || getCommentValueModel.getComment().equals(""))) {
                            commentCount++;
                            mPreferences.setCommentCount(commentCount);
                            arrayListTitle.add(getCommentValueModel.getTitle());
                        } else if (getCommentValueModel.getIs_comment().equals("0") && getCommentValueModel.getIs_Comment_commp().equals("0") && (getCommentValueModel.getComment() == null || getCommentValueModel.getComment().equals(""))) {

                        } else {
                            arraylistValue.add(getCommentValueModel);

                        }
                    } // End inner loop

                } //End Out Loop


//               Proceed only when no comment is missing

                int commentCountFinal = mPreferences.getCommentCount();
                // The count is read back from preferences, which this pass writes only when it
                // finds a missing comment, so a clean pass relies on the stored value having been
                // reset to 0 after the previous failure.
                String strValues = TextUtils.join(", ", arrayListTitle);

                // Other info that starts with a space stops Done without any message and resets
                // both copies of the count.
                if (edit_other_info.getText().toString().startsWith(" ")) {
                    mPreferences.setCommentCount(0);
                    commentCount = 0;

                } else if (commentCountFinal == 0) {
                    // With no missing comments, Done continues to the unticked-item check and then
                    // to the write and navigation in getComment.
                    getTickValue();
                } else {
                    // Missing titles are joined with ", " and appended straight after the message
                    // text, with no separating space.
                    Toast.makeText(UpdateInspectionFormActivity.this, "Please add comment in selected comment."+strValues, Toast.LENGTH_SHORT).show();
                    mPreferences.setCommentCount(0);
                    commentCount = 0;

                }

                break;

            case R.id.btnSave:
                saveReport();


                break;
            case R.id.btnback:
                showBackButtonPopUp();
                break;
            case R.id.img_screen_info:
                String value = "Each item in the checklist has four boxes. You can click more than one. OK = Everything fine; Add to Video = you will video this item after completing the checklist; Action Required = Head Office to take action; Comment = add your comment in a text box. If the Add to Video box is already ticked, you must record a video of this item.";
                mAppUtility.showDialog(value);
                break;

            default:
                break;
        }

    }

    /**
     * Writes every displayed item back with status inProcess, then reports success and opens
     * SettingActivity with report type Inspection; with no groups the loop does nothing, but the
     * toast and navigation still happen.
     */
    private void getComment_save() {

        for (int i = 0; i < arrayInspectionForm_Internal.size(); i++) {
            InspectionForm_Intenal_Model getCommentValueModel = arrayInspectionForm_Internal.get(i);
            for (int j = 0; j < getCommentValueModel.getArrayListCategoryModel().size(); j++) {
                CategoryModel categoryModel = getCommentValueModel.getArrayListCategoryModel().get(j);
                // When the report-id field holds non-blank text, that trimmed text becomes the
                // report id for every row and is stored in preferences; otherwise each row keeps
                // its own stored report id and the preference keeps its previous value.
                if (!edit_inspection_id.getText().toString().isEmpty()
                        && !edit_inspection_id.getText().toString().trim().equals("")
                        && !edit_inspection_id.getText().toString().trim().startsWith(" ")) {
                    // The two empty strings are positional arguments between the report id and the
                    // other-info text; the trimmed other info is written to every row.
                    dbHelper.updateInspectionForm(mPreferences.getUserId(), mPreferences.getCompany_Id(),
                            getCommentValueModel.getStrCategory_id(),
                            getCommentValueModel.getStrCategory_name(), categoryModel.getTitle(),
                            categoryModel.getIs_ok(),
                            categoryModel.getIs_video(), categoryModel.getIs_action(),
                            categoryModel.getIs_comment(), categoryModel.getCreatDate(),
                            categoryModel.getComment(),categoryModel.getItemId(),categoryModel.getLatitude(),
                            categoryModel.getLongitude(),categoryModel.getAddress(),categoryModel.getIs_Ok_commp(),
                            categoryModel.getIs_AddVideo_commp(),categoryModel.getIs_Action_commp(),
                            categoryModel.getIs_Comment_commp(), edit_inspection_id.getText().toString().trim(), "", "",edit_other_info.getText().toString().trim(),"inProcess");

                    // After the loop this preference holds the last item's inspection id.
                    mPreferences.setInspectionId(categoryModel.getInspection_id());
                    mPreferences.setReportId(edit_inspection_id.getText().toString().trim());
                } else {
                    dbHelper.updateInspectionForm(mPreferences.getUserId(), mPreferences.getCompany_Id(),
                            getCommentValueModel.getStrCategory_id(),
                            getCommentValueModel.getStrCategory_name(), categoryModel.getTitle(),
                            categoryModel.getIs_ok(),
                            categoryModel.getIs_video(), categoryModel.getIs_action(),
                            categoryModel.getIs_comment(), categoryModel.getCreatDate(),
                            categoryModel.getComment(),categoryModel.getItemId(),categoryModel.getLatitude(),
                            categoryModel.getLongitude(),categoryModel.getAddress(),  categoryModel.getIs_Ok_commp(),
                            categoryModel.getIs_AddVideo_commp(),categoryModel.getIs_Action_commp(),
                            categoryModel.getIs_Comment_commp(),categoryModel.getStrReportId(), "", "",edit_other_info.getText().toString().trim(),"inProcess");
                    mPreferences.setInspectionId(categoryModel.getInspection_id());
                    mPreferences.setReportId(mPreferences.getReportId());
                }

            }
        }

        Toast.makeText(UpdateInspectionFormActivity.this, "Report saved successfully", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(UpdateInspectionFormActivity.this, SettingActivity.class);
        mPreferences.setReportType("Inspection");
        startActivity(intent);
        // finish removes the editor from the back stack, so Back from the settings screen does not
        // return to it.
        finish();
    }


    /**
     * Counts items whose ok, video, action and comment flags are all "0"; the comp flags are not
     * consulted. Any such item brings up a confirmation where Cancel keeps the user on the form
     * and Ok continues to getComment. With a count of 0, getComment runs at once.
     */
    private void getTickValue() {

        int arraList = 0;
        for (int i = 0; i < arrayInspectionForm_Internal.size(); i++) {
            InspectionForm_Intenal_Model getCommentValueModel = arrayInspectionForm_Internal.get(i);
            for (int j = 0; j < getCommentValueModel.getArrayListCategoryModel().size(); j++) {

                ArrayList<CategoryModel> arrayListSubCategory = getCommentValueModel.getArrayListCategoryModel();
                //Count the items with no box ticked

                if (arrayListSubCategory.get(j).getIs_ok().equals("0") && arrayListSubCategory.get(j).getIs_video().equals("0") &&
                        arrayListSubCategory.get(j).getIs_action().equals("0") &&
                        arrayListSubCategory.get(j).getIs_comment().equals("0")) {

                    // For example, in three items of which one has all four flags "0", the count
                    // is 1 and the dialog appears.
                    arraList++;
                }
            }

        }
        if (arraList > 0) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UpdateInspectionFormActivity.this);
            alertDialogBuilder.setTitle("SurveyCam");
            alertDialogBuilder.setMessage(R.string.allcheckitem);
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getComment();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } else {
            getComment();
        }
    }

    /**
     * Writes every item back as getComment_save does, first clearing each item's StrNaviCheck to
     * "0", and gathers the items whose video flag is "1"; that list decides the next screen.
     */
    private void getComment() {
        ArrayList<CategoryModel> arraylistValue;
        arraylistValue = new ArrayList<>();
        // Ends up holding the last group's category id, which is sent as the CateId extra.
        String inspectionId = "";
        for (int i = 0; i < arrayInspectionForm_Internal.size(); i++) {
            InspectionForm_Intenal_Model getCommentValueModel = arrayInspectionForm_Internal.get(i);
            inspectionId = arrayInspectionForm_Internal.get(i).getStrCategory_id();
            for (int j = 0; j < getCommentValueModel.getArrayListCategoryModel().size(); j++) {
                ArrayList<CategoryModel> arrayListSubCategory_dummy = getCommentValueModel.getArrayListCategoryModel();
                // Set on the shared model object, so the change travels with the list placed in
                // AppData.
                arrayListSubCategory_dummy.get(j).setStrNaviCheck("0");
                CategoryModel categoryModel = arrayListSubCategory_dummy.get(j);
                if (!edit_inspection_id.getText().toString().isEmpty()
                        && !edit_inspection_id.getText().toString().trim().equals("")
                        && !edit_inspection_id.getText().toString().trim().startsWith(" ")) {
                    dbHelper.updateInspectionForm(mPreferences.getUserId(), mPreferences.getCompany_Id(),
                            getCommentValueModel.getStrCategory_id(),
                            getCommentValueModel.getStrCategory_name(), categoryModel.getTitle(),
                            categoryModel.getIs_ok(),
                            categoryModel.getIs_video(), categoryModel.getIs_action(),
                            categoryModel.getIs_comment(), categoryModel.getCreatDate(),
                            categoryModel.getComment(), categoryModel.getItemId(), categoryModel.getLatitude(),
                            categoryModel.getLongitude(), categoryModel.getAddress(),categoryModel.getIs_Ok_commp(),
                            categoryModel.getIs_AddVideo_commp(),categoryModel.getIs_Action_commp(),
                            categoryModel.getIs_Comment_commp(),edit_inspection_id.getText().toString().trim(), "", "",edit_other_info.getText().toString().trim(),"inProcess");

                    mPreferences.setReportId(edit_inspection_id.getText().toString().trim());
                    mPreferences.setInspectionId(categoryModel.getInspection_id());
                } else {
                    dbHelper.updateInspectionForm(mPreferences.getUserId(), mPreferences.getCompany_Id(),
                            getCommentValueModel.getStrCategory_id(),
                            getCommentValueModel.getStrCategory_name(), categoryModel.getTitle(),
                            categoryModel.getIs_ok(),
                            categoryModel.getIs_video(), categoryModel.getIs_action(),
                            categoryModel.getIs_comment(), categoryModel.getCreatDate(),
                            categoryModel.getComment(), categoryModel.getItemId(), categoryModel.getLatitude(),
                            categoryModel.getLongitude(), categoryModel.getAddress(), categoryModel.getIs_Ok_commp(),
                            categoryModel.getIs_AddVideo_commp(),categoryModel.getIs_Action_commp(),
                            categoryModel.getIs_Comment_commp(),categoryModel.getStrReportId(), "", "",edit_other_info.getText().toString().trim(),"inProcess");
                    mPreferences.setReportId(mPreferences.getReportId());
                    mPreferences.setInspectionId(categoryModel.getInspection_id());
                }
                // A null video flag is skipped rather than compared.
                if (arrayListSubCategory_dummy.get(j).getIs_video() != null) {
                    if (arrayListSubCategory_dummy.get(j).getIs_video().equals("1")) {
                        arraylistValue.add(categoryModel);
                    }
                }
            }
        }

        // Any item marked for video sends the user to the video screen in update mode, with the
        // selected-position and video-start preferences set to no; otherwise the report page opens
        // as an unsent report. One of five items with video "1" is enough to take the first path.
        if (arraylistValue.size() != 0) {
            Intent intent = new Intent(UpdateInspectionFormActivity.this, Inspection_VideoActivity.class);
            intent.putExtra("Inspection_id", insprction_Id);
            intent.putExtra("CreateDate", createDate);
            intent.putExtra("CateId", inspectionId);
            intent.putExtra("isUpateForm", "Update");
            mPreferences.setIsSeletedPosition("no");
            mPreferences.setVideoStart("no");
            // The group list reaches the next screen through the AppData singleton rather than the
            // intent; both paths set it before starting that screen.
            AppData.getInstance().setArrayInspection(arrayInspectionForm_Internal);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(UpdateInspectionFormActivity.this, InspectionReportPage.class);
            AppData.getInstance().setArrayInspection(arrayInspectionForm_Internal);
            intent.putExtra("ReportPageOrNot", "0");
            // The creation time is sent twice, once as the string PTime and once as the long
            // CreateDate.
            intent.putExtra("PTime", String.valueOf(createDate));
            intent.putExtra("CreateDate", createDate);
            intent.putExtra("IsSentReport", "no");
            intent.putExtra("Inspection_id", insprction_Id);
            intent.putExtra("ReportText", "");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Applies the same missing-comment rule as Done, but with its own counter and preference; on
     * success it calls getComment_save, which writes and leaves without the unticked-item or video
     * checks.
     */
    private void saveReport() {

        ArrayList<CategoryModel> arraylistValue;
        arraylistValue = new ArrayList<>();
//        Titles of items still missing a comment
        ArrayList<String> arrayListTitle;
        arrayListTitle = new ArrayList<>();

        for (int i = 0; i < arrayInspectionForm_Internal.size(); i++) {
            internalmodel = arrayInspectionForm_Internal.get(i);
            for (int j = 0; j < internalmodel.getArrayListCategoryModel().size(); j++) {
                CategoryModel getCommentValueModel = internalmodel.getArrayListCategoryModel().get(j);

                if (getCommentValueModel.getIs_comment().equals("1") && getCommentValueModel.getIs_Comment_commp().equals("1") && (getCommentValueModel.getComment() == null || getCommentValueModel.getComment().equals(""))) {
                    commentCount_save++;
                    mPreferences.setCommentCount_save(commentCount_save);
                    arrayListTitle.add(getCommentValueModel.getTitle());
                } else if (getCommentValueModel.getIs_comment().equals("1") && (getCommentValueModel.getComment() == null || getCommentValueModel.getComment().equals(""))) {
                    commentCount_save++;
                    mPreferences.setCommentCount_save(commentCount_save);
                    arrayListTitle.add(getCommentValueModel.getTitle());
                } else if (getCommentValueModel.getIs_Comment_commp().equals("1") && (getCommentValueModel.getComment() == null || getCommentValueModel.getComment().equals(""))) {
                    commentCount_save++;
                    mPreferences.setCommentCount_save(commentCount_save);
                    arrayListTitle.add(getCommentValueModel.getTitle());
                } else if (getCommentValueModel.getIs_comment().equals("0") && getCommentValueModel.getIs_Comment_commp().equals("0") && (getCommentValueModel.getComment() == null || getCommentValueModel.getComment().equals(""))) {

                } else {
                    arraylistValue.add(getCommentValueModel);

                }

            } //End inner loop

        }

//               Save only when no comment is missing
        int commentCountFinal = mPreferences.getCommentCount_save();
        String strValues = TextUtils.join(", ", arrayListTitle);

        // Other info that starts with a space stops the save without any message and, unlike Done,
        // leaves the save count as it is.
        if (edit_other_info.getText().toString().startsWith(" ")) {

        } else if (commentCountFinal == 0) {
            getComment_save();
        } else {
            // Missing titles are appended to the message exactly as in the Done path.
            Toast.makeText(UpdateInspectionFormActivity.this, "Please add comment in selected comment."+strValues, Toast.LENGTH_SHORT).show();
            mPreferences.setCommentCount_save(0);
            commentCount_save = 0;

        }

    }

    /**
     * Non-cancelable prompt shown by the back button. Save runs the full save check: on success
     * the user leaves for the settings screen, and on a missing comment the toast shows and the
     * user stays on the form. Back finishes without writing anything.
     */
    private void showBackButtonPopUp() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UpdateInspectionFormActivity.this);
        alertDialogBuilder.setTitle("SurveyCam");
        alertDialogBuilder.setMessage(R.string.report_save_msg).setCancelable(false).setPositiveButton("Save", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // save the report, then close the dialog
                saveReport();
                dialog.cancel();
            }
        });
        alertDialogBuilder.setNegativeButton("Back", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // leave without saving
                finish();
            }
        });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show alert
        alertDialog.show();

    }

    /**
     * Applies the bold Helvetica typeface helper from the application object to the two labels and
     * two edit fields; the cast requires the app's Application class to be AppController,
     * otherwise it throws ClassCastException.
     */
    private void customFont() {
        AppController obj = ((AppController) getApplication());
        obj.setTypefaceHelveticaBold(txt_inspectionId);
        obj.setTypefaceHelveticaBold(txt_address);
        obj.setTypefaceHelveticaBold(edit_inspection_id);
        obj.setTypefaceHelveticaBold(edit_address);
    }

    /**
     * Asks the server for the user's status; parseStatus compares the reply against this device's
     * id.
     */
    private void getStatusApi() {
        Map<String, Object> body = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();

        params2.put("user_id", mPreferences.getUserId());

        params.put("params", new JSONObject(params2));
        // The body nests the user id two levels deep:
        // {"method":"User.checkUserStatus","params":{"params":{"user_id":...}}}.
        body.put("params", new JSONObject(params));
        body.put("method", "User.checkUserStatus");
        Log.e("=======", "======" + new JSONObject(body));
        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(body), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseStatus(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged and the progress dialog closed; no logout or extra
                // retry follows.
                mAppUtility.DismissProgressDialog();
                Log.d("Error", error.toString());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Request headers
                headers.put("Content-Type", "application/json; charset=utf-8");

                return headers;
            }
        };

        // A 15 s first timeout, one retry and a backoff multiplier of 1.0 give the retry up to 30
        // s (15000 + 15000 × 1.0), for at most two attempts.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));

        // Adding request to request queue
        getRequestQueue().add(jsonObjReq);
    }

    /**
     * One queue per activity instance, built on first use; once onDestroy has dropped it, a later
     * call would build a fresh one.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            // Stopping the queue halts its dispatchers, so queued requests are not processed after
            // the activity is destroyed.
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }

    /**
     * Closes any loading dialog, reads result.DATA.uuid and, for a successful reply, logs out when
     * it differs from this device's ANDROID_ID.
     */
    private void parseStatus(JSONObject response) {
        String server_Uuid, android_uuid;

        try {
            android_uuid = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            mAppUtility.DismissProgressDialog();
            // optJSONObject returns null for a missing result or DATA, and the next call on it
            // then throws; the catch below absorbs that, so a malformed reply changes nothing.
            JSONObject response2 = response.optJSONObject("result");

            JSONObject jobject_DATA = response2.optJSONObject("DATA");
            // optString yields "" for a missing uuid, so a successful reply without one differs
            // from any non-empty device id and leads to logout.
            server_Uuid = jobject_DATA.optString("uuid");

            // Only a reply whose success field is the string "true" is acted on.
            if (response2.optString("success").equals("true")) {

                // Log out when the server holds a different device id
                if (!server_Uuid.equals(android_uuid)) {
                    logoutApi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the loading dialog and asks the server to log the user out, using the same nested body
     * shape as the status call with method User.userLogout.
     */
    private void logoutApi() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        Map<String, Object> body = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();

        params2.put("user_id", mPreferences.getUserId());

        params.put("params", new JSONObject(params2));
        body.put("params", new JSONObject(params));
        body.put("method", "User.userLogout");
        Log.e("=======", "======" + new JSONObject(body));
        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(body), new Response.Listener<JSONObject>() {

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
                // Request headers
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // Same timeout and retry settings as the status call: up to two attempts of 15 s and 30 s.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));

        // Adding request to request queue
        getRequestQueue().add(jsonObjReq);
    }

    /**
     * Expects a result object in every reply. Only on success does it return to the login screen
     * and wipe the stored credentials and all other preferences.
     */
    private void parseLogoutData(JSONObject response) {
        mAppUtility.DismissProgressDialog();
        JSONObject response2 = response.optJSONObject("result");
        if (response2.optString("success").equals("true")) {
            Intent intent = new Intent(UpdateInspectionFormActivity.this, LoginActivity.class);
            // CLEAR_TOP with NEW_TASK means that, if a login screen is already in the task, the
            // activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            mPreferences.remove("UserId");
            mPreferences.remove("EmailId");
            mPreferences.remove("Password");
            // clear empties every preference, including the session end and report id, so the next
            // login starts from nothing stored.
            mPreferences.clear();
            finish();
        }

    }

    /**
     * Requests a new access token with method User.refreshAccessToken; the reply goes to
     * parseReferesToken, which chains into the status check.
     */
    private void refresToken() {
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);

        Map<String, Object> body = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();

        params2.put("user_id", mPreferences.getUserId());

        params.put("params", new JSONObject(params2));
        body.put("params", new JSONObject(params));
        body.put("method", "User.refreshAccessToken");
        Log.e("AccessToken", "" + new JSONObject(body));
        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(body), new Response.Listener<JSONObject>() {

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
                // Request headers
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));

        // Adding request to request queue
        getRequestQueue().add(jsonObjReq);
    }

    /**
     * Dismisses the loading dialog opened by refresToken; on success it stores the new token and
     * session end and then runs the status check, so an expired session leads to a refresh and
     * then a device check within one resume.
     */
    private void parseReferesToken(JSONObject response) {
        mAppUtility.DismissProgressDialog();

        JSONObject response2 = response.optJSONObject("result");
        // DATA is read before success is tested, and a successful reply must include it, since its
        // fields are read with no null check.
        JSONObject jobject_DATA = response2.optJSONObject("DATA");
        if (response2.optString("success").equals("true")) {

            mPreferences.setAccessToken(jobject_DATA.optString("access_token"));
            // session_end is stored as text and later parsed with Long.parseLong and compared with
            // the current time in seconds, so it must be a whole number of seconds.
            mPreferences.setEndSession(jobject_DATA.optString("session_end"));
            getStatusApi();
        }
    }

}
