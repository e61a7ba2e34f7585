/*
 * Drives the header and seat area of a voice chat room. It binds the header views, loads one of
 * four seat templates chosen by roomBean.linkMicMode, and keeps micList, the in-memory list of
 * seats, in step with IM mic messages, RTC volume reports and server replies. Mic messages are
 * checked against the last timestamp seen per customer and per seat before they change micList.
 * Seat views are then redrawn through a debounced handler message, and the room fragment is told
 * through a weak callback reference. The PK mode (2) and the wedding mode (3) keep their stage
 * state here as well. setRoomBean has to run before most other methods, because many of them read
 * roomBean without a null check.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatatec.lib_component_common.im.ChatRoomMessageGiftBean;
import com.quatatec.lib_component_common.im.MessageCardImgBean;
import com.quatatec.lib_component_common.im.MessageUserBean;
import com.quatatec.lib_component_common.widget.SvgaEmojiView;
import com.quatatec.plus.statistic.chatroom.ChatRoomCallbacks;
import com.quatatec.plus.statistic.chatroom.FriendSeatView;
import com.quatatec.plus.statistic.chatroom.SeatUserView;
import com.quatatec.plus.statistic.chatroom.WeddingSeatView;
import com.quatatec.plus.statistic.log.AppLogger;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.im.ImSender;
import com.quatatec.plus.statistic.message.ChatRoomMessageHandler;
import com.quatatec.plus.statistic.presenter.RoomApi;
import com.quatatec.plus.statistic.chatroom.NobleUiHelper;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseMvpFragment;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.dialog.PromptDialog;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.chatroom.model.CRBean;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.chatroom.model.CRMicLoveInfoBean;
import com.cybetra.yami.ui.chatroom.model.CRMicLoveResultBean;
import com.cybetra.yami.ui.chatroom.model.CRSelectResultBean;
import com.cybetra.yami.ui.chatroom.model.ChatRoomPkResultBean;
import com.cybetra.yami.ui.chatroom.model.GiftHighestUserBean;
import com.cybetra.yami.ui.chatroom.model.MessagePlaneBean;
import com.cybetra.yami.ui.chatroom.model.PartyRankMQBean;
import com.cybetra.yami.ui.chatroom.model.WeddingGiftBean;
import com.cybetra.yami.ui.chatroom.model.WeddingPhaseBean;
import com.cybetra.yami.ui.chatroom.view.fragment.ChatRoomFragment;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageAnchorMicBean;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageClearHeadStyleBean;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageMakeOtherUpMicBean;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageUserMicBean;
import com.cybetra.yami.ui.chatroom.view.im.model.MicCountDownBean;
import com.cybetra.yami.ui.chatroom.view.view.MogulView;
import com.cybetra.yami.ui.live.im.messagebean.MessageADBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageChooseUserBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageKickOutMicListBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageLikeValueBean;
import com.cybetra.yami.ui.live.im.messagebean.MessagePartyPkProfitBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageRoomHotBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageSwitchRoomTypeBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageUserMateBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageVoiceNumberBean;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.cybetra.yami.ui.live.im.utils.SendFrequencyLimiter;
import com.cybetra.yami.ui.live.model.CRSelectInfoBean;
import com.cybetra.yami.ui.live.model.LiveRankPhotosBean;
import com.cybetra.yami.ui.live.widget.ChangeTextView;
import com.cybetra.yami.ui.live.widget.NumberRunningTextView;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;

import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：语玩    心动房 直播间
 */
public class ChatRoomHeadView implements ChatRoomMessageHandler, View.OnClickListener {

