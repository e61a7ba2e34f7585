/*
 * ButterKnife click handler for CommentDetailsLevel2Activity that passes the clicked view to the
 * activity's onClick, so one activity method can switch on view id. The debouncing base class
 * filters out rapid repeat clicks before doClick runs.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentDetailsLevel2ClickListener extends DebouncingOnClickListener {
  final CommentDetailsLevel2Activity_ViewBinding binding;

  final CommentDetailsLevel2Activity target;

  CommentDetailsLevel2ClickListener(CommentDetailsLevel2Activity_ViewBinding binding,CommentDetailsLevel2Activity target) {
      this.binding = binding;
      this.target = target;
  }

  @Override
  public void doClick(View view) {
      this.target.onClick(view);
  }
}
