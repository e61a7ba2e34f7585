/*
 * Applies a tapped recharge option to RechargeCashActivity. It remembers the chosen config and
 * stores its list position in pendingCount, empties both text fields, marks the coin adapter
 * selected and takes focus away from the amount input.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import com.cybetra.yami.common.listener.CategoryClickCallback;
import com.cybetra.yami.ui.user.bean.RechargeConfigBean;

class RechargeConfigItemClickListener implements CategoryClickCallback<RechargeConfigBean> {
    final RechargeCashActivity activity;

    RechargeConfigItemClickListener(RechargeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RechargeConfigBean config, View view, int position) {
        activity.selectedConfig = config;
        activity.mObtainYfTv.setText("");
        activity.et_money.setText("");
        activity.pendingCount = position;
        activity.coinAdapter.setSelected(true);
        activity.et_money.clearFocus();
    }
}
