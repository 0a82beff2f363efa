/*
 * Hosts a step-by-step flow in which a ViewPager fed by SectionsPagerAdapter holds the pages, and
 * a StepIndicator shows and switches the current step. The toolbar title shows the inspection name
 * stored in Shared_Preferences, and the logout button is hidden.
 */
package com.talbevel.surveycam.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.adapter.SectionsPagerAdapter;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.layer_net.stepindicator.StepIndicator;

public class StpperViewActivity extends AppCompatActivity {

    AppUtility mApputility;
    Toolbar toolbar;
    Shared_Preferences mPreferences;
    Button btnlogout;
    Button btnback;
    TextView txtActionTitle;

    private StepIndicator stepIndicator;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepindicator);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        init();
    }

    private void init() {
        // Shared_Preferences must be built before the title is set, because the title reads the
        // saved inspection name from it.
        mPreferences = new Shared_Preferences(StpperViewActivity.this);
        mApputility = new AppUtility(StpperViewActivity.this, StpperViewActivity.this);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(mPreferences.getInspection_Name());
        btnlogout.setVisibility(View.INVISIBLE);

        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        stepIndicator = (StepIndicator) findViewById(R.id.step_indicator);

        // The adapter must be attached before setupWithViewPager, so the indicator can size its
        // dots to the pager's page count and follow page changes from then on.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        stepIndicator.setupWithViewPager(mViewPager);
        stepIndicator.setClickable(true);   // To click the dot

    }
}
