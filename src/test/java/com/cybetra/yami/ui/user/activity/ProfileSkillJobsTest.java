/*
 * Robolectric tests walk whole flows that start from the mine area: editing the profile, choosing
 * a head frame, the skill centre, the anchor application, voice tasks, a voice actor's skill page
 * and the order settings. Each test scripts the backend answers, signs in, then launches or
 * follows screens and checks request parameters and visible texts. Movement between screens goes
 * through the shadow's started intents with follow and nextStarted. Results travel back with
 * returnResult. Several tests also read or set the signed-in session through UserSessionManager,
 * both to feed ids to screens and to check what a save changed.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.msg.activity.ConversationActivity;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.fragment.OrderSetFragment;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Jobs 86-92 and 98 of JOBS.md: profile editing, avatar frames, skills, anchor application, voice tasks, order settings. */
public class ProfileSkillJobsTest extends ProfileSkillTestBase {
    /**
     * Paths shared by the skill and order-setting tests.
     */
    static final String EDIT_INFO = path(UserApi.class, "queryUserEditInfo");
    static final String SKILLS = path(UserApi.class, "queryMySkillList");
    static final String SKILL_INFO = path(OrderApi.class, "getSkillInfo");
    static final String SAVE_SETTING = path(OrderApi.class, "updateSkillInfo");

    /** Job 86: own profile → edit; the profile shows, and the nickname is changed on its page and shown back. */
    @Test
    public void job86_editProfile() {
        // The viewed customer is the signed-in one, so this is the user's own home page, which
        // offers the edit button.
        server.answer(path(UserApi.class, "queryCustomerHome"), ok("{\"viewCustomerId\":8601,\"nickName\":\"小鱼\",\"vStatus\":2,\"attentionStatus\":0}"));
        // The dynamics feed is answered with an empty list.
        server.answer(path(com.quatatec.plus.statistic.api.LiveApiService.class, "getDynamicsHomePage"), ok("{\"list\":[]}"));
        // Each field here feeds one of the texts checked below; isModifySet "0" leaves the gender
        // changeable.
        server.answer(EDIT_INFO, ok("{\"nickName\":\"小鱼\",\"gender\":1,\"birthday\":\"2000-01-02\",\"starSign\":\"摩羯座\","
                + "\"signName\":\"你好\",\"isModifySet\":\"0\",\"interestList\":[\"唱歌\",\"游戏\"],"
                + "\"appearanceList\":[{\"id\":5,\"auditStatus\":1,\"auditAppearance\":\"a.png\"}],"
                + "\"viceCard\":{\"id\":9,\"auditStatus\":0,\"auditAppearance\":\"c.png\"}}"));
        server.answer(path(UserApi.class, "updateNickName"), ok("{}"));
        signIn("8601");
        // extra_user_id 8601 matches the signed-in id.
        PersonalHomePageActivity page = launch(PersonalHomePageActivity.class, intent(PersonalHomePageActivity.class)
                .putExtra("extra_user_id", "8601").putExtra("fromName", 7));
        waitUntil("the own profile shows", () -> findText(root(page), "小鱼") != null);
        tap(page.findViewById(R.id.title_edit_iv));
        EditUserInfoActivity edit = follow(page, EditUserInfoActivity.class);
        edit.onWindowFocusChanged(true); // the window gets the focus once shown (Robolectric's setup does not give it)

        assertEquals("8601", waitForCall(EDIT_INFO).param("customerId"));
        waitUntil("the profile shows", () -> "小鱼".contentEquals(edit.mNickNameTv.getText()));
        List<String> texts = visibleTexts(root(edit));
        // 男 comes from gender 1 and 1/2 from the one photo. 唱歌 游戏 joins the interests with a
        // space, 已通过 matches the photo's auditStatus 1, and 审核中 matches the card's auditStatus 0.
        assertTrue(texts.toString(), texts.containsAll(List.of("小鱼", "男", "2000-01-02", "摩羯座", "你好", "唱歌 游戏", "1/2", "已通过", "审核中")));

        tap(edit.modifyNickNameLy);
        Intent started = nextStarted(edit, ModifyUserNameActivity.class);
        ModifyUserNameActivity name = launch(ModifyUserNameActivity.class, started);
        assertEquals("小鱼", ((android.widget.EditText) name.findViewById(R.id.et_nick_name)).getText().toString());
        // The name is typed with a space on each side, and the request must send it trimmed to 大鱼.
        type(name, R.id.et_nick_name, " 大鱼 ");
        tap(name.findViewById(R.id.tv_save));
        BackendServer.Call call = waitForCall(path(UserApi.class, "updateNickName"));
        assertEquals("8601", call.param("customerId"));
        assertEquals("大鱼", call.param("nickName"));
        waitUntil("the name page closes", name::isFinishing);
        // Passes the name page's result back to the edit page for the intent that started it.
        returnResult(name, edit, started);
        assertEquals("大鱼", edit.mNickNameTv.getText().toString());
        // The session user's nickname is updated as well as the screen.
        assertEquals("大鱼", UserSessionManager.getCurrentUser().nickName);
    }

