/*
 * Declares the seller profile screen: View2 reports refresh and load-more completion, error text
 * and the loaded CustomerHomeBean, while Callback carries follow, unfollow and visit actions that
 * each take a scene string and the seller uid.
 */
package com.quatatec.plus.statistic.contracts;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

/**
 * 卖家资料及礼物列表视图
 */
public interface CustomerHomeContract {

    interface View2 extends BaseView{
        /** 刷新列表成功回调*/
        void onRefreshComplete();

        /** 加载更多回调*/
        void onLoadMoreComplete();
        /** 显示礼物错误提示信息*/
        void showErrorMessage(String msg);

        /** 详情信息*/
        void showCustomerHome(CustomerHomeBean bean);

        /**
         * View2 declares no matching hide method.
         */
        void showLoading();

    }

    /**
     * 操作回调
     */
    interface Callback {
        /**
         * 关注
         **/
        void onFollow(String scene, String sellerUid);

        /**
         * 取消关注
         **/
        void onUnfollow(String scene, String sellerUid);

        /** 用户打赏礼物被赠人信息跳转
         **/
        void onVisit(String scene, String sellerUid);

        /**
         * Unlike the other callbacks, takes only a message id and no scene or seller uid.
         */
        void onTopicSelected(String messageId);

    }


}
