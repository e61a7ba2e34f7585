package com.cybetra.yami.ui.msg.activity;

import com.android.framework.res.view.DialogNormalView;
import com.quatatec.plus.statistic.dialog.NormalDialogFragment;

/**
 * The "leave your match?" dialog: its cancel key ("狠心离开") hangs up and leaves, its confirm key
 * ("我点错了") only closes the dialog.
 */
class ConfirmLeaveListener implements DialogNormalView.OnDialogClickListener {
  final MatchConversationActivity activity;
  final NormalDialogFragment dialog;

  ConfirmLeaveListener(MatchConversationActivity activity, NormalDialogFragment dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onConfirm() {
    dialog.dismissAllowingStateLoss();
  }

  @Override
  public void onCancel() {
    dialog.dismissAllowingStateLoss();
    activity.hangUpAndExit();
  }
}
