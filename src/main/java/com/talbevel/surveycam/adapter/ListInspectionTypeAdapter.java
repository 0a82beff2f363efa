/*
 * Shows inspection type names as a plain read-only list, one row for each InspectionTypeModel in
 * the list passed in, using the list_inspectiontype layout. No selection or click handling is set.
 * The bold typeface is applied once per holder, at creation, through the application's
 * AppController.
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
import com.talbevel.surveycam.model.InspectionTypeModel;

import java.util.ArrayList;

public class ListInspectionTypeAdapter  extends RecyclerView.Adapter<ListInspectionTypeAdapter.MyView> {

    private Context mContext;
    private ArrayList<InspectionTypeModel> mInspectionType;

    public ListInspectionTypeAdapter(Context mContext, ArrayList<InspectionTypeModel> mInspectionType) {
        this.mContext = mContext;
        this.mInspectionType = mInspectionType;
    }


    @Override
    public ListInspectionTypeAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_inspectiontype, parent, false);
        return new ListInspectionTypeAdapter.MyView(view);
    }

    @Override
    public void onBindViewHolder(ListInspectionTypeAdapter.MyView holder, final int position) {

        final InspectionTypeModel inspectionTypeModel = mInspectionType.get(position);
        holder.txt_inspectionType.setText(inspectionTypeModel.getStrInspection_Name());

    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list reference rather than a copy, so the row count
        // follows that list after a notify call.
        return mInspectionType.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        public TextView txt_inspectionType;
        public MyView(View view) {
            super(view);
            txt_inspectionType = (TextView) view.findViewById(R.id.txt_inspectionType);

            // Reads mContext from the outer adapter, which is why MyView is an inner, non-static
            // class. The cast requires the application object to be an AppController.
            AppController application = ((AppController) mContext.getApplicationContext());
            application.setTypefaceHelveticaBold(txt_inspectionType);
        }


    }
}
