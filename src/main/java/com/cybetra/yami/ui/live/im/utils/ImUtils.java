package com.cybetra.yami.ui.live.im.utils;

import com.quatatec.lib_component_common.im.MessageUserBean;

/**
 * The user's state in the room they are in: the room id, their own chat profile (sent along with
 * each room message), the room's anchor and the top-ranked customer. release() forgets it all.
 */
public class ImUtils {
    /** The id of the room the user is in; empty when in none. */
    public static String roomId = "";
    /** The customer ranked first in the room's rank list. */
    public static String topRankCustomerId = "";
    private static MessageUserBean currentUser;
    private static CurrentAnchorInfo anchorInfo;
    private static boolean newUser;

    public static MessageUserBean getCurrentUser() {
        if (currentUser == null) {
            currentUser = new MessageUserBean();
            currentUser.setNewUserMark(newUser);
        }
        return currentUser;
    }

    public static void setCurrentUser(MessageUserBean user) {
        currentUser = user;
    }

    public static CurrentAnchorInfo getAnchorInfo() {
        if (anchorInfo == null) {
            anchorInfo = new CurrentAnchorInfo();
        }
        return anchorInfo;
    }

    public static void setAnchorInfo(CurrentAnchorInfo info) {
        anchorInfo = info;
    }

    public static String getAnchorCustomerId() {
        return getAnchorInfo().getCustomerId();
    }

    /**
     * The anchor (owner) of the room the user is in; with no room, an anchor with no id (the
     * personal page compares against it after every follow, in a room or not).
     */
    public static CurrentAnchorInfo getCurrentRoom() {
        return getAnchorInfo();
    }

    /** Whether the user counts as new (shown on their chat messages). */
    public static void setNewUser(boolean isNew) {
        newUser = isNew;
        if (currentUser != null) {
            currentUser.setNewUserMark(isNew);
        }
    }

    public static void setNewUserState(boolean isNew) {
        setNewUser(isNew);
    }

    /** Leaves the room: forgets the room, the profile and the anchor. */
    public static void release() {
        roomId = "";
        topRankCustomerId = "";
        currentUser = null;
        anchorInfo = null;
    }
}
