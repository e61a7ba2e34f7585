/*
 * Drives a dynamic's detail screens against the canned backend: opening one from the feed, the
 * full-screen video, comments, replies, comment threads, likes and the long-press menu. Each test
 * sets the server's replies before it signs in and opens a screen, because the screens ask for
 * detail and comments as they open. openDetail builds the extras the feed passes and waits for the
 * first comment page; send fills the comment field and taps the "发送" view inside the emoji input.
 * Assertions check the parameters the server recorded, then the screen's fields and adapters.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.community.CommunityTestBase;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** Jobs 59, 61 and 62 of JOBS.md: a dynamic's detail screen, its comments and replies. */
public class DetailJobsTest extends CommunityTestBase {
    static final String ADD_COMMENT = path(LiveApiService.class, "addFirstComment");
    static final String REPLY = path(LiveApiService.class, "addSubCommentLevel");
    /**
     * The same path as the base's LIKE; one endpoint serves likes on the dynamic (type 1), a
     * level-one comment (type 2) and a reply (type 3).
     */
    static final String COMMENT_LIKE = path(LiveApiService.class, "like");

    /** The detail screen as the feed opens it (DynamicDetailsNewActivity.start). */
    DynamicDetailsNewActivity openDetail(String dyId) {
        // The keyboard stays shut and video_progress is -1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsNewActivity.class)
                .putExtra("dy_id", dyId).putExtra("isShowKeyboardflag", false).putExtra("video_progress", -1);
        DynamicDetailsNewActivity detail = launch(DynamicDetailsNewActivity.class, intent);
        // Returns only after the first comment page was asked for, so callers may read
        // mRecycleView at once.
        settle(COMMENTS);
        return detail;
    }

    /**
     * The send view is found by its text inside inputCommentEmojiView; the field is filled first
     * so the tap sends the new text.
     */
    static View send(DynamicDetailsNewActivity detail, String text) {
        detail.commentEditText.setText(text);
        View send = findText(detail.inputCommentEmojiView, "发送");
        send.performClick();
        return send;
    }

    /** Job 59: a row of the feed opens its detail, which shows the dynamic and its comments; like and follow go out. */
    @Test
    public void job59_openDetail() {
        // Answered before startSignedIn, since opening the feed tab loads this page.
        server.answer(LIST, page("t1", row(51, "7001", "详情里见", "")));
        server.answer(DETAIL, detail("51", "7001", "详情里见", ""));
        server.answer(COMMENTS, comments(comment(901, "51", "7002", "第一条评论", ""), comment(902, "51", "7003", "第二条评论", "")));
        MainActivity main = startSignedIn("5901");
        androidx.recyclerview.widget.RecyclerView list = openFeedList(main);
        waitUntil("the row shows", () -> findText(list, "详情里见") != null);
        // item() lays the list out at 1080x6000 first, so row 0 has a view holder to click.
        item(list, 0).findViewById(R.id.item_layout).performClick();
        DynamicDetailsNewActivity detail = follow(main, DynamicDetailsNewActivity.class);

        assertEquals("51", waitForCall(DETAIL).param("dyId"));
        BackendServer.Call page = settle(COMMENTS);
        assertEquals("51", page.param("dyId"));
        // The opening load asks for page 0.
        assertEquals("0", page.param("pageIndex"));
        waitUntil("the detail shows", () -> "详情里见".contentEquals(detail.tvDynamic.getText()));
        assertEquals("作者7001", detail.txt_nick_name.getText().toString());
        assertTrue(visibleTexts(detail.mRecycleView).contains("第二条评论"));
        // Two comments: detail() reports commentNum 2 and the page carries two rows.
        assertEquals("全部评论(2)", detail.tvAllp.getText().toString());

        detail.iv_isgood.performClick();
        BackendServer.Call like = waitForCall(COMMENT_LIKE);
        assertEquals("51", like.param("id"));
        assertEquals("1", like.param("type"));
        assertEquals("1", like.param("action"));
        // detail() sets goodNum 5, and one like gives 6; it is read right after the call, with no
        // wait.
        assertEquals("6", detail.tvZannum.getText().toString());

        detail.txtFollow.performClick();
        BackendServer.Call follow = waitForCall(path(UserApi.class, "addOrCancelFans"));
        // fansId is the signed-in user, attendedId the author of the dynamic.
        assertEquals("5901", follow.param("fansId"));
        assertEquals("7001", follow.param("attendedId"));
        assertEquals(View.GONE, detail.txtFollow.getVisibility());
    }

