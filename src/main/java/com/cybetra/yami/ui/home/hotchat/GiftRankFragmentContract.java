/*
 * Defines the two sides of the gift rank screen's contract. The presenter loads rank lists and
 * saves them under an int key. The view shows a list for that key and shows the rank rule.
 */
package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.common.base.BaseView;

public interface GiftRankFragmentContract {
    public interface Presenter {
        public void saveRankList(int i, GiftRankListReusltBean giftRankListReusltBean);

        public void loadRankList();
    }

    public interface View2 extends BaseView {
        public void showRankList(int i, GiftRankListReusltBean giftRankListReusltBean);

        public void showRankRule(GiftRankRule giftRankRule);
    }
}
