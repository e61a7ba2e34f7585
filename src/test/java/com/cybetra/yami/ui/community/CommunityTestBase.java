package com.cybetra.yami.ui.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.widget.tabbar.MainBottomTabBar;
import com.quatatec.plus.statistic.api.LiveApiService;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import support.AppTestBase;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** What the posts tests share: the feed and detail data in the server's shape, and the way in (T2). */
public abstract class CommunityTestBase extends AppTestBase {
    public static final String LIST = path(LiveApiService.class, "getDynamicsHomePage");
    public static final String LIKE = path(LiveApiService.class, "like");
    public static final String DETAIL = path(LiveApiService.class, "getDynamicDetail");
    public static final String COMMENTS = path(LiveApiService.class, "queryFirstComment");

    /** One feed row; extra adds fields (",\"liveState\":1"). */
    public static String row(long dyId, String customerId, String content, String extra) {
        return "{\"dyId\":" + dyId + ",\"uid\":\"u" + customerId + "\",\"customerId\":" + customerId
                + ",\"nickName\":\"作者" + customerId + "\",\"dyType\":0,\"isgood\":0,\"goodNum\":2,\"commentNum\":0,"
                + "\"isAttention\":0,\"content\":\"" + content + "\"" + extra + "}";
    }

    public static String page(String loadTime, String... rows) {
        return ok("{\"loadTime\":\"" + loadTime + "\",\"count\":\"" + rows.length + "\",\"list\":[" + String.join(",", rows) + "]}");
    }

    /** A dynamic's detail (vo). */
    public static String detail(String dyId, String customerId, String content, String extra) {
        return ok("{\"vo\":{\"dyId\":\"" + dyId + "\",\"uid\":\"u" + customerId + "\",\"customerId\":" + customerId
                + ",\"nickName\":\"作者" + customerId + "\",\"dyType\":0,\"isgood\":0,\"goodNum\":5,\"commentNum\":2,"
                + "\"isAttention\":0,\"liveState\":0,\"content\":\"" + content + "\"" + extra + "}}");
    }

    /** One level-one comment of the detail; extra adds fields. */
    public static String comment(long id, String dyId, String customerId, String content, String extra) {
        return "{\"id\":" + id + ",\"dyId\":" + dyId + ",\"uid\":\"u" + customerId + "\",\"customerId\":" + customerId
                + ",\"nickName\":\"评论者" + customerId + "\",\"goodNum\":1,\"isGood\":0,\"content\":\"" + content + "\"" + extra + "}";
    }

    public static String comments(String... rows) {
        return ok("{\"loadTime\":99,\"commentNum\":" + rows.length + ",\"comments\":[" + String.join(",", rows) + "]}");
    }

    /** A signed-in user at the main screen (permissions granted, so no permission dialog). */
    protected MainActivity startSignedIn(String customerId) {
        signIn(customerId);
        grantMedia();
        return startApp();
    }

    protected static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Taps the T2 tab; returns its tab fragment once the pager holds the three lists. */
    protected com.cybetra.yami.ui.community.fragment.HomeDynamicFragment openDynamicTab(MainActivity main) {
        MainBottomTabBar bar = main.findViewById(R.id.main_bottom_bar);
        bar.getBottomIndicator().getChildAt(2).performClick();
        waitUntil("the dynamic tab shows", () -> bar.getFragment(2) != null && bar.getFragment(2).getView() != null);
        return (com.cybetra.yami.ui.community.fragment.HomeDynamicFragment) bar.getFragment(2);
    }

    /** Taps T2; returns the list of the tab it shows (the newest). */
    protected RecyclerView openFeedList(MainActivity main) {
        com.cybetra.yami.ui.community.fragment.HomeDynamicFragment home = openDynamicTab(main);
        androidx.fragment.app.Fragment[] shown = new androidx.fragment.app.Fragment[1];
        waitUntil("the list page shows", () -> {
            for (androidx.fragment.app.Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null) {
                    shown[0] = f;
                }
            }
            return shown[0] != null;
        });
        return shown[0].getView().findViewById(R.id.recycler_view);
    }

    /** The item view of the adapter position, after a layout pass. */
    public static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    /** Taps the item with this text in the popup menu shown last. */
    public static void clickInPopup(String text) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.TextView item = popup == null || !popup.isShowing() ? null : findText(popup.getContentView(), text);
        if (item == null) {
            throw new AssertionError("no \"" + text + "\" in a shown popup");
        }
        item.performClick();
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

    /** The last screen the activity started (left in place for follow). */
    public static Intent lastStarted(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }
}
