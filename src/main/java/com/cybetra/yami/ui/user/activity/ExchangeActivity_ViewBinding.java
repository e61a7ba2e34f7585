/*
 * Binds the four ExchangeActivity view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one assigns each field.
 * unbind nulls the fields and the target, so a second unbind throws.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ExchangeActivity target;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineExgRedyf = null;
    target.line_lyf = null;
    target.card_view2 = null;
    target.card_view = null;
  }

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    target.mLineExgRedyf = Utils.findRequiredViewAsType(source, R.id.line_exg_redyf, "field 'mLineExgRedyf'", LinearLayout.class);
    target.line_lyf = Utils.findRequiredViewAsType(source, R.id.line_lyf, "field 'line_lyf'", LinearLayout.class);
    target.card_view2 = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'card_view2'", CardView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }
}
