package com.cybetra.yami.ui.user.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.chinaums.pppay.unify.e;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.MineTestBase;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.api.OrderApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Job 83 of JOBS.md, recharging coins on RechargeCashActivity, and the rules it rests on. */
public class RechargeJobsTest extends MineTestBase {
    static final String RECHARGE = path(OrderApi.class, "createRecharge");
    static final String BONUS = path(ActivityApi.class, "getAmountBonus");

    @After
    public void unpaidAgain() {
        e.setPaid(false);
    }

    /**
     * A signed-in user with a bound phone on the recharge page, opened as the mine tab opens it; Alipay
     * goes through ChinaUMS (switch 2) with the Alipay app installed. The first-charge state is given.
     */
    RechargeCashActivity openRecharge(String customerId, String firstChargeStatus) {
        return openRecharge(customerId, firstChargeStatus,
                "[{\"amount\":600,\"rmbAmount\":6},{\"amount\":6800,\"rmbAmount\":68,\"label\":\"1次抽奖\",\"isDefault\":true}]");
    }

    /** The same, with the server's tier list (it holds a 68-yuan tier). */
    RechargeCashActivity openRecharge(String customerId, String firstChargeStatus, String tiers) {
        server.answer(path(OrderApi.class, "getRechargeConfigs"), ok(tiers));
        server.answer(path(ActivityApi.class, "getFirstChargeDisplay"), ok("{\"status\":\"" + firstChargeStatus + "\"}"));
        server.answer(BONUS, ok("{\"count\":2}"));
        server.answer(RECHARGE, ok("{\"appPayRequest\":{\"tn\":\"t1\"}}"));
        User user = signIn(customerId);
        user.bindPhone = true;
        UserSessionManager.setCurrentUser(user);
        Application app = RuntimeEnvironment.getApplication();
        VoicePreferences.putInt(app, "SP_ALI_PAY_SWITCH_CODE", 2);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        RechargeCashActivity page = launch(RechargeCashActivity.class,
                new Intent(app, RechargeCashActivity.class).putExtra("source_page", "wallet_personal_page"));
        settle(path(ActivityApi.class, "getFirstChargeDisplay"));
        waitUntil("the server's tiers show", () -> findText(page.mGCoinList, "¥68") != null);
        return page;
    }

    /**
     * Job 83: a picked tier is paid by Alipay (ChinaUMS); billing answers unpaid, so the page stays and says so.
     * Then WeChat: the order goes to the WeChat SDK, which finds no genuine WeChat app, and nothing is paid.
     */
    @Test
    public void job83_rechargePickedTierUnpaid() {
        RechargeCashActivity page = openRecharge("8301", "3");
        assertEquals(View.GONE, page.ivFirstRechargeBanner.getVisibility());
        tap(row(page.mGCoinList, "¥6"));
        tap(page.findViewById(com.cybetra.yami.R.id.recharge_btn));

        BackendServer.Call order = waitForCall(RECHARGE);
        assertEquals("8301", order.param("customerId"));
        assertEquals("6", order.param("amount"));
        assertEquals("8", order.param("payType"));
        assertEquals("6", server.last(BONUS).param("amount"));
        waitUntil("the unpaid result is told", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")}; // an app of that name, not WeChat's
        shadowOf(page.getPackageManager()).installPackage(wechat);
        server.answer(RECHARGE, ok("{\"appid\":\"wx8301\",\"partnerid\":\"p1\",\"prepayid\":\"pre-8301\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n1\",\"timestamp\":\"1\",\"sign\":\"s1\"}"));
        tap(page.mWxWay);
        tap(page.findViewById(com.cybetra.yami.R.id.recharge_btn));
        waitUntil("the WeChat SDK is handed the order", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.contains("sendReq failed for wechat app signature check failed")));
        assertEquals("2", server.last(RECHARGE).param("payType"));
        assertFalse(page.isFinishing());
        Intent next;
        while ((next = shadowOf(page).getNextStartedActivity()) != null) {
            assertFalse(next.toString(), next.getComponent().getClassName().endsWith("RechargeSuccessActivity"));
        }
    }

