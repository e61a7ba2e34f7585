/*
 * Runs a one-to-one chat on ConversationPresenter. initView4 reads the target id, title and
 * portrait from the intent and builds the list and the input bar; initData then hands the target
 * id to the presenter. The View2 methods below insert, replace, recall or delete items in
 * MessageListAdapter and scroll the list. Two flags gate paging at the top of the list.
 * loadingMore blocks a second request until setRefreshing(false) clears it. hasMore stops requests
 * once showEmptyView runs. Messages that come through the event bus go straight to the presenter.
 */
package com.cybetra.yami.ui.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.msg.adapter.ConversationAdapter;
import com.cybetra.yami.ui.msg.adapter.MessageListAdapter;
import com.cybetra.yami.ui.msg.bean.ConversationMessage;
import com.cybetra.yami.ui.msg.dialog.MenuDialog;
import com.cybetra.yami.ui.msg.plugins.media.callkit.RCNotification;
import com.garrolia.pick.im.model.BusinessMessageBean;
import com.garrolia.pick.im.model.MessageEntity;
import com.garrolia.pick.im.plugin.InputComponent;
import com.quatatec.plus.statistic.contracts.ConversationContract;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.quatatec.plus.statistic.presenter.ConversationPresenter;

import org.simple.eventbus.Subscriber;

import java.util.List;

import io.rong.imlib.model.Message;

/**
 * The one-to-one conversation: the messages with one user (older ones load when the list is
 * scrolled to the top), the input bar, and the way to the conversation's settings. Long-press a
 * message for copy, send again and delete; a game invitation opens its game room.
 */
public class ConversationActivity extends BaseActivity<ConversationPresenter> implements ConversationContract.View2 {
    /**
     * Keys written by createIntent and read back in initView4.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_PORTRAIT = "portrait";

    MessageListAdapter messageAdapter;
    RecyclerView recyclerView;
    private InputComponent inputComponent;
    private TextView titleView;
    private String targetId;
    private String title;
    private String portrait;
    /**
     * One shared instance lets moveToLast remove a pending post before posting again.
     */
    private final Runnable scrollToBottomTask = new ScrollToBottomTask(this);
    private boolean loadingMore;
    /**
     * Starts true and only showEmptyView sets it false; nothing in this class sets it back.
     */
    private boolean hasMore = true;

