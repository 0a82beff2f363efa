/*
 * Supplies the two pages of a FragmentPagerAdapter: the first page is an inspection form fragment
 * and the second is a report page fragment. Each fragment is built by its own newInstance factory.
 */
package com.talbevel.surveycam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talbevel.surveycam.fragment.InspectionFormFragment;
import com.talbevel.surveycam.fragment.ReportPageFragment;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return InspectionFormFragment.newInstance(1, "Inspection");
        }
        // Every position other than 0 falls through to here; with getCount at 2, that is only
        // position 1.
        return ReportPageFragment.newInstance(2, "Report");
    }

    @Override
    public int getCount() {
        return 2;
    }
}
