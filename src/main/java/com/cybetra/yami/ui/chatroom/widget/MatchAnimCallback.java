/*
 * Adapts SVGAPlayUtil's play callback to the match dialog: completion calls onAnimationComplete,
 * while an error is ignored and triggers nothing.
 */
package com.cybetra.yami.ui.chatroom.widget;

import com.cybetra.yami.ui.live.utils.SVGAPlayUtil;

class MatchAnimCallback implements SVGAPlayUtil.PlayCallback {
    final MatchSuccessDialog dialog;

    MatchAnimCallback(MatchSuccessDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onComplete() {
        this.dialog.onAnimationComplete();
    }
}
