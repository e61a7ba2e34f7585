/*
 * Sends the anchor application for the given customer id and tells the attached view once the
 * server has accepted it.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.quatatec.plus.statistic.contract.JoinAnchorContract;

/** Sends the application to become a voice anchor (big V). */
public class JoinAnchorPresenter extends BasePresenter<JoinAnchorContract.JoinAnchorView> {

    public void submitApply(String customerId) {
        subscribe(ApiClient.userService().submitBigvApplication(customerId), new BaseHttpObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Any data in the reply is ignored. Forwarding here means a reply with data and
                // one without both end in the same view call.
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.onRegisterSuccess();
                }
            }
        });
    }
}
