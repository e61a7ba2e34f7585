/*
 * Serves the user profile and chat room screens. Each public request method forwards to a contract
 * callback, which builds a fastjson or form body, subscribes the API call and pairs it with a
 * callback class. Entering a room depends on whose it is: the user's own room opens directly, any
 * other goes through checkChatAuth and CheckStatusCallback. followViewerId links
 * requestFollowState to onCustomerHomeLoaded. Dialog and activity steps return early when the
 * activity is null or finishing.
 */
package com.quatatec.plus.statistic.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.quatatec.plus.statistic.contract.UserProfileContract;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomActivity;
import com.cybetra.yami.ui.live.view.LiveDialog;
import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 个人信息
 */
public class RoomPresenter extends BasePresenter<UserProfileContract.UserProfileView> implements UserProfileContract.UserProfileCallback {


    /**
     * The body holds customerId and an empty uid; the uid argument is not sent. UserFollowCallback
     * handles the answer.
     */
    @Override
    public void onFollowChanged(String customerId, String uid) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("customerId", customerId);
        jsonObject.put("uid", "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        AppLogger.log(jsonObject.toJSONString() + "");
        RequestBody body = RequestBody.create(JSON, jsonObject.toJSONString());
        subscribe(ApiClient.getHomeApi().followLiveUser(body), new UserFollowCallback(this));
    }

    @Override
    public void onRelationChanged(String action, String author) {
        // The changeRelation result is discarded through SilentCallback.
        subscribe(ApiClient.getMainApi().changeRelation(action, author), new SilentCallback(this));
    }

