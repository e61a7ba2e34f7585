/*
 * Finds the four views CommentDetailsNewActivity needs and assigns them to its fields, then clears
 * those fields in unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws when an id is missing from the layout or its view has another
 * type.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhd.qmgame.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.community.ui.InputCommentEmojiView;

public class CommentDetailsNewActivity_ViewBinding implements Unbinder {
  private CommentDetailsNewActivity target;

  @UiThread
  public CommentDetailsNewActivity_ViewBinding(CommentDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsNewActivity_ViewBinding(CommentDetailsNewActivity target, View source) {
    this.target = target;

    // title_bar resolves through the imported com.hhd.qmgame.R, and the rest through
    // com.cybetra.yami.R. These must match the activity's @BindView ids.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.inputCommentEmojiView = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.icv_input, "field 'inputCommentEmojiView'", InputCommentEmojiView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailsNewActivity target = this.target;
    // unbind works once per binding: target is nulled first, so a second call throws instead of
    // clearing again. Nulling the fields drops the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.inputCommentEmojiView = null;
  }
}
