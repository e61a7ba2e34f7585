package com.cybetra.yami.ui.msg.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Bound to the looper passed in, which the fragment passes as the main looper. That lets these
 * cases touch views directly.
 */
class MessageListHandler extends Handler {

    final ConversationListFragment owner;

    MessageListHandler(ConversationListFragment owner, Looper mainLooper) {
        super(mainLooper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1://可以操作刷新adapter
                // The list is always redrawn, so an emptied list drops its rows. Scrolling to the
                // top only happens when there are rows.
                owner.adapter.notifyDataSetChanged();
                if (owner.adapter.getData() != null && owner.adapter.getData().size() > 0) {
                    owner.recyclerView.scrollToPosition(0);
                }
                break;
            case 2://重新加载会话列表
                // Reloads starting from page 0.
                owner.mPresenter.loadConversations(0);
                break;
            default:
                break;
        }
    }
}
