/*
 * Requests a page of recent visitors for userId and hands the reply to UserAccessCallback, which
 * holds this presenter.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.UserAccessContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

public class UserAccessPresenter extends BasePresenter<UserAccessContract.View> implements UserAccessContract.Presenter {
    public UserAccessPresenter() {
    }

    @Override
    public void loadUserAccessAttr(long userId, int pageIndex, int pageSize, long time) {
        // pageIndex, pageSize and time are passed to the service as given, with no checks or
        // defaults.
        this.subscribe(ApiClient.userService().queryRecentVisitors(userId, pageIndex, pageSize, time), new UserAccessCallback(this));
    }

    /** The visitors list calls loadUserAccessAttr by this name. */
    public void getAccessList(long userId, int pageIndex, int pageSize, long time) {
        loadUserAccessAttr(userId, pageIndex, pageSize, time);
    }
}
