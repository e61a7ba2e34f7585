/*
 * Declares a view that shows a list of BespokeMsgBean entries and a listener whose one method
 * starts loading that list.
 */
package com.quatatec.plus.statistic.contracts;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.msg.bean.BespokeMsgBean;

import java.util.List;

/**
 * @description:定制回复contract
 */

public interface BespokeMsgContract {

    /**
     * 视图
     */
    interface View2 extends BaseView {

        /** 显示定制回复列表*/
        void showBespokeMsgList(List<BespokeMsgBean> list);
    }

    /**
     * loadBespokeMsgList returns nothing, so a loaded list reaches the screen only through View2.
     */
    interface Listener {

        /** 加载定制回复列表*/
        void loadBespokeMsgList();

    }
}
