/*
 * Copies each returned seat into the head view's seat list at its position, then asks the head
 * view to refresh the seats and announce the change.
 */
package com.cybetra.yami.ui.chatroom.widget;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.chatroom.model.CRMicTotalListBean;

import java.util.List;

/** The seats as the server has them now: they replace the head view's and are redrawn. */
public class RoomMicsCallback extends BaseHttpObserver<CRMicTotalListBean> {
    final ChatRoomHeadView headView;

    RoomMicsCallback(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    protected void onSuccess(CRMicTotalListBean total) {
        List<CRMicListBean> seats = total.micList;
        // An empty reply or a missing seat list leaves everything as it was.
        if (seats == null || seats.isEmpty() || headView.micList == null) {
            return;
        }
        for (CRMicListBean seat : seats) {
            // Seat numbers start at 1, so number 1 goes to index 0; numbers outside the list's
            // range are skipped, so the list size never changes.
            int index = seat.number - 1;
            if (index >= 0 && index < headView.micList.size()) {
                headView.micList.set(index, seat);
            }
        }
        headView.scheduleRefreshMics();
        headView.notifyMicListChanged();
    }
}
