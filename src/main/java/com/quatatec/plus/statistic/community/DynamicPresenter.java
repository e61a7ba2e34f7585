/*
 * Builds the feed screen's requests: page loading, deletion, likes, following, and the room lookup
 * behind an avatar tap. Each request is bound to its own callback, which reports back to the view
 * or opens the live room, and every request is registered through addSubscribe. The public helpers
 * likeDynamic, changeAttention and enterLiveRoom only forward to operateDynamic, followUser and
 * loadAvatarClickInfo.
 */
package com.quatatec.plus.statistic.community;

import android.content.Context;

import com.quatatec.plus.statistic.contract.DynamicContract;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.model.DynamicItemModel;

import java.util.HashMap;

import okhttp3.RequestBody;

public class DynamicPresenter extends BasePresenter<DynamicContract.View> implements DynamicContract.Presenter {
    public static final int DEFAULT_LOAD_TYPE = 4;
    /**
     * Sent in the pageSize field as the string "10".
     */
    public static final int PAGE_SIZE = 10;

    @Override
    public void deleteDynamic(String id, String uid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dyId", id);
        map.put("uid", uid);
        RequestBody requestBody = ApiClient.createBody(map);
        addSubscribe(ApiClient.dynamicApi().deleteDynamicArticle(requestBody), new DeleteDynamicCallback(this));
    }

    @Override
    public void loadDynamicList(boolean isRefresh, String loadTime, String loadType, String qCustomId) {
        // A refresh sends an empty loadTime, so the request carries no starting time; a later page
        // sends the caller's loadTime.
        String lct = isRefresh ? "" : loadTime;
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("customerId", qCustomId);
        map.put("deviceNo", ClickUtils2.getDeviceNo(App.getInstance()));
        map.put("loadTime", lct);
        map.put("bizType", loadType);
        // Both uid and loginCustomerId come from the session, while customerId is the caller's
        // qCustomId.
        map.put("uid", UserSessionManager.getUid());
        map.put("loginCustomerId", UserSessionManager.getCustomerId());
        RequestBody requestBody = ApiClient.createBody(map);
        // isRefresh travels inside the callback, so the reply reaches the view with the same flag
        // it was requested with.
        addSubscribe(ApiClient.dynamicApi().getDynamicsHomePage(requestBody), new DynamicListCallback(this, isRefresh));
    }

    @Override
    public void followUser(String customerId, String needNoticeStr,String functionType) {
        addSubscribe(ApiClient.userApi().addOrCancelFans(customerId, needNoticeStr,functionType), new FollowCallback(this));
    }

    @Override
    public void operateDynamic(final DynamicItemModel userDamic, int workType) {
        // The raw map is sent with type fixed at "1" and action as the workType string, e.g.
        // workType 2 gives action "2". recalledUid is the item's uid.
        HashMap map = new HashMap();
        map.put("id", "" + userDamic.dyId);
        map.put("uid", UserSessionManager.getUid());
        map.put("type", "1");
        map.put("action", "" + workType);
        map.put("recalledUid", userDamic.uid);
        RequestBody body = ApiClient.createBody(map);
        addSubscribe(ApiClient.dynamicApi().like(body), new DynamicActionCallback(this));
    }

    public void loadAvatarClickInfo(Context context, String customerId) {
        HashMap map = new HashMap();
        // The given customer id is sent under the key loginCustomerId, and the reply is a room id
        // string that AvatarClickCallback handles.
        map.put("loginCustomerId", customerId);
        RequestBody body = ApiClient.createBody(map);
        AppLogger.debug("body=" + map.toString());
        addSubscribe(ApiClient.dynamicApi().getLiveRoomId(body), new AvatarClickCallback(this, context));
    }

    /**
     * 1 likes, 2 takes the like back.
     */
    public void likeDynamic(DynamicItemModel item, int workType) {
        operateDynamic(item, workType);
    }

    public void changeAttention(String type, String loginCustomerId, String customerId) {
        // The arguments are passed on by position: type becomes followUser's customerId,
        // loginCustomerId its needNoticeStr, and customerId its functionType.
        followUser(type, loginCustomerId, customerId);
    }

    public void enterLiveRoom(Context context, String customerId) {
        loadAvatarClickInfo(context, customerId);
    }
}
