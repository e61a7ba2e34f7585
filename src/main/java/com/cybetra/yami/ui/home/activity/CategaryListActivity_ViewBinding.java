/*
 * Finds the activity's refresh layout, title bar, recycler view and empty-state layout and stores
 * them in its fields. unbind nulls all four and may run once.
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
import com.cybetra.yami.common.widget.titlebar.TitleBar;

public class CategaryListActivity_ViewBinding implements Unbinder {
  private CategaryListActivity target;

  @UiThread
  public CategaryListActivity_ViewBinding(CategaryListActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    CategaryListActivity target = this.target;
    // Clearing target first means any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.title_bar = null;
    target.base_recycler_view = null;
    target.relSearchEmpty = null;
  }

  @UiThread
  public CategaryListActivity_ViewBinding(CategaryListActivity target, View source) {
    this.target = target;

    // The refresh layout and title bar ids come from the imported com.hhd.qmgame.R, while the last
    // two name com.cybetra.yami.R in full, matching the activity's annotations.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.base_recycler_view = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.base_recycler_view, "field 'base_recycler_view'", RecyclerView.class);
    target.relSearchEmpty = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.rel_search_empty, "field 'relSearchEmpty'", RelativeLayout.class);
  }
}
