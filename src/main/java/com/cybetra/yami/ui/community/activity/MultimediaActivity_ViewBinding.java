/*
 * Binds the three tab and switch views of MultimediaActivity to its fields and sends their clicks
 * to onViewClicked through three listener classes. unbind clears the fields and the listeners, and
 * a second call throws.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class MultimediaActivity_ViewBinding implements Unbinder {
  private MultimediaActivity target;

  private View viewAlbum;

  private View viewPhotograph;

  private View viewSwitch;

  @UiThread
  public MultimediaActivity_ViewBinding(MultimediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultimediaActivity_ViewBinding(final MultimediaActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView throws if the view is not a
    // TextView, and the quoted text names both uses in that error.
    view = Utils.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onViewClicked'");
    target.tvAlbum = Utils.castView(view, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    viewAlbum = view;
    // All three listeners call the same onViewClicked, which branches on the view's id.
    view.setOnClickListener(new MultimediaAlbumClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_photograph, "field 'tvPhotograph' and method 'onViewClicked'");
    target.tvPhotograph = Utils.castView(view, R.id.tv_photograph, "field 'tvPhotograph'", TextView.class);
    viewPhotograph = view;
    view.setOnClickListener(new MultimediaPhotographClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onViewClicked'");
    target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new MultimediaCameraSwitchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MultimediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of running again.
    this.target = null;

    target.tvAlbum = null;
    target.tvPhotograph = null;
    target.imgSwitch = null;

    // Detaching the listeners drops their references to the binding and to the activity.
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewPhotograph.setOnClickListener(null);
    viewPhotograph = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
  }
}
