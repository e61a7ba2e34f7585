/*
 * Runnable that redraws a PrivateChatFragment's conversation list and then its unread count, both
 * from the fragment's conversations field as it stands when the task runs.
 */
package com.cybetra.yami.ui.home.hotchat;

class ChatListRefreshTask implements Runnable {
	final PrivateChatFragment fragment;

	ChatListRefreshTask(PrivateChatFragment privateChatFragment) {
		this.fragment = privateChatFragment;
	}

	@Override
	public void run() {
		// The list is read from the fragment at run time and not captured when the task is built,
		// so both calls see the same current list.
		this.fragment.refreshConversations(this.fragment.conversations);
		this.fragment.refreshUnreadCount(this.fragment.conversations);
	}
}
