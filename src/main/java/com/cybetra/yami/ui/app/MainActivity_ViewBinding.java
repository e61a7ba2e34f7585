/*
 * The constructor looks up five views by id in the source view and stores them in MainActivity's
 * fields. unbind clears the same fields and drops the target. Each lookup throws if the id is
 * missing or of the wrong type, naming the field in the message. unbind may run once; a second
 * call throws.
 */
package com.cybetra.yami.ui.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.widget.GiftPmdBroadCastView;
import com.cybetra.yami.ui.home.widget.redpackage.WeddingPlaneMarqueeView;
import com.cybetra.yami.ui.home.widget.tabbar.MainBottomTabBar;
import com.cybetra.yami.ui.live.widget.LiveFloatView;
import com.cybetra.yami.ui.payorder.widget.HomeBottomView;

/** Binds MainActivity's @BindView fields (activity_main), in the shape ButterKnife generates. */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the lookup fails.
    target.mGlobalGiftPmdBroadCastView = Utils.findRequiredViewAsType(source, R.id.global_pmd_view, "field 'mGlobalGiftPmdBroadCastView'", GiftPmdBroadCastView.class);
    target.mWeddingPlaneMarqueeView = Utils.findRequiredViewAsType(source, R.id.plane_pmd_view, "field 'mWeddingPlaneMarqueeView'", WeddingPlaneMarqueeView.class);
    target.liveFloatView = Utils.findRequiredViewAsType(source, R.id.live_float_view, "field 'liveFloatView'", LiveFloatView.class);
    target.mMainBottomTabBar = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar, "field 'mMainBottomTabBar'", MainBottomTabBar.class);
    target.mHomeBottomView = Utils.findRequiredViewAsType(source, R.id.home_bottomview, "field 'mHomeBottomView'", HomeBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the activity.
    this.target = null;

    // Nulling the fields lets the activity drop its views once the layout is gone.
    target.mGlobalGiftPmdBroadCastView = null;
    target.mWeddingPlaneMarqueeView = null;
    target.liveFloatView = null;
    target.mMainBottomTabBar = null;
    target.mHomeBottomView = null;
  }
}
