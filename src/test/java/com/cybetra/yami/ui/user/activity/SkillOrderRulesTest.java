/*
 * Drives the skill list, skill certification, voice task, skill page and order-setting screens
 * under Robolectric against a stubbed backend, asserting both what the screens show and what they
 * send. Each test registers canned replies with server.answer for the API paths a screen asks for,
 * signs a user in, launches the screen and waits until the replies are on screen before tapping.
 * Requests are then checked through waitForCall, last and calls, so the stubs and the signed-in
 * session are the state every step shares. Intents a screen starts are not run by Robolectric, so
 * a test takes them with startedNow and launches them or hands back a result itself.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.others.SwitchButton;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.payorder.activity.SelectRepeatActivity;
import com.cybetra.yami.ui.user.bean.DaVSkillBean;
import com.cybetra.yami.ui.user.fragment.OrderSetFragment;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;

import org.devio.takephoto.permission.PermissionManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules under jobs 88-92 and 98: skills, certification, voice tasks, the skill page and the order settings. */
public class SkillOrderRulesTest extends ProfileSkillTestBase {
    /**
     * Keys for stubbing and inspecting requests; every order-setting change goes through SAVE, and
     * the tests tell one change from another by its "code" parameter.
     */
    static final String AUDIT = path(UserApi.class, "submitSkillAudit");
    static final String PHOTOS = path(UserApi.class, "fetchSkillPhotos");
    static final String SKILL_INFO = path(OrderApi.class, "getSkillInfo");
    static final String SAVE = path(OrderApi.class, "updateSkillInfo");

    /**
     * A minimal skill extra; with enableIntroduction "1" the introduction step shows its
     * introduction box, while the avatar tests pass "0".
     */
    static DaVSkillBean skill(String enableIntroduction) {
        DaVSkillBean skill = new DaVSkillBean();
        skill.skillId = "k2";
        skill.name = "唱歌";
        skill.enableIntroduction = enableIntroduction;
        return skill;
    }

    /** The avatar step as the introduction step opens it. */
    AuthSkillAvatarActivity openAvatarStep(DaVSkillBean skill) {
        // Launched directly with the skill extra, so the avatar tests start without going through
        // the introduction step first.
        return launch(AuthSkillAvatarActivity.class, intent(AuthSkillAvatarActivity.class)
                .putExtra("extra_voice_info", skill).putExtra("need_upload_pic", false));
    }

    /**
     * A skill only in lockList and an empty unlockList show the locked skill, the empty hint for
     * unlocked skills and the take-orders title.
     */
    @Test
    public void noUnlockedSkillAsksToTakeOrders() {
        server.answer(path(UserApi.class, "queryMySkillList"), ok("{\"lockList\":[{\"skillItemId\":\"k2\",\"skillItemName\":\"唱歌\"}],\"unlockList\":[]}"));
        signIn("8800");
        BigVAuthActivity skills = launch(BigVAuthActivity.class, intent(BigVAuthActivity.class));
        // Waiting for the locked skill makes the following checks run after the list reply has
        // been applied.
        waitUntil("the skills show", () -> findText(skills.mLockRv, "唱歌") != null);
        assertEquals(View.VISIBLE, skills.mUnLockEmptyTv.getVisibility());
        assertEquals("我要接单", skills.mtvTitle.getTitleTextView().getText().toString());
    }

