/*
 * Lists scheduled inspections, laying out each row according to the inspection mode stored in
 * Shared_Preferences. In "Check_list" mode a row shows only the checklist name. In any other mode
 * it also shows the do-by section, with the end date turned from epoch seconds into local time
 * text. The mode is read on every bind, so rows bound after the stored value changes use the new
 * layout.
 */
package com.talbevel.surveycam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.model.ScheduleListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.MyView> {


    private ArrayList<ScheduleListModel> arraySchedual;
    private Context mContext;
    private Shared_Preferences mPrefernces;


    public class MyView extends RecyclerView.ViewHolder {
        public TextView txt_schedual_name,txt_end_date,txt_tobedone;
        LinearLayout lv_doby;


        public MyView(View view) {
            super(view);
            txt_schedual_name=(TextView)view.findViewById(R.id.txt_schedual_name);
            txt_end_date=(TextView)view.findViewById(R.id.txt_end_date);
            txt_tobedone=(TextView)view.findViewById(R.id.txt_tobedone);
            lv_doby=(LinearLayout)view.findViewById(R.id.lv_doby);

            // The holder reads the outer adapter's mContext, so it depends on the constructor
            // having set it. The cast assumes the application object is an AppController.
            final AppController appController = (AppController) mContext.getApplicationContext();
            appController.setTypefaceHelveticaBold(txt_schedual_name);
            appController.setTypefaceHelveticaBold(txt_end_date);
            appController.setTypefaceHelveticaBold(txt_tobedone);


        }
    }

    public ScheduleListAdapter(Context mContext, ArrayList<ScheduleListModel> arraySchedual) {
        this.mContext = mContext;
        mPrefernces=new Shared_Preferences(mContext);
        this.arraySchedual=arraySchedual;
    }

    @Override
    public ScheduleListAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_schedualinspection, parent, false);

        return new ScheduleListAdapter.MyView(itemView);
    }

    @Override
    public void onBindViewHolder(ScheduleListAdapter.MyView holder, int position) {
        ScheduleListModel scheduleListModel=arraySchedual.get(position);

        // Only the exact string "Check_list" picks the name-only layout; any other stored value,
        // such as "Schedual" as written by PropertyAdapter, takes the dated layout.
        if (mPrefernces.getMyInspection().equals("Check_list")){
            holder.txt_schedual_name.setText(scheduleListModel.getChk_list_name());
        }else{
            holder.lv_doby.setVisibility(View.VISIBLE);
            // End date is given in epoch seconds
            String str_grid_Date = scheduleListModel.getStrEnd_Date();
            // Long.valueOf throws NumberFormatException on an empty or non-numeric end date. The
            // value is in seconds, hence the multiply by 1000 below: for example, "1700000000"
            // becomes 1700000000000 ms.
            long dateInMillis = Long.valueOf(str_grid_Date);

            Calendar cal = Calendar.getInstance();
            // The device's default zone at bind time supplies the offset added below.
            TimeZone timeZone = TimeZone.getDefault();
            cal.setTimeInMillis(dateInMillis * 1000);
            // Adds the local zone offset on top, and the formatter below uses UTC, so the shown
            // time is the local time; at UTC+2, 10:00 UTC shows as 12:00.
            cal.add(Calendar.MILLISECOND, timeZone.getOffset(cal.getTimeInMillis()));
            // The pattern puts the two-digit day first and uses a 24-hour clock with seconds.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            // With UTC set, the formatter adds no offset of its own, so the offset added above is
            // applied exactly once.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateTime = formatter.format(cal.getTime());

            holder.txt_schedual_name.setText(scheduleListModel.getStrInspection_name());
            holder.txt_end_date.setText(dateTime);
        }

    }


    @Override
    public int getItemCount() {
        return  arraySchedual.size();
    }


}
