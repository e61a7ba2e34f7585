/*
 * ButterKnife binding that attaches a HotChatContainDialogClickListener to the R.id.iv_close view
 * and removes it again in unbind.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class HotChatRoomContainDialogFragment_ViewBinding implements Unbinder {
  private HotChatRoomContainDialogFragment target;

  private View view_iv_close;

  @UiThread
  public HotChatRoomContainDialogFragment_ViewBinding(final HotChatRoomContainDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no iv_close view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view_iv_close = view;
    view.setOnClickListener(new HotChatContainDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
  }
}
