/*
 * Shows the user's wallet. On every resume the coin count is filled at once from the cached
 * customer-center data, and the presenter is asked for the red-note balance, which comes back
 * through showBalance. showBalance stores that balance in fbNum, and the exchange page later
 * receives it from there. onClick handles back, recharge and exchange by view id.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.user.bean.MyBalanceBean;
import com.quatatec.plus.statistic.contract.BalanceMvp;
import com.quatatec.plus.statistic.userpresenter.MyBalancePresenter;

/**
 * My wallet (mine menu): the coin balance and the red notes that can be exchanged; recharge opens
 * the recharge page, exchange the exchange page with the red-note balance.
 */
public class MyWalletActivity extends BaseActivity<MyBalancePresenter> implements BalanceMvp.BalanceView {

    @BindView(R.id.tv_yellowCoin)
    TextView tvCoin;
    @BindView(R.id.tv_num)
    TextView tvFbNum;

    /**
     * Last balance passed to showBalance. It is 0 until the first answer arrives, so a tap on the
     * exchange row before then passes 0.
     */
    double fbNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        CustomerCenterBean center = UserSessionManager.getCustomerCenter();
        if (center != null && !TextUtils.isEmpty(center.rechargeAmounts)) {
            // The int cast drops the fraction, so "12.9" shows as 12. parseDouble throws
            // NumberFormatException on a non-numeric string.
            tvCoin.setText(String.valueOf((int) Double.parseDouble(center.rechargeAmounts)));
        }
        // This runs on every resume, so coming back from the recharge or exchange page asks for
        // the balance again.
        presenter.loadBalance(UserSessionManager.getCustomerId());
    }

    @Override
    public void showBalance(MyBalanceBean balance) {
        fbNum = balance.fbNum;
        // The long cast only changes what is shown (35.7 shows as 35). The unrounded double stays
        // in fbNum.
        tvFbNum.setText(String.valueOf((long) fbNum));
    }

    @OnClick({R.id.iv_back, R.id.tv_pay, R.id.ll_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                startActivity(new Intent(this, RechargeCashActivity.class).putExtra("source_page", "wallet_personal_page"));
                break;
            case R.id.ll_shop:
                // The extra is a double under the key "fbNum".
                startActivity(new Intent(this, ExchangeActivity.class).putExtra("fbNum", fbNum));
                break;
        }
    }
}
