/*
 * Defines the hot chat container's contract. The presenter has five request methods: free count,
 * ban state, treasure config, headline and room state. Each result comes back through a matching
 * show method on the view. The view also controls loading and refresh indicators and shows toast
 * messages.
 */
package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.HotCharFreeCountBean;
import com.cybetra.yami.ui.home.bean.HotRoomBanStateBean;
import com.cybetra.yami.ui.home.bean.TreasureConfigBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;

public interface HotChatRoomContainContract {
    public interface Presenter {
        public void requestFreeCount();

        public void requestBanState();

        public void requestTreasureConfig();

        public void requestHeadLine();

        public void requestRoomState();
    }

    public interface View2 extends BaseView {
        public void showFreeCount(HotCharFreeCountBean hotCharFreeCountBean);

        public void showBanState(HotRoomBanStateBean hotRoomBanStateBean);

        public void showTreasureConfig(TreasureConfigBean treasureConfigBean);

        public void showHeadLine(MessageHeadLineBean messageHeadLineBean);

        /**
         * Gets the message text together with two flags, isVoice and isNotify. sendMessage passes
         * the same three values here unchanged.
         */
        public void showRoomInfo(String content, boolean isVoice, boolean isNotify);

        /**
         * Two separate indicators: one for the loading state and one for the pull-to-refresh
         * state.
         */
        public void setLoadingVisible(boolean visible);

        public void setRefreshing(boolean isRefresh);

        void showToast(String msg);

        void hideLoading();

        /** The input dialogs send through this name; the room sends the text. */
        default void sendMessage(String content, boolean isVoice, boolean isNotify) {
            // A view that does not override sendMessage handles sent text in showRoomInfo, with
            // the same content and flags.
            showRoomInfo(content, isVoice, isNotify);
        }
    }
}
