package com.quatatec.plus.statistic.liveroom;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.User;

/** Stores the user's fresh profile in the session and hands it to the room's view. */
class UserInfoCallback extends BaseHttpObserver<User> {
    final LiveRoomBase owner;

    UserInfoCallback(LiveRoomBase owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(User user) {
        UserSessionManager.setCurrentUser(user);
        owner.listener.onUserInfo(user);
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
