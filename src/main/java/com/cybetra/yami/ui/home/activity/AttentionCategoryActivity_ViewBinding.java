/*
 * Connects the activity's three annotated view fields to views found in its layout and clears them
 * again later. The one-argument constructor searches the window's decor view, and unbind nulls the
 * fields and may run only once.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

public class AttentionCategoryActivity_ViewBinding implements Unbinder {
  private AttentionCategoryActivity target;

  @UiThread
  public AttentionCategoryActivity_ViewBinding(AttentionCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    AttentionCategoryActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mIvBack = null;
  }

  @UiThread
  public AttentionCategoryActivity_ViewBinding(AttentionCategoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name goes into that error message.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_attention_category, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_attention_category, "field 'mViewPager'", ViewPager.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }
}
