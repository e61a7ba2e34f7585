/*
 * Handles taps on the change-room button in the hot-room header: it logs a click event and then
 * asks the adapter's change-batch listener to load another batch.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.TrackUtils;

class ChangeBatchClickListener extends SafeClickListener {

    final HotRoomTopLabelAdapter adapter;

    ChangeBatchClickListener(HotRoomTopLabelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onSingleClick(View v) {
        TrackUtils.trackClick("change_batch_click", "换一批点击", "home_page",
                "home_recommenfed_page");
        // Relies on HotRoomTopLabelAdapter.setListener having received a non-null listener before
        // the first tap.
        adapter.changeBatchListener.onChangeBatch();
    }

}
