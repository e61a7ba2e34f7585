package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.toast.ToastHelper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * A message sent in the open conversation: shown once the client takes it (at position, or
 * appended when position is -1), redrawn when sent.
 */
class ConversationSendCallback implements RongIMClient.ISendMessageCallback {
    final ConversationPresenter presenter;
    int position;

    ConversationSendCallback(ConversationPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onAttached(Message message) {
        presenter.onSent(message, position, true);
        if (position < 0) {
            position = presenter.view.getMessageAdapter().getData().size() - 1;
        }
    }

    @Override
    public void onSuccess(Message message) {
        presenter.onSent(message, position, false);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        presenter.onSent(message, position, false);
        ToastHelper.show("发送失败，长按消息可重新发送");
    }
}
