/*
 * Debounced click listener that passes each accepted click on a HotChatRoomBottomView to that
 * view's onViewClicked.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotChatBottomViewClickListener extends DebouncingOnClickListener {
	final HotChatRoomBottomView_ViewBinding binding;
	final HotChatRoomBottomView view;

	HotChatBottomViewClickListener(HotChatRoomBottomView_ViewBinding this_, HotChatRoomBottomView hotChatRoomBottomView_) {
		this.binding = this_;
		this.view = hotChatRoomBottomView_;
	}

	@Override
	public void doClick(View view) {
		this.view.onViewClicked(view);
	}
}
