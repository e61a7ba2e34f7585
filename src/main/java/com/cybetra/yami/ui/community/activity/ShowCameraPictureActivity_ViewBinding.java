/*
 * Binds ShowCameraPictureActivity's views: imgPicture is filled from the layout, and the back and
 * confirm views each get a debouncing listener that calls onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind clears the field and both listeners, and it
 * throws if called a second time.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class ShowCameraPictureActivity_ViewBinding implements Unbinder {
  private ShowCameraPictureActivity target;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public ShowCameraPictureActivity_ViewBinding(ShowCameraPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCameraPictureActivity_ViewBinding(final ShowCameraPictureActivity target, View source) {
    this.target = target;

    View view;
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
    // findRequiredView throws when the id is missing from the layout, naming the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new ShowCameraPictureBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new ShowCameraPictureConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCameraPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;

    // Both clickable views are kept in fields so that their listeners can be removed here.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
