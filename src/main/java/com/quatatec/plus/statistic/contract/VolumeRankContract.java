/*
 * Pairs a refresh callback with a view that shows one VolumeRankCompactBean.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.VolumeRankCompactBean;

public interface VolumeRankContract {

    interface VolumeRankCallback {

        void onVolumeRankRefresh();
    }

    interface VolumeRankView extends BaseView {

        void showVolumeRank(VolumeRankCompactBean volumeRankCompactBean);
    }

}
