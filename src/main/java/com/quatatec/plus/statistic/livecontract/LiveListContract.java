package com.quatatec.plus.statistic.livecontract;

import com.cybetra.yami.ui.home.bean.FloorBannerBean;
import com.cybetra.yami.ui.home.bean.HomeListBean;

import java.util.List;

/** One page of live rooms of a category. */
public interface LiveListContract {

    interface LiveListView {
        /** The rooms of a page, with the floor banners to put between them on the first page of the first tab. */
        void showLiveRoomList(boolean success, HomeListBean roomListBean, List<FloorBannerBean> floorBanners);

        void reloadData();
    }
}
