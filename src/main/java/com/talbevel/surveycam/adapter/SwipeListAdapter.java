/*
 * Binds offline video records to swipeable list rows, showing each matching record's label, a
 * day-first timestamp and a saved JPEG thumbnail. The filter word given to the constructor stays
 * fixed for the adapter's life. It is compared with each record's status at bind time, so
 * filtering happens per row and the list never shrinks. RecyclerView calls onCreateViewHolder to
 * inflate a row and cache its views in SwipeView, then onBindViewHolder to fill that row for a
 * position. The record list is stored by reference, so positions index straight into the caller's
 * list.
 */
package com.talbevel.surveycam.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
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
import com.talbevel.surveycam.model.OfflineVideoDB;
import com.daimajia.swipe.SwipeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * RecyclerView adapter that shows offline video records filtered by status. When strIsReport is
 * "Unsent", only rows whose status is "Unsent" are filled; otherwise only rows with status
 * "inProcess" are. Rows that match neither are shown with empty text and no image.
 */
public class SwipeListAdapter extends RecyclerView.Adapter<SwipeListAdapter.SwipeView> {
    /**
     * strIsReport picks the status filter for every bind. selectedPath is overwritten with each
     * bound row's thumbnail path and is read only within that same bind.
     */
    String strIsReport,selectedPath;
    /**
     * Built once in the constructor and shared by every bind; its pattern expects a month name,
     * then day, year, hours and minutes.
     */
    SimpleDateFormat sdf;
    Context mContext;
    /**
     * Stored as given, not copied, so getItemCount and each bind see the caller's current
     * contents.
     */
    ArrayList<OfflineVideoDB> arrayOfflineVideo;
    Date resultdate;
    DbHelper dbHelper;
    Activity activity;
    Shared_Preferences mPrefrences;
    AppUtility mAppUtility;

    /**
     * The helpers are built once per adapter here. strIsReport must be non-null, because
     * onBindViewHolder calls equals on it for every row.
     */
    public SwipeListAdapter(Context context, ArrayList<OfflineVideoDB> arrayOfflineVideo, Activity activity, String strIsReport) {
        mContext = context;
        this.arrayOfflineVideo = arrayOfflineVideo;
        sdf = new SimpleDateFormat("MMM dd,yyyy HH:mm");
        dbHelper = new DbHelper(context);
        this.activity = activity;
        mPrefrences = new Shared_Preferences(context);
        mAppUtility = new AppUtility(context, activity);
        this.strIsReport = strIsReport;
    }

