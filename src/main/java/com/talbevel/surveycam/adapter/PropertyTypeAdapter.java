/*
 * Shows property types as a single-choice radio list, using the same row layout as
 * PropertyAdapter. Tapping a row stores its index in select_Position and rebinds every row, which
 * moves the selected image to that row and clears it from the others. Unlike PropertyAdapter, a
 * selection here opens nothing, and it stays set until another row is tapped.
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
import com.talbevel.surveycam.model.PropertyTypeModel;

import java.util.ArrayList;

public class PropertyTypeAdapter extends RecyclerView.Adapter<PropertyTypeAdapter.MyView> {

        private ArrayList<PropertyTypeModel> arrayPropertyType;
        private Context mContext;
        /**
         * Index of the selected row, set by the constructor and changed by taps. A value outside
         * 0..size-1, such as -1, leaves every row showing the unselected image.
         */
        private int select_Position;

        public class MyView extends RecyclerView.ViewHolder {
            public  TextView txt_property;
            ImageView img_radio_select;
            LinearLayout lv_select_inspection;

            public MyView(View view) {
                super(view);
                txt_property = (TextView) view.findViewById(R.id.txt_property);
                img_radio_select=(ImageView) view.findViewById(R.id.img_radio_select);
                lv_select_inspection=(LinearLayout) view.findViewById(R.id.lv_select_inspection);

                final AppController appController=(AppController) mContext.getApplicationContext();
                appController.setTypefaceHelveticaBold(txt_property);
            }
        }

        public PropertyTypeAdapter(Context mContext, ArrayList<PropertyTypeModel> propertyTypeList,int select_Position) {
            this.mContext = mContext;
            this.arrayPropertyType = propertyTypeList;
            this.select_Position=select_Position;
        }

        @Override
        public PropertyTypeAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_property, parent, false);

            return new PropertyTypeAdapter.MyView(itemView);
        }

        @Override
        public void onBindViewHolder(final PropertyTypeAdapter.MyView holder, final int position) {
            PropertyTypeModel propertyTypeModel=arrayPropertyType.get(position);
            holder.txt_property.setText(propertyTypeModel.getStrProperty_type_name());
            // The radio is made visible on every bind, so each row shows it whatever the layout's
            // default is.
            holder.img_radio_select.setVisibility(View.VISIBLE);

            holder.lv_select_inspection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinding all rows redraws both the old and the new choice. For example,
                    // tapping row 3 while row 1 is selected redraws row 1 unselected and row 3
                    // selected.
                    select_Position = position;
                    notifyDataSetChanged();
                }
            });

            // Both branches set the image, so a recycled view never keeps the previous row's radio
            // state.
            if (select_Position==position){
                holder.img_radio_select.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.inspection_select));
            }else{
                holder.img_radio_select.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.inspection_unselect));

            }
        }

        @Override
        public int getItemCount() {
            return arrayPropertyType.size();
        }
    }
