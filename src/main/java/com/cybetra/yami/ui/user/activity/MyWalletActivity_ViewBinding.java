/*
 * Connects MyWalletActivity's two text fields and its three tappable views to the layout, and
 * unbind undoes this. Each tappable view gets a MyWalletClickListener built with this binding and
 * the activity. The view is also kept in a field so unbind can detach its listener.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cybetra.yami.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;
  private View viewIvBack;
  private View viewTvPay;
  private View viewLlShop;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_yellowCoin, "field 'tvCoin'", TextView.class);
    target.tvFbNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvFbNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new MyWalletClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
    view.setOnClickListener(new MyWalletClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
    viewLlShop = view;
    view.setOnClickListener(new MyWalletClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.tvFbNum = null;

    // Removing the listeners drops their references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlShop.setOnClickListener(null);
    viewLlShop = null;
  }
}
