/*
 * Shows groups as sections: one header per GroupListModel carrying its group name, followed by one
 * child row for each entry in that model's email list. The section and per-section counts below
 * tell the SectionedRecyclerViewAdapter base how many headers and children to lay out. Its
 * isHeader flag picks between the header and child layouts, and each bind method only sets text.
 */
package com.talbevel.surveycam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.model.GroupListModel;

import java.util.ArrayList;

public class GroupsListAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {
    Context mContext;
    private ArrayList<GroupListModel> arrayListGroups;

    public GroupsListAdapter(Context mContext, ArrayList<GroupListModel> arrayListGroups) {
        this.mContext = mContext;
        this.arrayListGroups = arrayListGroups;
    }

    @Override
    public int getSectionCount() {
        return arrayListGroups.size();
    }

    @Override
    public int getItemCount(int section) {
        // A group whose email list is empty contributes zero child rows. A null email list would
        // throw NullPointerException.
        return arrayListGroups.get(section).getArrayEmail().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, boolean isHeader) {
        View v;

        if (isHeader) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_groupheader, parent, false);
            return new VHHeader(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_groupschild, parent, false);
            return new VHItem(v);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        String strGroupName;

        strGroupName = arrayListGroups.get(section).getStrGroupName();

        // This cast relies on onCreateViewHolder returning a VHHeader whenever isHeader is true. A
        // mismatch throws ClassCastException.
        VHHeader vhHeader = (VHHeader) holder;
        vhHeader.txt_groupsHeader.setText(strGroupName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        VHItem vhItem = (VHItem) holder;
        String strChild;

        // relativePosition counts from 0 within this section's email list, so the first child
        // under each header reads index 0 of that group's emails.
        strChild = (String) arrayListGroups.get(section).getArrayEmail().get(relativePosition);

        vhItem.txt_groupsChild.setText(strChild);
    }

    class VHHeader extends RecyclerView.ViewHolder {

        TextView txt_groupsHeader;

        public VHHeader(View v) {
            super(v);
            txt_groupsHeader = (TextView) v.findViewById(R.id.txt_groupsHeader);

            // The header typeface is set once when the holder is created, not on each bind. The
            // cast requires the application object to be an AppController.
            AppController applicationInspection = ((AppController) mContext.getApplicationContext());
            applicationInspection.setTypefaceHelveticaBold(txt_groupsHeader);
        }
    }

    class VHItem extends RecyclerView.ViewHolder {

        TextView txt_groupsChild;

        public VHItem(View v) {
            super(v);
            txt_groupsChild = (TextView) v.findViewById(R.id.txt_groupsChild);
        }
    }
}
