package com.cybetra.yami.ui.user.utils;

import android.content.Context;

/** The recharge sheet's name for {@link WechatPayHelper}. */
public class WxPayUtils {

    public static WechatPayHelper getInstance(Context context) {
        return WechatPayHelper.getInstance(context);
    }
}
