package com.cybetra.yami.ui.live.view.fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.msg.activity.MatchConversationActivity;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.MineTestBase;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;
import com.quatatec.plus.statistic.json.JsonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Job 84 of JOBS.md: the recharge sheet as the matched call opens it ("去充值" key, ll_charge). */
public class RechargeSheetJobTest extends MineTestBase {
    static final String RECHARGE = path(OrderApi.class, "createRecharge");

    /** The matched call of a customer (uid 5 + id) whose Alipay goes through ChinaUMS, with its recharge sheet open. */
    RechargeDialogFragment openSheet(String customerId) {
        return openSheet(customerId, "[{\"amount\":600,\"rmbAmount\":6},{\"amount\":6800,\"rmbAmount\":68,\"isDefault\":true}]");
    }

    /** The same, with the server's tier list (it holds a 68-yuan tier). */
    RechargeDialogFragment openSheet(String customerId, String tiers) {
        server.answer(path(OrderApi.class, "getRechargeConfigs"), ok(tiers));
        server.answer(path(UserApi.class, "queryCustomerCenter"), ok("{\"rechargeAmounts\":\"25.5\"}"));
        server.answer(RECHARGE, ok("{\"appPayRequest\":{\"tn\":\"t84\"}}"));
        User user = signIn(customerId);
        user.uid = "5" + customerId;
        UserSessionManager.setCurrentUser(user);
        Application app = RuntimeEnvironment.getApplication();
        VoicePreferences.putInt(app, "SP_ALI_PAY_SWITCH_CODE", 2);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);

        MakeOrderBean order = JsonUtils.fromJson("{\"orderId\":\"o" + customerId + "\",\"customerId\":\"" + customerId
                + "\",\"customerNickname\":\"下单人\",\"voiceActorId\":\"9\",\"voiceActorNickname\":\"声优\"}", MakeOrderBean.class);
        order.setType(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("match_order", order);
        MatchConversationActivity call = launch(MatchConversationActivity.class, new Intent().putExtras(bundle));
        tap(call.findViewById(R.id.ll_charge));
        RechargeDialogFragment[] sheet = new RechargeDialogFragment[1];
        waitUntil("the sheet shows the server's tiers and the balance", () -> {
            call.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RechargeDialogFragment)
                    .findFirst().ifPresent(f -> sheet[0] = (RechargeDialogFragment) f);
            return sheet[0] != null && sheet[0].mGCoinList != null && findText(sheet[0].mGCoinList, "¥68") != null
                    && "25".contentEquals(sheet[0].mTvRemainYf.getText());
        });
        assertEquals("5" + customerId, server.last(path(UserApi.class, "queryCustomerCenter")).param("customerId"));
        return sheet[0];
    }

    /** Typed the amount through the sheet's input: it shows the coins it buys and goes into the sheet. */
    void typeAmount(RechargeDialogFragment sheet, String yuan) {
        tap(sheet.mEtMoney);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_money)).setText(yuan);
        clickInDialog("确定");
    }

    /** Job 84: a typed amount is ordered by Alipay (ChinaUMS) for the user; billing answers unpaid and the sheet says so. */
    @Test
    public void job84_sheetRechargeTypedAmountUnpaid() {
        RechargeDialogFragment sheet = openSheet("8401");
        typeAmount(sheet, "45");
        assertEquals("45", sheet.mEtMoney.getText().toString());
        assertEquals("4500", sheet.mObtainYfTv.getText().toString());
        tap(sheet.getView().findViewById(R.id.recharge_btn));

        BackendServer.Call order = waitForCall(RECHARGE);
        assertEquals("58401", order.param("customerId"));
        assertEquals("45", order.param("amount"));
        assertEquals("8", order.param("payType"));
        waitUntil("the unpaid result is told", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.isAdded());
        assertEquals("4500", sheet.moneyFen);
    }

    /** With no tier marked default by the server, paying with an empty box orders the first tier, the one shown selected. */
    @Test
    public void sheetNoDefaultTierPaysFirstTier() {
        RechargeDialogFragment sheet = openSheet("8403", "[{\"amount\":600,\"rmbAmount\":6},{\"amount\":6800,\"rmbAmount\":68}]");
        assertEquals("", sheet.mEtMoney.getText().toString());
        tap(sheet.getView().findViewById(R.id.recharge_btn));

        BackendServer.Call order = waitForCall(RECHARGE);
        assertEquals("58403", order.param("customerId"));
        assertEquals("6", order.param("amount"));
    }

    /** A typed amount over 50000 yuan shows the large-amount tip and orders nothing. */
    @Test
    public void sheetLargeAmountTip() {
        RechargeDialogFragment sheet = openSheet("8402");
        typeAmount(sheet, "50001");
        tap(sheet.getView().findViewById(R.id.recharge_btn));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("暂时不支持单笔超过50000元的充值服务，请联系客服充值"));
        advance(1000);
        assertNull(server.last(RECHARGE));
        assertEquals(View.VISIBLE, sheet.ll_get_coin.getVisibility());
    }
}
