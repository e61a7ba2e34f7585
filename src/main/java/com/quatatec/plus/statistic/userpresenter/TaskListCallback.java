/*
 * Passes the task-centre list to the presenter's view. An empty reply becomes an empty list, so
 * the empty case never hands the view null.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.UserTaskBean;

import java.util.ArrayList;
import java.util.List;

/** The tasks of the task centre (task/qryList); none gives an empty list. */
class TaskListCallback extends BaseHttpObserver<List<UserTaskBean>> {
    final TaskPresenter presenter;

    TaskListCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<UserTaskBean> list) {
        if (presenter.view != null) {
            presenter.view.showTasks(list);
        }
    }

    @Override
    protected void onEmpty() {
        if (presenter.view != null) {
            // A new list on each empty reply, so the view does not share one list across calls.
            presenter.view.showTasks(new ArrayList<>());
        }
    }
}
