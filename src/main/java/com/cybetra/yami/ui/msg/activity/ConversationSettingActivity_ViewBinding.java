/*
 * Binds the settings screen's avatar, name and block views and connects the profile, block and
 * report keys to the activity's onClick, one listener each. The key views are kept so unbind can
 * detach their listeners. After unbind, both the activity's fields and the key references are
 * null.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

/**
 * Binds the settings screen's fields and its three keys (profile, block, report) to onClick.
 */
public class ConversationSettingActivity_ViewBinding implements Unbinder {
  private ConversationSettingActivity target;

  private View profileView;
  private View blackView;
  private View reportView;

  @UiThread
  public ConversationSettingActivity_ViewBinding(ConversationSettingActivity target) {
    // Without a given source view, views are looked up in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationSettingActivity_ViewBinding(ConversationSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_setting_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_setting_name, "field 'mName'", TextView.class);
    // The block view is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_setting_black, "field 'mBlack' and method 'onClick'");
    target.mBlack = Utils.castView(view, R.id.tv_setting_black, "field 'mBlack'", TextView.class);
    blackView = view;
    view.setOnClickListener(new ConversationSettingBlacklistClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_setting_profile, "method 'onClick'");
    profileView = view;
    view.setOnClickListener(new ConversationSettingProfileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_setting_report, "method 'onClick'");
    reportView = view;
    view.setOnClickListener(new ConversationSettingReportClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationSettingActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mBlack = null;

    // Detaching the listeners drops their references to this binding and the activity.
    profileView.setOnClickListener(null);
    profileView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
