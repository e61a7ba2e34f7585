package com.cybetra.yami.ui.home.fragment;

import com.cybetra.yami.ui.home.HomeTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** The rules the recommend page's jobs (32, 33) rest on: paging of the live rooms, "换一批" with few rooms, an empty page. */
public class RecommendRulesTest extends HomeTestBase {

    /** A full page (20) keeps paging (the next asks page 1), a short one ends it with "没有更多了". */
    @Test
    public void pagingEndsWithShortPage() {
        StringBuilder rooms = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            rooms.append(i == 0 ? "" : ",").append(RecommendJobsTest.room("l" + i, "直播" + i));
        }
        server.answer(RecommendJobsTest.PRELOAD, ok("{\"liveList\":[" + rooms + "]}"));
        HomeFragment home = recommendPage("9501");
        waitUntil("the page shows", () -> shows(home.mRecycleView, "直播0"));
        server.answer(RecommendJobsTest.LIVE_ROOMS, ok("{\"liveList\":[" + RecommendJobsTest.room("m1", "更多直播") + "]}"));
        dropLatePreload(home);
        int asked = server.calls(RecommendJobsTest.LIVE_ROOMS).size();
        scrollToEnd(home.mRecycleView);
        waitUntil("the next page is asked", () -> server.calls(RecommendJobsTest.LIVE_ROOMS).size() > asked);
        assertEquals("1", server.last(RecommendJobsTest.LIVE_ROOMS).param("pageIndex"));
        assertEquals("0", server.last(RecommendJobsTest.LIVE_ROOMS).param("refreshFlag"));
        waitUntil("the end shows", () -> shows(home.mRecycleView, "更多直播") && shows(home.mRecycleView, "没有更多了"));
    }

    /** "换一批" with no more hot parties than shown tells there are none. */
    @Test
    public void changeBatchWithFewRooms() {
        server.answer(RecommendJobsTest.PRELOAD, ok("{\"chatShowSize\":2,\"chatList\":[" + RecommendJobsTest.room("p1", "派对一") + "],\"liveList\":[]}"));
        HomeFragment home = recommendPage("9501");
        waitUntil("the party shows", () -> shows(home.mRecycleView, "派对一"));
        tap(findText(home.mRecycleView, "换一批"));
        assertEquals("暂无更多数据，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(home.mRecycleView, "派对一"));
    }

    /** No live rooms at all: the empty row and the end of the list. */
    @Test
    public void emptyPage() {
        server.answer(RecommendJobsTest.PRELOAD, ok("{\"liveList\":[]}"));
        HomeFragment home = recommendPage("9501");
        waitUntil("the empty row shows", () -> shows(home.mRecycleView, "暂无内容"));
    }

}
