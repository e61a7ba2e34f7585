/*
 * Runs a one-to-one matched session between a customer and a voice actor: it reads the order
 * passed in the intent, works out which side the signed-in user is, shows both profiles, and sets
 * up the chat list and input bar. Once permissions are granted, the voice-actor side asks the
 * presenter to start the call. When the call connects, a one-second timer counts the call length,
 * and call status codes are reported for the order. Chat messages whose sender remark is
 * "SNATH_HALL" carry order updates that cancel the session, finish it or prompt a recharge.
 * initView4 must run its steps in order: the adapter from initViews is needed by begin, and the
 * input component from begin is needed by setUser. The fields orderBean, isCustomer, callConnected
 * and timerTask are shared across the UI, call and message callbacks.
 */
package com.cybetra.yami.ui.msg.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.framework.res.view.DialogNormalView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolia.pick.im.PickMessage;
import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.garrolia.pick.im.model.MessageEntity;
import com.garrolia.pick.im.model.MessageType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import com.quatatec.plus.statistic.contracts.MatchingContract;
import com.quatatec.plus.statistic.dialog.NormalDialogFragment;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.quatatec.plus.statistic.permission.PermissionChecker;
import com.quatatec.plus.statistic.presenter.MatchConversationPresenter;
import com.quatatec.plus.statistic.router.ConversationRouter;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.extra.base.LoadMoreFooter;
import com.cybetra.yami.common.utils.ActivityStackUtils;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.common.utils.CallLogUtils;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.home.bean.MatchingTopicBean;
import com.cybetra.yami.ui.home.bean.UserCardBean;
import com.cybetra.yami.ui.home.module.matching.HeadsetReceiver;
import com.cybetra.yami.ui.live.view.fragment.RechargeDialogFragment;
import com.cybetra.yami.ui.msg.adapter.MessageListAdapter;
import com.cybetra.yami.ui.msg.bean.ConversationMessage;
import com.cybetra.yami.ui.msg.dialog.MatchFinishFragment;
import com.cybetra.yami.ui.msg.dialog.MatchUserCardDialogFragment;
import com.cybetra.yami.ui.msg.plugins.MatchInputComponent;
import com.cybetra.yami.ui.msg.plugins.MessagePluginListener;
import com.cybetra.yami.ui.msg.plugins.media.callkit.CallIntentParser;
import com.cybetra.yami.ui.msg.plugins.media.callkit.CallManager;
import com.cybetra.yami.ui.msg.plugins.media.callkit.RCNotification;
import com.cybetra.yami.ui.user.utils.CallSessionManager;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the presenter's view, the input plugin's listener and the call listener, so call
 * events, presenter callbacks and input events all land on this one instance.
 */
public class MatchConversationActivity extends BaseActivity<MatchConversationPresenter> implements MatchingContract.View2, MessagePluginListener, IRongCallListener {
    private static final String TAG = "My:MatchConversationActivity";

    public static final int TYPE_CALLER = 2;
    public static final int TYPE_CALLEE = 3;
    public static final int TYPE_CANCEL = 4;

    private static final int REQUEST_PERMISSIONS = 0x222;

    @BindView(R.id.portrait_left)
    DynamicImageView mPortraitLeft;

    @BindView(R.id.text_left_name)
    TextView mTextLeftName;

    @BindView(R.id.portrait_right)
    DynamicImageView mPortraitRight;

    @BindView(R.id.text_right_name)
    TextView mTextRightName;

    @BindView(R.id.text_time)
    TextView mTextTime;

    @BindView(R.id.image_control_mike)
    ImageView mImageMike;

    /**
     * Recharge bar, shown only to the customer when an order update of type 4 arrives, and hidden
     * again when an "update_gift_money" event is received.
     */
    @BindView(R.id.ll_charge)
    LinearLayout mTextCharge;



    /**
     * Holds the conversation with the newest message at the end; setMessages inserts older pages
     * at index 0.
     */
    MessageListAdapter adapter;
    /**
     * Looked up from the decor view by the same id that ButterKnife binds to baseRecyclerView; all
     * list code in this class goes through this field.
     */
    RecyclerView recyclerView;
    private View decorView;

    /**
     * Acquired in onResume and released in onPause, so the screen is kept on only while this page
     * is in the foreground.
     */
    PowerManager.WakeLock wakeLock;

    /**
     * Set by sendMessages and read back through isInputEnabled.
     */
    boolean inputEnabled;

    MatchInputComponent inputComponent;

