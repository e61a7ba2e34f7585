/*
 * Opens the game rooms the way their callers do, and checks the requests each step sends and what
 * the screens show. The flows are rejoining an abandoned game from the main screen, and creating a
 * drawing room with a chosen size, title and invited friend. They also cover the owner's room-info
 * page, the rules page and gift banner, the bomb-cat hand, and the canvas chat avatar and quit
 * prompt. Each test sets the server's replies first, signs in, then launches or follows activities
 * and reads the recorded calls' parameters. enterCanvas is the shared entry for the canvas tests,
 * returning only after the join for room g55 settles.
 */
package com.cybetra.yami.ui.game.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.quatatec.lib_component_bombcat.zadanmao.CardLayout;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Jobs 14 (the game screens it opens), 54-56, 113 and 114 of JOBS.md: the game rooms as their callers open them. */
public class GameJobsTest extends GameTestBase {

    /** Job 14: the game left abnormally is rejoined from the main screen's prompt; leaving it again reports the state. */
    @Test
    public void job14_rejoinThenLeaveReportsState() {
        server.answer(path(UserApi.class, "queryAppVersion"), ok("{\"versionNumber\":\"1.0.0\",\"code\":\"1\"}"));
        server.answer(path(LiveApiService.class, "getLiveState"), ok("{\"liveState\":0}"));
        // The online game state names room g14 of type 1, which is what makes the main screen
        // offer the rejoin prompt.
        server.answer(path(LiveApiService.class, "getGameStateOnline"), ok("{\"gameType\":\"1\",\"roomId\":\"g14\"}"));
        server.answer(JOIN, room("g14", "81400", 1, "周末画画"));
        signIn("1401");
        // All the listed permissions are granted before the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        MainActivity main = startApp();
        waitUntil("the prompt shows", () -> dialogTexts().contains("系统检测到你异常退出，是否重新加入?"));
        clickInDialog("立即加入");
        CanvasActivity canvas = follow(main, CanvasActivity.class);

        // Rejoining sends a join for the room and type from the game state, with the signed-in
        // customer 1401.
        BackendServer.Call join = waitForCall(JOIN);
        assertEquals("g14", join.param("roomId"));
        assertEquals("1", join.param("gameType"));
        assertEquals("1401", join.param("customerId"));
        waitUntil("the room shows", () -> findText(canvas.getWindow().getDecorView(), "周末画画") != null);
        // The room's title and its channel 81400 come from the join reply set up above.
        assertNotNull(findText(canvas.getWindow().getDecorView(), "房间ID：81400"));

        // Back does not leave at once; it asks first, and only the exit choice finishes the
        // activity and sends the leave.
        canvas.onBackPressed();
        assertTrue(dialogTexts().contains("确定要退出游戏房间吗？"));
        clickInDialog("退出");
        assertTrue(canvas.isFinishing());
        BackendServer.Call leave = waitForCall(LEAVE);
        assertEquals("g14", leave.param("roomId"));
        assertEquals("1", leave.param("gameType"));
        // Besides the leave, leaving reports the game state for the same room, type and customer.
        BackendServer.Call state = waitForCall(path(LiveApiService.class, "submitGameState"));
        assertEquals("g14", state.param("roomId"));
        assertEquals("1", state.param("gameType"));
        assertEquals("1401", state.param("customerId"));
    }

