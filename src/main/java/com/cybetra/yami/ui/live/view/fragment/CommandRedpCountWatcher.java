/*
 * Checks the red-packet count field after each edit. It sets the fragment's countValid flag, shows
 * a hint when the count is rejected, then refreshes the send button.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CommandRedpCountWatcher implements TextWatcher {
    final CommandRedpFragment fragment;

    CommandRedpCountWatcher(CommandRedpFragment fragment) {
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
        // The hint is hidden first, and each rejecting branch shows it again, so an accepted count
        // ends with the hint invisible.
        this.fragment.tvHintCount.setVisibility(View.INVISIBLE);
        // The text is trimmed, so a field of only spaces takes the empty branch.
        String redpCount = this.fragment.tvRedpCount.getText().toString().trim();
        if (TextUtils.isEmpty(redpCount)) {
            this.fragment.countValid = false;
            this.fragment.tvHintCount.setVisibility(View.VISIBLE);
            this.fragment.tvHintCount.setText("请输入红包数量");
        } else if (Integer.parseInt(redpCount) != 0 && Integer.parseInt(redpCount) <= 100) {
            this.fragment.countValid = true;
        } else {
            if (Integer.parseInt(redpCount) > 100) {
                this.fragment.tvHintCount.setVisibility(View.VISIBLE);
                this.fragment.tvHintCount.setText("红包总数不能超过100个");
            } else if (Integer.parseInt(redpCount) == 0) {
                this.fragment.tvHintCount.setVisibility(View.VISIBLE);
                this.fragment.tvHintCount.setText("请输入红包数量");
            }
            // Set on every path through this branch, including when neither hint applies.
            this.fragment.countValid = false;
        }
        // Called on every path so the button reflects the flag just set.
        this.fragment.updateSendButton();

    }
}
