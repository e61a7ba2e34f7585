/*
 * Fills VoicePlayFragment's tab strip, pager and filter icon fields from the view by id, and
 * clears them again in unbind. The ids come from two resource classes, and each one must resolve
 * in the inflated layout or the lookup fails at once.
 */
package com.cybetra.yami.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhd.qmgame.R;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

public class VoicePlayFragment_ViewBinding implements Unbinder {
    private VoicePlayFragment target;

    @UiThread
    public VoicePlayFragment_ViewBinding(VoicePlayFragment target, View source) {
        this.target = target;

        target.slidingTagLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tag_layout, "field 'slidingTagLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.follows_and_fans_vp, "field 'mViewPager'", ViewPager.class);
        target.ivFilterView = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.ivFilterView, "field 'ivFilterView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoicePlayFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, fragment code that uses these views must not run.
        target.slidingTagLayout = null;
        target.mViewPager = null;
        target.ivFilterView = null;
    }
}
