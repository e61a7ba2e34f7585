/*
 * Callbacks that ChatRoomMessageDispatcher invokes, one for each bean type it maps, each given the
 * parsed bean. getMicCustomerIds is the only member it never calls; it is a query that returns a
 * list from the implementer.
 */
package com.quatatec.plus.statistic.message;

import com.quatatec.lib_component_common.im.MessageCardImgBean;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageAnchorMicBean;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageClearHeadStyleBean;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageMakeOtherUpMicBean;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageUserMicBean;
import com.cybetra.yami.ui.chatroom.view.im.model.MicCountDownBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageADBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageChooseUserBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageKickOutMicListBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageRoomHotBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageSwitchRoomTypeBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageUserMateBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageVoiceNumberBean;

import java.util.List;

/** The party room messages a room's head view (mic seats, card images, room state) handles. */
public interface ChatRoomMessageHandler {
    /**
     * Called for messages of type ChatRoomMessageType.USER_MIC.
     */
    void onUserMic(MessageUserMicBean messageUserMicBean);

    void onMicCountDown(MicCountDownBean micCountDownBean);

    void onAnchorMic(MessageAnchorMicBean messageAnchorMicBean);

    void onMakeOtherUpMic(MessageMakeOtherUpMicBean messageMakeOtherUpMicBean);

    void onCardImg(MessageCardImgBean cardImgBean);

    /**
     * Called for messages of type 104.
     */
    void onRoomHot(MessageRoomHotBean bean);

    /**
     * Called for messages of type 1105.
     */
    void onAd(MessageADBean messageADBean);

    /**
     * A query rather than an event: returns the implementer's current list of customer id strings.
     */
    List<String> getMicCustomerIds();

    /**
     * Called for messages of type 221.
     */
    void onClearHeadStyle(MessageClearHeadStyleBean clearHeadStyleBean);

    /**
     * Called for messages of type 102.
     */
    void onVoiceNumber(MessageVoiceNumberBean voiceNumberBean);

    void onSwitchRoomType(MessageSwitchRoomTypeBean messageSwitchRoomTypeBean);

    void onUserMate(MessageUserMateBean userMateBean);

    void onChooseUser(MessageChooseUserBean messageChooseUserBean);

    void onKickOutMicList(MessageKickOutMicListBean messageKickOutMicListBean);
}
