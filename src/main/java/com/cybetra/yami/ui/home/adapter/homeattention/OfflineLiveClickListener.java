/*
 * Handles a click on an offline followed-streamer row from OfflineLiveAdapter. It first logs a
 * tracking event carrying the streamer and room ids. It then opens that streamer's personal home
 * page, using the adapter's context.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.view.View;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBean;

class OfflineLiveClickListener implements View.OnClickListener {
    final OfflineLiveAdapter owner;
    final MyLiveCollectBean bean;

    OfflineLiveClickListener(OfflineLiveAdapter owner, MyLiveCollectBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Ids are sent as strings by appending "" to them.
        TrackUtils.onClickEvent("no_living_live_performance_click", "未直播内容点击", "follow_page", "follow_page",
                NSMap.create()
                        .put("anchor_user_id", bean.customerId + "")
                        .put("room_id", bean.roomId + "")
                        .get()
        );
        // Uses the owning adapter's mContext. Unlike PartyItemClickListener, there is no
        // fast-click check, so repeated taps each log and navigate.
        PersonalHomePageActivity.start(owner.mContext,
                bean.customerId, 8, new String[]{"follow_page"});
    }
}
