/*
 * Connects the user center menu's layout views to UserCenterMenuView's fields and routes ten of
 * them to its single onClick method. The constructor looks each view up once by id and assigns it.
 * For a clickable view it also keeps a private reference and sets a debounced listener. unbind
 * walks back through the same fields, so every view bound here has to be released there.
 */
package com.cybetra.yami.ui.user.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.tab.widget.MsgView;

public class UserCenterMenuView_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private UserCenterMenuView target;
  /**
   * Clickable views are held here as well as on the target, so unbind can still clear their
   * listeners after the target's fields are nulled.
   */
  private View viewLlStartLive;
  private View viewLlFansMedal;
  private View viewLlMyRoom;
  private View viewLlMySkill;
  private View viewLlApplyLiveAnchor;
  private View viewLlMyWallet;
  private View viewLlApplyPlayer;
  private View viewOrderCenterLy;
  private View viewLlFeedBack;
  private View viewLlSetting;

  @UiThread
  public UserCenterMenuView_ViewBinding(UserCenterMenuView target) {
    // The target itself serves as the root view searched for the ids.
    this(target, target);
  }

  @UiThread
  public UserCenterMenuView_ViewBinding(final UserCenterMenuView target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming this field if the id is missing or the view is not a TextView;
    // the quoted text is used only in that message.
    target.fansMedalTips = Utils.findRequiredViewAsType(source, R.id.fans_medal_tips, "field 'fansMedalTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans_medal, "field 'llFansMedal' and method 'onClick'");
    // One view object serves both the field and the listener, and castView checks it against
    // FrameLayout.
    target.llFansMedal = Utils.castView(view, R.id.ll_fans_medal, "field 'llFansMedal'", FrameLayout.class);
    viewLlFansMedal = view;
    // The debouncing listener drops any click that arrives, on this or another debounced view,
    // before its posted re-enable has run on the main thread. A fast double tap therefore calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view and must tell the ten sources apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_room, "field 'llMyRoom' and method 'onClick'");
    target.llMyRoom = Utils.castView(view, R.id.ll_my_room, "field 'llMyRoom'", LinearLayout.class);
    viewLlMyRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_skill, "field 'llMySkill' and method 'onClick'");
    target.llMySkill = Utils.castView(view, R.id.ll_my_skill, "field 'llMySkill'", LinearLayout.class);
    viewLlMySkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet' and method 'onClick'");
    target.llMyWallet = Utils.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
    viewLlMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_player, "field 'llApplyPlayer' and method 'onClick'");
    target.llApplyPlayer = Utils.castView(view, R.id.ll_apply_player, "field 'llApplyPlayer'", LinearLayout.class);
    viewLlApplyPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_live_anchor, "field 'llApplyLiveAnchor' and method 'onClick'");
    target.llApplyLiveAnchor = Utils.castView(view, R.id.ll_apply_live_anchor, "field 'llApplyLiveAnchor'", LinearLayout.class);
    viewLlApplyLiveAnchor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'llFeedBack' and method 'onClick'");
    target.llFeedBack = Utils.castView(view, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
    viewLlFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are only assigned, and unbind just nulls them.
    target.clFun = Utils.findRequiredViewAsType(source, R.id.clFun, "field 'clFun'", ConstraintLayout.class);
    target.clServer = Utils.findRequiredViewAsType(source, R.id.clServer, "field 'clServer'", ConstraintLayout.class);
    target.myFunFlow = Utils.findRequiredViewAsType(source, R.id.myFunFlow, "field 'myFunFlow'", Flow.class);
    view = Utils.findRequiredView(source, R.id.order_center_ly, "field 'orderCenterLy' and method 'onClick'");
    target.orderCenterLy = Utils.castView(view, R.id.order_center_ly, "field 'orderCenterLy'", FrameLayout.class);
    viewOrderCenterLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderMsgView = Utils.findRequiredViewAsType(source, R.id.order_msg_view, "field 'orderMsgView'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_live, "field 'llStartLive' and method 'onClick'");
    target.llStartLive = Utils.castView(view, R.id.ll_start_live, "field 'llStartLive'", LinearLayout.class);
    viewLlStartLive = view;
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
    UserCenterMenuView target = this.target;
    // A second call fails rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The menu view stops holding references to the layout's views.
    target.fansMedalTips = null;
    target.llFansMedal = null;
    target.llMyRoom = null;
    target.llMySkill = null;
    target.llMyWallet = null;
    target.llApplyPlayer = null;
    target.llApplyLiveAnchor = null;
    target.llFeedBack = null;
    target.llSetting = null;
    target.clFun = null;
    target.clServer = null;
    target.myFunFlow = null;
    target.orderCenterLy = null;
    target.orderMsgView = null;
    target.llStartLive = null;

    // Removing the listeners drops their references to the target. Each saved view is non-null
    // here, because every lookup in the constructor is required.
    viewLlStartLive.setOnClickListener(null);
    viewLlStartLive = null;
    viewLlFansMedal.setOnClickListener(null);
    viewLlFansMedal = null;
    viewLlMyRoom.setOnClickListener(null);
    viewLlMyRoom = null;
    viewLlMySkill.setOnClickListener(null);
    viewLlMySkill = null;
    viewLlApplyLiveAnchor.setOnClickListener(null);
    viewLlApplyLiveAnchor = null;
    viewLlMyWallet.setOnClickListener(null);
    viewLlMyWallet = null;
    viewLlApplyPlayer.setOnClickListener(null);
    viewLlApplyPlayer = null;
    viewOrderCenterLy.setOnClickListener(null);
    viewOrderCenterLy = null;
    viewLlFeedBack.setOnClickListener(null);
    viewLlFeedBack = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
  }
}
