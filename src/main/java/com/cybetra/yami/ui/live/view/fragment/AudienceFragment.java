/*
 * Runs one live room screen, either for a listener or for the anchor, as chosen by the anchor
 * argument. initView builds the views, the controller and the medal loader, and installs this
 * fragment's own room listener on ChatRoomMessenger. initData then joins the room over HTTP, and
 * onRoomJoined fills the header and joins the voice channel. Incoming room messages, whether from
 * that listener or from the event bus, pass through onRoomMessage, which shows a welcome, shows
 * the red packet button, hands a typed message to the controller, or adds the message to the chat
 * list. The controller and the loaders get this fragment as their view and report back through the
 * interface methods below. onDestroyView restores the messenger's listener, cancels requests and
 * releases the room once the activity is finishing.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.chatroom.view.fragment.RoomMessageAdapter;
import com.cybetra.yami.ui.chatroom.widget.RoomTipController;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageClearHeadStyleBean;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.home.bean.SearchUserListBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageADBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageAdminBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageGiftRedPacketBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageMicBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageRankListBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageRoomHotBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageShutupBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageTextBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageTopicBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageUpdateRoomBgBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageVoiceNumberBean;
import com.cybetra.yami.ui.live.im.utils.ChatMessageFactory;
import com.cybetra.yami.ui.live.im.utils.ChatRoomMessenger;
import com.cybetra.yami.ui.live.im.utils.GiftMessageUtils;
import com.cybetra.yami.ui.live.model.CurrentLiveInfoBean;
import com.cybetra.yami.ui.live.model.LiveVoiceNumberBean;
import com.cybetra.yami.ui.live.model.MedalListBean;
import com.cybetra.yami.ui.live.model.ReceiveRedpInfoForIMBean;
import com.cybetra.yami.ui.live.model.RefreshBanBean;
import com.cybetra.yami.ui.live.utils.LiveRoomManager;
import com.cybetra.yami.ui.live.widget.GiftBannerQueue;
import com.cybetra.yami.ui.live.widget.LiveAnchorInformation;
import com.cybetra.yami.ui.live.widget.LiveMusicPopup;
import com.cybetra.yami.ui.live.widget.PrivateInputComponent;
import com.cybetra.yami.ui.live.im.messageview.MessageWelcomeView;
import com.quatatec.lib_component_common.im.MessageWelcomeBean;
import com.cybetra.yami.ui.user.bean.MyBalanceBean;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.ChatRoomMessageType;
import com.quatatec.mediaEngine.MediaEngineManager;
import com.quatatec.plus.statistic.contract.MedalListView;
import com.quatatec.plus.statistic.contract.live.LiveRoomView;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.quatatec.plus.statistic.liveroom.LiveRoomController;
import com.quatatec.plus.statistic.liveroom.MedalListLoader;
import com.quatatec.plus.statistic.presenter.LiveRoomPresenter;
import com.quatatec.plus.statistic.redpacket.RedPacketListener;
import com.quatatec.plus.statistic.roomview.LiveRoomContract;
import com.quatatec.plus.statistic.toast.ToastHelper;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * A live room: it joins the room (its voice as a listener, or as the anchor in LiveActivity) and
 * shows the anchor, the room's chat and its input, the gift panel (to the anchor), red packets
 * (opening one, sending a command packet) and the anchor's card with its follow button. The
 * anchor also gets the music and the PK. Closing the room leaves it.
 */
public class AudienceFragment extends BaseFragment implements LiveRoomView, LiveRoomContract.RoomView, MedalListView {
    /**
     * Argument keys written by newInstance and read back in initBundle.
     */
    public static final String ARG_ROOM_ID = "roomId";
    public static final String ARG_ANCHOR = "anchor";
    /** A red packet in the room (own format: MessageGiftRedPacketBean as the message's JSON). */
    public static final int RED_PACKET_TYPE = 118;
    /** The room messages the controller handles, by type, with their beans. */
    static final Map<Integer, Class<? extends BaseBean>> ROOM_BEANS = new HashMap<>();

