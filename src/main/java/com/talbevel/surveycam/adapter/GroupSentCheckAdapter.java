/*
 * Shows groups that were already sent as a read-only list: each row takes one name from
 * arrayGruopName and is always drawn with the checked icon, and no click handling is set. The
 * comma-separated strGroupId string is split into arrayGroupId while rows are bound, and the row
 * count comes from the names list alone.
 */
package com.talbevel.surveycam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.GroupListModel;

import java.util.ArrayList;

public class GroupSentCheckAdapter extends RecyclerView.Adapter<GroupSentCheckAdapter.MyView> {

    private Context mContext;
    private ArrayList<GroupListModel> mInspectionType;
    private Shared_Preferences mPrefernces;
    private boolean isSelect = false;
    ArrayList<String> arrayGruopName;
    int groupCount = 0;
    DbHelper dbHelper;
    String strGroupId;
    String isReportFrag;
    private String strSelect;
    private int select_Position;
    ArrayList<String> arrayGroupId = new ArrayList<>();

    /**
     * Labels and row count come only from arrayGruopName, and strGroupId is read only when a row
     * is bound, so the two inputs are never matched against each other for display.
     */
    public GroupSentCheckAdapter(Context mContext, ArrayList<String> arrayGruopName, String strGroupId) {
        mPrefernces = new Shared_Preferences(mContext);
        dbHelper = new DbHelper(mContext);
        this.mContext = mContext;
        this.strGroupId = strGroupId;
        this.isReportFrag = isReportFrag;
        this.arrayGruopName = arrayGruopName;
        this.select_Position = select_Position;
    }


    @Override
    public GroupSentCheckAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.groupcheck_list, parent, false);
        return new GroupSentCheckAdapter.MyView(view);
    }

    @Override
    public void onBindViewHolder(GroupSentCheckAdapter.MyView holder, final int position) {

        holder.txt_group_name.setText(arrayGruopName.get(position));

        // String.split on "," turns "4,9" into the pieces "4" and "9", each appended to
        // arrayGroupId. A null strGroupId would throw NullPointerException here on the first bind.
        String[] groupId = strGroupId.split(",");
        for (int i = 0; i < groupId.length; i++) {
            arrayGroupId.add(groupId[i]);
        }

        // The checked icon is set whatever the data says, and no listener is attached, so these
        // rows cannot be toggled.
        holder.img_check_Group.setImageResource(R.drawable.black_group_check);


    }

    @Override
    public int getItemCount() {
        return arrayGruopName.size();
    }

    /**
     * Uses the same groupcheck_list layout as the checkable group list. Only the name and the icon
     * are filled in here.
     */
    public class MyView extends RecyclerView.ViewHolder {
        public TextView txt_group_name, txt_groupCount;
        LinearLayout lv_select_inspection;
        ImageView img_check_Group;

        public MyView(View view) {
            super(view);
            txt_group_name = (TextView) view.findViewById(R.id.txt_group_name);
            txt_groupCount = (TextView) view.findViewById(R.id.txt_groupCount);

            img_check_Group = (ImageView) view.findViewById(R.id.img_check_Group);
        }
    }
}
