/*
 * Checks the rules under the feed jobs. They cover paging by the last page's cursor and stopping
 * after a short page, the list type each tab asks for, and video autoplay on Wi-Fi. They also
 * cover the like delay, where only the last toggle is sent, the profile's own post list, and which
 * more-menu items show for each author. Tests build rows with rows and row, then open the list
 * through openFeed or a launched profile activity. They drive time with advance, so delayed
 * requests can be checked before and after they fire.
 */
package com.cybetra.yami.ui.community.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.community.CommunityTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the feed jobs (57, 58, 64) rest on: paging, the tabs' list types, the like delay, the menu per author. */
public class FeedRulesTest extends CommunityTestBase {

    /**
     * Builds count rows with consecutive ids from from, all by author 7001, each text naming its
     * id; rows(100, 10) gives ids 100 to 109 with texts 第100条 to 第109条.
     */
    static String[] rows(int from, int count) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(row(from + i, "7001", "第" + (from + i) + "条", ""));
        }
        return rows.toArray(new String[0]);
    }

    /** Scrolls the list to its end, as a finger does; the refresh layout then loads more. */
    static void scrollToEnd(RecyclerView rv) {
        // The recycler view is unmeasured in the test, so it is sized to 1080 by 800 pixels first;
        // without a layout it has no children and cannot scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 800);
        // A scroll of 100000 pixels is far past any page of rows here, so it always reaches the
        // end.
        rv.scrollBy(0, 100000);
    }

    DynamicListFragment openFeed(MainActivity main) {
        HomeDynamicFragment home = openDynamicTab(main);
        return (DynamicListFragment) home.fragments.get(home.currentPosition);
    }

    /** A full page keeps loading more with the page's cursor; a short page ends the list; the other tabs ask their own type. */
    @Test
    public void pagingAndTabTypes() {
        server.answer(LIST, page("t1", rows(100, 10)));
        MainActivity main = startSignedIn("5711");
        DynamicListFragment list = openFeed(main);
        // Ten rows equal the page size of 10, so this first page counts as full and the end of the
        // list can load more.
        waitUntil("the first page shows", () -> list.adapter.getData().size() == 10);

        server.answer(LIST, page("t2", rows(200, 5)));
        scrollToEnd(list.mRecyclerView);
        // The short page of 5 is appended to the 10 already shown, giving 15.
        waitUntil("the next page is added", () -> list.adapter.getData().size() == 15);
        // The more request carries t1, the cursor of the page already loaded, not the new page's
        // t2.
        assertEquals("t1", server.last(LIST).param("loadTime"));
        // After a short page the adapter adds one footer, the end-of-list marker.
        assertEquals(1, list.adapter.getFooterLayoutCount());

        int asked = server.calls(LIST).size();
        advance(100);
        scrollToEnd(list.mRecyclerView);
        advance(100);
        // A second scroll to the end after a short page sends no further list request.
        assertEquals(asked, server.calls(LIST).size());

        HomeDynamicFragment home = (HomeDynamicFragment) list.getParentFragment();
        // Tab index 2 asks for type 2 and index 0 for type 1, while the newest tab asked for 3.
        home.mViewPager.setCurrentItem(2);
        waitUntil("the hot tab asks", () -> "2".equals(server.last(LIST).param("bizType")));
        home.mViewPager.setCurrentItem(0);
        waitUntil("the follow tab asks", () -> "1".equals(server.last(LIST).param("bizType")));
    }

    /** On Wi-Fi a video row in view plays by itself, in the row's own frame. */
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    @Test
    public void videoRowAutoPlaysOnWifi() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is set to a connected Wi-Fi link before the app starts, since
        // autoplay depends on it.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // Row 96 is the only video row, type 3 with a url and a proportion of 0.5; the first row
        // is text only.
        server.answer(LIST, page("t1", row(95, "7001", "文字", ""), row(96, "7002", "视频", ",\"dyType\":3,\"url\":\"v96.mp4\",\"imgProportion\":0.5")));
        MainActivity main = startSignedIn("5721");
        DynamicListFragment list = openFeed(main);
        waitUntil("the rows show", () -> list.adapter.getData().size() == 2);
        waitUntil("the video plays", () -> {
            // Each poll moves the clock 20 ms so that scroll checks and playback start can run
            // between checks.
            advance(20);
            View row = list.layoutManager.findViewByPosition(1);
            android.view.ViewGroup frame = row == null ? null : row.findViewById(R.id.videoContent);
            for (int i = 0; frame != null && i < frame.getChildCount(); i++) {
                // The player is looked for inside the row's own videoContent frame, so a player
                // playing anywhere else would not pass.
                if (frame.getChildAt(i) instanceof com.cybetra.yami.ui.community.widget.EmptyControlVideo) {
                    return ((com.cybetra.yami.ui.community.widget.EmptyControlVideo) frame.getChildAt(i)).isPlaying();
                }
            }
            return false;
        });
        // playingPosition is 1, the adapter position of the video row.
        assertEquals(1.0, list.playingPosition, 0);
    }

    /** Unliking takes effect at once (action 2); a like taken back within the delay sends only the unlike. */
    @Test
    public void likeDelayKeepsLastToggle() {
        server.answer(LIST, page("t1", row(81, "7001", "已赞过", ",\"isgood\":1"), row(82, "7002", "还没赞", "")));
        MainActivity main = startSignedIn("5811");
        DynamicListFragment list = openFeed(main);
        waitUntil("the rows show", () -> list.adapter.getData().size() == 2);

        View liked = item(list.mRecyclerView, 0);
        liked.findViewById(R.id.cb_dy_like).performClick();
        // The row comes in already liked, and tapping it lowers the shown count to 1 at once,
        // before any request.
        assertEquals("1", ((android.widget.TextView) liked.findViewById(R.id.tv_dy_like_count)).getText().toString());
        advance(400);
        // No request is sent within 400 ms of the tap; one arrives after 600 ms, which fits the
        // 500 ms delay.
        assertNull(server.last(LIKE));
        advance(200);
        BackendServer.Call unlike = waitForCall(LIKE);
        assertEquals("81", unlike.param("id"));
        assertEquals("2", unlike.param("action"));

        View other = item(list.mRecyclerView, 1);
        advance(600);
        other.findViewById(R.id.cb_dy_like).performClick();
        advance(600);
        other.findViewById(R.id.cb_dy_like).performClick();
        advance(1000);
        // Only one request is added for row 82, and it stays the only one a further second later.
        waitUntil("one more request", () -> server.calls(LIKE).size() == 2);
        advance(1000);
        assertEquals(2, server.calls(LIKE).size());
        assertEquals("82", server.last(LIKE).param("id"));
        // The added request is the unlike, action 2, so the earlier like of the same row is never
        // sent.
        assertEquals("2", server.last(LIKE).param("action"));
    }

    /** On one's own profile the dynamic tab lists one's posts under the profile card; a post is liked, another deleted from its menu. */
    @Test
    public void profileListOwnPosts() {
        signIn("6421");
        server.answer(path(com.quatatec.plus.statistic.api.UserApi.class, "queryCustomerHome"), BackendServer.ok(
                "{\"viewCustomerId\":6421,\"viewUid\":\"u6421\",\"customerAppId\":\"16421\",\"nickName\":\"我自己\",\"sex\":1,\"vStatus\":0,\"attentionStatus\":0,\"anchorStatus\":0}"));
        server.answer(LIST, page("t1", row(97, "6421", "我的第一条", ""), row(98, "6421", "我的第二条", "")));
        com.cybetra.yami.ui.home.activity.PersonalHomePageActivity profile = launch(com.cybetra.yami.ui.home.activity.PersonalHomePageActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.cybetra.yami.ui.home.activity.PersonalHomePageActivity.class)
                        .putExtra("extra_user_id", "6421").putExtra("fromName", -1).putExtra(com.cybetra.yami.ui.home.activity.PersonalHomePageActivity.PARAM_TAB_INDEX, 1));
        waitUntil("the posts show", () -> findText(profile.getWindow().getDecorView(), "我的第二条") != null);
        BackendServer.Call asked = server.last(LIST);
        // The profile list asks for posts by the viewed customer 6421.
        assertEquals("6421", asked.param("customerId"));
        PersonalHomeDynamicFragment list = null;
        for (androidx.fragment.app.Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalHomeDynamicFragment) {
                list = (PersonalHomeDynamicFragment) f;
            }
        }
        PersonalHomeDynamicFragment own = list;
        advance(600);
        // Position 0 of the profile list holds the profile card, so position 1 is post 97 and
        // position 2 is post 98.
        item(own.mRecyclerView, 1).findViewById(R.id.cb_dy_like).performClick();
        advance(1000);
        assertEquals("97", waitForCall(LIKE).param("id"));

        item(own.mRecyclerView, 2).findViewById(R.id.ll_more).performClick();
        waitUntil("the menu shows", () -> !own.getChildFragmentManager().getFragments().isEmpty()
                && own.getChildFragmentManager().getFragments().get(0).getView() != null);
        // The menu is taken as the first child fragment of the profile list, which holds only it
        // here.
        DynamicMoreDialogFragment menu = (DynamicMoreDialogFragment) own.getChildFragmentManager().getFragments().get(0);
        menu.mTxtDel.performClick();
        assertEquals("98", waitForCall(path(com.quatatec.plus.statistic.api.LiveApiService.class, "deleteDynamicArticle")).param("dyId"));
        assertEquals(2, own.adapter.getData().size()); // the profile card and the other post
    }

    /** Another's dynamic offers report (with the author) and follow, no delete; a followed author no follow. */
    @Test
    public void moreMenuByAuthor() {
        // The single row's author is already followed, through the extra isAttention 1.
        server.answer(LIST, page("t1", row(91, "7001", "已关注的", ",\"isAttention\":1")));
        MainActivity main = startSignedIn("6411");
        DynamicListFragment list = openFeed(main);
        waitUntil("the row shows", () -> list.adapter.getData().size() == 1);

        item(list.mRecyclerView, 0).findViewById(R.id.ll_more).performClick();
        waitUntil("the menu shows", () -> list.getChildFragmentManager().getFragments().size() > 0
                && list.getChildFragmentManager().getFragments().get(0).getView() != null);
        DynamicMoreDialogFragment menu = (DynamicMoreDialogFragment) list.getChildFragmentManager().getFragments().get(0);
        assertEquals(View.GONE, menu.mTxtDel.getVisibility());
        // With the author followed, the follow entry is hidden too, leaving report as the visible
        // choice.
        assertEquals(View.GONE, menu.mLLAttention.getVisibility());
        menu.getView().findViewById(R.id.txt_report).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertTrue(report.getComponent().getClassName().endsWith("ReportActivity"));
        assertTrue(String.valueOf(report.getExtras()).contains("7001"));
        // After report starts its activity, the menu must no longer be showing.
        assertFalse(menu.isAdded() && menu.getDialog() != null && menu.getDialog().isShowing());
    }
}
