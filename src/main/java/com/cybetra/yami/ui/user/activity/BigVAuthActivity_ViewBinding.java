/*
 * Finds the skill screen's two grids, its empty-list text and its title bar and stores them in
 * BigVAuthActivity's fields; unbind() nulls them again. No click listeners are attached, so unbind
 * only clears fields.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.titlebar.TitleBar;

public class BigVAuthActivity_ViewBinding implements Unbinder {
  private BigVAuthActivity target;

  @UiThread
  public BigVAuthActivity_ViewBinding(BigVAuthActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigVAuthActivity_ViewBinding(BigVAuthActivity target, View source) {
    this.target = target;

    target.mLockRv = Utils.findRequiredViewAsType(source, R.id.lock_rv, "field 'mLockRv'", RecyclerView.class);
    target.mUnLockRv = Utils.findRequiredViewAsType(source, R.id.un_lock_rv, "field 'mUnLockRv'", RecyclerView.class);
    target.mUnLockEmptyTv = Utils.findRequiredViewAsType(source, R.id.un_lock_empty_tv, "field 'mUnLockEmptyTv'", TextView.class);
    // The title id is taken from another package's R class.
    target.mtvTitle = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.tvTitle, "field 'mtvTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigVAuthActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockRv = null;
    target.mUnLockRv = null;
    target.mUnLockEmptyTv = null;
    target.mtvTitle = null;
  }
}
