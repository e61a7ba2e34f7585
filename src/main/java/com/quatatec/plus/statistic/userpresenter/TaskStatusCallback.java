/*
 * Handles the reward-claim reply for one task. A status goes to onReceiveSuccess, and an error
 * message goes to onTipMessage.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

/** A reward is claimed (task/getBonus); a refusal is handed to the view as a tip. */
class TaskStatusCallback extends BaseHttpObserver<String> {
    final TaskPresenter presenter;
    final String taskId;

    TaskStatusCallback(TaskPresenter presenter, String taskId) {
        this.presenter = presenter;
        this.taskId = taskId;
    }

    @Override
    protected void onSuccess(String status) {
        if (presenter.view != null) {
            presenter.view.onReceiveSuccess(status);
        }
    }

    @Override
    protected void onEmpty() {
        // With no status in the reply, the task id takes its place. For example, task "12" reaches
        // the view as "12".
        onSuccess(taskId);
    }

    @Override
    protected void onError(String msg) {
        // The base error handling runs before the tip is passed on.
        super.onError(msg);
        if (presenter.view != null) {
            presenter.view.onTipMessage(msg);
        }
    }
}
