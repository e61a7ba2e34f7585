/*
 * Receives the status from opening the one-key login authorization page. It logs every code and
 * result, and for any code other than 1000 it falls back to LoginCodeActivity, launched from the
 * stored context.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.quatatec.plus.statistic.log.AppLogger;

/**
 * 闪验SDK 获取本机号码校验状态
 */
final class ShanYanAuthStatusListener implements OpenLoginAuthListener {

	final Context context;

	ShanYanAuthStatusListener(Context context) {
		this.context = context;
	}

	@Override
	public void getOpenLoginAuthStatus(int code, String result) {
		AppLogger.log("ShanYan getOpenLoginAuthStatus code = " + code + " result" + result);
		if (code != 1000) {
			LoginCodeActivity.launch(context);// 启动验证码登录页面
		}
	}
}
