package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to UserBindPhoneActivity.onViewClicked. ButterKnife's debounce drops clicks that arrive before clicks are
 * enabled again.
 */
class BindPhoneBackClickListener extends DebouncingOnClickListener {

	final UserBindPhoneActivity_ViewBinding binding;

	final UserBindPhoneActivity activity;

	BindPhoneBackClickListener(UserBindPhoneActivity_ViewBinding binding, UserBindPhoneActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
