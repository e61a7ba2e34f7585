/*
 * Connects MessageMainFragment's annotated fields to views from its layout. It also wires the
 * three clickable views to MessageMainClickListener instances, each built from this binding and
 * the fragment. The constructor fills the fields and sets the listeners. unbind reverses that,
 * nulling the fields and removing the listeners, so the fragment holds no views once its view is
 * gone.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

public class MessageMainFragment_ViewBinding implements Unbinder {
  private MessageMainFragment target;

  /**
   * These references are kept only so unbind can remove the click listeners from these views.
   */
  private View txtLoddyView;
  private View rightFootView;
  private View searchView;

  @UiThread
  public MessageMainFragment_ViewBinding(MessageMainFragment target, View source) {
    this.target = target;

    // Required lookups throw at bind time if an id is missing or has the wrong type, so a field is
    // never left null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    View view;
    // The lobby button is looked up once as a plain view for the click listener and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.txt_loddy, "field 'mTxtLoddy' and method 'onClickView'");
    target.mTxtLoddy = Utils.castView(view, R.id.txt_loddy, "field 'mTxtLoddy'", ImageView.class);
    txtLoddyView = view;
    view.setOnClickListener(new MessageMainClickListener (this, target));
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTopRight = Utils.findRequiredView(source, R.id.fl_right, "field 'mTopRight'");
    view = Utils.findRequiredView(source, R.id.fl_right_foot, "field 'mRightFoot' and method 'onClickView'");
    target.mRightFoot = view;
    rightFootView = view;
    view.setOnClickListener(new MessageMainClickListener(this, target));
    // The search icon only takes clicks; it has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickView'");
    searchView = view;
    view.setOnClickListener(new MessageMainClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMainFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
     }
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTxtLoddy = null;
    target.mLlSearch = null;
    target.mViewLine = null;
    target.mTopRight = null;
    target.mRightFoot = null;

    // Clearing the listeners stops these views from referencing the fragment through them.
    txtLoddyView.setOnClickListener(null);
    txtLoddyView = null;
    rightFootView.setOnClickListener(null);
    rightFootView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
