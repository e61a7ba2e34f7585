/*
 * Robolectric tests that drive the dynamic detail screen, its full-screen video variant and the
 * comment thread screen against a scripted backend. Each test signs in a customer, sets the
 * replies for the detail and comment requests, and opens a screen (through openDetail for the
 * plain detail). It then taps views and checks three things: the toast, popup or dialog texts
 * shown, the screens started, and the calls the backend recorded with their parameters. The
 * backend replies are shared per test, so every answer a screen needs must be set before it is
 * launched.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.community.CommunityTestBase;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** The rules the detail and comment jobs (59-63) rest on: blank input, own versus another's, deleting one's own video post, paging. */
public class DetailRulesTest extends CommunityTestBase {

    /**
     * Launches the detail screen for one dynamic with the keyboard off and a video progress of -1,
     * then waits for its comment request so the list is filled before the caller reads it.
     */
    DynamicDetailsNewActivity openDetail(String dyId) {
        DynamicDetailsNewActivity detail = launch(DynamicDetailsNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsNewActivity.class)
                .putExtra("dy_id", dyId).putExtra("isShowKeyboardflag", false).putExtra("video_progress", -1));
        settle(COMMENTS);
        return detail;
    }

    /** Blank comments and replies are refused with a hint and send nothing; so is a blank reply in a thread. */
    @Test
    public void blankInputRefused() {
        signIn("6121");
        server.answer(DETAIL, detail("121", "7001", "空评论", ""));
        server.answer(COMMENTS, comments(comment(961, "121", "7002", "有人说", "")));
        DynamicDetailsNewActivity detail = openDetail("121");
        detail.commentEditText.setText("   ");
        findText(detail.inputCommentEmojiView, "发送").performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Tapping the first comment's row switches the input to a reply to that comment; the
        // second blank send must also be refused, so the toast count reaches 2.
        item(detail.mRecycleView, 0).findViewById(R.id.constr).performClick();
        findText(detail.inputCommentEmojiView, "发送").performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        // The blank sends must reach neither add endpoint: a first-level comment and a reply both
        // stay unrecorded.
        assertNull(server.last(path(LiveApiService.class, "addFirstComment")));
        assertNull(server.last(path(LiveApiService.class, "addSubCommentLevel")));

        // The thread screen loads its comment through querySubComments, so that reply is set
        // before launch and awaited after.
        server.answer(path(LiveApiService.class, "querySubComments"), ok("{\"id\":961,\"dyId\":\"121\",\"uid\":\"u7002\",\"nickName\":\"有人\",\"content\":\"有人说\",\"subComments\":[]}"));
        CommentDetailsNewActivity thread = launch(CommentDetailsNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentDetailsNewActivity.class)
                .putExtra("dynamic_id", "").putExtra("COMMENT_ID_LEVEL_1", "961").putExtra("COMMENT_POSITION", 1));
        settle(path(LiveApiService.class, "querySubComments"));
        org.robolectric.Shadows.shadowOf(thread).setCurrentFocus(thread.editText); // the field the tap focused (Robolectric's getCurrentFocus gives only what is set)
        thread.editText.setText("  ");
        findText(thread.inputCommentEmojiView, "发送").performClick();
        // The thread screen uses a hint text of its own, distinct from the detail screen's.
        assertEquals("请输入有效内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(path(LiveApiService.class, "addSubCommentLevel")));
    }

    /** One's own comment offers only delete; another's offers report and block, and block sends its author. */
    @Test
    public void commentMenuOwnOrAnother() {
        signIn("6221");
        server.answer(DETAIL, detail("122", "7001", "菜单", ""));
        // Comment 971 is by 6221, the signed-in customer, and 972 by someone else, so rows 0 and 1
        // cover both menu variants.
        server.answer(COMMENTS, comments(comment(971, "122", "6221", "我说的", ""), comment(972, "122", "7002", "他说的", "")));
        DynamicDetailsNewActivity detail = openDetail("122");

        item(detail.mRecycleView, 0).findViewById(R.id.txt_content).performLongClick();
        assertEquals("[删除]", popupTexts().toString());
        item(detail.mRecycleView, 1).findViewById(R.id.txt_content).performLongClick();
        assertEquals("[举报, 屏蔽]", popupTexts().toString());
        clickInPopup("屏蔽");
        // Blocking sends the comment's author as customerId and the signed-in customer as
        // loginCustomerId.
        BackendServer.Call block = waitForCall(path(UserApi.class, "addToBlacklist"));
        assertEquals("7002", block.param("customerId"));
        assertEquals("6221", block.param("loginCustomerId"));
    }

    /**
     * Reads the newest popup window; it gives an empty list when none was shown or it is already
     * dismissed, so a missing menu fails on the text comparison rather than on a null.
     */
    static List<String> popupTexts() {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? visibleTexts(popup.getContentView()) : new ArrayList<>();
    }

    /** The more menu deletes one's own dynamic and reports another's ("dyId|content|"). */
    @Test
    public void moreMenuDeleteOwnReportAnother() {
        signIn("6231");
        server.answer(DETAIL, detail("123", "6231", "我发的", ""));
        server.answer(COMMENTS, comments());
        DynamicDetailsNewActivity own = openDetail("123");
        // The follow button is hidden on one's own dynamic.
        assertEquals(View.GONE, own.txtFollow.getVisibility());
        own.iv_more.performClick();
        clickInDialog("删除");
        BackendServer.Call delete = waitForCall(path(LiveApiService.class, "deleteDynamicArticle"));
        assertEquals("123", delete.param("dyId"));
        // The uid sent is the customer id prefixed with "u", as in every uid these tests check.
        assertEquals("u6231", delete.param("uid"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        server.answer(DETAIL, detail("124", "7001", "别人发的", ""));
        DynamicDetailsNewActivity other = openDetail("124");
        other.iv_more.performClick();
        clickInDialog("举报");
        Intent report = lastStarted(other);
        assertTrue(report.getComponent().getClassName().endsWith("ReportActivity"));
        // The report screen receives the dynamic id and its content joined with "|" and ending in
        // "|".
        assertTrue(String.valueOf(report.getExtras()).contains("124|别人发的|"));
    }

    /** Job 60: the full-screen video's more menu deletes one's own video post, and the screen closes. */
    @Test
    public void videoMoreMenuDeletesOwn() {
        signIn("6032");
        // The extra JSON fields make this dynamic a video (dyType 3) with a video url.
        server.answer(DETAIL, detail("126", "6032", "我的视频", ",\"dyType\":3,\"url\":\"v.mp4\""));
        server.answer(COMMENTS, comments());
        server.answer(path(LiveApiService.class, "deleteDynamicArticle"), ok("\"ok\""));
        DynamicDetailsFromVideoActivity video = launch(DynamicDetailsFromVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsFromVideoActivity.class)
                .putExtra("dy_id", "126").putExtra("isShowKeyboardflag", false).putExtra("video_progress", -1).putExtra("img_proportion", 0.5));
        waitUntil("the video shows", () -> video.dynamicDetail != null);
        video.findViewById(R.id.iv_more).performClick();
        clickInDialog("删除");
        // The video screen asks for a confirmation after the delete choice, which the plain
        // detail's more menu does not.
        clickInDialog("确定");
        BackendServer.Call delete = waitForCall(path(LiveApiService.class, "deleteDynamicArticle"));
        assertEquals("126", delete.param("dyId"));
        assertEquals("u6032", delete.param("uid"));
        waitUntil("the screen closes", video::isFinishing);
    }

    /** Loading more comments asks the next page index with the last page's cursor and appends it. */
    @Test
    public void commentPaging() {
        signIn("6241");
        server.answer(DETAIL, detail("125", "7001", "很多评论", ""));
        String[] first = new String[10];
        for (int i = 0; i < 10; i++) {
            first[i] = comment(980 + i, "125", "7002", "评论" + i, "");
        }
        // Ten comments fill the first page; the load-more below replaces the comments answer, so
        // only the next request gets the single new comment.
        server.answer(COMMENTS, comments(first));
        DynamicDetailsNewActivity detail = openDetail("125");
        assertEquals(10, detail.getCommentAdapter().getComments().size());

        server.answer(COMMENTS, comments(comment(990, "125", "7003", "第二页", "")));
        detail.refreshListener.onLoadMore(detail.mRefreshLayout);
        waitUntil("the next page is added", () -> detail.getCommentAdapter().getComments().size() == 11);
        BackendServer.Call next = server.last(COMMENTS);
        // The second request carries pageIndex 1, and loadTime 99 is the cursor taken from the
        // first page's reply; 10 plus 1 appended gives the 11 awaited above.
        assertEquals("1", next.param("pageIndex"));
        assertEquals("99", next.param("loadTime"));
    }
}
