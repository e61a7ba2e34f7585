/*
 * Handles the hot-room label adapter's change-batch action. It shows the fragment's liveRooms in
 * windows of showSize and keeps the next start index in shownLiveCount, wrapping back to the start
 * at the end. When there are no more rooms than showSize, it only shows a toast.
 */
package com.cybetra.yami.ui.home.fragment;

import com.quatatec.plus.statistic.utils.ToastUtils;
import com.cybetra.yami.ui.home.adapter.yaminewhomebanner.HotRoomTopLabelAdapter;

/**
 * 换一批：按 showSize 分页轮换展示房间
 */
class HomeBannerLoadMoreListener implements HotRoomTopLabelAdapter.OnChangeBatchListener {
    final HomeFragment fragment;

    HomeBannerLoadMoreListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChangeBatch() {
        if (this.fragment.liveRooms.size() > this.fragment.showSize) {
            // A full window fits. With 10 rooms and showSize 4, a count of 0 shows rooms 0-3 and
            // moves the count to 4; the next call shows rooms 4-7 and moves it to 8.
            if (this.fragment.shownLiveCount + this.fragment.showSize <= this.fragment.liveRooms.size()) {
                this.fragment.floorAdapter.updateRooms(this.fragment.liveRooms.subList(this.fragment.shownLiveCount, this.fragment.shownLiveCount + this.fragment.showSize));
                this.fragment.shownLiveCount = this.fragment.shownLiveCount + this.fragment.showSize;
            } else {
                // The count is exactly at the end, so the first window shows again. With 8 rooms
                // and showSize 4 at count 8, rooms 0-3 show and the count becomes 4.
                if (this.fragment.liveRooms.size() - this.fragment.shownLiveCount == 0) {
                    this.fragment.floorAdapter.updateRooms(this.fragment.liveRooms.subList(0, this.fragment.showSize));
                } else {
                    // Partial tail: with 10 rooms at count 8, rooms 8-9 show and the count goes
                    // back to 0.
                    this.fragment.floorAdapter.updateRooms(this.fragment.liveRooms.subList(this.fragment.shownLiveCount, this.fragment.liveRooms.size()));
                }

                // This repeats the remainder test above, so the new count matches the window just
                // shown.
                this.fragment.shownLiveCount = this.fragment.liveRooms.size() - this.fragment.shownLiveCount == 0 ? this.fragment.showSize : 0;
            }
        } else {
            ToastUtils.show("暂无更多数据，请稍后再试");
        }
    }
}
