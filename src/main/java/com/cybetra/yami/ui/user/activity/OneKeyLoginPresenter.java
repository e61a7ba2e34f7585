/*
 * Runs the app side of one-key login as one shared instance: it implements the contract's View,
 * owns an inner presenter that talks to the server, and listens on EventBus for third-party login,
 * verification and close events. bindActivity must run first, because it registers for events,
 * creates the inner presenter and keeps the host screen; onPageShow undoes both. Third-party
 * events store the info and loginType, server results arrive in onRegisterResult or
 * onThirdPartyBindResult, and users who are not new pass ShuMeiCodeActivity, whose
 * SHUMEI_CODE_RESULT event finishes or resubmits the login. buildOneKeyLoginView assembles the
 * SDK's authorization page.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.analytics.AnalyticsTracker;
import com.quatatec.plus.statistic.config.UrlConfig;
import com.quatatec.plus.statistic.contract.OneKeyLoginContract;
import com.quatatec.plus.statistic.dialog.LoadingDialogHelper;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.userpresenter.LoginPresenter;
import com.quatatec.plus.statistic.log.AppLogger;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.statistic.NiuDataAPI;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.app.ActivityTracker;
import com.cybetra.yami.ui.user.bean.OneKeyLoginResult;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;
import com.cybetra.yami.ui.user.view.PrivacyDialog;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OneKeyLoginPresenter implements OneKeyLoginContract.View {

    /**
     * Created by initLoginSdk and null before that; the event handlers, setOneKeyLoginResult and
     * the third-party result all call it, so they throw a NullPointerException if initLoginSdk has
     * not run.
     */
    private com.quatatec.plus.statistic.userpresenter.OneKeyLoginPresenter loginPresenter;

    /**
     * Set by onRegisterResult and read when the verification event arrives; its loginOrRegister
     * value chooses between registration and login completion.
     */
    private User currentUser;
    /**
     * Set by the QQ and WeChat events or by onShuMeiVerifyRequired. It picks the account_type sent
     * in onLoginSuccess and the resubmit branch in onDestoryLoginCodeActivityEvent; while it is
     * empty it matches none of those branches.
     */
    private String loginType = "";
    /**
     * The last map delivered by a third-party login event; bindActivity clears it, and
     * onThirdPartyBindResult returns early while it is null.
     */
    private Map<String, String> thirdPartyInfo;
    private String source = "";
    /**
     * Kept together with accessToken so that a one-key registration can be resubmitted after
     * verification passes.
     */
    private OneKeyLoginResult oneKeyLoginResult;
    private String accessToken;


    /**
     * A weak reference, so this long-lived instance does not by itself keep the bound screen
     * alive; get() returns null once that screen has been collected.
     */
    private WeakReference<Activity> activityRef;

    /**
     * The holder class creates the instance on the first call; JVM class initialization makes that
     * creation happen only once, even across threads.
     */
    public static OneKeyLoginPresenter getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final OneKeyLoginPresenter instance = new OneKeyLoginPresenter();
    }

    private OneKeyLoginPresenter() {
    }

    //拨打客服电话，未授权时先申请权限
    final void callCustomerService() {
        // Dials the number stored under SP_KEFU_MOBILE only when CALL_PHONE is already granted.
        // Otherwise checkPermission starts the system request with code 10111 and nothing is
        // dialled, so the user has to trigger the call again after granting.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (checkPermission("android.permission.CALL_PHONE", 10111)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + VoicePreferences.getString(activity, "SP_KEFU_MOBILE", "")));
            activity.startActivity(intent);
        }
    }

    /**
     * Clears the user and third-party state left by an earlier attempt before binding the new
     * host. It then registers for events and creates the inner presenter; both must happen before
     * any login callback, because the handlers use loginPresenter.
     */
    public void bindActivity(Activity context) {
        currentUser = null;
        thirdPartyInfo = null;
        activityRef = new WeakReference<>(context);
        getInstance().registerEventBus();
        getInstance().initLoginSdk();
        showPrivacyDialog(context);
        TrackUtils.trackPageView("oauth_view_page", "浏览一键登录页面",
                "oauth_page");
    }

    /**
     * Needs bindActivity to have run first, because activityRef is read without a null check. It
     * unregisters and detaches before anything else. Then, unless the privacy-cancel flag is set,
     * it opens LoginActivity when ClickUtils2 reports that login is required.
     */
    public void onPageShow() {
        getInstance().unregisterEventBus();
        getInstance().stopLoginSdk();
        if (!Hawk.get("PRIVACY_DIALOG_IS_CANCEL_CLICKED", false)) {
            //判断是否可以切换到登录页面
            if (ClickUtils2.isLoginRequired(activityRef.get())) {
                LoginActivity.launchLogin(activityRef.get());
            }
        }
        TrackUtils.trackPageViewWithSource("oauth_view_page", "浏览一键登录页面",
                "oauth_page", "oauth_page");
    }
    //注册 eventbus
    public void registerEventBus(){
        EventBus.getDefault().register(this);
    }
    //注销 eventbus
    public void unregisterEventBus(){
        EventBus.getDefault().unregister(this);
    }

    //初始化登录presenter
    public void initLoginSdk(){
        // Each call builds a new inner presenter, attaches this instance as its view and replaces
        // whatever the field held.
        loginPresenter = new com.quatatec.plus.statistic.userpresenter.OneKeyLoginPresenter();
        loginPresenter.attachView(this);
    }
    //销毁登录presenter
    public void stopLoginSdk(){
        // Allows a call before initLoginSdk has run.
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
    }

    /**
     * Static entry point for other classes. true opens the code page and closes the authorization
     * page; false opens the code page with the oauth_page source and leaves the authorization page
     * open.
     */
    static void openLoginCodePage(boolean openLoginCodeWithPwd) {
        openLoginCodeActivity(openLoginCodeWithPwd);
    }
    /**
     * Completes a new account: it records analytics with account_type 2, stores the user and opens
     * UserEditActivity in mode 1 with the nickname. The IM sync, the heartbeat event and the
     * closing of the authorization page run even when user is null.
     */
    private void onRegisterSuccess(User user) {
        if (user != null) {
            AnalyticsTracker.registerAccount(user.uid);
            TrackUtils.setUserId(user.uid);
            NiuDataAPI.phone(user.phone);
            JSONObject param = new JSONObject();
            try {
                param.put("account_type", "2");
            } catch (JSONException e) {
            }
            TrackUtils.trackCustom("register", "注册成功", "", "oauth_page", param);
        }

        if (user != null) {
            UserSessionManager.setCurrentUser(user);
            Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                UserEditActivity.start(currentActivity, 1, user.nickName);
            }
        }
        UserSessionManager.syncUserToIm();
        //注册成功后立刻开启心跳
        EventPoster.post("EVENT_START_BEAT", "start_tag");
        OneKeyLoginManager.getInstance().finishAuthActivity();

    }

    //接口方法
    @Override
    public void hideLoading() {
        // The dialog is dismissed only while some activity is on top.
        if (ActivityTracker.getInstance().getCurrentActivity() != null) {
            LoadingDialogHelper.dismiss();
        }
    }

    /**
     * New users finish registration at once. Everyone else must pass ShuMeiCodeActivity first, and
     * currentUser is kept so the verification event can finish the flow.
     */
    @Override
    public void onRegisterResult(User user, boolean isNewUser, String source) {
        this.currentUser = user;
        this.source = source;
        if (isNewUser) {
            onRegisterSuccess(this.currentUser);
        } else {
            showShuMeiCode(user);
        }
    }

    /**
     * Maps the stored third-party info into the server's id slots: type 3 fills the QQ id, type 2
     * fills the WeChat id and union id, and any other type leaves all three empty. status must not
     * be null. For example, type 2 with status "0" calls checkAccountLogin with the WeChat openid
     * and unionid, the stored avatar and name, and an empty QQ id.
     */
    @Override
    public void onThirdPartyBindResult(int type, String status) {
        if (thirdPartyInfo == null) {
            return;
        }
        String openId = thirdPartyInfo.get("openid");
        String avatar = thirdPartyInfo.get("iconurl");
        String nickName = thirdPartyInfo.get("name");
        String unionid = thirdPartyInfo.get("unionid");
        String qqOpenId = "";
        String wechatOpenId = "";
        String wechatUnionId = "";

        if (type == 3) {
            qqOpenId = openId;
        }

        if (type == 2) {
            wechatOpenId = openId;
            wechatUnionId = unionid;
        }
        // Status "0" asks the server to check the account. Any other status logs in with the ids,
        // but only while some activity is on screen.
        if (status.equals("0")) {
            loginPresenter.checkAccountLogin("", wechatOpenId, qqOpenId, wechatUnionId, "", avatar, nickName, false);
        } else {
            if (ActivityTracker.getInstance().getCurrentActivity() == null) {
                return;
            }
            loginPresenter.loginByThirdPartyIds(wechatOpenId, qqOpenId);
        }
    }

    @Override
    public void onQuickLoginFailed() {
        // Falls back to the code login page using the flag that also closes the authorization
        // page.
        openLoginCodeActivity(true);
    }

    @Override
    public void showLoading(String message, boolean cancelable) {
        // The message is not passed on; only cancelable reaches the loading dialog.
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            LoadingDialogHelper.show(currentActivity, cancelable);
        }
    }

    @Override
    public void onAccountChecked(String accessToken, String phone) {
    }

    @Override
    public void onInviteChecked(String phone, final int inviterCustomerId) {

    }

    @Override
    public void onLoginError(String errorMsg, int errorCode) {
        // Codes 402 and 404 open a tip dialog with HTML content, and any other code shows a toast;
        // errorMsg must be non-null for the first two.
        switch (errorCode) {
            case 402://账号临时限制登录
                // Spaces are stripped from the server's time text, which is shown in red inside
                // the fixed notice, with the stored customer service number appended.
                String temporarilyMsg = "因您违反平台规则，您的账号在<font color=\"#FF2F31\">" + errorMsg.replace(" ", "") + "</font>前限制登录，如有疑问，请拨打客服电话：" + VoicePreferences.getString(ActivityTracker.getInstance().getCurrentActivity(), "SP_KEFU_MOBILE", "") + "进行咨询。";
                showProtocolDialog(Html.fromHtml(temporarilyMsg));
                break;
            case 404:
                // Here the server text itself is rendered as HTML after its spaces are removed.
                errorMsg = errorMsg.replace(" ", "");
                Spanned accountLimit = Html.fromHtml(errorMsg);
                showProtocolDialog(accountLimit);
                break;
            default:
                ToastHelper.show(errorMsg);
                break;
        }
    }

    @Override
    public void onLoginRestricted() {
    }

    @Override
    public void onRestrictTipConfirmed() {
    }

    @Override
    public void showRestrictTip(String nickName) {
    }

    @Override
    public String getSourcePage() {
        return null;
    }

    private void showProtocolDialog(Spanned content) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // Uses whatever screen is on top, not the bound host; the dialog's listener receives this
        // instance.
        LevelDrawableUtils.showTipDialog(activity, content, new AccountLimitDialogListener(this));
    }

    /**
     * Does nothing when no activity is on top. With true the authorization page is closed after
     * the launch; with false it stays beneath the code page.
     */
    private static void openLoginCodeActivity(boolean openLoginCodeWithPwd) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            if (openLoginCodeWithPwd) {
                LoginCodeActivity.launch(activity);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            } else {
                LoginCodeActivity.launchWithSource(activity, "oauth_page");
            }
        }
    }

    /**
     * Returns true only when the permission is already granted. A missing grant starts the
     * asynchronous system request and returns false; the result arrives later in the activity's
     * permission callback with requestCode.
     */
    private boolean checkPermission(String name, int requestCode) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        int permission = ContextCompat.checkSelfPermission(activity, name);
        boolean isPermission = true;
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{name}, requestCode);
            isPermission = false;
        }
        return isPermission;
    }

    /**
     * Lets other screens close the authorization page by posting this tag; the string payload is
     * ignored.
     */
    @Subscriber(tag = "EVENT_CLOSE_ONE_KEY_LOGIN")
    public void onOneKeyCloseEvent(String tag) {
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    /**
     * user must be non-null, because its customerId is read.
     */
    private void showShuMeiCode(User user) {
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            ShuMeiCodeActivity.start(currentActivity, user.customerId);
        }
    }
    /**
     * The cancel flag is reset to false just before the check, so only a stored confirm flag skips
     * the dialog; otherwise it is shown on every bind.
     */
    private void showPrivacyDialog(Context context) {
        Hawk.put("PRIVACY_DIALOG_IS_CANCEL_CLICKED", false);
        if (Hawk.get("PRIVACY_DIALOG_IS_CANCEL_CLICKED", false) || Hawk.get("PRIVACY_DIALOG_IS_CONFIRM_CLICKED", false)) {
            return;
        }
        PrivacyDialog privacyDialog = new PrivacyDialog(context, new PrivacyAgreeListener(this), new PrivacyCancelListener(this));
        privacyDialog.show();
    }

    /**
     * Both the login and the register event close the authorization page. onLoginSuccess posts
     * EVENT_LOGIN_IN itself, so a login completed here also closes the page while this instance is
     * registered.
     */
    @Subscriber(tag = "EVENT_LOGIN_IN")
    public void onEvent(User user) {
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    @Subscriber(tag = "EVENT_REGISTER_IN")
    public void onRegisterEvent(User user) {
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    //QQ登陆回调
    @Subscriber(tag = "EVENT_THIRDPARTY_QQ_LOGIN")
    public void onQQLoginCallbackEvent(Map<String, String> info) {
        if (info == null) {
            return;
        }
        // The != test compares identity: the same map delivered twice is submitted only once,
        // while a new map with equal contents is submitted again.
        if (thirdPartyInfo != info) {
            thirdPartyInfo = info;
            loginType = "thirdparty_QQ_login";
            // QQ uses type 3 with the openid in the last slot; WeChat below uses type 2 with the
            // openid in the middle slot.
            loginPresenter.submitQuickLogin(3, "", thirdPartyInfo.get("openid"));
        }
    }

    //微信登陆回调
    @Subscriber(tag = "EVENT_THIRDPARTY_WECHAT_LOGIN")
    public void onWechatCallbackEvent(Map<String, String> info) {
        if (info == null) {
            return;
        }
        if (thirdPartyInfo != info) {
            thirdPartyInfo = info;
            loginType = "thirdparty_wechat_login";
            loginPresenter.submitQuickLogin(2, thirdPartyInfo.get("openid"), "");
        }
    }

    /*数美风控接口回调*/
    @Subscriber(tag = "SHUMEI_CODE_RESULT")
    public void onEvent(String status) {
        // Only the exact string "true" counts as passing. A null currentUser, or a loginOrRegister
        // value other than REGISTER or LOGIN, does nothing. A second subscriber below listens on
        // the same tag, so both run for each event.
        if ("true".equals(status)) {
            //验证通过
            if (currentUser != null) {
                if ("REGISTER".equals(currentUser.loginOrRegister)) {
                    onRegisterSuccess(currentUser);
                } else if ("LOGIN".equals(currentUser.loginOrRegister)) {
                    onLoginSuccess(currentUser);
                }
            }
        } else {
            // Any other status, null included, opens the code login page and closes the
            // authorization page.
            openLoginCodeActivity(true);
        }
    }

    /**
     * Records analytics and the session for a returning user. account_type follows loginType:
     * WeChat gives 3, QQ gives 2, and any other value, the empty string included, gives 1.
     */
    private void onLoginSuccess(User user) {
        if (user != null) {
            AnalyticsTracker.onLoginSuccess(user.uid);
            TrackUtils.setUserId(user.uid);
            NiuDataAPI.phone(user.phone);
            JSONObject param = new JSONObject();
            try {
                if (!TextUtils.isEmpty(loginType) && loginType.equals("thirdparty_wechat_login")) {
                    param.put("account_type", "3");
                } else if (!TextUtils.isEmpty(loginType) && loginType.equals("thirdparty_QQ_login")) {
                    param.put("account_type", "2");
                } else {
                    param.put("account_type", "1");
                }

            } catch (JSONException e) {
            }
            TrackUtils.trackCustom("login", "登陆成功", "", "oauth_page", param);
        }
        // The user is stored and synced even when it is null.
        UserSessionManager.setCurrentUser(user);
        UserSessionManager.syncUserToIm();
        //登录成功后刷新勋章信息
        EventPoster.post("ON_REFRESH_MEDAL_INFO", "refresh_medal_info");
        //登录成功后立刻开启心跳
        EventPoster.post("EVENT_START_BEAT", "start_tag");

        // This presenter also subscribes to this tag, and its handler closes the authorization
        // page.
        EventPoster.post("EVENT_LOGIN_IN", user);
    }

    @Override
    public void onOneKeyToken(String token) {
        this.accessToken = token;
    }

    /**
     * Stores the result for a later resubmission and starts the one-key login; initLoginSdk must
     * have run first.
     */
    public void setOneKeyLoginResult(OneKeyLoginResult oneKeyLoginResult){
        this.oneKeyLoginResult = oneKeyLoginResult;
        loginPresenter.onOneKeyLogin(oneKeyLoginResult);
    }

    /*数美风控接口回调*/
    @Subscriber(tag = "SHUMEI_CODE_RESULT")
    public void onDestoryLoginCodeActivityEvent(String status) {
        // A failed status is left to the handler above, which opens the code page.
        if ("true".equals(status)) {
            // A one-key registration is resubmitted with the stored result and token; any other
            // login type needs stored third-party info.
            if (TextUtils.equals(loginType, "thirdparty_onekey_register")) {
                loginPresenter.submitOneKeyLogin(oneKeyLoginResult, accessToken, 2);
            } else if (thirdPartyInfo != null) {
                String openId = thirdPartyInfo.get("openid");
                // The openid goes into one slot, chosen by loginType, which must be non-null here.
                // For example, thirdparty_QQ_login gives wechatOpenId "" and qqOpenId set to the
                // openid, and a type that matches neither leaves both empty.
                String wechatOpenId = loginType.equals("thirdparty_wechat_login") ? openId : "";
                String qqOpenId = !loginType.equals("thirdparty_QQ_login") ? "" : openId;
                loginPresenter.loginWithThirdParty(wechatOpenId, qqOpenId, "", 2);
            }
        }
    }

    @Override
    public void onShuMeiVerifyRequired(String customerId, String type) {
        // The type from the server replaces loginType, which later chooses the resubmit branch.
        // The verification screen opens on whatever activity is on top.
        this.loginType = type;
        ShuMeiCodeActivity.start(ActivityTracker.getInstance().getCurrentActivity(), customerId);
    }

    /**
     * 创建自定义一键登录页面
     */
    public ShanYanUIConfig buildOneKeyLoginView(Context context, OnOtherLoginListener verifyListener) {
        // The horizontal space left after 195dp. For example, a 1080px screen at density 3 gives
        // 1080 - 585 = 495px, and half of that, 247px, is used for the benji offset and in the
        // builder below.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 195);
        AppLogger.log("ShanYan result= " + width);

        //自定义授权页面样式控件设置
        Drawable btnResId = ContextCompat.getDrawable(context, R.drawable.ic_login_onkey_btn_bg);//登录按钮背景

        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout closeView = (FrameLayout) inflater.inflate(R.layout.view_onekey_login_close, null);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeView.setLayoutParams(closeParams);
        // When login is required the close button is hidden, so the page cannot be dismissed from
        // here.
        if (ClickUtils2.isLoginRequired(context)) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }
        LinearLayout logoImageView = (LinearLayout) inflater.inflate(R.layout.view_onekey_login_logo, null);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.setMargins(0, DensityUtils.dp2px(context, 145), 0, 0);
        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoImageView.setLayoutParams(logoParams);

        FrameLayout benjiImageView = (FrameLayout) inflater.inflate(R.layout.view_onekey_login_benji, null);
        RelativeLayout.LayoutParams benjiParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin is 123dp plus half of width. With the numbers above that is 369 + 247 =
        // 616px from the end edge, and the view sits 211dp from the top.
        benjiParams.setMargins(0, DensityUtils.dp2px(context, 211), DensityUtils.dp2px(context, 123) + (width / 2), 0);
        benjiParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        benjiImageView.setLayoutParams(benjiParams);

        RelativeLayout platformLoginView = (RelativeLayout) inflater.inflate(R.layout.view_onekey_login_platform, null);
        RelativeLayout.LayoutParams platformLoginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        platformLoginParams.setMargins(0, DensityUtils.dpToPx(325), 0, 0);
        platformLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        platformLoginView.setLayoutParams(platformLoginParams);

        RelativeLayout loginOther = platformLoginView.findViewById(R.id.rl_login_other);
        // Only the other-login row inside the platform view gets a click handler here, and that
        // handler receives verifyListener.
        loginOther.setOnClickListener(new OtherLoginClickListener(this, verifyListener));

        //构建授权页面控件
        ShanYanUIConfig ucView = new ShanYanUIConfig.Builder()
                .a(true)
                .setAuthBGImgPath(context.getResources().getDrawable(R.mipmap.login_code_bag))
                .i(true).z(Color.WHITE).x(208).y(150).A(24).l(true).w(DensityUtils.px2dp(context, width / 2) + 73).c("").setLogBtnImgPath(btnResId).d(260).a(83).g(325)
                .setAppPrivacyOne("用户协议", UrlConfig.userAgreementUrl)
                .setAppPrivacyColor(Color.WHITE, 0xFFFFCD6A)
                .N(12).setAppPrivacyTwo("隐私政策", "huawei".equals(ClickUtils2.getChannel(context)) ? UrlConfig.privacyPolicyUrl + "?channel=huawei" : UrlConfig.privacyPolicyUrl).d(true).J(55)
                .setPrivacyText("登录即代表同意", "和", "、", "、", "并授权约玩获得本机号码").setLoadingView(new RelativeLayout(context))
                .X(0xFFFFCD6A).U(26).Y(12).B(false)
                .addCustomView(closeView, false, false, new OneKeyCloseClickListener(this))
                .addCustomView(logoImageView, false, false, null)
                .addCustomView(benjiImageView, false, false, null)
                .addCustomView(platformLoginView, false, false, null)
                .build();
        // In this config the close view is the only custom view with a click handler. The second
        // privacy link gets a channel query parameter when ClickUtils2 reports one specific
        // channel, and an empty RelativeLayout is given as the loading view.
        return ucView;
    }

    public void onPageClose() {
    }

    /**
     * Passed through OtherLoginClickListener to the other-login row on the authorization page.
     */
    public interface OnOtherLoginListener {
        void onOtherLogin();
    }

    /** An other-login row listener that only hears that the one-key page is left. */
    public interface LoginCloseCallback extends OnOtherLoginListener {
        /**
         * Callers that only need to know that the page is being left implement this method alone;
         * the default onOtherLogin forwards to it.
         */
        void onLoginClose();

        @Override
        default void onOtherLogin() {
            onLoginClose();
        }
    }

    /** The screen bound last (the one-key login host), or null once it is gone. */
    Activity getBoundActivity() {
        // Also null before bindActivity has ever run.
        return activityRef == null ? null : activityRef.get();
    }

}