    /** Job 60: a video row of the feed opens the full-screen video, which plays it; like, follow and a comment go out. */
    @Test
    public void job60_fullScreenVideo() {
        // The extra appends a second dyType key (3) after row()'s 0, plus the video url,
        // proportion 1.5 and voiceTime.
        server.answer(LIST, page("t1", row(71, "7001", "看视频", ",\"dyType\":3,\"url\":\"v.mp4\",\"imgProportion\":1.5,\"voiceTime\":12")));
        server.answer(DETAIL, detail("71", "7001", "看视频", ",\"dyType\":3,\"url\":\"v.mp4\""));
        server.answer(COMMENTS, comments(comment(931, "71", "7002", "好看", "")));
        server.answer(ADD_COMMENT, ok("{\"id\":\"932\",\"content\":\"我也觉得\",\"nickName\":\"用户6001\"}"));
        MainActivity main = startSignedIn("6001");
        androidx.recyclerview.widget.RecyclerView list = openFeedList(main);
        waitUntil("the row shows", () -> findText(list, "看视频") != null);
        item(list, 0).findViewById(R.id.videoLayout).performClick();
        // The feed passes the row's imgProportion as the img_proportion extra; lastStarted only
        // peeks, so follow still finds this intent.
        assertEquals(1.5, lastStarted(main).getDoubleExtra("img_proportion", 0), 0);
        DynamicDetailsFromVideoActivity video = follow(main, DynamicDetailsFromVideoActivity.class);

        BackendServer.Call detail = waitForCall(DETAIL);
        assertEquals("71", detail.param("dyId"));
        // The detail call also carries the viewer's id, 6001.
        assertEquals("6001", detail.param("customerId"));
        assertEquals("71", settle(COMMENTS).param("dyId"));
        waitUntil("the video shows", () -> video.dynamicDetail != null);
        assertTrue(visibleTexts(video.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("看视频", "作者7001")));
        // lineMore opens the comment list, whose first row is read below.
        video.lineMore.performClick();
        androidx.recyclerview.widget.RecyclerView comments = video.findViewById(R.id.recycle_view);
        assertTrue(visibleTexts(item(comments, 0)).contains("好看"));
        assertTrue(video.videoPlayer.isPlaying());

        video.ivLike.performClick();
        BackendServer.Call like = waitForCall(COMMENT_LIKE);
        assertEquals("71", like.param("id"));
        assertEquals("1", like.param("action"));
        // 5 + 1 = 6, as on the detail screen.
        assertEquals("6", video.likeNumText.getText().toString());

        advance(1000);
        video.txtFollow.performClick();
        BackendServer.Call follow = waitForCall(path(UserApi.class, "addOrCancelFans"));
        assertEquals("6001", follow.param("fansId"));
        assertEquals("7001", follow.param("attendedId"));
        // Once the follow call has settled, no dialog may still be showing; getLatestDialog is
        // null when none was shown at all.
        settle(path(UserApi.class, "addOrCancelFans"));
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no loading stays after the follow", loading == null || !loading.isShowing());

        video.mInputComponent.getEditText().setText("我也觉得");
        findText(video.mInputComponent, "发送").performClick();
        BackendServer.Call add = waitForCall(ADD_COMMENT);
        assertEquals("71", add.param("dyId"));
        assertEquals("我也觉得", add.param("commentBody"));
        // The new comment goes first, so the list grows from one row to two with it at position 0.
        waitUntil("the comment shows first", () -> video.commentAdapter.getData().size() == 2
                && "我也觉得".equals(video.commentAdapter.getData().get(0).content));
    }

