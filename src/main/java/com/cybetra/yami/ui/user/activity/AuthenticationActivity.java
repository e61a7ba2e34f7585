package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.utils.InputFilterUtils;
import com.cybetra.yami.ui.user.view.AuthenticationView;
import com.cybetra.yami.ui.user.widget.ClearEditText;
import com.cybetra.yami.ui.user.widget.CountDownTextView;
import com.quatatec.plus.statistic.contract.IdentityContract;
import com.quatatec.plus.statistic.sms.SmsCodeSender;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.userpresenter.IdentityPresenter;

/**
 * The last step of the automatic real-name authentication: the checked real name and ID number
 * with an SMS code to the phone (personInfo/ArtRealNameAuth). The notice (AuthenticationView)
 * covers the form until the user starts.
 */
public class AuthenticationActivity extends BaseActivity<IdentityPresenter> implements IdentityContract.View,
        SmsCodeSender.Callback {
    private static final String EXTRA_REAL_NAME = "real_name";
    private static final String EXTRA_CREDENTIALS_NUM = "credentials_num";

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.send_code_tv)
    CountDownTextView sendCodeTv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_code_tip)
    TextView tv_code_tip;
    @BindView(R.id.view_authentication)
    AuthenticationView viewAuthentication;
    @BindView(com.hhd.qmgame.R.id.title_bar)
    TitleBar titleBar;

    private String realName;
    private String credentialsNum;

    public static void start(Context context, String realName, String credentialsNum) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(EXTRA_REAL_NAME, realName);
        intent.putExtra(EXTRA_CREDENTIALS_NUM, credentialsNum);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initView() {
        realName = getIntent().getStringExtra(EXTRA_REAL_NAME);
        credentialsNum = getIntent().getStringExtra(EXTRA_CREDENTIALS_NUM);
        titleBar.setTitle("实名认证");
        InputFilterUtils.watchPhoneInput(etPhone, (s, start, before, count) -> {
        });
        etPhone.setFilters(InputFilterUtils.getPhoneFilters());
        etCode.setFilters(InputFilterUtils.getCodeFilters());
        etPhone.setText(UserSessionManager.getPhone());
        viewAuthentication.setPhoneNumber(UserSessionManager.getPhone());
    }

    @OnClick({R.id.send_code_tv, R.id.tv_submit})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().replace(" ", "");
        if (!ClickUtils.isMobileNumber(phone)) {
            ToastHelper.show("手机号格式不正确，请重新输入");
            return;
        }
        if (view.getId() == R.id.send_code_tv) {
            new SmsCodeSender(this, presenter).sendCode(phone, "", UserAuthenticationCardActivity2.CODE_TYPE);
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastHelper.show("请输入正确的4位验证码");
            return;
        }
        presenter.submitVerifyCode(UserSessionManager.getCustomerId(), realName, credentialsNum, code);
    }

    @Override
    public void onCodeSent() {
        sendCodeTv.start();
        tv_code_tip.setText("验证码已发送至 " + etPhone.getText());
        etCode.requestFocus();
    }

    /** Passed: the account counts as authenticated (identityStatus 2). */
    @Override
    public void onVerifyCodeSubmitted(String result) {
        User user = UserSessionManager.getCurrentUser();
        if (user != null) {
            user.identityStatus = 2;
            UserSessionManager.setCurrentUser(user);
        }
        ToastHelper.show("实名认证成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (sendCodeTv != null) {
            sendCodeTv.cancel();
        }
        super.onDestroy();
    }
}
