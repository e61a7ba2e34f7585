/*
 * loadRankList fires two independent requests whose replies may arrive in either order. The
 * rich-water list goes through saveRankList under type 0, which caches it in rankLists and hands
 * it to the view. The rule goes straight to the view. Each callback checks that a view is still
 * attached before using it.
 */
package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.HashMap;

/**
 * Loads the gift headlines (the richest gift and the latest ones) and their rules.
 */
public class GiftRankPresenterImpl extends BasePresenter<GiftRankFragmentContract.View2> implements GiftRankFragmentContract.Presenter {
    /** The last page loaded, per rank type. */
    final HashMap<Integer, GiftRankListReusltBean> rankLists = new HashMap<>();

    @Override
    public void loadRankList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getLiveService().getRichWater(ApiClient.createBody(params)), new BaseHttpObserver<GiftRankListReusltBean>() {
            @Override
            protected void onSuccess(GiftRankListReusltBean result) {
                saveRankList(0, result);
            }
        });
        subscribe(ApiClient.getLiveService().getGiftWaterRule(), new BaseHttpObserver<GiftRankRule>() {
            @Override
            protected void onSuccess(GiftRankRule rule) {
                if (view != null) {
                    view.showRankRule(rule);
                }
            }
        });
    }

    @Override
    public void saveRankList(int type, GiftRankListReusltBean result) {
        // A new page replaces the one stored for the same type, and it is cached even when no view
        // is attached to receive it.
        rankLists.put(type, result);
        if (view != null) {
            view.showRankList(type, result);
        }
    }
}
