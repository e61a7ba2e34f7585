package com.cybetra.yami.ui.home.adapter.ywhomeadapter;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.cybetra.yami.common.utils.DensityUtils;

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
        this.ywHomeModuleAdapter.touchPoint[0] = this.view.getLeft();
        this.ywHomeModuleAdapter.touchPoint[1] = this.view.getTop() + DensityUtils.getStatusBarHeight(this.ywHomeModuleAdapter.context);
        int[] touchPoint = this.ywHomeModuleAdapter.touchPoint;
        touchPoint[2] = touchPoint[0] + rect.right - rect.left;
        touchPoint[3] = touchPoint[1] + rect.bottom - rect.top;
        this.view.getGlobalVisibleRect(new Rect());
        Log.d("xxx", "location " + this.view.getLeft() + "  " + this.view.getTop());

        Log.d("xxx", "location " + this.ywHomeModuleAdapter.touchPoint[0] + " == " + this.ywHomeModuleAdapter.touchPoint[1] + "  " + rect.left + "  " + rect.right + "  " + rect.top + "  " + rect.bottom);
    }
}
