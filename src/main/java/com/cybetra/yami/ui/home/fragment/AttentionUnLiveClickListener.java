/*
 * Click handler for the live-less attention page: each click starts MainActivity with
 * extra_jump_tab_home set to "1" and subIndex set to "3", built from the fragment's context.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.ui.app.MainActivity;

/**
 * [点击事件 跳转到首页]
 */
class AttentionUnLiveClickListener implements View.OnClickListener {
  final AttentionUnLiveCategoryFragment fragment;

  AttentionUnLiveClickListener(
      AttentionUnLiveCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(this.fragment.context, MainActivity.class);
    // Both extras are passed as strings, not integers.
    intent.putExtra("extra_jump_tab_home", "1");
    intent.putExtra("subIndex", "3");
    this.fragment.startActivity(intent);
  }
}
