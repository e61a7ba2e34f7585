/*
 * Runs the login flows: a one-key token, WeChat or QQ ids, a phone code, quick register and device
 * login. Each method builds its request through ApiClient's user service or LoginRequests and
 * subscribes it with a callback that holds this presenter; OneKeyLoginCallback reads view,
 * context, loginType and lastTel back from it. checkTextAndLogin runs a text check first, and its
 * callback then calls startOneKeyLogin.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.quatatec.plus.statistic.checkmanager.TextCheckManager;
import com.quatatec.plus.statistic.contract.OneKeyLoginContract;
import com.quatatec.plus.statistic.device.DeviceIdHelper;
import com.quatatec.plus.statistic.login.LoginRequests;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.user.bean.OneKeyLoginResult;

import java.util.HashMap;

import okhttp3.RequestBody;

public class OneKeyLoginPresenter extends BasePresenter<OneKeyLoginContract.View> implements OneKeyLoginContract.Presenter {
    /**
     * Read by OneKeyLoginCallback to track a failure as a registration (0) or a login (any other
     * value).
     */
    int loginType;
    /**
     * Fallback phone number, used when loginWithThirdParty or checkTextAndLogin gets an empty
     * value. It is also sent by submitOneKeyLogin and passed to registration after error 5100.
     */
    String lastTel;
    static String TAG = "OneKeyLoginPresenter";

    public OneKeyLoginPresenter() {
    }

    /**
     * Clears view, activity and context after the base detach, so replies that arrive later find
     * them null; OneKeyLoginCallback checks view only in onError and onLoadStart.
     */
    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
        this.activity = null;
        this.context = null;
    }

    @Override
    public void loginByOneKey(OneKeyLoginResult result) {
        // Sends the token from result; OneKeyLoginTokenCallback also keeps result itself.
        this.subscribe(ApiClient.userService().queryShanyanPhone("YOUR_APP_KEY", "YOUR_APP_SECRET", result.getToken()), new OneKeyLoginTokenCallback(this, result));
    }

    @Override
    public void loginByThirdPartyIds(String wechatOpenId, String qqOpenId) {
        // Sends the same checkAccount request as checkPhoneRegistered, but with the ids filled in
        // and tel left empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("tel", "");
        map.put("wechatOpenId", wechatOpenId);
        map.put("qqOpenId", qqOpenId);
        RequestBody body = ApiClient.createBody(map);
        this.subscribe(ApiClient.userService().checkAccount(body), new ThirdPartyAccountCallback(this, wechatOpenId, qqOpenId));
    }

    @Override
    public void loginByPhoneCode(String tel, String code, String extra) {
        this.subscribe(ApiClient.userService().phoneCodeLogin("", code, tel, "", extra, "10"), new PhoneCodeLoginCallback(this, tel, code));
    }

    /** Lets the callbacks reach the private phone check. */
    static void doCheckPhoneRegistered(OneKeyLoginPresenter presenter, String tel, OneKeyLoginResult result) {
        presenter.checkPhoneRegistered(tel, result);
    }

    /**
     * Sends tel with both ids empty; the callback keeps result and tel.
     */
    private void checkPhoneRegistered(String tel, OneKeyLoginResult result) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tel", tel);
        map.put("wechatOpenId", "");
        map.put("qqOpenId", "");
        RequestBody body = ApiClient.createBody(map);
        Log.i("test", "body=" + body);
        this.subscribe(ApiClient.userService().checkAccount(body), new PhoneRegisterCheckCallback(this, result, tel));
    }

    public void loginWithThirdParty(String wechatOpenId, String qqOpenId, String tel, int entranceType) {
        // WeChat wins when both ids are given: any non-empty wechatOpenId tags
        // thirdparty_wechat_login, and anything else tags thirdparty_QQ_login, even when qqOpenId
        // is also empty. An empty tel falls back to lastTel.
        String source = !TextUtils.isEmpty(wechatOpenId) ? "thirdparty_wechat_login" : "thirdparty_QQ_login";
        String phone;
        if (TextUtils.isEmpty(tel)) {
            phone = this.lastTel;
        } else {
            phone = tel;
        }

        this.subscribe(LoginRequests.thirdPartyLogin(this.context, wechatOpenId, qqOpenId, phone, entranceType), new ThirdPartyLoginCallback(this, source, phone));
    }

    @Override
    public void onOneKeyLogin(OneKeyLoginResult result) {
        this.loginByOneKey(result);
    }

    public void submitOneKeyLogin(OneKeyLoginResult result, String source, int entranceType) {
        // deviceId fills several slots of the request; if the DeviceIdHelper lookup throws,
        // identifier stays empty and the login is still sent.
        String deviceId = ClickUtils2.getDeviceId(App.getContext());
        String identifier = "";

        try {
            identifier = DeviceIdHelper.getInstance().getDeviceId(App.getContext());
        } catch (Exception e) {
            ;
        }

        this.subscribe(ApiClient.userService().deviceLogin("YOUR_APP_KEY", "3", Build.VERSION.RELEASE, deviceId, deviceId, "3.4.2", "3.4.2",
                ClickUtils2.getBrand(), ClickUtils2.getNetworkType(App.getContext()),
                ClickUtils2.getCarrier(App.getContext()), ClickUtils2.getNetworkType(App.getContext()),
                ClickUtils2.getCarrier(App.getContext()), ClickUtils2.getBrand(), source, "", "", "", "", "",
                "", "", deviceId, identifier, "", "", this.lastTel, ClickUtils2.getMac(App.getContext()),
                ClickUtils2.getAndroidId(App.getContext()), ClickUtils2.getImsi(App.getContext()),
                ClickUtils2.getIp(App.getContext()), String.valueOf(entranceType), "YOUR_SDK_SECRET", result.getToken()),
                new DeviceLoginCallback(this, source));
    }

    @Override
    public void submitQuickLogin(int type, String tel, String code) {
        String empty = "";
        String prefix = "";
        // Only tel and code carry caller data, and the other slots get empty strings or null; type
        // is not sent but passed to QuickLoginCallback.
        this.subscribe(ApiClient.userService().quickRegisterOrLogin(prefix, "10", null, null, null, null, null, null, null, null, null, null, null,
                tel, empty, empty, null, code, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null), new QuickLoginCallback(this, type));
    }

    public void checkAccountLogin(String tel, String wechatOpenId, String qqOpenId, String nickName, String avatarUrl, String gender, String signature, boolean simuCheck) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tel", tel);
        map.put("wechatOpenId", wechatOpenId);
        map.put("qqOpenId", qqOpenId);
        RequestBody body = ApiClient.createBody(map);
        Log.i("test", "body=" + body);
        // The profile fields and simuCheck are not sent; they are carried along in
        // AccountCheckCallback instead.
        this.subscribe(ApiClient.userService().checkAccount(body), new AccountCheckCallback(this, signature, tel, wechatOpenId, qqOpenId, nickName, avatarUrl, gender, simuCheck));
    }

    public void checkTextAndLogin(String account, String code, String tel, String wechatOpenId, String qqOpenId, String nickName, String avatarUrl, String gender, String signature, boolean simuCheck, String extraInfo, int entranceType) {
        String text;
        // The checked text is extraInfo, or lastTel when extraInfo is empty; that same text later
        // reaches startOneKeyLogin as its extraInfo.
        if (TextUtils.isEmpty(extraInfo)) {
            text = this.lastTel;
        } else {
            text = extraInfo;
        }

        TextCheckManager.getInstance().checkText(text, signature, "", new TextCheckCallback(this, tel, wechatOpenId, qqOpenId, nickName, avatarUrl, gender, signature, simuCheck, text, entranceType));
    }

    public void startOneKeyLogin(String tel, String wechatOpenId, String qqOpenId, String nickName, String avatarUrl, String gender, String signature, boolean simuCheck, String extraInfo, int entranceType) {
        if (!TextUtils.isEmpty(wechatOpenId)) {
        }

        // OneKeyLoginCallback keeps wechatOpenId to choose account_type when it tracks a failure.
        this.subscribe(LoginRequests.oneKeyLogin(this.context, tel, wechatOpenId, qqOpenId, nickName, avatarUrl, gender, signature, extraInfo, entranceType), new OneKeyLoginCallback(this, wechatOpenId, tel));
    }
}
