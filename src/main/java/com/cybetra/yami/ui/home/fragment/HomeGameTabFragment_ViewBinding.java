/*
 * Binds the fragment's mRecycleView field to the home_rv view and clears it on unbind.
 * findRequiredViewAsType throws if the view is missing or is not a RecyclerView. unbind clears the
 * target before nulling the field, so a second call throws.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class HomeGameTabFragment_ViewBinding implements Unbinder {
    private HomeGameTabFragment target;

    @UiThread
    public HomeGameTabFragment_ViewBinding(HomeGameTabFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGameTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
    }
}
