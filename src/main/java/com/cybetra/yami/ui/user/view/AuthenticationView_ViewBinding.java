/*
 * ButterKnife binding for AuthenticationView: it finds the commit TextView, stores it in the
 * view's tvCommit field and sends its debounced clicks to onViewClicked. unbind undoes both steps.
 */
package com.cybetra.yami.ui.user.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class AuthenticationView_ViewBinding implements Unbinder {
  private AuthenticationView target;

  private View commitView;

  @UiThread
  public AuthenticationView_ViewBinding(AuthenticationView target) {
    // The view is its own layout root, so it acts both as the target and as the source searched
    // for tv_commit.
    this(target, target);
  }

  @UiThread
  public AuthenticationView_ViewBinding(final AuthenticationView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_commit is missing, and the exception message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationView target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;

    // Removing the listener stops later taps from reaching a view whose field is now null.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
