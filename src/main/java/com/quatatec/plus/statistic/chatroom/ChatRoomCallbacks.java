/*
 * An outer interface that only holds the nested Callback. Through that Callback a party room's
 * head view passes seat, mic, love-mode, PK, matching, selection and advertising updates up to the
 * room screen.
 */
package com.quatatec.plus.statistic.chatroom;

import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.chatroom.model.CRSelectResultBean;
import com.cybetra.yami.ui.chatroom.model.ChatRoomPkResultBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageADBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageLikeValueBean;
import com.cybetra.yami.ui.live.im.messagebean.MessagePartyPkProfitBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageUserMateBean;

import java.util.List;

/** What a party room's head view tells the room screen (ChatRoomFragment). */
public interface ChatRoomCallbacks {

    /**
     * Implemented by the receiver. Each method carries one kind of room update with the bean or
     * value describing it and returns nothing.
     */
    interface Callback {
        void onMicListChanged(List<CRMicListBean> micList, boolean showHost);

        void onBanMicStateChanged(int banMicState);

        void onLoveValueSwitch(MessageLikeValueBean likeValueBean);

        void onPkStarted(MessagePartyPkProfitBean result);

        void onPkFinished();

        void showPkResult(ChatRoomPkResultBean result);

        void onUserMate(MessageUserMateBean userMateBean);

        void showSelectResult(CRSelectResultBean result);

        void showAds(List<MessageADBean.YamiAd> ads);
    }
}
