package com.cybetra.yami.ui.game.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.HomeTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** The rules the lobby jobs (38-40) rest on: an empty lobby, searching without a number, a game this version lacks. */
public class GameLobbyRulesTest extends HomeTestBase {

    /** The lobby as "更多房间" opens it (no extras). */
    GameMainActivity lobby(String customerId) {
        signIn(customerId);
        return launch(GameMainActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), GameMainActivity.class));
    }

    /** No open rooms: the empty view instead of the list. */
    @Test
    public void emptyLobby() {
        server.answer(GameLobbyJobsTest.ROOMS, ok("[]"));
        GameMainActivity lobby = lobby("9101");
        waitUntil("the empty view shows", () -> lobby.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lobby.mRecycleView.getVisibility());
    }

    /** Search with nothing typed: the last room when there is one (with its game), else a prompt and no search. */
    @Test
    public void searchWithoutNumber() {
        GameMainActivity lobby = lobby("9201");
        tap(lobby.findViewById(R.id.iv_search_room));
        Fragment search = waitDialog(lobby);
        tap(search.getView().findViewById(R.id.tv_do_search));
        assertEquals("请输入有效的房间号", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(GameLobbyJobsTest.JOIN));
        tap(search.getView().findViewById(com.hhd.qmgame.R.id.tv_cancel));
        waitUntil("the search closes", () -> lobby.getSupportFragmentManager().findFragmentByTag("SearchGameRoomDialog") == null);

        server.answer(GameLobbyJobsTest.HISTORY, ok("{\"gameType\":5,\"roomChannel\":\"7007\"}"));
        tap(lobby.findViewById(R.id.iv_search_room));
        Fragment again = waitDialog(lobby);
        tap(again.getView().findViewById(R.id.tv_do_search));
        assertEquals("7007", waitForCall(GameLobbyJobsTest.JOIN).param("roomChannel"));
        assertEquals("5", server.last(GameLobbyJobsTest.JOIN).param("gameType"));
    }

    /** A room of a game this version lacks asks for an update and opens nothing. */
    @Test
    public void unknownGameRoom() {
        server.answer(GameLobbyJobsTest.ROOMS, ok("[{\"roomId\":\"g1\",\"gameType\":\"9\",\"roomName\":\"新游戏\",\"roomChannel\":\"5009\",\"seqid\":3}]"));
        GameMainActivity lobby = lobby("9301");
        waitUntil("the room shows", () -> shows(lobby.mRecycleView, "ID:5009"));
        tap(row(lobby.mRecycleView, "ID:5009"));
        assertEquals("当前版本不支持该游戏，请更新最新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(started(lobby).stream().noneMatch(name -> name.endsWith("Activity") && !name.equals("UtilsTransActivity")));
    }

    Fragment waitDialog(GameMainActivity lobby) {
        waitUntil("the search shows", () -> {
            Fragment f = lobby.getSupportFragmentManager().findFragmentByTag("SearchGameRoomDialog");
            return f != null && f.getView() != null;
        });
        return lobby.getSupportFragmentManager().findFragmentByTag("SearchGameRoomDialog");
    }
}
