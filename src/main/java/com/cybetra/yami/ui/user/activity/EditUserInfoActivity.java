/*
 * Shows and edits the signed-in user's profile: avatar with optional frame, nickname, signature,
 * gender, birthday, hobbies, star sign, up to two appearance photos and a voice card. Data comes
 * from the presenter into showUserEditInfo, which fills the views and sizes the photo and card
 * views from the screen width captured in onWindowFocusChanged. Taps open other screens, open
 * pickers run by the presenter, or send delete requests. Most presenter callbacks and
 * onActivityResult reload the profile with loadUserEditInfo, so the views are redrawn from fresh
 * data. The status extra given to start only changes how the two photo delete buttons behave.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolia.pick.core.widget.radius.RadiusImageView;
import com.quatatec.lib_component_common.widget.CircleImageView;
import com.quatatec.plus.statistic.contract.EditUserInfoContract;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.presenter.EditUserInfoPresenter;
import com.quatatec.plus.statistic.utils.ToastUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.utils.FontUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.dialog.PromptDialog;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.user.bean.UserEditInfo;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;
import com.cybetra.yami.ui.user.utils.UploadPictureType;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 作用：编辑用户资料
 */
public class EditUserInfoActivity extends BaseActivity<EditUserInfoPresenter> implements EditUserInfoContract.View {

    public static String CACHE_KEY_EDIT_USER_INFO = "CACHE_EDITUSERINFO";

