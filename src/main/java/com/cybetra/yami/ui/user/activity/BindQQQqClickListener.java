package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to BindQQActivity.onViewClicked. ButterKnife's debounce drops clicks that arrive before clicks are
 * enabled again.
 */
class BindQQQqClickListener extends DebouncingOnClickListener {

	final BindQQActivity_ViewBinding binding;

	final BindQQActivity activity;

	BindQQQqClickListener(BindQQActivity_ViewBinding binding, BindQQActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