    /** Job 87: the frames owned are listed (the worn one picked); another is picked and saved, and worn from then on. */
    @Test
    public void job87_chooseAvatarFrame() {
        String frames = path(UserApi.class, "queryHeadFrameList");
        server.answer(frames, ok("[{\"customerHeadFrameId\":1,\"headFrameUrl\":\"f1.png\"},{\"customerHeadFrameId\":2,\"headFrameUrl\":\"f2.png\"}]"));
        server.answer(path(UserApi.class, "updateHeadFrame"), ok("\"ok\""));
        User user = signIn("8701");
        // The user wears f2.png, so the second frame starts picked.
        user.headFrameUrl = "f2.png";
        UserSessionManager.setCurrentUser(user);
        UserAvatarManagerActivity avatar = launch(UserAvatarManagerActivity.class, intent(UserAvatarManagerActivity.class));

        BackendServer.Call call = waitForCall(frames);
        // The frame query sends a uid of "u" plus the id, the customerId, page 0 and pageSize 20.
        assertEquals("u8701", call.param("uid"));
        assertEquals("8701", call.param("customerId"));
        assertEquals("0", call.param("page"));
        assertEquals("20", call.param("pageSize"));
        // The title counts the frames returned: two.
        waitUntil("the frames show", () -> "我的头像框（2）".contentEquals(avatar.mTxtAvatarNumber.getText()));
        // Moves the clock 100 ms before the grid's children and their selected state are read.
        advance(100);
        RecyclerView grid = avatar.mRecyclerViewAvatar;
        assertFalse(grid.getChildAt(0).isSelected());
        assertTrue(grid.getChildAt(1).isSelected());

        // Tapping the first frame picks id 1, which the save must send.
        tap(grid.getChildAt(0));
        tap(avatar.mTxtSave);
        BackendServer.Call save = waitForCall(path(UserApi.class, "updateHeadFrame"));
        assertEquals("8701", save.param("customerId"));
        assertEquals("1", save.param("customerHeadFrameId"));
        waitUntil("the screen closes", avatar::isFinishing);
        // After the save succeeds, the session wears the newly picked frame's URL.
        assertEquals("f1.png", UserSessionManager.getCurrentUser().headFrameUrl);
    }

    /** Job 88: the mine menu opens my skills: the unlocked and the locked ones show; without real name a locked one asks for it. */
    @Test
    public void job88_mySkills() {
        // One locked skill and one unlocked skill, each checked in its own list below.
        server.answer(SKILLS, ok("{\"lockList\":[{\"skillItemId\":\"k2\",\"skillItemName\":\"唱歌\"}],"
                + "\"unlockList\":[{\"skillItemId\":\"k1\",\"skillItemName\":\"陪玩\"}]}"));
        signIn("8801");
        // identity_status 0 is the case without real name, so the locked skill leads to the
        // real-name card.
        BigVAuthActivity skills = launch(BigVAuthActivity.class, intent(BigVAuthActivity.class)
                .putExtra("v_status", 2).putExtra("identity_status", 0).putExtra("apply_v_Status", 0));
        assertEquals("8801", waitForCall(SKILLS).param("customerId"));
        waitUntil("the skills show", () -> findText(skills.mLockRv, "唱歌") != null && findText(skills.mUnLockRv, "陪玩") != null);
        assertEquals("技能中心", skills.mtvTitle.getTitleTextView().getText().toString());
        // The unlocked list is not empty, so its empty text is hidden.
        assertEquals(View.GONE, skills.mUnLockEmptyTv.getVisibility());
        // The row is the text view's parent, so the tap lands on the clickable item.
        tap((View) findText(skills.mLockRv, "唱歌").getParent());
        // params_type 2 is what the locked skill passes on to the real-name card page.
        assertEquals(2, nextStarted(skills, UserAuthenticationCardActivity2.class).getIntExtra("params_type", 0));
    }

