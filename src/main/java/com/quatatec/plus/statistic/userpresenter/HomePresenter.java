/*
 * Builds form bodies for the home screen's three requests and subscribes each one to its own
 * callback, which holds this presenter so it can reach the view. The home list pages by a
 * caller-given index. The recommend and collect lists always ask for page 0 of 10, and they are
 * skipped entirely when no user is logged in.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.HomeContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 首页presenter
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * 获取主页面数据
     *
     * @param pageIndex 页数
     */
    @Override
    public void loadHomeList(int pageIndex) {
        // Every value is sent as a string, so pageIndex 3 becomes "3"; the page size is fixed at
        // 10, and liveTypeId and refreshFlag are constants.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("customerId", UserSessionManager.getCustomerId());
        bodyMap.put("pageIndex", pageIndex + "");
        bodyMap.put("pageSize", "10");
        bodyMap.put("liveTypeId", "100");
        bodyMap.put("refreshFlag","0");
        RequestBody requestBody = ApiClient.createBody(bodyMap);
        subscribe(ApiClient.getHomeService().getHomePageList(requestBody),
                new HomeListCallback(this));
    }

    @Override
    public void loadRecommendList() {
        // Returns before anything is built, so a logged-out user sends no request and the view
        // receives no callback at all.
        if (!UserSessionManager.isLoggedIn()) {// 判断登陆状态
            return;
        }
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("customerId", UserSessionManager.getCustomerId());
        bodyMap.put("pageIndex", "0");
        bodyMap.put("pageSize", "10");
        RequestBody requestBody = ApiClient.createBody(bodyMap);
        subscribe(ApiClient.userService().getRecommendList(requestBody),
                new RecommendListCallback(this));

    }

    @Override
    public void loadCollectList() {
        if (!UserSessionManager.isLoggedIn()) {// 判断登陆状态
            return;
        }
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("customerId", UserSessionManager.getCustomerId());
        bodyMap.put("pageIndex", "0");
        bodyMap.put("pageSize", "10");
        RequestBody requestBody = ApiClient.createBody(bodyMap);
        subscribe(ApiClient.getHomeService().queryMyChatCollect(requestBody),
                new MyCollectCallback(this));
    }
}
