/*
 * Runs the splash screen. onCreate requests the splash config and wires the skip and ad clicks,
 * while initAppData fires the startup config requests whose callbacks cache results in preferences
 * and Hawk. Below Android M it then initializes device and login state and starts the splash ad at
 * once; otherwise it hands a permission request result to SplashPermissionConsumer. startSplashAd
 * posts a delayed task chosen by whether a splash ad is cached, and startMainActivity opens
 * MainActivity with the launching intent's extras and finishes this screen. All requests share
 * httpManager, which onCreate creates and onDestroy clears.
 */
package com.cybetra.yami.ui.app;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quatatec.plus.statistic.analytics.AnalyticsTracker;
import com.quatatec.plus.statistic.task.TaskManager;
import com.quatatec.statistic.NiuDataAPI;
import com.cybetra.yami.R;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.common.widget.statusbar.StatusBarHelper;
import com.cybetra.yami.ui.home.bean.BannerBean;
import com.cybetra.yami.ui.msg.plugins.media.callkit.RCNotification;
import com.cybetra.yami.ui.user.bean.User;

import io.rong.push.notification.PushNotificationMessage;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import okhttp3.RequestBody;

/** 闪屏页 */
public class SplashActivity extends AppCompatActivity {
  ImageView adImageView;
  TextView skipView;
  ConstraintLayout rootLayout;
  /**
   * Null until startSplashAd finds a cached ad in Hawk; AdClickListener reads its url.
   */
  BannerBean splashAd;
  private RxPermissions permissions;
  /**
   * Created in onCreate only after the task-root check passes; every load method dereferences it,
   * so they must run only after that point.
   */
  private HttpRequestHelper httpManager;
  private CountDownTimer countDownTimer;
  /**
   * Created lazily by startSplashAd and emptied in onDestroy, so delayed splash tasks do not run
   * after the activity is gone.
   */
  private Handler handler;
  // 记录启动时候闪屏页开始展示时间
  long startTime;

  private void disableHiddenApiWarning() {
    try {
      Class<?> cls = Class.forName("android.content.pm.PackageParser$Package");
      Constructor<?> declaredConstructor = cls.getDeclaredConstructor(String.class);
      declaredConstructor.setAccessible(true);
    } catch (Exception e) {
    }
    try {
      Class<?> cls = Class.forName("android.app.ActivityThread");
      Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
      declaredMethod.setAccessible(true);
      Object o = declaredMethod.invoke(null);
      Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
      mHiddenApiWarningShown.setAccessible(true);
      mHiddenApiWarningShown.setBoolean(o, true);
    } catch (Exception e) {
    }
  }

  /**
   * Sends the category requests and the server time sync, and checks the stored login session; one
   * body built from uid and customerId is shared by the first two requests.
   */
  private void requestStartupData() {
    HashMap<String, String> params = new HashMap<>();
    params.put("uid", UserSessionManager.getUid());
    params.put("customerId", UserSessionManager.getCustomerId());
    RequestBody requestBody = ApiClient.createBody(params);

    httpManager.request(ApiClient.appApi().getHotCategories(requestBody), new HotCategoryCallback(this));
    httpManager.request(ApiClient.homeApi().queryLiveCategories(requestBody), new RoomCategoryCallback(this));
    httpManager.request(ApiClient.skillApi().getFirstPageSkills(UserSessionManager.getCustomerId()), new CategoryCallback(this));

    // 校验登录会话，会话缺失时退出登录并清除第三方授权
    User user = UserSessionManager.getCurrentUser();
    // With no current user nothing is checked; a user without a loginSessionId is logged out
    // locally and loses WeChat and QQ authorization without asking the server.
    if (user != null) {
      if (!TextUtils.isEmpty(user.loginSessionId)) {
        httpManager.request(ApiClient.appApi().checkLoginSession(user.loginSessionId), new TokenCheckCallback(this, user));
      } else {
        UserSessionManager.logout();
        UMShareAPI shareAPI = UMShareAPI.get(this);
        shareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        shareAPI.deleteOauth(this, SHARE_MEDIA.QQ, null);
      }
    }
    // 同步服务器时间 & 处理今日首次充值弹窗的状态
    httpManager.request(ApiClient.timeApi().getServerTime(), new SyncServerTimeCallback(this));
  }

  private void loadFloorBanners() {
    httpManager.request(ApiClient.bannerApi().getFloorBanners("9", "2", "3.4.2"), new FloorBannerPreloadCallback(this));
  }

  private void loadCatpartConfig() {
    HashMap<String, String> params = new HashMap<>();
    params.put("bigCode", "catpart");
    RequestBody body = ApiClient.createBody(params);
    httpManager.request(ApiClient.appApi().getCatpartConfig(body), new CatpartConfigCallback(this));
  }

  private void loadGameResConfig() {
    HashMap<String, String> params = new HashMap<>();
    params.put("bigCode", "APP");
    params.put("smallCode", "game_resource_5");
    RequestBody body = ApiClient.createBody(params);
    httpManager.request(ApiClient.appApi().queryGameResConfig(body), new GameResCallback(this));
  }

