package com.quatatec.plus.statistic.contracts;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.msg.bean.MsgOrderLobbyBean;

import java.util.List;

/**
 * 我要下单 视图
 */
public interface MakeOrderContract {

    /**
     * View for the order page and the chat lobby list.
     */
    interface View2 extends BaseView {
        /** 显示loading*/
        void showLoading();
        /** 隐藏loading*/
        void hideLoading();
        /** undo 显示 我要下单*/
        void showMakeOrder(MakeOrderBean list);

        /** undo 设置 订单数量*/
        void setOrderCount(int count);

        /**
         * 刷新完成
         */
        void setRefreshing(boolean isRefreshing);


        /** undo首页聊天大厅列表 */
        void showLobbyList(List<MsgOrderLobbyBean.Lobby> list);
    }


    /**
     * 操作回调
     */
    interface Callback {
        /**
         * Requests the order page data shown through showMakeOrder.
         */
        void requestMakeOrder();

        /**
         * 购买
         *
         * @param listIds 一键下单列表
         * @param orderUrl 一键下单按钮
         *
         */
        void buyOrder(String listIds, String orderUrl);

        /**
         * type is passed through as a String; the lobby list comes back through showLobbyList.
         */
        void requestLobbyList(String type);

    }
}
