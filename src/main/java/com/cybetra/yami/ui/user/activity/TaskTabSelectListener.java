/*
 * Reloads the task list for the selected tab using the current customer id. The third argument is
 * chosen from the activity's taskStatus and tabIndex.
 */
package com.cybetra.yami.ui.user.activity;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.adapter.UserTaskTabAdapter;

class TaskTabSelectListener implements UserTaskTabAdapter.TaskTabListener {

	final UserTaskCenterActivity activity;

	TaskTabSelectListener(UserTaskCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(String tabId) {
		String customerId = UserSessionManager.getCustomerId();
		// taskStatus 3 passes 1 when tabIndex is 0 and 2 otherwise, status 1 passes 1, and status
		// 2 passes 2. The last argument is always 3, and any other status loads nothing.
		if (activity.taskStatus == 3) {
			if(activity.tabIndex == 0){
				activity.presenter.loadTaskList(customerId, tabId, 1, 3);
			}else{
				activity.presenter.loadTaskList(customerId, tabId, 2, 3);
			}
		}else if (activity.taskStatus == 1) {
			activity.presenter.loadTaskList(customerId, tabId, 1, 3);
		}else if (activity.taskStatus == 2) {
			activity.presenter.loadTaskList(customerId, tabId, 2, 3);
		}
	}
}
