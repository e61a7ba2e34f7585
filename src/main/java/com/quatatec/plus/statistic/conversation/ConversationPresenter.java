package com.quatatec.plus.statistic.conversation;

import com.quatatec.plus.statistic.presenter.ConversationListPresenter;

/** The private conversation list's presenter (ConversationListPresenter) under the name its hot-chat page uses. */
public class ConversationPresenter extends ConversationListPresenter {
}
