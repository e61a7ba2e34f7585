/*
 * Runs a party room from join to leave. initView builds the head view, the message list, the input
 * and the buttons, and installs a listener on ChatRoomMessenger; initData then joins on the
 * server, and onRoomJoined sets up the IM profile, the voice channel and the seats. Seat data goes
 * from loadMics into the head view, which reports back through onMicListChanged so the gift panel
 * gets the current seats. Event bus subscribers handle rank taps, incoming IM messages and free
 * seat taps, and the mic queue dialog sends its choices back through micWaitHandler. onDestroyView
 * undoes this setup: it clears pending requests, restores the listener, and releases the dialog,
 * the head view and the room API.
 */
package com.cybetra.yami.ui.chatroom.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.model.CRBean;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.chatroom.model.CRMicTotalListBean;
import com.cybetra.yami.ui.chatroom.model.CRMicWaitBean;
import com.cybetra.yami.ui.chatroom.model.CRRankInfoBean;
import com.cybetra.yami.ui.chatroom.model.CRSelectResultBean;
import com.cybetra.yami.ui.chatroom.model.ChatRoomPkResultBean;
import com.cybetra.yami.ui.chatroom.model.WaitListBean;
import com.cybetra.yami.ui.chatroom.widget.ChatRoomHeadView;
import com.cybetra.yami.ui.chatroom.widget.MatchSuccessDialog;
import com.cybetra.yami.ui.chatroom.widget.MicWaitDialog;
import com.cybetra.yami.ui.live.fragment.RecordAndRankFragment;
import com.cybetra.yami.ui.live.im.messagebean.MessageADBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageLikeValueBean;
import com.cybetra.yami.ui.live.im.messagebean.MessagePartyPkProfitBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageUserMateBean;
import com.cybetra.yami.ui.live.im.utils.ChatMessageFactory;
import com.cybetra.yami.ui.live.im.utils.ChatRoomMessenger;
import com.cybetra.yami.ui.live.im.utils.GiftMessageUtils;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.cybetra.yami.ui.live.utils.LiveRoomManager;
import com.cybetra.yami.ui.live.utils.svgautils.ParserSvga;
import com.cybetra.yami.ui.live.view.fragment.ChatRoomGiftPluginFragment;
import com.cybetra.yami.ui.live.widget.GiftBannerQueue;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.lib_component_common.im.ChatRoomMessageType;
import com.quatatec.lib_component_common.im.MessageUserBean;
import com.quatatec.mediaEngine.MediaEngineManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.quatatec.plus.statistic.chatroom.ChatRoomCallbacks;
import com.quatatec.plus.statistic.chatroom.ShareHelper;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.event.LiveEventKeys;
import com.quatatec.plus.statistic.message.ChatRoomMessageDispatcher;
import com.quatatec.plus.statistic.presenter.RoomApi;
import com.quatatec.plus.statistic.toast.ToastHelper;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;

/**
 * A party room: it joins the room (and its voice channel and chat), shows the head with the mic
 * seats (ChatRoomHeadView), the room's chat and its input, the gift panel and the mic queue.
 * Closing the room leaves it.
 */
public class ChatRoomFragment extends BaseFragment implements ChatRoomCallbacks.Callback, RoomApi.Listener {
    public static final String ARG_ROOM_ID = "roomId";

