package com.cybetra.yami.ui.chatroom.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.live.view.fragment.RechargeDialogFragment;
import com.quatatec.plus.statistic.api.LiveApiService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** The rules the party-room jobs (104, 108, 109) rest on: the room check and password, seats, coins, the mic queue, the rank and the wedding. */
public class PartyRoomRulesTest extends PartyRoomTestBase {
    static final String CHECK = path(LiveApiService.class, "checkChatAuth");

    /** Types the code into the password dialog's field. */
    static void typeCode(String code) {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof EditText) {
                ((EditText) root.getChildAt(i)).setText(code);
            }
        }
    }

    /** A locked room asks for its password; a wrong one is refused and may be tried again. */
    @Test
    public void lockedRoomAsksPasswordUntilRight() {
        signIn("2001");
        server.answer(CHECK, ok("{\"checkStatus\":\"0\"}"));
        server.answer(path(LiveApiService.class, "joinChatRoom"), ok(ROOM));
        server.answer(MICS, mics());
        ChatRoomCheckActivity check = launch(ChatRoomCheckActivity.class, roomIntent("r8"));
        waitUntil("the password is asked", () -> dialogTexts().contains("输入派对密码"));
        typeCode("1111");
        waitUntil("the wrong password is refused", () -> server.calls(CHECK).size() == 2 && dialogTexts().contains("密码错误，请重新输入"));
        assertEquals("1111", server.last(CHECK).param("password"));
        assertTrue(!check.isFinishing());
        server.answer(CHECK, ok("{\"checkStatus\":\"1\"}"));
        typeCode("2468");
        waitUntil("the room opens", check::isFinishing);
        assertEquals("2468", server.last(CHECK).param("password"));
        follow(check, ChatRoomActivity.class);
    }

    /** A check reply without a status enters no room. */
    @Test
    public void emptyCheckReplyEntersNothing() {
        signIn("2008");
        ChatRoomCheckActivity check = launch(ChatRoomCheckActivity.class, roomIntent("r8"));
        waitUntil("the check closes", check::isFinishing);
        for (Intent next; (next = shadowOf(check).getNextStartedActivity()) != null; ) {
            assertNotEquals(ChatRoomActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** The head's rank opens the room's rank and gift records; the head then shows the rank and the room's score. */
    @Test
    public void rankOpensTheRoomsRank() {
        ChatRoomActivity room = enterRoom("2009", ROOM, mics());
        server.answer(path(LiveApiService.class, "getLiveRankPhotos"), ok("[{\"avatar\":\"a1\",\"capacity\":520}]"));
        server.answer(path(LiveApiService.class, "getLatestWater"), ok("[{\"nickName\":\"小美\",\"receiveNickName\":\"主持人\",\"giftName\":\"玫瑰\",\"giftNum\":2}]"));
        server.answer(path(LiveApiService.class, "getChatRoomHomeCourseRank"), ok("{\"volume\":1314,\"rank\":[{\"customerId\":\"12\",\"avatar\":\"a1\",\"capacity\":520}]}"));
        tap(room.findViewById(R.id.ll_rank));
        assertEquals("r8", waitForCall(path(LiveApiService.class, "getLiveRankPhotos")).param("roomId"));
        waitUntil("the rank shows", () -> dialogTexts().contains("1  520"));
        clickInDialog("礼物记录");
        waitUntil("the gift records show", () -> dialogTexts().contains("小美 送给 主持人 玫瑰 x2"));
        waitUntil("the head shows the room's score", () -> "1314".contentEquals(((TextView) room.findViewById(R.id.tv_lh_number)).getText()));
        assertTrue(visibleTexts(room.findViewById(R.id.ll_rank)).contains("520"));
    }

    /** In a wedding the host on seat 1 moves the phase on; the head shows the phase the room then replies. */
    @Test
    public void weddingHostMovesThePhaseOn() {
        String phase = path(LiveApiService.class, "getWeddingPhase");
        server.answer(phase, ok("{\"phase\":1,\"phaseName\":\"嘉宾入场\"}"));
        ChatRoomActivity room = enterRoom("2010", ROOM.replace("\"linkMicMode\":0", "\"linkMicMode\":3"), mics("1=2010=司仪", "10=31=新郎", "11=32=新娘"));
        View step = room.findViewById(R.id.wedding_step_view);
        waitUntil("the phase shows", () -> visibleTexts(step).contains("嘉宾入场"));
        server.answer(phase, ok("{\"phase\":2,\"phaseName\":\"迎接新娘\"}"));
        server.answer(path(LiveApiService.class, "nextWeddingPhase"), ok("true"));
        tap(findText(step, " 下一阶段"));
        assertEquals("r8", waitForCall(path(LiveApiService.class, "nextWeddingPhase")).param("roomId"));
        waitUntil("the next phase shows", () -> visibleTexts(step).contains("迎接新娘"));
    }

    /** A locked seat refuses a user; a manager may unlock it. */
    @Test
    public void lockedSeatOnlyForManagers() {
        ChatRoomActivity room = enterRoom("2002", ROOM, mics("4=locked"));
        tap(room.findViewById(R.id.user3));
        assertEquals("该位置当前不允许上麦", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(path(LiveApiService.class, "operateMicHost")));

        ChatRoomActivity managed = enterRoom("2003", ROOM.replace("\"linkMicMode\"", "\"loginManageLevel\":1,\"linkMicMode\""), mics("4=locked"));
        tap(managed.findViewById(R.id.user3));
        clickInDialog("解锁");
        BackendServer.Call unlock = waitForCall(path(LiveApiService.class, "operateMicHost"));
        assertEquals("4", unlock.param("number"));
        assertEquals("5", unlock.param("operateType"));
    }

    /** The host moves a PK room on; the round's result shows the winning side's users and plays its animation. */
    @Test
    public void pkResultShowsTheWinners() {
        ChatRoomActivity room = enterRoom("9", ROOM.replace("\"linkMicMode\":0", "\"linkMicMode\":2"), mics("2=12=小美"));
        server.answer(path(LiveApiService.class, "getNextPartyPk"), ok("{\"pkId\":5,\"pkState\":1,\"operType\":2,\"winState\":1,"
                + "\"svg\":\"" + server.baseUrl() + "svga/win.svga\"}"));
        tap(room.findViewById(R.id.crStepView));
        waitUntil("the result shows", () -> dialogTexts().containsAll(java.util.Arrays.asList("红队获胜", "小美 0")));
        waitUntil("its animation is fetched", () -> server.last("svga/win.svga") != null);
    }

    /** The user's own seat: leaving it is asked first, then sent. */
    @Test
    public void ownSeatIsLeftAfterConfirming() {
        ChatRoomActivity room = enterRoom("2004", ROOM, mics("5=2004=用户2004"));
        tap(room.findViewById(R.id.user4));
        clickInDialog("下麦");
        BackendServer.Call down = waitForCall(path(LiveApiService.class, "operateMicUser"));
        assertEquals("5", down.param("number"));
        assertEquals("2", down.param("operateType"));
    }

    /** Gifts to every mic user cost the price times the receivers; too few coins open the recharge sheet and send nothing. */
    @Test
    public void notEnoughCoinsForAllMicsOpensRecharge() {
        ChatRoomActivity room = enterRoom("2005", ROOM, mics("2=12=小美"));
        server.answer(path(LiveApiService.class, "getGiftList"), ok("{\"balance\":15,\"giftList\":[{\"giftBaseNo\":\"g1\",\"giftName\":\"玫瑰\",\"giftPrice\":10}]}"));
        tap(room.findViewById(R.id.room_gift));
        settle(path(LiveApiService.class, "getGiftList"));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(findText(panel, "全麦"));
        tap(panel.findViewById(R.id.gift_send));
        advance(3500);
        assertTrue(roomFragment(room).getChildFragmentManager().findFragmentByTag("gift").getChildFragmentManager()
                .findFragmentByTag("recharge") instanceof RechargeDialogFragment);
        assertNull(server.last(path(LiveApiService.class, "sendChatGift")));
    }

    /** In a queue room a free seat opens the mic queue; joining it is sent and the seats reload. */
    @Test
    public void queueRoomJoinsTheMicQueue() {
        ChatRoomActivity room = enterRoom("2006", ROOM.replace("\"linkMicMode\"", "\"micMode\":1,\"linkMicMode\""), mics());
        server.answer(path(LiveApiService.class, "queryMicWaitList"), ok("{\"waitList\":[{\"customerId\":\"31\",\"nickName\":\"排队甲\"}]}"));
        tap(room.findViewById(R.id.user2));
        waitUntil("the queue shows", () -> dialogTexts().contains("申请上麦"));
        int loads = server.calls(MICS).size();
        advance(600);
        clickInDialog("申请上麦");
        assertEquals("r8", waitForCall(path(LiveApiService.class, "joinMicQueue")).param("roomId"));
        waitUntil("the seats reload", () -> server.calls(MICS).size() > loads);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** A bag gift is sent from the bag (one bundle to the picked user); the bag is loaded again. */
    @Test
    public void bagGiftIsSentFromTheBag() {
        ChatRoomActivity room = enterRoom("2007", ROOM, mics());
        server.answer(path(LiveApiService.class, "getPropsList"), ok("[{\"giftBaseNo\":\"b1\",\"giftName\":\"小星星\",\"giftNum\":3}]"));
        tap(room.findViewById(R.id.room_gift));
        settle(path(LiveApiService.class, "getPropsList"));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(panel.findViewById(R.id.gift_bag));
        int loads = server.calls(path(LiveApiService.class, "getPropsList")).size();
        tap(panel.findViewById(R.id.gift_send));
        BackendServer.Call sent = waitForCall(path(LiveApiService.class, "sendGiftProps"));
        assertEquals("b1", sent.param("giftBaseNo"));
        assertEquals("9", sent.param("receiveCustomerIds"));
        waitUntil("the bag reloads", () -> server.calls(path(LiveApiService.class, "getPropsList")).size() > loads);
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
    }
}
