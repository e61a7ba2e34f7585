/*
 * Dialog callback that finishes the hosting activity on confirm and ignores cancel.
 */
package com.cybetra.yami.ui.user.fragment;

import com.cybetra.yami.common.utils.DialogUtils;

class ExitConfirmListener implements DialogUtils.DialogCallback {
    final OrderSetFragment fragment;

    ExitConfirmListener(final OrderSetFragment orderSetFragment) {
        this.fragment = orderSetFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // A detached fragment has no activity, so confirm does nothing in that case.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }
}