    /** A paid order opens the success page with the amount in the tiers' units and the draws earned. */
    @Test
    public void paidOrderOpensSuccessPage() {
        RechargeCashActivity page = openRecharge("8302", "3");
        e.setPaid(true);
        tap(page.findViewById(com.cybetra.yami.R.id.recharge_btn));
        waitUntil("the page closes", page::isFinishing);
        assertEquals("68", server.last(RECHARGE).param("amount"));
        RechargeSuccessActivity success = follow(page, RechargeSuccessActivity.class);
        assertEquals("6800", success.money);
        assertTrue(visibleTexts(success.getWindow().getDecorView()).contains("获得2次抽奖机会"));
    }

    /**
     * Custom amounts: a typed amount shows the coins it buys (a leading 0 is dropped); 0 and decimals are
     * refused, over 50000 yuan shows the large-amount tip and nothing is ordered; 50000 is ordered.
     */
    @Test
    public void customAmountLimits() {
        RechargeCashActivity page = openRecharge("8303", "3");
        View pay = page.findViewById(com.cybetra.yami.R.id.recharge_btn);
        page.et_money.setText("098");
        assertEquals("98", page.et_money.getText().toString());
        assertEquals("9800", page.mObtainYfTv.getText().toString());
        page.et_money.setText("0");
        tap(pay);
        assertEquals("金额需大于等于1元", ShadowToast.getTextOfLatestToast());
        page.et_money.setText("1.5");
        tap(pay);
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        page.et_money.setText("50001");
        tap(pay);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("暂时不支持单笔超过50000元的充值服务，请联系客服充值"));
        advance(1000);
        assertNull(server.last(RECHARGE));
        assertEquals("50001", page.et_money.getText().toString());

        page.et_money.setText("50000");
        tap(pay);
        assertEquals("50000", waitForCall(RECHARGE).param("amount"));
    }

    /** Without TongLian, WeChat over 3000 yuan is refused with a tip whose button switches to Alipay. */
    @Test
    public void wechatLimitTipSwitchesToAlipay() {
        RechargeCashActivity page = openRecharge("8304", "3");
        settle(path(com.quatatec.plus.statistic.api.UserApi.class, "queryTongLianSwitch"));
        tap(page.mWxWay);
        page.et_money.setText("3001");
        tap(page.findViewById(com.cybetra.yami.R.id.recharge_btn));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("暂时不支持单笔超过3000元的微信充值服务，请使用支付宝支付"));
        clickInDialog("使用支付宝支付");
        assertTrue(page.mZfbWay.isSelected());
        assertFalse(page.mWxWay.isSelected());
        assertNull(server.last(path(OrderApi.class, "createWxRecharge")));
    }

    /** First-charge state 2 orders at once, without asking the draws the amount earns. */
    @Test
    public void firstChargeState2OrdersDirectly() {
        RechargeCashActivity page = openRecharge("8306", "2");
        tap(page.findViewById(com.cybetra.yami.R.id.recharge_btn));
        assertEquals("68", waitForCall(RECHARGE).param("amount"));
        assertTrue(server.calls(BONUS).stream().allMatch(call -> call.param("amount") == null));
    }

    /** With no tier marked default by the server, paying with an empty box orders the first tier, the one shown selected. */
    @Test
    public void noDefaultTierPaysFirstTier() {
        RechargeCashActivity page = openRecharge("8307", "2", "[{\"amount\":600,\"rmbAmount\":6},{\"amount\":6800,\"rmbAmount\":68}]");
        assertEquals("", page.et_money.getText().toString());
        tap(page.findViewById(com.cybetra.yami.R.id.recharge_btn));
        BackendServer.Call order = waitForCall(RECHARGE);
        assertEquals("8307", order.param("customerId"));
        assertEquals("6", order.param("amount"));
    }

    /** First-charge state 1: the banner opens the tiers; a tier is paid at once at its amount. */
    @Test
    public void firstChargeBannerPaysTier() {
        server.answer(path(ActivityApi.class, "getFirstChargeBonus"),
                ok("{\"balance\":0,\"bonuz\":[{\"levelName\":\"小档\",\"levelAmount\":\"30\"}]}"));
        RechargeCashActivity page = openRecharge("8305", "1");
        assertEquals(View.VISIBLE, page.ivFirstRechargeBanner.getVisibility());
        tap(page.ivFirstRechargeBanner);
        waitUntil("the first-charge tiers show", () -> dialogTexts().contains("小档  充30"));
        clickInDialog("小档  充30");
        assertEquals("30", waitForCall(RECHARGE).param("amount"));
        assertEquals("3000", page.payAmount);
    }
}
