/*
 * Connects the emoji comment bar on the new comment-details screen to the activity. Emoji and
 * input taps report an analytics event and toggle the loading page. Send posts a reply to the
 * selected comment, unless the platform-wide ban flag is set.
 */
package com.cybetra.yami.ui.community.activity;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.community.ui.InputCommentEmojiView;

class CommentDetailsNewInputListener implements InputCommentEmojiView.OnInputActionListener {
  final CommentDetailsNewActivity activity;

  CommentDetailsNewInputListener(CommentDetailsNewActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onEmojiClick() {
    // The emoji tap removes the loading page, while an input tap creates it. The two handlers undo
    // each other's overlay.
    this.activity.removeLoadingPage();
    this.activity.reportEvent("content_title", this.activity.inputCommentEmojiView.getEditText().getText().toString() + "", "emoji_more_comment_detail_dynamic_click", "点击更多动态详情中的emoji表情按钮");
  }

  @Override
  public void onInputClick() {
    // The current input text is sent with the event under the key "content_title".
    this.activity.reportEvent("content_title", this.activity.inputCommentEmojiView.getEditText().getText().toString() + "", "input_more_comment_detail_dynamic_click", "点击更多动态详情中的输入框");
    this.activity.createLoadingPage();
  }

  @Override
  public void onSendClick() {
    // Send does nothing until a comment has been selected as the reply target.
    if (this.activity.selectedComment != null) {
      // A user banned across the platform gets a toast and the method returns before anything is
      // sent.
      if (AppContextHolder.getInstance().getBoolean("LIVE_IS_GLOBE_BAN")) {
        ToastHelper.show("你已被全平台禁言~");
        return;
      }
      // The comment is sent first, then the loading page is shown, and only then is the keyboard
      // hidden using the focused view's window token.
      this.activity.sendComment(this.activity.selectedComment);
      this.activity.createLoadingPage();
      this.activity.hideKeyboard(this.activity.getCurrentFocus().getWindowToken());
      TrackUtils.trackClick("send_button_more_comment_detail_dynamic_click", "点击更多动态详情中的消息发送按钮", "detail_dynamic_page", "more_comment_detail_dynamic_page");
    }
  }
}
