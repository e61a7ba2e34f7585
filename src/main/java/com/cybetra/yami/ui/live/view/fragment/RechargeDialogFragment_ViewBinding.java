/*
 * Connects a RechargeDialogFragment to the views found under a source view: eight views are stored
 * in the fragment's fields, and zfb_way, wx_way, yl_pay, et_money and recharge_btn get click
 * listeners that all forward to the fragment's single onClick. unbind reverses this, nulling the
 * fragment's fields and removing those five listeners; it works once per binding.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cybetra.yami.R;

public class RechargeDialogFragment_ViewBinding implements Unbinder {
  private RechargeDialogFragment target;
  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can detach
   * their listeners after the fields are nulled; recharge_btn is kept only here.
   */
  private View viewZfbWay;
  private View viewWxWay;
  private View viewEtMoney;
  private View viewYlPay;
  private View viewRechargeBtn;

  @UiThread
  public RechargeDialogFragment_ViewBinding(final RechargeDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.zfb_way, "field 'mZfbWay' and method 'onClick'");
    target.mZfbWay = Utils.castView(view, R.id.zfb_way, "field 'mZfbWay'", ConstraintLayout.class);
    viewZfbWay = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances, so a
    // second tap on any of these views before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_way, "field 'mWxWay' and method 'onClick'");
    target.mWxWay = Utils.castView(view, R.id.wx_way, "field 'mWxWay'", ConstraintLayout.class);
    viewWxWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yl_pay, "field 'mYlWay' and method 'onClick'");
    target.mYlWay = Utils.castView(view, R.id.yl_pay, "field 'mYlWay'", ConstraintLayout.class);
    viewYlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount box is clickable too, so taps on it reach the same onClick as the payment views.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'mEtMoney' and method 'onClick'");
    target.mEtMoney = Utils.castView(view, R.id.et_money, "field 'mEtMoney'", EditText.class);
    viewEtMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are found and cast in one step and get no listener.
    target.mGCoinList = Utils.findRequiredViewAsType(source, R.id.gcoin_gridview, "field 'mGCoinList'", RecyclerView.class);
    target.mTvRemainYf = Utils.findRequiredViewAsType(source, R.id.tv_rechargeamount, "field 'mTvRemainYf'", TextView.class);
    target.mObtainYfTv = Utils.findRequiredViewAsType(source, R.id.obtain_yf_tv, "field 'mObtainYfTv'", TextView.class);
    target.ll_get_coin = Utils.findRequiredViewAsType(source, R.id.ll_get_coin, "field 'll_get_coin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onClick'");
    viewRechargeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDialogFragment target = this.target;
    // A second unbind fails here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZfbWay = null;
    target.mWxWay = null;
    target.mYlWay = null;
    target.mEtMoney = null;
    target.mGCoinList = null;
    target.mTvRemainYf = null;
    target.mObtainYfTv = null;
    target.ll_get_coin = null;

    viewZfbWay.setOnClickListener(null);
    viewZfbWay = null;
    viewWxWay.setOnClickListener(null);
    viewWxWay = null;
    viewEtMoney.setOnClickListener(null);
    viewEtMoney = null;
    viewYlPay.setOnClickListener(null);
    viewYlPay = null;
    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;
  }
}
