/*
 * Runs a UserTaskTabFragment's loadData when executed, so a reload can be passed around as a task.
 */
package com.cybetra.yami.ui.user.fragment;

class UserTaskReloadRunnable implements Runnable {

    final UserTaskTabFragment fragment;

    UserTaskReloadRunnable(UserTaskTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadData();
    }
}
