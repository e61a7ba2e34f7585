/*
 * Reuses the parent's strip, animator and listener. startMarquee only builds the plane text; play,
 * setData and setMarqueeAnimListener are other names that forward to it or to
 * setOnEndAnimListener.
 */
package com.cybetra.yami.ui.home.widget.redpackage;

import android.content.Context;
import android.util.AttributeSet;

import com.cybetra.yami.common.emq.model.GlobalPlanePmdBean;
import com.cybetra.yami.ui.home.widget.GiftPmdBroadCastView;

/**
 * Airplane marquee: the same one-pass run as the gift marquee, for a plane sent to a party room.
 */
public class WeddingPlaneMarqueeView extends GiftPmdBroadCastView {

    public WeddingPlaneMarqueeView(Context context) {
        super(context);
    }

    public WeddingPlaneMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeAnimListener(OnEndAnimListener listener) {
        setOnEndAnimListener(listener);
    }

    public void startMarquee(GlobalPlanePmdBean bean) {
        // A plane with no sender name shows only the text after the name.
        play(bean, senderName(bean) + " 的飞机起飞啦，点击登机");
    }

    public void play(GlobalPlanePmdBean bean) {
        startMarquee(bean);
    }

    public void setData(GlobalPlanePmdBean bean) {
        startMarquee(bean);
    }
}
