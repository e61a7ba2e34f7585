/*
 * Looks up the activity's refresh layout, recycler view and empty-state layout in its window and
 * assigns them to its fields. unbind clears the same three fields and may run once.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhd.qmgame.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategaryActivity_ViewBinding implements Unbinder {
  private CategaryActivity target;

  @UiThread
  public CategaryActivity_ViewBinding(CategaryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    CategaryActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.base_recycler_view = null;
    target.relSearchEmpty = null;
  }

  @UiThread
  public CategaryActivity_ViewBinding(CategaryActivity target, View source) {
    this.target = target;

    // refreshLayout resolves through com.hhd.qmgame.R and the other two through
    // com.cybetra.yami.R, matching the activity's annotations.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another class.
    target.base_recycler_view = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.base_recycler_view, "field 'base_recycler_view'", RecyclerView.class);
    target.relSearchEmpty = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.rel_search_empty, "field 'relSearchEmpty'", RelativeLayout.class);
  }
}