    /**
     * Read from the arguments in initBundle; every request and the IM message filter use it.
     */
    String roomId;
    /**
     * Null until the join request succeeds; the share button, showMicWait and onLoveValueSwitch
     * check it before use.
     */
    CRBean roomBean;
    /**
     * Set in initView and nulled in onDestroyView; late server replies check it so they do nothing
     * after teardown.
     */
    ChatRoomHeadView headView;
    /**
     * Created in initView before the head view, which is given it; nulled in onDestroyView.
     */
    RoomApi roomApi;
    final RoomMessageAdapter messageAdapter = new RoomMessageAdapter();
    /**
     * Cleared first in onDestroyView, before the views these requests update are released.
     */
    private final HttpRequestHelper requests = new HttpRequestHelper();
    /**
     * Starts empty, so a gift panel opened before the seats load gets no mic users;
     * onMicListChanged replaces it with a copy.
     */
    private List<CRMicListBean> micList = new ArrayList<>();
    private RecyclerView messageList;
    private GiftBannerQueue banners;
    /**
     * The panel most recently opened; each gift button tap creates a new one and overwrites this
     * field.
     */
    private ChatRoomGiftPluginFragment giftPanel;
    /**
     * Built on first use, then reused for every later queue display; dropped in onDestroyView.
     */
    private MicWaitDialog micWaitDialog;
    /**
     * The listener this fragment installed, kept so teardown can tell whether ChatRoomMessenger
     * still holds it.
     */
    private Object roomMessageListener;
    /** The mic queue's actions (MicWaitDialog.MSG_MIC_WAIT). */
    private final Handler micWaitHandler = new Handler(Looper.getMainLooper()) {
        // The handler runs on the main looper, so the dialog's actions reach onMicWaitAction on
        // the UI thread.
        @Override
        public void handleMessage(Message msg) {
            onMicWaitAction(msg);
        }
    };

