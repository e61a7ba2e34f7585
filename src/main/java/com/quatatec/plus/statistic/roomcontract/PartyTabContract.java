/*
 * The party tab view's callbacks: the hour rank with its counts, and the category labels.
 */
package com.quatatec.plus.statistic.roomcontract;

import com.cybetra.yami.ui.chatroom.model.ChatRoomHourRankBean;
import com.cybetra.yami.ui.home.bean.LiveCategoryBean;

import java.util.List;

/** The party tab: its category labels and the party hour rank. */
public interface PartyTabContract {

    interface PartyTabView {
        void showHourRank(ChatRoomHourRankBean chatRoomHourRankBean);

        void showDay(int day);

        void showLastNumber(int lastNumber);

        void showOnlineUsers(int onlineUsers);

        void showLabels(List<LiveCategoryBean> list);

        /**
         * PartyTabPresenter calls this both for an empty label reply and for a failed one.
         */
        void showLabelError();
    }
}