    /** Job 61: a comment on the dynamic, then a reply to a comment; each reloads the list. */
    @Test
    public void job61_commentAndReply() {
        signIn("6101");
        server.answer(DETAIL, detail("61", "7001", "来评论", ""));
        server.answer(COMMENTS, comments(comment(911, "61", "7002", "已有评论", "")));
        DynamicDetailsNewActivity detail = openDetail("61");

        // The padded text is sent trimmed, as "说得好".
        send(detail, "  说得好  ");
        BackendServer.Call add = waitForCall(ADD_COMMENT);
        assertEquals("61", add.param("dyId"));
        assertEquals("说得好", add.param("commentBody"));
        // The uid is "u" plus the signed-in id, the same shape the fixtures use.
        assertEquals("u6101", add.param("uid"));
        // Two page requests: the opening load and the reload after the comment.
        waitUntil("the list is asked again", () -> server.calls(COMMENTS).size() == 2);

        // Tapping row 0 targets comment 911; the hint then names its author, 评论者7002.
        item(detail.mRecycleView, 0).findViewById(R.id.constr).performClick();
        assertTrue(detail.commentEditText.getHint().toString().contains("评论者7002"));
        server.answer(REPLY, ok("{\"id\":912,\"content\":\"回复你\"}"));
        send(detail, "回复你");
        BackendServer.Call reply = waitForCall(REPLY);
        assertEquals("911", reply.param("commentId"));
        assertEquals("回复你", reply.param("commentBody"));
        assertEquals("61", reply.param("dyId"));
        // A reply carries the parent comment's id and its author's uid.
        assertEquals("u7002", reply.param("recalledUid"));
        // A third page request, the reload after the reply; the field is then cleared.
        waitUntil("the list is asked again", () -> server.calls(COMMENTS).size() == 3);
        assertEquals("", detail.commentEditText.getText().toString());
    }

    /** Job 63: "共2条回复" opens the thread; a reply is liked, the comment answered and one's own reply deleted. */
    @Test
    public void job63_commentThread() {
        signIn("6301");
        server.answer(DETAIL, detail("63", "7001", "有楼中楼", ""));
        server.answer(COMMENTS, comments(comment(941, "63", "7002", "楼主评论",
                ",\"subCommentNum\":2,\"subComments\":[{\"id\":951,\"nickName\":\"回复者\",\"content\":\"第一条回复\"}]")));
        // A reply in the server's shape: %d is its id, the next three fill the uid suffix,
        // customerId and nickname suffix, the last its content; type is 2.
        String reply = "{\"id\":%d,\"commentId\":\"941\",\"dyId\":\"63\",\"uid\":\"u%s\",\"customerId\":%s,\"nickName\":\"回复者%s\",\"content\":\"%s\",\"type\":2}";
        server.answer(path(LiveApiService.class, "querySubComments"), ok("{\"id\":941,\"dyId\":\"63\",\"uid\":\"u7002\",\"customerId\":7002,"
                + "\"nickName\":\"评论者7002\",\"content\":\"楼主评论\",\"subCommentNum\":2,\"subComments\":["
                + String.format(reply, 951, "7003", "7003", "7003", "第一条回复") + "," + String.format(reply, 952, "6301", "6301", "6301", "我的回复") + "]}"));
        DynamicDetailsNewActivity detail = openDetail("63");
        View row = item(detail.mRecycleView, 0);
        // "共2条回复" comes from subCommentNum 2, though the row embeds only one reply.
        assertTrue(visibleTexts(row).contains("共2条回复"));
        row.findViewById(R.id.llTotalComment1).performClick();
        CommentDetailsNewActivity thread = follow(detail, CommentDetailsNewActivity.class);

        BackendServer.Call page = settle(path(LiveApiService.class, "querySubComments"));
        assertEquals("941", page.param("commentId"));
        assertEquals("0", page.param("pageIndex"));
        assertEquals("2条评论", thread.mTitleBar.getTitleTextView().getText().toString());
        // Thread rows: 0 is comment 941 itself, 1 is reply 951, 2 is reply 952 by the signed-in
        // user.
        assertTrue(visibleTexts(item(thread.mRecycleView, 2)).contains("我的回复"));

        server.answer(COMMENT_LIKE, ok("\"ok\""));
        item(thread.mRecycleView, 1).findViewById(R.id.ll_like).performClick();
        advance(500);
        BackendServer.Call like = waitForCall(COMMENT_LIKE);
        assertEquals("951", like.param("id"));
        // Type 3 marks a reply, against type 2 for a comment and 1 for the dynamic.
        assertEquals("3", like.param("type"));
        assertEquals("1", like.param("action"));
        // The reply fixture has no goodNum, so one like makes it 1.
        waitUntil("the like counts", () -> thread.adapter.getData().get(1).goodNum == 1);

        // The reply's reply, id 953, by the signed-in user.
        server.answer(REPLY, ok(String.format(reply, 953, "6301", "6301", "6301", "楼主说得对")));
        item(thread.mRecycleView, 0).findViewById(com.hhd.qmgame.R.id.ll_content).performClick();
        org.robolectric.Shadows.shadowOf(thread).setCurrentFocus(thread.editText); // the field the tap focused (Robolectric's getCurrentFocus gives only what is set)
        thread.editText.setText("楼主说得对");
        findText(thread.inputCommentEmojiView, "发送").performClick();
        BackendServer.Call sent = waitForCall(REPLY);
        assertEquals("941", sent.param("commentId"));
        assertEquals("2", sent.param("type"));
        assertEquals("63", sent.param("dyId"));
        assertEquals("u7002", sent.param("recalledUid"));
        // The new reply lands at row 1, right under the comment, and the title counts 3.
        waitUntil("the reply shows under the comment", () -> "楼主说得对".equals(thread.adapter.getData().get(1).content));
        assertEquals("3条评论", thread.mTitleBar.getTitleTextView().getText().toString());

        server.answer(path(LiveApiService.class, "deleteSubComment"), ok("\"ok\""));
        // After that insert, "我的回复" moved from row 2 to row 3.
        item(thread.mRecycleView, 3).findViewById(R.id.ll_msg_content).performLongClick();
        clickInPopup("删除");
        BackendServer.Call delete = waitForCall(path(LiveApiService.class, "deleteSubComment"));
        // cmtDetailId is the reply's id (952), commentId its parent (941).
        assertEquals("952", delete.param("cmtDetailId"));
        assertEquals("941", delete.param("commentId"));
        waitUntil("the reply goes", () -> findText(thread.mRecycleView, "我的回复") == null);
        // Deleting the reply brings the title back to 2.
        assertEquals("2条评论", thread.mTitleBar.getTitleTextView().getText().toString());
    }

