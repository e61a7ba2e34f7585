package com.cybetra.yami.ui.main.fragment;

import android.view.View;
import android.widget.EditText;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.HomeTestBase;
import com.cybetra.yami.ui.home.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules the chat tab's jobs (31, 34, 35) rest on: failed and empty loads, retry, search without results. */
public class ChatTabRulesTest extends HomeTestBase {

    MainChatFragment openChat(String customerId) {
        signIn(customerId);
        return (MainChatFragment) openTab(startApp(), 1);
    }

    /** Party categories that fail to load show the retry panel; "重新加载" asks again and shows the tabs. */
    @Test
    public void partyCategoriesFailThenRetry() {
        server.answer(ChatTabJobsTest.PARTY_TYPES, error(500, "busy"));
        MainChatFragment chat = openChat("7101");
        tapTab(chat.slidingTagLayout, "派对");
        MainPartyFragment party = childPage(chat, MainPartyFragment.class);
        waitUntil("the retry panel shows", () -> party.rl_load_error.getVisibility() == View.VISIBLE);
        server.answer(ChatTabJobsTest.PARTY_TYPES, ChatTabJobsTest.types("11", "交友"));
        tap(party.getView().findViewById(R.id.tv_re_load));
        waitUntil("the tabs show", () -> findText(party.slidingTagLayout, "交友") != null);
        assertEquals(View.GONE, party.rl_load_error.getVisibility());
    }

    /** A category without rooms shows the empty view, on the party and on the listen page. */
    @Test
    public void emptyRoomPages() {
        server.answer(ChatTabJobsTest.PARTY_TYPES, ChatTabJobsTest.types("11", "交友"));
        server.answer(ChatTabJobsTest.PARTY_ROOMS, ok("[]"));
        server.answer(ChatTabJobsTest.LIVE_TYPES, ChatTabJobsTest.types("21", "唱歌"));
        server.answer(ChatTabJobsTest.LIVE_ROOMS, ok("{\"liveList\":[]}"));
        MainChatFragment chat = openChat("7201");
        tapTab(chat.slidingTagLayout, "派对");
        MainPartyFragment party = childPage(chat, MainPartyFragment.class);
        waitUntil("the party page is empty", () -> findText(party.slidingTagLayout, "交友") != null
                && childPage(party, PartyListFragment.class).layoutEmptyView.getVisibility() == View.VISIBLE);
        tapTab(chat.slidingTagLayout, "听听");
        ChatListenerFragment listen = childPage(chat, ChatListenerFragment.class);
        waitUntil("the listen page is empty", () -> findText(listen.slidingTagLayout, "唱歌") != null
                && childPage(listen, LiveListFragment.class).layoutEmptyView.getVisibility() == View.VISIBLE);
    }

    /** With no weekly leader the rank avatar stays hidden. */
    @Test
    public void rankWithoutLeader() {
        server.answer(ChatTabJobsTest.RANK, ok("{\"rankingList\":[]}"));
        MainChatFragment chat = openChat("7301");
        settle(ChatTabJobsTest.RANK);
        assertNotEquals(View.VISIBLE, chat.mIvRank.getVisibility());
    }

    /** Search: nothing typed and no suggested word asks for a word; no user found and a failed search (its message) are told. */
    @Test
    public void searchWithoutResults() {
        MainChatFragment chat = openChat("7401");
        MainActivity main = (MainActivity) chat.getActivity();
        started(main);
        tap(chat.getView().findViewById(R.id.iv_search));
        SearchActivity search = follow(main, SearchActivity.class);
        tap(search.findViewById(R.id.tv_do_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(ChatTabJobsTest.SEARCH));

        ((EditText) search.findViewById(R.id.et_input)).setText("无此人");
        server.answer(ChatTabJobsTest.SEARCH, ok("{\"list\":[]}"));
        tap(search.findViewById(R.id.tv_do_search));
        waitUntil("none found is told", () -> findText(search.getWindow().getDecorView(), "没有找到相关用户") != null);
        server.answer(ChatTabJobsTest.SEARCH, error(500, "busy"));
        int toasts = ShadowToast.shownToastCount();
        tap(search.findViewById(R.id.tv_do_search));
        waitUntil("the failure is told", () -> ShadowToast.shownToastCount() > toasts);
    }

    /**
     * Load-more of the party and listen pages asks the next page of the selected category only
     * (their refresh listeners post it to the pages; the stand-in refresh layout can't scroll a
     * pager's page, so the tab's own listener is asked as the layout would).
     */
    @Test
    public void loadMoreAsksNextPageOfSelectedCategory() {
        server.answer(ChatTabJobsTest.PARTY_TYPES, ChatTabJobsTest.types("11", "交友", "12", "唱歌"));
        server.answer(ChatTabJobsTest.PARTY_ROOMS, ok("[" + ChatTabJobsTest.room("r1", "一起聊天") + "]"));
        server.answer(ChatTabJobsTest.LIVE_TYPES, ChatTabJobsTest.types("21", "唱歌"));
        server.answer(ChatTabJobsTest.LIVE_ROOMS, ok("{\"liveList\":[" + ChatTabJobsTest.room("l1", "晚安电台") + "]}"));
        MainChatFragment chat = openChat("7501");
        tapTab(chat.slidingTagLayout, "派对");
        MainPartyFragment party = childPage(chat, MainPartyFragment.class);
        waitUntil("the rooms show", () -> findText(party.getView(), "一起聊天") != null);
        new PartyRefreshListener(party).onLoadMore(party.mRefreshLayout);
        waitUntil("page 1 is asked", () -> "1".equals(server.last(ChatTabJobsTest.PARTY_ROOMS).param("pageIndex")));
        assertEquals("11", server.last(ChatTabJobsTest.PARTY_ROOMS).param("liveTypeId"));
        assertEquals(1, server.calls(ChatTabJobsTest.PARTY_ROOMS).stream().filter(c -> "1".equals(c.param("pageIndex"))).count());

        tapTab(chat.slidingTagLayout, "听听");
        ChatListenerFragment listen = childPage(chat, ChatListenerFragment.class);
        waitUntil("the live rooms show", () -> findText(listen.getView(), "晚安电台") != null);
        new ChatListRefreshListener(listen).onLoadMore(listen.mRefreshLayout);
        waitUntil("live page 1 is asked", () -> "1".equals(server.last(ChatTabJobsTest.LIVE_ROOMS).param("pageIndex")));
        assertEquals("21", server.last(ChatTabJobsTest.LIVE_ROOMS).param("liveTypeId"));
    }
}
