package com.cybetra.yami.ui.user.activity;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * A QQ or WeChat authorization for binding: its open id is sent to be linked to the logged-in
 * account; the screen reads the kept platformInfo once the link succeeded.
 */
class BindQQAuthListener implements UMAuthListener {

	final BindQQActivity activity;

	BindQQAuthListener(BindQQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
		activity.platformInfo = info;
		String openId = info.get("openid");
		activity.presenter.share(UserSessionManager.getCustomerId(), platform, platform == SHARE_MEDIA.QQ ? openId : "",
				platform == SHARE_MEDIA.WEIXIN ? openId : "", info.get("unionid"));
	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable t) {
		ToastHelper.show("授权失败");
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
		ToastHelper.show("已取消授权");
	}
}
