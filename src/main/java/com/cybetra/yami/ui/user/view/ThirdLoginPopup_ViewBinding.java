/*
 * ButterKnife binding for ThirdLoginPopup. It finds both login icons, assigns them to the popup's
 * fields and attaches debounced click listeners. Each listener passes the clicked view to
 * onViewClicked, which switches on the view's id. The views are kept so that unbind can detach
 * their listeners.
 */
package com.cybetra.yami.ui.user.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class ThirdLoginPopup_ViewBinding implements Unbinder {
  private ThirdLoginPopup target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View wechatView;

  private View qqView;

  @UiThread
  public ThirdLoginPopup_ViewBinding(final ThirdLoginPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWx' and method 'onViewClicked'");
    target.mIvWx = Utils.castView(view, R.id.iv_wechat, "field 'mIvWx'", ImageView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the popup's single handler tell the two icons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'mIvQq' and method 'onViewClicked'");
    target.mIvQq = Utils.castView(view, R.id.iv_qq, "field 'mIvQq'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginPopup target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWx = null;
    target.mIvQq = null;

    // Detaching the listeners stops later taps from reaching a popup whose fields are now null.
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
