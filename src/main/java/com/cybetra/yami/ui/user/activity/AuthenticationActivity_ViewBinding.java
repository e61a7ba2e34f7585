/*
 * Finds the authentication screen's views and stores them in AuthenticationActivity's fields, and
 * attaches click listeners to the send-code and submit views; unbind() undoes all of it. Every
 * lookup is required, so a missing id or a view of the wrong class fails while the binding is
 * being built. The two clickable views are also kept here, so unbind can detach their listeners
 * after the activity's fields are cleared. unbind may run only once.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.user.view.AuthenticationView;
import com.cybetra.yami.ui.user.widget.ClearEditText;
import com.cybetra.yami.ui.user.widget.CountDownTextView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View sendCodeView;

  private View submitView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // The window's decor view is the lookup root, so views anywhere in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception thrown when the id is absent or the
    // view has another class.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", CountDownTextView.class);
    // Keeping the raw view lets unbind remove its listener even though target.sendCodeTv is nulled
    // first.
    sendCodeView = view;
    view.setOnClickListener(new AuthenticationSendCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new AuthenticationSubmitClickListener(this, target));
    target.tv_code_tip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'tv_code_tip'", TextView.class);
    target.viewAuthentication = Utils.findRequiredViewAsType(source, R.id.view_authentication, "field 'viewAuthentication'", AuthenticationView.class);
    // This id comes from another package's R class, unlike the other ids here.
    target.titleBar = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.sendCodeTv = null;
    target.tvSubmit = null;
    target.tv_code_tip = null;
    target.viewAuthentication = null;
    target.titleBar = null;

    // The listeners hold the activity, so clearing them drops the view's reference to it.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
