/*
 * Click handler that opens the system notification settings for a conversation-list fragment's
 * activity, then records a tracking event.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.view.View;

import com.quatatec.plus.statistic.notification.NotificationHelper;
import com.cybetra.yami.common.utils.TrackUtils;

class OpenNoticeClickListener implements View.OnClickListener {

    /**
     * Held only to reach the hosting activity at click time.
     */
    final ConversationListFragment fragment;

    OpenNoticeClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotificationHelper.openSettings(fragment.getActivity());
        TrackUtils.track("open_notice_click", "开启通知点击", "message_page", "message_page");
    }
}
