package com.cybetra.yami.ui.home.hotchat;

import com.quatatec.plus.statistic.toast.ToastHelper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Result of a text sent to the hot-chat square: on success it joins the feed and the input that
 * held it is cleared; a failure is told to the user.
 */
class SendMessageCallback implements RongIMClient.ISendMessageCallback {
    final HotChatRoomDialogFragment fragment;
    final boolean isNotify;
    final String content;

    SendMessageCallback(HotChatRoomDialogFragment fragment, boolean isNotify, String content) {
        this.fragment = fragment;
        this.isNotify = isNotify;
        this.content = content;
    }

    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        HotChatEventManager.getInstance().onSent(content);
        if (isNotify && fragment.headlinesInputView != null) {
            fragment.headlinesInputView.clearInputIfMatch(content);
        }
        if (!isNotify && fragment.llBottomBar != null) {
            fragment.llBottomBar.setInputContent("");
        }
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        ToastHelper.show("发送失败");
    }
}