    /** Job 89: the anchor application form; applying registers it, and the screen shows the applied state. */
    @Test
    public void job89_applyAnchor() {
        signIn("8901");
        JoinAnchorActivity join = launch(JoinAnchorActivity.class, intent(JoinAnchorActivity.class)
                .putExtra("applyBigvStatus", 0).putExtra("fromName", 1));
        // The form is a web page whose URL contains the soundAuth path.
        assertTrue(shadowOf(join.webView).getLastLoadedUrl().contains("/app/approve/soundAuth"));
        tap(join.img_submit);
        assertEquals("8901", waitForCall(path(UserApi.class, "submitBigvApplication")).param("customerId"));
        waitUntil("the registration is told", () -> dialogTexts().contains("知道啦"));
        clickInDialog("知道啦");
        // After the dialog closes, the submit image changes to the applied icon.
        assertEquals(R.mipmap.icon_join_2, shadowOf(join.img_submit.getDrawable()).getCreatedFromResId());
        tap(join.img_submit);
        advance(500);
        // The second tap sends nothing, so exactly one application is recorded even after 500 ms.
        assertEquals(1, server.calls(path(UserApi.class, "submitBigvApplication")).size());
    }

    /** Job 90: the application page's link to the anchor tasks opens them: the avatar task done, the skill task to apply. */
    @Test
    public void job90_voiceTasks() {
        String tasks = path(UserApi.class, "queryUserVoiceTasks");
        // Task 1 has state 1 and task 2 has state 2; the checks below expect task 1 done and task
        // 2 still open to apply for.
        server.answer(tasks, ok("[{\"customerTaskItemId\":1,\"taskState\":1},{\"customerTaskItemId\":2,\"taskState\":2}]"));
        signIn("9001");
        CustomerCenterBean center = new CustomerCenterBean();
        center.customerId = 9001;
        // The customer centre holds id 9001, the id the task request must send.
        UserSessionManager.setCustomerCenter(center);
        JoinAnchorActivity join = launch(JoinAnchorActivity.class, intent(JoinAnchorActivity.class).putExtra("applyBigvStatus", 1));
        WebView web = join.webView;
        // A native-page link is fed to the web view's client; returning true means the app handles
        // it itself by starting the tasks page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "yami://com.cybetra.yami/native_no_params?a_name=user.activity.UserVoiceTaskDetailsActivity"));
        UserVoiceTaskDetailsActivity page = follow(join, UserVoiceTaskDetailsActivity.class);

        assertEquals("9001", waitForCall(tasks).param("customerId"));
        // The avatar task is done, so its button becomes INVISIBLE; that is the sign the tasks
        // have loaded.
        waitUntil("the tasks show", () -> page.mBtnLoadAvatar.getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, page.mBtnSkillAppley.getVisibility());
        assertEquals(page.getString(R.string.txt_skill_apply), page.mBtnSkillAppley.getText().toString());
        // The skill task is not done, so its status mark is hidden and its apply button shows.
        assertEquals(View.INVISIBLE, page.mImgTaskStatusSkill.getVisibility());
        tap(page.mBtnSkillAppley);
        nextStarted(page, BigVAuthActivity.class);
    }

