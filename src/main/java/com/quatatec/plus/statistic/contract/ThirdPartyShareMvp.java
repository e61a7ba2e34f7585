package com.quatatec.plus.statistic.contract;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Linking a QQ or WeChat account to the logged-in one. */
public interface ThirdPartyShareMvp {

    interface ThirdPartyShareView {

        void onShareSuccess(SHARE_MEDIA media);
    }

    interface ThirdPartyShareContract {

        void share(String customerId, SHARE_MEDIA media, String qqOpenId, String wechatOpenId, String unionId);
    }
}
