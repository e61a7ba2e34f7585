/*
 * Forwards a debounced click from a view bound by RechargeCashActivity_ViewBinding to
 * RechargeCashActivity.onClick, which chooses its action from the view passed in.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeCashButtonClickListener extends DebouncingOnClickListener {

	final RechargeCashActivity_ViewBinding binding;

	final RechargeCashActivity activity;

	RechargeCashButtonClickListener(RechargeCashActivity_ViewBinding binding,
			RechargeCashActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
