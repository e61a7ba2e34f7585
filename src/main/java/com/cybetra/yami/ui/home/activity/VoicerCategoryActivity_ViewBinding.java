/*
 * Binds four view fields of VoicerCategoryActivity to views found under a source view, and sets
 * them back to null on unbind. The one-argument constructor searches the activity's window decor
 * view. unbind may run only once.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhd.qmgame.R;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

public class VoicerCategoryActivity_ViewBinding implements Unbinder {
    private VoicerCategoryActivity target;

    @UiThread
    public VoicerCategoryActivity_ViewBinding(VoicerCategoryActivity target) {
        // Searches the whole window decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoicerCategoryActivity_ViewBinding(VoicerCategoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so a
        // layout mismatch fails here at bind time.
        target.slidingTagLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tag_layout, "field 'slidingTagLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.voicerCategoryVp, "field 'mViewPager'", ViewPager.class);
        target.mBack = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.base_toolbar_back, "field 'mBack'", ImageView.class);
        target.ivFilterView = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.ivFilterView, "field 'ivFilterView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoicerCategoryActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.slidingTagLayout = null;
        target.mViewPager = null;
        target.mBack = null;
        target.ivFilterView = null;
    }
}
