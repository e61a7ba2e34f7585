/*
 * Connects RechargeCashActivity's views to the layout. Plain fields are looked up by id. A view
 * that is both a field and a click target is found once, cast, and given a listener. Every
 * listener ends in target.onClick, so the activity tells taps apart by view id. The recharge
 * button and the agreement text use the named listener classes, and the other taps use anonymous
 * DebouncingOnClickListener subclasses. Each clickable view is also kept in a view field so unbind
 * can remove its listener.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class RechargeCashActivity_ViewBinding implements Unbinder {
  private RechargeCashActivity target;
  private View viewRechargeBtn;
  private View viewRechargeArgumentTv;
  private View viewZfbWay;
  private View viewWxWay;
  private View viewYlPay;
  private View viewTvRechargeTip;
  private View viewLineHelp;
  private View viewIvBack;
  private View viewIvFirstRechargeBanner;

  @UiThread
  public RechargeCashActivity_ViewBinding(RechargeCashActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCashActivity_ViewBinding(final RechargeCashActivity target, View source) {
    this.target = target;

    View view;
    target.tv_rechargeamount = Utils.findRequiredViewAsType(source, R.id.tv_rechargeamount, "field 'tv_rechargeamount'", TextView.class);
    target.tv_gzh = Utils.findRequiredViewAsType(source, R.id.tv_gzh, "field 'tv_gzh'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.ll_get_coin = Utils.findRequiredViewAsType(source, R.id.ll_get_coin, "field 'll_get_coin'", LinearLayout.class);
    target.mGCoinList = Utils.findRequiredViewAsType(source, R.id.gcoin_gridview, "field 'mGCoinList'", RecyclerView.class);
    target.mObtainYfTv = Utils.findRequiredViewAsType(source, R.id.obtain_yf_tv, "field 'mObtainYfTv'", TextView.class);
    // One findRequiredView result serves both as the field, through castView, and as the click
    // target. The description string names both in any error.
    view = Utils.findRequiredView(source, R.id.zfb_way, "field 'mZfbWay' and method 'onClick'");
    target.mZfbWay = Utils.castView(view, R.id.zfb_way, "field 'mZfbWay'", ConstraintLayout.class);
    viewZfbWay = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as zfb_way: field, kept view and debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.wx_way, "field 'mWxWay' and method 'onClick'");
    target.mWxWay = Utils.castView(view, R.id.wx_way, "field 'mWxWay'", ConstraintLayout.class);
    viewWxWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The yl_pay id fills the field named mYlWay.
    view = Utils.findRequiredView(source, R.id.yl_pay, "field 'mYlWay' and method 'onClick'");
    target.mYlWay = Utils.castView(view, R.id.yl_pay, "field 'mYlWay'", ConstraintLayout.class);
    viewYlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The first-recharge banner is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.ivFirstRechargeBanner, "field 'ivFirstRechargeBanner' and method 'onClick'");
    target.ivFirstRechargeBanner = Utils.castView(view, R.id.ivFirstRechargeBanner, "field 'ivFirstRechargeBanner'", ImageView.class);
    viewIvFirstRechargeBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line_content is a field only and gets no listener.
    target.line_content = Utils.findRequiredViewAsType(source, R.id.line_content, "field 'line_content'", LinearLayout.class);
    // From here on the views are click targets only. The activity holds no field for them, so the
    // view fields here are their only reference.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onClick'");
    viewRechargeBtn = view;
    // Forwards to the same onClick as the anonymous listeners, so tap behaviour does not depend on
    // the listener type.
    view.setOnClickListener(new RechargeCashButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.recharge_argument_tv, "method 'onClick'");
    viewRechargeArgumentTv = view;
    view.setOnClickListener(new RechargeCashAgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_recharge_tip, "method 'onClick'");
    viewTvRechargeTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_help, "method 'onClick'");
    viewLineHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    RechargeCashActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds none of these views, and any later use of them in the activity
    // hits null.
    target.tv_rechargeamount = null;
    target.tv_gzh = null;
    target.et_money = null;
    target.ll_get_coin = null;
    target.mGCoinList = null;
    target.mObtainYfTv = null;
    target.mZfbWay = null;
    target.mWxWay = null;
    target.mYlWay = null;
    target.ivFirstRechargeBanner = null;
    target.line_content = null;

    // Each of the nine views saved above loses its listener, so no listener keeps the activity
    // reachable.
    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;
    viewRechargeArgumentTv.setOnClickListener(null);
    viewRechargeArgumentTv = null;
    viewZfbWay.setOnClickListener(null);
    viewZfbWay = null;
    viewWxWay.setOnClickListener(null);
    viewWxWay = null;
    viewYlPay.setOnClickListener(null);
    viewYlPay = null;
    viewTvRechargeTip.setOnClickListener(null);
    viewTvRechargeTip = null;
    viewLineHelp.setOnClickListener(null);
    viewLineHelp = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvFirstRechargeBanner.setOnClickListener(null);
    viewIvFirstRechargeBanner = null;
  }
}
