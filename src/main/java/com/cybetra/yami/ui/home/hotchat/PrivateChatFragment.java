/*
 * Shows the conversations delivered by ConversationPresenter below a head-line row. loadData asks
 * the presenter for conversations. setConversations wraps each Conversation in a
 * PrivateConversation, replacing the list on refresh or appending to it otherwise, then posts a
 * ChatListRefreshTask to a main-thread handler. The adapter renders each row from the wrapped
 * Conversation, and refreshUnreadCount sums unread messages into a text badge. onDestroyView drops
 * posted tasks so none runs after the views are gone. Many overridden callbacks have empty bodies.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.plus.statistic.contracts.ConversationListContract;
import com.quatatec.plus.statistic.conversation.ConversationPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.ui.home.bean.BannerBean;
import com.cybetra.yami.ui.live.model.PrivateConversation;
import com.cybetra.yami.ui.msg.adapter.ConversationAdapter;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * Private conversations shown inside a room, with the hot-chat square as an entry above them.
 */
public class PrivateChatFragment extends BaseFragment<ConversationPresenter> implements ConversationListContract.View2 {
    BaseQuickAdapter<PrivateConversation, BaseViewHolder> conversationAdapter;
    /**
     * Replaced by a new list on refresh; refreshConversations hands the adapter a copy of whatever
     * list it gets.
     */
    List<PrivateConversation> conversations = new ArrayList<>();
    /**
     * Bound to the main looper, so posted refreshes run on the UI thread even when the presenter
     * calls from another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView unreadView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_private_chat;
    }

    @Override
    public void initView() {
        rootView.findViewById(R.id.rl_head_line).setOnClickListener(new HotChatOpenDialogClickListener(this));
        unreadView = rootView.findViewById(R.id.tv_tip);
        SwipeMenuRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Swiping a row left shows a delete item; tapping it removes the conversation.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> rightMenu.addMenuItem(
                new SwipeMenuItem(getContext()).setText("删除").setTextColor(Color.WHITE)
                        .setBackgroundColor(Color.parseColor("#FF2F31"))
                        .setWidth((int) (72 * getResources().getDisplayMetrics().density))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)));
        // Above, the delete item is 72 dp wide, multiplied by the screen density into pixels; at
        // density 3.0 that is 216 px.
        recyclerView.setSwipeMenuItemClickListener(new SwipeConversationDeleteListener(this));
        conversationAdapter = new BaseQuickAdapter<PrivateConversation, BaseViewHolder>(R.layout.item_private_chat) {
            @Override
            protected void convert(BaseViewHolder helper, PrivateConversation item) {
                Conversation conversation = item.conversation;
                // The row title is the raw target id; no name lookup happens here.
                helper.setText(R.id.tv_name, conversation.getTargetId());
                // A non-text latest message, or none at all, leaves the preview empty.
                String content = conversation.getLatestMessage() instanceof TextMessage
                        ? ((TextMessage) conversation.getLatestMessage()).getContent() : "";
                helper.setText(R.id.tv_content, content);
                // Zero unread shows an empty badge rather than "0".
                helper.setText(R.id.tv_num, conversation.getUnreadMessageCount() > 0 ? String.valueOf(conversation.getUnreadMessageCount()) : "");
            }
        };
        recyclerView.setAdapter(conversationAdapter);
    }

    @Override
    public void loadData() {
        presenter.initConversationData();
    }

    void refreshConversations(List<PrivateConversation> list) {
        // setNewData gets a copy, so later appends in setConversations do not change the adapter's
        // data until the next refresh.
        conversationAdapter.setNewData(new ArrayList<>(list));
    }

    /**
     * Sums the unread counts over the given list. Counts of 2 and 3 show "5条未读" (5 unread), and a
     * total of 0 clears the text.
     */
    void refreshUnreadCount(List<PrivateConversation> list) {
        int unread = 0;
        for (PrivateConversation item : list) {
            unread += item.conversation.getUnreadMessageCount();
        }
        if (unreadView != null) {
            unreadView.setText(unread > 0 ? unread + "条未读" : "");
        }
    }

    @Override
    public void setConversations(List<Conversation> data, boolean isRefresh) {
        // A refresh starts a new list; otherwise the batch is appended, and a conversation
        // delivered twice appears twice.
        if (isRefresh) {
            conversations = new ArrayList<>();
        }
        for (Conversation conversation : data) {
            PrivateConversation item = new PrivateConversation();
            item.conversation = conversation;
            conversations.add(item);
        }
        // The UI update is posted rather than run here, so it happens on the main thread.
        handler.post(new ChatListRefreshTask(this));
    }

    @Override
    public void setUnreadBadge(int position) {
        // Recomputes the total across all held conversations each time.
        refreshUnreadCount(conversations);
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void setUnreadCounts(Map<String, Integer> unreadCountMap) {
    }

    @Override
    public void begin() {
    }

    @Override
    public ConversationAdapter getAdapter() {
        return null;
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
    }

    @Override
    public void showAttentionList(List<AttentionAndFansBean> list) {
    }

    @Override
    public ViewGroup getContainerView() {
        // The root view must be a ViewGroup, or this cast throws.
        return (ViewGroup) rootView;
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    @Override
    public void showFansList(List<AttentionAndFansBean> list) {
    }

    @Override
    public void onUnreadCountChanged(int count) {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onPageLoaded(int menuId) {
    }

    @Override
    public void stopRefresh(int type) {
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so no posted refresh runs against destroyed views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
