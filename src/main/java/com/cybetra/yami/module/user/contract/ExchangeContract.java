package com.cybetra.yami.module.user.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.user.bean.MyBalanceBean;

/**
 * The exchange screen: which exchange the user may make depends on the profile (anchors exchange
 * their income) and the balance.
 */
public interface ExchangeContract {

    interface ExchangeView extends BaseView {
        void onRedNotesExchangeClick();

        void onBalanceLoaded(MyBalanceBean balanceBean);

        void onCustomerHomeLoaded(CustomerHomeBean customerHomeBean);
    }
}
