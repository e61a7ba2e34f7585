package com.cybetra.yami.ui.live.im.utils;

import com.cybetra.yami.ui.live.im.messagebean.MessageTextBean;
import com.quatatec.lib_component_common.im.ChatRoomMessageGiftBean;
import com.quatatec.plus.statistic.json.JsonUtils;

/** Announces a gift sent in a room to the room's chat. */
public class GiftMessageUtils {
    /** The room message type of a sent gift. */
    public static final int GIFT_TYPE = 341;

    public static void handleGiftMessage(ChatRoomMessageGiftBean gift) {
        MessageTextBean bean = MessageTextBean.obtain(JsonUtils.toJson(gift));
        bean.setType(GIFT_TYPE);
        ChatRoomMessenger.sendMessage(bean);
    }
}
