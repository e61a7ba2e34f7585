/*
 * Robolectric tests cover the profile editing rules. Each sets canned backend answers, signs in,
 * opens the edit page or one of its sub-pages, acts on views, dialogs or activity results, and
 * checks the requests sent and what the page shows. openEdit is the shared entry to the edit page.
 * It answers queryUserEditInfo with JSON built from the PROFILE and PHOTO templates, clears the
 * cached edit info, passes the page status and returns once the nickname is shown. Sub-pages are
 * reached with nextStarted or follow, and their results are fed back with returnResult or
 * receiveResult. The camera feature flag on the package manager decides whether the upload page
 * can open.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.utils.UploadPictureType;
import com.libalum.TakingPictureActivity;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules under jobs 86 and 87: name and signature limits, the pickers, photo deletion, hobbies, avatar and frame saving. */
public class ProfileEditRulesTest extends ProfileSkillTestBase {
    /**
     * The profile query path, shared by openEdit and the birthday test's reload count.
     */
    static final String EDIT_INFO = path(UserApi.class, "queryUserEditInfo");
    /**
     * Template with two %s slots: isModifySet as a string ("1" locks the gender, "0" lets it be
     * changed), then the body of appearanceList. For example, format(PROFILE, "1", "") gives a
     * locked gender and an empty photo list.
     */
    static final String PROFILE = "{\"nickName\":\"小鱼\",\"gender\":1,\"signName\":\"你好\",\"isModifySet\":\"%s\",\"interestList\":[\"唱歌\"],"
            + "\"appearanceList\":[%s]}";
    /**
     * Template for one photo, whose %d is the audit status; id 5 is the value removeAppearance
     * must send back.
     */
    static final String PHOTO = "{\"id\":5,\"auditStatus\":%d,\"auditAppearance\":\"a.png\"}";

    /** The edit page (state as the profile passes it) once the profile shows. */
    EditUserInfoActivity openEdit(int status, String profile) {
        // Answered before launch because the page requests its profile as soon as it starts.
        server.answer(EDIT_INFO, ok(profile));
        Hawk.delete(EditUserInfoActivity.CACHE_KEY_EDIT_USER_INFO); // the page shows this test's profile, not one kept before
        signIn("8600");
        // INTENT_KEY_STATUS carries the page state: 2 in lastPhotoOfVoiceActorIsKept is the voice
        // actor case, and 0 is an ordinary user.
        EditUserInfoActivity edit = launch(EditUserInfoActivity.class, intent(EditUserInfoActivity.class).putExtra("INTENT_KEY_STATUS", status));
        edit.onWindowFocusChanged(true); // the window gets the focus once shown
        // contentEquals compares the CharSequence directly, with no toString call.
        waitUntil("the profile shows", () -> "小鱼".contentEquals(edit.mNickNameTv.getText()));
        return edit;
    }

