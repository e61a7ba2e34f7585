/*
 * Builds paged blacklist requests from page and PAGE_SIZE, with BlackListCallback advancing page
 * after each success, and sends removals guarded by the removing flag, which is set here and
 * cleared through the Callback interface.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.msg.bean.BlackUserBean;
import com.quatatec.plus.statistic.contracts.BlackUserContract;

import java.util.HashMap;

/**
 * The current user's blacklist, PAGE_SIZE users a page, and taking a user off it (one at a time).
 */
public class BlackListPresenter extends BasePresenter<BlackUserContract.View2> implements BlackUserContract.Callback {
    /**
     * Each request asks for 20 users.
     */
    static final int PAGE_SIZE = 20;

    /**
     * One-based; read and incremented by BlackListCallback.
     */
    int page = 1;
    /**
     * True while a removal request is in flight.
     */
    private boolean removing;

    /** Page 1 again when refresh, else the next page. */
    public void loadBlackUsers(boolean refresh) {
        // A refresh restarts from page 1; otherwise the page left by the last success is
        // requested.
        if (refresh) {
            page = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("page", page);
        params.put("pageSize", PAGE_SIZE);
        subscribe(ApiClient.getUserService().queryBlacklist(ApiClient.createBody(params)), new BlackListCallback(this, refresh));
    }

    public void removeBlackUser(BlackUserBean bean) {
        // A second removal while one is pending is ignored, not queued.
        if (removing) {
            return;
        }
        // Stays true until setRemoving(false) comes back through the Callback interface; if it
        // never does, every later removal is ignored.
        setRemoving(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("blackCustomerId", bean.customerId);
        subscribe(ApiClient.getUserService().removeFromBlacklist(ApiClient.createBody(params)), new RemoveBlackCallback(this, bean));
    }

    @Override
    public void onRemoveBlackUserSuccess(BlackUserBean bean) {
        view.showRemoveBlackUserSuccess(bean);
    }

    @Override
    public void setRemoving(boolean isDoing) {
        removing = isDoing;
    }
}
