/*
 * Menu panel of the user center: a RelativeLayout that inflates its own layout, binds its entry
 * rows and sends their clicks to activities, H5 routes or dialogs. Callers pass a
 * CustomerCenterBean through setData, which shows or hides rows by anchor and player status and
 * styles the two cards. They pass a FragmentManager through setFragmentManager, which the auth
 * dialogs need. Several click paths read the stored bean and either do nothing or send fewer
 * extras while it is null, so setData should come before user interaction. Debug builds hide the
 * function card and the apply and feedback rows.
 */
package com.cybetra.yami.ui.user.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.framework.res.view.DialogNormalView;
import com.blankj.utilcode.util.StringUtils;
import com.quatatec.plus.statistic.dialog.NormalDialog;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.scheme.H5Url;
import com.quatatec.plus.statistic.scheme.SchemeConfig;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.NetworkUtils2;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.widget.tab.widget.MsgView;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomActivity;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.live.view.StartLiveActivity;
import com.cybetra.yami.ui.payorder.activity.MyOrderNewActivity;
import com.cybetra.yami.ui.user.activity.BigVAuthActivity;
import com.cybetra.yami.ui.user.activity.JoinAnchorActivity;
import com.cybetra.yami.ui.user.activity.MyWalletActivity;
import com.cybetra.yami.ui.user.activity.SkillCenterAndOrderSetActivity;
import com.cybetra.yami.ui.user.activity.SystemServiceActivity;
import com.cybetra.yami.ui.user.activity.SystemSettingActivity;
import com.cybetra.yami.ui.user.activity.UserAuthenticationActivity;
import com.cybetra.yami.ui.user.activity.UserAuthenticationCardActivity2;

public class UserCenterMenuView extends RelativeLayout {
    Context context;
    @BindView(R.id.fans_medal_tips)
    TextView fansMedalTips;
    @BindView(R.id.ll_fans_medal)
    FrameLayout llFansMedal;
    @BindView(R.id.ll_my_room)
    LinearLayout llMyRoom;
    @BindView(R.id.ll_my_skill)
    LinearLayout llMySkill;
    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;

