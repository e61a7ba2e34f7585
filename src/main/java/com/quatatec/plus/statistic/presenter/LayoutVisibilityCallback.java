package com.quatatec.plus.statistic.presenter;

import android.view.View;
import android.widget.LinearLayout;

import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.cybetra.yami.common.http.BaseHttpObserver;

/**
 * onStart is overridden empty, so this request shows no loading state.
 */
class LayoutVisibilityCallback extends BaseHttpObserver<String> {
    final LinearLayout layout;
    final RoomPresenter presenter;

    @Override
    public void onStart() {
    }

    LayoutVisibilityCallback(RoomPresenter roomPresenter, LinearLayout linearLayout) {
        this.presenter = roomPresenter;
        this.layout = linearLayout;
    }

    @Override
    protected void onSuccess(String result) {
        // The layout is shown on success only outside debug builds; in a debug
        // build it keeps its current visibility.
        if (!EnvironmentSwitcher.isDebugBuild) {
            this.layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onError(String msg, int code) {
        // Any error hides the layout.
        this.layout.setVisibility(View.GONE);
    }

    @Override
    protected void onComplete() {
    }
}
