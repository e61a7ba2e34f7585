/*
 * Connects HomeMainFragment's four view fields to views in the inflated layout by id, and sends
 * login-prompt clicks to target.onClick through ButterKnife's DebouncingOnClickListener. A missing
 * or wrongly typed view fails at bind time with a message naming the field. unbind clears the
 * fields and the click listener, and calling it a second time throws IllegalStateException.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.R;

public class HomeMainFragment_ViewBinding implements Unbinder {
  private HomeMainFragment target;

  /**
   * The login prompt view is kept so unbind can remove its click listener.
   */
  private View view;

  @UiThread
  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_online_friend, "field 'mRecyclerView'", RecyclerView.class);
    // The message names both the field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_login_notify, "field 'mLoginHabIv' and method 'onClick'");
    target.mLoginHabIv = Utils.castView(view, R.id.iv_login_notify, "field 'mLoginHabIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clOnlineFriends = Utils.findRequiredViewAsType(source, R.id.clOnlineFriends, "field 'clOnlineFriends'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoginHabIv = null;
    target.clOnlineFriends = null;

    view.setOnClickListener(null);
    view = null;
  }
}
