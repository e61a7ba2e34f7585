/*
 * Binds home config modules to game banner tiles for MainGameFragment. Each tile gets the module's
 * title and icon, plus game data the fragment looks up by itemType. A click on the tile parses
 * itemType as an integer and starts fast matching for that game type.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.bean.HomeConfigModule;
import com.cybetra.yami.ui.home.widget.GameBannerItemView;

class GameBannerAdapter extends BaseQuickAdapter<HomeConfigModule, BaseViewHolder> {
    final MainGameFragment fragment;

    GameBannerAdapter(MainGameFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConfigModule item) {
        View itemView = helper.itemView;
        // Height follows fragment.itemWidth, truncated to int, so an itemWidth of 180.7 gives a
        // height of 180.
        if (itemView != null) {
            ViewGroup.LayoutParams itemLayoutParams = itemView.getLayoutParams();
            itemLayoutParams.height = (int) fragment.itemWidth;
            helper.itemView.setLayoutParams(itemLayoutParams);
        }
        GameBannerItemView lmarqueeView = helper.getView(R.id.giv_draw_game);
        lmarqueeView.setGameName(item.title);
        lmarqueeView.setGameBackground(item.iconUrl);
        // The lookup key is itemType as a string, while the click handler parses that same value
        // to an int.
        lmarqueeView.setData(fragment.findGameByType(item.itemType));
        lmarqueeView.setOnClickListener(v -> {
            try {
                // Parsing happens at click time. A non-numeric itemType only logs the exception,
                // and no match is started.
                int itemType = Integer.parseInt(item.itemType);
                fragment.startFastMatch(itemType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
    }
}
