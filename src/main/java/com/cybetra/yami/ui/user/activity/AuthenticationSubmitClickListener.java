/*
 * Does the same forwarding as AuthenticationSendCodeClickListener: a debounced click reaches
 * AuthenticationActivity.onViewClicked, and the view passed in is what separates the two bound
 * controls.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthenticationSubmitClickListener extends DebouncingOnClickListener {

	final AuthenticationActivity_ViewBinding binding;

	final AuthenticationActivity activity;

	AuthenticationSubmitClickListener(AuthenticationActivity_ViewBinding binding,
			AuthenticationActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
