/*
 * Shows another user's profile page, or the signed-in user's own page, with a header, tabbed
 * skill, feed and gift fragments, live and chat room entries, a live preview banner and global
 * gift and wedding marquees. The activity reads the target user id from its intent and has the
 * RoomPresenter request the profile, follow state, noble wear, online status and skill tip; the
 * results come back through the UserProfileView callbacks. The profile and the follow state can
 * arrive in either order, so the room entries are built only once both are held, and each callback
 * checks for the other. Clicks check login and profile data before opening chat, ordering,
 * sharing, reporting or publishing, and send tracking events along the way.
 */
package com.cybetra.yami.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.MessageGiftMarqueeBean;
import com.quatatec.mediaEngine.MediaEngineManager;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.contract.UserProfileContract;
import com.quatatec.plus.statistic.deeplink.DeepLinkParams;
import com.quatatec.plus.statistic.deeplink.DeepLinkParser;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.im.ChatLauncher;
import com.quatatec.plus.statistic.im.ImUserManager;
import com.quatatec.plus.statistic.listener.OnTabSelectListener;
import com.quatatec.plus.statistic.media.MediaPlayerManager;
import com.quatatec.plus.statistic.presenter.RoomPresenter;
import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.emq.model.GlobalPlanePmdBean;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DateUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.chatroom.model.NobleWearInfo;
import com.cybetra.yami.ui.community.activity.EditSpeechActivity;
import com.cybetra.yami.ui.community.fragment.PersonalHomeDynamicFragment;
import com.cybetra.yami.ui.home.adapter.PersonalPageDynamicAdapter;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;
import com.cybetra.yami.ui.home.bean.UserFollowBean;
import com.cybetra.yami.ui.home.fragment.PersonalHomePageGiftFragment;
import com.cybetra.yami.ui.home.fragment.PersonalHomePageInfoFragment;
import com.cybetra.yami.ui.home.fragment.PersonalHomePageSkillFragment;
import com.cybetra.yami.ui.home.widget.GiftPmdBroadCastView;
import com.cybetra.yami.ui.home.widget.PersonalHomeHeaderView;
import com.cybetra.yami.ui.home.widget.redpackage.WeddingPlaneMarqueeView;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;
import com.cybetra.yami.ui.live.view.activity.LiveActivity;
import com.cybetra.yami.ui.live.view.LiveDialog;
import com.cybetra.yami.ui.live.widget.FloatCatButton;
import com.cybetra.yami.ui.payorder.activity.OrderSettingNewActivity;
import com.cybetra.yami.ui.payorder.widget.OrderSubscribeDialog;
import com.cybetra.yami.ui.user.activity.EditUserInfoActivity;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.bean.UserSkillMessageInfoBean;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class PersonalHomePageActivity extends BaseActivity<RoomPresenter> implements UserProfileContract.UserProfileView {
    /**
     * Intent extra keys: startWithTab writes both, initView4 reads them back into sourcePage2 and
     * tabIndex.
     */
    public static final String PARAM_FROM_PATH = "params_from_path";
    public static final String PARAM_TAB_INDEX = "params_tab_index";

    @BindView(R.id.ivCatpart)
    FloatCatButton ivCatpart;
    private PersonalPageDynamicAdapter adapter;

    @BindView(R.id.action_bottom_ly)
    LinearLayout mActionBottomLy;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.cl_chat_room)
    ConstraintLayout mCLChatRoom;

    @BindView(R.id.cl_live_room)
    ConstraintLayout mCLLiveRoom;

    @BindView(R.id.global_pmd_view)
    GiftPmdBroadCastView mGlobalGiftPmdBroadCastView;

    @BindView(R.id.header_view)
    @androidx.annotation.Nullable
    PersonalHomeHeaderView mHeaderView;

    @BindView(R.id.ll_chat_no_anchor)
    LinearLayout mLLChatNoAnchor;

    @BindView(R.id.ll_dynamic_publish_content)
    LinearLayout mLLDynameicPublicshContent;

    @BindView(R.id.ll_live_advance)
    LinearLayout mLLLiveAdvance;

    @BindView(R.id.ll_menu_tab)
    LinearLayout mLLMenuTab;

    @BindView(R.id.rl_chat_anchor)
    RelativeLayout mRLChatAnchor;

    @BindView(com.hhd.qmgame.R.id.sliding_tag_layout)
    SlidingTabLayout mSlidingTabLayoutTab;

    @BindView(R.id.title_back_iv)
    ImageView mTitleBackIv;

    @BindView(R.id.title_edit_iv)
    ImageView mTitleEditIv;

    @BindView(R.id.title_jubao_iv)
    ImageView mTitleJuBaoIv;

    @BindView(R.id.title_share_iv)
    ImageView mTitleShareIv;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.txt_advance_time)
    TextView mTxtAdvanceTime;

    @BindView(R.id.txt_live_advance)
    TextView mTxtAdvanceTitle;

    @BindView(R.id.txt_chat_no_anchor)
    TextView mTxtChatNoAnchar;

    @BindView(R.id.txt_count_down_view)
    CountdownView mTxtCountTime;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    @BindView(com.hhd.qmgame.R.id.view_pager_tab)
    ViewPager mViewPagerTab;

    @BindView(R.id.plane_pmd_view)
    WeddingPlaneMarqueeView mWeddingPlaneMarqueeView;

    @BindView(R.id.person_title_ly)
    @androidx.annotation.Nullable
    RelativeLayout personTitleLy;

    String userId;

    /**
     * Follow action code sent to changeFollow: "2" when the profile says the viewer already
     * follows this user (attentionStatus 1), "1" otherwise; showUserTip flips it after each
     * change.
     */
    private String followStatus;
    private boolean isSelf;

    CustomerHomeBean customerHome;

    private PersonalHomePageGiftFragment giftFragment;
    private PersonalHomeDynamicFragment dynamicFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    String[] tabTitles;

    /**
     * Source page passed on the intent by startWithTab ("1" when the caller gives none), used for
     * the visit record and the page-end tracking event.
     */
    private String sourcePage2 = "1";

    /**
     * Tab to select once the tabs are built; setupTabs may lower it to 0 when only two tabs exist.
     */
    private int tabIndex = 1;

    /**
     * Position of the feed fragment in mFragments: 0 without a skill tab, 1 with one;
     * updateDynamicPublishVisibility compares the current tab with it.
     */
    private int dynamicTabIndex = 0;

    int flag;
    /**
     * When set, showFollowState opens the user's current live or chat room as soon as the follow
     * state arrives.
     */
    boolean roomJumpPending;
    private UserFollowBean userFollowBean;

    /**
     * Shared by the global gift marquee and the wedding plane marquee: a new item is started on
     * screen only when the queue is empty, so its head is the item showing and later items wait
     * behind it.
     */
    LinkedList<BaseBean> marqueeQueue = new LinkedList<>();

    GiftPmdBroadCastView.OnEndAnimListener animListener = new PersonalHomeGiftListener(this);


    ViewPager.OnPageChangeListener pageChangeListener = new PersonalHomePageChangeListener(this);

    OnTabSelectListener tabSelectListener = new PersonalHomePageCallback(this);

    /**
     * The publish entry is offered only on the signed-in user's own page while the feed tab is
     * selected; moving to any other tab hides it. The visibility checks keep the presenter from
     * being asked again while the entry is already shown, and keep GONE from being set twice.
     */
    final void updateDynamicPublishVisibility(int position) {
        if (mLLDynameicPublicshContent != null) {
            if (UserSessionManager.getCustomerId().equals(userId)
                    && position == dynamicTabIndex
                    && mLLDynameicPublicshContent.getVisibility() != View.VISIBLE) {
                presenter.showPublishEntry(mLLDynameicPublicshContent);
            } else if (position != dynamicTabIndex && mLLDynameicPublicshContent.getVisibility() != View.GONE) {
                mLLDynameicPublicshContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both marquee views report their end of animation to the same listener, which matches the
     * single queue they share.
     */
    private void bindAnimListeners() {
        mGlobalGiftPmdBroadCastView.setOnEndAnimListener(animListener);
        mWeddingPlaneMarqueeView.setMarqueeAnimListener(animListener);
    }

    @Override // com.cybetra.yami.common.base.BaseActivity
    public void initWindow() {
        super.initWindow();
    }

    @Override // com.cybetra.yami.common.base.BaseActivity
    public void initListener() {
        // Swipes on the pager and taps on the tab strip go to separate listeners, both built
        // around this activity.
        this.mViewPagerTab.addOnPageChangeListener(this.pageChangeListener);
        this.mSlidingTabLayoutTab.setOnTabSelectListener(this.tabSelectListener);
    }

    @Subscriber(tag = "MessageGlobalGiftPmdBean")
    public void MessageGlobalGiftPmdMQBean(MessageGiftMarqueeBean messageGlobalGiftPmdBean) {
        if (messageGlobalGiftPmdBean != null) {
            enqueueGiftMarquee(messageGlobalGiftPmdBean);
        }
    }

    /**
     * Called from initView4 and again from onNewIntent, so everything here must be safe to repeat
     * for a new userId. It publishes the signed-in user to the IM layer, pushes the title bar
     * below the status bar, switches between the edit icon (own page) and the report icon (other
     * users), and asks for the skill tip only on the user's own page.
     */
    private void initHeader() {
        User userInfo = UserSessionManager.getCurrentUser();
        if (userInfo != null) {
            // The numeric customer id is turned into a string by prefixing an empty string.
            UserEntity userEntity = new UserEntity("" + userInfo.customerId, userInfo.nickName, "", userInfo.headPortraitUrl, userInfo.headFrameUrl, userInfo.sex, userInfo.age);
            ImUserManager.setCurrentUser(userEntity);
        }
        int top_height = com.quatatec.plus.statistic.statusbar.StatusBarHelper.getStatusBarHeight(this);
        // The cast holds only while personTitleLy sits directly inside a Toolbar; a different
        // parent would give another LayoutParams type and throw.
        Toolbar.LayoutParams ll1 = (Toolbar.LayoutParams) personTitleLy.getLayoutParams();
        ll1.topMargin = top_height;
        personTitleLy.setLayoutParams(ll1);
        // isSelf must be known before the header is told, because the header and the title icons
        // depend on it.
        isSelf = presenter.isSelf(userId);
        mTitleEditIv.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        mTitleJuBaoIv.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        mHeaderView.setIsSelf(isSelf);
        int height = com.cybetra.yami.common.utils.DensityUtils.dp2px(this, 48.0f);
        int statusBarHeight = com.cybetra.yami.common.utils.DensityUtils.getStatusBarHeight(this);
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height + statusBarHeight);
        // A new adapter each time; onClick later reads its item count to tell the order dialog
        // whether the user has posts.
        adapter = new PersonalPageDynamicAdapter(activityContext);
        if (TextUtils.equals(userId, UserSessionManager.getCustomerId())) {
            presenter.requestSkillMessage();
        }
        // Listeners are bound here rather than in initListener, so the marquee views are wired
        // again on every call.
        bindAnimListeners();
    }

    /**
     * Shows the cat park entry only when the stored switch equals "1"; the icon URL and jump URL
     * also come from preferences, and empty strings are the fallbacks. Any exception while reading
     * or binding is printed and leaves the entry in whatever state it reached.
     */
    private void setupCatPart() {
        boolean enable = false;
        try {
            String enable_cat_park = VoicePreferences.getString(activityContext, "SP_USERPAGE_CATPART_SWITCH", "");
            String ivCatPartUrl = VoicePreferences.getString(activityContext, "SP_CATPART_ICON", "");
            String jumpUrl = VoicePreferences.getString(activityContext, "SP_CATPART_URL", "");
            if (TextUtils.equals("1", enable_cat_park)) {
                enable = true;
            } else {
                enable = false;
            }
            ivCatpart.setVisibility(enable ? View.VISIBLE : View.GONE);
            // Taps do nothing while the stored jump URL is empty, and then no click is tracked
            // either.
            ivCatpart.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(jumpUrl)) {
                    Uri uri = Uri.parse(jumpUrl);
                    // A "/jump" link wraps another URL in its "url" parameter. The viewed user's
                    // id is added to that inner URL, which is then encoded again, and every other
                    // parameter is copied after it. Example: url=page?a=1 with from=x gives
                    // url=encode(page?a=1&viewCustomerId=42)&from=x; an inner url with no "?" gets
                    // "?viewCustomerId=42" instead.
                    if ("/jump".equals(uri.getPath())) {
                        DeepLinkParams params = DeepLinkParser.parse(jumpUrl);
                        String paramsString = "";
                        for (String key : params.keys()) {
                            if (!key.equals("url")) {
                                String value = params.get(key);
                                paramsString = paramsString + "&" + key + "=" + value;
                            }
                        }
                        String realUrl = params.get("url");
                        // Append the viewed user's id to the wrapped url
                        String targetUrl;
                        // The separator depends on whether the inner URL already has a query
                        // string, so the id never yields a second "?".
                        if (realUrl.contains("?")) {
                            targetUrl = "yami://com.cybetra.yami/jump?url=" + URLEncoder.encode(realUrl + "&viewCustomerId=" + userId) + paramsString;
                        } else {
                            targetUrl = "yami://com.cybetra.yami/jump?url=" + URLEncoder.encode(realUrl + "?viewCustomerId=" + userId) + paramsString;
                        }
                        Router.navigate(activityContext, targetUrl);
                    } else {
                        // Links with any other path are handed to the router unchanged.
                        Router.navigate(activityContext, jumpUrl);
                    }

                    TrackUtils.trackClick("cat_park_click", "猫乐园入口点击", "voice_actor_details_page", "voice_actor_details_page");
                }
            });
            // The icon is fetched as a bitmap only when the entry is enabled; a hidden entry
            // downloads nothing.
            CatPartBitmapTarget cattPartTarget = new CatPartBitmapTarget(this, Integer.MIN_VALUE, Integer.MIN_VALUE);
            if (enable) {
                Glide.with(ivCatpart).asBitmap().load(ivCatPartUrl).into(cattPartTarget);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scroll offset changes of the collapsing app bar are handled by a separate listener that
     * holds this activity.
     */
    private void setupAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(new PersonalHomeOffsetListener(this));
    }


    @Override
    public void initView4() {
        // The view must be attached before any request below, because results are delivered
        // through this activity's callbacks.
        presenter.attachView(this);
        setStatusBarVisibility(View.GONE);
        if (getIntent() != null) {
            // Only the user id, the source and the tab index are read here. A missing tab extra
            // gives tab 0, while start() always supplies 1.
            userId = getIntent().getStringExtra("extra_user_id");
            sourcePage2 = getIntent().getStringExtra(PARAM_FROM_PATH);
            tabIndex = getIntent().getIntExtra(PARAM_TAB_INDEX, 0);
        }
        // initHeader runs after userId is read, because isSelf and the skill request depend on it.
        initHeader();
        setupAppBarListener();
        String uid = UserSessionManager.getUid();

        presenter.requestVisitRecord(uid, userId, "", sourcePage2);
        presenter.requestNobleWear(userId);
        // When EnvironmentSwitcher.isDebugBuild is set, share and the chat anchor are made
        // INVISIBLE, which keeps their layout space, rather than GONE.
        mTitleShareIv.setVisibility(EnvironmentSwitcher.isDebugBuild ? View.INVISIBLE : View.VISIBLE);
        mRLChatAnchor.setVisibility(EnvironmentSwitcher.isDebugBuild ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void initData() {
        // The profile, header refresh and follow state are requested together; the follow state
        // needs a signed-in user, because its first argument is that user's customer id.
        presenter.requestCustomerHome(userId);
        mHeaderView.refresh();
        User user = UserSessionManager.getCurrentUser();
        if (user != null) {
            presenter.requestFollowState(user.customerId, userId);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TrackUtils.trackClick("back_button_voice_actor_details_click", "返回按钮", sourcePage, "voice_actor_details_page");

    }

    /**
     * Every listed id runs through a chain of nested switches: an id not matched at one level
     * falls to the next one's default, so each id reaches exactly one branch. A fast double tap is
     * ignored entirely.
     */
    @OnClick({R.id.txt_chat_no_anchor, R.id.chat_tv, R.id.txt_user_subscribe, R.id.ll_dynamic_publish, R.id.title_edit_iv, R.id.title_back_iv, R.id.title_jubao_iv, R.id.title_share_iv})
    public void onClick(View v) {
        if (!ClickUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.chat_tv /* 2131296563 */:
                    // Tracking properties are filled only when the profile has loaded; otherwise
                    // an empty JSON object is sent.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        if (customerHome != null) {
                            jsonObject.put("voice_actor_id", customerHome.customerAppId);
                            jsonObject.put("voice_actor_nickname", customerHome.nickName);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    TrackUtils.trackClickWithParams("chat_voice_button_actor_click", "点击聊天", sourcePage, "voice_actor_details_page", jsonObject);
                    // The chat click is tracked before the login check, so signed-out taps are
                    // counted too.
                    if (!UserSessionManager.isLoggedIn()) {
                        goToLogin();
                    } else {
                        if (customerHome != null) {
                            ChatLauncher.startChat(v.getContext(), customerHome.nickName, customerHome.viewCustomerId + "", customerHome.headPortraitUrl);
                        } else {
                            ToastHelper.show("用户信息获取失败");
                        }
                    }
                    break;
                default:
                    switch (v.getId()) {
                        case R.id.ll_dynamic_publish:
                            if (!UserSessionManager.isLoggedIn()) {
                                LoginActivity.launchLogin(activityContext);
                                return;
                            } else if (LevelDrawableUtils.isPublishAllowed()) {
                                if (AppContextHolder.getInstance().getBoolean("LIVE_IS_GLOBE_BAN")) {
                                    ToastHelper.show("你已被全平   台禁言~");
                                    return;
                                } else if (LiveActivity.isLiving) {
                                    ToastHelper.show("直播中不能发布动态哟~");
                                    return;
                                } else if (MediaEngineManager.getInstance().getStreamState().isOpenStream()) {
                                    ToastHelper.show("关闭直播间才能发动态哦~");
                                    return;
                                } else {
                                    startActivity(new Intent(this, EditSpeechActivity.class));
                                    return;
                                }
                            } else {
                                DialogUtils.showPublishLimitDialog(this);
                                return;
                            }
                        default:
                            switch (v.getId()) {
                                case R.id.title_back_iv /* 2131299293 */:
                                    TrackUtils.trackClick("back_button_voice_actor_details_click", "返回按钮", sourcePage, "voice_actor_details_page");
                                    finish();
                                    break;
                                case R.id.title_edit_iv /* 2131299296 */:
                                    // Before the profile has loaded the edit screen gets status 0;
                                    // afterwards it gets vStatus, which must be non-null or the
                                    // unboxing throws.
                                    EditUserInfoActivity.start(v.getContext(), customerHome != null ? customerHome.vStatus.intValue() : 0);
                                    break;
                                case R.id.title_jubao_iv /* 2131299299 */:
                                    TrackUtils.trackClick("report_button_voice_actor_details_click", "举报", sourcePage, "voice_actor_details_page");
                                    if (!UserSessionManager.isLoggedIn()) {
                                        goToLogin();
                                        break;
                                    } else {
                                        // The report menu is a bottom dialog inflated on each tap;
                                        // both its report and cancel buttons receive the dialog so
                                        // they can act on it.
                                        BaseBottomDialog dialog3 = new BaseBottomDialog(this);
                                        LayoutInflater factory = LayoutInflater.from(this);
                                        View view2 = factory.inflate(R.layout.dialog_person_menu, null);
                                        view2.findViewById(R.id.jubao_tv).setOnClickListener(new ReportDialogClickListener(this, dialog3));
                                        view2.findViewById(R.id.cancel_tv).setOnClickListener(new DialogDismissClickListener(this, dialog3));
                                        dialog3.setContentView(view2);
                                        dialog3.show();
                                        break;
                                    }
                                case R.id.title_share_iv /* 2131299301 */:
                                    TrackUtils.trackClick("share_button_voice_actor_details_click", "分享", sourcePage, "voice_actor_details_page");
                                    if (!UserSessionManager.isLoggedIn()) {
                                        goToLogin();
                                    } else if (customerHome != null) {
                                        // Share needs both a login and a loaded profile, because
                                        // the link, title, text and icon all come from
                                        // customerHome.
                                        DialogUtils.showShareDialog(new DialogUtils.ShareConfig(this, null, false, "", customerHome.shareLinkUrl, customerHome.shareTitle, customerHome.shareContent, customerHome.shareIconUrl, R.mipmap.iv_launcher), "1", "分享至", sourcePage);
                                    } else {
                                        ToastHelper.show("用户信息获取失败");
                                    }
                                    return;
                                default:
                                    switch (v.getId()) {
                                        case R.id.txt_chat_no_anchor /* 2131300230 */:
                                            if (!UserSessionManager.isLoggedIn()) {
                                                goToLogin();
                                                break;
                                            } else if (customerHome != null) {
                                                ChatLauncher.startChat(v.getContext(), customerHome.nickName, customerHome.viewCustomerId + "", customerHome.headPortraitUrl);
                                                break;
                                            } else {
                                                ToastHelper.show("用户信息获取失败");
                                                return;
                                            }
                                        case R.id.txt_user_subscribe /* 2131300325 */:
                                            JSONObject jsonObject2 = new JSONObject();
                                            if (customerHome != null) {
                                                try {
                                                    jsonObject2.put("voice_actor_id", customerHome.customerAppId);
                                                    jsonObject2.put("voice_actor_nickname", customerHome.nickName);
                                                } catch (JSONException e2) {
                                                    e2.printStackTrace();
                                                }
                                            }

                                            // The order click is tracked before the profile check,
                                            // so it is counted even when the dialog cannot open.
                                            TrackUtils.trackClickWithParams("service_order_button_voice_actor_click", "点击下单", sourcePage, "voice_actor_details_page", jsonObject2);

                                            if (customerHome == null) {
                                                ToastHelper.show("用户信息获取失败");
                                                return;
                                            }
                                            OrderSubscribeDialog orderSubscribeDialog = new OrderSubscribeDialog(selfActivity, "1", userId, customerHome.nickName, customerHome.headPortraitUrl, "", "");
                                            // The dialog is told whether the feed adapter holds
                                            // any item.
                                            orderSubscribeDialog.setHasDynamic(adapter.getItemCount() > 0);
                                            orderSubscribeDialog.showDialog();
                                            return;
                                        default:
                                            return;
                                    }
                            }
                    }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // On leaving, a follow change is broadcast for the room screen only when several
        // conditions hold: the user is in a room, the profile has loaded, the page is not the
        // user's own, and the viewed user owns the current room or is the attended stream. An
        // empty string is posted when no follow status is known.
        super.onDestroy();
        if (ImUtils.getCurrentRoom() == null) {
            return;
        }

        if (customerHome == null) {
            return;
        }

        String viewCustomerId = String.valueOf(customerHome.viewCustomerId);

        if (TextUtils.equals("" + viewCustomerId, UserSessionManager.getCustomerId())) {
            return;
        }

        // Both comparisons go through string forms of viewCustomerId, so a numeric id matches the
        // room's string ids.
        if (!TextUtils.equals("" + customerHome.viewCustomerId, ImUtils.getCurrentRoom().getCustomerId()) && !TextUtils.equals("" + customerHome.viewCustomerId, MediaEngineManager.getInstance().getStreamState().getMAttendedId())) {
            return;
        }

        EventPoster.post("ON_USER_HOME_LIVE_FOLLOW", TextUtils.isEmpty(followStatus) ? "" : followStatus);

    }

    @Subscriber(tag = "personal_dynamic_count")
    public void onDynamicCount(String count) {
        try {
            if (!TextUtils.isEmpty(count)) {
                // Two tab titles means no skill tab, so the feed tab is at 0; otherwise it is at
                // 1, matching dynamicTabIndex.
                int pageIndex = tabTitles != null && tabTitles.length == 2 ? 0 : 1;
                int i = Integer.parseInt(count);
                if (i > 999) {
                    count = "999+";
                    mSlidingTabLayoutTab.setTabWidth(pageIndex, 100f);

                } else if (i > 99) {
                    count = "99+";
                    mSlidingTabLayoutTab.setTabWidth(pageIndex, 92f);

                } else if (i > 10) {
                    mSlidingTabLayoutTab.setTabWidth(pageIndex, 80f);
                } else if (i > 0) {
                    mSlidingTabLayoutTab.setTabWidth(pageIndex, 72f);
                }
            }
        } catch (Exception e) {
        }


        count = TextUtils.equals("0", count) ? "" : "(" + count + ")";

        int pageIndex = tabTitles != null && tabTitles.length == 2 ? 0 : 1;
        mSlidingTabLayoutTab.setTabCountText(pageIndex, count);



    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            userId = intent.getExtras().getString("extra_user_id");
            initHeader();
            presenter.requestCustomerHome(userId);
            mHeaderView.refresh();
            User user = UserSessionManager.getCurrentUser();
            if (user != null) {
                presenter.requestFollowState(user.customerId, userId);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        String pagSource = sourcePage2;
        // Missing profile fields are sent as empty strings, so the page-end event never carries
        // null values.
        TrackUtils.trackPageEnd("voice_actor_details_view_page", "浏览声优主页", pagSource, "voice_actor_details_page", NSMap.create().put("voice_actor_id", customerHome == null || customerHome.customerAppId == null ? "" : "" + customerHome.customerAppId).put("voice_actor_nickname", customerHome == null || customerHome.nickName == null ? "" : customerHome.nickName).get());

        // Audio started from this page and the header's own playback both stop when the page
        // leaves the foreground.
        MediaPlayerManager.getInstance().pause();

        mHeaderView.onPagePause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackUtils.trackPageStart("voice_actor_details_view_page", "浏览声优主页", "voice_actor_details_page");

        // Returning to the page re-checks the publish entry for the selected tab, except when
        // EnvironmentSwitcher.isDebugBuild is set, where the tabs are never bound.
        if (!EnvironmentSwitcher.isDebugBuild) {
            updateDynamicPublishVisibility(mSlidingTabLayoutTab.getCurrentTab());
        }
    }

    @Override
    public void showUserTip(String toUid) {
        followStatus = TextUtils.equals("1", followStatus) ? "2" : "1";
        mHeaderView.setFollowStatus(followStatus);
        mHeaderView.updateFollowButton(followStatus);

        if (TextUtils.equals(toUid, ImUtils.getCurrentRoom().getCustomerId()) ||
                TextUtils.equals(toUid, MediaEngineManager.getInstance().getStreamState().getMAttendedId())) {
            EventPoster.post("ON_LIVE_FOLLOW", followStatus.equals("2") ? 1 : 0);
        }
    }


    @Subscriber(tag = "EVENT_WEDDING_GLOBAL_PLANE_GIFT")
    public void eventWeddingGlobalPlaneGift(GlobalPlanePmdBean bean) {
        if (bean != null) {
            if (marqueeQueue.isEmpty()) {
                if (mWeddingPlaneMarqueeView != null) {
                    mWeddingPlaneMarqueeView.startMarquee(bean);
                }
            }
            marqueeQueue.add(bean);
        }
    }

    public void enqueueGiftMarquee(MessageGiftMarqueeBean giftPmdQueueBean) {
        // Gifts with a count of zero are dropped before they reach the queue.
        if (giftPmdQueueBean.giftNum == 0) {
            return;
        }
        // An item shown at once is sized before its data is set, and is still added to the queue,
        // where it stays at the head while it runs.
        if (marqueeQueue.isEmpty()) {
            showGiftMarquee(giftPmdQueueBean);
            mGlobalGiftPmdBroadCastView.setData(giftPmdQueueBean);
        }
        marqueeQueue.add(giftPmdQueueBean);
    }

    /**
     * Opens the page on tab 1, which setupTabs turns into the feed tab whatever the layout.
     */
    public static void start(Context context, String customerId, int fromName, String... sourcePage) {
        startWithTab(context, customerId, fromName, 1, sourcePage);
    }

    public static void startWithTab(Context context, String userId, int fromName, int tabIndex, String... sourcePage) {
        Intent intent = new Intent();
        intent.putExtra("extra_user_id", userId);
        intent.putExtra(PARAM_TAB_INDEX, tabIndex);
        intent.putExtra("fromName", fromName);
        // The varargs are positional: the first is the path source, defaulting to "1", and the
        // optional second is stored as "source_page".
        if (sourcePage.length > 0) {
            intent.putExtra(PARAM_FROM_PATH, sourcePage[0]);
        } else {
            intent.putExtra(PARAM_FROM_PATH, "1");
        }
        if (sourcePage.length > 1) {
            intent.putExtra("source_page", sourcePage[1]);
        }
        intent.setClass(context, PersonalHomePageActivity.class);
        context.startActivity(intent);
    }

    private void setupRoomEntries(CustomerHomeBean customerHomeBean) {
        // Only anchorStatus 2 shows the live room entry. Its click opens the live room only when
        // the follow state has arrived, but tracks the click either way.
        if (customerHomeBean.anchorStatus == 2) {
            mCLLiveRoom.setVisibility(View.VISIBLE);
            mCLLiveRoom.setOnClickListener(v -> {
                if (userFollowBean != null) {
                    AudienceActivity.start(activityContext, null, String.valueOf(userFollowBean.liveRoomId), "12");
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("voice_actor_id", customerHomeBean.customerAppId);
                    jsonObject.put("voice_actor_nickname", customerHomeBean.nickName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TrackUtils.trackClickWithParams("live_room_button_voice_actor_details_click", "ta的直播间", sourcePage, "voice_actor_details_page", jsonObject);
            });
        } else {
            mCLLiveRoom.setVisibility(View.GONE);
        }
        // Once the follow state is known, a null chatRoomId always hides the chat room entry.
        if (userFollowBean != null && userFollowBean.chatRoomId == null) {
            mCLChatRoom.setVisibility(View.GONE);
        } else if (customerHomeBean.enterRoomAuthOn != 1 || customerHomeBean.identityStatus.intValue() == 2) {
            mCLChatRoom.setVisibility(View.VISIBLE);
            mCLChatRoom.setOnClickListener(v -> {
                // The chat room opens only with a follow state and outside a fast double tap; the
                // room id comes from the follow state, not from the profile.
                if (userFollowBean != null && !ClickUtils.isFastDoubleClick()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("voice_actor_id", customerHomeBean.customerAppId);
                        jsonObject.put("voice_actor_nickname", customerHomeBean.nickName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    TrackUtils.trackClickWithParams("chat_room_button_voice_actor_details_click", "ta的聊天室", sourcePage, "voice_actor_details_page", jsonObject);
                    presenter.enterChatRoom(userId, (LiveDialog) null, "" + userFollowBean.chatRoomId, "");

                }
            });
        } else {
            mCLChatRoom.setVisibility(View.GONE);
        }
        if (EnvironmentSwitcher.isDebugBuild) {
            mLLMenuTab.setVisibility(View.GONE);
        } else {
            // The menu row is shown only when at least one room entry is visible; when
            // EnvironmentSwitcher.isDebugBuild is set it stays hidden.
            if (mCLLiveRoom.getVisibility() == View.GONE && mCLChatRoom.getVisibility() == View.GONE) {
                mLLMenuTab.setVisibility(View.GONE);
            } else {
                mLLMenuTab.setVisibility(View.VISIBLE);
            }
        }

        setupCatPart();
    }

    /**
     * Sizes the gift marquee to its text plus room for the gift picture: 100dp for box gifts ("1")
     * and 50dp for others. Example at density 3 with 300px of text: a box gift gives 300 + 300 =
     * 600px and a plain gift gives 300 + 150 = 450px.
     */
    public void showGiftMarquee(MessageGiftMarqueeBean messageGiftMarqueeBean) {
        int textWidth;
        int giftBitmapWidth;
        int showWidth;
        if ("1".equals(messageGiftMarqueeBean.boxGiftFlag)) {
            textWidth = mGlobalGiftPmdBroadCastView.measureWidth(messageGiftMarqueeBean);
            giftBitmapWidth = DensityUtils.dp2px(this, 100.0f);
        } else {
            textWidth = mGlobalGiftPmdBroadCastView.measureWidth(messageGiftMarqueeBean);
            giftBitmapWidth = DensityUtils.dp2px(this, 50.0f);
        }
        showWidth = textWidth + giftBitmapWidth;
        android.view.ViewGroup.LayoutParams layoutParams = mGlobalGiftPmdBroadCastView.getLayoutParams();
        layoutParams.width = showWidth;
        mGlobalGiftPmdBroadCastView.setLayoutParams(layoutParams);
        mGlobalGiftPmdBroadCastView.setCurrentWidth(showWidth);
    }

    public void setupTabs(CustomerHomeBean customerHome, String viewUid, String viewCustomerId, String customerAppId) {
        // The skill tab appears only for vStatus 2 with a non-empty skill list. The fragment order
        // is then skill, feed, gift, or just feed and gift, and the title array is chosen to
        // match. The list is cleared first because this runs again on each profile load.
        boolean showSkill = (customerHome.vStatus.intValue() == 2) && customerHome.skillList != null && customerHome.skillList.size() > 0;
        tabTitles = getResources().getStringArray(showSkill ? R.array.personal_home_page_tab_skillm : R.array.personal_home_page_tab);
        mFragments.clear();
        dynamicTabIndex = 0;
        if (showSkill) {
            PersonalHomePageSkillFragment skillFragment = PersonalHomePageSkillFragment.newInstance(userId);
            mFragments.add(skillFragment);
            dynamicTabIndex = 1;
        }
        dynamicFragment = PersonalHomeDynamicFragment.newInstance(viewCustomerId);
        mFragments.add(dynamicFragment);
        giftFragment = PersonalHomePageGiftFragment.newInstance(userId);
        dynamicFragment.setCustomerHome(customerHome);
        mFragments.add(giftFragment);
        if (!EnvironmentSwitcher.isDebugBuild) {
            mSlidingTabLayoutTab.setViewPager(mViewPagerTab, tabTitles, this, mFragments);
            // With only two tabs, index 1 would be the gift tab, so a request for tab 1 becomes 0,
            // the feed. With three tabs, 1 is already the feed.
            if (mFragments.size() == 2 && tabIndex == 1) {
                tabIndex = 0;
            }
            mSlidingTabLayoutTab.setCurrentTab(tabIndex);
        }
    }

    @Override
    public void showNobleWear(NobleWearInfo nobleWear) {
        if (mHeaderView != null) {
            mHeaderView.setNobleWearInfo(nobleWear);
        }
    }

    @Override
    public void showCustomerHome(CustomerHomeBean customerHomeBean) {
        if (customerHomeBean == null) {
            return;
        }
        customerHome = customerHomeBean;
        if (userFollowBean != null) {
            setupRoomEntries(customerHomeBean);
        }

        // Online status is requested only after the profile is stored, and showOnlineStatus looks
        // its result up by userId.
        presenter.requestOnlineStatus(String.valueOf(userId), "");
        if (mHeaderView != null) {
            mHeaderView.setAvatarPendant(customerHomeBean.headFrameUrl);
        }

        UserSessionManager.getCustomerId();
        // The title names the viewer with the "my" string on their own page, and the profile
        // nickname otherwise.
        if (UserSessionManager.getCustomerId().equals(userId)) {
            mTxtTitle.setText(String.format(getString(R.string.msg_personal_page_title), getString(R.string.msg_my)));
        } else {
            mTxtTitle.setText(String.format(getString(R.string.msg_personal_page_title), customerHomeBean.nickName));
        }

        setupTabs(customerHomeBean, customerHomeBean.viewUid, String.valueOf(customerHomeBean.viewCustomerId), "");
        if (mFragments.size() > 0) {
            Fragment fragment = mFragments.get(0);
            if (fragment instanceof PersonalHomePageInfoFragment) {
                ((PersonalHomePageInfoFragment) fragment).setCustomerHome(customerHomeBean);
            }
        }


        mHeaderView.setFollowView(customerHomeBean.headPortraitUrl, customerHomeBean.sex);
        mHeaderView.setCustomerHome(customerHomeBean);
        // attentionStatus must be non-null here; 1 means already followed, so the next action code
        // is "2".
        followStatus = customerHomeBean.attentionStatus.intValue() == 1 ? "2" : "1";
        mHeaderView.setLikeListener(v -> {
            // Taps within 500 ms of the previous one are dropped, which keeps a second follow
            // request from using a stale action code before showUserTip flips it.
            if (ClickUtils.isFastClick(500)) {
                return;
            }
            if (!UserSessionManager.isLoggedIn()) {
                goToLogin();
            } else {
                presenter.changeFollow(followStatus, UserSessionManager.getCustomerId(), userId);
                JSONObject jsonObject = new JSONObject();
                try {
                    if (customerHome != null) {
                        jsonObject.put("voice_actor_id", customerHome.customerAppId);
                        jsonObject.put("voice_actor_nickname", customerHome.nickName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                TrackUtils.trackClickWithParams("follow_button_voice_actor_details_click", "点击关注按钮", sourcePage, "voice_actor_details_page", jsonObject);

            }
        });

        String uid = UserSessionManager.getCustomerId();
        String viewCustomerId = String.valueOf(customerHomeBean.viewCustomerId);
        // Bottom bars: other users with vStatus 2 get the action bar, other users without it get
        // the plain chat bar, and the user's own page shows neither.
        if (customerHomeBean.vStatus.intValue() == 2 && !viewCustomerId.equals(uid)) {
            mLLChatNoAnchor.setVisibility(View.GONE);
            mActionBottomLy.setVisibility(View.VISIBLE);
        } else if (customerHomeBean.vStatus.intValue() != 2 && !viewCustomerId.equals(uid)) {
            mLLChatNoAnchor.setVisibility(View.VISIBLE);
            mActionBottomLy.setVisibility(View.GONE);
        } else if (viewCustomerId.equals(uid)) { //自己的主页
            mLLChatNoAnchor.setVisibility(View.GONE);
            mActionBottomLy.setVisibility(View.GONE);
            // On the user's own page, when the publish entry is already visible, the feed fragment
            // hides its placeholder view.
            if (mLLDynameicPublicshContent.getVisibility() == View.VISIBLE && dynamicFragment != null) {
                dynamicFragment.hideStubView();
            }
        }
    }

    @Override
    public void showOnlineStatus(OnlineStatusBean onlineStatusBean) {
        // Nothing changes unless the status map has entries; a map without this user yields status
        // 0.
        if (onlineStatusBean != null && onlineStatusBean.onlineStatus != null && onlineStatusBean.onlineStatus.size() > 0) {
            Integer status = 0;
            HashMap<String, Integer> map = onlineStatusBean.onlineStatus;
            status = map.get(userId);
            if (status == null) {
                status = 0;
            }
            mHeaderView.setOnlineStatus(status);
        }
    }

    @Override
    public void showFollowState(UserFollowBean userFollowBean2) {
        userFollowBean = userFollowBean2;
        if (userFollowBean == null) {
            return;
        }
        // Room entries are rebuilt each time the follow state arrives once the profile has loaded,
        // because their visibility and their targets depend on userFollowBean.
        if (customerHome != null) {
            setupRoomEntries(customerHome);
        }
        // The preview shows a date when the start time is more than 43,200,000 ms (twelve hours)
        // away in either direction.
        if (userFollowBean.noticeState == 1 && Math.abs(userFollowBean.timestamp - userFollowBean.startLiveTime) > 43200000) {
            mLLLiveAdvance.setVisibility(View.VISIBLE);
            mTxtCountTime.setVisibility(View.GONE);
            mTxtAdvanceTime.setVisibility(View.VISIBLE);
            mTxtAdvanceTitle.setText("预告");
            mTxtAdvanceTime.setText(DateUtils.format(userFollowBean.startLiveTime, "MM-dd HH:mm"));
        } else if (userFollowBean.noticeState == 1 && userFollowBean.startLiveTime > userFollowBean.timestamp && Math.abs(userFollowBean.timestamp - userFollowBean.startLiveTime) < 43200000) {
            mLLLiveAdvance.setVisibility(View.VISIBLE);
            mTxtAdvanceTime.setVisibility(View.GONE);
            mTxtCountTime.setVisibility(View.VISIBLE);
            mTxtAdvanceTitle.setText("即将开始");
            mTxtCountTime.start(userFollowBean.startLiveTime - System.currentTimeMillis());
            mTxtCountTime.setOnCountdownEndListener(new LiveAdvanceCountdownListener(this));
        } else {
            mLLLiveAdvance.setVisibility(View.GONE);
        }
        // The follow button is hidden for states 0, 3 and 4 and on the user's own page.
        if (userFollowBean.state == 0 || userFollowBean.state == 3 || userFollowBean.state == 4 || UserSessionManager.getCustomerId().equals(userId)) {
            mHeaderView.setFollowVisibity(View.GONE);
        } else {
            mHeaderView.setFollowVisibity(View.VISIBLE);
        }

        mHeaderView.setFollowListenerListener(new PersonalHomePageClickListener(this));

        // The pending jump goes to the live room for state 1 and to the chat room for state 2,
        // both using roomId; any other state does nothing.
        if (!roomJumpPending) {
            return;
        }
        if (userFollowBean.state == 1) {
            AudienceActivity.start(activityContext, null, String.valueOf(userFollowBean.roomId), "12");
        } else if (userFollowBean.state == 2) {
            presenter.enterChatRoom(userId, (LiveDialog) null, "" + userFollowBean.roomId, "");
        }
    }

    @Override
    public void showSkillInfo(UserSkillMessageInfoBean info) {
        // The skill tip is shown only when the header exists and the info is non-null. Its click
        // opens order settings, tells the presenter to close the tip, and hides the clicked view.
        if (mHeaderView != null && info != null) {
            mHeaderView.showSkillMessage(info, v -> {
                activityContext.startActivity(new Intent(activityContext, OrderSettingNewActivity.class));
                presenter.closeSkillTip();
                v.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public void countTime(long l) {
    }

}
