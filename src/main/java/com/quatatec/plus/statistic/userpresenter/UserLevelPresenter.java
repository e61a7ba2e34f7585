/*
 * Asks the user service for one customer's level and hands the answer to the level view through
 * the base presenter's subscribe.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.CustomerLevelBean;
import com.quatatec.plus.statistic.usercontract.UserLevelContract;

/** The user level page: the level, its experience and the next level (user/customerLevel). */
public class UserLevelPresenter extends BasePresenter<UserLevelContract.LevelView> {

    public void requestCustomerLevel(String customerId) {
        subscribe(ApiClient.getUserService().queryCustomerLevel(customerId), new BaseHttpObserver<CustomerLevelBean>() {
            @Override
            protected void onSuccess(CustomerLevelBean level) {
                // The answer comes back later, so a view field that is null by then drops the
                // result.
                if (view != null) {
                    view.showLevelInfo(level);
                }
            }
        });
    }
}
