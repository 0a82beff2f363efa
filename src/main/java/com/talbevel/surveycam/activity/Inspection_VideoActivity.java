/*
 * Hosts the inspection camera fragment in its container, and resets two fragment-tracking flags in
 * shared preferences the first time the activity is created.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.fragment.InspectionCameraFragment;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;

import java.util.ArrayList;

public class Inspection_VideoActivity extends AppCompatActivity {
    Intent intent;
    ArrayList<InspectionForm_Intenal_Model> arrayInternal;
    SharedPreferences mPreference;
    SharedPreferences.Editor editor;
    DrawerLayout drawer_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_video);
        // This block is skipped on recreation, when the fragment manager restores the existing
        // fragment, so the flags are not reset then.
        if (savedInstanceState == null) {
            // Mode 0 is MODE_PRIVATE, and commit writes synchronously before the fragment is
            // added.
            mPreference = getSharedPreferences("share preference", 0);
            editor = mPreference.edit();
            editor.putString("FragmentCalled", "0");
            editor.putString("DailogFragmentCalled", "0");
            editor.commit();
            getFragmentManager().beginTransaction().replace(R.id.inspection_container, InspectionCameraFragment.newInstance(), "InspectionCameraFragment").commit();
        }
    }

}
