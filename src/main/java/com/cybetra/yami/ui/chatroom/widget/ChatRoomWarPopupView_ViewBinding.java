/*
 * Wires a ChatRoomWarPopupView to its layout. The two notification switches are looked up into the
 * target's fields, and taps on the cancel and save views both go to the target's onViewClicked.
 * unbind undoes all of this and may run only once.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.others.SwitchButton;

public class ChatRoomWarPopupView_ViewBinding implements Unbinder {
  private ChatRoomWarPopupView target;

  private View view1;

  private View view2;

  @UiThread
  public ChatRoomWarPopupView_ViewBinding(final ChatRoomWarPopupView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, so the layout must
    // contain both switches.
    target.notifyInvite = Utils.findRequiredViewAsType(source, R.id.notify_invite, "field 'notifyInvite'", SwitchButton.class);
    target.notifyHideWar = Utils.findRequiredViewAsType(source, R.id.notify_hide_war, "field 'notifyHideWar'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view1 = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomWarPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the exception above.
    this.target = null;

    target.notifyInvite = null;
    target.notifyHideWar = null;

    // The stored views let the listeners be removed, so the views no longer hold the target.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
