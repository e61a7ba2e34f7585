/*
 * Asks the presenter for the status in initData and shapes the page in onAuthStatus. The next
 * button checks the fields locally and sends them for the server check; onCredentialsChecked then
 * opens the next step with the same values and closes this page.
 */
package com.cybetra.yami.ui.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.user.bean.UserRCheckResultBean;
import com.quatatec.plus.statistic.contract.IdentityContract;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.userpresenter.IdentityPresenter;

/**
 * The real-name status of the account (certify/queryCertify): passed or in review, it is only
 * shown; otherwise the real name and ID number are asked, checked by the server
 * (personInfo/judgeCreNum), and the SMS-code step follows (AuthenticationActivity). Opened from
 * the mine menu ("params_refer_url" 1) and by the /auth deep link.
 */
public class UserAuthenticationActivity extends BaseActivity<IdentityPresenter> implements IdentityContract.View {
    private TextView statusTv;
    private View formView;
    private EditText nameEt;
    private EditText numberEt;

    /** 15 digits, or 17 digits and a digit or X. */
    static boolean isIdNumber(String number) {
        // String.matches needs the whole string to fit, so 16 digits, or 17 digits followed by a
        // letter other than X, fail.
        return number.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_authentication;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("实名认证");
        statusTv = findViewById(R.id.tv_auth_status);
        formView = findViewById(R.id.ll_auth_form);
        nameEt = findViewById(R.id.et_auth_name);
        numberEt = findViewById(R.id.et_auth_number);
        findViewById(R.id.tv_auth_next).setOnClickListener(v -> next());
    }

    @Override
    public void initData() {
        presenter.loadAuthStatus(UserSessionManager.getCustomerId());
    }

    @Override
    public void onAuthStatus(UserRCheckResultBean result) {
        // Status 3 keeps the form so the user can send again; any value other than 1, 2 or 3
        // leaves the page as laid out.
        if (result.status == 2) {
            statusTv.setText("已完成实名认证：" + result.realName);
            formView.setVisibility(View.GONE);
        } else if (result.status == 1) {
            statusTv.setText("实名认证审核中，请耐心等待");
            formView.setVisibility(View.GONE);
        } else if (result.status == 3) {
            statusTv.setText("实名认证未通过，请重新提交");
        }
    }

    private void next() {
        String name = nameEt.getText().toString().trim();
        String number = numberEt.getText().toString().trim();
        // The checks run in order and only the first failure is shown; the number goes through
        // isIdNumber, which UserAuthenticationCardActivity2 shares.
        if (TextUtils.isEmpty(name)) {
            ToastHelper.show("请输入真实姓名");
        } else if (!isIdNumber(number)) {
            ToastHelper.show("请输入正确的身份证号");
        } else {
            presenter.checkCredentials(UserSessionManager.getCustomerId(), name, number);
        }
    }

    @Override
    public void onCredentialsChecked(String result) {
        // The name and number are read again from the fields when the answer arrives; the result
        // string is not used.
        AuthenticationActivity.start(this, nameEt.getText().toString().trim(), numberEt.getText().toString().trim());
        finish();
    }
}
