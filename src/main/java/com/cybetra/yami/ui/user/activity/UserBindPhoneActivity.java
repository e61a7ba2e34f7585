/*
 * Binds a phone number to the current account using an SMS code. Tapping send validates the
 * number, logs a tracking event and asks the presenter to check it. onPhoneVerified then requests
 * the SMS with type "7" or "2", and onCodeSent starts the countdown. Tapping submit validates the
 * number and code, then asks whether the number is registered. onRegisterChecked either refuses
 * with a toast or calls bindPhone, and onBindSuccess records the bound state and closes. The phone
 * field is refreshed from the input on every tap and read by these callbacks.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.utils.ContextUtil;
import com.quatatec.plus.statistic.contract.UserBindPhoneContract;
import com.quatatec.plus.statistic.presenter.UserBindPhonePresenter;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.utils.InputFilterUtils;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;
import com.cybetra.yami.ui.user.widget.ClearEditText;
import com.cybetra.yami.ui.user.widget.CountDownTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号绑定
 */
public class UserBindPhoneActivity extends BaseActivity<UserBindPhonePresenter> implements UserBindPhoneContract.IView {


    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.send_code_tv)
    CountDownTextView sendCodeTv;
    @BindView(R.id.tv_submit)
    ImageView tvSubmit;
    //手机号
    String phone;

    /**
     * Launches the screen with no extras; everything it needs is typed in by the user.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserBindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_bbind_phone;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onCodeSent(String result) {
        // The countdown starts only once the code is reported as sent, and focus moves to the code
        // field for entry.
        sendCodeTv.start();
        etCode.requestFocus();
    }

    @Override
    public void onCodeError(String result, int code) {

    }

    @Override
    public void onTipShown(String message, int lockDuration) {

    }

    @Override
    public void onErrorMessage(String message) {

    }

    @Override
    public void onLoginFailed(String message) {

    }

    @Override
    public void onLoginSuccess(User user, String message) {

    }

    @Override
    public void onRegisterSuccess(User user, String message) {

    }

    @Override
    public void onPhoneVerified(String status) {
        // Status "1" selects SMS type "7", any other status selects "2"; the number used is the
        // one captured at the last tap.
        if (status.equals("1")) {
            presenter.sendSmsCode(ContextUtil.getContext(), this.phone, "", "7");
        } else {
            presenter.sendSmsCode(ContextUtil.getContext(), this.phone, "", "2");
        }
    }

    @Override
    public void onBindSuccess() {
        ToastUtils.show("绑定成功");
        // The bound flag is stored before finish so later screens see it.
        LevelDrawableUtils.setPhoneBound(true);
        finish();
    }

    @Override
    public void onRegisterChecked(String data) {
        // The code is read when this callback arrives, not when submit was tapped, trimmed of
        // surrounding spaces.
        String code = etCode.getText().toString().trim();
        // A value of "1" means the number is already registered, so binding is refused.
        if (data.equals("1")) {
            //已经注册过了，不调用绑定接口
            ToastUtils.show("该手机号已注册！");
        } else {
            presenter.bindPhone(phone, code);
        }
    }

    @Override
    public void countTime(long millisUntilFinished) {
        super.countTime(millisUntilFinished);
    }

    @Override
    public void showShumeiVerify(String data, String eventId) {
        // Opens ShuMeiCodeActivity with the received data and an empty second argument.
        ShuMeiCodeActivity.start(this, data, "");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        resetStatusBarBackground();
        // The presenter is attached here, before any button can reach it.
        presenter.attachView(this);

        // Both watchers are given empty callbacks, so only the helper's own handling of the text
        // takes effect.
        InputFilterUtils.watchPhoneInput(etPhone, (sequence, start, before, count) -> {
        });
        InputFilterUtils.watchCodeInput(etCode, (sequence, start, before, count) -> {
        });

        // Input filters are set after the watchers and replace any filters the fields already had.
        etPhone.setFilters(InputFilterUtils.getPhoneFilters());
        etCode.setFilters(InputFilterUtils.getCodeFilters());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the bound field may already be cleared; the listener is removed and
        // the countdown cancelled so it stops firing after the screen is gone.
        if (sendCodeTv != null) {
            sendCodeTv.setOnCountDownStopListeners(null);
            sendCodeTv.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page-view tracking opened in onResume under the same page id.
        TrackUtils.onPageEnd("user_bind_phone_view_page", "浏览绑定手机号页面", "user_bind_phone", "user_bind_phone");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackUtils.onPageStart("user_bind_phone_view_page", "浏览绑定手机号页面", "user_bind_phone");
    }

    @OnClick({R.id.img_back, R.id.send_code_tv, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The double-click guard covers all three buttons, including back.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (!TextUtils.isEmpty(etPhone.getText())) {
            // Spaces are stripped before any check, e.g. "123 4567" becomes "1234567"; an empty
            // field gives "".
            phone = etPhone.getText().toString().replace(" ", "");
        } else {
            phone = "";
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.send_code_tv:
                TrackUtils.trackClick("get_code_auth_code_click", "点击获取验证码", "", "user_bind_phone");
                // An empty field and a malformed number both show the same toast.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.show("手机号格式不正确，请重新输入");
                    return;
                }
                if (ClickUtils.isMobileNumber(phone)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("account_type", phone);
                    } catch (JSONException e) {
                    }
                    TrackUtils.trackEvent("get_code", "获取验证码", "", "auth_code_page", jsonObject);
                    // The extra arguments are left empty; the SMS itself is requested only later,
                    // from onPhoneVerified.
                    presenter.checkBeforeSendCode(phone, "", "", "");
                } else {
                    ToastUtils.show("手机号格式不正确，请重新输入");
                }
                break;
            case R.id.tv_submit:
                TrackUtils.trackClick("enter_auth_code_click", "立即登录按钮点击", "", "user_bind_phone");
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.show("手机号格式不正确，请重新输入");
                    return;
                }
                if (!ClickUtils.isMobileNumber(phone)) {
                    ToastUtils.show("手机号格式不正确，请重新输入");
                    return;
                }
                // The code must be non-empty and at least 4 characters after trimming, e.g. "12 "
                // trims to length 2 and is rejected.
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.show("请输入正确的4位验证码");
                    return;
                }
                if (etCode.getText().toString().trim().length() < 4) {
                    ToastUtils.show("请输入正确的4位验证码");
                    return;
                }
                if (ClickUtils.isMobileNumber(phone)) {
                    // Registration is checked before binding; onRegisterChecked decides whether
                    // bindPhone is called.
                    presenter.checkPhoneRegistered(phone);
                } else {
                    ToastUtils.show("请输入正确的手机号");
                }
                break;
            default:
                break;
        }
    }
}
