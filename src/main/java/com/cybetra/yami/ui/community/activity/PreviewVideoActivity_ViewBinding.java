/*
 * Binds PreviewVideoActivity's views: the one-argument constructor searches the window's decor
 * view, fills the activity's videoView field and puts a click listener on the back image. unbind
 * undoes both and may run only once.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  private PreviewVideoActivity target;

  private View viewBack;

  @UiThread
  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    // The listener holds this binding and the activity. The view is kept in viewBack so unbind can
    // detach the listener later.
    view.setOnClickListener(new PreviewVideoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // Clearing target below makes any second unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
