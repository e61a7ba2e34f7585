package com.cybetra.yami.ui.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.jess.arms.integration.AppManager;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.lifecycle.AppLifecycleTracker;

import io.rong.calllib.RongCallClient;

/**
 * The application. onCreate sets up what every screen relies on: Hawk storage, the user session,
 * the activity trackers, the login error handler (relogin, kicked out), the IM receive, read
 * receipt and call listeners, the one-key login SDK and the statistics SDK (once the phone
 * permission is granted). MainActivity subscribes the MQTT marquee feed.
 */
public class App extends Application {
    /** The MQTT topic of the site-wide marquees and headlines. */
    public static final String SYSTEM_TOPIC = "yami/system";
    private static final String SHANYAN_APP_ID = "YOUR_SHANYAN_APP_ID";

    private static App instance;

    /** True when one-key login is already prepared, so SplashActivity skips the phone-info pre-fetch. */
    public boolean oneKeyLoginReady;
    /** Set by the one-key login SDK's phone-info pre-fetch. */
    public boolean phoneInfoAvailable;
    /** Set when the one-key login SDK initialized (code 1022). */
    public boolean shanYanInitSuccess;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        Hawk.init(this).build();
        UserSessionManager.init(this);
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        AppLifecycleTracker.instance = new AppLifecycleTracker();
        registerActivityLifecycleCallbacks(AppLifecycleTracker.instance);
        AppManager.getAppManager().init(this).setHandleListener(new LoginErrorHandler());
        MessageManager.init(new RongMessageListener(this, this), new ReadReceiptListener(this));
        RongCallClient.setReceivedCallListener(new RongCallListener(this, this));
        OneKeyLoginManager.getInstance().init(this, SHANYAN_APP_ID, new ShanYanInitListener(this));
        PermissionUtils.permission(PermissionConstants.PHONE)
                .callback(new PermissionCallback(this, ClickUtils2.getChannel(this), ClickUtils2.getVersionName()))
                .request();
    }
}
