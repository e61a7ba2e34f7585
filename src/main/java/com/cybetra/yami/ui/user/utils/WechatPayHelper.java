package com.cybetra.yami.ui.user.utils;

import android.content.Context;

import com.cybetra.yami.ui.user.bean.PayWxInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat payment order to the WeChat app through the WeChat SDK, as a pay request built
 * from the order the backend made. Without a genuine WeChat app (none here) the SDK sends nothing
 * and the order stays unpaid.
 */
public class WechatPayHelper {
    private static WechatPayHelper instance;
    private Context context;

    public static WechatPayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WechatPayHelper();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void pay(PayWxInfo info) {
        PayReq req = new PayReq();
        req.appId = info.appid;
        req.partnerId = info.partnerid;
        req.prepayId = info.prepayid;
        req.packageValue = info.packageValue;
        req.nonceStr = info.noncestr;
        req.timeStamp = info.timestamp;
        req.sign = info.sign;
        WXAPIFactory.createWXAPI(context, info.appid).sendReq(req);
    }
}
