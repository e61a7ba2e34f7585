/*
 * Feeds IM traffic in through RongIMClient.deliver and RongCallClient.deliverCall, then checks
 * what the app builds from it: notifications, read-receipt rows in the IM database, the user info
 * kept by MessageManager, and the rendered chat. Each test signs in first, and the stored receipt
 * is owned by that signed-in id. Job 115 runs the other way: it types into a chat's input, sends,
 * reads the sent message back from the client's history and parses it with MessageFactory.
 */
package com.cybetra.yami.ui.msg;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.Spanned;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cybetra.yami.ui.msg.activity.ConversationActivity;
import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.dao.ImDaoMaster;
import com.garrolia.pick.im.dao.ImDaoSession;
import com.garrolia.pick.im.emoji.EmojiSpan;
import com.garrolia.pick.im.model.MessageEntity;
import com.garrolia.pick.im.model.MessageReadReceiptEntity;
import com.quatatec.plus.statistic.api.UserApi;
import com.quatatec.plus.statistic.im.MessageManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ReadReceiptMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Jobs 20 and 115 of JOBS.md: receiving IM messages, receipts and calls; building and parsing messages, emojis, the IM database. */
public class ImJobsTest extends MsgTestBase {

    /**
     * The system notification manager; shadowOf on it lets the tests read posted notifications by
     * tag and id.
     */
    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Job 20: a message notifies with its sender and opens the chat; a read receipt is kept; a call notifies and keeps its caller. */
    @Test
    public void job20_receiveMessageReceiptAndCall() {
        startSignedIn("2001", 0);
        RongIMClient.deliver("2042", text("2042", "小绿", "晚上好"));
        // A message notification is looked up with the sender's id as tag and 0 as id.
        Notification note = shadowOf(notifications()).getNotification("2042", 0);
        assertEquals("小绿", shadowOf(note).getContentTitle());
        assertEquals("晚上好", shadowOf(note).getContentText());
        // The saved intent behind the notification opens the conversation with the sender as its
        // target.
        assertEquals("2042", shadowOf(note.contentIntent).getSavedIntent().getStringExtra(ConversationActivity.EXTRA_TARGET_ID));

        RongIMClient.deliver("2042", new ReadReceiptMessage(1234L));
        // A separate session on pick_im.db reads the receipts, and the database is closed once
        // they are loaded.
        ImDaoSession db = ImDaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "pick_im.db");
        List<MessageReadReceiptEntity> receipts = db.getMessageReadReceiptEntityDao().loadAll();
        db.getDatabase().close();
        // The last row loaded is taken as the receipt just delivered: sender 2042, owner the
        // signed-in 2001, and the read time 1234 passed in.
        MessageReadReceiptEntity receipt = receipts.get(receipts.size() - 1);
        assertEquals("2042", receipt.getSendId());
        assertEquals("2001", receipt.getBelongs());
        assertEquals(1234L, receipt.getReadTime());

        // The call's extra JSON carries the sender's id and name, which the next line expects
        // MessageManager to hold for 2043.
        RongCallSession session = RongCallClient.deliverCall("2043", RongCallCommon.CallMediaType.AUDIO,
                "{\"type\":\"call\",\"sendUser\":{\"userId\":\"2043\",\"name\":\"来电人\"}}");
        assertEquals("来电人", MessageManager.getUserInfo("2043").getName());
        // The call notification's tag is "call_" followed by the session's call id.
        assertEquals("来电人 邀请你语音通话", shadowOf(shadowOf(notifications())
                .getNotification("call_" + session.getCallId(), 0)).getContentText());
    }

    /** A text from the system account that carries no sender shows in its chat. */
    @Test
    public void systemTextWithoutSenderShowsInChat() {
        startSignedIn("2101", 0);
        // The text is built with a null sender and delivered from the system account's id.
        RongIMClient.deliver(MsgRulesTest.SYSTEM_ID, MessageFactory.createTextMessage("me", null, "欢迎来到平台"));
        ConversationActivity chat = launch(ConversationActivity.class, ConversationActivity.createIntent(
                RuntimeEnvironment.getApplication(), "系统消息", MsgRulesTest.SYSTEM_ID, ""));
        waitUntil("the text shows", () -> row(chat.getWindow().getDecorView(), "欢迎来到平台") != null);
    }

    /** Job 115: the chat's emoji panel inserts an emoji; the sent message is built as the app's JSON and parsed back; the other user is kept in the IM database. */
    @Test
    public void job115_emojiMessageBuildParseAndUserTable() {
        // Answers the user card request so the chat can resolve 1542 to the name 小紫 for its title.
        server.answer(path(UserApi.class, "queryUserCard"), ok("{\"customerId\":\"1542\",\"nickName\":\"小紫\"}"));
        startSignedIn("1501", 0);
        ConversationActivity chat = launch(ConversationActivity.class, ConversationActivity.createIntent(
                RuntimeEnvironment.getApplication(), "", "1542", ""));
        waitUntil("the title shows the user", () -> findText(chat.getWindow().getDecorView(), "小紫") != null);
        assertEquals("小紫", MessageManager.getUserInfo("1542").getName());

        findText(chat.getInputComponent(), "表情").performClick();
        waitUntil("the emoji panel shows", () -> findText(chat.getInputComponent(), "😀") != null);
        TextView cell = findText(chat.getInputComponent(), "😀");
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        // performItemClick needs the adapter position, which is the first visible position plus
        // the cell's index among the grid's children. For example, 0 plus child 3 gives position
        // 3.
        grid.performItemClick(cell, grid.getFirstVisiblePosition() + grid.indexOfChild(cell), 0);
        assertEquals("😀", chat.getInputComponent().getContent());
        // The appended character makes the input read "😀好", the content the parse below expects.
        chat.getInputComponent().getEditText().append("好");
        findText(chat.getInputComponent(), "发送").performClick();

        Message[] sent = new Message[1];
        // An oldest id of -1 with count 1 asks for the newest message only. sent[0] is read right
        // after, so the callback is expected to run before the call returns.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "1542", -1, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        sent[0] = messages.get(0);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        MessageEntity entity = MessageFactory.parseEntity(sent[0].getContent());
        assertEquals(1, entity.getType());
        assertEquals("😀好", entity.getContent());
        // The parsed message carries the signed-in user, 1501, as its sender.
        assertEquals("1501", entity.getSendUser().getUserId());
        waitUntil("the message shows", () -> findText(chat.getWindow().getDecorView(), "😀好") != null);
        TextView shown = findText(chat.getWindow().getDecorView(), "😀好");
        // "😀" is two UTF-16 chars, a surrogate pair, so the range 0 to 2 covers exactly the emoji
        // and holds one EmojiSpan.
        assertEquals(1, ((Spanned) shown.getText()).getSpans(0, 2, EmojiSpan.class).length);
    }
}
