/*
 * Callbacks for tab selection changes, each given the tab's position.
 */
package com.quatatec.plus.statistic.tab;

public interface OnTabChangeListener {
    void onTabSelected(int position);

    void onTabUnselected(int position);

    void onTabReselected(int position);
}