    /**
     * The id goes into the arguments bundle so it survives fragment recreation; initBundle reads
     * it back under the same key.
     */
    public static ChatRoomFragment newInstance(String roomId) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_room;
    }

    @Override
    public void initBundle(Bundle bundle) {
        roomId = bundle.getString(ARG_ROOM_ID);
    }

    @Override
    public void initView() {
        roomApi = new RoomApi(getActivity(), this);
        headView = new ChatRoomHeadView(getActivity(), rootView.findViewById(R.id.clHeadView), this, roomApi);
        headView.setFragmentManager(getChildFragmentManager());
        headView.setTopicLayout((RelativeLayout) rootView.findViewById(R.id.room_topic_layout));
        messageList = rootView.findViewById(R.id.room_messages);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageList.setAdapter(messageAdapter);
        banners = new GiftBannerQueue(rootView.findViewById(R.id.room_gift_banner));
        EditText input = rootView.findViewById(R.id.room_input);
        // The text is trimmed first, so input of only spaces sends nothing and stays in the box;
        // the box is cleared only after a send.
        rootView.findViewById(R.id.room_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                ChatRoomMessenger.sendMessage(ChatMessageFactory.createTextMessage(text, ChatRoomMessageType.TEXT_TYPE.getType()));
                input.setText("");
            }
        });
        rootView.findViewById(R.id.room_gift).setOnClickListener(v -> showGiftPanel());
        rootView.findViewById(R.id.room_share).setOnClickListener(v -> {
            ShareHelper.ShareHost host = new ShareHelper.ShareHost(getActivity());
            // Before the join reply arrives, the share title is null.
            host.title = roomBean == null ? null : roomBean.roomTitle;
            ShareHelper.showShareDialog(host);
        });
        // The dispatcher sees each message first; a message it handles never reaches the chat
        // list. Otherwise the adapter may add it, and the list scrolls to the end only when it
        // does. The listener returns true in every case.
        ChatRoomMessenger.messageListener = (message, left) -> {
            if (ChatRoomMessageDispatcher.dispatch(message, headView)) {
                return true;
            }
            if (messageAdapter.add(message)) {
                messageList.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
            return true;
        };
        // Saved so onDestroyView restores the messenger only if this listener is still the one
        // installed.
        roomMessageListener = ChatRoomMessenger.messageListener;
    }

    @Override
    public void initData() {
        Map<String, Object> params = roomParams();
        requests.request(ApiClient.getLiveService().joinChatRoom(ApiClient.createBody(params)), new BaseHttpObserver<CRBean>() {
            @Override
            protected void onSuccess(CRBean bean) {
                onRoomJoined(bean);
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
                // The reply may arrive after the fragment has detached, so the activity is checked
                // for null before it is closed.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /** In the room: its head, the user's chat profile, the voice channel, then the seats. */
    void onRoomJoined(CRBean bean) {
        // A null head view means the view was destroyed before the join reply arrived, so nothing
        // is entered, joined or loaded.
        if (headView == null) {
            return;
        }
        // A reply without a room id takes the id from the arguments, so later users of the bean
        // still have it.
        if (TextUtils.isEmpty(bean.roomId)) {
            bean.roomId = roomId;
        }
        roomBean = bean;
        LiveRoomManager.getInstance().enter(roomId, LiveRoomManager.TYPE_PARTY, null);
        User user = UserSessionManager.getCurrentUser();
        MessageUserBean me = new MessageUserBean();
        // With no current user, an empty profile is still set as the IM user.
        if (user != null) {
            me.setName(user.nickName);
            me.setUid(user.uid);
            me.setCustomerId(user.customerId);
            me.setPortrait(user.headPortraitUrl);
            me.setHeadFrameUrl(user.headFrameUrl);
            me.setIdentity(bean.loginManageLevel);
        }
        ImUtils.setCurrentUser(me);
        // Joins the voice channel named by the room id, using the agoraUserId from the join reply.
        MediaEngineManager.getInstance().getEngine().joinChannel("", roomId, bean.agoraUserId, "", "", 2);
        headView.setRoomBean(bean);
        // Seats are requested only after the head view has been given the room bean.
        loadMics();
    }

    void loadMics() {
        // After teardown roomApi is null, so a late mic change loads nothing.
        if (roomApi == null) {
            return;
        }
        roomApi.getRoomMics(roomId, new BaseHttpObserver<CRMicTotalListBean>() {
            @Override
            protected void onSuccess(CRMicTotalListBean total) {
                // A reply with a null seat list leaves the shown seats as they were.
                if (headView != null && total.micList != null) {
                    headView.updateMicList(total.micList);
                }
            }
        });
    }

    void showGiftPanel() {
        giftPanel = ChatRoomGiftPluginFragment.newInstance(roomId);
        // The panel gets the current seats copied from the head view, or an empty list if none
        // have loaded yet.
        giftPanel.setMicUsers(micList, true);
        giftPanel.setOnGiftSentListener(gift -> {
            GiftMessageUtils.handleGiftMessage(gift);
            // A banner is shown only when the gift has banner data and at least one receiver. With
            // one receiver it names that receiver's nickname; with two or more, for example three,
            // it uses the fixed all-seats label.
            if (gift.bannerMsgVO != null && gift.receiverList != null && !gift.receiverList.isEmpty()) {
                gift.bannerMsgVO.receiveUserNickName = gift.receiverList.size() == 1 ? gift.receiverList.get(0).receiveNickName : "全麦";
                banners.add(gift.bannerMsgVO);
            }
        });
        giftPanel.show(getChildFragmentManager(), "gift");
    }

    /** The head's rank: the room's rank opens; the head then shows its top, then the score rank under the seats. */
    @Subscriber(tag = LiveEventKeys.clickLiveRank)
    public void onClickLiveRank(String rankRoomId) {
        RecordAndRankFragment rank = RecordAndRankFragment.newInstance(rankRoomId);
        // When the rank dialog has loaded its ranks, the head shows their photos first, then the
        // party score rank is requested and applied under the seats.
        rank.setOnRankLoadedListener(ranks -> {
            if (headView == null) {
                return;
            }
            headView.setRankPhotos(ranks);
            requests.request(ApiClient.getLiveService().getChatRoomHomeCourseRank(ApiClient.createBody(roomParams())), new BaseHttpObserver<CRRankInfoBean>() {
                @Override
                protected void onSuccess(CRRankInfoBean partyRank) {
                    if (headView != null) {
                        headView.updatePartyRank(partyRank);
                    }
                }
            });
        });
        rank.show(getChildFragmentManager(), "rank");
    }

    /** A message said in this room by someone else (the IM client's). */
    @Subscriber(tag = "im_receive_message")
    public void onImMessage(io.rong.imlib.model.Message message) {
        // Only chat room messages whose target id equals this room's id are passed on; those for
        // other rooms are ignored. They go through the same listener as local messages, with 0
        // left.
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM && TextUtils.equals(message.getTargetId(), roomId)) {
            ChatRoomMessenger.messageListener.onReceived(message, 0);
        }
    }

    // ---- RoomApi.Listener ----

    @Override
    public void onMicChanged() {
        // Any mic change reloads the full seat list from the server.
        loadMics();
    }

    // ---- the head view's callbacks ----

    @Override
    public void onMicListChanged(List<CRMicListBean> micList, boolean showHost) {
        // A shallow copy, so later changes to the head view's list do not change the list held by
        // the gift panel.
        this.micList = new ArrayList<>(micList);
        // A dismissed panel is still referenced but no longer added, so it is skipped.
        if (giftPanel != null && giftPanel.isAdded()) {
            giftPanel.setMicUsers(this.micList, true);
        }
    }

    @Override
    public void onBanMicStateChanged(int banMicState) {
        // State 1 mutes the local microphone stream and any other value unmutes it; for example, 0
        // passes false.
        MediaEngineManager.getInstance().getEngine().muteLocalAudioStream(banMicState == 1);
    }

    @Override
    public void onLoveValueSwitch(MessageLikeValueBean likeValueBean) {
        // Mode changes are ignored until the room is joined.
        if (roomBean != null) {
            roomBean.loveValueSwitch = likeValueBean.loveValueSwitch;
            headView.onRoomModeChanged(likeValueBean.loveValueSwitch);
        }
    }

    @Override
    public void onPkStarted(MessagePartyPkProfitBean result) {
        ToastHelper.show("团战开始");
    }

    @Override
    public void onPkFinished() {
        ToastHelper.show("本轮团战结束");
    }

    /** The round's result: the winning side, its users (MVP, what each brought) and its animation. */
    @Override
    public void showPkResult(ChatRoomPkResultBean result) {
        // No dialog is built when the activity is gone or finishing, since there is no live window
        // to show it in.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        StringBuilder users = new StringBuilder();
        // Each user adds one line of nickname, " MVP " or a space, and profit; for example, MVP
        // user "a" with profit 120 gives "a MVP 120". The final trim drops the last newline.
        for (ChatRoomPkResultBean.PkResultUserBean user : result.listUser) {
            users.append(user.nickName).append(user.mvpFlag ? " MVP " : " ").append(user.profit).append('\n');
        }
        SVGAImageView svga = new SVGAImageView(getActivity());
        new ParserSvga(getActivity()).loadUrl(result.svgaUrl, svga);
        // winState 1 and 2 select the two team-win titles; any other value selects the draw title.
        new AlertDialog.Builder(getActivity())
                .setTitle(result.winState == 1 ? "红队获胜" : result.winState == 2 ? "蓝队获胜" : "平局")
                .setMessage(users.toString().trim())
                .setView(svga)
                .show();
    }

    @Override
    public void onUserMate(MessageUserMateBean userMateBean) {
    }

    @Override
    public void showSelectResult(CRSelectResultBean result) {
        MatchSuccessDialog dialog = MatchSuccessDialog.newInstance(result.data);
        // A result with no matches shows nothing.
        if (!dialog.getMatches().isEmpty()) {
            dialog.show(getChildFragmentManager(), "match");
        }
    }

    /** The room's ads: the first one's picture shows, none without ads. */
    @Override
    public void showAds(List<MessageADBean.YamiAd> ads) {
        ImageView ad = rootView.findViewById(R.id.room_ad);
        ad.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        if (!ads.isEmpty()) {
            ImageLoader.load(ad, ads.get(0).imageUrl);
        }
    }

    // ---- the mic queue ----

    /** A free seat in queue mode: the queue opens. */
    @Subscriber(tag = "ON_CLICK_UP_MIC")
    public void onClickUpMic(Integer unused) {
        // An empty reply still opens the queue, with an empty bean, so the user sees the queue
        // either way.
        requests.request(ApiClient.getLiveService().queryMicWaitList(ApiClient.createBody(roomParams())), new BaseHttpObserver<CRMicWaitBean>() {
            @Override
            protected void onSuccess(CRMicWaitBean bean) {
                showMicWait(bean);
            }

            @Override
            protected void onEmpty() {
                showMicWait(new CRMicWaitBean());
            }
        });
    }

    /**
     * Builds a new map on each call, so a caller such as the host action can add keys without
     * affecting other requests.
     */
    private Map<String, Object> roomParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("loginCustomerId", UserSessionManager.getCustomerId());
        return params;
    }

    private void showMicWait(CRMicWaitBean bean) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialog takes the link mode only when it is first built, and 0 if the room is not yet
        // joined; later calls reuse it with that mode and change only its data.
        if (micWaitDialog == null) {
            micWaitDialog = new MicWaitDialog(getActivity(), micWaitHandler, roomBean == null ? 0 : roomBean.linkMicMode);
        }
        micWaitDialog.setData(bean);
        micWaitDialog.show();
    }

    void onMicWaitAction(Message msg) {
        // Other message kinds, or any action after teardown, are ignored, and the dialog is then
        // left as it is.
        if (msg.what != MicWaitDialog.MSG_MIC_WAIT || roomApi == null) {
            return;
        }
        switch (msg.arg2) {
            // arg2 selects the action: 1 and 4 call joinMicQueue with true and false, 2 leaves the
            // user's own seat, and 3 acts on a waiting user as host.
            case 1:
                roomApi.joinMicQueue(roomId, true);
                break;
            case 2:
                // The user's own seat is found by customer id; if the user holds no seat, nothing
                // is sent.
                CRMicListBean mine = headView.findMicByCustomerId(UserSessionManager.getCustomerId());
                if (mine != null) {
                    roomApi.operateMic(roomId, mine.number, RoomApi.MIC_DOWN);
                }
                break;
            case 3:
                // For action 3, obj must be a WaitListBean, or this cast throws
                // ClassCastException.
                WaitListBean waiting = (WaitListBean) msg.obj;
                Map<String, Object> params = roomParams();
                params.put("customerId", waiting.customerId);
                requests.request(ApiClient.getLiveService().operateMicHost(ApiClient.createBody(params)), new BaseHttpObserver<Object>() {
                    @Override
                    protected void onNext(Object data) {
                        // A reply with data is routed to onEmpty, so both a data reply and an
                        // empty reply reload the seats.
                        onEmpty();
                    }

                    @Override
                    protected void onEmpty() {
                        loadMics();
                    }
                });
                break;
            case 4:
                roomApi.joinMicQueue(roomId, false);
                break;
            default:
                break;
        }
        // The dialog closes after each handled action.
        if (micWaitDialog != null) {
            micWaitDialog.dismiss();
        }
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public void onDestroyView() {
        requests.clear();
        // Restores the default listener only while this fragment's listener is still installed, so
        // a listener set since by another room stays in place.
        if (ChatRoomMessenger.messageListener == roomMessageListener) {
            ChatRoomMessenger.messageListener = ChatRoomMessenger.POST_ROOM_MESSAGE;
        }
        roomMessageListener = null;
        if (micWaitDialog != null) {
            micWaitDialog.dismiss();
            micWaitDialog = null;
        }
        if (headView != null) {
            headView.release();
            headView = null;
        }
        if (roomApi != null) {
            roomApi.release();
            roomApi = null;
        }
        // The live room is released only when the activity is finishing, not when only this view
        // is torn down.
        if (getActivity() != null && getActivity().isFinishing()) {
            LiveRoomManager.getInstance().release();
        }
        super.onDestroyView();
    }
}
