/*
 * Binds a list of inspection groups to a RecyclerView as sections: one header row per group and
 * one child row per item, with four tap targets per item for Ok, add video, action required and
 * comment. The mode string given to the constructor picks the behavior. "isCheckList" wires only
 * the info dialog, while "isInspectionForm" and any other value draw each check from a pair of
 * string flags on the item and install the matching listeners. Taps write their results straight
 * into the CategoryModel objects of the list passed in and swap the row's drawable directly,
 * without a rebind. In the editable mode, deleting a recorded video also removes its database row
 * through DbHelper, scoped by ids from Shared_Preferences and the adapter's create date.
 */
package com.talbevel.surveycam.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;

import java.util.ArrayList;

/**
 * Section i maps to arrayListGroups.get(i), and a child's relativePosition is an index into that
 * group's CategoryModel list. Every lookup in this adapter goes through those two indexes, so the
 * group list and its item lists must not change size between a count call and the binds that
 * follow it.
 */
public class FormAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>

{
    /**
     * Dialogs, colors, drawables and the typeface helper are all reached through this context. The
     * AlertDialogs built in the click handlers need a context that can host a window, such as an
     * Activity.
     */
    private Context mContext;
    /**
     * Kept by reference, not copied. The toggles below call setters on the CategoryModel objects
     * inside it, so whoever holds this list sees the user's choices as soon as they are made.
     */
    private ArrayList<InspectionForm_Intenal_Model> arrayListGroups;
    CategoryModel model;
    ArrayList<CategoryModel> arraYModel;
    int position;
    /**
     * Used only by the video delete confirmation in the editable mode, which removes the stored
     * video for one company, user, inspection, create date and item.
     */
    DbHelper dbHelper;
    /**
     * Supplies the company id and user id that scope the video delete.
     */
    Shared_Preferences mPrefences;
    /**
     * Shows the help dialog that lists the characters a comment may contain. It is built with both
     * the context and the activity.
     */
    AppUtility mAppUtility;
    boolean isType = false;
    ArrayList<CategoryModel> arrayCate, arrayList;
    ArrayList<InspectionForm_Intenal_Model> arrDisplay;

    InspectionForm_Intenal_Model modelInternal;
    /**
     * Mode switch read on every item bind: "isCheckList", "isInspectionForm", or any other value
     * for the editable form with video deletion. It must be non-null, because the bind calls
     * strMessage.equals on it.
     */
    String strMessage;
    /**
     * Passed unchanged to the video delete as part of its key, together with the company, user,
     * inspection and item ids.
     */
    long createDate;
    Activity mActivity;


    /**
     * One flag per column, shared by all rows rather than kept per item. Each toggle overwrites it
     * with the latest choice made in that column, whichever row it came from. The per-item state
     * lives in the CategoryModel fields.
     */
    private boolean isSelect_1 = false;
    private boolean isSelect_2 = false;
    private boolean isSelect_3 = false;
    private boolean isSelect_4 = false;


    /**
     * String counterparts of the isSelect flags. A toggle first sets one of these to "0" or "1"
     * and then copies it into the item, so each field ends up holding the last value written to
     * any row in its column.
     */
    private String Strselect_1 = "0";
    private String Strselect_2 = "0";
    private String Strselect_3 = "0";
    private String Strselect_4 = "0";

    private boolean isTouch = false;


    /**
     * Creates helpers that live as long as the adapter: a DbHelper and a Shared_Preferences over
     * mContext, and an AppUtility over the context and activity. No database or preference reads
     * happen here; they are used only from click handlers.
     */
    public FormAdapter(final Context mContext, final ArrayList<InspectionForm_Intenal_Model> arrayListGroups, String strMessage, long createDate, Activity mActivity) {
        this.mContext = mContext;
        this.model = new CategoryModel();
        this.arraYModel = new ArrayList<CategoryModel>();
        this.dbHelper = new DbHelper(mContext);
        this.arrayCate = new ArrayList<CategoryModel>();
        this.arrDisplay = new ArrayList<InspectionForm_Intenal_Model>();
        this.mPrefences = new Shared_Preferences(mContext);

        // Stored as given. Section and item counts are read from it on every call, so they follow
        // changes to its contents.
        this.arrayListGroups = arrayListGroups;

        this.strMessage = strMessage;
        this.createDate = createDate;
        this.mActivity = mActivity;
        this.mAppUtility = new AppUtility(mContext, mActivity);
    }

    @Override
    public int getSectionCount() {
        // One section per group. An empty list yields no headers and no rows.
        return arrayListGroups.size();
    }

