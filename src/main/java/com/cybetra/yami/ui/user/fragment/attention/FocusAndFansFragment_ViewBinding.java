/*
 * Binds and releases this fragment's tab strip and pager. The constructor looks both up in source
 * by id and assigns them to the target's fields, and unbind sets them back to null.
 */
package com.cybetra.yami.ui.user.fragment.attention;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

public class FocusAndFansFragment_ViewBinding implements Unbinder {
  private FocusAndFansFragment target;

  @UiThread
  public FocusAndFansFragment_ViewBinding(FocusAndFansFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.follows_and_fans_stl, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.follows_and_fans_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusAndFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of passing
    // silently.
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
