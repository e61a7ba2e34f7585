/*
 * Checks the refusals and side routes of binding and real-name authentication. It covers input
 * checks that toast before any request, a phone the server reports as registered, and linking a QQ
 * identity through the auth listener. It also covers the automatic route, which checks name and
 * number before an SMS code, and a passed status that hides the form. Each test stubs only the
 * paths it expects to reach, and a null server.last shows that a request never went out.
 */
package com.cybetra.yami.ui.user.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.api.UserApi;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** The rules of binding (job 93) and real-name authentication (job 99): refusals, the QQ link, the automatic route. */
public class AccountRulesTest extends UserTestBase {

    /** A phone that already has an account gets a code of type 7 but is not bound. */
    @Test
    public void registeredPhoneIsNotBound() {
        signIn("9302");
        // Answering "1" marks the phone as already registered.
        server.answer(CHECK_ACCOUNT, ok("\"1\""));
        UserBindPhoneActivity phone = open(UserBindPhoneActivity.class);
        // With no phone typed, the send is refused by a format toast before any request.
        tap(phone.findViewById(R.id.send_code_tv));
        assertEquals("手机号格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, "13900009302");
        tap(phone.findViewById(R.id.send_code_tv));
        // For a registered phone the code goes out with codeType "7" instead of "2".
        assertEquals("7", settle(SEND_CODE).param("codeType"));
        // A two-digit code is refused locally, since the code must be four digits.
        type(phone, R.id.et_code, "12");
        tap(phone.tvSubmit);
        assertEquals("请输入正确的4位验证码", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_code, "1234");
        tap(phone.tvSubmit);
        // The refusal comes once the four-digit code is submitted, and bindPhone is never called.
        waitUntil("the refusal shows", () -> "该手机号已注册！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.last(path(UserApi.class, "bindPhone")));
    }

    /** A QQ authorization links its open id to the account; the row then shows it bound. WeChat is not installed here. */
    @Test
    public void qqIsLinkedToTheAccount() {
        signIn("9303");
        server.answer(path(UserApi.class, "bindWechatQq"), ok("\"\""));
        BindQQActivity bind = open(BindQQActivity.class);
        assertEquals("去绑定", bind.tvQq.getText().toString());
        // The other login row only toasts that it is not installed in this environment.
        tap(bind.llWx);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // With the storage permissions granted, the QQ row goes on to authorization, which here
        // ends with the 授权失败 toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(bind.llQq);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        Map<String, String> info = new HashMap<>();
        info.put("openid", "qq-9303");
        info.put("unionid", "qu-9303");
        // The listener's completion is called directly with an openid and a unionid, and that is
        // what sends the bind request.
        new BindQQAuthListener(bind).onComplete(SHARE_MEDIA.QQ, 2, info);
        BackendServer.Call call = settle(path(UserApi.class, "bindWechatQq"));
        assertEquals("9303", call.param("customerId"));
        // The openid goes out as qqOpenId, wechatOpenId is sent empty, and the unionid is sent as
        // wechatUnionId.
        assertEquals("qq-9303", call.param("qqOpenId"));
        assertEquals("", call.param("wechatOpenId"));
        assertEquals("qu-9303", call.param("wechatUnionId"));
        assertEquals("已绑定", bind.tvQq.getText().toString());
        // Once QQ is bound, the other login row is hidden.
        assertEquals(View.GONE, bind.llWx.getVisibility());
        assertEquals("qq-9303", UserSessionManager.getCurrentUser().qqOpenId);
    }

    /** The automatic route: a refused earlier request is shown; name and number are checked, then an SMS code completes it. */
    @Test
    public void automaticRealNameWithSmsCode() {
        User me = signIn("9902");
        me.phone = "13700009902";
        UserSessionManager.setCurrentUser(me);
        // Status 3 is shown as a refused earlier request.
        server.answer(path(UserApi.class, "queryCertifyResult"), ok("{\"status\":3}"));
        server.answer(SEND_CODE, ok("\"\""));
        UserAuthenticationActivity status = launch(UserAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAuthenticationActivity.class).putExtra("params_refer_url", 1));
        // Opened with params_refer_url 1, the status query asks with type "11".
        assertEquals("11", settle(path(UserApi.class, "queryCertifyResult")).param("type"));
        assertTrue(visibleTexts(status.getWindow().getDecorView()).contains("实名认证未通过，请重新提交"));
        type(status, R.id.et_auth_name, "李四");
        // A 16-digit number is refused by a toast before any check request. The 18-digit number is
        // then sent to checkCreateNumber.
        type(status, R.id.et_auth_number, "1101011990010112");
        tap(status.findViewById(R.id.tv_auth_next));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(status, R.id.et_auth_number, "110101199001011234");
        tap(status.findViewById(R.id.tv_auth_next));
        assertEquals("110101199001011234", settle(path(UserApi.class, "checkCreateNumber")).param("credentialsNum"));

        AuthenticationActivity auth = follow(status, AuthenticationActivity.class);
        tap(auth.findViewById(R.id.tv_commit));
        // Tapping tv_commit hides viewAuthentication, so the code form can be used.
        assertEquals(View.GONE, auth.viewAuthentication.getVisibility());
        tap(auth.sendCodeTv);
        assertEquals("9", settle(SEND_CODE).param("codeType"));
        // The tip shows the stored phone grouped 3-4-4: 13700009902 becomes 137 0000 9902.
        assertEquals("验证码已发送至 137 0000 9902", auth.tv_code_tip.getText().toString());
        type(auth, R.id.et_code, "8642");
        tap(auth.tvSubmit);
        BackendServer.Call call = settle(path(UserApi.class, "artRealNameAuth"));
        assertEquals("李四", call.param("realName"));
        assertEquals("110101199001011234", call.param("credentialsNum"));
        assertEquals("8642", call.param("verifyCode"));
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        // A successful authentication sets the session user's identityStatus to 2.
        assertEquals(2, UserSessionManager.getCurrentUser().identityStatus);
    }

    /** A finished authentication is only shown; the ID-card screen refuses a request without all photos. */
    @Test
    public void passedStatusShownAndPhotosRequired() {
        signIn("9903");
        // Status 2, together with realName, is shown as a finished authentication.
        server.answer(path(UserApi.class, "queryCertifyResult"), ok("{\"status\":2,\"realName\":\"王五\"}"));
        UserAuthenticationActivity status = open(UserAuthenticationActivity.class);
        settle(path(UserApi.class, "queryCertifyResult"));
        assertTrue(visibleTexts(status.getWindow().getDecorView()).contains("已完成实名认证：王五"));
        // A finished authentication shows only its status text, and the form stays hidden.
        assertEquals(View.GONE, status.findViewById(R.id.ll_auth_form).getVisibility());

        UserAuthenticationCardActivity2 card = open(UserAuthenticationCardActivity2.class);
        type(card, R.id.et_card_name, "王五");
        type(card, R.id.et_card_number, "110101199001011234");
        type(card, R.id.et_card_code, "1234");
        // Name, number and code are all filled in, yet the submit is refused because no photo was
        // taken.
        tap(card.findViewById(R.id.tv_card_submit));
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        // This user was given no phone, so asking for a code is refused.
        tap(card.mTxtCodeGet);
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        // Time is advanced so that any late request would have been made before checking that
        // manualCertify never went out.
        advance(500);
        assertNull(server.last(path(UserApi.class, "manualCertify")));
    }
}
