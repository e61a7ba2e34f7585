/*
 * ButterKnife view binding for VoicerListFragment. The constructor fills the fragment's view
 * fields from the inflated layout, and unbind clears them again.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhd.qmgame.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoicerListFragment_ViewBinding implements Unbinder {
  private VoicerListFragment target;

  @UiThread
  public VoicerListFragment_ViewBinding(VoicerListFragment target, View source) {
    this.target = target;

    // This id resolves through the imported R class, while the others use com.cybetra.yami.R. Both
    // must exist in the inflated layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingPageLy = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.loading_page_ly, "field 'loadingPageLy'", FrameLayout.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.cl_empty_root, "field 'emptyRoot'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.img_empty, "field 'mIvEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoicerListFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is gone.
    target.mRecyclerView = null;
    target.loadingPageLy = null;
    target.emptyRoot = null;
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.mIvEmpty = null;
  }
}
