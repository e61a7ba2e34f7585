/*
 * Checks the rules under the live-room jobs, driven through the room screens against the test
 * backend. It covers the command-packet form and its opening, ban messages, the PK id input, fan
 * medals, the room's message types and the welcome and emoji views. Room events come in through
 * deliverToRoom. advance moves the clock so queued handling runs before "nothing was asked"
 * checks. collectFields and findGrid walk the view tree to reach inputs that have no ids in the
 * test.
 */
package com.cybetra.yami.ui.live.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.live.widget.EmojiPluginFragment;
import com.cybetra.yami.ui.live.widget.PrivateInputComponent;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.OrderApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** The rules the live-room jobs (105, 106, 110) rest on: command packets, bans, PK ids, medals, the live's end. */
public class LiveRoomRulesTest extends LiveRoomTestBase {

    /** A command packet needs 1 to 100 packets, no more notes than the user has, and a command; then it is sent. */
    @Test
    public void commandPacketChecksItsForm() {
        AudienceActivity live = enterLive("3101", "r31");
        // A balance of 50 is the cap the amount field is checked against.
        server.answer(path(OrderApi.class, "queryBalance"), ok("{\"fbNum\":50}"));
        server.answer(path(LiveApiService.class, "sendEnvelope"), ok("{}"));
        tap(live.findViewById(R.id.live_command_redp));
        View form = live.findViewById(R.id.live_panel_container);
        waitUntil("the form shows", () -> form.getVisibility() == View.VISIBLE && findText(form, "发红包") != null);
        EditText[] fields = new EditText[3];
        // Fills the fields in tree order: packet count, amount, then command.
        collectFields(form, fields, new int[1]);
        TextView send = findText(form, "发红包");
        // The count 101 is above the 1 to 100 range, and the amount 60 is above the balance of 50,
        // so the button stays off.
        fields[0].setText("101");
        fields[1].setText("60");
        fields[2].setText("芝麻开门");
        assertFalse(send.isEnabled());
        // With the count fixed to 2, the amount 60 still exceeds the balance and keeps the button
        // off; lowering it to 50 enables sending.
        fields[0].setText("2");
        assertFalse(send.isEnabled());
        fields[1].setText("50");
        assertTrue(send.isEnabled());
        tap(send);
        BackendServer.Call sent = waitForCall(path(LiveApiService.class, "sendEnvelope"));
        assertEquals("r31", sent.param("roomId"));
        assertEquals("2", sent.param("envelopeNum"));
        assertEquals("50", sent.param("amount"));
        assertEquals("芝麻开门", sent.param("command"));
        waitUntil("the form closes", () -> form.getVisibility() == View.GONE);
    }

