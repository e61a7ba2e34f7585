/*
 * Runnable that writes where a view is visible on screen into the adapter's shared touchPoint
 * array as left, top, right, bottom, then logs the values. Left and top come from the global
 * visible rect, width and height from the local one: global left 100 and top 200 with local rect
 * 0,0,300,150 give 100, 200, 400, 350.
 */
package com.cybetra.yami.ui.home.adapter.ywhomeadapter;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

class ViewLocationUpdater implements Runnable {
    final HomeModuleBannerAdapter ywHomeModuleAdapter;
    final View view;

    ViewLocationUpdater(HomeModuleBannerAdapter ywHomeModuleAdapter, View view) {
        this.ywHomeModuleAdapter = ywHomeModuleAdapter;
        this.view = view;
    }

    public void run() {
        Rect rect = new Rect();
        this.view.getLocalVisibleRect(rect);
        Rect globalRect = new Rect();
        this.view.getGlobalVisibleRect(globalRect);
        this.ywHomeModuleAdapter.touchPoint[0] = globalRect.left;
        this.ywHomeModuleAdapter.touchPoint[1] = globalRect.top;
        int[] touchPoint = this.ywHomeModuleAdapter.touchPoint;
        touchPoint[2] = touchPoint[0] + rect.right - rect.left;
        touchPoint[3] = touchPoint[1] + rect.bottom - rect.top;
        Log.d("xxx", "location " + this.view.getLeft() + "  " + this.view.getTop());

        Log.d("xxx", "location " + this.ywHomeModuleAdapter.touchPoint[0] + " == " + this.ywHomeModuleAdapter.touchPoint[1] + "  " + rect.left + "  " + rect.right + "  " + rect.top + "  " + rect.bottom);
    }
}
