/*
 * Binds the title field and the cancel and modify buttons of EditRoomTitleDialog, forwarding both
 * clicks to onViewClicked. unbind reverses this and throws if it is called twice.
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

public class EditRoomTitleDialog_ViewBinding implements Unbinder {
  private EditRoomTitleDialog target;

  private View view2131299616;

  private View view2131299704;

  @UiThread
  public EditRoomTitleDialog_ViewBinding(final EditRoomTitleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view found is an EditText, so another view type
    // under this id fails at bind time.
    target.mEidtText = Utils.findRequiredViewAsType(source, R.id.ed_room_title, "field 'mEidtText'", EditText.class);
    view = Utils.findRequiredView(source, com.hhd.qmgame.R.id.tv_cancel, "method 'onViewClicked'");
    view2131299616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_modify, "method 'onViewClicked'");
    view2131299704 = view;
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
    EditRoomTitleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's field is cleared as well, so any code reading mEidtText after unbind sees null.
    target.mEidtText = null;

    view2131299616.setOnClickListener(null);
    view2131299616 = null;
    view2131299704.setOnClickListener(null);
    view2131299704 = null;
  }
}
