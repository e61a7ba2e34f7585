/*
 * Looks up PartyListFragment's list, error image, error text and empty view by id when its view is
 * created, and clears them on unbind. Each lookup fails at once if the id is absent or the view
 * has another type.
 */
package com.cybetra.yami.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class PartyListFragment_ViewBinding implements Unbinder {
    private PartyListFragment target;

    @UiThread
    public PartyListFragment_ViewBinding(PartyListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.homeErrorIv = Utils.findRequiredViewAsType(source, R.id.home_error_iv, "field 'homeErrorIv'", ImageView.class);
        target.homeErrorTv = Utils.findRequiredViewAsType(source, R.id.home_error_tv, "field 'homeErrorTv'", TextView.class);
        target.layoutEmptyView = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.layout_empty_view, "field 'layoutEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartyListFragment target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment's view fields are null, so code that runs later must not
        // use them.
        target.recyclerView = null;
        target.homeErrorIv = null;
        target.homeErrorTv = null;
        target.layoutEmptyView = null;
    }
}
