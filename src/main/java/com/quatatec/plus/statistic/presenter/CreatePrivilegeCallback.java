/*
 * Receives the create-privilege query reply for a GamePresenter2 and passes it to that presenter's
 * view with the game type the callback was built with; on error only the message reaches
 * showError.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.QueryCreatePrivilegeBean;

class CreatePrivilegeCallback extends BaseHttpObserver<QueryCreatePrivilegeBean> {
    final GamePresenter2 presenter;
    /**
     * Game type from queryCreatePrivilege, echoed back so the view knows which game the reply is
     * for.
     */
    final int value;
    CreatePrivilegeCallback(GamePresenter2 presenter, int value) {
        super();
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public void onNext(QueryCreatePrivilegeBean myUserInfoBean) {
        presenter.view.showCreatePrivilege(myUserInfoBean, value);
    }

    @Override
    protected void onError(String errorMsg, int errorCode) {
        presenter.view.showError(errorMsg);
    }
}
