/*
 * Receives the outcome of a third-party login authorization for LoginCodeActivity. On completion
 * it stores the returned map and, for SHARE_MEDIA.WEIXIN or QQ with a non-empty openid, sets
 * thirdPartyType and calls presenter.loginByThirdParty. A cancel, and an error on WEIXIN only,
 * send a cancel_authorization tracking event on auth_code_page.
 */
package com.cybetra.yami.ui.user.activity;

import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.utils.TrackUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCodeAuthListener implements UMAuthListener {

	final LoginCodeActivity activity;

	LoginCodeAuthListener(LoginCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0, int arg1) {
		AppLogger.log("UMAuthListener " + "onCancel");
		JSONObject object = new JSONObject();
		try {
			// WeChat is tracked as "3" and every other platform as "2", the numbering of
			// thirdPartyType.
			object.put("account_type", arg0 == SHARE_MEDIA.WEIXIN ? "3" : "2");
		} catch (JSONException e) {
		}
		// The catch block is empty, so the tracking call still runs if put fails, with an empty
		// params object.
		TrackUtils.trackEventWithParams("cancel_authorization", "取消授权", "", "auth_code_page", object);
	}

	@Override
	public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> arg2) {
		// thirdPartyInfo is set before any check, so it holds the map even when no login call
		// follows.
		activity.thirdPartyInfo = arg2;
		AppLogger.log("UMAuthListener " + "onComplete");
		// Other platforms, and an empty or absent openid, end here without a login call.
		if (arg0 == SHARE_MEDIA.WEIXIN) {
			if (!TextUtils.isEmpty(arg2.get("openid"))) {
				activity.thirdPartyType = 3;
				// WeChat uses type 3 with the openid as the second argument.
				activity.presenter.loginByThirdParty(3, arg2.get("openid"), "");
			}
		} else if (arg0 == SHARE_MEDIA.QQ) {
			if (!TextUtils.isEmpty(arg2.get("openid"))) {
				activity.thirdPartyType = 2;
				// QQ uses type 2 with the openid as the third argument.
				activity.presenter.loginByThirdParty(2, "", arg2.get("openid"));
			}
		}
	}

	@Override
	public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
		System.out.println("onError " + arg2);
		AppLogger.log("UMAuthListener " + "onError " + arg2);
		if (arg0 == SHARE_MEDIA.WEIXIN) {
			JSONObject object = new JSONObject();
			try {
				object.put("account_type", "3");
			} catch (JSONException e) {
			}
			TrackUtils.trackEventWithParams("cancel_authorization", "取消授权", "", "auth_code_page", object);
		}
	}

	@Override
	public void onStart(SHARE_MEDIA arg0) {
	}
}
