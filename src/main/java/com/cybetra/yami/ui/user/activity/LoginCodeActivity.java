/*
 * Runs the phone-number and SMS-code login/registration screen, which can also sign in through QQ
 * or WeChat authorization via UMShareAPI. Tapping send asks the presenter for the code type.
 * onCodeTypeResolved sets isCodeLogin and sends the SMS, and onCodeSent starts the countdown. The
 * login button then calls either codeLogin or codeRegister with the stored phone and verifyCode.
 * Third-party sign-in clears any earlier authorization, fetches platform info through
 * authListener, and onThirdPartyAuthResult then registers or logs in from the thirdPartyInfo map.
 * If the presenter calls onShumeiCheckRequired, the extra check runs in ShuMeiCodeActivity, and
 * its "SHUMEI_CODE_RESULT" event replays the pending request using the saved phone, code,
 * loginMode or third-party ids.
 */
package com.cybetra.yami.ui.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quatatec.plus.statistic.analytics.AnalyticsTracker;
import com.quatatec.plus.statistic.config.WebPages;
import com.quatatec.plus.statistic.contract.LoginContract;
import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.sms.SmsCodeSender;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.userpresenter.LoginCodePresenter;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.quatatec.statistic.NiuDataAPI;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.ActivityUtils;
import com.cybetra.yami.common.utils.AppExitUtils;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.app.AppManager;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.bean.UserIdBean;
import com.cybetra.yami.ui.user.utils.InputFilterUtils;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;
import com.cybetra.yami.ui.user.view.PrivacyDialog;
import com.cybetra.yami.ui.user.widget.ClearEditText;
import com.cybetra.yami.ui.user.widget.CountDownTextView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the presenter's LoginView and as the SmsCodeSender callback, so the network results
 * come back to the methods below on this screen.
 */
