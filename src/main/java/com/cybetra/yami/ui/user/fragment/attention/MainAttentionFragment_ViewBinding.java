/*
 * Binds this fragment's tab layout, pager and publish ImageView by id in the constructor and nulls
 * them in unbind. setCurrentTab and the page listener read these fields, so they only work between
 * the two calls.
 */
package com.cybetra.yami.ui.user.fragment.attention;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

public class MainAttentionFragment_ViewBinding implements Unbinder {
  private MainAttentionFragment target;

  @UiThread
  public MainAttentionFragment_ViewBinding(MainAttentionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs, so a layout change fails
    // here at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.attention_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.attention_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mPublishSb = Utils.findRequiredViewAsType(source, R.id.publish_sb, "field 'mPublishSb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws rather than running twice.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mPublishSb = null;
  }
}
