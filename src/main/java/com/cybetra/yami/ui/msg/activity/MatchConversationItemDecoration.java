/*
 * Adds 15dp of space below only the last row of the match conversation list, converted to pixels
 * for the screen density.
 */
package com.cybetra.yami.ui.msg.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

class MatchConversationItemDecoration extends RecyclerView.ItemDecoration {
  final MatchConversationActivity activity;

  MatchConversationItemDecoration(MatchConversationActivity matchConversationActivity) {
    this.activity = matchConversationActivity;
  }

  @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
  public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    // Other rows keep the zeroed rect RecyclerView passes in. With 3 items, only position 2 gets
    // the extra space.
    if (recyclerView.getChildAdapterPosition(view) == this.activity.adapter.getItemCount() - 1) {
      rect.bottom = SizeUtils.dp2px(15.0f);
    }
  }
}
