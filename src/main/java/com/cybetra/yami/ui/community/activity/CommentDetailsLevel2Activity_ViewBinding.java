/*
 * Binds CommentDetailsLevel2Activity's five view fields and its send button click, and clears them
 * again on unbind. findRequiredViewAsType fails when an id is missing or the view has another
 * type, naming the field in its message. The send button is kept in view7f090054 so unbind can
 * detach its listener; unbind may run once, and a second call throws IllegalStateException.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhd.qmgame.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.lib_component_common.widget.CircleImageView;
import com.cybetra.yami.common.widget.titlebar.TitleBar;

public class CommentDetailsLevel2Activity_ViewBinding implements Unbinder {
  private CommentDetailsLevel2Activity target;

  private View view7f090054;

  @UiThread
  public CommentDetailsLevel2Activity_ViewBinding(CommentDetailsLevel2Activity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsLevel2Activity_ViewBinding(final CommentDetailsLevel2Activity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.et_content, "field 'mTxtContent'", EditText.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.img_avatar, "field 'mImgAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, com.cybetra.yami.R.id.iv_send, "method 'onClick'");
    view7f090054 = view;
    // Clicks go through CommentDetailsLevel2ClickListener, which receives this binding and the
    // activity.
    view.setOnClickListener(new CommentDetailsLevel2ClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailsLevel2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mTxtContent = null;
    target.mImgAvatar = null;

    view7f090054.setOnClickListener(null);
    view7f090054 = null;
  }
}