    /** Job 63: on the full-screen video a comment's replies open the level-2 thread, where the comment is answered. */
    @Test
    public void job63_videoCommentThread() {
        signIn("6302");
        server.answer(DETAIL, detail("64", "7001", "视频楼中楼", ",\"dyType\":3,\"url\":\"v.mp4\""));
        server.answer(COMMENTS, comments(comment(945, "64", "7002", "视频评论",
                ",\"subCommentNum\":1,\"subComments\":[{\"id\":955,\"nickName\":\"回复者\",\"content\":\"一条回复\"}]")));
        server.answer(path(LiveApiService.class, "querySubComments"), ok("{\"id\":945,\"dyId\":\"64\",\"uid\":\"u7002\",\"nickName\":\"评论者7002\","
                + "\"content\":\"视频评论\",\"subCommentNum\":1,\"subComments\":[{\"id\":955,\"commentId\":\"945\",\"dyId\":\"64\",\"nickName\":\"回复者\",\"content\":\"一条回复\"}]}"));
        server.answer(REPLY, ok("{\"id\":956,\"commentId\":\"945\",\"dyId\":\"64\",\"nickName\":\"用户6302\",\"content\":\"接着聊\"}"));
        // Opened directly, not from the feed, with img_proportion 0.5.
        DynamicDetailsFromVideoActivity video = launch(DynamicDetailsFromVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsFromVideoActivity.class)
                .putExtra("dy_id", "64").putExtra("isShowKeyboardflag", false).putExtra("video_progress", -1).putExtra("img_proportion", 0.5));
        settle(COMMENTS);
        // The comment list must be opened before its first row can be tapped.
        video.lineMore.performClick();
        androidx.recyclerview.widget.RecyclerView comments = video.findViewById(R.id.recycle_view);
        item(comments, 0).findViewById(R.id.llTotalComment1).performClick();
        CommentDetailsLevel2Activity thread = follow(video, CommentDetailsLevel2Activity.class);

