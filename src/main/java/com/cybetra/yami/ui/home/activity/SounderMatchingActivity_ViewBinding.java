/*
 * Looks up the fifteen views that the matching activity declares with @BindView and assigns each
 * one to its field with a type check. unbind clears all of them again. After unbind the fields are
 * null, which is the case the activity's and listeners' null checks test for. A second unbind
 * throws.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.module.matching.MatchingAnimView;
import com.cybetra.yami.ui.home.module.matching.MatchingDefeatedView;
import com.cybetra.yami.ui.home.module.matching.MatchingSelectTipView;
import com.cybetra.yami.ui.home.module.matching.MatchingSelectView;
import com.cybetra.yami.ui.home.module.matching.MatchingSucceedView;

public class SounderMatchingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. null marks the bindings as already cleared.
   */
  private SounderMatchingActivity target;

  @UiThread
  public SounderMatchingActivity_ViewBinding(SounderMatchingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SounderMatchingActivity_ViewBinding(SounderMatchingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view has another type. The quoted
    // field name goes into that failure message.
    target.ivLeftActionImg = Utils.findRequiredViewAsType(source, R.id.iv_left_action_img, "field 'ivLeftActionImg'", ImageView.class);
    target.ivRightActionImg = Utils.findRequiredViewAsType(source, R.id.iv_right_action_img, "field 'ivRightActionImg'", ImageView.class);
    target.viewSelectTip = Utils.findRequiredViewAsType(source, R.id.view_select_tip, "field 'viewSelectTip'", MatchingSelectTipView.class);
    target.viewSelect = Utils.findRequiredViewAsType(source, R.id.view_select, "field 'viewSelect'", MatchingSelectView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.viewAnim = Utils.findRequiredViewAsType(source, R.id.view_anim, "field 'viewAnim'", MatchingAnimView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.tvOnekeyMatch = Utils.findRequiredViewAsType(source, R.id.tv_onekey_match, "field 'tvOnekeyMatch'", TextView.class);
    target.rlMatching = Utils.findRequiredViewAsType(source, R.id.rl_matching, "field 'rlMatching'", RelativeLayout.class);
    target.viewMatchingDefeated = Utils.findRequiredViewAsType(source, R.id.view_matching_defeated, "field 'viewMatchingDefeated'", MatchingDefeatedView.class);
    target.viewMatchingSucceed = Utils.findRequiredViewAsType(source, R.id.view_matching_succeed, "field 'viewMatchingSucceed'", MatchingSucceedView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv60sTip = Utils.findRequiredViewAsType(source, R.id.tv_60s_tip, "field 'tv60sTip'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.llPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'llPick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SounderMatchingActivity target = this.target;
    // Guards against a double unbind: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old views. Code that runs later,
    // such as delayed callbacks, must null-check them.
    target.ivLeftActionImg = null;
    target.ivRightActionImg = null;
    target.viewSelectTip = null;
    target.viewSelect = null;
    target.relTitle = null;
    target.viewAnim = null;
    target.tvMs = null;
    target.tvOnekeyMatch = null;
    target.rlMatching = null;
    target.viewMatchingDefeated = null;
    target.viewMatchingSucceed = null;
    target.tvPrice = null;
    target.tv60sTip = null;
    target.tvTopic = null;
    target.llPick = null;
  }
}