  /** 数据字典 */
  private void loadDictionaryConfig() {
    HashMap<String, String> params = new HashMap<>();
    params.put("bigCode", "APP");
    params.put("smallCode", "");
    RequestBody body = ApiClient.createBody(params);
    httpManager.request(ApiClient.appApi().queryDictionaryNew(body), new DictionaryConfigCallback(this));
    TaskManager.getInstance().execute(new NoOpRunnable(this));
    // 首页顶部配置
    HashMap<String, String> paramsYw = new HashMap<>();
    // The home module list is requested with an empty body, and TopConfigCallback caches the
    // response as JSON.
    RequestBody requestBodyYw = ApiClient.createBody(paramsYw);
    httpManager.request(ApiClient.getHomeApi().getHomeModuleList(requestBodyYw), new TopConfigCallback(this));
  }

  /** 渠道开关 */
  private void loadChannelKey() {
    HashMap<String, String> params = new HashMap<>();
    params.put("appChannel", ClickUtils2.getChannel(this));
    RequestBody body = ApiClient.createBody(params);
    httpManager.request(ApiClient.appApi().queryUnloginSwitch(body), new ChannelKeyCallback(this));
  }

  /**
   * Fires the startup requests, resets per-launch values, then starts the ad flow either directly
   * or through the permission request.
   */
  final void initAppData() {
    loadAppVersionConfig();
    // 加载数据字典信息
    loadDictionaryConfig();
    loadChannelKey();
    // The first-recharge dialog flag is keyed by the current customer id and reset to false on
    // each launch.
    Hawk.put("FIRST_RECHARGE_DIALOG_SHOWED_THIS_TIME" + UserSessionManager.getCustomerId(), false);

    // These defaults are written before loadPaySwitch sends its request, so a successful response
    // replaces them.
    VoicePreferences.putInt2(this, "SP_ALI_PAY_SWITCH_CODE", 1);
    VoicePreferences.putInt2(this, "SP_WX_PAY_SWITCH_CODE", 1);
    VoicePreferences.putInt2(this, "SP_YL_PAY_SWITCH_CODE", 0);
    // 新消息提醒设置
    VoicePreferences.putBoolean2(this, "HIDE_MESSAGE_NOTIFY", false);

    // 加载银联，支付宝，微信支付开关
    loadPaySwitch();
    loadCatpartConfig();

    // 游戏资源配置
    loadGameResConfig();

    // 加载退款默认理由
    loadRefundReasons();

    // 加载首页直播列表
    loadHomeLiveList();

    // 加载首页floor banners
    loadFloorBanners();

    loadCatpartConfig();
    // 首次启动设置IMEI
    if (!VoicePreferences.getBoolean(this, "FIRST_IMEI", false)) {
      VoicePreferences.putBoolean2(this, "FIRST_IMEI", true);
      NiuDataAPI.setIMEI(ClickUtils2.getImei(this));
    }

    try {
      // Below Android M there are no runtime permissions, so device init and the splash ad start
      // right away; otherwise the permission result goes to SplashPermissionConsumer.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        initDeviceAndLogin();
        startSplashAd();
      } else {
        permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SplashPermissionConsumer(this));
      }
    } catch (Exception e) {
      // If anything in that branch throws, the splash ad still starts, but initDeviceAndLogin is
      // skipped.
      startSplashAd();
    }
    // These two initializations run whichever branch was taken.
    RCNotification.updateConfig(App.getInstance());
    com.cybetra.yami.ui.live.utils.LiveUtils.init();
  }

  private void loadPaySwitch() {
    HashMap<String, String> params = new HashMap<>();
    params.put("bigCode", "paySwitch");
    params.put("smallCode", "");
    RequestBody body = ApiClient.createBody(params);
    httpManager.request(ApiClient.appApi().queryPaySwitchDict(body), new PaySwitchCallback(this));
  }

  /** 获取退款默认理由 */
  private void loadRefundReasons() {
    HashMap<String, String> params = new HashMap<>();
    params.put("bigCode", "RefundReason");
    params.put("smallCode", "defaultReason");
    RequestBody body = ApiClient.createBody(params);
    httpManager.request(ApiClient.appApi().queryRefundReasons(body), new RefundReasonCallback(this));
  }

  private void loadAppVersionConfig() {
    httpManager.request(ApiClient.bannerApi().getBanners("15", "2", "3.4.2"), new SplashBannerCallback(this));
  }

  private void loadSplashConfig() {
    HashMap<String, String> params = new HashMap<>();
    RequestBody requestBody = ApiClient.createBody(params);
    // The splash config is requested with an empty body directly from onCreate.
    httpManager.request(ApiClient.appApi().getSplashConfig(requestBody), new SplashSecretCallback(this));
  }

  final void startCountdown() {
    // 3000 ms total with 1000 ms ticks; the timer is kept in a field so onDestroy can cancel it.
    countDownTimer = new SplashCountDownTimer(this, 3000L, 1000L);
    countDownTimer.start();
  }

  final void startSplashAd() {
    AnalyticsTracker.initSdk(this.getApplication());
    requestStartupData();
    if (handler == null) {
      handler = new Handler();
    }
    // An ad cached under SP_SPLASH_AD_BEAN becomes splashAd and SplashDurationReporter runs after
    // 2000 ms; with no cached ad, SplashSkipTask runs after only 30 ms.
    Object spSplashObj = Hawk.get("SP_SPLASH_AD_BEAN");
    if (spSplashObj != null) {
      splashAd = (BannerBean) Hawk.get("SP_SPLASH_AD_BEAN");
      handler.postDelayed(new SplashDurationReporter(this, splashAd), 2000);
    } else {
      handler.postDelayed(new SplashSkipTask(this), 30);
    }
  }

  /** 初始化设备信息，未登录时获取一键登录手机号信息 */
  final void initDeviceAndLogin() {
    // 获取真实IMEI数据
    if (!VoicePreferences.getBoolean(this, "REAL_IMEI", false) && !TextUtils.isEmpty(ClickUtils2.getImei(this))) {
      VoicePreferences.putBoolean2(this, "REAL_IMEI", true);
      NiuDataAPI.setIMEI(ClickUtils2.getImei(this));
    }
    // Phone info for one-tap login is fetched only when nobody is logged in and App has not marked
    // one-tap login as ready.
    if (UserSessionManager.isLoggedIn()) {
      return;
    }
    if (App.getInstance().oneKeyLoginReady) {
      return;
    }
    com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo(new ShanYanPhoneInfoListener(this));
  }

  /**
   * A non-empty schemeExtra is put first, but startTargetActivity overwrites it with a non-empty
   * scheme_extra from the launching intent; e.g. ad url "a" and launch extra "b" give MainActivity
   * "b".
   */
  final void startMainActivity(String schemeExtra) {
    Intent intent = new Intent(this, MainActivity.class);
    if (!TextUtils.isEmpty(schemeExtra)) {
      intent.putExtra("scheme_extra", schemeExtra);
    }
    startTargetActivity(intent);
  }

  /** 首页直播列表预加载 */
  public void loadHomeLiveList() {
    // Requests page index 0 with 40 entries and refreshFlag 1 for the current customer;
    // HomeListPreloadCallback caches the result.
    HashMap<String, String> params = new HashMap<>();
    params.put("customerId", UserSessionManager.getCustomerId());
    params.put("pageIndex", "0");
    params.put("pageSize", "40");
    params.put("liveTypeId", "100");
    params.put("refreshFlag", "1");
    RequestBody requestBody = ApiClient.createBody(params);
    httpManager.request(ApiClient.getHomeApi().getHomePageList(requestBody), new HomeListPreloadCallback(this));
  }

  @Override
  protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_activity);
    try {
      // When this activity is not its task's root it finishes at once, skipping every request and
      // click binding; httpManager then stays null, which onDestroy checks for. A failing check is
      // ignored and startup continues.
      if (!isTaskRoot()) {
        finish();
        return;
      }
    } catch (Exception e) {
    }
    // Must exist before loadSplashConfig, which uses it immediately.
    httpManager = new HttpRequestHelper();
    loadSplashConfig();
    StatusBarHelper.apply(this);
    rootLayout = findViewById(R.id.cl_root);
    skipView = findViewById(R.id.tv_skip);
    adImageView = findViewById(R.id.iv_ad);
    skipView.setOnClickListener(new SkipClickListener(this));

    adImageView.setOnClickListener(new AdClickListener(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    if (handler != null) {
      // Passing null removes every pending callback and message, including the delayed splash
      // task.
      handler.removeCallbacksAndMessages(null);
    }
    try {
      if (httpManager != null) {
        httpManager.clear();
      }
    } catch (Exception e) {
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Refreshed on every onStart, so it holds the latest time the splash became visible, not the
    // first.
    startTime = System.currentTimeMillis();
  }

  private void startTargetActivity(Intent intent) {
    try {
      // A non-empty scheme_extra and a non-null push notification message from the launching
      // intent are copied onto the target; any error while reading them is ignored and the
      // activity still starts.
      final Intent backupIntent = getIntent();
      if (backupIntent != null) {
        if (backupIntent.hasExtra("scheme_extra")) {
          final String data = getIntent().getStringExtra("scheme_extra");
          if (!TextUtils.isEmpty(data)) {
            intent.putExtra("scheme_extra", data);
          }
        }
        if (backupIntent.hasExtra("pushNotificationMessage")) {
          final PushNotificationMessage data = backupIntent.getParcelableExtra("pushNotificationMessage");
          if (data != null) {
            intent.putExtra("pushNotificationMessage", data);
          }
        }
      }
    } catch (Exception e) {
    }
    startActivity(intent);
    // Zero animations make the switch instant, and finish closes the splash so back navigation
    // does not return to it.
    overridePendingTransition(0, 0);
    finish();
  }
}
