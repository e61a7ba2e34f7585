package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;

/** The real-name authentication agreement, read from the ID-card screen; both buttons go back. */
public class UserRealNameProtocolActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_real_name_protocol;
    }

    @OnClick({R.id.iv_protocol_back, R.id.tv_protocol_read})
    public void onClick(View view) {
        finish();
    }
}
