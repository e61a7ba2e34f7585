/*
 * Listens to a room's password dialog. A confirmed entry goes to RoomPresenter.verifyPassword with
 * the room, dialog and anchor kept at construction, and cancelling hides the soft keyboard.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.ui.live.view.LiveDialog;
import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

class VerificationCallback implements LiveDialog.OnConfirmListener {
    final RoomPresenter presenter;
    final String roomId;
    final String anchorId;

    VerificationCallback(RoomPresenter presenter, String roomId, String anchorId) {
        this.presenter = presenter;
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    @Override
    public void onConfirm(LiveDialog dialog, String input) {
        // Both actions are skipped when the activity is null or finishing, so a closed screen is
        // never touched.
        if (presenter.activity != null && !presenter.activity.isFinishing()) {
            presenter.verifyPassword(roomId,dialog,anchorId,input);
        }
    }

    @Override
    public void onCancel() {
        if (presenter.activity == null|| presenter.activity.isFinishing())return;
        VerificationCodeEditText.hideSoftInput(presenter.activity);
    }
}
