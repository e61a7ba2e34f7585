/*
 * Robolectric tests that sign a customer in, open the main screen's chat tab at index 1, and drive
 * its rank, search, party and listen pages against stubbed backend answers. Each test registers
 * answers for the endpoint paths in the constants before the action whose request should get them.
 * It then taps through the pages and waits for the requests, checking the customer id, category id
 * and page index they carried and what the lists show. The helpers types and room build the JSON
 * those answers return.
 */
package com.cybetra.yami.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.HomeTestBase;
import com.cybetra.yami.ui.home.activity.SearchActivity;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** Jobs 31, 34 and 35 of JOBS.md: the chat tab (T1, MainChatFragment), its party and listen pages. */
public class ChatTabJobsTest extends HomeTestBase {
    /**
     * Each constant names an endpoint by its API interface and method. ChatTabRulesTest reuses
     * these constants and the two helpers below.
     */
    static final String RANK = path(LiveApiService.class, "rankLingVolumeRankCompact");
    static final String PARTY_TYPES = path(LiveApiService.class, "getChatTypeInfo");
    static final String PARTY_ROOMS = path(LiveApiService.class, "getChatPageInfo");
    static final String LIVE_TYPES = path(UserApi.class, "queryLiveCategories");
    static final String LIVE_ROOMS = path(LiveApiService.class, "getHomePageList");
    static final String SEARCH = path(UserApi.class, "searchUsers");

