/*
 * Feeds a pager with five fixed pages, one fragment class per position from 0 to 4. getCount and
 * the if-chain in getItem must agree. FragmentPagerAdapter asks for a fragment only the first time
 * a position is shown and keeps it in the FragmentManager afterwards.
 */
package com.tallavio.bighealth.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tallavio.bighealth.fragment.Fragmentfive;
import com.tallavio.bighealth.fragment.Fragmentfour;
import com.tallavio.bighealth.fragment.Fragmentone;
import com.tallavio.bighealth.fragment.Fragmentthree;
import com.tallavio.bighealth.fragment.Fragmenttwo;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public HomePagerAdapter(FragmentManager supportFragmentManager, Context context) {
        super(supportFragmentManager);
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {
        // Stays null for any position outside 0 to 4. The pager requests only positions below
        // getCount, so that case is not reached while the count stays 5.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new Fragmentone();
        } else if (position == 1) {
            fragment = new Fragmenttwo();
        } else if (position == 2) {
            fragment = new Fragmentthree();
        } else if (position == 3) {
            fragment = new Fragmentfour();
        } else if (position == 4) {
            fragment = new Fragmentfive();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Raising this without adding a branch above would hand the pager a null fragment for the
        // new position.
        return 5;
    }

}
