package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.UserTaskNewPointBean;

/** The task centre's red dots (task/redPoint) for the selected tab. */
class TaskRecordCallback extends BaseHttpObserver<UserTaskNewPointBean> {
    final TaskPresenter presenter;

    TaskRecordCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(UserTaskNewPointBean point) {
        if (presenter.view != null) {
            presenter.view.updateRedDot(point.redPoint);
        }
    }
}
