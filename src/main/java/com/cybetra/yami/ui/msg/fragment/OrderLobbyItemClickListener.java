/*
 * Handles a tap on a lobby order: a tap that ClickUtils.isClickWithin(500L) flags is dropped,
 * otherwise the order id is stored on the lobby and its presenter is asked for the current user's
 * info.
 */
package com.cybetra.yami.ui.msg.fragment;

import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.msg.adapter.MsgLobbyAdapter;

class OrderLobbyItemClickListener implements MsgLobbyAdapter.OnLobbyItemClickListener {
     final MessageOrderLobby lobby;

    OrderLobbyItemClickListener(MessageOrderLobby owner) {
        this.lobby = owner;
    }

    @Override
    public void onOrderSelected(int position, String id, String powerExpiredDate) {
        if(ClickUtils.isClickWithin(500L)){
            return;
        }
        lobby.orderId=id;
        UserSessionManager.getCurrentUser();
        lobby.lobbyPresenter.queryUserInfo(UserSessionManager.getUid(), UserSessionManager.getCustomerId());
    }
}
