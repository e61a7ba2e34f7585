/*
 * Hands this row's bean to the activity, which asks the presenter to unblock the user; the row
 * itself is removed later.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;

import com.cybetra.yami.ui.msg.bean.BlackUserBean;

/**
 * Takes the user of this row off the blacklist.
 */
class BlackUserRemoveClickListener implements View.OnClickListener {
  final BlackUserAdapter adapter;
  final BlackUserBean bean;

  BlackUserRemoveClickListener(BlackUserAdapter adapter, BlackUserBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    adapter.activity.removeFromBlacklist(bean);
  }
}