    /** Job 91: a locked skill → its introduction step → the skill avatar (the server's) is submitted for review → the result page. */
    @Test
    public void job91_certifySkillAvatar() {
        // A locked skill named 唱歌 with price 20; the unlocked list is empty.
        server.answer(SKILLS, ok("{\"lockList\":[{\"skillItemId\":\"k2\",\"skillItemName\":\"唱歌\",\"skillPrice\":\"20\"}],\"unlockList\":[]}"));
        server.answer(path(UserApi.class, "fetchSkillPhotos"), ok("{\"skillHeadPortraitUrl\":\"head.png\",\"photoDemonstration\":\"demo.png\"}"));
        signIn("9101");
        // identity_status 2, unlike the 0 in job88_mySkills, lets the locked skill lead to its
        // introduction instead of the real-name card.
        BigVAuthActivity skills = launch(BigVAuthActivity.class, intent(BigVAuthActivity.class)
                .putExtra("v_status", 2).putExtra("identity_status", 2));
        waitUntil("the locked skill shows", () -> findText(skills.mLockRv, "唱歌") != null);
        tap((View) findText(skills.mLockRv, "唱歌").getParent());
        AuthVoiceNActivity intro = follow(skills, AuthVoiceNActivity.class);
        assertEquals("唱歌", intro.titleBar.getTitleTextView().getText().toString());
        tap(intro.findViewById(R.id.tv_next));
        AuthSkillAvatarActivity avatar = follow(intro, AuthSkillAvatarActivity.class);

        settle(path(UserApi.class, "fetchSkillPhotos"));
        View complete = avatar.findViewById(R.id.btn_complete);
        // The complete button turns enabled once the server's skill avatar is offered.
        waitUntil("the server's avatar is offered", complete::isEnabled);
        tap(complete);
        BackendServer.Call audit = waitForCall(path(UserApi.class, "submitSkillAudit"));
        assertEquals("9101", audit.param("customerId"));
        assertEquals("k2", audit.param("skillId"));
        // The avatar sent for review is the head.png from fetchSkillPhotos.
        assertEquals("head.png", audit.param("skillHeadPortraitUrl"));
        // The avatar step and the introduction step both close after the submission.
        waitUntil("the steps close", () -> avatar.isFinishing() && intro.isFinishing());
        AuthSkillAvatarRetActivity result = follow(avatar, AuthSkillAvatarRetActivity.class);
        // The result page's title repeats the skill name.
        assertEquals("唱歌", ((com.cybetra.yami.common.widget.titlebar.TitleBar) result.findViewById(R.id.title_bar)).getTitleTextView().getText().toString());
    }

    /** Job 92: a voice actor's skill page as the voicer list opens it: the skill shows; follow, chat and order. */
    @Test
    public void job92_voiceActorSkillPage() {
        String info = path(UserApi.class, "querySkillInfo");
        // customerId is the voice actor's id and appId is the ID shown on the page; skillItemId k1
        // feeds the detail query.
        server.answer(info, ok("{\"customerId\":\"77\",\"appId\":\"1077\",\"nickName\":\"小红\",\"attentionStatus\":0,\"skillItemId\":\"k1\","
                + "\"customerSkillItemId\":\"s1\",\"skillName\":\"唱歌\",\"skillPrice\":\"30\",\"serviceUnit\":\"半小时\",\"serviceNum\":3}"));
        server.answer(path(UserApi.class, "querySkillDetailList"), ok("[]"));
        server.answer(path(UserApi.class, "addOrCancelFans"), ok("{}"));
        server.answer(path(OrderApi.class, "getDvProduct"), ok("{\"customerSkillId\":\"s1\",\"skillName\":\"唱歌\",\"skillPrice\":\"30\",\"serviceUnit\":\"半小时\"}"));
        signIn("9201");
        // The voice actor's id and the customer skill id arrive as extras.
        UserSkillPageActivity page = launch(UserSkillPageActivity.class, intent(UserSkillPageActivity.class)
                .putExtra("extra_customer_id", "77").putExtra("user_skill_order", "s1"));

        BackendServer.Call call = waitForCall(info);
        assertEquals("77", call.param("customerId"));
        assertEquals("s1", call.param("customerSkillId"));
        // loginCustomerId is the signed-in user, while customerId is the voice actor being viewed.
        assertEquals("9201", call.param("loginCustomerId"));
        // The detail list is queried with the skillItemId from the info answer.
        assertEquals("k1", waitForCall(path(UserApi.class, "querySkillDetailList")).param("skillItemId"));
        // The ID line shows appId 1077, not customerId 77.
        waitUntil("the skill shows", () -> findText(page.mHeadView, "ID 1077") != null);
        List<String> texts = visibleTexts(page.mHeadView);
        // 音符/半小时 comes from serviceUnit and 服务3单 from serviceNum 3.
        assertTrue(texts.toString(), texts.containsAll(List.of("小红", "唱歌", "30", "音符/半小时", "服务3单", "关注")));

        tap(page.tvFollow);
        BackendServer.Call follow = waitForCall(path(UserApi.class, "addOrCancelFans"));
        // attentionStatus 0 means not followed, so the tap sends type 1 from the signed-in fan to
        // the voice actor.
        assertEquals("1", follow.param("type"));
        assertEquals("9201", follow.param("fansId"));
        assertEquals("77", follow.param("attendedId"));
        waitUntil("followed shows", () -> "已关注".contentEquals(page.tvFollow.getText()));

        tap(page.findViewById(R.id.tvChat));
        // Chat opens a conversation whose target is the voice actor's id.
        assertEquals("77", nextStarted(page, ConversationActivity.class).getStringExtra(ConversationActivity.EXTRA_TARGET_ID));

        tap(page.findViewById(R.id.startOrder));
        // The order sheet's price and unit come from the getDvProduct answer.
        waitUntil("the order sheet shows the price", () -> dialogTexts().contains("30币/半小时"));
        clickInDialog("立即下单");
        BackendServer.Call order = waitForCall(path(OrderApi.class, "saveOrder"));
        assertEquals("77", order.param("dvCustomerId"));
        // The order names the voice actor and customer skill s1.
        assertEquals("s1", order.param("customerSkillId"));
    }

