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

/** Butter Knife binding for AuthVoiceNActivity: its fields, and the next button to onClick. */
public class AuthVoiceNActivity_ViewBinding implements Unbinder {
  private AuthVoiceNActivity target;

  private View nextView;

  @UiThread
  public AuthVoiceNActivity_ViewBinding(AuthVoiceNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthVoiceNActivity_ViewBinding(AuthVoiceNActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    target.tv_input_number = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tv_input_number'", TextView.class);
    target.ll_introduce = Utils.findRequiredView(source, R.id.ll_introduce, "field 'll_introduce'");
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new AuthVoiceClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthVoiceNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_introduce = null;
    target.tv_input_number = null;
    target.ll_introduce = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
