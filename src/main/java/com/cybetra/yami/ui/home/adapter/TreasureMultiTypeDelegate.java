package com.cybetra.yami.ui.home.adapter;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.cybetra.yami.ui.chatroom.model.TreasureListModel;

/**
 * The treasure rows take turns among the three expedition layouts, by their place in the list.
 */
class TreasureMultiTypeDelegate extends MultiTypeDelegate<TreasureListModel.TreasureVO> {
    final TreasureListAdapter adapter;

    TreasureMultiTypeDelegate(TreasureListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(TreasureListModel.TreasureVO treasureVO) {
        return Math.max(0, adapter.getData().indexOf(treasureVO)) % 3;
    }
}
