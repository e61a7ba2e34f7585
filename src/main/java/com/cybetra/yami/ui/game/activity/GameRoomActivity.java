/*
 * Carries a game room's ids from a starter's intent, through the join, to the leave request. open
 * packs roomId, channel, type and an optional already-joined room. initIntentData reads them back,
 * and loadData either takes that room or asks the server to join. onJoined then merges the answer,
 * sets inRoom and hands over to the subclass hook onRoomJoined. inRoom decides whether back asks
 * first and whether finish sends the leave; showRoom redraws the title and code from the current
 * fields.
 */
package com.cybetra.yami.ui.game.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.GameStateBean;
import com.quatatec.lib_component_canvas.dialogs.QuitDialog;
import com.quatatec.lib_component_common.vo.CanvasRoomVo;
import com.quatatec.plus.statistic.event.RoomEventKeys;
import com.quatatec.plus.statistic.util.EventPoster;

import java.util.HashMap;

/**
 * The screen of a game room. The game itself runs on a game server that can't be had, so the
 * screen joins the room (live/game/draw/join, unless the starter already did and passes the room)
 * and shows its title and number. Back asks first (QuitDialog); leaving tells the server
 * (live/game/draw/leave) and the main screen (event_canvas_room_exit), which reports the game
 * state. A room that can't be joined closes the screen.
 */
public class GameRoomActivity extends BaseActivity<BasePresenter> {
    static final String EXTRA_ROOM_ID = "roomId";
    static final String EXTRA_GAME_TYPE = "gameType";
    static final String EXTRA_ROOM_CHANNEL = "roomChannel";
    static final String EXTRA_ROOM_VO = "roomVo";
    /**
     * Indexed by game type, so index 0 is a blank and indexes 1 to 7 match the types in screenOf;
     * gameName reads it.
     */
    static final String[] GAME_NAMES = {"", "你画我猜", "谁是卧底", "狼人杀", "你说我猜", "闪弹猫", "桌球", "五子棋"};

    public String roomId = "";
    public String gameType = "";
    public String roomChannel = "";
    public String roomTitle = "";
    /** In the room: joined and not left yet. */
    boolean inRoom;
    /**
     * The room passed by a starter that already joined; when it is set, loadData makes no join
     * request.
     */
    private CanvasRoomVo startRoom;

    static void open(Context context, Class<? extends GameRoomActivity> screen, String roomId, String roomChannel,
                     String gameType, CanvasRoomVo room) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_ROOM_CHANNEL, roomChannel);
        intent.putExtra(EXTRA_GAME_TYPE, gameType);
        if (room != null) {
            intent.putExtra(EXTRA_ROOM_VO, room);
        }
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The screen of a game type (1 to 7); canvas for any other. */
    static Class<? extends GameRoomActivity> screenOf(int gameType) {
        // For example, 7 gives FivechessActivity, while 0 or 8 falls through to CanvasActivity.
        switch (gameType) {
            case 2:
                return HiderActivity.class;
            case 3:
                return WolfActivity.class;
            case 4:
                return GuessActivity.class;
            case 5:
                return BombCatActivity.class;
            case 6:
                return BilliardsActivity.class;
            case 7:
                return FivechessActivity.class;
            default:
                return CanvasActivity.class;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_room;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        // Missing extras become "", so later checks and request params never see null.
        roomId = nonNull(bundle.getString(EXTRA_ROOM_ID));
        roomChannel = nonNull(bundle.getString(EXTRA_ROOM_CHANNEL));
        gameType = nonNull(bundle.getString(EXTRA_GAME_TYPE));
        startRoom = (CanvasRoomVo) bundle.getSerializable(EXTRA_ROOM_VO);
    }

    @Override
    public void initView() {
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        // Draws from the intent values before the join; onJoined draws again with the server's
        // values.
        showRoom();
    }

    @Override
    public void loadData() {
        // A room handed over by the starter counts as joined without a request.
        if (startRoom != null) {
            onJoined(startRoom);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("roomChannel", roomChannel);
        params.put("gameType", gameType);
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("sex", String.valueOf(UserSessionManager.getSex()));
        presenter.subscribe(ApiClient.liveService().joinCanvasRoom(ApiClient.createBody(params)), new BaseHttpObserver<CanvasRoomVo>() {
            @Override
            protected void onSuccess(CanvasRoomVo room) {
                onJoined(room);
            }

            @Override
            protected void onEmpty() {
                // An empty answer still counts as joined and keeps the intent's ids.
                onJoined(null);
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                // inRoom is still false here, so finish closes the screen without a leave request.
                finish();
            }
        });
    }

    void onJoined(CanvasRoomVo room) {
        if (room != null) {
            // Only non-empty ids and a positive type replace the current ones: an answer with an
            // empty roomId keeps the intent's roomId.
            if (!TextUtils.isEmpty(room.roomId)) {
                roomId = room.roomId;
            }
            if (!TextUtils.isEmpty(room.roomChannel)) {
                roomChannel = room.roomChannel;
            }
            if (room.gameType > 0) {
                gameType = String.valueOf(room.gameType);
            }
            // The title is always replaced, with "" when absent, so showRoom then falls back to
            // the game name.
            roomTitle = nonNull(room.roomTitle);
        }
        inRoom = true;
        showRoom();
        onRoomJoined();
    }

    /** After the join: the game's own pieces load here. */
    protected void onRoomJoined() {
    }

    void showRoom() {
        TextView title = findViewById(R.id.tv_game_room_title);
        title.setText(TextUtils.isEmpty(roomTitle) ? gameName() : roomTitle);
        // A channel takes precedence over the id; when both are empty, the code line is blank.
        String code = TextUtils.isEmpty(roomChannel) ? roomId : roomChannel;
        ((TextView) findViewById(R.id.tv_game_room_code)).setText(TextUtils.isEmpty(code) ? "" : "房间ID：" + code);
    }

    String gameName() {
        // isDigitsOnly is true for "", hence the extra check: "7" gives 7 and "五子棋", while "",
        // "-1" or "12" each give "".
        int type = TextUtils.isDigitsOnly(gameType) && !gameType.isEmpty() ? Integer.parseInt(gameType) : 0;
        return type > 0 && type < GAME_NAMES.length ? GAME_NAMES[type] : "";
    }

    @Override
    public void onBackPressed() {
        // Before the join, or after a failed one, back closes the screen directly.
        if (!inRoom) {
            super.onBackPressed();
            return;
        }
        QuitDialog dialog = new QuitDialog(this);
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    @Override
    public void finish() {
        if (inRoom) {
            // Cleared before the leave, so a second finish sends no second leave request.
            inRoom = false;
            leaveRoom();
        }
        super.finish();
    }

    /** Not tied to the screen's requests, which stop with the screen. */
    void leaveRoom() {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("gameType", gameType);
        params.put("customerId", UserSessionManager.getCustomerId());
        new HttpRequestHelper().request(ApiClient.liveService().leaveGame(ApiClient.createBody(params)), new BaseHttpObserver<Object>());
        GameStateBean state = new GameStateBean();
        state.roomId = roomId;
        state.gameType = gameType;
        // The main screen receives the room and game type of the room just left.
        EventPoster.post(RoomEventKeys.canvasRoomExit, state);
    }

    static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
