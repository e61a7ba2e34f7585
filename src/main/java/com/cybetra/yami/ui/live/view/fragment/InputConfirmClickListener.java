package com.cybetra.yami.ui.live.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cybetra.yami.common.base.BaseBottomWithKeyBoardDialog;

/**
 * Confirm of the sheet's amount input: the typed amount goes into the sheet's amount box (and its
 * coins below it), the tiers lose their mark, and the input closes.
 */
class InputConfirmClickListener implements View.OnClickListener {
    final RechargeDialogFragment fragment;
    final EditText etMoney;
    final BaseBottomWithKeyBoardDialog dialog;

    InputConfirmClickListener(RechargeDialogFragment fragment, EditText etMoney, BaseBottomWithKeyBoardDialog dialog) {
        this.fragment = fragment;
        this.etMoney = etMoney;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String amount = etMoney.getText().toString().trim();
        fragment.mEtMoney.setText(amount);
        boolean empty = TextUtils.isEmpty(amount);
        fragment.mObtainYfTv.setText(empty ? "" : InputMoneyWatcher.coinsOf(amount));
        fragment.ll_get_coin.setVisibility(empty ? View.GONE : View.VISIBLE);
        fragment.coinAdapter.setInputEmpty(empty);
        fragment.coinAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
