/*
 * Shows the exchange page with two shadowed cards and decides which exchange screen to open. On
 * open it reads the fbNum balance from the intent and asks the presenter for customer home data.
 * When that data arrives, onCustomerHomeLoaded opens ExchangeYfActivity for anchorStatus 2 and the
 * selection screen for any other status. A tap on the first card routes by
 * ExchangeUtils.canExchange and the balance, and onResume and onPause bracket the page view for
 * analytics.
 */
package com.cybetra.yami.ui.user.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.AnalyticsUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.UserSession;
import com.cybetra.yami.module.user.contract.ExchangeContract;
import com.cybetra.yami.module.user.presenter.ExchangePresenter;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.user.bean.MyBalanceBean;
import com.cybetra.yami.ui.user.utils.ExchangeUtils;

public class ExchangeActivity extends BaseActivity<ExchangePresenter> implements ExchangeContract.ExchangeView {

    @BindView(R.id.line_exg_redyf)
    LinearLayout mLineExgRedyf;
    @BindView(R.id.line_lyf)
    LinearLayout line_lyf;

    @BindView(R.id.card_view2)
    CardView card_view2;
    @BindView(R.id.card_view)
    CardView card_view;

    /**
     * Only its sign is read: a positive balance lets the red-notes tap offer the selection screen.
     */
    double fbBalance = 0;

    /**
     * Gives a card a white background with 6 dp corners and an 8 dp translucent grey shadow.
     */
    private void applyShadow(CardView view){
        int radiusPix = DensityUtils.dp2px(this,6.0F);
        int shadowRadius = DensityUtils.dp2px(this,8.0F);
        int shadowColor = Color.parseColor("#80D9DADD");
        int borderColor = Color.parseColor("#ffffff");
        ShadowDrawable.setShadowDrawable(view, borderColor, radiusPix, shadowColor, shadowRadius, 0, 5);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The view is attached before the presenter request below, so the result has a view to
        // deliver to.
        mPresenter.attachView(this);

        applyShadow(card_view);
        applyShadow(card_view2);
        // Bundle.getDouble returns 0.0 when fbNum is absent, which sends taps straight to
        // ExchangeYfActivity.
        fbBalance = getIntent().getExtras().getDouble("fbNum");
        // Loaded once when the page opens; its result opens an exchange screen through
        // onCustomerHomeLoaded.
        mPresenter.getCustomerHome(UserSession.getCustomerId());

        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRedNotesExchangeClick();
            }
        });

        card_view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Opens the selection screen (request code 1254, mode 1) only when exchange is allowed and the
     * balance is positive. A balance of 0 or a refused exchange opens ExchangeYfActivity directly.
     */
    @Override
    public void onRedNotesExchangeClick() {
        AnalyticsUtils.trackClick("red_notes_exchanges_click", "点击红音符兑换", "wallet_personal_page", "exchange_wallet_personal_page");
        if(ExchangeUtils.canExchange(ExchangeActivity.this)) {
            if(fbBalance > 0)
                SelectExchangeActivity.start2(ExchangeActivity.this, 1254, 1);
            else
                ExchangeYfActivity.start(ExchangeActivity.this, 5, 1);
        }else
            ExchangeYfActivity.start(ExchangeActivity.this, 5, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd("exchange_wallet_personal_view_page", "浏览兑换页面", "wallet_personal_page", "exchange_wallet_personal_page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.onPageStart("exchange_wallet_personal_view_page", "浏览兑换页面");
    }

    @Override
    public void onBalanceLoaded(MyBalanceBean balanceBean) {

    }

    /**
     * anchorStatus 2 opens ExchangeYfActivity; any other value opens the selection screen in mode
     * 1, which SelectExchangeActivity reads as useFb.
     */
    @Override
    public void onCustomerHomeLoaded(CustomerHomeBean customerHomeBean) {
        if(customerHomeBean.anchorStatus == 2)
            ExchangeYfActivity.start(this, 5, 1);
        else
            SelectExchangeActivity.start2(ExchangeActivity.this, 1254, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

}
