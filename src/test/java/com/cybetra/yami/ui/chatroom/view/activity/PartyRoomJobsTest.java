/*
 * Drives a party room through its gift panel, seats, room card and share sheet. Each test enters
 * room r8 as a given customer with a seat list, sets the backend's answers, taps views or delivers
 * room messages through RongIMClient, then checks the requests sent and what the room shows. Room
 * messages are JSON with a type field: these tests use 120 for a seat change and 126 for the
 * friends round's picks.
 */
package com.cybetra.yami.ui.chatroom.view.activity;

import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.live.im.messagebean.MessageTextBean;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** Jobs 104, 108, 109 and 111 of JOBS.md: a party room entered as a home room card enters it. */
public class PartyRoomJobsTest extends PartyRoomTestBase {
    /** Job 104: a gift goes to the picked mic user; the coins go down and the room shows it; a second gift's banner follows the first. */
    @Test
    public void job104_giftToMicUser() {
        // The seat list puts customer 12, named 小美, on seat 2; the gift list gives a balance of
        // 100 and one gift, 玫瑰, priced 10.
        ChatRoomActivity room = enterRoom("1041", ROOM, mics("2=12=小美"));
        server.answer(path(LiveApiService.class, "getGiftList"), ok("{\"balance\":100,\"giftList\":[{\"giftBaseNo\":\"g1\",\"giftName\":\"玫瑰\",\"giftPrice\":10}]}"));
        server.answer(path(LiveApiService.class, "getPropsList"), ok("[]"));
        tap(room.findViewById(R.id.room_gift));
        settle(path(LiveApiService.class, "getGiftList"));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(panel).contains("余额: 100"));
        // Picking 主持 and then 1麦 leaves customer 12 as the only receiver, as the
        // receiveCustomerIds check shows.
        tap(findText(panel, "主持"));
        tap(findText(panel, "1麦"));
        tap(panel.findViewById(R.id.gift_send));
        // The clock is moved 3 s on before the send request is expected.
        advance(3000);
        BackendServer.Call sent = waitForCall(path(LiveApiService.class, "sendChatGift"));
        assertEquals("r8", sent.param("roomId"));
        assertEquals("g1", sent.param("giftNo"));
        assertEquals("1", sent.param("giftNum"));
        assertEquals("12", sent.param("receiveCustomerIds"));
        // One gift at 10 takes the balance from 100 to 90.
        waitUntil("the coins go down", () -> visibleTexts(panel).contains("余额: 90"));
        View banner = room.findViewById(R.id.room_gift_banner);
        // 全麦 is sent next; the expected 70 is 90 minus 20, twice the gift's price, and after one
        // more second the banner must name 全麦.
        findText(panel, "全麦").performClick();
        panel.findViewById(R.id.gift_send).performClick();
        advance(3000);
        waitUntil("the second gift is sent", () -> visibleTexts(panel).contains("余额: 70"));
        advance(1000);
        assertTrue(visibleTexts(banner).contains("送给 全麦"));
    }

    /** Job 108: a free seat is taken; the seats are loaded again and show the user on it; another user's seat message moves its seat. */
    @Test
    public void job108_takeFreeSeat() {
        ChatRoomActivity room = enterRoom("1081", ROOM, mics());
        assertTrue(visibleTexts(room.findViewById(R.id.micPresideUser)).contains("主持人"));
        // The seat list is answered again with customer 1081 on seat 3 before the tap, so the
        // reload after taking the seat shows that user.
        server.answer(MICS, mics("3=1081=用户1081"));
        tap(room.findViewById(R.id.user2));
        BackendServer.Call up = waitForCall(path(LiveApiService.class, "operateMicUser"));
        assertEquals("r8", up.param("roomId"));
        // Tapping the user2 view must ask for seat number 3 with operateType 1.
        assertEquals("3", up.param("number"));
        assertEquals("1", up.param("operateType"));
        waitUntil("the seat shows the user", () -> {
            advance(200);
            return findText(room.findViewById(R.id.user2), "用户1081") != null;
        });
        // Waits until the seat list has been asked four times in all, then settles the last
        // request before the message arrives.
        waitUntil("the seats are loaded", () -> server.calls(MICS).size() == 4);
        settle(MICS);
        // A type 120 message from customer 13, with actionType 1 and number 4, must show 小丽 in the
        // user3 view, one view below the seat number, as with user2 and seat 3.
        RongIMClient.deliverToRoom("r8", "13", MessageTextBean.obtain("{\"type\":120,\"targetId\":\"r8\",\"actionType\":1,\"number\":4,"
                + "\"loginCustomerId\":\"13\",\"sendUser\":{\"uid\":\"u13\",\"customerId\":\"13\",\"name\":\"小丽\"}}"));
        waitUntil("the seat shows 小丽", () -> {
            advance(200);
            return findText(room.findViewById(R.id.user3), "小丽") != null;
        });
    }

    /** Job 109: the room card favourites the party; its button then says so; the friends round's matches show. */
    @Test
    public void job109_favouriteParty() {
        ChatRoomActivity room = enterRoom("1091", ROOM, mics());
        // isCollect 0 marks the room as not yet favourited, so the follows button must send type
        // 1, and the card then reads 已收藏.
        server.answer(path(LiveApiService.class, "getChatRoomDetail"), ok("{\"roomId\":\"r8\",\"roomTitle\":\"夜聊\",\"roomAppId\":\"8808\",\"nickName\":\"房主\",\"isCollect\":0}"));
        tap(room.findViewById(R.id.live_bg));
        waitUntil("the room card shows", () -> dialogTexts().contains("8808"));
        ShadowDialog.getLatestDialog().findViewById(R.id.follows).performClick();
        BackendServer.Call collect = waitForCall(path(LiveApiService.class, "addOrCancelCollect"));
        assertEquals("r8", collect.param("roomId"));
        assertEquals("1", collect.param("type"));
        waitUntil("the card says it is favourited", () -> dialogTexts().contains("已收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The type 126 message pairs mic 2 choosing seat 3 and mic 7 choosing seat 1; the test
        // expects the match to show as 2号 ❤ 3号.
        RongIMClient.deliverToRoom("r8", "9", MessageTextBean.obtain("{\"type\":126,\"selectList\":[{\"customerId\":12,\"micNo\":2,"
                + "\"chooseCustomerId\":13,\"chooseSeatNo\":3},{\"customerId\":13,\"micNo\":7,\"chooseCustomerId\":12,\"chooseSeatNo\":1}]}"));
        waitUntil("the match shows", () -> dialogTexts().contains("2号 ❤ 3号"));
    }

    /** Job 111: the share sheet offers the four platforms; QQ is not installed here, so it says so and closes; WeChat shares the room. */
    @Test
    public void job111_shareRoom() {
        ChatRoomActivity room = enterRoom("1111", ROOM, mics());
        tap(room.findViewById(R.id.room_share));
        assertTrue(dialogTexts().containsAll(java.util.Arrays.asList("微信", "朋友圈", "QQ", "QQ空间")));
        // The clock moves 600 ms on before each choice in the share sheet.
        advance(600);
        clickInDialog("QQ");
        assertEquals("您未安装手机QQ", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Installing a package named com.tencent.mm on the shadow package manager lets the 微信
        // choice reach ShareAction, whose last call is checked for the platform and the room
        // title.
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(room.getPackageManager()).installPackage(wechat);
        tap(room.findViewById(R.id.room_share));
        advance(600);
        clickInDialog("微信");
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
        assertEquals("夜聊", ShareAction.last.media.title);
    }
}
