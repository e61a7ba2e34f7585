/*
 * Puts the personal home page's views into the activity's fields, hooks their clicks, and clears
 * both again on unbind. The constructor looks up each id under the given root view. Eight
 * clickable views each get a new debounced forwarder from one of four classes, and every forwarder
 * passes the tapped view to the activity's onClick. Those eight views are also kept in private
 * fields so unbind can detach their listeners.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.appbar.AppBarLayout;
import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.home.widget.GiftPmdBroadCastView;
import com.cybetra.yami.ui.home.widget.PersonalHomeHeaderView;
import com.cybetra.yami.ui.home.widget.redpackage.WeddingPlaneMarqueeView;
import com.cybetra.yami.ui.live.widget.FloatCatButton;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it first, so a second unbind fails its
   * check instead of clearing twice.
   */
  private PersonalHomePageActivity target;
  /**
   * These View fields exist only so unbind can remove the click listeners; the typed views live in
   * the activity's own fields.
   */
  private View view_title_back_iv;
  private View view_title_edit_iv;
  private View view_title_jubao_iv;
  private View view_title_share_iv;
  private View view_txt_chat_no_anchor;
  private View view_chat_tv;
  private View view_txt_user_subscribe;
  private View view_ll_dynamic_publish;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped, cast into its field if it has one, saved for
    // unbind, then given a forwarder.
    View view;
    // A required lookup throws IllegalStateException, with the description string naming the
    // field, when the id is not under source. The layout must therefore contain every id bound
    // this way.
    target.ivCatpart = Utils.findRequiredViewAsType(source, R.id.ivCatpart, "field 'ivCatpart'", FloatCatButton.class);
    target.mActionBottomLy = Utils.findRequiredViewAsType(source, R.id.action_bottom_ly, "field 'mActionBottomLy'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCLChatRoom = Utils.findRequiredViewAsType(source, R.id.cl_chat_room, "field 'mCLChatRoom'", ConstraintLayout.class);
    target.mCLLiveRoom = Utils.findRequiredViewAsType(source, R.id.cl_live_room, "field 'mCLLiveRoom'", ConstraintLayout.class);
    target.mGlobalGiftPmdBroadCastView = Utils.findRequiredViewAsType(source, R.id.global_pmd_view, "field 'mGlobalGiftPmdBroadCastView'", GiftPmdBroadCastView.class);
    // Optional lookup: if the layout lacks header_view, the field becomes null instead of failing,
    // so activity code must allow for null.
    target.mHeaderView = Utils.findOptionalViewAsType(source, R.id.header_view, "field 'mHeaderView'", PersonalHomeHeaderView.class);
    target.mLLChatNoAnchor = Utils.findRequiredViewAsType(source, R.id.ll_chat_no_anchor, "field 'mLLChatNoAnchor'", LinearLayout.class);
    target.mLLDynameicPublicshContent = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_publish_content, "field 'mLLDynameicPublicshContent'", LinearLayout.class);
    target.mLLLiveAdvance = Utils.findRequiredViewAsType(source, R.id.ll_live_advance, "field 'mLLLiveAdvance'", LinearLayout.class);
    target.mLLMenuTab = Utils.findRequiredViewAsType(source, R.id.ll_menu_tab, "field 'mLLMenuTab'", LinearLayout.class);
    target.mRLChatAnchor = Utils.findRequiredViewAsType(source, R.id.rl_chat_anchor, "field 'mRLChatAnchor'", RelativeLayout.class);
    // This id and view_pager_tab come from a different R class than the rest, so they must exist
    // in the resources that class describes.
    target.mSlidingTabLayoutTab = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.sliding_tag_layout, "field 'mSlidingTabLayoutTab'", SlidingTabLayout.class);
    // The description names both the field and the onClick method, and it only appears in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "field 'mTitleBackIv' and method 'onClick'");
    target.mTitleBackIv = Utils.castView(view, R.id.title_back_iv, "field 'mTitleBackIv'", ImageView.class);
    view_title_back_iv = view;
    // Each view gets its own forwarder instance. All four forwarder classes call target.onClick
    // with the view, so what happens depends on the view passed, not on the forwarder class.
    view.setOnClickListener(new BackOrNoAnchorChatClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.title_edit_iv, "field 'mTitleEditIv' and method 'onClick'");
    target.mTitleEditIv = Utils.castView(view, R.id.title_edit_iv, "field 'mTitleEditIv'", ImageView.class);
    view_title_edit_iv = view;
    // The edit icon and chat_tv share this forwarder class, as the report icon and
    // txt_user_subscribe, and the share icon and ll_dynamic_publish, share theirs further down.
    view.setOnClickListener(new EditOrChatClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.title_jubao_iv, "field 'mTitleJuBaoIv' and method 'onClick'");
    target.mTitleJuBaoIv = Utils.castView(view, R.id.title_jubao_iv, "field 'mTitleJuBaoIv'", ImageView.class);
    view_title_jubao_iv = view;
    view.setOnClickListener(new ReportOrOrderClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.title_share_iv, "field 'mTitleShareIv' and method 'onClick'");
    target.mTitleShareIv = Utils.castView(view, R.id.title_share_iv, "field 'mTitleShareIv'", ImageView.class);
    view_title_share_iv = view;
    view.setOnClickListener(new ShareOrPublishClickForwarder(this, target));
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTxtAdvanceTime = Utils.findRequiredViewAsType(source, R.id.txt_advance_time, "field 'mTxtAdvanceTime'", TextView.class);
    target.mTxtAdvanceTitle = Utils.findRequiredViewAsType(source, R.id.txt_live_advance, "field 'mTxtAdvanceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_chat_no_anchor, "field 'mTxtChatNoAnchar' and method 'onClick'");
    target.mTxtChatNoAnchar = Utils.castView(view, R.id.txt_chat_no_anchor, "field 'mTxtChatNoAnchar'", TextView.class);
    view_txt_chat_no_anchor = view;
    view.setOnClickListener(new BackOrNoAnchorChatClickForwarder(this, target));
    target.mTxtCountTime = Utils.findRequiredViewAsType(source, R.id.txt_count_down_view, "field 'mTxtCountTime'", CountdownView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mViewPagerTab = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.view_pager_tab, "field 'mViewPagerTab'", ViewPager.class);
    target.mWeddingPlaneMarqueeView = Utils.findRequiredViewAsType(source, R.id.plane_pmd_view, "field 'mWeddingPlaneMarqueeView'", WeddingPlaneMarqueeView.class);
    // Optional like mHeaderView, so it may be null after binding.
    target.personTitleLy = Utils.findOptionalViewAsType(source, R.id.person_title_ly, "field 'personTitleLy'", RelativeLayout.class);
    // These last three views are bound only for their clicks; no activity field receives them, so
    // the saved View fields are the only handles unbind has for them.
    view = Utils.findRequiredView(source, R.id.chat_tv, "method 'onClick'");
    view_chat_tv = view;
    view.setOnClickListener(new EditOrChatClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.txt_user_subscribe, "method 'onClick'");
    view_txt_user_subscribe = view;
    view.setOnClickListener(new ReportOrOrderClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.ll_dynamic_publish, "method 'onClick'");
    view_ll_dynamic_publish = view;
    view.setOnClickListener(new ShareOrPublishClickForwarder(this, target));
  }

  /**
   * Overrides must call through. A second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied to a local and nulled before any clearing. That nulling is what the
    // check above relies on to reject a repeated call.
    PersonalHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity is null, so activity code that touches them
    // later throws a NullPointerException.
    target.ivCatpart = null;
    target.mActionBottomLy = null;
    target.mAppBarLayout = null;
    target.mCLChatRoom = null;
    target.mCLLiveRoom = null;
    target.mGlobalGiftPmdBroadCastView = null;
    target.mHeaderView = null;
    target.mLLChatNoAnchor = null;
    target.mLLDynameicPublicshContent = null;
    target.mLLLiveAdvance = null;
    target.mLLMenuTab = null;
    target.mRLChatAnchor = null;
    target.mSlidingTabLayoutTab = null;
    target.mTitleBackIv = null;
    target.mTitleEditIv = null;
    target.mTitleJuBaoIv = null;
    target.mTitleShareIv = null;
    target.mToolBar = null;
    target.mTxtAdvanceTime = null;
    target.mTxtAdvanceTitle = null;
    target.mTxtChatNoAnchar = null;
    target.mTxtCountTime = null;
    target.mTxtTitle = null;
    target.mViewPagerTab = null;
    target.mWeddingPlaneMarqueeView = null;
    target.personTitleLy = null;

    // Removing each listener drops the view's reference to its forwarder and, through it, to the
    // activity and this binding.
    view_title_back_iv.setOnClickListener(null);
    view_title_back_iv = null;
    view_title_edit_iv.setOnClickListener(null);
    view_title_edit_iv = null;
    view_title_jubao_iv.setOnClickListener(null);
    view_title_jubao_iv = null;
    view_title_share_iv.setOnClickListener(null);
    view_title_share_iv = null;
    view_txt_chat_no_anchor.setOnClickListener(null);
    view_txt_chat_no_anchor = null;
    view_chat_tv.setOnClickListener(null);
    view_chat_tv = null;
    view_txt_user_subscribe.setOnClickListener(null);
    view_txt_user_subscribe = null;
    view_ll_dynamic_publish.setOnClickListener(null);
    view_ll_dynamic_publish = null;
  }
}
