/*
 * Binds the room number field and the cancel and search buttons of SearchGameRoomDialog. Both
 * buttons forward to onViewClicked through debounced listeners. unbind removes them, clears the
 * field, and throws if the binding is already cleared.
 */
package com.cybetra.yami.ui.home.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class SearchGameRoomDialog_ViewBinding implements Unbinder {
  private SearchGameRoomDialog target;

  private View view2131299616;

  private View view2131299705;

  @UiThread
  public SearchGameRoomDialog_ViewBinding(final SearchGameRoomDialog target, View source) {
    this.target = target;

    View view;
    // The view is checked to be an EditText at bind time, so a different view type under this id
    // fails immediately.
    target.mEidtText = Utils.findRequiredViewAsType(source, R.id.ed_room_num, "field 'mEidtText'", EditText.class);
    view = Utils.findRequiredView(source, com.hhd.qmgame.R.id.tv_cancel, "method 'onViewClicked'");
    view2131299616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_search, "method 'onViewClicked'");
    view2131299705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so that its mEidtText can still be cleared after
    // this.target is set to null.
    SearchGameRoomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEidtText = null;

    view2131299616.setOnClickListener(null);
    view2131299616 = null;
    view2131299705.setOnClickListener(null);
    view2131299705 = null;
  }
}
