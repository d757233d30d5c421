/*
 * Pages through a caller-supplied list of fragments, with a parallel list of tab titles. Position
 * i maps to fragments.get(i) and titles.get(i), so both lists must line up by index.
 */
package com.tallavio.bighealth.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    List<String> titles;

    public TitledFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields an empty pager instead of an exception.
        if (this.fragments == null) {
            return 0;
        }
        return this.fragments.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as fragments, or this throws for the later
        // positions.
        return this.titles.get(position);
    }
}
