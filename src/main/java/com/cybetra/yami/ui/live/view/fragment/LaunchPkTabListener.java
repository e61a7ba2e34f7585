/*
 * Records the current tab on the PK launch screen. Selecting tab 1 refreshes the received-PK list
 * and, while an activity is attached, clears that tab's message badge and notifies the live
 * activity.
 */
package com.cybetra.yami.ui.live.view.fragment;

import com.quatatec.plus.statistic.tab.OnTabChangeListener;
import com.cybetra.yami.ui.live.view.activity.LiveActivity;

class LaunchPkTabListener implements OnTabChangeListener {
    final LaunchPkMainFragment fragment;

    LaunchPkTabListener(LaunchPkMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position) {
        this.fragment.currentTab = position;
        if (position == 1) {
            ((ReceivePkFragment) this.fragment.fragmentList.get(position)).refreshList();
            if (this.fragment.getActivity() != null) {
                this.fragment.mSlidingTabLayout.hideMsg(position);
                ((LiveActivity) this.fragment.getActivity()).onReceivePkTabSelected();
            }
        }
    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onTabUnselected(int position) {

    }
}
