/*
 * Shows the hot chat square as a bottom-anchored dialog with three parts: a message list fed by
 * HotChatEventManager, a headline banner with a protection countdown and a price or free-count
 * label, and a bottom input bar. initView finds the views, registers with EventBus and the event
 * manager, and asks the presenter to load ban state, data and config. Incoming messages reach
 * onMessageReceived, which dispatches them by type. Outgoing text goes through showRoomInfo, which
 * is gated by login, by canSend (set from the ban state) and by a frequency limiter. The fields
 * autoScroll and unreadCount decide whether a new message scrolls the list or raises the unread
 * badge, and onDestroyView undoes every registration that initView made.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.chatroom.NobleUiHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseMvpFragment;
import com.cybetra.yami.common.emq.model.HotChatCloseMQBean;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.home.bean.HotCharFreeCountBean;
import com.cybetra.yami.ui.home.bean.HotRoomBanStateBean;
import com.cybetra.yami.ui.home.bean.TreasureConfigBean;
import com.cybetra.yami.ui.home.hotchat.view.ExpeditionEnterView;
import com.cybetra.yami.ui.home.hotchat.view.HotRoomNewMessageView;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineRemoveBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageShutupBean;
import com.cybetra.yami.ui.live.im.utils.SendFrequencyLimiter;
import com.cybetra.yami.ui.live.im.view.ScrollLinearLayoutManager;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 热聊广场-聊天室 dialog
 */
public class HotChatRoomDialogFragment extends BaseMvpFragment<HotChatListView> implements HotChatRoomContainContract.View2, HotChatEventManager.HotChatListener {

    /**
     * Unread badge over the list; clicking it clears unreadCount and scrolls to the newest
     * message.
     */
    HotRoomNewMessageView newMessageView;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    RecyclerView recyclerView;
    HotChatRoomBottomView llBottomBar;
    /**
     * 头条输入弹窗
     */
    HotChatRoomHeadlinesInputView headlinesInputView;
    Unbinder unbinder;
    ExpeditionEnterView expeditionView;
    /**
     * Number of type-1 messages received while autoScroll was false; the badge click and
     * setRefreshing reset it to 0.
     */
    int unreadCount;
    DynamicImageView imgHead;
    TextView tvNickName;
    TextView tvLevel;
    TextView tvContent;
    TextView tvVoicePrice;
    TextView tvVoiceUnit;
    TextView tvVoicePrice2;
    TextView tvVoiceUnit2;
    TextView tvSendHeadline;
    TextView tvSendHeadline2;
    LinearLayout llVoicePrice;
    RelativeLayout rlHeadLine;
    RelativeLayout rlHead;
    RelativeLayout rlHead2;
    ImageView imgHeadBg;
    ImageView imgNoble;

    /**
     * 是否滚动到最新
     */
    boolean autoScroll = true;
    /**
     * 禁言状态
     */
    private HotRoomBanStateBean banState;
    /**
     * 是否可以发消息 false：禁言
     */
    private boolean canSend = true;
    /**
     * Created in initView and checked before every send in showRoomInfo.
     */
    private SendFrequencyLimiter sendLimiter;

    /**
     * The countdown label is held through a WeakReference, so this field alone does not keep the
     * view reachable.
     */
    WeakReference<TextView> tvCountDown;
    /**
     * 键盘是否弹出
     */
    private boolean keyboardShown;
    /**
     * 键盘高度
     */
    int keyboardHeight;
    /**
     * The exact listener instance is kept so that onDestroyView can remove it from the activity's
     * decor view observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * The headline on display; updatePriceText reads its price and removeHeadline compares its
     * hid.
     */
    private MessageHeadLineBean currentHeadline;
    private boolean isFromRoom;
    private HotChatMessageAdapter messageAdapter;
    /**
     * Day-level prefix for the free-count preference keys, so each calendar day reads and writes
     * its own counts.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Main-looper handler used for delayed scrolls, countdown message 1 and the delayed ban-state
     * reload; onDestroyView clears it.
     */
    Handler mHandler = new HotChatRoomHandler(this, Looper.getMainLooper());


