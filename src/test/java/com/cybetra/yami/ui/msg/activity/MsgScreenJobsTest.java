/*
 * Runs the message screens of jobs 72 to 75 against the started app and a scripted backend.
 * Helpers build the two inputs the matched call needs: the launch intent carrying a serialized
 * order, and lobby order notices sent over IM. Each test sets its backend answers, launches or
 * follows the screen, then checks both what the UI shows and what parameters reached the server.
 * matchIntent and hallNotice are package-visible so MatchCallRulesTest can reuse them.
 */
package com.cybetra.yami.ui.msg.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.msg.MsgTestBase;
import com.cybetra.yami.ui.msg.bean.Image;
import com.cybetra.yami.ui.msg.fragment.ConversationListFragment;
import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;
import com.quatatec.plus.statistic.json.JsonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Jobs 72-75 of JOBS.md: the matched call, the one-to-one chat and its settings, image preview, blacklist and system messages. */
public class MsgScreenJobsTest extends MsgTestBase {

    /** The intent the order lobby opens the matched call with (MessageOrderLobby.showMakeOrder). */
    static Intent matchIntent(String orderId, String customerId, String voiceActorId) {
        // The JSON is joined by string concatenation, so the ids passed in must not contain
        // quotes.
        MakeOrderBean order = JsonUtils.fromJson("{\"orderId\":\"" + orderId + "\",\"customerId\":\"" + customerId
                + "\",\"customerNickname\":\"下单人\",\"voiceActorId\":\"" + voiceActorId + "\",\"voiceActorNickname\":\"声优\"}",
                MakeOrderBean.class);
        // Type is set after parsing and is not in the JSON. Job 71 shows type 1 is what the lobby
        // hands the call screen.
        order.setType(1);
        Bundle bundle = new Bundle();
        // match_order is the extra key that job 71 reads back from the intent the lobby starts.
        bundle.putSerializable("match_order", order);
        return new Intent().putExtras(bundle);
    }

    /** An order notice of the lobby (sender remark SNATH_HALL) as the server sends it over IM. */
    static Message hallNotice(String orderId, int type, String notifyRequestId) {
        // type picks what the call screen does with the notice (3 ends the call, 4 asks to
        // recharge). notifyRequestId is echoed back when the notice is confirmed.
        String order = "{\"orderId\":\"" + orderId + "\",\"type\":" + type + ",\"notifyRequestId\":\"" + notifyRequestId + "\"}";
        // Returns the delivered message, although the tests here do not use it.
        return RongIMClient.deliver("9000", MessageFactory.createTextMessage("me",
                new UserEntity("9000", "单子大厅", "SNATH_HALL", "", "", 0, 0), order));
    }

    /** Job 72: the voice actor calls the customer; topics, the connected call, chat, and the finish card. */
    @Test
    public void job72_matchedCallTopicsChatAndFinish() {
        String report = path(OrderApi.class, "reportMatchCallStatus");
        server.answer(path(OrderApi.class, "getMatchTopic"), ok("{\"baseline\":3,\"lexicons\":[\"今天天气真好\",\"晚安\"]}"));
        // The signed-in user 7201 is the voice actor, calling customer 7250.
        startSignedIn("7201", 2);
        MatchConversationActivity call = launch(MatchConversationActivity.class, matchIntent("o72", "7250", "7201"));
        // Opening the screen starts the call straight away. The session targets the customer and
        // carries the voiceActorMatch extra that the customer's side recognises.
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        assertEquals("7250", session.getTargetId());
        assertTrue(session.getExtra().contains("voiceActorMatch"));
        waitUntil("the topic to read shows", () -> "“今天天气真好”".contentEquals(call.tvReadContent.getText()));

        // The customer joining is what triggers the connected report: status 1 with order o72.
        RongCallClient.remoteUserJoined("7250");
        BackendServer.Call connected = waitForCall(report);
        assertEquals("o72", connected.param("orderId"));
        assertEquals("1", connected.param("status"));
        waitUntil("the first topic is said in the chat", () -> findText(call.recyclerView, "今天天气真好") != null);
        // Two seconds on the clock must leave the call timer under ten seconds, at 00:00:0x.
        advance(2000);
        assertTrue(call.mTextTime.getText().toString().startsWith("00:00:0"));

        call.inputComponent.getEditText().setText("你好，我来啦");
        findText(call.inputComponent, "发送").performClick();
        waitUntil("the text shows", () -> findText(call.recyclerView, "你好，我来啦") != null);
        assertTrue(imHistory("7250").contains("你好，我来啦"));

        // Notice type 3 finishes the call. The screen confirms the notice by its id n72, and its
        // last status report becomes 2.
        hallNotice("o72", 3, "n72");
        waitUntil("the finish card shows", () -> dialogTexts().contains("通话已结束"));
        assertTrue(dialogTexts().contains("本次与 下单人 的速配已完成"));
        assertEquals("n72", waitForCall(path(OrderApi.class, "confirmMatchNotify")).param("notifyRequestId"));
        assertEquals("2", server.last(report).param("status"));
        clickInDialog("好的");
        waitUntil("the call screen closes", call::isFinishing);
    }

