/*
 * Drives the followed page on the home screen against the test backend. Each test sets canned
 * answers for the page's endpoints, opens the page for a customer id, waits until the expected
 * text shows, then checks the parameters that the latest calls carried. AttentionRulesTest reuses
 * the path constants and the JSON builders anchor, party and room. PARTIES and PARTY_ALL name the
 * same endpoint, so an answer set for one serves both, and server.last gives the latest call of
 * either.
 */
package com.cybetra.yami.ui.user.fragment;


import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.HomeTestBase;
import com.cybetra.yami.ui.home.activity.AttentionCategoryActivity;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** Jobs 36 and 37 of JOBS.md: the followed page (T1 关注, HomeAttentionFragment) and its "查看全部". */
public class AttentionJobsTest extends HomeTestBase {
    /**
     * Each constant is a backend path built from an API interface method, and the tests key both
     * answers and recorded calls by it.
     */
    static final String LIVING = path(UserApi.class, "getRecommendList");
    static final String PARTIES = path(LiveApiService.class, "queryMyChatCollect");
    static final String HOT = path(LiveApiService.class, "getHomePageList");
    static final String OFFLINE = path(UserApi.class, "queryMyAttentionNotLive");
    /**
     * Same path as PARTIES; the separate name only marks its use from the full list in job 37.
     */
    static final String PARTY_ALL = path(LiveApiService.class, "queryMyChatCollect");

    /**
     * One anchor item: the name shown is 主播 plus the id, so anchor("62", ...) shows as 主播62, which
     * job 37 waits for; the room id is r plus the id.
     */
    static String anchor(String customerId, String title) {
        return "{\"customerId\":\"" + customerId + "\",\"nickName\":\"主播" + customerId + "\",\"roomId\":\"r" + customerId
                + "\",\"roomTitle\":\"" + title + "\",\"chatTypeName\":\"唱歌\",\"labelLeftColor\":\"#FF0000\",\"labelRightColor\":\"#00FF00\"}";
    }

    static String party(String roomId, String title) {
        return "{\"roomId\":\"" + roomId + "\",\"roomName\":\"8" + roomId + "\",\"roomTitle\":\"" + title
                + "\",\"chatTypeName\":\"交友\",\"labelLeftColor\":\"#FF0000\",\"labelRightColor\":\"#00FF00\"}";
    }

    /**
     * A hot room item, whose fields are title and liveTypeName rather than the roomTitle and
     * chatTypeName of the other two builders.
     */
    static String room(String roomId, String title) {
        return "{\"roomId\":\"" + roomId + "\",\"title\":\"" + title + "\",\"nickName\":\"主播" + roomId
                + "\",\"liveTypeName\":\"交友\",\"labelLeftColor\":\"#FF0000\",\"labelRightColor\":\"#00FF00\"}";
    }

    /** Job 36: followed anchors live now (with their count), followed parties and the hot live rooms, asked one after another. */
    @Test
    public void job36_followedPage() {
        server.answer(LIVING, ok("{\"count\":1,\"list\":[" + anchor("61", "夜聊") + "]}"));
        server.answer(PARTIES, ok("{\"count\":1,\"list\":[" + party("c1", "收藏的派对") + "]}"));
        server.answer(HOT, ok("{\"liveList\":[" + room("h1", "热门直播") + "]}"));
        HomeAttentionFragment page = followedPage("3601");
        RecyclerView list = page.mRecycleView;
        // The hot rooms are asked after the other two sections, so waiting for their title gives
        // the earlier answers time to render before the checks.
        waitUntil("the three sections show", () -> shows(list, "热门直播"));
        item(list, 0);
        // (1) is the text the page renders for count 1 in the LIVING answer.
        assertTrue(visibleTexts(list).containsAll(java.util.Arrays.asList("夜聊", "(1)", "收藏的派对", "热门直播")));
        assertEquals("3601", server.last(LIVING).param("customerId"));
        assertEquals("3601", server.last(PARTIES).param("customerId"));
        BackendServer.Call hot = server.last(HOT);
        // The hot list is asked from its first page, index 0, with live type 100.
        assertEquals("0", hot.param("pageIndex"));
        assertEquals("100", hot.param("liveTypeId"));
    }

    /** Job 37: "查看全部" of the live anchors opens the followed list: offline anchors first, followed parties on the second tab. */
    @Test
    public void job37_viewAllFollowed() {
        server.answer(LIVING, ok("{\"count\":1,\"list\":[" + anchor("61", "夜聊") + "]}"));
        server.answer(OFFLINE, ok("{\"count\":1,\"list\":[" + anchor("62", "歇着") + "]}"));
        server.answer(PARTY_ALL, ok("{\"count\":1,\"list\":[" + party("c2", "全部派对") + "]}"));
        HomeAttentionFragment page = followedPage("3701");
        waitUntil("the live anchors show", () -> shows(page.mRecycleView, "夜聊"));
        MainActivity main = (MainActivity) page.getActivity();
        started(main);
        // The 查看全部 control is the tv_more view inside the row titled 正在直播, which is the live
        // anchors section.
        tap(row(page.mRecycleView, "正在直播").findViewById(R.id.tv_more));
        AttentionCategoryActivity all = follow(main, AttentionCategoryActivity.class);
        // 主播62 comes only from the OFFLINE answer, so once it shows, the full list has loaded its
        // first tab, the offline one.
        waitUntil("the offline anchors show", () -> findText(all.getWindow().getDecorView(), "主播62") != null);
        BackendServer.Call offline = server.last(OFFLINE);
        assertEquals("3701", offline.param("customerId"));
        assertEquals("0", offline.param("pageIndex"));
        tapTab(all.findViewById(R.id.stl_attention_category), "派对收藏");
        waitUntil("the followed parties show", () -> findText(all.getWindow().getDecorView(), "全部派对") != null);
        // PARTY_ALL shares its path with PARTIES, so this id comes from whichever of the page or
        // the tab asked last; both use 3701.
        assertEquals("3701", server.last(PARTY_ALL).param("customerId"));
    }
}
