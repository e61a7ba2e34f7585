/*
 * Connects the floating chat input fragment to its inflated layout. The constructor looks up each
 * required view by id in the source view, checks its type, and stores it in the fragment's fields,
 * failing with the quoted field name if one is missing or of the wrong type. unbind() clears the
 * stored target and sets all eight view fields back to null. A second call throws
 * IllegalStateException. The fragment calls unbind from onDestroyView, which is why its delayed
 * handlers check the views for null.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.live.im.view.EmojiView;

public class HotChatRoomFloatingInputFragment_ViewBinding implements Unbinder {
  private HotChatRoomFloatingInputFragment target;

  @UiThread
  public HotChatRoomFloatingInputFragment_ViewBinding(HotChatRoomFloatingInputFragment target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    target.rlEmoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rlEmoji'", RelativeLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
    target.rlPopupInput = Utils.findRequiredViewAsType(source, R.id.rl_popup_input, "field 'rlPopupInput'", RelativeLayout.class);
    // This lookup uses a different R class from the others, so the id must match a view in the
    // inflated layout.
    target.viewEmoji = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.view_emoji, "field 'viewEmoji'", EmojiView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotChatRoomFloatingInputFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.imgEmoji = null;
    target.rlEmoji = null;
    target.tvSend = null;
    target.rlSend = null;
    target.rlPopupInput = null;
    target.viewEmoji = null;
    target.viewRoot = null;
  }
}