    static {
        ROOM_BEANS.put(102, MessageVoiceNumberBean.class);
        ROOM_BEANS.put(103, MessageRankListBean.class);
        ROOM_BEANS.put(104, MessageRoomHotBean.class);
        ROOM_BEANS.put(105, MessageAdminBean.class);
        ROOM_BEANS.put(106, MessageAdminBean.class);
        ROOM_BEANS.put(107, MessageTopicBean.class);
        // Type 109 is parsed only as the base bean, so only its base fields are read.
        ROOM_BEANS.put(109, BaseBean.class);
        ROOM_BEANS.put(111, MessageShutupBean.class);
        ROOM_BEANS.put(112, MessageShutupBean.class);
        ROOM_BEANS.put(113, MessageShutupBean.class);
        ROOM_BEANS.put(114, MessageShutupBean.class);
        ROOM_BEANS.put(119, MessageMicBean.class);
        ROOM_BEANS.put(221, MessageClearHeadStyleBean.class);
        ROOM_BEANS.put(346, MessageUpdateRoomBgBean.class);
        ROOM_BEANS.put(1105, MessageADBean.class);
        ROOM_BEANS.put(RED_PACKET_TYPE, MessageGiftRedPacketBean.class);
    }

    /**
     * Both fields come from the arguments in initBundle, before initView reads anchor.
     */
    String roomId;
    boolean anchor;
    final LiveRoomPresenter presenter = new LiveRoomPresenter();
    /**
     * Set in initView and set back to null in onDestroyView. onRoomMessage and onRoomJoined check
     * it, so messages or a join answer that arrive after the view is gone do nothing.
     */
    LiveRoomController controller;
    MedalListLoader medalLoader;
    /**
     * Null until the join succeeds; followAnchor, onAudienceClick and showGiftPanel return early
     * while it is null.
     */
    CurrentLiveInfoBean liveInfo;
    final RoomMessageAdapter messageAdapter = new RoomMessageAdapter();
    private final HttpRequestHelper requests = new HttpRequestHelper();
    private RecyclerView messageList;
    private TextView tvAnchorName;
    private TextView tvHot;
    private TextView tvTopic;
    private TextView tvFollow;
    private TextView tvState;
    private TextView tvRedPacket;
    private EditText input;
    private PrivateInputComponent inputBar;
    private MessageWelcomeView welcomeView;
    private DynamicImageView anchorAvatar;
    private GiftBannerQueue banners;
    private LiveAnchorInformation anchorCard;
    private LiveMusicPopup musicPopup;
    /**
     * The latest red packet seen in the room. A newer packet replaces it, and it is cleared once
     * opened or once its command has been sent.
     */
    private MessageGiftRedPacketBean pendingRedPacket;
    private final RedPacketListener redPacketListener = new AudienceRedPacketListener(this);
    private RoomTipController voiceTip;
    /**
     * Keeps the listener installed here, so onDestroyView only resets ChatRoomMessenger if no
     * other screen has replaced it in the meantime.
     */
    private Object roomMessageListener;

    public static AudienceFragment newInstance(String roomId, boolean anchor) {
        AudienceFragment fragment = new AudienceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROOM_ID, roomId);
        args.putBoolean(ARG_ANCHOR, anchor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audience;
    }

    @Override
    public void initBundle(Bundle bundle) {
        roomId = bundle.getString(ARG_ROOM_ID);
        anchor = bundle.getBoolean(ARG_ANCHOR);
    }

