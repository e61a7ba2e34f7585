package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.quatatec.plus.statistic.config.WebPages;
import com.quatatec.plus.statistic.router.Router;

/** "About us" of the settings: the app's version, the user agreement and the privacy policy. */
public class AboutUsActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.tv_about_version)
    TextView tvVersion;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        tvVersion.setText(getString(R.string.app_name) + " V" + ClickUtils2.getVersionName());
    }

    @OnClick({R.id.iv_about_back, R.id.tv_about_agreement, R.id.tv_about_privacy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_about_back) {
            finish();
        } else if (view.getId() == R.id.tv_about_agreement) {
            Router.open(this, WebPages.USER_AGREEMENT);
        } else {
            Router.open(this, WebPages.PRIVACY_POLICY);
        }
    }
}
