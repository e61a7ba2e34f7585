/*
 * Passes the skill message info from RoomPresenter.onProfileRefreshed straight to showSkillInfo.
 * onNext does not call super, so the base onNext handling is bypassed.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.UserSkillMessageInfoBean;

class SkillMessageCallback extends BaseHttpObserver<UserSkillMessageInfoBean> {
    final RoomPresenter presenter;

    SkillMessageCallback(RoomPresenter roomPresenter) {
        this.presenter = roomPresenter;
    }

    @Override
    public void onNext(UserSkillMessageInfoBean userSkillMessageInfoBean) {
        this.presenter.view.showSkillInfo(userSkillMessageInfoBean);
    }
}
