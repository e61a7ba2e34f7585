/*
 * Declares what a ranking page's view must do: request its data, end a refresh, show an empty
 * state, and show either an hourly rank or a ranking result.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.live.model.CustomerHourRank;
import com.cybetra.yami.ui.user.dto.UserRankingDTO;

/** A ranking list page (HomeRankingListFragment). */
public interface UserRankingContract {

    interface View extends BaseView {
        void requestData();

        void finishRefresh();

        void showEmpty();

        void onHourRankLoaded(CustomerHourRank data);

        void onRankingLoaded(UserRankingDTO data);
    }
}
