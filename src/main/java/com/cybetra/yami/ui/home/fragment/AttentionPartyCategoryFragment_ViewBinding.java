/*
 * Butter Knife binding that fills the party fragment's refresh layout and list fields from its
 * inflated root view, and clears them again on unbind. The constructor must run on the UI thread
 * after inflation. findRequiredViewAsType throws if either id is missing or the view has the wrong
 * type.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.R;

public class AttentionPartyCategoryFragment_ViewBinding implements Unbinder {
  private AttentionPartyCategoryFragment target;

  @UiThread
  public AttentionPartyCategoryFragment_ViewBinding(AttentionPartyCategoryFragment target,
      View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvUnLive = Utils.findRequiredViewAsType(source, R.id.rv_party, "field 'mRvUnLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionPartyCategoryFragment target = this.target;
    // unbind works only once: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the old view hierarchy
    // reachable.
    target.mRefresh = null;
    target.mRvUnLive = null;
  }
}
