/*
 * Drives the main screen's second tab through four user jobs against the test server: browsing and
 * refreshing the feed, liking a row, the per-row more menu, and avatar taps. Each test sets the
 * list reply, signs in, opens the feed through openFeed and waits for a row's text. It then acts
 * on row views and checks two things: the parameters the server recorded, and what the screen or
 * the next started activity shows. rowView, next and waitForMenu reach into the list's recycler
 * view, the activity's started-intent queue and the list's child fragment manager.
 */
package com.cybetra.yami.ui.community.fragment;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.community.CommunityTestBase;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** Jobs 57, 58, 64 and 65 of JOBS.md: the dynamics feed of MainActivity's T2 tab. */
public class FeedJobsTest extends CommunityTestBase {

    /** Taps T2 and returns the list it shows first (the newest tab). */
    DynamicListFragment openFeed(MainActivity main) {
        // The parent keeps one list fragment per tab, and currentPosition is the tab selected when
        // the feed opens, so the cast assumes that tab holds a DynamicListFragment.
        HomeDynamicFragment home = openDynamicTab(main);
        return (DynamicListFragment) home.fragments.get(home.currentPosition);
    }

    static View rowView(DynamicListFragment list, int position) {
        return item(list.mRecyclerView, position);
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns from the queue and gives
     * null when none is left, so each poll in a loop consumes one started intent.
     */
    static Intent next(android.app.Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Job 57: T2 opens on the newest tab, which asks the list and shows its rows; a pull asks again from the start. */
    @Test
    public void job57_browseFeed() {
        server.answer(LIST, page("t1", row(11, "7001", "今天天气好", ""), row(12, "7002", "晚上一起玩", "")));
        MainActivity main = startSignedIn("5701");
        DynamicListFragment list = openFeed(main);
        waitUntil("the rows show", () -> findText(list.mRecyclerView, "晚上一起玩") != null);
        BackendServer.Call call = server.last(LIST);
        // The first load of the newest tab asks for type 3, a page of 10 and an empty loadTime
        // cursor, for the signed-in customer 5701.
        assertEquals("3", call.param("bizType"));
        assertEquals("10", call.param("pageSize"));
        assertEquals("", call.param("loadTime"));
        assertEquals("5701", call.param("loginCustomerId"));
        assertTrue(visibleTexts(list.mRecyclerView).contains("作者7001"));

        // The second reply is set before the pull, so the refresh picks up the one-row page t2.
        server.answer(LIST, page("t2", row(13, "7003", "新的一条", "")));
        list.mRefresh.autoRefresh(0);
        waitUntil("the pull shows the new page", () -> findText(list.mRecyclerView, "新的一条") != null);
        // A pull asks from the start again with an empty cursor rather than the t1 cursor of the
        // page already shown.
        assertEquals("", server.last(LIST).param("loadTime"));
        // The refresh replaces the two earlier rows instead of appending, leaving only the one new
        // row.
        assertEquals(1, list.adapter.getData().size());
    }

    /** Job 58: tapping the heart of a row likes it (action 1) after the animation and the 500 ms delay. */
    @Test
    public void job58_likeDynamic() {
        server.answer(LIST, page("t1", row(21, "7001", "点个赞吧", "")));
        MainActivity main = startSignedIn("5801");
        DynamicListFragment list = openFeed(main);
        waitUntil("the row shows", () -> findText(list.mRecyclerView, "点个赞吧") != null);
        View row = rowView(list, 0);
        advance(1000);
        row.findViewById(R.id.cb_dy_like).performClick();
        advance(1000);
        BackendServer.Call like = waitForCall(LIKE);
        // The like names the row's id 21 with action 1; the uids are the signed-in user's u5801
        // and the author's u7001.
        assertEquals("21", like.param("id"));
        assertEquals("1", like.param("action"));
        assertEquals("1", like.param("type"));
        assertEquals("u5801", like.param("uid"));
        assertEquals("u7001", like.param("recalledUid"));
        assertEquals("3", visibleTexts(row.findViewById(R.id.tv_dy_like_count)).get(0));
    }

    /** Job 64: the more menu of another's row follows the author; of one's own row deletes it. */
    @Test
    public void job64_moreMenuFollowAndDelete() {
        server.answer(LIST, page("t1", row(31, "7001", "别人的", ""), row(32, "6401", "我自己的", "")));
        MainActivity main = startSignedIn("6401");
        DynamicListFragment list = openFeed(main);
        waitUntil("the rows show", () -> findText(list.mRecyclerView, "我自己的") != null);

        rowView(list, 0).findViewById(R.id.ll_more).performClick();
        DynamicMoreDialogFragment menu = waitForMenu(list);
        // The first row belongs to 7001, not the signed-in 6401, so the menu hides delete.
        assertEquals(View.GONE, menu.mTxtDel.getVisibility());
        menu.mTxtAttention.performClick();
        BackendServer.Call follow = waitForCall(path(UserApi.class, "addOrCancelFans"));
        assertEquals("1", follow.param("type"));
        // Follow sends the signed-in user as the fan and the row's author as the followed id.
        assertEquals("6401", follow.param("fansId"));
        assertEquals("7001", follow.param("attendedId"));
        settle(path(UserApi.class, "addOrCancelFans"));
        // Once the follow call settles, no dialog may remain showing, so the menu must close
        // itself after following.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("nothing stays over the feed", shown == null || !shown.isShowing());

        rowView(list, 1).findViewById(R.id.ll_more).performClick();
        DynamicMoreDialogFragment own = waitForMenu(list);
        assertEquals(View.VISIBLE, own.mTxtDel.getVisibility());
        own.mTxtDel.performClick();
        BackendServer.Call delete = waitForCall(path(LiveApiService.class, "deleteDynamicArticle"));
        // The second row is the user's own post 32, and after the delete request the toast
        // confirms it and the adapter drops to the single remaining row.
        assertEquals("32", delete.param("dyId"));
        assertEquals("u6401", delete.param("uid"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.adapter.getData().size());
        assertEquals(null, findText(rowView(list, 0), "我自己的"));
    }

    /**
     * The single-element array lets the lambda hand back the fragment it finds.
     */
    DynamicMoreDialogFragment waitForMenu(DynamicListFragment list) {
        DynamicMoreDialogFragment[] shown = new DynamicMoreDialogFragment[1];
        waitUntil("the more menu shows", () -> {
            for (androidx.fragment.app.Fragment f : list.getChildFragmentManager().getFragments()) {
                // isRemoving skips a menu that an earlier tap is still dismissing, and the loop
                // keeps the last live match, so the newly opened menu is returned.
                if (f instanceof DynamicMoreDialogFragment && f.isAdded() && !f.isRemoving()) {
                    shown[0] = (DynamicMoreDialogFragment) f;
                }
            }
            // A match alone is not enough: mTxtDel is only set once the menu's view exists, so the
            // wait also holds until it is non-null.
            return shown[0] != null && shown[0].mTxtDel != null;
        });
        return shown[0];
    }

    /** Job 65: the avatar of a live author asks the room and enters it; of another author opens the profile. */
    @Test
    public void job65_avatarLiveRoomOrProfile() {
        // The two rows differ only by the extra liveState 1 on the first, which marks its author
        // as live; the room reply is the id room-41.
        server.answer(LIST, page("t1", row(41, "7001", "直播中", ",\"liveState\":1"), row(42, "7002", "不在直播", "")));
        server.answer(path(LiveApiService.class, "getLiveRoomId"), ok("\"room-41\""));
        MainActivity main = startSignedIn("6501");
        DynamicListFragment list = openFeed(main);
        waitUntil("the rows show", () -> findText(list.mRecyclerView, "不在直播") != null);

        rowView(list, 0).findViewById(R.id.img_avatar).performClick();
        BackendServer.Call room = waitForCall(path(LiveApiService.class, "getLiveRoomId"));
        // The room lookup is made for the author 7001, not for the signed-in 6501.
        assertEquals("7001", room.param("loginCustomerId"));
        waitUntil("the live room opens", () -> {
            Intent intent = next(main);
            // Both the target activity and the room id in its extras must match; intents that
            // don't match are consumed and the wait polls again.
            return intent != null && intent.getComponent().getClassName().endsWith("AudienceActivity")
                    && String.valueOf(intent.getExtras()).contains("room-41");
        });

        advance(1000);
        rowView(list, 1).findViewById(R.id.img_avatar).performClick();
        // For an author who is not live, the tap starts the profile at once, with no server call,
        // so the intent is read without waiting.
        Intent profile = next(main);
        assertTrue(profile.getComponent().getClassName().endsWith("PersonalHomePageActivity"));
        assertTrue(String.valueOf(profile.getExtras()).contains("7002"));
    }
}
