/*
 * ButterKnife binding for HomePlayTabFragment. The constructor finds the recycler view and banner
 * view in source and assigns them to the fragment's fields, failing if either is missing or of the
 * wrong type. unbind clears both fields.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhd.qmgame.R;
import com.cybetra.yami.common.widget.banner.MZBannerView;

public class HomePlayTabFragment_ViewBinding implements Unbinder {
    private HomePlayTabFragment target;

    @UiThread
    public HomePlayTabFragment_ViewBinding(HomePlayTabFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.banner_view, "field 'mBannerView'", MZBannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePlayTabFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBannerView = null;
    }
}
