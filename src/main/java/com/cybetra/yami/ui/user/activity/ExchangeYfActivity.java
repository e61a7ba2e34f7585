package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.user.fragment.ExchangeYfFragment;

/**
 * The notes exchange screen: hosts ExchangeYfFragment for the exchange type it is started with
 * ("exchange_type"; where, who opened it, is not used by the page).
 */
public class ExchangeYfActivity extends BaseActivity {
    int exchangeType;

    public static void start(Context context, int exchangeType, int where) {
        Intent intent = new Intent(context, ExchangeYfActivity.class);
        intent.putExtra("exchange_type", exchangeType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_yf;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        exchangeType = bundle.getInt("exchange_type", defaultExchangeType());
    }

    /** The type when none is passed. */
    int defaultExchangeType() {
        return 0;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, ExchangeYfFragment.newInstance(exchangeType))
                .commitNow();
    }
}