    /**
     * Depth-first and pre-order, storing at most fields.length EditTexts and never descending into
     * an EditText. The one-slot count array is the shared position across recursion. Fewer inputs
     * than slots leave the trailing entries null.
     */
    static void collectFields(View view, EditText[] fields, int[] count) {
        if (view instanceof EditText && count[0] < fields.length) {
            fields[count[0]++] = (EditText) view;
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectFields(((android.view.ViewGroup) view).getChildAt(i), fields, count);
            }
        }
    }

    /** A command packet opens by saying its command in the room. */
    @Test
    public void commandPacketOpensBySayingIt() {
        AudienceActivity live = enterLive("3102", "r32");
        RongIMClient.deliverToRoom("r32", "20", roomMessage("{\"type\":118,\"envelopeId\":\"e2\",\"command\":\"芝麻开门\"}"));
        View packet = live.findViewById(R.id.live_red_packet);
        waitUntil("the packet shows", () -> packet.getVisibility() == View.VISIBLE);
        // Tapping a packet that carries a command does not grab at once. It puts the command in
        // the chat input, and sending it makes the grab.
        tap(packet);
        EditText input = ((PrivateInputComponent) live.findViewById(R.id.live_input_bar)).getInputEditText();
        assertEquals("芝麻开门", input.getText().toString());
        tap(live.findViewById(R.id.live_send));
        BackendServer.Call said = waitForCall(path(LiveApiService.class, "receiveEnvelope"));
        assertEquals("r32", said.param("roomId"));
        // The grab carries the spoken command along with the room id.
        assertEquals("芝麻开门", said.param("command"));
        assertEquals(View.GONE, packet.getVisibility());
    }

    /** A ban naming the user makes the controller ask for the ban state; a banned user can't chat. */
    @Test
    public void banMessageRefreshesBanState() {
        AudienceActivity live = enterLive("3103", "r33");
        server.answer(path(LiveApiService.class, "refreshBan"), ok("{\"banState\":1}"));
        // A ban naming someone else (4444) asks nothing, even after the clock moves on.
        RongIMClient.deliverToRoom("r33", "20", roomMessage("{\"type\":111,\"customerId\":\"4444\"}"));
        advance(1500);
        assertNull(server.last(path(LiveApiService.class, "refreshBan")));
        // Only a ban naming the signed-in user (3103) triggers refreshBan for the room.
        RongIMClient.deliverToRoom("r33", "20", roomMessage("{\"type\":111,\"customerId\":\"3103\"}"));
        advance(1500);
        assertEquals("r33", waitForCall(path(LiveApiService.class, "refreshBan")).param("roomId"));
        EditText input = ((PrivateInputComponent) live.findViewById(R.id.live_input_bar)).getInputEditText();
        waitUntil("the input is closed", () -> !input.isEnabled());
    }

    /** The PK id may be neither empty nor the user's own; neither is looked up. */
    @Test
    public void pkIdMustBeAnothersId() {
        LiveActivity live = startAnchor("3104", "r34");
        User me = UserSessionManager.getCurrentUser();
        // Sets the user's appId so that typing 7104 below is the user's own id.
        me.appId = "7104";
        UserSessionManager.setCurrentUser(me);
        tap(live.findViewById(R.id.live_pk));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(findText(sheet, "输入ID邀请"));
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming an empty input shows a toast and looks nothing up.
        tap(findText(input, "确定"));
        assertEquals("ID不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) findEditText(input)).setText("7104");
        tap(findText(input, "确定"));
        assertEquals("请输入其他主播的ID哦～", ShadowToast.getTextOfLatestToast());
        advance(500);
        // Neither rejected id reached the search, even after the clock moved on.
        assertNull(server.last(path(LiveApiService.class, "searchPk")));
    }

    /** A listener's fan medals for this anchor are asked on entering; the first medal shows. */
    @Test
    public void medalListLoadsForTheAnchor() {
        server.answer(path(LiveApiService.class, "getMedalInfos"), ok("{\"medalList\":[{\"medalName\":\"安家军\",\"medalLevel\":3}]}"));
        AudienceActivity live = enterLive("3105", "r35");
        BackendServer.Call medals = waitForCall(path(LiveApiService.class, "getMedalInfos"));
        // Medals are asked for the room's anchor (20) and the listener (3105); the first shows as
        // name plus " Lv." plus level.
        assertEquals("20", medals.param("anchorCustomerId"));
        assertEquals("3105", medals.param("customerId"));
        TextView medal = live.findViewById(R.id.live_medal);
        waitUntil("the medal shows", () -> medal.getVisibility() == View.VISIBLE && "安家军 Lv.3".contentEquals(medal.getText()));
    }

    /** The room's own messages: the hot value, the topic and the live's end show; chat joins the list. */
    @Test
    public void roomMessagesUpdateTheRoom() {
        AudienceActivity live = enterLive("3106", "r36");
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_anchor_frame).getVisibility());
        RongIMClient.deliverToRoom("r36", "20", roomMessage("{\"type\":104,\"hotValue\":321}"));
        RongIMClient.deliverToRoom("r36", "20", roomMessage("{\"type\":107,\"topic\":\"今晚唱歌\"}"));
        RongIMClient.deliverToRoom("r36", "20", roomMessage("{\"type\":1,\"content\":\"大家好\",\"user\":{\"name\":\"小安\"}}"));
        RongIMClient.deliverToRoom("r36", "20", roomMessage("{\"type\":103,\"decibelAmounts\":888}"));
        RongIMClient.deliverToRoom("r36", "20", roomMessage("{\"type\":102,\"bannerStr\":[\"本场声浪\",\"冲榜中\"],\"showState\":1,\"volume\":\"520\"}"));
        RongIMClient.deliverToRoom("r36", "20", roomMessage("{\"type\":119,\"micState\":\"1\"}"));
        RongIMClient.deliverToRoom("r36", "20", roomMessage("{\"type\":221,\"customerId\":\"20\"}"));
        RongIMClient.deliverToRoom("r36", "20", roomMessage("{\"type\":346,\"backgroundUrl\":\"" + server.baseUrl() + "img/bg.png\"}"));
        RongIMClient.deliverToRoom("r36", "20", roomMessage("{\"type\":1105,\"yamiAds\":[{\"imageUrl\":\"" + server.baseUrl() + "img/ad.png\"}]}"));
        RongIMClient.deliverToRoom("r36", "20", roomMessage("{\"type\":109}"));
        // Lets the queued messages be handled before the views are read.
        advance(100);
        assertTrue(visibleTexts(live.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("热度 321", "今晚唱歌", "小安: 大家好",
                "分贝 888", "本场声浪", "520")));
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_state).getVisibility());
        // A micState of "1" shows the pink mic background.
        assertEquals(R.drawable.shape_icon_mic_bg_pink, shadowOf(((ImageView) live.findViewById(R.id.live_mic_state)).getDrawable()).getCreatedFromResId());
        // After these messages, including the last one, the anchor frame that was shown on
        // entering is hidden.
        assertEquals(View.GONE, live.findViewById(R.id.live_anchor_frame).getVisibility());
        // The background and ad images are fetched from the URLs the messages carry.
        waitUntil("the background and the ad are fetched", () -> server.last("img/bg.png") != null && server.last("img/ad.png") != null);
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_ad).getVisibility());
    }

    /** Someone entering the room is greeted by the welcome banner; the emoji panel opens under the input. */
    @Test
    public void welcomeBannerAndEmojiPanel() {
        AudienceActivity live = enterLive("3107", "r37");
        // A type-3 message from someone else (40) shows the welcome banner with the sender's name.
        RongIMClient.deliverToRoom("r37", "40", roomMessage("{\"type\":3,\"sendUser\":{\"uid\":\"u40\",\"name\":\"来客\"}}"));
        View welcome = live.findViewById(R.id.live_welcome);
        waitUntil("the banner shows", () -> welcome.getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(welcome).toString().contains("来客"));
        tap(live.findViewById(R.id.live_emoji));
        assertTrue(live.getSupportFragmentManager().findFragmentById(R.id.live_emoji_container) instanceof EmojiPluginFragment);
        GridView[] page = new GridView[1];
        // The lambda stores the grid in a one-slot array, so the test can use it after the wait.
        waitUntil("the panel shows its emoticons", () -> (page[0] = findGrid(live.findViewById(R.id.live_emoji_container))) != null);
        // The emoticon at position 1 inserts "[大笑]" into the chat input.
        page[0].performItemClick(null, 1, 1);
        assertEquals("[大笑]", ((PrivateInputComponent) live.findViewById(R.id.live_input_bar)).getInputEditText().getText().toString());
    }

    /**
     * Returns the first GridView found pre-order, the view itself included, or null when none
     * exists.
     */
    static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        // The instanceof test in the loop condition keeps leaf views from being cast.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            GridView found = findGrid(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The anchor's received PK tab loads the invitation (who, how long); accepting it is sent with its id. */
    @Test
    public void receivedPkIsAccepted() {
        LiveActivity live = startAnchor("3108", "r38");
        server.answer(path(LiveApiService.class, "receivePk"), ok("{\"pkId\":\"p38\",\"customerId\":\"22\",\"nickName\":\"主播小西\",\"duration\":2}"));
        server.answer(path(LiveApiService.class, "operatePk"), ok("{}"));
        tap(live.findViewById(R.id.live_pk));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The tab's click target is the parent of its label, so the parent is tapped.
        tap((View) findText(sheet, "收到的PK").getParent());
        assertEquals("3108", waitForCall(path(LiveApiService.class, "receivePk")).param("customerId"));
        // An invitation with duration 2 is shown as "10分钟", with the inviter's name in front.
        waitUntil("the invitation shows", () -> findText(sheet, "主播小西 邀请你PK 10分钟") != null);
        tap(findText(sheet, "接受"));
        BackendServer.Call accept = waitForCall(path(LiveApiService.class, "operatePk"));
        // Accepting sends operateType 1 with the pkId from the loaded invitation.
        assertEquals("1", accept.param("operateType"));
        assertEquals("p38", accept.param("pkId"));
    }
}
