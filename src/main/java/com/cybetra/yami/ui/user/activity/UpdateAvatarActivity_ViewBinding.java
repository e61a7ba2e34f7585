/*
 * Created with the activity: the constructor looks up each required view and sets the fields and
 * click listeners, and unbind undoes all of it, once.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.titlebar.TitleBar;

/** Butter Knife binding for UpdateAvatarActivity: its fields, and the camera and album buttons to onViewClicked. */
public class UpdateAvatarActivity_ViewBinding implements Unbinder {
  private UpdateAvatarActivity target;

  private View takePhotoView;

  private View chooseAlbumView;

  @UiThread
  public UpdateAvatarActivity_ViewBinding(UpdateAvatarActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAvatarActivity_ViewBinding(UpdateAvatarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, naming the field in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
    target.ivRightState = Utils.findRequiredViewAsType(source, R.id.ivRightState, "field 'ivRightState'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onViewClicked'");
    // The view is kept so unbind can detach its listener.
    takePhotoView = view;
    view.setOnClickListener(new UpdateAvatarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_choose_album, "method 'onViewClicked'");
    chooseAlbumView = view;
    view.setOnClickListener(new UpdateAvatarClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAvatarActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgPicture = null;
    target.ivRightState = null;
    target.tvSubmit = null;

    // Removing the listeners means the views no longer reach the activity after unbinding.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    chooseAlbumView.setOnClickListener(null);
    chooseAlbumView = null;
  }
}
