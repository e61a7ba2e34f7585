/*
 * Binds the fragment's recyclerView field to the view with id recyclerView and clears it on
 * unbind. findRequiredViewAsType throws if the view is missing or is not a RecyclerView. unbind
 * clears the target before nulling the field, so a second call throws.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class HomeLiveTabFragment_ViewBinding implements Unbinder {
    private HomeLiveTabFragment target;

    @UiThread
    public HomeLiveTabFragment_ViewBinding(HomeLiveTabFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLiveTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
