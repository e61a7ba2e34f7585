/*
 * Connects the headline input dialog to its inflated layout. The constructor finds each of the ten
 * required views by id in the source view, checks its type, and stores it in the matching field of
 * the target. A missing id or wrong type fails with the quoted field name. That includes the
 * character counter and the close label, which the floating input's binding lacks. unbind() clears
 * the stored target and then sets all ten fields back to null. A second call throws
 * IllegalStateException. onDestroyView calls it, so the delayed handlers must check the views for
 * null.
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

public class HotChatRoomHeadlinesInputView_ViewBinding implements Unbinder {
  private HotChatRoomHeadlinesInputView target;

  @UiThread
  public HotChatRoomHeadlinesInputView_ViewBinding(HotChatRoomHeadlinesInputView target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    target.rlEmoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rlEmoji'", RelativeLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
    target.rlPopupInput = Utils.findRequiredViewAsType(source, R.id.rl_popup_input, "field 'rlPopupInput'", RelativeLayout.class);
    // This id comes from a different R class than the other lookups, so the layout must contain a
    // view with that id.
    target.viewEmoji = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.view_emoji, "field 'viewEmoji'", EmojiView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", RelativeLayout.class);
    // The counter and close label use snake_case field names; the quoted text repeats them exactly
    // for error messages.
    target.tv_input_number = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tv_input_number'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotChatRoomHeadlinesInputView target = this.target;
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
    target.tv_input_number = null;
    target.tv_close = null;
  }
}
