/*
 * Passes a click on to RechargeCashActivity.onClick only when the debounce lets it through.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to RechargeCashActivity.onClick. The debounce drops rapid repeat clicks.
 */
class RechargeCashAgreementClickListener extends DebouncingOnClickListener {

	final RechargeCashActivity_ViewBinding binding;

	final RechargeCashActivity activity;

	RechargeCashAgreementClickListener(RechargeCashActivity_ViewBinding binding,
			RechargeCashActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The clicked view is passed on, so onClick can switch on its id.
		activity.onClick(view);
	}
}
