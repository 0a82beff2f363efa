/*
 * Shows a list of properties and sends the user to an inspection screen for the one chosen. Every
 * path that opens a screen first writes the property id into Shared_Preferences, and all but the
 * related-properties link also write the inspection mode, so the started activity gets its input
 * from there rather than from intent extras. The stored type "Groups" picks the schedule screen
 * over the checklist screen and decides whether the related-properties row is shown. A tap on the
 * selection row sets select_Position, and the next bind of that row consumes it.
 */
package com.talbevel.surveycam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.activity.CheckListInspectionActivity;
import com.talbevel.surveycam.activity.ReleatedActivity;
import com.talbevel.surveycam.activity.SchedualInspectionActivity;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.model.PropertyTypeModel;

import java.util.ArrayList;

public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.MyView> {
    private ArrayList<PropertyTypeModel> arrayProperty;
    private Context mContext;
    /**
     * Index of the row whose next bind opens its inspection screen. A value outside 0..size-1,
     * such as -1, opens nothing. A constructor value that matches a row opens that row's screen on
     * the first bind; for example, 2 opens row 2's screen as soon as row 2 is bound.
     */
    private int select_Position;
    String strType;
    private Shared_Preferences mPrefernces;

    public class MyView extends RecyclerView.ViewHolder {
        public TextView txt_property;
        ImageView img_radio_select;
        LinearLayout lv_select_inspection;
        TextView txt_releted_property;
        LinearLayout lv_releted;

        public MyView(View view) {
            super(view);
            txt_property=(TextView)view.findViewById(R.id.txt_property);
            img_radio_select=(ImageView)view.findViewById(R.id.img_radio_select);
            lv_select_inspection=(LinearLayout)view.findViewById(R.id.lv_select_inspection);
            txt_releted_property=(TextView)view.findViewById(R.id.txt_releted_property);
            lv_releted=(LinearLayout)view.findViewById(R.id.lv_releted);

            // The holder is an inner class that reads the adapter's mContext, so it works only
            // after the constructor has set that field. The cast requires the application object
            // to be an AppController.
            final AppController appController = (AppController) mContext.getApplicationContext();
            appController.setTypefaceHelvetica(txt_property);
            appController.setTypefaceHelveticaLight(txt_releted_property);

        }
    }

    public PropertyAdapter(Context mContext, ArrayList<PropertyTypeModel> propertyList,int select_Position,String strType) {
        mPrefernces = new Shared_Preferences(mContext);
        this.mContext = mContext;
        this.arrayProperty = propertyList;
        this.select_Position=select_Position;
        this.strType= strType;
    }

    @Override
    public PropertyAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_property, parent, false);

        return new PropertyAdapter.MyView(itemView);
    }

    @Override
    public void onBindViewHolder(PropertyAdapter.MyView holder, final int position) {
        PropertyTypeModel property=arrayProperty.get(position);
        holder.txt_property.setText(property.getP_name());

        holder.txt_property.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read when the row is tapped, not when it is bound, so a type stored
                // after binding still chooses the screen.
                if (mPrefernces.getType().equals("Groups")) {
                    mPrefernces.setMyInspection("Schedual");
                    Intent intent = new Intent(mContext, SchedualInspectionActivity.class);
                    // The position was captured at bind time, so the id comes from whatever item
                    // sits at that index when the row is tapped.
                    mPrefernces.setProperty_Id(arrayProperty.get(position).getP_id());
                    mContext.startActivity(intent);
                } else {
                    mPrefernces.setMyInspection("Check_list");
                    Intent intent = new Intent(mContext, CheckListInspectionActivity.class);
                    mPrefernces.setProperty_Id(arrayProperty.get(position).getP_id());
                    mContext.startActivity(intent);
                }
            }
        });

        // Only "Groups" rows show the related-properties link; other types set it to GONE so it
        // takes no space.
        if (mPrefernces.getType().equals("Groups")){
            holder.lv_releted.setVisibility(View.VISIBLE);
            holder.txt_releted_property.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This path leaves the stored inspection mode untouched, so the related screen
                    // sees the mode that was last written.
                    Intent intent=new Intent(mContext, ReleatedActivity.class);
                    mPrefernces.setProperty_Id(arrayProperty.get(position).getP_id());
                    mContext.startActivity(intent);
                }
            });

        }else{
            holder.lv_releted.setVisibility(View.GONE);
        }


        holder.lv_select_inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row is rebound after this, and binding the chosen row starts an activity
                // once from the block below.
                select_Position=position;
                notifyDataSetChanged();
            }
        });

        // Binding the selected row opens the matching inspection screen, and the selection is
        // cleared so that a later rebind does not open it again.
        if (select_Position==position){
            select_Position=-1;
            // This is the same type check as the name click, so the name and the selection row
            // lead to the same screen for a given type.
            if (mPrefernces.getType().equals("Groups")){
                mPrefernces.setMyInspection("Schedual");
                Intent intent=new Intent(mContext, SchedualInspectionActivity.class);
                mPrefernces.setProperty_Id(arrayProperty.get(position).getP_id());
                mContext.startActivity(intent);
            }else{
                mPrefernces.setMyInspection("Check_list");
                Intent intent=new Intent(mContext, CheckListInspectionActivity.class);
                mPrefernces.setProperty_Id(arrayProperty.get(position).getP_id());
                mContext.startActivity(intent);
            }
        }else{
            // Rows other than the one being opened get the unselected radio image.
            holder.img_radio_select.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.inspection_unselect));
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed to the constructor, which is held by reference.
        return arrayProperty.size();
    }
}
