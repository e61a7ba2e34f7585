/*
 * Handles the result of the one-key login authorization. Code 1000 sends a tracking event, parses
 * the JSON result into OneKeyLoginResult with Gson and hands it to the OneKeyLoginPresenter
 * singleton. Any other code closes the SDK's authorization screen instead.
 */
package com.cybetra.yami.ui.user.activity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.google.gson.Gson;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.bean.OneKeyLoginResult;

/**
 * 闪验SDK--一键登录授权监听
 */
final class OneKeyLoginStatusListener implements OneKeyLoginListener {

    @Override
    public void getOneKeyLoginStatus(int code, String result) {
        // 成功时的结果带有登录凭证，不写入日志
        AppLogger.log("ShanYan getOneKeyLoginStatus code = " + code + (code == 1000 ? "" : " result" + result));
        if (code == 1000) {
            TrackUtils.trackEvent("one_key_oauth_click", "点击本机号一键登录/注册","", "oauth_page");
            OneKeyLoginResult oneKeyLoginResult = new Gson().fromJson(result, OneKeyLoginResult.class);
            AppLogger.log("ShanYan OneKeyLoginResult = " + oneKeyLoginResult.toString());
            OneKeyLoginPresenter.getInstance().setOneKeyLoginResult(oneKeyLoginResult);
        } else {
            // For these codes no result reaches the presenter; the only action is closing the
            // authorization screen.
            OneKeyLoginManager.getInstance().finishAuthActivity();
        }
    }
}
