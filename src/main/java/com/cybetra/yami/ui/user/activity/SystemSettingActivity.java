/*
 * Wires each row of the settings page in initView. The juvenile row picks its screen at click
 * time, by whether a password is stored for the current customer. The logout row shows only for a
 * logged-in user; logging out sends the request, clears the session and closes the page.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.user.module.juvenile.JuvenileProtectionCloseActivity;
import com.cybetra.yami.ui.user.module.juvenile.JuvenileProtectionSetActivity;
import com.orhanobut.hawk.Hawk;

/**
 * The settings the mine menu opens: account binding (phone, QQ, WeChat), juvenile mode (set a
 * password to turn it on; with one stored, enter it to turn it off), about us, and logging out.
 */
public class SystemSettingActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("设置");
        findViewById(R.id.tv_setting_bind).setOnClickListener(v -> startActivity(new Intent(this, BindQQActivity.class)));
        findViewById(R.id.tv_setting_juvenile).setOnClickListener(v -> {
            // The password is kept in Hawk under a key ending in the customer id, so each account
            // has its own; a missing entry reads as the empty default and opens the set screen.
            if (TextUtils.isEmpty(Hawk.get("JuvenileProtectionPWD_" + UserSessionManager.getCustomerId(), ""))) {
                JuvenileProtectionSetActivity.start(this, false);
            } else {
                JuvenileProtectionCloseActivity.start(this);
            }
        });
        findViewById(R.id.tv_setting_about).setOnClickListener(v -> startActivity(new Intent(this, AboutUsActivity.class)));
        View logout = findViewById(R.id.tv_setting_logout);
        // Visibility is decided once, here, when the view is built.
        logout.setVisibility(UserSessionManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(v -> logout());
    }

    /** Tells the server, clears the session and goes back. */
    private void logout() {
        // The customer id is read before the next lines clear the session; server errors are
        // dropped by the empty onError.
        new HttpRequestHelper().request(ApiClient.userService().logout(UserSessionManager.getCustomerId()), new BaseHttpObserver<Object>() {
            @Override
            protected void onError(String msg, int code) {
            }
        });
        // The session is cleared at once rather than in the callback, so the page closes whatever
        // the server answers.
        UserSessionManager.logout();
        finish();
    }
}
