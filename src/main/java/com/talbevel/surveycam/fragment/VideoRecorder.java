/*
 * Owns one Camera and at most one MediaRecorder for a single SurfaceView. The camera opens lazily,
 * when the surface is created or on the first start, and its preview draws on the holder. start
 * unlocks the camera for a new MediaRecorder, and stop or a failed start releases that recorder
 * and locks the camera again. release ends everything and also runs when the surface is destroyed.
 * isRecording is the only state the fragments read.
 */
package com.talbevel.surveycam.fragment;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Back-camera preview on a SurfaceView and MediaRecorder capture into the app's files folder
 * (<external storage>/Android/data/com.talbevel.surveycam/files/), the folder the FileProvider,
 * NaviMenuAdapter and the report screens read. Shared by the three camera fragments.
 */
class VideoRecorder implements SurfaceHolder.Callback {
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private SurfaceHolder mHolder;
    private boolean isTorch;
    /**
     * Becomes true only after MediaRecorder.start succeeds, and stop clears it.
     */
    boolean isRecording = false;

    VideoRecorder(SurfaceView surfaceView, boolean isTorch) {
        this.isTorch = isTorch;
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
    }

    /**
     * mkdirs may fail harmlessly because the folder already exists, and its result is not checked.
     * The file itself is not created here.
     */
    static File getVideoFile(String fileName) {
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.talbevel.surveycam/files");
        folder.mkdirs();
        return new File(folder, fileName);
    }

    private void openCamera() {
        // Returns at once while a camera is held, so surfaceCreated and start can both call this
        // without opening the camera twice.
        if (mCamera != null)
            return;
        try {
            // null when the device has no back camera; throws when it is in use or not permitted.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (mCamera == null)
            return;
        // The portrait preview is rotated 90 degrees, and setOrientationHint(90) in start tags the
        // file with the same rotation.
        mCamera.setDisplayOrientation(90);
        if (isTorch) {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            // The torch turns on only when the device lists torch mode; otherwise recording goes
            // ahead without light.
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
            }
        }
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts recording into files/<fileName>; false when no camera could be opened or the recorder
     * failed to start.
     */
    boolean start(String fileName) {
        openCamera();
        if (mCamera == null)
            return false;
        // MediaRecorder can use the camera only while it is unlocked. releaseRecorder locks it
        // again.
        mCamera.unlock();
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setCamera(mCamera);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // setProfile sets the format, codecs, size and bit rates in one call. The fallback sets
        // only the container and codecs, leaving the rest to the recorder's defaults. Either
        // branch must follow the two setSource calls.
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH)) {
            mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
        } else {
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        }
        mMediaRecorder.setOrientationHint(90);
        mMediaRecorder.setOutputFile(getVideoFile(fileName).getAbsolutePath());
        mMediaRecorder.setPreviewDisplay(mHolder.getSurface());
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            return false;
        }
        isRecording = true;
        return true;
    }

    void stop() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // Thrown when stop follows start too closely for any frame to be written.
                e.printStackTrace();
            }
            releaseRecorder();
        }
        // The flag is cleared even when no recorder exists, so stop is harmless when nothing is
        // recording.
        isRecording = false;
    }

    private void releaseRecorder() {
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
        // This is reached only after start has opened the camera, so mCamera is set here.
        mCamera.lock();
    }

    void release() {
        // The recorder is finished before the camera it uses is released.
        stop();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is tied to the view, so a destroyed surface also ends any recording.
        release();
    }
}
