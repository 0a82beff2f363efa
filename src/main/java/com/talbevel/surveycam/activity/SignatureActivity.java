/*
 * Done saves the pad to a new timestamped PNG, records it in DbHelper and loads the report rows,
 * then uploads or, offline, marks the report unsent. An AsyncTask sends each existing video and
 * then the signature through Upload; the report JSON is posted only when the returned reply passes
 * isUploaded. The reply deletes the local report, leads to a token refresh and resend, or ends in
 * markUnsent, which stores the Unsent status and leaves through goNext. The uploading dialog stays
 * open across these steps until one ends. The nested SignaturePad keeps strokes in an offscreen
 * bitmap.
 */
package com.talbevel.surveycam.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.Upload;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.GroupListModel;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Signature screen opened by Submit on the inspection report page (extras CreateDate, Inspection_id).
 * The drawn signature is saved as a PNG in the app's files folder and stored on the report rows;
 * then the videos and the signature are uploaded and the report is sent as
 * User.setInspectionReport. Offline or refused reports are kept as "Unsent".
 * Without extras (SignatureFragment) the signature is only saved.
 */
public class SignatureActivity extends AppCompatActivity implements View.OnClickListener {

    /** Standing signature written by ManageSignature and drawn on the pad when present. */
    public static final String STANDING_SIGNATURE = "signature.png";

    TextView txtActionTitle;
    Button btnback, btnlogout, btnClear, btnDone;
    Toolbar toolbar;
    SignaturePad signaturePad;
    private AppUtility mAppUtility;
    Shared_Preferences mPreferences;
    DbHelper dbhelper;
    /**
     * Shown when the upload task starts; each path that ends a send dismisses it before leaving.
     */
    ProgressDialog uploading;

    /**
     * Creation time in milliseconds from the CreateDate extra, 0 when absent; it keys the stored
     * report rows and is sent as created_date.
     */
    long createDate;
    /**
     * strInspection_id stays null when the screen opens without extras, which selects save-only
     * mode; strSignPath is the saved signature file used for upload and for its name in the
     * report.
     */
    String strInspection_id, strSignPath;
    /**
     * The report's rows, loaded once after Done and used by both the upload loop and
     * setInspectionReport.
     */
    ArrayList<CategoryModel> arrayReport;
    /**
     * Static, so one queue is created per process and reused by later instances of this screen; it
     * is never stopped here.
     */
    private static RequestQueue sRequestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        mPreferences = new Shared_Preferences(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        init();
    }

    /**
     * init method.
     */
    private void init() {
        dbhelper = new DbHelper(this);
        mAppUtility = new AppUtility(this, this);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        btnlogout.setVisibility(View.INVISIBLE);
        btnback.setVisibility(View.VISIBLE);
        txtActionTitle.setText("Signature");

        signaturePad = (SignaturePad) findViewById(R.id.signaturePad);
        btnClear = (Button) findViewById(R.id.btnClear);
        btnDone = (Button) findViewById(R.id.btnDone);
        btnback.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnDone.setOnClickListener(this);

        // getLongExtra falls back to 0 when CreateDate is missing.
        createDate = getIntent().getLongExtra("CreateDate", 0);
        strInspection_id = getIntent().getStringExtra("Inspection_id");

        // A standing signature preloads the pad and marks it signed, so Done works without
        // drawing.
        File standing = new File(getFilesFolder(), STANDING_SIGNATURE);
        if (standing.exists()) {
            signaturePad.setSignature(BitmapFactory.decodeFile(standing.getAbsolutePath()));
        }

        AppController app = (AppController) getApplication();
        app.setTypefaceHelveticaBold(txtActionTitle);
        app.setTypefaceHelveticaBold(btnClear);
        app.setTypefaceHelveticaBold(btnDone);
    }

