package com.quatatec.plus.statistic.listener;

/** A tab bar's selection: a tab was selected, or the selected tab was tapped again. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
