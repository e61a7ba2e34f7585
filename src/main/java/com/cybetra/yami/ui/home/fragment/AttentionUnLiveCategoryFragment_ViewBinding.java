/*
 * Butter Knife binding that fills the not-live fragment's refresh layout and list fields from its
 * inflated root view, and nulls them on unbind. It must be built on the UI thread after inflation.
 * A missing or wrongly typed view for smart_refresh or rv_unlive throws at bind time.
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

public class AttentionUnLiveCategoryFragment_ViewBinding implements Unbinder {
  private AttentionUnLiveCategoryFragment target;

  @UiThread
  public AttentionUnLiveCategoryFragment_ViewBinding(AttentionUnLiveCategoryFragment target,
      View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvUnLive = Utils.findRequiredViewAsType(source, R.id.rv_unlive, "field 'mRvUnLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionUnLiveCategoryFragment target = this.target;
    // The target is cleared on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these view fields stops the fragment from holding the destroyed view tree.
    target.mRefresh = null;
    target.mRvUnLive = null;
  }
}