    /**
     * Used only to show the auth dialogs, where it is passed straight to dialog.show. It must
     * therefore be set before the apply-anchor row is tapped.
     */
    private androidx.fragment.app.FragmentManager fragmentManager;
    @BindView(R.id.ll_apply_player)
    LinearLayout llApplyPlayer;
    @BindView(R.id.ll_apply_live_anchor)
    LinearLayout llApplyLiveAnchor;
    @BindView(R.id.ll_feed_back)
    LinearLayout llFeedBack;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.clFun)
    ConstraintLayout clFun;
    @BindView(R.id.clServer)
    ConstraintLayout clServer;
    @BindView(R.id.myFunFlow)
    Flow myFunFlow;

    @BindView(R.id.order_center_ly)
    FrameLayout orderCenterLy;
    @BindView(R.id.order_msg_view)
    MsgView orderMsgView;
    /**
     * The last bean passed to setData. Until then it is null, and the wallet, room and
     * apply-anchor rows do nothing when tapped.
     */
    CustomerCenterBean customerCenter;

    @BindView(R.id.ll_start_live)
    LinearLayout llStartLive;

    public UserCenterMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_user_center_menu, this);
        // inflate with this as root attaches the layout and returns this view, so binding rootView
        // fills this view's own fields.
        ButterKnife.bind(rootView);
        // In debug builds these four views are hidden here. setData skips re-showing the two apply
        // rows in those builds, so they stay hidden.
        clFun.setVisibility(EnvironmentSwitcher.isDebugBuild ? GONE : VISIBLE);
        llApplyPlayer.setVisibility(EnvironmentSwitcher.isDebugBuild ? GONE : VISIBLE);
        llApplyLiveAnchor.setVisibility(EnvironmentSwitcher.isDebugBuild ? GONE : VISIBLE);
        llFeedBack.setVisibility(EnvironmentSwitcher.isDebugBuild ? GONE : VISIBLE);
    }

    /**
     * Handles all ten bound rows. In cases guarded by ClickUtils.isFastClick, return and break
     * have the same effect, because nothing follows the switch.
     */
    @OnClick({R.id.ll_start_live, R.id.ll_fans_medal, R.id.ll_my_room, R.id.ll_my_skill, R.id.ll_apply_live_anchor, R.id.ll_my_wallet, R.id.ll_apply_player, R.id.order_center_ly, R.id.ll_feed_back, R.id.ll_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            // This row is visible only when anchorStatus is 2, as set in setData.
            case R.id.ll_start_live:
                //开启直播页
                if (!ClickUtils.isFastClick()) {
                    openPage(StartLiveActivity.class);
                }
                break;
            // On a fast click both the tracking event and the navigation are skipped. Otherwise
            // the click is tracked before the order center opens.
            case R.id.order_center_ly:
                //订单中心
                if (!ClickUtils.isFastClick()) {
                    String event = "order_center_personal_click";
                    TrackUtils.trackClick(event, "点击订单中心", "personal_page", "personal_page");
                    openPage(MyOrderNewActivity.class);
                }
                break;
            // Unlike most rows, this one has no fast-click guard. The wallet opens only when a
            // bean exists, and it receives four status values from that bean.
            case R.id.ll_my_wallet:
                //我的钱包
                if (customerCenter != null) {
                    Intent intent = new Intent(context, MyWalletActivity.class);
                    intent.putExtra("vState", customerCenter.vStatus);
                    intent.putExtra("state", customerCenter.identityStatus);
                    intent.putExtra("applyBigvStatus", customerCenter.applyBigvStatus);
                    intent.putExtra("anchorStatus", customerCenter.anchorStatus);
                    context.startActivity(intent);
                }
                break;
            // Skill center always opens with v_status fixed at 2. identity_status is added only
            // when a bean is present.
            case R.id.ll_my_skill:
                //我的技能
                if (ClickUtils.isFastClick()) return;
                Intent intent = new Intent(context, SkillCenterAndOrderSetActivity.class);
                intent.putExtra("v_status", 2);
                if (customerCenter != null) {
                    intent.putExtra("identity_status", customerCenter.identityStatus);
                }
                context.startActivity(intent);
                break;
            // The network is checked first: if it is offline, a toast is shown and the case stops.
            // If the network is up but no bean is stored, nothing happens.
            case R.id.ll_my_room:
                //我的房间
                if (!NetworkUtils2.isNetworkAvailable(context)) {
                    ToastHelper.show(context.getString(R.string.msg_net_exception));
                    break;
                } else if (customerCenter != null) {
                    // Forced authentication applies when enterRoomAuthOn is 1 and identityStatus
                    // is not 2. For example, identityStatus 0 opens the card page with params_type
                    // 2, and identityStatus 3 opens the authentication page with params_refer_url
                    // 1. With enterRoomAuthOn 0, or identityStatus 2, the chat room opens with an
                    // empty string.
                    if (customerCenter.enterRoomAuthOn == 1 && customerCenter.identityStatus != 2) {
                        //需要强制认证
                        if (customerCenter.identityStatus == 0) {
                            Intent intent1 = new Intent(context, UserAuthenticationCardActivity2.class);
                            intent1.putExtra("params_type", 2);
                            context.startActivity(intent1);
                        } else {
                            Intent intent2 = new Intent(context, UserAuthenticationActivity.class);
                            intent2.putExtra("params_refer_url", 1);
                            context.startActivity(intent2);
                        }
                    } else {
                        //进入房间
                        ChatRoomActivity.start(context, "");
                    }
                }
                break;
            case R.id.ll_fans_medal:
                //我的粉丝勋章
                if (ClickUtils.isFastClick()) return;
                String event = "funs_medal_personal_click";
                TrackUtils.trackClick(event, "点击粉丝勋章", "personal_page", "personal_page");

                String gotoUrl = H5Url.fansMedalUrl;
                String url = SchemeConfig.scheme + "://" + SchemeConfig.host + "/jump?url=" + gotoUrl + "&no_title=1";
                Router.open(view.getContext(), url);
                AppContextHolder.getInstance().onFansMedalClicked();
                break;
            // There is no fast-click guard here. showAnchorAuthDialog chooses between the dialogs
            // and the H5 page.
            case R.id.ll_apply_live_anchor:
                //申请开播
                showAnchorAuthDialog();
                break;
            // Always opens BigVAuthActivity. The three status extras are added only when a bean
            // exists, so without one the page gets none.
            case R.id.ll_apply_player:
                //申请陪玩
                if (ClickUtils.isFastClick()) return;
                Intent intent1 = new Intent(context, BigVAuthActivity.class);
                if (customerCenter != null) {
                    intent1.putExtra("v_status", customerCenter.vStatus);
                    intent1.putExtra("identity_status", customerCenter.identityStatus);
                    intent1.putExtra("apply_v_Status", customerCenter.applyBigvStatus);
                }
                context.startActivity(intent1);
                break;
            // Tracks the click and then opens settings. The feedback case below follows the same
            // track-then-open pattern with the service page.
            case R.id.ll_setting:
                //设置
                if (ClickUtils.isFastClick()) return;

                String settingSystemClickEvent = "setting_system_personal_click";
                TrackUtils.trackClick(settingSystemClickEvent, "点击系统设置", "personal_page", "personal_page");
                openPage(SystemSettingActivity.class);
                break;
            case R.id.ll_feed_back:
                //客服反馈
                if (ClickUtils.isFastClick()) return;
                String customerServiceClickEvent = "customer_service_personal_click";
                TrackUtils.trackClick(customerServiceClickEvent, "点击客服反馈", "personal_page", "personal_page");
                openPage(SystemServiceActivity.class);
                break;
        }
    }

    public void onCustomerCenterChanged(CustomerCenterBean customerCenter) {
    }

    public void onStatusChanged(int status) {
    }

    /**
     * Needs a non-null bean, because its fields are read right away. anchorStatus 2 shows
     * start-live and, outside debug builds, hides apply-anchor. vStatus 2 shows my-skill and hides
     * apply-player in the same way. Any other value reverses both.
     */
    public void setData(CustomerCenterBean customerCenter) {
        this.customerCenter = customerCenter;
        llStartLive.setVisibility(customerCenter.anchorStatus == 2 ? VISIBLE : GONE);
        if (!EnvironmentSwitcher.isDebugBuild) {
            llApplyLiveAnchor.setVisibility(customerCenter.anchorStatus == 2 ? GONE : VISIBLE);
        }
        llMySkill.setVisibility(customerCenter.vStatus == 2 ? VISIBLE : GONE);
        if (!EnvironmentSwitcher.isDebugBuild) {
            llApplyPlayer.setVisibility(customerCenter.vStatus == 2 ? GONE : VISIBLE);
        }
        // Both cards get the same shadow drawable, built from white, the semi-transparent ARGB
        // color #70d2dae5 and two 4 dp sizes converted to pixels.
        com.sxu.shadowdrawable.ShadowDrawable.setShadowDrawable(clFun, Color.parseColor("#ffffff"), DensityUtils.dp2px(getContext(), 4.0F), Color.parseColor("#70d2dae5"), DensityUtils.dp2px(getContext(), 4.0F), 0, 0);
        com.sxu.shadowdrawable.ShadowDrawable.setShadowDrawable(clServer, Color.parseColor("#ffffff"), DensityUtils.dp2px(getContext(), 4.0F), Color.parseColor("#70d2dae5"), DensityUtils.dp2px(getContext(), 4.0F), 0, 0);
        // The Flow gap is a third of the screen width left over after 271 dp. For example, a 1080
        // px screen at density 3 gives (1080 - 813) / 3 = 89 px. Integer division drops the
        // remainder, and a screen narrower than 271 dp gives a negative gap.
        int widthSP= (DensityUtil.getScreenWidth(context)-DensityUtil.dp2px(context,271))/3;
        myFunFlow.setHorizontalGap(widthSP);
    }

    public void setTaskStatus(int taskStatus) {
    }

    public void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Chooses by identityStatus. 0 or 3 gets a cancel/confirm prompt handled by
     * RealNameDialogListener, and 1 gets a single-button notice handled by
     * AnchorAuthDialogListener. Any other value, such as 2, skips the dialogs and opens the anchor
     * auth H5 page under EnvironmentSwitcher.h5Url. With no bean it returns at once.
     */
    private void showAnchorAuthDialog() {
        if (customerCenter == null) return;
        if ((customerCenter.identityStatus == 0) || (customerCenter.identityStatus == 3)) {
            //未认证/驳回
            DialogNormalView.Builder builder = new DialogNormalView.Builder();
            builder.setTitle(StringUtils.getString(R.string.msg_auth_real_name)).setTitleCancel("取消").setTitleConfirm("确定").setTitleConfirmColor(R.color.color_ff4050);
            NormalDialog dialog = NormalDialog.newInstance(builder);
            dialog.show(fragmentManager, "");
            dialog.setDialogListener(new RealNameDialogListener(this, dialog));
        } else if (customerCenter.identityStatus == 1) {
            //认证中
            DialogNormalView.Builder builder = new DialogNormalView.Builder();
            builder.setTitle(StringUtils.getString(R.string.msg_authing_real_name)).setTitleConfirm("好的").setTitleConfirmColor(R.color.color_ff4050);
            NormalDialog dialog = NormalDialog.newInstance(builder);
            dialog.show(fragmentManager, "");
            dialog.setDialogListener(new AnchorAuthDialogListener(this, dialog));
        } else {
            //已实名 -- 进入主播认证页面
            Router.open(context, EnvironmentSwitcher.h5Url + "/app/approve/anchorAuth");
        }
    }

    /**
     * Branches the same way as showAnchorAuthDialog but uses voice listeners. Both dialog branches
     * share one voice title string. The last branch opens JoinAnchorActivity with applyBigvStatus
     * and 1.
     */
    private void showVoiceAuthDialog() {
        if (customerCenter == null) return;
        if ((customerCenter.identityStatus == 0) || (customerCenter.identityStatus == 3)) {
            //未认证/驳回
            DialogNormalView.Builder builder = new DialogNormalView.Builder();
            builder.setTitle(StringUtils.getString(R.string.msg_auth_real_name_voice)).setTitleCancel("取消").setTitleConfirm("确定").setTitleConfirmColor(R.color.color_ff4050);
            NormalDialog dialog = NormalDialog.newInstance(builder);
            dialog.show(fragmentManager, "");
            dialog.setDialogListener(new VoiceRealNameDialogListener(this, dialog));
        } else if (customerCenter.identityStatus == 1) {
            //认证中
            DialogNormalView.Builder builder = new DialogNormalView.Builder();
            builder.setTitle(StringUtils.getString(R.string.msg_auth_real_name_voice)).setTitleConfirm("好的").setTitleConfirmColor(R.color.color_ff4050);
            NormalDialog dialog = NormalDialog.newInstance(builder);
            dialog.show(fragmentManager, "");
            dialog.setDialogListener(new VoiceAnchorAuthDialogListener(this, dialog));
        } else {
            //已实名 -- 进入声音主播认证页面
            JoinAnchorActivity.start(context, customerCenter.applyBigvStatus, 1);
        }
    }

    /**
     * Starts cls from this view's context with no extras. Callers do their own fast-click checks.
     */
    public void openPage(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * Like openPage, but copies the bundle's extras when the bundle is non-null. A null bundle
     * starts the page with no extras.
     */
    public void openPageWithBundle(Class<?> cls, Bundle arg) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (arg != null) {
            intent.putExtras(arg);
        }
        context.startActivity(intent);
    }
}
