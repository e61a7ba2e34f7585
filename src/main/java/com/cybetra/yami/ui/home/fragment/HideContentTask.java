/*
 * Runnable posted by MainGameFragment to end a headline: it hides the content view if present,
 * clears the busy flag, and shows the next queued headline message if one is waiting.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;

class HideContentTask implements Runnable {
    final MainGameFragment fragment;

    HideContentTask(MainGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mRlContent != null) {
            fragment.mRlContent.setVisibility(View.GONE);
        }
        fragment.isHeadLineBusy = false;
        // 处理队列中的下一个消息
        Object message = fragment.pendingMessages.poll();
        if (message != null) {
            fragment.showHeadLine(message, true);
        }
    }
}
