/*
 * Shows the report listing layout and installs its toolbar as the action bar, with no data loading
 * or other behaviour of its own.
 */
package com.talbevel.surveycam.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.talbevel.surveycam.R;

public class ReportListing extends AppCompatActivity
{
    android.support.v7.widget.Toolbar toolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_listing);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }
}
