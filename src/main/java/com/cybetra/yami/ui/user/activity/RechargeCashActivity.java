/*
 * Runs the recharge screen: the user picks a preset coin package from a grid or types a yuan
 * amount, then picks Alipay, WeChat or UnionPay. The pay button, or a first-recharge EventBus
 * event, goes to payByChannel or payWithInputAmount. These store rmbAmount and payAmount and
 * enforce the per-payment limits. When the first-charge status is "2" they ask the presenter for a
 * channel order directly; otherwise they call requestRecharge first, and showLuckCount later
 * requests the order with the stored rmbAmount. Presenter callbacks pass the returned order to the
 * matching payment SDK, and a UnionPay result or the WeChat success event opens
 * RechargeSuccessActivity.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinaums.pppay.unify.e;
import com.chinaums.pppay.unify.f;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.unionpay.UPPayAssistEx;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.contract.RechargeContract;
import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.routes.RouterPaths;
import com.quatatec.plus.statistic.task.TaskManager;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.userpresenter.RechargePresenter;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.quatatec.plus.statistic.utils.ToastUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BaseCenterDialog;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.utils.FontUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.home.bean.TongLianRule;
import com.cybetra.yami.ui.home.widget.SpaceItemDecoration;
import com.cybetra.yami.ui.live.view.fragment.FirstRechargeFragmentDialog;
import com.cybetra.yami.ui.user.adapter.RecharCoinAdapter;
import com.cybetra.yami.ui.user.bean.ChargeLuckCount;
import com.cybetra.yami.ui.user.bean.DisplayFirstCharge;
import com.cybetra.yami.ui.user.bean.FirstChargeBonus;
import com.cybetra.yami.ui.user.bean.PayWxInfo;
import com.cybetra.yami.ui.user.bean.RechargeConfigBean;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.bean.YlAlipayInfo;
import com.cybetra.yami.ui.user.bean.YlYsfInfo;
import com.cybetra.yami.ui.user.fragment.dialog.LuckTurnDialogFragment;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;
import com.cybetra.yami.ui.user.utils.WechatPayHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 充值页
 */
public class RechargeCashActivity extends BaseActivity<RechargePresenter> implements RechargeContract.RechargeView {

    /**
     * Upper bound in yuan for one typed recharge, and for WeChat when tongLianEnabled is true. A
     * larger amount opens the contact-service dialog and sends no request.
     */
    private static final int MAX_SINGLE_RECHARGE = 50000;//最大充值金额

    /**
     * WeChat limit in yuan used by payWechatAmount while tongLianEnabled is false. For example,
     * 3500 opens the dialog that points to Alipay instead of requesting payment.
     */
    private static final int MAX_WECHAT_RECHARGE = 3000;//微信充值最大金额

    /**
     * Channel code for the plain Alipay route in payByChannel, which sends request type "1".
     */
    private static final int FLAG_ONE = 1;

    private static final int FLAG_TWO = 2;

    @BindView(R.id.tv_rechargeamount)
    TextView tv_rechargeamount;

    @BindView(R.id.tv_gzh)
    TextView tv_gzh;

    /**
     * Written only by onTongLianRule: true when the rule's isShow is "1", which raises the WeChat
     * limit from 3000 to 50000.
     */
    private boolean tongLianEnabled;

    @BindView(R.id.et_money)
    EditText et_money;

    @BindView(R.id.ll_get_coin)
    LinearLayout ll_get_coin;

    /**
     * 充值选项列表
     */
    @BindView(R.id.gcoin_gridview)
    RecyclerView mGCoinList;

    /**
     * 获取音粉
     */
    @BindView(R.id.obtain_yf_tv)
    TextView mObtainYfTv;

    /**
     * 支付宝
     */
    @BindView(R.id.zfb_way)
    ConstraintLayout mZfbWay;

    /**
     * 微信
     */
    @BindView(R.id.wx_way)
    ConstraintLayout mWxWay;

    /**
     * 银联
     */
    @BindView(R.id.yl_pay)
    ConstraintLayout mYlWay;

    @BindView(R.id.ivFirstRechargeBanner)
    ImageView ivFirstRechargeBanner;

    @BindView(R.id.line_content)
    LinearLayout line_content;

    /**
     * 当前选择的充值配置
     */
    RechargeConfigBean selectedConfig;

