/*
 * Both requests use the current session's customer id through BasePresenter.subscribe, and each
 * reply reaches the view only if one is still attached. The presenter keeps the page: a refresh
 * resets it to 1, and each success with data advances it, so a later call without refresh fetches
 * the next page. Search ignores paging.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;
import com.quatatec.plus.statistic.contract.ExchangeReceiverContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The receivers of an exchanged gift: the user's follows (type "1") or fans ("2"), 20 a page, and
 * the search by app id among them.
 */
public class ExchangeReceiverPresenter extends BasePresenter<ExchangeReceiverContract.View> {
    static final int PAGE_SIZE = 20;
    /**
     * Next page to fetch, starting at 1. It is one counter for both types, so changing type
     * without a refresh continues from the other list's page.
     */
    int page = 1;

    public void loadReceiverList(String type, boolean refresh) {
        if (refresh) {
            page = 1;
        }
        subscribe(ApiClient.getUserService().queryAttentionFans(UserSessionManager.getCustomerId(), type, page, PAGE_SIZE),
                new BaseHttpObserver<List<AttentionAndFansBean>>() {
                    @Override
                    protected void onSuccess(List<AttentionAndFansBean> list) {
                        // Advanced before the view check, so the page moves on even when no view
                        // is attached.
                        page++;
                        if (view != null) {
                            view.showReceivers(refresh, list);
                        }
                    }

                    @Override
                    protected void onEmpty() {
                        if (view != null) {
                            // An empty reply leaves page unchanged, so the next load asks for the
                            // same page again.
                            view.showReceivers(refresh, new ArrayList<>());
                        }
                    }
                });
    }

    public void searchReceiver(String type, String appId) {
        subscribe(ApiClient.getUserService().queryAttentionFansByAppId(UserSessionManager.getCustomerId(), type, appId),
                new BaseHttpObserver<List<AttentionAndFansBean>>() {
                    @Override
                    protected void onSuccess(List<AttentionAndFansBean> list) {
                        if (view != null) {
                            view.showSearchResult(list);
                        }
                    }

                    @Override
                    protected void onEmpty() {
                        if (view != null) {
                            view.showSearchResult(new ArrayList<>());
                        }
                    }
                });
    }
}
