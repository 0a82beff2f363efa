/*
 * Feeds a sectioned RecyclerView in which each InspectionForm_Intenal_Model group becomes a header
 * and each of its CategoryModel entries becomes a row with a check icon and, in "Update" mode, a
 * play icon. A row's checked state lives in the model's strNaviCheck string ("1" or "0"), and the
 * current selection is kept in two places: the adapter's remembered-row fields and the
 * IsSeletedPosition and CateId preferences. Tapping a row's check icon takes one of three paths.
 * If the row has a saved video, a dialog can delete it through DbHelper. If another row is already
 * selected, getVideoCheck toggles both rows. Otherwise the tapped row is toggled and remembered.
 * While the VideoStart preference is "yes", every tap is refused with a toast.
 */
package com.talbevel.surveycam.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.fragment.InspectionCameraFragment;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.Index;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;

import java.io.File;
import java.util.ArrayList;

public class NaviMenuAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {
	private LayoutInflater inflater;
	private Context mContext;
	private boolean isVisible = false;
	int i = 0;
	private ArrayList<InspectionForm_Intenal_Model> arrayListGroups;
	/**
	 * Holding "Update" picks the bind branch that forces rows with a saved video to checked and
	 * wires the play icon; any other value binds the icon from the stored strNaviCheck alone.
	 */
	String strUpdate = "first";
	/**
	 * The header most recently bound; onBindViewHolder hides this header's title when a row's
	 * group is empty or the row has no title.
	 */
	private NAVIHeader sectionViewHolder;
	String strCatename;
	String strItemId;
	String strinspectionId;
	DbHelper dbHelper;
	String strIsVideoStart ="no";
	/**
	 * Passed with company, user, inspection and item ids to getDeleteVideo to pick which stored
	 * video is removed.
	 */
	long createDate;
	/**
	 * Position inside mPreviousArray of the remembered row; with previousChildViewHolder,
	 * mPreviousArray and previousSection it names the last row toggled through the no-selection
	 * path or getVideoCheck.
	 */
	int indexCount = 0;
	int cout=0;
	NAVIIteam previousChildViewHolder;
	/**
	 * Starts empty, so a size of 0 means no row has been remembered yet, which the delete path
	 * tests before touching previousChildViewHolder.
	 */
	ArrayList<CategoryModel> mPreviousArray;
	int previousSection;
	Shared_Preferences mPrefernces;
	private static boolean isSelect_1 = false;
	private static boolean isSelect_2 = false;
	ArrayList<CategoryModel> arrayCateModel = new ArrayList<>();
	ArrayList<CategoryModel> arrayIndexModel = new ArrayList<>();
	ArrayList<CategoryModel> arraYCateTemp;
	ArrayList<Index> arraYIndexVal;
	ArrayList<String> arrayTitle = new ArrayList<>();
	CategoryModel model,categoryModel;
	/**
	 * Keeps arrayListGroups by reference, so flag and path changes made on tap are written into
	 * the caller's CategoryModel objects.
	 */
	public NaviMenuAdapter(Context context,ArrayList<InspectionForm_Intenal_Model> arrayListGroups,String strUpdate,long createDate,String strIsVideoStart) {
		this.arraYIndexVal = new ArrayList<>();
		this.arraYCateTemp = new ArrayList<>();
		mPreviousArray = new ArrayList<>();
		this.dbHelper = new DbHelper(context);
		this.mPrefernces = new Shared_Preferences(context);
		this.arrayTitle = new ArrayList<>();
		this.mContext = context;
		this.strUpdate = strUpdate;
		this.strIsVideoStart = strIsVideoStart;
		this.createDate = createDate;
		this.arrayListGroups = arrayListGroups;
		this.arrayTitle = arrayTitle;

	}

	@Override
	public int getSectionCount() {
		// One section per group, including groups with no entries.
		return arrayListGroups.size();
	}

