package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.user.bean.ChargeLuckCount;
import com.cybetra.yami.ui.user.bean.DisplayFirstCharge;
import com.cybetra.yami.ui.user.bean.FirstChargeBonus;
import com.cybetra.yami.ui.user.bean.PayWxInfo;
import com.cybetra.yami.ui.user.bean.RechargeConfigBean;
import com.cybetra.yami.ui.user.bean.YlAlipayInfo;
import com.cybetra.yami.ui.user.bean.YlYsfInfo;

import java.util.List;

/** What RechargePresenter's callbacks hand to the recharge screen. */
public interface RechargeMvp {

    interface RechargeView {
        /** The recharge tiers. */
        void showRechargeConfig(List<RechargeConfigBean> list);

        /** A ChinaUMS Alipay order (type "8"). */
        void showAlipayInfo(YlAlipayInfo info, String type);

        /** A UnionPay order (type "7"). */
        void showYsfInfo(YlYsfInfo info, String type);

        /** A WeChat order (type "2"). */
        void showWxPayInfo(PayWxInfo info);

        /** The signed order string of an Alipay order (type "1"). */
        void showSendResult(String orderInfo);

        void showFirstCharge(DisplayFirstCharge displayFirstCharge);

        void showFirstChargeBonus(FirstChargeBonus firstChargeBonus);

        void showChargeLuckCount(ChargeLuckCount chargeLuckCount);
    }
}
