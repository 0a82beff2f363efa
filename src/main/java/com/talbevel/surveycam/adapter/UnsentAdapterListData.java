/*
 * Shows unsent survey records, sorting the caller's list in place on every bind and choosing each
 * row's content by report name. Rows named General take their timestamp from a yyyy-MM-dd HH:mm:ss
 * string and their thumbnail from a JPEG under saved_images named by getStrTime(). Every other row
 * treats its date string as epoch milliseconds and shows its report ID. Its thumbnail comes from a
 * video file under the app's external files folder, and SaveImage then writes that thumbnail as a
 * JPEG into saved_images.
 */
package com.talbevel.surveycam.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.talbevel.surveycam.model.OfflineVideoDB;
import com.talbevel.surveycam.model.UnsentModel;
import com.daimajia.swipe.SwipeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class UnsentAdapterListData extends RecyclerView.Adapter<UnsentAdapterListData.SwipeView> {
    String strImage;
    String strGeneral, selectedPath;
    SimpleDateFormat sdf;
    Bitmap bitmap;
    /**
     * SaveImage names its output currentDate + .jpg, so every save goes to whatever name this
     * field holds at that moment.
     */
    long currentDate;
    ArrayList<CategoryModel> arrayCateModel;
    Context mContext;
    ArrayList<OfflineVideoDB> arrayOfflineVideo;
    Date resultdate;
    DbHelper dbHelper;
    Activity activity;
    Shared_Preferences mPrefrences;
    AppUtility mAppUtility;
    /**
     * Rewritten by each SaveImage call to the absolute path of the file that call targets.
     */
    String photoPath = null;
    ArrayList<String> arrayDate = new ArrayList<String>();
    ArrayList<CategoryModel> arrayCategory = new ArrayList<CategoryModel>();
    ArrayList<CategoryModel> arrayList = new ArrayList<>();
    /**
     * The caller's own list, reordered in place by onBindViewHolder; any other holder of the same
     * list sees the new order.
     */
    ArrayList<UnsentModel> arrayUnsentModel;

    /**
     * A context that is not an Activity gives a null activity, and that null is passed on to
     * AppUtility as is.
     */
    public UnsentAdapterListData(Context context, ArrayList<UnsentModel> arrayUnsentModel) {
        mContext = context;
        // The activity is taken from the context when the context is an Activity.
        this.arrayUnsentModel = arrayUnsentModel;
        sdf = new SimpleDateFormat("MMM dd,yyyy HH:mm");
        dbHelper = new DbHelper(context);
        this.activity = context instanceof Activity ? (Activity) context : null;
        mPrefrences = new Shared_Preferences(context);
        mAppUtility = new AppUtility(context, activity);
    }

    @Override
    public SwipeView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.unsent_listitem, parent, false);
        SwipeView mh = new SwipeView(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final SwipeView holder, final int position) {
        // Sorts the shared list by date string on every bind, before rp is taken, so rp and the
        // later get(position) calls read the same item.
        Collections.sort(arrayUnsentModel, new Comparator<UnsentModel>() {
            @Override
            public int compare(UnsentModel o1, UnsentModel o2) {
                // Plain string order with case ignored. Fixed-width yyyy-MM-dd HH:mm:ss strings
                // sort oldest first, but millisecond strings of different lengths do not: 9000
                // sorts after 10000 because the character 9 is greater than 1.
                return o1.getStrDateTime().compareToIgnoreCase(o2.getStrDateTime());
            }
        });
        final UnsentModel rp = arrayUnsentModel.get(position);

        // getStrReportName() must be non-null. The name decides both the date format and the
        // thumbnail source for the row.
        if (rp.getStrReportName().equals("General")) {
            try {
                resultdate = sdf.parse(arrayUnsentModel.get(position).getStrDateTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat outputFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
            String date = null;
            try {
                Date date1 = outputFormat.parse(arrayUnsentModel.get(position).getStrDateTime());
                date = outputFormat1.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only this parse feeds the screen: the stored string is rewritten day-first as
            // dd/MM/yyyy HH:mm:ss. On a ParseException the trace is printed and date_Strdate stays
            // null.
            SimpleDateFormat outputFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat outputFormat3 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            String date_Strdate = null;
            try {
                Date date1 = outputFormat2.parse(arrayUnsentModel.get(position).getStrDateTime());
                date_Strdate = outputFormat3.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // getStrReport_text() must be non-null. Empty report text puts the timestamp in the
            // main label and hides the date line; otherwise the report text is the label and the
            // date line shows.
            if (arrayUnsentModel.get(position).getStrReport_text().equals("")) {
                holder.txtsritext.setText(date_Strdate);
                holder.txtunsentvideodate.setVisibility(View.GONE);
            } else {
                holder.txtunsentvideodate.setVisibility(View.VISIBLE);
                holder.txtsritext.setText(arrayUnsentModel.get(position).getStrReport_text());

            }
            // The caption is set in each branch because one recycled holder can serve both kinds
            // of row: General rows read Report I.D:, and the others read Date / Time :.
            holder.txt_report.setText("Report I.D: ");
            holder.txtunsentvideodate.setText(date_Strdate);
            // decodeFile yields null for a missing or unreadable file, and that null selects the
            // placeholder drawable.
            selectedPath = Environment.getExternalStorageDirectory() + "/saved_images/" + arrayUnsentModel.get(position).getStrTime()+".jpg";
            Bitmap bimap = BitmapFactory.decodeFile(selectedPath);
            if (bimap == null) {
                holder.imgunsent.setImageResource(R.drawable.thumnail_video);
            } else {
                holder.imgunsent.setImageBitmap(bimap);
            }
        } else {
            // Here the date string must be a decimal count of epoch milliseconds. Any other text
            // makes Long.valueOf throw NumberFormatException, which is not caught and ends the
            // bind.
            String date_Strdate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Long.valueOf(arrayUnsentModel.get(position).getStrDateTime()));
            holder.txtunsentvideodate.setText(date_Strdate);
            holder.txtsritext.setText(arrayUnsentModel.get(position).getStrReportId());
            // getStrVideoPath() is relative to the app's external files folder.
            // createVideoThumbnail returns null when no frame can be read, and the placeholder is
            // used instead; the frame is decoded again on every bind.
            selectedPath = Environment.getExternalStorageDirectory() + "/Android/data/com.talbevel.surveycam/files/" + arrayUnsentModel.get(position).getStrVideoPath();
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(selectedPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            if (bitmap == null) {
                holder.imgunsent.setImageResource(R.drawable.thumnail_video);
            } else {
                holder.imgunsent.setImageBitmap(bitmap);
            }
            holder.txt_report.setText("Date / Time : ");
            // Only called when a thumbnail was made.
            if (bitmap != null) {
                SaveImage(bitmap);
            }

        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into saved_images under external storage, creating
     * the folder if needed. An existing file of the same name is deleted first, so each call
     * replaces it. Write failures are printed, not thrown, and the finally block closes the stream
     * whether or not compress succeeded.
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
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks up the row's views once per inflated row and sets them in bold through AppController.
     * The application context must be an AppController, or the cast throws when a row is created.
     */
    public class SwipeView extends RecyclerView.ViewHolder {
        TextView txtunsentvideodate, txtsritext, unsent_inspection, txt_report, txt_date;
        public TextView txt_inspectionType;
        SwipeLayout swipelayout;
        ImageView imgunsent;

        public SwipeView(View itemView) {
            super(itemView);
            swipelayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            txtunsentvideodate = (TextView) itemView.findViewById(R.id.txtunsentvideodate);
            txt_report = (TextView) itemView.findViewById(R.id.txt_report);
            imgunsent = (ImageView) itemView.findViewById(R.id.imgunsent);
            txtsritext = (TextView) itemView.findViewById(R.id.txtsritext);
            unsent_inspection = (TextView) itemView.findViewById(R.id.unsent_inspection);
            AppController appController = (AppController) mContext.getApplicationContext();
            appController.setTypefaceHelveticaBold(unsent_inspection);
            appController.setTypefaceHelveticaBold(txtsritext);
            appController.setTypefaceHelveticaBold(txt_date);
            appController.setTypefaceHelveticaBold(txt_report);
            appController.setTypefaceHelveticaBold(txtunsentvideodate);
        }
    }


    @Override
    public int getItemCount() {
        // Counts every record in the shared list; the sort in onBindViewHolder reorders records
        // but never changes this count.
        return arrayUnsentModel.size();
    }
}
