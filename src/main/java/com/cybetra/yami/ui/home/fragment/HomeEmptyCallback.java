/*
 * Implements the home presenter's scroll callbacks with empty bodies, so scroll events reported
 * through it change nothing.
 */
package com.cybetra.yami.ui.home.fragment;

import com.quatatec.plus.statistic.presenter.HomePresenter3;

class HomeEmptyCallback implements HomePresenter3.ScrollListener {
    final HomeFragment fragment;

    HomeEmptyCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollDown() {
    }

    @Override
    public void onScrollUp() {
    }
}
