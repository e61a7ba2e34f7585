/*
 * Binds SelectPictureFragment's view fields from an inflated layout and later tears them down. The
 * constructor looks up each required view by id and casts it to its field type. It gives the four
 * clickable views (album row, back, send, ratio) their own debounced listeners, all calling
 * onViewClicked, and keeps those views. unbind nulls every bound field, then detaches the
 * listeners; it may run only once.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cybetra.yami.R;

public class SelectPictureFragment_ViewBinding implements Unbinder {
  private SelectPictureFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners after the fragment's fields are
   * cleared.
   */
  private View albumView;
  private View backView;
  private View sendView;
  private View ratioView;

  @UiThread
  public SelectPictureFragment_ViewBinding(final SelectPictureFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when source lacks the
    // id, so a layout missing any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_album, "field 'llAlbum' and method 'onViewClicked'");
    target.llAlbum = Utils.castView(view, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
    albumView = view;
    view.setOnClickListener(new AlbumClickListener(this, target));
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new SendClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.fragmentView = Utils.findRequiredViewAsType(source, R.id.fragment_view, "field 'fragmentView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_ratio, "field 'imgRatio' and method 'onViewClicked'");
    target.imgRatio = Utils.castView(view, R.id.img_ratio, "field 'imgRatio'", ImageView.class);
    ratioView = view;
    view.setOnClickListener(new RatioClickListener(this, target));
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPictureFragment target = this.target;
    // target serves as the bound flag: it is cleared first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAlbum = null;
    target.rlTop = null;
    target.imgArrow = null;
    target.imgBack = null;
    target.tvSend = null;
    target.recyclerView = null;
    target.tvAlbumName = null;
    target.fragmentView = null;
    target.imgRatio = null;
    target.toolbar = null;
    target.appbar = null;

    // Listeners are removed through the kept views, because the fragment's fields were nulled
    // above.
    albumView.setOnClickListener(null);
    albumView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    ratioView.setOnClickListener(null);
    ratioView = null;
  }
}