    /** Job 73: the chat opened from the conversation list shows the history, sends, deletes; its settings block the user. */
    @Test
    public void job73_conversationAndSettings() {
        // The user card is queried with the viewed and the viewing user as separate parameters,
        // checked below.
        server.answer(path(UserApi.class, "queryUserCard"), ok("{\"customerId\":\"7342\",\"nickName\":\"小蓝\"}"));
        // The blacklist check answering "0" makes the settings screen offer to block.
        server.answer(path(UserApi.class, "checkBlacklisted"), ok("\"0\""));
        MainActivity main = startSignedIn("7301", 0);
        ConversationListFragment list = page(openMessageTab(main), 0);
        RongIMClient.deliver("7342", text("7342", "小蓝", "在吗"));
        waitUntil("the conversation shows", () -> row(list.getView(), "小蓝") != null);
        row(list.getView(), "小蓝").performClick();
        // follow returns the screen that the tap started from main.
        ConversationActivity chat = follow(main, ConversationActivity.class);
        waitUntil("the history shows", () -> findText(chat.recyclerView, "在吗") != null);
        assertEquals("7342", waitForCall(path(UserApi.class, "queryUserCard")).param("viewCustomerId"));
        assertEquals("7301", server.last(path(UserApi.class, "queryUserCard")).param("loginCustomerId"));

        chat.getInputComponent().getEditText().setText("在的");
        findText(chat.getInputComponent(), "发送").performClick();
        waitUntil("the sent text shows", () -> findText(chat.recyclerView, "在的") != null);
        assertTrue(imHistory("7342").contains("在的"));

        findText(chat.recyclerView, "在吗").performLongClick();
        // Item 2 of the long-press menu is delete. The message must leave both the list and the IM
        // history.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        waitUntil("the message is deleted", () -> findText(chat.recyclerView, "在吗") == null);
        assertFalse(imHistory("7342").contains("在吗"));

        chat.findViewById(R.id.iv_conversation_more).performClick();
        ConversationSettingActivity settings = follow(chat, ConversationSettingActivity.class);
        // The settings screen opens through the chat's more key and first shows the block key.
        waitUntil("the block key shows", () -> "加入黑名单".contentEquals(settings.mBlack.getText()));
        nextTap();
        settings.mBlack.performClick();
        BackendServer.Call block = waitForCall(path(UserApi.class, "addToBlacklist"));
        // Blocking sends the signed-in user as customerId and the other user as blackCustomerId.
        // The key then turns to unblock.
        assertEquals("7301", block.param("customerId"));
        assertEquals("7342", block.param("blackCustomerId"));
        waitUntil("the key turns to unblock", () -> "移出黑名单".contentEquals(settings.mBlack.getText()));
    }

    /** Job 74: the previewer opened with a picture list shows "n/total" and downloads the picture on screen. */
    @Test
    public void job74_previewAndDownload() {
        // Only b.jpg is served, so the download must fetch the picture on screen, not the first
        // one.
        server.answer("img/b.jpg", "jpeg bytes");
        ArrayList<Image> images = new ArrayList<>();
        for (String name : new String[]{"img/a.jpg", "img/b.jpg"}) {
            Image image = new Image();
            image.setPath(server.baseUrl() + name);
            images.add(image);
        }
        signIn("7401");
        // Position 1 is the second of two pictures, so the counter reads 2/2.
        PreviewImageActivity preview = launch(PreviewImageActivity.class, new Intent()
                .putParcelableArrayListExtra("preview_image_data", images).putExtra("preview_image_position", 1));
        assertEquals("2/2", preview.mTextView.getText().toString());
        nextTap();
        preview.findViewById(R.id.preview_image_iv_download).performClick();
        waitForCall("img/b.jpg");
        waitUntil("the download is reported", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 75: the blacklist shows the blocked users and unblocks one; system messages list and open their link. */
    @Test
    public void job75_blacklistAndSystemMessages() {
        // One blocked user, with a total of 1 in the reply.
        server.answer(path(UserApi.class, "queryBlacklist"), ok("{\"total\":1,\"list\":[{\"customerId\":\"7550\",\"nickName\":\"被拉黑的人\"}]}"));
        // The content is HTML markup, and targetUrl is what a tap on the message opens.
        server.answer(path(UserApi.class, "queryInternalMessages"), ok("[{\"title\":\"活动通知\",\"messageContent\":\"<b>周末活动</b>\","
                + "\"targetUrl\":\"https://h5.example/act\"}]"));
        signIn("7501");
        BlackListActivity black = launch(BlackListActivity.class, new Intent());
        waitUntil("the blocked user shows", () -> findText(black.getWindow().getDecorView(), "被拉黑的人") != null);
        assertEquals("7501", server.last(path(UserApi.class, "queryBlacklist")).param("customerId"));
        nextTap();
        // Unblocking sends the row's user as blackCustomerId and removes the row once it succeeds.
        black.findViewById(R.id.remove_from_list_tv).performClick();
        assertEquals("7550", waitForCall(path(UserApi.class, "removeFromBlacklist")).param("blackCustomerId"));
        waitUntil("the user leaves the list", () -> findText(black.getWindow().getDecorView(), "被拉黑的人") == null);

        // The system messages page is opened with type "1".
        SysMessageActivity sys = launch(SysMessageActivity.class, new Intent().putExtra("type", "1"));
        waitUntil("the message shows", () -> findText(sys.getWindow().getDecorView(), "活动通知") != null);
        BackendServer.Call query = server.last(path(UserApi.class, "queryInternalMessages"));
        assertEquals("7501", query.param("customerId"));
        nextTap();
        sys.findViewById(R.id.rrlMessageContainer).performClick();
        // The tap starts a view intent whose data is the message's targetUrl.
        assertEquals("https://h5.example/act", nextStarted(sys).getDataString());
    }
}