    /**
     * Sends an empty JSON object, {}, to querySkillMessages. onProfileError sends the same body
     * but drops the answer through EmptySkillMessageCallback, while SkillMessageCallback here
     * passes it to the view.
     */
    @Override
    public void onProfileRefreshed() {
        JSONObject jsonObject = new JSONObject();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toJSONString());
        AppLogger.log("body=" + jsonObject.toJSONString());
        subscribe(ApiClient.getMainApi().querySkillMessages(body), new SkillMessageCallback(this));
    }


    @Override
    public void onProfileError() {
        JSONObject jsonObject = new JSONObject();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toJSONString());
        subscribe(ApiClient.getMainApi().querySkillMessages(body), new EmptySkillMessageCallback(this));
    }

    /**
     * TextUtils.equals handles null, and two nulls count as equal, so a null userId matches when
     * no customer id is stored.
     */
    public boolean isCurrentUser(String userId) {
        return TextUtils.equals(userId, UserSessionManager.getCustomerId());
    }

    public void requestNobleWear(String customerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        RequestBody body = ApiClient.createBody(params);

        subscribe(ApiClient.getHomeApi().getNobleWearInfo(body), new NobleWearUpdateCallback(this));
    }

    /**
     * Wraps the single id in a one-element customerIds list, the same raw body shape that
     * OnlineListPresenter.loadOnlineStatus sends for many ids.
     */
    public void requestOnlineStatus(String customerId) {
        ArrayList<String> list = new ArrayList<>();
        list.add(customerId);

        HashMap<String, Object> map = new HashMap<>();
        map.put("customerIds", list);
        RequestBody body = ApiClient.createRawBody(map);

        subscribe(ApiClient.getOnlineApi().getOnlineStatus(body), new RoomStatusCallback(this));
    }

    @Override
    public void onNobleUpdated(String uid, String customerId, String autoOpen) {
        // addOrCancelFans gets customerId, uid, autoOpen in that order, and FocusCallback takes
        // autoOpen as targetId and uid as userId. For example, changeFollow("1", me, t) becomes
        // addOrCancelFans("1", me, t) with the tip and push aimed at t.
        subscribe(ApiClient.getMainApi().addOrCancelFans(customerId, uid, autoOpen), new FocusCallback(this, autoOpen, uid));
    }

    @Override
    public void onProfileLoaded(String customerId) {
        // Null or empty ids become empty strings for the query, but CustomerHomeFollowCallback
        // receives customerId as given.
        String currentId = !TextUtils.isEmpty(UserSessionManager.getCustomerId()) ? UserSessionManager.getCustomerId() : "";
        String targetId = !TextUtils.isEmpty(customerId) ? customerId : "";
        subscribe(ApiClient.getMainApi().queryCustomerHome(targetId, currentId, 1), new CustomerHomeFollowCallback(this, customerId));
    }

    @Override
    public void onAvatarContainerReady(LinearLayout layout) {
        // Without a stored customer id the layout is hidden and no request is made; otherwise
        // LayoutVisibilityCallback decides from the getSkillInfo answer.
        if (TextUtils.isEmpty(UserSessionManager.getCustomerId())) {
            layout.setVisibility(View.GONE);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customerId", UserSessionManager.getCustomerId());
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toJSONString());
            AppLogger.log("body=" + jsonObject.toJSONString());
            subscribe(ApiClient.getMainApi().getSkillInfo(body), new LayoutVisibilityCallback(this, layout));
        }
    }

    @Override
    public void onSkillUpdated(String myUid, String customerId, String roomId, String footMarkPath) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("myUid", myUid);
        jsonObject.put("customerId", customerId);
        // roomId is added only when non-empty. The other three keys are put whatever their values,
        // and the path goes under the key footmarkPath.
        if (!TextUtils.isEmpty(roomId)) {
            jsonObject.put("roomId", roomId);
        }
        jsonObject.put("footmarkPath", footMarkPath);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        AppLogger.log(jsonObject.toJSONString() + "");
        RequestBody body = RequestBody.create(JSON, jsonObject.toJSONString());
        subscribe(ApiClient.getMainApi().saveFootmark(body), new TrackCallback(this));
    }

    @Override
    public void onSeatRoomEntered(String customerId, LiveDialog dialog, String roomId, String password) {
        // A user entering their own room skips the auth check. For anyone else, checkChatAuth gets
        // the login ids, room and password, and CheckStatusCallback gets what it needs to
        // continue.
        if (isCurrentUser(customerId)) {
            enterRoom(dialog, roomId);
        } else {
            HashMap<String, String> params = new HashMap<>();

            params.put("loginUid", UserSessionManager.getUid());
            params.put("loginCustomerId", UserSessionManager.getCustomerId());
            params.put("roomId", roomId);
            params.put("password", password);
            RequestBody body = ApiClient.createBody(params);
            subscribe(ApiClient.getHomeApi().checkChatAuth(body), new CheckStatusCallback(this, password, roomId, customerId, dialog));
        }
    }

    /**
     * Returns without a dialog when the activity is null or finishing. The dialog uses the given
     * context, and VerificationCallback carries roomId and uid.
     */
    final void showPasswordDialog(String roomId, Context context, String uid) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) return;

        LiveDialog.showInputDialog(context, "输入派对密码", new VerificationCallback(this, roomId, uid));
    }

    /**
     * Order: open ChatRoomActivity, hide the keyboard, then dismiss the dialog only if it is still
     * showing and the activity is not finishing.
     */
    void enterRoom(LiveDialog dialog, String roomId) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ChatRoomActivity.start(this.activity, roomId);
        VerificationCodeEditText.hideKeyboard(this.activity);
        if (dialog != null && !this.activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Viewer id given by requestFollowState; the follow state is asked once the profile is in. */
    private String followViewerId;

    public boolean isSelf(String userId) {
        return isCurrentUser(userId);
    }

    public void requestCustomerHome(String customerId) {
        onProfileLoaded(customerId);
    }

    /**
     * showFollowState reads the loaded profile, so the follow state is requested from
     * onCustomerHomeLoaded, after the profile has arrived.
     */
    public void requestFollowState(String viewerId, String customerId) {
        followViewerId = viewerId;
    }

    /**
     * Nothing is sent until requestFollowState has stored an id. The stored id is passed on as
     * uid, which onFollowChanged leaves out of the body.
     */
    void onCustomerHomeLoaded(String customerId) {
        if (followViewerId != null) {
            onFollowChanged(customerId, followViewerId);
        }
    }

    /**
     * Sends the same follow request at once, without waiting for the profile.
     */
    public void requestRoomInfo(String customerId, String viewerId) {
        onFollowChanged(customerId, viewerId);
    }

    public void requestOnlineStatus(String customerId, String extra) {
        // extra is not used.
        requestOnlineStatus(customerId);
    }

    public void requestSkillMessage() {
        onProfileRefreshed();
    }

    public void closeSkillTip() {
        // Requests the skill messages again but discards the answer.
        onProfileError();
    }

    public void requestVisitRecord(String myUid, String customerId, String roomId, String footMarkPath) {
        onSkillUpdated(myUid, customerId, roomId, footMarkPath);
    }

    public void showPublishEntry(LinearLayout layout) {
        onAvatarContainerReady(layout);
    }

    /** followStatus "1" follows, "2" unfollows the target. */
    public void changeFollow(String followStatus, String myCustomerId, String targetId) {
        // followStatus travels in the customerId slot of onNobleUpdated and targetId in the
        // autoOpen slot.
        onNobleUpdated(myCustomerId, followStatus, targetId);
    }

    public void enterChatRoom(String customerId, LiveDialog dialog, String roomId, String password) {
        onSeatRoomEntered(customerId, dialog, roomId, password);
    }

    void verifyPassword(String customerId, LiveDialog dialog, String roomId, String password) {
        // Takes the same path as enterChatRoom, so both the own-room shortcut and the auth check
        // apply again.
        onSeatRoomEntered(customerId, dialog, roomId, password);
    }
}
