/*
 * Pairs a player callback for follow changes, an empty list and single-player updates with a view
 * for follow results, a headline and the player list.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.OnlinePlayerBean;
import com.cybetra.yami.ui.home.bean.UserFollowBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;

import java.util.List;

public interface OnlinePlayerContract {


    interface OnlinePlayerCallback {

        void onPlayerFollowChanged(int position, String uid);

        void onPlayerListEmpty();

        void onPlayerUpdated(int i, OnlinePlayerBean onlinePlayerBean);
    }


    interface OnlinePlayerView extends BaseView {

        void showFollowResult(int position, String uid, UserFollowBean userFollowBean);

        void showHeadLine(MessageHeadLineBean messageHeadLineBean);

        /**
         * The int comes before the list, as in onPlayerUpdated, which pairs an int with one
         * player.
         */
        void showOnlinePlayers(int i, List<OnlinePlayerBean> list);
    }


}
