/*
 * Connects the user center fragment to its inflated layout. The constructor looks up each required
 * view under the source view, stores it in the fragment's fields, and attaches click listeners to
 * thirteen views, keeping those views in its own fields. unbind reverses this: it nulls the
 * fragment's view fields, clears every stored listener and forgets the fragment, so it must follow
 * construction and may run only once. Any id missing from the layout, or a view of the wrong type,
 * makes construction fail with the quoted field or method description in the error message.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.view.UserCenterMenuView;
import com.cybetra.yami.ui.user.widget.UserAccessRecordView;

import pl.droidsonroids.gif.GifImageView;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private UserCenterFragment target;

  /**
   * Clickable views are kept only so unbind can detach their listeners. Seven of them, from
   * payView on, have no matching field in the fragment at all.
   */
  private View attentionLyView;

  private View fansLyView;

  private View accessRecordView;

  private View signInView;

  private View setHeadOrnamentView;

  private View taskView;

  private View payView;

  private View goAwardView;

  private View editorUserView;

  private View nobleView;

  private View levelView;

  private View vcarView;

  private View shopView;

  /**
   * Must run on the main thread. source is the root searched for every id, and target must declare
   * every field assigned here.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // Reused holder. Each clickable view is first found untyped so the same instance can be cast
    // into the fragment field, saved for unbind and given a listener.
    View view;
    target.mUserIconIv = Utils.findRequiredViewAsType(source, R.id.icon_avatar, "field 'mUserIconIv'", DynamicImageView.class);
    // tvTitle's id is taken from a different R class than every other lookup, and it is still
    // required to be present in this layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.txt_nick_name, "field 'mNickNameTv'", TextView.class);
    target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
    // The description names both the field and the onClick method, so an error for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.attention_ly, "field 'mAttentionLy' and method 'onClick'");
    target.mAttentionLy = Utils.castView(view, R.id.attention_ly, "field 'mAttentionLy'", LinearLayout.class);
    attentionLyView = view;
    // The listener is handed both this binding and the fragment. unbind later replaces it with
    // null through attentionLyView.
    view.setOnClickListener(new UserCenterAttentionClickListener(this, target));
    target.mFansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'mFansTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fans_ly, "field 'mFansLy' and method 'onClick'");
    target.mFansLy = Utils.castView(view, R.id.fans_ly, "field 'mFansLy'", LinearLayout.class);
    fansLyView = view;
    view.setOnClickListener(new UserCenterFansClickListener(this, target));
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_access_view, "field 'mUserAccessRecordView' and method 'onClick'");
    target.mUserAccessRecordView = Utils.castView(view, R.id.ll_user_access_view, "field 'mUserAccessRecordView'", UserAccessRecordView.class);
    accessRecordView = view;
    view.setOnClickListener(new UserCenterAccessRecordClickListener(this, target));
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.iconNobility = Utils.findRequiredViewAsType(source, R.id.icon_nobility, "field 'iconNobility'", ImageView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.mImgAvatarPendant = Utils.findRequiredViewAsType(source, R.id.img_avatar_pendant, "field 'mImgAvatarPendant'", GifImageView.class);
    target.mLLGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'mLLGender'", LinearLayout.class);
    target.mImgSex = Utils.findRequiredViewAsType(source, R.id.sale_label_iv, "field 'mImgSex'", ImageView.class);
    target.mTxtAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTxtAge'", TextView.class);
    target.fansMedalTips = Utils.findRequiredViewAsType(source, R.id.fans_medal_tips, "field 'fansMedalTips'", TextView.class);
    target.mImgUserAnchor = Utils.findRequiredViewAsType(source, R.id.img_user_label_anchor, "field 'mImgUserAnchor'", ImageView.class);
    target.mTxtCollectNumber = Utils.findRequiredViewAsType(source, R.id.txt_collect_number, "field 'mTxtCollectNumber'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_in, "field 'mImageSingIn' and method 'onClick'");
    target.mImageSingIn = Utils.castView(view, R.id.rl_sign_in, "field 'mImageSingIn'", RelativeLayout.class);
    signInView = view;
    view.setOnClickListener(new UserCenterSignInClickListener(this, target));
    target.viewMenu = Utils.findRequiredViewAsType(source, R.id.view_menu, "field 'viewMenu'", UserCenterMenuView.class);
    target.tvYellowCoin = Utils.findRequiredViewAsType(source, R.id.tv_yellowCoin, "field 'tvYellowCoin'", AppCompatTextView.class);
    target.bigVStatusIv = Utils.findRequiredViewAsType(source, R.id.big_v_status_iv, "field 'bigVStatusIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_head_ornament, "field 'tvSetHeadOrnament' and method 'onClick'");
    target.tvSetHeadOrnament = Utils.castView(view, R.id.tv_set_head_ornament, "field 'tvSetHeadOrnament'", TextView.class);
    setHeadOrnamentView = view;
    view.setOnClickListener(new UserCenterHeadOrnamentClickListener(this, target));
    target.wallet_view = Utils.findRequiredViewAsType(source, R.id.wallet_view, "field 'wallet_view'", LinearLayout.class);
    target.mIvSignIn = Utils.findRequiredViewAsType(source, R.id.image_sign_in, "field 'mIvSignIn'", ImageView.class);
    target.mImgSpecialNumber = Utils.findRequiredViewAsType(source, R.id.img_special_number, "field 'mImgSpecialNumber'", ImageView.class);
    target.mVgHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'mVgHead'", ViewGroup.class);
    target.image_sign_no = Utils.findRequiredViewAsType(source, R.id.image_sign_no, "field 'image_sign_no'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_task, "field 'mImageTask' and method 'onClick'");
    target.mImageTask = Utils.castView(view, R.id.rl_task, "field 'mImageTask'", RelativeLayout.class);
    taskView = view;
    view.setOnClickListener(new UserCenterTaskClickListener(this, target));
    target.mImgTaskMsgTag = Utils.findRequiredViewAsType(source, R.id.img_task_msg_tag, "field 'mImgTaskMsgTag'", ImageView.class);
    target.mIvCat = Utils.findRequiredViewAsType(source, R.id.iv_cat, "field 'mIvCat'", ImageView.class);
    // From here on the views only take clicks. No fragment field is set, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new UserCenterRechargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_go_award, "method 'onClick'");
    goAwardView = view;
    view.setOnClickListener(new UserCenterTurntableClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.editor_user_ly, "method 'onClick'");
    editorUserView = view;
    view.setOnClickListener(new UserCenterHomePageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_noble, "method 'onClick'");
    nobleView = view;
    view.setOnClickListener(new UserCenterNobleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.level_ly, "method 'onClick'");
    levelView = view;
    view.setOnClickListener(new UserCenterLevelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.vcar_ly, "method 'onClick'");
    vcarView = view;
    view.setOnClickListener(new UserCenterVcarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
    shopView = view;
    view.setOnClickListener(new UserCenterShopClickListener(this, target));
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException because
   * target is cleared on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so every later call hits the check above.
    this.target = null;

    // Nulls every view field set in the constructor, so the fragment holds none of the layout
    // after unbinding.
    target.mUserIconIv = null;
    target.tvTitle = null;
    target.mNickNameTv = null;
    target.mAttentionTv = null;
    target.mAttentionLy = null;
    target.mFansTv = null;
    target.mFansLy = null;
    target.tvGrade = null;
    target.mUserAccessRecordView = null;
    target.mScrollView = null;
    target.iconNobility = null;
    target.llLevel = null;
    target.mImgAvatarPendant = null;
    target.mLLGender = null;
    target.mImgSex = null;
    target.mTxtAge = null;
    target.fansMedalTips = null;
    target.mImgUserAnchor = null;
    target.mTxtCollectNumber = null;
    target.llCollect = null;
    target.mImageSingIn = null;
    target.viewMenu = null;
    target.tvYellowCoin = null;
    target.bigVStatusIv = null;
    target.tvSetHeadOrnament = null;
    target.wallet_view = null;
    target.mIvSignIn = null;
    target.mImgSpecialNumber = null;
    target.mVgHead = null;
    target.image_sign_no = null;
    target.mImageTask = null;
    target.mImgTaskMsgTag = null;
    target.mIvCat = null;

    // Each listener was given the fragment and this binding. Replacing it with null removes it
    // from the view, and nulling the field then drops this binding's own reference to the view.
    attentionLyView.setOnClickListener(null);
    attentionLyView = null;
    fansLyView.setOnClickListener(null);
    fansLyView = null;
    accessRecordView.setOnClickListener(null);
    accessRecordView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    setHeadOrnamentView.setOnClickListener(null);
    setHeadOrnamentView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    payView.setOnClickListener(null);
    payView = null;
    goAwardView.setOnClickListener(null);
    goAwardView = null;
    editorUserView.setOnClickListener(null);
    editorUserView = null;
    nobleView.setOnClickListener(null);
    nobleView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    vcarView.setOnClickListener(null);
    vcarView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
