/*
 * Forwards a debounced click from a view bound by AuthVoiceNActivity_ViewBinding to the activity's
 * onClick, which tells the controls apart by the view it receives.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthVoiceClickListener extends DebouncingOnClickListener {

	final AuthVoiceNActivity_ViewBinding binding;

	final AuthVoiceNActivity activity;

	AuthVoiceClickListener(AuthVoiceNActivity_ViewBinding binding,
			AuthVoiceNActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
