/*
 * Binds the level fragment's sixteen annotated fields to views in its layout and clears them again
 * on unbind. Every lookup is required, so a missing id or a view of another type makes the
 * constructor fail with the field name in the message. unbind may run only once per binding.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatec.lib_component_common.widget.CircleImageView;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.others.CanListenerScrollView;

public class UserInfoLevelAnchorFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. This is used to reject a second call.
   */
  private UserInfoLevelAnchorFragment target;

  /**
   * Called on the main thread with the inflated root. It only assigns fields and attaches no
   * listeners.
   */
  @UiThread
  public UserInfoLevelAnchorFragment_ViewBinding(UserInfoLevelAnchorFragment target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.progressExp = Utils.findRequiredViewAsType(source, R.id.progress_exp, "field 'progressExp'", ProgressBar.class);
    target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level_1, "field 'tvLevel1'", TextView.class);
    target.tvLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_level_2, "field 'tvLevel2'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.userIconIv = Utils.findRequiredViewAsType(source, R.id.user_icon_iv, "field 'userIconIv'", DynamicImageView.class);
    target.llPrivilege = Utils.findRequiredViewAsType(source, R.id.ll_privilege, "field 'llPrivilege'", LinearLayout.class);
    target.tvExp2 = Utils.findRequiredViewAsType(source, R.id.tv_exp_2, "field 'tvExp2'", TextView.class);
    target.relExp2 = Utils.findRequiredViewAsType(source, R.id.rel_exp_2, "field 'relExp2'", RelativeLayout.class);
    target.tvExp3 = Utils.findRequiredViewAsType(source, R.id.tv_exp_3, "field 'tvExp3'", TextView.class);
    target.imgProgressPoint = Utils.findRequiredViewAsType(source, R.id.img_progress_point, "field 'imgProgressPoint'", ImageView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.bigVStatusIv = Utils.findRequiredViewAsType(source, R.id.big_v_status_iv, "field 'bigVStatusIv'", CircleImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CanListenerScrollView.class);
    target.ivLeveldes = Utils.findRequiredViewAsType(source, R.id.iv_leveldes, "field 'ivLeveldes'", ImageView.class);
  }

  /**
   * Overriders must call this. A repeat call throws IllegalStateException because target is
   * cleared before the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoLevelAnchorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference, so the fragment keeps none of the layout after unbinding.
    target.tvName = null;
    target.tvExp = null;
    target.progressExp = null;
    target.tvLevel1 = null;
    target.tvLevel2 = null;
    target.llLevel = null;
    target.userIconIv = null;
    target.llPrivilege = null;
    target.tvExp2 = null;
    target.relExp2 = null;
    target.tvExp3 = null;
    target.imgProgressPoint = null;
    target.rlProgress = null;
    target.bigVStatusIv = null;
    target.scrollView = null;
    target.ivLeveldes = null;
  }
}
