/*
 * Turns each RechargeMvp result into calls on screen-specific default hooks, so both recharge
 * screens can implement one interface. Most results fan out to a page hook first and then a sheet
 * hook. showFirstChargeBonus and showChargeLuckCount reach only the sheet names, and
 * showRechargeConfig goes to the abstract showRechargeConfigs. The hooks showLuckCount,
 * setWxPayEnabled, updateCustomerCenter, onCustomerCenter and onRechargeMessage are reached by
 * nothing in this file.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.home.bean.TongLianRule;
import com.cybetra.yami.ui.user.bean.ChargeLuckCount;
import com.cybetra.yami.ui.user.bean.DisplayFirstCharge;
import com.cybetra.yami.ui.user.bean.FirstChargeBonus;
import com.cybetra.yami.ui.user.bean.PayWxInfo;
import com.cybetra.yami.ui.user.bean.RechargeConfigBean;
import com.cybetra.yami.ui.user.bean.YlAlipayInfo;
import com.cybetra.yami.ui.user.bean.YlYsfInfo;

import java.util.List;

/**
 * The two recharge screens, the page (RechargeCashActivity) and the bottom sheet
 * (RechargeDialogFragment), name the same results differently. Each callback result of
 * {@link RechargeMvp} is handed on under both names; each screen overrides the names it uses and
 * the others do nothing.
 */
public interface RechargeContract {

    interface RechargeView extends RechargeMvp.RechargeView, BaseView {

        void showRechargeConfigs(List<RechargeConfigBean> list);

        /**
         * No forward here feeds onTongLianRule, and it has no default, so every screen must
         * implement it.
         */
        void onTongLianRule(TongLianRule rule);

        // ---- the page's names ----

        default void payWithAlipay(String payInfo) {
        }

        /**
         * The page's payment hooks take the same arguments as the sheet's matching on* hooks,
         * because the forwards below pass each result to both unchanged.
         */
        default void payByUmsAlipay(YlAlipayInfo info, String type) {
        }

        default void payByUnionPay(YlYsfInfo info, String type) {
        }

        default void payByWechat(PayWxInfo info) {
        }

        default void updateCustomerCenter(CustomerCenterBean customerCenterBean) {
        }

        default void showFirstChargeBanner(DisplayFirstCharge displayFirstCharge) {
        }

        /** The draws a recharge of the requested amount earns; the page then pays. */
        default void showLuckCount(ChargeLuckCount luckCount) {
        }

        default void setWxPayEnabled(String isShow) {
        }

        // ---- the sheet's names ----

        default void onAlipayOrder(String orderInfo) {
        }

        default void onYlAlipayInfo(YlAlipayInfo info, String type) {
        }

        default void onYlYsfInfo(YlYsfInfo info, String type) {
        }

        default void onWxPayInfo(PayWxInfo info) {
        }

        default void onCustomerCenter(CustomerCenterBean customerCenterBean) {
        }

        default void onDisplayFirstCharge(DisplayFirstCharge displayFirstCharge) {
        }

        default void onFirstChargeBonus(FirstChargeBonus firstChargeBonus) {
        }

        default void onChargeLuckCount(ChargeLuckCount chargeLuckCount) {
        }

        default void onRechargeMessage(String message) {
        }

        // ---- the callbacks' names, handed on ----

        @Override
        default void showRechargeConfig(List<RechargeConfigBean> list) {
            // This is the only forward to an abstract method, so every screen must show the tiers.
            showRechargeConfigs(list);
        }

        @Override
        default void showAlipayInfo(YlAlipayInfo info, String type) {
            // The page hook runs before the sheet hook. A screen that overrides both would have
            // both act on the same UMS Alipay order.
            payByUmsAlipay(info, type);
            onYlAlipayInfo(info, type);
        }

        @Override
        default void showYsfInfo(YlYsfInfo info, String type) {
            // UnionPay orders take the same two-hook route as the UMS Alipay ones: page first,
            // then sheet.
            payByUnionPay(info, type);
            onYlYsfInfo(info, type);
        }

        @Override
        default void showWxPayInfo(PayWxInfo info) {
            // A WeChat order takes the same two-hook route, page first.
            payByWechat(info);
            onWxPayInfo(info);
        }

        @Override
        default void showSendResult(String orderInfo) {
            // The signed Alipay order string goes to payWithAlipay and then to onAlipayOrder.
            payWithAlipay(orderInfo);
            onAlipayOrder(orderInfo);
        }

        @Override
        default void showFirstCharge(DisplayFirstCharge displayFirstCharge) {
            // The first-charge banner data reaches both screens in the same order as the payment
            // forwards.
            showFirstChargeBanner(displayFirstCharge);
            onDisplayFirstCharge(displayFirstCharge);
        }

        @Override
        default void showFirstChargeBonus(FirstChargeBonus firstChargeBonus) {
            // The bonus has no page-side name, so the page sees it only by overriding
            // onFirstChargeBonus or this method.
            onFirstChargeBonus(firstChargeBonus);
        }

        @Override
        default void showChargeLuckCount(ChargeLuckCount chargeLuckCount) {
            // The luck count reaches only onChargeLuckCount. The page's showLuckCount is not
            // called from here.
            onChargeLuckCount(chargeLuckCount);
        }
    }
}
