/*
 * Ties an inspection's stored checklist rows to a camera preview so a video can be recorded for
 * whichever item is selected. onCreateView reads the report's keys from the host intent, loads the
 * rows, regroups them for NaviMenuAdapter and marks the ones that already carry a video. The
 * record button then either starts a recording for the item NaviMenuAdapter last selected or calls
 * stopVideo, which writes the file name to that row in the database and to the in-memory model.
 * The fragment and the adapter share state through preferences (selection flag, selected id,
 * recording flag) and the two static buttons.
 */
package com.talbevel.surveycam.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.activity.InspectionReportPage;
import com.talbevel.surveycam.adapter.NaviMenuAdapter;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;

import java.util.ArrayList;

/**
 * Camera screen of an inspection. The checklist rows stored for the report are listed through
 * NaviMenuAdapter; the record button films the selected item and stores the file name on its row.
 * Done opens the report page.
 */
public class InspectionCameraFragment extends Fragment implements View.OnClickListener {
    /**
     * Static so NaviMenuAdapter can show the record button and hide Done after deleting a video.
     */
    public static View mButtonVideo, btnSaveVideo;
    SurfaceView surfaceView;
    RecyclerView rv_navi_menu;
    TextView txtInspectionName;
    NaviMenuAdapter adapter;
    VideoRecorder mRecorder;
    DbHelper dbHelper;
    Shared_Preferences mPreferences;
    ArrayList<CategoryModel> arraCategory;
    ArrayList<InspectionForm_Intenal_Model> arrayInspectionForm_Internal;
    /**
     * strItemId and strFileName are set when a recording starts and are read by stopVideo, so
     * between the two they describe the recording in progress.
     */
    String strInspectionId, strCompanyId, strIsUpdateForm, strItemId, strFileName;
    /**
     * Set to 0 when the intent has no CreateDate. It keys every row query and update, and the
     * report page receives it both as PTime (as text) and as CreateDate.
     */
    long createDate;

    public static InspectionCameraFragment newInstance() {
        return new InspectionCameraFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection_camera, container, false);
        mPreferences = new Shared_Preferences(getActivity());
        dbHelper = new DbHelper(getActivity());

        // The host activity reads no extras itself; they are the ones its starters put.
        Intent intent = getActivity().getIntent();
        strInspectionId = intent.getStringExtra("Inspection_id");
        createDate = intent.getLongExtra("CreateDate", 0);
        strIsUpdateForm = intent.getStringExtra("isUpateForm");
        // Passed to NaviMenuAdapter unchanged.
        if (strIsUpdateForm == null)
            strIsUpdateForm = "First";
        // Only the first-form starter passes the company; the rows were stored under the pref one.
        strCompanyId = intent.getStringExtra("Company_Id");
        if (strCompanyId == null)
            strCompanyId = mPreferences.getCompany_Id();

        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        mRecorder = new VideoRecorder(surfaceView, false);
        txtInspectionName = (TextView) view.findViewById(R.id.txtInspectionName);
        txtInspectionName.setText(intent.getStringExtra("InspectionName"));
        mButtonVideo = view.findViewById(R.id.btnVideo);
        btnSaveVideo = view.findViewById(R.id.btnSaveVideo);
        mButtonVideo.setOnClickListener(this);
        btnSaveVideo.setOnClickListener(this);
        ((AppController) getActivity().getApplication()).setTypefaceHelveticaBold((Button) mButtonVideo);
        ((AppController) getActivity().getApplication()).setTypefaceHelveticaBold((Button) btnSaveVideo);

        // The report's rows grouped by category, in stored order. A row with a video starts checked.
        arraCategory = dbHelper.getAllUnsentVideoData(createDate, strCompanyId, strInspectionId, mPreferences.getUserId());
        // Grouping splits on runs of category name. A new group starts only when the name differs
        // from the previous row's, so rows named A, A, B, A give three groups (A, B, A), not two.
        // TextUtils.equals treats two null names as equal.
        arrayInspectionForm_Internal = new ArrayList<>();
        InspectionForm_Intenal_Model group = null;
        boolean hasVideo = false;
        for (CategoryModel categoryModel : arraCategory) {
            if (group == null || !TextUtils.equals(group.getStrCategory_name(), categoryModel.getStrCategoryName())) {
                group = new InspectionForm_Intenal_Model();
                group.setStrCategory_id(categoryModel.getStrCateGoryId());
                group.setStrCategory_name(categoryModel.getStrCategoryName());
                group.setArrayListCategoryModel(new ArrayList<CategoryModel>());
                arrayInspectionForm_Internal.add(group);
            }
            group.getArrayListCategoryModel().add(categoryModel);
            // A null path and an empty path both count as having no video.
            if (categoryModel.getVideoPath() != null && !categoryModel.getVideoPath().equals("")) {
                categoryModel.setStrNaviCheck("1");
                hasVideo = true;
            } else {
                categoryModel.setStrNaviCheck("0");
            }
        }
        // INVISIBLE rather than GONE keeps the button's place in the layout. Done appears only
        // when at least one row has a video.
        btnSaveVideo.setVisibility(hasVideo ? View.VISIBLE : View.INVISIBLE);