        // The level-2 thread asks for the replies of comment 945.
        assertEquals("945", settle(path(LiveApiService.class, "querySubComments")).param("commentId"));
        assertTrue(visibleTexts(thread.mRecycleView).contains("一条回复"));
        thread.mTxtContent.setText("接着聊");
        thread.findViewById(R.id.iv_send).performClick();
        BackendServer.Call sent = waitForCall(REPLY);
        assertEquals("945", sent.param("commentId"));
        // Sent as a reply (type 2) to comment 945.
        assertEquals("2", sent.param("type"));
        assertEquals("接着聊", sent.param("commentBody"));
        waitUntil("the reply shows", () -> findText(thread.mRecycleView, "接着聊") != null);
    }

    /** Job 59: a video dynamic without a proportion shows its cover square, not flat. */
    @Test
    public void job59_videoWithoutProportionShowsSquareCover() {
        signIn("5902");
        server.answer(DETAIL, detail("58", "7001", "无比例视频", ",\"dyType\":3,\"url\":\"v.mp4\""));
        server.answer(COMMENTS, comments());
        DynamicDetailsNewActivity detail = openDetail("58");
        waitUntil("the video shows", () -> detail.sampleVideo.getVisibility() == View.VISIBLE);
        // With no imgProportion in the detail, the cover gets a positive width and an equal
        // height.
        assertTrue(detail.cv.getLayoutParams().width > 0);
        assertEquals(detail.cv.getLayoutParams().width, detail.cv.getLayoutParams().height);
    }

    /** Job 62: a comment's like and unlike keep their counts when the list is bound again. */
    @Test
    public void job62_likeCountKeptOnRebind() {
        signIn("6202");
        server.answer(DETAIL, detail("65", "7001", "点赞数", ""));
        server.answer(COMMENTS, comments(comment(961, "65", "7002", "被赞的评论", "")));
        DynamicDetailsNewActivity detail = openDetail("65");
        // The fixture's goodNum is 1, so a like makes it 2.
        tap(item(detail.mRecycleView, 0).findViewById(R.id.iv_zan));
        advance(500);
        // Rebinding redraws the row from the adapter's data, so the count must be kept there, not
        // only on the view.
        detail.getCommentAdapter().notifyDataSetChanged();
        waitUntil("the rebound row shows the like", () -> "2".contentEquals(((android.widget.TextView) item(detail.mRecycleView, 0).findViewById(R.id.txt_skill_title)).getText()));
        tap(item(detail.mRecycleView, 0).findViewById(R.id.iv_zan));
        detail.getCommentAdapter().notifyDataSetChanged();
        // Unliking brings the count back to 1.
        waitUntil("the rebound row shows the unlike", () -> "1".contentEquals(((android.widget.TextView) item(detail.mRecycleView, 0).findViewById(R.id.txt_skill_title)).getText()));
    }

    /** Job 62: a comment's heart likes it; a long press on one's own comment deletes it, on another's (moved up into its place) reports it. */
    @Test
    public void job62_likeAndCommentMenu() {
        signIn("6201");
        server.answer(DETAIL, detail("62", "7001", "评论菜单", ""));
        // Row 0 is the signed-in user's own comment (6201), row 1 another user's.
        server.answer(COMMENTS, comments(comment(922, "62", "6201", "我的评论", ""), comment(921, "62", "7002", "别人的评论", "")));
        DynamicDetailsNewActivity detail = openDetail("62");

        item(detail.mRecycleView, 1).findViewById(R.id.iv_zan).performClick();
        advance(500);
        BackendServer.Call like = waitForCall(COMMENT_LIKE);
        // The heart on row 1 likes comment 921.
        assertEquals("921", like.param("id"));
        assertEquals("2", like.param("type"));
        assertEquals("1", like.param("action"));

        server.answer(path(LiveApiService.class, "deleteFirstComment"), ok("\"ok\""));
        item(detail.mRecycleView, 0).findViewById(R.id.txt_content).performLongClick();
        clickInPopup("删除");
        BackendServer.Call delete = waitForCall(path(LiveApiService.class, "deleteFirstComment"));
        assertEquals("922", delete.param("commentId"));
        // After the delete one row is left, so comment 921 moves up to row 0.
        waitUntil("the row goes", () -> detail.getCommentAdapter().getComments().size() == 1);

        item(detail.mRecycleView, 0).findViewById(R.id.txt_content).performLongClick();
        // The popup's "举报" opens a dialog whose own "举报" confirms.
        clickInPopup("举报");
        clickInDialog("举报");
        Intent report = lastStarted(detail);
        assertTrue(report.getComponent().getClassName().endsWith("ReportActivity"));
        // The report's extras hold the comment's id and content joined by bars.
        assertTrue(String.valueOf(report.getExtras()).contains("921|别人的评论|"));
    }
}
