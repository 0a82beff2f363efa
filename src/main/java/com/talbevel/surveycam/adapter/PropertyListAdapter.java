/*
 * Binds property types to plain text rows that show each type's name in bold, with no click
 * handling or selection. The list passed to the constructor is held by reference, so its size at
 * each layout pass sets the row count.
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
import com.talbevel.surveycam.model.PropertyTypeModel;

import java.util.ArrayList;

public class PropertyListAdapter extends RecyclerView.Adapter<PropertyListAdapter.MyView> {
    private ArrayList<PropertyTypeModel> mArrayProperty;
    private Context mContext;


    public class MyView extends RecyclerView.ViewHolder {
        public  TextView txt_inspectionType;

        public MyView(View view) {
            super(view);
            txt_inspectionType = (TextView) view.findViewById(R.id.txt_inspectionType);
            // The holder reads the outer adapter's mContext, which the constructor sets before any
            // holder is created. The cast assumes the application object is an AppController.
            final AppController appController=(AppController) mContext.getApplicationContext();
            appController.setTypefaceHelveticaBold(txt_inspectionType);
        }
    }


    public PropertyListAdapter(Context mContext, ArrayList<PropertyTypeModel> arrayProperty) {
        this.mContext = mContext;
        this.mArrayProperty = arrayProperty;
    }

    @Override
    public PropertyListAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_inspectiontype, parent, false);

        return new PropertyListAdapter.MyView(itemView);
    }

    @Override
    public void onBindViewHolder(PropertyListAdapter.MyView holder, int position) {
        PropertyTypeModel propertyTypeModel = mArrayProperty.get(position);
        // Shows the type-name field of the model, not the property name that PropertyAdapter shows
        // from the same class.
        holder.txt_inspectionType.setText(propertyTypeModel.getStrProperty_type_name());

    }

    @Override
    public int getItemCount() {
        return mArrayProperty.size();
    }

}