    @Override
    public void initView() {
        presenter.attachView(this);
        controller = new LiveRoomController(getContext(), this);
        controller.setListener(this);
        medalLoader = new MedalListLoader(this);
        anchorAvatar = rootView.findViewById(R.id.live_anchor_avatar);
        tvAnchorName = rootView.findViewById(R.id.live_anchor_name);
        tvHot = rootView.findViewById(R.id.live_hot);
        tvTopic = rootView.findViewById(R.id.live_topic);
        tvFollow = rootView.findViewById(R.id.live_follow);
        tvState = rootView.findViewById(R.id.live_state);
        tvRedPacket = rootView.findViewById(R.id.live_red_packet);
        inputBar = rootView.findViewById(R.id.live_input_bar);
        // The input is taken from the bar so that sendText and the red packet button can read it
        // and fill it.
        input = inputBar.getInputEditText();
        inputBar.setSendListener(this::sendText);
        welcomeView = rootView.findViewById(R.id.live_welcome);
        banners = new GiftBannerQueue(rootView.findViewById(R.id.live_gift_banner));
        messageList = rootView.findViewById(R.id.live_messages);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageList.setAdapter(messageAdapter);
        anchorAvatar.setOnClickListener(new AudienceClickListener(this));
        tvFollow.setOnClickListener(v -> followAnchor());
        // The anchor sees neither the follow button nor the gift button. onAudienceClick treats a
        // hidden follow button as already followed.
        tvFollow.setVisibility(anchor ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.live_close).setOnClickListener(v -> getActivity().finish());
        rootView.findViewById(R.id.live_send).setOnClickListener(v -> inputBar.send());
        rootView.findViewById(R.id.live_emoji).setOnClickListener(v -> inputBar.showEmojiPanel(getActivity(), R.id.live_emoji_container));
        rootView.findViewById(R.id.live_gift).setOnClickListener(v -> showGiftPanel());
        rootView.findViewById(R.id.live_gift).setVisibility(anchor ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.live_command_redp).setOnClickListener(v -> showCommandRedPacket());
        // A packet with a command only copies the command into the input; the user still has to
        // send it, and sendText then says the command and clears the packet. A packet without a
        // command is opened at once, with the user's id parsed as a long.
        tvRedPacket.setOnClickListener(v -> {
            if (pendingRedPacket != null && !TextUtils.isEmpty(pendingRedPacket.command)) {
                input.setText(pendingRedPacket.command);
            } else if (pendingRedPacket != null) {
                redPacketListener.onOpenRedPacket(pendingRedPacket, NumberFormatUtils.parseLong(UserSessionManager.getCustomerId()));
                pendingRedPacket = null;
                tvRedPacket.setVisibility(View.GONE);
            }
        });
        rootView.findViewById(R.id.live_anchor_tools).setVisibility(anchor ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.live_music).setOnClickListener(v -> showMusic());
        rootView.findViewById(R.id.live_pk).setOnClickListener(v -> new LaunchPkMainFragment().show(getChildFragmentManager(), "pk"));
        // The lambda ignores its second argument and routes every message to onRoomMessage.
        ChatRoomMessenger.messageListener = (message, left) -> onRoomMessage(message);
        roomMessageListener = ChatRoomMessenger.messageListener;
    }

