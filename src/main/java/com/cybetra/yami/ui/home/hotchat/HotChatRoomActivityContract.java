/*
 * Defines the contract between the hot chat room screen and its presenter. The presenter loads
 * data, the rank rule and the invisibility setting, and the view receives the rule and the
 * invisibility state.
 */
package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.common.base.BaseView;

public interface HotChatRoomActivityContract {
	public interface Presenter {
		public void setInvisibleState(boolean state);

		public void loadRankRule();

		public void loadData();
	}

	public interface View2 extends BaseView {
		public void setRankRule(GiftRankRule rankRule);

		public void setInvisible(Boolean bl);

		/**
		 * HotChatRoomActivity applies bl only when bl2 is true.
		 */
		public void onInvisiblePermissionChanged(Boolean bl, Boolean bl2);
	}
}
