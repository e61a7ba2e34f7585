package com.quatatec.plus.statistic.contracts;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.msg.bean.BlackUserBean;

import java.util.List;

/**
 * @description:获取黑名单用户列表 操作黑名单用户contract
 */

public interface BlackUserContract {

    /**
     * 视图
     */
    interface View2 extends BaseView {

        /** 显示黑名单列表
         * @param isRefresh true 代表下拉刷新操作
         * @param totalCount 获取黑名单用户总量
         * */
        void showBlackUsers(boolean isRefresh, int totalCount, List<BlackUserBean> list);

        /**去掉黑名单成功
         * @param bean 操作的黑名单对象
         * */
        void showRemoveBlackUserSuccess(BlackUserBean bean);
    }

    /**
     * @description:黑名单，取消加入黑名单 操作回调
     */

    interface Callback {
        /**去掉黑名单成功
         * @param bean 操作的黑名单对象
         * */
        void onRemoveBlackUserSuccess(BlackUserBean bean);

        /** 设置是不是取消fav接口处于请求中
         * @param isDoing true代表正在进行取消fav操作
         * */
        void setRemoving(boolean isDoing);

    }

}
