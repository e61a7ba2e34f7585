/*
 * Pairs a callback for an empty room history with a view that shows one history room and a list of
 * game rooms.
 */
package com.quatatec.plus.statistic.contract;

import com.quatatec.lib_component_canvas.messages.vo.HistoryRoomInfo;
import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.GameRoomBean;

import java.util.List;

public interface RoomHistoryContract {

    interface RoomHistoryCallback {

        void onRoomHistoryEmpty();
    }


    interface RoomHistoryView extends BaseView {

        void showHistoryRoom(HistoryRoomInfo historyRoomInfo);

        void showGameRooms(List<GameRoomBean> roomList);
    }


}
