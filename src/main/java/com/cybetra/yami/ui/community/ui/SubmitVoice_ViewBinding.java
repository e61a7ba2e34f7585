/*
 * Connects SubmitVoice to its layout. img_play is bound both as the imgPlay field and as a click
 * source, ll_content and tv_length as typed fields, and view_delete only as a click source. Both
 * click sources call the same onViewClicked, which tells them apart by id. unbind clears the three
 * fields and both listeners, and it may run only once.
 */
package com.cybetra.yami.ui.community.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.pick.core.widget.radius.RadiusTextView;
import com.cybetra.yami.R;

public class SubmitVoice_ViewBinding implements Unbinder {
  private SubmitVoice target;

  private View viewImgPlay;

  private View viewDelete;

  @UiThread
  public SubmitVoice_ViewBinding(SubmitVoice target) {
    // SubmitVoice inflates its own layout into itself, so it also serves as the source.
    this(target, target);
  }

  @UiThread
  public SubmitVoice_ViewBinding(SubmitVoice target, View source) {
    this.target = target;

    View view;
    // Looked up first as a plain view, so the same reference can be cast for the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    viewImgPlay = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Uses com.hhd.qmgame.R for this id, matching the annotation on the field.
    target.llContent = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", RadiusTextView.class);
    view = Utils.findRequiredView(source, R.id.view_delete, "method 'onViewClicked'");
    viewDelete = view;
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
    SubmitVoice target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlay = null;
    target.llContent = null;
    target.tvLength = null;

    viewImgPlay.setOnClickListener(null);
    viewImgPlay = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
