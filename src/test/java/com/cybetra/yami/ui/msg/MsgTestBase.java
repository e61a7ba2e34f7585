package com.cybetra.yami.ui.msg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.widget.tabbar.MainBottomTabBar;
import com.cybetra.yami.ui.msg.fragment.MessageMainFragment;
import com.cybetra.yami.ui.msg.plugins.media.callkit.CallManager;
import com.cybetra.yami.ui.msg.plugins.media.callkit.RCNotification;
import com.cybetra.yami.ui.user.bean.User;
import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.PickMessage;
import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.plus.statistic.im.ImShumeiSwitch;
import com.quatatec.plus.statistic.im.MessageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.calllib.RongCallClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import support.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

/** What the message-area tests share: a signed-in start, the message tab, IM messages from other users. */
public abstract class MsgTestBase extends AppTestBase {

    /**
     * The IM and call stand-ins and the IM statics outlive a test in the JVM: each test starts with no
     * conversations, no IM user, no call, and no chat on screen.
     */
    @Before
    public void resetIm() throws ReflectiveOperationException {
        RongIMClient im = RongIMClient.getInstance();
        synchronized (im) {
            ((Map<?, ?>) field(RongIMClient.class, "chats").get(im)).clear();
        }
        im.logout();
        field(RongCallClient.class, "session").set(RongCallClient.getInstance(), null);
        field(RongCallClient.class, "localAudioEnabled").setBoolean(RongCallClient.getInstance(), true);
        CallManager.getInstance().release();
        RCNotification.setCurrentTarget(null, null);
        MessageManager.currentUser = null;
        MessageFactory.setCurrentUser(null);
        ImShumeiSwitch.enabled = true;
        MessageMainFragment.pageCount = 0;
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Signs in (vStatus 2: a voice actor) with the permissions granted, and starts the app. */
    protected MainActivity startSignedIn(String customerId, int vStatus) {
        User user = signIn(customerId);
        user.vStatus = vStatus;
        UserSessionManager.setCurrentUser(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        return startApp();
    }

    /**
     * Lets the next tap through the click guards, which keep their state across tests whose clocks start
     * over: ClickUtils' last tap (a tap now, then a second later) and ButterKnife's debouncer (its
     * re-enabling post may have gone with the previous test's looper).
     */
    protected void nextTap() {
        ClickUtils.isFastClick();
        advance(1000);
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the bottom tab T3 and returns the message tab once its pages are built. */
    protected MessageMainFragment openMessageTab(MainActivity main) {
        nextTap();
        MainBottomTabBar tabBar = main.findViewById(R.id.main_bottom_bar);
        tabBar.getBottomIndicator().getChildAt(MainActivity.TAB_MESSAGE).performClick();
        MessageMainFragment tab = (MessageMainFragment) tabBar.getFragment(MainActivity.TAB_MESSAGE);
        waitUntil("the message tab has its pages", () -> tab.getView() != null && page(tab, 0) != null);
        return tab;
    }

    /** The message tab's page at index, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(MessageMainFragment tab, int index) {
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().endsWith(":" + index)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** A private text message as another user's app sends it. */
    protected static PickMessage text(String fromId, String name, String content) {
        return MessageFactory.createTextMessage("me", new UserEntity(fromId, name, "", "", "", 2, 20), content);
    }

    /** The list row (the RecyclerView's child) that shows the text, or null. */
    protected static View row(View root, String text) {
        View view = findText(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return view;
    }

    /** The intent the activity started last (taken off its list), or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the IM stand-in's private chat with targetId, oldest last. */
    protected static List<String> imHistory(String targetId) {
        List<String> texts = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 50,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message message : messages) {
                            texts.add(MessageFactory.parseEntity(message.getContent()).getContent());
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return texts;
    }

}
