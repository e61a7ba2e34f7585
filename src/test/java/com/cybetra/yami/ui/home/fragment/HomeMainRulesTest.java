package com.cybetra.yami.ui.home.fragment;

import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.HomeTestBase;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules the home tab's jobs (23-30) rest on: empty and failed pages, guest gating, unmatched results. */
public class HomeMainRulesTest extends HomeTestBase {
    static final String PLAYERS = HomeMainJobsTest.PLAYERS;
    static final String FOLLOW = HomeMainJobsTest.FOLLOW;
    static final String MATCH = HomeMainJobsTest.MATCH;

    HomeMainFragment home(String customerId) {
        if (customerId != null) {
            signIn(customerId);
        }
        return (HomeMainFragment) openTab(startApp(), 0);
    }

    /** A failed first page empties the list (the page counter starts over); an empty later page keeps it and stops loading more. */
    @Test
    public void failedFirstPageClearsEmptyLaterPageKeeps() {
        server.answer(PLAYERS, HomeMainJobsTest.players(HomeMainJobsTest.player("71", "小红", 5, "")));
        HomeMainFragment home = home("6101");
        waitUntil("the player shows", () -> shows(home.mRecyclerView, "小红"));
        server.answer(PLAYERS, ok("[]"));
        home.presenter.loadOnlinePlayers(2, home.lastPlayer);
        settle(PLAYERS);
        assertEquals(1, home.onlinePlayerAdapter.getItemCount());
        assertEquals(1, home.currentPage);

        server.answer(PLAYERS, error(500, "busy"));
        home.mRefreshLayout.autoRefresh(0);
        waitUntil("the list is emptied", () -> home.onlinePlayerAdapter.getItemCount() == 0);
        assertNull(findText(home.mRecyclerView, "小红"));
    }

    /** A guest's "跟随" opens login and sends nothing; so do the game modules and "更多房间". */
    @Test
    public void guestIsSentToLogin() {
        server.answer(PLAYERS, HomeMainJobsTest.players(HomeMainJobsTest.player("71", "小红", 5, ",\"inRoomType\":2")));
        String config = HomeMainJobsTest.topConfig(HomeMainJobsTest.module(2, "1", "你画我猜"), "");
        server.answer(path(LiveApiService.class, "getHomeModuleList"), config);
        server.answer(HomeMainJobsTest.GAMES, ok("[]"));
        HomeMainFragment home = home(null);
        MainActivity main = (MainActivity) home.getActivity();
        waitUntil("the player shows", () -> shows(home.mRecyclerView, "小红"));
        started(main);
        tap(item(home.mRecyclerView, 2).findViewById(R.id.tv_opera));
        assertTrue(started(main).toString().contains("Login"));
        View header = item(home.mRecyclerView, 0);
        androidx.recyclerview.widget.RecyclerView modules = header.findViewById(R.id.homeTopModelList);
        waitUntil("the module shows", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 1);
        tap(item(modules, 0));
        assertTrue(started(main).toString().contains("Login"));
        // "更多房间" gets its listener once the online games (asked after the config) are shown
        waitUntil("the games are shown", () -> header.findViewById(R.id.tvGameRooms).hasOnClickListeners());
        tap(header.findViewById(R.id.tvGameRooms));
        assertTrue(started(main).toString().contains("Login"));
        assertNull(server.last(FOLLOW));
        assertNull(server.last(MATCH));
    }

    /** A followed player who left the room: the toast tells so and the row drops its "跟随". */
    @Test
    public void followedPlayerLeft() {
        server.answer(PLAYERS, HomeMainJobsTest.players(HomeMainJobsTest.player("71", "小红", 5, ",\"inRoomType\":2")));
        server.answer(FOLLOW, ok("{\"state\":0}"));
        HomeMainFragment home = home("6301");
        waitUntil("the player shows", () -> shows(home.mRecyclerView, "小红"));
        tap(item(home.mRecyclerView, 2).findViewById(R.id.tv_opera));
        waitUntil("the toast shows", () -> "Ta刚刚离开了房间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, item(home.mRecyclerView, 2).findViewById(R.id.tv_opera).getVisibility());
    }

    /** A match with no room, and a room of a game this version lacks, each say so. */
    @Test
    public void unmatchedGames() {
        String config = HomeMainJobsTest.topConfig(HomeMainJobsTest.module(2, "1", "你画我猜"), "");
        server.answer(path(LiveApiService.class, "getHomeModuleList"), config);
        server.answer(MATCH, ok("{\"roomId\":\"\",\"gameType\":\"1\"}"));
        HomeMainFragment home = home("6401");
        androidx.recyclerview.widget.RecyclerView modules = item(home.mRecyclerView, 0).findViewById(R.id.homeTopModelList);
        waitUntil("the module shows", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 1);
        tap(item(modules, 0));
        waitUntil("busy is told", () -> "匹配繁忙，请休息一下再试".equals(ShadowToast.getTextOfLatestToast()));
        server.answer(MATCH, ok("{\"roomId\":\"g9\",\"gameType\":\"12\"}"));
        tap(item(modules, 0));
        waitUntil("the update is asked", () -> "当前版本不支持该游戏，请更新最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A hot-chat message whose room removes it from the feed leaves the bubble at once. */
    @Test
    public void headlineRemoved() {
        HomeMainFragment home = home("6501");
        View header = item(home.mRecyclerView, 0);
        View bubble = header.findViewById(R.id.rl_content);
        sendUntilShown(bubble, () -> HomeMainJobsTest.feed("{\"bizType\":\"PM005\",\"content\":{\"hid\":4,\"nickName\":\"阿花\",\"content\":\"在吗\"}}"));
        HomeMainJobsTest.feed("{\"bizType\":\"PM006\",\"content\":{\"id\":4}}");
        waitUntil("the bubble leaves", () -> bubble.getVisibility() == View.GONE);
    }

    /** A signed-in user never sees the login prompt. */
    @Test
    public void noLoginPromptWhenSignedIn() {
        HomeMainFragment home = home("6601");
        advance(2000);
        assertTrue(home.mLoginHabIv.getVisibility() != View.VISIBLE);
    }
}
