/*
 * Keeps the new comment-details screen's input state in step with the soft keyboard. On hide it
 * clears the showing flag, stamps the time, and points the hint back at the first adapter item.
 */
package com.cybetra.yami.ui.community.activity;

import com.cybetra.yami.R;
import com.cybetra.yami.common.listener.ActivityListenerHelper;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;

class CommentDetailsNewDataListener implements ActivityListenerHelper.KeyboardListener {
  final CommentDetailsNewActivity activity;

  CommentDetailsNewDataListener(CommentDetailsNewActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onKeyboardHide(int height) {
    // Cleared on hide so the activity knows the keyboard is closed and the input field is no
    // longer active.
    this.activity.isInputShowing = false;
    // Records the current time in milliseconds, so the activity can relate later clicks to this
    // moment.
    this.activity.lastClickTime = System.currentTimeMillis();
    // This guard keeps get(0) from failing on an empty list; with no items the old hint stays.
    if (this.activity.adapter.getItems().size() > 0) {
      UserDamicCommentBean bean = this.activity.adapter.getItems().get(0);
      this.activity.editText.setHint(String.format(this.activity.getString(R.string.msg_hint_comment_reply), new Object[] { bean.nickName }));
    }
  }

  @Override
  public void onKeyboardShow(int height) {}
}
