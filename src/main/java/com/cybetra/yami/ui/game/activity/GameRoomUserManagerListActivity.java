/*
 * Lists the holders of roles in a game room, reusing the audience page's screen and row layouts.
 * initIntentData takes roomId, and loadData fetches the role list for it. The anonymous adapter
 * then fills the avatar, name and role name for each row.
 */
package com.cybetra.yami.ui.game.activity;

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
import com.cybetra.yami.ui.home.bean.GameRoomUserManagerBean;
import com.quatatec.plus.statistic.image.ImageLoader;

import java.util.List;

/**
 * The users with a role in a game room (live/game/room/role/list/{roomId}, extra "roomId").
 */
public class GameRoomUserManagerListActivity extends BaseActivity<BasePresenter> {
    String roomId;
    /**
     * Rows also fill tv_role, which the audience list leaves unset, and get no tap action.
     */
    final BaseItemAdapter<GameRoomUserManagerBean> adapter = new BaseItemAdapter<GameRoomUserManagerBean>() {
        @Override
        protected int getLayoutId() {
            return R.layout.item_game_room_user;
        }

        @Override
        protected void convert(int position, View itemView, GameRoomUserManagerBean item) {
            ImageLoader.loadImage((ImageView) itemView.findViewById(R.id.iv_avatar), item.headPortraitUrl);
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.nickName);
            ((TextView) itemView.findViewById(R.id.tv_role)).setText(item.roleName);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_room_user_list;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        // Falls back to "" so the request never gets null.
        roomId = bundle.getString("roomId", "");
    }

    @Override
    public void initView() {
        findViewById(R.id.ivBack).setOnClickListener(new FinishOnClickListener(this));
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        presenter.subscribe(ApiClient.liveService().getGameRoomRoleList(roomId), new BaseHttpObserver<List<GameRoomUserManagerBean>>() {
            @Override
            protected void onSuccess(List<GameRoomUserManagerBean> users) {
                // Each answer replaces the rows shown.
                adapter.setNewData(users);
            }
        });
    }
}
