package com.cybetra.yami.mvp.home.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.List;

/**
 * The live tab: the live rooms now on air.
 */
public interface HomeLiveContract {

    interface HomeLiveView extends BaseView {
        void onLoadComplete();

        void onLiveRoomsLoaded(List<LiveRoomBean> roomList);
    }
}
