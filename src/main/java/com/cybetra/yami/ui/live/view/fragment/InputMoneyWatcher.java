/*
 * Turns a typed yuan amount into the coin count shown beside the input and keeps the confirm
 * button in step with it; the same static conversion also serves InputConfirmClickListener.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * The sheet's amount input: shows the coins the typed yuan buy (yuan times 100, fraction dropped)
 * and enables confirm only while an amount is typed.
 */
class InputMoneyWatcher implements TextWatcher {
    final RechargeDialogFragment fragment;
    final EditText etMoney;
    final TextView obtainYfTv;
    final TextView confirmTv;

    InputMoneyWatcher(RechargeDialogFragment fragment, EditText etMoney, TextView obtainYfTv, TextView confirmTv) {
        this.fragment = fragment;
        this.etMoney = etMoney;
        this.obtainYfTv = obtainYfTv;
        this.confirmTv = confirmTv;
    }

    /**
     * Multiplies by 100 and truncates toward zero: "12.345" gives 1234.5, then 1234. Text that
     * BigDecimal cannot parse, such as ".", yields an empty string.
     */
    static String coinsOf(String yuan) {
        try {
            return new BigDecimal(yuan).multiply(BigDecimal.valueOf(100)).toBigInteger().toString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        obtainYfTv.setText(TextUtils.isEmpty(text) ? "" : coinsOf(text));
        // Confirm depends only on whether trimmed text is present, not on whether it parses.
        confirmTv.setEnabled(!TextUtils.isEmpty(text));
    }
}
