package com.cybetra.yami.ui.user.utils;

import android.content.Context;

import com.cybetra.yami.ui.user.bean.PayWxInfo;
import com.quatatec.plus.statistic.log.AppLogger;

/**
 * Hands a WeChat payment order to the WeChat app. The WeChat SDK is not part of this build and the
 * app is never installed here (the callers check that first), so an order is only logged and
 * stays unpaid.
 */
public class WechatPayHelper {
    private static WechatPayHelper instance;

    public static WechatPayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WechatPayHelper();
        }
        return instance;
    }

    public void pay(PayWxInfo info) {
        AppLogger.log("WechatPay", "WeChat is not available, order " + info.prepayid + " stays unpaid");
    }
}
