/*
 * Handles the splash-banner request by keeping one randomly chosen banner in Hawk for the splash
 * ad.
 */
package com.cybetra.yami.ui.app;

import com.orhanobut.hawk.Hawk;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.BannerBean;

import java.util.List;
import java.util.Random;

class SplashBannerCallback extends BaseHttpObserver<List<BannerBean>> {
    final SplashActivity activity;

    SplashBannerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<BannerBean> list) {
        //随机保存一条开屏广告
        if (null != list && list.size() > 0) {
            // nextInt(size) yields 0 to size-1, so a list of three picks index 0, 1 or 2 at
            // random.
            Hawk.put("SP_SPLASH_AD_BEAN", list.get(new Random().nextInt(list.size())));
        } else {
            // A null or empty list puts null under the same key. The failure callback does
            // nothing, so a failed request leaves the stored banner as it was.
            Hawk.put("SP_SPLASH_AD_BEAN", null);
        }
    }

    @Override
    protected void onFinished() {
    }

    @Override
    protected void onFailure(String errorMsg) {
    }

    @Override
    public void onStarted() {
    }
}