    /** Job 98: the mine menu's order settings: the settings show; the main skill is chosen and saved (code 3001). */
    @Test
    public void job98_orderSettings() {
        // repeatDays "1,3" is shown as 周一 周三. The major skill is s1, and s2 (唱歌) is the other
        // skill offered.
        server.answer(SKILL_INFO, ok("{\"receiveSwitch\":\"1\",\"autoReceiveStatus\":\"1\",\"startServiceTimeStr\":\"09:00\","
                + "\"endServiceTimeStr\":\"18:00\",\"repeatDays\":\"1,3\",\"matchingSwitch\":\"true\","
                + "\"majorSkill\":{\"customerSkillId\":\"s1\",\"skillItemId\":\"k1\",\"skillName\":\"陪玩\"},"
                + "\"skillList\":[{\"customerSkillId\":\"s1\",\"skillItemId\":\"k1\",\"skillItemName\":\"陪玩\",\"switchStatus\":\"1\"},"
                + "{\"customerSkillId\":\"s2\",\"skillItemId\":\"k2\",\"skillItemName\":\"唱歌\",\"switchStatus\":\"1\"}]}"));
        signIn("9801");
        SkillCenterAndOrderSetActivity set = launch(SkillCenterAndOrderSetActivity.class, intent(SkillCenterAndOrderSetActivity.class)
                .putExtra("v_status", 2).putExtra("identity_status", 2));
        assertEquals("9801", waitForCall(SKILL_INFO).param("customerId"));
        // The order settings are a fragment in the fl_container slot of the activity.
        OrderSetFragment fragment = (OrderSetFragment) set.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        waitUntil("the settings show", () -> findText(fragment.getView(), "周一 周三") != null);
        List<String> texts = visibleTexts(fragment.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("陪玩", "09:00", "18:00", "周一 周三")));

        // Tapping the main category opens the list of skills to choose from.
        tap(set.findViewById(R.id.old_main_category_tv));
        advance(100);
        View skills = set.findViewById(R.id.category_rv);
        // Picking the 唱歌 row saves at once, with no separate confirm.
        tap((View) findText(skills, "唱歌").getParent());
        BackendServer.Call save = waitForCall(SAVE_SETTING);
        assertEquals("3001", save.param("code"));
        // s2 is 唱歌's customerSkillId, sent as the new major skill.
        assertEquals("s2", save.param("majorCustomerSkillId"));
        assertEquals("9801", save.param("customerId"));
        // The category label changes to the picked skill.
        assertEquals("唱歌", ((android.widget.TextView) set.findViewById(R.id.old_main_category_tv)).getText().toString());
    }
}