    public static Intent createIntent(Context context, String title, String targetId, String portrait) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        intent.putExtra(EXTRA_PORTRAIT, portrait);
        return intent;
    }

    public static void start(Context context, String title, String targetId, String portrait) {
        Intent intent = createIntent(context, title, targetId, portrait);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The id of the user this conversation is with. */
    public String applyTransparentStatusBar() {
        return targetId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView4() {
        // The extras are read first because the header, settings key, adapter and notification
        // target all use them; a missing extra gives null.
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        portrait = getIntent().getStringExtra(EXTRA_PORTRAIT);
        presenter.attachView(this);
        titleView = findViewById(R.id.tv_conversation_title);
        // setTitle ignores an empty title, so with no title extra the header keeps what it showed.
        setTitle(title);
        findViewById(R.id.iv_conversation_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_conversation_more).setOnClickListener(v ->
                ConversationSettingActivity.start(this, targetId, title, portrait));
        recyclerView = findViewById(R.id.base_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageListAdapter(targetId);
        messageAdapter.setConversationView(this);
        recyclerView.setAdapter(messageAdapter);
        recyclerView.addItemDecoration(new LastItemSpacingDecoration(this));
        ConversationLoadMoreListener loadMoreListener = new ConversationLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Older messages load when the list is pulled to its top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(-1) && !loadingMore && hasMore) {
                    // The flag is set before the request, so further idle events at the top don't
                    // start a second fetch while one is running.
                    loadingMore = true;
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        });
        messageAdapter.setOnItemLongClickListener((adapter, view, position) -> showMenu(position));
        // A long press on a row and one on any of its children open the same menu.
        messageAdapter.setOnItemChildLongClickListener((adapter, view, position) -> showMenu(position));
        // Every tap goes through openGame, which returns without action for messages that are not
        // game invitations.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> openGame(messageAdapter.getItem(position)));
        inputComponent = new InputComponent(this);
        // The send key only passes the current text to the presenter; clearing the box is done
        // through resetInput.
        inputComponent.setOnSendClickListener(v -> presenter.sendText(inputComponent.getContent()));
        // getContainerView reads recyclerView's parents, so this call must stay after recyclerView
        // is assigned.
        getContainerView().addView(inputComponent);
        // Paired with the reset to null in onDestroy.
        RCNotification.setCurrentTarget(this, targetId);
    }

    @Override
    public void initData() {
        presenter.init(targetId);
    }

    private boolean showMenu(int position) {
        ConversationMessage message = messageAdapter.getItem(position);
        if (message != null) {
            MenuDialog.show(this, new MessageMenuListener(this, position, message));
        }
        // Returns true even when no message is at the position, so the long press is always
        // consumed.
        return true;
    }

    /** A game invitation (its business part names the room) opens that game. */
    private void openGame(ConversationMessage message) {
        MessageEntity entity = message == null ? null : message.getEntity();
        if (entity == null || TextUtils.isEmpty(entity.getBusiness())) {
            return;
        }
        // The business text is JSON; if parsing gives null or the bean has no room id, the tap is
        // ignored.
        BusinessMessageBean bean = JsonUtils.fromJson(entity.getBusiness(), BusinessMessageBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getRoomId())) {
            new GameLaunchListener(this).onGameSelected(bean);
        }
    }

    @Subscriber(tag = "im_receive_message")
    public void receiveMessage(Message message) {
        presenter.onReceive(message);
    }

    @Override
    public void onBackPressed() {
        // When the input bar's canExit returns false, the press is consumed and the activity stays
        // open.
        if (inputComponent == null || inputComponent.canExit()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The current target is cleared before the input bar is destroyed and before
        // super.onDestroy.
        RCNotification.setCurrentTarget(this, null);
        if (inputComponent != null) {
            inputComponent.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setMessages(List<ConversationMessage> messages) {
        // A page of older messages goes in front of the loaded ones, in its own order. For
        // example, 20 loaded items plus a page of 10 move the old first item to index 10.
        messageAdapter.addData(0, messages);
    }

    @Override
    public void addMessage(ConversationMessage message) {
        messageAdapter.addData(message);
    }

    @Override
    public void addMessageWithScroll(boolean force, ConversationMessage message) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Measured before the insert, with the last two positions counted as bottom. For example,
        // with 10 items, a last visible position of 8 or 9 means the list follows the new message.
        boolean atBottom = manager.findLastVisibleItemPosition() >= messageAdapter.getItemCount() - 2;
        addMessage(message);
        if (force || atBottom) {
            moveToLast();
        }
    }

    @Override
    public void sendMessages(boolean force, String... msgIds) {
        messageAdapter.updateMessages(msgIds);
    }

    @Override
    public void replaceMessage(int position, ConversationMessage message) {
        // Positions outside the data are ignored without any error.
        if (position >= 0 && position < messageAdapter.getData().size()) {
            messageAdapter.setData(position, message);
        }
    }

    @Override
    public void updateMessage(int count, ConversationMessage message) {
        // count is used as the index of the message to replace, with the same bounds check.
        replaceMessage(count, message);
    }

    @Override
    public void recallMessage(ConversationMessage message) {
        messageAdapter.recallMessage(message);
    }

    @Override
    public void deleteMessageAt(int index) {
        // Indexes outside the data are ignored.
        if (index >= 0 && index < messageAdapter.getData().size()) {
            messageAdapter.remove(index);
        }
    }

    @Override
    public void deleteMessage(ConversationMessage message) {
        messageAdapter.deleteMessage(message);
    }

    @Override
    public void retryMessage(ConversationMessage message) {
        messageAdapter.retryMessage(message);
    }

    @Override
    public MessageListAdapter getMessageAdapter() {
        return messageAdapter;
    }

    @Override
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
            titleView.setText(title);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void highlightItem(int position) {
        scrollToPosition(position);
    }

    @Override
    public void moveToLast() {
        // Removing the pending post first means several calls in a row scroll only once.
        recyclerView.removeCallbacks(scrollToBottomTask);
        recyclerView.post(scrollToBottomTask);
    }

    @Override
    public InputComponent getInputComponent() {
        return inputComponent;
    }

    @Override
    public ViewGroup getContainerView() {
        // The input bar goes under the list, into the list's grandparent.
        return (ViewGroup) recyclerView.getParent().getParent();
    }

    @Override
    public void refreshList() {
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateItems(int start, int count) {
        messageAdapter.notifyItemRangeChanged(start, count);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // setRefreshing only sets the paging flag; showLoading and hideLoading both go through it.
        loadingMore = refreshing;
    }

    @Override
    public void showNetworkError() {
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public ConversationMessage getLastMessage() {
        int size = messageAdapter.getData().size();
        // Returns null when the list is empty.
        return size > 0 ? messageAdapter.getItem(size - 1) : null;
    }

    @Override
    public void resetInput() {
        // Relies on initView4 having created the input bar.
        inputComponent.clearContent();
    }

    @Override
    public void showEmptyView() {
        // An empty result means the oldest message has been reached, so the scroll listener stops
        // asking for more.
        hasMore = false;
    }

    @Override
    public void showLoading() {
        setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        setRefreshing(false);
    }
}
