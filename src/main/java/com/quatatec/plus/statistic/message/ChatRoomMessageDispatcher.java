/*
 * dispatch parses a message's JSON twice: first as BaseBean to read its type, then, if HEAD_BEANS
 * maps that type, as the mapped bean class. The parsed bean picks a handler callback through an
 * instanceof chain, so the map decides which types are accepted and the chain decides which
 * callback runs. A false result means the message was not handled here, whether because of a null
 * handler, content that is not a MessageTextBean, unparsable JSON or an unmapped type.
 */
package com.quatatec.plus.statistic.message;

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
import com.cybetra.yami.ui.live.im.messagebean.MessageTextBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageUserMateBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageVoiceNumberBean;
import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.ChatRoomMessageType;
import com.quatatec.lib_component_common.im.MessageCardImgBean;
import com.quatatec.plus.statistic.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Message;

/**
 * Hands a party room's typed messages (a bean as the JSON of a MessageTextBean) to the room's head
 * view, by type, as LiveRoomController hands a live room's to its view.
 */
public final class ChatRoomMessageDispatcher {
    /** The messages the head view handles, by type, with their beans. */
    static final Map<Integer, Class<? extends BaseBean>> HEAD_BEANS = new HashMap<>();

    static {
        // Four types are given as raw numbers and the rest through ChatRoomMessageType; if two
        // keys coincide, the later put wins and replaces the earlier bean class.
        HEAD_BEANS.put(102, MessageVoiceNumberBean.class);
        HEAD_BEANS.put(104, MessageRoomHotBean.class);
        HEAD_BEANS.put(221, MessageClearHeadStyleBean.class);
        HEAD_BEANS.put(1105, MessageADBean.class);
        HEAD_BEANS.put(ChatRoomMessageType.USER_MIC.getType(), MessageUserMicBean.class);
        HEAD_BEANS.put(ChatRoomMessageType.ANCHOR_MIC.getType(), MessageAnchorMicBean.class);
        HEAD_BEANS.put(ChatRoomMessageType.MAKE_OTHER_UP_MIC.getType(), MessageMakeOtherUpMicBean.class);
        HEAD_BEANS.put(ChatRoomMessageType.MIC_COUNT_DOWN.getType(), MicCountDownBean.class);
        HEAD_BEANS.put(ChatRoomMessageType.CARD_IMG.getType(), MessageCardImgBean.class);
        HEAD_BEANS.put(ChatRoomMessageType.SWITCH_ROOM_TYPE.getType(), MessageSwitchRoomTypeBean.class);
        HEAD_BEANS.put(ChatRoomMessageType.USER_MATE.getType(), MessageUserMateBean.class);
        HEAD_BEANS.put(ChatRoomMessageType.CHOOSE_USER.getType(), MessageChooseUserBean.class);
        // Adding a type needs both an entry here and a branch below; an entry without a branch
        // makes dispatch return true while calling nothing.
        HEAD_BEANS.put(ChatRoomMessageType.KICK_OUT_MIC_LIST.getType(), MessageKickOutMicListBean.class);
    }

    /**
     * Private, so the class is used only through its static members.
     */
    private ChatRoomMessageDispatcher() {
    }

    /** Whether the message was one of the head view's (then handed to it). */
    public static boolean dispatch(Message message, ChatRoomMessageHandler handler) {
        // Non-text content is declined with false before any parsing.
        if (handler == null || !(message.getContent() instanceof MessageTextBean)) {
            return false;
        }
        String json = ((MessageTextBean) message.getContent()).getContent();
        BaseBean base = JsonUtils.parse(json, BaseBean.class);
        // An unmapped type yields null here, and dispatch returns false without a second parse.
        // For example, type 102 maps to MessageVoiceNumberBean, so the same JSON is then parsed as
        // that class.
        Class<? extends BaseBean> type = base == null ? null : HEAD_BEANS.get(base.type);
        // The second parse reads the full JSON into the subclass, filling in fields that BaseBean
        // lacks.
        BaseBean bean = type == null ? null : JsonUtils.parse(json, type);
        // Null here covers three cases: the first parse failed, the type is unmapped, or the
        // second parse failed.
        if (bean == null) {
            return false;
        }
        // The first matching branch wins, so the order matters only if one mapped class extends
        // another.
        if (bean instanceof MessageVoiceNumberBean) {
            handler.onVoiceNumber((MessageVoiceNumberBean) bean);
        } else if (bean instanceof MessageRoomHotBean) {
            handler.onRoomHot((MessageRoomHotBean) bean);
        } else if (bean instanceof MessageClearHeadStyleBean) {
            handler.onClearHeadStyle((MessageClearHeadStyleBean) bean);
        } else if (bean instanceof MessageADBean) {
            handler.onAd((MessageADBean) bean);
        } else if (bean instanceof MessageUserMicBean) {
            handler.onUserMic((MessageUserMicBean) bean);
        } else if (bean instanceof MessageAnchorMicBean) {
            handler.onAnchorMic((MessageAnchorMicBean) bean);
        } else if (bean instanceof MessageMakeOtherUpMicBean) {
            handler.onMakeOtherUpMic((MessageMakeOtherUpMicBean) bean);
        } else if (bean instanceof MicCountDownBean) {
            handler.onMicCountDown((MicCountDownBean) bean);
        } else if (bean instanceof MessageCardImgBean) {
            handler.onCardImg((MessageCardImgBean) bean);
        } else if (bean instanceof MessageSwitchRoomTypeBean) {
            handler.onSwitchRoomType((MessageSwitchRoomTypeBean) bean);
        } else if (bean instanceof MessageUserMateBean) {
            handler.onUserMate((MessageUserMateBean) bean);
        } else if (bean instanceof MessageChooseUserBean) {
            handler.onChooseUser((MessageChooseUserBean) bean);
        } else if (bean instanceof MessageKickOutMicListBean) {
            handler.onKickOutMicList((MessageKickOutMicListBean) bean);
        }
        // true is returned for any mapped bean, whether or not a branch matched.
        return true;
    }
}
