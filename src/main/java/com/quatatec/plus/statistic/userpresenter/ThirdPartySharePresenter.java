package com.quatatec.plus.statistic.userpresenter;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quatatec.plus.statistic.contract.ThirdPartyShareMvp;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

public class ThirdPartySharePresenter extends BasePresenter<ThirdPartyShareMvp.ThirdPartyShareView> implements ThirdPartyShareMvp.ThirdPartyShareContract {
    @Override
    public void share(String customerId, SHARE_MEDIA media, String qqOpenId, String wechatOpenId, String unionId) {
        // media is not sent; it stays in the callback so the view learns which platform
        // finished.
        subscribe(ApiClient.getInstance().bindWechatQq(customerId, qqOpenId, wechatOpenId, unionId, "10"), new ShareCallback(this, media));
    }
}
