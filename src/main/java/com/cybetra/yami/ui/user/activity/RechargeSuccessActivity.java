/*
 * Result page after a recharge. initIntentData reads the amount and the draw count. initView fills
 * the texts and shows the lottery button only when draws were earned. initData asks the
 * draw-balance service, whose answer goes to LuckBalanceCallback.
 */
package com.cybetra.yami.ui.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.HashMap;

/**
 * Shown after a paid recharge: the coins bought ("money", in coins) and, when the recharge earned
 * draws ("LUCK_COUNT"), the button that opens the lucky wheel.
 */
public class RechargeSuccessActivity extends BaseActivity {
    String money;
    /**
     * getInt returns 0 when "LUCK_COUNT" is absent. That shows "充值成功" and hides the lottery
     * button.
     */
    int luckCount;
    private final HttpRequestHelper requests = new HttpRequestHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        money = bundle.getString("money");
        luckCount = bundle.getInt("LUCK_COUNT");
    }

    @Override
    public void initView() {
        TextView tvNum = findViewById(R.id.tv_num);
        // A missing or empty amount shows as "0".
        tvNum.setText(TextUtils.isEmpty(money) ? "0" : money);
        TextView tvTip = findViewById(R.id.tv_tip);
        // For example, luckCount 3 gives "获得3次抽奖机会".
        tvTip.setText(luckCount > 0 ? "获得" + luckCount + "次抽奖机会" : "充值成功");
        View lottery = findViewById(R.id.tv_submit);
        lottery.setVisibility(luckCount > 0 ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is GONE, and a GONE view receives no taps.
        lottery.setOnClickListener(new LotteryButtonClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        // The request goes through the page's helper, which is cleared in onDestroy.
        requests.request(ApiClient.taskService().getDrawBalance(ApiClient.createBody(params)), new LuckBalanceCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requests.clear();
    }
}
