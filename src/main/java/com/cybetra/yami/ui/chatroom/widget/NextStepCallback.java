/*
 * On a successful step request, works out the step to show and hands it to the head view; a
 * failure shows the server's message as a toast.
 */
package com.cybetra.yami.ui.chatroom.widget;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.chatroom.model.CRStepResultBean;
import com.quatatec.plus.statistic.toast.ToastHelper;

/** The friends mode moved on: the host's step handle shows the new step. */
public class NextStepCallback extends BaseHttpObserver<CRStepResultBean> {
    final ChatRoomHeadView headView;

    NextStepCallback(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    protected void onSuccess(CRStepResultBean result) {
        // Without a step view there is nothing to update.
        if (headView.crStepView == null) {
            return;
        }
        // Without a positive step from the server, the shown step advances in a cycle of 1 to 4:
        // step 2 gives 3, and step 4 gives 1.
        int step = result.step > 0 ? result.step : headView.crStepView.getStep() % 4 + 1;
        headView.setStepAndHint(step);
    }

    @Override
    protected void onError(String msg) {
        ToastHelper.show(msg);
    }
}
