/*
 * Drives the queue of global gift marquees and plane banners shown over MainActivity, and opens
 * the room behind a marquee when it is tapped. The head of the activity's pendingGiftQueue is the
 * item now on screen: when an animation ends, it is removed and the next head is routed by type.
 * Ordinary marquees go to the gift broadcast view, and plane beans go to the plane view. A tapped
 * marquee is turned into an animation bean, and its roomType picks the room screen to open.
 */
package com.cybetra.yami.ui.app;

import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.MessageGiftAnimationBean;
import com.quatatec.lib_component_common.im.MessageGiftMarqueeBean;
import com.quatatec.plus.statistic.util.FastClickUtils;
import com.cybetra.yami.common.emq.model.GlobalPlanePmdBean;
import com.cybetra.yami.common.utils.GiftAnimationMapper;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.home.widget.GiftPmdBroadCastView;
import com.cybetra.yami.ui.home.widget.redpackage.WeddingPlaneMarqueeView;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;

class GiftMarqueeListener implements GiftPmdBroadCastView.MarqueeAnimListener {
    final MainActivity activity;
    /**
     * Mapper used only in onGiftPlay; each listener builds its own.
     */
    private GiftAnimationMapper giftMapper;

    GiftMarqueeListener(MainActivity activity) {
        this.activity = activity;
        this.giftMapper = new GiftAnimationMapper();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAnimationEnd() {
        // No queue or view is touched once the activity is destroyed.
        if (!this.activity.isDestroyed()) {
            // The finished item is still at the head, so it is removed first. For a queue [A, B],
            // A ending leaves [B], and B is played next.
            if (!this.activity.pendingGiftQueue.isEmpty()) {
                this.activity.pendingGiftQueue.removeFirst();
            }
            // An empty queue after the removal stops the chain until something else starts a new
            // animation.
            if (!this.activity.pendingGiftQueue.isEmpty()) {
                BaseBean firstBean = this.activity.pendingGiftQueue.getFirst();
                // A plane is a gift marquee bean too; it plays on the plane view.
                if (firstBean instanceof MessageGiftMarqueeBean && !(firstBean instanceof GlobalPlanePmdBean)) {
                    if (this.activity.mGlobalGiftPmdBroadCastView != null) {
                        MessageGiftMarqueeBean messageGiftMarqueeBean = (MessageGiftMarqueeBean) firstBean;
                        // The view is sized for this marquee before its data is set.
                        this.activity.adjustGiftMarqueeWidth(messageGiftMarqueeBean);
                        this.activity.mGlobalGiftPmdBroadCastView.setData(messageGiftMarqueeBean);
                    }
                } else if (firstBean instanceof GlobalPlanePmdBean) {
                    GlobalPlanePmdBean globalPlanePmdBean = (GlobalPlanePmdBean) firstBean;
                    WeddingPlaneMarqueeView weddingPlaneMarqueeView = this.activity.mWeddingPlaneMarqueeView;
                    if (weddingPlaneMarqueeView != null) {
                        weddingPlaneMarqueeView.play(globalPlanePmdBean);
                    }
                }
            }
        }
    }

    @Override
    public void onGiftPlay(BaseBean bean) {
        // Taps that come too quickly after a previous one are ignored.
        if (!FastClickUtils.isFastClick()) {
            if (bean instanceof MessageGiftMarqueeBean) {
                MessageGiftMarqueeBean messageGiftMarqueeBean = (MessageGiftMarqueeBean) bean;
                MessageGiftAnimationBean toAnimationBean = this.giftMapper.toAnimationBean(messageGiftMarqueeBean);
                // roomType 0 and 1 open the audience screen with the fixed source "12"; 2 opens
                // the chat room check screen with the activity's next source page.
                switch (messageGiftMarqueeBean.roomType) {
                    case 0:
                    case 1:
                        AudienceActivity.launch(this.activity.activityContext, toAnimationBean, messageGiftMarqueeBean.roomId, "12");
                        return;
                    case 2:
                        ChatRoomCheckActivity.launch(this.activity.activityContext, messageGiftMarqueeBean.roomId, this.activity.nextSourcePage, toAnimationBean);
                        return;
                    // The plane check runs only for roomType values other than 0, 1 and 2; that
                    // launch passes no animation bean, and other marquee beans do nothing.
                    default:
                        if (bean instanceof GlobalPlanePmdBean) {
                            GlobalPlanePmdBean globalPlanePmdBean = (GlobalPlanePmdBean) bean;
                            ChatRoomCheckActivity.launch(this.activity.activityContext, globalPlanePmdBean.roomId, this.activity.nextSourcePage);
                        }
                }
            }
        }
    }
}
