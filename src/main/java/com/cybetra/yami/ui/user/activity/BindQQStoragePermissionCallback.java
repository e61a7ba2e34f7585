/*
 * Handles the storage-permission result for QQ binding: a grant hands control back to the
 * activity, and a denial only shows a toast.
 */
package com.cybetra.yami.ui.user.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.quatatec.plus.statistic.toast.ToastHelper;

/** QQ authorization starts once the storage permission is granted. */
class BindQQStoragePermissionCallback implements PermissionUtils.SimpleCallback {

	final BindQQActivity activity;

	/**
	 * Holds the activity so that authQq runs on it after the grant.
	 */
	BindQQStoragePermissionCallback(BindQQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGranted() {
		activity.authQq();
	}

	@Override
	public void onDenied() {
		ToastHelper.show("请允许存储权限");
	}
}
