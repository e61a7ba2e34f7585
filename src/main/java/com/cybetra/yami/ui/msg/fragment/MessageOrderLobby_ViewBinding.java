/*
 * Binds the lobby fragment's list, empty view and empty title from its layout; unbind clears them
 * again.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class MessageOrderLobby_ViewBinding implements Unbinder {
  private MessageOrderLobby target;

  @UiThread
  public MessageOrderLobby_ViewBinding(MessageOrderLobby target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws at bind time instead of
    // leaving a null field.
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyleView'", RecyclerView.class);
    target.mLLEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLLEmptyView'", LinearLayout.class);
    target.mTxtEmptyView = Utils.findRequiredViewAsType(source, R.id.txt_empty_title, "field 'mTxtEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageOrderLobby target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
     }
    this.target = null;

    target.mRecyleView = null;
    target.mLLEmptyView = null;
    target.mTxtEmptyView = null;
  }
}
