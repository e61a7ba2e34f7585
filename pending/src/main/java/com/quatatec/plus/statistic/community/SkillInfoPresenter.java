package com.quatatec.plus.statistic.community;

import com.quatatec.plus.statistic.contract.SkillInfoContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

/**
 * The request is for the signed-in session's customer id.
 */
public class SkillInfoPresenter extends BasePresenter<SkillInfoContract.View> implements SkillInfoContract.Presenter {
    @Override
    public void loadSkillInfo() {
        addSubscribe(ApiClient.skillApi().getSkillInfo(UserSessionManager.getCustomerId()), new SkillInfoCallback(this));
    }
}
