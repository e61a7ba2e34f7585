/*
 * Runs the invite-and-create step of making a game room. The create info arrives serialized in the
 * intent, and loadData fills the adapter with the user's friends. onUserChecked toggles picks in a
 * map that the adapter also reads. The start button either creates the room with those picks or,
 * with hasRoom, goes straight into the existing room. Both paths choose the room screen by game
 * type through GameRoomActivity.screenOf and close this screen after starting it.
 */
package com.cybetra.yami.ui.game.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.adapter.AttentionAdapter;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;
import com.quatatec.lib_component_common.vo.CanvasRoomVo;
import com.quatatec.plus.statistic.event.RoomEventKeys;
import com.quatatec.plus.statistic.util.EventPoster;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The last step of making a game room: pick friends to invite (account/info/attention/friends),
 * then create the room (live/game/draw/create, with the picked friends) and enter it; the create
 * screen closes on EVENT_CREATE_ROOM_SUCCESS. With a room of one's own already
 * (INTENT_ALLREADY_HAS_ROOM), the button enters that room.
 */
public class InviteFriendActivity extends BaseActivity<BasePresenter> implements AttentionAdapter.OnUserSelectListener {
    public static final String EXTRA_CREATE_INFO = "INTENT_CREATE_INFO";
    public static final String EXTRA_HAS_ROOM = "INTENT_ALLREADY_HAS_ROOM";

    CreateRoomInfo createInfo;
    boolean hasRoom;
    /**
     * Keyed by customerId and kept in pick order, so inviteIds lists friends in the order they
     * were picked.
     */
    final Map<String, AttentionAndFansBean> selectedUsers = new LinkedHashMap<>();
    final AttentionAdapter adapter = new AttentionAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        createInfo = (CreateRoomInfo) bundle.getSerializable(EXTRA_CREATE_INFO);
        hasRoom = bundle.getBoolean(EXTRA_HAS_ROOM, false);
    }

    @Override
    public void initView() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed this map to mark picked rows.
        adapter.setSelectedUsers(selectedUsers);
        adapter.setOnUserSelectListener(this);
        list.setAdapter(adapter);
        TextView start = findViewById(R.id.tv_start);
        // The label and the click path both follow hasRoom.
        start.setText(hasRoom ? R.string.game_enter_room : R.string.game_create_room);
        start.setOnClickListener(v -> {
            if (hasRoom) {
                enterRoom();
            } else {
                createRoom();
            }
        });
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        presenter.subscribe(ApiClient.userApi().queryAttentionFriends(ApiClient.createBody(params)), new BaseHttpObserver<List<AttentionAndFansBean>>() {
            @Override
            protected void onSuccess(List<AttentionAndFansBean> friends) {
                adapter.setNewData(friends);
            }
        });
    }

    @Override
    public void onUserChecked(AttentionAndFansBean data) {
        // Toggles a pick: remove returns null only when the friend was not picked, and then the
        // friend is added. Picking A, B, then A again leaves only B.
        if (selectedUsers.remove(data.customerId) == null) {
            selectedUsers.put(data.customerId, data);
        }
        // Redraws every row, as picks are read from the shared map.
        adapter.notifyDataSetChanged();
    }

    void createRoom() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        // Uses the sex stored in the create info, not the session's.
        params.put("sex", String.valueOf(createInfo.sex));
        params.put("gameType", String.valueOf(createInfo.gameType));
        params.put("roomTitle", createInfo.roomTitle);
        params.put("memberNum", String.valueOf(createInfo.memberNum));
        params.put("allowStranger", String.valueOf(createInfo.allowStranger));
        // Ids joined with commas in pick order: picks x then y give "x,y".
        params.put("inviteIds", TextUtils.join(",", selectedUsers.keySet()));
        presenter.subscribe(ApiClient.liveService().createCanvasRoom(ApiClient.createBody(params)), new BaseHttpObserver<CanvasRoomVo>() {
            @Override
            protected void onSuccess(CanvasRoomVo room) {
                // A gameType of 0 in the answer is replaced by the requested type, so screenOf
                // doesn't fall back to the canvas screen.
                if (room.gameType == 0) {
                    room.gameType = createInfo.gameType;
                }
                EventPoster.post(RoomEventKeys.createRoomSuccess, "");
                // Passing the answer as the room makes the room screen skip its own join.
                GameRoomActivity.open(InviteFriendActivity.this, GameRoomActivity.screenOf(room.gameType), room.roomId,
                        room.roomChannel, String.valueOf(room.gameType), room);
                finish();
            }
        });
    }

    void enterRoom() {
        // No room object here, so the room screen joins by the stored roomId and channel.
        GameRoomActivity.open(this, GameRoomActivity.screenOf(createInfo.gameType), createInfo.roomId, createInfo.roomChannel,
                String.valueOf(createInfo.gameType), null);
        finish();
    }
}
