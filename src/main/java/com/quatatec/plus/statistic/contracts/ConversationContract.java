/*
 * Declares the screen side of a chat conversation plus one callback. View2 covers the message
 * list: setting the whole list, appending with or without forced scrolling, sending by message
 * ids, replacing, recalling, deleting and retrying single messages, and the title, refresh,
 * loading and empty states. It also hands out the MessageListAdapter, the InputComponent and a
 * container ViewGroup so callers can work on them directly. Callback holds a single operation
 * keyed by a gid.
 */
package com.quatatec.plus.statistic.contracts;

import android.view.ViewGroup;

import com.garrolia.pick.im.plugin.InputComponent;
import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.msg.adapter.MessageListAdapter;
import com.cybetra.yami.ui.msg.bean.ConversationMessage;

import java.util.List;

/**
 * @description:会话界面contract
 */

public interface ConversationContract {

    /**
     * 视图
     */
    interface View2 extends BaseView {


        /** 设置会话消息列表*/
        void setMessages(List<ConversationMessage> messages);

        /**
         * 添加消息
         */
        void addMessage(ConversationMessage message);

        /**
         * 添加后，滚动到指定item位置
         *
         * @param force 是否强制滚动到指定位置（undo 如果不强制，则通过判断是否滑到底部，同步滚动到指定位置）
         */

        void addMessageWithScroll(boolean force, ConversationMessage message);

        /**
         * 发送消息
         */
        void sendMessages(boolean force, String... msgIds);


        /**
         * 替换消息
         */

        void replaceMessage(int position, ConversationMessage message);

        /**
         * 消息撤回成功
         */
        void recallMessage(ConversationMessage message);

        /** undo 删除某个的消息*/
        void deleteMessageAt(int index);

        /** undo 删除某个的消息*/
        void deleteMessage(ConversationMessage message);

        /**
         * 重新发送
         */
        void retryMessage(ConversationMessage message);

        /** 获取适配器*/
        MessageListAdapter getMessageAdapter();

        /**
         * 设置标题，只需要对方的姓名即可
         */
        void setTitle(String title);


        /** 由于下拉刷新，滚动到指定位置*/
        void scrollToPosition(int position);

        /** 会话或陌生人会话置顶或取消置顶后，进行相关的展示*/
        void highlightItem(int position);

        /** 滚动到最后一条聊天消息等操作之后，会发现会话列表等红点还显示，通知二级页面滚动到底部时，
         * 调用这个函数，刷新会话列表*/
        void moveToLast();

        /** 获得输入对象*/
        InputComponent getInputComponent();
        /**
         * Exposes the screen's container as a plain ViewGroup for callers that work with its child
         * views.
         */
        ViewGroup getContainerView();

        /** undo 刷新*/
        void refreshList();

        /**
         * Takes a start index and a count, so a contiguous block of rows can be redrawn without
         * refreshing the whole list.
         */
        void updateItems(int start, int count);

        /**
         * Pairs a count with one message; the interface does not fix how the two relate.
         */
        void updateMessage(int count, ConversationMessage message);

        /**
         * Turns the pull-to-refresh indicator on or off.
         */
        void setRefreshing(boolean refreshing);

        /** 显示倍加载提示，无网络，已加背黑名单*/
        void showNetworkError();


        /**
         * Gives callers the last message held by the view without going through the adapter.
         */
        ConversationMessage getLastMessage();

        void resetInput();

        void showEmptyView();

        /**
         * Paired with hideLoading below.
         */
        void showLoading();

        void hideLoading();
    }

    /**
     * @description:加入黑名单等视图操作回调
     */

    interface Callback {
        /** 丢弃产品*/
        void discardProduct(String gid);

    }
}
