/*
 * Runs the draw-and-guess room on top of GameRoomActivity's join and leave flow. initView adds the
 * action bar and the chat list with its adapter. The base class's onJoined calls onRoomJoined,
 * which appends the user's own enter message. The gift button opens the gift panel and fetches the
 * room's seats to fill its list of receivers. showGiftBanner and the hideBanner runnable share one
 * banner view and one pending hide, and the adapter reports avatar taps back through
 * CanvasDelegate.onAvatarClick.
 */
package com.cybetra.yami.ui.game.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.live.view.fragment.ChatRoomGiftPluginFragment;
import com.quatatec.lib_component_canvas.adapter.CanvasConstructorMessageAdapter;
import com.quatatec.lib_component_canvas.call.CanvasDelegate;
import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.ChatRoomMessageType;
import com.quatatec.lib_component_common.im.MessageGiftBannerBean;
import com.quatatec.lib_component_common.im.MessageUserBean;
import com.quatatec.lib_component_common.vo.CanvasRoomVo;
import com.quatatec.lib_component_common.vo.CanvasSeatInfoVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏房间：你画我猜（游戏类型 1）。Besides the room it shows the room's chat (the join is its
 * first line; tapping a sender opens their page), the room info and rules pages, and the gift
 * panel, whose sent gifts show as a banner.
 */
public class CanvasActivity extends GameRoomActivity implements CanvasDelegate {
    /**
     * How long a gift banner stays visible, in milliseconds; each new banner restarts this wait.
     */
    private static final long BANNER_MILLIS = 3000;

    /** The Kotlin-style starter some callers use: CanvasActivity.Companion.start(...). */
    public static final Companion Companion = new Companion();

    /**
     * Created in initView; onRoomJoined dereferences it, so initView has to have run before that
     * hook.
     */
    CanvasConstructorMessageAdapter messageAdapter;

    public static final class Companion {
        /**
         * Forwards to the static start, so both call forms open the screen the same way.
         */
        public void start(Context context, String roomId, String gameType) {
            CanvasActivity.start(context, roomId, gameType);
        }
    }

    /**
     * Opens with no channel and no room object, so the screen joins by roomId itself; launch and
     * launchWithRoomId do exactly the same.
     */
    public static void start(Context context, String roomId, String gameType) {
        open(context, CanvasActivity.class, roomId, "", gameType, null);
    }

    public static void launch(Context context, String roomId, String gameType) {
        open(context, CanvasActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithRoomId(Context context, String roomId, String gameType) {
        open(context, CanvasActivity.class, roomId, "", gameType, null);
    }

    /**
     * Passes the whole room so loadData makes no join request and treats this room as joined; a
     * gameType of 3 travels as the string "3". The room must not be null.
     */
    public static void launchWithRoomVo(Context context, CanvasRoomVo room) {
        open(context, CanvasActivity.class, room.roomId, room.roomChannel, String.valueOf(room.gameType), room);
    }

    @Override
    public void initView() {
        super.initView();
        // Turns on the canvas-only actions and chat list of the shared game room layout.
        findViewById(R.id.ll_canvas_actions).setVisibility(View.VISIBLE);
        RecyclerView messages = findViewById(R.id.rv_canvas_message);
        messages.setVisibility(View.VISIBLE);
        messages.setLayoutManager(new LinearLayoutManager(this));
        // Setting the delegate lets the adapter call back into this screen for avatar taps.
        messageAdapter = new CanvasConstructorMessageAdapter(this);
        messageAdapter.setDelegate(this);
        messages.setAdapter(messageAdapter);
        findViewById(R.id.tv_canvas_room_info).setOnClickListener(v -> CanvasRoomInfoActivity.start(this, roomId));
        findViewById(R.id.tv_canvas_rule).setOnClickListener(v -> CanvasGameRuleActivity.start(this, roomId));
        findViewById(R.id.tv_canvas_gift).setOnClickListener(v -> showGiftPanel());
    }

    @Override
    protected void onRoomJoined() {
        MessageUserBean me = new MessageUserBean();
        me.setCustomerId(UserSessionManager.getCustomerId());
        me.setName(UserSessionManager.getNickName());
        me.setPortrait(UserSessionManager.getHeadPortraitUrl());
        BaseBean enter = new BaseBean();
        // A USER_ENTER message carrying the user's own id, name and portrait, so their join shows
        // in the chat.
        enter.setType(ChatRoomMessageType.CHAT_ROOM_USER_ENTER.getType());
        enter.setTargetId(roomId);
        enter.setSendUser(me);
        messageAdapter.getDataList().add(enter);
        // Notifies only the new last row: with one earlier message, the new one is inserted at
        // index 1.
        messageAdapter.notifyItemInserted(messageAdapter.getDataList().size() - 1);
    }

    void showGiftPanel() {
        ChatRoomGiftPluginFragment panel = ChatRoomGiftPluginFragment.newInstance(roomId);
        panel.setOnGiftSentListener(new GiftBannerCallback(this));
        panel.show(getSupportFragmentManager(), "ChatRoomGiftPluginFragment");
        // Fetched each time the panel opens; the panel is already showing, so the receivers arrive
        // after it appears, and only on success.
        presenter.subscribe(ApiClient.liveService().getSeatList1(roomId), new BaseHttpObserver<List<CanvasSeatInfoVo>>() {
            @Override
            protected void onSuccess(List<CanvasSeatInfoVo> seats) {
                // the room's players receive the gifts; the panel names seat n "n麦" (its number 1 is a host's)
                List<CRMicListBean> players = new ArrayList<>();
                for (CanvasSeatInfoVo seat : seats) {
                    // seatNum is shifted by one for the panel's numbering: seat 0 is passed as 1,
                    // seat 3 as 4.
                    CRMicListBean player = new CRMicListBean(seat.seatNum + 1, 1);
                    player.customerId = seat.customerId;
                    player.nickName = seat.nickName;
                    player.headPortraitUrl = seat.headPortraitUrl;
                    players.add(player);
                }
                panel.setMicUsers(players, true);
            }
        });
    }

    public void showGiftBanner(MessageGiftBannerBean banner) {
        TextView view = findViewById(R.id.tv_gift_banner);
        // For receiver nickname A and giftNum 5, this reads "送给 A x5".
        view.setText("送给 " + banner.receiveUserNickName + " x" + banner.giftNum);
        view.setVisibility(View.VISIBLE);
        // Drops any pending hide first, so a new banner gets the full 3 s: banners shown at 0 s
        // and 2 s hide at 5 s, not at 3 s.
        view.removeCallbacks(hideBanner);
        view.postDelayed(hideBanner, BANNER_MILLIS);
    }

    /**
     * One shared instance, so removeCallbacks in showGiftBanner can find the runnable that
     * postDelayed queued.
     */
    private final Runnable hideBanner = () -> findViewById(R.id.tv_gift_banner).setVisibility(View.GONE);

    @Override
    public void onAvatarClick(String userId) {
        // Null or empty ids are ignored, so a row without a sender opens nothing.
        if (!TextUtils.isEmpty(userId)) {
            PersonalHomePageActivity.start(this, userId, 1);
        }
    }
}
