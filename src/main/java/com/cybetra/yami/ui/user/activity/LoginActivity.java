/*
 * Decides how a logged-out user signs in. launchLogin returns early if a session exists or a login
 * screen is already on top. Otherwise it opens the one-key login page when the network is up, or
 * the code-login screen when it is not. The activity itself attaches its presenter, starts one-key
 * login setup, and closes on resume once a session exists.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.quatatec.plus.statistic.contract.LoginContract;
import com.quatatec.plus.statistic.userpresenter.LoginPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.ActivityTracker;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    public static void launch(Context context) {
        launchLogin(context);
    }

    /**
     * 闪验在网络异常时不发起请求
     */
    public static void launchLogin(Context mContext) {
        //重复判断用户是否登录
        if (UserSessionManager.isLoggedIn()) {
            return;
        }
        Activity topActivity = ActivityTracker.getInstance().getCurrentActivity();
        // Keeps a second login screen from being stacked when LoginCodeActivity, LoginAuthActivity
        // or ShanYanOneKeyActivity is already the current activity.
        if (topActivity != null
                && (topActivity instanceof LoginCodeActivity
                || topActivity instanceof LoginAuthActivity
                || topActivity instanceof ShanYanOneKeyActivity)) {
            return;
        }
        // The auth page theme, built with an OtherLoginClickCallback, is set first so the page
        // opened next uses it.
        if (ClickUtils2.isNetworkAvailable(mContext)) {
            //配置授权页
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginPresenter.getInstance().buildOneKeyLoginView(mContext,new OtherLoginClickCallback()), null);

            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                    .openLoginAuth(false, new ShanYanAuthStatusListener(mContext), new OneKeyLoginStatusListener());

        } else {
            mContext.startActivity(new Intent(mContext, LoginCodeActivity.class));
        }
    }

    public static boolean oneKeyLoginEnabled = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Covers coming back here after signing in elsewhere: a live session closes this screen.
        if (UserSessionManager.isLoggedIn()) {
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The view is attached before initOneKeyLogin so presenter callbacks have a target.
        presenter.attachView(this);
        presenter.initOneKeyLogin();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