    /**
     * Blank input is refused on the page itself, and a 13-character entry is cut to 12 while
     * typing.
     */
    @Test
    public void nicknameIsOneToTwelveCharacters() {
        signIn("8600");
        ModifyUserNameActivity name = launch(ModifyUserNameActivity.class, intent(ModifyUserNameActivity.class).putExtra("extra_nick_name", "小鱼"));
        // Three spaces count as no name: the toast asks for one and the page stays open.
        type(name, R.id.et_nick_name, "   ");
        tap(name.findViewById(R.id.tv_save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        // Thirteen characters are typed, and the field keeps only the first 12.
        type(name, R.id.et_nick_name, "一二三四五六七八九十壹贰叁");
        assertEquals("一二三四五六七八九十壹贰", ((EditText) name.findViewById(R.id.et_nick_name)).getText().toString());
        tap(name.findViewById(R.id.tv_save));
        assertEquals("一二三四五六七八九十壹贰", waitForCall(path(UserApi.class, "updateNickName")).param("nickName"));
        // Exactly one request was sent, which shows that the refused blank save sent none.
        assertEquals(1, server.calls(path(UserApi.class, "updateNickName")).size());
    }

    /**
     * The signature page is reached from the edit page. It counts characters against a limit of 30
     * and cuts longer input.
     */
    @Test
    public void signatureIsAtMostThirtyCharactersWithCounter() {
        EditUserInfoActivity edit = openEdit(0, String.format(PROFILE, "1", ""));
        tap(edit.signLy);
        Intent started = nextStarted(edit, ModifySignActivity.class);
        ModifySignActivity sign = launch(ModifySignActivity.class, started);
        TextView counter = sign.findViewById(R.id.tv_input_number);
        // The preset signature 你好 is 2 characters, so the counter starts at 2/30.
        assertEquals("2/30", counter.getText().toString());
        // This string has 31 digits, one more than the limit, so the field keeps the first 30 and
        // the counter reads 30/30.
        String thirtyOne = "0123456789012345678901234567890";
        type(sign, R.id.et_sign, thirtyOne);
        assertEquals("30/30", counter.getText().toString());
        tap(sign.findViewById(R.id.tv_save));
        BackendServer.Call call = waitForCall(path(UserApi.class, "updateSignName"));
        assertEquals(thirtyOne.substring(0, 30), call.param("signName"));
        assertEquals("8600", call.param("customerId"));
        waitUntil("the signature page closes", sign::isFinishing);
        // returnResult hands the finished page's result to the edit page for the intent that
        // started it, which makes the edit page show the new text.
        returnResult(sign, edit, started);
        assertEquals(thirtyOne.substring(0, 30), edit.mSignTv.getText().toString());
    }

    /**
     * With isModifySet "1" the gender row opens nothing; with "0" it offers a picker and saves the
     * choice.
     */
    @Test
    public void genderChangesOnlyUntilSet() {
        EditUserInfoActivity fixed = openEdit(0, String.format(PROFILE, "1", ""));
        tap(fixed.findViewById(R.id.sale_ly));
        // No alert dialog has been shown yet in this test, so the locked row opened none.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        EditUserInfoActivity edit = openEdit(0, String.format(PROFILE, "0", ""));
        tap(edit.findViewById(R.id.sale_ly));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second choice, which the request sends as gender 0 and the page shows as
        // 女.
        shadowOf(picker).clickOnItem(1);
        BackendServer.Call call = waitForCall(path(UserApi.class, "updateGender"));
        assertEquals("0", call.param("gender"));
        assertEquals("8600", call.param("customerId"));
        waitUntil("the change is told", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("女", edit.mSaleTv.getText().toString());
    }

    /**
     * A birthday ten years back is sent, then warned about as a minor's, and the profile is
     * fetched again.
     */
    @Test
    public void minorBirthdayIsWarned() {
        EditUserInfoActivity edit = openEdit(0, String.format(PROFILE, "1", ""));
        tap(edit.modifyBirthdayLy);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Ten years before the current year always gives a minor's age.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 10;
        // DatePicker months start at 0, so 4 is May, and it is sent as 05 in the date string.
        picker.updateDate(year, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendServer.Call call = waitForCall(path(UserApi.class, "updateBirthday"));
        assertEquals(year + "-05-06", call.param("birthday"));
        waitUntil("the minor is warned", () -> dialogTexts().contains(edit.getString(R.string.minor_warning)));
        // The second queryUserEditInfo call follows openEdit's first one, which shows the profile
        // was reloaded after the change.
        waitUntil("the profile is loaded again", () -> server.calls(EDIT_INFO).size() == 2);
    }

    /**
     * With status 2 the last photo cannot be deleted; with status 0 the same photo is removed with
     * removeAppearance.
     */
    @Test
    public void lastPhotoOfVoiceActorIsKept() {
        EditUserInfoActivity actor = openEdit(2, String.format(PROFILE, "1", String.format(PHOTO, 1)));
        tap(actor.imgDelete1);
        // The dialog texts are passed as the assertion message so that a failure prints what was
        // shown.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("考虑到你的声优身份\n无法进行此操作"));

        // Same profile and photo, with status 0 this time.
        EditUserInfoActivity edit = openEdit(0, String.format(PROFILE, "1", String.format(PHOTO, 1)));
        tap(edit.imgDelete1);
        assertEquals("5", waitForCall(path(UserApi.class, "removeAppearance")).param("id"));
        // Only one removal request was sent for the single tap.
        assertEquals(1, server.calls(path(UserApi.class, "removeAppearance")).size());
    }

    /** A user who never uploaded photos (no photo list at all) sees the page with 0/2 photos and the add button. */
    @Test
    public void profileWithoutPhotoListOpens() {
        // The JSON leaves out appearanceList entirely, not just empties it.
        EditUserInfoActivity edit = openEdit(0, "{\"nickName\":\"小鱼\",\"gender\":1,\"isModifySet\":\"1\"}");
        assertEquals("0/2", edit.tvNumber.getText().toString());
        assertEquals(View.VISIBLE, edit.img_add.getVisibility());
        // The page still runs after the missing list, rather than closing.
        assertFalse(edit.isFinishing());
    }

    /** A card under review can be replaced: once the new one is saved, the old one (type 2) is removed. */
    @Test
    public void replacedVoiceCardRemovesOldOne() {
        // The camera feature is turned on so that tapping the card can open the upload page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // The card's auditStatus 2 is shown as 已拒绝 on the voice card state.
        EditUserInfoActivity edit = openEdit(0, "{\"nickName\":\"小鱼\",\"appearanceList\":[],\"viceCard\":{\"id\":9,\"auditStatus\":2,\"auditAppearance\":\"c.png\"}}");
        assertEquals("已拒绝", edit.tv_voice_state.getText().toString());
        tap(edit.mImgUserVoice);
        Intent started = nextStarted(edit, UpdateAvatarActivity.class);
        // The upload page is told it is replacing the card from the edit page.
        assertEquals(UploadPictureType.UPDATECARD_EDIT, started.getSerializableExtra("extra_upload_type"));
        // Delivers RESULT_OK with no data to the edit page for that intent, which starts the
        // removal of the old card.
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, null);
        // The old card's id 9 is sent for removal.
        assertEquals("9", waitForCall(path(UserApi.class, "removeVoiceIdentificationCard")).param("id"));
    }

    /**
     * Hobbies already in the profile start picked, and the save sends the picked interest ids.
     */
    @Test
    public void hobbiesSavedAsIds() {
        // Three interests with ids 1 to 3; only 唱歌 is in the profile's interestList.
        server.answer(path(UserApi.class, "queryInterestList"), ok("[{\"id\":\"1\",\"name\":\"唱歌\"},{\"id\":\"2\",\"name\":\"游戏\"},{\"id\":\"3\",\"name\":\"旅行\"}]"));
        EditUserInfoActivity edit = openEdit(0, String.format(PROFILE, "1", ""));
        tap(edit.hobbyLy);
        SelectHobbyActivity hobby = follow(edit, SelectHobbyActivity.class);
        GridLayout grid = hobby.findViewById(R.id.gl_hobby);
        waitUntil("the hobbies show", () -> grid.getChildCount() == 3);
        // 唱歌 starts picked because the profile lists it.
        assertTrue(findText(grid, "唱歌").isSelected());
        tap(findText(grid, "旅行"));
        tap(hobby.findViewById(R.id.tv_save));
        // The picked ids are joined by commas in list order: 1 kept and 3 added gives "1,3".
        assertEquals("1,3", waitForCall(path(UserApi.class, "saveInterest")).param("interestId"));
        waitUntil("the page closes", hobby::isFinishing);
    }

    /** Job 87's upload: the photo taken is uploaded, audited and saved as the avatar; without a camera nothing opens. */
    @Test
    public void avatarUploadedAndSaved() throws IOException {
        // The upload path is a plain string, not built with path; its reply is an array holding
        // one URL.
        server.answer("file/upload", ok("[\"http://cdn/a.jpg\"]"));
        server.answer(path(UserApi.class, "queryHeadFrameList"), ok("[]"));
        signIn("8700");
        UserAvatarManagerActivity avatar = launch(UserAvatarManagerActivity.class, intent(UserAvatarManagerActivity.class));
        tap(avatar.findViewById(R.id.constraint_layout_edit));
        // With the camera feature still off, the tap only shows the no-camera toast and opens
        // nothing.
        assertEquals(avatar.getString(R.string.msg_camera_empty), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        tap(avatar.findViewById(R.id.constraint_layout_edit));
        Intent started = nextStarted(avatar, UpdateAvatarActivity.class);
        assertEquals(UploadPictureType.UPDATEAVATAR, started.getSerializableExtra("extra_upload_type"));
        UpdateAvatarActivity update = launch(UpdateAvatarActivity.class, started);

        tap(update.findViewById(R.id.tv_take_photo));
        Intent camera = nextStarted(update, TakingPictureActivity.class);
        // Three bytes are written so the file exists with content when it is passed as the camera
        // result's data Uri.
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Hands the camera result with the file's Uri to the upload page, which starts the upload.
        shadowOf(update).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        BackendServer.Call upload = waitForCall("file/upload");
        // The multipart body must name the file; the body is printed if the check fails.
        assertTrue(upload.body, upload.body.contains(photo.getName()));
        // Confirm is enabled only after the upload has come back.
        waitUntil("the photo can be confirmed", () -> update.tvSubmit.isEnabled());
        tap(update.tvSubmit);
        BackendServer.Call save = waitForCall(path(UserApi.class, "updateHeadPortrait"));
        assertEquals("8700", save.param("customerId"));
        // The URL saved is the one the file upload returned.
        assertEquals("http://cdn/a.jpg", save.param("headPortraitUrl"));
        waitUntil("the upload page closes", update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The signed-in session now holds the new avatar URL.
        assertEquals("http://cdn/a.jpg", UserSessionManager.getCurrentUser().headPortraitUrl);
    }

    /** Job 87's frames: unpicking the worn frame saves "no frame" (9999999999); a refused save keeps the page open. */
    @Test
    public void noFrameSavedAndRefusedSaveKeepsPage() {
        // The single frame's URL matches the one the user wears, so it starts picked.
        server.answer(path(UserApi.class, "queryHeadFrameList"), ok("[{\"customerHeadFrameId\":2,\"headFrameUrl\":\"f2.png\"}]"));
        // Every save of a frame fails in this test.
        server.answer(path(UserApi.class, "updateHeadFrame"), error(500, "busy"));
        com.cybetra.yami.ui.user.bean.User user = signIn("8700");
        user.headFrameUrl = "f2.png";
        // The changed user is stored back so the screen reads f2.png as the worn frame.
        UserSessionManager.setCurrentUser(user);
        UserAvatarManagerActivity avatar = launch(UserAvatarManagerActivity.class, intent(UserAvatarManagerActivity.class));
        waitUntil("the frame shows", () -> avatar.mRecyclerViewAvatar.getChildCount() == 1);
        View frame = avatar.mRecyclerViewAvatar.getChildAt(0);
        // Tapping the picked frame unpicks it, and the pendant preview is hidden.
        tap(frame);
        assertEquals(View.GONE, avatar.mImgMyPendant.getVisibility());
        tap(avatar.mTxtSave);
        assertEquals("9999999999", waitForCall(path(UserApi.class, "updateHeadFrame")).param("customerHeadFrameId"));
        waitUntil("the failure is told", () -> avatar.getString(R.string.msg_save_faile).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(avatar.isFinishing());
        // The session keeps the old frame because the save was refused.
        assertEquals("f2.png", UserSessionManager.getCurrentUser().headFrameUrl);
    }

    /**
     * An empty frame list shows the empty view.
     */
    @Test
    public void emptyFrameListShowsEmptyView() {
        server.answer(path(UserApi.class, "queryHeadFrameList"), ok("[]"));
        signIn("8700");
        UserAvatarManagerActivity avatar = launch(UserAvatarManagerActivity.class, intent(UserAvatarManagerActivity.class));
        // Polled because the view is shown only after the asynchronous list answer.
        waitUntil("the empty view shows", () -> avatar.mLayoutEmptyView.getVisibility() == View.VISIBLE);
    }
}
