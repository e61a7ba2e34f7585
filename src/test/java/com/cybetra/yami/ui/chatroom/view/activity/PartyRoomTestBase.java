/*
 * Gives the party-room tests a canned room reply, a seat-list builder and a way into a room
 * through the check screen, started as a home room card starts it. enterRoom signs in, grants the
 * microphone and answers the check, join and seat calls before launching, because the check screen
 * asks for them as soon as it opens. It then waits for the check activity to finish, follows it to
 * ChatRoomActivity and waits for the seat load to settle. The @After hook clears the recorded
 * share so one test's share cannot show up in the next.
 */
package com.cybetra.yami.ui.chatroom.view.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cybetra.yami.R;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import support.AppTestBase;

import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** A party room entered as a home room card enters it (PartyRoomClickListener), with its seats. */
abstract class PartyRoomTestBase extends AppTestBase {
    /**
     * The owner is customerId 9, the same user mics() puts on seat 1 as host; tests edit
     * linkMicMode or insert fields by string replace on this text, so those keys must stay spelled
     * as they are.
     */
    static final String ROOM = "{\"roomId\":\"r8\",\"roomTitle\":\"夜聊\",\"customerId\":\"9\",\"linkMicMode\":0,\"agoraUserId\":7}";
    static final String MICS = path(LiveApiService.class, "queryMicList");

    /** The nine seats (eleven in a wedding: "11=..."): the host (9) on seat 1; "n=customerId=name" takes seat n, "n=locked" locks it. */
    static String mics(String... seats) {
        StringBuilder json = new StringBuilder("{\"micList\":[");
        // Eleven seats only when the last argument starts with "11="; e.g. mics("1=2010=司仪",
        // "10=31=新郎", "11=32=新娘") gives 11, mics("4=locked") gives 9.
        for (int n = 1; n <= (seats.length > 0 && seats[seats.length - 1].startsWith("11=") ? 11 : 9); n++) {
            String seat = n == 1 ? "1=9=主持人" : n + "=";
            for (String s : seats) {
                if (s.startsWith(n + "=")) {
                    seat = s;
                }
            }
            // Limit -1 keeps the empty trailing field, so the default "3=" splits to ["3", ""] and
            // gives micState 0; "locked" gives 2; "2=12=小美" gives micState 1 with customerId 12
            // and that nickName.
            String[] p = seat.split("=", -1);
            json.append(n == 1 ? "" : ",").append("{\"number\":").append(n).append(",\"micState\":")
                    .append(p[1].isEmpty() ? "0}" : p[1].equals("locked") ? "2}"
                            : "1,\"customerId\":\"" + p[1] + "\",\"nickName\":\"" + p[2] + "\"}");
        }
        return ok(json.append("]}").toString());
    }

    /** The room as PartyRoomClickListener opens it: the check screen, then the room with its seats. */
    static Intent roomIntent(String roomId) {
        Application app = RuntimeEnvironment.getApplication();
        ChatRoomCheckActivity.start(app, roomId, "home_page");
        return shadowOf(app).getNextStartedActivity();
    }

    ChatRoomActivity enterRoom(String customerId, String roomJson, String micsJson) {
        signIn(customerId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        server.answer(path(LiveApiService.class, "checkChatAuth"), ok("{\"checkStatus\":\"1\"}"));
        server.answer(path(LiveApiService.class, "joinChatRoom"), ok(roomJson));
        server.answer(MICS, micsJson);
        ChatRoomCheckActivity check = launch(ChatRoomCheckActivity.class, roomIntent("r8"));
        waitUntil("the room opens", check::isFinishing);
        ChatRoomActivity room = follow(check, ChatRoomActivity.class);
        settle(MICS);
        advance(300);
        return room;
    }

    /** No share is left for the next test. */
    @After
    public void forgetShares() {
        ShareAction.last = null;
    }

    static Fragment roomFragment(ChatRoomActivity room) {
        return room.getSupportFragmentManager().findFragmentById(R.id.chat_room_container);
    }

}
