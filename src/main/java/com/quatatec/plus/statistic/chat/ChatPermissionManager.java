/*
 * Decides whether private chat is allowed, using a level threshold and real-name and recharge
 * switches read once from the stored dictionary. These settings are applied to two sets of status
 * fields: the center set, filled by updateFromCenter, setIdentityStatus and setCustomerLevel, and
 * the home set, filled by updateFromHome. isChatAllowed judges the center set and falls back to
 * forceAllowed, which setManualOverride or the history-chat flag can raise. updateHistoryChat
 * keeps that flag per user and customer in Hawk. shouldShowInsertTip compares both sets to show a
 * tip once per user and content, and reset clears only home-side and override state.
 */
package com.quatatec.plus.statistic.chat;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.payorder.bean.DictionaryNewBean;

public class ChatPermissionManager {
    private static volatile ChatPermissionManager instance;
    private boolean historyChatEnabled;
    private int homeCustomerLevel;
    private boolean homeIdentityVerified;
    private boolean homeRecharged;
    private boolean forceAllowed;
    private boolean centerSpecial;
    private int customerLevel;
    private boolean identityVerified;
    private boolean centerRecharged;
    private boolean homeSpecial;
    /**
     * Minimum customer level that grants chat; 0 means level is not a criterion, and a negative
     * value fails both the > 0 and == 0 tests, so every rule chain falls to its final false.
     */
    private int privateChatPermission = 0;
    private boolean realnamePassed;
    private boolean rechargeEnabled;
    private boolean manualOverride;
    private String userId;
    private String customerId;

    private ChatPermissionManager() {
        // Runs only on the first getInstance, so dictionary values saved later are not seen by
        // this singleton. With no stored dictionary, threshold 0 and both switches on reduce the
        // rule to identity verified or recharged.
        DictionaryNewBean bean = Hawk.get("DictionaryNewBean", null);
        if (bean != null) {
            privateChatPermission = bean.privateChatPermission;
            realnamePassed = (bean.realnamePermission == 1);
            rechargeEnabled = (bean.rechargeStatus == 1);
        } else {
            privateChatPermission = 0;
            realnamePassed = true;
            rechargeEnabled = true;
        }
        // May be empty if no session exists yet; getUserId and shouldShowInsertTip fetch it again
        // while it is empty.
        userId = UserSessionManager.getCustomerId();
    }

    /**
     * Double-checked locking on the volatile field, so the constructor runs at most once even when
     * threads race on the first call.
     */
    public static ChatPermissionManager getInstance() {
        if (instance == null) {
            synchronized (ChatPermissionManager.class) {
                if (instance == null) {
                    instance = new ChatPermissionManager();
                }
            }
        }
        return instance;
    }


    /**
     * Same eight-case rule as isChatAllowed, applied to the home-side fields with no special or
     * forced shortcut. Example: real-name on, threshold 3, recharge off, home level 4 and not
     * verified gives the second branch, 4 >= 3, so true.
     */
    private boolean hasChatPermission() {
        if (realnamePassed && privateChatPermission > 0 && rechargeEnabled == true) {
            return homeIdentityVerified || (homeCustomerLevel >= privateChatPermission) || homeRecharged;
        } else if (realnamePassed && privateChatPermission > 0) {
            return homeIdentityVerified || (homeCustomerLevel >= privateChatPermission);
        } else if (realnamePassed && privateChatPermission == 0 && rechargeEnabled == true) {
            return homeIdentityVerified || homeRecharged;
        } else if (realnamePassed && privateChatPermission == 0) {
            return homeIdentityVerified;
        } else if (!realnamePassed && privateChatPermission > 0 && rechargeEnabled == true) {
            return homeCustomerLevel >= privateChatPermission || homeRecharged;
        } else if (!realnamePassed && privateChatPermission > 0) {
            return (homeCustomerLevel >= privateChatPermission);
        } else if (!realnamePassed && privateChatPermission == 0 && rechargeEnabled == true) {
            return homeRecharged;
        } else if (!realnamePassed && privateChatPermission == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Refetches lazily because the session id may have been missing when the singleton was built.
     */
    private String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = UserSessionManager.getCustomerId();
        }
        return userId;
    }

