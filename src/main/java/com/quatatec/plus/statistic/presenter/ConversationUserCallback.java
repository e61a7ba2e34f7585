/*
 * Handles the other user's card response by setting the conversation title and merging the card
 * into MessageManager's stored user entry.
 */
package com.quatatec.plus.statistic.presenter;

import android.text.TextUtils;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.UserCardBean;
import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.plus.statistic.im.MessageManager;

/**
 * The other user of the open conversation: the title shows their name, and the local user table
 * keeps them for the conversation list.
 */
class ConversationUserCallback extends BaseHttpObserver<UserCardBean> {
    final ConversationPresenter presenter;

    ConversationUserCallback(ConversationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(UserCardBean card) {
        // With no nickname, neither the title nor the stored user is changed.
        if (TextUtils.isEmpty(card.nickName)) {
            return;
        }
        presenter.view.setTitle(card.nickName);
        // The existing entry, if any, supplies the fields the card lacks.
        UserEntity known = MessageManager.getUserInfo(presenter.targetId);
        // Name and head portrait come from the card; remark name, head frame, sex and age are kept
        // from the known entry, or become "" and 0 when there is none.
        MessageManager.updateUser(new UserEntity(presenter.targetId, card.nickName, known == null ? "" : known.getRemarkName(),
                card.headPortraitUrl, known == null ? "" : known.getHeadFrameUrl(),
                known == null ? 0 : known.getSex(), known == null ? 0 : known.getAge()));
    }

    /**
     * Errors are ignored, leaving the title as it was.
     */
    @Override
    protected void onError(String msg, int code) {
    }
}
