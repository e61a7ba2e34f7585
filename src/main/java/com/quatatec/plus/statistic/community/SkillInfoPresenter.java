/*
 * Loads and saves the current customer's skill settings. loadSkillInfo asks for the skill info of
 * the session's customer id, and SkillInfoCallback passes it to the view; saveSetting posts
 * changed values and tells the view once the save is reported.
 */
package com.quatatec.plus.statistic.community;

import com.quatatec.plus.statistic.contract.SkillInfoContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.payorder.bean.UpdateResult;

import java.util.HashMap;
import java.util.Map;

public class SkillInfoPresenter extends BasePresenter<SkillInfoContract.View> implements SkillInfoContract.Presenter {
    @Override
    public void loadSkillInfo() {
        // The customer id is read from the session at call time rather than passed in.
        addSubscribe(ApiClient.skillApi().getSkillInfo(UserSessionManager.getCustomerId()), new SkillInfoCallback(this));
    }

    /**
     * Saves the order settings (skill/v2/updateSkillInfo): the given values, and code naming what
     * changed when there is one (3001 the main skill, 4003 the service end time).
     */
    public void saveSetting(Map<String, String> values, String code) {
        // The values are copied into a new map, so the caller's map is not changed; customerId is
        // then put, replacing any value under that key in the copy.
        Map<String, Object> params = new HashMap<>(values);
        params.put("customerId", UserSessionManager.getCustomerId());
        if (code != null) {
            params.put("code", code);
        }
        // Success and empty replies both end in onSettingSaved with the given code, which may be
        // null, and the view is checked for null first.
        addSubscribe(ApiClient.skillApi().updateSkillInfo(ApiClient.createBody(params)), new BaseHttpObserver<UpdateResult>() {
            @Override
            protected void onSuccess(UpdateResult data) {
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.onSettingSaved(code);
                }
            }
        });
    }
}