    /**
     * 页面状态
     */
    private static final String INTENT_KEY_STATUS_NAME = "INTENT_KEY_STATUS";
    @BindView(com.hhd.qmgame.R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_user_head1)
    RadiusImageView imgUserHead1;
    @BindView(R.id.img_delete1)
    ImageView imgDelete1;
    @BindView(R.id.tv_img_state_1)
    TextView tvImgState1;
    @BindView(R.id.img_user_head2)
    RadiusImageView imgUserHead2;
    @BindView(R.id.img_delete2)
    ImageView imgDelete2;
    @BindView(R.id.tv_img_state_2)
    TextView tvImgState2;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.img_user_head2_add)
    ImageView img_user_head2_add;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.img_user_voice)
    RadiusImageView mImgUserVoice;
    @BindView(R.id.img_user_voice_bg)
    RadiusImageView mImgUserVoiceBg;
    @BindView(R.id.rl_user_img1)
    RelativeLayout rlUserImg1;
    @BindView(R.id.rl_user_img2)
    RelativeLayout rlUserImg2;

    @BindView(R.id.user_icon_iv)
    CircleImageView mUserIconIv;

    @BindView(R.id.img_avatar_border)
    GifImageView mImgAvatarPendant;

    @BindView(R.id.nick_name_tv)
    TextView mNickNameTv;

    @BindView(R.id.sale_tv)
    TextView mSaleTv;

    @BindView(R.id.user_birthday_tv)
    TextView mTvBirthday;

    @BindView(R.id.constellation_tv)
    TextView mConstellationTv;

    @BindView(R.id.hobby_tv)
    TextView mHobbyTv;

    @BindView(R.id.modify_nick_name_ly)
    LinearLayout modifyNickNameLy;
    @BindView(R.id.modify_birthday_ly)
    LinearLayout modifyBirthdayLy;
    @BindView(R.id.hobby_ly)
    LinearLayout hobbyLy;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.sign_ly)
    LinearLayout signLy;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_appearance)
    LinearLayout ll_appearance;

    @BindView(R.id.sign_tv)
    TextView mSignTv;
    @BindView(R.id.tv_voice_state)
    TextView tv_voice_state;
    /**
     * Set once in initView4 from the session and passed to every loadUserEditInfo call; the user's
     * own profile is always the one loaded.
     */
    private String currentUserId;
    /**
     * Last profile drawn by showUserEditInfo. It is null until the first one arrives, which is why
     * the click handlers and deleteAppearance check it before use.
     */
    private UserEditInfo userEditInfo;
    /**
     * Only the value 2 matters: it makes the delete buttons show a blocking dialog when
     * isAllAppearancePending is true.
     */
    private int status;
    /**
     * Stays 0 until onWindowFocusChanged runs; showUserEditInfo computes every photo and
     * voice-card size from it.
     */
    private int screenWidth;

    /**
     * Launches this screen with the given status stored under INTENT_KEY_STATUS_NAME.
     */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        intent.putExtra(INTENT_KEY_STATUS_NAME, status);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        status = getIntent().getIntExtra(INTENT_KEY_STATUS_NAME, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView4() {
        // Attaches the view before anything else uses the presenter, so its later callbacks reach
        // this activity.
        presenter.attachView(this);
        currentUserId = UserSessionManager.getCustomerId();
    }

    @Override
    public void onUserInfoChanged() {
        // Reloads the whole profile instead of patching single views, so every field stays
        // consistent with the server copy.
        presenter.loadUserEditInfo(currentUserId);
    }

    @Override
    public void onBirthdayModified(String content) {
        presenter.loadUserEditInfo(currentUserId);
    }

    @Override
    public void onConstellationModified(String constellation) {
        // Sets the picked sign directly; no reload is done for this change.
        mConstellationTv.setText(constellation);
    }

    @Override
    public void onPictureDeleted() {
        presenter.loadUserEditInfo(currentUserId);
    }

    @Override
    public void showMinorWarning() {
        // 未成年提示
        DialogUtils.showTipDialog(this, null, getString(R.string.minor_warning), getString(R.string.i_know), null);
    }

    @Override
    public void onGenderModified(String gender) {
        ToastUtils.show("修改成功");
        // Only the string "1" maps to the male label; any other value, null included, shows the
        // female label.
        String genderName = TextUtils.equals("1", gender) ? "男" : "女";
        mSaleTv.setText(genderName);
        // Removes the arrow that showUserEditInfo adds when isModifySet is "0"; the next full
        // redraw decides again whether it comes back.
        mSaleTv.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        presenter.loadUserEditInfo(currentUserId);
        // A cached copy, when the presenter has one, is drawn at once so the screen is filled
        // without waiting for loadUserEditInfo.
        UserEditInfo cacheUserEditInfo = presenter.getCacheUserEditInfo();
        if (cacheUserEditInfo != null) {
            showUserEditInfo(cacheUserEditInfo);
        }
    }

    @Override
    public void showUserEditInfo(UserEditInfo userEditInfo) {
        // Kept so click handlers and deleteAppearance act on the data that is on screen.
        this.userEditInfo = userEditInfo;
        FontUtils.applyFont(tvImgState1);
        FontUtils.applyFont(tvImgState2);
        // The int field uses the same convention as onGenderModified: 1 means male, anything else
        // means female.
        String gender = userEditInfo.gender == 1 ? "男" : "女";

        //头像
        FrameImageLoader.loadImage(mUserIconIv, userEditInfo.defaultHeadPortrait, LevelDrawableUtils.getDefaultAvatarRes(userEditInfo.gender));
        // With no frame URL the pendant view is removed from layout rather than showing an empty
        // image.
        if (TextUtils.isEmpty(userEditInfo.headFrameUrl)) {
            mImgAvatarPendant.setVisibility(View.GONE);
        } else {
            mImgAvatarPendant.setVisibility(View.VISIBLE);
            FrameImageLoader.loadImage(mImgAvatarPendant, userEditInfo.headFrameUrl, R.drawable.transparent);
        }

        //昵称
        mNickNameTv.setText(userEditInfo.nickName);

        //签名
        mSignTv.setText(userEditInfo.signName);

        //是否设置
        mSaleTv.setText(gender);
        // The arrow appears only when isModifySet is "0", the same condition under which the
        // sale_ly click opens the gender picker.
        if (userEditInfo != null && TextUtils.equals("0", userEditInfo.isModifySet)) {
            Drawable nav_up = ContextCompat.getDrawable(this, R.drawable.iv_arrow_right_back);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mSaleTv.setCompoundDrawables(null, null, nav_up, null);
        }

        //生日
        if (!TextUtils.isEmpty(userEditInfo.birthday)) {
            mTvBirthday.setText(userEditInfo.birthday);
        }

        //爱好
        presenter.showHobbies(userEditInfo.interestList, true, mHobbyTv);

        //星座
        mConstellationTv.setText(userEditInfo.starSign + "");
        //照片
        tvNumber.setText((userEditInfo.appearanceList == null ? 0 : userEditInfo.appearanceList.size()) + "/2");
        //设置控件宽高
        int screwidth = screenWidth - DensityUtils.dp2px(activityContext, 34);
        int width2 = screwidth / 2;
        int width3 = width2 - DensityUtils.dp2px(activityContext, 9);
        //控件params
        rlUserImg1.getLayoutParams().width = width2;
        rlUserImg2.getLayoutParams().width = width2;

        imgUserHead1.getLayoutParams().width = width3;
        imgUserHead1.getLayoutParams().height = width3;

        imgUserHead2.getLayoutParams().width = width3;
        imgUserHead2.getLayoutParams().height = width3;

        img_user_head2_add.getLayoutParams().width = width3;
        img_user_head2_add.getLayoutParams().height = width3;
        //声鉴卡控件宽高
        int voiceCardWidth = screenWidth - DensityUtils.dp2px(activityContext, 24);
        int voiceCardHeight = voiceCardWidth * 3 / 4;
        mImgUserVoice.getLayoutParams().width = voiceCardWidth;
        mImgUserVoice.getLayoutParams().height = voiceCardHeight;


        img_add.getLayoutParams().width = width3;
        img_add.getLayoutParams().height = width3;
        mImgUserVoiceBg.getLayoutParams().width = voiceCardWidth;
        mImgUserVoiceBg.getLayoutParams().height = voiceCardHeight;

        // With at least one photo, the add tile is hidden and the first slot is always bound.
        if (userEditInfo.appearanceList != null && userEditInfo.appearanceList.size() > 0) {
            ll_appearance.setVisibility(View.VISIBLE);
            img_add.setVisibility(View.GONE);
            List<UserEditInfo.AppearanceListBean> appearanceListBeans = userEditInfo.appearanceList;
            bindAppearanceItem(appearanceListBeans, 0, tvImgState1, imgUserHead1);

            // Two or more photos fill both slots. Items past the second are never shown.
            if (appearanceListBeans.size() > 1) {
                rlUserImg2.setVisibility(View.VISIBLE);
                img_user_head2_add.setVisibility(View.GONE);
                bindAppearanceItem(appearanceListBeans, 1, tvImgState2, imgUserHead2);
            }
            // With exactly one photo, the second slot is swapped for its add tile so a second
            // picture can be uploaded.
            if (appearanceListBeans.size() == 1) {
                rlUserImg2.setVisibility(View.GONE);
                img_user_head2_add.setVisibility(View.VISIBLE);
            }
        } else {//没有一个照片的时候显示 除了 +号 其余隐藏
            ll_appearance.setVisibility(View.GONE);
            img_add.setVisibility(View.VISIBLE);
        }
        UserEditInfo.ViceCardBean viceCardBean = userEditInfo.viceCard;
        // A card whose auditStatus is null is treated the same as having no card.
        if (viceCardBean != null && viceCardBean.auditStatus != null) {
            mImgUserVoiceBg.setVisibility(View.GONE);
            mImgUserVoice.setVisibility(View.VISIBLE);
            // An audit status outside 0–2 leaves the label unchanged and loads an empty URL.
            String imageUrl = "";
            if (viceCardBean.auditStatus == 0) {
                tv_voice_state.setText("审核中");
                imageUrl = viceCardBean.auditAppearance;
            } else if (viceCardBean.auditStatus == 1) {
                tv_voice_state.setText("已通过");
                imageUrl = viceCardBean.appearance;
            } else if (viceCardBean.auditStatus == 2) {
                tv_voice_state.setText("已拒绝");
                imageUrl = viceCardBean.auditAppearance;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgUserVoice.getLayoutParams();
            // Recomputes the same 3:4 height from the current display metrics rather than from
            // screenWidth, then reapplies the params so the view relayouts.
            layoutParams.height = (int) ((this.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(activityContext, 24)) * 0.75f);
            mImgUserVoice.setLayoutParams(layoutParams);
            FrameImageLoader.loadPlainImage(mImgUserVoice, imageUrl);
        } else {
            //无声鉴卡
            mImgUserVoice.setVisibility(View.GONE);
            mImgUserVoiceBg.setVisibility(View.VISIBLE);
            tv_voice_state.setText("");

        }

    }

    /**
     * Labels one photo slot by its audit status (0, 1 or 2) and loads auditAppearance for every
     * status with a placeholder. The caller guarantees pos is within the list.
     */
    private void bindAppearanceItem(List<UserEditInfo.AppearanceListBean> appearanceListBeans, int pos, TextView tvImgState, RadiusImageView imgHead) {
        if (appearanceListBeans.get(pos).auditStatus == 0) {
            tvImgState.setText("审核中");
        } else if (appearanceListBeans.get(pos).auditStatus == 1) {
            tvImgState.setText("已通过");
        } else if (appearanceListBeans.get(pos).auditStatus == 2) {
            tvImgState.setText("已拒绝");
        }
        FrameImageLoader.loadPlaceholderImage(imgHead, appearanceListBeans.get(pos).auditAppearance, R.drawable.iv_yujiazai_home);
    }

    @OnClick({R.id.ll_head, R.id.modify_nick_name_ly, R.id.modify_birthday_ly, R.id.sign_ly, R.id.hobby_ly, R.id.sale_ly, R.id.constellation_tv, R.id.img_user_voice, R.id.img_user_voice_bg, R.id.img_delete1, R.id.img_delete2, R.id.img_add, R.id.img_user_head2_add, 2131300178})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                openActivity(UserAvatarManagerActivity.class);
                break;

            case R.id.modify_nick_name_ly: // 修改用户昵称

                // 一、进入ModifyUserNameActivity
                ModifyUserNameActivity.start(this, mNickNameTv.getText().toString());

                break;

            case R.id.modify_birthday_ly:
                // 四、呼出时间选择器
                presenter.showBirthdayPicker(activityContext, mTvBirthday, currentUserId);
                break;

            case R.id.sign_ly:
                // 二、进入ModifySignActivity
                ModifySignActivity.start(this, mSignTv.getText().toString());
                break;

            case R.id.hobby_ly:
                // 三、进入SelectHobbyActivity
                if (userEditInfo != null) {
                    SelectHobbyActivity.start(this, userEditInfo.interestList);
                }

                break;

            case R.id.sale_ly: // 性别设置
                // Gender can only be changed while isModifySet is "0"; otherwise the tap is
                // ignored.
                if (userEditInfo != null && TextUtils.equals("0", userEditInfo.isModifySet)) {
                    presenter.showGenderPicker(mSaleTv.getText().toString().trim());
                }

                break;
            case R.id.constellation_tv: // 星座
                // Clicks before the first load do nothing here.
                if (userEditInfo != null) {
                    presenter.showConstellationPicker(activityContext, userEditInfo.starSign);
                }
                break;
            case R.id.img_user_voice://声鉴卡图片
                // Request code 4103 is the one onActivityResult handles by deleting the current
                // voice card after a successful upload.
                openPictureUpload(UploadPictureType.UPDATECARD_EDIT, 4103);
                break;
            case R.id.img_user_voice_bg://无声鉴卡
                // Request code 4096 is not handled by onActivityResult, so only the reload there
                // follows it.
                openPictureUpload(UploadPictureType.UPDATECARD, 4096);
                break;
            case R.id.img_delete1:
                // In status 2 the dialog replaces deletion whenever isAllAppearancePending is
                // true, which includes the case of a single photo.
                if (status == 2) {
                    if (isAllAppearancePending()) {
                        createLoadingPage();
                    } else {
                        deleteAppearance(0);
                    }
                } else {
                    deleteAppearance(0);
                }
                break;
            case R.id.img_delete2:
                if (status == 2) {
                    if (isAllAppearancePending()) {
                        createLoadingPage();
                    } else {
                        deleteAppearance(1);
                    }
                } else {
                    deleteAppearance(1);
                }
                break;
            case R.id.img_add:
            case R.id.img_user_head2_add:
                // Uploading needs a camera; without one only a toast is shown.
                if (DensityUtils.hasCamera(activityContext)) {//跳转上传照片页面
                    UpdateAvatarActivity.start(EditUserInfoActivity.this, "上传形象照", UploadPictureType.UPDATEPICTURE, 4096);

                } else {
                    ToastHelper.show(getString(R.string.msg_camera_empty));
                }
                break;

        }
    }

    private void deleteAppearance(int num) {
        // The size check keeps a stale tap, such as deleting slot 1 when only one photo remains,
        // from reading past the list.
        if (userEditInfo != null && userEditInfo.appearanceList != null && userEditInfo.appearanceList.size() > num) {
            // Type 1 is used for appearance photos, while onActivityResult passes 2 for the voice
            // card.
            presenter.deletePicture("" + userEditInfo.appearanceList.get(num).id, 1);
        }
    }

    private void openPictureUpload(UploadPictureType type, int status) {
        // Same camera check as the add-photo path; the title text is the same for both voice-card
        // request codes.
        if (DensityUtils.hasCamera(activityContext)) {
            UpdateAvatarActivity.start(EditUserInfoActivity.this, "上传声鉴卡", type, status);
        } else {
            ToastHelper.show(getString(R.string.msg_camera_empty));
        }
    }

    /**
     * 是否全部都是审核中
     */
    private boolean isAllAppearancePending() {
        // Before any data is loaded, deletion is not blocked.
        if (userEditInfo == null) {
            return false;
        }
        // A single photo counts as pending whatever its audit status, so in status 2 the last
        // photo can never be deleted.
        if (userEditInfo.appearanceList != null && userEditInfo.appearanceList.size() == 1) {
            return true;
        }

        // Two photos count as pending only if both have audit status 0; one approved or rejected
        // photo allows deletion. Zero or more than two photos return false.
        if (userEditInfo.appearanceList != null && userEditInfo.appearanceList.size() == 2) {
            for (UserEditInfo.AppearanceListBean appearanceListBean : userEditInfo.appearanceList) {//两个都审核中
                if (appearanceListBean.auditStatus != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Shows a one-button, cancelable notice explaining that the action is not allowed; nothing is
     * deleted.
     */
    public void createLoadingPage() {
        PromptDialog.create(activityContext)
                .setTitle("提示", R.color.color_111111, R.dimen.dimen_18sp)
                .setCancelable(true)
                .setContent("考虑到你的声优身份\n无法进行此操作", R.color.color_262626, R.dimen.dimen_15sp)
                .setContentPadding(R.dimen.dimen_16dp, R.dimen.dimen_5dp, R.dimen.dimen_16dp, R.dimen.dimen_16dp)
                .setContentGravity(Gravity.CENTER)
                .setButtonStyle(R.dimen.dimen_18sp, R.color.color_FF5D00, R.color.white)
                .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                .build().show();
    }

    @Override
    public void countTime(long millis) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens before the result check, so even a cancelled child screen refreshes
        // the profile.
        presenter.loadUserEditInfo(currentUserId);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 4098:// 修改昵称返回
                // The returned nickname is shown at once; an empty value keeps the old text until
                // the reload redraws it.
                String nickName = data.getStringExtra("extra_nick_name");
                if (!TextUtils.isEmpty(nickName)) {
                    mNickNameTv.setText(nickName);
                }
                break;
            case 4099: // 修改签名返回
                String signName = data.getStringExtra("extra_sign");
                if (!TextUtils.isEmpty(signName)) {
                    mSignTv.setText(signName);
                }
                break;
            case 4103://声鉴卡编辑
                // After a successful voice-card edit upload, the card held in userEditInfo is
                // deleted by id with type 2.
                if (userEditInfo != null && userEditInfo.viceCard != null) {
                    presenter.deletePicture(userEditInfo.viceCard.id + "", 2);
                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
