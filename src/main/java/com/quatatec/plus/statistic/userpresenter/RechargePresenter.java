/*
 * Wraps the recharge requests used by the recharge page and sheet: pay tiers, the TongLian switch,
 * first-charge display and bonus, draw counts, the customer centre, and one order request per pay
 * channel. Replies reach the attached view either through inline HttpCallbacks or through named
 * callback classes that are given this presenter. Each request... method only forwards to its
 * create... counterpart, so both names send the same order.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.home.bean.TongLianRule;
import com.cybetra.yami.ui.user.bean.ChargeLuckCount;
import com.cybetra.yami.ui.user.bean.LuckBalanceBean;
import com.cybetra.yami.ui.user.bean.PayWxInfo;
import com.quatatec.plus.statistic.contract.RechargeContract;

import java.util.HashMap;

/**
 * Recharge: the tiers, the first-charge activity, and the orders of each pay channel (payType "1"
 * Alipay, "2" WeChat, "7" UnionPay, "8" ChinaUMS Alipay). The page (request...) and the sheet
 * (create...) call the same requests by different names.
 */
public class RechargePresenter extends BasePresenter<RechargeContract.RechargeView> {

    /**
     * Builds the customerId form that most task requests start from. requestRecharge adds amount
     * to the returned map.
     */
    private static HashMap<String, String> customerParams(String customerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        return params;
    }

    public void loadRechargeConfigs() {
        subscribe(ApiClient.getOrderService().getRechargeConfigs("android"), new RechargeConfigCallback(this));
    }

    public void loadTongLianRule() {
        // Only success is handled here, so a failure produces no view call from this method.
        subscribe(ApiClient.getUserService().queryTongLianSwitch(), new HttpCallback<TongLianRule>() {
            @Override
            protected void onSuccess(TongLianRule rule) {
                if (view != null) {
                    view.onTongLianRule(rule);
                }
            }
        });
    }

    /** Whether the first-charge activity runs for the user (banner on the page). */
    public void loadFirstChargeStatus(String customerId) {
        // Uses the customer id the caller passes, while loadFirstChargeBonus and loadBonusInfo
        // read it from the session.
        subscribe(ApiClient.taskService().getFirstChargeDisplay(ApiClient.createBody(customerParams(customerId))),
                new DisplayFirstChargeCallback(this));
    }

    /** The first-charge reward tiers (the first-charge dialog). */
    public void loadFirstChargeBonus() {
        subscribe(ApiClient.taskService().getFirstChargeBonus(ApiClient.createBody(customerParams(UserSessionManager.getCustomerId()))),
                new FirstChargeBonusCallback(this));
    }

    public void loadChargeLuckCount(long customerId) {
        // The numeric id is turned into a string for the form, and unlike requestRecharge no
        // amount is sent.
        subscribe(ApiClient.taskService().getAmountBonus(ApiClient.createBody(customerParams(String.valueOf(customerId)))),
                new ChargeLuckCountCallback(this));
    }

    /** Asks for the lottery draws left (firstCharge/qryDrawBalance). */
    public void loadBonusInfo() {
        // A bare HttpCallback with no override, so this method passes nothing to the view.
        subscribe(ApiClient.taskService().getDrawBalance(ApiClient.createBody(customerParams(UserSessionManager.getCustomerId()))),
                new HttpCallback<LuckBalanceBean>());
    }

    public void loadCustomerCenter() {
        // Long.parseLong throws NumberFormatException before any request is made if the session's
        // customer id is null, empty or not a number.
        subscribe(ApiClient.getMainApi().queryCustomerCenter(Long.parseLong(UserSessionManager.getCustomerId())), new HttpCallback<CustomerCenterBean>() {
            @Override
            protected void onSuccess(CustomerCenterBean bean) {
                // The centre is stored in the session before the view check, so it is kept even
                // when no view is attached.
                UserSessionManager.setCustomerCenter(bean);
                if (view != null) {
                    view.updateCustomerCenter(bean);
                }
            }
        });
    }

    /** The sheet's start: the tiers and the user's balance. */
    public void loadRechargeData(long customerId) {
        // The centre request is started right after this without waiting for the tier reply.
        loadRechargeConfigs();
        subscribe(ApiClient.getMainApi().queryCustomerCenter(customerId), new HttpCallback<CustomerCenterBean>() {
            @Override
            protected void onSuccess(CustomerCenterBean bean) {
                if (view != null) {
                    // The sheet gets onCustomerCenter, and unlike loadCustomerCenter nothing is
                    // stored in the session.
                    view.onCustomerCenter(bean);
                }
            }
        });
    }

    /**
     * Before the page pays outside the first-charge activity: the draws this amount earns. The
     * page pays on the answer; with none the count stays as it was.
     */
    public void requestRecharge(String amount) {
        HashMap<String, String> params = customerParams(UserSessionManager.getCustomerId());
        // For example, amount "100" sends customerId and amount "100" to the endpoint that
        // loadChargeLuckCount calls without an amount.
        params.put("amount", amount);
        subscribe(ApiClient.taskService().getAmountBonus(ApiClient.createBody(params)), new HttpCallback<ChargeLuckCount>() {
            @Override
            protected void onSuccess(ChargeLuckCount count) {
                if (view != null) {
                    view.showLuckCount(count);
                }
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    // Passing null lets the view tell an empty reply apart from a returned count.
                    view.showLuckCount(null);
                }
            }
        });
    }

    /** An Alipay order: the signed order string for the Alipay app. */
    public void createAlipayOrder(String customerId, String amount, String payType) {
        // customerId, amount and payType are passed straight to the order request, and
        // UserStringCallback handles the reply.
        subscribe(ApiClient.getOrderService().createRecharge(customerId, amount, payType), new UserStringCallback(this));
    }

    public void createUnifyAlipayOrder(String customerId, String amount, String payType) {
        // payType is also handed to AlipayInfoCallback along with the reply, and createYsfOrder
        // does the same with YsfInfoCallback.
        subscribe(ApiClient.getOrderService().createAlipayRecharge(customerId, amount, payType), new AlipayInfoCallback(this, payType));
    }

    public void createYsfOrder(String customerId, String amount, String payType) {
        subscribe(ApiClient.getOrderService().createYsfRecharge(customerId, amount, payType), new YsfInfoCallback(this, payType));
    }

    public void createWxOrder(String customerId, String amount, String payType) {
        // Only success reaches the view, through showWxPayInfo.
        subscribe(ApiClient.getOrderService().createWxRecharge(customerId, amount, payType), new HttpCallback<PayWxInfo>() {
            @Override
            protected void onSuccess(PayWxInfo info) {
                if (view != null) {
                    view.showWxPayInfo(info);
                }
            }
        });
    }

    /**
     * These four methods add nothing of their own, so a change to a create... method changes the
     * page's payment as well.
     */
    public void requestAlipay(String customerId, String amount, String payType) {
        createAlipayOrder(customerId, amount, payType);
    }

    public void requestUmsAlipay(String customerId, String amount, String payType) {
        createUnifyAlipayOrder(customerId, amount, payType);
    }

    public void requestUnionPay(String customerId, String amount, String payType) {
        createYsfOrder(customerId, amount, payType);
    }

    public void requestWechat(String customerId, String amount, String payType) {
        createWxOrder(customerId, amount, payType);
    }
}
