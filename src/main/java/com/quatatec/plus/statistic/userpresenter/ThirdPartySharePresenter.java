package com.quatatec.plus.statistic.userpresenter;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quatatec.plus.statistic.contract.ThirdPartyShareMvp;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

public class ThirdPartySharePresenter extends BasePresenter<ThirdPartyShareMvp.ThirdPartyShareView> implements ThirdPartyShareMvp.ThirdPartyShareContract {
    @Override
    public void share(String str, SHARE_MEDIA share_media, String str2, String str3, String str4) {
        // share_media is not sent; it stays in the callback so the view learns which platform
        // finished.
        subscribe(ApiClient.getInstance().bindWechatQq(str, str2, str3, str4, "10"), new ShareCallback(this, share_media));
    }
}