    /**
     * When history chat is on, this sets forceAllowed and, if customerId is non-empty, saves a
     * flag keyed by user id plus customerId. When it is off, a saved flag for the current pair
     * switches it on and calls itself once. That second call takes the on branch, so the recursion
     * ends there.
     */
    private void updateHistoryChat() {
        if (historyChatEnabled) {
            forceAllowed = true;
            if (!forceAllowed) {
                forceAllowed = hasChatPermission();
            }
            if (!TextUtils.isEmpty(customerId)) {
                Hawk.put("HistoryChat_" + getUserId() + customerId, true);
            }
        } else {
            boolean targetUserId = Hawk.get("HistoryChat_" + getUserId() + customerId, false);
            if (!TextUtils.isEmpty(customerId) && targetUserId) {
                historyChatEnabled = true;
                updateHistoryChat();
            }
        }
    }

    /**
     * Only status 2 counts as verified; any other value clears the center-side flag read by
     * isChatAllowed.
     */
    public void setIdentityStatus(int identityStatus) {
        identityVerified = identityStatus == 2;
    }


    public int getPrivateChatPermission() {
        return privateChatPermission;
    }

    public boolean isRechargeEnabled() {
        return rechargeEnabled;
    }

    public boolean isHomeIdentityVerified() {
        return homeIdentityVerified;
    }

    /**
     * centerSpecial wins outright; otherwise one of eight branches is picked from the real-name
     * switch, whether a threshold exists, and the recharge switch. A false result still becomes
     * true when forceAllowed is set. Example: real-name off, threshold 0, recharge on and
     * centerRecharged false give false, but forceAllowed true returns true.
     */
    public boolean isChatAllowed() {
        boolean allowed;
        if (centerSpecial == true) {
            allowed = true;
        } else if (realnamePassed && privateChatPermission > 0 && rechargeEnabled == true) {
            allowed = identityVerified || (customerLevel >= privateChatPermission) || centerRecharged;
        } else if (realnamePassed && privateChatPermission > 0) {
            allowed = identityVerified || (customerLevel >= privateChatPermission);
        } else if (realnamePassed && privateChatPermission == 0 && rechargeEnabled == true) {
            allowed = identityVerified || centerRecharged;
        } else if (realnamePassed && privateChatPermission == 0) {
            allowed = identityVerified;
        } else if (!realnamePassed && privateChatPermission > 0 && rechargeEnabled == true) {
            allowed = (customerLevel >= privateChatPermission) || centerRecharged;
        } else if (!realnamePassed && privateChatPermission > 0) {
            allowed = (customerLevel >= privateChatPermission);
        } else if (!realnamePassed && privateChatPermission == 0 && rechargeEnabled == true) {
            allowed = centerRecharged;
        } else if (!realnamePassed && privateChatPermission == 0) {
            allowed = true;
        } else {
            allowed = false;
        }
        if (!allowed) {
            allowed = forceAllowed;
        }
        return allowed;
    }

    public boolean isRealnamePassed() {
        return realnamePassed;
    }

    public boolean isHomeSpecial() {
        return homeSpecial;
    }

    /**
     * isPp 1, anchorStatus 2 or vStatus 2 each mark the center side special, which bypasses the
     * rule in isChatAllowed and shouldShowInsertTip.
     */
    public void updateFromCenter(CustomerCenterBean bean) {
        identityVerified = bean.identityStatus == 2;
        customerLevel = bean.customerLevel;
        centerSpecial = (bean.isPp == 1) || bean.anchorStatus == 2 || bean.vStatus == 2;
        centerRecharged = (bean.rechargeStatus == 1);
    }

