/*
 * Applies a fetched customer center to chat permissions and to the user session. A null body and
 * every error are ignored, which leaves the earlier values in place.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.chat.ChatPermissionManager;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;

class CustomerCenterPermissionCallback extends BaseHttpObserver<CustomerCenterBean> {
    final HomePresenter3 presenter;

    CustomerCenterPermissionCallback(HomePresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CustomerCenterBean body) {
        if (body == null)return;
        // Permissions are updated first and the session copy after.
        // CustomerServicePresenter.loadCustomerCenter applies getCustomerCenter's result to
        // ChatPermissionManager in the same way before it sends its own request.
        ChatPermissionManager.getInstance().updateFromCenter(body);
        UserSessionManager.setCustomerCenter(body);

        UserSessionManager.updateUserFromCenter(body);
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onEmpty() {

    }

    @Override
    protected void onErrorMessage(String msg) {

    }
}
