/*
 * Combines floor banners with a home list that was already loaded and shows both in the view. Each
 * banner's floor number is doubled before display, and a failure shows neither list.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;
import com.cybetra.yami.ui.home.bean.HomeListBean;

import java.util.List;

class FloorBannerCallback extends BaseHttpObserver<List<FloorBannerBean>> {
    final HomePresenter3 presenter;
    final boolean refreshFlag;
    final boolean isLoadMore;
    final HomeListBean homeList;

    FloorBannerCallback(HomePresenter3 presenter, boolean refreshFlag, boolean isLoadMore, HomeListBean room) {
        this.presenter = presenter;
        this.refreshFlag = refreshFlag;
        this.isLoadMore = isLoadMore;
        homeList = room;
    }

    @Override
    public void onNext(List<FloorBannerBean> dataList) {
        if (dataList != null && dataList.size() > 0){
            for (int i = 0; i < dataList.size(); i++) {
                // Floor 3 becomes 6 and floor 0 stays 0. A null or empty list skips the loop and
                // still reaches the view.
                dataList.get(i).setFloorNum(dataList.get(i).getFloorNum() * 2);
            }
        }
        presenter.view.showHomeList(refreshFlag,isLoadMore, homeList, dataList);
    }

    @Override
    protected void onFailure(String msg, int code) {
        // The home list fetched earlier is dropped too, so both lists are null on failure.
        presenter.view.showHomeList(refreshFlag,isLoadMore, null,null);
    }
}
