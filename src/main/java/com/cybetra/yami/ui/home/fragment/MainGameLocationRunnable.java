/*
 * Records where an anchor view sits in the fragment's anchorLocation array as left, top, right,
 * bottom. It is meant to run as a posted Runnable, so that layout has already produced the view's
 * position.
 */
package com.cybetra.yami.ui.home.fragment;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.cybetra.yami.common.utils.DensityUtils;

class MainGameLocationRunnable implements Runnable {
    final MainGameFragment fragment;
    final View view;

    MainGameLocationRunnable(MainGameFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        // The local visible rect gives the size of the part of the view that is on screen, which
        // is used for the right and bottom edges.
        view.getLocalVisibleRect(rect);
        // Stores the view's bounds as left, top, right, bottom
        fragment.anchorLocation[0] = view.getLeft();
        // The top is shifted down by the status bar height, so it is measured from the top of the
        // screen rather than from the content area.
        fragment.anchorLocation[1] = view.getTop() + DensityUtils.getStatusBarHeight(fragment.context);
        // For example, left 20 with a visible rect from 0 to 300 gives right = 320. The bottom
        // edge is derived the same way from top plus visible height.
        fragment.anchorLocation[2] = fragment.anchorLocation[0] + rect.right - rect.left;
        fragment.anchorLocation[3] = fragment.anchorLocation[1] + rect.bottom - rect.top;
        view.getGlobalVisibleRect(new Rect());
        Log.d("xxx", "location " + view.getLeft() + "  " + view.getTop());
        Log.d("xxx", "location " + fragment.anchorLocation[0] + " == " + fragment.anchorLocation[1] + "  " + rect.left + "  " + rect.right + "  " + rect.top
                              + "  " + rect.bottom);
    }
}
