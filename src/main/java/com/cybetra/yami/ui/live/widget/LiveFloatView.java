package com.cybetra.yami.ui.live.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomActivity;
import com.cybetra.yami.ui.live.utils.LiveRoomManager;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;
import com.quatatec.lib_component_common.widget.DynamicImageView;

/**
 * The round button on the main screen while the user is still in a room whose screen is closed:
 * it shows the room's cover, and a tap opens the room again.
 */
public class LiveFloatView extends FrameLayout {
    private final DynamicImageView coverView;
    private Activity activity;

    public LiveFloatView(Context context) {
        this(context, null);
    }

    public LiveFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new DynamicImageView(context);
        int size = DensityUtils.dp2px(context, 56);
        addView(coverView, new LayoutParams(size, size));
        setVisibility(GONE);
    }

    public void attach(Activity activity) {
        this.activity = activity;
        setOnClickListener(v -> openRoom());
        resume();
    }

    private void openRoom() {
        LiveRoomManager room = LiveRoomManager.getInstance();
        if (activity == null || !room.isInRoom()) {
            return;
        }
        if (room.getRoomType() == LiveRoomManager.TYPE_PARTY) {
            ChatRoomActivity.start(activity, room.getRoomId());
        } else {
            AudienceActivity.start(activity, null, room.getRoomId(), "12");
        }
    }

    /** Shows the button while the user is in a room. */
    public void resume() {
        LiveRoomManager room = LiveRoomManager.getInstance();
        if (room.isInRoom()) {
            coverView.load(room.getCover(), R.mipmap.icon_man, R.mipmap.icon_man);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void pause() {
        clearAnimation();
    }

    public void release() {
        setVisibility(GONE);
        setOnClickListener(null);
        activity = null;
    }
}
