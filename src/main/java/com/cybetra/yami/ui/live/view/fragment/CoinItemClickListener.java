package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.cybetra.yami.common.listener.CategoryClickCallback;
import com.cybetra.yami.ui.user.bean.RechargeConfigBean;

/** A tier of the sheet is picked: it becomes the amount and the typed amount is cleared. */
class CoinItemClickListener implements CategoryClickCallback<RechargeConfigBean> {
    final RechargeDialogFragment fragment;

    CoinItemClickListener(RechargeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RechargeConfigBean item, View view, int position) {
        fragment.selectedConfig = item;
        fragment.mEtMoney.setText("");
        fragment.mObtainYfTv.setText("");
        fragment.ll_get_coin.setVisibility(View.GONE);
    }
}
