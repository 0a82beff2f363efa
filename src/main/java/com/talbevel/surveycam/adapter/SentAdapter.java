/*
 * Lists sent videos, and each row shows a thumbnail, a generated file name, the creation time and
 * optional report text. The creation time string is parsed as UTC twice, once to build a name
 * stamp and once for the display text. Both outputs are formatted in the device's default zone.
 * Tapping the thumbnail opens ShowWebView with the video's link passed as the "senturl" extra.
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
import com.talbevel.surveycam.model.OnlineVideo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class SentAdapter extends RecyclerView.Adapter<SentAdapter.SentView> {

    Context mContext;
    ArrayList<OnlineVideo> array;
    LayoutInflater vi;

    public class SentView extends RecyclerView.ViewHolder {
        public ImageView imgsunsent, imgsshare;
        public TextView txtsunsentvideoname, txtsunsentvideodate,txtsritext,txt_report_id;

        public SentView(View view) {
            super(view);
            imgsunsent = (ImageView) view.findViewById(R.id.imgsunsent);
            imgsshare = (ImageView) view.findViewById(R.id.imgsshare);
            txtsunsentvideoname = (TextView) view.findViewById(R.id.txtsunsentvideoname);
            txtsritext = (TextView) view.findViewById(R.id.txtsritext);
            txt_report_id = (TextView) view.findViewById(R.id.txt_report_id);
            txtsunsentvideodate = (TextView) view.findViewById(R.id.txtsunsentvideodate);

            // The holder reads the outer adapter's mContext, so it depends on the constructor
            // having set it. The cast assumes the application object is an AppController.
            final AppController appController = (AppController) mContext.getApplicationContext();
            appController.setTypefaceHelveticaBold(txtsunsentvideoname);
            appController.setTypefaceHelveticaBold(txtsritext);
            appController.setTypefaceHelveticaBold(txtsunsentvideodate);
            appController.setTypefaceHelveticaBold(txt_report_id);
        }
    }


    public SentAdapter(Context mContext, ArrayList<OnlineVideo> arraySend) {
        this.array = arraySend;
        this.mContext = mContext;

    }

    @Override
    public SentAdapter.SentView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the row root's layout params from XML.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.sent_row_general, parent, false);

        return new SentAdapter.SentView(itemView);
    }

    @Override
    public void onBindViewHolder(SentAdapter.SentView holder, final int position) {
        // The created date is expected in the "yyyy-MM-dd HH:mm:ss" form that the parser below
        // uses.
        String creaded_date = array.get(position).getCreated_date();

        // Created date is stored in UTC
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date createdDate = null;

        try {
            createdDate = mDateFormat.parse(creaded_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mDateFormat.setTimeZone(TimeZone.getDefault());
        mDateFormat.format(createdDate);


        // No zone is set on this formatter, so it uses the device default and the stamp is local
        // time. For example, a created time of 10:00:00 UTC ends in 120000 at UTC+2.
        SimpleDateFormat mHepa = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileStamp = mHepa.format(createdDate);


        // The name is "RCA", then the local stamp, then the file_mp4 string resource.
        holder.txtsunsentvideoname.setText("RCA" + fileStamp + mContext.getResources().getString(R.string.file_mp4));

        // The same created date is parsed again, separately, for the text shown in the row.
        String creadedDate = array.get(position).getCreated_date();
        SimpleDateFormat mDateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mDateFormats.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date displayDate = null;
        try {
            displayDate = mDateFormats.parse(creadedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mDateFormats.setTimeZone(TimeZone.getDefault());
        mDateFormats.format(displayDate);


        // This formatter also uses the default zone, so the shown text is local time with the day
        // first.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String displayDateText = formatter.format(displayDate);


// Empty report text puts the date in the report line and hides the separate date field. Otherwise
// the report text is shown and the date gets its own field.
if (array.get(position).getReport_text().equals("")){
    holder.txtsritext.setText(displayDateText);
    holder.txtsunsentvideodate.setVisibility(View.GONE);

}else {
    holder.txtsunsentvideodate.setVisibility(View.VISIBLE);
    holder.txtsritext.setText(array.get(position).getReport_text());

}

        // The date text is set even when the field is hidden, so it is already filled in whichever
        // case applies.
        holder.txtsunsentvideodate.setText(displayDateText);
        // Glide loads the thumbnail from the image link, not from the link opened on tap, and
        // shows thumnail_video with a cross-fade until the image arrives.
        Glide.with(mContext).load(array.get(position).getIlink()).crossFade().placeholder(R.drawable.thumnail_video).into(holder.imgsunsent);


        holder.imgsunsent.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ShowWebView.class);
                // The link is looked up by the bind-time position when the thumbnail is tapped, so
                // it comes from whatever item sits at that index then.
                i.putExtra("senturl", array.get(position).getLink());
                mContext.startActivity(i);
            }
        });


    }

    @Override
    public int getItemCount() {
        return array.size();
    }

}
