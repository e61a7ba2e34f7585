package com.cybetra.yami.ui.live.view.activity;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.live.im.messagebean.MessageTextBean;
import com.cybetra.yami.ui.live.model.LiveToStartBean;
import com.quatatec.plus.statistic.api.LiveApiService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.AppTestBase;

import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** A live room as a home live card opens it (AudienceActivity), or the anchor's own (LiveActivity). */
abstract class LiveRoomTestBase extends AppTestBase {
    static final String LIVE = "{\"anchorCustomerId\":\"20\",\"anchorUid\":\"u20\",\"nickName\":\"主播小安\",\"liveState\":1,\"banState\":0,\"anchorLevel\":3,\"headFrameUrl\":\"frame.png\"}";

    /** The live room as HomeLiveAdapter opens it (AudienceActivity.start with the room id and "9"). */
    AudienceActivity enterLive(String customerId, String roomId) {
        signIn(customerId);
        server.answer(path(LiveApiService.class, "joinLiveRoom"), ok(LIVE));
        Application app = RuntimeEnvironment.getApplication();
        AudienceActivity.start(app, null, roomId, "9");
        AudienceActivity live = launch(AudienceActivity.class, shadowOf(app).getNextStartedActivity());
        settle(path(LiveApiService.class, "joinLiveRoom"));
        return live;
    }

    /** The anchor's room as StartLiveActivity opens it after startLive. */
    LiveActivity startAnchor(String customerId, String roomId) {
        signIn(customerId);
        server.answer(path(LiveApiService.class, "joinLiveRoom"), ok(LIVE.replace("\"20\"", "\"" + customerId + "\"")));
        LiveToStartBean bean = new LiveToStartBean();
        bean.roomId = roomId;
        Application app = RuntimeEnvironment.getApplication();
        LiveActivity.start(app, bean);
        LiveActivity live = launch(LiveActivity.class, shadowOf(app).getNextStartedActivity());
        settle(path(LiveApiService.class, "joinLiveRoom"));
        return live;
    }

    /** A room message as the app's room messages carry it: its bean as JSON. */
    static MessageTextBean roomMessage(String json) {
        return MessageTextBean.obtain(json);
    }

    static Fragment room(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.audience_container);
    }

    /** Whether a dialog still showing shows the text (a later one, e.g. a loading dialog, may have come and gone). */
    static boolean shownDialogsShow(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    static View findEditText(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
