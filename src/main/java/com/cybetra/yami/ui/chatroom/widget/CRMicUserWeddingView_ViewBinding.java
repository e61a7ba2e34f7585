/*
 * Wires each view field of a CRMicUserWeddingView to the child view with the matching resource id,
 * and later clears those fields. The two-argument constructor looks up all twelve ids under the
 * given source and casts each one to the field's type. unbind nulls the same twelve fields and
 * drops the target, so it can run only once per binding.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.lib_component_common.widget.SvgaEmojiView;
import com.cybetra.yami.R;

public class CRMicUserWeddingView_ViewBinding implements Unbinder {
  private CRMicUserWeddingView target;

  @UiThread
  public CRMicUserWeddingView_ViewBinding(CRMicUserWeddingView target) {
    // The view is its own lookup root, because its children belong to its own hierarchy.
    this(target, target);
  }

  @UiThread
  public CRMicUserWeddingView_ViewBinding(CRMicUserWeddingView target, View source) {
    // The target is kept so unbind can reach the same fields later; once unbind has run, a null
    // here marks the binding as cleared.
    this.target = target;

    // Each lookup throws, with the field name in its message, when the id is missing or the found
    // view is not of the requested class, so a layout lacking any of these ids fails at binding
    // time rather than later with a null.
    target.mHeadWaveView = Utils.findRequiredViewAsType(source, R.id.hwv_mic_voice, "field 'mHeadWaveView'", HeadWaveView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.iv_mic_headImage, "field 'mHeadView'", DynamicImageView.class);
    target.view_svga_emoji = Utils.findRequiredViewAsType(source, R.id.view_svga_emoji, "field 'view_svga_emoji'", SvgaEmojiView.class);
    target.ivUserHeadFrameUrl = Utils.findRequiredViewAsType(source, R.id.iv_user_headFrameUrl, "field 'ivUserHeadFrameUrl'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.mMicOpen = Utils.findRequiredViewAsType(source, R.id.iv_mic_statue, "field 'mMicOpen'", ImageView.class);
    target.tvNickLabel = Utils.findRequiredViewAsType(source, R.id.tvNickLabel, "field 'tvNickLabel'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.iv_mic_nickname, "field 'mNickName'", TextView.class);
    target.mLlTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'mLlTimer'", LinearLayout.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
    target.mHeadCap = Utils.findRequiredViewAsType(source, R.id.iv_user_cap, "field 'mHeadCap'", ImageView.class);
    target.mHeadWings = Utils.findRequiredViewAsType(source, R.id.iv_user_wings, "field 'mHeadWings'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing the field lets the method mark itself unbound and still
    // null the view fields; a second call finds null and throws.
    CRMicUserWeddingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadWaveView = null;
    target.mHeadView = null;
    target.view_svga_emoji = null;
    target.ivUserHeadFrameUrl = null;
    target.tvRole = null;
    target.mMicOpen = null;
    target.tvNickLabel = null;
    target.mNickName = null;
    target.mLlTimer = null;
    target.mTvTimer = null;
    target.mHeadCap = null;
    target.mHeadWings = null;
  }
}
