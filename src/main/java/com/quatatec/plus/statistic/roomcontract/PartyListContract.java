package com.quatatec.plus.statistic.roomcontract;

import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.List;

/** One page of party rooms of a category. */
public interface PartyListContract {

    interface PartyListView {
        /** A page of rooms; null when the request failed. */
        void showRooms(List<LiveRoomBean> liveRooms);

        void onRetryLoad();
    }
}
