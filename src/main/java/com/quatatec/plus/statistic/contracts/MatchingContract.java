/*
 * Declares a chat-like matching screen and its callbacks. View2 repeats the conversation view's
 * message operations (add with optional forced scroll, send by ids, replace, recall, delete,
 * retry, set the whole list) and adds a user card, topic updates, a match-specific input
 * component, loading states and a dialog dismissal. Callback loads a seller card by uid, discards
 * by gid, and handles block or report with a click type and stype.
 */
package com.quatatec.plus.statistic.contracts;

import android.view.ViewGroup;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.MatchingTopicBean;
import com.cybetra.yami.ui.home.bean.UserCardBean;
import com.cybetra.yami.ui.msg.adapter.MessageListAdapter;
import com.cybetra.yami.ui.msg.bean.ConversationMessage;
import com.cybetra.yami.ui.msg.plugins.MatchInputComponent;

import java.util.List;

/**
 * 卖家设置界面视图
 */
public interface MatchingContract {

    interface View2 extends BaseView{
        /** 底部输入框*/



        MatchInputComponent getMatchInputComponent();



        /**
         * Returns the bottom input to its default state.
         */
        void resetInput();



        /** undo 添加一条消息*/
        void addMessage(ConversationMessage message);

        /** undo 显示用户卡片*/
        void showUserCard(UserCardBean user);

        /**
         * 添加后，滚动到指定item位置
         *
         * @param force 是否强制滚动到指定位置（undo 如果不强制，则通过判断是否滑到底部，同步滚动到指定位置）
         */

        void addMessageWithScroll(boolean force, ConversationMessage message);



        /**
         * Message ids come as varargs, so one call may cover several messages or none.
         */
        void sendMessages(boolean force, String... msgIds);


        /**
         * Replaces the topic shown at a list position with the given MatchingTopicBean.
         */
        void updateTopic(int position, MatchingTopicBean message);


        /**
         * Start index plus count for a contiguous range of rows.
         */
        void updateItems(int start, int count);



        void recallMessage(ConversationMessage message);





        /**
         * replaceMessage works by list position, while deleteMessage below works by the message
         * object itself.
         */
        void replaceMessage(int position, ConversationMessage message);
        void deleteMessage(ConversationMessage message);



        /**
         * 重新发送
         */
        void retryMessage(ConversationMessage message);

        /** 获取适配器*/
        MessageListAdapter getMessageAdapter();


        /** undo 刷新数据库*/
        void setMessages(List<ConversationMessage> message);

        /**
         * 设置标题，只需要对方的姓名即可
         */
        void setTitle(String title);


        /** 滚动到最后一条聊天消息等操作之后，会发现会话列表等红点还显示，通知二级页面滚动到底部时，
         * 调用这个函数，刷新会话列表*/
        void moveToLast();


        ViewGroup getContainerView();

        /** 显示倍加载提示，无网络，已加背黑名单*/
        void showNetworkError();


        ConversationMessage getLastMessage();


        void showLoading();
        void hideLoading();

        /**
         * Signals that a load has ended, separately from hideLoading.
         */
        void onLoadFinish();

        void dismissDialog();
    }


    interface Callback {
        /** undo 根据卖家uuid 获取卖家信息卡片 */
        void loadUserCard(String sellerUid);
        /** 丢弃产品*/
        void discardProduct(String gid);
        /** 拉黑，举报事件 第一个是 被动点击，第二发点击
         * @param stype 拉黑1  举报2*/
        void blockOrReport(int clickType, int stype);
    }
}