    /**
     * The folder the videos are kept in: Android/data/com.talbevel.surveycam/files/ on external storage.
     */
    public static File getFilesFolder() {
        // Built from the external storage root; video names in the report rows are resolved
        // against this folder, and signatures are written here too.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/com.talbevel.surveycam/files/");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnback:
                // Back leaves without sending: in report mode it goes to SettingActivity, and the
                // report is not marked unsent.
                goNext();
                break;
            case R.id.btnClear:
                signaturePad.clear();
                break;
            case R.id.btnDone:
                if (!signaturePad.isSigned()) {
                    Toast.makeText(this, "Please sign first.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A timestamped name gives each signing its own file, so the standing
                // signature.png is never overwritten from here.
                File file = new File(getFilesFolder(), "sign_" + System.currentTimeMillis() + ".png");
                if (!signaturePad.save(file)) {
                    Toast.makeText(this, "Could not save the signature.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (strInspection_id == null) {
                    // No report to send (opened without extras).
                    Toast.makeText(this, "Signature saved.", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                strSignPath = file.getAbsolutePath();
                // Stored against company, inspection, user and createDate, the same keys used to
                // load the rows on the next line.
                dbhelper.addSignature(strSignPath, mPreferences.getCompany_Id(), strInspection_id, mPreferences.getUserId(), createDate);
                arrayReport = dbhelper.getAllUnsentVideoData(createDate, mPreferences.getCompany_Id(), strInspection_id, mPreferences.getUserId());
                if (mAppUtility.isConnectingToInternet()) {
                    uploadReport();
                } else {
                    // Offline, the upload dialog never appears, so markUnsent runs with nothing to
                    // dismiss.
                    markUnsent("No internet connection. The report has been kept in Unsent reports.");
                }
                break;
        }
    }

    /**
     * Back to settings, where the other finishing paths of the report page go.
     */
    private void goNext() {
        // Save-only mode just finishes; report mode opens SettingActivity first.
        if (strInspection_id != null) {
            startActivity(new Intent(SignatureActivity.this, SettingActivity.class));
        }
        finish();
    }

    /**
     * Keeps the report as "Unsent" and shows why.
     */
    private void markUnsent(String message) {
        // Stores the "Unsent" status under this report's keys, then shows the message and leaves.
        dbhelper.addUnsent("Unsent", mPreferences.getCompany_Id(), mPreferences.getUserId(), createDate, strInspection_id);
        Toast.makeText(SignatureActivity.this, message, Toast.LENGTH_LONG).show();
        goNext();
    }

    /**
     * An upload reply counts as done when data.success is "true" or the file is already on the server.
     */
    private static boolean isUploaded(String reply) {
        // A parse failure, a null reply or a missing object lands in the catch and counts as not
        // uploaded. For example, data with success "true" passes; success "false" passes only when
        // DATA's message reads "Video already exist.", and without DATA the null read throws and
        // it fails.
        try {
            JSONObject data = new JSONObject(reply).optJSONObject("data");
            return data.optString("success").equals("true")
                    || data.optJSONObject("DATA").optString("message").equals("Video already exist.");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uploads each item's video file that exists, then the signature, on a worker thread; then
     * sends the report.
     */
    private void uploadReport() {
        class UploadVideo extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Not cancelable, so the user cannot dismiss it while files upload.
                uploading = ProgressDialog.show(SignatureActivity.this, "SurveyCam", "Report uploading. Do not shut down the app.", false, false);
            }

            @Override
            protected String doInBackground(Void... params) {
                // Rows without a video name, or whose file is gone, are skipped. The first video
                // reply that fails isUploaded is returned at once, so the signature is not
                // uploaded after it.
                for (int i = 0; i < arrayReport.size(); i++) {
                    String strVideo = arrayReport.get(i).getVideoPath();
                    if (strVideo != null && !strVideo.equals("")) {
                        File video = new File(getFilesFolder(), strVideo);
                        if (video.exists()) {
                            // Runs on the worker thread; the returned reply string decides
                            // success.
                            String msg = new Upload().upLoad2Server(video.getAbsolutePath(), SignatureActivity.this);
                            if (!isUploaded(msg)) {
                                return msg;
                            }
                        }
                    }
                }
                // Every existing video passed, so the signature's reply becomes the task result.
                return new Upload().upLoad2Server(strSignPath, SignatureActivity.this);
            }

            @Override
            protected void onPostExecute(String s) {
                // Runs on the main thread; on success the dialog stays open while the report is
                // posted.
                super.onPostExecute(s);
                Log.e("******", "***" + s);
                if (isUploaded(s)) {
                    setInspectionReport();
                } else {
                    uploading.dismiss();
                    markUnsent("Upload failed. The report has been kept in Unsent reports.");
                }
            }
        }
        UploadVideo uv = new UploadVideo();
        uv.execute();
    }

    /**
     * Sends the finished inspection (User.setInspectionReport) with its items, selected groups
     * and recipients.
     */
    private void setInspectionReport() {
        // The first row supplies every report-level field below, so arrayReport must hold at least
        // one row here.
        CategoryModel model = arrayReport.get(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Dates go out in UTC; for example, a createDate of 0 formats as "1970-01-01 00:00:00".
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        ArrayList<Map<String, String>> arrayItems = new ArrayList<>();
        // One map per row with its answers; video_name is the stored name relative to the files
        // folder, not the full path.
        for (int i = 0; i < arrayReport.size(); i++) {
            CategoryModel item = arrayReport.get(i);
            Map<String, String> obj = new HashMap<>();
            obj.put("item_id", item.getItemId());
            obj.put("category_id", item.getStrCateGoryId());
            obj.put("category_name", item.getStrCategoryName());
            obj.put("title", item.getTitle());
            obj.put("is_ok", item.getIs_ok());
            obj.put("is_video", item.getIs_video());
            obj.put("is_action", item.getIs_action());
            obj.put("is_comment", item.getIs_comment());
            obj.put("comment", item.getComment());
            obj.put("video_name", item.getVideoPath());
            arrayItems.add(obj);
        }

        // Group ids whose is_select is "1", comma-separated.
        StringBuilder groupIds = new StringBuilder();
        ArrayList<GroupListModel> arrayGroup = dbhelper.getGroupList(mPreferences.getCompany_Id(), mPreferences.getUserId(), createDate);
        // For example, groups 3 (selected), 5 (not selected) and 7 (selected) give "3,7"; none
        // selected gives an empty string.
        for (int i = 0; i < arrayGroup.size(); i++) {
            if ("1".equals(arrayGroup.get(i).getIs_select())) {
                if (groupIds.length() != 0) {
                    groupIds.append(",");
                }
                groupIds.append(arrayGroup.get(i).getStrGroup_id());
            }
        }

        // Recipients stored by the report page as one ", "-joined string.
        ArrayList<Map<String, String>> arryReceipt = new ArrayList<>();
        String strEmailId = dbhelper.getEmailId(mPreferences.getCompany_Id(), mPreferences.getUserId(), createDate);
        if (strEmailId != null) {
            // Split on commas and trimmed, so "a, b" yields two recipients; blank pieces are
            // dropped and a null string gives none. The phone fields are sent empty.
            for (String email : strEmailId.split(",")) {
                if (!email.trim().equals("")) {
                    Map<String, String> recipient = new HashMap<>();
                    recipient.put("email_address", email.trim());
                    recipient.put("contact_no", "");
                    recipient.put("country_code", "");
                    arryReceipt.add(recipient);
                }
            }
        }

        // Same envelope as the other calls: method at the top, fields under params.params.
        Map<String, Object> obo = new HashMap<>();
        Map<String, Object> obo1 = new HashMap<>();
        Map<String, Object> obo2 = new HashMap<>();
        obo2.put("user_id", mPreferences.getUserId());
        obo2.put("access_token", mPreferences.getAccessToken());
        obo2.put("is_id", strInspection_id);
        obo2.put("i_id", model.getStrI_id());
        obo2.put("inspection_report_id", model.getStrReportId());
        obo2.put("inspection_name", model.getStrProperty_name());
        obo2.put("latitude", model.getLatitude());
        obo2.put("longitude", model.getLongitude());
        obo2.put("address", model.getAddress());
        obo2.put("property_id", model.getPropertyId());
        obo2.put("created_date", simpleDateFormat.format(new Date(createDate)));
        // updated_date is the time of sending, while created_date is the report's creation time.
        obo2.put("updated_date", simpleDateFormat.format(new Date()));
        // Only the file name is sent; the file itself went up in the upload task.
        obo2.put("signature", new File(strSignPath).getName());
        obo2.put("group_id", groupIds.toString());
        obo2.put("recipients", arryReceipt);
        obo2.put("items", arrayItems);
        obo1.put("params", new JSONObject(obo2));
        obo.put("params", new JSONObject(obo1));
        obo.put("method", "User.setInspectionReport");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(obo), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "***" + response);
                parseInspectionReport(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.toString());
                uploading.dismiss();
                markUnsent("The report could not be sent and has been kept in Unsent reports.");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // 15-second timeout with one retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1.0f));
        getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Success removes the local report; an expired session refreshes the token and sends again;
     * any other refusal keeps the report as "Unsent".
     *
     * @param response server response
     */
    private void parseInspectionReport(JSONObject response) {
        // Null-guarded reads: a reply without result gives an empty status and error, so it falls
        // through to markUnsent with an empty message.
        JSONObject resobj = response.optJSONObject("result");
        JSONObject data = resobj == null ? null : resobj.optJSONObject("DATA");
        String status = resobj == null ? "" : resobj.optString("success");
        String error = data == null ? "" : data.optString("error");
        if (status.equals("true")) {
            uploading.dismiss();
            // The local report is deleted only after the server accepts it.
            dbhelper.getDeleteReport(mPreferences.getCompany_Id(), strInspection_id, createDate);
            Toast.makeText(SignatureActivity.this, data == null ? "" : data.optString("message"), Toast.LENGTH_LONG).show();
            goNext();
        } else if (error.equalsIgnoreCase(getString(R.string.session_expire))) {
            // The dialog stays open through the refresh and the resend it leads to.
            refresToken();
        } else {
            uploading.dismiss();
            markUnsent(error);
        }
    }

    /**
     * Requests a new access token, then sends the report again.
     */
    private void refresToken() {
        // Only user_id is sent to obtain a new token.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params2 = new HashMap<>();
        Map<String, Object> params3 = new HashMap<>();
        params3.put("user_id", mPreferences.getUserId());
        params2.put("params", new JSONObject(params3));
        params.put("params", new JSONObject(params2));
        params.put("method", "User.refreshAccessToken");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebServicesApi.MainURL, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseReferesToken(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.toString());
                uploading.dismiss();
                markUnsent("The report could not be sent and has been kept in Unsent reports.");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // This header carries no charset, unlike the report request.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1.0f));
        getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * One request queue shared by all sends, created on first use.
     */
    private RequestQueue getRequestQueue() {
        // Created on first use; later calls and later instances reuse it.
        if (sRequestQueue == null) {
            sRequestQueue = AppUtility.newRequestQueue();
        }
        return sRequestQueue;
    }

    /**
     * Stores the refreshed token and session end, then sends the report again.
     *
     * @param response server response
     */
    private void parseReferesToken(JSONObject response) {
        JSONObject resobj = response.optJSONObject("result");
        JSONObject data = resobj == null ? null : resobj.optJSONObject("DATA");
        // Needs both result and DATA and a success of "true"; anything else ends the send as
        // unsent, with the session_expire text as the message.
        if (resobj != null && data != null && resobj.optString("success").equals("true")) {
            mPreferences.setAccessToken(data.optString("access_token"));
            mPreferences.setEndSession(data.optString("session_end"));
            // setInspectionReport reads the token from preferences, so the resend carries the new
            // one.
            setInspectionReport();
        } else {
            uploading.dismiss();
            markUnsent(getString(R.string.session_expire));
        }
    }

    /**
     * Signature pad: the finger path is drawn on a Canvas-backed Bitmap.
     */
    public static class SignaturePad extends View {

        /**
         * Offscreen image holding the committed strokes and any loaded signature; this is what
         * save writes.
         */
        private Bitmap mBitmap;
        /**
         * Draws into mBitmap; it is null until the view gets a size.
         */
        private Canvas mCanvas;
        /**
         * Loaded signature, kept so it can be redrawn when the bitmap is recreated.
         */
        private Bitmap mSignature;
        /**
         * Stroke in progress, drawn live by onDraw until ACTION_UP commits it.
         */
        private final Path mPath = new Path();
        private final Paint mPaint = new Paint();
        /**
         * Set by a loaded signature or a finished stroke, and cleared by clear().
         */
        private boolean signed;

        /**
         * Two-argument constructor, used when the pad is inflated from a layout.
         */
        public SignaturePad(Context context, AttributeSet attrs) {
            super(context, attrs);
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeWidth(6f);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A new white bitmap is made for each non-zero size and only mSignature is redrawn, so
            // strokes drawn before a resize are not carried over. A signature set before layout is
            // drawn here, since mCanvas was still null then.
            if (w > 0 && h > 0) {
                mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                mCanvas = new Canvas(mBitmap);
                mCanvas.drawColor(Color.WHITE);
                drawSignature();
            }
        }

        /**
         * Draws a saved signature on the pad, scaled to fit.
         */
        public void setSignature(Bitmap bitmap) {
            mSignature = bitmap;
            signed = bitmap != null;
            drawSignature();
        }

        private void drawSignature() {
            if (mCanvas != null && mSignature != null) {
                Matrix matrix = new Matrix();
                // Fits the signature inside the pad, centred and keeping its aspect ratio: for
                // example, 400x200 on an 800x600 pad scales by 2 to 800x400 and sits 100 px down.
                matrix.setRectToRect(new RectF(0, 0, mSignature.getWidth(), mSignature.getHeight()),
                        new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), Matrix.ScaleToFit.CENTER);
                // Drawn over whatever the pad already holds, without clearing first.
                mCanvas.drawBitmap(mSignature, matrix, null);
                invalidate();
            }
        }

        public void clear() {
            // mSignature is dropped so a later size change does not bring it back.
            mSignature = null;
            signed = false;
            mPath.reset();
            if (mCanvas != null) {
                mCanvas.drawColor(Color.WHITE);
            }
            invalidate();
        }

        public boolean isSigned() {
            return signed;
        }

        /**
         * Writes the pad as a PNG; false when it could not.
         */
        public boolean save(File file) {
            if (mBitmap == null) {
                return false;
            }
            // Creates the folder if needed; its result is not checked, so a failure shows up as an
            // exception from the stream.
            file.getParentFile().mkdirs();
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                // Covers the exception path; after a normal close, the repeated close on a
                // FileOutputStream has no effect.
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mBitmap != null) {
                // Committed content is drawn first, then the live stroke on top.
                canvas.drawBitmap(mBitmap, 0, 0, null);
            }
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each touch starts a new subpath at the finger.
                    mPath.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mPath.lineTo(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    mPath.lineTo(x, y);
                    // The finished stroke is copied into the bitmap and the live path is reset; a
                    // single tap with no movement also marks the pad signed.
                    if (mCanvas != null) {
                        mCanvas.drawPath(mPath, mPaint);
                    }
                    mPath.reset();
                    signed = true;
                    break;
                default:
                    // Other actions, such as cancel, are not consumed and cause no redraw.
                    return false;
            }
            invalidate();
            // Returning true on ACTION_DOWN is what lets the view receive the MOVE and UP events
            // that follow.
            return true;
        }
    }
}
