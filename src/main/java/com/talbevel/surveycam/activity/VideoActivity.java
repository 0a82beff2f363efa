/*
 * Starts the report flow: on first creation it resets the stored "FragmentCalled" and
 * "DailogFragmentCalled" flags to "0", then places GeneralReportFragment in the container.
 */
package com.talbevel.surveycam.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.fragment.GeneralReportFragment;

public class VideoActivity extends AppCompatActivity {
    SharedPreferences mPreference;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // This only runs on first creation. After a rotation the system restores the existing
        // fragment, and the flags are left as they were.
        if (savedInstanceState == null) {
            mPreference = getSharedPreferences("share preference", Context.MODE_PRIVATE);
            editor = mPreference.edit();
            editor.putString("FragmentCalled", "0");
            editor.putString("DailogFragmentCalled", "0");
            // commit writes synchronously, so the flags are stored before the fragment that may
            // read them is added.
            editor.commit();
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, GeneralReportFragment.newInstance(), "GeneralReportFragment")
                    .commit();
        }
    }

}
