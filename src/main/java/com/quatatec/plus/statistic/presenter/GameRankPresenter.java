/*
 * Each onVolumeRankRefresh posts the session's customer id to the home API's compact volume-rank
 * endpoint and shows only a successful result. An empty reply or a failure goes to
 * BaseHttpObserver's default handling.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.contract.VolumeRankContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.VolumeRankCompactBean;

import java.util.HashMap;

/**
 * Loads the weekly volume rank whose leader the chat tab shows beside its tabs.
 */
public class GameRankPresenter extends BasePresenter<VolumeRankContract.VolumeRankView> implements VolumeRankContract.VolumeRankCallback {

    @Override
    public void onVolumeRankRefresh() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getHomeApi().rankLingVolumeRankCompact(ApiClient.createBody(params)), new BaseHttpObserver<VolumeRankCompactBean>() {
            @Override
            protected void onSuccess(VolumeRankCompactBean bean) {
                // The view may be detached by the time the reply arrives, so it is checked before
                // showVolumeRank.
                if (view != null) {
                    view.showVolumeRank(bean);
                }
            }
        });
    }
}
