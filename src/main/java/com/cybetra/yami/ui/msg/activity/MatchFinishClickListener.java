package com.cybetra.yami.ui.msg.activity;

import android.view.View;

import com.cybetra.yami.ui.home.bean.MakeOrderBean;

/**
 * The finish card's button: the matched call is over, so the screen closes.
 */
class MatchFinishClickListener implements View.OnClickListener {
  final MatchConversationActivity activity;
  final MakeOrderBean bean;

  MatchFinishClickListener(MatchConversationActivity activity, MakeOrderBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
