package com.cybetra.yami.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.widget.tabbar.MainBottomTabBar;

import java.util.ArrayList;
import java.util.List;

import support.AppTestBase;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** What the home, chat-tab and profile tests share: the way in through MainActivity's tabs and list helpers. */
public abstract class HomeTestBase extends AppTestBase {

    /** An exception nothing caught (RxJava hands a main-thread observer's to the thread's handler) fails the test. */
    @org.junit.Before
    public void failOnUncaught() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("uncaught exception", e);
        });
    }

    @org.junit.After
    public void keepUncaught() {
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    /** Taps the bottom tab (T0..T4) and returns its fragment once its view exists. */
    protected Fragment openTab(MainActivity main, int index) {
        MainBottomTabBar bar = main.findViewById(R.id.main_bottom_bar);
        if (index != 0) {
            bar.getBottomIndicator().getChildAt(index).performClick();
        }
        waitUntil("tab " + index + " shows", () -> bar.getFragment(index) != null && bar.getFragment(index).getView() != null);
        return bar.getFragment(index);
    }

    /** T1's recommend page (HomeFragment) of a signed-in user; its first page is the list the splash screen preloaded. */
    protected com.cybetra.yami.ui.home.fragment.HomeFragment recommendPage(String customerId) {
        server.answer(path(com.quatatec.plus.statistic.api.ActivityApi.class, "getFloorBanners"), ok("[]"));
        signIn(customerId);
        Fragment chat = openTab(startApp(), 1);
        com.cybetra.yami.ui.home.fragment.HomeFragment home = childPage(chat, com.cybetra.yami.ui.home.fragment.HomeFragment.class);
        advance(600);
        return home;
    }

    /** A splash preload that landed after the page's first load would stand in for its next network page: drops it. */
    protected static void dropLatePreload(com.cybetra.yami.ui.home.fragment.HomeFragment home) {
        com.cybetra.yami.common.utils.VoicePreferences.putString2(home.getContext(), "SP_HOME_LIVE_IMG_PRELOAD", "");
    }

    /** Sends a feed message until the home header's bubble shows: the headline's reply resets the bubble, so a message before it goes again. */
    protected void sendUntilShown(View bubble, Runnable send) {
        long[] sendAt = {0};
        waitUntil("the bubble shows", () -> {
            if (bubble.getVisibility() == View.VISIBLE) {
                return true;
            }
            if (System.currentTimeMillis() > sendAt[0]) {
                send.run();
                sendAt[0] = System.currentTimeMillis() + 2000;
            }
            return false;
        });
    }

    /** T1's followed page (关注) of a signed-in user. */
    protected com.cybetra.yami.ui.user.fragment.HomeAttentionFragment followedPage(String customerId) {
        signIn(customerId);
        Fragment chat = openTab(startApp(), 1);
        tapTab(chat.getView().findViewById(R.id.sliding_tag_layout), "关注");
        return childPage(chat, com.cybetra.yami.ui.user.fragment.HomeAttentionFragment.class);
    }

    /** The page of this class the host's pager shows, once its view exists. */
    protected <T extends Fragment> T childPage(Fragment host, Class<T> cls) {
        Object[] found = new Object[1];
        waitUntil(cls.getSimpleName() + " shows", () -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null && f.getUserVisibleHint()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** The item view of the list's adapter position, after a layout pass. */
    public static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    /** Whether the list, laid out again, shows this text. */
    public static boolean shows(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return findText(rv, text) != null;
    }

    /** The row of the list (its direct child) that shows this text, after a layout pass. */
    public static View row(RecyclerView rv, String text) {
        item(rv, 0);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + visibleTexts(rv));
    }

    /** Scrolls the list, laid out in a short window, to its end (where it loads more). */
    public static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1200);
        rv.scrollBy(0, 100000);
    }

    /** The screens the activity started since the last look, by simple class name. */
    public static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            names.add(intent.getComponent() == null ? String.valueOf(intent.getAction()) : intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return names;
    }

    /** The intent of the screen (by simple class name) the app started, waiting for it; other screens are skipped. */
    protected Intent opened(Activity from, String simpleName) {
        Intent[] found = new Intent[1];
        waitUntil(simpleName + " is started", () -> {
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && simpleName(next).equals(simpleName)) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the tab of a tab strip (the title's parent holds the tap) that shows this title. */
    public static void tapTab(View strip, String title) {
        android.widget.TextView text = findText(strip, title);
        assertNotNull("tab " + title, text);
        ((View) text.getParent()).performClick();
    }

    /** Hands a started intent to the running activity of its class, as Android does for a single-top screen. */
    public static void deliver(Activity activity, Intent intent) {
        try {
            java.lang.reflect.Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
            onNewIntent.setAccessible(true);
            onNewIntent.invoke(activity, intent);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String simpleName(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
