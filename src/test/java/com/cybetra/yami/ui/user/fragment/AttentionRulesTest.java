package com.cybetra.yami.ui.user.fragment;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.HomeTestBase;
import com.cybetra.yami.ui.home.activity.AttentionCategoryActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules the followed page (job 36) and its full list (job 37) rest on: nobody followed, a failed first load, empty full lists. */
public class AttentionRulesTest extends HomeTestBase {

    /** No followed anchor live and no followed party: the "nobody followed" row, no section titles, the hot rooms still. */
    @Test
    public void nobodyFollowed() {
        server.answer(AttentionJobsTest.LIVING, ok("{\"count\":0,\"list\":[]}"));
        server.answer(AttentionJobsTest.PARTIES, ok("{\"count\":0,\"list\":[]}"));
        server.answer(AttentionJobsTest.HOT, ok("{\"liveList\":[" + AttentionJobsTest.room("h1", "热门直播") + "]}"));
        HomeAttentionFragment page = followedPage("9701");
        waitUntil("the empty row shows", () -> shows(page.mRecycleView, "还没有关注的人，去看看热门吧") && shows(page.mRecycleView, "热门直播"));
        assertNull(findText(page.mRecycleView, "正在直播"));
        assertNull(findText(page.mRecycleView, "关注的派对"));
    }

    /** Job 37's full list with no offline anchor and no followed party: each tab shows its empty tip. */
    @Test
    public void emptyFullLists() {
        server.answer(AttentionJobsTest.LIVING, ok("{\"count\":1,\"list\":[" + AttentionJobsTest.anchor("61", "夜聊") + "]}"));
        server.answer(AttentionJobsTest.OFFLINE, ok("{\"count\":0,\"list\":[]}"));
        server.answer(AttentionJobsTest.PARTY_ALL, ok("{\"count\":0,\"list\":[]}"));
        HomeAttentionFragment page = followedPage("9901");
        waitUntil("the live anchors show", () -> shows(page.mRecycleView, "夜聊"));
        MainActivity main = (MainActivity) page.getActivity();
        tap(row(page.mRecycleView, "正在直播").findViewById(R.id.tv_more));
        AttentionCategoryActivity all = follow(main, AttentionCategoryActivity.class);
        waitUntil("the offline tab's tip shows", () -> findText(all.getWindow().getDecorView(), "你关注的主播没有未开播的哦~") != null);
        assertNotNull(findText(all.getWindow().getDecorView(), "去直播间逛逛"));
        tapTab(all.findViewById(R.id.stl_attention_category), "派对收藏");
        waitUntil("the party tab's tip shows", () -> findText(all.getWindow().getDecorView(), "你还没有收藏派对哦~") != null);
    }

    /** The hot rooms failing to load after a pull still end the refresh. */
    @Test
    public void failedHotRoomsEndTheRefresh() {
        server.answer(AttentionJobsTest.LIVING, ok("{\"count\":0,\"list\":[]}"));
        server.answer(AttentionJobsTest.PARTIES, ok("{\"count\":0,\"list\":[]}"));
        server.answer(AttentionJobsTest.HOT, error(500, "busy"));
        HomeAttentionFragment page = followedPage("9702");
        settle(AttentionJobsTest.HOT);
        int asked = server.calls(AttentionJobsTest.HOT).size();
        page.mRefreshLayout.autoRefresh();
        waitUntil("the hot rooms are asked again", () -> {
            advance(50);
            return server.calls(AttentionJobsTest.HOT).size() > asked;
        });
        waitUntil("the refresh ends", () -> page.mRefreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
    }

    /** The followed anchors failing to load stops the chain: the parties and hot rooms are not asked. */
    @Test
    public void failedFirstLoad() {
        server.answer(AttentionJobsTest.LIVING, error(500, "busy"));
        HomeAttentionFragment page = followedPage("9801");
        settle(AttentionJobsTest.LIVING);
        assertNull(server.last(AttentionJobsTest.PARTIES));
        assertTrue(server.calls(AttentionJobsTest.HOT).stream().noneMatch(c -> "10".equals(c.param("pageSize"))));
        assertNull(findText(page.mRecycleView, "热门直播"));
    }
}