public class LoginCodeActivity extends BaseActivity<LoginCodePresenter>
        implements LoginContract.LoginView, SmsCodeSender.Callback {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.login_phone_et)
    ClearEditText mLoginPhoneEt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.send_code_tv)
    CountDownTextView mSendCodeTv;
    @BindView(R.id.phone_login_tv)
    ImageView mPhoneLoginTv;
    @BindView(R.id.view_close)
    RelativeLayout mViewColse;
    /**
     * Profile map from the third-party platform, read by key ("openid", "unionid", "iconurl",
     * "name"); it must be filled before onThirdPartyAuthResult or the non-account branch of
     * onShuMeiCodeEvent runs, because both read it without a null check.
     */
    Map<String, String> thirdPartyInfo;
    /**
     * Platform code used by the third-party branch of onShuMeiCodeEvent: 2 selects QQ and 3
     * selects WeChat.
     */
    int thirdPartyType;
    /**
     * Phone number with spaces removed, captured when sending the code or logging in, and reused
     * by onCodeTypeResolved and onShuMeiCodeEvent.
     */
    String phone;
    private UMShareAPI shareApi;
    /**
     * Set by onCodeTypeResolved; true sends the later submit to codeLogin and false sends it to
     * codeRegister. Defaults to login if no code type was ever resolved.
     */
    private boolean isCodeLogin = true;
    /**
     * Code captured at submit so the ShuMei follow-up can resend it without reading the field
     * again.
     */
    String verifyCode;

    /**
     * Dials the customer-service number stored under SP_KEFU_MOBILE, but only once CALL_PHONE is
     * granted. If it is not granted, the request goes out and onRequestPermissionsResult calls
     * this again on approval.
     */
    public void callCustomerService() {
        if (checkAndRequestPermission(Manifest.permission.CALL_PHONE, 10111)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + VoicePreferences.getString(LoginCodeActivity.this, "SP_KEFU_MOBILE", "")));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the QQ/WeChat authorization flow can finish and
        // reach its auth listener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Time of the previous back press, used for the two-press exit window.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // Normal back navigation applies unless this screen is the launch/home screen; an
        // oauth_page source always allows plain back.
        if (!ActivityUtils.isLaunchedAsHome(this) || "oauth_page".equals(pageName)) {
            super.onBackPressed();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // A second press within 2000 ms exits. For example, presses at t and t+1500 close
            // every activity, while a second press at t+2500 only shows the hint again and
            // restarts the window from that press.
            if (currentTimeMillis - lastBackPressTime < 2000) {
                AppManager.getInstance().finishAllActivity();
                AppExitUtils.exitApp();
            } else {
                ToastHelper.show("再按一次退出应用程序");
                lastBackPressTime = currentTimeMillis;
            }

        }
    }

    @Override
    public void initView() {
        setStatusBarVisibility(View.GONE);
        resetStatusBarBackground();
        // The presenter must be attached before requestConfig so its replies have a view to report
        // to.
        presenter.attachView(this);
        shareApi = UMShareAPI.get(this);

        presenter.requestConfig();

        // The watcher callbacks are empty; only the formatting behaviour that InputFilterUtils
        // installs takes effect.
        InputFilterUtils.setPhoneTextWatcher(mLoginPhoneEt, (s, start, before, count) -> {
        });
        InputFilterUtils.setCodeTextWatcher(mCodeEt, (s, start, before, count) -> {
        });
        mLoginPhoneEt.setFilters(InputFilterUtils.getPhoneFilters());
        mCodeEt.setFilters(InputFilterUtils.getCodeFilters());
        // The close icon and close area appear only when the screen was opened from elsewhere,
        // since closing the home screen would leave nothing behind it.
        img_close.setVisibility(ActivityUtils.isLaunchedAsHome(this) ? View.GONE : View.VISIBLE);

        mViewColse.setVisibility(!ActivityUtils.isLaunchedAsHome(this) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void initData() {
        // Runs on every data init. Whether the dialog actually appears is decided inside
        // showPrivacyDialog.
        showPrivacyDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_code;
    }

    @OnClick({R.id.btn_back, R.id.iv_wechat, R.id.user_secret_tv,
            R.id.user_argument_tv, R.id.view_close, R.id.send_code_tv, R.id.phone_login_tv, R.id.iv_qq})
    public void onClick(final View v) {
        // Drops taps that ClickUtils treats as too rapid, so one tap cannot start two requests.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_qq:
                onQqLoginClick();
                break;
            case R.id.iv_wechat:
                onWechatLoginClick();
                break;
            case R.id.user_argument_tv:
                Router.open(v.getContext(), WebPages.USER_AGREEMENT);
                break;
            case R.id.user_secret_tv:
                Router.open(v.getContext(), WebPages.PRIVACY_POLICY);
                break;
            case R.id.view_close:
                finish();
                // When opened from oauth_page, the one-key login screen is also told to close, so
                // closing here leaves both.
                if ("oauth_page".equals(pageName)) {
                    EventPoster.post("EVENT_CLOSE_ONE_KEY_LOGIN", "");
                }
                break;
            case R.id.send_code_tv:
                TrackUtils.trackClick("get_code_auth_code_click", "点击获取验证码", pageName, "auth_code_page");
                if (TextUtils.isEmpty(mLoginPhoneEt.getText())) {
                    ToastUtils.show("手机号格式不正确，请重新输入");
                    return;
                }
                // Spaces are removed before validation; for example "123 4567 8901" becomes
                // "12345678901".
                phone = mLoginPhoneEt.getText().toString().trim().replace(" ", "");
                if (!ClickUtils.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号格式不正确，请重新输入");
                    return;
                }
                JSONObject data = new JSONObject();
                try {
                    data.put("account_type", phone);
                } catch (JSONException e) {
                }
                TrackUtils.trackEvent("get_code", "获取验证码", "", "auth_code_page", data);
                // Only asks which code type applies; the SMS itself is sent later in
                // onCodeTypeResolved.
                presenter.queryCodeType(phone);
                break;
            case R.id.phone_login_tv:
                TrackUtils.trackClick("enter_auth_code_click", "点击进入全民约玩", pageName, "auth_code_page");
                if (TextUtils.isEmpty(mLoginPhoneEt.getText())) {
                    ToastUtils.show("手机号格式不正确，请重新输入");
                    return;
                }
                phone = mLoginPhoneEt.getText().toString().trim().replace(" ", "");
                if (!ClickUtils.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号格式不正确，请重新输入");
                    return;
                }

                if (TextUtils.isEmpty(mCodeEt.getText())) {
                    ToastUtils.show("请输入正确的4位验证码");
                    return;
                }
                verifyCode = mCodeEt.getText().toString().trim();
                // Codes shorter than 4 characters are rejected here ("123" fails); longer input is
                // limited only by the code filters.
                if (verifyCode.length() < 4) {
                    ToastUtils.show("请输入正确的4位验证码");
                    return;
                }
                if (isCodeLogin) {
                    presenter.codeLogin(phone, verifyCode);
                } else {
                    presenter.codeRegister(phone, verifyCode);
                }
                break;
            case R.id.btn_back:
                TrackUtils.trackClick("back_auth_code_click", "点击返回键", pageName, "auth_code_page");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCodeSent() {
        mSendCodeTv.start();
        mCodeEt.requestFocus();
    }

    /**
     * Returns true only when the permission is already held. Otherwise it starts a request and
     * returns false, and the result arrives in onRequestPermissionsResult under the same
     * requestCode.
     */
    public boolean checkAndRequestPermission(String permission, int requestCode) {
        final int result = ContextCompat.checkSelfPermission(activityContext, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
    }

    public void requestStoragePermission() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        RxPermissions rxPermissions = new RxPermissions(this);
        // The QQ path continues only through this consumer after the storage permission request
        // completes.
        rxPermissions.request(permissions).subscribe(new PermissionResultConsumer(LoginCodeActivity.this, "请允许存储权限"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10111 must match the code used in callCustomerService; a grant retries the call, and an
        // empty or denied result shows a hint.
        if (requestCode == 10111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callCustomerService();
            } else {
                ToastHelper.show("请允许拨号权限后再试");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the countdown listener and stops the timer before teardown so no tick touches
        // the destroyed screen.
        if (mSendCodeTv != null) {
            mSendCodeTv.setOnCountDownStopListeners(null);
            mSendCodeTv.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackUtils.trackPageView("auth_code_view_page", "浏览验证码注册页面", pageName, "auth_code_page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen when a session already exists, for example after a login finished
        // elsewhere.
        if (UserSessionManager.isLoggedIn()) {
            finish();
        }
        TrackUtils.trackPageView("auth_code_view_page", "浏览验证码注册页面", "auth_code_page");
    }

    public void onQqLoginClick() {
        TrackUtils.trackClick("login_qq_auth_code_click", "点击QQ登录按钮", pageName, "auth_code_page");
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            JSONObject data = new JSONObject();
            try {
                data.put("account_type", "2");
            } catch (JSONException e) {
            }
            TrackUtils.trackEvent("no_download", "未安装APP", "", "auth_code_page", data);
            ToastHelper.show("开心约玩提示:您未安装手机QQ");
        } else {
            // Checks only that QQ is installed here; authorization goes through the
            // storage-permission request first.
            requestStoragePermission();
        }
    }

    /**
     * Starts QQ authorization without the user-info config that the WeChat path sets.
     */
    final void loginWithQq() {
        startThirdPartyAuth(SHARE_MEDIA.QQ);
    }

    public void onWechatLoginClick() {
        TrackUtils.trackClick("login_wechat_auth_code_click", "点击微信登录按钮", pageName, "auth_code_page");
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            JSONObject data = new JSONObject();
            try {
                data.put("account_type", "3");
            } catch (JSONException e) {
            }
            TrackUtils.trackEvent("no_download", "未安装APP", "", "auth_code_page", data);
           
            ToastHelper.show("开心约玩提示:您未安装微信");
        } else {
            loginWithWechat();
        }
    }

    private void loginWithWechat() {
        UMShareConfig config = new UMShareConfig();
        // Requests authorization again each time user info is fetched, so a cached WeChat grant is
        // not reused.
        config.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(config);
        startThirdPartyAuth(SHARE_MEDIA.WEIXIN);
    }

    private void showPrivacyDialog() {
        // The cancel flag is reset to false first, so the dialog shows whenever the confirm flag
        // is not stored as true.
        Hawk.put("PRIVACY_DIALOG_IS_CANCEL_CLICKED", false);
        if (!Hawk.get("PRIVACY_DIALOG_IS_CANCEL_CLICKED", false).booleanValue() && !Hawk.get("PRIVACY_DIALOG_IS_CONFIRM_CLICKED", false).booleanValue()) {
            new PrivacyDialog(this, new PrivacyConfirmListener(this), new PrivacyCancelListener(this)).show();
        }
    }

    @Subscriber(tag = "SHUMEI_CODE_RESULT")
    public void onShuMeiCodeEvent(String isSuccess) {

        // Any value other than "true" is ignored, and the pending request is not retried.
        // loginMode comes from onShumeiCheckRequired and picks which request to resend.
        if ("true".equals(isSuccess)) {
            if (TextUtils.equals(loginMode, "account_register")) {
                presenter.registerVerified(phone, verifyCode, "", 2);
            } else if (TextUtils.equals(loginMode, "account_login")) {
                presenter.loginVerified(phone, verifyCode, "", 2);
            } else {
                // Any other loginMode is treated as a third-party login: the openid goes into the
                // QQ slot for type 2 or the WeChat slot for type 3, and the other slot gets an
                // empty string.
                String unionId = thirdPartyInfo.get("openid");
                String qqOpenId = thirdPartyType == 2 ? unionId : "";
                String wxOpenId = thirdPartyType == 3 ? unionId : "";
                presenter.thirdPartyLoginVerified(qqOpenId, wxOpenId, "", 2);
            }
        }
    }

    @Subscriber(tag = "destory_login_code_activity_result")
    public void onDestoryLoginCodeActivityEvent(String isSuccess) {
        // Skips finish() if the screen is already closing, so a late event does nothing.
        if ("true".equals(isSuccess) && !isDestroyed() && !isFinishing()) {
            finish();
        }
    }

    /**
     * Receives the platform-info results started in startThirdPartyAuth.
     */
    private UMAuthListener authListener = new LoginCodeAuthListener(this);

    /**
     * 第三方存在的话，直接登录
     */
    @Override
    public void onThirdPartyAuthResult(final int type, String isRegister) {
        // Uses the type argument, not the thirdPartyType field. The openid goes to the QQ or
        // WeChat slot by type, and the QQ unionid is sent only for type 2. For example, type 3
        // gives wxOpenId=openid, qqOpenId="" and qqUnionId2="".
        String unionId = thirdPartyInfo.get("openid");
        String headImage = thirdPartyInfo.get("iconurl");
        String nickName = thirdPartyInfo.get("name");

        String qqUnionId = thirdPartyInfo.get("unionid");

        String wxOpenId = type == 3 ? unionId : "";
        String qqOpenId = type == 2 ? unionId : "";

        String qqUnionId2 = type == 2 ? qqUnionId : "";

        String param1 = "";
        boolean param4 = false;
        // isRegister "0" means no account exists yet, so the user is registered with the platform
        // avatar and name; any other value logs in. A null isRegister would throw here.
        if (isRegister.equals("0")) {
            presenter.thirdPartyRegister(param1, qqOpenId, wxOpenId, qqUnionId2, "", headImage, nickName, param4);
        } else {
            presenter.thirdPartyLogin(qqOpenId, wxOpenId);
        }
    }

    private void startThirdPartyAuth(SHARE_MEDIA platform) {
        // Removes the previous authorization first so that getPlatformInfo triggers a fresh
        // authorization.
        shareApi.deleteOauth(selfActivity, platform, new DeleteOauthAuthListener(this));
        shareApi.getPlatformInfo(this, platform, authListener);
    }

    @Override
    public void onServerError(String msg, int code) {
        // Server errors are shown by the same code-based handling as request errors.
        onRequestError(msg, code);
    }

    @Override
    public void onLoginSuccess(User user, final String tag) {
        if (user != null) {
            AnalyticsTracker.setUserId(user.uid);
            TrackUtils.setUserId(user.uid);
            NiuDataAPI.phone(user.phone);
            JSONObject data = new JSONObject();
            // Maps the tag to an account_type for tracking: "thirdparty_wechat_login" gives 3,
            // "thirdparty_QQ_login" gives 2, and any other tag, including an empty one, gives 1
            // (phone).
            if (!TextUtils.isEmpty(tag) && tag.equals("thirdparty_wechat_login")) {
                try {
                    data.put("account_type", "3");
                } catch (JSONException e) {
                }
            } else if (!TextUtils.isEmpty(tag) && tag.equals("thirdparty_QQ_login")) {
                try {
                    data.put("account_type", "2");
                } catch (JSONException e) {
                }
            } else {
                try {
                    data.put("account_type", "1");
                } catch (JSONException e) {
                }
            }
            TrackUtils.trackEvent("login", "登陆成功", "", "auth_code_page", data);
        }
        // Saving and the login events run even when user is null; only tracking is skipped.
        UserSessionManager.saveUser(user);
        UserSessionManager.onLoginStateChanged();
        EventPoster.post("EVENT_LOGIN_IN", user);
        EventPoster.post("ON_REFRESH_MEDAL_INFO", "refresh_medal_info");
        finish();
        EventPoster.post("EVENT_START_BEAT", "start_tag");
    }

    @Override
    public void onUserIdLoaded(UserIdBean userIdBean) {

    }

    /**
     * 注册成功
     */
    @Override
    public void onRegisterSuccess(User user, final String tag) {
        if (user != null) {
            AnalyticsTracker.trackRegister(user.uid);
            AnalyticsTracker.setUserId(user.uid);
            TrackUtils.setUserId(user.uid);

            NiuDataAPI.phone(user.phone);
            // WeChat and QQ registrations send their own events. Any other tag is logged as the
            // register_type of a generic register event.
            if (!TextUtils.isEmpty(tag) && tag.equals("thirdparty_wechat_register")) {
                TrackUtils.trackEvent("wechat_register", "微信注册成功", "", "auth_code_page");
            } else if (!TextUtils.isEmpty(tag) && tag.equals("thirdparty_QQ_register")) {
                TrackUtils.trackEvent("qq_register", "qq注册成功", "", "auth_code_page");
            } else {
                JSONObject data = new JSONObject();
                try {
                    data.put("register_type", tag);
                } catch (JSONException e) {
                }
                TrackUtils.trackEvent("register", "注册成功", "", "auth_code_page", data);
            }
        }
        // The user is stored and the profile editor (mode 1, with the nickname) is opened only for
        // a non-null user. The state-change and heartbeat events below run regardless.
        if (user != null) {
            UserSessionManager.saveUser(user);
            UserEditActivity.launch(activityContext, 1, user.nickName);
            EventPoster.post("EVENT_REGISTER_IN", user);
        }
        UserSessionManager.onLoginStateChanged();
        EventPoster.post("EVENT_START_BEAT", "start_tag");


        selfActivity.finish();
    }

    /**
     * 统一处理接口错误
     */
    @Override
    public void onRequestError(String msg, int code) {
        // Handles errors by code. 402 shows a dialog with msg (spaces removed) in red as the end
        // of the restriction, plus the stored service number. 403, 405 and 406 show a toast only
        // when msg is non-empty. 410 shows an HTML dialog when msg is non-empty. 404 always shows
        // an HTML dialog. Any other code uses ToastHelper. For 402 and 404, msg must be non-null
        // because replace is called on it.
        switch (code) {
            case 402:
                showHtmlDialog(Html.fromHtml("因您违反平台规则，您的账号在<font color=\"#FF2F31\">" + msg.replace(" ", "") + "</font>前限制登录，如有疑问，请拨打客服电话：" + VoicePreferences.getString(this, "SP_KEFU_MOBILE", "") + "进行咨询。"));
                break;
            case 403:
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                }
                break;
            case 410:
                if (!TextUtils.isEmpty(msg)) {
                    showHtmlDialog(Html.fromHtml(msg));
                }
                break;
            case 404:
                showHtmlDialog(Html.fromHtml(msg.replace(" ", "")));
                break;
            case 405:
            case 406:
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                }
                break;
            default:
                ToastHelper.show(msg);
                break;
        }
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onPageReady() {

    }


    private void showHtmlDialog(Spanned sp) {
        // Shows the HTML text in a LevelDrawableUtils dialog whose clicks go to
        // HtmlDialogClickListener.
        LevelDrawableUtils.showDialog(activityContext, sp, new HtmlDialogClickListener(this));
    }


    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginCodeActivity.class));
    }

    /**
     * The source page is read back in parseArguments as pageName, which controls the back button
     * and tags the tracking events.
     */
    public static void launchWithSource(Context context, String source) {
        Intent intent = new Intent(context, LoginCodeActivity.class);
        intent.putExtra("extra_source_page", source);
        context.startActivity(intent);
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // A missing extra gives "", which counts as a non-oauth source.
        pageName = bundle.getString("extra_source_page", "");
        if ("oauth_page".equals(pageName)) {
            mBtnBack.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the back button but keeps its layout space.
            mBtnBack.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCodeTypeResolved(String resultType) {
        // Result "1" means the number can log in, so the SMS is sent with type "8". Any other
        // result switches to registration and sends type "2".
        if (resultType.equals("1")) {
            isCodeLogin = true;
            new SmsCodeSender(this, presenter).sendCode(phone, "", "8");
        } else {
            isCodeLogin = false;
            new SmsCodeSender(this, presenter).sendCode(phone, "", "2");
        }
    }

    /**
     * Mode reported by the presenter when an extra check is needed ("account_register",
     * "account_login" or something else), read later by onShuMeiCodeEvent.
     */
    private String loginMode;

    @Override
    public void onShumeiCheckRequired(User user, String loginMode) {
        // The mode must be stored before the check screen opens, because its result event is
        // handled in onShuMeiCodeEvent using this value.
        this.loginMode = loginMode;
        ShuMeiCodeActivity.launch(this, user.customerId);
    }
}
