/*
 * Shows a game room's audience. start packs the audience count, game type and roomId into the
 * intent, and initView puts the count in the title and wires up the list. loadData asks for the
 * users and hands them to the adapter; each row loads the avatar and name and opens that user's
 * page on tap.
 */
package com.cybetra.yami.ui.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.home.bean.GameRoomUserBean;
import com.quatatec.plus.statistic.image.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * The audience of a game room (live/game/draw/userList), "游戏观众 (n)"; a row opens the user's
 * page.
 */
public class GameRoomUserListActivity extends BaseActivity<BasePresenter> {
    String roomId;
    String gameType;
    /**
     * Shown in the title as given rather than parsed: a count of 12 appears as "(12)" after the
     * title text, and "0" is used when the extra is missing.
     */
    String audience;
    final GameRoomUserAdapter adapter = new GameRoomUserAdapter();

    public static void start(Context context, String audience, String gameType, String roomId) {
        Intent intent = new Intent(context, GameRoomUserListActivity.class);
        intent.putExtra("audience", audience);
        intent.putExtra("gameType", gameType);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_room_user_list;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        // Missing extras fall back to defaults, so neither the request nor the title gets null.
        roomId = bundle.getString("roomId", "");
        gameType = bundle.getString("gameType", "");
        audience = bundle.getString("audience", "0");
    }

    @Override
    public void initView() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.game_room_audience) + " (" + audience + ")");
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("gameType", gameType);
        presenter.subscribe(ApiClient.liveService().getUserList(ApiClient.createBody(params)), new BaseHttpObserver<List<GameRoomUserBean>>() {
            @Override
            protected void onSuccess(List<GameRoomUserBean> users) {
                // Replaces the whole list with the answer.
                adapter.setNewData(users);
            }
        });
    }

    /**
     * Binds one row per audience member from the item_game_room_user layout.
     */
    static class GameRoomUserAdapter extends BaseItemAdapter<GameRoomUserBean> {
        @Override
        protected int getLayoutId() {
            return R.layout.item_game_room_user;
        }

        @Override
        protected void convert(int position, View itemView, GameRoomUserBean item) {
            ImageLoader.loadImage((ImageView) itemView.findViewById(R.id.iv_avatar), item.headPortraitUrl);
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.nickName);
            // Each bind sets a fresh listener on the recycled row, so a tap opens the user bound
            // last, not an earlier one.
            itemView.setOnClickListener(v -> PersonalHomePageActivity.start(v.getContext(), item.customerId, 1));
        }
    }
}
