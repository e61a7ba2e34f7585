package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to LoginCodeActivity.onClick. ButterKnife's debounce drops clicks that arrive before clicks are
 * enabled again.
 */
class LoginCodeBackClickListener extends DebouncingOnClickListener {

	final LoginCodeActivity_ViewBinding binding;

	final LoginCodeActivity activity;

	LoginCodeBackClickListener(LoginCodeActivity_ViewBinding binding, LoginCodeActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
