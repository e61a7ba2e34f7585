/*
 * Handles the start button on a treasure card. When LevelDrawableUtils.canJoin allows it, the
 * entry's sendNo goes to the adapter callback and a tracking event is recorded; otherwise a dialog
 * is shown using the adapter's context.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.chatroom.model.TreasureListModel;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

class TreasureStartClickListener extends SafeClickListener {
    final TreasureListAdapter adapter;
    final TreasureListModel.TreasureVO treasure;

    TreasureStartClickListener(TreasureListAdapter adapter, TreasureListModel.TreasureVO vo) {
        this.adapter = adapter;
        this.treasure = vo;
    }

    @Override
    protected void onSingleClick(View view) {
        if (LevelDrawableUtils.canJoin()){
            if (adapter.callback!=null){
                adapter.callback.onSendNoSelected(treasure.sendNo);
            }

            // content_title is 2 when devilSign contains a comma and 1 otherwise, so 3,7 gives 2
            // and 5 gives 1.
            int size =(treasure.devilSign.contains(",") ? 2 : 1);
                TrackUtils.trackClick("involved_in_treasure_adventure_entrance_click", "点击宝藏探险参加探险"
                        , "public_chat_detail_page"
                        , "treasure_adventure_entrance_page"
                        , NSMap.create().put("content_title", size + "")
                                .put("content_times", treasure.treasureNum).get());
            }else {
            DialogUtils.showDialog(adapter.getAdapterContext());
        }
    }
}
