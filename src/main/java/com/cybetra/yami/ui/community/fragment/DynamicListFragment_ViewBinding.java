/*
 * Binds the fragment's refresh layout, recycler view and stub view by id into its package-level
 * fields, using ButterKnife's required-view lookups, which fail when a view is missing. unbind
 * nulls those fields and the target, and a second unbind throws IllegalStateException.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.R;

public class DynamicListFragment_ViewBinding implements Unbinder {
  private DynamicListFragment target;
  
  @UiThread
  public DynamicListFragment_ViewBinding(DynamicListFragment target, View source) {
    this.target = target;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStubView = Utils.findRequiredView(source, R.id.stub_view, "field 'mStubView'");
  }
  
  @Override
  @CallSuper
  public void unbind() {
    DynamicListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mRefresh = null;
      target.mRecyclerView = null;
      target.mStubView = null;
    }
  }
}
