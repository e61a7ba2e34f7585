/*
 * When the sign-in dialog reports it was dismissed, shows the sign-in panel on the view of the
 * holder's owner, then calls that owner's showJuvenileTip, in that order.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.ui.home.dialog.SignInDialogFragment;

class SignInDialogListener implements SignInDialogFragment.SignInResultListener {
    final LiveRoomHolder holder;
    SignInDialogListener(LiveRoomHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSignInDismissed() {
        holder.owner.view.showSignInPanel();
        holder.owner.showJuvenileTip();
    }
}
