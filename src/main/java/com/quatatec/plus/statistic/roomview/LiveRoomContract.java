/*
 * Callbacks a live room screen implements: RoomView receives decibel levels, the voice count, room
 * heat, topic, live and mic state, background and head frame changes, and a request to refresh the
 * follow state.
 */
package com.quatatec.plus.statistic.roomview;

import com.cybetra.yami.ui.chatroom.view.im.model.MessageClearHeadStyleBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageRoomHotBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageUpdateRoomBgBean;
import com.cybetra.yami.ui.live.model.LiveVoiceNumberBean;

/** What a live room's screen hears from LiveRoomController about the room's messages. */
public interface LiveRoomContract {

    interface RoomView {
        void onDecibelAmounts(double decibelAmounts);

        void onVoiceNumber(LiveVoiceNumberBean voiceNumberBean);

        void onRoomHot(MessageRoomHotBean roomHotBean);

        void onTopicChanged(String topic);

        void onLiveStateChanged(boolean living);

        void onMicStateChanged(boolean open);

        void onRoomBackgroundChanged(MessageUpdateRoomBgBean roomBgBean);

        void onHeadFrameCleared(MessageClearHeadStyleBean headStyleBean);

        /**
         * Carries no data, so the implementor has to fetch the follow state itself.
         */
        void refreshFollowState();
    }
}
