/*
 * Forwards the dynamic red reply to the HomePresenter2 view through showDynamicRed, and makes no
 * call when the reply is null.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.model.DynamicRedModel;

class DynamicRedCallback extends BaseHttpObserver<DynamicRedModel> {
    final HomePresenter2 owner;
    DynamicRedCallback(HomePresenter2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(DynamicRedModel response) {
        if (null != response) {
            owner.view.showDynamicRed(response);
        }
    }
}
