/*
 * Supplies the message tabs from two parallel lists, where index i of titles labels fragment i.
 * Item IDs carry an offset so that fragments added after clearItems get new IDs instead of
 * matching cached ones.
 */
package com.cybetra.yami.ui.msg.adapter;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class MsgPagerAdapter extends FragmentPagerAdapter {
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private long idOffset;

    public MsgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags stored fragments by this ID; after clearing three items the
        // offset is 3, so the new position 0 maps to ID 3, not the old ID 0.
        return idOffset + position;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        // Fragments no longer in the list report POSITION_NONE so the pager drops their pages.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void clearItems() {
        idOffset += fragments.size();
        titles.clear();
        fragments.clear();
    }

    public MsgPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles=titles;
        this.fragments=fragments;
    }

    public void addItems(List<String> titles, List<Fragment> fragments) {
        this.titles.addAll(titles);
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }
}
