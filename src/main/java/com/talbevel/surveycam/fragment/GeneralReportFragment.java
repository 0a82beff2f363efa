package com.talbevel.surveycam.fragment;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.activity.IrpforFreeUserActivity;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Records an incident video. Stop keeps the recording as a new row of the offline video table and
 * opens IrpforFreeUserActivity for it; that screen reads the row back as the last one stored.
 */
public class GeneralReportFragment extends Fragment implements View.OnClickListener {
    SurfaceView surfaceView;
    Button btnRecord;
    EditText edtReportText;
    VideoRecorder mRecorder;
    DbHelper dbHelper;
    Shared_Preferences mPreferences;
    /**
     * strPTime is the file-name stem (<strPTime>.mp4) and the row's time key; strDateTime the local
     * start time as yyyy-MM-dd HH:mm:ss, the form the unsent lists and setVideooffline parse.
     */
    String strPTime, strDateTime;

    public static GeneralReportFragment newInstance() {
        return new GeneralReportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_report, container, false);
        mPreferences = new Shared_Preferences(getActivity());
        dbHelper = new DbHelper(getActivity());
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        mRecorder = new VideoRecorder(surfaceView, mPreferences.getTourch().equals("On"));
        edtReportText = (EditText) view.findViewById(R.id.edtReportText);
        btnRecord = (Button) view.findViewById(R.id.btnRecord);
        btnRecord.setOnClickListener(this);
        ((AppController) getActivity().getApplication()).setTypefaceHelveticaBold(btnRecord);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (!mRecorder.isRecording) {
            strPTime = String.valueOf(System.currentTimeMillis());
            strDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if (mRecorder.start(strPTime + ".mp4")) {
                btnRecord.setText("Stop");
            } else {
                Toast.makeText(getActivity(), "Camera is not available", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        mRecorder.stop();

        String latitude = "0", longitude = "0";
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null)
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            }
        }
        String strReportText = edtReportText.getText().toString().trim();
        // The video name is the uploaded file's name; "inProcess" lists it with the saved reports.
        dbHelper.addOfflineVideoData(strPTime + ".mp4", strDateTime, latitude, longitude, "0", strReportText,
                strDateTime, strPTime, "0", "inProcess", mPreferences.getUserId());

        Intent intent = new Intent(getActivity(), IrpforFreeUserActivity.class);
        intent.putExtra("ReportPageOrNot", "0");
        intent.putExtra("PTime", strPTime);
        intent.putExtra("ReportText", strReportText);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A recording cut off by leaving the screen is not kept.
        mRecorder.release();
    }
}
