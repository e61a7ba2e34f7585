/*
 * Finds the account-binding screen's views and stores them in BindQQActivity's fields, and gives
 * the phone, QQ and WeChat rows click listeners; unbind() clears the fields and detaches those
 * listeners. The imported R belongs to another package, so the title bar uses it while every other
 * id is written with the app's full R class. Each required lookup throws when its id is missing or
 * the view has the wrong class. The three clickable views are also kept here for unbind.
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
import com.cybetra.yami.common.widget.titlebar.TitleBar;

public class BindQQActivity_ViewBinding implements Unbinder {
  private BindQQActivity target;

  private View phoneView;

  private View qqView;

  private View wxView;

  @UiThread
  public BindQQActivity_ViewBinding(BindQQActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindQQActivity_ViewBinding(final BindQQActivity target, View source) {
    this.target = target;

    View view;
    // Only this id resolves through the imported R class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, com.cybetra.yami.R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, com.cybetra.yami.R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // Stored so unbind can still reach the view after target.llPhone is nulled.
    phoneView = view;
    view.setOnClickListener(new BindQQPhoneClickListener(this, target));
    target.tvQq = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, com.cybetra.yami.R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, com.cybetra.yami.R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new BindQQQqClickListener(this, target));
    target.tvWx = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, com.cybetra.yami.R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, com.cybetra.yami.R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    wxView = view;
    view.setOnClickListener(new BindQQWxClickListener(this, target));
    // These two are plain Views, so no cast is checked.
    target.viewLine1 = Utils.findRequiredView(source, com.cybetra.yami.R.id.view_line_1, "field 'viewLine1'");
    target.tv_bind_tip = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.tv_bind_tip, "field 'tv_bind_tip'", TextView.class);
    target.view1 = Utils.findRequiredView(source, com.cybetra.yami.R.id.view1, "field 'view1'");
    target.mLlApple = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.ll_apple, "field 'mLlApple'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindQQActivity target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvQq = null;
    target.llQq = null;
    target.tvWx = null;
    target.llWx = null;
    target.viewLine1 = null;
    target.tv_bind_tip = null;
    target.view1 = null;
    target.mLlApple = null;

    // Detaching the listeners drops their references to the activity and this binding.
    phoneView.setOnClickListener(null);
    phoneView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wxView.setOnClickListener(null);
    wxView = null;
  }
}
