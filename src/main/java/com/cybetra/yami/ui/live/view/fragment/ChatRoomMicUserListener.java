/*
 * Takes the mic user list reported by the gift panel's user picker and copies each user's customer
 * id into the shared CategoryCache.categoryNames list. It then stores the list and host flag on
 * the fragment and rebuilds the send targets.
 */
package com.cybetra.yami.ui.live.view.fragment;

import com.quatatec.plus.statistic.config.CategoryCache;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.live.widget.GiftMikeUserView;

import java.util.List;

class ChatRoomMicUserListener implements GiftMikeUserView.GiftMikeUserListener {
    final ChatRoomGiftPluginFragment fragment;

    ChatRoomMicUserListener(ChatRoomGiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMicUsersChanged(List<CRMicListBean> list, boolean showHost) {
        // The cache is cleared first so it holds only this update's ids.
        CategoryCache.categoryNames.clear();
        for (CRMicListBean bean : list) {
            CategoryCache.categoryNames.add(bean.customerId);
        }
        this.fragment.micUsers = list;
        this.fragment.showHost = showHost;
        // Runs after micUsers and showHost are assigned, so the rebuild sees the new values.
        this.fragment.updateSendTargets();
    }
}