    @BindView(R.id.base_recycler_view)
    RecyclerView baseRecyclerView;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.img_up)
    ImageView imgUp;

    @BindView(R.id.tv_read_content)
    TextView tvReadContent;
    @BindView(R.id.tv_read_btn)
    TextView tvReadBtn;
    @BindView(R.id.tv_cueWords)
    TextView tvCueWords;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;

    /**
     * The other party in the order: the voice actor's id when the signed-in user is the customer,
     * otherwise the customer's id.
     */
    String targetUserId;

    /**
     * The current ticking timer; it is kept so that startCallTimer, hang-up and the order-update
     * paths can remove it from handler.
     */
    private CallTimerTask timerTask;
    private UserCardBean userCard;
    @BindView(R.id.button_close)
    ImageView buttonClose;

    private MakeOrderBean orderBean;
    /**
     * Total call seconds shown in the timer. Each tick adds one, and startCallTimer does not reset
     * it, so a restarted timer continues from the previous value.
     */
    private long callSeconds = 0;
    protected Handler handler = new Handler();
    /**
     * Defaults to true and is set to false in initView4 only when the signed-in user id equals the
     * order's voice actor id. It selects tracking sources, dialog labels and who starts the call.
     */
    private boolean isCustomer = true;
    boolean pendingFlag = false;
    /**
     * Becomes true in onCallConnected. hangUpAndExit uses it to decide whether to report status 3
     * and whether to finish at once.
     */
    private boolean callConnected = false;
    /**
     * Ensures the finish dialog is shown at most once, even if several type 3 updates arrive for
     * the order.
     */
    private boolean finishDialogShown;

    private HeadsetReceiver headsetReceiver;

    /**
     * Reading-card sentences from the latest type 2 topic. Entry 0 is shown when the topic
     * arrives, and later entries are shown one per read-button tap.
     */
    private List<String> lexicons;

    private MatchingTopicBean topicBean;

    /**
     * Index of the next sentence to show. It starts at 1 because entry 0 is already displayed. For
     * example, with 3 sentences, taps show entries 1 and 2, and the third tap, finding 3 is not
     * below 3, requests a new topic.
     */
    private int lexiconIndex = 1;

    /**
     * Refreshed from stored app state each time canSendMessage runs.
     */
    boolean globallyBanned = false;

    /**
     * Delegates paging to the presenter. begin later turns load-more off and uses the adapter's
     * up-fetch instead.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () ->presenter.loadMoreMessages();

    /**
     * Creates a dim screen wake lock that also turns the screen on when acquired, and registers
     * this activity for call events. The listener is removed again in onCallDisconnected.
     */
    private void initWakeLock() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "My:MatchConversationActivity");
        }

        if(CallManager.getInstance() != null){
            CallManager.getInstance().addCallListener(this);
        }

    }

    /**
     * Binds the list, its adapter and the close button. The close button measures time from this
     * call: a tap at 1.5 s only passes a please-wait message to trackEvent, while a tap at 2.5 s
     * opens the leave-confirmation dialog and records a click event.
     */
    private void initViews() {
        decorView = getWindow().getDecorView();
        recyclerView = (RecyclerView) decorView.findViewById(R.id.base_recycler_view);
        final long startTime = System.currentTimeMillis();
        findViewById(R.id.button_close).setOnClickListener(v -> {
            if((System.currentTimeMillis() - startTime) > 2 * 1000){
                removeLoadingPage();
                JSONObject props = new JSONObject();
                try {
                    // The anchor id sent with the close event is the signed-in user's id,
                    // whichever side that user is.
                    props.put("anchor_user_id",UserSessionManager.getCustomerId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //埋点 点击挂断速配
                TrackUtils.trackClickWithProps("close_detail_match_click", "点击挂断速配", isCustomer ? "match_page" :  "message_order_lobby", "detail_match_page", props);
            }else{
                trackEvent("通话建立中，请稍后再试");
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        adapter = applyTransparentStatusBar();
        recyclerView.setAdapter(adapter);

        // Load-more is enabled here with a footer, but begin disables it right after, so older
        // history is fetched through up-fetch.
        adapter.setLoadMoreView(new LoadMoreFooter());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(loadMoreListener,recyclerView);
        adapter.setHeaderAndEmpty(true);
    }

    /**
     * Requests camera, microphone and phone-state access. If all three are already granted, only
     * the voice-actor side starts the call to the customer; the customer side waits for the
     * incoming call. If any is missing, RxPermissions asks for them and passes a single result
     * (true only when all were granted) to onPermissionResult.
     */
    @SuppressLint("CheckResult")
    @TargetApi(Build.VERSION_CODES.M)
    private void requestCallPermissions() {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};
        if (PermissionChecker.hasPermissions(this, permissions)) {
            if (!isCustomer) {
                presenter.startCall(orderBean.getCustomerId());
            }
        } else {
            new RxPermissions(this).request(permissions)
                    .subscribe(this::onPermissionResult);
        }
    }

    /**
     * Does nothing without a call client. When permissions are granted, it repeats the voice-actor
     * call start from requestCallPermissions. When they are denied, on either side, it reports
     * status 2 for the order, the same code used on disconnect.
     */
    public void onPermissionResult(boolean permission) {
        if(RongCallClient.getInstance() == null){
            return;
        }
        if (permission) {
            if (!isCustomer) {
                presenter.startCall(orderBean.getCustomerId());
            }
        } else {
            presenter.reportCallStatus(orderBean.getOrderId(), 2);
        }
    }

    void setLoadMoreEnabled(boolean enable) {
        adapter.setEnableLoadMore(enable);
    }

    /**
     * Forwards call status changes straight to the presenter.
     */
    @Override
    public void onCallStatusChanged(int status) {
        presenter.handleCallStatus(status);
    }

    /**
     * Reads the global mute flag on every call, so a mute stored elsewhere takes effect at the
     * next send. When muted, it shows a toast and returns false.
     */
    @Override
    public boolean canSendMessage() {
        globallyBanned = AppContextHolder.getInstance().getBoolean("LIVE_IS_GLOBE_BAN");
        if (globallyBanned) {
            ToastHelper.show("你已被全平台禁言~");
        }
        return !globallyBanned;
    }

    @Override
    public boolean isInputEnabled() {
        return inputEnabled;
    }

    /**
     * Builds the input bar and adds it to the list's grandparent container, then switches the list
     * from load-more to up-fetch. It needs adapter and recyclerView from initViews, and it creates
     * the inputComponent and headsetReceiver that onDestroy later tears down.
     */
    public void begin() {
        recyclerView.addItemDecoration(new MatchConversationItemDecoration(this));
        inputComponent = new MatchInputComponent(this);
        inputComponent.setBackgroundColor(Color.WHITE);
        // The text is cleared only after it has been handed to the presenter, and only when
        // canSendMessage allows it; a muted user keeps the typed text.
        inputComponent.setOnSendClickListener(v -> {
            if (canSendMessage()) {
                presenter.sendTextMessage(inputComponent.getContent());
                inputComponent.clearContent();
            }
        });
        inputComponent.setInputListener(new MatchInputListener(this));
        getContainerView().addView(inputComponent);

        setLoadMoreEnabled(false);
        adapter.setUpFetchEnable(true);
        adapter.setConversationView(this);
        adapter.setOnItemChildClickListener(presenter.getItemChildClickListener());
        // Lifting a finger on the list closes the keyboard and the extra panel. The listener
        // returns false so the list still receives the touch and scrolls.
        recyclerView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    if (inputComponent != null) {
                        inputComponent.hideKeyboard();
                        inputComponent.hidePanel();
                    }
                    break;
            }
            return false;
        });

        // Sets all item animation durations to zero, so messages appear without animating.
        createLoadingPage();

        AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
        headsetReceiver = new HeadsetReceiver(am);
        headsetReceiver.register(this);
    }

    /**
     * 计时
     */
    @Override
    public void countTime(long seconds) {
        // Delegates the tick to the base class and adds nothing of its own.
        super.countTime(seconds);

    }

    @Override
    public MessageListAdapter getMessageAdapter() {
        return adapter;
    }

    /**
     * Inserts an older page at the top. On the first load only, it jumps to the last item and
     * schedules one more scroll after 240 ms, in case the list has not been laid out yet. Any
     * pending scroll is removed first, so only one runs. For example, loading 20 messages into an
     * empty list scrolls to position 19.
     */
    @Override
    public void setMessages(List<ConversationMessage> data) {

        boolean firstTime = (adapter.getData().size() == 0);
        adapter.addData(0, data);
        if (firstTime) {
            recyclerView.scrollToPosition(adapter.getData().size() - 1);
            recyclerView.removeCallbacks(scrollToBottomTask);
            recyclerView.postDelayed(scrollToBottomTask, 240);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // The exit transition is set after super.finish so that it applies to this closing
        // activity.
        overridePendingTransition(R.anim.a_back_b_of_in, R.anim.a_back_b_of_out);
    }

    /**
     * Sets up the screen after the base class has created it. The intent must carry a
     * MakeOrderBean under "match_order", as start puts it, because orderBean is dereferenced right
     * away without a null check.
     */
    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        presenter.attachView(this);
        presenter.attachActivity(this);
        initViews();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        orderBean = (MakeOrderBean) getIntent().getSerializableExtra("match_order");
        // Chooses the peer. For example, if the signed-in id equals the order's customer id, the
        // target is the voice actor; in every other case, the target is the customer.
        if(TextUtils.equals(UserSessionManager.getCustomerId(),orderBean.getCustomerId())){
            targetUserId = orderBean.getVoiceActorId();
        }else{
            targetUserId = orderBean.getCustomerId();
        }
        RCNotification.setCurrentTarget(this, targetUserId);

        presenter.setTargetId(targetUserId);
        presenter.initConversation();

        // begin must follow initViews, which creates the adapter and list it configures. setUser
        // below must follow begin, which creates inputComponent.
        begin();
        initWakeLock();
        //判断用户类型
        if (TextUtils.equals(UserSessionManager.getCustomerId(), orderBean.getVoiceActorId())) {
            isCustomer = false;
        } else {
            isCustomer = true;
        }
        inputComponent.setUser(isCustomer);

        requestCallPermissions();

        // Called after isCustomer is settled, because names, the read button and the cue text all
        // depend on the role.
        bindOrderInfo(orderBean);

        presenter.loadTargetUser(targetUserId);

        //订单取消
        if(orderBean.getType() == 2 ){//取消
            ToastUtils.showShort("订单被取消");
            handler.removeCallbacks(timerTask);
            RongCallSession currentCallSession = RongCallClient.getInstance().getCallSession();
            if (currentCallSession != null && !isFinishing()) {
                RongCallClient.getInstance().hangUpCall(currentCallSession.getCallId());
                handler.removeCallbacks(timerTask);
            }
            finish();
        }

        // "Selected" means the microphone is on, which matches the audio enabled in
        // onCallConnected. A tap while selected passes false to setEnableLocalAudio and then
        // clears the selection, so the icon and the audio state flip together.
        mImageMike.setSelected(true);
        mImageMike.setOnClickListener(v -> {
            if (RongCallClient.getInstance() != null) {
                RongCallClient.getInstance().setEnableLocalAudio(!mImageMike.isSelected());
                mImageMike.setSelected(!mImageMike.isSelected());

            }
            TrackUtils.trackClick("microphone_detail_match_click", "点击速配麦克风", isCustomer ? "match_page" :  "message_order_lobby", "detail_match_page");

        });
    }

    /**
     * For an EditText, keeps the keyboard open only when the touch falls right of the field's left
     * edge and strictly between its top and bottom; the right edge is not compared. For example,
     * with left 0, top 1000 and height 100, a touch at (50, 1050) returns false and a touch at
     * (50, 900) returns true. Any other view returns false.
     */
    @Override
    protected boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight();
            return !((ev.getRawX() > left && ev.getRawY() > top && ev.getRawY() < bottom));
        }
        return false;
    }

    @Override
    public void initData() {
        // Asks for a type 2 topic with baseline -1; updateTopic handles type 2 by filling the
        // reading card.
        presenter.requestTopic(2, -1);
    }

    /**
     * Shows the peer's card only once showUserCard has stored it; before that, a tap on the
     * portrait does nothing. Following from the dialog sets attentionStatus on the shared bean, so
     * later dialogs built from userCard see the new state.
     */
    @Override
    public void onLoadFinish() {
        if (userCard == null) {
            return;
        }
        MatchUserCardDialogFragment fragment = MatchUserCardDialogFragment.newInstance(userCard);
        fragment.setFollowListener(() -> userCard.attentionStatus = 1);
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void moveToLast() {
        // Uses a fresh Handler on the main thread, so this post cannot be cancelled through
        // handler or recyclerView.
        new Handler().postDelayed(scrollToBottomTask, 100);
    }

    /**
     * Assumes the list's default item animator, a SimpleItemAnimator. Zero durations and no change
     * animations stop message updates from flickering or sliding.
     */
    public void createLoadingPage() {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setAddDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setChangeDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setMoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the input component can handle the results of screens it started.
        if (inputComponent != null) {
            inputComponent.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen when the input component allows it, for example after its
        // panels are dealt with. If inputComponent is null, back does nothing.
        if (inputComponent != null) {
            inputComponent.hideKeyboard();
            if (inputComponent.canExit()) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Marks the call as connected, starts the timer at once, reports status 1 and turns the
     * microphone on to match the selected icon. On the voice-actor side, it requests a type 1
     * topic, whose first sentence updateTopic sends as a chat message. The Lottie file is loaded
     * asynchronously, and the result is handed to LottieResultListener.
     */
    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        callConnected = true;
        //建立通话了

        //开始计时
        startCallTimer(mTextTime);
        presenter.reportCallStatus(orderBean.getOrderId(), 1);
        //判断默认麦克风状态
        if(RongCallClient.getInstance() != null){
            RongCallClient.getInstance().setEnableLocalAudio(true);
        }

        CallSessionManager.getInstance().onCallStart(UserSessionManager.getCustomerId(), orderBean.getOrderId());

        if (!isCustomer) {
            presenter.requestTopic(1, -1);
        }

        com.airbnb.lottie.LottieCompositionFactory.fromAsset(activityContext, "lottie/matching/gd/gd.json").addListener(new LottieResultListener(this));



    }


    /**
     * The callbacks for media type, ringing, remote participants, video and audio levels are left
     * empty. This screen acts only on connect, disconnect, network loss and errors.
     */
    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {

    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {

    }

    @Override
    public void onRemoteUserRinging(String userId) {

    }

    @Override
    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {

    }

    @Override
    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {

    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {

    }

    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {

    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {

    }

    @Override
    public void onRemoteCameraDisabled(String userId, boolean disabled) {

    }

    @Override
    public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {

    }

    @Override
    public void onNetworkSendLost(int lossRate, int delay) {
        // Packet loss is only logged, with a fixed code for each direction; the call is not
        // changed.
        CallLogUtils.log(102, "", "onNetworkSendLost", "");
    }

    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {
        CallLogUtils.log(101, userId, "onNetworkReceiveLost", "");
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int height, int width) {

    }

    @Override
    public void onAudioLevelSend(String audioLevel) {

    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> audioLevel) {

    }

    /**
     * Tears down the call side: the EventBus subscription, the call listener and the session
     * record, then reports status 2. It does not finish the activity itself.
     */
    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // The disconnect reason's numeric value is logged together with the caller's id.
        CallLogUtils.log(reason.getValue(), "", "onCallDisconnected", callSession.getCallerUserId());
        CallManager.getInstance().removeCallListener(this);

        CallSessionManager.getInstance().onCallEnd();

        presenter.reportCallStatus(orderBean.getOrderId(), 2);
    }

    @Override
    public void onError(RongCallCommon.CallErrorCode errorCode) {
        CallLogUtils.log(errorCode.getValue(), "", "onError", "");
    }

    @OnClick(R.id.ll_charge)
    public void onChargeViewClick() {
        // The recharge dialog and its tracking event are labelled with the same source string,
        // chosen by role.
        RechargeDialogFragment fragment = RechargeDialogFragment.newInstance(isCustomer ? "match_page" :  "message_order_lobby");
        fragment.show(getSupportFragmentManager(), "");

        TrackUtils.trackClick("recharge_detail_match_click", "点击速配去充值", isCustomer ? "match_page" : "message_order_lobby", "detail_match_page");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the enter transition; finish sets the matching exit transition.
        overridePendingTransition(R.anim.a_to_b_of_in, R.anim.a_to_b_of_out);
    }

    @Override
    protected void onDestroy() {
        // Releases call resources and stops the timer before unregistering. inputComponent and
        // headsetReceiver are assumed to exist here, as begin created them.
        CallManager.getInstance().release();
        presenter.recordTime(System.currentTimeMillis());
        handler.removeCallbacks(timerTask);

        ActivityStackUtils.removeActivity(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        inputComponent.destroy();

        headsetReceiver.unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A call intent that names a different user closes this session and opens a normal
        // conversation with that user. A missing user, a user with an empty id, or the same peer
        // leaves the screen as it is.
        UserInfo userInfo = CallIntentParser.parseUserInfo(this, intent);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            if (!TextUtils.equals(targetUserId, userInfo.getUserId())) {
                finish();
                ConversationRouter.start(this, userInfo.getName(), userInfo.getUserId(), userInfo.getPortraitUri().toString());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The wake lock is released here to balance the acquire in onResume, so it is held once
        // per foreground period.
        presenter.onPagePause();
        if (wakeLock != null) wakeLock.release();

        //进入一键速配详情页
        TrackUtils.trackPageViewWithSource("detail_match_view_page", "进入一键速配详情页", isCustomer ? "match_page" :  "message_order_lobby", "detail_match_page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Records the resume time; onDestroy records another timestamp through the same
            // presenter call.
            presenter.recordTime(System.currentTimeMillis());
        }
        if (wakeLock != null) wakeLock.acquire();
        //进入一键速配详情页
        TrackUtils.trackPageView("detail_match_view_page", "进入一键速配详情页",  "detail_match_page");
    }


    @OnClick({R.id.img_up, R.id.portrait_right,R.id.tv_read_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The arrow toggles the cue words and rl2 together. The rotation direction follows the
            // new visibility: opening animates 180 to 0, and closing animates 0 to 180.
            case R.id.img_up:
                boolean flag = tvCueWords.getVisibility() == View.GONE;
                tvCueWords.setVisibility(flag ? View.VISIBLE : View.GONE);
                rl2.setVisibility(flag ? View.VISIBLE : View.GONE);
                rotateArrow(imgUp, flag);
                break;
            case R.id.portrait_right:
                onLoadFinish();
                break;
            case R.id.tv_read_btn:
                // Throttles repeated taps so the same sentence is not sent twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Sends the sentence currently shown, quotes included, wrapped in a please-read
                // prompt, and then advances to the next sentence or fetches a new topic.
                presenter.sendTextMessage("请读一下: " + tvReadContent.getText().toString() + " 这段话吧");
                if (lexicons != null && lexiconIndex < lexicons.size()) {
                    tvReadContent.setText("“" + lexicons.get(lexiconIndex) + "”");
                    lexiconIndex++;
                } else {
                    // Without a stored topic, -1 is sent as the baseline, the same value initData
                    // uses for the first request.
                    int baseLine = -1;
                    if (topicBean != null) {
                        baseLine = topicBean.getBaseline();
                    }
                    presenter.requestTopic(2, baseLine);
                }
                break;
        }
    }

    /**
     * Shows the leave-confirmation dialog; ConfirmLeaveListener receives its button clicks.
     */
    public void removeLoadingPage() {
        DialogNormalView.Builder builder = new DialogNormalView.Builder();
        builder.setTitle( "确定要离开你的小可爱吗")
                .setTitleCancel("狠心离开").setTitleConfirm( "我点错了").setTitleConfirmColor(R.color.color_262626);
        NormalDialogFragment dialog = NormalDialogFragment.newInstance(builder);
        dialog.show(getSupportFragmentManager(), "");
        dialog.setOnButtonClickListener(new ConfirmLeaveListener(this, dialog));
    }

    public MessageListAdapter applyTransparentStatusBar() {
        // Creates the message adapter keyed to whatever targetUserId holds at the time of the
        // call.
        return new MessageListAdapter(targetUserId);
    }

    @Override
    public void onDeleteBackward() {
        EmojiManager.deleteBackward(inputComponent.getEditText());
    }

    public CharSequence getTargetId() {
        return targetUserId;
    }

    /**
     * A sticky greenrobot subscription, so a "CALL_RECEIVE" posted before registration is still
     * delivered when the activity registers. It makes the presenter refresh the order status.
     */
    @Subscribe(sticky = true)
    public void receiveCall(String id) {
        if ("CALL_RECEIVE".equals(id)) {
            presenter.refreshOrderStatus();
        }
    }

    /**
     * Handles incoming IM messages, but only those whose sender remark is "SNATH_HALL" and whose
     * content parses as an order with the same id as this one. Type 3 finishes the match, type 4
     * asks for a recharge, type 2 cancels, and any other type is ignored.
     */
    @Subscriber(tag = "im_receive_message")
    public void receiveContentMessage(Message message) {
        MessageEntity entity = new ConversationMessage(message).getEntity();

        if ("SNATH_HALL".equals(entity.getSendUser().getRemarkName())) {
            MakeOrderBean bean = JsonUtils.fromJson(entity.getContent(), MakeOrderBean.class);
            if (bean != null) {
                //判断orderid 是不是一致
                if (TextUtils.equals(orderBean.getOrderId(), bean.getOrderId())) {
                    //成功完事了
                    if(bean.getType() == 3){


                        // Finished order: the timer is stopped and the call hung up before the
                        // result dialog opens, so the displayed time stops at the final value.
                        handler.removeCallbacks(timerTask);
                        RongCallSession currentCallSession = RongCallClient.getInstance().getCallSession();
                        if (currentCallSession != null && !isFinishing()) {
                            RongCallClient.getInstance().hangUpCall(currentCallSession.getCallId());
                            handler.removeCallbacks(timerTask);
                        }

                        MatchFinishFragment fragment = MatchFinishFragment.newInstance(bean, userCard, isCustomer);
                        fragment.setOnClickListener(new MatchFinishClickListener(this,bean));
                        if (!isFinishing() && !finishDialogShown) {
                            fragment.show(getSupportFragmentManager(), "");
                            finishDialogShown = true;
                        }

                        // The notification is confirmed even when the dialog was not shown because
                        // the activity was finishing or the dialog was already open.
                        presenter.confirmNotify(bean.getNotifyRequestId());
                    }else if(bean.getType() == 4){
                        if(isCustomer) {
                            // Only the customer sees the recharge bar, but both sides get a local
                            // hint message. Its extra is "1" for the customer and "2" for the
                            // voice actor, so the adapter can show different text.
                            mTextCharge.setVisibility(View.VISIBLE);
                        }
                        // 插入一条充值提示消息
                        MessageEntity messageEntity = new MessageEntity<>();
                        messageEntity.setExtra(isCustomer ? "1" : "2");
                        messageEntity.setType(MessageType.TYPE_MATCH_CHARGE.getValue());
                        PickMessage contentMessage = PickMessage.obtain(JsonUtils.toJson(messageEntity));

                        Message message1 = io.rong.imlib.model.Message.obtain(targetUserId, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, contentMessage);
                        // The hint is inserted locally as a private message to the peer, through
                        // the presenter, and is not sent over the network.
                        presenter.addLocalMessage(message1, true);
                    }else if(bean.getType() == 2) {//取消
                        ToastUtils.showShort("订单被取消");
                        handler.removeCallbacks(timerTask);
                        RongCallSession currentCallSession = RongCallClient.getInstance().getCallSession();
                        if (currentCallSession != null && !isFinishing()) {
                            RongCallClient.getInstance().hangUpCall(currentCallSession.getCallId());
                            handler.removeCallbacks(timerTask);
                        }
                        presenter.confirmNotify(bean.getNotifyRequestId());

                        // A cancellation received while the screen is open follows the same steps
                        // as the cancellation check in initView4, plus the notification
                        // confirmation.
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public ViewGroup getContainerView() {
        // The input bar is added to this container, which relies on the list sitting exactly two
        // levels below it in the layout.
        return (ViewGroup) recyclerView.getParent().getParent();
    }

    /**
     * Status 3 is reported only when the call never connected. Without a call client, an active
     * session, or while finishing, the screen finishes at once. Otherwise the call is hung up and
     * the timer stopped, and the activity is finished here only if the call never connected.
     */
    public void hangUpAndExit() {
        if(!callConnected) {
            presenter.reportCallStatus(orderBean.getOrderId(), 3);
        }
        if(RongCallClient.getInstance() == null){
            finish();
            return;
        }
        RongCallSession currentCallSession = RongCallClient.getInstance().getCallSession();
        if (isFinishing() || currentCallSession == null) {
            finish();
            return;
        }
        RongCallClient.getInstance().hangUpCall(currentCallSession.getCallId());
        handler.removeCallbacks(timerTask);
        if (!callConnected) {
            finish();
        }
    }

    /**
     * A single shared runnable, so setMessages can remove a pending scroll before posting a new
     * one.
     */
    Runnable scrollToBottomTask = new ScrollToLastItemTask(this);

    @Override
    public void showLoading() {
        // Loading states map to the adapter's top up-fetch indicator, not to a dialog.
        adapter.setUpFetching(true);
    }

    @Override
    public void hideLoading() {
        adapter.setUpFetching(false);
    }

    @Subscriber(tag = "update_gift_money")
    public void updateGiftMoney(String s) {
        mTextCharge.setVisibility(View.GONE);

    }

    @Override
    public ConversationMessage getLastMessage() {
        int size = adapter.getData().size();
        // Returns null for an empty list; otherwise the data index is used directly, as getItem is
        // given here.
        return size > 0 ? adapter.getItem(size - 1) : null;
    }

    /**
     * Refreshes the whole list only when the last visible message is at least two minutes old. For
     * example, with the last visible position 5 and one header, item 4 is checked; sent three
     * minutes ago, 180000 ≥ 120000, so the list is refreshed. Positions that map to no message hit
     * the null check and return early.
     */
    @Override
    public void showNetworkError() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastIndex = linearLayoutManager.findLastVisibleItemPosition();
        ConversationMessage message = adapter.getItem(lastIndex - adapter.getHeaderLayoutCount());
        if (message == null) return;
        long sentTime = message.getSentTime();
        if (System.currentTimeMillis() - sentTime >= 2 * 60 * 1000) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismissDialog() {
        // Turning up-fetch off stops any further fetching of older pages for the rest of this
        // session.
        adapter.setUpFetchEnable(false);
    }

    /**
     * Puts the order under the "match_order" key that initView4 reads. NEW_TASK allows the
     * activity to be started from a context that is not an activity.
     */
    public static void start(Context context, MakeOrderBean orderBean) {

        Intent intent = new Intent(context, MatchConversationActivity.class);
        intent.putExtra("match_order", orderBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public MatchInputComponent getMatchInputComponent() {
        return inputComponent;
    }

    @Override
    public void recallMessage(ConversationMessage message) {
        adapter.recallMessage(message);
    }

    @Override
    public void deleteMessage(ConversationMessage message) {
        adapter.deleteMessage(message);
    }

    /**
     * 重试消息
     */
    @Override
    public void retryMessage(ConversationMessage message) {
        adapter.retryMessage(message);
    }

    @Override
    public void updateOrderStatus(String id, int sendStatus) {
        presenter.updateOrderStatus(id, sendStatus);
    }

    private void bindOrderInfo(MakeOrderBean bean) {
        // Names and portraits are placed according to role. The default images are the male icon
        // on the left and the female icon on the right.
        mTextRightName.setText(isCustomer ? bean.getCustomerNickname() : bean.getVoiceActorNickname());
        mTextLeftName.setText(isCustomer ? bean.getVoiceActorNickname() : bean.getCustomerNickname());

        mPortraitLeft.loadImage(isCustomer ? bean.getCustomerAvatar() : bean.getVoiceActorAvatar(), R.mipmap.icon_man_nopadding, R.mipmap.icon_man_nopadding);
        mPortraitRight.loadImage(isCustomer ? bean.getVoiceActorAvatar() : bean.getCustomerAvatar(), R.mipmap.icon_woman_nopadding, R.mipmap.icon_woman_nopadding);

        // Only the customer gets the read button. The cue text addresses the listener by the
        // signed-in user's sex, where 1 selects the first form.
        tvReadBtn.setVisibility(isCustomer ? View.VISIBLE : View.GONE);
        String sexTitle = (UserSessionManager.getSex() == 1) ? "小哥哥" : "小姐姐";
        tvCueWords.setText(isCustomer ? sexTitle + "我声音很甜哦～要不要我读这句话给你听"
                : "收到信息后，读这段话给小可爱听");
    }

    @Override
    public void replaceMessage(int position, ConversationMessage message) {
        adapter.setData(position, message);
    }

    @Override
    public void addMessage(ConversationMessage message) {
        adapter.addData(message);
        // Scrolls to the adapter's last item position, which counts header and footer views as
        // well as messages.
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void addMessageWithScroll(boolean isExpandable, ConversationMessage message) {
        // isExpandable is ignored; every message is appended and scrolled to.
        addMessage(message);
    }

    @Override
    public void updateItems(int startPosition, int count) {
        // The given range is ignored: the whole list is refreshed and scrolled to the position
        // equal to the message count.
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getData().size());
    }

    @Override
    public void resetInput() {

    }

    @Override
    public void onEmojiSelected(EmojiEntry emoji) {
        EmojiManager.insertEmoji(inputComponent.getEditText(), emoji);
    }

    @Override
    public void sendMessages(boolean enabled, String... msg) {
        // The flag is stored even before the adapter exists; the messages are forwarded only once
        // initViews has created the adapter.
        this.inputEnabled = enabled;
        if (adapter != null) {
            adapter.updateMessages(msg);
        }
    }

    @Override
    public void showUserCard(UserCardBean bean) {
        // Stores the card for later use by onLoadFinish and by the finish dialog on a type 3
        // update.
        this.userCard = bean;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_activity_match;
    }

    /**
     * Removes any previous timer so only one ticks at a time. The first tick runs at once, so the
     * view shows 00:00:01 as soon as the call connects.
     */
    public void startCallTimer(TextView timerView) {
        if (timerTask != null) {
            handler.removeCallbacks(timerTask);
        }
        timerTask = new CallTimerTask(timerView);
        handler.post(timerTask);
    }

    @Override
    public void updateTopic(int type, MatchingTopicBean bean) {
        // A null topic, or one with no sentences, is ignored, so the current reading card stays as
        // it was.
        if (bean == null || bean.getLexicons() == null || bean.getLexicons().isEmpty()) {
            return;
        }
        // Type 1 sends the first sentence as a chat message. Type 2 replaces the reading card's
        // list, shows entry 0, and resets the index to 1 for the next tap.
        if (type == 1) {
            presenter.sendTextMessage(bean.getLexicons().get(0));
        } else if (type == 2) {
            topicBean = bean;

            lexicons = bean.getLexicons();

            lexiconIndex = 1;
            tvReadContent.setText("“" + bean.getLexicons().get(0) + "”");
        }
    }

    @Override
    public void setTitle(String title) {

    }

    private void rotateArrow(View view, boolean layoutOpen) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", new float[]{layoutOpen ? 180 : 0, layoutOpen ? 0 : 180});
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    /**
     * Adds one to the shared callSeconds, writes it as hours, minutes and seconds, and posts
     * itself again every 1000 ms until removed from handler. For example, 3725 seconds is shown as
     * 01:02:05, since 3725 / 3600 = 1, 125 / 60 = 2 and 3725 % 60 = 5.
     */
    private class CallTimerTask implements Runnable {
        private TextView timeView;

        public CallTimerTask(TextView timeView) {
            this.timeView = timeView;
        }

        @Override
        public void run() {
            callSeconds++;
            if (timeView != null) {
                timeView.setText(String.format("%02d:%02d:%02d", callSeconds / 3600, callSeconds % 3600 / 60,
                        callSeconds % 60));

            }
            handler.postDelayed(this, 1000);
        }
    }
}