    /** Job 54: a new room gets its player count and title, then is created with the picked friend and entered. */
    @Test
    public void job54_configureAndCreateRoom() {
        server.answer(path(UserApi.class, "queryAttentionFriends"), ok("[{\"customerId\":\"77\",\"nickName\":\"小画家\"}]"));
        server.answer(path(LiveApiService.class, "createCanvasRoom"), ok("{\"roomId\":\"g54\",\"roomChannel\":\"85400\",\"gameType\":1}"));
        signIn("5401");
        // The privilege reply sets the default player count 4 and the choices 2, 4 and 6.
        server.answer(path(LiveApiService.class, "queryCreatePrivilege"), ok("{\"roomDefaultSum\":4,\"roomJoinSum\":\"2,4,6\"}"));
        GameMainActivity lobby = launch(GameMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameMainActivity.class));
        tap(lobby.findViewById(R.id.iv_create_room));
        tap(lobby.getSupportFragmentManager().findFragmentByTag("CreateGameRoomDialog").getView().findViewById(R.id.v_draw));
        // Choosing the drawing game first asks for the user's rooms of type 1, before the create
        // screen starts.
        BackendServer.Call mine = waitForCall(path(LiveApiService.class, "roomByUser"));
        assertEquals("1", mine.param("gameType"));
        CreateGameRoomActivity create = launch(CreateGameRoomActivity.class, waitForStart(lobby, CreateGameRoomActivity.class));
        View screen = create.getWindow().getDecorView();
        // The create screen opens with the game's name and the default count 4.
        assertTrue(visibleTexts(screen).containsAll(List.of("你画我猜", "4")));

        tap(create.findViewById(R.id.v_player_num));
        pickInDialog("6");
        assertEquals("6", ((TextView) create.findViewById(R.id.tv_player_num)).getText().toString());
        EditText name = create.findViewById(R.id.ed_room_name);
        // The typed newline is dropped, so the title field holds the text without it.
        name.setText("周末\n画画");
        assertEquals("周末画画", name.getText().toString());
        tap(create.findViewById(R.id.ivNext));
        InviteFriendActivity invite = follow(create, InviteFriendActivity.class);
        settle(path(UserApi.class, "queryAttentionFriends"));
        RecyclerView friends = invite.findViewById(R.id.recycler_view);
        // The friend list is measured and laid out by hand so the recycler view creates its rows.
        friends.measure(0, 0);
        friends.layout(0, 0, 1080, 1920);
        assertNotNull(findText(friends, "小画家"));
        friends.getChildAt(0).findViewById(R.id.iv_check).performClick();
        tap(findText(invite.getWindow().getDecorView(), "创建房间"));