    /** A message of the room from the IM client. */
    @Subscriber(tag = "im_receive_message")
    public void onImMessage(Message message) {
        // Only chatroom messages whose target is this room are handled; messages for other
        // conversations are ignored.
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM && TextUtils.equals(message.getTargetId(), roomId)) {
            onRoomMessage(message);
        }
    }

    /** A typed room message goes to the controller (a red packet shows its button); the rest joins the chat. */
    boolean onRoomMessage(Message message) {
        if (message.getContent() instanceof MessageTextBean && controller != null) {
            String json = ((MessageTextBean) message.getContent()).getContent();
            // The JSON is parsed once as the base bean to read its type, then parsed again as the
            // specific bean looked up in ROOM_BEANS.
            BaseBean base = JsonUtils.parse(json, BaseBean.class);
            // User-enter messages feed the welcome strip and never reach the chat list.
            if (base != null && base.type == ChatRoomMessageType.CHAT_ROOM_USER_ENTER.getType()) {
                welcomeView.setContent(JsonUtils.parse(json, MessageWelcomeBean.class));
                return true;
            }
            Class<? extends BaseBean> type = base == null ? null : ROOM_BEANS.get(base.type);
            if (type != null) {
                BaseBean bean = JsonUtils.parse(json, type);
                // A red packet goes only to its button and never to the controller. Every other
                // mapped type is passed to both dispatchMessage and handleRoomMessage, in that
                // order.
                if (bean instanceof MessageGiftRedPacketBean) {
                    showRedPacket((MessageGiftRedPacketBean) bean);
                } else {
                    controller.dispatchMessage(base.type, bean);
                    controller.handleRoomMessage(base.type, bean);
                }
                return true;
            }
        }
        // Non-text messages, messages that arrive with no controller, and unmapped types land
        // here. The list scrolls to the end only when the adapter reports that the message was
        // added. The method returns true on every path.
        if (messageAdapter.add(message)) {
            messageList.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
        return true;
    }

    @Override
    public void initData() {
        // The join body carries the room id and the logged-in customer id.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("loginCustomerId", UserSessionManager.getCustomerId());
        requests.request(ApiClient.getLiveService().joinLiveRoom(ApiClient.createBody(params)), new BaseHttpObserver<CurrentLiveInfoBean>() {
            @Override
            protected void onSuccess(CurrentLiveInfoBean info) {
                onRoomJoined(info);
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
                // A failed join shows the server's message and closes the hosting activity if the
                // fragment is still attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /** In the room: the anchor's details, the user's chat profile and the voice channel. */
    void onRoomJoined(CurrentLiveInfoBean info) {
        // A join answer that arrives after onDestroyView has cleared the controller is dropped.
        if (controller == null) {
            return;
        }
        liveInfo = info;
        // The controller receives the room details before anything else here asks it to act.
        controller.setLiveInfo(info);
        LiveRoomManager.getInstance().enter(roomId, LiveRoomManager.TYPE_LIVE, info.headPortraitUrl);
        if (anchor) {
            controller.updateAnchorLevel(info.anchorLevel);
        }
        controller.sendUserMessage(anchor ? 5 : 0, info.anchorLevel, anchor);
        tvAnchorName.setText(info.nickName);
        anchorAvatar.load(info.headPortraitUrl, R.mipmap.icon_man, R.mipmap.icon_man);
        if (!TextUtils.isEmpty(info.headFrameUrl)) {
            ImageView frame = rootView.findViewById(R.id.live_anchor_frame);
            frame.setVisibility(View.VISIBLE);
            ImageLoader.load(frame, info.headFrameUrl);
        }
        // The offline label shows only to listeners, and only when liveState is 0;
        // onLiveStateChanged updates it later.
        tvState.setVisibility(info.liveState == 0 && !anchor ? View.VISIBLE : View.GONE);
        // Typing follows the controller's chat permission; onBanStateRefreshed reads it again when
        // the ban state changes.
        input.setEnabled(controller.chatAllowed);
        if (!anchor) {
            medalLoader.loadMedalList(true);
        }
        // The last argument is 1 when anchor is true and 2 otherwise; the other arguments are left
        // empty or zero.
        MediaEngineManager.getInstance().getEngine().joinChannel("", roomId, 0, "", "", anchor ? 1 : 2);
    }

    /** The text of the input bar (which clears itself). */
    void sendText(String text) {
        // A muted user gets a toast and nothing is sent.
        if (!controller.chatAllowed) {
            ToastHelper.show("你已被禁言");
            return;
        }
        ChatRoomMessenger.sendMessage(ChatMessageFactory.createTextMessage(text, ChatRoomMessageType.TEXT_TYPE.getType()));
        // The text always goes out as a normal chat line first. If it exactly matches the pending
        // packet's command, the command is also said through the red packet listener and the
        // button is hidden.
        if (pendingRedPacket != null && TextUtils.equals(text, pendingRedPacket.command)) {
            sayCommand(text);
            pendingRedPacket = null;
            tvRedPacket.setVisibility(View.GONE);
        }
    }

    /** A red packet was opened: what it gave. */
    @Subscriber(tag = LiveRoomPresenter.EVENT_RED_PACKET_OPENED)
    public void onRedPacketOpened(ReceiveRedpInfoForIMBean info) {
        ToastHelper.show("抢到红包啦");
    }

    /** The user's command packet went out: the form closes. */
    @Subscriber(tag = LiveRoomPresenter.EVENT_RED_PACKET_SENT)
    public void onRedPacketSent(String sentRoomId) {
        rootView.findViewById(R.id.live_panel_container).setVisibility(View.GONE);
        ToastHelper.show("红包已发出");
    }

    void followAnchor() {
        // Tapping follow before the join has answered does nothing.
        if (liveInfo == null) {
            return;
        }
        controller.followAnchor(liveInfo.anchorCustomerId, roomId, UserSessionManager.getCustomerId());
    }

    /** The anchor's avatar: the anchor's card. */
    void onAudienceClick() {
        if (liveInfo == null || getActivity() == null) {
            return;
        }
        // The card's followed flag is true whenever the follow button is hidden, which covers the
        // anchor's own view, a successful follow and refreshFollowState.
        anchorCard = new LiveAnchorInformation(getActivity(), liveInfo.nickName, roomId, null,
                tvFollow.getVisibility() != View.VISIBLE, this::followAnchor);
        anchorCard.show();
    }

    void showGiftPanel() {
        if (liveInfo == null) {
            return;
        }
        GiftPluginFragment panel = GiftPluginFragment.newInstance(roomId);
        // The anchor is wrapped as the only mic seat, so the panel's receiver list holds just the
        // anchor.
        CRMicListBean anchorSeat = new CRMicListBean(1, 1);
        anchorSeat.customerId = liveInfo.anchorCustomerId;
        anchorSeat.nickName = liveInfo.nickName;
        anchorSeat.headPortraitUrl = liveInfo.headPortraitUrl;
        List<CRMicListBean> receivers = new ArrayList<>();
        receivers.add(anchorSeat);
        panel.setMicUsers(receivers, true);
        panel.setOnGiftSentListener(gift -> {
            GiftMessageUtils.handleGiftMessage(gift);
            // Only gifts that carry a banner are queued, and their receiver name is set to the
            // anchor's nickname before they are added.
            if (gift.bannerMsgVO != null) {
                gift.bannerMsgVO.receiveUserNickName = liveInfo.nickName;
                banners.add(gift.bannerMsgVO);
            }
        });
        panel.show(getChildFragmentManager(), "gift");
    }

    void showCommandRedPacket() {
        View container = rootView.findViewById(R.id.live_panel_container);
        // A second tap hides the form instead of loading the balance again.
        if (container.getVisibility() == View.VISIBLE) {
            container.setVisibility(View.GONE);
            return;
        }
        requests.request(ApiClient.getOrderService().queryBalance(UserSessionManager.getCustomerId()), new BaseHttpObserver<MyBalanceBean>() {
            @Override
            protected void onSuccess(MyBalanceBean balance) {
                // The balance's fbNum is truncated to a whole number of notes; an empty answer
                // opens the form with 0.
                showCommandRedPacket((long) balance.fbNum);
            }

            @Override
            protected void onEmpty() {
                showCommandRedPacket(0);
            }
        });
    }

    /** The command packet form, with the notes the user has. */
    void showCommandRedPacket(long notes) {
        // The balance answer can arrive after the fragment is detached, and then the child
        // fragment manager must not be used.
        if (!isAdded()) {
            return;
        }
        // commitNow puts the form in place before the container is shown, and allowing state loss
        // lets it run even after the state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.live_panel_container, CommandRedpFragment.newInstance(roomId, notes, 0))
                .commitNowAllowingStateLoss();
        rootView.findViewById(R.id.live_panel_container).setVisibility(View.VISIBLE);
    }

    void showMusic() {
        // The popup is created once and reused on later taps.
        if (musicPopup == null) {
            musicPopup = new LiveMusicPopup(getContext());
        }
        musicPopup.show();
    }

    /** A red packet arrived in the room: its button shows until the user opens it. */
    public void showRedPacket(MessageGiftRedPacketBean packet) {
        // A newer packet replaces one that has not been opened yet, and the button stays visible.
        pendingRedPacket = packet;
        tvRedPacket.setVisibility(View.VISIBLE);
    }

    /** A command packet's command, said in the room. */
    public void sayCommand(String command) {
        redPacketListener.onSendCommand(command);
    }

    // ---- LiveRoomView ----

    /** The room's ads: the first one's picture shows, none without ads. */
    @Override
    public void onAdMessage(MessageADBean adBean) {
        ImageView ad = rootView.findViewById(R.id.live_ad);
        // A null or empty ad list hides the picture.
        boolean any = adBean.yamiAds != null && !adBean.yamiAds.isEmpty();
        ad.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            ImageLoader.load(ad, adBean.yamiAds.get(0).imageUrl);
        }
    }

    @Override
    public void onFollowSuccess(String customerId) {
        // A successful follow hides the button and, if the anchor's card was opened, updates the
        // card too.
        tvFollow.setVisibility(View.GONE);
        if (anchorCard != null) {
            anchorCard.onFollowSuccess();
        }
    }

    @Override
    public void onBanStateRefreshed(RefreshBanBean banBean) {
        // The controller's chat permission is read again after the ban state changes.
        input.setEnabled(controller.chatAllowed);
    }

    /**
     * Customer, user, search and follow-notice results are left empty and are not shown on this
     * screen.
     */
    @Override
    public void onCustomerInfo(CustomerCenterBean customer) {
    }

    @Override
    public void onUserStatus(CustomerCenterBean customer) {
    }

    @Override
    public void onUserInfo(User user) {
    }

    @Override
    public void onSearchResult(SearchUserListBean result) {
    }

    @Override
    public void onFollowNoticeChecked(boolean passed, int from) {
    }

    /** The user's fan medals (for this anchor): the first one shows, none without medals. */
    @Override
    public void onMedalListLoaded(MedalListBean medalList) {
        // A null or empty medal list hides the label; otherwise the label shows the first medal's
        // name and level.
        boolean any = medalList.medalList != null && !medalList.medalList.isEmpty();
        TextView medal = rootView.findViewById(R.id.live_medal);
        medal.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            medal.setText(medalList.medalList.get(0).medalName + " Lv." + medalList.medalList.get(0).medalLevel);
        }
    }

    // ---- LiveRoomContract.RoomView ----

    /** The decibels the room's rank has brought the anchor. */
    @Override
    public void onDecibelAmounts(double decibelAmounts) {
        ((TextView) rootView.findViewById(R.id.live_decibel)).setText("分贝 " + NumberFormatUtils.formatCount((long) decibelAmounts));
    }

    /** The room's voice number and its banner lines, shown as the party room shows them. */
    @Override
    public void onVoiceNumber(LiveVoiceNumberBean voiceNumberBean) {
        // The tip controller is built on the first voice number update and reused for later ones.
        if (voiceTip == null) {
            voiceTip = new RoomTipController(rootView.findViewById(R.id.live_voice_number), rootView.findViewById(R.id.live_voice_hint),
                    rootView.findViewById(R.id.live_voice_count), getActivity());
        }
        // The bean's banner lines, text, display state and volume are copied into the tip data
        // field by field.
        RoomTipController.TipData tipData = new RoomTipController.TipData();
        tipData.tipLines = voiceNumberBean.bannerStr;
        tipData.tipText = voiceNumberBean.copywriting;
        tipData.displayType = voiceNumberBean.showState;
        tipData.count = voiceNumberBean.volume;
        voiceTip.show(tipData);
    }

    @Override
    public void onRoomHot(MessageRoomHotBean roomHotBean) {
        tvHot.setText("热度 " + roomHotBean.hotValue);
    }

    @Override
    public void onTopicChanged(String topic) {
        tvTopic.setText(topic);
    }

    @Override
    public void onLiveStateChanged(boolean living) {
        // Living hides the offline label; not living shows it, for the anchor too.
        tvState.setVisibility(living ? View.GONE : View.VISIBLE);
    }

    /** The room's link mic went on or off: its icon says which. */
    @Override
    public void onMicStateChanged(boolean open) {
        ImageView mic = rootView.findViewById(R.id.live_mic_state);
        // The icon becomes visible on the first change and stays visible afterwards.
        mic.setImageResource(open ? R.drawable.shape_icon_mic_bg_pink : R.drawable.rooms_seat_mic_off);
        mic.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRoomBackgroundChanged(MessageUpdateRoomBgBean roomBgBean) {
        ImageView background = rootView.findViewById(R.id.live_room_bg);
        background.setVisibility(View.VISIBLE);
        ImageLoader.load(background, roomBgBean.backgroundUrl);
    }

    /** A head frame was taken away: the anchor's goes from the avatar. */
    @Override
    public void onHeadFrameCleared(MessageClearHeadStyleBean headStyleBean) {
        // Only a cleared frame belonging to the anchor hides the frame, and nothing happens before
        // the join.
        if (liveInfo != null && TextUtils.equals(headStyleBean.customerId, liveInfo.anchorCustomerId)) {
            rootView.findViewById(R.id.live_anchor_frame).setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshFollowState() {
        tvFollow.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The listener is reset to the default only if it is still the one this fragment
        // installed, because another screen may have installed its own since.
        if (ChatRoomMessenger.messageListener == roomMessageListener) {
            ChatRoomMessenger.messageListener = ChatRoomMessenger.POST_ROOM_MESSAGE;
        }
        requests.clear();
        // The medal loader is cancelled inside this check because it is created together with the
        // controller in initView.
        if (controller != null) {
            controller.cancelRequests();
            controller = null;
            medalLoader.cancelRequests();
        }
        if (musicPopup != null && musicPopup.isShowing()) {
            musicPopup.dismiss();
        }
        presenter.detachView();
        // The room is released only when the activity is finishing, so a view rebuilt while the
        // activity lives on keeps the room.
        if (getActivity() != null && getActivity().isFinishing()) {
            LiveRoomManager.getInstance().release();
        }
        super.onDestroyView();
    }
}