    @Override
    public int getItemCount(int section) {
        // The child count of a group is the size of its CategoryModel list, so a group with an
        // empty list contributes no child rows.
        return arrayListGroups.get(section).getArrayListCategoryModel().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, boolean header) {
        // Each row kind gets its own layout and holder class. The bind methods cast back to
        // VHHeader or VHItem, so the pairing chosen here and those casts must stay in step.
        if (header) {
            // Inflating against parent with attachToRoot false applies the parent's layout params
            // without adding the view, because RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_inspection_form_header, parent, false);
            return new VHHeader(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_inspection_form_child, parent, false);
            return new VHItem(view);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, final int section) {
        // The cast holds because onCreateViewHolder returns a VHHeader for every header row.
        VHHeader headerHolder = (VHHeader) holder;
        // The header shows the group's category name. The typeface was already applied when the
        // holder was created.
        headerHolder.txt_groupsHeader.setText(arrayListGroups.get(section).getStrCategory_name());
    }

    /**
     * Binds one item row. Every listener below captures arrayCategory and relativePosition from
     * this call, so it acts on the item bound to this holder at that moment. Holders are reused,
     * and the branches that set or clear a listener replace whatever an earlier bind left on that
     * view.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int section, final int relativePosition, final int absolutePosition) {
        final VHItem itemHolder = (VHItem) holder;


        // The group's own item list, not a copy, so setters called on its elements change the data
        // the adapter was given.
        final ArrayList<CategoryModel> arrayCategory = arrayListGroups.get(section).getArrayListCategoryModel();
        final String childTitle = arrayCategory.get(relativePosition).getTitle();
        itemHolder.txt_groupsChild.setText(childTitle);

        // Checklist mode touches none of the four check views. They keep whatever the layout or an
        // earlier bind gave them, and only the info button gets a listener.
        if (strMessage.equals("isCheckList")) {

            itemHolder.register_img_typeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Info dialog showing the item's info text with one OK button.
                    // setCancelable(true) lets the back key close it, while
                    // setCanceledOnTouchOutside(false), applied after show, keeps taps outside the
                    // dialog from closing it.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("SurveyCam");
                    builder.setMessage(arrayCategory.get(relativePosition).getStrIteam_Info());
                    builder.setCancelable(true);

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });

                    AlertDialog alert = builder.create();

                    alert.show();
                    alert.setCanceledOnTouchOutside(false);

                }
            });
        } else {


            // Inspection form mode. Each column is drawn in one of three states from two string
            // flags on the item: the selection flag (is_ok, is_video, is_action, is_comment) and
            // its matching commp flag. Both "1" is the fixed state, selection "1" with commp "0"
            // is selected, and anything else is unselected.
            if (strMessage.equals("isInspectionForm")) {

                // Guards the item lookup. The title set above has already read from the same
                // element, so this check matters only for the column logic that follows.
                if (arrayCategory.get(relativePosition) != null) {

                    // Ok
                    if (arrayCategory.get(relativePosition).getIs_ok().equals("1")
                            && arrayCategory.get(relativePosition).getIs_Ok_commp().equals("1")) {
                        // ==================Allready register====================
                        itemHolder.txt_1.setTextColor(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                        // Fixed state, with the Ok flag and its commp flag both "1". The label and
                        // check are tinted with toolbar_bg and the check is made non-clickable. No
                        // listener is assigned in this branch.
                        itemHolder.img_Ok_check.setColorFilter(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                        itemHolder.img_Ok_check.setClickable(false);

                        // The checked drawable is the same one used for a plain selection. Only
                        // the toolbar_bg tint and the label color mark this state as fixed.
                        itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));

                    } else if (arrayCategory.get(relativePosition).getIs_ok().equals("1")
                            && arrayCategory.get(relativePosition).getIs_Ok_commp().equals("0")) {
                        // Selection "1" with commp "0": the check is drawn checked in black and
                        // its listener is removed. In this mode a selected but not yet fixed Ok
                        // therefore does nothing when tapped.
                        itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                        itemHolder.txt_1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        itemHolder.img_Ok_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));
                        itemHolder.img_Ok_check.setOnClickListener(null);

                    } else {
                        // ==============Change=======================
                        itemHolder.txt_1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        // Any other flag value, including "0" or an unexpected string, is drawn
                        // unchecked in black and gets a toggle listener.
                        itemHolder.img_Ok_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));

                        itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                        itemHolder.img_Ok_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The toggle reads the item's current flag on each tap, so
                                // repeated taps alternate. For example, is_ok "0" becomes "1" with
                                // black_group_check after one tap, and "0" with group_uncheck
                                // after the next. Only the drawable changes; the label color stays
                                // as bound.
                                if (arrayCategory.get(relativePosition).getIs_ok().equals("1")) {
                                    Strselect_1 = "0";
                                    arrayCategory.get(relativePosition).setIs_ok(Strselect_1);

                                    itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                    isSelect_1 = false;
                                } else {
                                    Strselect_1 = "1";
                                    arrayCategory.get(relativePosition).setIs_ok(Strselect_1);

                                    itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                    isSelect_1 = true;
                                }

                            }
                        });

                    }


                    //-----------AddVideo--------------

                    if (arrayCategory.get(relativePosition).getIs_video().equals("1")
                            && arrayCategory.get(relativePosition).getIs_AddVideo_commp().equals("1")) {
                        // ==================Allready register====================
                        itemHolder.txt_2.setTextColor(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                        // Fixed video state, with is_video and its commp flag both "1". Tinted
                        // with toolbar_bg and made non-clickable, the same way as the Ok column.
                        itemHolder.img_AddVideo_check.setColorFilter(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                        itemHolder.img_AddVideo_check.setClickable(false);

                        itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));

                    } else if (arrayCategory.get(relativePosition).getIs_video().equals("1")
                            && arrayCategory.get(relativePosition).getIs_AddVideo_commp().equals("0")) {
                        // Selected but not fixed: drawn checked with no listener. In this mode the
                        // video path is never consulted, so no delete prompt appears.
                        itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                        itemHolder.txt_2.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        itemHolder.img_AddVideo_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));
                        itemHolder.img_AddVideo_check.setOnClickListener(null);

                    } else {
                        // Unselected video: drawn unchecked in black and given a plain toggle of
                        // is_video.
                        itemHolder.txt_2.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        itemHolder.img_AddVideo_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));

                        itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                        itemHolder.img_AddVideo_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Only is_video changes here. The video path and the other
                                // video-related flags on the item are left as they are.
                                if (arrayCategory.get(relativePosition).getIs_video().equals("1")) {
                                    Strselect_2 = "0";
                                    arrayCategory.get(relativePosition).setIs_video(Strselect_2);

                                    itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                    isSelect_2 = false;
                                } else {

                                    Strselect_2 = "1";
                                    arrayCategory.get(relativePosition).setIs_video(Strselect_2);

                                    itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                    isSelect_2 = true;
                                }

                            }
                        });

                    }

                    // ------------Action Require -----------
                    if (arrayCategory.get(relativePosition).getIs_action().equals("1")
                            && arrayCategory.get(relativePosition).getIs_Action_commp().equals("1")) {
                        // ==================Allready register====================
                        itemHolder.txt_3.setTextColor(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                        // Fixed action-required state, with both flags "1". Drawn with toolbar_bg
                        // and made non-clickable.
                        itemHolder.img_ActionRequir_check.setColorFilter(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                        itemHolder.img_ActionRequir_check.setClickable(false);

                        itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));

                    } else if (arrayCategory.get(relativePosition).getIs_action().equals("1")
                            && arrayCategory.get(relativePosition).getIs_Action_commp().equals("0")) {
                        // Selected action required whose commp flag is "0": drawn checked in black
                        // with the listener cleared, so a tap has no effect.
                        itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                        itemHolder.txt_3.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        itemHolder.img_ActionRequir_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));
                        itemHolder.img_ActionRequir_check.setOnClickListener(null);

                    } else {
                        itemHolder.txt_3.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        itemHolder.img_ActionRequir_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));

                        itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                        // Unselected action required: the toggle sets is_action to "1" on the
                        // first tap and back to "0" on the next, swapping the drawable each time.
                        itemHolder.img_ActionRequir_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (arrayCategory.get(relativePosition).getIs_action().equals("1")) {
                                    Strselect_3 = "0";
                                    arrayCategory.get(relativePosition).setIs_action(Strselect_3);

                                    itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                    isSelect_3 = false;
                                } else {

                                    Strselect_3 = "1";
                                    arrayCategory.get(relativePosition).setIs_action(Strselect_3);

                                    itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                    isSelect_3 = true;
                                }

                            }
                        });

                    }

                    // The info button is wired the same way as in checklist mode and shows the
                    // item's info text. It is set on every bind, so a reused holder always points
                    // at the current item.
                    itemHolder.register_img_typeName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("SurveyCam");
                            builder.setMessage(arrayCategory.get(relativePosition).getStrIteam_Info());
                            builder.setCancelable(true);

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });

                            AlertDialog alert = builder.create();

                            alert.show();
                            alert.setCanceledOnTouchOutside(false);

                        }
                    });

                    //  ---------Comment---------------
                    if (arrayCategory.get(relativePosition).getIs_comment().equals("1")
                            && arrayCategory.get(relativePosition).getIs_Comment_commp().equals("1")) {
                        // ==================Allready register====================
                        itemHolder.txt_4.setTextColor(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                        // Fixed comment state. The block after this if-chain replaces the click
                        // listener whenever is_comment is "1", and setOnClickListener makes a view
                        // clickable again, so a fixed comment still opens the editor when tapped.
                        itemHolder.img_Comment_check.setColorFilter(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                        itemHolder.img_Comment_check.setClickable(false);

                        itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));

                    } else if (arrayCategory.get(relativePosition).getIs_comment().equals("1")
                            && arrayCategory.get(relativePosition).getIs_Comment_commp().equals("0")) {
                        // Selected comment whose commp flag is "0": only the checked drawable is
                        // set here. Its tap behavior comes from the is_comment "1" block after
                        // this chain.
                        itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));

                    } else {

                        itemHolder.txt_4.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        itemHolder.img_Comment_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));

                        itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                        // Unselected comment. Tapping checks it and opens the editor, or unchecks
                        // it and clears its text if it was selected by then.
                        itemHolder.img_Comment_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Unchecking also empties the stored comment, so a later re-check
                                // starts the editor with a blank field.
                                if (arrayCategory.get(relativePosition).getIs_comment().equals("1")) {
                                    Strselect_4 = "0";
                                    arrayCategory.get(relativePosition).setIs_comment(Strselect_4);
                                    arrayCategory.get(relativePosition).setComment("");

                                    itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                    isSelect_4 = false;
                                } else {


                                    // The flag is set to "1" before the editor opens. Cancelling,
                                    // or saving blank text, therefore leaves a selected comment
                                    // whose text stays as it was, which is empty after an earlier
                                    // uncheck.
                                    Strselect_4 = "1";
                                    arrayCategory.get(relativePosition).setIs_comment(Strselect_4);

                                    itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                    isSelect_4 = true;


                                    // The comment editor is inflated from activity_comment. It
                                    // holds a title, a help button and an EditText prefilled with
                                    // the item's current comment.
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setTitle("SurveyCam");

                                    LayoutInflater inflater = LayoutInflater.from(mContext);

                                    View view = inflater.inflate(R.layout.activity_comment, null);
                                    builder.setView(view);

                                    TextView txt_comment_title = (TextView) view.findViewById(R.id.txt_comment_title);
                                    txt_comment_title.setText("Please add comment here.");

                                    // The help button only shows the allowed-character message.
                                    // The Ok handler below checks nothing except that the trimmed
                                    // text is non-empty.
                                    Button img_btn_comment = (Button) view.findViewById(R.id.img_btn_comment);
                                    img_btn_comment.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mAppUtility.showDialog("Please add valid comment,A comment can contain only the following characters : A-Z a-z 0-9 @$_-',/+.:.");

                                        }
                                    });

                                    final EditText edit_comment = (EditText) view.findViewById(R.id.edit_comment);
                                    // Prefilling from the item means a re-opened editor shows the
                                    // last saved text, not what was typed in a cancelled attempt.
                                    edit_comment.setText(arrayCategory.get(relativePosition).getComment());


                                    // Cancel leaves both the selection flag and the stored comment
                                    // unchanged.
                                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();


                                        }
                                    });

                                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Trimmed text is stored only when it is non-empty.
                                            // For example, "  gate cracked " is saved as "gate
                                            // cracked", while "   " trims to length 0, shows a
                                            // toast and keeps the old comment. Either way the
                                            // dialog closes, as an AlertDialog button does after
                                            // its handler runs.
                                            String strComment = edit_comment.getText().toString().trim();
                                            if (strComment.length() > 0) {

                                                arrayCategory.get(relativePosition).setComment(strComment);

                                            } else {

                                                Toast.makeText(mContext, "Please add valid comment.", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    AlertDialog alert = builder.create();
                                    // The keyboard is requested from the show listener so that it
                                    // targets an EditText already on screen. SHOW_IMPLICIT marks
                                    // the request as not explicitly asked for by the user.
                                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                                        @Override
                                        public void onShow(DialogInterface dialog) {
                                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.showSoftInput(edit_comment, InputMethodManager.SHOW_IMPLICIT);
                                        }
                                    });

                                    alert.show();

                                }
                            }
                        });


                    }

                    // Runs after the three-way comment chain, so its listener replaces any set
                    // there. In this mode a comment whose flag is "1", fixed or not, opens the
                    // editor on every tap and cannot be unchecked from the row.
                    if (arrayCategory.get(relativePosition).getIs_comment().equals("1")) {
                        // ===========================Edit comment =======================
                        itemHolder.img_Comment_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Edit-only dialog: the same editor as above, but the selection
                                // flag is not touched. Only the Ok button can change the stored
                                // text.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("SurveyCam");

                                LayoutInflater inflater = LayoutInflater.from(mContext);

                                View view = inflater.inflate(R.layout.activity_comment, null);
                                builder.setView(view);

                                TextView txt_comment_title = (TextView) view.findViewById(R.id.txt_comment_title);
                                txt_comment_title.setText("Please add comment here.");

                                Button img_btn_comment = (Button) view.findViewById(R.id.img_btn_comment);
                                img_btn_comment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mAppUtility.showDialog("Please add valid comment,A comment can contain only the following characters : A-Z a-z 0-9 @$_-',/+.:.");

                                    }
                                });

                                final EditText edit_comment = (EditText) view.findViewById(R.id.edit_comment);
                                // Shows the current comment so that Ok with the text unchanged
                                // re-saves the same value.
                                edit_comment.setText(arrayCategory.get(relativePosition).getComment());


                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });

                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // As in the other editors, blank input after trimming is
                                        // rejected with a toast and the previous comment stays.
                                        String strComment = edit_comment.getText().toString().trim();
                                        if (strComment.length() > 0) {

                                            arrayCategory.get(relativePosition).setComment(strComment);

                                        } else {

                                            Toast.makeText(mContext, "Please add valid comment.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                AlertDialog alert = builder.create();
                                // The keyboard is requested once the dialog is visible, the same
                                // way as for the first-time editor.
                                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {
                                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(edit_comment, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                });

                                alert.show();


                            }
                        });
                    }
                }
            } else {

                // Editable form mode, for any strMessage other than the two named ones. Unlike
                // inspection form mode, a selected but not fixed Ok or action stays toggleable
                // here, and a selected video with a recorded path asks before deleting it.
                final String childTitle1 = arrayListGroups.get(section).getArrayListCategoryModel().get(relativePosition).getTitle();
                itemHolder.txt_groupsChild.setText(childTitle1);

                if (arrayCategory.get(relativePosition).getIs_ok().equals("1")
                        && arrayCategory.get(relativePosition).getIs_Ok_commp().equals("1")) {

                    // ==================Allready register====================
                    itemHolder.txt_1.setTextColor(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                    // Fixed Ok, with both flags "1": tinted toolbar_bg and made non-clickable, as
                    // in inspection form mode.
                    itemHolder.img_Ok_check.setColorFilter(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                    itemHolder.img_Ok_check.setClickable(false);

                    itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));

                } else if (arrayCategory.get(relativePosition).getIs_ok().equals("1")
                        && arrayCategory.get(relativePosition).getIs_Ok_commp().equals("0")) {
                    // Selected with commp "0": drawn checked and given a toggle. Here the user can
                    // still clear a selection that is not yet fixed.
                    itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                    itemHolder.img_Ok_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Each tap reads the current flag, so the first tap on this checked
                            // item sets is_ok to "0" and shows group_uncheck, and a second tap
                            // restores "1".
                            if (arrayCategory.get(relativePosition).getIs_ok().equals("1")) {
                                Strselect_1 = "0";
                                arrayCategory.get(relativePosition).setIs_ok(Strselect_1);

                                itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                isSelect_1 = false;
                            } else {
                                Strselect_1 = "1";
                                arrayCategory.get(relativePosition).setIs_ok(Strselect_1);

                                itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                isSelect_1 = true;
                            }

                        }
                    });

                } else {
                    // ==============Change=======================
                    itemHolder.txt_1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    // Unselected Ok: drawn black and unchecked, with the same toggle. Anything
                    // other than "1" counts as unselected, so the first tap writes "1".
                    itemHolder.img_Ok_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));

                    itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                    itemHolder.img_Ok_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (arrayCategory.get(relativePosition).getIs_ok().equals("1")) {
                                Strselect_1 = "0";
                                arrayCategory.get(relativePosition).setIs_ok(Strselect_1);

                                itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                isSelect_1 = false;
                            } else {
                                Strselect_1 = "1";
                                arrayCategory.get(relativePosition).setIs_ok(Strselect_1);

                                itemHolder.img_Ok_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                isSelect_1 = true;
                            }

                        }
                    });

                }


                //-----------AddVideo--------------

                if (arrayCategory.get(relativePosition).getIs_video().equals("1")
                        && arrayCategory.get(relativePosition).getIs_AddVideo_commp().equals("1")) {
                    // ==================Allready register====================
                    itemHolder.txt_2.setTextColor(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                    // Fixed video, with both flags "1": shown with the toolbar_bg tint and made
                    // non-clickable.
                    itemHolder.img_AddVideo_check.setColorFilter(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                    itemHolder.img_AddVideo_check.setClickable(false);

                    itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));

                } else if (arrayCategory.get(relativePosition).getIs_video().equals("1")
                        && arrayCategory.get(relativePosition).getIs_AddVideo_commp().equals("0")) {
                    // Selected video that is not fixed. The listener chooses at tap time between a
                    // delete prompt, when a video path is recorded, and a plain toggle when it is
                    // not.
                    itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));

                    itemHolder.img_AddVideo_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The delete prompt appears only when a video path is recorded. A
                            // selected item with a null or empty path falls through to the plain
                            // toggle below.
                            if (arrayCategory.get(relativePosition).getIs_video().equals("1")
                                    && arrayCategory.get(relativePosition).getVideoPath() != null
                                    && !arrayCategory.get(relativePosition).getVideoPath().equals("")) {

                                if (arrayCategory.get(relativePosition).getVideoPath() != null &&
                                        !arrayCategory.get(relativePosition).getVideoPath().equals("")) {
                                    // ================ Show dialog Option for check result ============
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    // isAddVideo and StrNaviCheck are set to "1" as soon as the
                                    // prompt opens, and Cancel sets them again. Leaving the dialog
                                    // with the back key, which skips both buttons, therefore also
                                    // keeps them at "1".
                                    arrayCategory.get(relativePosition).setisAddVideo("1");
                                    arrayCategory.get(relativePosition).setStrNaviCheck("1");

                                    builder.setTitle("SurveyCam");
                                    // The prompt text comes from the delete_status string
                                    // resource. setCancelable(true) lets the back key dismiss it
                                    // without deleting.
                                    builder.setMessage(R.string.delete_status);
                                    builder.setCancelable(true);

                                    // OK first deletes the stored video row, keyed by the company
                                    // id and user id from preferences, the item's inspection id,
                                    // the adapter's createDate and the item id. It then clears the
                                    // item's path and sets isAddVideo, StrNaviCheck and is_video
                                    // to "0", so the row shows unchecked.
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // ======================Delete video =========================
                                            dbHelper.getDeleteVideo(mPrefences.getCompany_Id(), mPrefences.getUserId(),
                                                    arrayCategory.get(relativePosition).getInspection_id(), createDate,
                                                    arrayCategory.get(relativePosition).getItemId());

                                            // ================Delete Local ====================

                                            arrayCategory.get(relativePosition).setVideoPath("");
                                            // The local reset comes after the database call. If
                                            // that call throws, the lines below never run and the
                                            // item keeps its path and "1" flags.
                                            arrayCategory.get(relativePosition).setisAddVideo("0");
                                            arrayCategory.get(relativePosition).setStrNaviCheck("0");
                                            arrayCategory.get(relativePosition).setIs_video("0");
                                            itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                                        }
                                    });

                                    // Cancel keeps the video: it restores the checked drawable and
                                    // re-affirms the "1" flags set when the prompt opened.
                                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                            arrayCategory.get(relativePosition).setisAddVideo("1");
                                            arrayCategory.get(relativePosition).setStrNaviCheck("1");

                                            dialog.dismiss();
                                        }
                                    });

                                    AlertDialog alert = builder.create();
                                    // showing alert dialog
                                    alert.show();
                                    // Applied after show: a tap outside the dialog does not
                                    // dismiss it, so the user must pick OK or Cancel or press
                                    // back.
                                    alert.setCanceledOnTouchOutside(false);

                                }
                            } else {


                                // No recorded path, so the item just toggles. For example,
                                // is_video "1" with path "" becomes "0" with group_uncheck, with
                                // no prompt and no database call.
                                if (arrayCategory.get(relativePosition).getIs_video().equals("1")) {
                                    Strselect_2 = "0";
                                    arrayCategory.get(relativePosition).setIs_video(Strselect_2);

                                    itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                    isSelect_2 = false;
                                } else {

                                    Strselect_2 = "1";
                                    arrayCategory.get(relativePosition).setIs_video(Strselect_2);

                                    itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                    isSelect_2 = true;
                                }

                            }

                        }
                    });

                } else {
                    // Unselected video: drawn black and unchecked with a plain toggle.
                    itemHolder.txt_2.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    itemHolder.img_AddVideo_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));

                    itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                    itemHolder.img_AddVideo_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Selecting here sets only is_video. The path, isAddVideo and
                            // StrNaviCheck are not touched, so the delete prompt can appear on a
                            // later bind only once a path has been recorded elsewhere.
                            if (arrayCategory.get(relativePosition).getIs_video().equals("1")) {
                                Strselect_2 = "0";
                                arrayCategory.get(relativePosition).setIs_video(Strselect_2);

                                itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                isSelect_2 = false;
                            } else {

                                Strselect_2 = "1";
                                arrayCategory.get(relativePosition).setIs_video(Strselect_2);

                                itemHolder.img_AddVideo_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                isSelect_2 = true;
                            }

                        }
                    });

                }

                // ------------Action Require -----------
                if (arrayCategory.get(relativePosition).getIs_action().equals("1")
                        && arrayCategory.get(relativePosition).getIs_Action_commp().equals("1")) {
                    // ==================Allready register====================
                    itemHolder.txt_3.setTextColor(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                    // Fixed action required, with both flags "1": tinted toolbar_bg and
                    // non-clickable.
                    itemHolder.img_ActionRequir_check.setColorFilter(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                    itemHolder.img_ActionRequir_check.setClickable(false);

                    itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));

                } else if (arrayCategory.get(relativePosition).getIs_action().equals("1")
                        && arrayCategory.get(relativePosition).getIs_Action_commp().equals("0")) {
                    // Selected action required with commp "0": checked and still toggleable in
                    // this mode. The first tap clears it to "0".
                    itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                    itemHolder.img_ActionRequir_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Flips is_action on the item and swaps the drawable. The shared
                            // Strselect_3 and isSelect_3 fields record the same choice.
                            if (arrayCategory.get(relativePosition).getIs_action().equals("1")) {
                                Strselect_3 = "0";
                                arrayCategory.get(relativePosition).setIs_action(Strselect_3);

                                itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                isSelect_3 = false;
                            } else {

                                Strselect_3 = "1";
                                arrayCategory.get(relativePosition).setIs_action(Strselect_3);

                                itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                isSelect_3 = true;
                            }

                        }
                    });

                } else {
                    // Unselected action required: drawn black and unchecked, and a tap selects it.
                    itemHolder.txt_3.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    itemHolder.img_ActionRequir_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));

                    itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                    itemHolder.img_ActionRequir_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The flag is read again on each tap, so the first tap writes "1" and
                            // the next writes "0", with the matching drawable each time.
                            if (arrayCategory.get(relativePosition).getIs_action().equals("1")) {
                                Strselect_3 = "0";
                                arrayCategory.get(relativePosition).setIs_action(Strselect_3);

                                itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                isSelect_3 = false;
                            } else {

                                Strselect_3 = "1";
                                arrayCategory.get(relativePosition).setIs_action(Strselect_3);

                                itemHolder.img_ActionRequir_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                isSelect_3 = true;
                            }

                        }
                    });

                }

                // The info dialog is rebuilt on every tap from the item's current info text. Back
                // closes it; outside taps do not.
                itemHolder.register_img_typeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("SurveyCam");
                        builder.setMessage(arrayCategory.get(relativePosition).getStrIteam_Info());
                        builder.setCancelable(true);

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });

                        AlertDialog alert = builder.create();
                        // showing alert dialog
                        alert.show();
                        alert.setCanceledOnTouchOutside(false);

                    }
                });

                //  ---------Comment---------------
                if (arrayCategory.get(relativePosition).getIs_comment().equals("1")
                        && arrayCategory.get(relativePosition).getIs_Comment_commp().equals("1")) {
                    // ==================Allready register====================
                    itemHolder.txt_4.setTextColor(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                    // Fixed comment, with both flags "1": tinted toolbar_bg and made non-clickable
                    // here. The is_comment "1" block at the end of this method installs the
                    // listener that decides what a tap does.
                    itemHolder.img_Comment_check.setColorFilter(ContextCompat.getColor(mContext, R.color.toolbar_bg));
                    itemHolder.img_Comment_check.setClickable(false);

                    String commentresult = arrayCategory.get(relativePosition).getComment();

                    itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));


                } else if (arrayCategory.get(relativePosition).getIs_comment().equals("1")
                        && arrayCategory.get(relativePosition).getIs_Comment_commp().equals("0")) {
                    String commentresult = arrayCategory.get(relativePosition).getComment();
                    itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                    itemHolder.img_Comment_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (arrayCategory.get(relativePosition).getIs_comment().equals("1")) {

                                arrayCategory.get(relativePosition).setIs_comment("0");
                                arrayCategory.get(relativePosition).setComment("");

                                itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                            } else {


                                arrayCategory.get(relativePosition).setIs_comment("1");

                                itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));


                                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("SurveyCam");

                                LayoutInflater inflater = LayoutInflater.from(mContext);

                                View view = inflater.inflate(R.layout.activity_comment, null);
                                builder.setView(view);

                                TextView txt_comment_title = (TextView) view.findViewById(R.id.txt_comment_title);
                                txt_comment_title.setText("Please add comment here.");

                                Button img_btn_comment = (Button) view.findViewById(R.id.img_btn_comment);
                                img_btn_comment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mAppUtility.showDialog("Please add valid comment,A comment can contain only the following characters : A-Z a-z 0-9 @$_-',/+.:.");

                                    }
                                });

                                final EditText edit_comment = (EditText) view.findViewById(R.id.edit_comment);
                                edit_comment.setText(arrayCategory.get(relativePosition).getComment());


                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();


                                    }
                                });

                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        String strComment = edit_comment.getText().toString().trim();
                                        if (strComment.length() > 0) {

                                            arrayCategory.get(relativePosition).setComment(strComment);

                                        } else {

                                            Toast.makeText(mContext, "Please add valid comment.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {
                                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(edit_comment, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                });

                                alert.show();


                            }


                        }
                    });


                } else {

                    // Unselected comment: drawn black and unchecked. A tap selects it and opens
                    // the editor.
                    itemHolder.txt_4.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    itemHolder.img_Comment_check.setColorFilter(ContextCompat.getColor(mContext, R.color.black));

                    itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                    itemHolder.img_Comment_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // If the item is selected by the time of the tap, it is unchecked and
                            // its stored text is cleared.
                            if (arrayCategory.get(relativePosition).getIs_comment().equals("1")) {
                                Strselect_4 = "0";
                                Strselect_4 = "0";
                                arrayCategory.get(relativePosition).setIs_comment(Strselect_4);
                                arrayCategory.get(relativePosition).setComment("");

                                itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
                                isSelect_4 = false;
                            } else {


                                // Selecting writes "1" before the editor appears. A cancelled or
                                // blank entry therefore leaves the item selected with an empty
                                // comment, and the next tap goes through the is_comment "1"
                                // listener installed on a later bind.
                                Strselect_4 = "1";
                                arrayCategory.get(relativePosition).setIs_comment(Strselect_4);

                                itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                isSelect_4 = true;


                                // Same editor layout as the other comment dialogs: a title, a help
                                // button and an EditText prefilled with the item's comment.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("SurveyCam");

                                LayoutInflater inflater = LayoutInflater.from(mContext);

                                View view = inflater.inflate(R.layout.activity_comment, null);
                                builder.setView(view);

                                TextView txt_comment_title = (TextView) view.findViewById(R.id.txt_comment_title);
                                txt_comment_title.setText("Please add comment here.");

                                Button img_btn_comment = (Button) view.findViewById(R.id.img_btn_comment);
                                img_btn_comment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mAppUtility.showDialog("Please add valid comment,A comment can contain only the following characters : A-Z a-z 0-9 @$_-',/+.:.");

                                    }
                                });

                                final EditText edit_comment = (EditText) view.findViewById(R.id.edit_comment);
                                edit_comment.setText(arrayCategory.get(relativePosition).getComment());


                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();


                                    }
                                });

                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Only non-blank trimmed text is saved. A blank entry
                                        // shows a toast and leaves the current comment as it is.
                                        String strComment = edit_comment.getText().toString().trim();
                                        if (strComment.length() > 0) {

                                            arrayCategory.get(relativePosition).setComment(strComment);

                                        } else {

                                            Toast.makeText(mContext, "Please add valid comment.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                AlertDialog alert = builder.create();
                                // The keyboard is requested once the dialog is showing, so that it
                                // targets the visible EditText.
                                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {
                                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(edit_comment, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                });

                                alert.show();

                            }
                        }
                    });


                }

                // Runs last so that its listener replaces the one set by the chain above whenever
                // is_comment is "1" at bind time. It re-checks the flags on each tap, so
                // successive taps move the item through the three cases below as its state
                // changes.
                if (arrayCategory.get(relativePosition).getIs_comment().equals("1")) {
                    // ===========================Edit comment =======================
                    itemHolder.img_Comment_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Fixed with text: opens the editor only. For example, commp "1" with
                            // comment "leak" opens the editor prefilled with "leak". A fixed item
                            // whose comment is "" fails the last test and falls through to the
                            // final case.
                            if (arrayCategory.get(relativePosition).getIs_comment().equals("1")
                                    && arrayCategory.get(relativePosition).getIs_Comment_commp().equals("1")
                                    && !arrayCategory.get(relativePosition).getComment().equals("")) {


                                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("SurveyCam");

                                LayoutInflater inflater = LayoutInflater.from(mContext);

                                View view = inflater.inflate(R.layout.activity_comment, null);
                                builder.setView(view);

                                TextView txt_comment_title = (TextView) view.findViewById(R.id.txt_comment_title);
                                txt_comment_title.setText("Please add comment here.");

                                Button img_btn_comment = (Button) view.findViewById(R.id.img_btn_comment);
                                img_btn_comment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Help text only; the Ok handler below applies no
                                        // character check.
                                        mAppUtility.showDialog("Please add valid comment,A comment can contain only the following characters : A-Z a-z 0-9 @$_-',/+.:.");

                                    }
                                });

                                final EditText edit_comment = (EditText) view.findViewById(R.id.edit_comment);
                                edit_comment.setText(arrayCategory.get(relativePosition).getComment());


                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();


                                    }
                                });

                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Saves non-blank trimmed text and otherwise shows the
                                        // toast, leaving the fixed flags as they are.
                                        String strComment = edit_comment.getText().toString().trim();
                                        if (strComment.length() > 0) {

                                            arrayCategory.get(relativePosition).setComment(strComment);

                                        } else {

                                            Toast.makeText(mContext, "Please add valid comment.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });


                                // Shown straight from the builder, without the show listener the
                                // other editors use, so no keyboard request is made for this
                                // dialog.
                                builder.show();


                            } else if (arrayCategory.get(relativePosition).getIs_comment().equals("1")
                                    && arrayCategory.get(relativePosition).getIs_Comment_commp().equals("0")) {

                                // Selected but not fixed: a tap unchecks the item and clears its
                                // text, so the next tap on this holder reaches the last case.
                                arrayCategory.get(relativePosition).setIs_comment("0");
                                arrayCategory.get(relativePosition).setComment("");

                                itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));

                            } else {


                                // Reached after an uncheck in this listener, or for a fixed item
                                // with empty text. It selects the item and opens the editor with a
                                // keyboard request.
                                Strselect_4 = "1";
                                arrayCategory.get(relativePosition).setIs_comment(Strselect_4);

                                itemHolder.img_Comment_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.black_group_check, null));
                                isSelect_4 = true;

                                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("SurveyCam");

                                LayoutInflater inflater = LayoutInflater.from(mContext);

                                View view = inflater.inflate(R.layout.activity_comment, null);
                                builder.setView(view);

                                TextView txt_comment_title = (TextView) view.findViewById(R.id.txt_comment_title);
                                txt_comment_title.setText("Please add comment here.");

                                Button img_btn_comment = (Button) view.findViewById(R.id.img_btn_comment);
                                img_btn_comment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mAppUtility.showDialog("Please add valid comment,A comment can contain only the following characters : A-Z a-z 0-9 @$_-',/+.:.");

                                    }
                                });

                                final EditText edit_comment = (EditText) view.findViewById(R.id.edit_comment);
                                // Prefilled from the item, which is empty after an uncheck in this
                                // listener.
                                edit_comment.setText(arrayCategory.get(relativePosition).getComment());

                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();


                                    }
                                });

                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // As in every editor here, a blank trimmed entry is
                                        // rejected with a toast and the flag set above stays "1".
                                        String strComment = edit_comment.getText().toString().trim();
                                        if (strComment.length() > 0) {

                                            arrayCategory.get(relativePosition).setComment(strComment);

                                        } else {

                                            Toast.makeText(mContext, "Please add valid comment.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {
                                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(edit_comment, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                });

                                alert.show();

                            }
                        }
                    });
                }


            }
        }
    }


    /**
     * Holder for group header rows. It looks up the name TextView once and applies the bold
     * Helvetica typeface through AppController. The cast of the application context means the
     * app's Application class has to be AppController, or creating a header holder throws
     * ClassCastException.
     */
    class VHHeader extends RecyclerView.ViewHolder {
        TextView txt_groupsHeader;

        public VHHeader(View itemView) {
            super(itemView);

            txt_groupsHeader = (TextView) itemView.findViewById(R.id.txt_categoryName);
            ((AppController) mContext.getApplicationContext())
                    .setTypefaceHelveticaBold(txt_groupsHeader);
        }
    }

    /**
     * Holder for item rows. It keeps the views looked up once per holder: the title, the four
     * column labels, the four check images and the info button. The bind method changes only their
     * text, tint, drawable, clickability and listeners.
     */
    class VHItem extends RecyclerView.ViewHolder {
        TextView txt_groupsChild, txt_1, txt_2, txt_3, txt_4;
        ImageView img_Ok_check, img_AddVideo_check, img_ActionRequir_check, img_Comment_check;
        Button register_img_typeName, btn_comment;

        LinearLayout llOk, llAddvideo, llActionRequir, llcomment;

        public VHItem(View itemView) {
            super(itemView);

            // Each id has to exist in list_inspection_form_child. A missing id leaves its field
            // null, and the first bind that touches that field fails.
            txt_groupsChild = (TextView) itemView.findViewById(R.id.txt_typeName);
            img_Ok_check = (ImageView) itemView.findViewById(R.id.img_Ok_check);
            img_AddVideo_check = (ImageView) itemView.findViewById(R.id.img_AddVideo_check);
            img_ActionRequir_check = (ImageView) itemView.findViewById(R.id.img_ActionRequir_check);
            img_Comment_check = (ImageView) itemView.findViewById(R.id.img_Comment_check);
            // This Button is the info trigger: in both modes it opens the dialog showing the
            // item's info text.
            register_img_typeName = (Button) itemView.findViewById(R.id.register_img_typeName);

            llOk = (LinearLayout) itemView.findViewById(R.id.llOk);
            llAddvideo = (LinearLayout) itemView.findViewById(R.id.llAddvideo);
            llActionRequir = (LinearLayout) itemView.findViewById(R.id.llActionRequir);
            llcomment = (LinearLayout) itemView.findViewById(R.id.llcomment);

            // Labels for the four columns. The fixed state tints one of them with toolbar_bg and
            // the unselected state resets it to black.
            txt_1 = (TextView) itemView.findViewById(R.id.txt_1);
            txt_2 = (TextView) itemView.findViewById(R.id.txt_2);
            txt_3 = (TextView) itemView.findViewById(R.id.txt_3);
            txt_4 = (TextView) itemView.findViewById(R.id.txt_4);
            btn_comment = (Button) itemView.findViewById(R.id.btn_comment);

            ((AppController) mContext.getApplicationContext())
                    .setTypefaceHelveticaBold(txt_groupsChild);
        }
    }


}
