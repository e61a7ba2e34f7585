/*
 * Gives both agreement buttons a UserRealNameProtocolClickListener built from this binding and the
 * activity. No fields of the activity are set, only listeners. The two views are remembered so
 * that unbind can detach them.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class UserRealNameProtocolActivity_ViewBinding implements Unbinder {
  private UserRealNameProtocolActivity target;

  private View backView;

  private View readView;

  @UiThread
  public UserRealNameProtocolActivity_ViewBinding(UserRealNameProtocolActivity target) {
    // Uses the decor view as the search root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRealNameProtocolActivity_ViewBinding(final UserRealNameProtocolActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view; the string names the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_protocol_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new UserRealNameProtocolClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_protocol_read, "method 'onClick'");
    readView = view;
    view.setOnClickListener(new UserRealNameProtocolClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    readView.setOnClickListener(null);
    readView = null;
  }
}
