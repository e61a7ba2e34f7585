/*
 * Butter Knife binding for JuvenileProtectionSetActivity. The two-argument constructor looks up
 * the code field, next image, hotline text and back image under the source and assigns them to the
 * activity, and unbind nulls all four. A missing or wrongly typed view makes
 * findRequiredViewAsType fail.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

public class JuvenileProtectionSetActivity_ViewBinding implements Unbinder {
  private JuvenileProtectionSetActivity target;

  @UiThread
  public JuvenileProtectionSetActivity_ViewBinding(JuvenileProtectionSetActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    JuvenileProtectionSetActivity target = this.target;
    if (target == null) {
      // Reached on a second unbind, since the first one cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.pwEt = null;
      target.ivNext = null;
      target.mTvKefuMobile = null;
      target.ivBack = null;
    }
  }

  @UiThread
  public JuvenileProtectionSetActivity_ViewBinding(JuvenileProtectionSetActivity target, View source) {
    this.target = target;
    target.pwEt = Utils.findRequiredViewAsType(source, R.id.pw_et, "field 'pwEt'", VerificationCodeEditText.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.mTvKefuMobile = Utils.findRequiredViewAsType(source, R.id.tv_kefu_mobile, "field 'mTvKefuMobile'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.ivBack, "field 'ivBack'", ImageView.class);
  }
}
