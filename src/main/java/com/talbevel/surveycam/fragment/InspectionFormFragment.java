/*
 * Shows an inspection form pre-filled from locally stored unsent records, then sends the user on
 * to a video screen or to the unsent-report list. When the view is built, init queries the
 * database helper with the created date, company id, inspection id and user id held in shared
 * preferences. It copies the records' address and inspection id into the two edit fields and wraps
 * the whole result list in one internal model kept in arrayInspectionForm_Internal. The Done
 * button swaps a VideoFragment into container_2 on the back stack, while Save starts
 * UnsentReportActivity and finishes the host activity. A host that implements
 * OnFragmentInteractionListener receives the URIs passed to onButtonPressed between onAttach and
 * onDetach.
 */
package com.talbevel.surveycam.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.activity.UnsentReportActivity;
import com.talbevel.surveycam.adapter.FormAdapter;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;

import java.util.ArrayList;

public class InspectionFormFragment extends Fragment implements View.OnClickListener {
    RecyclerView rv_inspection_form;
    TextView txt_message;
    private FormAdapter adapter;
    DbHelper dbHelper;
    SQLiteDatabase sqLiteDatabase;
    ArrayList<CategoryModel> arraCategory;
    ArrayList<String> arrayCateName;
    CategoryModel categoryModel;
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int mParam1;
    private String mParam2;
    String strCategoryName = "";

    private OnFragmentInteractionListener mListener;

    LinearLayoutManager lv_manager;
    EditText edit_address, edit_inspection_id;
    ArrayList<InspectionForm_Intenal_Model> arrayInspectionForm_Internal;
    InspectionForm_Intenal_Model internalmodel;
    private Shared_Preferences mPreferences;
    Button btnSave, btnDone, btnDelete;

    LinearLayout llsettings;
    TextView txtActionTitle;
    private AppUtility mAppUtility;

    public InspectionFormFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment InspectionFormFragment.
     */
    public static InspectionFormFragment newInstance(int param1, String param2) {
        InspectionFormFragment fragment = new InspectionFormFragment();
        // Passing values through setArguments rather than a constructor keeps them when the
        // framework recreates the fragment through the empty public constructor.
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, so mParam1 stays 0 and mParam2
        // stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_inspection_form, container, false);
        init(view);
        return view;
    }

    /**
     * Must run after inflation, since every lookup goes through the given view; the edit fields
     * are looked up before the loop below writes into them.
     */
    private void init(View view) {
        categoryModel = new CategoryModel();
        arrayCateName = new ArrayList<String>();

        internalmodel = new InspectionForm_Intenal_Model();
        dbHelper = new DbHelper(getActivity());
        sqLiteDatabase = dbHelper.getReadableDatabase();
        arraCategory = new ArrayList<CategoryModel>();
        arrayInspectionForm_Internal = new ArrayList<>();
        mPreferences = new Shared_Preferences(getActivity());
        mAppUtility = new AppUtility(getActivity(), getActivity());
        btnSave = (Button) view.findViewById(R.id.btnSave);
        btnDelete = (Button) view.findViewById(R.id.btnDelete);
        btnDone = (Button) view.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        edit_address = (EditText) view.findViewById(R.id.edit_address);
        edit_inspection_id = (EditText) view.findViewById(R.id.edit_inspection_id);

        // The four filter values come from shared preferences, so the form shows whatever
        // inspection those preferences currently point at; the helper is closed as soon as the
        // list has been returned.
        arraCategory = dbHelper.getAllUnsentVideoData(mPreferences.getCreatedDate(), mPreferences.getCompany_Id(), mPreferences.getInspectionId(), mPreferences.getUserId());
        dbHelper.close();
        arrayInspectionForm_Internal.clear();
        // Each pass overwrites the edit fields and the model's name and id, so with records A then
        // B the form ends with B's address and inspection id; with an empty list the fields keep
        // their layout text and the model keeps its defaults.
        for (int j = 0; j < arraCategory.size(); j++) {
            internalmodel.setArrayListCategoryModel(arraCategory);
            edit_address.setText(arraCategory.get(j).getAddress());
            edit_inspection_id.setText(arraCategory.get(j).getInspection_id());
            strCategoryName = arraCategory.get(j).getStrCategoryName();
            internalmodel.setStrCategory_name(strCategoryName);
            internalmodel.setArrayCategory(arrayCateName);
            internalmodel.setStrCategory_id(arraCategory.get(j).getInspection_id());
        }
        // Added once after the loop, so the list holds exactly one model whatever the number of
        // records.
        arrayInspectionForm_Internal.add(internalmodel);

        txt_message = (TextView) view.findViewById(R.id.txt_message);
        rv_inspection_form = (RecyclerView) view.findViewById(R.id.rv_inspection_form);
        // With nested scrolling off, the list scrolls together with an enclosing scroll container
        // instead of on its own.
        rv_inspection_form.setNestedScrollingEnabled(false);
        lv_manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_inspection_form.setLayoutManager(lv_manager);


    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, mListener stays null and onButtonPressed
        // silently does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding on to an activity it is no longer
        // attached to.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by view id; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.btnDone:
                for (int k = 0; k < arrayInspectionForm_Internal.size(); k++) {
                    internalmodel = arrayInspectionForm_Internal.get(k);
                    for (int i = 0; i < internalmodel.getArrayListCategoryModel().size(); i++) {
                        arraCategory = internalmodel.getArrayListCategoryModel();
                    }
                }

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container_2, VideoFragment.newInstance(1, "Video"));
                // Putting the replace on the back stack lets the back button undo it and return to
                // this form.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.btnSave:

                for (int k = 0; k < arrayInspectionForm_Internal.size(); k++) {
                    internalmodel = arrayInspectionForm_Internal.get(k);
                    for (int i = 0; i < internalmodel.getArrayListCategoryModel().size(); i++) {
                        arraCategory = internalmodel.getArrayListCategoryModel();
                    }
                }
                // Finishing the host after starting the report screen removes it from the task, so
                // back does not return to this form.
                startActivity(new Intent(getActivity(), UnsentReportActivity.class));
                getActivity().finish();
                break;
        }
    }
}