    RecharCoinAdapter coinAdapter;
    /**
     * Status string taken from showFirstChargeBanner. It stays null until that callback arrives,
     * so comparisons with "2" fail and payments take the requestRecharge route.
     */
    private String firstChargeStatus;
    /**
     * Yuan amount as a string. Every pay path writes it before a presenter request, and
     * showLuckCount reads it again for its channel request.
     */
    private String rmbAmount;
    boolean wxPayEnabled = true;
    int pendingCount = 0;
    /**
     * Coin amount at 100 per yuan (600 for 6 yuan in the defaults), handed to
     * RechargeSuccessActivity as the "money" extra.
     */
    String payAmount;
    /**
     * 0 hides the Alipay option and 2 routes Alipay through channel 8; any other value uses
     * channel 1. initView4 loads it from preferences with a default of 1.
     */
    int aliPaySwitch = 1;
    private int wxPaySwitch = 1;
    private int ylPaySwitch = 1;

    private String intentAmount = "";
    private String intentType = "";
    private String firstChargeAmount = "";
    /**
     * True after payFromFirstRecharge starts a payment. Only a press of the recharge button sets
     * it back to false, together with firstChargeAmount.
     */
    boolean fromFirstCharge = false;
    Handler handler = new RechargeHandler(this, Looper.getMainLooper());

