/*
 * Loads a voice actor's skill page and follows the actor. loadSkillInfo reads the customer and
 * skill ids from the intent, adds the logged-in customer id and posts them. On success it shows
 * the header and then chains loadSkillDetailList with the returned skillItemId. follow sends the
 * follow request and tells the view the followed id, whether the answer has data or is empty.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.content.Intent;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;
import com.cybetra.yami.ui.home.bean.FocusBean;
import com.cybetra.yami.ui.user.bean.UserSkillInfoBean;
import com.quatatec.plus.statistic.contract.UserSkillContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A voice actor's skill page: the skill named by the intent ("extra_customer_id" and the customer
 * skill id "user_skill_order"), then the actor's other skills; and following the actor.
 */
public class UserSkillPresenter extends BasePresenter<UserSkillContract.View> {

    public void loadSkillInfo(Intent intent) {
        // The id is kept in a local because the success callback reuses it for the second request.
        String customerId = intent.getStringExtra("extra_customer_id");
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("customerSkillId", intent.getStringExtra("user_skill_order"));
        // loginCustomerId comes from the session, not the intent. A missing intent extra puts null
        // into the map, which HashMap allows.
        params.put("loginCustomerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.userService().querySkillInfo(ApiClient.createBody(params)), new BaseHttpObserver<UserSkillInfoBean>() {
            @Override
            protected void onSuccess(UserSkillInfoBean bean) {
                if (view != null) {
                    view.getSkillInfoSuccess(bean);
                    // The detail list needs skillItemId from this answer, so it is requested only
                    // after the info succeeds. A null view skips both the header and the list.
                    loadSkillDetailList(customerId, bean.skillItemId);
                }
            }
        });
    }

    /** The actor's skills shown under the header. */
    public void loadSkillDetailList(String customerId, String skillItemId) {
        subscribe(ApiClient.userService().querySkillDetailList(customerId, skillItemId), new BaseHttpObserver<List<DavListInfoBean>>() {
            @Override
            protected void onSuccess(List<DavListInfoBean> list) {
                if (view != null) {
                    view.getSkillDetailListSuccess(list);
                }
            }
        });
    }

    /** type "1" follows, fansId follows attendedId. */
    public void follow(String type, String fansId, String attendedId) {
        // type, fansId and attendedId go to the service unchanged, and only attendedId is handed
        // back to the view.
        subscribe(ApiClient.userService().addOrCancelFans(type, fansId, attendedId), new BaseHttpObserver<FocusBean>() {
            @Override
            protected void onSuccess(FocusBean data) {
                // A FocusBean answer and an empty answer end the same way, in addFansSuccess. The
                // bean's contents are never read.
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.addFansSuccess(attendedId);
                }
            }
        });
    }
}
