/*
 * Hands a loaded skill-info reply to the skill view. Request start and end and empty replies are
 * ignored, and errors reach only the base handler.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.SkillInfoNewOuter;

class SkillInfoCallback extends BaseHttpObserver<SkillInfoNewOuter> {
    final SkillInfoPresenter presenter;

    SkillInfoCallback(SkillInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    protected void onEmpty(String msg) {
    }

    @Override
    protected void onSuccess(SkillInfoNewOuter skillInfo) {
        presenter.view.onSkillInfoLoaded(skillInfo);
    }
}
