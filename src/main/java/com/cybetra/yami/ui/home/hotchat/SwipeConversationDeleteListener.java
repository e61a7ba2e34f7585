/*
 * Handles the delete item of a swiped conversation row. When the device is offline it shows a
 * toast and leaves the menu open. Otherwise it closes the menu, picks the conversation's peer id
 * and asks the fragment's presenter to remove it at that position.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.ui.live.model.PrivateConversation;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

class SwipeConversationDeleteListener implements SwipeMenuItemClickListener {
	final PrivateChatFragment fragment;

	SwipeConversationDeleteListener(PrivateChatFragment privateChatFragment) {
		this.fragment = privateChatFragment;
	}

	@Override
	public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
		// The position is read before the network check so it describes the row whose menu was
		// tapped.
		int i = swipeMenuBridge.getAdapterPosition();
		// With no network the method returns before closeMenu, so the swipe menu stays open after
		// the toast.
		if (NetworkUtils.getNetworkType().equals(NetworkUtils.NetworkType.NETWORK_NO)) {
			ToastHelper.show("请连接网络");
			return;
		}
		swipeMenuBridge.closeMenu();
		// The adapter position is used directly as an index into the adapter data, so it must
		// still be in range when the tap arrives.
		PrivateConversation privateConversation = this.fragment.conversationAdapter.getData().get(i);
		String targetId = privateConversation.conversation.getTargetId();
		// If the target id is null or empty, the sender's user id is used instead.
		if (TextUtils.isEmpty(targetId)) {
			targetId = privateConversation.conversation.getSenderUserId();
		}
		// The position goes to the presenter along with the id, so the presenter can remove the
		// matching row once removal is done.
		this.fragment.presenter.removeConversation(i, targetId);
	}
}
