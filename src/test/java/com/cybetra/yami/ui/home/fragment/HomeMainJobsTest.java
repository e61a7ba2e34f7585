package com.cybetra.yami.ui.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;


import server.BackendServer;
import com.cybetra.yami.ui.home.HomeTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** Jobs 23-30 of JOBS.md: the home tab (T0, HomeMainFragment) as MainActivity shows it first. */
public class HomeMainJobsTest extends HomeTestBase {
    static final String PLAYERS = path(LiveApiService.class, "getLivePlayer");
    static final String FOLLOW = path(LiveApiService.class, "followLiveUser");
    static final String HEADLINE = path(LiveApiService.class, "getHeadline");
    static final String TOP_CONFIG = path(LiveApiService.class, "getHomeModuleList");
    static final String GAMES = path(LiveApiService.class, "queryPlayNow");
    static final String MATCH = path(LiveApiService.class, "getMatchGameInfo");
    static final String HOT_ROOM = path(LiveApiService.class, "getRecommendChatRoomId");

    /** One online player; extra adds fields (",\"inRoomType\":2"). */
    static String player(String customerId, String name, long seqid, String extra) {
        return "{\"customerId\":\"" + customerId + "\",\"nickName\":\"" + name + "\",\"age\":20,\"sex\":\"1\","
                + "\"starSign\":\"白羊座\",\"seqid\":" + seqid + ",\"signName\":\"签名" + customerId + "\"" + extra + "}";
    }

    static String players(String... rows) {
        return ok("[" + String.join(",", rows) + "]");
    }

    /** The top config the splash screen caches: top modules and the games grid. */
    static String topConfig(String modules, String games) {
        return ok("{\"modules\":[" + modules + "],\"gameList\":[" + games + "]}");
    }

    static String module(int bizType, String itemType, String title) {
        return "{\"bizType\":" + bizType + ",\"itemType\":\"" + itemType + "\",\"title\":\"" + title + "\",\"iconUrl\":\"\",\"lengthWidthRatio\":0.6}";
    }

    HomeMainFragment openHome(MainActivity main) {
        return (HomeMainFragment) openTab(main, 0);
    }

    /** Job 23: T0 asks the first page of online players and shows them; a pull asks page 1 again, scrolling to the end asks page 2. */
    @Test
    public void job23_browseAndRefreshOnlinePlayers() {
        String[] rows = new String[10];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = player("7" + i, "玩友" + i, 10 + i, "");
        }
        server.answer(PLAYERS, players(rows));
        signIn("2301");
        MainActivity main = startApp();
        HomeMainFragment home = openHome(main);
        waitUntil("the players show", () -> findText(home.mRecyclerView, "玩友0") != null);
        BackendServer.Call first = server.last(PLAYERS);
        assertEquals("1", first.param("pageNum"));
        assertEquals("10", first.param("pageSize"));
        assertEquals("0", first.param("baseSeqid"));
        assertEquals("2301", first.param("customerId"));
        assertTrue(visibleTexts(home.mRecyclerView).contains("签名70"));

        int asked = server.calls(PLAYERS).size();
        rows[0] = player("70", "刷新玩友", 10, "");
        server.answer(PLAYERS, players(rows));
        home.mRefreshLayout.autoRefresh(0);
        waitUntil("the pull asks again", () -> server.calls(PLAYERS).size() > asked);
        assertEquals("1", server.last(PLAYERS).param("pageNum"));
        waitUntil("the pulled page shows", () -> shows(home.mRecyclerView, "刷新玩友"));
        advance(100);

