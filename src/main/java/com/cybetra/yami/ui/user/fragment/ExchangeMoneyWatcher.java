/*
 * Reacts to edits in the fragment's amount field. After each change it checks whether the text is
 * empty, then hides or shows iv_yf and switches the field's text size between 15 and 18. It also
 * tells the adapter whether the input is empty and redraws the list.
 */
package com.cybetra.yami.ui.user.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ExchangeMoneyWatcher implements TextWatcher {
    final ExchangeYfFragment exchangeFragment;

    ExchangeMoneyWatcher(ExchangeYfFragment exchangeYfFragment) {
        exchangeFragment = exchangeYfFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is tested, so any non-empty text, even whitespace, takes the else branch.
        if (TextUtils.isEmpty(s.toString())) {
            exchangeFragment.iv_yf.setVisibility(View.GONE);
            exchangeFragment.et_money.setTextSize(15);
            exchangeFragment.adapter.setInputEmpty(true);
            exchangeFragment.adapter.notifyDataSetChanged();
        } else {
            exchangeFragment.iv_yf.setVisibility(View.VISIBLE);
            exchangeFragment.et_money.setTextSize(18);
            exchangeFragment.adapter.setInputEmpty(false);
            exchangeFragment.adapter.notifyDataSetChanged();
        }
    }
}
