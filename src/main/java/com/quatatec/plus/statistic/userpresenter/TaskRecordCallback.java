package com.quatatec.plus.statistic.userpresenter;

/** The tasks of the task centre's selected tab (task/qryList with its type), shown as the whole list is. */
class TaskRecordCallback extends TaskListCallback {

    TaskRecordCallback(TaskPresenter presenter) {
        super(presenter);
    }
}