    /**
     * 显示充值提示对话框
     */
    private void showRechargeTipDialog(
            final boolean isTongLian,
            String title,
            String desc,
            String kefuTip,
            String leftBtn,
            String rightBtn
    ) {
        final BaseCenterDialog centerDialog = new BaseCenterDialog(selfActivity);
        View view = LayoutInflater.from(selfActivity).inflate(R.layout.dialog_recharge_change, null);
        TextView first_desc_tv = view.findViewById(R.id.first_desc_tv);
        FontUtils.applyDinFont(first_desc_tv);
        TextView second_desc_tv = view.findViewById(R.id.second_desc_tv);
        TextView third_desc_tv = view.findViewById(R.id.third_desc_tv);
        TextView left_btn_tv = view.findViewById(R.id.left_btn_tv);
        TextView right_btn_tv = view.findViewById(R.id.right_btn_tv);
        first_desc_tv.setText(title);
        second_desc_tv.setText(desc);
        third_desc_tv.setText(kefuTip);
        left_btn_tv.setText(leftBtn);
        right_btn_tv.setText(rightBtn);
        // The left button only closes the dialog. The right button's listener receives isTongLian
        // and the dialog, because the same layout serves both the large-amount and the
        // WeChat-limit cases.
        left_btn_tv.setOnClickListener(v -> centerDialog.dismiss());
        right_btn_tv.setOnClickListener(new RechargeTipConfirmListener(this, isTongLian, centerDialog));

        centerDialog.setContentView(view);
        centerDialog.show();
        // Cancel behaviour is set after show(), so back and outside touches close the dialog.
        centerDialog.setCancelable(true);
        centerDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 请求支付
     *
     * @param channel 8 走 UMS 支付宝，1 走支付宝，其他走银联
     */
    final void payByChannel(int channel) {
        // First-charge route: the amount comes from the event, not from the input field. For
        // example, "30" gives payAmount "3000" and rmbAmount "30".
        if (fromFirstCharge) {
            payAmount = firstChargeAmount + "00";
            this.rmbAmount = firstChargeAmount;
            // Status "2" requests the channel order at once: 8 gives the UMS Alipay type "8", 1
            // gives Alipay "1", and any other code, such as 7, gives UnionPay "7". Any other
            // status calls requestRecharge with only the yuan amount.
            if (TextUtils.equals(firstChargeStatus, "2")) {
                if (channel == 8) {
                    presenter.requestUmsAlipay(UserSessionManager.getCustomerId(), ""+this.rmbAmount, "8");
                } else if (channel == 1) {
                    presenter.requestAlipay(UserSessionManager.getCustomerId(), ""+this.rmbAmount, "1");
                } else {
                    presenter.requestUnionPay(UserSessionManager.getCustomerId(), ""+this.rmbAmount, "7");
                }
            } else {
                presenter.requestRecharge(this.rmbAmount);
            }
        } else {
            // 是否使用输入框内的数字
            if (TextUtils.isEmpty(et_money.getText().toString())) {
                // Empty input means the selected preset. selectedConfig is already set by
                // initRechargeConfigs or showRechargeConfigs; getAmount is coins and getRmbAmount
                // is yuan.
                payAmount = "" + this.selectedConfig.getAmount();
                this.rmbAmount = "" + this.selectedConfig.getRmbAmount();
                if (TextUtils.equals(firstChargeStatus, "2")) {
                    if (channel == 8) {
                        presenter.requestUmsAlipay(UserSessionManager.getCustomerId(), ""+this.rmbAmount, "8");
                    } else if (channel == 1) {
                        presenter.requestAlipay(UserSessionManager.getCustomerId(), ""+this.rmbAmount, "1");
                    } else {
                        presenter.requestUnionPay(UserSessionManager.getCustomerId(), ""+this.rmbAmount, "7");
                    }
                } else {
                    presenter.requestRecharge(this.rmbAmount);
                }
            } else {
                // 使用输入框中的金额
                String amount = et_money.getText().toString();
                // A dot is rejected with a tracked message and the method returns, so payAmount
                // and rmbAmount keep their previous values.
                if (amount.contains(".")) {
                    //小数
                    trackEvent("请输入正确金额");
                    return;
                } else {//整数
                    int amountInt = NumberFormatUtils.parseInt(amount);
                    // Above 50000 yuan the large-amount dialog opens and no presenter request is
                    // sent.
                    if (amountInt > MAX_SINGLE_RECHARGE) {
                        // 大额充值弹框
                        showRechargeTipDialog(
                                true,
                                "暂时不支持单笔超过50000元的充值服务，请联系客服充值",
                                "大额充值步骤：\n" +
                                        "1.联系客服获取开心约玩直充转账信息\n" +
                                        "2.转账后与客服沟通，确认转账信息\n" +
                                        "3.官方确认到账后，我们将为你的账户增加等值音符",
                                "客服电话：" + VoicePreferences.getString(RechargeCashActivity.this, "SP_KEFU_MOBILE", ""),
                                "调整充值金额",
                                "联系客服"
                        );
                    } else {
                        rmbAmount = amountInt + "";
                        if (TextUtils.equals(firstChargeStatus, "2")) {
                            if (channel == 8) {
                                presenter.requestUmsAlipay(UserSessionManager.getCustomerId(), rmbAmount, "8");
                            } else if (channel == 1) {
                                presenter.requestAlipay(UserSessionManager.getCustomerId(), ""+this.rmbAmount, "1");
                            } else {
                                presenter.requestUnionPay(UserSessionManager.getCustomerId(), ""+this.rmbAmount, "7");
                            }
                        } else {
                            presenter.requestRecharge(rmbAmount);
                        }
                    }
                }
                // 更新payAmount
                try {
                    // Runs after either integer branch, including the oversized one. "30" becomes
                    // 30.0 * 100 = 3000.0, then BigDecimal "3000.0", then "3000". A parse failure
                    // leaves the earlier payAmount.
                    BigDecimal bigDecimal = new BigDecimal("" + Double.parseDouble(et_money.getText().toString()) * 100);
                    payAmount = bigDecimal.toBigInteger().toString();
                } catch (Exception ignored) {
                }
            }

        }
    }

    /**
     * 微信支付渠道
     */
    private void payWechatAmount(int amount) {
        // The limit depends on tongLianEnabled. For example, 4000 goes ahead when it is true and
        // opens the Alipay dialog when it is false.
        if (tongLianEnabled) {
            if (amount > MAX_SINGLE_RECHARGE) {
                // 大额充值弹框
                showRechargeTipDialog(
                        true,
                        "暂时不支持单笔超过50000元的充值服务，请联系客服充值",
                        "大额充值步骤：\n" +
                                "1.联系客服获取开心约玩直充转账信息\n" +
                                "2.转账后与客服沟通，确认转账信息\n" +
                                "3.官方确认到账后，我们将为你的账户增加等值音符",
                        "客服电话：" + VoicePreferences.getString(RechargeCashActivity.this, "SP_KEFU_MOBILE", ""),
                        "调整充值金额",
                        "联系客服"
                );
            } else {
                // 中额充值
                rmbAmount = amount + "";
                // Same status rule as the other channels: "2" orders WeChat type "2" directly, and
                // anything else goes through requestRecharge. Callers set payAmount, not this
                // method.
                if (TextUtils.equals(firstChargeStatus, "2")) {
                    presenter.requestWechat(UserSessionManager.getCustomerId(), rmbAmount, "2");
                } else {
                    presenter.requestRecharge(rmbAmount);
                }
            }
        } else {
            if (amount > MAX_WECHAT_RECHARGE) {
                // 大额充值弹框
                showRechargeTipDialog(
                        false,
                        "暂时不支持单笔超过3000元的微信充值服务，请使用支付宝支付",
                        "支付宝充值说明：\n" +
                                "1.请选择付款方式：账户余额\n" +
                                "2.请确保你的支付宝账户余额大于：3000元",
                        "支付宝余额充值步骤：财富-账户余额-充值",
                        "调整充值金额",
                        "使用支付宝支付"
                );
            } else {
                rmbAmount = amount + "";
                if (TextUtils.equals(firstChargeStatus, "2")) {
                    presenter.requestWechat(UserSessionManager.getCustomerId(), rmbAmount, "2");
                } else {
                    presenter.requestRecharge(rmbAmount);
                }
            }
        }
    }

    /**
     * 初始化充值配置
     */
    private void initRechargeConfigs() {
        // Local fallback options shown before server configs arrive; each amount is 100 times its
        // rmbAmount. coinAdapter must already exist, which initData ensures by creating it first.
        List<RechargeConfigBean> mRechargeConfigs = new ArrayList<>();
        RechargeConfigBean item = new RechargeConfigBean();
        item.setAmount(600);
        item.setRmbAmount(6);
        mRechargeConfigs.add(item);
        RechargeConfigBean item0 = new RechargeConfigBean();
        item0.setAmount(3000);
        item0.setRmbAmount(30);
        item0.setDefault(true);
        mRechargeConfigs.add(item0);
        RechargeConfigBean item1 = new RechargeConfigBean();
        item1.setAmount(9800);
        item1.setRmbAmount(98);
        mRechargeConfigs.add(item1);
        RechargeConfigBean item2 = new RechargeConfigBean();
        item2.setAmount(29800);
        item2.setRmbAmount(298);
        item2.setLabel("2次抽奖");
        mRechargeConfigs.add(item2);
        RechargeConfigBean item3 = new RechargeConfigBean();
        item3.setAmount(50000);
        item3.setRmbAmount(500);
        item3.setLabel("5次抽奖");
        mRechargeConfigs.add(item3);
        RechargeConfigBean item4 = new RechargeConfigBean();
        item4.setAmount(100000);
        item4.setRmbAmount(1000);
        item4.setLabel("10次抽奖");
        mRechargeConfigs.add(item4);
        // The 30-yuan item is preselected, and index 1 matches its position in the list, so the
        // grid highlight and selectedConfig agree.
        selectedConfig = item0;
        coinAdapter.setSelectedIndex(1);
        coinAdapter.setData(mRechargeConfigs);
    }

    /**
     * 按当前金额发起微信支付
     */
    private void payWithInputAmount() {
        // WeChat counterpart of payByChannel. It sets payAmount the same way and leaves limits and
        // dispatch to payWechatAmount.
        if (fromFirstCharge) {
            payAmount = firstChargeAmount + "00";
            int amount = NumberFormatUtils.parseInt(firstChargeAmount);
            payWechatAmount(amount);
        } else {
            // 是否使用输入框内的数字
            if (TextUtils.isEmpty(et_money.getText().toString())) {
                payAmount = "" + this.selectedConfig.getAmount();
                payWechatAmount(this.selectedConfig.getRmbAmount());
            } else {
                // 使用输入框中的金额
                String amount = et_money.getText().toString();
                if (amount.contains(".")) {
                    //小数
                    trackEvent("请输入正确金额");
                    return;
                } else {//整数
                    int amountInt = NumberFormatUtils.parseInt(amount);
                    payWechatAmount(amountInt);
                }
                // 更新payAmount
                try {
                    BigDecimal bigDecimal = new BigDecimal("" + Double.parseDouble(et_money.getText().toString()) * 100);
                    payAmount = bigDecimal.toBigInteger().toString();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private PopupWindow popupWindow;

    private void requestFirstChargeDialog() {
        // Only starts the load; showFirstChargeBonus opens the dialog when the presenter answers.
        presenter.loadFirstChargeBonus();
    }

    @Override
    public void onLoadingError() {
        super.onLoadingError();
        setStatusBarVisibility(View.GONE);
    }

    @Override
    public void showRechargeConfigs(List<RechargeConfigBean> mRechargeConfigs) {
        // A null or empty server list keeps the local defaults. If several items are marked
        // default, the last one wins. If none is, the first item is selected.
        if (mRechargeConfigs != null && mRechargeConfigs.size() > 0) {
            // Start from the first item so there is a selection even if no item is flagged
            // default.
            this.selectedConfig = mRechargeConfigs.get(0);
            coinAdapter.setSelectedIndex(0);
            for (int i = 0; i < mRechargeConfigs.size(); i++) {
                if (mRechargeConfigs.get(i).isDefault()) {
                    this.selectedConfig = mRechargeConfigs.get(i);
                    coinAdapter.setSelectedIndex(i);
                }
            }
            coinAdapter.setData(mRechargeConfigs);
        }
    }

    @Override
    public void countTime(long time) {
        super.countTime(time);
    }

    public void trackPaymentClick(String method, String status) {

        // If a put fails, the stack trace is printed and the event is still sent with whatever
        // keys were added.
        JSONObject properties = new JSONObject();
        try {
            properties.put("payment_method", method);
            properties.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackEventWithObject("recharge_payment_click", "立即支付点击", sourcePage, "recharge_page", properties);
    }

    /**
     * A paid recharge: tracks the payment click as paid with method, opens the success page with
     * payAmount, the luck count and fromFirstCharge, and closes this page.
     */
    void openRechargeSuccess(String method) {
        trackPaymentClick(method, "支付成功");
        Intent intent = new Intent(this, RechargeSuccessActivity.class);
        intent.putExtra("money", this.payAmount);
        intent.putExtra("LUCK_COUNT", this.luckCount);
        intent.putExtra("fromFirstCharge", this.fromFirstCharge);
        startActivity(intent);
        finish();
    }

    @Override
    public void initView4() {
        // Registers for the EventBus subscribers below (first-recharge and WeChat result);
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        presenter.attachView(this);

        // Missing preferences show Alipay and WeChat and hide UnionPay, because only the UnionPay
        // key defaults to 0.
        aliPaySwitch = VoicePreferences.getInt(this, "SP_ALI_PAY_SWITCH_CODE", 1);
        wxPaySwitch = VoicePreferences.getInt(this, "SP_WX_PAY_SWITCH_CODE", 1);
        ylPaySwitch = VoicePreferences.getInt(this, "SP_YL_PAY_SWITCH_CODE", 0);

        if (aliPaySwitch == 0) {
            mZfbWay.setVisibility(View.GONE);
        } else {
            mZfbWay.setVisibility(View.VISIBLE);
        }
        if (wxPaySwitch == 0) {
            mWxWay.setVisibility(View.GONE);
        } else {
            mWxWay.setVisibility(View.VISIBLE);
        }
        if (ylPaySwitch == 0) {
            mYlWay.setVisibility(View.GONE);
        } else {
            mYlWay.setVisibility(View.VISIBLE);
        }

        // intentType drives the preselected payment method in initData.
        intentAmount = getIntent().getStringExtra("amount");

        intentType = getIntent().getStringExtra("type");
    }

    /**
     * 展示充值渠道 开关状态
     */
    @Override
    public void setWxPayEnabled(String isShow) {
        if (TextUtils.equals("0", isShow)) {
            wxPayEnabled = false;
        } else {
            wxPayEnabled = true;
        }
    }

    @Override
    public void initData() {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/DIN-Medium.otf");
        tv_rechargeamount.setTypeface(typeFace);
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER);
        mGCoinList.setLayoutManager(new GridLayoutManager(this, 3));

        // 优先选中传入的 type 对应且已开启的支付方式，否则选中第一个已开启的
        if (!TextUtils.isEmpty(intentType)) {
            if ("1".equals(intentType) && aliPaySwitch != 0) {
                mZfbWay.setSelected(true);
            } else if ("2".equals(intentType) && wxPaySwitch != 0) {
                mWxWay.setSelected(true);
            } else if ("3".equals(intentType) && ylPaySwitch != 0) {
                mYlWay.setSelected(true);
            } else if (aliPaySwitch != 0) {
                mZfbWay.setSelected(true);
            } else if (wxPaySwitch != 0) {
                mWxWay.setSelected(true);
            } else if (ylPaySwitch != 0) {
                mYlWay.setSelected(true);
            }
        } else {
            if (aliPaySwitch != 0) {
                mZfbWay.setSelected(true);
            } else if (wxPaySwitch != 0) {
                mWxWay.setSelected(true);
            } else if (ylPaySwitch != 0) {
                mYlWay.setSelected(true);
            }
        }

        int dimen = DensityUtils.dp2px(this, 6);
        int dp2 = DensityUtils.dp2px(this, 3);
        mGCoinList.addItemDecoration(new SpaceItemDecoration(dimen, dp2));
        // Created before initRechargeConfigs, which writes to it, and before the server load,
        // whose result may replace the defaults.
        coinAdapter = new RecharCoinAdapter(this);
        mGCoinList.setAdapter(coinAdapter);
        initRechargeConfigs();
        presenter.loadRechargeConfigs();
        String showStr = VoicePreferences.getString(this, "public_no", "0");
        String publicContent = VoicePreferences.getString(this, "public_content", "");

        // The note under the page appears only when the "public_no" preference is "1".
        if (TextUtils.equals(showStr, "1")) {
            tv_gzh.setVisibility(View.VISIBLE);
            tv_gzh.setText("说明：" + publicContent);
        } else {
            tv_gzh.setVisibility(View.GONE);
        }

        addKeyboardListener(RechargeCashActivity.this);

        coinAdapter.setOnItemClickListener(new RechargeConfigItemClickListener(this));

        // The accumulated recharge label prefers customer-center data and falls back to the
        // current user. The fraction is dropped, so "123.9" shows 123; with neither source the
        // label is not set.
        if (UserSessionManager.getCustomerCenter() != null) {
            int myrechargeAmounts = 0;
            if (!TextUtils.isEmpty(UserSessionManager.getCustomerCenter().rechargeAmounts)) {
                myrechargeAmounts = (int) Double.parseDouble(UserSessionManager.getCustomerCenter().rechargeAmounts);
            }
            tv_rechargeamount.setText("" + myrechargeAmounts);
        } else {
            User user = UserSessionManager.getCurrentUser();
            if (user != null) {
                int myrechargeAmounts = 0;
                if (!TextUtils.isEmpty(user.rechargeAmounts)) {
                    myrechargeAmounts = (int) Double.parseDouble(user.rechargeAmounts);
                }
                tv_rechargeamount.setText("" + myrechargeAmounts);
            }
        }

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The working text listener; it receives this activity so it can reach the fields it
        // needs.
        et_money.addTextChangedListener(new RechargeCashTextWatcher(this));
        // Focus shows the coin panel and clears the hint; losing focus restores both. The keyboard
        // listener also changes the same panel.
        et_money.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ll_get_coin.setVisibility(View.VISIBLE);
                et_money.setHint("");
            } else {
                ll_get_coin.setVisibility(View.GONE);
                et_money.setHint("点击输入其他充值金额");
            }
        });
    }

    public int getMoneyInputHeight() {
        return et_money.getHeight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns quietly unless there is an intent with extras and a non-empty pay_result.
        if (null == data) {
            return;
        }
        if (data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        String result = bundle.getString("pay_result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        /**
         * 结果:成功(success)、失败(fail)、取消(cancel)
         */
        String str = "";
        // Only "success" opens the success page, which also finishes this activity. "fail" is
        // tracked as a failed payment, and "cancel" only shows a toast.
        if ("success".equalsIgnoreCase(result)) {
            str = "银联支付成功";
            openRechargeSuccess("银联支付");
        } else if ("fail".equalsIgnoreCase(result)) {
            str = "银联支付失败！";
            trackPaymentClick("银联支付", "支付失败");
        } else if ("cancel".equalsIgnoreCase(result)) {
            str = "用户取消了银联支付";
        }
        ToastUtils.show(str);
    }

    @OnClick({R.id.recharge_btn, R.id.recharge_argument_tv, R.id.zfb_way, R.id.wx_way, R.id.yl_pay, R.id.tv_recharge_tip, R.id.line_help, R.id.iv_back, R.id.ivFirstRechargeBanner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_argument_tv://充值协议
                if (ClickUtils.isFastClick()) return;
                Router.open(view.getContext(), RouterPaths.RECHARGE_ARGUMENT);
                break;
            // The three payment views act as one radio group through their selected state, which
            // the recharge button reads.
            case R.id.zfb_way:
                mZfbWay.setSelected(true);
                mWxWay.setSelected(false);
                mYlWay.setSelected(false);
                break;
            case R.id.wx_way:
                mZfbWay.setSelected(false);
                mWxWay.setSelected(true);
                mYlWay.setSelected(false);
                break;
            case R.id.yl_pay:
                mZfbWay.setSelected(false);
                mWxWay.setSelected(false);
                mYlWay.setSelected(true);
                break;
            case R.id.tv_recharge_tip:
                Router.open(this, EnvironmentSwitcher.h5Url + "/app/help/new1");
                break;
            case R.id.line_help:
                Router.open(view.getContext(), RouterPaths.HELP_CENTER);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.recharge_btn:
                // First-charge state is cleared before the fast-click guard, so a button payment
                // never reuses an amount from the event.
                fromFirstCharge = false;
                firstChargeAmount = "";
                if (ClickUtils.isFastClick()) return;
                // Only input that is exactly "0" is refused here; empty input falls through to the
                // selected preset.
                if ("0".equals(et_money.getText().toString())) {
                    Toast.makeText(RechargeCashActivity.this, "金额需大于等于1元", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A bound phone is required before any channel request.
                if (!LevelDrawableUtils.isPhoneBound()) {
                    DialogUtils.showLoginDialog(this);
                    return;
                }
                if (mZfbWay.isSelected()) {
                    if (ClickUtils2.isAlipayInstalled(this)) {
                        // aliPaySwitch 2 sends Alipay through the UMS route (channel 8); any other
                        // enabled value uses channel 1.
                        if (aliPaySwitch == 2) {
                            payByChannel(8);
                        } else {
                            payByChannel(FLAG_ONE);
                        }
                    } else {
                        Toast.makeText(RechargeCashActivity.this, "请先安装支付宝", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (mWxWay.isSelected()) {
                    payWithInputAmount();
                } else if (mYlWay.isSelected()) {
                    // Code 7 falls into the UnionPay branch of payByChannel.
                    payByChannel(7);
                } else {
                    ToastUtils.show("请先选择支付方式");
                }
                break;
            case R.id.ivFirstRechargeBanner:
                if (ClickUtils.isFastClick()) return;
                // Status "1" loads the first-charge bonus, which then opens its dialog; "0" opens
                // the luck dialog. The banner is hidden for any other status.
                if (TextUtils.equals(firstChargeStatus, "1")) {
                    // 请求首充信息
                    requestFirstChargeDialog();
                } else if (TextUtils.equals(firstChargeStatus, "0")) {
                    LuckTurnDialogFragment.newInstance().show(getSupportFragmentManager(), "");
                }
                // 否则什么都不做
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackUtils.trackPageEvent("select_the_number_of_notes", "充值页面浏览", sourcePage, "recharge_page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the first-charge status and the WeChat limit rule that apply to
        // the next payment are refreshed each time the page returns.
        presenter.loadFirstChargeStatus(UserSessionManager.getCustomerId());
        presenter.loadTongLianRule();
        presenter.loadChargeLuckCount(NumberFormatUtils.toLong(UserSessionManager.getCustomerId()));
        presenter.loadCustomerCenter();
        presenter.loadBonusInfo();
        TrackUtils.trackPageView("select_the_number_of_notes", "充值页面浏览", "recharge_page");
    }

    /**
     * 首充弹框通过 EventBus 传入金额，按当前选中的支付方式发起支付
     */
    @Subscriber(tag = "EVENT_FIRST_RECHARGE_DIALOG_CALL_RECHARGE_TO_PAY")
    public void payFromFirstRecharge(String amount) {
        // 直接使用amount值请求支付接口
        this.fromFirstCharge = true;
        // Dispatches like the recharge button but skips the fast-click, zero and phone checks.
        // fromFirstCharge stays true until the button is pressed.
        this.firstChargeAmount = amount;
        if (mZfbWay.isSelected()) {
            if (aliPaySwitch == 2) {
                payByChannel(8);
            } else {
                payByChannel(FLAG_ONE);
            }
        } else if (mWxWay.isSelected()) {
            payWithInputAmount();
        } else if (mYlWay.isSelected()) {
            payByChannel(7);
        } else {
            ToastUtils.show("请先选择支付方式");
        }
    }

    public int getMoneyInputLocationY() {
        int[] locations = new int[2];
        et_money.getLocationInWindow(locations);
        System.out.println("getLocationInWindow:" + locations[0] + "," + locations[1]);
        // Index 1 of getLocationInWindow is the y coordinate in window space.
        return locations[1];
    }

    @Subscriber(tag = "recharge_wechat_success")
    public void rechargeWepaySuccess(String code) {
        // Only "-1" counts as a failure; every other code opens the success page.
        if (TextUtils.equals("-1", code)) {
            trackPaymentClick("微信支付", "支付失败");
        } else {
            openRechargeSuccess("微信支付");
        }
    }

    /**
     * 请求支付宝支付
     */
    @Override
    public void payWithAlipay(final String payInfo) {
        AlipayPayRunnable alipayRunnable = new AlipayPayRunnable(this, payInfo);
        // The Alipay call is wrapped in a runnable and handed to TaskManager instead of running
        // here.
        TaskManager.getInstance().execute(alipayRunnable);
    }

    public void startUmsPay(YlAlipayInfo ylAlipayInfo, String type) {
        // Only type "8" starts anything; other types return without action.
        if ("8".equals(type)) {
            e payAgent = e.a(this);
            f payInfo = new f();
            payInfo.m = "02";
            payInfo.l = JsonUtils.toJson(ylAlipayInfo.appPayRequest);
            payAgent.a(new AlipayPayCallback(this));
            payAgent.a(payInfo);
        }
    }

    /**
     * 请求支付宝ums支付
     */
    @Override
    public void payByUmsAlipay(YlAlipayInfo ylAlipayInfo, String type) {
        startUmsPay(ylAlipayInfo, type);
    }


    /**
     * 请求银联云闪付支付
     */
    @Override
    public void payByUnionPay(YlYsfInfo ylYsfInfo, String type) {
        // Starts UnionPay with the order's tn; the outcome returns through onActivityResult as the
        // pay_result extra.
        UPPayAssistEx.startPay(RechargeCashActivity.this, null, null, ylYsfInfo.appPayRequest.tn, "00");
    }

    @Override
    public void payByWechat(PayWxInfo payWxInfo) {
        UMShareAPI umShareApi = UMShareAPI.get(this);
        // Without WeChat installed, a toast is shown and no payment starts.
        if (!umShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastHelper.show("开心约玩提示:您未安装微信");
            return;
        }
        WechatPayHelper.getInstance(RechargeCashActivity.this).pay(payWxInfo);
    }

    @Override
    public void updateCustomerCenter(CustomerCenterBean customerCenterBean) {
        // Same truncation as initData; a null bean leaves the label as it was.
        if (customerCenterBean != null) {
            int myrechargeAmounts = 0;
            if (!TextUtils.isEmpty(customerCenterBean.rechargeAmounts)) {
                myrechargeAmounts = (int) Double.parseDouble(customerCenterBean.rechargeAmounts);
            }
            tv_rechargeamount.setText("" + myrechargeAmounts);
        }
    }

    @Override
    public void onTongLianRule(TongLianRule rule) {
        if (rule != null && TextUtils.equals("1", rule.isShow)){
            tongLianEnabled = true;
        } else {
            tongLianEnabled = false;
        }
    }

    /**
     * 判断首充状态来展示UI
     */
    @Override
    public void showFirstChargeBanner(DisplayFirstCharge displayFirstCharge) {
        if (displayFirstCharge != null) {
            // 根据返回的状态展示图片视图
            this.firstChargeStatus = displayFirstCharge.getStatus();
            if (TextUtils.equals(displayFirstCharge.getStatus(), "1")) {
                ivFirstRechargeBanner.setImageResource(R.mipmap.img_first_recharge_banner);
            } else if (TextUtils.equals(displayFirstCharge.getStatus(), "0")) {
                ivFirstRechargeBanner.setImageResource(R.mipmap.img_old_user_recharge_banner);
            } else {
                // No branch sets the banner visible again, so once hidden it stays hidden for this
                // activity.
                ivFirstRechargeBanner.setVisibility(View.GONE);
            }
        } else {
            ivFirstRechargeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 加载首充抽奖的数据
     */
    @Override
    public void showFirstChargeBonus(FirstChargeBonus firstChargeBonus) {
        // Opens a new dialog each time the presenter delivers bonus data.
        FirstRechargeFragmentDialog.newInstance(
                2,
                1,
                firstChargeBonus
        ).show(getSupportFragmentManager(), "first_recharge");
    }

    /**
     * Last count from showLuckCount, passed to the success page as LUCK_COUNT; it stays 0 if no
     * count arrives.
     */
    int luckCount;

    /**
     * 记录抽奖次数后按所选渠道请求支付
     */
    @Override
    public void showLuckCount(ChargeLuckCount luckCount) {
        // A null count keeps the previous value, but the payment request still goes out.
        if (luckCount != null) {
            this.luckCount = luckCount.getCount();
        }
        // Uses rmbAmount stored earlier by a pay method. Alipay goes to "8" or "1" by aliPaySwitch
        // and UnionPay to "7"; every other case, including no selection, goes to WeChat "2".
        if (mZfbWay.isSelected()) {
            if (aliPaySwitch == 2) {
                presenter.requestUmsAlipay(UserSessionManager.getCustomerId(), rmbAmount, "8");
            } else {
                presenter.requestAlipay(UserSessionManager.getCustomerId(), rmbAmount, "1");
            }
        } else if (mYlWay.isSelected()) {
            presenter.requestUnionPay(UserSessionManager.getCustomerId(), rmbAmount, "7");
        } else {
            presenter.requestWechat(UserSessionManager.getCustomerId(), rmbAmount, "2");
        }
    }

    /**
     * True while the keyboard is treated as open.
     */
    boolean pendingFlag;

    public void addKeyboardListener(Activity context) {
        final View activityRootView = context.getWindow().getDecorView();
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                activityRootView.getWindowVisibleDisplayFrame(r);
                final int height = activityRootView.getHeight();
                // Decor height minus the visible frame height. For example, 2000 minus 1200 gives
                // 800, which is over 200, so the keyboard counts as open.
                int heightDiff = height - (r.bottom - r.top);
                if (heightDiff > 200) { // if more than 200 pixels, its probably a keyboard...
                    // Repeated layout passes while the keyboard is open do not redo the view
                    // changes.
                    if (pendingFlag) {
                        return;
                    }
                    pendingFlag = true;
                    line_content.setVisibility(View.GONE);
                    ll_get_coin.setVisibility(View.VISIBLE);
                } else {
                    // After the keyboard closes, the first five passes below the threshold only
                    // raise pendingCount from 0 to 5; the sixth restores the layout and resets
                    // both fields.
                    if (pendingCount < 5 && pendingFlag) {
                        pendingCount++;
                        return;
                    }
                    pendingFlag = false;
                    pendingCount = 0;
                    line_content.setVisibility(View.VISIBLE);
                    ll_get_coin.setVisibility(View.GONE);
                    et_money.setHint("点击输入其他充值金额");
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated for this screen; the @BindView fields above must exist in it.
        return R.layout.activity_recharge_cashnew;
    }
}
