/*
 * Loads the home live tab's two data sets. loadBanners fetches banners into BannerCallback.
 * loadOnlineList requests PAGE_SIZE online entries; OnlineListCallback then calls
 * loadOnlineStatus, and DavOnlineStatusCallback shows the list with its status. The public load
 * methods only forward to the contract callbacks.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.contract.HomeBannerContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 首页直播 tab类 Presenter
 */
public class OnlineListPresenter extends BasePresenter<HomeBannerContract.HomeBannerView> implements HomeBannerContract.HomeBannerCallback {

    /**
     * Online list page size, sent as the first argument of queryDaVListByType.
     */
    public final static int PAGE_SIZE = 4;

    @Override
    public void onBannerFailed() {
        subscribe(ApiClient.getMainApi().queryDaVListByType(String.valueOf(PAGE_SIZE), "100", "0", "0"), new OnlineListCallback(this));
    }

    @Override
    public void onBannerRefreshDone() {
        subscribe(ApiClient.getBannerApi().getBanners("1", "2", ClickUtils2.getAppVersion()),
                new BannerCallback(this));
    }

    final void loadOnlineStatus(List<DavListInfoBean> dataBean) {
        // Ids are collected in list order, duplicates included. The same list object goes to
        // DavOnlineStatusCallback for display, so the list shown is the one that was queried.
        List<String> list = new ArrayList<>();
        for (DavListInfoBean listInfoBean : dataBean) {
            list.add(listInfoBean.customerId);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("customerIds", list);
        RequestBody body = ApiClient.createRawBody(map);

        subscribe(ApiClient.getOnlineApi().getOnlineStatus(body), new DavOnlineStatusCallback(this, dataBean));
    }

    public void loadBanners() {
        onBannerRefreshDone();
    }

    public void loadOnlineList() {
        onBannerFailed();
    }
}
