/*
 * Requests the current user's skill list and routes the result to MySkillInfoCallback. The
 * customer id is read from UserSessionManager at the moment of the call.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.MySkillMvp;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

public class MySkillPresenter extends BasePresenter<MySkillMvp.MySkillView> implements MySkillMvp.MySkillContract {
    @Override
    public void getMySkillInfo() {
        subscribe(ApiClient.getInstance().queryMySkillList(UserSessionManager.getCustomerId()), new MySkillInfoCallback(this));
    }

    /** The my-skills screen's name for getMySkillInfo. */
    public void loadSkillInfo() {
        // Both entry points issue the same request.
        getMySkillInfo();
    }
}
