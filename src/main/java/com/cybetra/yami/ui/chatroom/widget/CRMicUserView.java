package com.cybetra.yami.ui.chatroom.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.quatatec.plus.statistic.chatroom.SeatUserView;

/**
 * The host's seat (and the seats of the plain voice mode): the avatar loads once the seat is laid
 * out, a mic countdown shows its seconds, and the head's screen position is posted for gift
 * animations.
 */
public class CRMicUserView extends SeatUserView {

    public CRMicUserView(Context context) {
        super(context);
    }

    public CRMicUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindMic(CRMicListBean bean, int linkMicMode, boolean loveSwitch) {
        super.bindMic(bean, linkMicMode, loveSwitch);
        if (bean.micState == 1) {
            post(new MicUserAvatarRunnable(this, bean));
        }
        CountDownTimer old = ChatRoomHeadView.countDownTimers.get(bean.number);
        if (old != null) {
            old.cancel();
            ChatRoomHeadView.countDownTimers.remove(bean.number);
        }
        long left = bean.seconds * 1000L - (System.currentTimeMillis() - bean.countdown);
        if (bean.isCountDown && left > 0) {
            mLlTimer.setVisibility(View.VISIBLE);
            CountDownTimer timer = new MicUserCountDownTimer(this, left, 1000, bean);
            ChatRoomHeadView.countDownTimers.put(bean.number, timer);
            timer.start();
        } else {
            mLlTimer.setVisibility(View.GONE);
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new MicUserLayoutListener(this));
    }
}
