/*
 * Lists category records whose status matches a filter fixed at construction: Unsent, or inProcess
 * for any other filter value. Each matching row shows a day-first timestamp built from epoch
 * milliseconds, the report ID, and a thumbnail taken from the record's video file. That thumbnail
 * is also passed to SaveImage, which writes it as a JPEG into saved_images. Rows that fail the
 * filter are still counted by getItemCount and left blank, so the filter never changes the list
 * length.
 */
package com.talbevel.surveycam.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.daimajia.swipe.SwipeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UnsentInspectionAdapter extends RecyclerView.Adapter<UnsentInspectionAdapter.SwipeView> {
    String strImage;
    String strIsReport, selectedPath;
    SimpleDateFormat sdf;
    Bitmap bitmap;
    /**
     * SaveImage names its file currentDate + .jpg, so the name is whatever this field holds when
     * the call is made.
     */
    long currentDate;
    Context mContext;
    /**
     * Stored by reference; positions from RecyclerView index straight into this list.
     */
    ArrayList<CategoryModel> arrayOfflineVideo;
    Date resultdate;
    DbHelper dbHelper;
    Activity activity;
    Shared_Preferences mPrefrences;
    AppUtility mAppUtility;
    String photoPath = null;
    ArrayList<CategoryModel> arrayCategory = new ArrayList<CategoryModel>();
    ArrayList<CategoryModel> arrayList = new ArrayList<>();

    public UnsentInspectionAdapter(Context context, ArrayList<CategoryModel> arrayOfflineVideo, String strIsReport) {
        mContext = context;
        // The activity is taken from the context when the context is an Activity.
        this.arrayOfflineVideo = arrayOfflineVideo;
        sdf = new SimpleDateFormat("MMM dd,yyyy HH:mm");
        dbHelper = new DbHelper(context);
        this.activity = context instanceof Activity ? (Activity) context : null;
        mPrefrences = new Shared_Preferences(context);
        mAppUtility = new AppUtility(context, activity);
        this.strIsReport = strIsReport;
    }

    @Override
    public SwipeView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.unsentinspection_list, parent, false);
        SwipeView mh = new SwipeView(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SwipeView holder, int position) {
        final CategoryModel rp = arrayOfflineVideo.get(position);
        // Cleared first because holders are recycled; a row skipped by the filter would otherwise
        // keep the previous record's date, ID and image.
        holder.txt_date.setText("");
        holder.txtsritext.setText("");
        holder.imgunsent.setImageDrawable(null);
        // strIsReport must be non-null, or this throws. Rows that do not match the filter are shown
        // blank.
        if (strIsReport.equals("Unsent")) {
            // getStrStatus() must be non-null for every record, since both branches call equals on
            // it.
            if (rp.getStrStatus().equals("Unsent")) {

                // getCreatDate() must be a decimal count of epoch milliseconds. Other text, or
                // null, makes Long.valueOf throw NumberFormatException, which is not caught here.
                String date_Strdate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Long.valueOf(arrayOfflineVideo.get(position).getCreatDate()));
                holder.txt_date.setText(date_Strdate);
                holder.txtsritext.setText(arrayOfflineVideo.get(position).getStrReportId());
                // The video path is relative to the app's external files folder. When no frame can
                // be read the thumbnail is null and the placeholder drawable is shown; the frame
                // is decoded again on each bind.
                selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + arrayOfflineVideo.get(position).getVideoPath();
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(selectedPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                if (bitmap == null) {
                    holder.imgunsent.setImageResource(R.drawable.thumnail_video);
                } else {
                    holder.imgunsent.setImageBitmap(bitmap);
                }
                // Called even when bitmap is null; SaveImage then deletes any file with its target
                // name and returns without writing.
                SaveImage(bitmap);
            }
        } else {
            // Same steps as the Unsent branch, applied to records whose status is inProcess.
            if (rp.getStrStatus().equals("inProcess")) {
                String date_Strdate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Long.valueOf(arrayOfflineVideo.get(position).getCreatDate()));
                holder.txt_date.setText(date_Strdate);
                holder.txtsritext.setText(arrayOfflineVideo.get(position).getStrReportId());
                selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + arrayOfflineVideo.get(position).getVideoPath();
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(selectedPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                if (bitmap == null) {
                    holder.imgunsent.setImageResource(R.drawable.thumnail_video);
                } else {
                    holder.imgunsent.setImageBitmap(bitmap);
                }
                SaveImage(bitmap);
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to saved_images/currentDate.jpg, creating the
     * folder first. The existing file is deleted before the null check, so a null bitmap leaves no
     * file behind. Exceptions are printed, not thrown.
     */
    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/saved_images/" + currentDate + ".jpg";
        String fname = currentDate + ".jpg";
        File file = new File(myDir, fname);
        Log.v("File", "" + file.getAbsolutePath());
        if (file.exists())
            file.delete();
        try {
            if (finalBitmap == null) return;
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's views once per inflated row and applies the bold typeface through
     * AppController; the application context must be an AppController, or the cast throws.
     */
    public class SwipeView extends RecyclerView.ViewHolder {
        TextView txtunsentvideodate, txtsritext, unsent_inspection, txt_date;
        public TextView txt_inspectionType;
        SwipeLayout swipelayout;
        ImageView imgunsent;

        public SwipeView(View itemView) {
            super(itemView);
            swipelayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            txtunsentvideodate = (TextView) itemView.findViewById(R.id.txtunsentvideodate);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            imgunsent = (ImageView) itemView.findViewById(R.id.imgunsent);
            txtsritext = (TextView) itemView.findViewById(R.id.txtsritext);
            unsent_inspection = (TextView) itemView.findViewById(R.id.unsent_inspection);
            AppController appController = (AppController) mContext.getApplicationContext();
            appController.setTypefaceHelveticaBold(unsent_inspection);
            appController.setTypefaceHelveticaBold(txtsritext);
            appController.setTypefaceHelveticaBold(txt_date);
            appController.setTypefaceHelveticaBold(txtunsentvideodate);
        }
    }


    @Override
    public int getItemCount() {
        // Counts all records, including those the status filter leaves blank.
        return arrayOfflineVideo.size();
    }
}