        BackendServer.Call created = waitForCall(path(LiveApiService.class, "createCanvasRoom"));
        assertEquals("5401", created.param("customerId"));
        assertEquals("1", created.param("gameType"));
        assertEquals("周末画画", created.param("roomTitle"));
        assertEquals("6", created.param("memberNum"));
        assertEquals("1", created.param("allowStranger"));
        // The room is created with the edited title, the picked count 6, and the id 77 of the one
        // checked friend.
        assertEquals("77", created.param("inviteIds"));
        waitUntil("the room opens", () -> invite.isFinishing());
        // Both the invite and create screens finish once the room opens.
        assertTrue(create.isFinishing());
        CanvasActivity canvas = follow(invite, CanvasActivity.class);
        assertNotNull(findText(canvas.getWindow().getDecorView(), "房间ID：85400"));
        // The new room opens straight from the create reply's channel 85400, with no join request.
        assertTrue("the created room is entered without joining again", server.calls(JOIN).isEmpty());
    }

    /** The canvas room of g55 that the lobby's room card opens, joined. */
    CanvasActivity enterCanvas(String customerId) {
        server.answer(JOIN, room("g55", "85500", 1, "你画我猜"));
        signIn(customerId);
        // launchWithRoomId only starts the activity; launch with the started intent then creates
        // it.
        CanvasActivity.launchWithRoomId(RuntimeEnvironment.getApplication(), "g55", "1");
        CanvasActivity canvas = launch(CanvasActivity.class, started());
        settle(JOIN);
        return canvas;
    }

    /** Job 55: the owner's room info: title, copy of the id, player number, audience list. */
    @Test
    public void job55_roomInfoEditTitleNumberAudience() {
        server.answer(roomPath("getCanvasRoomDetail", "g55"), ok("{\"roomId\":\"g55\",\"roomChannel\":\"85500\",\"roomTitle\":\"你画我猜\","
                + "\"gameType\":1,\"memberNum\":4,\"roomMemberNum\":3,\"customerId\":\"5501\",\"nickName\":\"房主\",\"sex\":1}"));
        server.answer(path(LiveApiService.class, "getUserList"), ok("[{\"customerId\":\"8\",\"nickName\":\"观众甲\"}]"));
        CanvasActivity canvas = enterCanvas("5501");
        tap(canvas.findViewById(R.id.tv_canvas_room_info));
        CanvasRoomInfoActivity info = follow(canvas, CanvasRoomInfoActivity.class);
        settle(roomPath("getCanvasRoomDetail", "g55"));
        View page = info.getWindow().getDecorView();
        // 3 位 is the detail's roomMemberNum and 4 位 its memberNum, alongside the title and channel
        // 85500.
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).containsAll(List.of("房主", "3 位", "你画我猜", "85500", "4 位")));

        tap(info.findViewById(R.id.layer02));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_room_title)).setText("新的房间");
        // Saving the edited title sends modifyWolfRoomName for this canvas room, and the page then
        // shows the new title.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_do_modify));
        BackendServer.Call title = waitForCall(path(LiveApiService.class, "modifyWolfRoomName"));
        assertEquals("g55", title.param("roomId"));
        assertEquals("新的房间", title.param("title"));
        waitUntil("the new title shows", () -> findText(page, "新的房间") != null);

        tap(info.findViewById(R.id.layer03));
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the room channel 85500, not the room id g55.
        assertEquals("85500", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("房间ID复制成功", ShadowToast.getTextOfLatestToast());

        tap(info.findViewById(R.id.layer04));
        // Picking tv_5 sends memberNum 5 and the page then shows 5 位.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_5));
        BackendServer.Call number = waitForCall(path(LiveApiService.class, "modifyMemberNum"));
        assertEquals("g55", number.param("roomId"));
        assertEquals("5", number.param("memberNum"));
        assertNotNull(findText(page, "5 位"));

        tap(info.findViewById(R.id.layer01));
        GameRoomUserListActivity audience = follow(info, GameRoomUserListActivity.class);
        BackendServer.Call users = settle(path(LiveApiService.class, "getUserList"));
        assertEquals("g55", users.param("roomId"));
        assertEquals("1", users.param("gameType"));
        waitUntil("the audience shows", () -> findText(audience.getWindow().getDecorView(), "观众甲") != null);
        // The header count 3 matches roomMemberNum from the detail, while getUserList returns only
        // one entry.
        assertNotNull(findText(audience.getWindow().getDecorView(), "游戏观众 (3)"));
    }

    /** Job 56: the canvas room's rules page, and the banner of a gift sent from its gift panel. */
    @Test
    public void job56_rulesPageAndGiftBanner() {
        CanvasActivity canvas = enterCanvas("5601");
        tap(canvas.findViewById(R.id.tv_canvas_rule));
        CanvasGameRuleActivity rules = follow(canvas, CanvasGameRuleActivity.class);
        // The rules page gets the room id through the chat_room_id extra.
        assertEquals("g55", rules.getIntent().getStringExtra("chat_room_id"));
        String text = ((TextView) rules.findViewById(R.id.tvText)).getText().toString();
        assertTrue(text, text.startsWith("一，游戏人数\n2-6人。"));

        server.answer(roomPath("getSeatList1", "g55"), ok("[{\"seatNum\":1,\"customerId\":\"77\",\"nickName\":\"画手\"}]"));
        server.answer(path(LiveApiService.class, "getGiftList"), ok("{\"balance\":100,\"giftList\":[{\"giftBaseNo\":\"g1\",\"giftName\":\"玫瑰\",\"giftPrice\":10}]}"));
        tap(canvas.findViewById(R.id.tv_canvas_gift));
        settle(roomPath("getSeatList1", "g55"));
        settle(path(LiveApiService.class, "getGiftList"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.gift_send));
        advance(3500);
        // The gift goes to customer 77, the only seated player in the seat-list reply.
        assertEquals("77", waitForCall(path(LiveApiService.class, "sendChatGift")).param("receiveCustomerIds"));
        TextView banner = canvas.findViewById(R.id.tv_gift_banner);
        waitUntil("the banner shows", () -> banner.getVisibility() == View.VISIBLE);
        // The banner names the seat's nickname 画手 with a count of one.
        assertEquals("送给 画手 x1", banner.getText().toString());
        // 3100 ms later the banner is hidden again.
        advance(3100);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** Job 113: the bomb-cat hand of the room's seat list is dealt from the pool; a tapped card is exchanged at the server's price; leaving clears the hand. */
    @Test
    public void job113_bombCatHandAndCardAnimations() {
        server.answer(JOIN, room("b13", "81130", 5, "闪弹猫"));
        // Only seat 2 belongs to the signed-in 11301, holding cards c1 and c2, so the hand is
        // dealt from those two cards only.
        server.answer(roomPath("getSeatList5", "b13"), ok("[{\"seatNum\":1,\"customerId\":\"9\",\"cards\":[{\"type\":6}]},"
                + "{\"seatNum\":2,\"customerId\":\"11301\",\"cards\":[{\"type\":1,\"cardId\":\"c1\"},{\"type\":5,\"cardId\":\"c2\"}]}]"));
        signIn("11301");
        ShadowChoreographer.setPaused(true); // the deal moves on with the test's clock only
        BombCatActivity.launchWithRoomId(RuntimeEnvironment.getApplication(), "b13", "5");
        BombCatActivity bombCat = launch(BombCatActivity.class, started());
        CardLayout hand = bombCat.cardLayout;
        ViewGroup pool = bombCat.findViewById(R.id.fl_card_float);
        waitUntil("the deal starts from the pool", () -> {
            advance(10);
            // While frames are paused, one card sits in the pool and none has reached the hand
            // yet.
            return pool.getChildCount() == 1;
        });
        assertEquals(0, hand.getChildCount());
        ShadowChoreographer.setPaused(false);
        advance(600);
        // With frames running, both cards reach the hand in seat order and the pool empties.
        assertEquals(List.of("炸弹", "拆除"), visibleTexts(hand));
        assertEquals(0, pool.getChildCount());

        server.answer(path(LiveApiService.class, "getPriceConfig"), ok("{\"price\":20}"));
        server.answer(path(LiveApiService.class, "exchangeCard"), ok("{\"card\":{\"type\":4,\"cardId\":\"c3\"}}"));
        // Tapping the first card, c1, asks the price before any exchange, and the prompt shows the
        // price 20 from the reply.
        tap(hand.getChildAt(0));
        waitUntil("the price is asked", () -> dialogTexts().contains("花费20金币换一张牌？"));
        clickInDialog("确定");
        BackendServer.Call exchange = waitForCall(path(LiveApiService.class, "exchangeCard"));
        assertEquals("b13", exchange.param("roomId"));
        assertEquals("c1", exchange.param("cardId"));
        waitUntil("the card is replaced", () -> {
            advance(100);
            // The exchanged c1 leaves the hand and the new card from the reply is shown after the
            // remaining one.
            return List.of("拆除", "交换").equals(visibleTexts(hand));
        });

        bombCat.onBackPressed();
        clickInDialog("退出");
        advance(300);
        // Confirming exit clears every card from the hand within 300 ms.
        assertEquals(0, hand.getChildCount());
    }

    /** Job 114: the canvas chat list opens a sender's page from their avatar; the quit prompt's stay keeps the game. */
    @Test
    public void job114_chatAvatarAndStayInGame() {
        CanvasActivity canvas = enterCanvas("11401");
        RecyclerView messages = canvas.findViewById(R.id.rv_canvas_message);
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 1200);
        // The chat list holds an entry for the signed-in user 11401 once the room is entered.
        assertNotNull(findText(messages, "用户11401"));
        messages.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        Intent page = nextStarted(canvas, PersonalHomePageActivity.class);
        // The avatar opens the profile of the sender shown in that entry.
        assertEquals("11401", page.getStringExtra("extra_user_id"));

        canvas.onBackPressed();
        clickInDialog("继续游戏");
        assertFalse(canvas.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Choosing to stay closes the prompt, keeps the room open and sends no leave.
        assertTrue(server.calls(LEAVE).isEmpty());
    }
}
