/*
 * Adds 15dp of space below the last row of the conversation message list only, converted to pixels
 * for the screen density.
 */
package com.cybetra.yami.ui.msg.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
  final ConversationActivity activity;

  LastItemSpacingDecoration(ConversationActivity conversationActivity) {
    this.activity = conversationActivity;
  }

  @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
  public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    // RecyclerView passes in a zeroed rect, so only the match sets an offset. For example, with 5
    // items only position 4 gets the extra bottom space.
    if (recyclerView.getChildAdapterPosition(view) == this.activity.messageAdapter.getItemCount() - 1) {
      rect.bottom = SizeUtils.dp2px(15.0f);
    }
  }
}
