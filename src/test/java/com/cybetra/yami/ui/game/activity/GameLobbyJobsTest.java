/*
 * Drives the game lobby as the home tab's games header opens it, and checks the requests it sends
 * for listing, creating and searching rooms. openLobby answers the home tab's play-now request,
 * signs in, starts MainActivity, taps the header once its click listener is set and follows the
 * lobby that opens. Each test stubs its replies before the lobby opens, then checks the request
 * parameters and the screen that starts. dialog waits for a lobby fragment by its tag.
 */
package com.cybetra.yami.ui.game.activity;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.HomeTestBase;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static server.BackendServer.ok;

/** Jobs 38-40 of JOBS.md: the game lobby (GameMainActivity, from T0's "更多房间"), creating and searching a room. */
public class GameLobbyJobsTest extends HomeTestBase {
    /**
     * Route paths of LiveApiService methods, used to stub replies and to wait for calls;
     * GameLobbyRulesTest reuses ROOMS, HISTORY and JOIN.
     */
    static final String ROOMS = path(LiveApiService.class, "getGameRooms");
    static final String HISTORY = path(LiveApiService.class, "getHistoryRoomInfo");
    static final String PRIVILEGE = path(LiveApiService.class, "queryCreatePrivilege");
    static final String CREATE = path(LiveApiService.class, "roomByUser");
    static final String JOIN = path(LiveApiService.class, "joinCanvasRoom");

    /** The lobby as the home tab's "更多房间" opens it, for a signed-in user. */
    GameMainActivity openLobby(String customerId) {
        // Stubbed with an empty list before the app starts, so the home tab's request gets a
        // reply.
        server.answer(path(LiveApiService.class, "queryPlayNow"), ok("[]"));
        signIn(customerId);
        MainActivity main = startApp();
        androidx.recyclerview.widget.RecyclerView home = openTab(main, 0).getView().findViewById(R.id.rv_online_friend);
        View more = item(home, 0).findViewById(R.id.tvGameRooms);
        // A tap made before the header's listener is attached would do nothing.
        waitUntil("the games header is set up", () -> more.hasOnClickListeners());
        // Drains the screens MainActivity started while starting up, so what follows is the screen
        // the tap opens.
        started(main);
        tap(more);
        return follow(main, GameMainActivity.class);
    }

    /**
     * Waits only until a fragment with the tag is added, then looks it up again to return it.
     */
    Fragment dialog(GameMainActivity lobby, String tag) {
        waitUntil(tag + " shows", () -> lobby.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return lobby.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Job 38: the lobby lists the open rooms (first page, cursor 0); a room opens its game. */
    @Test
    public void job38_lobbyListsRooms() {
        // One room of game type 3 on channel 5001, so its row shows "ID:5001" and tapping it opens
        // WolfActivity.
        server.answer(ROOMS, ok("[{\"roomId\":\"g1\",\"gameType\":\"3\",\"roomName\":\"狼人杀房\",\"roomChannel\":\"5001\",\"seqid\":8}]"));
        GameMainActivity lobby = openLobby("3801");
        BackendServer.Call call = waitForCall(ROOMS);
        // The first page is pageIndex 1 of 20 rows, with seqid 0 as the cursor.
        assertEquals("1", call.param("pageIndex"));
        assertEquals("20", call.param("pageSize"));
        assertEquals("0", call.param("seqid"));
        // Rows arrive after the reply is parsed, so the test waits for the text.
        waitUntil("the room shows", () -> shows(lobby.mRecycleView, "ID:5001"));
        tap(row(lobby.mRecycleView, "ID:5001"));
        opened(lobby, "WolfActivity");
    }

    /** Job 39: create: the privilege is asked for the tapped game, then the room is created and configured. */
    @Test
    public void job39_createRoom() {
        // Allowed player counts are the comma list "4,6", with 6 as the default.
        server.answer(PRIVILEGE, ok("{\"roomDefaultSum\":6,\"roomJoinSum\":\"4,6\"}"));
        GameMainActivity lobby = openLobby("3901");
        tap(lobby.findViewById(R.id.iv_create_room));
        Fragment create = dialog(lobby, "CreateGameRoomDialog");
        // The wolf tile sends game type 3 first to the privilege request and then to the create
        // request.
        tap(create.getView().findViewById(R.id.v_wolf));
        assertEquals("3", waitForCall(PRIVILEGE).param("gameType"));
        BackendServer.Call call = waitForCall(CREATE);
        assertEquals("3", call.param("gameType"));
        // The create request carries the signed-in user's id.
        assertEquals("3901", call.param("customerId"));
        opened(lobby, "CreateGameRoomActivity");
    }

    /** Job 40: search: the last room's number is the hint; a typed number joins that room. */
    @Test
    public void job40_searchRoom() {
        // The history reply gives the last room's channel, 7007, which becomes the input's hint;
        // the join reply answers with game type 4.
        server.answer(HISTORY, ok("{\"gameType\":1,\"roomChannel\":\"7007\"}"));
        server.answer(JOIN, ok("{\"gameType\":4,\"roomChannel\":\"8008\",\"roomId\":\"g8\"}"));
        GameMainActivity lobby = openLobby("4001");
        tap(lobby.findViewById(R.id.iv_search_room));
        Fragment search = dialog(lobby, "SearchGameRoomDialog");
        EditText input = search.getView().findViewById(R.id.ed_room_num);
        assertEquals("上次玩过的房间号：7007", String.valueOf(input.getHint()));
        input.setText("8008");
        tap(search.getView().findViewById(R.id.tv_do_search));
        BackendServer.Call call = waitForCall(JOIN);
        // The typed number, not the hint, is what the join request sends.
        assertEquals("8008", call.param("roomChannel"));
        assertEquals("4001", call.param("customerId"));
        // The screen follows the join reply's game type 4, not the history's type 1.
        opened(lobby, "GuessActivity");
    }
}
