/*
 * Lists sent inspection reports. Each row shows the report id and creation date, plus a thumbnail
 * loaded by Glide from the record's video image URL, with a placeholder shown while it loads.
 * Tapping the thumbnail starts ShowWebView with the record's report page link under the "senturl"
 * extra. Fonts are applied once per holder, at creation, through the application's AppController.
 */
package com.talbevel.surveycam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.activity.ShowWebView;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.model.InspectioOnline;

import java.util.ArrayList;

public class InspectionSentAdapter  extends RecyclerView.Adapter<InspectionSentAdapter.SentView> {

    Context mContext;
    LayoutInflater vi;
    ArrayList<InspectioOnline>array;
    /**
     * Inner, non-static class so that it can read the adapter's mContext to reach the application
     * object.
     */
    public class SentView extends RecyclerView.ViewHolder {
        public ImageView imgsunsent,imgsshare;
        public TextView txtsunsentvideoname, txtsritext,txt_inspection,txtsunsentvideodate;
        public SentView(View view) {
            super(view);

            imgsunsent = (ImageView)view.findViewById(R.id.imgsunsent);
            imgsshare = (ImageView)view.findViewById(R.id.imgsshare);
            txtsunsentvideoname = (TextView)view.findViewById(R.id.txtsunsentvideoname);
            txtsritext = (TextView)view.findViewById(R.id.txtsritext);
            txt_inspection = (TextView)view.findViewById(R.id.txt_inspection);
            txtsunsentvideodate = (TextView)view.findViewById(R.id.txtsunsentvideodate);

            // The cast requires the application object to be an AppController; otherwise creating
            // the first row throws ClassCastException.
            AppController application = ((AppController)mContext.getApplicationContext());
            application.setTypefaceHelveticaBold(txtsunsentvideoname);
            application.setTypefaceHelveticaBold(txtsritext);
            application.setTypefaceHelveticaBold(txtsunsentvideodate);
            application.setTypefaceHelveticaBold(txt_inspection);

        }
    }
    public InspectionSentAdapter(Context mContext,ArrayList<InspectioOnline> array) {

        this.array=array;
        this.mContext=mContext;
    }
    @Override
    public InspectionSentAdapter.SentView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it lets the parent's layout params
        // apply to the row's root view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.sent_row, parent, false);
        return new InspectionSentAdapter.SentView(view);
    }

    @Override
    public void onBindViewHolder(InspectionSentAdapter.SentView holder, final int position) {
       InspectioOnline data = array.get(position);

        holder.txtsritext.setText(data.getReport_id());
        holder.txtsunsentvideodate.setText(data.getCreateDate());

        // Loading into the holder's own ImageView lets Glide drop an earlier request for that view
        // when the row is recycled, so the placeholder stands in until this row's image arrives.
        Glide.with(mContext).load(
                data.getStrVideo_img()).placeholder(R.drawable.thumnail_video).into(holder.imgsunsent);

        holder.imgsunsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when the row is bound, and the link is read from array when
                // the tap happens. Starting an activity from a non-Activity context needs
                // FLAG_ACTIVITY_NEW_TASK, which is not set here, so mContext needs to be an
                // Activity.
                Intent si = new Intent(mContext, ShowWebView.class);
                si.putExtra("senturl", array.get(position).getReportPageLink());
                mContext.startActivity(si);
            }
        });

    }

    @Override
    public int getItemCount() {
        return array.size();
    }
}
