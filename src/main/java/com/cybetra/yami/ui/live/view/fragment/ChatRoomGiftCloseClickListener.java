/*
 * Click handler that closes the chat-room gift panel by delegating to the fragment's closePanel.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

  class ChatRoomGiftCloseClickListener implements android.view.View.OnClickListener {
  final ChatRoomGiftPluginFragment fragment;

    ChatRoomGiftCloseClickListener(ChatRoomGiftPluginFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
      fragment.closePanel();
    }
  }
