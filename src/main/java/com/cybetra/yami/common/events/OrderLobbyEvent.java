package com.cybetra.yami.common.events;

/**
 * Tells the order lobby whether to reload its list (true when its tab is shown).
 */
public class OrderLobbyEvent {
    public final boolean refresh;

    public OrderLobbyEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
