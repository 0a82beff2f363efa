/*
 * Lays out an inspection form as a single category header followed by item rows. Position 0 is the
 * header, and positions 1 to n map to arrayInternal entries shifted down by one. getItemViewType
 * picks the view type code, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder back to fill it. The header title is taken from the category list passed in.
 */
package com.talbevel.surveycam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.InspectionForm_External_Model;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;

import java.util.ArrayList;

public class InspectionFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<InspectionForm_Intenal_Model> arrayInternal, arrDisplay;
    ArrayList<InspectionForm_External_Model> arrayExternal;
    ArrayList<CategoryModel> arrayListl;
    private Context mContext;
    int selePosition;
    static String Strselect_4 = "0";
    static String Strselect_3 = "0";
    static String Strselect_2 = "0";
    static String Strselect_1 = "0";
    private static boolean isSelect_1 = false;
    private static boolean isSelect_2 = false;
    private static boolean isSelect_3 = false;

    private static boolean isSelect_4 = false;

    boolean istype = false;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any other
     * code makes holder creation throw.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public InspectionFormAdapter(Context mContext, ArrayList<CategoryModel> arrayListl) {
        this.mContext = mContext;
        // arrayInternal starts empty, so only the header shows until entries are added.
        this.arrayInternal = new ArrayList<>();
        this.arrayListl = arrayListl;
        this.arrDisplay = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_inspection_form_header, parent, false);
            holder = new VHHeader(v);
        } else if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_inspection_form_child, parent, false);
            holder = new VHItem(v);
        } else {
            // Reached only if a view type other than the two constants arrives, which
            // getItemViewType never returns.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        Log.e("ArrayCounter", arrayInternal.size() + "");
        // One extra slot is counted for the header. With 3 entries in arrayInternal the list has 4
        // positions: 0 for the header and 1 to 3 for items.
        return arrayInternal.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof VHHeader) {

            VHHeader VHheader = (VHHeader) holder;
            // A header is bound only at position 0, so this always reads the first category.
            // arrayListl must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
            final CategoryModel headerModel = arrayListl.get(position);


            VHheader.txtTitle.setText(headerModel.getStrCategoryName());
        } else if (holder instanceof VHItem) {

            VHItem vhItem = (VHItem) holder;
            // position - 1 undoes the header shift, so position 1 reads arrayInternal index 0 and
            // the last position reads the last entry.
            final InspectionForm_Intenal_Model arrayM = arrayInternal.get(position - 1);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // the header sits at position 0, items follow shifted by one
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class VHHeader extends RecyclerView.ViewHolder {

        TextView txtTitle;

        public VHHeader(View v) {
            super(v);
            txtTitle = (TextView) v.findViewById(R.id.txt_categoryName);
        }
    }

    /**
     * Holds the item row's views; the name view is looked up once when the holder is created.
     */
    class VHItem extends RecyclerView.ViewHolder {
        TextView txtName, txt_1, txt_2, txt_3, txt_4;
        ImageView img_1, img_2, img_3, img_4;

        public VHItem(View v) {
            super(v);
            txtName = (TextView) v.findViewById(R.id.txt_typeName);

        }
    }

}
