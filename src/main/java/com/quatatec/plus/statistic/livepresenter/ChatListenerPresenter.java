/*
 * Two independent requests feed the view. loadCategories posts uid and customerId, replaces the
 * shared CategoryCache list with a successful result and shows it, and falls back to the cached
 * list on an empty or failed reply. onVolumeRankRefresh posts customerId and shows the rank bean
 * on success, ignoring failures. Every callback checks view for null first, so a reply arriving
 * with no view attached changes only the cache.
 */
package com.quatatec.plus.statistic.livepresenter;

import com.quatatec.plus.statistic.config.CategoryCache;
import com.quatatec.plus.statistic.livecontract.ChatListenerContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.LiveCategoryBean;
import com.cybetra.yami.ui.home.bean.VolumeRankCompactBean;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the listen tab's live categories (kept in CategoryCache; the cached ones are shown when
 * the request fails) and the weekly volume rank.
 */
public class ChatListenerPresenter extends BasePresenter<ChatListenerContract.ChatListenerView> {

    public void loadCategories() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", UserSessionManager.getUid());
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.homeApi().queryLiveCategories(ApiClient.createBody(params)), new BaseHttpObserver<List<LiveCategoryBean>>() {
            @Override
            protected void onSuccess(List<LiveCategoryBean> categories) {
                // Clearing before addAll replaces the cache rather than appending to it, so
                // repeated loads never leave duplicates.
                CategoryCache.liveCategories.clear();
                CategoryCache.liveCategories.addAll(categories);
                if (view != null) {
                    view.showCategories(categories);
                }
            }

            @Override
            protected void onEmpty() {
                showCached();
            }

            @Override
            protected void onError(String msg, int code) {
                showCached();
            }
        });
    }

    /**
     * With an empty cache nothing is shown, so a failure before any success leaves the view as it
     * was; onEmptyState is not called from here.
     */
    private void showCached() {
        if (view != null && !CategoryCache.liveCategories.isEmpty()) {
            view.showCategories(CategoryCache.liveCategories);
        }
    }

    public void onVolumeRankRefresh() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getHomeApi().rankLingVolumeRankCompact(ApiClient.createBody(params)), new BaseHttpObserver<VolumeRankCompactBean>() {
            @Override
            protected void onSuccess(VolumeRankCompactBean bean) {
                if (view != null) {
                    view.showVolumeRank(bean);
                }
            }

            // Errors are dropped, so the view keeps whatever rank it last showed.
            @Override
            protected void onError(String msg, int code) {
            }
        });
    }
}
