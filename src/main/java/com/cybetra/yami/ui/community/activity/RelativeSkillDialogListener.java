/*
 * Handles the two buttons of a DialogNormalView on the related-skill screen.
 */
package com.cybetra.yami.ui.community.activity;

import com.android.framework.res.view.DialogNormalView;
import com.cybetra.yami.ui.payorder.activity.OrderSettingNewActivity;

class RelativeSkillDialogListener implements DialogNormalView.OnDialogClickListener {
  final RelativeSkillActivity activity;

  RelativeSkillDialogListener(RelativeSkillActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onConfirm() {
      // Confirm opens the order-settings screen without finishing this one, so returning leads
      // back here.
      this.activity.openActivity(OrderSettingNewActivity.class);
  }

  @Override
  public void onCancel() {
      // Cancel closes the related-skill screen.
      this.activity.finish();
  }
}