    @Override
    public SwipeView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent, so the row's layout params from the XML root apply.
        View v = LayoutInflater.from(mContext).inflate(R.layout.swipelayout, parent, false);
        SwipeView mh = new SwipeView(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SwipeView holder, int position) {
        // getStrStatus() must be non-null for every record, since both branches call equals on it.
        OfflineVideoDB rp = arrayOfflineVideo.get(position);
        // Holders are recycled, so the previous row's text and image are cleared first. Without
        // this, a row that fails the filter would keep another record's content.
        holder.txtsritext.setText("");
        holder.txtunsentvideodate.setText("");
        holder.imgunsent.setImageDrawable(null);
        if (strIsReport.equals("Unsent")) {
            if (rp.getStrStatus().equals("Unsent")) {
                try {
                    resultdate = sdf.parse(arrayOfflineVideo.get(position).getDateTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outputFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
                String date = null;
                try {
                    Date date1 = outputFormat.parse(arrayOfflineVideo.get(position).getDateTime());
                    date = outputFormat1.format(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only this conversion reaches the screen: the stored string is read as yyyy-MM-dd
                // HH:mm:ss and rewritten as dd/MM/yyyy HH:mm:ss, which moves the year from the
                // front to the end. On a ParseException the trace is printed and date_Strdate
                // stays null.
                SimpleDateFormat outputFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outputFormat3 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String date_Strdate = null;
                try {
                    Date date1 = outputFormat2.parse(arrayOfflineVideo.get(position).getDateTime());
                    date_Strdate = outputFormat3.format(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // getStrreporttext() must be non-null. Empty report text makes the timestamp the
                // main label and hides the date line; otherwise the report text becomes the label
                // and the date line is shown.
                if (arrayOfflineVideo.get(position).getStrreporttext().equals("")) {
                    holder.txtsritext.setText(date_Strdate);
                    holder.txtunsentvideodate.setVisibility(View.GONE);
                } else {
                    holder.txtunsentvideodate.setVisibility(View.VISIBLE);
                    holder.txtsritext.setText(arrayOfflineVideo.get(position).getStrreporttext());
                }
                // Set in both cases, so the date line already holds this row's timestamp whenever
                // it is visible.
                holder.txtunsentvideodate.setText(date_Strdate);
                // The thumbnail is looked up by getStrtime() under the external-storage
                // folder. decodeFile returns null when the file is missing or unreadable, and the
                // placeholder drawable is shown instead.
                selectedPath = Environment.getExternalStorageDirectory() + "/saved_images/" + arrayOfflineVideo.get(position).getStrtime()+".jpg";
                Bitmap bimap = BitmapFactory.decodeFile(selectedPath);
                if (bimap == null) {
                    holder.imgunsent.setImageResource(R.drawable.thumnail_video);
                } else {
                    holder.imgunsent.setImageBitmap(bimap);
                }
            }
        } else {
            // Same steps as the Unsent branch, applied to records whose status is inProcess; any
            // filter word other than Unsent leads here.
            if (rp.getStrStatus().equals("inProcess")) {
                try {
                    resultdate = sdf.parse(arrayOfflineVideo.get(position).getDateTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outputFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
                String date = null;
                try {
                    Date date1 = outputFormat.parse(arrayOfflineVideo.get(position).getDateTime());
                    date = outputFormat1.format(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat outputFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outputFormat3 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String date_Strdate = null;
                try {
                    Date date1 = outputFormat2.parse(arrayOfflineVideo.get(position).getDateTime());
                    date_Strdate = outputFormat3.format(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (arrayOfflineVideo.get(position).getStrreporttext().equals("")) {
                    holder.txtsritext.setText(date_Strdate);
                    holder.txtunsentvideodate.setVisibility(View.GONE);
                } else {
                    holder.txtunsentvideodate.setVisibility(View.VISIBLE);
                    holder.txtsritext.setText(arrayOfflineVideo.get(position).getStrreporttext());
                }
                holder.txtunsentvideodate.setText(date_Strdate);
                selectedPath = Environment.getExternalStorageDirectory() + "/saved_images/" + arrayOfflineVideo.get(position).getStrtime()+".jpg";
                Bitmap bimap = BitmapFactory.decodeFile(selectedPath);
                if (bimap == null) {
                    holder.imgunsent.setImageResource(R.drawable.thumnail_video);
                } else {
                    holder.imgunsent.setImageBitmap(bimap);
                }
            }
        }
    }

    /**
     * Looks up the row's views once per inflated row, so binds do not search the layout again. The
     * application context must be an AppController, or the cast throws ClassCastException when a
     * row is created.
     */
    public class SwipeView extends RecyclerView.ViewHolder {
        TextView txtunsentvideodate, txtsritext, txt_report;
        public TextView txt_inspectionType;
        SwipeLayout swipelayout;
        ImageView imgunsent;

        public SwipeView(View itemView) {
            super(itemView);
            swipelayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            txtunsentvideodate = (TextView) itemView.findViewById(R.id.txtunsentvideodate);
            imgunsent = (ImageView) itemView.findViewById(R.id.imgunsent);
            txtsritext = (TextView) itemView.findViewById(R.id.txtsritext);
            txt_report=(TextView)itemView.findViewById(R.id.txt_report);
            AppController appController = (AppController) mContext.getApplicationContext();
            appController.setTypefaceHelveticaBold(txtsritext);
            appController.setTypefaceHelveticaBold(txtunsentvideodate);
            appController. setTypefaceHelveticaBold(txt_report);
        }
    }


    @Override
    public int getItemCount() {
        // Counts every record, including those the status filter leaves blank, so there is always
        // one row per record.
        return arrayOfflineVideo.size();
    }
}
