package com.quatatec.plus.statistic.chatroom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cybetra.yami.ui.chatroom.model.CRMicListBean;

/**
 * A seat of the friends mode: besides the occupant, the host sees at step 3 and 4 which seat the
 * occupant chose ("选了N号").
 */
public class FriendSeatView extends SeatUserView {

    public FriendSeatView(Context context) {
        super(context);
    }

    public FriendSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindFriendMic(CRMicListBean bean, String hostCustomerId, int step) {
        bindMic(bean, 1, true);
        boolean chose = bean.selectUser != null && bean.selectUser.chooseState == 1 && step >= 3;
        tvRole.setVisibility(chose && !TextUtils.isEmpty(hostCustomerId) ? View.VISIBLE : View.GONE);
        if (chose) {
            tvRole.setText("选了" + bean.selectUser.chooseSeatNo + "号");
        }
    }
}