    /**
     * Fills the home-side fields read by hasChatPermission. It stores the viewed customer id as
     * text before re-running updateHistoryChat, because the history key is built from that id.
     */
    public void updateFromHome(CustomerHomeBean bean) {
        homeSpecial = (bean.isPp == 1) || bean.anchorStatus == 2 || bean.vStatus == 2;
        homeCustomerLevel = bean.customerLevel;
        homeIdentityVerified = bean.identityStatus == 2;
        homeRecharged = (bean.rechargeStatus == 1);
        customerId = "" + bean.viewCustomerId;
        updateHistoryChat();
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    /**
     * Turning the override on forces chat. Turning it off clears forceAllowed, then
     * updateHistoryChat raises it again if history chat is on or saved for the current customer.
     */
    public void setManualOverride(boolean manualOverride) {
        this.manualOverride = manualOverride;
        if (manualOverride) {
            forceAllowed = true;
        } else {
            forceAllowed = false;
            updateHistoryChat();
        }
    }

    /**
     * Re-evaluates at once, so enabling raises forceAllowed and saves the per-customer flag
     * immediately.
     */
    public void setHistoryChatEnabled(boolean historyChatEnabled) {
        this.historyChatEnabled = historyChatEnabled;
        updateHistoryChat();
    }

    /**
     * Clears home-side, override and history state between viewed customers; center-side fields,
     * dictionary settings and userId are kept.
     */
    public void reset() {
        historyChatEnabled = false;
        homeCustomerLevel = 0;
        homeIdentityVerified = false;
        homeRecharged = false;
        forceAllowed = false;
        homeSpecial = false;
        manualOverride = false;
        customerId = "";
    }

    /**
     * Returns true at most once per user id and content: when the home side passes (homeSpecial or
     * hasChatPermission) while the center rule fails. Unlike isChatAllowed, forceAllowed is not
     * consulted here.
     */
    public boolean shouldShowInsertTip(String content) {
        if (TextUtils.isEmpty(userId)) {
            userId = UserSessionManager.getCustomerId();
        }
        // A tip already shown for this user and content ends the check before any rule is
        // evaluated.
        boolean isPermission = Hawk.get("insertTip_" + userId + content, false);
        if (isPermission) {
            return false;
        }
        boolean allowed;
        if (centerSpecial == true) {
            allowed = true;
        } else if (realnamePassed && privateChatPermission > 0 && rechargeEnabled == true) {
            if (identityVerified == true || customerLevel >= privateChatPermission || centerRecharged == true) {
                allowed = true;
            } else {
                allowed = false;
            }
        } else if (realnamePassed && privateChatPermission > 0) {
            if (identityVerified || customerLevel >= privateChatPermission) {
                allowed = true;
            } else {
                allowed = false;
            }
        } else if (realnamePassed && privateChatPermission == 0 && rechargeEnabled == true) {
            if (identityVerified || centerRecharged) {
                allowed = true;
            } else {
                allowed = false;
            }
        } else if (realnamePassed && privateChatPermission == 0) {
            allowed = identityVerified;
        } else if (!realnamePassed && privateChatPermission > 0 && rechargeEnabled == true) {
            if ((customerLevel >= privateChatPermission || centerRecharged)) {
                allowed = true;
            } else {
                allowed = false;
            }
        } else if (!realnamePassed && privateChatPermission > 0) {
            if (customerLevel >= privateChatPermission) {
                allowed = true;
            } else {
                allowed = false;
            }
        } else if (!realnamePassed && privateChatPermission == 0 && rechargeEnabled == true) {
            allowed = centerRecharged;
        } else if (realnamePassed == false && privateChatPermission == 0) {
            allowed = true;
        } else {
            allowed = false;
        }
        // Example: center not special, real-name on, threshold 2, recharge off, not verified,
        // level 1 gives allowed false; home level 3 makes hasChatPermission true, so the flag is
        // saved and true is returned.
        if ((homeSpecial || hasChatPermission()) && !allowed) {
            Hawk.put("insertTip_" + userId + content, true);
            return true;
        }
        return false;
    }
}
