/*
 * Checks the symbol amount after each edit against the sum of the fragment's two symbol balances.
 * It sets symbolValid, shows or clears the hint, and refreshes the send button.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CommandRedpSymbolWatcher implements TextWatcher {
    final CommandRedpFragment fragment;

    CommandRedpSymbolWatcher(CommandRedpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String symbolCount = this.fragment.tvRedSymbolCount.getText().toString().trim();
        // An empty field and the exact text "0" both show the same prompt and leave symbolValid
        // false.
        if (TextUtils.isEmpty(symbolCount)) {
            this.fragment.symbolValid = false;
            this.fragment.tvHintSymbol.setText("请输入音符数量");
            this.fragment.tvHintSymbol.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("0", symbolCount)) {
            this.fragment.symbolValid = false;
            this.fragment.tvHintSymbol.setText("请输入音符数量");
            this.fragment.tvHintSymbol.setVisibility(View.VISIBLE);
        } else {
            // parseInt runs before the value is widened to double, so text that is not an integer,
            // or is outside int range, throws NumberFormatException.
            double cashSumDou = Integer.parseInt(symbolCount);
            // The limit is symbolBalance plus extraSymbolBalance. With 80 and 30, an amount of 100
            // passes and 120 shows the insufficient-balance hint.
            if (cashSumDou > (this.fragment.symbolBalance + this.fragment.extraSymbolBalance)) {
                this.fragment.tvHintSymbol.setText("音符余额不足");
                this.fragment.tvHintSymbol.setVisibility(View.VISIBLE);
                this.fragment.symbolValid = false;
            } else {
                this.fragment.symbolValid = true;
                // On success the hint is removed from layout with GONE and its text is cleared.
                this.fragment.tvHintSymbol.setVisibility(View.GONE);
                this.fragment.tvHintSymbol.setText("");
            }
        }
        // Runs on every path so the button follows the new flag.
        this.fragment.updateSendButton();
    }
}