        server.answer(PLAYERS, players(player("80", "新玩友", 30, "")));
        scrollToEnd(home.mRecyclerView);
        waitUntil("page 2 is asked", () -> "2".equals(server.last(PLAYERS).param("pageNum")));
        assertEquals("20", server.last(PLAYERS).param("pageSize"));
        assertEquals("19", server.last(PLAYERS).param("baseSeqid"));
        waitUntil("page 2 is added", () -> home.onlinePlayerAdapter.getItemCount() == 11);
    }

    /** Job 24: "跟随" on a player in a party room follows them there (ChatRoomCheckActivity with the room). */
    @Test
    public void job24_followPlayerIntoRoom() {
        server.answer(PLAYERS, players(player("71", "小红", 5, ",\"inRoomType\":2")));
        server.answer(FOLLOW, ok("{\"state\":2,\"roomId\":\"r71\"}"));
        signIn("2401");
        MainActivity main = startApp();
        HomeMainFragment home = openHome(main);
        waitUntil("the player shows", () -> findText(home.mRecyclerView, "小红") != null);
        View opera = item(home.mRecyclerView, 2).findViewById(R.id.tv_opera);
        assertEquals(View.VISIBLE, opera.getVisibility());
        started(main);
        opera.performClick();
        assertEquals("71", waitForCall(FOLLOW).param("customerId"));
        Intent room = opened(main, "ChatRoomCheckActivity");
        assertEquals("r71", room.getStringExtra("roomId"));
    }

    /** Job 25: a tap on a player opens their personal page. */
    @Test
    public void job25_openPersonalPage() {
        server.answer(PLAYERS, players(player("71", "小红", 5, "")));
        MainActivity main = startApp();
        HomeMainFragment home = openHome(main);
        waitUntil("the player shows", () -> findText(home.mRecyclerView, "小红") != null);
        started(main);
        item(home.mRecyclerView, 2).performClick();
        Intent page = opened(main, "PersonalHomePageActivity");
        assertEquals("71", page.getStringExtra("extra_user_id"));
    }

    /** Job 26: the headline is asked at start; a hot-chat message from the feed shows in the bubble. */
    @Test
    public void job26_headlineBubble() {
        server.answer(HEADLINE, ok("{\"hid\":3,\"nickName\":\"阿花\",\"content\":\"大家好\",\"hcSwitch\":1}"));
        signIn("2601");
        MainActivity main = startApp();
        HomeMainFragment home = openHome(main);
        waitForCall(HEADLINE);
        View header = item(home.mRecyclerView, 0);
        View bubble = header.findViewById(R.id.rl_content);
        sendUntilShown(bubble, () -> feed("{\"bizType\":\"PM005\",\"content\":{\"hid\":3,\"nickName\":\"阿花\",\"content\":\"一起聊天吧\"}}"));
        assertEquals("阿花：一起聊天吧", ((android.widget.TextView) header.findViewById(R.id.tv_tt_content)).getText().toString());
        advance(6000);
        assertEquals(View.GONE, bubble.getVisibility());
    }

    /** Job 27: a game top module (bizType 2, 你画我猜) asks a quick match and opens the matched canvas room. */
    @Test
    public void job27_quickMatchFromTopModule() {
        String config = topConfig(module(2, "1", "你画我猜"), "");
        server.answer(TOP_CONFIG, config);
        server.answer(path(LiveApiService.class, "getHomeModuleList"), config);
        server.answer(MATCH, ok("{\"roomId\":\"g5\",\"gameType\":\"1\"}"));
        signIn("2701");
        MainActivity main = startApp();
        HomeMainFragment home = openHome(main);
        RecyclerView modules = topModules(home);
        started(main);
        item(modules, 0).performClick();
        assertEquals("1", waitForCall(MATCH).param("gameType"));
        opened(main, "CanvasActivity");
    }

    /** Job 28: the hot-chat module (bizType 9) asks the recommended room and enters it. */
    @Test
    public void job28_recommendedHotChatRoom() {
        String config = topConfig(module(9, "", "热聊"), "");
        server.answer(TOP_CONFIG, config);
        server.answer(path(LiveApiService.class, "getHomeModuleList"), config);
        server.answer(HOT_ROOM, ok("{\"roomId\":\"r88\"}"));
        signIn("2801");
        MainActivity main = startApp();
        HomeMainFragment home = openHome(main);
        RecyclerView modules = topModules(home);
        started(main);
        item(modules, 0).performClick();
        BackendServer.Call call = waitForCall(HOT_ROOM);
        assertEquals("u2801", call.param("uid"));
        assertEquals("", call.param("liveTypeId"));
        assertEquals("r88", opened(main, "ChatRoomCheckActivity").getStringExtra("roomId"));
    }

    /** Job 29: the games grid shows each configured game with its online count; a tap quick-matches it. */
    @Test
    public void job29_onlineGamesGrid() {
        String config = topConfig("", module(0, "3", "狼人杀"));
        server.answer(TOP_CONFIG, config);
        server.answer(path(LiveApiService.class, "getHomeModuleList"), config);
        server.answer(GAMES, ok("[{\"gameType\":\"3\",\"playGameSum\":12,\"avatar\":[\"a.png\"]}]"));
        signIn("2901");
        MainActivity main = startApp();
        HomeMainFragment home = openHome(main);
        settle(GAMES);
        View grid = item(home.mRecyclerView, 0).findViewById(R.id.homeGameList);
        waitUntil("the grid shows the game", () -> findText(grid, "狼人杀") != null);
        advance(100);
        assertTrue(visibleTexts(grid).contains("12人在玩"));
        grid.findViewById(R.id.giv_draw_game).performClick();
        assertEquals("3", waitForCall(MATCH).param("gameType"));
    }

    /** Job 30: a guest sees the login prompt slide in; tapping it opens the login screen. */
    @Test
    public void job30_guestLoginPrompt() {
        MainActivity main = startApp();
        HomeMainFragment home = openHome(main);
        advance(500);
        assertEquals(View.VISIBLE, home.mLoginHabIv.getVisibility());
        started(main);
        advance(1000);
        home.mLoginHabIv.performClick();
        assertTrue(started(main).toString().contains("Login"));
    }

    /**
     * A message of the app's system feed, handed to the app's feed listener as its MQTT client does
     * (the subscription itself is job 17's; the broker's connect is too slow to wait for on a loaded machine).
     */
    static void feed(String payload) {
        com.cybetra.yami.ui.app.SystemMessageManager.getInstance().messageArrived(com.cybetra.yami.ui.app.App.SYSTEM_TOPIC,
                new org.eclipse.paho.client.mqttv3.MqttMessage(payload.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** The top-module list of the header, once the cached config has filled it. */
    RecyclerView topModules(HomeMainFragment home) {
        RecyclerView list = item(home.mRecyclerView, 0).findViewById(R.id.homeTopModelList);
        waitUntil("the top modules show", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }
}
