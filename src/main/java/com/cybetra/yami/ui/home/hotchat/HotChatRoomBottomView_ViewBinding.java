/*
 * ButterKnife binding that finds both clickable children of HotChatRoomBottomView by id and gives
 * each its own HotChatBottomViewClickListener. unbind removes those listeners and drops every
 * reference.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class HotChatRoomBottomView_ViewBinding implements Unbinder {
  private HotChatRoomBottomView target;

  private View view_rl_popup_input;

  private View view_img_emoji;

  @UiThread
  public HotChatRoomBottomView_ViewBinding(HotChatRoomBottomView target) {
    // The view itself is searched for the ids, since it built those children.
    this(target, target);
  }

  @UiThread
  public HotChatRoomBottomView_ViewBinding(final HotChatRoomBottomView target, View source) {
    this.target = target;

    View view;
    // The string describes this binding in the error raised when no view has the id.
    view = Utils.findRequiredView(source, R.id.rl_popup_input, "method 'onViewClicked'");
    view_rl_popup_input = view;
    view.setOnClickListener(new HotChatBottomViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_emoji, "method 'onViewClicked'");
    view_img_emoji = view;
    view.setOnClickListener(new HotChatBottomViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view_rl_popup_input.setOnClickListener(null);
    view_rl_popup_input = null;
    view_img_emoji.setOnClickListener(null);
    view_img_emoji = null;
  }
}
