/*
 * Drives the gift marquee on the personal home page from the activity's marqueeQueue, whose head
 * is the item on screen. When an animation ends, the listener drops that head and shows the new
 * head: gift items go on the gift broadcast view and plane items on the plane marquee view. A
 * click on a marquee opens the room the item refers to, picking the live audience screen or the
 * chat room by room type. Gift items also pass animation data built by the listener's own mapper.
 */
package com.cybetra.yami.ui.home.activity;

import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.MessageGiftAnimationBean;
import com.quatatec.lib_component_common.im.MessageGiftMarqueeBean;
import com.quatatec.plus.statistic.util.FastClickUtils;
import com.cybetra.yami.common.emq.model.GlobalPlanePmdBean;
import com.cybetra.yami.common.utils.GiftAnimationMapper;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.home.widget.GiftPmdBroadCastView.MarqueeAnimListener;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;

class PersonalHomeGiftListener implements MarqueeAnimListener {
    final PersonalHomePageActivity activity;

    /**
     * Built once per listener and reused on every click to turn a marquee bean into the animation
     * bean the room screens take.
     */
    private GiftAnimationMapper animationConverter;

    PersonalHomeGiftListener(PersonalHomePageActivity activity) {
        this.activity = activity;
        animationConverter = new GiftAnimationMapper();
    }

    @Override
    public void onAnimFinished() {
        // Stops once the activity is destroyed, so no views of a dead activity are touched.
        if (activity.isDestroyed()) return;
        if (!activity.marqueeQueue.isEmpty()) {
            // Removes the item whose animation just ended; the isEmpty check keeps removeFirst
            // from throwing on an empty queue.
            activity.marqueeQueue.removeFirst();
        }
        if (!activity.marqueeQueue.isEmpty()) {
            // 返回队列的首个元素，但不从队列中删除
            BaseBean firstBean = activity.marqueeQueue.getFirst();
            // A plane is a gift marquee bean too; it plays on the plane view.
            boolean isGiftBean = firstBean instanceof MessageGiftMarqueeBean && !(firstBean instanceof GlobalPlanePmdBean);
            if (isGiftBean) {
                MessageGiftMarqueeBean marqueeBean = (MessageGiftMarqueeBean) firstBean;
                // If the broadcast view is null, nothing is shown and the item stays at the head.
                if (activity.mGlobalGiftPmdBroadCastView != null) {
                    activity.showGiftMarquee(marqueeBean);
                    activity.mGlobalGiftPmdBroadCastView.setData(marqueeBean);
                }
            } else if (firstBean instanceof GlobalPlanePmdBean) {
                GlobalPlanePmdBean globalPlane = (GlobalPlanePmdBean) firstBean;
                if (activity.mWeddingPlaneMarqueeView != null) {
                    activity.mWeddingPlaneMarqueeView.setData(globalPlane);
                }
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onAnimClick(BaseBean lastBean) {
        // Repeated taps within the fast-click window are ignored, so a room is not opened twice.
        if (FastClickUtils.isFastClick()) return;
        // A plane is a gift marquee bean too; it opens its room without a gift.
        boolean isGiftBean = lastBean instanceof MessageGiftMarqueeBean && !(lastBean instanceof GlobalPlanePmdBean);
        if (isGiftBean) {
            MessageGiftMarqueeBean marqueeBean = (MessageGiftMarqueeBean) lastBean;
            MessageGiftAnimationBean animationBean = animationConverter.toAnimationBean(marqueeBean);
            int roomType = marqueeBean.roomType;
            // Room types 0 and 1 open the audience screen and type 2 opens the chat room check
            // screen; any other type opens nothing.
            if (roomType == 1 || roomType == 0)
                AudienceActivity.start(activity.activityContext, animationBean, marqueeBean.roomId,
                        "12");
            else if (roomType == 2) {
                ChatRoomCheckActivity.start(activity.activityContext, marqueeBean.roomId,
                        activity.pageName, animationBean);
            }
        } else if (lastBean instanceof GlobalPlanePmdBean) {
            GlobalPlanePmdBean planeBean = (GlobalPlanePmdBean) lastBean;
            ChatRoomCheckActivity.start(activity.activityContext, planeBean.roomId,
                    activity.pageName);
        }
    }
}
