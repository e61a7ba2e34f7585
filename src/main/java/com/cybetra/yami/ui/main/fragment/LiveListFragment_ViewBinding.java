/*
 * Binds LiveListFragment's grid, error image and text, and empty-state layout from the inflated
 * view, and releases them on unbind.
 */
package com.cybetra.yami.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class LiveListFragment_ViewBinding implements Unbinder {
  private LiveListFragment target;

  @UiThread
  public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent or has another view type, instead of leaving a
    // null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.homeErrorIv = Utils.findRequiredViewAsType(source, R.id.home_error_iv, "field 'homeErrorIv'", ImageView.class);
    target.homeErrorTv = Utils.findRequiredViewAsType(source, R.id.home_error_tv, "field 'homeErrorTv'", TextView.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.layout_empty_view, "field 'layoutEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListFragment target = this.target;
    // Throws on a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.homeErrorIv = null;
    target.homeErrorTv = null;
    target.layoutEmptyView = null;
  }
}
