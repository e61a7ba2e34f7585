/*
 * Binds ChatListenerFragment's refresh layout, header, tab strip and pager from the inflated view,
 * and clears them again on unbind.
 */
package com.cybetra.yami.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.recycleview.ClassicsHeader;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

public class ChatListenerFragment_ViewBinding implements Unbinder {
  private ChatListenerFragment target;

  @UiThread
  public ChatListenerFragment_ViewBinding(ChatListenerFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or has the wrong view
    // type, fails here instead of leaving a null field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.slidingTagLayout = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.sliding_tag_layout, "field 'slidingTagLayout'", SlidingTabLayout.class);
    target.viewPagerTab = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.view_pager_tab, "field 'viewPagerTab'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListenerFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.refreshHeader = null;
    target.slidingTagLayout = null;
    target.viewPagerTab = null;
  }
}
