/*
 * Runs the home screen's start-up sequence: network calls go through addSubscription, and each
 * reply lands in a small callback class that calls back into this presenter, so steps chain across
 * callbacks rather than within one method. One chain runs from showPermissionDialog to
 * onDynamicRedReceived, the version check in handleVersion, then continueFlow into the live-state
 * or popup-dialog requests; another runs from showJuvenileTip to giveNewUserGift to the
 * newcomer-package request. setActivity must be called before any step that builds a dialog,
 * checks permissions or reads the device id from activity. Flags such as permissionCanceled and
 * requesting keep repeated calls from redoing a finished step.
 */
package com.quatatec.plus.statistic.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.hhd.qmgame.R;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.task.TaskManager;
import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.permission.PermissionChecker;
import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.log.AppLogger;
import com.quatatec.plus.statistic.utils.DownloadManager;
import com.quatatec.plus.statistic.utils.PathHelper;
import com.quatatec.plus.statistic.contract.MainHomeContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.update.UpdateAgent;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.home.bean.AppVersion;
import com.cybetra.yami.ui.home.bean.GameStateBean;
import com.cybetra.yami.ui.home.bean.HomeDialogBean;
import com.cybetra.yami.ui.home.bean.SignInEntity;
import com.cybetra.yami.ui.user.module.juvenile.JuvenileProtectionCloseActivity;
import com.cybetra.yami.ui.user.module.juvenile.JuvenileTipFragment;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.rong.imlib.RongIMClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter2 extends BasePresenter<MainHomeContract.MainHomeView>
        implements MainHomeContract.MainHomeCallback {

    /**
     * Host for dialogs, layout inflation, the permission check and the device id in
     * onTipsReceived; assigned by setActivity.
     */
    Activity activity;

    /**
     * Pending home dialogs; showHomeDialog removes an entry when its image is clicked, and checks
     * for null before doing so.
     */
    public List<HomeDialogBean> dialogQueue;

    /**
     * Created on the first qualifying version reply and kept, so a later qualifying reply does not
     * start a second update.
     */
    UpdateAgent updateAgent;

    /**
     * The single permission prompt; while it is showing, showPermissionDialog returns early.
     */
    public Dialog permissionDialog;
    /**
     * Set through setPermissionChecked; when true, showPermissionDialog skips the prompt and goes
     * straight to the version check.
     */
    private boolean permissionChecked = false;

    /**
     * Set when the user taps cancel on the permission prompt, after which later
     * showPermissionDialog calls also skip to the version check.
     */
    boolean permissionCanceled = false;

    /**
     * Set by handleVersion when the server version, less 180 after removing dots, exceeds the
     * installed one; handleVersion does not clear it.
     */
    boolean forceUpdate;

    /**
     * One home dialog shows at a time; showHomeDialog returns while this one is showing.
     */
    Dialog homeDialog;

    /**
     * Weak, so the tip popup can be released after it closes while giveNewUserGift can still ask
     * whether it is showing.
     */
    private WeakReference<JuvenileTipFragment> juvenileFragment;


    /**
     * Set on the first logged-in onNewUserGiftShown call; from then on that method goes straight
     * to onTipsReceived.
     */
    private boolean requesting = false;

    @Override
    public void onDynamicRedHidden() {
        // The tail-light query needs a logged-in user's customer id; otherwise nothing is sent.
        if (!UserSessionManager.isLoggedIn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        RequestBody body2 = ApiClient.buildBody(params);
        addSubscription(ApiClient.homeService().queryTailLights(body2), new TailLightCallback(this));
    }

    @Override
    public void preloadResources() {
        HashMap<String, String> params = new HashMap<>();
        // The device level joined to an empty string becomes the quality text, e.g. level 2 is
        // sent as "2"; the reply flows through ResourceListCallback into downloadResources.
        params.put("quality", "" + ClickUtils2.getDeviceLevel());
        RequestBody body = ApiClient.buildBody(params);
        addSubscription(ApiClient.liveService().getResourceList(body), new ResourceListCallback(this));
    }

    public void loadBanner() {
        HashMap<String, String> params = new HashMap<>();
        // An empty parameter map is sent; the tab list goes to AppTabCallback.
        RequestBody body2 = ApiClient.buildBody(params);
        addSubscription(ApiClient.homeService().queryAppTabs(body2), new AppTabCallback(this));
    }

    public void checkLoginState() {
        // With no customer id stored, the live-start request is skipped.
        if (TextUtils.isEmpty(UserSessionManager.getCustomerId())) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("loginUid", UserSessionManager.getUid());
        params.put("loginCustomerId", UserSessionManager.getCustomerId());

        RequestBody body2 = ApiClient.buildBody(params);
        addSubscription(ApiClient.liveService().startLive(body2), new LiveStartCallback(this));
    }

    public void loadHomeDialogs() {
        addSubscription(ApiClient.liveService().getCacheList(), new CacheListCallback(this));
    }

    public void loadSignState() {
        // Without a customer id the sign-in query is skipped and the juvenile tip step runs
        // instead; showJuvenileTip does nothing unless a user is logged in.
        if (TextUtils.isEmpty(UserSessionManager.getCustomerId())) {
            showJuvenileTip();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", UserSessionManager.getCustomerId());
        RequestBody body = ApiClient.buildBody(map);
        addSubscription(ApiClient.signService().getSignInlet(body), new SignInCallback(this));
    }

    public void loadAccountInfo() {
        if (TextUtils.isEmpty(UserSessionManager.getCustomerId())) {
            return;
        }

        // The customer id string is converted with Long.valueOf, so it must be numeric;
        // CustomerCenterCallback stores the reply.
        addSubscription(ApiClient.homeService().queryCustomerCenter(Long.valueOf(UserSessionManager.getCustomerId())), new CustomerCenterCallback(this));
    }

    public boolean hasPermissions() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.READ_PHONE_STATE
        };
        // The whole array is checked by PermissionChecker against activity.
        return PermissionChecker.hasPermissions(activity, permissions);
    }

    public void giveNewUserGift() {
        // The gift-shown flag is stored per customer, as SP_NEW_USER_GIFT_PACKAGE followed by the
        // id, so each account on the device has its own flag.
        boolean shown = VoicePreferences.getBoolean(App.getContext(), "SP_NEW_USER_GIFT_PACKAGE" + UserSessionManager.getCustomerId(), false);
        JuvenileTipFragment fragment = juvenileFragment != null ? juvenileFragment.get() : null;
        // Skips when the flag is already set, or when a live tip fragment is showing (isShowing()).
        if (shown || (fragment != null && fragment.isShowing())) {
            return;
        }
        // The flag is written only for a logged-in user, yet the newcomer-package request below is
        // sent either way.
        if (UserSessionManager.isLoggedIn()) {
            VoicePreferences.putBoolean2(App.getContext(), "SP_NEW_USER_GIFT_PACKAGE" + UserSessionManager.getCustomerId(), true);
        }
        onLoadComplete();
    }

    @Override
    public void onGiftPackageClosed() {
        RongIMClient.SendMessageCallback callback = new MessageSendCallback(this);
        // The unread count arrives through MessageSendCallback, which passes it to the view.
        MessageManager.queryUnreadCount(callback);
    }

    public void showPermissionDialog() {
        if (!UserSessionManager.isLoggedIn()) {
            return;
        }
        // Both skip branches still start the version check with device and app type "1", so the
        // chain continues without the prompt.
        if (permissionChecked) {
            onDynamicRedReceived("1", "1");
            return;
        }
        if (permissionCanceled) {
            onDynamicRedReceived("1", "1");
            return;
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        permissionDialog = new Dialog(activity, R.style.custom_dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.dialog_permissions_home, null);
        TextView confirm = (TextView) v.findViewById(R.id.tv_confirm);
        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        // Dismisses first, then starts the version check, then records the cancel so later calls
        // skip the prompt.
        cancel.setOnClickListener(dialog -> {
            permissionDialog.dismiss();
            onDynamicRedReceived("1", "1");
            permissionCanceled = true;
        });
        // Confirm is handled by PermissionClickListener, which receives this presenter.
        confirm.setOnClickListener(new PermissionClickListener(this));
        // Back presses and outside taps do not close the prompt, leaving its buttons as the way to
        // move on.
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.setContentView(v);
        if (permissionDialog.isShowing()) {
            return;
        }
        permissionDialog.show();
    }

    public void showJuvenileTip() {
        if (UserSessionManager.isLoggedIn()) {
            // A stored juvenile-protection password for this customer leads to the close activity
            // instead of the tip.
            String pwd = Hawk.get("JuvenileProtectionPWD_" + UserSessionManager.getCustomerId());
            if (TextUtils.isEmpty(pwd)) {
                // The shown-tip key ends with the current yyyy-MM-dd date, so the tip shows at
                // most once per customer per day; later calls that day go straight to
                // giveNewUserGift.
                String data = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                if (!Hawk.get("JuvenileProtectionTip_" + UserSessionManager.getCustomerId() + "_" + data, false)) {
                    Hawk.put("JuvenileProtectionTip_" + UserSessionManager.getCustomerId() + "_" + data, true);
                    JuvenileTipFragment juvenileTipFragment = new JuvenileTipFragment(context);
                    // Closing the tip continues to the new-user gift step.
                    juvenileTipFragment.setDismissListener(this::giveNewUserGift);
                    juvenileTipFragment.setPopupGravity(Gravity.CENTER);
                    juvenileTipFragment.setOutSideDismiss(true);
                    juvenileTipFragment.showPopupWindow();

                    // Stored after showPopupWindow, so a giveNewUserGift call made while the tip
                    // is up returns early.
                    juvenileFragment = new WeakReference<>(juvenileTipFragment);
                } else {
                    giveNewUserGift();
                }
            } else {
                JuvenileProtectionCloseActivity.start(context);
            }
        }
    }

    /**
     * Continue flow.
     */
    public void continueFlow() {
        // Resumption point for AppVersionCallback failures, UpdateCancelListener and the
        // non-update branches of handleVersion.
        onRedDotHidden();
    }

    @Override
    public void onRedDotHidden() {
        if (TextUtils.isEmpty(UserSessionManager.getCustomerId())) {
            // Without a customer id the live-state request is skipped and the popup-dialog request
            // runs with types "1", "1".
            onTipsReceived("1", "1");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("loginUid", UserSessionManager.getUid());
        params.put("loginCustomerId", UserSessionManager.getCustomerId());
        RequestBody body2 = ApiClient.buildBody(params);
        // The live-state reply goes to LiveStateCallback.
        addSubscription(ApiClient.liveService().getLiveState(body2), new LiveStateCallback(this));

    }

    /**
     * Only entries ending in svga or mp4 are checked. The first one whose local path fails the
     * FileUtils.isFileExists check sends the whole list to PreloadTask. If none fail, nothing is
     * queued.
     */
    void downloadResources(List<String> strings) {
        boolean hasRes = false;
        for (String entity : strings) {
            if (!TextUtils.isEmpty(entity)) {
                if (entity.endsWith("svga") || entity.endsWith("mp4")) {

                    // The name keeps its leading slash, so it appends straight to the download
                    // directory; for example .../res/gift.svga gives /gift.svga.
                    String name = entity.substring(entity.lastIndexOf("/"), entity.length());
                    if (!FileUtils.isFileExists(PathHelper.getDownloadDir(App.getContext()) + name)) {
                        hasRes = true;
                        break;
                    }
                }
            }
        }

        if (!hasRes) {
            AppLogger.log("downLoadTask: 最新svga");
            return;
        }

        // PreloadTask is built with this presenter and the list, and runs through TaskManager.
        TaskManager.getInstance().execute(new PreloadTask(this, strings));
    }

    @Override
    public void onRedDotShown() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        // Page 0 with size 1 asks for just the first followed live entry.
        params.put("pageIndex", "0");
        params.put("pageSize", "1");
        RequestBody body2 = ApiClient.buildBody(params);
        addSubscription(ApiClient.homeService().queryMyAttentionLive(body2), new MyLiveCollectFirstCallback(this));
    }

    @Override
    public void onDynamicRedReceived(String deviceType, String appType) {
        // The version reply goes to AppVersionCallback, which calls handleVersion or, on failure,
        // continueFlow.
        addSubscription(ApiClient.homeService().queryAppVersion(deviceType, appType), new AppVersionCallback(this));
    }

    @Override
    public void onJoinRoomFailed() {
        if (UserSessionManager.isLoggedIn()) {
            // Unlike loadAccountInfo, this checks isLoggedIn rather than an empty customer id
            // before converting the id.
            addSubscription(ApiClient.homeService().queryCustomerCenter(Long.valueOf(UserSessionManager.getCustomerId())), new CustomerCenterCallback(this));
        }
    }

    @Override
    public void onLiveStatusUpdated() {
        if (UserSessionManager.isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("deviceNo", ClickUtils2.getDeviceId(App.getContext()));
            params.put("uid", UserSessionManager.getUid());
            params.put("customerId", UserSessionManager.getCustomerId());
            RequestBody body = ApiClient.buildBody(params);
            addSubscription(ApiClient.liveService().getDynamicRedFlag(body), new DynamicRedCallback(this));
        }
    }

    @Override
    public void onNewUserGiftShown() {
        // A repeat call skips the game-state query and moves to the popup-dialog request.
        if (requesting) {
            onTipsReceived("1", "1");
            return;
        }

        if (UserSessionManager.isLoggedIn()) {
            // Set before the request is queued, so a call arriving before the reply also takes the
            // early branch.
            requesting = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("customerId", UserSessionManager.getCustomerId());
            RequestBody body = ApiClient.buildBody(params);
            addSubscription(ApiClient.liveService().getGameStateOnline(body), new GameStateCallback(this));
        }
    }

    @Override
    public void onTipsReceived(String deviceType, String appType) {
        // The device id read from activity is sent as the channel; deviceType fills the last
        // request slot and appType travels to HomeDialogCallback.
        String channel = ClickUtils2.getDeviceId(activity);
        addSubscription(ApiClient.configService().getPopupDialogs(channel, "3.4.2", "2", deviceType), new HomeDialogCallback(this, appType));
    }

    @Override
    public void onTipsShown(String id) {
        // id is not sent with the request; TipsCallback keeps it for use with the reply.
        addSubscription(ApiClient.homeService().querySystemPopup(), new TipsCallback(this, id));
    }

    @Override
    public void onLoadComplete() {
        // Reached from giveNewUserGift; the newcomer-package reply goes to NewUserGiftCallback.
        addSubscription(ApiClient.homeService().queryNewcomerPackage(), new NewUserGiftCallback(this));
    }

    final void downloadFile(String url, String name, int entity) {

        Log.i("testDownLoadOk", "开始下载" + url);
        try {
            // DownloadListener is built with this presenter, url, entity and name.
            DownloadManager.getInstance().download(url, PathHelper.getDownloadDir(App.getContext()), name, new DownloadListener(this, url, entity, name));
        } catch (Exception e) {
        }
    }

    /** MainActivity's start: device-risk activation and the resource preload. */
    public void init(Context context) {
        // Activation is queued before the preload request.
        initShumei(context);
        preloadResources();
    }

    /** The daily sign-in step (30 s after start). */
    @Override
    public void onSignInClicked() {
        loadSignState();
    }

    /** Claims the new user's gift pack; the reply names the room to enter. */
    public void drawNewUserGift() {
        addSubscription(ApiClient.homeService().drawNewcomerPackage(), new NewUserGiftDrawCallback(this));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void initShumei(Context context) {
        // Activation is requested only while the activation preference flag is false;
        // ShumeiActiveCallback gets the context along with this presenter.
        if (!VoicePreferences.getBoolean(context, "SHUMEI_ACTIVE", false)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("realDeviceId", ClickUtils2.getRealDeviceId(context));
            RequestBody body = ApiClient.buildBody(params);
            addSubscription(ApiClient.homeService().activateShumei(body), new ShumeiActiveCallback(this, context));
        }
    }

    public void setPermissionChecked(boolean permissionChecked) {
        this.permissionChecked = permissionChecked;
    }

    @Override
    public void onErrorMessage(String message) {
        // The message text is the argument to getText; TextCallback shows the reply in the view.
        addSubscription(ApiClient.configService().getText(message), new TextCallback(this));
    }

    @Override
    public void onRequestFailed(String loginUid, String customerId) {
        HashMap<String, String> params = new HashMap<>();
        // The caller supplies both ids, unlike checkLoginState, which reads them from the session.
        params.put("loginUid", loginUid);
        params.put("loginCustomerId", customerId);
        RequestBody body2 = ApiClient.buildBody(params);
        addSubscription(ApiClient.liveService().stopLive(body2), new StopLiveCallback(this));
    }

    public void showHomeDialog(HomeDialogBean homeDialogBean, String id) {
        // Returns while a home dialog is up, so a second call at that time is dropped.
        if (homeDialog != null && homeDialog.isShowing()) {
            return;
        }
        homeDialog = new Dialog(activity, R.style.custom_dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.dialog_home, null);
        ImageView icon = v.findViewById(R.id.iv_dialog);
        ImageView cancel = (ImageView) v.findViewById(R.id.iv_cancel);
        FrameImageLoader.load(icon, homeDialogBean.headPortraitUrl, R.mipmap.icon_man);
        // The cancel icon goes to DismissDialogClickListener with the id, while the image click
        // below handles the open path.
        cancel.setOnClickListener(new DismissDialogClickListener(this, id));
        long timestampBegin = System.currentTimeMillis();
        // Opens sourceUrl when present, removes this bean from dialogQueue, then dismisses; an
        // empty sourceUrl still removes and dismisses.
        icon.setOnClickListener(v1 -> {
            if (!TextUtils.isEmpty(homeDialogBean.sourceUrl)) {
                Router.open(v1.getContext(), homeDialogBean.sourceUrl);
                long timestampEnd = System.currentTimeMillis();
                long show_time = (timestampEnd - timestampBegin) / 1000;
            }
            try {
                if (dialogQueue != null && dialogQueue.size() > 0)
                    dialogQueue.remove(homeDialogBean);
            } catch (Exception e) {
            }
            homeDialog.dismiss();

        });
        homeDialog.setContentView(v);
        if (homeDialog.isShowing()) {
            return;
        }
        homeDialog.show();
        // Back presses and outside taps are disabled, leaving the two icons as the way out.
        homeDialog.setCancelable(false);
        homeDialog.setCanceledOnTouchOutside(false);
        homeDialog.setOnDismissListener(dialog -> {
        });
    }

    @Override
    public void onGameStateUpdated(GameStateBean entity) {
        if (UserSessionManager.isLoggedIn()) {
            // A null entity returns without a request, and logged-out users send nothing.
            if (null == entity) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("roomId", entity.roomId);
            params.put("customerId", UserSessionManager.getCustomerId());
            params.put("gameType", entity.gameType);
            RequestBody body = ApiClient.buildBody(params);
            addSubscription(ApiClient.liveService().reportGameState(body), new EmptyObjectCallback(this));
        }
    }

    public void handleVersion(AppVersion version) {
        // A missing reply or version number skips the update check and resumes the chain.
        if (version == null || TextUtils.isEmpty(version.versionNumber)) {
            continueFlow();
            return;
        }
        String oldName = ClickUtils2.getVersionName();
        int oldCode = ClickUtils2.getVersionCode();
        // An empty code leaves newCode at 0, so oldCode < newCode fails for any installed code of
        // 0 or more and no update starts.
        int newCode = 0;
        if (!TextUtils.isEmpty(version.code)) {
            newCode = Integer.parseInt(version.code);
        }
        // Dots are removed and the numbers compared after subtracting 180 from the server value:
        // server 3.4.2 gives 342 - 180 = 162, which beats installed 1.5.0 (150), so forceUpdate is
        // set; installed 2.0.0 (200) would not set it.
        if (Integer.valueOf(version.versionNumber.replaceAll("\\.", "")) - 180
                > Integer.valueOf(oldName.replaceAll("\\.", ""))) {
            forceUpdate = true;
        }
        // Failing any of the installed-name, forceUpdate or higher-code checks, or lacking a
        // download URL, calls continueFlow.
        if (!TextUtils.isEmpty(oldName) && forceUpdate && oldCode < newCode) {
            if (!TextUtils.isEmpty(version.downloadUrl)) {
                boolean forceUpdate = TextUtils.equals(version.forcedUpdate, "1");
                // When an agent already exists, neither a new update nor continueFlow runs;
                // cancelling the agent continues through UpdateCancelListener.
                if (null == updateAgent) {
                    updateAgent = new UpdateAgent(activity, version, new UpdateCancelListener(this));
                    updateAgent.start();
                }
            } else {
                continueFlow();
            }
        } else {
            continueFlow();
        }
    }

    @Override
    public void onGameStateResult(GameStateBean bean) {
        if (null == bean) {
            return;
        }
        if (UserSessionManager.isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("roomId", bean.roomId);
            params.put("customerId", UserSessionManager.getCustomerId());
            params.put("gameType", bean.gameType);
            // Besides the fields sent by onGameStateUpdated, this adds the user's sex as text and
            // uses submitGameState.
            params.put("sex", String.valueOf(UserSessionManager.getSex()));
            RequestBody body = ApiClient.buildBody(params);
            addSubscription(ApiClient.liveService().submitGameState(body), new LiveEmptyCallback(this));
        }
    }

    @Override
    public void onSignInResult(int position, SignInEntity entity) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The sign-in position goes into the tracking event under content_title.
            jsonObject.put("content_title", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("daily_sign_click", "每日签到点击", "", "daily_sign_page", jsonObject);
        com.alibaba.fastjson.JSONObject jsonObj = new com.alibaba.fastjson.JSONObject();
        jsonObj.put("customerId", UserSessionManager.getCustomerId());
        // The body is a JSON object holding only customerId, built with fastjson rather than
        // buildBody; LiveRoomHolder keeps the entity for the reply.
        RequestBody mFormBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toJSONString());
        addSubscription(ApiClient.signService().getSignMain(mFormBody), new LiveRoomHolder(this, entity));
    }
}
