/*
 * Static session store for the logged-in user. The User and CustomerCenterBean are kept in Hawk
 * under "AUTH_USERBEAN_CACHE" and "AUTH_CUSTOMERCENTERBEAN_CACHE", and most getters read Hawk on
 * every call through getCurrentUser, which also recomputes isLogin. getCustomerId and everything
 * built on it use the in-memory sCurrentUser instead, reloaded at most once every 30 minutes.
 * setCurrentUser and setCustomerCenter persist data and push the profile to MessageManager, while
 * logout clears the stores and notifies other components through EventPoster. init must run before
 * setCurrentUser, which hands sAppContext to UserTracker.
 */
package com.cybetra.yami.common.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.garrolia.pick.im.model.UserEntity;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.session.SessionDataCache;
import com.quatatec.plus.statistic.tracking.UserTracker;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.cybetra.yami.common.fengkong.enumbean.UserRoleEnum;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.cybetra.yami.ui.msg.plugins.media.callkit.RCNotification;
import com.cybetra.yami.ui.user.activity.EditUserInfoActivity;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.utils.GenderUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class UserSessionManager {
    /**
     * Set only by init. It stays null until then, and setCurrentUser passes it to UserTracker.
     */
    private static Context sAppContext = null;
    /**
     * In-memory user read by getCustomerId. It is reloaded from Hawk by getCustomerId and restore,
     * replaced by setCurrentUser and cleared by logout.
     */
    public static User sCurrentUser = null;
    public static CustomerCenterBean sCustomerCenter = null;
    /**
     * Time in milliseconds of the last reload of sCurrentUser. The initial 0 makes the first
     * getCustomerId call reload.
     */
    public static long sLastUserRefreshTime = 0;
    /**
     * True exactly when the last getCurrentUser call found a stored user with a non-empty
     * customerId. setCurrentUser and setCustomerCenter set it true and logout sets it false. The
     * isLogin() method does not read it.
     */
    public static boolean isLogin = false;

    /**
     * Keeps the application context rather than the Application itself, and hands the same context
     * to AppContextHolder.
     */
    public static void init(Application application) {
        sAppContext = application.getApplicationContext();
        AppContextHolder.init(sAppContext);
    }

    /**
     * Needs both invisible and invisibleSetting equal to 1. Each getCustomerCenter call reads Hawk
     * again, so this can take up to three reads.
     */
    public static boolean isFullyInvisible() {
        return getCustomerCenter() != null && getCustomerCenter().invisible == 1 && getCustomerCenter().invisibleSetting == 1;
    }

    public static boolean isInvisible() {
        return getCustomerCenter() != null && getCustomerCenter().invisible == 1;
    }

    /**
     * Returns 0 when no user is stored.
     */
    public static int getUserLevel() {
        User currentUser = getCurrentUser();
        if (currentUser != null) {
            return currentUser.level;
        }
        return 0;
    }

    /**
     * Returns "" when no user is stored. Otherwise the concatenation with "" turns uid into text.
     */
    public static String getUid() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return "";
        }
        return currentUser.uid + "";
    }

    /**
     * Takes seconds since the epoch, multiplies by 1000 for Date and formats in the default time
     * zone. Unparseable or null input falls back to 0. Example: "86400" becomes 86400000 ms, shown
     * as 1970-01-02 in UTC.
     */
    public static String formatUnixSeconds(String seconds) {
        long time;
        try {
            time = Long.parseLong(seconds);
        } catch (Exception unused) {
            time = 0;
        }
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000));
        Log.d("xxx-------->", "转换后时间: " + format);
        return format;
    }

    /**
     * The input is already in milliseconds, with the same fallback to 0, so "0" prints 1970-01-01
     * 00:00:00 in UTC.
     */
    public static String formatTimestampMillis(String millis) {
        long time;
        try {
            time = Long.parseLong(millis);
        } catch (Exception unused) {
            time = 0;
        }
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
        Log.d("xxx-------->", "转换后时间: " + format);
        return format;
    }

    /**
     * Runs only when a user with a non-null customerId is stored, and the user's age must be set
     * because intValue is called on it. The profile is pushed before connecting with tokenCode,
     * and ImConnectCallback handles retries on failure.
     */
    public static void syncUserToIm() {
        User currentUser = getCurrentUser();
        if (currentUser != null && currentUser.customerId != null) {
            MessageManager.setUserInfo(new UserEntity(currentUser.customerId + "", currentUser.nickName, "", currentUser.headPortraitUrl, currentUser.headFrameUrl, currentUser.sex, currentUser.age.intValue()));
            MessageManager.connect(currentUser.tokenCode, new ImConnectCallback(currentUser));
        }
    }

    /**
     * Any one of isPp == 1, vStatus == 2 or anchorStatus == 2 makes the user a host. getUserRole
     * depends on this.
     */
    public static boolean isHost() {
        CustomerCenterBean customerCenter = getCustomerCenter();
        return customerCenter != null && (customerCenter.isPp == 1 || customerCenter.vStatus == 2 || customerCenter.anchorStatus == 2);
    }

    /**
     * Narrower than isHost: only anchorStatus == 2 counts.
     */
    public static boolean isAnchor() {
        CustomerCenterBean customerCenter = getCustomerCenter();
        return customerCenter != null && customerCenter.anchorStatus == 2;
    }

    public static int getCustomerLevel() {
        User currentUser = getCurrentUser();
        if (currentUser != null) {
            return currentUser.customerLevel;
        }
        return 0;
    }

    public static String getAppId() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return "";
        }
        return currentUser.appId + "";
    }

    /**
     * 1800000 ms is 30 minutes. Example: if the last reload was 31 minutes ago, Hawk is read again
     * and the clock is reset; within 30 minutes the cached sCurrentUser is used even if Hawk has
     * changed since.
     */
    public static String getCustomerId() {
        if (System.currentTimeMillis() - sLastUserRefreshTime > 1800000) {
            sLastUserRefreshTime = System.currentTimeMillis();
            sCurrentUser = getCurrentUser();
        }
        User user = sCurrentUser;
        // Returns "" when there is no user or no customerId, and isLoggedIn relies on this empty
        // value.
        if (user == null || user.customerId == null) {
            return "";
        }
        return sCurrentUser.customerId + "";
    }

    public static int getSex() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return 0;
        }
        return currentUser.sex;
    }

    /**
     * Unlike getUid, this returns the stored field as it is, with no conversion to text.
     */
    public static String getNickName() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return "";
        }
        return currentUser.nickName;
    }

    public static String getPhone() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return "";
        }
        return currentUser.phone;
    }

    /**
     * Concatenating with "" gives a String, and an empty string means no user is stored.
     */
    public static String getTokenCode() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return "";
        }
        return currentUser.tokenCode + "";
    }

    public static String getLoginSessionId() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return "";
        }
        return currentUser.loginSessionId + "";
    }

    public static String getHeadPortraitUrl() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return "";
        }
        return currentUser.headPortraitUrl;
    }

    /**
     * Follows the 30-minute cached id from getCustomerId, so it can differ from the isLogin field,
     * which tracks Hawk directly.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getCustomerId());
    }

    /**
     * Reads Hawk on every call and returns null when nothing is stored or after logout.
     */
    public static CustomerCenterBean getCustomerCenter() {
        return Hawk.get("AUTH_CUSTOMERCENTERBEAN_CACHE", null);
    }

    /**
     * Any Hawk read error is swallowed and treated as no user. Every call also rewrites isLogin as
     * a side effect.
     */
    public static User getCurrentUser() {
        User user = null;
        try {
            user = Hawk.get("AUTH_USERBEAN_CACHE", null);
        } catch (Exception unused) {
        }
        if (user == null || TextUtils.isEmpty(user.customerId)) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        return user;
    }

    public static void logout() {
        EventPoster.post("EVENT_MINE_TAB_DOT", false);
        // Posted before the data is cleared, because after that getCustomerId would return "".
        EventPoster.post("EVENT_STOP_BEAT", getCustomerId());
        // The in-memory state and the three Hawk entries are cleared before EVENT_LOGIN_OUT, so
        // listeners already see a logged-out state.
        sCurrentUser = null;
        isLogin = false;
        Hawk.put("AUTH_USERBEAN_CACHE", null);
        Hawk.put("AUTH_DAVINFOBEAN_CACHE", null);
        Hawk.put("AUTH_CUSTOMERCENTERBEAN_CACHE", null);
        EventPoster.post("EVENT_LOGIN_OUT");
        Hawk.put(EditUserInfoActivity.CACHE_KEY_EDIT_USER_INFO, null);
        MessageManager.logout();
        EventPoster.post("ON_REFRESH_MEDAL_INFO", "refresh_medal_info");
        ImUtils.release();
        UDeskHelper.logout();
        SessionDataCache.getInstance().clear();
        VoicePreferences.putLong(App.getContext(), "medal_gift_show_time", 0L);
        JPushInterface.deleteAlias(App.getContext(), 1002);
        // Errors in this block are swallowed so the gender reset below still runs.
        try {
            RCNotification.clear(App.getContext());
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("vc_user_uid", "-1");
            jSONObject.put("vc_user_id", "-1");
            jSONObject.put("vc_user_phone_num", "-1");
        } catch (Exception unused) {
        }
        GenderUtils.setGender(App.getContext(), -1);
    }

    /**
     * HOST whenever isHost holds, USER otherwise.
     */
    public static UserRoleEnum getUserRole() {
        return isHost() ? UserRoleEnum.HOST : UserRoleEnum.USER;
    }

    /**
     * Skipped when there is no customer id. The response is ignored through NoOpHttpCallback.
     */
    public static void requestUnreadCount() {
        String customerId = getCustomerId();
        if (!TextUtils.isEmpty(customerId)) {
            new HttpRequestHelper().request(ApiClient.getInstance().getUnreadCount(customerId), new NoOpHttpCallback());
        }
    }

    public static Map<String, Integer> getUnreadMsgCount() {
        // The preference key is the customer id followed by "unread_msg_count", so id 123 reads
        // "123unread_msg_count".
        return (Map) JsonUtils.fromJson(com.blankj.utilcode.util.SPUtils.getInstance().getString(getCustomerId() + "unread_msg_count", ""), new UnreadCountTypeToken().getType());
    }

    /**
     * The user must be non-null, because its customerId is read before the null check. The refresh
     * clock is not reset, and getCustomerId still sees the new user at once because it reads
     * sCurrentUser directly.
     */
    public static void setCurrentUser(@NonNull User user) {
        UserTracker.getInstance().setUserId(sAppContext, user.customerId);
        sCurrentUser = user;
        isLogin = true;
        Hawk.put("AUTH_USERBEAN_CACHE", user);
        if (user != null) {
            MessageManager.setUserInfo(new UserEntity(user.customerId + "", user.nickName, "", user.headPortraitUrl, user.headFrameUrl, user.sex, user.age.intValue()));
        }
    }

    /**
     * Marks the session logged in without touching the stored User. The IM profile is built from
     * the bean's own fields.
     */
    public static void setCustomerCenter(@NonNull CustomerCenterBean customerCenterBean) {
        sCustomerCenter = customerCenterBean;
        isLogin = true;
        Hawk.put("AUTH_CUSTOMERCENTERBEAN_CACHE", customerCenterBean);
        if (customerCenterBean != null) {
            MessageManager.setUserInfo(new UserEntity(customerCenterBean.customerId + "", customerCenterBean.nickName, "", customerCenterBean.headPortraitUrl, customerCenterBean.headFrameUrl, customerCenterBean.sex, customerCenterBean.age));
        }
    }

    /**
     * Does nothing when the bean is null or no user is stored. Otherwise it copies the profile
     * fields into the stored user and saves them through setCurrentUser, with both appId and
     * customerAppId taken from customerAppId.
     */
    public static void updateUserFromCenter(CustomerCenterBean customerCenterBean) {
        if (customerCenterBean != null) {
            User currentUser = getCurrentUser();
            if (currentUser == null) {
                return;
            }
            currentUser.signName = customerCenterBean.signName;
            currentUser.sex = customerCenterBean.sex;
            currentUser.nickName = customerCenterBean.nickName;
            currentUser.age = customerCenterBean.age;
            currentUser.fansNum = customerCenterBean.fansNum;
            currentUser.attentionNum = customerCenterBean.attentionNum;
            currentUser.customerLevel = customerCenterBean.customerLevel;
            currentUser.vStatus = customerCenterBean.vStatus;
            currentUser.identityStatus = customerCenterBean.identityStatus;
            currentUser.anchorStatus = customerCenterBean.anchorStatus;
            currentUser.headFrameUrl = customerCenterBean.headFrameUrl;
            currentUser.headPortraitUrl = customerCenterBean.headPortraitUrl;
            currentUser.applyBigvStatus = customerCenterBean.applyBigvStatus;
            currentUser.customerAppId = customerCenterBean.customerAppId;
            currentUser.appId = customerCenterBean.customerAppId;
            setCurrentUser(currentUser);
            int vStatus = customerCenterBean.vStatus;
            // The tab dot shows if any of these holds. Example: vStatus 1 with taskNum 3,
            // couponStatus 0 and uvNum 0 gives false.
            boolean hasTasks = vStatus == 2 && customerCenterBean.taskNum != 0;
            boolean hasCoupon = customerCenterBean.couponStatus == 1;
            boolean hasVisitors = customerCenterBean.uvNum > 0;
            EventPoster.post("EVENT_MINE_TAB_DOT", Boolean.valueOf(hasTasks || hasCoupon || hasVisitors));
        }
    }

    public static void updateLevelAndNobleIcon(int level, String nobleIconUrl) {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return;
        }
        currentUser.level = level;
        currentUser.nobleIconUrl = nobleIconUrl;
        // Writes straight to Hawk without going through setCurrentUser, so sCurrentUser and the IM
        // profile keep the old values.
        Hawk.put("AUTH_USERBEAN_CACHE", currentUser);
    }

    /**
     * Called at the main screen's start: reloads the stored user into the session cache and, when
     * logged in, connects the IM client with the user's token.
     */
    public static void restore() {
        sCurrentUser = getCurrentUser();
        // getCurrentUser has just updated isLogin, which the check below relies on. Resetting the
        // clock keeps this user cached for the next 30 minutes.
        sLastUserRefreshTime = System.currentTimeMillis();
        if (isLogin) {
            syncUserToIm();
        }
    }

    /**
     * Delegates to isLoggedIn and does not return the isLogin field of the same name.
     */
    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static String getToken() {
        return getTokenCode();
    }

    /**
     * getUserInfo and getUser read Hawk each time, while getUserId and getCurrentUserId return the
     * cached id from getCustomerId.
     */
    public static User getUserInfo() {
        return getCurrentUser();
    }

    public static User getUser() {
        return getCurrentUser();
    }

    public static String getUserId() {
        return getCustomerId();
    }

    public static String getCurrentUserId() {
        return getCustomerId();
    }

    /** Stores the user who just logged in; a null user changes nothing. */
    public static void saveUser(User user) {
        if (user != null) {
            setCurrentUser(user);
        }
    }

    public static void updateUser(CustomerCenterBean customerCenterBean) {
        updateUserFromCenter(customerCenterBean);
    }

    /** After a login: the IM client connects as the new user. */
    public static void onLoginStateChanged() {
        // Resets the refresh clock without reloading sCurrentUser, so getCustomerId keeps the user
        // last set by setCurrentUser for 30 minutes.
        sLastUserRefreshTime = System.currentTimeMillis();
        syncUserToIm();
    }

    /** IM messages are handled and notified only for a logged-in user. */
    public static boolean isNotifyEnabled() {
        return isLoggedIn();
    }
}
