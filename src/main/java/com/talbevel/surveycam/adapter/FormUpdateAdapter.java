/*
 * Shows an inspection form as a sectioned list: each entry of arrayList is a section with a header
 * row, and its category models become the child rows under it. SectionedRecyclerViewAdapter asks
 * for section and item counts and passes a boolean that says whether to build a header or a child
 * holder. Child rows show each model's title, and their holders look up four option rows plus a
 * comment button.
 */
package com.talbevel.surveycam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;

import java.util.ArrayList;

public class FormUpdateAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {
    ArrayList<InspectionForm_Intenal_Model> arrayCate;
    ArrayList<InspectionForm_Intenal_Model> arrDisplay;
    InspectionForm_Intenal_Model modelInternal;
    int position;
    boolean isType = false;
    ArrayList<InspectionForm_Intenal_Model> arrayList;
    private Context mContext;
    private boolean isSelect_1 = false;
    private boolean isSelect_2 = false;
    private boolean isSelect_3 = false;
    private boolean isSelect_4 = false;
    private String Strselect_1 = "0";
    private String Strselect_2 = "0";
    private String Strselect_3 = "0";
    private String Strselect_4 = "0";
    private boolean isTouch = false;
    String strCate = "";
    CategoryModel model = new CategoryModel();
    ArrayList<InspectionForm_Intenal_Model> arraModel = new ArrayList<>();
    DbHelper dbHelper;
    Shared_Preferences mPrefences;
    String strMessage;

    /**
     * A DbHelper and a Shared_Preferences are created from the context for each adapter instance.
     * arrayList is kept by reference, so changes the caller makes to it show up here after a
     * notify call.
     */
    public FormUpdateAdapter(Context mContext, ArrayList<InspectionForm_Intenal_Model> arrayList) {
        this.mContext = mContext;
        dbHelper = new DbHelper(mContext);
        arrayCate = arrayList;
        mPrefences = new Shared_Preferences(mContext);
        this.arrayList = arrayList;
    }


    @Override
    public int getSectionCount() {
        return arrayList.size();
    }

    @Override
    public int getItemCount(int section) {
        // The child count is the size of that model's category list. For example, sections with 2,
        // 0 and 4 categories give 6 child rows plus 3 headers.
        return arrayList.get(section).getArrayListCategoryModel().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, boolean viewType) {
        // A true viewType means a header row. Any other row gets the child layout.
        if (viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_inspection_form_header, parent, false);
            return new VHHeader(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_inspection_form_child, parent, false);
        return new VHItem(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        VHHeader itemController = (VHHeader) holder;
        itemController.txt_groupsHeader.setText(arrayCate.get(section).getStrCategory_name());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        final VHItem itemController = (VHItem) holder;
        // relativePosition indexes within the section's own category list. The title is set only
        // when the two category names for the section are equal; otherwise the row keeps whatever
        // text it had before.
        if (arrayCate.get(section).getStrCategory_name().equals(arrayList.get(section).getStrCategory_name())) {
            CategoryModel modelCate = arrayList.get(section).getArrayListCategoryModel().get(relativePosition);
            String strType = modelCate.getTitle();
            itemController.txt_groupsChild.setText(strType);
        }
    }

    class VHHeader extends RecyclerView.ViewHolder {
        TextView txt_groupsHeader;

        public VHHeader(View itemView) {
            super(itemView);
            txt_groupsHeader = (TextView) itemView.findViewById(R.id.txt_categoryName);
        }
    }

    /**
     * Finds the title, the four option layouts with their labels and check images, and the comment
     * button once per holder, so binding does not search the view tree again.
     */
    class VHItem extends RecyclerView.ViewHolder {
        TextView txt_groupsChild;
        LinearLayout llOk, llAddvideo, llActionRequir, llcomment;
        TextView txt_1, txt_2, txt_3, txt_4;
        ImageView img_Ok_check, img_AddVideo_check, img_ActionRequir_check, img_Comment_check;
        Button btn_comment;

        public VHItem(View itemView) {
            super(itemView);
            txt_groupsChild = (TextView) itemView.findViewById(R.id.txt_typeName);
            img_Ok_check = (ImageView) itemView.findViewById(R.id.img_Ok_check);
            img_AddVideo_check = (ImageView) itemView.findViewById(R.id.img_AddVideo_check);
            img_ActionRequir_check = (ImageView) itemView.findViewById(R.id.img_ActionRequir_check);
            img_Comment_check = (ImageView) itemView.findViewById(R.id.img_Comment_check);

            llOk = (LinearLayout) itemView.findViewById(R.id.llOk);
            llAddvideo = (LinearLayout) itemView.findViewById(R.id.llAddvideo);
            llActionRequir = (LinearLayout) itemView.findViewById(R.id.llActionRequir);
            llcomment = (LinearLayout) itemView.findViewById(R.id.llcomment);

            txt_1 = (TextView) itemView.findViewById(R.id.txt_1);
            txt_2 = (TextView) itemView.findViewById(R.id.txt_2);
            txt_3 = (TextView) itemView.findViewById(R.id.txt_3);
            txt_4 = (TextView) itemView.findViewById(R.id.txt_4);
            btn_comment = (Button) itemView.findViewById(R.id.btn_comment);

        }
    }
}
