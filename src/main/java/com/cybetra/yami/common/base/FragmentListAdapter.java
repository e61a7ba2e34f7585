/*
 * Gives a ViewPager the fragments of the list passed in, by position. The list is kept as given,
 * not copied, so the pages follow any later change to that list.
 */
package com.cybetra.yami.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments in a ViewPager.
 */
public class FragmentListAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to getCount() - 1, and an index outside that range throws from the
        // list's get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
