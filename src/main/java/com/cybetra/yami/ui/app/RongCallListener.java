/*
 * Handles incoming RongCloud calls by showing the incoming-call screen through RongCallKit. The
 * exception is a call whose extra JSON has type voiceActorMatch. When the extra carries a sendUser
 * object, this code also refreshes the caller stored through MessageManager.
 */
package com.cybetra.yami.ui.app;

import android.app.Application;
import android.text.TextUtils;

import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.cybetra.yami.ui.msg.plugins.media.callkit.RongCallKit;

import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallSession;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class RongCallListener implements IRongReceivedCallListener {
    final App app;
    final Application application;

    RongCallListener(App app, Application application) {
        this.app = app;
        this.application = application;
    }

    @Override
    public void onCheckPermission(RongCallSession rongCallSession) {
        RongCallKit.showIncomingCall(application, rongCallSession, true);
    }

    @Override
    public void onReceivedCall(RongCallSession callSession) {
        boolean canShowCallKit = true;
        String extra = callSession.getExtra();
        // A null or empty extra skips parsing, so the call is shown and no user is updated.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // getString throws when type is absent; the catch then skips the user update and
                // the call is still shown.
                if ("voiceActorMatch".equals(jsonObject.getString("type"))) {
                    //天降红娘电话，不显示callkit 小窗口。
                    canShowCallKit = false;
                }
                //收到通话时更新本地用户信息
                UserEntity userEntity = JsonUtils.fromJson(jsonObject.getJSONObject("sendUser")
                        .toString(), UserEntity.class);

                // If sendUser is missing, getJSONObject throws before this line, after
                // canShowCallKit may already have been set to false.
                MessageManager.updateUser(userEntity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (canShowCallKit) {
            RongCallKit.showIncomingCall(application, callSession, true);
        }
        // CALL_RECEIVE is posted on EventBus for every received call, whether the call screen was
        // shown or not.
        EventBus.getDefault().post("CALL_RECEIVE");
    }
}
