/*
 * Stand-alone record/stop toggle over VideoRecorder. Each tap either stops the current recording
 * or starts a new one named after the current millisecond, and no file name is stored anywhere.
 */
package com.talbevel.surveycam.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.talbevel.surveycam.R;

/**
 * Video step of InspectionFormFragment: a preview and a record/stop button recording into the
 * app's files folder.
 */
public class VideoFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btnRecord;
    VideoRecorder mRecorder;

    public VideoFragment() {
        // Required empty public constructor
    }

    public static VideoFragment newInstance(int param1, String param2) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        mRecorder = new VideoRecorder((SurfaceView) view.findViewById(R.id.surfaceView), false);
        btnRecord = (Button) view.findViewById(R.id.btnRecord);
        btnRecord.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (mRecorder.isRecording) {
            mRecorder.stop();
            btnRecord.setText("Record");
            Toast.makeText(getActivity(), "Video saved", Toast.LENGTH_SHORT).show();
        } else if (mRecorder.start(System.currentTimeMillis() + ".mp4")) {
            btnRecord.setText("Stop");
        } else {
            Toast.makeText(getActivity(), "Camera is not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // release stops any recording and frees the camera, so the label is reset to match. No
        // "Video saved" toast is shown on this path.
        mRecorder.release();
        btnRecord.setText("Record");
    }
}
