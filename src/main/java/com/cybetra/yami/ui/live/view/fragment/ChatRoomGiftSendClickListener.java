/*
 * Handles a tap on the chat-room send button. Each accepted tap adds one to sendCount and to
 * comboCount and refreshes the combo counter. It starts the send animation unless the fragment's
 * comboAnimator is already running.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils;

  class ChatRoomGiftSendClickListener implements android.view.View.OnClickListener {
    final ChatRoomGiftPluginFragment fragment;

    ChatRoomGiftSendClickListener(ChatRoomGiftPluginFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
      if (ClickUtils.isFastClick()) {
        return;
      }
      //重置显示combo动画
      if (fragment.cllayout.getVisibility() == View.VISIBLE && fragment.comboAnimating == false) {
        fragment.resetComboAnimation();
      }
      fragment.sendCount += 1;
      // A new send animation starts only when none exists yet or the previous one has finished, so
      // taps made during the animation only raise the counts.
      if (fragment.comboAnimator == null) {
        fragment.startSendAnimation(fragment.mCnpGiftSend);
      } else if (!fragment.comboAnimator.isRunning()) {

        fragment.startSendAnimation(fragment.mCnpGiftSend);
      }
      fragment.comboCount++;
      fragment.updateComboCount(fragment.comboCount + "");
    }
  }
