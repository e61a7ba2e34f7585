/*
 * Binds ShowCameraVideoActivity's views: videoView is filled from the layout, and the back and
 * confirm views each get a debouncing listener that calls onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind clears the field and both listeners and may
 * run once.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class ShowCameraVideoActivity_ViewBinding implements Unbinder {
  private ShowCameraVideoActivity target;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public ShowCameraVideoActivity_ViewBinding(ShowCameraVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCameraVideoActivity_ViewBinding(final ShowCameraVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new ShowCameraVideoBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // Both listeners end in the same onViewClicked, which tells confirm from back by view id.
    view.setOnClickListener(new ShowCameraVideoConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCameraVideoActivity target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
