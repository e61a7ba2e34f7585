package com.cybetra.yami.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.quatatec.plus.statistic.chatroom.FriendSeatView;

/** A guest seat of the friends mode: its avatar loads and its position is posted like the host's. */
public class CRMicUserFriendsView extends FriendSeatView {

    public CRMicUserFriendsView(Context context) {
        super(context);
    }

    public CRMicUserFriendsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindFriendMic(CRMicListBean bean, String hostCustomerId, int step) {
        super.bindFriendMic(bean, hostCustomerId, step);
        if (bean.micState == 1) {
            post(new MicUserFriendsAvatarRunnable(this, bean));
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new MicUserFriendsLayoutListener(this));
    }
}