    /**
     * 删除头条
     *
     * @param id
     */
    private void removeHeadline(int id) {
        // A removal only takes effect when its id matches the displayed headline's hid, so a
        // removal for an older headline leaves the banner alone; otherwise the view swaps to the
        // rlHead2 layout.
        if (currentHeadline != null) {
            if (currentHeadline.hid == id) {
                rlHead.setVisibility(View.GONE);
                rlHead2.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * With free sends left, shows "免费(x/y)" with an empty unit; for example freeX 2 and freeY 5
     * give "免费(2/5)". Otherwise it shows the current headline's price, and with no headline the
     * texts keep their previous values.
     */
    private void updatePriceText() {
        //今天的免费次数
        int freeX = VoicePreferences.getInt(context, TimeUtils.getNowString(dateFormat) + UserSessionManager.getCustomerId() + "FREE_X", 0);
        int freeY = VoicePreferences.getInt(context, TimeUtils.getNowString(dateFormat) + UserSessionManager.getCustomerId() + "FREE_Y", 0);
        //有免费次数
        if (freeX > 0) {
            tvVoicePrice.setText("免费(" + freeX + "/" + freeY + ")");
            tvVoiceUnit.setText("");
            tvVoicePrice2.setText("免费(" + freeX + "/" + freeY + ")");
            tvVoiceUnit2.setText("");
        } else {
            //无免费次数，显示价格
            if (currentHeadline != null) {
                // An empty or "0" price falls back to 1000; any other price goes through
                // toBigInteger, which drops the fraction (1500.75 shows as 1500). Any exception
                // leaves the labels unchanged.
                try {
                    String price = currentHeadline.getPrice().toString();
                    if (TextUtils.isEmpty(price) || TextUtils.equals(price, "0")) {
                        price = "1000";
                    } else {
                        price = currentHeadline.getPrice().toBigInteger().toString();
                    }
                    tvVoicePrice.setText(price);
                    tvVoicePrice2.setText(price);
                    tvVoiceUnit.setText("音符/条");
                    tvVoiceUnit2.setText("音符/条");
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Users who fail isUserValid get the user dialog. Users who may send get a fresh headline
     * input view with this fragment as its send listener. Banned users get a toast: banState 1
     * shows the end time, 2 means permanent, and any other state or a null banState shows nothing.
     */
    private void onVoiceInputClick() {
        if (LevelDrawableUtils.isUserValid()) {
            if (canSend) {
                headlinesInputView = HotChatRoomHeadlinesInputView.newInstance();
                headlinesInputView.setSendListener(this);
                HotChatRoomHeadlinesInputView.showFragment(getChildFragmentManager(), headlinesInputView, "HotChatRoomHeadlinesInputView");
            } else {
                if (banState != null) {
                    if (banState.banState == 1) {
                        ToastUtils.showShort("已被禁言至" + banState.banEndTimeStr);
                    } else if (banState.banState == 2) {
                        ToastUtils.showShort("你已被永久禁言");
                    }
                }
            }
        } else {
            DialogUtils.showUserDialog(context);
        }
    }

    /**
     * The isFromRoom flag is read back in initView, where true pulls both headline rows up by
     * 20dp.
     */
    public static HotChatRoomDialogFragment newInstance(boolean isFromRoom) {
        HotChatRoomDialogFragment fragment = new HotChatRoomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromRoom", isFromRoom);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * EventBus delivers the close event and the dialog dismisses; registration happens in initView
     * and removal in onDestroyView.
     */
    @Subscriber(tag = "MessageHotRoomCloseBean")
    public void MessageHotRoomCloseBean(HotChatCloseMQBean.ContentBean contentBean) {
        dismiss();
    }

    /**
     * 刷新底部输入栏
     */
    public void refreshBottomBar() {
        // llBottomBar is assigned only in initView, and the null check covers calls made before
        // that.
        if (llBottomBar != null) {
            llBottomBar.refresh();
        }
    }

    @Override
    public void injectPresenter() {
        presenter.attachView(this);
    }

    @Subscriber(tag = "NO_COIN")
    public void noCoin(String msg) {
        // The message text is ignored; only the presenter is notified.
        presenter.onNoCoin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the three @BindView fields in the view that the base class inflated; the Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (layoutListener != null) {
            try {
                // The listener sits on the activity's decor view, which outlives this fragment's
                // view, so leaving it would keep calling into this fragment; a failure here, such
                // as a detached activity, is only printed.
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (llBottomBar != null) {
            llBottomBar.detach(getActivity().getWindow().getDecorView());
        }
        if (mHandler != null) {
            // Drops pending countdown ticks and the delayed scroll and ban-reload runnables so
            // they cannot touch views after destruction.
            mHandler.removeMessages(1);
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        HotChatEventManager.getInstance().removeListener(this);
        // Balances the start() call in initView.
        HotChatEventManager.getInstance().stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts: bottom gravity, full width, content height, plus the
        // ActionSheetStyle animation.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.ActionSheetStyle);
    }

    /**
     * On each layout pass this recomputes keyboardHeight as screen height minus visible height.
     * Only a change in shown state calls onKeyboardChanged. For example, a 2000px screen with
     * 1500px visible gives a ratio of 0.75, which is below 0.80, so the keyboard counts as shown
     * with height 500. The local keyboardShown shadows the field, which is why the field is
     * qualified with the outer class.
     */
    public void addKeyboardListener(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = () -> {
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.bottom - r.top;
            int screenHeight = DensityUtils.getScreenHeight(context);
            keyboardHeight = screenHeight - visibleHeight;
            boolean keyboardShown = (((double) visibleHeight / screenHeight) < 0.80);
            if (keyboardShown != HotChatRoomDialogFragment.this.keyboardShown) {
                if (keyboardShown) {
                    onKeyboardChanged(keyboardHeight, true, true);
                } else {
                    onKeyboardChanged(keyboardHeight, false, false);
                }
            }
            HotChatRoomDialogFragment.this.keyboardShown = keyboardShown;
        });
    }

    /**
     * 按头条剩余保护时间开始倒计时
     */
    private void startCountDown(MessageHeadLineBean headLineBean) {
        // Remaining seconds equal the protect time minus the seconds elapsed since showTime; for
        // example 60 − (15000 ms / 1000) = 45, which is passed in arg1 as an int.
        long remain = headLineBean.getProtectSecond() - (headLineBean.getTimestamp() - headLineBean.getShowTime()) / 1000;
        Message message = mHandler.obtainMessage();
        message.what = 1;
        message.arg1 = (int) remain;
        // Removing any pending message 1 first keeps a single countdown running when headlines
        // replace each other.
        mHandler.removeMessages(1);
        mHandler.sendMessageDelayed(message, 10);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_chatroom;
    }

    @Override
    protected void initView(View view) {
        mRlTitle.setVisibility(View.VISIBLE);
        // The listener itself is added later in this method, once the adapter and views that
        // onMessageReceived uses exist.
        HotChatEventManager.getInstance().start();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlRoot.getLayoutParams();
        // Default height of 550dp, the same value onKeyboardChanged restores when the keyboard
        // hides.
        lp.height = DensityUtils.dp2px(550);
        mRlRoot.setLayoutParams(lp);
        addKeyboardListener(getActivity().getWindow().getDecorView());
        recyclerView = view.findViewById(R.id.recyclerView_hot_room);
        newMessageView = view.findViewById(R.id.view_message_number);
        llBottomBar = view.findViewById(R.id.llBottomBar);
        expeditionView = view.findViewById(R.id.expedition_enter_view);
        tvCountDown = new WeakReference<>(view.findViewById(R.id.tv_count_down));
        tvVoicePrice = view.findViewById(R.id.tv_voice_price);
        tvVoiceUnit = view.findViewById(R.id.tv_voice_unit);
        tvVoicePrice2 = view.findViewById(R.id.tv_voice_price_2);
        tvVoiceUnit2 = view.findViewById(R.id.tv_voice_unit_2);
        imgHead = view.findViewById(R.id.img_head);
        tvNickName = view.findViewById(R.id.tv_nike_name);
        tvLevel = view.findViewById(R.id.tv_level);
        tvContent = view.findViewById(com.hhd.qmgame.R.id.tv_content);
        rlHeadLine = view.findViewById(R.id.rl_head_line);
        tvSendHeadline = view.findViewById(R.id.tv_send_headline);
        tvSendHeadline2 = view.findViewById(R.id.tv_send_headline_2);
        llVoicePrice = view.findViewById(R.id.ll_voice_price);
        imgHeadBg = view.findViewById(R.id.img_head_bg);
        rlHead = view.findViewById(R.id.rl_head);
        rlHead2 = view.findViewById(R.id.rl_head_2);
        imgNoble = view.findViewById(R.id.img_noble);

        EventBus.getDefault().register(this);

        // Fresh LayoutParams replace those from the layout, so only width, height and the negative
        // 20dp top margin apply to both headline rows.
        if (getArguments() != null) {
            isFromRoom = getArguments().getBoolean("isFromRoom", false);
            if (isFromRoom) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = -DensityUtils.dp2px(20);
                rlHead.setLayoutParams(params);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.topMargin = -DensityUtils.dp2px(20);
                rlHead2.setLayoutParams(params2);
            }
        }
        presenter.attachView(this);
        sendLimiter = new SendFrequencyLimiter();
        expeditionView.setup(this);
        messageAdapter = new HotChatMessageAdapter(context, this);
        recyclerView.setAdapter(messageAdapter);
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(context));
        llBottomBar.setFragmentManager(getChildFragmentManager());
        llBottomBar.attach(getActivity().getWindow().getDecorView(), null);
        llBottomBar.setImChatContract(this);
        llBottomBar.setSourcePage(getSourcePage());

        recyclerView.addOnScrollListener(new HotChatScrollListener(this));

        // With more than three items, the list first jumps to the third-from-last item and then,
        // 50ms later, smooth-scrolls to the last one; for example 100 items jump to 97 and then
        // glide to 99, so the animation stays short.
        newMessageView.setOnClickListener(view1 -> {
            newMessageView.setVisibility(View.GONE);
            unreadCount = 0;
            if (messageAdapter.getItemCount() > 3) {
                recyclerView.scrollToPosition(messageAdapter.getItemCount() - 3);
            }
            if (mHandler != null) {
                mHandler.postDelayed(() -> {
                    recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                }, 50);
            }
        });

        //点击发言
        tvSendHeadline.setOnClickListener(view1 -> {
            onVoiceInputClick();
        });
        tvSendHeadline2.setOnClickListener(view1 -> {
            onVoiceInputClick();
        });

        // From here on onMessageReceived can fire; then the presenter loads the ban state (which
        // sets canSend), initialises, loads data and loads config.
        HotChatEventManager.getInstance().addListener(this);
        presenter.loadBanState();
        presenter.init();
        presenter.loadData();
        presenter.loadConfig();

        mIvBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // When refreshing starts, the list scrolls to the end after 50ms if there is more than one
        // item. In every case, auto-scroll is switched back on and the unread count cleared.
        if (refreshing) {
            if (mHandler != null) {
                mHandler.postDelayed(() -> {
                    if (messageAdapter.getItemCount() > 1) {
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                }, 50);
            }

        }
        autoScroll = true;
        unreadCount = 0;
    }

    @Override
    public void hideLoading() {
        // Lowers the badge count by one while it is above 1; for example 3 becomes 2, and a count
        // of 1 stays at 1.
        if (unreadCount > 1) {
            unreadCount--;
            newMessageView.setNumber(unreadCount);
        }
    }

    @Override
    public void showToast(String msg) {
        // Prefills the input with "@" plus the text and a space and opens it; banned users get
        // nothing.
        if (canSend) {
            llBottomBar.setInputContent("@" + msg + " ");
            llBottomBar.showInput(false);
        }
    }

    /**
     * 键盘显示
     *
     * @param keyboardHeight 高度
     * @param isShowKeyboard 键盘是否显示
     */
    public void onKeyboardChanged(int keyboardHeight, boolean isShowKeyboard, boolean isChatRoom) {
        // With the keyboard shown, the root height becomes screen minus keyboard, for example 2000
        // − 500 = 1500px, and the bottom bar refreshes; when it hides, the height returns to
        // 550dp.
        if (isShowKeyboard) {
            if (mRlRoot != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlRoot.getLayoutParams();
                lp.height = (DensityUtils.getScreenHeight(context)) - keyboardHeight;
                mRlRoot.setLayoutParams(lp);
                refreshBottomBar();
            }
        } else {
            if (mRlRoot != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlRoot.getLayoutParams();
                lp.height = DensityUtils.dp2px(550);
                mRlRoot.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void showRoomInfo(String content, boolean isVoice, boolean isNotify) {
        // A logged-out user is sent to login. A banned user is silently ignored. Too-frequent
        // sends toast and stop. Otherwise the content goes to the event manager with a callback
        // holding isNotify and content, and auto-scroll is turned on.
        if (UserSessionManager.getUserInfo() != null) {
            if (canSend) {
                if (sendLimiter.isTooFrequent()) {
                    ToastHelper.show("您的操作过于频繁");
                    return;
                }
                HotChatEventManager.getInstance().sendMessage(content, new SendMessageCallback(this, isNotify, content));
                autoScroll = true;
            }
        } else {
            LoginActivity.launchLogin(context);
        }
    }

    @Override
    public void showBanState(HotRoomBanStateBean state) {
        // A null state counts as not banned, and only banState 0 allows sending; the bottom bar
        // receives the state either way.
        banState = state;
        llBottomBar.setBanState(state);
        if (state != null) {
            canSend = state.banState == 0;
        } else {
            canSend = true;
        }
    }

    @Override
    public void showTreasureConfig(TreasureConfigBean bean) {
    }


    @Override
    public void showHeadLine(MessageHeadLineBean messageHeadLineBean) {
        // A headline needs a non-null bean with a non-empty nickName; anything else shows the
        // empty rlHead2 layout.
        if (messageHeadLineBean != null && !TextUtils.isEmpty(messageHeadLineBean.nickName)) {
            if (currentHeadline != null) {
                // Only when one headline replaces another: the banner slides out left over 300ms,
                // then 400ms later it slides in from the right edge. The first headline appears
                // without animation.
                ObjectAnimator.ofFloat(rlHeadLine, "translationX", 0, -DensityUtils.getScreenWidth(context)).setDuration(300).start();
                if (mHandler != null) {
                    mHandler.postDelayed(() -> {
                        ObjectAnimator.ofFloat(rlHeadLine, "translationX", DensityUtils.getScreenWidth(context),
                                0).setDuration(300).start();
                    }, 400);
                }

            }
            // Stored before updatePriceText, which reads its price.
            currentHeadline = messageHeadLineBean;
            rlHead.setVisibility(View.VISIBLE);
            rlHead2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(messageHeadLineBean.getHeadPortraitUrl())) {
                imgHead.load(messageHeadLineBean.getHeadPortraitUrl(), R.mipmap.icon_man_nopadding, R.mipmap.icon_man_nopadding);
            }
            tvNickName.setText("" + messageHeadLineBean.getNickName());
            tvLevel.setText("" + messageHeadLineBean.getCustomerLevel());
            tvLevel.setBackground(LevelDrawableUtils.getLevelBackground(messageHeadLineBean.getCustomerLevel()));
            if (messageHeadLineBean.getNobleLevel() > 0) {
                imgNoble.setVisibility(View.VISIBLE);
                imgNoble.setImageResource(NobleUiHelper.getMarqueeNobleIcon(messageHeadLineBean.getNobleLevel()));
            } else {
                imgNoble.setVisibility(View.GONE);
            }
            tvContent.setText("" + messageHeadLineBean.getContent());
            updatePriceText();
            // The listener is set again for each headline so it captures this bean's customer id;
            // fast repeat clicks are dropped.
            rlHeadLine.setOnClickListener(view -> {
                // 防止快速点击
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // 跳转到个人主页
                PersonalHomePageActivity.start(context, "" + messageHeadLineBean.getCustomerId(), 2);
                TrackUtils.onClickEvent("toutiao_button_public_chat_detail_click",
                        "点击热聊广场头条按钮", "", "public_chat_detail_page");
            });
            startCountDown(messageHeadLineBean);
        } else {
            rlHead.setVisibility(View.GONE);
            rlHead2.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setLoadingVisible(boolean visible) {
        // Under this name, the flag only switches auto-scroll on or off for incoming messages.
        autoScroll = visible;
    }


    @Override
    public void onMessageReceived(BaseBean message) {

        // Types 1, 340, 341, 111 and 112 are handled; every other type is ignored.
        switch (message.getType()) {

            case 1: {

                messageAdapter.addMessage(message);
                // With auto-scroll off, the count still rises, but the badge only becomes visible
                // while the input is closed.
                if (autoScroll) {
                    // 需要自动滚动时，滚动列表到最后一条
                    recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    unreadCount = 0;
                } else {
                    unreadCount++;
                    if (!llBottomBar.isInputShowing()) {
                        newMessageView.setVisibility(View.VISIBLE);
                    }
                    newMessageView.setNumber(unreadCount);
                }
                break;
            }


            case 340: {
                // Type 340 is cast to a headline bean and shown; type 341 below carries the id of
                // a headline to remove.
                showHeadLine((MessageHeadLineBean) message);
                break;
            }

            case 341: {
                MessageHeadLineRemoveBean contentBean = (MessageHeadLineRemoveBean) message;
                removeHeadline(contentBean.id);
                break;
            }
            case 111:
            case 112: {
                MessageShutupBean messageShutupBean = (MessageShutupBean) message;
                //被禁言通知重新请求banState
                if (UserSessionManager.isLogin()) {
                    // Only a mute notice for the logged-in user themself triggers a ban-state
                    // reload, which runs one second later.
                    if (messageShutupBean.customerId.equals(UserSessionManager.getCustomerId())) {
                        if (mHandler != null) {
                            mHandler.postDelayed(() -> presenter.loadBanState(), 1000);
                        }
                    }
                }
                break;
            }
        }
    }


    @Override
    public void showFreeCount(HotCharFreeCountBean freeCount) {
        // Stores the server counts under today's keys and then redraws the price label from them.
        VoicePreferences.putInt2(context, TimeUtils.getNowString(dateFormat) + UserSessionManager.getCustomerId() + "FREE_X", freeCount.freeX);
        VoicePreferences.putInt2(context, TimeUtils.getNowString(dateFormat) + UserSessionManager.getCustomerId() + "FREE_Y", freeCount.freeY);
        updatePriceText();
    }

    @Override
    public void onDataLoaded() {
        // 空实现
    }
}
