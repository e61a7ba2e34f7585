/*
 * Butter Knife view binding for RoomRankView: the constructor looks up the three rank frames,
 * images and value labels and the arrow by id and stores them in the target's fields, and unbind
 * clears those fields again.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;

public class RoomRankView_ViewBinding implements Unbinder {
  private RoomRankView target;

  /**
   * Binds against the target's own view tree as the root.
   */
  @UiThread
  public RoomRankView_ViewBinding(RoomRankView target) {
    this(target, target);
  }

  @UiThread
  public RoomRankView_ViewBinding(RoomRankView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so the layout must contain all ten ids.
    target.flRank1 = Utils.findRequiredViewAsType(source, R.id.fl_rank1, "field 'flRank1'", FrameLayout.class);
    target.flRank2 = Utils.findRequiredViewAsType(source, R.id.fl_rank2, "field 'flRank2'", FrameLayout.class);
    target.flRank3 = Utils.findRequiredViewAsType(source, R.id.fl_rank3, "field 'flRank3'", FrameLayout.class);
    target.ivRank1 = Utils.findRequiredViewAsType(source, R.id.iv_rank1, "field 'ivRank1'", DynamicImageView.class);
    target.ivRank2 = Utils.findRequiredViewAsType(source, R.id.iv_rank2, "field 'ivRank2'", DynamicImageView.class);
    target.ivRank3 = Utils.findRequiredViewAsType(source, R.id.iv_rank3, "field 'ivRank3'", DynamicImageView.class);
    target.tvRank1 = Utils.findRequiredViewAsType(source, R.id.tv_rank1_value, "field 'tvRank1'", TextView.class);
    target.tvRank2 = Utils.findRequiredViewAsType(source, R.id.tv_rank2_value, "field 'tvRank2'", TextView.class);
    target.tvRank3 = Utils.findRequiredViewAsType(source, R.id.tv_rank3_value, "field 'tvRank3'", TextView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
  }

  /**
   * May run only once; a second call throws because the target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoomRankView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a repeated unbind fail instead of clearing the
    // fields twice.
    this.target = null;

    target.flRank1 = null;
    target.flRank2 = null;
    target.flRank3 = null;
    target.ivRank1 = null;
    target.ivRank2 = null;
    target.ivRank3 = null;
    target.tvRank1 = null;
    target.tvRank2 = null;
    target.tvRank3 = null;
    target.rightArrow = null;
  }
}
