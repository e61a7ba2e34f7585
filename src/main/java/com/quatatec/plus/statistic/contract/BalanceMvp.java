/*
 * Declares only a view side: a BaseView that receives the user's MyBalanceBean to show.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.MyBalanceBean;

/** The wallet: the user's balances. */
public interface BalanceMvp {

    interface BalanceView extends BaseView {
        void showBalance(MyBalanceBean balance);
    }
}
