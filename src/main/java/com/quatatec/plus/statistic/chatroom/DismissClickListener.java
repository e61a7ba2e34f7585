/*
 * Click listener that closes the GuessShareBottomDialog passed to its constructor each time its
 * click handler runs, and does nothing else.
 */
package com.quatatec.plus.statistic.chatroom;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.widget.dialog.GuessShareBottomDialog;

final class DismissClickListener extends SafeClickListener {
    DismissClickListener(GuessShareBottomDialog dialog) {
        this.dialog = dialog;
    }

    final GuessShareBottomDialog dialog;

    @Override
    protected void onSafeClick(View v) {
        dialog.dismiss();
    }
}