    /**
     * Takes flattened id/name pairs, so types("11", "交友", "12", "唱歌") yields two categories, 11
     * and 12. An odd count reads past the end at idAndName[i + 1] and throws. The result is
     * already wrapped in ok, unlike room, which returns a bare object for embedding.
     */
    static String types(String... idAndName) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < idAndName.length; i += 2) {
            // A comma goes before every object except the first, which keeps the array valid JSON.
            json.append(i == 0 ? "" : ",").append("{\"liveTypeId\":\"").append(idAndName[i]).append("\",\"typeName\":\"").append(idAndName[i + 1]).append("\"}");
        }
        return ok("[" + json + "]");
    }

    /** One room card; the server sends its label colours with it. */
    static String room(String roomId, String title) {
        // roomAppId is "9" before the room id and the nickname is "主播" before it, so room("r1", …)
        // gives "9r1" and "主播r1".
        return "{\"roomId\":\"" + roomId + "\",\"roomAppId\":\"9" + roomId + "\",\"title\":\"" + title + "\",\"nickName\":\"主播" + roomId
                + "\",\"liveTypeName\":\"交友\",\"labelLeftColor\":\"#FF0000\",\"labelRightColor\":\"#00FF00\"}";
    }

    MainChatFragment openChat(String customerId) {
        signIn(customerId);
        // Index 1 of the main screen's tabs is the chat tab.
        return (MainChatFragment) openTab(startApp(), 1);
    }

    /** Job 31: T1 opens on 推荐 with the weekly rank leader; tabs switch; rank and search open their screens; search finds users. */
    @Test
    public void job31_chatTabRankAndSearch() {
        server.answer(RANK, ok("{\"rankingList\":[{\"avatar\":\"a.png\"}]}"));
        server.answer(SEARCH, ok("{\"list\":[{\"customerId\":\"77\",\"customerAppId\":\"1077\",\"nickName\":\"小红\"}]}"));
        MainChatFragment chat = openChat("3101");
        // Item 1 is 推荐, the second of the four tab titles checked next.
        assertEquals(1, chat.viewPagerTab.getCurrentItem());
        assertTrue(visibleTexts(chat.slidingTagLayout).containsAll(java.util.Arrays.asList("关注", "推荐", "派对", "听听")));
        // waitForCall blocks until the rank request arrives, and that request carries the
        // signed-in customer id.
        assertEquals("3101", waitForCall(RANK).param("customerId"));
        waitUntil("the rank leader shows", () -> chat.mIvRank.getVisibility() == View.VISIBLE);

        tapTab(chat.slidingTagLayout, "派对");
        assertEquals(2, chat.viewPagerTab.getCurrentItem());

        MainActivity main = (MainActivity) chat.getActivity();
        started(main);
        tap(chat.mRlNew);
        opened(main, "UserRankingListActivity");
        tap(chat.getView().findViewById(R.id.iv_search));
        SearchActivity search = follow(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_input)).setText("小红");
        tap(search.findViewById(R.id.tv_do_search));
        BackendServer.Call call = waitForCall(SEARCH);
        assertEquals("小红", call.param("keyword"));
        // Besides the keyword, the search sends the signed-in user's uid, "u" followed by the
        // customer id.
        assertEquals("u3101", call.param("uid"));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The row joins the nickname with customerAppId (1077), while the tap below opens the
        // profile with customerId (77).
        waitUntil("the user found shows", () -> shows(list, "小红  ID:1077"));
        tap(item(list, 0));
        assertEquals("77", opened(search, "PersonalHomePageActivity").getStringExtra("extra_user_id"));
    }

    /** Job 34: 派对 shows a tab per category and the rooms of the first; a pull asks page 0 again; a card enters the room; leaving during a pull is safe. */
    @Test
    public void job34_partyPage() {
        server.answer(PARTY_TYPES, types("11", "交友", "12", "唱歌"));
        server.answer(PARTY_ROOMS, ok("[" + room("r1", "一起聊天") + "]"));
        MainChatFragment chat = openChat("3401");
        tapTab(chat.slidingTagLayout, "派对");
        MainPartyFragment party = childPage(chat, MainPartyFragment.class);
        waitUntil("the categories show", () -> findText(party.slidingTagLayout, "唱歌") != null);
        waitUntil("the rooms show", () -> findText(party.getView(), "一起聊天") != null);
        BackendServer.Call call = server.last(PARTY_ROOMS);
        // With no category chosen, rooms are asked for the first category, 11, from page 0.
        assertEquals("11", call.param("liveTypeId"));
        assertEquals("0", call.param("pageIndex"));
        assertEquals("3401", call.param("customerId"));

        // The count is taken before the pull, so the wait below sees a new request rather than the
        // first load.
        int asked = server.calls(PARTY_ROOMS).size();
        party.mRefreshLayout.autoRefresh(0);
        waitUntil("the pull asks again", () -> server.calls(PARTY_ROOMS).size() > asked);
        assertEquals("0", server.last(PARTY_ROOMS).param("pageIndex"));
        assertEquals("11", server.last(PARTY_ROOMS).param("liveTypeId"));

        MainActivity main = (MainActivity) chat.getActivity();
        started(main);
        tap(item(childPage(party, PartyListFragment.class).recyclerView, 0));
        Intent room = opened(main, "ChatRoomCheckActivity");
        assertEquals("r1", room.getStringExtra("roomId"));

        int types = server.calls(PARTY_TYPES).size(), rooms = server.calls(PARTY_ROOMS).size();
        // Both replies are held back 3000 ms so the page can be left while the pull is still
        // pending.
        server.delay(PARTY_TYPES, 3000).delay(PARTY_ROOMS, 3000);
        // The layout must be idle again before the next autoRefresh can start a fresh pull.
        waitUntil("the first pull is done", () -> party.mRefreshLayout.getState() == RefreshState.None);
        party.mRefreshLayout.autoRefresh(0);
        // A pull asks for the categories and the rooms again, so both counts must grow.
        waitUntil("the pull is asked", () -> server.calls(PARTY_TYPES).size() > types && server.calls(PARTY_ROOMS).size() > rooms);
        tapTab(chat.slidingTagLayout, "推荐");
        tapTab(chat.slidingTagLayout, "关注"); // two tabs away before the replies: the page's view goes
        // 4000 ms of wall time is past the 3000 ms delay, so both late replies arrive after the
        // page's view is gone.
        long late = System.currentTimeMillis() + 4000;
        waitUntil("the late replies are due", () -> System.currentTimeMillis() > late); // they reach no gone view (an uncaught exception fails the test)
    }

    /** Job 35: 听听 shows a tab per live category and its rooms in a grid; a cover enters the live room. */
    @Test
    public void job35_listenPage() {
        server.answer(LIVE_TYPES, types("21", "唱歌", "22", "情感"));
        // Listen rooms come wrapped in a liveList object, while party rooms are a bare array.
        server.answer(LIVE_ROOMS, ok("{\"liveList\":[" + room("l1", "晚安电台") + "]}"));
        MainChatFragment chat = openChat("3501");
        tapTab(chat.slidingTagLayout, "听听");
        ChatListenerFragment listen = childPage(chat, ChatListenerFragment.class);
        waitUntil("the categories show", () -> findText(listen.slidingTagLayout, "情感") != null);
        waitUntil("the rooms show", () -> findText(listen.getView(), "晚安电台") != null);
        BackendServer.Call call = server.last(LIVE_ROOMS);
        assertEquals("21", call.param("liveTypeId"));
        assertEquals("0", call.param("pageIndex"));
        assertEquals("3501", call.param("customerId"));

        MainActivity main = (MainActivity) chat.getActivity();
        started(main);
        // The tap goes to the cover image inside the first card, not the card itself.
        tap(item(childPage(listen, LiveListFragment.class).recyclerView, 0).findViewById(R.id.cover_iv));
        opened(main, "AudienceActivity");
    }

    /** A load-more on the listen page adds the next page's rooms below the first page and its floor banners. */
    @Test
    public void listenPageLoadMoreAddsNextPage() {
        // The suffix closes each floor object, giving banners on floors 1, 2 and 6.
        String banner = ",\"banners\":[{\"imageUrl\":\"f.png\"}]}";
        server.answer(path(ActivityApi.class, "getFloorBanners"),
                ok("[{\"floorNum\":1" + banner + ",{\"floorNum\":2" + banner + ",{\"floorNum\":6" + banner + "]"));
        server.answer(LIVE_TYPES, types("21", "唱歌"));
        server.answer(LIVE_ROOMS, ok("{\"liveList\":[" + room("l1", "电台一") + "," + room("l2", "电台二") + ","
                + room("l3", "电台三") + "," + room("l4", "电台四") + "]}"));
        MainChatFragment chat = openChat("3502");
        tapTab(chat.slidingTagLayout, "听听");
        ChatListenerFragment listen = childPage(chat, ChatListenerFragment.class);
        RecyclerView list = childPage(listen, LiveListFragment.class).recyclerView;
        waitUntil("the first page shows", () -> shows(list, "电台四"));

        // The answer is replaced before the load-more, so the next request gets only l5.
        server.answer(LIVE_ROOMS, ok("{\"liveList\":[" + room("l5", "电台五") + "]}"));
        // The listener's onLoadMore is called directly with the page's refresh layout instead of
        // scrolling the list.
        new ChatListRefreshListener(listen).onLoadMore(listen.mRefreshLayout);
        waitUntil("the next page shows", () -> shows(list, "电台五"));
        // The next request asks page 1, and the first page's rooms stay in the list.
        assertEquals("1", server.last(LIVE_ROOMS).param("pageIndex"));
        assertTrue(shows(list, "电台一"));
    }
}
