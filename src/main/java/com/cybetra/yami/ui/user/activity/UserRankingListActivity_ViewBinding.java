/*
 * Connects the ranking page's views to the activity. The two tabs are stored in the activity's
 * fields, and each of the three views gets a click listener. The found views are kept so that
 * unbind can detach their listeners and clear the fields, in reverse of the constructor.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cybetra.yami.R;

public class UserRankingListActivity_ViewBinding implements Unbinder {
  private UserRankingListActivity target;
  private View viewTabLeft;
  private View viewTabRight;
  private View viewIvBack;

  @UiThread
  public UserRankingListActivity_ViewBinding(UserRankingListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRankingListActivity_ViewBinding(final UserRankingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names what needed
    // it in the error.
    view = Utils.findRequiredView(source, R.id.tab_left, "field 'mTabLeft' and method 'onClick'");
    target.mTabLeft = Utils.castView(view, R.id.tab_left, "field 'mTabLeft'", TextView.class);
    // Kept only so that unbind can remove the listener later.
    viewTabLeft = view;
    view.setOnClickListener(new RankingListLeftTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_right, "field 'mTabRight' and method 'onClick'");
    target.mTabRight = Utils.castView(view, R.id.tab_right, "field 'mTabRight'", TextView.class);
    viewTabRight = view;
    view.setOnClickListener(new RankingListRightTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The back button's debouncing listener drops rapid repeat clicks and forwards the rest to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRankingListActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it keeps no views after unbinding.
    target.mTabLeft = null;
    target.mTabRight = null;

    viewTabLeft.setOnClickListener(null);
    viewTabLeft = null;
    viewTabRight.setOnClickListener(null);
    viewTabRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
