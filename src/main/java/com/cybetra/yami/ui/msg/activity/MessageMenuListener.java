/*
 * Carries out a message menu's delete, resend and copy choices for one message at one list
 * position. Delete and resend go to the activity's presenter with the position captured when this
 * listener was made. Copy puts the message text on the system clipboard and confirms with a toast.
 */
package com.cybetra.yami.ui.msg.activity;

import android.content.Context;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.ui.msg.bean.ConversationMessage;
import com.cybetra.yami.ui.msg.dialog.MenuDialog;

class MessageMenuListener implements MenuDialog.OnMenuItemClickListener {
  final ConversationActivity activity;
  final ConversationMessage message;
  final int position;

  MessageMenuListener(ConversationActivity conversationActivity, int i, ConversationMessage conversationMessage) {
    this.activity = conversationActivity;
    this.position = i;
    this.message = conversationMessage;
  }

  @Override // com.cybetra.yami.ui.msg.dialog.MenuDialog.OnMenuItemClickListener
  public void onDelete() {
    // Only the message id is sent for deletion, while resend passes the whole message.
    this.activity.presenter.deleteMessage(this.position, this.message.getMessageId());
  }

  @Override // com.cybetra.yami.ui.msg.dialog.MenuDialog.OnMenuItemClickListener
  public void onResend() {
    this.activity.presenter.resendMessage(this.position, this.message);
  }

  @Override // com.cybetra.yami.ui.msg.dialog.MenuDialog.OnMenuItemClickListener
  public void onCopy() {
    ClipboardManager clipboardManager = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // If the clipboard service is unavailable, nothing is copied and no toast is shown.
    if (clipboardManager != null) {
      clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", this.message.getEntity().getContent()));
      ToastHelper.show("已复制");
    }
  }
}
