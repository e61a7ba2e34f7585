package com.cybetra.yami.mvp.home.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.DrawGameOnlineInfoBean;
import com.cybetra.yami.ui.home.bean.GameRoomBean;
import com.cybetra.yami.ui.home.bean.MatchGameInfoBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;

import java.util.List;

/**
 * The game tab: open game rooms, the drawing game's online count, a quick match and the headline.
 */
public interface HomeGameContract {

    interface HomeGameView extends BaseView {
        void onLoadComplete();

        void onOnlineInfoLoaded(DrawGameOnlineInfoBean info);

        void onMatchFound(MatchGameInfoBean match);

        void onGameRoomsLoaded(List<GameRoomBean> rooms);

        void onHeadLineLoaded(MessageHeadLineBean headLine);
    }
}
