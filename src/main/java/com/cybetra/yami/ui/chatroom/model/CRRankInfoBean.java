package com.cybetra.yami.ui.chatroom.model;

/** A party room's score rank under the seats as the server replies it (the rank message's content). */
public class CRRankInfoBean extends PartyRankMQBean.ContentBean {
}
