/*
 * Ties the gift tab's views to its fragment. The constructor finds the gift list, the empty-state
 * layout and its title by id under source and stores them in the target's fields. unbind drops
 * them again. A missing id or a view of the wrong type makes findRequiredViewAsType throw, and the
 * message names the field from the description string.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class PersonalHomePageGiftFragment_ViewBinding implements Unbinder {
  private PersonalHomePageGiftFragment target;

  @UiThread
  public PersonalHomePageGiftFragment_ViewBinding(PersonalHomePageGiftFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_gift, "field 'mRecyclerView'", RecyclerView.class);
    target.mLLViewEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLLViewEmpty'", LinearLayout.class);
    target.mTxtEmptyTitle = Utils.findRequiredViewAsType(source, R.id.txt_empty_title, "field 'mTxtEmptyTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageGiftFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws here. Clearing
    // the fields means the fragment no longer holds its views once unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLLViewEmpty = null;
    target.mTxtEmptyTitle = null;
  }
}