    /** A changed introduction (counted against 200) is checked, then goes with the certification. */
    @Test
    public void changedIntroductionIsSubmitted() {
        server.answer(PHOTOS, ok("{\"skillHeadPortraitUrl\":\"head.png\"}"));
        signIn("9100");
        AuthVoiceNActivity intro = launch(AuthVoiceNActivity.class, intent(AuthVoiceNActivity.class).putExtra("extra_voice_info", skill("1")));
        assertEquals(View.VISIBLE, intro.ll_introduce.getVisibility());
        type(intro, R.id.et_introduce, "会唱很多歌");
        // The counter is the typed length over 200: the five characters typed give "5/200".
        assertEquals("5/200", intro.tv_input_number.getText().toString());
        tap(intro.findViewById(R.id.tv_next));
        Intent[] next = new Intent[1];
        // startedNow gives null until the avatar step has been started; the one-slot array carries
        // the intent out, as a lambda can only capture effectively final locals.
        waitUntil("the avatar step opens", () -> (next[0] = startedNow(intro, AuthSkillAvatarActivity.class)) != null);
        // The recorded intent is launched by hand, so the extras the introduction step put on it
        // reach the avatar step.
        AuthSkillAvatarActivity avatar = launch(AuthSkillAvatarActivity.class, next[0]);
        // The button is enabled once PHOTOS answers with an avatar; with an empty avatar url it
        // stays disabled, as the upload test shows.
        waitUntil("the server's avatar is offered", () -> avatar.findViewById(R.id.btn_complete).isEnabled());
        tap(avatar.findViewById(R.id.btn_complete));
        // The typed introduction reaches the certification request as textIntroduce.
        assertEquals("会唱很多歌", waitForCall(AUDIT).param("textIntroduce"));
    }

