/*
 * Binds the five SelectExchangeActivity view fields by id and releases them in unbind, which
 * throws if it is called twice.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhd.qmgame.R;

/**
 * Ids come from two R classes, com.hhd.qmgame.R and com.cybetra.yami.R. Each id must exist in the
 * inflated layout, or the required-view lookups throw.
 */
public class SelectExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private SelectExchangeActivity target;

  /**
   * Searches the window's decor view, so it has to run after the activity's content view is set.
   */
  @UiThread
  public SelectExchangeActivity_ViewBinding(SelectExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Nulls every bound field, so the activity no longer holds the views after unbinding.
   */
  @CallSuper
  @Override
  public void unbind() {
    SelectExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.tvCancel = null;
    target.tvUseyf = null;
    target.tvUsefb = null;
    target.llContent = null;
  }

  @UiThread
  public SelectExchangeActivity_ViewBinding(SelectExchangeActivity target, View source) {
    this.target = target;

    // viewBg is a plain View field, so the untyped lookup is enough; it still throws if the id is
    // missing.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvUseyf = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.tv_useyf, "field 'tvUseyf'", TextView.class);
    target.tvUsefb = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.tv_usefb, "field 'tvUsefb'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }
}
