package com.cybetra.yami.ui.user.activity;

import com.quatatec.plus.statistic.toast.ToastHelper;

import io.reactivex.functions.Consumer;

/** QQ login starts once the storage permission is granted; otherwise the message is shown. */
class PermissionResultConsumer implements Consumer<Boolean> {

	final LoginCodeActivity activity;
	private final String deniedMessage;

	PermissionResultConsumer(LoginCodeActivity activity, String deniedMessage) {
		this.activity = activity;
		this.deniedMessage = deniedMessage;
	}

	@Override
	public void accept(Boolean granted) {
		if (granted) {
			activity.loginWithQq();
		} else {
			ToastHelper.show(deniedMessage);
		}
	}
}
