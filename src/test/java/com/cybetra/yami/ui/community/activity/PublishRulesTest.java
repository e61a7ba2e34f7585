/*
 * Robolectric tests for the rules around publishing in the editor screen. A post needs text and an
 * attachment, and a refused publish leaves the editor open for a retry. Leaving with typed text
 * asks first, and publishing needs a bound phone. A linked skill can be added and removed.
 * openEditor signs in with a bound phone and media permission and launches the editor directly,
 * and submit advances the clock before each tap. Upload and publish paths and the picture helper
 * come from PublishJobsTest.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.community.CommunityTestBase;
import com.cybetra.yami.ui.community.fragment.HomeDynamicFragment;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.api.OrderApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static com.cybetra.yami.ui.community.activity.PublishJobsTest.PUBLISH;
import static com.cybetra.yami.ui.community.activity.PublishJobsTest.UPLOAD;
import static com.cybetra.yami.ui.community.activity.PublishJobsTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules the publishing jobs (66-68) rest on: what a post needs, failures, leaving, the phone and the skill. */
public class PublishRulesTest extends CommunityTestBase {

    EditSpeechActivity openEditor(String customerId) {
        User user = signIn(customerId);
        user.phone = "13800000000";
        UserSessionManager.setCurrentUser(user);
        grantMedia();
        return launch(EditSpeechActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditSpeechActivity.class));
    }

    /**
     * Every submit in this class goes through here, so the 600 ms clock advance precedes each tap.
     */
    void submit(EditSpeechActivity editor) {
        advance(600);
        editor.tvSubmit.performClick();
    }

    /** A post needs text first, then one attachment; each missing part shows its hint for 1.5 s and nothing is sent. */
    @Test
    public void postNeedsTextAndAttachment() {
        EditSpeechActivity editor = openEditor("6621");
        // With nothing entered, the text hint comes first, before any attachment hint.
        submit(editor);
        assertEquals("你还没有输入内容哦~", editor.tvTip.getText().toString());
        assertEquals(View.VISIBLE, editor.tvTip.getVisibility());
        // The hint stays for 1.5 s and is then hidden.
        advance(1500);
        assertEquals(View.GONE, editor.tvTip.getVisibility());

        editor.etContent.setText("只有文字");
        assertFalse(editor.tvSubmit.isEnabled());
        // performClick reaches the click listener even though the button is disabled, which is how
        // the attachment hint is shown here.
        submit(editor);
        assertEquals("请添加一种照片/视频/声音~", editor.tvTip.getText().toString());
        assertNull(server.last(UPLOAD));
        assertNull(server.last(PUBLISH));
    }

    /** A refused post shows the server's message and lets the user submit again. */
    @Test
    public void refusedPostCanBeRetried() throws IOException {
        EditSpeechActivity editor = openEditor("6631");
        server.answer(UPLOAD, ok("[\"https://cdn.example/p3.jpg\"]"));
        // The publish fails with status 500 and a message; the toast must show that message.
        server.answer(PUBLISH, error(500, "内容含有敏感词"));
        editor.onNewIntent(new Intent().putStringArrayListExtra("photosPath", new ArrayList<>(Arrays.asList(picture("album3.jpg")))));
        editor.etContent.setText("敏感内容");
        submit(editor);
        waitForCall(PUBLISH);
        waitUntil("the message shows", () -> "内容含有敏感词".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the failure submit is enabled again and the editor stays open.
        waitUntil("submit is back", editor.tvSubmit::isEnabled);
        assertFalse(editor.isFinishing());
    }

    /** Leaving with nothing typed closes at once; with text it asks first. */
    @Test
    public void leavingAsksWhenThereIsContent() {
        EditSpeechActivity editor = openEditor("6641");
        editor.etContent.setText("写了一半");
        editor.onBackPressed();
        assertTrue(dialogTexts().contains("确定要返回?"));
        assertFalse(editor.isFinishing());
        // Confirming the dialog is what finishes the editor; before that it stays open.
        clickInDialog("确认");
        assertTrue(editor.isFinishing());

        EditSpeechActivity empty = openEditor("6642");
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
    }

    /** Without a bound phone the publish button asks to bind one instead of opening the editor. */
    @Test
    public void publishNeedsBoundPhone() {
        server.answer(LIST, page("t1"));
        MainActivity main = startSignedIn("6651");
        HomeDynamicFragment home = openDynamicTab(main);
        started(main);
        home.getView().findViewById(R.id.publish_sb).performClick();
        // Without a phone on the signed-in user, the publish button shows the binding dialog and
        // does not start the editor.
        assertTrue(dialogTexts().contains("根据国家相关规定，使用该功能前请先绑定手机号"));
        assertFalse(started(main).contains("EditSpeechActivity"));
    }

    /** With no skill the skill screen offers the order settings; a linked skill can be removed again. */
    @Test
    public void skillChoiceRules() {
        EditSpeechActivity editor = openEditor("6861");
        server.answer(path(OrderApi.class, "getSkillInfo"), ok("{\"skillList\":[]}"));
        editor.findViewById(R.id.layout_skill).performClick();
        // The skill screen is started for a result; its request intent is reused both to launch
        // that screen and to return a result to the editor.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = org.robolectric.Shadows.shadowOf(editor).getNextStartedActivityForResult();
        RelativeSkillActivity none = launch(RelativeSkillActivity.class, request.intent);
        settle(path(OrderApi.class, "getSkillInfo"));
        // An empty skill list makes the skill screen offer the order settings instead.
        assertTrue(dialogTexts().contains("你还没有开启接单技能，去设置吗？"));
        clickInDialog("去设置");
        assertTrue(started(none).contains("OrderSettingNewActivity"));

        com.cybetra.yami.ui.user.bean.CustomerSkillNewItem skill = new com.cybetra.yami.ui.user.bean.CustomerSkillNewItem();
        skill.customerSkillId = "cs1";
        skill.skillItemName = "声优";
        // Simulates the skill screen's reply: result code 2000 with the chosen item under
        // "skillItem" sets the label to the skill's name.
        org.robolectric.Shadows.shadowOf(editor).receiveResult(request.intent, 2000, new Intent().putExtra("skillItem", skill));
        assertEquals("声优", editor.mTextName.getText().toString());
        advance(600);
        // The close icon unlinks the skill and the label returns to its default text.
        editor.mImageClose.performClick();
        assertEquals("关联技能", editor.mTextName.getText().toString());
    }
}
