/*
 * ButterKnife binding for SelectPopupView: it finds the RecyclerView and cancel TextView in the
 * popup's content view and stores them on the popup. unbind nulls both fields.
 */
package com.cybetra.yami.ui.user.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class SelectPopupView_ViewBinding implements Unbinder {
  private SelectPopupView target;

  @UiThread
  public SelectPopupView_ViewBinding(SelectPopupView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type. No click listeners
    // are set here, because the popup wires its own clicks.
    target.mRvTimeLength = Utils.findRequiredViewAsType(source, R.id.rv_time_length, "field 'mRvTimeLength'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTimeLength = null;
    target.tvCancel = null;
  }
}
