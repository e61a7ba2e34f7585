package com.quatatec.plus.statistic.contracts;

import android.view.ViewGroup;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.BannerBean;
import com.cybetra.yami.ui.msg.adapter.ConversationAdapter;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Map;

/**
 * @description:会话列表contact
 */
public interface ConversationListContract {

    /**
     * 操作回传
     */
    interface Callback {


        /** 按钮点击事件*/
        void onButtonClick();
    }

    /**
     * 视图接口
     */
    interface View2 extends BaseView {

        /**
         * 刷新完成
         */
        void onRefreshComplete();

        /**
         * isRefresh tells the view whether this data comes from a refresh load.
         */
        void setConversations(List<Conversation> data, boolean isRefresh);

        /**
         * Unread counts keyed by a string id.
         */
        void setUnreadCounts(Map<String, Integer> unreadCountMap);

        void begin();

        ConversationAdapter getAdapter();

        /**
         * 设置底部未读红点标记
         */
        void setUnreadBadge(int count);

        /**
         * Banner list shown above the conversations.
         */
        void showBanners(List<BannerBean> banners);

        /**
         * List of followed users shown on this page.
         */
        void showAttentionList(List<AttentionAndFansBean> list);

        /**
         * The view group that hosts the conversation list.
         */
        ViewGroup getContainerView();

        /**
         * true shows the loading state and false hides it.
         */
        void setLoading(boolean isLoading);

        /** undo 显示关注的人列表*/
        void showFansList(List<AttentionAndFansBean> list);

        /** The total unread count of the conversations. */
        void onUnreadCountChanged(int count);

        /** A load of the list has ended. */
        void onLoadFinished();

        /** The page of the list with this id has been loaded. */
        void onPageLoaded(int menuId);

        /** The pull-to-refresh of the given kind is over. */
        void stopRefresh(int type);

    }
}
