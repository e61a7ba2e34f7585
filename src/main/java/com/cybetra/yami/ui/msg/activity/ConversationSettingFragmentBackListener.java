/*
 * Leaves the conversation settings fragment by popping its fragment manager's back stack, which
 * brings back the previous entry when the click arrives.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;

class ConversationSettingFragmentBackListener implements View.OnClickListener {
  final ConversationSettingFragment fragment;

  ConversationSettingFragmentBackListener(ConversationSettingFragment conversationSettingFragment) {
    this.fragment = conversationSettingFragment;
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    this.fragment.getFragmentManager().popBackStack();
  }
}
