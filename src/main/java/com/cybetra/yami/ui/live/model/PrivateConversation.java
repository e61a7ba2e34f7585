package com.cybetra.yami.ui.live.model;

import io.rong.imlib.model.Conversation;

/**
 * A private conversation row of the in-room message list.
 */
public class PrivateConversation {

    public Conversation conversation;
}
