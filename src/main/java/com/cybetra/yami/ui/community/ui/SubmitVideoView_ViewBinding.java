/*
 * Connects SubmitVideoView to its layout. The constructor looks up img_picture as a
 * RadiusImageView and routes clicks on view_delete to onViewClicked, and unbind undoes both. The
 * lookups are required ones, so a layout missing either id fails when the binding is created.
 */
package com.cybetra.yami.ui.community.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.pick.core.widget.radius.RadiusImageView;
import com.cybetra.yami.R;

public class SubmitVideoView_ViewBinding implements Unbinder {
  private SubmitVideoView target;

  private View viewDelete;

  @UiThread
  public SubmitVideoView_ViewBinding(SubmitVideoView target) {
    // Uses the target as the source because SubmitVideoView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public SubmitVideoView_ViewBinding(SubmitVideoView target, View source) {
    this.target = target;

    View view;
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", RadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.view_delete, "method 'onViewClicked'");
    viewDelete = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked runs.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitVideoView target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
