/*
 * Drives the recommend page (HomeFragment) end to end against the test backend, which serves
 * canned JSON. Each test queues answers with server.answer before the page opens and then waits
 * for the rows. The first test checks the hot-party batches, "换一批" and a pull to refresh. The
 * second taps cards and "查看全部" rows and reads the intents they start. room() builds every card the
 * answers carry, so titles and ids in the assertions trace back to its arguments.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Intent;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.HomeTestBase;
import com.cybetra.yami.ui.main.fragment.MainChatFragment;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static server.BackendServer.ok;

/** Jobs 32 and 33 of JOBS.md: the recommend page (T1 推荐, HomeFragment) and entering rooms from it. */
public class RecommendJobsTest extends HomeTestBase {
    static final String PRELOAD = path(LiveApiService.class, "getHomePageList");
    /**
     * Same path as PRELOAD, so one answer serves both the first load and later pages; the two
     * names only mark which role a test means.
     */
    static final String LIVE_ROOMS = path(LiveApiService.class, "getHomePageList");
    static final String TODAY = path(LiveApiService.class, "getTodayRecommend");

    /**
     * Returns one room's JSON; the title is inserted raw, so it must hold no quote or backslash.
     * For example, room("p1", "派对一") gives roomAppId "9p1" and nickName "主播p1".
     */
    static String room(String roomId, String title) {
        return "{\"roomId\":\"" + roomId + "\",\"roomAppId\":\"9" + roomId + "\",\"title\":\"" + title + "\",\"nickName\":\"主播" + roomId
                + "\",\"liveTypeName\":\"交友\",\"labelLeftColor\":\"#FF0000\",\"labelRightColor\":\"#00FF00\"}";
    }

    /** Job 32: today's picks, hot parties (two at a time, "换一批" shows the next two) and live rooms; a pull asks page 0 again. */
    @Test
    public void job32_recommendPage() {
        // Three parties with chatShowSize 2: the first batch is 派对一 and 派对二, and "换一批" moves on to
        // 派对三.
        server.answer(PRELOAD, ok("{\"chatShowSize\":2,\"chatList\":[" + room("p1", "派对一") + "," + room("p2", "派对二") + ","
                + room("p3", "派对三") + "],\"liveList\":[" + room("l1", "直播一") + "]}"));
        server.answer(TODAY, ok("{\"chatList\":[" + room("t1", "今日一") + "]}"));
        HomeFragment home = recommendPage("3201");
        waitUntil("the page shows", () -> shows(home.mRecycleView, "直播一") && shows(home.mRecycleView, "今日一"));
        item(home.mRecycleView, 0);
        java.util.List<String> texts = visibleTexts(home.mRecycleView);
        assertEquals(true, texts.contains("派对一") && texts.contains("派对二") && !texts.contains("派对三"));

        tap(findText(home.mRecycleView, "换一批"));
        item(home.mRecycleView, 0);
        texts = visibleTexts(home.mRecycleView);
        assertEquals(true, texts.contains("派对三") && !texts.contains("派对一"));

        // Queued before the pull, so the refresh gets 直播二 instead of the first page again.
        server.answer(LIVE_ROOMS, ok("{\"liveList\":[" + room("l2", "直播二") + "]}"));
        dropLatePreload(home);
        home.mRefreshLayout.autoRefresh(0);
        BackendServer.Call call = waitForCall(LIVE_ROOMS);
        // A pull asks page 0 with refreshFlag 1, liveTypeId 100 and the signed-in id; scrolling on
        // (RecommendRulesTest) asks page 1 with refreshFlag 0.
        assertEquals("0", call.param("pageIndex"));
        assertEquals("1", call.param("refreshFlag"));
        assertEquals("100", call.param("liveTypeId"));
        assertEquals("3201", call.param("customerId"));
        waitUntil("the new page shows", () -> shows(home.mRecycleView, "直播二"));
    }

    /** Job 33: a hot party card enters its room, a live card the live room; "查看全部" of the live rooms opens 听听 (with the splash's categories), of the parties T1's 派对. */
    @Test
    public void job33_enterRoomsAndViewAll() {
        server.answer(PRELOAD, ok("{\"chatShowSize\":2,\"chatList\":[" + room("p1", "派对一") + "],\"liveList\":[" + room("l1", "直播一") + "]}"));
        server.answer(path(UserApi.class, "queryLiveCategories"), ok("[{\"liveTypeId\":\"21\",\"typeName\":\"唱歌\"}]"));
        // Cleared so the 听听 page built from "查看全部" has to use the answer queued just above.
        com.quatatec.plus.statistic.config.CategoryCache.liveCategories.clear(); // a fresh start: no earlier test's 听听 filled it
        HomeFragment home = recommendPage("3301");
        waitUntil("the page shows", () -> shows(home.mRecycleView, "直播一"));
        MainActivity main = (MainActivity) home.getActivity();
        started(main);
        // A hot-party card starts ChatRoomCheckActivity with the card's roomId as an extra.
        tap(row(home.mRecycleView, "派对一"));
        Intent party = opened(main, "ChatRoomCheckActivity");
        assertEquals("p1", party.getStringExtra("roomId"));

        tap(row(home.mRecycleView, "直播一").findViewById(R.id.cover_iv));
        opened(main, "AudienceActivity");

        // Waits for the categories to arrive before "查看全部" is tapped, so 听听 opens with them.
        settle(path(UserApi.class, "queryLiveCategories"));
        tap(row(home.mRecycleView, "直播间").findViewById(R.id.click_view));
        // The live rooms' "查看全部" reopens MainActivity with subIndex "3".
        assertEquals("3", opened(main, "MainActivity").getStringExtra("subIndex"));

        tap(row(home.mRecycleView, "热门派对").findViewById(R.id.more_click_view));
        Intent all = opened(main, "MainActivity");
        // The intent is handed back to the running MainActivity, which then switches to tab 1 (the
        // chat fragment) and its third page.
        deliver(main, all);
        MainChatFragment chat = (MainChatFragment) ((com.cybetra.yami.ui.home.widget.tabbar.MainBottomTabBar) main.findViewById(R.id.main_bottom_bar)).getFragment(1);
        waitUntil("the party page is selected", () -> chat.getView().findViewById(R.id.view_pager_tab) != null
                && ((androidx.viewpager.widget.ViewPager) chat.getView().findViewById(R.id.view_pager_tab)).getCurrentItem() == 2);
    }
}
