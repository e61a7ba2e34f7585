/*
 * Walks the account screens through phone binding and through the ID-card route of real-name
 * authentication, against the stubbed backend. Camera capture is simulated: shoot answers a
 * screen's pending capture request with a small bitmap. takePhoto uses it either straight from the
 * card screen, for the hand-held slot, or through the ID-card camera screen, for the card sides.
 * takePhoto then waits for the upload the picture causes. Each test checks the form fields of the
 * requests that reach the server, the final toast, and the session user afterwards.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** Jobs 93 and 99 of JOBS.md: binding a phone to the account, and real-name authentication. */
public class AccountJobsTest extends UserTestBase {
    /**
     * takePhoto answers this path again before each photo, so that every upload returns its own
     * url.
     */
    static final String UPLOAD = "file/upload";

    /** The device camera answers the screen's capture request with a picture. */
    static void shoot(Activity activity) {
        // Takes the next activity the screen started for a result. If nothing is pending, this is
        // null and the test fails here.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Replies with an 8×8 bitmap in the "data" extra, as a capture intent returns a thumbnail.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    /** A photo slot of the ID-card screen taken by camera ("拍照"); the server keeps it under url. */
    void takePhoto(UserAuthenticationCardActivity2 card, View slot, String url) {
        // The answer is set before the tap so that this photo's upload returns url. The count
        // taken first lets the wait below detect a new upload rather than an earlier one.
        server.answer(UPLOAD, ok("[\"" + url + "\"]"));
        int uploads = server.calls(UPLOAD).size();
        tap(slot);
        clickInDialog("拍照");
        // The hand-held slot captures straight from the card screen. The two card sides go through
        // UserIdCardCameraActivity.
        if (slot == card.mImgCamera03) {
            shoot(card);
        } else {
            // the card's sides are taken on the ID-card camera screen, which hands back its file
            Intent open = shadowOf(card).getNextStartedActivityForResult().intent;
            // The camera screen is launched from the intent the card screen started. It takes the
            // picture and finishes, and its result is then handed back to the card screen against
            // the same intent.
            UserIdCardCameraActivity camera = launch(UserIdCardCameraActivity.class, open);
            tap(camera.findViewById(R.id.tv_card_camera_take));
            shoot(camera);
            assertTrue(camera.isFinishing());
            shadowOf(card).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        }
        waitUntil("the photo is uploaded", () -> server.calls(UPLOAD).size() > uploads);
        // The upload is settled so its url is stored before the next photo replaces the answer.
        settle(UPLOAD);
    }

    /** Job 93: settings → account binding → bind phone: the code is sent and the phone bound to the account. */
    @Test
    public void job93_bindPhone() {
        signIn("9301");
        // An account check answering "0" lets the code go out with codeType "2". AccountRulesTest
        // shows that "1" gives type "7" and a refusal.
        server.answer(CHECK_ACCOUNT, ok("\"0\""));
        server.answer(SEND_CODE, ok("\"\""));
        server.answer(path(UserApi.class, "bindPhone"), ok("\"\""));
        SystemSettingActivity settings = open(SystemSettingActivity.class);
        tap(settings.findViewById(R.id.tv_setting_bind));
        BindQQActivity bind = follow(settings, BindQQActivity.class);
        // The phone row reads 去绑定 while no phone is bound.
        assertEquals("去绑定", bind.tvPhone.getText().toString());
        tap(bind.llPhone);
        UserBindPhoneActivity phone = follow(bind, UserBindPhoneActivity.class);
        type(phone, R.id.et_phone, "13900009301");
        tap(phone.findViewById(R.id.send_code_tv));
        BackendServer.Call code = settle(SEND_CODE);
        assertEquals("13900009301", code.param("tel"));
        assertEquals("2", code.param("codeType"));
        // After a code is sent, the send button stays disabled until the resend wait is over.
        assertTrue("the resend waits", !phone.sendCodeTv.isEnabled());
        type(phone, R.id.et_code, "5678");
        tap(phone.tvSubmit);
        BackendServer.Call call = settle(path(UserApi.class, "bindPhone"));
        assertEquals("13900009301", call.param("tel"));
        assertEquals("5678", call.param("verifyCode"));
        assertEquals("2", call.param("codeType"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.isFinishing());
        // On success the bound phone is written to the session user.
        assertEquals("13900009301", UserSessionManager.getCurrentUser().phone);
    }

    /** Job 99: the ID-card screen (as the mine menu opens it): name, number, three photos and a code go for review. */
    @Test
    public void job99_realNameWithIdCardPhotos() {
        // The session user is given a phone first, because the code request sends that stored
        // phone as tel.
        User me = signIn("9901");
        me.phone = "13700009901";
        UserSessionManager.setCurrentUser(me);
        server.answer(SEND_CODE, ok("\"\""));
        server.answer(path(UserApi.class, "manualCertify"), ok("\"\""));
        // params_type 2 opens the screen the way the mine menu does.
        UserAuthenticationCardActivity2 card = launch(UserAuthenticationCardActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAuthenticationCardActivity2.class).putExtra("params_type", 2));
        type(card, R.id.et_card_name, "张三");
        type(card, R.id.et_card_number, "11010119900101123X");
        // Each slot's upload url ends up in its own field of the request: front, back and
        // hand-held.
        takePhoto(card, card.mImgCamera01, "https://img.test/front.jpg");
        takePhoto(card, card.mImgCamera02, "https://img.test/back.jpg");
        takePhoto(card, card.mImgCamera03, "https://img.test/hold.jpg");
        tap(card.mTxtCodeGet);
        BackendServer.Call code = settle(SEND_CODE);
        assertEquals("13700009901", code.param("tel"));
        // Real-name codes use codeType "9", the same type the automatic route uses.
        assertEquals("9", code.param("codeType"));
        type(card, R.id.et_card_code, "2468");
        tap(card.findViewById(R.id.tv_card_submit));
        BackendServer.Call call = settle(path(UserApi.class, "manualCertify"));
        assertEquals("9901", call.param("customerId"));
        assertEquals("张三", call.param("realName"));
        assertEquals("11010119900101123X", call.param("credentialsNum"));
        assertEquals("2468", call.param("verifyCode"));
        assertEquals("https://img.test/front.jpg", call.param("frontPortraitUrl"));
        assertEquals("https://img.test/back.jpg", call.param("backPortraitUrl"));
        assertEquals("https://img.test/hold.jpg", call.param("completePortraitUrl"));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
    }

    /** After a photo's upload fails on the ID-card screen, the photo taken again is uploaded. */
    @Test
    public void job99_photoRetakenAfterFailedUpload() {
        signIn("9902");
        UserAuthenticationCardActivity2 card = launch(UserAuthenticationCardActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAuthenticationCardActivity2.class).putExtra("params_type", 2));
        // The first upload is answered with a server error so that the failure toast appears.
        server.answer(UPLOAD, error(500, "busy"));
        tap(card.mImgCamera03);
        clickInDialog("拍照");
        shoot(card);
        settle(UPLOAD);
        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // Retaking the photo uploads again, this time successfully, for two upload calls in all.
        takePhoto(card, card.mImgCamera03, "https://img.test/hold.jpg");
        assertEquals(2, server.calls(UPLOAD).size());
    }
}
