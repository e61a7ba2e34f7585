/*
 * Declares one view method that shows a notice string.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;

public interface NoticeContract {

    interface NoticeView extends BaseView {

        void showNotice(String notice);
    }

}
