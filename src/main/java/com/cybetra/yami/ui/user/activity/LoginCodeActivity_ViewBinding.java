/*
 * Connects the login activity to its layout. The constructor finds each required view by id,
 * assigns the typed fields on the activity, and attaches a separate click listener to each of the
 * eight clickable views. It keeps references to those clickable views so that unbind can detach
 * their listeners and null both its own references and the activity's fields. unbind may run only
 * once per binding; a second call throws IllegalStateException.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.widget.ClearEditText;
import com.cybetra.yami.ui.user.widget.CountDownTextView;

public class LoginCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the binding as cleared.
     */
    private LoginCodeActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. The agreement, privacy,
     * WeChat and QQ views have no field on the activity.
     */
    private View backView;
    private View wechatView;
    private View secretView;
    private View argumentView;
    private View viewCloseView;
    private View sendCodeView;
    private View phoneLoginView;
    private View qqView;

    @UiThread
    public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so a removed view stops binding at once.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        backView = view;
        // Each clickable view gets its own listener object that holds both this binding and the
        // target activity.
        backView.setOnClickListener(new LoginCodeBackClickListener(this, target));
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        target.mLoginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mLoginPhoneEt'", ClearEditText.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onClick'");
        target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", CountDownTextView.class);
        sendCodeView = view;
        sendCodeView.setOnClickListener(new LoginCodeSendCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.phone_login_tv, "field 'mPhoneLoginTv' and method 'onClick'");
        target.mPhoneLoginTv = Utils.castView(view, R.id.phone_login_tv, "field 'mPhoneLoginTv'", ImageView.class);
        phoneLoginView = view;
        phoneLoginView.setOnClickListener(new LoginCodePhoneLoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.view_close, "field 'mViewColse' and method 'onClick'");
        target.mViewColse = Utils.castView(view, R.id.view_close, "field 'mViewColse'", RelativeLayout.class);
        viewCloseView = view;
        viewCloseView.setOnClickListener(new LoginCodeCloseClickListener(this, target));
        // These ids are looked up only to attach a click handler; the activity has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.user_argument_tv, "method 'onClick'");
        argumentView = view;
        argumentView.setOnClickListener(new LoginCodeUserAgreementClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.user_secret_tv, "method 'onClick'");
        secretView = view;
        secretView.setOnClickListener(new LoginCodePrivacyPolicyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
        wechatView = view;
        wechatView.setOnClickListener(new LoginCodeWechatClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
        qqView = view;
        qqView.setOnClickListener(new LoginCodeQqClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginCodeActivity target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.img_close = null;
        target.mLoginPhoneEt = null;
        target.mCodeEt = null;
        target.mSendCodeTv = null;
        target.mPhoneLoginTv = null;
        target.mViewColse = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back at the released activity.
        backView.setOnClickListener(null);
        backView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        secretView.setOnClickListener(null);
        secretView = null;
        argumentView.setOnClickListener(null);
        argumentView = null;
        viewCloseView.setOnClickListener(null);
        viewCloseView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        qqView.setOnClickListener(null);
        qqView = null;
    }
}
