/*
 * Shows a bottom-sheet recharge dialog where the user picks a coin tier from a grid or types a
 * yuan amount, chooses Alipay, WeChat or UnionPay, and starts a payment. Setup fills the grid with
 * local default tiers, asks the presenter for server tiers (which replace them), for the rule that
 * sets isTongLianShown, and for the balance. The recharge button checks limits and asks the
 * presenter to create an order, and the presenter calls back with payment data that is handed to
 * the matching payment SDK. WeChat and UnionPay successes arrive through event-bus subscribers,
 * which open the success screen with moneyFen and close the dialog. Alipay results are posted as a
 * message to mHandler.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.f;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.unionpay.UPPayAssistEx;
import com.quatatec.plus.statistic.contract.RechargeContract.RechargeView;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.task.TaskManager;
import com.quatatec.plus.statistic.userpresenter.RechargePresenter;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseBottomWithKeyBoardDialog;
import com.cybetra.yami.common.base.BaseCenterDialog;
import com.cybetra.yami.common.base.BaseMvpFragment;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.FontUtils;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.home.bean.TongLianRule;
import com.cybetra.yami.ui.home.widget.SpaceItemDecoration;
import com.cybetra.yami.ui.user.activity.RechargeSuccessActivity;
import com.cybetra.yami.ui.user.adapter.RecharCoinAdapter;
import com.cybetra.yami.ui.user.bean.ChargeLuckCount;
import com.cybetra.yami.ui.user.bean.DisplayFirstCharge;
import com.cybetra.yami.ui.user.bean.FirstChargeBonus;
import com.cybetra.yami.ui.user.bean.PayWxInfo;
import com.cybetra.yami.ui.user.bean.RechargeConfigBean;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.bean.YlAlipayInfo;
import com.cybetra.yami.ui.user.bean.YlYsfInfo;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;
import com.cybetra.yami.ui.user.utils.WxPayUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class RechargeDialogFragment extends BaseMvpFragment<RechargePresenter> implements RechargeView {

    /**
     * Pay-type code 1 routes to the plain Alipay order. The code also uses 7 for the UnionPay
     * order and 8 for the unified Alipay order, and passes each to the presenter as a string.
     */
    private static final int ALIPAY_TYPE = 1;
    /**
     * 微信单笔充值的最大金额
     */
    private static final int MAX_WECHAT_AMOUNT = 3000;
    /**
     * 单笔充值的最大金额
     */
    private static final int MAX_UNIONPAY_AMOUNT = 50000;
    /**
     * The three payment-method rows act as one single-choice group through their selected state.
     * onClick selects the tapped row and clears the other two, and the recharge button reads which
     * one is selected.
     */
    @BindView(R.id.zfb_way)
    ConstraintLayout mZfbWay; //支付宝
    @BindView(R.id.wx_way)
    ConstraintLayout mWxWay; //微信
    @BindView(R.id.yl_pay)
    ConstraintLayout mYlWay; //银联
    /**
     * Holds a typed yuan amount. When it is empty, the tier selected in the grid is charged
     * instead.
     */
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.gcoin_gridview)
    RecyclerView mGCoinList;
    /**
     * Shows the coin balance as an integer, with any fraction cut off.
     */
    @BindView(R.id.tv_rechargeamount)
    TextView mTvRemainYf;
    @BindView(R.id.obtain_yf_tv)
    TextView mObtainYfTv;
    @BindView(R.id.ll_get_coin)
    LinearLayout ll_get_coin;
    // 支付宝开关，0 为关闭
    int aliPaySwitch = 1;
    /**
     * Switch values are read from preferences in initPresenter. A value of 0 hides the method's
     * row. For Alipay only, a value of 2 sends payment through pay type 8 instead of 1.
     */
    private int wxPaySwitch = 1;
    private int ylPaySwitch = 1;
    /**
     * Set by onTongLianRule and false until that reply arrives. While true, WeChat payments are
     * capped at MAX_UNIONPAY_AMOUNT instead of MAX_WECHAT_AMOUNT.
     */
    private boolean isTongLianShown;
    RecharCoinAdapter coinAdapter;
    /**
     * The tier selected in the grid, first set by initDefaultRechargeList. It supplies the amount
     * whenever the input field is empty, and it supplies the amount sent with tracking.
     */
    RechargeConfigBean selectedConfig;
    int selectedAmount = 0;
    /**
     * Amount in fen (yuan × 100), sent as the "money" extra to the success screen. It is set when
     * an order is requested and read later, when a success event arrives.
     */
    String moneyFen = "";
    /**
     * Yuan amount, as a string, of the most recent order request.
     */
    private String rmbAmountText = "";
    /**
     * Page that opened the dialog, used only in recharge tracking.
     */
    String sourcePage = "";

    /**
     * Stores the source page in the arguments bundle so it is kept if the fragment is recreated.
     * initData reads it back, using "" as the fallback.
     */
    public static RechargeDialogFragment newInstance(String sourcePage) {
        Bundle args = new Bundle();
        args.putString("source_page", sourcePage);
        RechargeDialogFragment fragment = new RechargeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built on the main looper so results posted from PayTaskRunnable's worker thread are handled
     * on the UI thread. Its pending messages are cleared in onDestroyView.
     */
    private Handler mHandler = new AlipayResultHandler(this, Looper.getMainLooper());

    @Override
    protected void initData() {
        // Requires coinAdapter to exist already, since initDefaultRechargeList writes to it. The
        // adapter is created in initView, so initView must run before this.
        initDefaultRechargeList();
        mPresenter.loadTongLianRule();
        if (getArguments() != null) {
            sourcePage = getArguments().getString("source_page", "");
        }
        // The uid string is parsed to a long for the request. Server tiers, if any, replace the
        // local defaults in showRechargeConfigs.
        mPresenter.loadRechargeData(NumberFormatUtils.parseLong(UserSessionManager.getUid()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_dialog_layout;
    }

    /**
     * 初始化充值档位数据
     */
    private void initDefaultRechargeList() {
        // Six fallback tiers, where each coin amount is the yuan price times 100; for example, 30
        // yuan gives 3000. The three largest tiers also carry labels.
        List<RechargeConfigBean> datas = new ArrayList<>();
        RechargeConfigBean config = new RechargeConfigBean();
        config.setAmount(600);
        config.setRmbAmount(6);
        datas.add(config);
        RechargeConfigBean config1 = new RechargeConfigBean();
        config1.setAmount(3000);
        config1.setRmbAmount(30);
        config1.setDefault(true);
        datas.add(config1);
        RechargeConfigBean config2 = new RechargeConfigBean();
        config2.setAmount(9800);
        config2.setRmbAmount(98);
        datas.add(config2);
        RechargeConfigBean config3 = new RechargeConfigBean();
        config3.setAmount(29800);
        config3.setRmbAmount(298);
        config3.setLabel("2次抽奖");
        datas.add(config3);
        RechargeConfigBean config4 = new RechargeConfigBean();
        config4.setAmount(50000);
        config4.setRmbAmount(500);
        config4.setLabel("5次抽奖");
        datas.add(config4);
        RechargeConfigBean config5 = new RechargeConfigBean();
        config5.setAmount(100000);
        config5.setRmbAmount(1000);
        config5.setLabel("10次抽奖");
        datas.add(config5);

        // The 30-yuan tier is both flagged default and preselected at index 1, so selectedConfig
        // and the adapter's highlight agree.
        selectedConfig = config1;
        coinAdapter.setSelectedPosition(1);
        coinAdapter.setData(datas);

    }

    @Override
    public void showRechargeConfigs(List<RechargeConfigBean> list) {
        // A null or empty list keeps the local defaults. If several entries are flagged default,
        // the last one wins; if none is, the first entry is selected.
        if (list != null && list.size() > 0) {
            // Example: in a list of four where entries 1 and 3 are flagged default, selection ends
            // on index 3.
            selectedConfig = list.get(0);
            coinAdapter.setSelectedPosition(0);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isDefault()) {
                    selectedConfig = list.get(i);
                    coinAdapter.setSelectedPosition(i);
                }
            }
            coinAdapter.setData(list);
        }
    }

    @Override
    public void onChargeLuckCount(ChargeLuckCount chargeLuckCount) {

    }

    @Override
    public void onFirstChargeBonus(FirstChargeBonus firstChargeBonus) {

    }

    @Override
    public void onRechargeMessage(String s) {

    }

    @Override
    public void onDisplayFirstCharge(DisplayFirstCharge displayFirstCharge) {

    }

    @Override
    protected void initPresenter() {
        // The view is attached before the switches are read. Later presenter callbacks expect it
        // to be in place.
        mPresenter.attachView(this);
        // The preference defaults differ. Alipay and WeChat are shown unless 0 is stored, while
        // UnionPay stays hidden unless a nonzero value is stored.
        aliPaySwitch = VoicePreferences.getInt(mContext, "SP_ALI_PAY_SWITCH_CODE", 1);
        wxPaySwitch = VoicePreferences.getInt(mContext, "SP_WX_PAY_SWITCH_CODE", 1);
        ylPaySwitch = VoicePreferences.getInt(mContext, "SP_YL_PAY_SWITCH_CODE", 0);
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
    }

    @Override
    protected void initView(View view) {
        // Loads the DIN font from assets for the balance and obtained-coin labels.
        Typeface mtypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf");
        mTvRemainYf.setTypeface(mtypeface);
        mObtainYfTv.setTypeface(mtypeface);
        this.mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Because the field is not focusable, the keyboard does not open on it. A tap goes through
        // onClick to showInputDialog instead.
        this.mEtMoney.setFocusable(false);
        mGCoinList.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Preselects the first enabled method in the order Alipay, WeChat, UnionPay, using the
        // switch values set when this runs. If all three are 0, nothing is selected, and the
        // recharge button then asks for a method in a toast.
        if (aliPaySwitch != 0) {
            mZfbWay.setSelected(true);
        } else if (wxPaySwitch != 0) {
            mWxWay.setSelected(true);
        } else if (ylPaySwitch != 0) {
            mYlWay.setSelected(true);
        }


        int spaceWidth = DensityUtils.dp2px(mContext, 6);
        int spaceHeight = DensityUtils.dp2px(mContext, 3);
        mGCoinList.addItemDecoration(new SpaceItemDecoration(spaceWidth, spaceHeight));

        coinAdapter = new RecharCoinAdapter(mContext);
        mGCoinList.setAdapter(coinAdapter);

        coinAdapter.setOnItemClickListener(new CoinItemClickListener(this));

        // The cached customer center takes priority over the user object. rechargeAmounts is
        // parsed as a double and truncated, so "12.9" shows 12 and an empty value shows 0. If
        // neither source exists, the label is left unchanged.
        if (UserSessionManager.getCustomerCenter() != null) {
            int coins = !TextUtils.isEmpty(UserSessionManager.getCustomerCenter().rechargeAmounts) ? (int) Double.parseDouble(UserSessionManager.getCustomerCenter().rechargeAmounts) : 0;
            mTvRemainYf.setText("" + coins);
        } else {
            User user = UserSessionManager.getUser();
            if (user != null) {
                int coins = !TextUtils.isEmpty(user.rechargeAmounts) ? (int) Double.parseDouble(user.rechargeAmounts) : 0;
                mTvRemainYf.setText("" + coins);
            }
        }
    }

    @OnClick({R.id.zfb_way, R.id.wx_way, R.id.et_money, R.id.yl_pay, R.id.recharge_btn})
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.recharge_btn:
                // When ClickUtils reports a fast repeated click, the tap is ignored and no order
                // is requested.
                if (!ClickUtils.isFastDoubleClick()) {
                    if (mZfbWay.isSelected()) {
                        // The Alipay app must be installed before any Alipay order is created.
                        // Otherwise the user gets a toast and nothing else happens.
                        if (!ClickUtils2.isAliPayInstalled(mContext)) {
                            Toast.makeText(mContext, "请先安装支付宝", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A stored switch value of 2 picks the unified route (type 8). Any other
                        // nonzero value uses the plain Alipay order.
                        if (aliPaySwitch == 2) {
                            payWithInputAmount(8);
                        } else {
                            payWithInputAmount(ALIPAY_TYPE);
                        }

                    } else if (mWxWay.isSelected()) {
                        //微信支付
                        payWithWxInput();
                    } else if (mYlWay.isSelected()) { //银联支付
                        payWithInputAmount(7);
                    } else {
                        ToastUtils.show("请先选择支付方式");
                    }
                }
                break;
            case R.id.et_money:
                showInputDialog();
                break;
            default:
                break;
        }
    }

    //微信判断是否有输入框输入的金额，有就读取金额
    private void payWithWxInput() {
        // With the field empty, the tier's coin amount becomes moneyFen and its yuan price goes to
        // payWithAmount. Typed text containing a dot is rejected, so only whole yuan can be
        // charged.
        if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
            moneyFen = (selectedConfig.getAmount()) + "";
            payWithAmount(selectedConfig.getRmbAmount());
        } else {
            String inputText =mEtMoney.getText().toString();
            if (inputText.contains(".")){
                ToastUtils.show("请输入正确金额");
                return;
            }
            int selected=  NumberFormatUtils.parseInt(inputText);
            payWithAmount(selected);
            // moneyFen is computed after the order request, from the same text. For example, "120"
            // becomes 120.0 × 100, printed as "12000.0", and BigDecimal then truncates it to
            // "12000". A parsing error is swallowed and leaves the previous value in place.
            try {
                moneyFen = new BigDecimal((Double.parseDouble(mEtMoney.getText().toString())) * 100 + "").toBigInteger().toString();
            } catch (Exception e) {
            }
        }
    }

    //判断是否有输入框输入的金额，有就读取金额
    final void payWithInputAmount(int payType) {
        // Grid tiers skip the limit check and go straight to the order for the chosen route. Type
        // 8 creates the unified Alipay order, type 1 the plain Alipay order, and any other type
        // the UnionPay order with code "7".
        if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
            moneyFen = (selectedConfig.getAmount()) + "";
            rmbAmountText = selectedConfig.getRmbAmount() + "";
            if (payType == 8) {
                mPresenter.createUnifyAlipayOrder(UserSessionManager.getUid(), rmbAmountText + "", "8");
            } else if (payType == ALIPAY_TYPE) {
                mPresenter.createAlipayOrder(UserSessionManager.getUid(), rmbAmountText + "", "1");
            } else {
                mPresenter.createYsfOrder(UserSessionManager.getUid(), rmbAmountText + "", "7");

            }
        } else {
            String inputText =mEtMoney.getText().toString();
            if (inputText.contains(".")){
                ToastUtils.show("请输入正确金额");
                return;
            }
            int inputSelected=NumberFormatUtils.parseInt(inputText);
            // Typed amounts above 50000 yuan open the contact-support tip instead of creating an
            // order. For example, 60000 is stopped while 50000 goes through. The support phone
            // number comes from preferences.
            if (inputSelected > MAX_UNIONPAY_AMOUNT){
                showTipDialog(true, "暂时不支持单笔超过50000元的充值服务，请联系客服充值",
                        "大额充值步骤：\n1.联系客服获取星悦派对直充转账信息\n2.转账后与客服沟通，确认转账信息\n3.官方确认到账后，我们将为你的账户增加等值音符",
                        "客服电话：" + VoicePreferences.getString(mContext, "SP_KEFU_MOBILE", ""),
                        "调整充值金额", "联系客服");
            }else {
                rmbAmountText = inputSelected+"";
                if (payType == 8) {
                    mPresenter.createUnifyAlipayOrder(UserSessionManager.getUid(), rmbAmountText, "8");
                } else if (payType == ALIPAY_TYPE) {
                    mPresenter.createAlipayOrder(UserSessionManager.getUid(),  rmbAmountText+"", "1");
                } else {
                    mPresenter.createYsfOrder(UserSessionManager.getUid(), rmbAmountText+"", "7");
                }
            }
            // This runs after both branches, so moneyFen is updated even when the limit tip was
            // shown and no order was made.
            try {
                moneyFen = new BigDecimal((Double.parseDouble(mEtMoney.getText().toString())) * 100 + "").toBigInteger().toString();
            } catch (Exception e) {
            }
        }

    }

    //微信充值的时候做提示处理
    private void payWithAmount(int amount) {
        // The WeChat limit depends on the rule flag. With the flag on, 5000 yuan passes and only
        // amounts above 50000 are stopped. With it off, 5000 exceeds 3000 and the tip points to
        // Alipay. Only the first branch passes true for isShowCall.
        if (isTongLianShown){
            if (amount > MAX_UNIONPAY_AMOUNT) {
                showTipDialog(true, "暂时不支持单笔超过50000元的充值服务，请联系客服充值",
                        "大额充值步骤：\n1.联系客服获取星悦派对直充转账信息\n2.转账后与客服沟通，确认转账信息\n3.官方确认到账后，我们将为你的账户增加等值音符",
                        "客服电话：" +
                                VoicePreferences.getString(mContext, "SP_KEFU_MOBILE", ""),
                        "调整充值金额", "联系客服");
            }else {
                rmbAmountText = amount + "";
                mPresenter.createWxOrder(UserSessionManager.getUid(), amount+"", "2");
            }
        }else {
            if (amount > MAX_WECHAT_AMOUNT) {
                showTipDialog(false, "暂时不支持单笔超过3000元的微信充值服务，请使用支付宝支付",
                        "支付宝充值说明：\n1.请选择付款方式：账户余额\n2.请确保你的支付宝账户余额大于：3000元",
                        "支付宝余额充值步骤：财富-账户余额-充值",
                        "调整充值金额", "使用支付宝支付");
            }else {
                rmbAmountText = amount + "";
                mPresenter.createWxOrder(UserSessionManager.getUid(), rmbAmountText, "2");
            }
        }

    }

    /**
     * Builds a centered dialog from dialog_recharge_change with a bold title, two description
     * lines and two buttons. The right-button listener receives isShowCall and the dialog, and the
     * dialog is made cancelable after show().
     */
    private void showTipDialog(boolean isShowCall, String title, String desc1, String desc2,
                               String leftText, String rightText) {
        BaseCenterDialog centerDialog = new BaseCenterDialog(mContext);
        View centerview = LayoutInflater.from(mContext).inflate(R.layout.dialog_recharge_change, null);
        TextView firstDescTv = centerview.findViewById(R.id.first_desc_tv);
        FontUtils.setBoldFont(firstDescTv);

        TextView secondDescTv = centerview.findViewById(R.id.second_desc_tv);
        TextView thirdDescTv = centerview.findViewById(R.id.third_desc_tv);
        TextView leftBtn = centerview.findViewById(R.id.left_btn_tv);
        TextView rightBtn = centerview.findViewById(R.id.right_btn_tv);
        firstDescTv.setText(title);
        secondDescTv.setText(desc1);
        thirdDescTv.setText(desc2);
        leftBtn.setText(leftText);
        rightBtn.setText(rightText);
        leftBtn.setOnClickListener(new TipCancelClickListener(this, centerDialog));
        rightBtn.setOnClickListener(new TipConfirmClickListener(this, isShowCall, centerDialog));
        centerDialog.setContentView(centerview);
        centerDialog.show();
        centerDialog.setCancelable(true);
        centerDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog style before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.recharge_dialog_style);
    }

    /**
     * Tracks the recharge with sourcePage, the passed-in method name and the yuan price of
     * selectedConfig. That price is the grid tier's, even when a typed amount was paid.
     */
    final void reportRechargeClick(String accountType) {
        TrackUtils.trackEvent("recharge_button_click",
                "充值按钮点击", sourcePage, "party_room_recharge_page",
                NSMap.create()
                        .put("content_amount", selectedConfig.getRmbAmount() + "")
                        .put("account_type", accountType)
                        .get());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any queued payment result so none is handled after the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() must not be null here. The window is pinned to the bottom at full width with
        // wrapped height, and ADJUST_NOTHING keeps the keyboard from resizing it.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.ActionSheetStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }


    @Subscriber(tag = "recharge_wechat_success")
    public void rechargeWepaySuccess(String state) {
        // The event can arrive after the fragment is detached. isAdded prevents using the context
        // in that case.
        if (!isAdded()) {
            return;
        }
        // Any state other than "-1", null included, counts as success. dismissAllowingStateLoss
        // lets the dialog close even if its state has already been saved.
        if (!TextUtils.equals("-1", state)) {
            Intent intent = new Intent(mContext, RechargeSuccessActivity.class);
            intent.putExtra("money", moneyFen);
            startActivity(intent);
            reportRechargeClick("微信");
            dismissAllowingStateLoss();
        }
    }

    @Subscriber(tag = "RECHARGE_YINLIAN_SUCCESS")
    public void rechargeYinlianSuccess(Object action) {
        // The posted object must be an Intent, or the cast throws.
        handleUnionPayResult((Intent) action);
    }

    @Override
    public void onYlYsfInfo(YlYsfInfo ylYsfInfo, String money) {
        // Only the transaction number tn from the order reply is used. money is ignored, and the
        // mode string is fixed at "00".
        String mode = "00";
        UPPayAssistEx.startPay(mContext, null, null, ylYsfInfo.appPayRequest.tn, mode);
    }

    @Override
    public void onYlAlipayInfo(YlAlipayInfo ylAlipayInfo, String money) {
        // Forwards money unchanged; startAlipayPay compares it with "8".
        startAlipayPay(ylAlipayInfo,money);
    }

    @Override
    public void onWxPayInfo(PayWxInfo payWxInfo) {
        // Checks through UMShareAPI that WeChat is installed before paying. mContext must be an
        // Activity for the cast to work.
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
            ToastHelper.show("星悦派对提示:您未安装微信");
            return;
        }
        WxPayUtils.getInstance(mContext).pay(payWxInfo);
    }

    @Override
    public void onCustomerCenter(CustomerCenterBean customerCenterBean) {
        // Null replies are ignored. Otherwise the session cache and user are updated before the
        // label, so initView reads the same balance the next time the dialog opens.
        if (customerCenterBean != null) {
            int coins = !TextUtils.isEmpty(customerCenterBean.rechargeAmounts) ? (int) Double.parseDouble(customerCenterBean.rechargeAmounts) : 0;
            UserSessionManager.setCustomerCenter(customerCenterBean);
            UserSessionManager.updateUser(customerCenterBean);
            mTvRemainYf.setText("" + coins);
        }
    }

    @Override
    public void onTongLianRule(TongLianRule rule) {
        // Only the exact string "1" turns the flag on. A null rule or any other value turns it
        // off.
        if (rule != null && TextUtils.equals("1", rule.isShow)) {
            isTongLianShown = true;
        } else {
            isTongLianShown = false;
        }
    }

    @Override
    public void onAlipayOrder(String state) {
        // PayTask.payV2 blocks until Alipay returns, so it runs on a TaskManager thread rather
        // than the UI thread. The state string is the order info it receives.
        Runnable payRunnable = new PayTaskRunnable(this,state);
        TaskManager.getInstance().execute(payRunnable);
    }

    private void showInputDialog() {
        // Opens a separate bottom dialog with its own amount field. The local ll_get_coin,
        // obtainYfTv and etMoney belong to that dialog, not to the fragment fields with the same
        // names.
        BaseBottomWithKeyBoardDialog bottomDialog = new BaseBottomWithKeyBoardDialog(mContext);
        View bottomview = LayoutInflater.from(mContext).inflate(R.layout.dialog_recharge_input_layout, null);
        LinearLayout ll_get_coin = bottomview.findViewById(R.id.ll_get_coin);
        TextView obtainYfTv = bottomview.findViewById(R.id.obtain_yf_tv);
        TextView cancelTv = bottomview.findViewById(com.hhd.qmgame.R.id.tv_cancel);
        TextView confirmTv = bottomview.findViewById(R.id.tv_confirm);
        EditText etMoney = bottomview.findViewById(R.id.et_money);
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER);

        cancelTv.setOnClickListener(new InputCancelClickListener(this, bottomDialog));

        confirmTv.setOnClickListener(new InputConfirmClickListener(this, etMoney, bottomDialog));
        // Focus shows the obtained-coin row and clears the hint. Losing focus hides the row and
        // restores the hint.
        etMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ll_get_coin.setVisibility(View.VISIBLE);
                etMoney.setHint("");
            } else {
                ll_get_coin.setVisibility(View.GONE);
                etMoney.setHint("请输入其它金额");
            }
        });

        // The watcher receives the dialog's field, its coin label and the confirm button.
        etMoney.addTextChangedListener(new InputMoneyWatcher(this, etMoney, obtainYfTv, confirmTv));
        bottomDialog.setContentView(bottomview);
        bottomDialog.show();
        // Cancel settings are applied after show(), so tapping outside closes the input dialog.
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
    }

    public void startAlipayPay(YlAlipayInfo lianlianAlipayInfo,String money) {
        // Acts only when the passed string equals "8"; any other value does nothing. The order's
        // appPayRequest is serialized to JSON and set on the request, and UnifyPayResultListener
        // is registered on the same object before the request is passed to it.
        if ("8".equals(money)){
            com.chinaums.pppay.unify.e test = com.chinaums.pppay.unify.e.a(mContext);
            f plusPayReq = new f();
            plusPayReq.m = "02";
            plusPayReq.l = JsonUtils.toJson(lianlianAlipayInfo.appPayRequest);
            test.a(new UnifyPayResultListener(this));
            test.a(plusPayReq);
        }

    }

    public void handleUnionPayResult(Intent data) {
        if (data == null) {
            return;
        }
        // A detached fragment cannot start an activity or show a toast from its context, so the
        // result is dropped.
        if (!isAdded()) {
            return;
        }
        if (data.getExtras() != null) {
            // pay_result is compared without regard to case. "success" opens the success screen,
            // tracks the recharge and closes the dialog, while "fail" and "cancel" only show a
            // toast. Any other non-empty value leaves msg empty, and ToastUtils.show is still
            // called with it.
            String str = data.getExtras().getString("pay_result");
            if (!TextUtils.isEmpty(str)) {
                String msg = "";
                if ("success".equalsIgnoreCase(str)) {
                    Intent intent = new Intent(mContext, RechargeSuccessActivity.class);
                    intent.putExtra("money", moneyFen);
                    startActivity(intent);
                    reportRechargeClick("银联");
                    dismissAllowingStateLoss();
                    msg = "银联支付成功";
                } else if ("fail".equalsIgnoreCase(str)) {
                    msg = "银联支付失败！";
                } else if ("cancel".equalsIgnoreCase(str)) {
                    msg = "用户取消了银联支付";
                }
                ToastUtils.show(msg);
            }
        }
    }

    /**
     * 线程打开支付宝
     */
    private static class PayTaskRunnable implements Runnable {

        /**
         * Weak, so a queued or blocked payment does not keep a closed fragment alive. run checks
         * it before each use.
         */
        private WeakReference<RechargeDialogFragment> fragmentRef;
        private String orderInfo;

        public PayTaskRunnable(RechargeDialogFragment fragment, String orderInfo) {
            fragmentRef = new WeakReference<>(fragment);
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            try {
                if (fragmentRef == null || fragmentRef.get() == null){
                    return;
                }
                Activity activity = fragmentRef.get().getActivity();
                // Skips the payment when the host activity is gone or finishing, since PayTask
                // needs a live activity.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()){
                    return;
                }
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result map goes to mHandler as message 1, which moves it back to the main
                // thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                fragmentRef.get().mHandler.sendMessage(msg);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
