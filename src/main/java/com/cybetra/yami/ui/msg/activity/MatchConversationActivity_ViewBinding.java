/*
 * Wires the match conversation screen's views into the activity's fields and attaches click
 * listeners to four of them, then undoes both in unbind. The constructor looks up each view by id
 * under a root view. ButterKnife's Utils throws, quoting the given description, if a view is
 * missing or of the wrong type. The four clickable views are also kept here so unbind can detach
 * their listeners. Clearing the target in unbind means a second call throws.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;

public class MatchConversationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the marker for whether unbind has
   * already run.
   */
  private MatchConversationActivity target;
  /**
   * This and the three fields below hold the same view instances as the activity's typed fields;
   * they exist so unbind can remove the listeners.
   */
  private View rightPortraitView;
  private View chargeView;
  private View readButtonView;
  private View upView;

  @UiThread
  public MatchConversationActivity_ViewBinding(MatchConversationActivity matchConversationActivity) {
    // Binds against the window's decor view, so the activity's content must already be set or
    // every required lookup fails.
    this(matchConversationActivity, matchConversationActivity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchConversationActivity matchConversationActivity = this.target;
    if (matchConversationActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so any later unbind call hits the check above and throws.
    this.target = null;
    matchConversationActivity.mPortraitLeft = null;
    matchConversationActivity.mTextTime = null;
    matchConversationActivity.mPortraitRight = null;
    matchConversationActivity.mTextLeftName = null;
    matchConversationActivity.mTextRightName = null;
    matchConversationActivity.mTextCharge = null;
    matchConversationActivity.animationView = null;
    matchConversationActivity.mImageMike = null;
    matchConversationActivity.buttonClose = null;
    matchConversationActivity.rl1 = null;
    matchConversationActivity.tvCueWords = null;
    matchConversationActivity.tvReadContent = null;
    matchConversationActivity.tvReadBtn = null;
    matchConversationActivity.rl2 = null;
    matchConversationActivity.imgUp = null;
    matchConversationActivity.layoutTop = null;
    matchConversationActivity.baseRecyclerView = null;
    // Each listener is detached before its reference is dropped, so the views stop holding
    // listeners that point back at this binding and the activity.
    this.rightPortraitView.setOnClickListener(null);
    this.rightPortraitView = null;
    this.chargeView.setOnClickListener(null);
    this.chargeView = null;
    this.readButtonView.setOnClickListener(null);
    this.readButtonView = null;
    this.upView.setOnClickListener(null);
    this.upView = null;
  }

  @UiThread
  public MatchConversationActivity_ViewBinding(MatchConversationActivity matchConversationActivity, View view) {
    this.target = matchConversationActivity;
    matchConversationActivity.mPortraitLeft = Utils.findRequiredViewAsType(view, R.id.portrait_left, "field 'mPortraitLeft'", DynamicImageView.class);
    matchConversationActivity.mTextTime = Utils.findRequiredViewAsType(view, R.id.text_time, "field 'mTextTime'", TextView.class);
    // A view that also gets a click handler is first found untyped, then cast into the field. That
    // way the same instance can be stored for unbinding, and the error text names both the field
    // and the method.
    View findRequiredView = Utils.findRequiredView(view, R.id.portrait_right, "field 'mPortraitRight' and method 'onViewClicked'");
    matchConversationActivity.mPortraitRight = Utils.castView(findRequiredView, R.id.portrait_right, "field 'mPortraitRight'", DynamicImageView.class);
    this.rightPortraitView = findRequiredView;
    // Each listener receives this binding and the activity; the charge, read and up views below
    // follow the same pattern.
    findRequiredView.setOnClickListener(new MatchPortraitClickListener(this, matchConversationActivity));
    matchConversationActivity.mTextLeftName = Utils.findRequiredViewAsType(view, R.id.text_left_name, "field 'mTextLeftName'", TextView.class);
    matchConversationActivity.mTextRightName = Utils.findRequiredViewAsType(view, R.id.text_right_name, "field 'mTextRightName'", TextView.class);
    // Unlike the portrait, read and up views, whose descriptions name onViewClicked, this one
    // names onChargeViewClick as its handler.
    View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_charge, "field 'mTextCharge' and method 'onChargeViewClick'");
    matchConversationActivity.mTextCharge = Utils.castView(findRequiredView2, R.id.ll_charge, "field 'mTextCharge'", LinearLayout.class);
    this.chargeView = findRequiredView2;
    findRequiredView2.setOnClickListener(new MatchChargeClickListener(this, matchConversationActivity));
    matchConversationActivity.animationView = Utils.findRequiredViewAsType(view, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    matchConversationActivity.mImageMike = Utils.findRequiredViewAsType(view, R.id.image_control_mike, "field 'mImageMike'", ImageView.class);
    matchConversationActivity.buttonClose = Utils.findRequiredViewAsType(view, R.id.button_close, "field 'buttonClose'", ImageView.class);
    matchConversationActivity.rl1 = Utils.findRequiredViewAsType(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    matchConversationActivity.tvCueWords = Utils.findRequiredViewAsType(view, R.id.tv_cueWords, "field 'tvCueWords'", TextView.class);
    matchConversationActivity.tvReadContent = Utils.findRequiredViewAsType(view, R.id.tv_read_content, "field 'tvReadContent'", TextView.class);
    View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_read_btn, "field 'tvReadBtn' and method 'onViewClicked'");
    matchConversationActivity.tvReadBtn = Utils.castView(findRequiredView3, R.id.tv_read_btn, "field 'tvReadBtn'", TextView.class);
    this.readButtonView = findRequiredView3;
    findRequiredView3.setOnClickListener(new MatchReadButtonClickListener(this, matchConversationActivity));
    matchConversationActivity.rl2 = Utils.findRequiredViewAsType(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    View findRequiredView4 = Utils.findRequiredView(view, R.id.img_up, "field 'imgUp' and method 'onViewClicked'");
    matchConversationActivity.imgUp = Utils.castView(findRequiredView4, R.id.img_up, "field 'imgUp'", ImageView.class);
    this.upView = findRequiredView4;
    findRequiredView4.setOnClickListener(new MatchImageUpClickListener(this, matchConversationActivity));
    matchConversationActivity.layoutTop = Utils.findRequiredViewAsType(view, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    matchConversationActivity.baseRecyclerView = Utils.findRequiredViewAsType(view, R.id.base_recycler_view, "field 'baseRecyclerView'", RecyclerView.class);
  }
}
