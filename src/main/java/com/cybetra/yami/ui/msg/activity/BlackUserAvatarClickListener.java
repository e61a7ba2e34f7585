/*
 * Opens, with the adapter's activity as context, the profile page of the user in the row whose
 * avatar was tapped.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;

import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.msg.bean.BlackUserBean;

/**
 * Opens the profile of the blocked user whose avatar was tapped.
 */
class BlackUserAvatarClickListener implements View.OnClickListener {
  final BlackUserAdapter adapter;
  final BlackUserBean bean;

  /**
   * Each row gets its own listener bound to that row's bean.
   */
  BlackUserAvatarClickListener(BlackUserAdapter adapter, BlackUserBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    PersonalHomePageActivity.start(adapter.activity, bean.customerId, 1);
  }
}
