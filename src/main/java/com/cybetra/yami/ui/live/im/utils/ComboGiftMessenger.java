package com.cybetra.yami.ui.live.im.utils;

import com.cybetra.yami.ui.live.im.messagebean.MessageTextBean;
import com.quatatec.plus.statistic.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/** Tells the room that a gift combo ended: which gift, how many of it and to whom. */
public class ComboGiftMessenger {
    /** The room message type of a finished gift combo. */
    public static final int COMBO_GIFT_TYPE = 340;

    public static void send(String roomId, String sendNumber, String giftNo, String receivers) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("type", COMBO_GIFT_TYPE);
        payload.put("roomId", roomId);
        payload.put("giftNo", giftNo);
        payload.put("number", sendNumber);
        payload.put("receivers", receivers);
        payload.put("user", ImUtils.getCurrentUser());
        MessageTextBean bean = MessageTextBean.obtain(JsonUtils.toJson(payload));
        bean.setType(COMBO_GIFT_TYPE);
        ChatRoomMessenger.sendMessage(bean);
    }
}
