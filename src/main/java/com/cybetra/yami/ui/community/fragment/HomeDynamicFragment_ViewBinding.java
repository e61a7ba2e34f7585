/*
 * Fills HomeDynamicFragment's pager, spacer, publish button and tab strip fields from the inflated
 * layout, and clears them again on unbind. Every lookup is required, so a layout missing any of
 * these ids fails at bind time.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.home.module.matching.cardviewpager.NoScrollViewPagerNew;

public class HomeDynamicFragment_ViewBinding implements Unbinder {
    private HomeDynamicFragment target;

    @UiThread
    public HomeDynamicFragment_ViewBinding(HomeDynamicFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dynamic_vp, "field 'mViewPager'", NoScrollViewPagerNew.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mPublishSb = Utils.findRequiredViewAsType(source, R.id.publish_sb, "field 'mPublishSb'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDynamicFragment target = this.target;
        // unbind may run only once; the cleared target marks it as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which onRefreshData checks before
        // touching them.
        target.mViewPager = null;
        target.mViewLine = null;
        target.mPublishSb = null;
        target.mTabLayout = null;
    }
}
