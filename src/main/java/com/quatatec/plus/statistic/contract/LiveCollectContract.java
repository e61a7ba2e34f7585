/*
 * Pairs a callback reporting which live collect entry was removed, by position, with a view that
 * shows the live collect data.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBaseBean;

public interface LiveCollectContract {

    interface LiveCollectCallback {

        void onLiveCollectRemoved(int position);
    }


    interface LiveCollectView extends BaseView {

        void showLiveCollects(MyLiveCollectBaseBean liveCollectBaseBean);
    }

}
