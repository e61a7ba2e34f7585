package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

class GridSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {

    final LiveRoomAdapter adapter;

    GridSpanSizeLookup(LiveRoomAdapter liveRoomAdapter) {
        adapter = liveRoomAdapter;
    }

    @Override
    public int getSpanSize(int position) {
        // The offset from getStartPosition() is removed before asking LiveRoomAdapter for the type. Type 766661
        // takes two spans and every other type takes one.
        int refit = position - getStartPosition();
        int itemType = adapter.getItemViewType(refit);
        if (itemType == 766661) {
            return 2;
        }
        return 1;
    }
}
