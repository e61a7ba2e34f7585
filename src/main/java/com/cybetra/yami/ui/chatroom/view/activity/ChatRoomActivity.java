/*
 * Receives a room id through an intent extra and hands it to a new ChatRoomFragment, which it adds
 * once to the layout's container.
 */
package com.cybetra.yami.ui.chatroom.view.activity;

import android.content.Context;
import android.content.Intent;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.ui.chatroom.view.fragment.ChatRoomFragment;

/** A party room's screen: it holds the room (ChatRoomFragment). */
public class ChatRoomActivity extends BaseActivity<BasePresenter> {
    public static final String EXTRA_ROOM_ID = "roomId";

    public static void start(Context context, String roomId) {
        Intent intent = new Intent(context, ChatRoomActivity.class).putExtra(EXTRA_ROOM_ID, roomId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_room;
    }

    @Override
    public void initView() {
        pageName = "party_room_page";
        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // this check stops a second room fragment from being added; commitNow adds it at once,
        // within initView.
        if (getSupportFragmentManager().findFragmentById(R.id.chat_room_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chat_room_container, ChatRoomFragment.newInstance(getIntent().getStringExtra(EXTRA_ROOM_ID)))
                    .commitNow();
        }
    }
}
