package com.quatatec.plus.statistic.contracts;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.msg.bean.SysMessage;

import java.util.List;

/**
 * @description:获取系统消息contract
 */

public interface SysMessageContract {

    /**
     * 视图
     */
    interface View2 extends BaseView {

        /** 显示系统消息
         * @param beans 系统消息列表
         * @param isRefresh true 代表是下拉刷新操作
         * */
        void showSysMessages(boolean isRefresh, List<SysMessage> beans);

    }

    /**
     * errCode is a String, so compare it with "0" rather than 0. Any code not listed counts as a
     * failed request.
     */
    interface Callback {

        /** 请求是否成功，不成功，直接提示情况
         * @param errCode  '0', '请求成功'
         *                 '300', '登录已过期，请重新登录'
         *                 '301', '您已长时间未操作，请重新登录'
         *                 '373', '请检查网络'
         *                 其它'请求失败'
         * @param isRefreshSuccess true 代表下拉刷新成功
         * */
        void onRequestResult(String errCode, boolean isRefreshSuccess);
    }



}
