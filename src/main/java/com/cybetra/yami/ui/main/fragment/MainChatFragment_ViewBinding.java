/*
 * Binds MainChatFragment's tab strip, pager, spacer view, ranking images and new-ranking area. It
 * routes clicks on the two ranking views and the search button to the fragment's onClick. The
 * clicked views are also kept here, so unbind can remove their listeners after clearing the
 * fragment's fields.
 */
package com.cybetra.yami.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhd.qmgame.R;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

public class MainChatFragment_ViewBinding implements Unbinder {
  private MainChatFragment target;

  /**
   * These views are held only so unbind can detach their click listeners. The search view has no
   * field on the fragment.
   */
  private View rankNewView;
  private View rankOldView;
  private View searchView;

  @UiThread
  public MainChatFragment_ViewBinding(final MainChatFragment target, View source) {
    this.target = target;

    View view;
    target.slidingTagLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tag_layout, "field 'slidingTagLayout'", SlidingTabLayout.class);
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'viewPagerTab'", ViewPager.class);
    // Found as a plain View, so no type check is applied.
    target.mViewLine = Utils.findRequiredView(source, com.cybetra.yami.R.id.view_line, "field 'mViewLine'");
    target.mIvRankTop = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.iv_rank_top, "field 'mIvRankTop'", ImageView.class);
    // The message names both the field and the method, because this view is assigned to a field
    // and also given a click listener.
    view = Utils.findRequiredView(source, com.cybetra.yami.R.id.rl_new, "field 'mRlNew' and method 'onClick'");
    target.mRlNew = Utils.castView(view, com.cybetra.yami.R.id.rl_new, "field 'mRlNew'", RelativeLayout.class);
    rankNewView = view;
    // DebouncingOnClickListener forwards each click it lets through to the fragment's onClick,
    // which runs its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.cybetra.yami.R.id.iv_rank_old, "field 'mIvOld' and method 'onClick'");
    target.mIvOld = Utils.castView(view, com.cybetra.yami.R.id.iv_rank_old, "field 'mIvOld'", ImageView.class);
    rankOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvRank = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.iv_rank, "field 'mIvRank'", DynamicImageView.class);
    // Search is bound only for clicks, with no fragment field.
    view = Utils.findRequiredView(source, com.cybetra.yami.R.id.iv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainChatFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTagLayout = null;
    target.viewPagerTab = null;
    target.mViewLine = null;
    target.mIvRankTop = null;
    target.mRlNew = null;
    target.mIvOld = null;
    target.mIvRank = null;

    // Listeners are removed so these views no longer call into the fragment after unbind.
    rankNewView.setOnClickListener(null);
    rankNewView = null;
    rankOldView.setOnClickListener(null);
    rankOldView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
