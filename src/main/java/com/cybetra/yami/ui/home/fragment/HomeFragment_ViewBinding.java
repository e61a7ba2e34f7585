/*
 * Butter Knife binding that looks up the fragment's five views in the inflated layout, stores them
 * in its fields, and routes taps on the login icon to onClick through a debouncing listener.
 * unbind reverses all of this and can run only once.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.module.recommend.RecommendPopView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View clickView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'mRecycleView'", RecyclerView.class);
    target.mRecommendPopView = Utils.findRequiredViewAsType(source, R.id.view_recommend_pop, "field 'mRecommendPopView'", RecommendPopView.class);
    target.mLoginAnimLy = Utils.findRequiredViewAsType(source, R.id.rel_tab, "field 'mLoginAnimLy'", ConstraintLayout.class);
    // The icon is looked up once and serves both the field and the click listener, which is why
    // both names appear in the error text.
    view = Utils.findRequiredView(source, R.id.iv_htab, "field 'mLoginHabIv' and method 'onClick'");
    target.mLoginHabIv = Utils.castView(view, R.id.iv_htab, "field 'mLoginHabIv'", ImageView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.mRecommendPopView = null;
    target.mLoginAnimLy = null;
    target.mLoginHabIv = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
