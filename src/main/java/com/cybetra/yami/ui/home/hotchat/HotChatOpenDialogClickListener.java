/*
 * Click handler on the private chat fragment that opens the hot chat container dialog and then
 * records a click tracking event.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.TrackUtils;

class HotChatOpenDialogClickListener extends SafeClickListener {
	final PrivateChatFragment fragment;

	HotChatOpenDialogClickListener(PrivateChatFragment privateChatFragment) {
		this.fragment = privateChatFragment;
	}

	@Override
	protected void onDebounceClick(View view) {
		// The dialog is shown through the fragment's child fragment manager, so it belongs to that
		// fragment rather than to the activity. The tag is an empty string.
		HotChatRoomContainDialogFragment.newInstance(1).show(this.fragment.getChildFragmentManager(), "");
		// Tracking runs after show, so the event is sent only if show returned without throwing.
		TrackUtils.trackClick("home_recommenfed_hotchat_click", "热聊广场点击", "home_page", "home_recommenfed_page");
	}
}
