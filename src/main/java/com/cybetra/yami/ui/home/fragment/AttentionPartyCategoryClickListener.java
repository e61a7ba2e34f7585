/*
 * Click handler for the party attention category page: each click starts MainActivity with
 * extra_jump_tab_home set to "2", built from the fragment's context and started through the
 * fragment.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.ui.app.MainActivity;

/**
 * [点击事件 跳转到首页]
 */
class AttentionPartyCategoryClickListener implements View.OnClickListener {
  final AttentionPartyCategoryFragment fragment;

  AttentionPartyCategoryClickListener(
      AttentionPartyCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The Intent is built from the fragment's context field, so that field must be set before the
    // first click.
    Intent intent = new Intent(this.fragment.context, MainActivity.class);
    intent.putExtra("extra_jump_tab_home", "2");
    this.fragment.startActivity(intent);
  }
}
