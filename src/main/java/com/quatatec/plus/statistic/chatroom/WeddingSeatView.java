package com.quatatec.plus.statistic.chatroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybetra.yami.ui.chatroom.model.CRMicListBean;

/**
 * A seat of the wedding mode: seats 2 to 5 are bridesmaids, 6 to 9 groomsmen, 10 the groom and 11
 * the bride; the bride stays veiled (name hidden) until the wedding reaches its fourth phase.
 */
public class WeddingSeatView extends SeatUserView {

    public WeddingSeatView(Context context) {
        super(context);
    }

    public WeddingSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindWeddingMic(CRMicListBean bean, String hostCustomerId, int curPhase, int weddingPhase, int linkMicMode) {
        bindMic(bean, linkMicMode, false);
        tvRole.setVisibility(View.VISIBLE);
        tvRole.setText(roleOf(bean.number));
        if (bean.number == 11 && bean.micState == 1 && curPhase <= 2 && weddingPhase < 4) {
            mNickName.setText("新娘");
        }
    }

    static String roleOf(int number) {
        if (number >= 2 && number <= 5) {
            return "伴娘";
        } else if (number >= 6 && number <= 9) {
            return "伴郎";
        } else if (number == 10) {
            return "新郎";
        } else if (number == 11) {
            return "新娘";
        }
        return "主婚人";
    }
}
