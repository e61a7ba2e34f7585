/*
 * Sends comments and replies typed in the dynamic-details input component through the activity's
 * presenter. After either send, it clears the input and hides the soft keyboard.
 */
package com.cybetra.yami.ui.community.activity;

import com.cybetra.yami.common.utils.ActivityUtils;
import com.cybetra.yami.ui.community.ui.InputDynamicDetailsCommentView;

class DynamicDetailsInputListener implements InputDynamicDetailsCommentView.OnCommentSendListener {
  final DynamicDetailsFromVideoActivity detailsActivity;

  DynamicDetailsInputListener(DynamicDetailsFromVideoActivity detailsActivity) {
      this.detailsActivity = detailsActivity;
  }

  @Override
  public void onReplySend(String text) {
      // The text argument is not read; the content comes from mInputComponent. The reply targets
      // the comment id and uid of the bean held by the component. The dynamic id is passed as a
      // string.
      this.detailsActivity.presenter.sendReply(this.detailsActivity.mInputComponent.getContent(), this.detailsActivity.dynamicDetail.dyId + "", this.detailsActivity.mInputComponent.getCommentsBean().id, this.detailsActivity.mInputComponent.getCommentsBean().uid, null);
      // The input is cleared right after the presenter call, so the content has already been read.
      this.detailsActivity.mInputComponent.clearInput();
      ActivityUtils.hideSoftInput(this.detailsActivity.activity);
  }

  @Override
  public void onCommentSend(String text) {
      // A top-level comment takes only the content and the dynamic id, with no target comment.
      this.detailsActivity.presenter.sendComment(this.detailsActivity.mInputComponent.getContent(), this.detailsActivity.dynamicDetail.dyId + "", null);
      this.detailsActivity.mInputComponent.clearInput();
      ActivityUtils.hideSoftInput(this.detailsActivity.activity);
  }
}
