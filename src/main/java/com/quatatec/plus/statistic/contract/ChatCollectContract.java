/*
 * Pairs a callback reporting which chat collect entry was removed, by position, with a view that
 * shows the collect data.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.MyChatCollectBaseBean;

public interface ChatCollectContract {

    interface ChatCollectCallback {

        void onChatCollectRemoved(int position);
    }


    interface ChatCollectView extends BaseView {

        void showChatCollects(MyChatCollectBaseBean chatCollectBaseBean);
    }


}
