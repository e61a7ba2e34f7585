package com.cybetra.yami.ui.user.activity;

import android.view.View;

/** The one-key page's "other login" row: tells the listener, then opens the SMS-code page. */
class OtherLoginClickListener implements View.OnClickListener {

	final OneKeyLoginPresenter owner;
	final OneKeyLoginPresenter.OnOtherLoginListener listener;

	OtherLoginClickListener(OneKeyLoginPresenter owner, OneKeyLoginPresenter.OnOtherLoginListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		listener.onOtherLogin();
		OneKeyLoginPresenter.openLoginCodePage(false);
	}
}
