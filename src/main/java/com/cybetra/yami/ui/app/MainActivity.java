/*
 * Runs the app's main screen: a bottom tab bar of fragments, two marquee banners, a floating live
 * view and a hidden web view, with HomePresenter2 doing the data work and calling back through the
 * MainHomeContract.MainHomeView methods here. onCreate sets up statistics, session, receivers and
 * the static TAB_* indices, then initView4 builds the tabs, starts the heartbeat timer and posts
 * startup work that runs later. Methods marked @Subscriber react to app-wide event tags: they
 * switch heartbeat state, update red dots and feed the shared pendingGiftQueue behind both marquee
 * views. onResume reloads account data and pending home dialogs, and onDestroy releases receivers,
 * delayed posts, the web view and the heartbeat, call-session and live-room managers.
 */
package com.cybetra.yami.ui.app;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.MessageGiftMarqueeBean;
import com.quatatec.mediaEngine.RtcEngineManager;
import com.quatatec.plus.statistic.analytics.AnalyticsTracker;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.contract.MainHomeContract;
import com.quatatec.plus.statistic.helper.StatusHelper;
import com.quatatec.plus.statistic.presenter.HomePresenter2;
import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.stats.AppStatsReporter;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.quatatec.plus.statistic.util.aLog;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.emq.model.GlobalPlanePmdBean;
import com.cybetra.yami.common.events.AppStartBroadcastReceiver;
import com.cybetra.yami.common.utils.AppUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.utils.TimeUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.common.widget.dialog.PromptDialog;
import com.cybetra.yami.common.xh5.widget.XWebView;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.community.fragment.HomeDynamicFragment;
import com.cybetra.yami.ui.community.model.DynamicRedModel;
import com.cybetra.yami.ui.game.activity.BilliardsActivity;
import com.cybetra.yami.ui.game.activity.BombCatActivity;
import com.cybetra.yami.ui.game.activity.CanvasActivity;
import com.cybetra.yami.ui.game.activity.FivechessActivity;
import com.cybetra.yami.ui.game.activity.GuessActivity;
import com.cybetra.yami.ui.game.activity.HiderActivity;
import com.cybetra.yami.ui.game.activity.WolfActivity;
import com.cybetra.yami.ui.home.bean.GameStateBean;
import com.cybetra.yami.ui.home.bean.NewUserGiftPackageBean;
import com.cybetra.yami.ui.home.bean.SignInEntity;
import com.cybetra.yami.ui.home.bean.SignInSuccessEntity;
import com.cybetra.yami.ui.home.dialog.SignInDialogFragment;
import com.cybetra.yami.ui.home.dialog.gift.NewUserGiftPackageDialog;
import com.cybetra.yami.ui.home.fragment.HomeMainFragment;
import com.cybetra.yami.ui.home.widget.GiftPmdBroadCastView;
import com.cybetra.yami.ui.home.widget.redpackage.WeddingPlaneMarqueeView;
import com.cybetra.yami.ui.home.widget.tabbar.MainBottomTabBar;
import com.cybetra.yami.ui.live.receiver.NetworkConnectChangedReceiver;
import com.cybetra.yami.ui.live.utils.LiveRoomManager;
import com.cybetra.yami.ui.live.widget.LiveFloatView;
import com.cybetra.yami.ui.main.fragment.MainChatFragment;
import com.cybetra.yami.ui.main.fragment.MainPartyFragment;
import com.cybetra.yami.ui.msg.fragment.MessageMainFragment;
import com.cybetra.yami.ui.payorder.widget.HomeBottomView;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBean;
import com.cybetra.yami.ui.user.fragment.UserCenterFragment;
import com.cybetra.yami.ui.user.service.PushMessageHandler;
import com.cybetra.yami.ui.user.utils.CallSessionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Message;
import io.rong.push.notification.PushNotificationMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<HomePresenter2> implements MainHomeContract.MainHomeView {
    /**
     * Tab indices are static and mutable: onCreate reassigns them by build type, so every instance
     * and every reader such as onNewIntent and requestPopWindowOnResume sees the last values
     * written.
     */
    public static int TAB_HOME = 0;
    public static int TAB_CHAT = 1;
    public static int TAB_DYNAMIC = 2;
    public static int TAB_MESSAGE = 3;
    public static int TAB_MINE = 4;
    /**
     * Preference key for the date, formatted yyyy/MM/dd, when the attention red dot was last
     * shown. showLiveCollect writes it and checkAttentionTipsDate compares it with today.
     */
    private static final String ATTENTION_DATE_KEY = "sp_last_tips_attention_date";
    @BindView(R.id.global_pmd_view)
    GiftPmdBroadCastView mGlobalGiftPmdBroadCastView;
    @BindView(R.id.plane_pmd_view)
    WeddingPlaneMarqueeView mWeddingPlaneMarqueeView;
    private StatusHelper statusHelper;
    private Handler uiHandler;
    private SignInDialogFragment signInDialog;
    @BindView(R.id.live_float_view)
    LiveFloatView liveFloatView;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. onBackPressed
     * compares it with the next press.
     */
    private long lastBackPressTime;
    private NetworkConnectChangedReceiver networkReceiver;
    @BindView(R.id.main_bottom_bar)
    MainBottomTabBar mMainBottomTabBar;
    private RepeatTimer heartbeatTimer;
    private XWebView hiddenWebView;
    @BindView(R.id.home_bottomview)
    HomeBottomView mHomeBottomView;
    /**
     * Last red-dot state taken from showDynamicRed, where an isRed value of "1" means true.
     */
    private boolean dynamicRedVisible;
    private AppStartBroadcastReceiver appStartReceiver;
    /**
     * Subscription started by startCountdown. It is disposed from inside its own subscriber once
     * the target tick arrives.
     */
    Disposable countdownDisposable;
    /**
     * FIFO shared by both marquee views. An entry is appended even when it starts playing at once,
     * so the head is the banner on screen, and new items start only when the list is empty.
     */
    LinkedList<BaseBean> pendingGiftQueue = new LinkedList<>();

    /**
     * Listens for connectivity broadcasts for the life of the activity. onDestroy unregisters the
     * receiver outside its try block.
     */
    private void registerNetworkReceiver() {
        networkReceiver = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void refreshView() {
        super.refreshView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Statistics, session restore and the rong deep-link check run before super.onCreate.
        // handleRongConversationIntent guards against a tab bar field that is still null at this
        // point.
        pageName = "home_page";
        AppStatsReporter.getInstance().init(this, UserSessionManager.getCustomerId());
        UserSessionManager.restore();
        handleRongConversationIntent(getIntent());
        ToastHelper.setGravity(Gravity.CENTER, 0, 0);
        super.onCreate(savedInstanceState);
        EnvironmentSwitcher.init(this);
        if (liveFloatView != null) {
            liveFloatView.attach(this);
        }
        registerNetworkReceiver();
        statusHelper = new StatusHelper();
        statusHelper.register(this);
        presenter.init(this);
        // Debug builds reassign only home, message and mine, to 0, 1 and 2. TAB_CHAT and
        // TAB_DYNAMIC keep whatever values they already held.
        if (EnvironmentSwitcher.isDebugBuild) {
            TAB_HOME = 0;
            TAB_MESSAGE = 1;
            TAB_MINE = 2;
        } else {
            TAB_HOME = 0;
            TAB_CHAT = 1;
            TAB_DYNAMIC = 2;
            TAB_MESSAGE = 3;
            TAB_MINE = 4;
        }
        // Opens login on the first launch unless the stored privacy-dialog cancel flag is true.
        // The flag defaults to false when it is absent.
        if (!Hawk.get("PRIVACY_DIALOG_IS_CANCEL_CLICKED", false) && AppUtils.isFirstLaunch(this)) {
            LoginActivity.launchLogin(this);
        }
        // Second receiver, for a custom action string. Its unregister call sits inside onDestroy's
        // try block.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qmyw.BroadcastReceiver");
        appStartReceiver = new AppStartBroadcastReceiver();
        registerReceiver(appStartReceiver, intentFilter);
    }

    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        presenter.attachView(this);
        presenter.setActivity(this);
        // The presenter must be attached and given the activity before any callback or permission
        // check can reach this view.
        presenter.setPermissionChecked(presenter.hasPermissions());
        mMainBottomTabBar.setUp(this);
        // Tabs are added only when the bar is empty, so a restored bar keeps its existing tabs and
        // is not given duplicates.
        if (mMainBottomTabBar.getTabs().size() == 0) {
            mMainBottomTabBar.addTab(HomeMainFragment.class);
            mMainBottomTabBar.addTab(MainChatFragment.class);
            mMainBottomTabBar.addTab(HomeDynamicFragment.class);
            mMainBottomTabBar.addTab(MessageMainFragment.class);
            mMainBottomTabBar.addTab(UserCenterFragment.class);
        }
        mMainBottomTabBar.setCurrentTabFirst(0);
        // The cast depends on HomeMainFragment being the tab at index 0 in the add order above.
        HomeMainFragment homeMainFragment = (HomeMainFragment) mMainBottomTabBar.getFragment(0);
        mMainBottomTabBar.setOnTabChangeListener(new TabSelectListener(this, homeMainFragment));

        // A logged-in user whose vStatus equals 2 triggers presenter.onErrorMessage with the
        // customer id. Any other status, or no user, skips it.
        if (UserSessionManager.isLoggedIn() && UserSessionManager.getCurrentUser() != null && UserSessionManager.getCurrentUser().vStatus == 2) {
            presenter.onErrorMessage(UserSessionManager.getCustomerId());
        }

        final long now = System.currentTimeMillis();
        // The timer gets a 30000 ms period, and its listener is given the start time captured just
        // above. EVENT_START_BEAT and EVENT_STOP_BEAT restart and stop the timer, and onDestroy
        // stops it too.
        heartbeatTimer = new RepeatTimer(30000, new MinuteTickListener(this, now));
        heartbeatTimer.start();
        CallSessionManager.getInstance().start();
        if (UserSessionManager.isLoggedIn()) {
            TimeUtils.refresh();
        }
        if (uiHandler == null) {
            uiHandler = new Handler();
        }
        // Startup work is staggered: delayed init at 5 s, home dialogs at 10 s, and the sign-in
        // request at 30 s. All three uiHandler posts are dropped in onDestroy.
        uiHandler.postDelayed(new HomeRefreshRunnable(this), 5000);
        // Home dialogs are loaded 10 s in, well after the delayed refresh at 5 s.
        uiHandler.postDelayed(() -> presenter.loadHomeDialogs(), 10000);
        // This task goes on uiHandler, so removeCallbacksAndMessages in onDestroy cancels it
        // along with the others.
        uiHandler.postDelayed(() -> {
            // The sign-in request fires 30 s later and is skipped if the activity is finishing or
            // the presenter has been cleared by then.
            if (!isFinishing() && presenter != null) {
                presenter.onSignInClicked();
            }
        }, 30000);
        //资源加载app/protocol/realnameAuth
        hiddenWebView= new XWebView(MainActivity.this);
        // A 1×1 px layout keeps the web view attached to the window so its pages load without
        // taking visible space. onDestroy clears its history and cache and destroys it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(1, 1);
        hiddenWebView.loadUrl("https://h5.app.example/page/template");
        hiddenWebView.loadUrl(EnvironmentSwitcher.h5Url+"/app/protocol/realnameAuth");
        ((FrameLayout) getWindow().getDecorView()).addView(hiddenWebView, layoutParams);
        Intent intent = getIntent();
        // A push notification passed in the launch intent is routed through PushMessageHandler
        // once views exist.
        if (intent != null && intent.hasExtra("pushNotificationMessage")) {
            PushNotificationMessage pushMessage = intent.getParcelableExtra("pushNotificationMessage");
            if (pushMessage != null) {
                PushMessageHandler.handle(this, pushMessage);
            }
        }
        // A non-empty scheme_extra string is forwarded to Router for navigation from the main
        // screen.
        if (intent != null && intent.hasExtra("scheme_extra")) {
            String schemeMsg = intent.getStringExtra("scheme_extra");
            if (!TextUtils.isEmpty(schemeMsg)) {
                Router.navigate(MainActivity.this, schemeMsg);
            }
        }
        bindMarqueeListeners();
    }

    private void bindMarqueeListeners() {
        // Both marquee views report to the same listener, which ties their animations to the one
        // shared pendingGiftQueue.
        mGlobalGiftPmdBroadCastView.setOnEndAnimListener(giftPmdListener);
        mWeddingPlaneMarqueeView.setMarqueeAnimListener(giftPmdListener);
    }

    final void startCountdown(int seconds) {
        // interval emits 0, 1, 2 … once per second from now. With seconds = 3, the fourth
        // emission, about 3 s later, matches, refreshes time data and disposes the stream. With
        // seconds = 0, the match comes on the first emission.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).map(new IdentityLongFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (tick.longValue() == seconds) {
                        TimeUtils.refresh();
                        countdownDisposable.dispose();
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNewUserGiftReceived(String roomId) {
        // The toast is shown in every case. The chat room opens only for a non-empty roomId while
        // the activity is still alive.
        ToastHelper.showToast("恭喜成功领取新人礼包");
        if (!TextUtils.isEmpty(roomId) && !isDestroyed() && !isFinishing()) {
            ChatRoomCheckActivity.launch(this, roomId, "");
        }
    }

    @Override
    public void setRedDotVisible(boolean visible) {
        // True opens a confirm dialog about an unexpected live exit, with ConnectionStateListener
        // handling the buttons. False instead tells the presenter the new-user gift was shown.
        if (visible) {
            DialogUtils.showConfirmDialog(this, "直播意外退出", "上次直播意外退出,是否立即直播", "放弃直播", "继续直播", new ConnectionStateListener(this));
        } else {
            presenter.onNewUserGiftShown();
        }
    }

    public MainBottomTabBar applyTransparentStatusBar() {
        return mMainBottomTabBar;
    }

    public void hideAttentionRed() {
        mMainBottomTabBar.setAttentionRedViewVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Only the exact string "0" shows the bottom view. Any other value, including null, hides
        // it. The click listener is re-attached on every call.
        if (TextUtils.equals("0", message)) {
            mHomeBottomView.setVisibility(View.VISIBLE);
        } else {
            mHomeBottomView.setVisibility(View.GONE);
        }
        mHomeBottomView.getTextView().setOnClickListener(new OrderSettingClickListener(this));
    }

    @Subscriber(tag = "login_out_refresh")
    public void loginOutRefresh(String message) {
        // Logout always zeroes the message badge. The bottom view is hidden only when the message
        // is "refresh_bottom".
        mMainBottomTabBar.setMsgTipCount(0);
        if (TextUtils.equals("refresh_bottom", message)) {
            mHomeBottomView.setVisibility(View.GONE);
        }
    }

    @Subscriber(tag = "EVENT_MINE_TAB_DOT")
    public void mineTabDot(Boolean b) {
        mMainBottomTabBar.setMineRedViewVisibility(b ? View.VISIBLE : View.GONE);
    }

    public boolean createLoadingPage() {
        // Reports whether the attention red dot on the tab bar is currently visible.
        return mMainBottomTabBar.getAttentionRedViewVisibility() == View.VISIBLE;
    }

    public boolean removeLoadingPage() {
        // Reports whether the community red dot on the tab bar is currently visible.
        return mMainBottomTabBar.getCommunityRedViewVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // Double-press to exit: a press at 10000 ms then one at 11500 ms differ by 1500, which is
        // under 2000, so the activity exits. A second press at 12500 ms instead shows the toast
        // again and resets the timestamp.
        if (time - lastBackPressTime < 2000L) {
            super.onBackPressed();
        } else {
            ToastHelper.showToast("再按一次退出应用程序");
            lastBackPressTime = time;
        }

    }

    @Override
    public void showUnreadCount(Integer unreadCount) {
        // A null count leaves the badge unchanged, but the unread event is posted either way so
        // fragments can refresh.
        if (mMainBottomTabBar != null && unreadCount != null) mMainBottomTabBar.setMsgTipCount(unreadCount);
        EventPoster.postEvent("update_fragment_unread_msg");
    }

    @Override
    public void showGameState(final GameStateBean bean) {
        if (isDestroyed()) {
            return;
        }
        // The rejoin dialog appears only for game types "1" to "5" with a non-null roomId. Every
        // other case goes straight to the tips request in the else branch.
        if (bean != null && (ObjectsCompat.equals(bean.gameType, "1") || ObjectsCompat.equals(bean.gameType, "2") || ObjectsCompat.equals(bean.gameType, "3") || ObjectsCompat.equals(bean.gameType, "4") || ObjectsCompat.equals(bean.gameType, "5")) && bean.roomId != null) {
            PromptDialog.with(this)
                    .setCancelable(true).setContent(true, "系统检测到你异常退出，是否重新加入?", R.color.color_21256F, R.dimen.dimen_16sp).setContentPadding(R.dimen.dimen_24dp, R.dimen.dimen_24dp, R.dimen.dimen_24dp, R.dimen.dimen_24dp)
                    .setContentGravity(Gravity.CENTER)
                    .setLeftButtonStyle(R.dimen.dimen_16sp, R.color.color_8F92B7, R.color.color_FFFFFF).setLeftButton("取消", (dialog, which) -> {
                dialog.dismiss();
                // Cancelling reports the game state back to the presenter, then asks for the same
                // tips as the no-dialog path.
                presenter.onGameStateUpdated(bean);
                presenter.onTipsReceived("1", "1");
            }).setRightButtonStyle(R.dimen.dimen_16sp, R.color.color_867BFF, R.color.white).setRightButton(true, "立即加入",
                    (dialog, which) -> {
                        dialog.dismiss();
                        // Each gameType string opens its own game activity with the roomId and the
                        // type passed along. An unknown type shows an update-required toast.
                        if (ObjectsCompat.equals(bean.gameType, "1")) {
                            CanvasActivity.launch(MainActivity.this, bean.roomId, "1");
                        } else if (ObjectsCompat.equals(bean.gameType, "2")) {
                            HiderActivity.launch(MainActivity.this, bean.roomId, "2");
                        } else if (ObjectsCompat.equals(bean.gameType, "3")) {
                            WolfActivity.launch(MainActivity.this, bean.roomId, "3");
                        } else if (ObjectsCompat.equals(bean.gameType, "4")) {
                            GuessActivity.launch(MainActivity.this, bean.roomId, "4");
                        } else if (ObjectsCompat.equals(bean.gameType, "5")) {
                            BombCatActivity.launch(MainActivity.this, bean.roomId, "5");
                        } else if (ObjectsCompat.equals(bean.gameType, "6")) {
                            BilliardsActivity.launch(MainActivity.this, bean.roomId, "6");
                        } else if (ObjectsCompat.equals(bean.gameType, "7")) {
                            FivechessActivity.launch(MainActivity.this, bean.roomId, "7");
                        } else {
                            ToastUtils.show("当前版本不支持该游戏，请更新最新版本");
                        }
                    }).build().showDialog();
        } else {
            presenter.onTipsReceived("1", "1");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        // Teardown steps that can throw are wrapped together, so a failure here still lets the
        // receiver, float view, status and manager cleanup below run.
        try {
            if (appStartReceiver != null) {
                unregisterReceiver(appStartReceiver);
            }
            if (uiHandler != null) {
                // Passing null removes every pending post, including the three startup tasks from
                // initView4.
                uiHandler.removeCallbacksAndMessages(null);
            }
            if (presenter != null) {
                HomePresenter2 homePresenter = presenter;
                if (homePresenter.permissionDialog != null && homePresenter.permissionDialog.isShowing()) {
                    homePresenter.permissionDialog.dismiss();
                }
            }
            final ViewGroup view = (ViewGroup) getWindow().getDecorView();
            if (hiddenWebView != null) {
                // The web view is cleared and destroyed before the decor view's children are
                // removed, so it is not left alive after being detached.
                hiddenWebView.clearHistory();
                hiddenWebView.clearCache(true);
                hiddenWebView.destroy();
            }
            view.removeAllViews();
        } catch (Exception e) {

        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (liveFloatView != null) {
            liveFloatView.release();
        }
        if (statusHelper != null) {
            statusHelper.unregister();
        }
        RtcEngineManager.getInstance().leaveChannel();
        // The heartbeat timer, analytics, system messages, call session and live room are stopped
        // only after super.onDestroy has returned.
        super.onDestroy();
        heartbeatTimer.stop(UserSessionManager.getCustomerId());
        AnalyticsTracker.exit();
        SystemMessageManager.getInstance().unsubscribe();
        CallSessionManager.getInstance().stop();
        LiveRoomManager.getInstance().release();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The rong conversation link is checked first. The tab logic below then needs a Bundle,
        // and returns early without one.
        handleRongConversationIntent(intent);
        try {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // A missing key falls back to "0", so any intent carrying extras switches to the first
            // tab unless it names another one.
            String tab = bundle.getString("extra_jump_tab_home", "0");
            try {
                if (!TextUtils.isEmpty(tab)) {
                    int position = Integer.parseInt(tab);
                    // Release builds accept positions 0 to 4 and debug builds 0 to 2, matching the
                    // tab counts set in onCreate. Out-of-range values change nothing.
                    int tabCount = 4;
                    if (EnvironmentSwitcher.isDebugBuild) tabCount = 2;
                    if (position >= 0 && position <= tabCount) {
                        mMainBottomTabBar.setCurrentTab(position);
                        if (position == 1) {
                            if (EnvironmentSwitcher.isDebugBuild) {
                                // In debug builds position 1 is the message index, and that
                                // fragment is handled as a MainPartyFragment. A non-empty subIndex
                                // selects its first tab, otherwise EXTRA_ITEM_TYPE picks the type,
                                // defaulting to "0".
                                Fragment fragment = mMainBottomTabBar.getFragment(TAB_MESSAGE);
                                if (fragment != null) {
                                    String index = bundle.getString("EXTRA_ITEM_TYPE", "0");
                                    String subindex = bundle.getString("subIndex", "");
                                    if (!TextUtils.isEmpty(subindex)) {
                                        ((MainPartyFragment) fragment).selectFirstTab();
                                    } else {
                                        ((MainPartyFragment) fragment).selectType(index);
                                    }
                                }
                            } else {
                                // Release chat tab: subIndex chooses the inner tab, and a
                                // non-empty EXTRA_ITEM_TYPE also selects a type. With no subIndex
                                // it falls back to tab 0.
                                MainChatFragment tempFragment = (MainChatFragment) mMainBottomTabBar.getFragment(TAB_CHAT);
                                if (tempFragment != null) {
                                    String index = bundle.getString("EXTRA_ITEM_TYPE", "");
                                    String subindex = bundle.getString("subIndex", "");
                                    if (!TextUtils.isEmpty(subindex)) {
                                        if (TextUtils.isEmpty(index)) {
                                            tempFragment.selectTab(Integer.valueOf(subindex));
                                        } else {
                                            tempFragment.selectTabWithType(Integer.valueOf(subindex), index);
                                        }
                                    } else {
                                        tempFragment.selectTab(0);
                                    }
                                }
                            }
                        } else if (position == 2) {
                            // For example, extras {extra_jump_tab_home: "2", subIndex: "1"} switch
                            // to tab 2 and select inner tab 1 of the dynamic fragment. A subIndex
                            // that does not parse as a number throws, and the catch below just
                            // prints the error.
                            HomeDynamicFragment tempFragment = (HomeDynamicFragment) mMainBottomTabBar.getFragment(TAB_DYNAMIC);
                            if (tempFragment != null) {
                                String subindex = bundle.getString("subIndex", "");
                                if (!TextUtils.isEmpty(subindex)) {
                                    tempFragment.selectTab(Integer.valueOf(subindex));
                                } else {
                                    tempFragment.selectTab(0);
                                }
                            }
                        } else if (position == 3) {
                            // The message fragment's inner tab is chosen only in release builds.
                            // In debug builds position 3 is already excluded by the range check.
                            if (!EnvironmentSwitcher.isDebugBuild) {
                                MessageMainFragment tempFragment = (MessageMainFragment) mMainBottomTabBar.getFragment(TAB_MESSAGE);
                                if (tempFragment != null) {
                                    String subindex = bundle.getString("subIndex", "");
                                    if (!TextUtils.isEmpty(subindex)) {
                                        tempFragment.selectTab(Integer.valueOf(subindex));
                                    } else {
                                        tempFragment.selectTab(0);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A value other than -1 is both posted as an event and stored in the static
                // MessageMainFragment.pageCount, so it also reaches a fragment created later.
                String tabIndex = bundle.getString("home_show_index", "-1");
                if (!TextUtils.isEmpty(tabIndex)) {
                    int pageCount = Integer.parseInt(tabIndex);
                    if (pageCount != -1) {
                        EventPoster.post("change_home_show_index", pageCount);
                        MessageMainFragment.pageCount = pageCount;
                    }
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Account info is reloaded on every resume. The steps below are wrapped so one failing
            // presenter call does not stop the float view resume.
            presenter.loadAccountInfo();
            try {
                HomePresenter2 presenter = this.presenter;
                presenter.onGiftPackageClosed();
                // A null mine-tab fragment triggers presenter.onJoinRoomFailed.
                if (mMainBottomTabBar.getFragment(TAB_MINE) == null) {
                    presenter.onJoinRoomFailed();
                }
                if (presenter.dialogQueue != null) {
                    // A queued home dialog takes priority over the resume pop-up. The head of the
                    // queue is shown with refer "1" on tab 0 and "2" on any other tab.
                    if (presenter.dialogQueue.size() > 0) {
                        String refer = mMainBottomTabBar.getCurrentTab() == 0 ? "1" : "2";
                        presenter.showHomeDialog(presenter.dialogQueue.get(0), refer);
                    } else {
                        requestPopWindowOnResume();
                    }
                } else {
                    requestPopWindowOnResume();
                }
                // A logged-out user gets the heartbeat stopped again on each resume.
                if (!UserSessionManager.isLoggedIn()) {
                    heartbeatTimer.stop(UserSessionManager.getCustomerId());
                }
                checkAttentionTipsDate();
            } catch (Exception e) {
            }
        }
        if (liveFloatView != null) {
            liveFloatView.resume();
        }
        // This call sits outside the null check above, so it assumes the presenter is set.
        presenter.onLiveStatusUpdated();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // state is only saved while the tab bar is still empty
        if (mMainBottomTabBar.getTabs().size() != 0) {
            return;
        }
        mMainBottomTabBar.addTab(HomeMainFragment.class);
        mMainBottomTabBar.addTab(MainChatFragment.class);
        mMainBottomTabBar.addTab(MessageMainFragment.class);
        mMainBottomTabBar.addTab(HomeDynamicFragment.class);
        mMainBottomTabBar.addTab(UserCenterFragment.class);
        super.onSaveInstanceState(outState);
    }

    /**
     * Chooses what to ask for on resume when no home dialog is pending: the permission dialog on
     * the home tab, or tips "2" on the dynamic tab in release builds.
     */
    private void requestPopWindowOnResume() {
        if (mMainBottomTabBar.getCurrentTab() == TAB_HOME) {
            aLog.d("resumeRequestPopWindow-login");
            presenter.showPermissionDialog();
        } else {
            if (!EnvironmentSwitcher.isDebugBuild) {
                if (mMainBottomTabBar.getCurrentTab() == TAB_DYNAMIC) {
                    presenter.onTipsReceived("2", "2");
                }
            }
        }
    }

    /**
     * Any stored value other than today's yyyy/MM/dd string, including no value at all, asks the
     * presenter again. After showLiveCollect stores today's date, the check stays quiet until the
     * date changes.
     */
    final void checkAttentionTipsDate() {
        String attentionPrefDate = VoicePreferences.getString(this, ATTENTION_DATE_KEY, (String) null);
        String currentPrefDate = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        if (!currentPrefDate.equals(attentionPrefDate)) {
            presenter.onRedDotShown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (liveFloatView != null) {
            liveFloatView.pause();
        }
    }

    @Subscriber(tag = "rc_connect_success")
    public void onRCConnectSuccess(String account) {
        presenter.onGiftPackageClosed();
    }

    @Subscriber(tag = "event_canvas_room_exit")
    public void eventCanvasKickUser(GameStateBean bean) {
        presenter.onGameStateResult(bean);
    }

    @Subscriber(tag = "EVENT_WEDDING_GLOBAL_PLANE_GIFT")
    public void eventWeddingGlobalPlaneGift(GlobalPlanePmdBean data) {
        if (data != null) {
            // A plane gift starts only when no marquee of either kind is queued, because it shares
            // pendingGiftQueue with the gift banner.
            if (pendingGiftQueue.isEmpty() && mWeddingPlaneMarqueeView != null) {
                mWeddingPlaneMarqueeView.startMarquee(data);
            }
            pendingGiftQueue.add(data);
        }
    }

    @Subscriber(tag = "im_receive_message")
    public void receiveContentMessage(Message message) {
        presenter.onGiftPackageClosed();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Whatever animations a caller requests, 0 and 0 are passed on, so transitions from this
        // activity run without animation.
        super.overridePendingTransition(0, 0);
    }

    @Subscriber(tag = "EVENT_START_BEAT")
    public void startBeat(String useId) {
        if (heartbeatTimer != null) {
            heartbeatTimer.start();
        }
        CallSessionManager.getInstance().start();
        presenter.showPermissionDialog();
    }

    @Subscriber(tag = "EVENT_STOP_BEAT")
    public void stopBeat(String userId) {
        if (heartbeatTimer != null) {
            heartbeatTimer.stop(userId);
        }
        CallSessionManager.getInstance().stop();
        setCommunityRedVisible(false);
    }

    @Subscriber(tag = "EVENT_UPDATE_FOLLOW_LIGHT")
    public void updateFollowLight(String cause) {
        presenter.onDynamicRedHidden();
    }

    @Subscriber(tag = "update_unread_msg")
    public void updateUnReadMsg(String countStr) {
        presenter.onGiftPackageClosed();
    }

    @Subscriber(tag = "on_guide_after")
    public void onGuideAfter(int result) {
        presenter.onRedDotHidden();
    }

    @Override
    public void showLiveCollect(MyLiveCollectBean bean) {
        // Showing the attention dot also broadcasts it to home and stores today's date, which
        // checkAttentionTipsDate then matches for the rest of the day.
        mMainBottomTabBar.setAttentionRedViewVisibility(View.VISIBLE);
        EventPoster.post("SHOW_HOME_LIVE_RED_MESSAGE", "true");
        VoicePreferences.putString2(this, ATTENTION_DATE_KEY, new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
    }

    @Subscriber(tag = "MessageGlobalGiftPmdBean")
    public void MessageGlobalGiftPmdMQBean(MessageGiftMarqueeBean messageGiftMarqueeBean) {
        if (messageGiftMarqueeBean != null) {
            showGiftMarquee(messageGiftMarqueeBean);
        }
    }

    @Override
    public void showDynamicRed(DynamicRedModel model) {
        // An isRed value of "1" shows the dot and anything else hides it. The model itself must be
        // non-null.
        dynamicRedVisible = TextUtils.equals("1", model.isRed);
        setCommunityRedVisible(dynamicRedVisible);
    }

    final void setCommunityRedVisible(boolean visible) {
        mMainBottomTabBar.setCommunityRedViewVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * One listener instance shared by both marquee views.
     */
    GiftPmdBroadCastView.MarqueeAnimListener giftPmdListener = new GiftMarqueeListener(this);

    /**
     * 禮物通用彈幕顯示
     */
    public void showGiftMarquee(MessageGiftMarqueeBean data) {
        // Entries with a giftNum of 0 are dropped without being queued.
        if (data.giftNum == 0) return;
        if (pendingGiftQueue.isEmpty()) {
            adjustGiftMarqueeWidth(data);
            mGlobalGiftPmdBroadCastView.setData(data);
        }
        pendingGiftQueue.add(data);
    }

    public void adjustGiftMarqueeWidth(MessageGiftMarqueeBean data) {
        int expectedWidth;
        if ("1".equals(data.boxGiftFlag)) {
            // The banner width is the content width plus padding: 100 dp for box gifts and 50 dp
            // otherwise. With 600 px of content at density 3, that gives 600 + 300 = 900 px, or
            // 600 + 150 = 750 px.
            expectedWidth = mGlobalGiftPmdBroadCastView.getContentWidth(data) + DensityUtils.dp2px(this, 100.0F);
        } else {
            expectedWidth = mGlobalGiftPmdBroadCastView.getContentWidth(data) + DensityUtils.dp2px(this, 50.0F);
        }
        ViewGroup.LayoutParams params = mGlobalGiftPmdBroadCastView.getLayoutParams();
        params.width = expectedWidth;
        mGlobalGiftPmdBroadCastView.setLayoutParams(params);
        //本次动画使用的宽
        mGlobalGiftPmdBroadCastView.setCurrentWidth(expectedWidth);
    }


    private void handleRongConversationIntent(Intent intent) {
        Uri uri = intent.getData();
        // Only a URI with scheme "rong" and path "/conversationlist" switches to the message tab.
        // The null check covers the call made from onCreate.
        if (uri != null && TextUtils.equals(uri.getScheme(), "rong") && TextUtils.equals("/conversationlist", uri.getPath())) {
            if (mMainBottomTabBar != null) {
                mMainBottomTabBar.setCurrentTab(TAB_MESSAGE);
            }
        }
    }

    @Override
    public void showSignInPanel() {
        // Drops the held reference, so the next showSignInSuccess is not blocked by an old dialog.
        signInDialog = null;
    }

    @Override
    public void showErrorTip(String msg) {
        ToastHelper.showToast(msg);
    }

    @Override
    public void countTime(long time) {
        super.countTime(time);
    }

    @Override
    public void showSignIn(SignInEntity signInEntity) {
        // Passes the consecutive-day count plus one, so seriesDay 3 becomes 4.
        presenter.onSignInResult(signInEntity.getSeriesDay() + 1, signInEntity);
    }

    @Override
    public void showSignInSuccess(SignInSuccessEntity signInSuccessEntity, SignInEntity signInEntity, SignInDialogFragment.SignInResultListener listener) {
        // A sign-in dialog that is already visible blocks a second one. A dialog that was
        // dismissed but is still referenced does not.
        if (signInDialog != null && signInDialog.isVisible())
            return;
        signInDialog = SignInDialogFragment.newInstance(signInSuccessEntity, signInEntity);
        signInDialog.setListener(listener);
        signInDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showNewUserGift(NewUserGiftPackageBean newUserGiftPackageBean) {
        // The dialog is shown only for a non-null bean whose popState is true.
        if (newUserGiftPackageBean != null && newUserGiftPackageBean.popState) {
            NewUserGiftPackageDialog.newInstance(newUserGiftPackageBean, new NewUserGiftDialogListener(this))
                    .show(getSupportFragmentManager(), "NewUserGiftPackageDialog");
        }
    }
}
