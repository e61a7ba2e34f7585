/*
 * Holds only a nested view interface, whose five callbacks a presenter calls with loaded data or
 * with count and state changes.
 */
package com.quatatec.plus.statistic.livecontract;

import com.cybetra.yami.ui.home.bean.LiveCategoryBean;
import com.cybetra.yami.ui.home.bean.VolumeRankCompactBean;

import java.util.List;

/** The listen tab: live categories and the weekly volume rank. */
public interface ChatListenerContract {

    interface ChatListenerView {
        void showCategories(List<LiveCategoryBean> categories);

        /**
         * ChatListenerPresenter calls this only on a successful rank reply.
         */
        void showVolumeRank(VolumeRankCompactBean weekRank);

        void onCountChanged(int count);

        void onEmptyState();

        void onStateChanged(int state);
    }
}
