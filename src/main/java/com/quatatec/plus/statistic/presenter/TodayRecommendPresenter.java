/*
 * Loads two parts of a recommendation screen: today's recommendation and the first page of a home
 * list. loadTodayRecommend and loadHomeList forward to the contract methods, which send the
 * requests. TodayRecommendCallback and HomeListCallback take the results.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.contract.TodayRecommendContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;
import com.cybetra.yami.ui.home.bean.TodayRecommendBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class TodayRecommendPresenter extends BasePresenter<TodayRecommendContract.TodayRecommendView> implements TodayRecommendContract.TodayRecommendCallback {

    /**
     * Number of home list entries requested in one call; it is sent as the string "3".
     */
    public static final int PAGE_SIZE = 3;
    @Override
    public void onTodayRecommendFailed() {
        subscribe(ApiClient.getHomeService().getTodayRecommend(), new TodayRecommendCallback(this));
    }

    @Override
    public void onTodayRecommendEmpty() {
        // The list is always requested from page index 0 with refreshFlag "1", so each call
        // fetches the first three entries again. liveTypeId is fixed at "100".
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("pageIndex", "0");
        params.put("pageSize", PAGE_SIZE + "");
        params.put("liveTypeId", "100");
        params.put("refreshFlag", "1");
        RequestBody body = ApiClient.createBody(params);
        subscribe(ApiClient.getHomeService().getHomePageList(body), new HomeListCallback(this));
    }

    private TodayRecommendBean buildRecommendBean(){
        TodayRecommendBean todayRecommendBean = new TodayRecommendBean();
        List<LiveRoomBean> list = new ArrayList<>();
        LiveRoomBean roomBean1 = new LiveRoomBean();
        roomBean1.imgUrl = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2534506313,1688529724&fm=26&gp=0.jpg";
        roomBean1.liveTypeName = "情感电台";
        roomBean1.labelLeftColor = "#B27DFF";
        roomBean1.labelRightColor = "#7B47FF";
        roomBean1.roomAppId = "123456";
        roomBean1.title = "Ym..小情歌";
        list.add(roomBean1);
        LiveRoomBean roomBean2 = new LiveRoomBean();
        roomBean2.imgUrl = "";
        roomBean2.liveTypeName = "情感电台";
        roomBean2.labelLeftColor = "#B27DFF";
        roomBean2.labelRightColor = "#7B47FF";
        roomBean2.roomAppId = "123456";
        roomBean2.title = "Ym..小情歌";
        list.add(roomBean2);
        todayRecommendBean.setChatList(list);
        return todayRecommendBean;
    }

    public void loadTodayRecommend() {
        onTodayRecommendFailed();
    }

    public void loadHomeList() {
        onTodayRecommendEmpty();
    }
}
