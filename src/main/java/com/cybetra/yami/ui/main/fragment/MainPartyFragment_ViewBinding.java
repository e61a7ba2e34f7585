/*
 * Looks up MainPartyFragment's view fields by id and wires the reload button to a click listener;
 * unbind reverses both. findRequiredViewAsType fails when a view is absent or has another type, so
 * the layout must contain every id used here.
 */
package com.cybetra.yami.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.recycleview.ClassicsHeader;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

public class MainPartyFragment_ViewBinding implements Unbinder {
    private MainPartyFragment target;

    /**
     * The reload button is kept so that unbind can remove its click listener.
     */
    private View target1;

    @UiThread
    public MainPartyFragment_ViewBinding(final MainPartyFragment target, View source) {
        this.target = target;

        View view;
        target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.slidingTagLayout = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.sliding_tag_layout, "field 'slidingTagLayout'", SlidingTabLayout.class);
        target.viewPagerTab = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.view_pager_tab, "field 'viewPagerTab'", ViewPager.class);
        target.rl_load_error = Utils.findRequiredViewAsType(source, R.id.rl_load_error, "field 'rl_load_error'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_re_load, "method 'onClick'");
        target1 = view;
        // Clicks on the reload button are routed through PartyClickListener, which receives both
        // this binding and the fragment.
        view.setOnClickListener(new PartyClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MainPartyFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled the fragment holds no views, which is why the fragment's
        // own code checks slidingTagLayout for null.
        target.refreshHeader = null;
        target.mRefreshLayout = null;
        target.slidingTagLayout = null;
        target.viewPagerTab = null;
        target.rl_load_error = null;

        target1.setOnClickListener(null);
        target1 = null;
    }
}
