package support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.view.activity.LiveActivity;
import com.quatatec.plus.statistic.util.FastClickUtils;

import butterknife.internal.DebouncingOnClickListener;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.app.SplashActivity;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.http.GET;
import retrofit2.http.POST;
import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test gets its own backend stand-in (answers from dataDir(), by
 * default none, and from server.answer), the MQTT broker, and helpers to sign in, start the app
 * (SplashActivity, then the MainActivity it opens) and run the main looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final long TIMEOUT_MS = 30000;
    protected BackendServer server;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @BeforeClass
    public static void startBroker() throws IOException {
        Broker.start();
    }

    @Before
    public void startBackend() throws IOException {
        server = new BackendServer(dataDir()).start();
        EnvironmentSwitcher.reload();
        EnvironmentSwitcher.signSecret = null;
        EnvironmentSwitcher.emqPassword = null;
        UserSessionManager.sCurrentUser = null;
        UserSessionManager.sCustomerCenter = null;
        UserSessionManager.sLastUserRefreshTime = 0;
        UserSessionManager.isLogin = false;
        // VoicePreferences keeps the first test's preferences in a static field: start each test afresh
        try {
            Field prefs = VoicePreferences.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            prefs.set(null, null);
            // the click guards are static, while the test clock starts again at every test
            for (Class<?> guard : new Class<?>[]{ClickUtils.class, FastClickUtils.class}) {
                Field last = guard.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, 0);
            }
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        LiveActivity.isLiving = false;
    }

    @After
    public void stopBackend() throws IOException {
        // close the screens (they unregister from the event bus and the feeds) before the server
        for (ActivityController<?> controller : launched) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen already finished by the test
            }
        }
        server.close();
    }

    /** The test's data folder; null answers only from server.answer. */
    protected File dataDir() {
        return null;
    }

    /** The path the app's API interface gives the method (its @POST or @GET value, without '/'). */
    public static String path(Class<?> api, String method) {
        for (Method m : api.getMethods()) {
            if (m.getName().equals(method)) {
                POST post = m.getAnnotation(POST.class);
                String value = post != null ? post.value() : m.getAnnotation(GET.class).value();
                return value.startsWith("/") ? value.substring(1) : value;
            }
        }
        throw new AssertionError(api.getSimpleName() + " has no " + method);
    }

    /** Signs a user in as the login screens do (UserSessionManager, kept in Hawk). */
    protected User signIn(String customerId) {
        User user = new User();
        user.customerId = customerId;
        user.uid = "u" + customerId;
        user.nickName = "用户" + customerId;
        user.tokenCode = "token-" + customerId;
        user.loginSessionId = "session-" + customerId;
        user.age = 20;
        UserSessionManager.setCurrentUser(user);
        return user;
    }

    /** Starts SplashActivity as the launcher does and returns it. */
    protected SplashActivity launchSplash(Intent intent) {
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
        }
        return launch(SplashActivity.class, intent);
    }

    /** The intent that started an activity of this class (skipping others started before it). */
    protected Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        List<String> others = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            others.add(String.valueOf(next.getComponent()));
        }
        throw new AssertionError(expected.getSimpleName() + " was not started; started: " + others);
    }

    /** The activity of this class that was started (as Android would start it), created and resumed. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        return launch(expected, nextStarted(from, expected));
    }

    /** Creates, starts and resumes the activity with the intent. */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        launched.add(controller);
        return controller.setup().get();
    }

    /** Closes the activity as Android does once the user has left it: paused, stopped and destroyed. */
    protected void close(Activity activity) {
        for (Iterator<ActivityController<?>> it = launched.iterator(); it.hasNext(); ) {
            ActivityController<?> controller = it.next();
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                it.remove();
            }
        }
    }

    /** The program's start: SplashActivity until it opens MainActivity, then MainActivity. */
    protected MainActivity startApp(Intent launchIntent) {
        SplashActivity splash = launchSplash(launchIntent);
        waitUntil("the splash screen opens MainActivity", () -> {
            advance(50);
            return splash.isFinishing();
        });
        return follow(splash, MainActivity.class);
    }

    protected MainActivity startApp() {
        return startApp(null);
    }

    /** Runs the main looper (with short real pauses for the network threads) until the condition holds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting until " + what + "; requests: " + server.calls());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app's request to the path and returns it. */
    protected BackendServer.Call waitForCall(String path) {
        waitUntil("the app asks " + path, () -> server.last(path) != null);
        return server.last(path);
    }

    /** Waits until the app asked the path and its reply has been handled on the main thread. */
    protected BackendServer.Call settle(String path) {
        BackendServer.Call call = waitForCall(path);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return call;
    }

    /** A tap as a user makes it: a second after the last one (the app's tap guards drop closer taps), then its posts run. */
    protected void tap(View view) {
        advance(1000);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on, running the delayed tasks that fall due. */
    protected void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The texts of the dialog shown last, or an empty list. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** The visible view under the root showing exactly this text, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogTexts());
        }
        view.performClick();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
