/*
 * Connects SwitchKeyboardView to its layout. tv_num and ll_content_number are bound as typed
 * fields, and img_keyboard both as a field and as a click source that calls onViewClicked. The
 * lookups are required, so a layout without one of these ids fails when the binding is created,
 * and unbind reverses everything once.
 */
package com.cybetra.yami.ui.community.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class SwitchKeyboardView_ViewBinding implements Unbinder {
  private SwitchKeyboardView target;

  private View viewImgKeyboard;

  @UiThread
  public SwitchKeyboardView_ViewBinding(SwitchKeyboardView target) {
    // The target is also the source, since the view holds its own inflated layout.
    this(target, target);
  }

  @UiThread
  public SwitchKeyboardView_ViewBinding(SwitchKeyboardView target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_keyboard, "field 'imgKeyboard' and method 'onViewClicked'");
    target.imgKeyboard = Utils.castView(view, R.id.img_keyboard, "field 'imgKeyboard'", ImageView.class);
    viewImgKeyboard = view;
    // Calls the parameterless onViewClicked, so the clicked view is not passed on.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llContentNumber = Utils.findRequiredViewAsType(source, R.id.ll_content_number, "field 'llContentNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchKeyboardView target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.imgKeyboard = null;
    target.llContentNumber = null;

    viewImgKeyboard.setOnClickListener(null);
    viewImgKeyboard = null;
  }
}
