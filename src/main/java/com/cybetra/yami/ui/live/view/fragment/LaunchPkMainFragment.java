/*
 * Builds a tab strip above a 300dp pager, fills the pager with a LaunchPkFragment and a
 * ReceivePkFragment through the child fragment manager, and routes tab taps to
 * LaunchPkTabListener. Titles and pages pair by position, so the first title belongs to the first
 * page.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.quatatec.plus.statistic.listener.OnTabSelectListener;
import com.quatatec.plus.statistic.tab.OnTabChangeListener;

import java.util.ArrayList;
import java.util.List;

/** The anchor's PK sheet: "发起PK" and "收到的PK" tabs. */
public class LaunchPkMainFragment extends DialogFragment {
    SlidingTabLayout mSlidingTabLayout;
    final List<Fragment> fragmentList = new ArrayList<>();
    int currentTab;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mSlidingTabLayout = new SlidingTabLayout(getContext());
        // The tab strip gets a fixed 44dp height.
        root.addView(mSlidingTabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 44)));
        ViewPager pager = new ViewPager(getContext());
        // The pager gets a freshly generated id because it hosts fragments through a fragment
        // manager, which places pages by container id.
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 300)));
        // Emptied first so a rebuilt view does not keep stale pages from an earlier onCreateView
        // in the list.
        fragmentList.clear();
        fragmentList.add(new LaunchPkFragment());
        fragmentList.add(new ReceivePkFragment());
        mSlidingTabLayout.setViewPager(pager, new String[]{"发起PK", "收到的PK"}, getChildFragmentManager(), fragmentList);
        OnTabChangeListener tabListener = new LaunchPkTabListener(this);
        // Adapts the strip's select and reselect callbacks one to one onto the
        // OnTabChangeListener, passing the position unchanged.
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabListener.onTabSelected(position);
            }

            @Override
            public void onTabReselect(int position) {
                tabListener.onTabReselected(position);
            }
        });
        return root;
    }
}
