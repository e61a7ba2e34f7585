/*
 * Binds HomePartyTabFragment's RecyclerView field by id and clears it on unbind; binding fails if
 * the view is missing or of another type, and a second unbind throws IllegalStateException.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class HomePartyTabFragment_ViewBinding implements Unbinder {
  private HomePartyTabFragment target;

  @UiThread
  public HomePartyTabFragment_ViewBinding(HomePartyTabFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePartyTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
