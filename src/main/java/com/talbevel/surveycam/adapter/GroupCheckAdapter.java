/*
 * Binds a list of GroupListModel rows into a RecyclerView, one group name and check icon per row,
 * and in two of its three modes lets the user toggle that icon. A tap flips the model's is_select
 * flag between "1" and "0", moves the adapter-wide counter groupC up or down, copies the counter
 * into the model with setCount, and writes it to the static InspectionReportPage.btngrup button.
 * The mode is chosen on every bind: first from the user-free preference, then from the
 * isReportFrag string given to the constructor.
 */
package com.talbevel.surveycam.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.activity.InspectionReportPage;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.GroupListModel;
import com.talbevel.surveycam.model.InspectioOnline;

import java.util.ArrayList;

public class GroupCheckAdapter extends RecyclerView.Adapter<GroupCheckAdapter.MyView> {

    private Context mContext;
    private ArrayList<GroupListModel> mInspectionType;
    private Shared_Preferences mPrefernces;
    private boolean isSelect = false;
    int pos;
    private boolean isSelect_Report = false;
    int groupCount = 0;
    DbHelper dbHelper;
    ArrayList<InspectioOnline> arrayInspectionOnline;
    int grpCount;
    /**
     * Running count of checked groups, shared by every row. It starts at the constructor value and
     * is never recomputed from the models, so the button shows that starting value plus later
     * checks minus later unchecks.
     */
    int groupC;

    String strGrupId;
    String isReportFrag;
    private String strSelect;
    private int select_Position;

    /**
     * groupC seeds the shared counter. isReportFrag is later compared exactly against
     * "isReportFargment" and "isInspectionReport", spelled as they stand.
     */
    public GroupCheckAdapter(Context mContext, ArrayList<GroupListModel> mInspectionType, int groupC, String isReportFrag) {
        mPrefernces = new Shared_Preferences(mContext);
        dbHelper = new DbHelper(mContext);
        this.mContext = mContext;
        this.isReportFrag = isReportFrag;
        this.mInspectionType = mInspectionType;
        this.groupC = groupC;
        this.select_Position = select_Position;
    }


    @Override
    public GroupCheckAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.groupcheck_list, parent, false);
        return new GroupCheckAdapter.MyView(view);
    }

    @Override
    public void onBindViewHolder(GroupCheckAdapter.MyView holder, final int position) {

        // When the preference reads "0", rows are display-only. The name and the unchecked icon
        // are tinted with the toolbar colour, and this branch attaches no click listener, so
        // is_select is neither read nor changed.
        if (mPrefernces.getUserFree().equals("0")) {
            holder.txt_group_name.setText(mInspectionType.get(position).getStrGroupName());
            holder.txt_group_name.setTextColor(ContextCompat.getColor(mContext, R.color.toolbar_bg));
            holder.img_check_Group.setImageResource(R.drawable.group_uncheck);
            holder.img_check_Group.setColorFilter(ContextCompat.getColor(mContext, R.color.toolbar_bg));

        } else if (isReportFrag.equals("isReportFargment")) {
            holder.txt_groupCount.setText(String.valueOf(groupCount));
            final GroupListModel groupListModel = mInspectionType.get(position);
            holder.txt_group_name.setText(groupListModel.getStrGroupName());

            // Both arms of this check install the same toggle listener; only the starting icon
            // differs. The listener reads getIs_select again at tap time rather than using the
            // value seen at bind, so repeated taps on one row alternate correctly.
            if (groupListModel.getIs_select().equals("1")) {
                holder.img_check_Group.setImageResource(R.drawable.black_group_check);
                holder.img_check_Group.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (groupListModel.getIs_select().equals("1")) {
                            strSelect = "0";
                            holder.img_check_Group.setImageResource(R.drawable.group_uncheck);
                            groupListModel.setIs_select("0");

                            // The floor at zero keeps the shared counter from going negative. At 0
                            // only the icon and flag change, and the model's count is left as it
                            // was. Example: groupC 2, unchecking a row gives 1 and setCount(1).
                            if (groupC > 0) {
                                groupC--;
                                groupListModel.setCount(groupC);
                            }
                            isSelect = false;


                        } else {
                            strSelect = "1";
                            holder.img_check_Group.setImageResource(R.drawable.black_group_check);
                            groupListModel.setIs_select("1");

                            // The model receives the running total after this tap, not a per-group
                            // value. With groupC at 1, checking a row makes it 2 and sets that
                            // row's count to 2.
                            groupC++;
                            groupListModel.setCount(groupC);

                            isSelect = true;

                        }

                        // The button is reached through a static field, so that field must hold a
                        // view before any tap arrives, or this line throws NullPointerException.
                        InspectionReportPage.btngrup.setText(String.valueOf(groupC));
                    }
                });
            } else {
                holder.img_check_Group.setImageResource(R.drawable.group_uncheck);
                holder.img_check_Group.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (groupListModel.getIs_select().equals("1")) {
                            strSelect = "0";
                            holder.img_check_Group.setImageResource(R.drawable.group_uncheck);
                            groupListModel.setIs_select("0");
                            if (groupC > 0) {
                                groupC--;
                                groupListModel.setCount(groupC);
                            }
                            isSelect = false;


                        } else {
                            strSelect = "1";
                            holder.img_check_Group.setImageResource(R.drawable.black_group_check);
                            groupListModel.setIs_select("1");

                            groupC++;
                            groupListModel.setCount(groupC);

                            isSelect = true;

                        }

                        InspectionReportPage.btngrup.setText(String.valueOf(groupC));
                    }
                });
            }

        } else if (isReportFrag.equals("isInspectionReport")) {

            // As in the report-fragment branch, the icon is set from the model at bind time.
            final GroupListModel groupListModel = mInspectionType.get(position);
            // The text is set again on every bind, which matters because RecyclerView hands back
            // recycled holders that still show an earlier row's name.
            holder.txt_group_name.setText(groupListModel.getStrGroupName());
            if (groupListModel.getIs_select().equals("1")) {
                holder.img_check_Group.setImageResource(R.drawable.black_group_check);
            } else {
                holder.img_check_Group.setImageResource(R.drawable.group_uncheck);
            }
            holder.img_check_Group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle and zero floor as the report-fragment branch, but the direction
                    // of the last tap is recorded in isSelect_Report instead of isSelect.
                    if (groupListModel.getIs_select().equals("1")) {
                        isSelect_Report = false;
                        strSelect = "0";
                        holder.img_check_Group.setImageResource(R.drawable.group_uncheck);
                        groupListModel.setIs_select("0");
                        if (groupC > 0) {
                            groupC--;
                            groupListModel.setCount(groupC);
                        }


                    } else {
                        isSelect_Report = true;
                        strSelect = "1";
                        holder.img_check_Group.setImageResource(R.drawable.black_group_check);
                        groupListModel.setIs_select("1");

                        groupC++;
                        groupListModel.setCount(groupC);

                    }
                    // The button is updated after both directions of the toggle, so it always
                    // shows groupC as it stands after this tap.
                    InspectionReportPage.btngrup.setText(String.valueOf(groupC));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list reference, not a copy, so changes the caller makes
        // appear after a notify call.
        return mInspectionType.size();
    }

    /**
     * Holds the name, count and check-icon views, looked up once from groupcheck_list so that each
     * bind reuses them without searching the layout again.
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
