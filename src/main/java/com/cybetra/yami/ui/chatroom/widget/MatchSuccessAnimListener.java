/*
 * Chains match animations in the match success dialog, where each finished SVGA run either plays
 * the next match from matchIterator or ends the dialog.
 */
package com.cybetra.yami.ui.chatroom.widget;

import com.opensource.svgaplayer.SVGACallback;

class MatchSuccessAnimListener implements SVGACallback {
    final MatchSuccessDialog dialog;

    MatchSuccessAnimListener(MatchSuccessDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStep(int i, double v) {
    }

    @Override
    public void onFinished() {
        try {
            // A null or exhausted iterator marks the dialog finished and dismisses it with state
            // loss allowed, which avoids the exception a plain dismiss throws after state is
            // saved.
            if (this.dialog.matchIterator == null || !this.dialog.matchIterator.hasNext()) {
                this.dialog.finished = true;
                this.dialog.dismissAllowingStateLoss();
                return;
            }
            // The three views are reset before the next match plays. Any exception from these
            // steps is caught and dropped.
            this.dialog.resetView(this.dialog.mlayoutUser);
            this.dialog.resetView(this.dialog.mTextLoveNumber);
            this.dialog.resetView(this.dialog.mLayoutBottom);
            this.dialog.playNextMatch();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRepeat() {
    }
}
