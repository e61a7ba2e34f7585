package com.cybetra.yami.ui.msg.fragment;

/**
 * One poll of the order lobby: asks for the open orders again, once the lobby has been shown.
 */
class LobbyPollTask implements Runnable {
    final MessageOrderLobby lobby;

    LobbyPollTask(MessageOrderLobby owner) {
        this.lobby = owner;
    }

    @Override
    public void run() {
        if (lobby.lobbyAdapter != null && lobby.refreshing) {
            lobby.lobbyPresenter.requestLobbyList("1");
        }
    }
}
