/*
 * Opens game screens straight from intents and checks the rules the game flows rest on: player
 * count limits and blank titles on the create screen, owner-only edits on the room info page,
 * joining a room, and card moves on the bomb-cat table. createScreen builds the create info in the
 * test, so no privilege request is made, and starts the create screen from a launched lobby. Join
 * replies come from room() and paths from roomPath(), both in GameTestBase. Screens started
 * through the application are picked up with started() and then launched.
 */
package com.cybetra.yami.ui.game.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.bean.QueryCreatePrivilegeBean;
import com.quatatec.lib_component_bombcat.manager.BombCatManager;
import com.quatatec.lib_component_bombcat.zadanmao.CardInfo;
import com.quatatec.lib_component_bombcat.zadanmao.CardLayout;
import com.quatatec.lib_component_bombcat.zadanmao.CardLocations;
import com.quatatec.plus.statistic.api.LiveApiService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules the game jobs rest on: player count bounds, room titles, joining and leaving a room, the card table. */
public class GameRulesTest extends GameTestBase {

    /** The create screen for a game type, opened from the lobby as CreateGameRoomDialog opens it. */
    CreateGameRoomActivity createScreen(int gameType, String playerCounts) {
        // The privilege is built here with a default of 4 and the caller's comma list of allowed
        // counts, and is handed to the screen without a server call.
        QueryCreatePrivilegeBean privilege = new QueryCreatePrivilegeBean();
        privilege.roomDefaultSum = 4;
        privilege.roomJoinSum = playerCounts;
        // The lobby serves only as the activity that CreateGameRoomActivity.start runs from.
        GameMainActivity lobby = launch(GameMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameMainActivity.class));
        // Only the game type and the allowed counts vary between calls; the other constructor
        // values stay fixed.
        CreateGameRoomActivity.start(lobby, new CreateRoomInfo("桌球", gameType, "", 1, 1, 6, privilege));
        return follow(lobby, CreateGameRoomActivity.class);
    }

    /** One allowed player count offers no choice; billiards always seats six guests; blank titles go no further. */
    @Test
    public void playerCountBoundsAndEmptyTitle() {
        signIn("6001");
        // With "6" as the only allowed count, the arrow is hidden and tapping the count row opens
        // no picker.
        CreateGameRoomActivity single = createScreen(1, "6");
        assertEquals(View.GONE, single.findViewById(R.id.iv_playnum_arrow).getVisibility());
        tap(single.findViewById(R.id.v_player_num));
        // A null latest dialog means no dialog has shown so far in this test.
        assertNull(ShadowDialog.getLatestDialog());

        // Game type 6 shows 6 guests and hides the picker even though "2,4" is offered.
        CreateGameRoomActivity billiards = createScreen(6, "2,4");
        TextView count = billiards.findViewById(R.id.tv_player_num);
        assertEquals("6", count.getText().toString());
        assertEquals("嘉宾席人数", ((TextView) billiards.findViewById(R.id.tvGameMembersHint)).getText().toString());
        assertEquals(View.GONE, billiards.findViewById(R.id.iv_playnum_arrow).getVisibility());
        tap(billiards.findViewById(R.id.v_player_num));
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) billiards.findViewById(R.id.ed_room_name)).setText("   ");
        tap(billiards.findViewById(R.id.ivNext));
        assertEquals("请输入房间名称", ShadowToast.getTextOfLatestToast());
        // Drains every screen the create screen started and fails if any is the invite screen, so
        // a blank title never moves on.
        for (Intent next; (next = shadowOf(billiards).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), next.getComponent().getClassName().endsWith("InviteFriendActivity"));
        }
    }

    /** The room info page as the canvas room's button opens it (CanvasRoomInfoActivity.start). */
    static Intent roomInfo(String roomId) {
        // The room id travels in the "chat_room_id" extra.
        return new Intent(RuntimeEnvironment.getApplication(), CanvasRoomInfoActivity.class).putExtra("chat_room_id", roomId);
    }

    /** Only the owner changes the title or the player number; a blank new title is not sent. */
    @Test
    public void roomInfoEditsAreTheOwners() {
        // The path template's {roomId} is replaced by g60.
        String detail = roomPath("getCanvasRoomDetail", "g60");
        // The room's owner is 6100, while the first visit is signed in as 6101.
        server.answer(detail, ok("{\"roomId\":\"g60\",\"roomTitle\":\"画室\",\"gameType\":1,\"memberNum\":4,\"customerId\":\"6100\",\"nickName\":\"房主\"}"));
        signIn("6101");
        CanvasRoomInfoActivity guest = launch(CanvasRoomInfoActivity.class, roomInfo("g60"));
        settle(detail);
        // A guest's tap on the title row only shows the prompt.
        tap(guest.findViewById(R.id.layer02));
        assertEquals("只有房主才有修改权限", ShadowToast.getTextOfLatestToast());
        // A guest's tap on the player number row opens no dialog.
        tap(guest.findViewById(R.id.layer04));
        assertNull(ShadowDialog.getLatestDialog());

        signIn("6100");
        CanvasRoomInfoActivity owner = launch(CanvasRoomInfoActivity.class, roomInfo("g60"));
        // The owner's launch fetches the detail again; waiting for the second call keeps settle
        // from taking the guest's reply.
        waitUntil("the owner's page shows", () -> server.calls(detail).size() == 2);
        settle(detail);
        tap(owner.findViewById(R.id.layer02));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_room_title)).setText("  ");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_do_modify));
        assertEquals("请输入房间名称", ShadowToast.getTextOfLatestToast());
        // After a blank title the dialog stays open, and no rename request is sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.calls(path(LiveApiService.class, "modifyWolfRoomName")).isEmpty());
    }

    /** A room that can't be joined closes its screen without leaving it; the user's own room is entered by joining it. */
    @Test
    public void failedJoinClosesAndOwnRoomIsJoined() {
        // The join fails with status 500, and the reply's message becomes the toast.
        server.answer(JOIN, error(500, "房间已解散"));
        signIn("6201");
        // The launcher runs with the application as context, so started() reads its intent from
        // the application.
        HiderActivity.launchWithRoomId(RuntimeEnvironment.getApplication(), "h62", "2");
        HiderActivity hider = launch(HiderActivity.class, started());
        settle(JOIN);
        assertEquals("房间已解散", ShadowToast.getTextOfLatestToast());
        assertTrue(hider.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // No leaveGame request is sent, since the room was never joined.
        assertTrue(server.calls(LEAVE).isEmpty());

        // The second join reply is the user's own wolf room: w63 on channel 86300 with its title.
        server.answer(JOIN, room("w63", "86300", 3, "狼人夜"));
        CreateRoomInfo mine = new CreateRoomInfo();
        mine.gameType = 3;
        mine.roomId = "w63";
        // With EXTRA_HAS_ROOM set, "进入房间" opens WolfActivity, which joins the given room instead
        // of creating one.
        Intent hasRoom = new Intent(RuntimeEnvironment.getApplication(), InviteFriendActivity.class)
                .putExtra(InviteFriendActivity.EXTRA_CREATE_INFO, mine).putExtra(InviteFriendActivity.EXTRA_HAS_ROOM, true);
        InviteFriendActivity invite = launch(InviteFriendActivity.class, hasRoom);
        tap(findText(invite.getWindow().getDecorView(), "进入房间"));
        WolfActivity wolf = follow(invite, WolfActivity.class);
        // The count of 2 includes the earlier failed join from the hider screen.
        waitUntil("the own room is asked for", () -> server.calls(JOIN).size() == 2);
        BackendServer.Call join = settle(JOIN);
        assertEquals("w63", join.param("roomId"));
        assertEquals("3", join.param("gameType"));
        // The title and the channel-based room ID come from the join reply.
        assertTrue(visibleTexts(wolf.getWindow().getDecorView()).containsAll(List.of("狼人夜", "房间ID：86300")));
        assertTrue(server.calls(path(LiveApiService.class, "createCanvasRoom")).isEmpty());
    }

    /** A user not at the table has no hand; a card flies to a seat and a made card moves to the pool, then the hand shows. */
    @Test
    public void cardTableFlyAndPool() {
        // The only seat holds customer 9, so the signed-in user 6401 has no cards and the hand
        // stays empty.
        server.answer(JOIN, room("b64", "86400", 5, "闪弹猫"));
        server.answer(roomPath("getSeatList5", "b64"), ok("[{\"seatNum\":1,\"customerId\":\"9\",\"cards\":[{\"type\":6}]}]"));
        signIn("6401");
        BombCatActivity.launchWithRoomId(RuntimeEnvironment.getApplication(), "b64", "5");
        BombCatActivity bombCat = launch(BombCatActivity.class, started());
        settle(roomPath("getSeatList5", "b64"));
        CardLayout hand = bombCat.cardLayout;
        assertEquals(0, hand.getChildCount());

        // Gives the location key for 2 a point (300, 40), so the flying card has somewhere to
        // land.
        hand.setLocation(CardLocations.INSTANCE.keyOf(2), 300, 40);
        // A card of type 3 flies toward key 2, and the hand is then replaced by types 1 and 7.
        hand.flyCard(hand.createCardView(3, BombCatManager.getInstance()),
                List.of(new CardInfo(1, "a"), new CardInfo(7, "b")), 2);
        // Moves the clock 400 ms so the animation runs before the checks.
        advance(400);
        assertEquals(List.of("炸弹", "转向"), visibleTexts(hand));
        // The float layer is empty again once the flying copy is gone.
        assertEquals(0, bombCat.<ViewGroup>findViewById(R.id.fl_card_float).getChildCount());

        // A type 2 card goes to the pool, and the hand is replaced by the single card "c".
        hand.moveToPool(hand.createCardView(2, BombCatManager.getInstance()),
                List.of(new CardInfo(2, "c")));
        advance(400);
        assertEquals(List.of("甩锅"), visibleTexts(hand));
        assertEquals(0, bombCat.<ViewGroup>findViewById(R.id.fl_card_float).getChildCount());
    }
}