	@Override
	public int getItemCount(int section) {
		// Row count is the group's CategoryModel list size, so an empty group shows a header and
		// no rows.
		return arrayListGroups.get(section).getArrayListCategoryModel().size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, boolean viewType) {

		View view;

		// A true viewType gets the header layout and NAVIHeader; false gets the row layout and
		// NAVIIteam.
		if (viewType) {
			view = LayoutInflater.from(mContext).inflate(R.layout.navigation_list_header, parent, false);
			return new NAVIHeader(view);
		} else {
			view = LayoutInflater.from(mContext).inflate(R.layout.navigation_list_child, parent, false);
			return new NAVIIteam(view);
		}
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, final int section) {
		// Stored in a field so later row binds can hide this header's title.
		sectionViewHolder = (NAVIHeader) holder;

		strCatename = arrayListGroups.get(section).getStrCategory_name();
		// For an empty group the title is hidden and the divider line is left untouched.
		if (arrayListGroups.get(section).getArrayListCategoryModel().size()==0){
			sectionViewHolder.txt_navi_header.setVisibility(View.GONE);
		}else {
			arraYCateTemp = arrayListGroups.get(section).getArrayListCategoryModel();
			// Both counters grow on the same test, so the divider and the title always share one
			// condition.
			int temp_1 = 0, temp_2 = 0;

			for (int i = 0; i<arraYCateTemp.size();i++){

				// Counts entries whose is_video is "1"; is_video must not be null here. Example:
				// flags "0","1","0" give a count of 1, so the line and title show; all "0" hides
				// both.
				if (arraYCateTemp.get(i).getIs_video().equals("1")){
					temp_1++;
					temp_2++;
				}
			}

			if (temp_1>0){
				sectionViewHolder.view_line_header.setVisibility(View.VISIBLE);
			}else
				sectionViewHolder.view_line_header.setVisibility(View.GONE);

			if (temp_2 > 0) {
				sectionViewHolder.txt_navi_header.setVisibility(View.VISIBLE);
				sectionViewHolder.txt_navi_header.setText(arrayListGroups.get(section).getStrCategory_name());
			}else
				sectionViewHolder.txt_navi_header.setVisibility(View.GONE);

		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, final int relativePosition, int absolutePosition) {
		final NAVIIteam childViewHolder = (NAVIIteam) holder;
		final ArrayList<CategoryModel> arrayCategory = arrayListGroups.get(section).getArrayListCategoryModel();
		final String title = arrayCategory.get(relativePosition).getTitle();
		childViewHolder.txt_navi_child.setText(title);
		// "Update" mode: the same tap handling as below, plus play icons and a check state derived
		// from the saved video path.
		if (strUpdate.equals("Update")){
			if (arrayCategory.size() == 0)
				sectionViewHolder.txt_navi_header.setVisibility(View.GONE);
			else{

				// A row with a null title binds no controls and hides the current header's title
				// instead.
				if (arrayCategory.get(relativePosition).getTitle() != null){
					// Matches the header's counting, so only rows with is_video "1" show their
					// content.
					if (arrayCategory.get(relativePosition).getIs_video().equals("1")){
						childViewHolder.lv_child.setVisibility(View.VISIBLE);
					}else {
						childViewHolder.lv_child.setVisibility(View.GONE);
					}
					// The listener captures arrayCategory and relativePosition at bind time, so a
					// click always acts on the entry that was bound to this holder.
					childViewHolder.navi_check.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// While capture is running (VideoStart "yes"), every tap is refused.
							if (mPrefernces.getVideoStart().equals("yes")){
								Toast.makeText(mContext, "Please check capturing Enable", Toast.LENGTH_SHORT).show();
							}else {
								// A row that already has a video path is treated as a delete
								// request instead of a selection toggle.
								if (arrayCategory.get(relativePosition).getVideoPath() != null && !arrayCategory.get(relativePosition).getVideoPath().equals("")){
									final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
											mContext);
									alertDialog.setTitle("SurveyCam");
									childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check,null));
									alertDialog.setMessage(R.string.delete_status);
									if (mPreviousArray.size() != 0){
										if (arrayCategory.get(relativePosition).getVideoPath() != null && !arrayCategory.get(relativePosition).getVideoPath().equals("")){
											childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
										}else {
											mPrefernces.setIsSeletedPosition("no");
											previousChildViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
											previousChildViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
											mPreviousArray.get(indexCount).setStrNaviCheck("0");
											mPrefernces.setIsSeletedPosition("no");

										}
									}

									alertDialog.setCancelable(true);

									// On OK the stored video row is deleted, the model's path and
									// isAddVideo are cleared, the play icon is hidden and the
									// check flag drops to "0".
									alertDialog.setPositiveButton("OK",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
																	int which) {
													dbHelper.getDeleteVideo(mPrefernces.getCompany_Id(),mPrefernces.getUserId(),arrayCategory.get(relativePosition).getInspection_id(),createDate,arrayCategory.get(relativePosition).getItemId());
													childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
													arrayCategory.get(relativePosition).setVideoPath("");
													arrayCategory.get(relativePosition).setisAddVideo("0");
													childViewHolder.ic_play.setVisibility(View.INVISIBLE);
													arrayCategory.get(relativePosition).setStrNaviCheck("0");
													// The selection preference is cleared only when the
													// deleted row is the remembered one: the same list
													// object and the same position. Example: remembered
													// group A index 2, deleting A[2] clears it and
													// deleting A[1] leaves it.
													if (mPreviousArray == arrayCategory && indexCount == relativePosition)
														mPrefernces.setIsSeletedPosition("no");
													// Returns the camera fragment to its record state
													// through its static views: record button shown,
													// save button hidden.
													InspectionCameraFragment.mButtonVideo.setVisibility(View.VISIBLE);
													InspectionCameraFragment.btnSaveVideo.setVisibility(View.INVISIBLE);
												}
											});
									// Cancel restores the checked icon and the "1" flag, because
									// the icon was switched to unchecked while the dialog was
									// open.
									alertDialog.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
																	int which) {
													childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
													arrayCategory.get(relativePosition).setStrNaviCheck("1");

													dialog.dismiss();
												}
											});
									AlertDialog mDialog = alertDialog.create();
									mDialog.show();
									// Set after show; touches outside do not close it, but
									// setCancelable(true) still lets back dismiss it.
									mDialog.setCanceledOnTouchOutside(false);
									TextView textView = (TextView) mDialog.findViewById(android.R.id.message);
									// The platform title view is looked up by resource name so it
									// can be centered; the lookup can fail, hence the null check.
									TextView alertTextView = (TextView) mDialog.findViewById(mContext.getResources().getIdentifier("alertTitle", "id", "android"));
									if (alertTextView != null)
										alertTextView.setGravity(android.view.Gravity.CENTER);
									// The icon reads unchecked while the dialog is open; OK keeps
									// it that way and Cancel puts the checked icon back.
									childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
								}else if (mPrefernces.getIsSeletedPosition().equals("yes")){
									// A selection already exists, so getVideoCheck toggles the
									// remembered row and then, if it differs, this one.
									getVideoCheck(relativePosition,arrayCategory,childViewHolder,section);

								}else {
									// No selection yet: this row becomes the remembered row before
									// it is toggled, so a later tap elsewhere can find it.
									indexCount = relativePosition;
									previousChildViewHolder = childViewHolder;
									mPreviousArray = arrayCategory;
									previousSection = section;
									// Example: a flag of "0" becomes "1", the preference becomes
									// "yes" and CateId takes this item's id; a flag of "1" becomes
									// "0" and the preference becomes "no".
									if (mPreviousArray.get(indexCount).getStrNaviCheck().equals("1")){
										childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
										childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
										arrayCategory.get(relativePosition).setStrNaviCheck("0");
										mPrefernces.setIsSeletedPosition("no");
									}else {
										childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
										childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
										arrayCategory.get(relativePosition).setStrNaviCheck("1");
										mPrefernces.setIsSeletedPosition("yes");
										mPrefernces.setCateId(arrayCategory.get(relativePosition).getItemId());
									}

								}

							}
						}
					});


					// A saved video forces the flag to "1" on every bind, whatever strNaviCheck
					// held before.
					if (arrayCategory.get(relativePosition).getVideoPath()!= null && !arrayCategory.get(relativePosition).getVideoPath().equals("")){
						childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
						childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
						arrayCategory.get(relativePosition).setStrNaviCheck("1");
						childViewHolder.ic_play.setVisibility(View.VISIBLE);
						childViewHolder.ic_play.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Playback is also blocked during capture.
								if (mPrefernces.getVideoStart().equals("yes")){
									Toast.makeText(mContext, "Please check capturing Enable", Toast.LENGTH_SHORT).show();
								}else {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									// The file sits at <external
									// storage>/Android/data/com.talbevel.surveycam/files/<videoPath>.
									File root = Environment.getExternalStorageDirectory();
									File image = new File(root,"Android/data/com.talbevel.surveycam/files/"+arrayCategory.get(relativePosition).getVideoPath());
									// The authority has to match a FileProvider declared in the
									// manifest, otherwise getUriForFile throws. The file must also
									// lie under a path that provider exposes.
									Uri uri = FileProvider.getUriForFile(
											mContext,
											"com.talbevel.surveycam.provider",
											image);
									// Lets the chosen player read the content URI without holding
									// storage permission of its own.
									intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
									intent.setDataAndType(uri, "video/*");
									mContext.startActivity(intent);
								}

							}
						});
					}else {
						// With no video, the play icon is hidden but keeps its space, and the icon
						// follows the stored flag.
						childViewHolder.ic_play.setVisibility(View.INVISIBLE);
						if (arrayCategory.get(relativePosition).getStrNaviCheck().equalsIgnoreCase("1")) {
							childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
							childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
						} else {
							childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
							childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
						}
					}


				}else
					sectionViewHolder.txt_navi_header.setVisibility(View.GONE);
			}
		}else {
			// The non-update branch: the same click handling, but no play icon and no forced check
			// from the video path.
			if (arrayCategory.size() == 0)
				sectionViewHolder.txt_navi_header.setVisibility(View.GONE);
			else{
				if (arrayCategory.get(relativePosition).getTitle() != null){
					if (arrayCategory.get(relativePosition).getIs_video().equals("1")){
						childViewHolder.lv_child.setVisibility(View.VISIBLE);
					}else {
						childViewHolder.lv_child.setVisibility(View.GONE);
					}
					childViewHolder.navi_check.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mPrefernces.getVideoStart().equals("yes")){
								Toast.makeText(mContext, "Please check capturing Enable", Toast.LENGTH_SHORT).show();
							}else {
								// As in "Update" mode, a saved video turns the tap into a delete
								// prompt.
								if (arrayCategory.get(relativePosition).getVideoPath() != null && !arrayCategory.get(relativePosition).getVideoPath().equals("")){
									final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
											mContext);
									alertDialog.setTitle("SurveyCam");
									childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check,null));
									alertDialog.setMessage(R.string.delete_status);
									if (mPreviousArray.size() != 0){
										if (arrayCategory.get(relativePosition).getVideoPath() != null && !arrayCategory.get(relativePosition).getVideoPath().equals("")){
											childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
										}else {
											mPrefernces.setIsSeletedPosition("no");
											previousChildViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
											previousChildViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
											mPreviousArray.get(indexCount).setStrNaviCheck("0");
											mPrefernces.setIsSeletedPosition("no");

										}
									}

									alertDialog.setCancelable(true);

									alertDialog.setPositiveButton("OK",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
																	int which) {
													// Same deletion as the update branch, but this
													// branch never shows the play icon, so it is not
													// hidden here.
													dbHelper.getDeleteVideo(mPrefernces.getCompany_Id(),mPrefernces.getUserId(),arrayCategory.get(relativePosition).getInspection_id(),createDate,arrayCategory.get(relativePosition).getItemId());
													childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
													arrayCategory.get(relativePosition).setVideoPath("");
													arrayCategory.get(relativePosition).setisAddVideo("0");
													arrayCategory.get(relativePosition).setStrNaviCheck("0");
													// As above, the preference is cleared only if the
													// deleted entry is the remembered list object and
													// position.
													if (mPreviousArray == arrayCategory && indexCount == relativePosition)
														mPrefernces.setIsSeletedPosition("no");
													InspectionCameraFragment.mButtonVideo.setVisibility(View.VISIBLE);
													InspectionCameraFragment.btnSaveVideo.setVisibility(View.INVISIBLE);
												}
											});
									alertDialog.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
																	int which) {
													childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
													arrayCategory.get(relativePosition).setStrNaviCheck("1");

													dialog.dismiss();
												}
											});
									AlertDialog mDialog = alertDialog.create();
									mDialog.show();
									mDialog.setCanceledOnTouchOutside(false);
									TextView textView = (TextView) mDialog.findViewById(android.R.id.message);
									TextView alertTextView = (TextView) mDialog.findViewById(mContext.getResources().getIdentifier("alertTitle", "id", "android"));
									if (alertTextView != null)
										alertTextView.setGravity(android.view.Gravity.CENTER);
									childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
								}else if (mPrefernces.getIsSeletedPosition().equals("yes")){
									// An existing selection sends both rows through getVideoCheck.
									getVideoCheck(relativePosition,arrayCategory,childViewHolder,section);
								}else {
									// Remembers this row before toggling it, just as the update
									// branch does.
									indexCount = relativePosition;
									previousChildViewHolder = childViewHolder;
									mPreviousArray = arrayCategory;
									previousSection = section;
									if (mPreviousArray.get(indexCount).getStrNaviCheck().equals("1")){
										childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
										childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
										arrayCategory.get(relativePosition).setStrNaviCheck("0");
										mPrefernces.setIsSeletedPosition("no");
									}else {
										childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
										childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
										arrayCategory.get(relativePosition).setStrNaviCheck("1");
										mPrefernces.setIsSeletedPosition("yes");
										mPrefernces.setCateId(arrayCategory.get(relativePosition).getItemId());
									}

								}

							}
						}
					});

					// Outside "Update" mode the icon depends only on strNaviCheck, so it survives
					// recycling only through the model.
					if (arrayCategory.get(relativePosition).getStrNaviCheck().equalsIgnoreCase("1")) {
						childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
						childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
					} else {
						childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
						childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
					}
				}else
					sectionViewHolder.txt_navi_header.setVisibility(View.GONE);

			}
		}

	}

	// Toggles the previously selected item, then the tapped one if it is a different item.
	private void getVideoCheck(int indexCount, ArrayList<CategoryModel> mPreviousArray, NAVIIteam childViewHolder, int section) {

		// The parameters shadow the fields: this.* names the remembered row and the bare names
		// name the tapped row. Example: remembered A[0] with "1" becomes "0" and the preference
		// becomes "no".
		if (this.mPreviousArray.get(this.indexCount).getStrNaviCheck().equals("1")){
			previousChildViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
			previousChildViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
			this.mPreviousArray.get(this.indexCount).setStrNaviCheck("0");
			mPrefernces.setIsSeletedPosition("no");
		}else {
			previousChildViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
			previousChildViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
			this.mPreviousArray.get(this.indexCount).setStrNaviCheck("1");
			mPrefernces.setIsSeletedPosition("yes");
			mPrefernces.setCateId(this.mPreviousArray.get(this.indexCount).getItemId());

		}

		// The same item in the same section counts as re-tapping the remembered row. Its toggle
		// above is the only change, and the fields stay as they are.
		if (this.mPreviousArray == mPreviousArray && this.indexCount == indexCount && previousSection == section)
			Log.e("IndexSame","Same");
		else {
			// The tapped row is toggled on its own flag, and the preference ends with its state.
			// Example: B[3] with "0" becomes "1", the preference becomes "yes" and CateId takes
			// B[3]'s id.
			if (mPreviousArray.get(indexCount).getStrNaviCheck().equals("1")){
				childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.group_uncheck, null));
				childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
				mPreviousArray.get(indexCount).setStrNaviCheck("0");
				mPrefernces.setIsSeletedPosition("no");
			}else {
				childViewHolder.navi_check.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.white_group_check, null));
				childViewHolder.navi_check.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
				mPreviousArray.get(indexCount).setStrNaviCheck("1");
				mPrefernces.setIsSeletedPosition("yes");
				mPrefernces.setCateId(mPreviousArray.get(indexCount).getItemId());
			}
			// The tapped row replaces the remembered one, so the next tap elsewhere toggles B[3]
			// first.
			this.indexCount = indexCount;
			this.previousChildViewHolder = childViewHolder;
			this.mPreviousArray = mPreviousArray;
			this.previousSection = section;
		}
	}

	/**
	 * Caches the header title, container and divider line. The constructor casts the application
	 * context to AppController to set a bold typeface, so the app must run with that application
	 * class.
	 */
	class NAVIHeader extends RecyclerView.ViewHolder {
		TextView txt_navi_header;
		LinearLayout lv_header;
		View view_line_header;

		public NAVIHeader(View itemView) {
			super(itemView);
			txt_navi_header = (TextView) itemView.findViewById(R.id.txt_navi_header);
			lv_header = (LinearLayout) itemView.findViewById(R.id.lv_header);
			view_line_header = itemView.findViewById(R.id.view_line_header);
			((AppController)mContext.getApplicationContext()).setTypefaceHelveticaBold(txt_navi_header);
		}
	}

	/**
	 * Caches a row's title, check icon, play icon and lv_child container. Its constructor applies
	 * the same AppController typeface to the title.
	 */
	class NAVIIteam extends RecyclerView.ViewHolder {


		TextView txt_navi_child;
		ImageView navi_check,ic_play;
		LinearLayout lv_child;

		public NAVIIteam(View itemView) {
			super(itemView);

			txt_navi_child = (TextView) itemView.findViewById(R.id.txt_navi_child);
			navi_check = (ImageView) itemView.findViewById(R.id.navi_check);
			lv_child = (LinearLayout) itemView.findViewById(R.id.lv_child);
			ic_play = (ImageView) itemView.findViewById(R.id.ic_play);
			((AppController)mContext.getApplicationContext()).setTypefaceHelveticaBold(txt_navi_child);
		}
	}
}
