/*
 * Looks up every bound view of the edit-profile screen once, in the constructor, writes each into
 * the activity's fields, and records the fourteen clickable ones in clickViews in binding order.
 * Slot i and slot i + 7 get the same forwarder type, each as its own instance. For example, slot 4
 * (hobby_ly) and slot 11 (img_add) both get EditUserInfoHobbyOrAddPhotoClickListener. unbind
 * reverses this once: it nulls the fields, detaches all fourteen listeners and forgets the
 * activity, and a second call throws.
 */
package com.cybetra.yami.ui.user.activity;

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
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.garrolia.pick.core.widget.radius.RadiusImageView;
import com.quatatec.lib_component_common.widget.CircleImageView;
import pl.droidsonroids.gif.GifImageView;

/**
 * Butter Knife binding for EditUserInfoActivity, in the generated shape: fills the @BindView
 * fields and routes the fourteen @OnClick views to onClick through the seven debounced forwarders
 * (each serves two views). The last click target, 2131300178 in the activity, is tv_voice_state
 * (pinned in res/values/public.xml).
 */
public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EditUserInfoActivity target;

  /**
   * One slot per click target, filled at fixed indexes 0 to 13 in the constructor; unbind walks
   * every slot and calls setOnClickListener on it, so a new click target needs both a larger array
   * and an assigned slot.
   */
  private final View[] clickViews = new View[14];

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Binds against the window's decor view, so the lookups below only succeed once the activity's
    // layout is in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error; the title bar id is read
    // from com.hhd.qmgame.R, the other ids from this app's R.
    target.titleBar = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgUserHead1 = Utils.findRequiredViewAsType(source, R.id.img_user_head1, "field 'imgUserHead1'", RadiusImageView.class);
    target.tvImgState1 = Utils.findRequiredViewAsType(source, R.id.tv_img_state_1, "field 'tvImgState1'", TextView.class);
    target.imgUserHead2 = Utils.findRequiredViewAsType(source, R.id.img_user_head2, "field 'imgUserHead2'", RadiusImageView.class);
    target.tvImgState2 = Utils.findRequiredViewAsType(source, R.id.tv_img_state_2, "field 'tvImgState2'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rlUserImg1 = Utils.findRequiredViewAsType(source, R.id.rl_user_img1, "field 'rlUserImg1'", RelativeLayout.class);
    target.rlUserImg2 = Utils.findRequiredViewAsType(source, R.id.rl_user_img2, "field 'rlUserImg2'", RelativeLayout.class);
    target.mUserIconIv = Utils.findRequiredViewAsType(source, R.id.user_icon_iv, "field 'mUserIconIv'", CircleImageView.class);
    target.mImgAvatarPendant = Utils.findRequiredViewAsType(source, R.id.img_avatar_border, "field 'mImgAvatarPendant'", GifImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'mNickNameTv'", TextView.class);
    target.mSaleTv = Utils.findRequiredViewAsType(source, R.id.sale_tv, "field 'mSaleTv'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.user_birthday_tv, "field 'mTvBirthday'", TextView.class);
    target.mHobbyTv = Utils.findRequiredViewAsType(source, R.id.hobby_tv, "field 'mHobbyTv'", TextView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.ll_appearance = Utils.findRequiredViewAsType(source, R.id.ll_appearance, "field 'll_appearance'", LinearLayout.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'mSignTv'", TextView.class);
    // Click targets are found and cast in two steps so the same View is kept for the field, the
    // clickViews slot and the listener.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    clickViews[0] = view;
    // Each forwarder gets this binding and the activity; Butter Knife's debounce flag is shared by
    // all its debouncing listeners, so one accepted click also holds back clicks on the other
    // thirteen views until clicks are enabled again.
    view.setOnClickListener(new EditUserInfoHeadOrVoiceCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.modify_nick_name_ly, "field 'modifyNickNameLy' and method 'onClick'");
    target.modifyNickNameLy = Utils.castView(view, R.id.modify_nick_name_ly, "field 'modifyNickNameLy'", LinearLayout.class);
    clickViews[1] = view;
    view.setOnClickListener(new EditUserInfoNickNameOrVoiceCardBgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.modify_birthday_ly, "field 'modifyBirthdayLy' and method 'onClick'");
    target.modifyBirthdayLy = Utils.castView(view, R.id.modify_birthday_ly, "field 'modifyBirthdayLy'", LinearLayout.class);
    clickViews[2] = view;
    view.setOnClickListener(new EditUserInfoBirthdayOrDeleteFirstPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sign_ly, "field 'signLy' and method 'onClick'");
    target.signLy = Utils.castView(view, R.id.sign_ly, "field 'signLy'", LinearLayout.class);
    clickViews[3] = view;
    view.setOnClickListener(new EditUserInfoSignOrDeleteSecondPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hobby_ly, "field 'hobbyLy' and method 'onClick'");
    target.hobbyLy = Utils.castView(view, R.id.hobby_ly, "field 'hobbyLy'", LinearLayout.class);
    clickViews[4] = view;
    view.setOnClickListener(new EditUserInfoHobbyOrAddPhotoClickListener(this, target));
    // sale_ly is bound only for its click, so the activity has no field for it and unbind clears
    // it only through slot 5.
    view = Utils.findRequiredView(source, R.id.sale_ly, "method 'onClick'");
    clickViews[5] = view;
    view.setOnClickListener(new EditUserInfoGenderOrAddSecondPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.constellation_tv, "field 'mConstellationTv' and method 'onClick'");
    target.mConstellationTv = Utils.castView(view, R.id.constellation_tv, "field 'mConstellationTv'", TextView.class);
    clickViews[6] = view;
    view.setOnClickListener(new EditUserInfoConstellationOrVoiceStateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_user_voice, "field 'mImgUserVoice' and method 'onClick'");
    target.mImgUserVoice = Utils.castView(view, R.id.img_user_voice, "field 'mImgUserVoice'", RadiusImageView.class);
    clickViews[7] = view;
    // Slot 7 reuses the forwarder type of slot 0, since slots i and i + 7 pair up, so the voice
    // card image and the head row reach onClick through the same class.
    view.setOnClickListener(new EditUserInfoHeadOrVoiceCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_user_voice_bg, "field 'mImgUserVoiceBg' and method 'onClick'");
    target.mImgUserVoiceBg = Utils.castView(view, R.id.img_user_voice_bg, "field 'mImgUserVoiceBg'", RadiusImageView.class);
    clickViews[8] = view;
    view.setOnClickListener(new EditUserInfoNickNameOrVoiceCardBgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_delete1, "field 'imgDelete1' and method 'onClick'");
    target.imgDelete1 = Utils.castView(view, R.id.img_delete1, "field 'imgDelete1'", ImageView.class);
    clickViews[9] = view;
    view.setOnClickListener(new EditUserInfoBirthdayOrDeleteFirstPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_delete2, "field 'imgDelete2' and method 'onClick'");
    target.imgDelete2 = Utils.castView(view, R.id.img_delete2, "field 'imgDelete2'", ImageView.class);
    clickViews[10] = view;
    view.setOnClickListener(new EditUserInfoSignOrDeleteSecondPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    clickViews[11] = view;
    view.setOnClickListener(new EditUserInfoHobbyOrAddPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_user_head2_add, "field 'img_user_head2_add' and method 'onClick'");
    target.img_user_head2_add = Utils.castView(view, R.id.img_user_head2_add, "field 'img_user_head2_add'", ImageView.class);
    clickViews[12] = view;
    view.setOnClickListener(new EditUserInfoGenderOrAddSecondPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_voice_state, "field 'tv_voice_state' and method 'onClick'");
    target.tv_voice_state = Utils.castView(view, R.id.tv_voice_state, "field 'tv_voice_state'", TextView.class);
    clickViews[13] = view;
    // This is slot 13, the last one, which fills the array exactly; a fifteenth target written at
    // index 14 would throw ArrayIndexOutOfBoundsException.
    view.setOnClickListener(new EditUserInfoConstellationOrVoiceStateClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so a second unbind fails at
    // once with IllegalStateException instead of clearing twice.
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding views after unbind; the order here does
    // not matter, and any later read of these fields sees null.
    target.titleBar = null;
    target.imgUserHead1 = null;
    target.imgDelete1 = null;
    target.tvImgState1 = null;
    target.imgUserHead2 = null;
    target.imgDelete2 = null;
    target.tvImgState2 = null;
    target.img_add = null;
    target.img_user_head2_add = null;
    target.tvNumber = null;
    target.mImgUserVoice = null;
    target.mImgUserVoiceBg = null;
    target.rlUserImg1 = null;
    target.rlUserImg2 = null;
    target.mUserIconIv = null;
    target.mImgAvatarPendant = null;
    target.mNickNameTv = null;
    target.mSaleTv = null;
    target.mTvBirthday = null;
    target.mConstellationTv = null;
    target.mHobbyTv = null;
    target.modifyNickNameLy = null;
    target.modifyBirthdayLy = null;
    target.hobbyLy = null;
    target.llHead = null;
    target.signLy = null;
    target.llPicture = null;
    target.ll_appearance = null;
    target.mSignTv = null;
    target.tv_voice_state = null;

    // Detaching the listeners drops each view's reference to a forwarder, which holds this binding
    // and the activity; every slot must be non-null here, and the constructor ensures that because
    // findRequiredView throws rather than return a missing view.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