    /**
     * Static, so the timers are shared by every instance of this class. release cancels each timer
     * it holds and then empties it, and that affects the timers of other instances too.
     */
    public static SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();
    /**
     * Overlay icon on the follow button. showFollowLoading starts it spinning, and
     * showFollowComplete swaps in the done icon and hides it after a delay.
     */
    @BindView(R.id.followAnimation)
    ImageView followAnimation;
    /**
     * Holds the controller returned by NewbieGuide when showTopicGuide shows the topic guide.
     */
    Controller guideController;
    /**
     * The current room, set by setRoomBean. Its linkMicMode picks the seat template, the number of
     * seats and the click rules. Many methods dereference it directly, so they must not run before
     * setRoomBean has received a non-null room.
     */
    CRBean roomBean;
    /**
     * initViews replaces this bound view: in wedding mode it becomes the micHostWedding view,
     * otherwise the micPresideUser view. The chosen view is always element 0 of userSeatViews,
     * which is seat 1.
     */
    @BindView(R.id.micPresideUser)
    CRMicUserView micPresideUser;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.follows)
    TextView follows;
    @BindView(R.id.tv_liveId)
    TextView tvLiveId;
    @BindView(R.id.tv_hot_number)
    TextView tvHotNumber;
    /**
     * Its visibility follows specialNumberVisibility, which is kept even after release has cleared
     * this view.
     */
    @BindView(R.id.img_special_number)
    ImageView mImgSpecialNumber;
    /**
     * 房间信息view
     */
    @BindView(R.id.live_bg)
    View roomInfoView;
    /**
     * The constructor gives it a top padding equal to the status bar height, so the header content
     * sits below the status bar.
     */
    @BindView(R.id.v_statue)
    ImageView vStatue;
    @BindView(R.id.tv_dy_lh_hint)
    ChangeTextView tvDyLhHint;
    /**
     * Handed to RoomTipController together with tvDyLhHint and tvLhNumber. That controller then
     * owns what these views show for the voice-number banner.
     */
    @BindView(R.id.shimmer_waves_view)
    ViewGroup mShimmerWavesView;
    @BindView(R.id.wedding_step_view)
    WeddingStepView mWeddingStepView;
    /**
     * 头部结构
     */
    @BindView(R.id.clHeadView)
    ConstraintLayout clHeadView;
    /**
     * Filled from roomBean.volumn in setRoomBean and from the party rank volume in
     * updatePartyRank.
     */
    @BindView(R.id.tv_lh_number)
    NumberRunningTextView tvLhNumber;
    /**
     * Step handle for the friends and PK modes. Its getStep value, 1 to 4, picks the banner hint,
     * the seat selection reset, the cap logic and which mic-up rules handleMicUpClick applies.
     */
    @BindView(R.id.crStepView)
    CRStepView crStepView;
    /**
     * Bound from the R class of another package. onClick finishes the activity when this view is
     * clicked.
     */
    @BindView(com.hhd.qmgame.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_rank)
    RoomRankView rrRank;
    @BindView(R.id.tv_room_topic)
    TextView tvRoomTopic;
    /**
     * 麦位 布局
     */
    ConstraintLayout userListLayout;
    /**
     * Holds the seat template inflated by setRoomBean. Its tag stores the linkMicMode of the
     * loaded template, so a later setRoomBean inflates again only when the mode changes.
     */
    @BindView(R.id.fl_user_list_container)
    FrameLayout flUserListContainer;
    /**
     * This field and the three after it are looked up only in the wedding template. In the other
     * modes they stay null, and the code that uses them either checks for null or runs only in
     * wedding flows.
     */
    LinearLayout planeLayout;
    TextView planeText;
    LinearLayout flowerBallLayout;
    TextView flowerBallText;
    /**
     * 头像框
     */
    @BindView(R.id.iv_user_headFrameUrl)
    ImageView ivUserHeadFrameUrl;

    /**
     * Looked up again lazily through getPkTimeHintView, because release sets it to null and a
     * template change loads a new instance.
     */
    ChatRoomPKTimeHintView pkTimeHintView;
    /**
     * The latest accepted mic-message timestamp per customer id. The three is*Valid checks read
     * it, and the message handlers write it only after a message passes. release sets it to null,
     * and from then on every message is dropped.
     */
    private volatile HashMap<String, Double> customerTimestamps = new HashMap<>();
    /**
     * initMicList fills it so that index i holds seat number i + 1. Code such as
     * refreshSeatView(number - 1) and the index-based click and volume loops rely on that order.
     * Its size is 9, or 11 in wedding mode.
     */
    volatile List<CRMicListBean> micList = new ArrayList<>();
    /**
     * 大魔王 view
     */
    MogulView mogulView;
    /**
     * showTopicPanel reads element 1 as the vertical position of the panel and returns early while
     * the array is null.
     */
    int[] topicLocation;
    /**
     * 房间主题的layout
     */
    RelativeLayout topicLayout;
    /**
     * Message code for hiding the topic panel. scheduleHideTopic posts it with a 5000 ms delay,
     * and hideTopicPanel removes it.
     */
    int hideTopicMsg = 125;
    /**
     * 刷新麦位集合
     */
    int refreshMicMsg = 126;
    /**
     * Kept separately from mImgSpecialNumber so the getter still returns the last value after
     * release has cleared that view.
     */
    private int specialNumberVisibility = View.GONE;
    /**
     * pk的轮次
     */
    private int pkId = 0;
    /**
     * 当前的pk阶段
     * 0  未开始
     * 1  pk中
     * 2  惩罚时间
     */
    int pkState = 0;
    /**
     * Kept so that a second invite does not open a second dialog while one is showing.
     * showLeaveDialog also returns while this dialog is showing.
     */
    private Dialog inviteJoinDialog;
    /**
     * Created again on each showLeaveDialog call.
     */
    private Dialog inviteLeaveDialog;
    /**
     * 最高送礼用户
     */
    private GiftHighestUserBean giftHighestUser;
    /**
     * 操作频率限制
     */
    private SendFrequencyLimiter clickLimiter;
    /**
     * The wedding round id, sent along with plane messages, with openDoor and with
     * catchFlowerBall.
     */
    private String weddingRoundId;
    /**
     * Main-looper handler that receives hideTopicMsg and refreshMicMsg. release removes all of its
     * pending messages, so neither message runs after the views have been cleared.
     */
    Handler handler = new ChatRoomHeadAnimator(this, Looper.getMainLooper());
    /**
     * Searched by type: type 1 is used for the plane gift and type 2 for the random seat gift. A
     * search keeps the last match, and an empty WeddingGiftBean is used when nothing matches.
     */
    private List<WeddingGiftBean> weddingGifts = new ArrayList<>();
    /**
     * Weak, so this object does not keep the activity alive. Code that opens a dialog or the login
     * screen checks ClickUtils.isActivityGone first.
     */
    WeakReference<Activity> activityRef;
    ConstraintLayout rootView;
    /**
     * 所有的操作 回调给 fragment
     */
    WeakReference<ChatRoomCallbacks.Callback> listenerRef;
    /**
     * Every server request goes through this. release sets it to null.
     */
    RoomApi roomApi;
    /**
     * 麦位
     */
    ArrayList<SeatUserView> userSeatViews;
    /**
     * 标记新郎是否提醒
     */
    private boolean isPlaneReminded;
    /**
     * 标记新娘是否提醒
     */
    private boolean isPlaneReceived;
    /**
     * Needed to show WeddingSendPlaneDialog. While it is null, handleStepAction does not show that
     * dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * Kept so that showChooseHeartDialog does not open a second dialog while one is showing.
     */
    private ChooseHeartDialog micListDialog;
    /**
     * 花轿球是否不可用
     */
    private boolean isFlowerBallUnavailable;
    /**
     * 婚礼当前阶段
     */
    private int weddingPhase;
    /**
     * Passed to every TrackUtils.trackClick call made from this class.
     */
    private String trackId;

    public ChatRoomHeadView(Activity activity, ConstraintLayout childView, ChatRoomFragment roomFragment, RoomApi roomApi) {
        // Paired with the unregister in release. Until release runs, EventBus keeps this instance
        // and delivers the tagged @Subscriber events to it.
        EventBus.getDefault().register(this);
        this.activityRef = new WeakReference<>(activity);
        this.rootView = childView;
        this.listenerRef = new WeakReference<>(roomFragment);
        this.roomApi = roomApi;
        clickLimiter = new SendFrequencyLimiter();
        // Must run before any @BindView field is used. The next line already reads vStatue.
        ButterKnife.bind(this, childView);
        vStatue.setPadding(0, DensityUtils.getStatusBarHeight(activity), 0, 0);


        // voiceNumberBanner is final, so the constructor is where it gets its value.
        voiceNumberBanner = new RoomTipController(mShimmerWavesView, tvDyLhHint, tvLhNumber, activity);
        /**
         * 初始化所有控件的id
         */
        mogulView = new MogulView(activity);
        // mogulView must exist before this call, because initViews sets its visibility. roomBean
        // is still null here, so initViews picks the regular host seat, builds nine seat entries
        // and uses the 77 dp top margin.
        initViews();
        /*
          初始化头部点击事件
         */
        bindHeaderClickListeners();
        // Registered once for the life of this object. TopicLayoutListener is called on every
        // global layout pass of the topic text.
        tvRoomTopic.getViewTreeObserver().addOnGlobalLayoutListener(new TopicLayoutListener(this));
        mogulView.setVisibility(View.GONE);
        mogulView.setFragmentManager(roomFragment.getChildFragmentManager());
        // Places mogulView to the right of the host seat picked by initViews, with a 34 dp gap,
        // and centers it vertically by tying both its top and bottom to that seat.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToRight = micPresideUser.getId();
        layoutParams.topToTop = micPresideUser.getId();
        layoutParams.bottomToBottom = micPresideUser.getId();
        layoutParams.leftMargin = DensityUtils.dp2px(34);
        mogulView.setLayoutParams(layoutParams);
        childView.addView(mogulView);
    }

    /**
     * 发送接绣球信息
     */
    private void sendCatchBallMessage() {
        String nickName = "";
        // Seat 11 is the one this flow addresses. Its customer id is looked up through
        // NobleUiHelper.getCustomerIdByNumber.
        String groomCustomerId = NobleUiHelper.getCustomerIdByNumber(micList, 11);
        CRMicListBean groomBean = findMicByCustomerId(groomCustomerId);
        // An empty id means seat 11 is free. In that case a toast is shown and nothing is sent.
        if (!TextUtils.isEmpty(groomCustomerId)) {
            nickName = groomBean.nickName;
        } else {
            ToastUtils.show("新娘不在麦位");
            return;
        }
        if (clickLimiter.isTooFrequent()) {
            ToastHelper.show("您的操作过于频繁");
            return;
        }
        // The same text is sent twice: once through sendText and once through sendPublicText.
        ImSender.sendText("@" + nickName + "，我要接绣球");
        ImSender.sendPublicText("@" + nickName + "，我要接绣球");
    }

    private void requestRoomMics() {
        // The reply goes to RoomMicsCallback. updateMicList calls this after every seat list it
        // applies.
        roomApi.getRoomMics(roomBean.roomId, new RoomMicsCallback(this));
    }

    final void resetStepView() {
        // reset comes first so that refreshStepHint reads the new step for both the banner text
        // and the selection reset.
        crStepView.reset();
        refreshStepHint();
    }

    /**
     * 初始化 友玩模式
     */
    private void initFriendsTemplate() {
        // Any exception while wiring the template is printed and then ignored, so a template
        // without these views loads without click handlers.
        try {
            if (roomBean == null) {
                return;
            }
            ((TextView) flUserListContainer.findViewById(R.id.tv_join)).setOnClickListener(new UpMicClickListener(this));
            // linkMicMode 连麦模式(0语音，1友玩，2打财团，3婚礼)
            if (roomBean.linkMicMode == 1) {
                ((ImageView) flUserListContainer.findViewById(R.id.iv_banner)).setOnClickListener(new GameReferralClickListener(this));
            }
            // The step handle is bound again each time the template is loaded, because the
            // container was emptied.
            bindStepViewClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initPkTemplate() {
        if (roomBean == null) {
            return;
        }
        // pkView and pkTimeHintView are taken from the newly inflated template. References to a
        // previous template's views are replaced here.
        pkView = (ChatRoomPkView) flUserListContainer.findViewById(R.id.pkView);
        pkTimeHintView = (ChatRoomPKTimeHintView) flUserListContainer.findViewById(R.id.tvStepHint);
        pkId = 0;
        pkState = 0;
        // Only the user on seat 1 sees the step hint and gets the ready check. Everyone else keeps
        // the view's default visibility.
        CRMicListBean channelId = findMicByCustomerId(UserSessionManager.getCustomerId());
        // 如果我是房主，显示步骤状态手柄
        if (channelId != null && channelId.number == 1) {
            getPkTimeHintView().setVisibility(View.VISIBLE);
            updatePkReadyState();
        }
        if (pkTimeHintView != null) {
            // Called by the hint view's countdown. When between is 3, the user holds seat 1 and
            // the reported state still equals pkState, the host client asks for the next PK step
            // with a new key. A state that no longer matches is ignored.
            pkTimeHintView.setMStepListener((state, between) -> {
                if (between == 3) {
                    CRMicListBean channelId1 = findMicByCustomerId(UserSessionManager.getCustomerId());
                    if (channelId1 != null && channelId1.number == 1) {
                        // The equality check means a countdown that was started for an earlier
                        // stage cannot advance a stage that has already changed.
                        if (pkState == state) {
                            requestPkStep(true);
                        }
                    }
                }
                return null;
            });
        }
        bindStepViewClick();
    }

    /**
     * 初始化用户列表点击事件
     */
    private void bindSeatClickListeners() {
        // The listeners capture the view index, not a bean, so they read whatever micList holds at
        // click time, even after updateMicList has replaced its contents.
        if (userSeatViews == null) return;
        for (int i = 0; i < userSeatViews.size(); i++) {
            final int index = i;
            userSeatViews.get(i).setOnClickListener(v -> {
                if (micList == null) return;
                // View index i maps to micList index i and to seat number i + 1. For example, the
                // user8 view is index 8, which is seat 9. A list shorter than the views makes the
                // click do nothing.
                if (micList.size() > index) {
                    onSeatClick(micList.get(index), index + 1);
                }
            });

        }
    }

    private void bindHeaderClickListeners() {
        // All five header views share onClick, which tells them apart by identity.
        ivClose.setOnClickListener(this);
        rrRank.setOnClickListener(this);
        follows.setOnClickListener(this);
        tvRoomTopic.setOnClickListener(this);
        roomInfoView.setOnClickListener(this);
    }

    /**
     * 初始化 婚礼模式
     */
    private void initWeddingTemplate() {
        if (roomBean == null) {
            return;
        }
        // The plane and flower-ball views exist only in the wedding template, so this setup runs
        // only for mode 3.
        if (roomBean.linkMicMode == 3) {
            planeLayout = flUserListContainer.findViewById(R.id.ll_plane);//飞机
            planeText = flUserListContainer.findViewById(R.id.tv_plane);
            flowerBallLayout = flUserListContainer.findViewById(R.id.ll_flower_ball); //花轿球
            flowerBallText = flUserListContainer.findViewById(R.id.tv_flower_ball);
            planeLayout.setOnClickListener(new MicClickListener(this));
            flowerBallLayout.setOnClickListener(new HeadClickListener(this));
            CRMicListBean p = findMicByCustomerId(UserSessionManager.getCustomerId());
            mWeddingStepView.setVisibility(View.VISIBLE);
            mWeddingStepView.setOnOperaClickListener(new HostSwitchClickListener(this));
            // The current wedding phase is requested at once, so the step view does not wait for
            // the next phase change.
            roomApi.getWeddingPhase(roomBean.roomId, new WeddingPhaseCallback(this));
            // The host on seat 1 gets the phase controls and the ready check. Everyone else has
            // the controls hidden.
            if (p != null && p.number == 1) {
                mWeddingStepView.setOperaVisible(true);
                updateWeddingReadyState();
            } else {
                mWeddingStepView.setOperaVisible(false);
            }
        }
    }

    private void bindStepViewClick() {
        // 绑定 流程手柄 点击事件监听
        crStepView.setOnClickListener(new HostSwitchClickListener(this));

    }

    private void notifyPkFinished() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onPkFinished();
        }
    }

    /**
     * 解锁麦位弹窗
     *
     * @param number 位置
     */
    private void showUnlockMicDialog(int number) {
        try {
            if (ClickUtils.isActivityGone(activityRef)) {
                return;
            }
            // UnlockMicConfirmListener gets the seat number and handles both choices. An exception
            // while showing the dialog is ignored.
            DialogUtils.showTwoOptionDialog(activityRef.get(), "选择你要进行的操作", "解锁并上麦", "解锁", new UnlockMicConfirmListener(this, number));
        } catch (Exception e) {
        }
    }

    final void scheduleHideTopic() {
        // Removing any pending message first restarts the 5-second timer, so each call pushes the
        // hiding back.
        if (handler.hasMessages(hideTopicMsg)) {
            handler.removeMessages(hideTopicMsg);
        }
        // 5s 后隐藏话题
        handler.sendEmptyMessageDelayed(hideTopicMsg, 5000);
    }

    /**
     * 更新打财团 步骤手柄控制点击状态
     * 两队都有人上麦后 步骤手柄可以点击
     */
    private void updatePkReadyState() {
        // Only checked in PK mode before a round starts. micList indices 1 to 4 (seats 2 to 5)
        // form the red side, and indices 5 to 8 (seats 6 to 9) form the blue side.
        if (roomBean.linkMicMode == 2 && pkState == 0 && micList != null) {
            boolean redReady = false;
            boolean blueReady = false;
            for (int i = 0; i < micList.size(); i++) {
                CRMicListBean crMicListBean = micList.get(i);
                // One occupied seat per side is enough. For example, seats 3 and 7 taken means
                // ready, while only seats 2 and 4 taken means not ready, because blue is empty.
                // Index 0, the host, counts for neither side.
                if (!TextUtils.isEmpty(crMicListBean.customerId) && (i > 0 && i < 5) && !redReady) {
                    redReady = true;
                }
                if (!TextUtils.isEmpty(crMicListBean.customerId) && (i > 4 && i < 9) && !blueReady) {
                    blueReady = true;
                }
            }
            getStepView().setReady(redReady && blueReady);
            getStepView().setMode(roomBean.linkMicMode);
        }
    }

    /**
     * 更新 婚礼步骤手柄  点击状态
     */
    private void updateWeddingReadyState() {
        // Indices 9 and 10 are seats 10 and 11. The wedding handle is ready only when both of
        // those seats are taken.
        if (roomBean.linkMicMode == 3 && micList != null) {
            int femaleState = 0;
            int maleState = 0;
            for (int i = 0; i < micList.size(); i++) {
                CRMicListBean bean = micList.get(i);
                // The state flags only ever go from 0 to 1, so each result depends only on whether
                // that single seat has a customer.
                if (!TextUtils.isEmpty(bean.customerId) && (i == 9) && femaleState == 0) {
                    femaleState = 1;
                }
                if (!TextUtils.isEmpty(bean.customerId) && (i == 10) && maleState == 0) {
                    maleState = 1;
                }
            }
            boolean ready = (femaleState == 1) && (maleState == 1);
            getWeddingStepView().setReady(ready);
            CRMicListBean bean = findMicByCustomerId(UserSessionManager.getCustomerId());
            // 飞机显示控制
            if (planeLayout != null) {
                // The host (seat 1) sees the remind-groom button until isPlaneReminded is set.
                // Seat 10 sees the pick-up button until isPlaneReceived is set. Any other user
                // gets the plane hidden.
                if (bean != null && (bean.number == 1 || bean.number == 10)) {
                    if (bean.number == 1 && !isPlaneReminded) {
                        planeText.setText("提醒新郎\n接新娘");
                        getWeddingStepView().showPlaneView(planeLayout, ready);
                    } else if (bean.number == 10 && !isPlaneReceived) {
                        planeText.setText("点击接新娘");
                        getWeddingStepView().showPlaneView(planeLayout, ready);
                    } else {
                        planeLayout.setVisibility(View.GONE);
                    }
                } else {
                    planeLayout.setVisibility(View.GONE);
                }
            }
            // 花轿球显示控制
            if (flowerBallLayout != null) {
                if (bean != null) {
                    // The ball appears only in phase 5. Seat 11 gets the throw text, other guests
                    // except seats 1 and 10 get the request text, and isFlowerBallUnavailable
                    // hides it for everyone seated.
                    if (mWeddingStepView.getCurPhase() == 5) {
                        if (bean.number == 11 && !isFlowerBallUnavailable) {
                            flowerBallText.setText("抛绣球");
                            flowerBallLayout.setVisibility(View.VISIBLE);
                        } else if (bean.number != 1 && bean.number != 10 && !isFlowerBallUnavailable) {
                            flowerBallText.setText("我要绣球");
                            flowerBallLayout.setVisibility(View.VISIBLE);
                        } else {
                            flowerBallLayout.setVisibility(View.GONE);
                        }
                    } else {
                        flowerBallLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A viewer without a seat sees the request text in phase 5 whatever
                    // isFlowerBallUnavailable says.
                    if (mWeddingStepView.getCurPhase() == 5) {
                        flowerBallText.setText("我要绣球");
                        flowerBallLayout.setVisibility(View.VISIBLE);
                    } else {
                        flowerBallLayout.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    /**
     * 步骤控制按钮处理流程
     */
    final void handleStepAction() {
        final CRMicListBean bean = findMicByCustomerId(UserSessionManager.getCustomerId());
        // What the handle does depends on the user's seat: seat 1 reminds the groom, seat 10 sends
        // the plane gift, seat 11 throws the ball, and anyone else asks for the ball.
        if (bean != null && bean.number == 1) {
            //提醒新郎接新娘
            isPlaneReminded = true;
            planeLayout.setVisibility(View.GONE);
            sendPlaneMessage(1, "", "", "");
            NobleUiHelper.getCustomerIdByNumber(micList, 10);
            MessagePlaneBean messagePlaneBean = new MessagePlaneBean();
            messagePlaneBean.setWeddingRoundId(weddingRoundId);
            messagePlaneBean.setPlaneType(1);
            ImSender.sendPlane(messagePlaneBean);
            ToastUtils.show("已提醒新郎开飞机接送新娘");
        } else if (bean != null && bean.number == 10) {
            // 选择飞机礼物类型
            WeddingGiftBean bestWeddingGift = new WeddingGiftBean();
            // The loop keeps the last type 1 gift it finds. If none is found, the dialog gets an
            // empty WeddingGiftBean.
            for (WeddingGiftBean weddingGiftBean : weddingGifts) {
                if (weddingGiftBean.getType() == 1) {
                    bestWeddingGift = weddingGiftBean;
                }
            }
            BaseMvpFragment weddingSendPlaneDialog = WeddingSendPlaneDialog.newInstance(bestWeddingGift);
            // Without a fragment manager the dialog is silently not shown.
            if (fragmentManager != null) {
                weddingSendPlaneDialog.show(fragmentManager, "");
            }

        } else if (bean != null && bean.number == 11) {
            // 给随机的伴娘、伴郎发送绣球
            boolean bridesmaidIsMicUp = false;
            List<CRMicListBean> bridesmaids = new ArrayList<>();
            // Collects the taken seats numbered 2 to 9. This is the pool the ball gift is sent to.
            for (CRMicListBean micListBean : micList) {
                if (micListBean.number >= 2 && micListBean.number <= 9 &&
                        !TextUtils.isEmpty(micListBean.customerId)) {
                    bridesmaids.add(micListBean);
                    bridesmaidIsMicUp = true;
                }
            }
            if (!bridesmaidIsMicUp) {
                ToastUtils.show("当前伴娘位、伴郎位无人");
            } else {
                WeddingGiftBean bestWeddingGift = new WeddingGiftBean();
                for (WeddingGiftBean weddingGiftBean : weddingGifts) {
                    if (weddingGiftBean.getType() == 2) {
                        bestWeddingGift = weddingGiftBean;
                    }
                }
                // One seat is picked uniformly at random. For example, with three taken seats
                // nextInt(3) returns 0, 1 or 2, which indexes the list built above.
                int randomRange = bridesmaids.size();
                Random random = new Random();
                int randomNumber = random.nextInt(randomRange);
                roomApi.sendWeddingGift(roomBean.roomId, bridesmaids.get(randomNumber), bestWeddingGift, "", "", roomBean.bizType);
            }
        } else {
            // Users on no seat, or on seats other than 1, 10 and 11, fall through to the chat
            // request for the ball. That includes users not seated at all.
            sendCatchBallMessage();
        }
    }


    private void initMicList() {
        if (micList == null) return;
        micList.clear();
        // This writes into the container's existing layout params object. The top margin change
        // takes effect at the next layout pass.
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flUserListContainer.getLayoutParams();
        int size = 9;
        //婚礼模式
        if (roomBean != null && roomBean.linkMicMode == 3) {
            // Wedding mode has 11 seats and a 67 dp margin. Every other mode, or no room yet, has
            // 9 seats and a 77 dp margin.
            size = 11;
            layoutParams.topMargin = DensityUtils.dp2px(67);
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(77);
        }
        // Seat numbers run from 1 to size, so index i holds seat i + 1, as the index-based code
        // expects.
        for (int i = 0; i < size; i++) {
            micList.add(new CRMicListBean(i + 1, 0));
        }
    }

    private ChatRoomPKTimeHintView getPkTimeHintView() {
        // Looks the view up again after release or a template change has cleared the field. It
        // still returns null when the template has no tvStepHint.
        if (pkTimeHintView == null && flUserListContainer != null) {
            pkTimeHintView = flUserListContainer.findViewById(R.id.tvStepHint);
        }
        return pkTimeHintView;
    }

    private void refreshStepHint() {

        // getStepHint maps step 1 to 4 to its banner text, and any other value to the step 1 text.
        String s = getStepHint(crStepView.getStep());
        TextView textView = flUserListContainer.findViewById(R.id.iv_banner_hint);
        if (textView != null) {
            textView.setText(s);
        }
        //重置所有用户的选择状态
        if (micList != null) {
            // Step 3 gives each seat an empty selection to fill in, steps 1 and 2 clear selections
            // to null, and step 4 keeps them so results can show.
            if (crStepView.getStep() == 3) {
                for (CRMicListBean micListBean : micList) {
                    micListBean.selectUser = new CRSelectInfoBean();
                }
            } else if (crStepView.getStep() == 1 || crStepView.getStep() == 2) {
                for (CRMicListBean micListBean : micList) {
                    micListBean.selectUser = null;
                }
            }
        }
        // A debounced redraw follows, so seat views show the changed selection state.
        scheduleRefreshMics();
    }

    private void initViews() {
        // Both host views are hidden first, so that only the one chosen below becomes visible.
        rootView.findViewById(R.id.micHostWedding).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.micPresideUser).setVisibility(View.INVISIBLE);
        mogulView.setVisibility(View.GONE);
        if (roomBean != null) {
            if (roomBean.linkMicMode == 3) {
                mogulView.setVisibility(View.GONE);
                micPresideUser = rootView.findViewById(R.id.micHostWedding);
            } else {
                mogulView.setVisibility(View.VISIBLE);
                micPresideUser = rootView.findViewById(R.id.micPresideUser);
            }
            micPresideUser.setVisibility(View.VISIBLE);
        } else {
            micPresideUser = rootView.findViewById(R.id.micPresideUser);
        }
        //初始化 麦位
        initMicList();
        //初始化麦位布局
        userListLayout = flUserListContainer.findViewById(R.id.rv_user_list);
        userSeatViews = new ArrayList<>();
        // The order matches micList: host, then user1 to user8, plus user9 and user10 in wedding
        // mode. The list therefore has 9 or 11 entries, the same count initMicList builds.
        userSeatViews.add(micPresideUser); // 主持人
        userSeatViews.add(userListLayout.findViewById(R.id.user1));
        userSeatViews.add(userListLayout.findViewById(R.id.user2));
        userSeatViews.add(userListLayout.findViewById(R.id.user3));
        userSeatViews.add(userListLayout.findViewById(R.id.user4));
        userSeatViews.add(userListLayout.findViewById(R.id.user5));
        userSeatViews.add(userListLayout.findViewById(R.id.user6));
        userSeatViews.add(userListLayout.findViewById(R.id.user7));
        // user8, which is seat 9, is flagged through setBoosSeat before it is added.
        final SeatUserView boosSeat = (SeatUserView) userListLayout.findViewById(R.id.user8);
        boosSeat.setBoosSeat();
        userSeatViews.add(boosSeat);
        // These two views exist only in the wedding template. Adding them in other modes would put
        // nulls in the list.
        if (roomBean != null && roomBean.linkMicMode == 3) {
            userSeatViews.add(userListLayout.findViewById(R.id.user9));
            userSeatViews.add(userListLayout.findViewById(R.id.user10));
        }

        // The redraw is queued before the click listeners are bound, but it runs later through the
        // handler, so both finish before any seat is drawn.
        scheduleRefreshMics();
        bindSeatClickListeners();
    }

    /**
     * 更新流程状态手柄
     */
    private void updateStepViewVisibility() {
        // In friends and PK modes only the user on seat 1 sees the handle, and it is switched to
        // the room's mode. Everyone else, and every other mode, gets it hidden.
        if (roomBean.linkMicMode == 1 || roomBean.linkMicMode == 2) {
            // 如果我是房主，显示步骤状态手柄
            String beanCustomerId = NobleUiHelper.getCustomerIdByNumber(micList, 1);
            if (!TextUtils.isEmpty(beanCustomerId) && TextUtils.equals(beanCustomerId, UserSessionManager.getCustomerId())) {
                crStepView.setVisibility(View.VISIBLE);
                crStepView.setMode(roomBean.linkMicMode);
            } else {
                crStepView.setVisibility(View.INVISIBLE);
            }
        } else {
            crStepView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新婚礼流程状态手柄
     */
    private void updateWeddingStepVisibility() {
        if (roomBean.linkMicMode == 3) {
            mWeddingStepView.setVisibility(View.VISIBLE);
            final CRMicListBean p = findMicByCustomerId(UserSessionManager.getCustomerId());
            // When the viewer has no seat, the phase controls keep whatever visibility they had.
            if (p != null) {
                if (!TextUtils.isEmpty(p.customerId) && p.number == 1) {
                    mWeddingStepView.setOperaVisible(true);
                } else {
                    mWeddingStepView.setOperaVisible(false);
                }
            }
        } else {
            mWeddingStepView.setVisibility(View.GONE);
        }
    }


    public void showFollowComplete() {
        // Stops the spin started by showFollowLoading before the done icon is shown.
        // FollowHideTask runs 500 ms later.
        if (followAnimation.getAnimation() != null) followAnimation.getAnimation().cancel();
        followAnimation.setImageResource(R.mipmap.icon_collection_complete);
        followAnimation.postDelayed(new FollowHideTask(this), 500);
    }


    public void showFollowLoading() {
        follows.setText("");
        followAnimation.setImageResource(R.mipmap.icon_rotate_collectioning);
        followAnimation.setVisibility(View.VISIBLE);
        // A full turn around the view's center, 500 ms per turn, repeated without end at constant
        // speed, until showFollowComplete cancels it.
        Animation rotateAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
        rotateAnim.setDuration(500);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        followAnimation.startAnimation(rotateAnim);
        // FollowLoadingTask runs 300 ms after the spin starts. The label was already cleared
        // above.
        follows.postDelayed(new FollowLoadingTask(this), 300);
    }

    @Override
    public void onClick(View v) {
        // A fast repeat click is dropped before anything else happens.
        if (ClickUtils.isFastClick()) return;
        // Any header click first hides the topic panel, so clicking the topic text reopens it with
        // a fresh 5-second timer.
        hideTopicPanel();
        if (v == ivClose) {
            if (roomBean != null) {
                TrackUtils.trackClick("party_room_close_click", "关闭按钮点击", trackId, "party_room_page", NSMap.create().put("room_id", roomBean.roomId + "").get());
            }
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().finish();
            }
        } else if (v == rrRank) {
            if (roomBean != null) {
                TrackUtils.trackClick("party_room_wealth_charm_ranking_click", "财富榜、魅力榜小图标点击", trackId, "party_room_page", NSMap.create().put("room_id", roomBean.roomId + "").get());
                EventPoster.post("ON_CLICK_LIVE_RANK", roomBean.roomId); //点击排行榜
            }
        } else if (v == follows) {
            // A logged-out user is sent to login. A logged-in user triggers the follow request,
            // and the spin starts even when roomApi or roomBean is null.
            if (!UserSessionManager.isLoggedIn()) {
                if (ClickUtils.isActivityGone(activityRef)) {
                    return;
                }
                LoginActivity.launchLogin(activityRef.get());
            } else {
                if (roomApi != null && roomBean != null) {
                    TrackUtils.trackClick("party_room_concern_click", "关注按钮点击", trackId, "party_room_page", NSMap.create().put("room_id", roomBean.roomId + "").put("anchor_user_id", roomBean.customerId + "").get());
                    roomApi.follow(roomBean.roomId, "1");
                }
                showFollowLoading();
            }
        } else if (v == tvRoomTopic) {
            //显示话题
            showTopicPanel(false);
        } else if (v == roomInfoView) {
            if (roomBean != null) {
                roomApi.showRoomInfo(roomBean.roomId);
            }
        }
    }

    /**
     * 打开直播间房间信息
     */
    public void openRoomInfo() {
        if (roomBean != null) {
            roomApi.showRoomInfo(roomBean.roomId);
        }
    }

    /**
     * 自己更新头像框
     *
     * @param softUrl 头像框地址
     */
    @Subscriber(tag = "SP_PREVIEW_DRESS_UP_HEAD_FRAME")
    public void updateHeadFrameUrl(String softUrl) {
        // EventBus subscriber. It updates the frame on the user's own seat, copies it to the
        // current IM user, and redraws that seat at index number - 1.
        for (CRMicListBean bean : micList) {
            if (bean != null) {
                if (TextUtils.equals(bean.customerId, UserSessionManager.getCustomerId())) {
                    bean.headFrameUrl = softUrl;
                    ImUtils.getCurrentUser().setHeadFrameUrl(bean.headFrameUrl);
                    refreshSeatView(bean.number - 1);
                }
            }
        }
    }

    /**
     * 给 11 号麦位用户发送飞机礼物
     *
     * @param eventData
     */
    @Subscriber(tag = "EVENT_WEDDING_SEND_PLANE")
    public void weddingSendPlane(String eventData) {
        // The seat 11 customer id and the bean on that seat are passed to the gift request,
        // together with the event data.
        String bridegroomCustomerId = NobleUiHelper.getCustomerIdByNumber(micList, 11);
        final CRMicListBean bride = findMicByCustomerId(bridegroomCustomerId);
        // Same gift choice as in handleStepAction: the last type 1 gift, or an empty bean when
        // none matches.
        WeddingGiftBean bestWeddingGift = new WeddingGiftBean();
        for (WeddingGiftBean weddingGiftBean : weddingGifts) {
            if (weddingGiftBean.getType() == 1) {
                bestWeddingGift = weddingGiftBean;
            }
        }
        roomApi.sendWeddingGift(roomBean.roomId, bride, bestWeddingGift, eventData, bridegroomCustomerId, roomBean.bizType);
    }

    private void notifyPkResult(MessagePartyPkProfitBean result) {
        ChatRoomPkResultBean chatRoomPkResultBean = new ChatRoomPkResultBean();
        chatRoomPkResultBean.winState = result.winState;
        chatRoomPkResultBean.svgaUrl = result.svg;
        List<ChatRoomPkResultBean.PkResultUserBean> listUser = new ArrayList<>();
        CRMicListBean crMicListBean;
        if (micList != null) {
            // Starts at 1, so the host never appears in the result. A winState of 1 keeps indices
            // 1 to 4, a winState of 2 keeps indices 5 and up, and any other value gives an empty
            // list.
            for (int i = 1; i < micList.size(); i++) {
                ChatRoomPkResultBean.PkResultUserBean user = new ChatRoomPkResultBean.PkResultUserBean();
                crMicListBean = null;
                // For example, winState 2 with 9 seats reads indices 5 to 8, which are seats 6 to
                // 9. Free seats on the winning side are skipped.
                if (result.winState == 1 && i < 5) {
                    crMicListBean = micList.get(i);
                } else if (result.winState == 2 && i >= 5) {
                    crMicListBean = micList.get(i);
                } else {
                    continue;
                }
                if (crMicListBean != null && !TextUtils.isEmpty(crMicListBean.customerId)) {
                    user.customerId = crMicListBean.customerId;
                    user.nickName = crMicListBean.nickName;
                    user.headPortraitUrl = crMicListBean.headPortraitUrl;
                    user.headFrameUrl = crMicListBean.headFrameUrl;
                    user.mvpFlag = crMicListBean.mvpFlag;
                    // hasCap marks the top gift consumer and wing marks the top gift receiver,
                    // both matched by customer id against giftHighestUser.
                    if (giftHighestUser != null && TextUtils.equals(giftHighestUser.consumerId, crMicListBean.customerId)) {
                        user.hasCap = true;
                    }
                    if (giftHighestUser != null && TextUtils.equals(giftHighestUser.incomerId, crMicListBean.customerId)) {
                        user.wing = true;
                    }
                    // The profit shown is the seat's loveValue, which updatePkValues fills from
                    // the server's earn map.
                    user.profit = crMicListBean.loveValue;
                    listUser.add(user);
                }
            }
        }
        chatRoomPkResultBean.listUser = listUser;
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().showPkResult(chatRoomPkResultBean);
        }
    }

    /**
     * 点击前往下一步
     */
    private void requestPkStep(boolean createNewKey) {
        // Sends the current step and pkId. PkStepCallback gets the createNewKey flag along with
        // the reply.
        roomApi.nextPkStep(roomBean.roomId, getStepView().getStep(), pkId, new PkStepCallback(this, createNewKey));
    }

    /**
     * 点击前往下一步
     */
    private void requestNextStep(boolean createNewKey) {
        if (roomBean == null) {
            return;
        }
        int mode = roomBean.linkMicMode;
        // Mode 1 advances through nextStep, mode 2 through the PK request and mode 3 through the
        // wedding's next phase. The voice mode sends nothing.
        if (mode == 1) {
            roomApi.nextStep(roomBean.roomId, new NextStepCallback(this));
        } else if (mode == 2) {
            requestPkStep(createNewKey);
        } else if (mode == 3) {
            roomApi.nextWeddingPhase(roomBean.roomId, new WeddingPhaseCallback(this));
        }
    }

    /**
     * 点击麦位 上麦时，先申请录音权限
     */
    final void requestMicUp(final int number) {
        // The server mic-up request is sent only after RECORD_AUDIO is granted. A refusal posts a
        // tip instead.
        final String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
        if (ClickUtils.isActivityGone(activityRef)) {
            return;
        }
        new RxPermissions(activityRef.get()).request(permissions)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // In wedding mode the last argument carries the seat type from
                        // getWeddingSeatType. In other modes it is 0.
                        roomApi.upMic(roomBean.roomId, number, 1, 0, getWeddingSeatType(number));
                    } else {
                        EventPoster.postTip(3, "开心约玩需要获您的录音权限");
                    }
                });
    }

    private int getWeddingSeatType(int number) {
        //2-5 类型1，6-9 类型2，10 类型3，11 类型4
        int type = 0;
        // Returns 0 outside wedding mode, and for seat 1 or any seat outside 2 to 11 in wedding
        // mode.
        if (roomBean.linkMicMode == 3) {
            if (number >= 2 && number <= 5) {
                type = 1;
            } else if (number >= 6 && number <= 9) {
                type = 2;
            } else if (number == 10) {
                type = 3;
            } else if (number == 11) {
                type = 4;
            }
        }
        return type;
    }

    /**
     * 上麦
     */
    private void handleMicUpClick(int number) {
        if (!UserSessionManager.isLoggedIn()) {
            if (ClickUtils.isActivityGone(activityRef)) {
                return;
            }
            LoginActivity.launchLogin(activityRef.get());
        } else {
            // Voice mode: levels 1 and 5 get the lock dialog and level 9 gets the single mic-up
            // choice. Others ask directly when micMode is 0, switch seats when they already sit,
            // and otherwise post ON_CLICK_UP_MIC.
            if (roomBean.linkMicMode == 0) {//语音模式
                final int loginManageLevel = roomBean.loginManageLevel;
                // The same level split, 1 or 5 first and then 9, opens every mode's branch below.
                if (loginManageLevel == 1 || loginManageLevel == 5) {
                    showLockMicDialog(number);
                } else if (loginManageLevel == 9) {
                    showMicUpDialog(number);
                } else {
                    // micMode 0 lets the user take the seat directly. A user already on some seat,
                    // found by Agora id, moves with operateMic operation 1. Anyone else raises
                    // ON_CLICK_UP_MIC.
                    if (roomBean.micMode == 0) {
                        requestMicUp(number);
                    } else if (findMicByAgoraId(roomBean.agoraUserId) != null) {
                        roomApi.operateMic(roomBean.roomId, number, 1);
                    } else {
                        EventPoster.post("ON_CLICK_UP_MIC", 0);
                    }
                }
            } else if (roomBean.linkMicMode == 1) {//友玩模式
                // Friends mode, step 1: a manager on seat 1 may act on guest seats, and a manager
                // on a guest seat may act on seat 1. Other combinations get the no-switching
                // toast.
                if (crStepView.getStep() == 1) {
                    final int loginManageLevel = roomBean.loginManageLevel;
                    if (loginManageLevel == 1 || loginManageLevel == 5) {
                        // A manager who holds no seat gets the lock dialog for any seat.
                        final CRMicListBean p = findMicByCustomerId(UserSessionManager.getCustomerId());
                        if (p != null) {
                            if (p.number == 1) {
                                if (number != 1) {
                                    showLockMicDialog(number);
                                } else {
                                    ToastHelper.show("参加心动派对过程中不能切麦哦~");
                                }
                            } else {
                                if (number == 1) {
                                    showLockMicDialog(number);
                                } else {
                                    ToastHelper.show("参加心动派对过程中不能切麦哦~");
                                }
                            }
                        } else {
                            showLockMicDialog(number);
                        }
                    } else if (loginManageLevel == 9) {
                        showMicUpDialog(number);
                    } else {
                        // In step 1 an ordinary user never goes straight to requestMicUp. A seated
                        // user gets the toast, and others raise ON_CLICK_UP_MIC.
                        if (findMicByAgoraId(roomBean.agoraUserId) != null) {
                            ToastHelper.show("参加心动派对过程中不能切麦哦~");
                        } else {
                            EventPoster.post("ON_CLICK_UP_MIC", 0);
                        }
                    }
                } else {
                    // Later friends steps follow the voice rules, except that a seated user cannot
                    // switch and gets the toast.
                    final int loginManageLevel = roomBean.loginManageLevel;
                    if (loginManageLevel == 1 || loginManageLevel == 5) {
                        showLockMicDialog(number);
                    } else if (loginManageLevel == 9) {
                        showMicUpDialog(number);
                    } else {
                        if (roomBean.micMode == 0) {
                            requestMicUp(number);
                        } else if (findMicByAgoraId(roomBean.agoraUserId) != null) {
                            ToastHelper.show("参加心动派对过程中不能切麦哦~");
                        } else {
                            EventPoster.post("ON_CLICK_UP_MIC", 0);
                        }
                    }
                }
            } else if (roomBean.linkMicMode == 2) {//打财团
                // PK step 1: an ordinary user who is already seated, or any user when micMode is
                // 0, requests the seat with the permission prompt.
                if (crStepView.getStep() == 1) {
                    final int loginManageLevel = roomBean.loginManageLevel;
                    if (loginManageLevel == 1 || loginManageLevel == 5) {
                        showLockMicDialog(number);
                    } else if (loginManageLevel == 9) {
                        showMicUpDialog(number);
                    } else {
                        if (roomBean.micMode == 0) {
                            requestMicUp(number);
                        } else if (findMicByAgoraId(roomBean.agoraUserId) != null) {
                            requestMicUp(number);
                        } else {
                            EventPoster.post("ON_CLICK_UP_MIC", 0);
                        }
                    }
                } else {
                    // Once the PK round is past step 1, seated users cannot change seats. Only
                    // seat 1 stays open to managers whatever their current seat.
                    final int loginManageLevel = roomBean.loginManageLevel;
                    if (loginManageLevel == 1 || loginManageLevel == 5) {
                        // Seat 1 always gets the lock dialog for levels 1 and 5. Other seats get
                        // it only when the manager holds no seat.
                        if (number == 1) {
                            showLockMicDialog(number);
                        } else {
                            if (findMicByAgoraId(roomBean.agoraUserId) != null) {
                                ToastHelper.show("团战中，无法更换座位");
                            } else {
                                showLockMicDialog(number);
                            }
                        }
                    } else if (loginManageLevel == 9) {
                        if (number == 1) {
                            showMicUpDialog(number);
                        } else {
                            if (findMicByAgoraId(roomBean.agoraUserId) != null) {
                                ToastHelper.show("团战中，无法更换座位");
                            } else {
                                showMicUpDialog(number);
                            }
                        }
                    } else {
                        if (findMicByAgoraId(roomBean.agoraUserId) != null) {
                            ToastHelper.show("团战中，无法更换座位");
                        } else {
                            if (roomBean.micMode == 0) {
                                requestMicUp(number);
                            } else {
                                EventPoster.post("ON_CLICK_UP_MIC", 0);
                            }
                        }
                    }
                }
            } else if (roomBean.linkMicMode == 3) {//婚礼模式
                // Wedding mode never requests a seat directly. A seated ordinary user gets the
                // toast, and an unseated one raises ON_CLICK_UP_MIC.
                final int loginManageLevel = roomBean.loginManageLevel;
                if (loginManageLevel == 1 || loginManageLevel == 5) {
                    showLockMicDialog(number);
                } else if (loginManageLevel == 9) {
                    showMicUpDialog(number);
                } else {
                    if (findMicByAgoraId(roomBean.agoraUserId) != null) {
                        ToastHelper.show("参加婚礼派对过程中不能切麦哦~");
                    } else {
                        EventPoster.post("ON_CLICK_UP_MIC", 0);
                    }
                }
            }
        }
    }

    /**
     * 已锁定的座位
     */
    private void handleLockedSeatClick(int number) {
        if (!UserSessionManager.isLoggedIn()) {
            if (ClickUtils.isActivityGone(activityRef)) {
                return;
            }
            LoginActivity.launchLogin(activityRef.get());
        } else {
            // Only levels 1 and 5 may unlock a seat. Everyone else gets a toast.
            final int loginManageLevel = roomBean.loginManageLevel;
            if (loginManageLevel == 1 || loginManageLevel == 5) {
                showUnlockMicDialog(number);
            } else {
                ToastHelper.show("该位置当前不允许上麦");
            }
        }
    }

    /**
     * 根据声网id查询麦位
     *
     * @param uid 声网id
     * @return
     */
    public CRMicListBean findMicByAgoraId(int uid) {
        if (micList == null) {
            return null;
        }
        // The id is compared as a string through equalsId. The first matching seat is returned, or
        // null when none matches or micList is null.
        for (CRMicListBean bean : micList) {
            if (bean.equalsId(String.valueOf(uid))) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 显示话题面板
     */
    public void showTopicPanel(final boolean isHideForClickEmpty) {
        if (roomBean == null || topicLocation == null) {
            return;
        }
        // Each opening restarts the 5-second auto-hide.
        scheduleHideTopic();
        int[] local = topicLocation;
        // The panel is placed 16 dp below the stored y value. For example, y = 200 px at density 3
        // gives a top margin of 248 px.
        int topMargin = local[1];
        ((RelativeLayout.LayoutParams) topicLayout.getLayoutParams()).topMargin = (topMargin + DensityUtil.dp2px(App.getAppContext(), 16));
        topicLayout.setVisibility(View.VISIBLE);
        final NestedScrollView nScrollView = (NestedScrollView) topicLayout.findViewById(R.id.nScrollView);
        final TextView tv_topic_title = (TextView) topicLayout.findViewById(R.id.tv_topic_title);
        final TextView tv_topic_content = (TextView) topicLayout.findViewById(R.id.tv_topic_content);
        if (!TextUtils.isEmpty(roomBean.roomNoticeTitle)) {
            tv_topic_title.setVisibility(View.VISIBLE);
            tv_topic_title.setText(roomBean.roomNoticeTitle);
        } else {
            tv_topic_title.setVisibility(View.GONE);
        }
        // An empty notice falls back to the fixed default text. An empty title hides the title
        // view.
        tv_topic_content.setText(!TextUtils.isEmpty(roomBean.roomNotice) ? roomBean.roomNotice : "今天没有话题，敞开聊...");
        nScrollView.setOnTouchListener(new TopicTouchListener(this));
        // 160 dp is handed to TopicPreDrawListener together with the scroll view's layout params.
        // That listener runs before the next draw of the panel.
        int maxHeight = DensityUtil.dp2px(App.getAppContext(), 160);
        FrameLayout.LayoutParams mRootLP = (FrameLayout.LayoutParams) nScrollView.getLayoutParams();
        topicLayout.getViewTreeObserver().addOnPreDrawListener(new TopicPreDrawListener(this, nScrollView, maxHeight, mRootLP));
    }

    public void scheduleRefreshMics() {
        if (roomBean == null) {
            return;
        }
        // Debounce: each call removes the pending message and posts a new one 150 ms later, so a
        // burst of calls within 150 ms yields one redraw. Nothing is posted while roomBean is
        // null.
        handler.removeMessages(refreshMicMsg);
        handler.sendEmptyMessageDelayed(refreshMicMsg, 150);
    }

    public boolean isPkInProgress() {
        // True only in PK mode during stage 1. The punishment stage, 2, does not count.
        return roomBean != null && roomBean.linkMicMode == 2 && pkState == 1;
    }

    public void resetChatRoomState() {
        // Hides both step views, returns the handle to step 1, and zeroes the PK round state. Any
        // hint countdown is stopped.
        mWeddingStepView.setVisibility(View.GONE);
        crStepView.setVisibility(View.INVISIBLE);
        crStepView.setStep(1);
        pkId = 0;
        pkState = 0;
        if (getPkTimeHintView() != null) {
            getPkTimeHintView().stopCountDown();
        }

    }

    public void updateCapHolders() {
        final int step = crStepView.getStep();
        // Caps are handed out only after step 1. Each side's cap goes to its highest loveValue of
        // at least 1000, and ties keep the earlier seat because the comparison is strictly
        // greater.
        if (step > 1 && micList != null) {
            // 红蓝两队共用同一组最高值记录
            long topVal = 0;
            String topUid = null;
            int realRedUid = 0;
            int realBlueUid = 0;
            int oldRedUid = 0;
            int oldBlueUid = 0;
            for (final CRMicListBean crMicListBean : micList) {
                // Red side, seats 2 to 5. The first seat that held a cap before this pass is
                // remembered, then every cap on the side is cleared.
                if (crMicListBean.number > 1 && crMicListBean.number <= 5) {
                    if (crMicListBean.hasCap && oldRedUid == 0)
                        oldRedUid = crMicListBean.number;
                    crMicListBean.hasCap = false;
                    // For example, seat 3 at 1200 and seat 4 at 1500 give the cap to seat 4. If
                    // every seat is below 1000, the side gets no cap.
                    if (crMicListBean.loveValue > topVal && crMicListBean.loveValue >= 1000) {
                        topVal = crMicListBean.loveValue;
                        topUid = crMicListBean.customerId;
                    }
                }
                // The red winner is fixed when the loop reaches seat 5, so this relies on seats 2
                // to 5 coming before seat 5 in micList. topVal and topUid are then reset for the
                // blue side.
                if (topUid != null && crMicListBean.number == 5) {
                    final CRMicListBean mic = findMicByCustomerId(topUid);
                    if (mic != null) {
                        mic.hasCap = true;
                        realRedUid = mic.number;
                    }
                    topVal = 0;
                    topUid = null;
                }
                // Blue side, seats 6 to 9, handled the same way. Its winner is set when the loop
                // reaches seat 9.
                if (crMicListBean.number > 5 && crMicListBean.number <= 9) {
                    if (crMicListBean.hasCap && oldBlueUid == 0) oldBlueUid = crMicListBean.number;
                    crMicListBean.hasCap = false;
                    if (crMicListBean.loveValue > topVal && crMicListBean.loveValue >= 1000) {
                        topVal = crMicListBean.loveValue;
                        topUid = crMicListBean.customerId;
                    }
                }
                // realBlueUid and the other three ints hold seat numbers, not user ids. They feed
                // the refresh calls below, where seat n is index n - 1.
                if (topUid != null && crMicListBean.number == 9) {
                    final CRMicListBean mic = findMicByCustomerId(topUid);
                    if (mic != null) {
                        findMicByCustomerId(topUid).hasCap = true;
                        realBlueUid = mic.number;
                    }
                }
            }
            // Only seats whose cap may have changed are redrawn: the new holder and the previous
            // one. For example, a cap moving from seat 3 to seat 4 redraws indices 3 and 2.
            if (oldBlueUid == 0) {
                if (realBlueUid != 0) refreshSeatView(realBlueUid - 1);
            } else {
                if (realBlueUid != oldBlueUid) {
                    if (realBlueUid != 0) refreshSeatView(realBlueUid - 1);
                    refreshSeatView(oldBlueUid - 1);
                } else {
                    refreshSeatView(oldBlueUid - 1);
                }
            }
            if (oldRedUid == 0) {
                if (realRedUid != 0) refreshSeatView(realRedUid - 1);
            } else {
                if (realRedUid != oldRedUid) {
                    if (realRedUid != 0) refreshSeatView(realRedUid - 1);
                    refreshSeatView(oldRedUid - 1);
                } else {
                    refreshSeatView(oldRedUid - 1);
                }
            }
        }
    }

    public void setStepAndHint(int step) {
        // Unlike refreshStepHint, this does not reset the seat selections or queue a redraw.
        crStepView.setStep(step);
        String s = getStepHint(step);
        final TextView textView = flUserListContainer.findViewById(R.id.iv_banner_hint);
        if (textView != null) {
            textView.setText(s);
        }
    }

    public void setWeddingRoundId(String weddingRoundId) {
        this.weddingRoundId = weddingRoundId;
    }

    public WeddingStepView getWeddingStepView() {
        return mWeddingStepView;
    }

    /***
     * 锁定麦位弹窗
     *
     * @param number
     */
    private void showLockMicDialog(int number) {
        try {
            if (ClickUtils.isActivityGone(activityRef)) {
                return;
            }
            DialogUtils.showTwoOptionDialog(activityRef.get(), "选择你要进行的操作", "上麦", "锁定麦位", new LockMicConfirmListener(this, number));
        } catch (Exception e) {
        }
    }

    public void refreshSeatView(int number) {
        try {
            //查询当前麦位用户信息
            final CRMicListBean ub = micList.get(number);
            // number is a list index, seat number minus 1. An index out of range, a null list or
            // any bind error is caught below, and the call then does nothing.
            final SeatUserView seatUserView = userSeatViews.get(number);
            // Friend and wedding seat views get their own bind calls, which include seat 1's
            // customer id. Other seat views take the generic bindMic path below.
            if (seatUserView instanceof FriendSeatView) {
                String beanCustomerId = NobleUiHelper.getCustomerIdByNumber(micList, 1);
                ((FriendSeatView) seatUserView).bindFriendMic(ub, beanCustomerId, crStepView.getStep());
            } else if (seatUserView instanceof WeddingSeatView) {
                seatUserView.setGiftHighestUser(giftHighestUser);
                String beanCustomerId = NobleUiHelper.getCustomerIdByNumber(micList, 1);
                ((WeddingSeatView) seatUserView).bindWeddingMic(ub, beanCustomerId, mWeddingStepView.getCurPhase(), weddingPhase, roomBean.linkMicMode);
            } else {
                seatUserView.setGiftHighestUser(giftHighestUser);
                // In PK mode the view also gets pkState in a Bundle and a flag saying a round is
                // in its fight stage. Other modes pass the love-value switch instead.
                if (roomBean.linkMicMode == 2) {
                    final Bundle extras = new Bundle();
                    extras.putInt("mPkState", pkState);
                    seatUserView.setArguments(extras);
                    seatUserView.bindMic(ub, roomBean.linkMicMode, pkState == 1);
                } else {
                    seatUserView.bindMic(ub, roomBean.linkMicMode, roomBean.loveValueSwitch);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setPlaneReceived(final boolean planeReceived) {
        isPlaneReceived = planeReceived;
        updateWeddingReadyState();
    }

    public void setWeddingPhase(int weddingPhase) {
        this.weddingPhase = weddingPhase;
    }

    public int getSpecialNumberVisibility() {
        return specialNumberVisibility;
    }

    private void applyPkState(MessagePartyPkProfitBean result) {
        // Step is pkState + 1: not started is step 1, fighting is step 2 and punishment is step 3.
        getStepView().setStep(result.pkState + 1);
        pkId = result.pkId;
        pkState = result.pkState;
        getPkTimeHintView().setPkState(result.pkState);
        if (getStepView().getStep() > 1) {
            // Milliseconds since the server timestamp. For example, now 10,000 and timestamp 7,000
            // give 3,000, which the hint view gets along with the stage durations.
            long delayToStart = System.currentTimeMillis() - result.timestamp;
            getPkTimeHintView().setCountDownTime(result.pkTime, result.punishmentTime, result.timestamp, result.startTime, result.animationTime, delayToStart);
        }
        // The PK bar is hidden before a round starts. It is shown during the round, and the winner
        // is marked in the punishment stage.
        if (result.pkState == 0) {
            if (pkView != null) pkView.setVisibility(View.INVISIBLE);
        } else {
            if (pkView != null) {
                pkView.setVisibility(View.VISIBLE);
                if (result.pkState == 2) {
                    pkView.setPkResult(result.winState);
                }
            }
        }
        updatePkValues(result);
    }

    public void release() {
        roomApi = null;
        rootView = null;
        roomApi = null;
        vStatue = null;
        roomInfoView = null;
        tvUserName = null;
        tvLiveId = null;
        tvHotNumber = null;
        follows = null;
        ivClose = null;
        followAnimation = null;
        rrRank = null;
        mShimmerWavesView = null;
        tvDyLhHint = null;
        clHeadView = null;
        ivUserHeadFrameUrl = null;
        tvLhNumber = null;
        micPresideUser = null;
        userListLayout = null;
        crStepView = null;
        if (handler != null) {
            // Drops any pending topic-hide or seat redraw, so neither runs on the views cleared
            // here.
            handler.removeCallbacksAndMessages(null);
        }
        if (pkTimeHintView != null) {
            pkTimeHintView.stopCountDown();
            pkTimeHintView = null;
        }
        mImgSpecialNumber = null;
        pkView = null;
        // micList and customerTimestamps become null. The message handlers check for null and
        // return, so messages that arrive after release change nothing.
        if (customerTimestamps != null) {
            customerTimestamps.clear();
            customerTimestamps = null;
        }
        if (micList != null) {
            micList.clear();
            micList = null;
        }
        if (userSeatViews != null) {
            userSeatViews.clear();
            userSeatViews = null;
        }
        topicLayout = null;
        topicLocation = null;
        mogulView = null;
        if (voiceNumberBanner != null) {
            voiceNumberBanner.release();
        }
        if (getPkTimeHintView() != null) {
            getPkTimeHintView().stopCountDown();
        }
        flUserListContainer = null;
        EventBus.getDefault().unregister(this);
        // Cancels every timer in the static array, including timers of other instances, then
        // empties the array.
        for (int i = 0; i < countDownTimers.size(); i++) {
            CountDownTimer countDownTimer = countDownTimers.valueAt(i);
            countDownTimer.cancel();
        }
        countDownTimers.clear();
    }

    /**
     * 点击已占用的麦位
     *
     * @param micListBean
     * @param number
     */
    private void handleSeatSelect(final CRMicListBean micListBean, final int number) {
        // Clicking one's own seat opens the leave dialog, after a login check. Clicking anyone
        // else's seat opens their user card with the room id and the viewer's manage level.
        if (TextUtils.equals(micListBean.customerId, UserSessionManager.getCustomerId())) {
            if (!UserSessionManager.isLoggedIn()) {
                if (ClickUtils.isActivityGone(activityRef)) {
                    return;
                }
                LoginActivity.launchLogin(activityRef.get());
            } else {
                showLeaveDialog(number);
            }
        } else {
            // Both the seat user's ids and the viewer's own ids are passed, so the card can be
            // built for this viewer.
            roomApi.showUserCard(micListBean.uid, micListBean.customerId, UserSessionManager.getUid(), UserSessionManager.getCustomerId(), roomBean.roomId, roomBean.loginManageLevel);
        }
    }

    /**
     * 上麦选择
     *
     * @param number
     */
    private void showMicUpDialog(int number) {
        try {
            if (ClickUtils.isActivityGone(activityRef)) {
                return;
            }
            // MicUpConfirmListener gets the seat number. An exception while showing the dialog is
            // ignored.
            DialogUtils.showOneOptionDialog(activityRef.get(), "选择你要进行的操作", "上麦", new MicUpConfirmListener(this, number));
        } catch (Exception e) {
        }
    }

    public void setMicSwitchState(int[] micValues) {
        // This only acts when micList has entries and micValues is a pair of agora id
        // and switch value.
        if (micList != null && !micList.isEmpty() && micValues != null && micValues.length == 2) {
            // micValues[0] is an Agora user id and micValues[1] the new switch value. A user who
            // is not seated is ignored.
            final CRMicListBean micListBean = findMicByAgoraId(micValues[0]);
            if (micListBean != null) {
                micListBean.micSwitch = micValues[1];
                // Seat 1 is updated through micPresideUser. Other seats look up their view by the
                // bean's index in micList and update the wave and mute icon on it.
                if (micListBean.number == 1) {
                    if (micValues[1] == 0 && micPresideUser != null) {
                        micPresideUser.stopVoiceWave();
                    }
                    micPresideUser.setBanMicState(micListBean.banMicState);
                } else {
                    // Guest seats are found by the seat bean's list position in userSeatViews,
                    // which mirrors micList.
                    if (userListLayout != null) {
                        final View childAt = userSeatViews.get(micList.indexOf(micListBean));
                        final View statute = childAt.findViewById(R.id.iv_mic_statue);
                        final HeadWaveView waveView = (HeadWaveView) childAt.findViewById(R.id.hwv_mic_voice);
                        if (micValues[1] == 0 && waveView != null) waveView.stopWave();
                        setMicStatusVisibility(micListBean, statute);
                    }
                }
            }
        }
    }

    /**
     * 打财团 阶段切换
     *
     * @param result
     */
    private void applyPkStep(MessagePartyPkProfitBean result) {
        if (roomBean.linkMicMode != 2) {
            return;
        }
        // Unlike applyPkState, the step here comes from operType + 1: start is step 2, result is
        // step 3 and finish is step 4.
        crStepView.setStep(result.operType + 1);
        getPkTimeHintView().setState(result.pkState);
        long delayToStart;
        pkState = result.pkState;
        if (pkView != null) {
            pkView.setState(pkState);
        }
        AppLogger.log(" setHitRichNextStep operType " + result.operType + " mPkState " + pkState);
        // operType 1 starts a round, 2 shows the result and 3 ends the round. Any other value
        // changes only the step and state set above.
        switch (result.operType) {
            case 1: {
                // The new round id is recorded here. onPkStateChanged compares later messages
                // against it.
                pkId = result.pkId;
                if (pkView != null) {
                    pkView.setVisibility(View.VISIBLE);
                    pkView.setPkValue(0, 0, 0, 0);
                    pkView.setPkResult(-1);
                }
                // Start and result both restart the hint countdown, with the elapsed time since
                // the server timestamp.
                delayToStart = System.currentTimeMillis() - result.timestamp;
                getPkTimeHintView().setCountDownTime(result.pkTime, result.punishmentTime, result.timestamp, result.startTime, result.animationTime, delayToStart);
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onPkStarted(result);
                }
            }
            break;
            case 2:
                // The result stage marks the winner on the bar and builds the result list from the
                // current seat values.
                if (pkView != null) {
                    pkView.setPkResult(result.winState);
                }
                delayToStart = System.currentTimeMillis() - result.timestamp;
                getPkTimeHintView().setCountDownTime(result.pkTime, result.punishmentTime, result.timestamp, result.startTime, result.animationTime, delayToStart);
                notifyPkResult(result);
                break;
            case 3:
                if (pkView != null) {
                    pkView.setVisibility(View.INVISIBLE);
                    pkView.setPkValue(0, 0, 0, 0);
                    pkView.setPkResult(-1);
                }
                // At the end of a round, every guest seat's value and MVP flag are zeroed, and
                // pkId goes back to 0.
                if (micList != null) {
                    for (int i = 1; i < micList.size(); i++) {
                        micList.get(i).loveValue = 0;
                        micList.get(i).mvpFlag = false;
                    }
                }
                pkId = 0;
                notifyPkFinished();
                break;
            default:
                break;
        }
        // Every path ends with a redraw, so the seats show the new state and values.
        scheduleRefreshMics();
    }

    /**
     * 麦位点击，包括房客和房主麦位
     *
     * @param bean
     * @param number
     */
    private void onSeatClick(CRMicListBean bean, int number) {
        // The null check comes before the fast-click check, so a missing bean does not use up the
        // click window.
        if (roomBean == null || bean == null) {
            return;
        }
        if (ClickUtils.isFastClick()) return;
        // micState 0 is a free seat, 1 a taken seat and 2 a locked seat. Any other value is
        // ignored.
        if (bean.micState == 0) {
            //空闲麦位点击
            TrackUtils.trackClick("party_room_free_microphone_click", "”空闲麦位点击", trackId, "party_room_page"
                    , NSMap.create()
                            .put("room_id", roomBean.roomId + "")
                            .get());
            handleMicUpClick(number);
        } else if (bean.micState == 1) {
            //占用麦位的人”按钮点击
            TrackUtils.trackClick("party_room_held_microphone_person_click", "”占用麦位的人“按钮点击", trackId, "party_room_page"
                    , NSMap.create()
                            .put("content_position_id", number + "")
                            .put("held_microphone_person_user_id", bean.customerId + "")
                            .get());
            // In wedding mode, clicks on seat 11 get extra rules. Other seats and other modes go
            // straight to handleSeatSelect.
            if (roomBean.linkMicMode == 3) {
                final CRMicListBean p = findMicByCustomerId(UserSessionManager.getCustomerId());
                if (p != null && number == 11) {
                    // A viewer on seats 6 to 9 with a running countdown gets the open-door dialog
                    // for their own seat instead of seat 11's card.
                    if (p.number >= 6 && p.number <= 9 && p.isCountDown) {
                        showConfirmOpenDoorDialog(roomBean.roomId, p.number);
                    } else if (mWeddingStepView.getCurPhase() <= 2 && weddingPhase < 4) {
                        if (roomBean.loginManageLevel == 0 && p.number != 11) {
                            ToastUtils.show("不能偷瞄美丽的新娘哦");
                        } else {
                            handleSeatSelect(bean, number);
                        }
                    } else {
                        handleSeatSelect(bean, number);
                    }
                } else if (mWeddingStepView.getCurPhase() <= 2 && weddingPhase < 4 && number == 11) {
                    if (roomBean.loginManageLevel == 0) {
                        ToastUtils.show("不能偷瞄美丽的新娘哦");
                    } else {
                        handleSeatSelect(bean, number);
                    }
                } else {
                    handleSeatSelect(bean, number);
                }
            } else {
                handleSeatSelect(bean, number);
            }
        } else if (bean.micState == 2) {
            // Locked seats are handled separately: only managers may unlock them.
            handleLockedSeatClick(number);
        }
    }

    /**
     * 麦位切换通知 消息时间戳校验
     * <p>
     * 先与该用户记录的最新时间戳比较，再与麦位的时间戳比较，最新的为准
     *
     * @param bean
     * @return true 合法 false 过期应该丢弃
     */
    private boolean isMicMessageValid(MessageMakeOtherUpMicBean bean) {
        // Timestamp 0 means the message carries none, so it is always accepted.
        if (bean.timestamp == 0) {
            return true;
        }
        boolean isValid = true;
        Double timestamp = null;
        if (customerTimestamps != null) {
            // A message older than the last accepted one for the same customer is dropped. For
            // example, a stored 1000 rejects 900 and accepts 1000 or 1100.
            timestamp = customerTimestamps.get(bean.getCustomerId());
        }
        if (timestamp != null && timestamp > bean.timestamp) {
            isValid = false;
        }
        // It must also be no older than the timestamp on the target seat. For example, 1100
        // against a seat stamped 1200 is dropped.
        if (isValid && micList != null) {
            for (CRMicListBean mic : micList) {
                if (mic.number == bean.getNumber()) {
                    if (bean.timestamp < mic.timestamp) {
                        isValid = false;
                        break;
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * 清除选择的用户信息
     */
    private void clearSelectionForUser(String customerId) {
        // Only acts in friends mode during step 3, and only when the viewer holds a seat.
        if (roomBean.linkMicMode == 1 && crStepView.getStep() == 3) {
            final CRMicListBean p = findMicByCustomerId(UserSessionManager.getCustomerId());
            if (p != null) {
                // The host on seat 1 clears every confirmed choice (chooseState 1) that points at
                // the leaving customer, then resets their own selection.
                if (p.number == 1) {
                    if (micList != null) {
                        for (CRMicListBean micListBean : micList) {
                            if (micListBean.selectUser != null && TextUtils.equals("" + micListBean.selectUser.chooseCustomerId, customerId) && micListBean.selectUser.chooseState == 1) {
                                micListBean.selectUser = new CRSelectInfoBean();
                            }
                        }
                    }
                    p.selectUser = new CRSelectInfoBean();
                } else {
                    // chooseCustomerId is numeric, so it is compared as a string. A guest whose
                    // confirmed choice has left gets a reset and a tip dialog.
                    if (p.selectUser != null && TextUtils.equals("" + p.selectUser.chooseCustomerId, customerId) && p.selectUser.chooseState == 1) {
                        if (ClickUtils.isActivityGone(activityRef)) {
                            return;
                        }
                        p.selectUser = new CRSelectInfoBean();
                        DialogUtils.showTipDialog(activityRef.get(), "你选择的心动对象已下麦，请重新选择", "我知道了", (DialogUtils.DialogOptionalCallback) null);
                    }
                }
            }
        }
    }

    /**
     * 刷新麦位音量
     *
     * @param infos
     */
    private void updateSeatVolumes(IRtcEngineEventHandler.AudioVolumeInfo[] infos) {
        if (micList == null) return;
        // Each reported volume is copied onto the seat with the same Agora user id. Seats with no
        // report keep the 0 set by onAudioVolumeIndication.
        for (IRtcEngineEventHandler.AudioVolumeInfo volumeInfo : infos) {
            for (CRMicListBean p : micList) {
                if (volumeInfo.uid == p.agoraUserId) {
                    p.volume = volumeInfo.volume;
                }
            }
        }
        // Index i of micList feeds view i. A missing view or a bind error for one seat is skipped,
        // and the rest still update.
        for (int i = 0; i < micList.size(); i++) {
            try {
                final CRMicListBean each = micList.get(i);
                userSeatViews.get(i).updateVolume(each);
            } catch (Exception e) {
            }
        }
    }

    private void setMicStatusVisibility(CRMicListBean crMicListBean, View micStatue) {
        if (crMicListBean.banMicState == 1) {
            micStatue.setVisibility(View.VISIBLE);
        } else {
            micStatue.setVisibility(View.INVISIBLE);
        }
    }

    public CRMicListBean findMicByCustomerId(String customerId) {
        if (micList == null) {
            return null;
        }
        // An empty id returns null, so free seats, whose customerId is empty, never match.
        if (TextUtils.isEmpty(customerId)) {
            return null;
        }
        for (CRMicListBean bean : micList) {
            if (TextUtils.equals(bean.customerId, customerId)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 主持人操作的麦位变更（下麦）
     *
     * @param messageUserMicBean
     */
    public void handleAnchorMicChange(MessageAnchorMicBean messageUserMicBean) {
        if (micList == null) return;
        if (messageUserMicBean == null) return;
        // The seat is chosen by number, not by customer, and is cleared only when the message
        // names a customer.
        for (CRMicListBean micListBean : micList) {
            if (messageUserMicBean.getCustomerId() != null && micListBean.number == messageUserMicBean.getNumber()) {
                micListBean.release();
                // Friends mode also zeroes the value of the cleared seat.
                if (roomBean.linkMicMode == 1) {
                    micListBean.loveValue = 0;
                }
                // When the removed user is this user, the app is notified with seat 0. Kick type 1
                // also calls ImSender.onKickedOutMic.
                if (TextUtils.equals(messageUserMicBean.getCustomerId(), UserSessionManager.getCustomerId())) {
                    EventPoster.post("ON_USER_MIC_UP_OR_DOWN_CHANGE", 0);
                    if (messageUserMicBean.getKickOutType() == 1) {
                        ImSender.onKickedOutMic();
                    }
                }
            }
        }
        // Selections pointing at the removed user are cleared, and friends mode recomputes the
        // caps.
        clearSelectionForUser(messageUserMicBean.getCustomerId());
        if (roomBean.linkMicMode == 1) {
            updateCapHolders();
        }
        scheduleRefreshMics();
    }

    public void setRoomBean(CRBean roomBean) {
        this.roomBean = roomBean;
        if (roomBean == null) {
            return;
        }
        if (ClickUtils.isActivityGone(activityRef)) {
            return;
        }
        // The tag holds the mode of the template already loaded. The template is inflated and
        // initViews runs again only when the new room's mode differs.
        if (flUserListContainer.getTag() != null) {
            int linkMicMode = (Integer) flUserListContainer.getTag();
            // Mode 0 loads the common template here.
            if (roomBean.linkMicMode != linkMicMode) {
                if (roomBean.linkMicMode == 1) {
                    flUserListContainer.removeAllViews();
                    View view = View.inflate(activityRef.get(), R.layout.view_friends_templates, null);
                    flUserListContainer.addView(view);
                    initFriendsTemplate();
                } else if (roomBean.linkMicMode == 2) {
                    flUserListContainer.removeAllViews();
                    View view = View.inflate(activityRef.get(), R.layout.view_hit_rich_templates, null);
                    flUserListContainer.addView(view);
                    initPkTemplate();
                } else if (roomBean.linkMicMode == 3) {
                    flUserListContainer.removeAllViews();
                    View view = View.inflate(activityRef.get(), R.layout.view_wedding_templates, null);
                    flUserListContainer.addView(view);
                    initWeddingTemplate();
                } else {
                    flUserListContainer.removeAllViews();
                    View view = View.inflate(activityRef.get(), R.layout.view_common_templates, null);
                    flUserListContainer.addView(view);
                }
                initViews();
            }
        } else {
            // No template yet: modes 1 to 3 inflate theirs, while voice mode keeps whatever the
            // container already holds. initViews runs in every case.
            if (roomBean.linkMicMode == 1) {
                flUserListContainer.removeAllViews();
                View view = View.inflate(activityRef.get(), R.layout.view_friends_templates, null);
                flUserListContainer.addView(view);
                initFriendsTemplate();
            } else if (roomBean.linkMicMode == 2) {
                flUserListContainer.removeAllViews();
                View view = View.inflate(activityRef.get(), R.layout.view_hit_rich_templates, null);
                flUserListContainer.addView(view);
                initPkTemplate();
            } else if (roomBean.linkMicMode == 3) {
                flUserListContainer.removeAllViews();
                View view = View.inflate(activityRef.get(), R.layout.view_wedding_templates, null);
                flUserListContainer.addView(view);
                initWeddingTemplate();
            }
            // initViews runs after the template is inflated, because it looks seat views up inside
            // the new template.
            initViews();
        }
        // Recorded so that the next setRoomBean can tell whether the mode changed.
        flUserListContainer.setTag(roomBean.linkMicMode);

        tvLhNumber.setContent("" + roomBean.volumn);

        tvUserName.setText(roomBean.roomTitle);
        tvLiveId.setText(roomBean.chatRoomId);
        tvHotNumber.setText(NumberFormatUtils.formatCount(roomBean.hotValue));
        // The follow button shows only while attentionStatus is 0.
        follows.setVisibility(roomBean.attentionStatus == 0 ? View.VISIBLE : View.GONE);
    }

    public void onRoomModeChanged(boolean loveValueSwitch) {
        // The argument is not read. Only voice mode queues a redraw.
        if (roomBean.linkMicMode == 0) {
            scheduleRefreshMics();
        }
    }

    public void setMicStatusText(int state) {
        try {
            LogUtil.d("setMicStatus micStatus" + state);
            if (roomBean == null) {
                return;
            }
            // Only the friends template has this join button. Its text comes from
            // NobleUiHelper.getGuessButtonText for the given state.
            if (roomBean.linkMicMode == 1) {
                final TextView textView = flUserListContainer.findViewById(R.id.tv_join);
                if (textView != null) {
                    textView.setText(NobleUiHelper.getGuessButtonText(state));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 婚礼 开门功能
     *
     * @param roomId
     * @param number
     */
    private void showConfirmOpenDoorDialog(final String roomId, final int number) {
        PromptDialog.builder(activityRef.get())
                .setCancelable(true)
                .setContent("是否确定为新郎松开一道门？", R.color.color_262626, R.dimen.dimen_16sp)
                .setContentPadding(R.dimen.dimen_16dp, R.dimen.dimen_23dp, R.dimen.dimen_16dp, R.dimen.dimen_23dp)
                .setContentGravity(Gravity.CENTER)
                .setPositiveStyle(R.dimen.dimen_16sp, R.color.color_FF5D00, R.color.color_FFFFFF)
                .setPositiveButton("确认", (dialog, which) -> {
                    // Operation 4 with the viewer's own seat and the current round id. The dialog
                    // closes after the request is sent.
                    roomApi.openDoor(roomId, number, 4, weddingRoundId);
                    dialog.dismiss();
                })
                .setNegativeStyle(R.dimen.dimen_16sp, R.color.color_727375, R.color.color_FFFFFF)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .build()
                .show();


    }

    public MogulView getMogulView() {
        return mogulView;
    }

    private boolean isUserMicValid(MessageUserMicBean bean) {
        // Same check as isMicMessageValid, but keyed by the message's login customer id.
        if (bean.timestamp == 0) {
            return true;
        }
        boolean isValid = true;
        Double timestamp = null;
        if (customerTimestamps != null) {
            // The customer check runs first. The seat check runs only if that one passed.
            timestamp = customerTimestamps.get(bean.getLoginCustomerId());
        }
        if (timestamp != null && timestamp > bean.timestamp) {
            isValid = false;
        }
        if (isValid && micList != null) {
            for (CRMicListBean mic : micList) {
                if (mic.number == bean.getNumber()) {
                    if (bean.timestamp < mic.timestamp) {
                        isValid = false;
                        break;
                    }
                }
            }
        }

        return isValid;
    }

    public void handleUserMicUp(MessageUserMicBean messageUserMicBean) {
        if (micList == null) return;
        if (messageUserMicBean == null) return;
        for (CRMicListBean micListBean : micList) {
            // This releases every seat held by the message's login customer, whatever seat number
            // the message names. onUserMic calls it for action type 2.
            if (messageUserMicBean.getLoginCustomerId() != null && !TextUtils.isEmpty(micListBean.customerId) && micListBean.customerId.equals(messageUserMicBean.getLoginCustomerId())) {
                micListBean.release();
                if (roomBean.linkMicMode == 1) {
                    micListBean.loveValue = 0;
                }
            }
        }
        // After the seat is freed, choices pointing at this user are cleared, and caps are
        // recomputed in friends mode.
        clearSelectionForUser(messageUserMicBean.getLoginCustomerId());
        if (roomBean.linkMicMode == 1) {
            updateCapHolders();
        }
        scheduleRefreshMics();
    }

    private boolean isAnchorMicValid(MessageAnchorMicBean bean) {
        if (bean.timestamp == 0) {
            return true;
        }
        boolean isValid = true;
        Double timestamp = null;
        if (customerTimestamps != null) {
            timestamp = customerTimestamps.get(bean.getCustomerId());
        }
        if (timestamp != null && timestamp > bean.timestamp) {
            isValid = false;
        }
        if (isValid && micList != null) {
            for (CRMicListBean mic : micList) {
                if (mic.number == bean.getNumber()) {
                    if (bean.timestamp < mic.timestamp) {
                        isValid = false;
                        break;
                    }
                }
            }
        }

        return isValid;
    }

    public void setGroomReminded(boolean groomReminded) {
        isPlaneReminded = groomReminded;
        updateWeddingReadyState();
    }

    public void updateMicList(List<CRMicListBean> micListBeanList) {
        if (micListBeanList == null) {
            return;
        }
        // The same list object is kept and only its contents are replaced, so the seat click
        // lambdas and other readers see the new seats.
        if (micList != null) {
            micList.clear();
            micList.addAll(micListBeanList);
        }
        // Handle visibility, the debounced redraw and both ready checks all depend on the seats,
        // so they run after the replace.
        updateStepViewVisibility();
        updateWeddingStepVisibility();
        scheduleRefreshMics();
        updatePkReadyState();
        updateWeddingReadyState();
        requestRoomMics();
    }

    public void hideTopicPanel() {
        // Does nothing unless the panel is showing. The pending auto-hide is removed so it cannot
        // fire later.
        if (topicLayout != null && topicLayout.getVisibility() == View.VISIBLE) {
            // 移除 定时任务 隐藏 话题显示
            if (handler != null) {
                if (handler.hasMessages(hideTopicMsg)) {
                    handler.removeMessages(hideTopicMsg);
                }
            }
            topicLayout.setVisibility(View.GONE);
        }

    }

    public CRStepView getStepView() {
        return crStepView;
    }

    public void setWeddingGifts(List<WeddingGiftBean> weddingGifts) {
        this.weddingGifts = weddingGifts;
    }

    private SvgaEmojiView getSeatEmojiView(String customerId) {
        if (micList != null) {
            // Seat index i maps to view index i. The first seat with this customer gives the emoji
            // view, or null when the customer is not seated.
            for (int i = 0; i < micList.size(); i++) {
                if (TextUtils.equals(customerId, micList.get(i).customerId)) {
                    if (userSeatViews != null && userSeatViews.get(i) != null) {
                        return userSeatViews.get(i).getTargetUserView();
                    }
                }
            }
        }
        return null;
    }

    private void updateLocalVolume(IRtcEngineEventHandler.AudioVolumeInfo[] infos) {

        if (roomBean == null || micList == null || userSeatViews == null) return;

        // A single entry with uid 0 reports the local user. Its uid is overwritten with the user's
        // own Agora id, and the volume goes to the user's own seat if they have one.
        IRtcEngineEventHandler.AudioVolumeInfo from = infos[0];
        from.uid = roomBean.agoraUserId;
        if (findMicByAgoraId(roomBean.agoraUserId) != null) {
            findMicByAgoraId(roomBean.agoraUserId).volume = from.volume;
        }
        for (int i = 0; i < micList.size(); i++) {
            try {
                final CRMicListBean each = micList.get(i);
                userSeatViews.get(i).updateVolume(each);
            } catch (Exception e) {
            }
        }
    }

    public PointF getCenterPoint() {
        PointF centerPoint = new PointF();
        // x is half the seat layout's width, and y is the container's top plus half the seat
        // layout's height. For example, width 1080, top 300 and height 600 give (540, 600).
        int centerX = userListLayout.getWidth() / 2;
        int centerY = flUserListContainer.getTop() + userListLayout.getHeight() / 2;
        centerPoint.set(centerX, centerY);
        AppLogger.log(centerPoint.x + "==" + centerPoint.y);
        //返回view的中心点
        return centerPoint;
    }

    public void setSpecialNumberVisibility(int specialNumberVisibility) {
        // The value is stored even when the view is gone, so getSpecialNumberVisibility still
        // returns it.
        this.specialNumberVisibility = specialNumberVisibility;
        if (mImgSpecialNumber != null) {
            mImgSpecialNumber.setVisibility(specialNumberVisibility);
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 应用指定麦位上麦
     *
     * @param messageUserMicBean
     */
    public void applyMakeOtherUpMic(MessageMakeOtherUpMicBean messageUserMicBean) {
        if (micList == null) return;
        if (messageUserMicBean == null) return;
        // Each seat gets two checks. A seat the customer already holds is released, and the target
        // seat is filled.
        for (CRMicListBean micListBean : micList) {
            // If the customer already sits on the target seat, both checks match. The seat is
            // first released, then filled again below.
            if (!TextUtils.isEmpty(micListBean.customerId) && micListBean.customerId.equals(messageUserMicBean.getCustomerId())) {
                micListBean.release();
                refreshSeatView(micListBean.number - 1);
            }
            // The seat is marked taken (micState 1), filled from the message and redrawn.
            if (micListBean.number == messageUserMicBean.getNumber()) {
                micListBean.release();
                micListBean.uid = messageUserMicBean.getUid();
                micListBean.customerId = messageUserMicBean.getCustomerId();
                micListBean.headPortraitUrl = messageUserMicBean.getHeadPortraitUrl();
                micListBean.nickName = messageUserMicBean.getNickName();
                micListBean.headFrameUrl = messageUserMicBean.getHeadFrameUrl();
                micListBean.banMicState = messageUserMicBean.getBanMicState();
                micListBean.agoraUserId = messageUserMicBean.getAgoraUserId();
                micListBean.micState = 1;
                micListBean.cardUrl = messageUserMicBean.getHeadPortraitHoverUrl();
                micListBean.loveValue = messageUserMicBean.getLoveValue();
                micListBean.sex = messageUserMicBean.getSex();
                refreshSeatView(micListBean.number - 1);
                // When the moved user is this user, the app is told the new seat number.
                if (TextUtils.equals(messageUserMicBean.getCustomerId(), UserSessionManager.getCustomerId())) {
                    EventPoster.post("ON_USER_MIC_UP_OR_DOWN_CHANGE", messageUserMicBean.getNumber());
                }
            }
        }
        // The server is asked to refresh mic permission for this user's own move, checked once
        // after the loop.
        if (TextUtils.equals(messageUserMicBean.getCustomerId(), UserSessionManager.getCustomerId()) && roomBean != null) {
            roomApi.refreshMicPermission(roomBean.roomId);
        }
    }

    /**
     * 发送飞机消息到服务器
     *
     * @param planeType 飞机类型 1提醒飞机,  2礼物飞机
     * @param giftIcon  礼物图标, 提醒飞机不传
     */
    private void sendPlaneMessage(int planeType, String senderCustomerId, String receiverCustomerId, String giftIcon) {
        if (roomBean != null) {
            // Plane type 1 is the reminder and type 2 the gift. The round id goes with both.
            roomApi.sendPlane(roomBean.roomId, planeType, senderCustomerId, receiverCustomerId, giftIcon, weddingRoundId);
        }
    }

    private void showChooseHeartDialog(CRMicListBean micListBean) {
        // Seats 2 to 5 and 6 to 9 are the two sides. A viewer on seat 6 or above needs someone on
        // 2 to 5, otherwise someone on 6 to 9 is needed.
        boolean hasOppositeSex = false;
        if (micList != null) {
            for (CRMicListBean crMicListBean : micList) {
                if (micListBean.number > 5) { //要给男生选择心动对象
                    if (crMicListBean.number > 1 && crMicListBean.number <= 5 && !TextUtils.isEmpty(crMicListBean.customerId)) {
                        hasOppositeSex = true;
                    }
                } else {
                    if (crMicListBean.number > 5 && crMicListBean.number <= 9 && !TextUtils.isEmpty(crMicListBean.customerId)) {
                        hasOppositeSex = true;
                    }
                }
            }
        }
        if (ClickUtils.isActivityGone(activityRef)) {
            return;
        }
        if (hasOppositeSex) {
            // A dialog that is already showing is left as is.
            if (micListDialog != null && micListDialog.isShowing()) {
                return;
            }
            if (micList != null) {
                micListDialog = new ChooseHeartDialog(activityRef.get(), R.style.custom_dialog, micList, new ChooseHeartCallback(this));
                micListDialog.show();
            }
        } else {
            // With nobody on the other side, a tip explains why nothing can be chosen. Which tip
            // is shown depends on the viewer's side.
            if (micListBean.number > 5) {
                DialogUtils.showTipDialog(activityRef.get(), "目前没有女生在麦上，无法选择心动对象", "我知道了", (DialogUtils.DialogOptionalCallback) null);
            } else {
                DialogUtils.showTipDialog(activityRef.get(), "目前没有男生在麦上，无法选择心动对象", "我知道了", (DialogUtils.DialogOptionalCallback) null);
            }
        }
    }

    private ChatRoomPkView pkView;

    private final RoomTipController voiceNumberBanner;

    @Override
    public void onUserMic(final MessageUserMicBean messageUserMicBean) {
        // Messages for another room are ignored.
        if (messageUserMicBean == null) return;
        if (roomBean == null) return;
        if (!TextUtils.equals(messageUserMicBean.getTargetId(), roomBean.roomId)) return;
        // Actions 1, 2 and 3 are checked against the stored timestamps. A passing message records
        // its timestamp before it is applied.
        if (messageUserMicBean.getActionType() == 1 ||
                messageUserMicBean.getActionType() == 2 ||
                messageUserMicBean.getActionType() == 3) {
            if (!isUserMicValid(messageUserMicBean) || customerTimestamps == null) return;
            customerTimestamps.put(messageUserMicBean.getLoginCustomerId(), messageUserMicBean.timestamp);
        }
        // 1 and 3 seat the sender, and 2 frees the sender's seats. After each, the PK and wedding
        // ready checks run again.
        switch (messageUserMicBean.getActionType()) {
            case 1:
                applyUserMicUp(messageUserMicBean);
                updatePkReadyState();
                updateWeddingReadyState();
                break;
            case 2:
                handleUserMicUp(messageUserMicBean);
                updatePkReadyState();
                updateWeddingReadyState();
                break;
            case 3:
                applyUserMicUp(messageUserMicBean);
                updatePkReadyState();
                updateWeddingReadyState();
                break;
            // Action 7 is the refusal that showInviteJoinDialog sends back. Its customer id is the
            // inviter, so only the inviter sees the toast.
            case 7:
                if (!TextUtils.isEmpty(messageUserMicBean.getCustomerId()) &&
                        messageUserMicBean.getCustomerId().equals(
                                UserSessionManager.getCustomerId())) {
                    ToastHelper.show("用户当前不想上麦");
                }
                break;
            default:
                break;
        }
        // The fragment is told about the seat list for every message that passed the room check,
        // including the ones not applied.
        if (listenerRef != null && listenerRef.get() != null) {
            if (micList != null) {
                listenerRef.get().onMicListChanged(micList, false);
            }
        }
    }

    /**
     * 应用用户自己做的上麦
     *
     * @param messageUserMicBean
     */
    public void applyUserMicUp(MessageUserMicBean messageUserMicBean) {
        if (micList == null) return;
        if (messageUserMicBean == null) return;
        // Seat 0 is not a seat, so the message is ignored.
        if (messageUserMicBean.getNumber() == 0) return;
        for (CRMicListBean micListBean : micList) {
            // A sender without a uid makes every pass skip, so the whole message changes nothing
            // but the redraw.
            if (messageUserMicBean.getSendUser().getUid() == null) {
                continue;
            }
            // The seat the sender held before is freed, and choices pointing at the sender are
            // cleared.
            if (!TextUtils.isEmpty(micListBean.customerId) && micListBean.customerId.equals(messageUserMicBean.getLoginCustomerId())) {
                micListBean.release();
                clearSelectionForUser(messageUserMicBean.getLoginCustomerId());
            }
            // The target seat is filled from the sender's profile and marked taken.
            if (micListBean.number == messageUserMicBean.getNumber()) {
                micListBean.release();
                micListBean.uid = messageUserMicBean.getSendUser().getUid();
                micListBean.customerId = messageUserMicBean.getSendUser().getCustomerId();
                micListBean.headPortraitUrl = messageUserMicBean.getSendUser().getPortrait();
                micListBean.nickName = messageUserMicBean.getSendUser().getName();
                micListBean.headFrameUrl = messageUserMicBean.getSendUser().getHeadFrameUrl();
                micListBean.agoraUserId = messageUserMicBean.getAgoraUserId();
                micListBean.micState = 1;
                micListBean.cardUrl = messageUserMicBean.getHeadPortraitHoverUrl();
                micListBean.banMicState = messageUserMicBean.getBanMicState();
                micListBean.loveValue = messageUserMicBean.getLoveValue();
                micListBean.sex = messageUserMicBean.getSendUser().getSex();
            }
        }
        scheduleRefreshMics();
    }

    @Override
    public void onMicCountDown(MicCountDownBean micCountDownBean) {
        // customerId must be present, since it is compared with equals against each seat.
        final String customerId = micCountDownBean.customerId;
        for (int i = 0; i < micList.size(); i++) {
            CRMicListBean crMicListBean = micList.get(i);
            if (customerId.equals(crMicListBean.customerId)) {
                // Remaining seconds are the duration minus the elapsed whole seconds. For example,
                // 30 s sent 5 s ago leaves 25 and starts the countdown, while 31 s elapsed leaves
                // -1 and clears it.
                if ((micCountDownBean.seconds - (System.currentTimeMillis() - micCountDownBean.timestamp) / 1000 > 0) && micCountDownBean.seconds > 0) {
                    crMicListBean.isCountDown = true;
                    crMicListBean.countdown = micCountDownBean.timestamp;
                    crMicListBean.seconds = micCountDownBean.seconds;
                    refreshSeatView(i);
                } else {
                    crMicListBean.isCountDown = false;
                    crMicListBean.countdown = 0;
                    crMicListBean.seconds = 0;
                    refreshSeatView(i);
                }
            }
        }
    }

    /**
     * 被邀请上麦弹窗
     *
     * @param messageAnchorMicBean
     */
    public void showInviteJoinDialog(final MessageAnchorMicBean messageAnchorMicBean) {
        // Only the invited user sees the dialog.
        if (messageAnchorMicBean.getCustomerId().equals(UserSessionManager.getCustomerId())) {
            if (inviteJoinDialog != null && inviteJoinDialog.isShowing()) {
                return;
            }
            if (ClickUtils.isActivityGone(activityRef)) {
                return;
            }
            inviteJoinDialog = new Dialog(activityRef.get(), R.style.custom_dialog);
            View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.dialog_chat_room_invite_join, null);
            inviteJoinDialog.setCancelable(true);
            inviteJoinDialog.setCanceledOnTouchOutside(true);
            inviteJoinDialog.setContentView(view);
            inviteJoinDialog.show();
            // Declining sends a user-mic message with action type 7 that names the inviter, so the
            // inviter's client shows the refusal.
            view.findViewById(com.hhd.qmgame.R.id.tv_cancel).setOnClickListener(v -> {
                // 通知邀请人：用户不想上麦
                MessageUserMicBean refuseBean = new MessageUserMicBean();
                refuseBean.setNumber(0);
                refuseBean.setActionType(7);
                refuseBean.setLoginUid(UserSessionManager.getUid());
                refuseBean.setLoginCustomerId(UserSessionManager.getCustomerId());
                // The inviter is taken from the invite's login customer id and carried as the
                // customerId of the reply.
                refuseBean.setCustomerId(messageAnchorMicBean.getLoginCustomerId());
                ImSender.sendUserMic(refuseBean);
                inviteJoinDialog.dismiss();
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                if (ClickUtils.isActivityGone(activityRef)) {
                    return;
                }
                String[] permissions = {"android.permission.RECORD_AUDIO"};
                // Accepting asks for RECORD_AUDIO first. The dialog closes only after the
                // permission is granted.
                new RxPermissions(activityRef.get()).request(permissions).subscribe(granted -> {
                    if (granted) {
                        inviteJoinDialog.dismiss();
                        // Operation 3 with seat 0 answers the invite. Which seat the user gets is
                        // not decided here.
                        roomApi.operateMic(roomBean.roomId, 0, 3);
                    } else {
                        EventPoster.postTip(3, "开心约玩需要获您的录音权限");
                    }
                });
            });
        }
    }

    /**
     * 更新花轿球显示
     *
     * @param enable 是否可用
     * @param number 当前用户麦位号
     */
    public void updateFlowerBall(boolean enable, int number) {
        // The flag is stored even while the wedding views are missing, so updateWeddingReadyState
        // later applies it.
        isFlowerBallUnavailable = !enable;
        if (flowerBallLayout != null) {
            // Same rule as in updateWeddingReadyState: shown only in phase 5, throw text on seat
            // 11, request text elsewhere except seats 1 and 10.
            if (enable && mWeddingStepView.getCurPhase() == 5) {
                if (number == 11) {
                    flowerBallLayout.setVisibility(View.VISIBLE);
                    flowerBallText.setText("抛绣球");
                } else if (number != 1 && number != 10) {
                    flowerBallLayout.setVisibility(View.VISIBLE);
                    flowerBallText.setText("我要绣球");
                } else {
                    flowerBallLayout.setVisibility(View.GONE);
                }
            } else {
                flowerBallLayout.setVisibility(View.GONE);
            }
        }
    }

    public void clearGiftHighestUser() {
        // The seats are redrawn so any cap or wing markers go away.
        giftHighestUser = null;
        scheduleRefreshMics();
    }

    @Override
    public void onAnchorMic(final MessageAnchorMicBean messageAnchorMicBean) {
        if (messageAnchorMicBean == null) return;
        if (!TextUtils.equals(messageAnchorMicBean.getTargetId(), roomBean.roomId)) return;
        // Only actions 2 and 7 are checked against the stored timestamps.
        if (messageAnchorMicBean.getActionType() == 2 || messageAnchorMicBean.getActionType() == 7) {
            if (!isAnchorMicValid(messageAnchorMicBean) || customerTimestamps == null)
                return;
            customerTimestamps.put(messageAnchorMicBean.getCustomerId(), messageAnchorMicBean.timestamp);
        }

        // 1 is an invite, 2 removes a user, 3 and 4 set or clear the mute, 5 and 6 lock or unlock
        // a seat, and 7 updates a seat's Agora id.
        switch (messageAnchorMicBean.getActionType()) {
            case 1: // 邀请上麦
                showInviteJoinDialog(messageAnchorMicBean);
                break;
            case 2: // 下麦
                handleAnchorMicChange(messageAnchorMicBean);
                updatePkReadyState();
                updateWeddingReadyState();
                break;
            case 3: // 禁麦
            case 4: // 取消禁麦
                if (messageAnchorMicBean != null) {
                    // The mute is applied to the named customer's seat, and the mic switch is left
                    // unchanged (-1).
                    updateAllSeatStates(messageAnchorMicBean.getCustomerId(), -1, messageAnchorMicBean.getActionType() == 3 ? 1 : 0);
                }
                break;
            case 5: // 锁麦
            case 6: // 取消锁麦
                if (messageAnchorMicBean != null) {
                    // Lock sets micState 2 and unlock sets it back to 0 (free).
                    setSeatMicState(messageAnchorMicBean.getNumber(), messageAnchorMicBean.getActionType() == 5 ? 2 : 0);
                }
                break;
            case 7:
                // Only the Agora id of the numbered seat changes. The seat is not redrawn here.
                for (CRMicListBean micListBean : micList) {
                    if (micListBean.number == messageAnchorMicBean.getNumber()) {
                        micListBean.agoraUserId = messageAnchorMicBean.getAgoraUserId();
                    }
                }
                break;
            default:
                break;
        }
        if (listenerRef != null && listenerRef.get() != null) {
            if (micList != null) {
                listenerRef.get().onMicListChanged(micList, false);
            }
        }
    }

    /**
     * 上报pk状态变化
     *
     * @param result
     */
    public void onPkStateChanged(MessagePartyPkProfitBean result) {
        //开启第一阶段
        if (result.pkState == 1) {
            // Stage 1 always applies, which starts a new round. Other stages apply only for the
            // same pkId with a changed state. For example, with pkId 8 in stage 1, (8, 2) applies,
            // while a repeated (8, 2) or (7, 2) is logged and skipped.
            applyPkStep(result);
        } else if (pkId == result.pkId && pkState != result.pkState) {
            //同一轮pk 且 pkState 发生切换
            applyPkStep(result);
        } else {
            AppLogger.log("打财团阶切换 已经是最新状态了");
        }


    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    @Override
    public void onMakeOtherUpMic(final MessageMakeOtherUpMicBean messageMakeOtherUpMicBean) {
        if (messageMakeOtherUpMicBean == null) return;
        // Messages for another room are ignored.
        if (!TextUtils.equals(messageMakeOtherUpMicBean.getRoomId(), roomBean.roomId)) return;
        // The timestamp is stored only for a message that passes, and the seats change only in
        // that case.
        if (isMicMessageValid(messageMakeOtherUpMicBean) && customerTimestamps != null) {
            customerTimestamps.put(messageMakeOtherUpMicBean.getCustomerId(), messageMakeOtherUpMicBean.timestamp);
            applyMakeOtherUpMic(messageMakeOtherUpMicBean);
            updatePkReadyState();
            updateWeddingReadyState();
            if (listenerRef != null && listenerRef.get() != null) {
                if (micList != null) {
                    listenerRef.get().onMicListChanged(micList, false);
                }
            }
        }
    }

    public synchronized void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoList) {
        // synchronized, so two volume reports cannot interleave their reset and update of the
        // shared seat volumes.
        if (micList != null && userListLayout != null) {
            if (audioVolumeInfoList == null) {
                return;
            }
            // Every seat is zeroed first, so a seat missing from this report shows silence.
            for (CRMicListBean crMicListBean : micList) {
                crMicListBean.volume = 0;
            }
            // uid 为 0 表示本地用户
            if (audioVolumeInfoList.length == 1 && audioVolumeInfoList[0].uid == 0) {
                // A lone uid 0 entry is the local user. Any other report carries remote users
                // matched by Agora id.
                updateLocalVolume(audioVolumeInfoList);
            } else {
                updateSeatVolumes(audioVolumeInfoList);
            }
        }
    }

    public void setGiftHighestUser(GiftHighestUserBean highestUser) {
        try {
            // The user is set on each seat view by index. A list or view mismatch is caught and
            // ignored.
            giftHighestUser = highestUser;
            // Bounded by micList's size, so userSeatViews must be at least as long.
            for (int i = 0; i < micList.size(); i++) {
                userSeatViews.get(i).setHeightConsumeUser(highestUser);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置团战wing hascap 信息
     *
     * @param giftHead
     */
    public void setGiftHead(PartyRankMQBean.GiftHead giftHead) {
        if (giftHead != null) {
            try {
                // A fresh bean replaces the old one, and the two scores are stored as strings.
                giftHighestUser = new GiftHighestUserBean();
                giftHighestUser.consumerHeadUrl = giftHead.getConsumerHeadUrl();
                giftHighestUser.consumerId = giftHead.getConsumerId();
                giftHighestUser.consumerScore = String.valueOf(giftHead.getConsumerScore());
                giftHighestUser.incomerHeadUrl = giftHead.getIncomerHeadUrl();
                giftHighestUser.incomerId = giftHead.getIncomerId();
                giftHighestUser.incomerScore = String.valueOf(giftHead.getIncomerScore());
                for (int i = 0; i < micList.size(); i++) {
                    userSeatViews.get(i).setHeightConsumeUser(giftHighestUser);
                }
            } catch (Exception e) {
            }
        }
    }

    public void setRankPhotos(List<LiveRankPhotosBean> liveRanks) {
        rrRank.setLiveRanks(liveRanks);
    }

    public void showLeaveDialog(final int number) {
        // Returns while the invite dialog is showing.
        if (inviteJoinDialog != null && inviteJoinDialog.isShowing()) {
            return;
        }
        if (ClickUtils.isActivityGone(activityRef)) {
            return;
        }
        inviteLeaveDialog = new Dialog(activityRef.get(), R.style.custom_dialog);
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.dialog_chat_room_invite_leave, null);
        inviteLeaveDialog.setCancelable(true);
        inviteLeaveDialog.setCanceledOnTouchOutside(true);
        inviteLeaveDialog.setContentView(view);
        inviteLeaveDialog.show();
        view.findViewById(com.hhd.qmgame.R.id.tv_cancel).setOnClickListener(v -> {
            inviteLeaveDialog.dismiss();
        });
        // Confirming asks the server for operation 2 on this seat.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            inviteLeaveDialog.dismiss();
            roomApi.operateMic(roomBean.roomId, number, 2);
        });
    }

    /**
     * 更新指定用户的麦位状态
     *
     * @param customerId  指定人物麦位
     * @param micSwitch   麦克风开关 1：打开  0：关闭，-1 不修改
     * @param banMicState 1禁麦，0正常，-1 不修改
     */
    public void updateAllSeatStates(String customerId, int micSwitch, int banMicState) {
        // A null list or an empty id changes nothing and queues no redraw.
        if (micList == null) {
            return;
        }
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        // Only taken seats are passed on. updateSeatState then matches the customer.
        for (CRMicListBean bean : micList) {
            if (bean != null && !TextUtils.isEmpty(bean.customerId)) {
                updateSeatState(customerId, micSwitch, banMicState, bean);
            }
        }
        scheduleRefreshMics();
    }

    /**
     * 更新麦位状态
     *
     * @param customerId  指定人物麦位
     * @param micSwitch   麦克风开关 1：打开  0：关闭
     * @param banMicState 1禁麦，0正常
     * @param bean
     */
    private void updateSeatState(String customerId, int micSwitch, int banMicState, CRMicListBean bean) {
        // A value of -1 leaves that field as is.
        if (TextUtils.equals(bean.customerId, customerId)) {
            if (micSwitch != -1) {
                bean.micSwitch = micSwitch;
            }
            if (banMicState != -1) {
                // 如果禁麦的人是当前登陆用户，通知禁麦状态
                if (TextUtils.equals(bean.customerId, UserSessionManager.getCustomerId())) {
                    if (listenerRef != null && listenerRef.get() != null) {
                        listenerRef.get().onBanMicStateChanged(banMicState);
                    }
                }
                // Any mute change also sets the mic switch to 0. For example, (id, -1, 1) gives
                // banMicState 1 and micSwitch 0.
                bean.banMicState = banMicState;
                bean.micSwitch = 0;
            }
        }
    }

    /**
     * 设置麦位状态
     *
     * @param number   号麦位
     * @param micState 麦位状态 0空闲,1占用,2锁麦
     */
    public void setSeatMicState(int number, int micState) {
        // Every seat with this number is set and redrawn at index number - 1.
        if (micList == null) {
            return;
        }
        for (CRMicListBean bean : micList) {
            if (bean.number == number) {
                bean.micState = micState;
                refreshSeatView(number - 1);
            }
        }
    }

    @Override
    public void onCardImg(final MessageCardImgBean cardImgBean) {
        // The sender's own seat plays the emoji. A sender without a seat is ignored.
        SvgaEmojiView seatEmojiView = getSeatEmojiView(cardImgBean.getSendUser().getCustomerId());
        if (seatEmojiView != null) {
            // playMethod 0 and 1 both play when there is a dynamic URL. Any other method is
            // ignored.
            if (cardImgBean.playMethod == 0) {
                if (!TextUtils.isEmpty(cardImgBean.dynamicUrl)) {
                    seatEmojiView.play(cardImgBean);
                }
            } else if (cardImgBean.playMethod == 1) {
                if (!TextUtils.isEmpty(cardImgBean.dynamicUrl)) {
                    seatEmojiView.play(cardImgBean);
                }
            }
        }
    }

    @Override
    public void onRoomHot(MessageRoomHotBean bean) {
        // Ignored after release, once tvHotNumber is null.
        if (bean != null && tvHotNumber != null) {
            tvHotNumber.setText(NumberFormatUtils.formatCount(bean.hotValue));
        }
    }

    @Override
    public void onAd(MessageADBean messageADBean) {
        // Ads go to the fragment only when the message carries them.
        if (messageADBean == null) return;
        if (messageADBean.yamiAds == null) return;
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().showAds(messageADBean.yamiAds);
        }
    }

    @Override
    public List<String> getMicCustomerIds() {
        // One entry per seat in seat order. Free seats add their empty or null id, so the list is
        // as long as micList.
        List<String> ids = new ArrayList<>();
        if (micList == null || micList.isEmpty()) return ids;
        for (CRMicListBean crMicListBean : micList) {
            ids.add(crMicListBean.customerId);
        }
        return ids;
    }

    @Override
    public void onClearHeadStyle(MessageClearHeadStyleBean clearHeadStyleBean) {
        if (clearHeadStyleBean == null || micList == null) {
            return;
        }
        // An empty id is ignored, so free seats are never touched.
        if (TextUtils.isEmpty(clearHeadStyleBean.customerId)) {
            return;
        }
        for (CRMicListBean crMicListBean : micList) {
            if (crMicListBean != null) {
                if (TextUtils.equals(crMicListBean.customerId, clearHeadStyleBean.customerId)) {
                    crMicListBean.headFrameUrl = null;
                    refreshSeatView(crMicListBean.number - 1);
                }
            }
        }
    }

    @Override
    public void onVoiceNumber(MessageVoiceNumberBean bannerBean) {
        // The banner data comes straight from the message, and RoomTipController shows it.
        RoomTipController.TipData tipData = new RoomTipController.TipData();
        tipData.tipLines = bannerBean.bannerStr;
        tipData.tipText = bannerBean.getCopywriting();
        tipData.displayType = bannerBean.getShowState();
        tipData.count = bannerBean.getVolume();
        if (voiceNumberBanner != null) {
            voiceNumberBanner.show(tipData);
        }
    }

    /**
     * 更新麦位 下面 分值排行榜
     *
     * @param bean
     */
    public void updatePartyRank(PartyRankMQBean.ContentBean bean) {
        // The rank list, gift holder and top-ranked id change only when ranks are present. The
        // volume and banner always update.
        if (bean != null && tvHotNumber != null) {
            tvLhNumber.setText("" + bean.getVolume());
            if (bean.getRank() != null && bean.getRank().size() > 0) {
                rrRank.setPartyRanks(bean.getRank());
                setGiftHead(bean.getGift());
                // The first rank entry's customer id is stored in a static field on ImUtils.
                ImUtils.topRankCustomerId = bean.getRank().get(0).getCustomerId();

            }
            RoomTipController.TipData tipData = new RoomTipController.TipData();
            tipData.tipLines = bean.getBannerStr();
            tipData.tipText = bean.getCopywriting();
            tipData.displayType = bean.getShowState();
            tipData.count = bean.getVolume() + "";
            if (voiceNumberBanner != null) {
                voiceNumberBanner.show(tipData);
            }
        }
    }

    @Override
    public void onSwitchRoomType(MessageSwitchRoomTypeBean messageSwitchRoomTypeBean) {
        // Round 1 turns love values off and every other round turns them on.
        if (messageSwitchRoomTypeBean == null) {
            return;
        }
        final CRMicListBean p = findMicByCustomerId(UserSessionManager.getCustomerId());
        final MessageLikeValueBean messageLikeValueBean = new MessageLikeValueBean();
        if (messageSwitchRoomTypeBean.round == 1) {
            messageLikeValueBean.loveValueSwitch = false;
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onLoveValueSwitch(messageLikeValueBean);
            }
        } else {
            messageLikeValueBean.loveValueSwitch = true;
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onLoveValueSwitch(messageLikeValueBean);
            }
        }
        /**
         * 检测自己如果是房主则不刷新
         */
        if (p != null) {
            // The host on seat 1 stops after the switch. The host's own handle moves through its
            // own flow.
            if (p.number == 1) {
                return;
            }
        }
        // Other users take the round as their step.
        setStepAndHint(messageSwitchRoomTypeBean.round);
        if (p != null) {
            // At round 3 a seated guest is asked to choose.
            if (messageSwitchRoomTypeBean.round == 3) {
                showChooseHeartDialog(p);
            }
        }
        refreshStepHint();
    }

    @Override
    public void onUserMate(MessageUserMateBean selectUserResultBean) {
        if (selectUserResultBean == null) return;
        // The result is shown as round 4 with the message's list.
        final CRSelectResultBean mSelectUserResultBean = new CRSelectResultBean();
        mSelectUserResultBean.round = 4;
        mSelectUserResultBean.data = selectUserResultBean.selectList;
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onUserMate(selectUserResultBean);
            listenerRef.get().showSelectResult(mSelectUserResultBean);
        }

    }

    @Override
    public void onChooseUser(MessageChooseUserBean messageChooseUserBean) {
        if (messageChooseUserBean == null) {
            return;
        }
        MessageUserBean userBean = messageChooseUserBean.getSendUser();
        if (userBean == null) {
            return;
        }
        // Both the chooser and the chosen must be seated for a selection to be stored.
        CRMicListBean micListBean = findMicByCustomerId(userBean.getCustomerId());
        CRMicListBean selectMicListBean = findMicByCustomerId(messageChooseUserBean.chooseCustomerId);
        if (micListBean != null && selectMicListBean != null) {
            int number = selectMicListBean.number;
            // The chosen seat becomes a position within its side. For example, seat 7 gives 2 and
            // seat 3 also gives 2.
            if (selectMicListBean.number > 5) {
                number = number - 5;
            } else {
                number = number - 1;
            }
            CRSelectInfoBean selectInfoBean = new CRSelectInfoBean();
            // Both ids are parsed as longs, so they must be numeric.
            selectInfoBean.customerId = Long.parseLong(userBean.getCustomerId());
            selectInfoBean.micNo = micListBean.number;
            selectInfoBean.chooseCustomerId = Long.parseLong(messageChooseUserBean.chooseCustomerId);
            selectInfoBean.chooseSeatNo = number;
            selectInfoBean.chooseState = messageChooseUserBean.chooseType;
            micListBean.selectUser = selectInfoBean;
        }
        // The chooser's seat is redrawn even when the chosen user was not found.
        if (micListBean != null) {
            refreshSeatView(micListBean.number - 1);
        }
    }

    /**
     * 监听是否被踢下麦
     *
     * @param messageKickOutMicListBean
     */
    @Override
    public void onKickOutMicList(MessageKickOutMicListBean messageKickOutMicListBean) {
        // Only this user's kick messages count.
        if (messageKickOutMicListBean != null
                && TextUtils.equals(messageKickOutMicListBean.customerId, UserSessionManager.getCustomerId())) {
            // The join button shows state 0 when this user has no seat, and state 1 otherwise.
            if (NobleUiHelper.findMicByCustomerId(micList, UserSessionManager.getCustomerId()) == null) {
                setMicStatusText(0);
            } else {
                setMicStatusText(1);
            }
        }
    }

    public void setFollowVisible(boolean isFollow) {
        // Unfollowed rooms show the button, and the spin overlay is hidden.
        follows.setVisibility(isFollow ? View.GONE : View.VISIBLE);
        if (!isFollow) {
            followAnimation.setVisibility(View.GONE);
        }
    }

    public void updatePkValues(final MessagePartyPkProfitBean result) {
        // Keyed by customer id. Users who are not seated are skipped.
        final Map<String, Integer> earnMap = result.earnMap;
        if (earnMap != null) {
            for (Map.Entry<String, Integer> entry : earnMap.entrySet()) {
                CRMicListBean targetSeat = findMicByCustomerId(entry.getKey());
                if (targetSeat != null) {
                    // A null value becomes 0, and only the seat of mvpId keeps the MVP flag.
                    targetSeat.loveValue = entry.getValue() == null ? 0 : entry.getValue();
                    targetSeat.mvpFlag = false;
                    if (TextUtils.equals(targetSeat.customerId, result.mvpId)) {
                        targetSeat.mvpFlag = true;
                    }
                }
            }
        }
        if (pkView != null) {
            pkView.setPkValue(result.leftGiftTotal, result.leftIncrease, result.rightGiftTotal, result.rightIncrease);
        }
        scheduleRefreshMics();
    }

    /*
     * 刷新用户心动值（打财团模式除外）
     *
     * @param crMicLoveResultBean
     */
    public void updateLoveResult(CRMicLoveResultBean crMicLoveResultBean) {
        // PK values come from updatePkValues instead, so mode 2 is skipped.
        if (roomBean == null || roomBean.linkMicMode == 2) {
            return;
        }
        // Each value goes to the seat of its customer. Users who are not seated are skipped.
        final List<CRMicLoveInfoBean> list = crMicLoveResultBean.getListlv();
        if (list != null) {
            for (CRMicLoveInfoBean loveInfoBean : list) {
                final CRMicListBean micListBean = findMicByCustomerId(loveInfoBean.customerId);
                if (micListBean != null) micListBean.loveValue = loveInfoBean.getValue();
            }
        }
        // Friends mode recomputes the caps from the new values.
        if (roomBean.linkMicMode == 1) {
            updateCapHolders();
        }
        scheduleRefreshMics();
    }

    public void updateSeatLoveSwitch(String customerId, int ballType) {
        if (roomBean == null || roomBean.linkMicMode == 2) {
            return;
        }
        // The seat number is found from the customer. View index position - 1 gets the ball.
        int position = findMicByCustomerId(customerId).number;
        if (userSeatViews != null) {
            if (userSeatViews.get(position - 1) != null) {
                userSeatViews.get(position - 1).showLoveBall(ballType, roomBean.loveValueSwitch);
            }
        }
    }

    public void showTopicGuide(final Activity activity, View view) {
        // The guide layout is placed relative to the topic text, and the listeners go to this
        // object.
        HighlightOptions buildTopic = new HighlightOptions.Builder().setRelativeGuide(new
                RelativeGuide(R.layout.view_guide_topic, 3)).setOnHighlightDrewListener(new GuideShowListener(this)).setOnClickListener(new GuideDismissListener(this)).build();
        // 10 dp of padding around the rounded highlight.
        int padding = DensityUtil.dp2px(activity, 10);
        GuidePage guidePage = GuidePage.newInstance().addHighLightWithOptions(tvRoomTopic, HighLight.Shape.ROUND_RECTANGLE, padding, 0, buildTopic);
        // alwaysShow makes the guide show on every call, under the "topic" label.
        guideController = NewbieGuide.with(activity).setLabel("topic").alwaysShow(true).addGuidePage(guidePage.setLayoutRes(R.layout.view_guide_topic_yes, new int[0])).setOnGuideChangedListener(new
                GuideFinishListener(this)).show();
    }


    public void setTopicLayout(RelativeLayout topicLayout) {
        this.topicLayout = topicLayout;
    }

    public void onGiftReceived(ChatRoomMessageGiftBean msgPack, String customerId, String receiverId, int planeType) {
        // Plane type 1 marks the plane as received and reports it to IM as type 2 and to the
        // server. Any other type marks the ball as caught. Both use the wedding template's views,
        // so the wedding template must be loaded.
        if (planeType == 1) {//飞机礼物
            // The plane button is hidden at once, and the plane is reported twice: to IM as type 2
            // and to the server.
            isPlaneReceived = true;
            planeLayout.setVisibility(View.GONE);
            MessagePlaneBean messagePlaneBean = new MessagePlaneBean();
            messagePlaneBean.setWeddingRoundId(weddingRoundId);
            messagePlaneBean.setPlaneType(2);
            ImSender.sendPlane(messagePlaneBean);
            // The gift icon is taken from the received gift message.
            sendPlaneMessage(2, customerId, receiverId, msgPack.getGiftMsgVO().giftIcon);
        } else {
            // Any other type makes the ball unavailable and hides it before the catch request.
            isFlowerBallUnavailable = true;
            flowerBallLayout.setVisibility(View.GONE);
            roomApi.catchFlowerBall(roomBean.roomId, weddingRoundId);
        }
    }

    /**
     * 步骤提示文案
     *
     * @param index 步骤 1-4
     * @return
     */
    private String getStepHint(int index) {
        // Step 1 text is the default, so 0 or any value outside 2 to 4 shows it too.
        String s = "1.嘉宾上麦";
        switch (index) {
            case 2:
                s = "2.自我介绍";
                break;
            case 3:
                s = "3.选择心动";
                break;
            case 4:
                s = "4.公布结果";
                break;
            default:
                break;
        }
        return s;
    }

    /** The host's step handle: on to the next stage of the friends or PK mode. */
    final void switchToNextStage(boolean createNewKey) {
        // Mode 3 goes to the wedding phase request, and the voice mode sends nothing.
        requestNextStep(createNewKey);
    }

    /** The wedding's phase as the room replies it: the step view, the seats and the flower ball follow it. */
    final void applyWeddingPhase(WeddingPhaseBean phase) {
        // weddingPhase and the step view's phase are set first, because updateWeddingReadyState
        // and the seat redraw read them.
        setWeddingPhase(phase.phase);
        mWeddingStepView.setCurPhase(phase.phase, phase.phaseName);
        updateWeddingReadyState();
        scheduleRefreshMics();
    }

    /** Tells the room screen the seats changed. */
    final void notifyMicListChanged() {
        // Skipped when the fragment is gone or after release.
        if (listenerRef != null && listenerRef.get() != null && micList != null) {
            listenerRef.get().onMicListChanged(micList, false);
        }
    }
}
