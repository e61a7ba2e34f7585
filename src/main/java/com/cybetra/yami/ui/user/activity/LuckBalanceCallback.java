/*
 * HTTP callback typed to LuckBalanceBean for RechargeSuccessActivity. All four hooks have empty
 * bodies, so no response, success or failure shows or stores anything.
 */
package com.cybetra.yami.ui.user.activity;

import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.LuckBalanceBean;

class LuckBalanceCallback extends HttpCallback<LuckBalanceBean> {

	final RechargeSuccessActivity activity;

	LuckBalanceCallback(RechargeSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onStart() {
	}

	@Override
	public void onFinish() {
	}

	@Override
	protected void onSuccess(LuckBalanceBean bean) {
	}

	@Override
	protected void onFailure(String errorMsg) {
	}
}
