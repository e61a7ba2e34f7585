package com.cybetra.yami.ui.user.fragment;

import com.cybetra.yami.ui.home.HomeTestBase;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules the followed page (job 36) rests on: nobody followed, and a failed first load. */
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
