package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import com.quatatec.plus.statistic.Aa.k.b;

class GridSpanSizeLookup extends b {

    final LiveRoomAdapter adapter;

    GridSpanSizeLookup(LiveRoomAdapter liveRoomAdapter) {
        adapter = liveRoomAdapter;
    }

    @Override
    public int b(int position) {
        // The offset from a() is removed before asking LiveRoomAdapter for the type. Type 766661
        // takes two spans and every other type takes one.
        int refit = position - a();
        int itemType = adapter.getItemViewType(refit);
        if (itemType == 766661) {
            return 2;
        }
        return 1;
    }
}
