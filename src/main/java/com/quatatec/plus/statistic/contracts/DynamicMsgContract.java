package com.quatatec.plus.statistic.contracts;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.msg.dto.UserMsgDynamicDTO;

/**
 * Contract for the latest dynamic messages.
 */
public interface DynamicMsgContract {

    /**
     * 视图
     */
    interface View2 extends BaseView {

        /**
         * 展示最新动态消息回调
         * @param bean
         */
        void showDynamicMsg(UserMsgDynamicDTO bean);
    }

    /**
     * starPageIndex is a String but pageNum is an int. lastSystemId is passed as the last
     * argument.
     */
    interface Callback {

        /**
         * 获取动态消息总数
         * @param starPageIndex
         * @param pageNum
         * @param isShowProgress  0 不展示进度  1 展示进度
         */

        void loadDynamicMsg(String starPageIndex, int pageNum, int isShowProgress, long lastSystemId);
    }

}