    /** A refused certification is told, and the step stays open without the result page. */
    @Test
    public void refusedCertificationStays() {
        server.answer(PHOTOS, ok("{\"skillHeadPortraitUrl\":\"head.png\"}"));
        // The submit fails with this message, which the test expects as the toast.
        server.answer(AUDIT, error(500, "技能认证未通过"));
        signIn("9100");
        AuthSkillAvatarActivity avatar = openAvatarStep(skill("0"));
        waitUntil("the server's avatar is offered", () -> avatar.findViewById(R.id.btn_complete).isEnabled());
        tap(avatar.findViewById(R.id.btn_complete));
        waitForCall(AUDIT);
        waitUntil("the refusal is told", () -> "技能认证未通过".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(avatar.isFinishing());
        // null here means no result page was among the intents started so far.
        assertNull(startedNow(avatar, AuthSkillAvatarRetActivity.class));
    }

    /** With no avatar yet, completing waits for one: an album picture is uploaded, shown and certified. */
    @Test
    public void ownPictureUploadedAsSkillAvatar() throws IOException {
        // An empty avatar url means no avatar yet, so the user has to supply a picture.
        server.answer(PHOTOS, ok("{\"skillHeadPortraitUrl\":\"\",\"photoDemonstration\":\"demo.png\"}"));
        // The upload answers with a one-element url list; that url is what the certification must
        // send.
        server.answer("file/upload", ok("[\"http://cdn/s.jpg\"]"));
        signIn("9100");
        AuthSkillAvatarActivity avatar = openAvatarStep(skill("0"));
        // Letting the photos reply be handled first makes the disabled button reflect the empty
        // avatar rather than a page still loading.
        settle(PHOTOS);
        assertFalse(avatar.findViewById(R.id.btn_complete).isEnabled());
        assertEquals("形象照", ((TextView) avatar.findViewById(R.id.tvAvatarHint)).getText().toString());
        tap(avatar.findViewById(R.id.vPhoto));
        assertEquals(View.VISIBLE, avatar.findViewById(R.id.view_select_menu).getVisibility());
        tap(avatar.findViewById(R.id.tv_album_choose));
        // the album waits for the storage and camera permissions; the user grants them
        String[] asked = shadowOf(avatar).getLastRequestedPermission().requestedPermissions;
        shadowOf(avatar.getApplication()).grantPermissions(asked);
        // The result is delivered by hand after granting; new int[n] is all zeros, and 0 is
        // PackageManager.PERMISSION_GRANTED, so every permission reads as granted.
        avatar.onRequestPermissionsResult(PermissionManager.REQUEST_CODE, asked, new int[asked.length]);
        Intent pick = shadowOf(avatar).getNextStartedActivity();
        // Other intents may have been started before the album, so they are skipped until the
        // first ACTION_PICK one.
        while (!Intent.ACTION_PICK.equals(pick.getAction())) {
            pick = shadowOf(avatar).getNextStartedActivity();
        }
        // A real three-byte file gives the upload some content; deleteOnExit removes it when the
        // JVM ends.
        File photo = File.createTempFile("skill", ".jpg");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The file's uri is handed back as the album's result on the pick intent, as a picked
        // picture would be.
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The request body naming the temp file shows the picked file itself was uploaded.
        assertTrue(waitForCall("file/upload").body.contains(photo.getName()));
        waitUntil("the picture can be certified", () -> avatar.findViewById(R.id.btn_complete).isEnabled());
        assertEquals(View.VISIBLE, avatar.findViewById(R.id.img_preview).getVisibility());
        tap(avatar.findViewById(R.id.btn_complete));
        // The certification carries the url from the upload reply, not the empty one from PHOTOS.
        assertEquals("http://cdn/s.jpg", waitForCall(AUDIT).param("skillHeadPortraitUrl"));
    }

    /** Refused avatar and applying skill: both buttons ask again; none finished greys both steps; a failed load is told. */
    @Test
    public void voiceTaskStates() {
        String tasks = path(UserApi.class, "queryUserVoiceTasks");
        // Task 1 in state 0 and task 2 in state 3: the asserts below expect these to render as the
        // failed avatar task and the in-progress skill task.
        server.answer(tasks, ok("[{\"customerTaskItemId\":1,\"taskState\":0},{\"customerTaskItemId\":2,\"taskState\":3}]"));
        signIn("9000");
        // The customer center supplies the id 9000 that the reload-avatar button passes on as
        // extra_user_id.
        CustomerCenterBean center = new CustomerCenterBean();
        center.customerId = 9000;
        UserSessionManager.setCustomerCenter(center);
        UserVoiceTaskDetailsActivity page = launch(UserVoiceTaskDetailsActivity.class, intent(UserVoiceTaskDetailsActivity.class));
        // The skill button's text changes only once the tasks reply is applied, so it marks the
        // load as done.
        waitUntil("the tasks show", () -> page.getString(R.string.txt_skill_apply_again).contentEquals(page.mBtnSkillAppley.getText()));
        assertEquals(page.getString(R.string.txt_task_reload_avatar), page.mBtnLoadAvatar.getText().toString());
        assertEquals(R.drawable.icon_task_faile, shadowOf(page.mImgTaskStatusAvatar.getDrawable()).getCreatedFromResId());
        assertEquals(page.getString(R.string.txt_skill_apply_again), page.mBtnSkillAppley.getText().toString());
        assertEquals(R.drawable.icon_task_ing, shadowOf(page.mImgTaskStatusSkill.getDrawable()).getCreatedFromResId());
        // Both step tags in the grey colour: neither task is finished.
        assertEquals(page.getColor(R.color.color_D9DADD), page.mTxtTagTaskAvatar.getCurrentTextColor());
        assertEquals(page.getColor(R.color.color_D9DADD), page.mTxtTagTaskSkill.getCurrentTextColor());
        tap(page.mBtnLoadAvatar);
        assertEquals("9000", startedNow(page, com.cybetra.yami.ui.home.activity.PersonalHomePageActivity.class).getStringExtra("extra_user_id"));

        // Swapping the stub to an error and calling notifyTask(null) reloads the tasks; the
        // failure message shows and the content block is hidden.
        server.answer(tasks, error(500, "任务加载失败"));
        page.notifyTask(null);
        waitUntil("the failure shows", () -> findText(root(page), "任务加载失败") != null);
        assertEquals(View.GONE, page.findViewById(R.id.ll_content).getVisibility());
    }

    /** The viewer's own skill: no follow and no order bar; the order time row reads the week and the times. */
    @Test
    public void ownSkillPage() {
        // Times "0930" and "1800" are read as "09:30～18:00", and all seven week flags set to "1"
        // give the Monday-to-Sunday range.
        server.answer(path(UserApi.class, "querySkillInfo"), ok("{\"customerId\":\"9200\",\"appId\":\"1\",\"nickName\":\"我\",\"skillName\":\"唱歌\","
                + "\"autoReceiveStatus\":\"1\",\"orderStartTime\":\"0930\",\"orderEndTime\":\"1800\",\"weekData\":{\"monday\":\"1\","
                + "\"tuesday\":\"1\",\"wednesday\":\"1\",\"thursday\":\"1\",\"friday\":\"1\",\"saturday\":\"1\",\"sunday\":\"1\"}}"));
        signIn("9200");
        // The customer id asked for equals the signed-in 9200, which makes this the viewer's own
        // page.
        UserSkillPageActivity page = launch(UserSkillPageActivity.class, intent(UserSkillPageActivity.class)
                .putExtra("extra_customer_id", "9200").putExtra("user_skill_order", "s1"));
        waitUntil("the skill shows", () -> findText(page.mHeadView, "唱歌") != null);
        assertEquals(View.GONE, page.tvFollow.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.clBottomBar).getVisibility());
        List<String> texts = visibleTexts(page.mHeadView);
        assertTrue(texts.toString(), texts.containsAll(List.of("接单时间", "周一至周日 09:30～18:00")));
    }

