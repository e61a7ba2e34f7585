/*
 * Observer for the skill message request made by RoomPresenter.onProfileError. Every override is
 * empty, so the answer and any error get no handling from this class.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.UserSkillMessageInfoBean;

class EmptySkillMessageCallback extends BaseHttpObserver<UserSkillMessageInfoBean> {
    final RoomPresenter presenter;

    @Override
    public void onStart() {
    }

    EmptySkillMessageCallback(RoomPresenter roomPresenter) {
        this.presenter = roomPresenter;
    }

    @Override
    protected void onSuccess(UserSkillMessageInfoBean userSkillMessageInfoBean) {
    }

    @Override
    protected void onError(String msg, int code) {
    }

    @Override
    protected void onComplete() {
    }
}
