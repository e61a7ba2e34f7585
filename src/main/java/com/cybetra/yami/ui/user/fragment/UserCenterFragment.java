/*
 * Shows the logged-in user's own profile page and sends taps on its entries to other screens. The
 * page shows the avatar and frame, gender, age, level, coin balance, follow and fan counts,
 * visitors, and the sign-in and task entries. initData first binds the CustomerCenterBean cached
 * in UserSessionManager. onResume, onHiddenChanged and TaskEvent then ask the presenter for fresh
 * data, which returns through refreshUserInfo and is bound later through a lazily created Handler.
 * The presenter also calls back updateTaskStatus, updateSignIn, showNobleIcon and showTaskMsgTag,
 * and the shared taskStatus field links those callbacks to later clicks and visibility changes.
 * initViews attaches the presenter and registers for events, and onDestroyView unregisters and
 * drops pending posts.
 */
package com.cybetra.yami.ui.user.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.constants.AppScheme;
import com.quatatec.plus.statistic.constants.PageUrls;
import com.quatatec.plus.statistic.deeplink.DeepLinkParams;
import com.quatatec.plus.statistic.deeplink.DeepLinkParser;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.chat.ChatPermissionManager;
import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.usercontract.UserCenterContract;
import com.quatatec.plus.statistic.userpresenter.UserCenterPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment3;
import com.cybetra.yami.common.events.TaskEvent;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.FontUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.chatroom.model.NobleWearInfo;
import com.cybetra.yami.ui.home.activity.FollowFansActivity;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.user.activity.DressUpMainActivity;
import com.cybetra.yami.ui.user.activity.ExchangeYfActivity;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.activity.RechargeCashActivity;
import com.cybetra.yami.ui.user.activity.UserAccessListActivity;
import com.cybetra.yami.ui.user.activity.UserAvatarManagerActivity;
import com.cybetra.yami.ui.user.activity.UserInfoLevelActivity;
import com.cybetra.yami.ui.user.activity.UserTaskCenterActivity;
import com.cybetra.yami.ui.user.bean.SignInSwitch;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;
import com.cybetra.yami.ui.user.view.UserCenterMenuView;
import com.cybetra.yami.ui.user.widget.UserAccessRecordView;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class UserCenterFragment extends BaseFragment3<UserCenterPresenter> implements UserCenterContract.View {

    public static final String PARAMS_IDENTITY_STATUS_KEY = "params_identity_status";

    @BindView(R.id.rl_sign_in) //今日签到
            RelativeLayout mImageSingIn;//签到入口
    @BindView(R.id.rl_task) //任务中心
            RelativeLayout mImageTask;//任务中心入口
    @BindView(R.id.img_task_msg_tag)
    ImageView mImgTaskMsgTag;//任务中心入口红点

    @BindView(R.id.llHead) //头部个人信息
            ViewGroup mVgHead;//入口

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    /**
     * This id is taken from a different R class than the other bindings, so the layout must
     * contain a view with that module's tvTitle id.
     */
    @BindView(com.hhd.qmgame.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.wallet_view)
    LinearLayout wallet_view;

    @BindView(R.id.tv_yellowCoin)
    AppCompatTextView tvYellowCoin;
    @BindView(R.id.icon_nobility)
    ImageView iconNobility;

    @BindView(R.id.img_special_number)
    ImageView mImgSpecialNumber;

    @BindView(R.id.ll_user_access_view)
    UserAccessRecordView mUserAccessRecordView;

    @BindView(R.id.view_menu)
    UserCenterMenuView viewMenu;
    @BindView(R.id.tv_set_head_ornament)
    TextView tvSetHeadOrnament;

    @BindView(R.id.iv_cat)
    ImageView mIvCat;

    @BindView(R.id.big_v_status_iv)
    ImageView bigVStatusIv;
    @BindView(R.id.fans_medal_tips)
    TextView fansMedalTips;
    @BindView(R.id.image_sign_no)
    ImageView image_sign_no;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.attention_ly)
    LinearLayout mAttentionLy;
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    @BindView(R.id.fans_ly)
    LinearLayout mFansLy;
    @BindView(R.id.fans_tv)
    TextView mFansTv;
    @BindView(R.id.img_avatar_pendant)
    GifImageView mImgAvatarPendant;
    @BindView(R.id.sale_label_iv)
    ImageView mImgSex;
    @BindView(R.id.img_user_label_anchor)
    ImageView mImgUserAnchor;
    @BindView(R.id.image_sign_in)
    ImageView mIvSignIn;
    @BindView(R.id.ll_gender)
    LinearLayout mLLGender;
    @BindView(R.id.txt_nick_name)
    TextView mNickNameTv;
    @BindView(R.id.tv_age)
    TextView mTxtAge;
    @BindView(R.id.txt_collect_number)
    TextView mTxtCollectNumber;
    @BindView(R.id.icon_avatar)
    DynamicImageView mUserIconIv;
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    /**
     * These keys, together with SP_USERINFO_CATPART_SWITCH, are read in bindUserInfo to drive the
     * mIvCat entry. Only a switch value of "1" shows it, the icon key gives the image to load, and
     * the URL key gives the tap target.
     */
    public static final String SP_CATPART_ICON = "SP_CATPART_ICON";
    public static final String SP_CATPART_URL = "SP_CATPART_URL";


    public static final String SP_USERINFO_CATPART_SWITCH = "SP_USERINFO_CATPART_SWITCH";

    /**
     * Set only by updateSignIn when getIsSign() is 1, and it decides whether image_sign_no is
     * shown.
     */
    private boolean isSignedIn;

    /**
     * Fraction of the 100 dp scroll distance at which the title alpha snaps to fully opaque; see
     * updateTitleAlpha.
     */
    private static float alphaThreshold = 0.75f;
    /**
     * Stays 0 until the presenter reports otherwise through updateTaskStatus. At 0 the task entry
     * is hidden and the message tag is requested. The value is also forwarded to the task center
     * screen and to the menu view.
     */
    private int taskStatus = 0;
    /**
     * Last alpha applied to tvTitle, kept so setAlpha runs only when the value actually changes.
     */
    private float lastTitleAlpha = 0;

    /**
     * Created on the first refreshUserInfo call, and its pending callbacks are removed in
     * onDestroyView.
     */
    private Handler handler;
    /**
     * Null until refreshUserInfo receives its first non-null bean, and it only picks the bind
     * delay (0 ms first, 500 ms after).
     */
    CustomerCenterBean cachedUserBean;



    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {

        // Attaching here lets the presenter's load results call back into the
        // UserCenterContract.View methods below.
        presenter.attachView(this);
        // Registration lets notifyTask receive TaskEvent, and it is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        viewMenu.setFragmentManager(getChildFragmentManager());
        // 设置金币字体
        FontUtils.applyNumberFont(tvYellowCoin);
        ShadowDrawable.setShadowDrawable(wallet_view, Color.parseColor("#ffffff"),    //内部填充颜色
                DensityUtils.dp2px(getContext(), 4.0F),       //阴影圆角大小
                Color.parseColor("#70d2dae5"),                  //阴影颜色
                DensityUtils.dp2px(getContext(), 4.0F),       //阴影宽度大小
                0, 0);   //start_X:阴影的X轴偏移量, start_Y:阴影的Y轴偏移量
        // Debug builds use INVISIBLE rather than GONE, so the header and sign-in image keep their
        // layout space and only stop drawing.
        mVgHead.setVisibility(EnvironmentSwitcher.isDebugBuild ? View.INVISIBLE : View.VISIBLE);
        mIvSignIn.setVisibility(EnvironmentSwitcher.isDebugBuild ? View.INVISIBLE : View.VISIBLE);
    }


    @Override
    public void initData() {


        // Binding the session's cached bean first fills the page before the presenter's network
        // result arrives, and a null cache leaves the views at their layout defaults.
        CustomerCenterBean customerCenterBean = UserSessionManager.getCustomerCenter();
        if (customerCenterBean != null) {
            bindUserInfo(customerCenterBean);
        }

        if (mScrollView != null) {
            // 滚动时渐变显示标题
            mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Only the vertical offset matters; the title fades in as the page scrolls
                    // down.
                    updateTitleAlpha(scrollY);
                }
            });
        }

    }


    @SuppressLint("SetTextI18n")
    public void bindUserInfo(final CustomerCenterBean customerCenterBean) {
        try{
            // Preferences are reread on every bind, so a later bind picks up any change to the cat
            // entry settings.
            String switchValue = VoicePreferences.getString(activity, SP_USERINFO_CATPART_SWITCH, "");
            String catpartIcon = VoicePreferences.getString(activity, SP_CATPART_ICON, "");
            String url = VoicePreferences.getString(activity, SP_CATPART_URL, "");
            boolean switchHelper = android.text.TextUtils.equals(switchValue, "1");
            if (switchHelper) {
                ImageLoader.load(mIvCat, catpartIcon);
            }
            mIvCat.setVisibility(switchHelper ? View.VISIBLE : View.GONE);
            // A new listener replaces the old one on each bind and captures the URL read above, so
            // a tap uses the value from the most recent bind. An empty URL makes the tap do
            // nothing, not even tracking.
            mIvCat.setOnClickListener(v -> {
                if (!android.text.TextUtils.isEmpty(url)) {
                    if ("/jump".equals(Uri.parse(url).getPath())) {
                        DeepLinkParams deepLinkParams = DeepLinkParser.parse(url);
                        String jumParam = "";
                        for (String key : deepLinkParams.getKeys()) {
                            if (!key.equals("url")) {
                                jumParam = jumParam + "&" + key + "=" + deepLinkParams.getValue(key);
                            }
                        }
                        String catpartUrl = deepLinkParams.getValue("url");
                        String jumpUrl;
                        // The choice of "&" or "?" depends on whether the inner URL already has a
                        // query string, so viewCustomerId is always added as a valid parameter.
                        if (catpartUrl.contains("?")) {
                            jumpUrl = "yami://com.cybetra.yami/jump?url=" + URLEncoder.encode(catpartUrl + "&viewCustomerId=" + UserSessionManager.getCustomerId()) + jumParam;
                        } else {
                            jumpUrl = "yami://com.cybetra.yami/jump?url=" + URLEncoder.encode(catpartUrl + "?viewCustomerId=" + UserSessionManager.getCustomerId()) + jumParam;
                        }
                        Router.open(activity, jumpUrl);
                    } else {
                        Router.open(activity, url);
                    }
                    TrackUtils.trackClick("cat_park_click", "\u732b\u4e50\u56ed\u5165\u53e3\u70b9\u51fb", "personal_page", "personal_page");
                }
            });
            // With no avatar URL the existing image stays as it is. Otherwise the placeholder
            // follows sex: 1 gets the man icon and any other value gets the woman icon.
            if (!TextUtils.isEmpty(customerCenterBean.headPortraitUrl)) {
                int resId = customerCenterBean.sex == 1 ? R.mipmap.icon_man : R.mipmap.icon_woman;
                if (mUserIconIv != null) {
                    mUserIconIv.load(customerCenterBean.headPortraitUrl, resId);
                }
            }
            // As with the placeholder, only sex == 1 selects the male styling, so 0 or any unknown
            // value shows the female background and icon.
            if (mLLGender != null) {
                mLLGender.setBackgroundResource((customerCenterBean.sex == 1) ?
                        R.drawable.man_label_bg : R.drawable.weman_label_bg);
            }
            if (mImgSex != null) {
                mImgSex.setImageResource((customerCenterBean.sex == 1) ?
                        R.drawable.man_icon : R.drawable.iv_woman_icon);
            }
            if (mTxtAge != null) {
                try {
                    mTxtAge.setText((String.valueOf(customerCenterBean.age)));
                } catch (Exception e) {
                }
            }
            if (mNickNameTv != null && !TextUtils.isEmpty(customerCenterBean.nickName)) {
                mNickNameTv.setText(customerCenterBean.nickName);
            }
            if (tvTitle != null && !TextUtils.isEmpty(customerCenterBean.nickName)) {
                tvTitle.setText(customerCenterBean.nickName);
            }
            // Both badges use the value 2 as their "on" state; vStatus controls the big-V badge
            // and anchorStatus controls the anchor label.
            boolean showBigV = customerCenterBean.vStatus == 2;
            bigVStatusIv.setVisibility(showBigV ? View.VISIBLE : View.GONE);
            if (mImgUserAnchor != null) {
                if (customerCenterBean.anchorStatus == 2) {
                    mImgUserAnchor.setVisibility(View.VISIBLE);
                } else {
                    mImgUserAnchor.setVisibility(View.GONE);
                }
            }

            if (tvGrade != null) {
                FontUtils.applyNumberFont(tvGrade);
                // Concatenating with an empty string turns the numeric field into text, and the
                // same trick is used for the follow and fan counts below.
                tvGrade.setText(customerCenterBean.customerLevel + "");
            }
            if (mAttentionTv != null) {
                FontUtils.applyNumberFont(mAttentionTv);
                mAttentionTv.setText(customerCenterBean.attentionNum + "");
            }
            if (mFansTv != null) {
                FontUtils.applyNumberFont(mFansTv);
                mFansTv.setText(customerCenterBean.fansNum + "");
            }
            if (llLevel != null) {
                // The level also picks the background drawable, so the badge colour follows
                // customerLevel.
                llLevel.setBackground(LevelDrawableUtils.getLevelBackground(customerCenterBean.customerLevel));
            }
            if (tvYellowCoin != null) {
                try {
                    // The amount string is parsed, floored and then formatted. For example, "12.8"
                    // floors to 12.0 and "12.0" is passed to trimDecimal. Non-numeric text shows
                    // "0". A null string also shows "0".
                    tvYellowCoin.setText(NumberFormatUtils.formatAmount(NumberFormatUtils.trimDecimal("" + Math.floor(Double.parseDouble(customerCenterBean.rechargeAmounts))) + ""));
                } catch (NumberFormatException | NullPointerException e) {
                    tvYellowCoin.setText("0");
                }
            }
            if (mImgAvatarPendant != null) {
                // An empty frame URL hides the pendant view, so a frame from an earlier bind does
                // not stay on screen.
                if (TextUtils.isEmpty(customerCenterBean.headFrameUrl)) {
                    mImgAvatarPendant.setVisibility(View.GONE);
                } else {
                    mImgAvatarPendant.setVisibility(View.VISIBLE);
                    FrameImageLoader.loadFrame(mImgAvatarPendant,customerCenterBean.headFrameUrl);
                }
            }

            // 更新访问量
            updateAccessNumbers(customerCenterBean.visitNum, customerCenterBean.uvNum);

            // The special-number image is shown whenever the bean's customerAppId differs from the
            // session uid, and hidden when they match.
            if (!TextUtils.equals(UserSessionManager.getUid(),customerCenterBean.customerAppId)){
                mImgSpecialNumber.setVisibility(View.VISIBLE);
            }else {
                mImgSpecialNumber.setVisibility(View.GONE);
            }

            // The menu view and ChatPermissionManager both receive the same bean, so they update
            // on every bind together with the header.
            viewMenu.setData(customerCenterBean);
            ChatPermissionManager.getInstance().updateFromCenter(customerCenterBean);
        }catch (Exception e){

        }
    }

    @Override
    public void showTaskMsgTag(int visibility) {
        // The visibility change runs 500 ms later on the tag view's own queue, not at once.
        mImgTaskMsgTag.postDelayed(new Runnable(){
            @Override
            public void run(){
                mImgTaskMsgTag.setVisibility(visibility);
            }
        }, 500);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void notifyTask(TaskEvent taskEvent) {
        // Logged-out users get no reload. The customer id must parse as a long, so a non-numeric
        // id throws here.
        if (UserSessionManager.isLoggedIn()) {
            Long userId = Long.parseLong(UserSessionManager.getCustomerId());
            if (null != presenter) {
                presenter.loadUserInfo(userId);

            }
        }
    }


    @OnClick({R.id.editor_user_ly, R.id.fans_ly, R.id.ll_user_access_view, R.id.attention_ly, R.id.rl_task, R.id.level_ly,
            R.id.tv_pay, R.id.vcar_ly, R.id.rl_sign_in, R.id.ll_shop, R.id.tv_set_head_ornament,
            R.id.ll_noble, R.id.iv_go_award})
    public void onClick(View view) {
        // The bean is read fresh from the session on each click and may be null, so only the cases
        // that use it check for null.
        CustomerCenterBean customerCenterBean = UserSessionManager.getCustomerCenter();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.editor_user_ly:
                //关于我页面的个人详情
                TrackUtils.trackClick("infomation_button_personal_click", "\u8fdb\u5165\u4e2a\u4eba\u4e3b\u9875\u70b9\u51fb", "personal_page", "personal_page");
                PersonalHomePageActivity.start(activity, UserSessionManager.getCustomerId(), 7);
                break;
            case R.id.ll_noble:
                // ClickUtils.isFastClick drops repeated taps, and the same guard is used on the
                // dress-up and shop entries.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                if (customerCenterBean != null) {
                    try {
                        jsonObject.put("content_title", customerCenterBean.customerLevel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                TrackUtils.trackClickWithParams("noble_personal_click",
                        "\u70b9\u51fb\u6211\u7684\u8d35\u65cf",
                        "personal_page",
                        "personal_page", jsonObject);
                String nobleUrl = PageUrls.nobleUrl;
                // The noble page URL is appended without encoding, followed by can_go_back=1 as
                // its own parameter.
                String url = AppScheme.scheme + "://" + AppScheme.host + "/jump?url=" + nobleUrl + "&can_go_back=1";
                Router.open(view.getContext(), url);
                break;
            case R.id.fans_ly:
                //关于我页面的粉丝
                TrackUtils.trackClick("funs_button_pesonal_click", "\u70b9\u51fb\u7c89\u4e1d", "personal_page", "personal_page");
                // FollowFansActivity receives tab index 1 from this entry, while the follow entry
                // below passes 0.
                bundle.putInt("index", 1);
                openActivityWithExtras(FollowFansActivity.class,bundle);
                break;
            case R.id.vcar_ly:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                TrackUtils.trackClick("mount_button_click","\u4e2a\u6027\u88c5\u626e\u70b9\u51fb",
                        "personal_page","personal_page");
                openActivity(DressUpMainActivity.class);
                break;
            case R.id.level_ly:
                if (customerCenterBean != null) {
                    //关于我页面的等级
                    TrackUtils.trackClick("level_personal_click", "\u70b9\u51fb\u6211\u7b49\u7ea7", "personal_page", "personal_page");
                    // The level screen is told whether the user is an anchor, using the same
                    // anchorStatus == 2 rule as the label.
                    UserInfoLevelActivity.start(activity, customerCenterBean.anchorStatus == 2);
                }
                break;
            case R.id.rl_sign_in:
                // Sign-in and tasks both send logged-out users to login and return without
                // tracking.
                if (!UserSessionManager.isLoggedIn()) {
                    LoginActivity.launchLogin(activity);
                    return;
                }
                //进入签到页面
                TrackUtils.trackClick("daily_sign_personal_click", "\u70b9\u51fb\u6211\u7684\u9875\u9762\u7b7e\u5230", "personal_page", "personal_page");
                // no_title=1 is passed on the jump URL after the sign-in page address.
                String signInUrl = "yami://com.cybetra.yami/jump?url=" + PageUrls.signInUrl + "&no_title=1";
                Router.open(getActivity(), signInUrl);
                break;
            case R.id.rl_task:
                if (!UserSessionManager.isLoggedIn()) {
                    LoginActivity.launchLogin(activity);
                    return;
                }
                Intent intent = new Intent(activity, UserTaskCenterActivity.class);
                Bundle bundle1 = new Bundle();
                // The current taskStatus, as last set by updateTaskStatus (0 if never set), goes
                // to the task center as "task_status".
                bundle1.putInt("task_status", taskStatus);
                intent.putExtras(bundle1);
                activity.startActivity(intent);

                break;
            case R.id.tv_pay:
                TrackUtils.trackClick("recharge_button_click","\u6211\u8981\u5145\u503c\u6309\u94ae\u70b9\u51fb",
                        "personal_page","personal_page");
                startActivity(new Intent(activity, RechargeCashActivity.class).putExtra("source_page","wallet_personal_page"));
                break;
            case R.id.ll_shop:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ExchangeYfActivity.start(getActivity(), 0, 0);
                break;
            case R.id.attention_ly:
                //关于我页面的关注
                TrackUtils.trackClick("follow_button_personal_click", "\u70b9\u51fb\u5173\u6ce8", "personal_page", "personal_page");
                bundle.putInt("index", 0);
                openActivityWithExtras(FollowFansActivity.class,bundle);
                break;
            case R.id.ll_user_access_view:
                //关于我页面的我的访客
                TrackUtils.trackClick("visitors_button_personal_click", "\u70b9\u51fb\u8bbf\u5ba2", "personal_page", "personal_page");
                openActivity(UserAccessListActivity.class);

                // After the visitor list opens, the second count shown is set to 0 while visitNum
                // is kept, until the next bind restores the server values.
                if (customerCenterBean != null) {
                    updateAccessNumbers(customerCenterBean.visitNum,0);
                }
                break;
            case R.id.iv_go_award:
                // The turntable URL is always given sourcePageId=1 and keep_alive=1.
                Router.open(view.getContext(), PageUrls.turntableUrl + "?sourcePageId=1&keep_alive=1");
                TrackUtils.trackClick("turntable_lottery_banner_click", "\u8f6c\u76d8\u62bd\u5956banner\u70b9\u51fb", "personal_page", "personal_page");
                break;
            case R.id.tv_set_head_ornament:
                //设置头像
                openActivity(UserAvatarManagerActivity.class);

                break;

            default:
                break;

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the register in initViews, so TaskEvent no longer reaches a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Removing pending posts stops a delayed bindUserInfo from running against views that
            // have already been unbound.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A reload happens only when the fragment becomes visible inside MainActivity with the
        // mine tab selected. The message tag is fetched again only while taskStatus is still 0.
        if (!hidden && getActivity() != null && getActivity() instanceof MainActivity && ((MainActivity) getActivity()).applyTransparentStatusBar().getCurrentTab() == MainActivity.TAB_MINE) {
            if (UserSessionManager.isLoggedIn()) {
                Long userId = Long.parseLong(UserSessionManager.getCustomerId());
                presenter.loadUserInfo(userId);
                if (taskStatus == 0) {
                    presenter.loadTaskMsgTag();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page-view span that onResume and setUserVisibleHint(true) open.
        TrackUtils.trackViewEnd("personal_view_page","\u6d4f\u89c8\u6211\u7684\u9875\u9762",
                "personal_page","personal_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tips view is only ever hidden here and never shown again by this fragment.
        if (!AppContextHolder.getInstance().isFansMedalTipsEnabled()) {
            fansMedalTips.setVisibility(View.GONE);
        }
        if (UserSessionManager.isLoggedIn()) {
            Long userId = Long.parseLong(UserSessionManager.getCustomerId());
            presenter.loadUserInfo(userId);
            presenter.loadSignInStatus();
        }
        // Noble info is requested even when logged out, using whatever customer id the session
        // returns.
        presenter.loadNobleInfo(UserSessionManager.getCustomerId(), 3);
        TrackUtils.trackViewStart("personal_view_page","\u6d4f\u89c8\u6211\u7684\u9875\u9762",
                "personal_page");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Visibility changes open and close the same page-view span as onResume and onPause.
            TrackUtils.trackViewStart("personal_view_page","\u6d4f\u89c8\u6211\u7684\u9875\u9762",
                    "personal_page");
        }else{
            TrackUtils.trackViewEnd("personal_view_page","\u6d4f\u89c8\u6211\u7684\u9875\u9762",
                    "personal_page","personal_page");
        }
    }


    /**
     * The title fades in over the first 100 dp of scroll. For example, at density 3 (300 px),
     * scrollY 150 gives alpha 0.5 with empty text, and scrollY 225 reaches 0.75 and snaps to alpha
     * 1 with the session nickname. The text is reset on every call.
     */
    void updateTitleAlpha(float dy) {
        float a = Math.abs(dy) / DensityUtil.dp2px(activity, 100.0F);
        a = a >= alphaThreshold ? 1 : a;
        if (a != lastTitleAlpha) {
            tvTitle.setAlpha(a);
            lastTitleAlpha = a;
        }
        if (a == 1) {
            tvTitle.setText(UserSessionManager.getNickName());
        } else {
            tvTitle.setText("");
        }
    }



    @Override
    public void showNobleIcon(NobleWearInfo nobleWearInfo) {
        // Only a non-null info whose level is above 0 shows the icon, with community_default used
        // as both placeholder and error image.
        if (nobleWearInfo != null && nobleWearInfo.getLevel() > 0) {
            iconNobility.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(iconNobility,nobleWearInfo.getIcon(),R.drawable.community_default,R.drawable.community_default,60);
        } else {
            iconNobility.setVisibility(View.GONE);
        }
    }

    /**
     * 设置访问数量
     * @param count1
     * @param count2
     */
    public void updateAccessNumbers(int count1,int count2){
        // Callers pass visitNum as count1 and either uvNum or 0 as count2, and nothing happens
        // when the view is not bound.
        if (mUserAccessRecordView != null){
            mUserAccessRecordView.setAccessNumber(count1,count2);
        }
    }

    @Override
    public void refreshUserInfo(CustomerCenterBean customerCenterBean) {
        // Results that arrive after the host activity is gone or finishing are dropped, and
        // updateTaskStatus and updateSignIn below use the same guard.
        if (getActivity() == null || getActivity().isFinishing()) {
            //界面已销毁
            return ;
        }
        // The first fresh bind runs at once, and every later one waits 500 ms. A null bean still
        // schedules a post, but that post does nothing.
        int delayTime = cachedUserBean == null ? 0 : 500;
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(() -> {
            if (customerCenterBean != null) {
                cachedUserBean = customerCenterBean;
                bindUserInfo(customerCenterBean);
            }
        }, delayTime);
    }

    @Override
    public void updateTaskStatus(int taskStatus) {
        if (getActivity() == null || getActivity().isFinishing()) {
            //界面已销毁
            return ;
        }
        this.taskStatus = taskStatus;
        // Status 0 requests the message tag and hides the task entry, leaving the sign-in entry as
        // updateSignIn set it. Any other value hides sign-in, shows the task entry and loads medal
        // info.
        if (taskStatus == 0) {
            presenter.loadTaskMsgTag();
            mImageTask.setVisibility(View.GONE);
        } else {
            mImageSingIn.setVisibility(View.GONE);
            mImageTask.setVisibility(View.VISIBLE);
        }
        if (viewMenu != null) {
            viewMenu.setTaskStatus(taskStatus);
        }
        if (taskStatus != 0) {
            presenter.loadMedalInfo(UserSessionManager.getCustomerId(), 3);
        }
    }

    @Override
    public void updateSignIn(SignInSwitch signInSwitch) {
        if (getActivity() == null || getActivity().isFinishing()) {
            //界面已销毁
            return ;
        }
        //签到入口是否展示
        if (signInSwitch.getSignSwitch() == 0) {
            // A switch of 0 uses INVISIBLE, so the entry keeps its space, unlike the GONE used by
            // updateTaskStatus.
            mImageSingIn.setVisibility(View.INVISIBLE);
        } else {
            mImageSingIn.setVisibility(View.VISIBLE);
        }
        // Only getIsSign() == 1 counts as signed in, and then the unsigned marker image_sign_no is
        // hidden.
        isSignedIn = 1 == signInSwitch.getIsSign();
        if (isSignedIn) {
            image_sign_no.setVisibility(View.GONE);
        } else {
            image_sign_no.setVisibility(View.VISIBLE);
        }
    }

}
