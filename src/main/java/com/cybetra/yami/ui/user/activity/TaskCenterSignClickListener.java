/*
 * Keeps the activity and its view binding given at construction; doClick runs only for a click the
 * base class lets through, and hands the view to the activity, which branches on which view it
 * got.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to UserTaskCenterActivity.onViewClick. The debounce drops rapid repeat clicks.
 */
class TaskCenterSignClickListener extends DebouncingOnClickListener {

	final UserTaskCenterActivity_ViewBinding binding;

	final UserTaskCenterActivity activity;

	TaskCenterSignClickListener(UserTaskCenterActivity_ViewBinding binding,
			UserTaskCenterActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClick(view);
	}
}
