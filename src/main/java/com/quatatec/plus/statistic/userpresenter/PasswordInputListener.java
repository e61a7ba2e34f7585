/*
 * Relays the password dialog's input to PartyInviteService. An entered code is verified with the
 * phone and room id fixed at construction, and cancelling hides the soft keyboard. Both do nothing
 * once the activity is gone or finishing, so a late dialog event does not touch a closed screen.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.ui.live.view.LiveDialog;
import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

/**
 * 密码输入的回调
 */
class PasswordInputListener implements LiveDialog.OnInputListener{

    final String phone;
    /** 房间id*/
    final String roomId;
    final PartyInviteService presenter;

    PasswordInputListener(PartyInviteService presenter,String phone,
                          String roomId){
        super();
        this.presenter = presenter;
        this.phone = phone;
        this.roomId = roomId;
    }

    @Override
    public void onCodeEntered(LiveDialog liveDialog, String password) {
        if (this.presenter.activity != null && !this.presenter.activity.isFinishing()) {
            presenter.verifyPassword(this.phone, liveDialog, this.roomId, password);
        }
    }

    @Override
    public void onCancel() {
        if (this.presenter.activity != null && !this.presenter.activity.isFinishing()) {
            VerificationCodeEditText.hideSoftInput(this.presenter.activity);
        }

    }
}
