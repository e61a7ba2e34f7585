/*
 * Presenter for a home tab list that sends list, category and online-status requests through
 * addSubscription, each answered by a callback holding this presenter.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.contract.HomeTabContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class CustomerPresenter extends BasePresenter<HomeTabContract.HomeTabView> implements HomeTabContract.HomeTabCallback {

    public static final int PAGE_SIZE = 20;

    @Override
    public void onTabDataLoaded(String type, String page, String rank, String layout) {
        // queryDaVListByType takes rank before page, the reverse of the order this method receives them.
        addSubscription(ApiClient.homeService().queryDaVListByType(type, rank, page, layout), new DavListCallback(this));
    }

    @Override
    public void onTabError(String error) {
        // The string received here is the argument to getFirstPageSkillsNew, and CategoryCallback
        // takes the reply.
        addSubscription(ApiClient.configService().getFirstPageSkillsNew(error), new CategoryCallback(this));
    }

    public void queryCustomers(ArrayList<String> ids) {
        // buildObjectBody takes this Object-valued map, so the id list itself is the customerIds
        // value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerIds", ids);
        RequestBody body = ApiClient.buildObjectBody(params);
        addSubscription(ApiClient.userService().getOnlineStatus(body), new OnlineStatusCallback(this));
    }

    public void loadVoicerList(String pageSize, String page, String typeId, String categoryId) {
        // Arguments map by position, so pageSize becomes onTabDataLoaded's type and categoryId its
        // layout.
        onTabDataLoaded(pageSize, page, typeId, categoryId);
    }
}
