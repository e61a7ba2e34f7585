/*
 * Decides whether the customer's avatar is shown. With no customer id in the session the avatar is
 * hidden at once; otherwise the customer's live state is requested, and AvatarVisibilityCallback
 * makes the avatar visible on success or invisible on error.
 */
package com.quatatec.plus.statistic.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.quatatec.plus.statistic.contract.AttentionContract;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CustomerAvatarPresenter extends BasePresenter<AttentionContract.View> implements AttentionContract.Presenter {

    @Override
    public void loadAvatar(ImageView avatar) {
        // An empty or null customer id skips the request, and INVISIBLE keeps the avatar's layout
        // space.
        if (TextUtils.isEmpty(UserSessionManager.getCustomerId())) {
            avatar.setVisibility(View.INVISIBLE);
            return;
        }
        // The body is a fastjson object with one key, e.g. {"customerId":"123"}, sent as UTF-8
        // JSON.
        JSONObject json = new JSONObject();
        json.put("customerId", (Object) UserSessionManager.getCustomerId());
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString());
        AppLogger.debug("body=" + json.toJSONString());
        addSubscribe(ApiClient.liveService().getLiveState(body), new AvatarVisibilityCallback(this, avatar));
    }
}
