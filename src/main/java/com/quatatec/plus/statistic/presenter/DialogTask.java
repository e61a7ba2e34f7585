/*
 * Runnable that shows the head of the presenter's dialogQueue with the listener's token; the queue
 * must hold at least one entry when it runs.
 */
package com.quatatec.plus.statistic.presenter;

class DialogTask implements Runnable{
    final DismissDialogClickListener task;
    DialogTask(DismissDialogClickListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.presenter.showHomeDialog(task.presenter.dialogQueue.get(0), task.token);
    }
}
