/*
 * Presents inspection types as a single-choice radio list: each row shows a type name and a
 * selected or unselected icon. The adapter keeps one index, select_Position. Tapping a row stores
 * that row's position and calls notifyDataSetChanged, so every visible row is bound again and
 * repaints its icon against the new index. The starting index comes from the constructor, and a
 * value outside the list's range leaves every row unselected.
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
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.model.InspectionTypeModel;

import java.util.ArrayList;

public class InspectionTypeAdapter extends RecyclerView.Adapter<InspectionTypeAdapter.MyView> {

    private Context mContext;
    private ArrayList<InspectionTypeModel> mInspectionType;
    private static String strSelect;
    private static boolean isSelect = false;
    /**
     * Index of the chosen row, compared with each bound position; at most one position can equal
     * it at a time.
     */
    private int select_Position;

    public InspectionTypeAdapter(Context mContext, ArrayList<InspectionTypeModel> mInspectionType, int select_Position) {
        this.mContext = mContext;
        this.mInspectionType = mInspectionType;
        this.select_Position = select_Position;
    }


    @Override
    public InspectionTypeAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspection_type_select_list, parent, false);
        return new InspectionTypeAdapter.MyView(view);
    }

    @Override
    public void onBindViewHolder(InspectionTypeAdapter.MyView holder, final int position) {

        final InspectionTypeModel inspectionTypeModel = mInspectionType.get(position);
        holder.txt_inspection_Type.setText(inspectionTypeModel.getStrInspection_Name());

        holder.lv_select_inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with select_Position at 2, tapping row 0 sets it to 0, and the full
                // refresh moves the filled icon from row 2 to row 0.
                select_Position = position;
                notifyDataSetChanged();
            }
        });

        // Both arms set the icon, so a recycled holder never keeps the previous row's selected
        // look.
        if (select_Position == position) {
            holder.img_radio_select.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.inspection_select));

        } else
            holder.img_radio_select.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.inspection_unselect));

    }

    @Override
    public int getItemCount() {
        return mInspectionType.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        public TextView txt_inspection_Type;
        LinearLayout lv_select_inspection;
        ImageView img_radio_select;

        public MyView(View view) {
            super(view);
            txt_inspection_Type = (TextView) view.findViewById(R.id.txt_inspection_Type);
            img_radio_select = (ImageView) view.findViewById(R.id.img_radio_select);
            lv_select_inspection = (LinearLayout) view.findViewById(R.id.lv_select_inspection);


            // The cast requires the application object to be an AppController, and the bold
            // typeface is applied once per holder rather than on each bind.
            AppController application = ((AppController) mContext.getApplicationContext());
            application.setTypefaceHelveticaBold(txt_inspection_Type);
        }


    }
}
