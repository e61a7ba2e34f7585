package com.cybetra.yami.ui.live.fragment.dialog;

/** The answer to a cross-room PK invitation. */
public class PartyPKInviteRet {
    public String inviteId;
}