        rv_navi_menu = (RecyclerView) view.findViewById(R.id.rv_navi_menu);
        rv_navi_menu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter holds these same model objects, so the fields stopVideo sets on them show
        // once notifyDataSetChanged runs.
        adapter = new NaviMenuAdapter(getActivity(), arrayInspectionForm_Internal, strIsUpdateForm, createDate, mPreferences.getVideoStart());
        rv_navi_menu.setAdapter(adapter);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVideo:
                // A tap while recording always stops, whatever the current selection is.
                if (mRecorder.isRecording) {
                    stopVideo();
                } else if (!mPreferences.getIsSeletedPosition().equals("yes")) {
                    Toast.makeText(getActivity(), "Please select an item to record", Toast.LENGTH_SHORT).show();
                } else {
                    // NaviMenuAdapter keeps the selected item's id under the CateId pref, which has no getter.
                    strItemId = getActivity().getSharedPreferences("share preference", Context.MODE_PRIVATE).getString("cate_id", "");
                    // The file name is the current millisecond count plus ".mp4", and it is kept
                    // so stopVideo stores that exact name.
                    strFileName = System.currentTimeMillis() + ".mp4";
                    // VideoStart is set only after the recorder has started, so a camera failure
                    // leaves the flag unchanged. Done is hidden while a recording runs, so the
                    // report page cannot be opened mid-capture.
                    if (mRecorder.start(strFileName)) {
                        mPreferences.setVideoStart("yes");
                        ((Button) mButtonVideo).setText("Stop");
                        btnSaveVideo.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(getActivity(), "Camera is not available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnSaveVideo:
                // PTime carries createDate as text, and ReportText is empty because this screen
                // collects no text. Finishing the activity removes the camera screen from the back
                // stack.
                Intent reportPage = new Intent(getActivity(), InspectionReportPage.class);
                reportPage.putExtra("ReportPageOrNot", "0");
                reportPage.putExtra("PTime", String.valueOf(createDate));
                reportPage.putExtra("CreateDate", createDate);
                reportPage.putExtra("Inspection_id", strInspectionId);
                reportPage.putExtra("IsSentReport", "no");
                reportPage.putExtra("ReportText", "");
                startActivity(reportPage);
                getActivity().finish();
                break;
        }
    }

    /**
     * Ends the recording and stores its file name on the selected item's row. The selection is
     * released so the recorded row stays checked and the next tap starts a new selection.
     */
    private void stopVideo() {
        mRecorder.stop();
        mPreferences.setVideoStart("no");
        mPreferences.setIsSeletedPosition("no");
        // The row is found by the same company, inspection, user and createDate that loaded the
        // list, plus the item id saved when recording started.
        dbHelper.upDateVideo(strFileName, strCompanyId, strInspectionId, mPreferences.getUserId(), createDate, strItemId);
        // Every model whose item id matches gets the file name, including matches that sit in
        // different groups. If no item id was stored, strItemId is "" and no model matches.
        for (CategoryModel categoryModel : arraCategory) {
            if (strItemId.equals(categoryModel.getItemId())) {
                categoryModel.setVideoPath(strFileName);
                categoryModel.setisAddVideo("1");
            }
        }
        adapter.notifyDataSetChanged();
        ((Button) mButtonVideo).setText("Record");
        btnSaveVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike the incident screen, leaving mid-recording keeps the video: it is stopped and
        // written to the row before the camera is released.
        if (mRecorder.isRecording)
            stopVideo();
        // After stopVideo the recorder is already stopped, so release only frees the camera.
        mRecorder.release();
    }
}
