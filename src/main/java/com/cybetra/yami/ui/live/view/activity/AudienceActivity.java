/*
 * Starts and hosts the listener's view of a live room. Every start and launch overload ends in one
 * method that puts the room id and the from code into the intent. It adds the source page and the
 * gift animation only when they are non-null. initView then adds an AudienceFragment for that room
 * id with false as its second argument, and only when the container is still empty.
 */
package com.cybetra.yami.ui.live.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.ui.live.view.fragment.AudienceFragment;
import com.quatatec.lib_component_common.im.MessageGiftAnimationBean;

/**
 * A live room as a listener sees it (AudienceFragment). The starters pass the room id, where the
 * user came from (a code, e.g. "12" a marquee or profile, "9" a home card) and the page; a gift
 * marquee also passes the gift that was playing.
 */
public class AudienceActivity extends BaseActivity<BasePresenter> {
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_ANIMATION = "gift_animation";

    public static void start(Context context, MessageGiftAnimationBean animation, String roomId, String from) {
        start(context, animation, roomId, from, null);
    }

    public static void start(Context context, MessageGiftAnimationBean animation, String roomId, String from, String sourcePage) {
        Intent intent = new Intent(context, AudienceActivity.class)
                .putExtra(EXTRA_ROOM_ID, roomId)
                .putExtra(EXTRA_FROM, from);
        if (sourcePage != null) {
            intent.putExtra("source_page", sourcePage);
        }
        if (animation != null) {
            intent.putExtra(EXTRA_ANIMATION, animation);
        }
        // Starting an activity from a non-Activity context, such as the application context,
        // requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * launch and launchFromPage are plain aliases of start with the same arguments.
     */
    public static void launch(Context context, MessageGiftAnimationBean animation, String roomId, String from) {
        start(context, animation, roomId, from, null);
    }

    public static void launchFromPage(Context context, MessageGiftAnimationBean animation, String roomId, String from, String sourcePage) {
        start(context, animation, roomId, from, sourcePage);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audience;
    }

    @Override
    public void initView() {
        pageName = "live_room_page";
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a second room view on top.
        if (getSupportFragmentManager().findFragmentById(R.id.audience_container) == null) {
            // commitNow attaches the fragment synchronously, so it is in place before initView
            // returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.audience_container, AudienceFragment.newInstance(getIntent().getStringExtra(EXTRA_ROOM_ID), false))
                    .commitNow();
        }
    }
}