    /** On another's skill page: the id is copied, the certificate previewed, and another listed skill reloads the page with its ids. */
    @Test
    public void skillPageCopyPreviewAndOtherSkill() {
        String info = path(UserApi.class, "querySkillInfo");
        // appId 1077 is shown as "ID 1077", and it is the appId, not the customerId 77, that the
        // copy puts on the clipboard.
        server.answer(info, ok("{\"customerId\":\"77\",\"appId\":\"1077\",\"nickName\":\"小红\",\"skillName\":\"唱歌\",\"skillItemId\":\"k1\","
                + "\"skillCertifyImg\":\"cert.png\"}"));
        // One more skill of the same user, s9, listed under the header.
        server.answer(path(UserApi.class, "querySkillDetailList"), ok("[{\"customerId\":\"77\",\"customerSkillId\":\"s9\",\"skillItemName\":\"跳舞\"}]"));
        signIn("9200");
        UserSkillPageActivity page = launch(UserSkillPageActivity.class, intent(UserSkillPageActivity.class)
                .putExtra("extra_customer_id", "77").putExtra("user_skill_order", "s1"));
        waitUntil("the skill and the list show", () -> {
            ((RecyclerView) page.findViewById(R.id.skillList)).scrollToPosition(1); // the list is below the header
            // Advancing the clock lets the scroll lay out the row before findText looks for it.
            advance(20);
            return findText(page.mHeadView, "ID 1077") != null && findText(root(page), "跳舞") != null;
        });

        tap(findText(page.mHeadView, "ID 1077"));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("1077", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // This toast carries its own view, so its text is read from that view instead of
        // getTextOfLatestToast.
        waitUntil("the copy is told", () -> ShadowToast.getLatestToast() != null
                && visibleTexts(ShadowToast.getLatestToast().getView()).contains("复制成功"));
        tap(page.mHeadView.findViewById(R.id.tvSkillImage));
        Intent preview = startedNow(page, com.cybetra.yami.ui.msg.activity.PreviewImageActivity.class);
        // The certificate image from the reply is passed as the first previewed image's path.
        java.util.ArrayList<com.cybetra.yami.ui.msg.bean.Image> images = preview.getParcelableArrayListExtra("preview_image_data");
        assertEquals("cert.png", images.get(0).getPath());

        RecyclerView list = page.findViewById(R.id.skillList);
        View item = findText(list, "跳舞");
        // findText gives the inner text view; climbing to the direct child of the list taps the
        // item row itself.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        tap(item);
        // A second skill info request, asked with s9 and customer 77 from the tapped row.
        waitUntil("the other skill is asked", () -> server.calls(info).size() == 2);
        assertEquals("s9", server.last(info).param("customerSkillId"));
        assertEquals("77", server.last(info).param("customerId"));
    }

    /** The order settings page of user 9800 once its settings show. */
    OrderSetFragment openOrderSettings(String settings, Predicate<View> shown) {
        // The stub goes in before the launch since the settings load on opening; the predicate
        // waits for a value from that reply to show.
        server.answer(SKILL_INFO, ok(settings));
        signIn("9800");
        SkillCenterAndOrderSetActivity set = launch(SkillCenterAndOrderSetActivity.class, intent(SkillCenterAndOrderSetActivity.class));
        OrderSetFragment fragment = (OrderSetFragment) set.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        waitUntil("the settings show", () -> shown.test(fragment.getView()));
        return fragment;
    }

    /**
     * Precondition: the last tap opened a TimePickerDialog, otherwise the cast fails; the time is
     * set and confirmed as a user would.
     */
    static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The service time: start (4002) and end (4003) are saved as picked, the weekdays (4004) as chosen; turning auto receiving off (4001) hides them. */
    @Test
    public void orderTimeRange() {
        // Waiting for "18:00" ensures the saved settings are on screen before the rows are tapped.
        OrderSetFragment fragment = openOrderSettings("{\"receiveSwitch\":\"0\",\"autoReceiveStatus\":\"1\",\"startServiceTimeStr\":\"09:00\","
                + "\"endServiceTimeStr\":\"18:00\",\"repeatDays\":\"1,3\"}", v -> findText(v, "18:00") != null);
        View root = fragment.getView();
        tap(root.findViewById(R.id.order_start_time_ly));
        pickTime(8, 5);
        // Each confirmed pick saves at once; hour 8, minute 5 is sent zero-padded as "08:05".
        BackendServer.Call start = waitForCall(SAVE);
        assertEquals("4002", start.param("code"));
        assertEquals("08:05", start.param("startServiceTimeStr"));
        tap(root.findViewById(R.id.order_end_time_ly));
        pickTime(22, 30);
        waitUntil("the end is saved", () -> server.calls(SAVE).size() == 2);
        assertEquals("4003", server.last(SAVE).param("code"));
        assertEquals("22:30", server.last(SAVE).param("endServiceTimeStr"));
        // The end-time save also carries the start picked before, so each save sends the whole
        // range.
        assertEquals("08:05", server.last(SAVE).param("startServiceTimeStr"));
        assertEquals("22:30", ((TextView) root.findViewById(R.id.end_time_tv)).getText().toString());

        tap(root.findViewById(R.id.select_repeat_ly));
        // The picker for weekdays receives the saved "1,3" from the settings reply.
        Intent repeat = startedNow(fragment.getActivity(), SelectRepeatActivity.class);
        assertEquals("1,3", repeat.getStringExtra(SelectRepeatActivity.EXTRA_REPEAT_DAYS));
        // All seven days chosen come back as "1,2,3,4,5,6,7", which the page shows as the
        // every-day label.
        shadowOf(fragment.getActivity()).receiveResult(repeat, Activity.RESULT_OK,
                new Intent().putExtra(SelectRepeatActivity.EXTRA_REPEAT_DAYS, "1,2,3,4,5,6,7"));
        waitUntil("the weekdays are saved", () -> server.calls(SAVE).size() == 3);
        assertEquals("4004", server.last(SAVE).param("code"));
        assertEquals("每天", ((TextView) root.findViewById(R.id.repeat_cycle_tv)).getText().toString());

        ((SwitchButton) root.findViewById(R.id.auto_receive_order_time_cb)).setChecked(false);
        // Turning the switch off saves at once with code 4001 and autoReceiveStatus "0", then
        // hides the time rows.
        waitUntil("auto receiving off is saved", () -> server.calls(SAVE).size() == 4);
        assertEquals("4001", server.last(SAVE).param("code"));
        assertEquals("0", server.last(SAVE).param("autoReceiveStatus"));
        assertEquals(View.GONE, root.findViewById(R.id.order_set_ext_ly).getVisibility());
    }

    /** Leaving while orders are taken without a main skill, or auto receiving without an end time, asks first; "退出" leaves. */
    @Test
    public void incompleteSettingsAskBeforeLeaving() {
        // Orders taken (receiveSwitch "1") with no skill list, so there is no main skill; the wait
        // is for the order switch to read on.
        OrderSetFragment noMajor = openOrderSettings("{\"receiveSwitch\":\"1\",\"autoReceiveStatus\":\"0\"}",
                v -> ((SwitchButton) v.findViewById(R.id.order_set_sb)).isChecked());
        // Back asks first instead of finishing; choosing the leave button then finishes the page.
        noMajor.getActivity().onBackPressed();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("还没有设置主接单技能，确定退出吗？"));
        clickInDialog("退出");
        assertTrue(noMajor.getActivity().isFinishing());

        // Auto receiving on with only a start time, so the range is incomplete.
        OrderSetFragment noEnd = openOrderSettings("{\"receiveSwitch\":\"0\",\"autoReceiveStatus\":\"1\",\"startServiceTimeStr\":\"09:00\"}",
                v -> findText(v, "09:00") != null);
        noEnd.getActivity().onBackPressed();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("接单时间还没有设置完整，确定退出吗？"));
        // Cancelling the question keeps the page open.
        clickInDialog("取消");
        assertFalse(noEnd.getActivity().isFinishing());
    }

    /** Matching is saved on each toggle; a skill's own switch goes out when the page is left. */
    @Test
    public void matchingAndSkillSwitchesSaved() {
        // Matching on and one skill s1 with its switch on ("1").
        server.answer(SKILL_INFO, ok("{\"receiveSwitch\":\"0\",\"matchingSwitch\":\"true\","
                + "\"skillList\":[{\"customerSkillId\":\"s1\",\"skillItemId\":\"k1\",\"skillItemName\":\"陪玩\",\"switchStatus\":\"1\"}]}"));
        signIn("9800");
        // kept to leave the page (pause) as the user does
        ActivityController<SkillCenterAndOrderSetActivity> controller =
                Robolectric.buildActivity(SkillCenterAndOrderSetActivity.class, intent(SkillCenterAndOrderSetActivity.class)).setup();
        View root = controller.get().findViewById(R.id.fl_container);
        waitUntil("the settings show", () -> ((SwitchButton) root.findViewById(R.id.btn_order_matching)).isChecked());
        ((SwitchButton) root.findViewById(R.id.btn_order_matching)).setChecked(false);
        // Matching is saved at once on toggle, under the parameter name MatchingSwitch with a
        // capital M.
        assertEquals("false", waitForCall(SAVE).param("MatchingSwitch"));
        // The indexes below follow the row layout inside order_set_ly: the first skill row, its
        // second child and that child's second child, the switch; a change to that layout breaks
        // this path.
        tap(root.findViewById(R.id.look_all_tv));
        ViewGroup skill = (ViewGroup) ((ViewGroup) root.findViewById(R.id.order_set_ly)).getChildAt(0);
        tap(((ViewGroup) skill.getChildAt(1)).getChildAt(1));
        // Toggling the skill switch alone sends nothing: still only the matching save.
        assertEquals(1, server.calls(SAVE).size());
        // Pausing, as leaving the page does, is what sends the skill switch.
        controller.pause();
        waitUntil("the skill switch is saved", () -> server.calls(SAVE).size() == 2);
        controller.stop().destroy();
        // The switch goes out keyed as switchStatus_ plus the customerSkillId, "0" after being
        // turned off from "1".
        assertEquals("0", server.last(SAVE).param("switchStatus_s1"));
    }
}
