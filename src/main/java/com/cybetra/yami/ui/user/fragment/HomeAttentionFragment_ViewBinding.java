/*
 * Fills HomeAttentionFragment's refresh layout and recycler view fields from the inflated root, by
 * id and expected type. It sets them back to null on unbind. A missing or wrongly typed view makes
 * the constructor throw.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.R;

public class HomeAttentionFragment_ViewBinding implements Unbinder {
    private HomeAttentionFragment target;

    @UiThread
    public HomeAttentionFragment_ViewBinding(HomeAttentionFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_attention, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAttentionFragment target = this.target;
        // unbind may run only once; a second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecycleView = null;
    }
}
