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
                // Redrawing and scrolling to the top only happen when there are rows. An empty
                // list keeps its empty view untouched.
                if (owner.adapter.getData() != null && owner.adapter.getData().size() > 0) {
                    owner.adapter.notifyDataSetChanged();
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
