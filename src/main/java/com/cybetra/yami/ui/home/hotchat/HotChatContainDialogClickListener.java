/*
 * Debounced click listener that passes accepted clicks to
 * HotChatRoomContainDialogFragment.onViewClick, holding the dialog fragment it was built with.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotChatContainDialogClickListener extends DebouncingOnClickListener {
	final HotChatRoomContainDialogFragment_ViewBinding binding;
	final HotChatRoomContainDialogFragment fragment;

	HotChatContainDialogClickListener(HotChatRoomContainDialogFragment_ViewBinding this_, HotChatRoomContainDialogFragment hotChatRoomContainDialogFragment_) {
		this.binding = this_;
		this.fragment = hotChatRoomContainDialogFragment_;
	}

	@Override
	public void doClick(View view) {
		this.fragment.onViewClick(view);
	}
}
