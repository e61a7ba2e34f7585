/*
 * Drives the home games tab. It builds a wrapped row of top-module icons and a two-column game
 * grid from presenter config, starts quick matches and opens the matching game activity, and shows
 * a headline bubble next to the headline icon. loadData asks the presenter for config and online
 * games, and the presenter answers through showTopConfig, showOnlineGames, showMatchGame and
 * showLiveRoom. Headline messages arrive through event-bus subscribers and pass through
 * showHeadLine(Object, boolean) into scrollHeadLine, which sizes, places and animates the bubble
 * and then schedules a delayed hide. isHeadLineBusy, pendingMessages, scrollAnimator and handler
 * are shared across these steps, so the public showHeadLine cancels the previous animation and
 * pending hide before it reuses them.
 */
package com.cybetra.yami.ui.home.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.udesk.photoselect.decoration.GridSpacingItemDecoration2;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import androidx.annotation.NonNull;
import com.quatatec.plus.statistic.presenter.HomeInnerContract;
import com.quatatec.plus.statistic.presenter.HomePresenter;
import com.quatatec.plus.statistic.util.DpUtils;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.emq.model.HotChatCloseMQBean;
import com.cybetra.yami.common.emq.model.HotChatNewMsgMQBean;
import com.cybetra.yami.common.emq.model.HotChatRemoveMQBean;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.game.activity.BilliardsActivity;
import com.cybetra.yami.ui.game.activity.BombCatActivity;
import com.cybetra.yami.ui.game.activity.CanvasActivity;
import com.cybetra.yami.ui.game.activity.FivechessActivity;
import com.cybetra.yami.ui.game.activity.GameMainActivity;
import com.cybetra.yami.ui.game.activity.GuessActivity;
import com.cybetra.yami.ui.game.activity.HiderActivity;
import com.cybetra.yami.ui.game.activity.WolfActivity;
import com.cybetra.yami.ui.home.bean.GameOnlineInfoBean;
import com.cybetra.yami.ui.home.bean.HomeConfigModule;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;
import com.cybetra.yami.ui.home.bean.MatchGameInfoBean;
import com.cybetra.yami.ui.home.bean.YWTopConfigBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;
import com.cybetra.yami.ui.live.utils.LiveAnimUtils;
import com.cybetra.yami.ui.live.utils.svgautils.ParserSvga;
import com.cybetra.yami.ui.user.activity.LoginActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.Subscriber;

/**
 * 游戏
 */
public class MainGameFragment extends BaseFragment<HomePresenter> implements HomeInnerContract.HomeInnerView {

    @BindView(R.id.homeGameList)
    RecyclerView homeGameList;
    @BindView(R.id.homeTopModelList)
    ConstraintLayout homeTopModelList;
    @BindView(R.id.tv_tt_content)
    TextView mTtTextView;
    @BindView(R.id.rl_tt_content)
    LinearLayout mRlTtContent;
    @BindView(R.id.rl_content)
    ConstraintLayout mRlContent;
    @BindView(R.id.iv_sanjiao)
    ImageView ivSanJiao;
    /**
     * Not bound by Butter Knife: bindTopModule sets it to the avatar inside the bizType 9 module,
     * so it stays null until top config arrives and every use null-checks it.
     */
    DynamicImageView avatarView;
    @BindView(R.id.tvGameRooms)
    TextView tvGameRooms;
    /**
     * Set in showTopConfig as (screen width - 31dp) * ratio * 0.5; keeps its old value if that
     * computation throws.
     */
    double itemWidth;
    /**
     * scrollHeadLine reads index 0 as the anchor's left x, 1 as its top y and 2 as its right x;
     * index 3 is not read in this class.
     */
    int[] anchorLocation = new int[4];//位置信息
    boolean isHeadLineBusy = false;//是否忙碌,用于解决多个跑马灯跑一起的问题
    /**
     * Set by the hot-room close event and cleared again whenever a headline bean is applied in
     * showHeadLine(Object, boolean).
     */
    boolean isHotRoomClosed = false;
    /**
     * Latest avatar URL, kept so that a rebuilt top module shows it at once in bindTopModule.
     */
    String headPortraitUrl = "";
    /**
     * The headline last passed to the public showHeadLine, which may be null; the remove event
     * compares its hid.
     */
    private MessageHeadLineBean headLineBean;
    /**
     * The last message from the event bus, also checked by the remove event.
     */
    private HotChatNewMsgMQBean.ContentBean latestMessage;

    /** Top-module item type 10 (CategoryClickListener): match a chat room of that live type. */
    final void handleItemType(String itemType) {
        presenter.startMatch(itemType);
    }

    /**
     * 快速匹配
     */
    final void startFastMatch(int type) {
        // Type 0 only shows a toast for logged-in users; logged-out users are sent to login for
        // any type.
        if (UserSessionManager.isLoggedIn()) {
            if (type == 0) {
                ToastUtils.show("敬请期待");
                return;
            }
            presenter.loadMatchGame(type);
        } else {
            LoginActivity.launchLogin(getActivity());
        }
        // Tracking runs after either branch, even when the user was just sent to login; type 0 and
        // unknown types send no event.
        switch (type) {
            case 1:
                TrackUtils.trackClick("draw_fast_matching_click", "你画我猜快速匹配点击", "home_page", "home_draw_page");
                break;
            case 2:
                TrackUtils.trackClick("undercover_fast_matching_click", "谁是卧底快速匹配点击", "home_page", "home_draw_page");
                break;
            // Cases 3 to 6 reuse the event id of case 2 and differ only in the label.
            case 3:
                TrackUtils.trackClick("undercover_fast_matching_click", "狼人杀快速匹配点击", "home_page", "home_draw_page");
                break;
            case 4:
                TrackUtils.trackClick("undercover_fast_matching_click", "你说我猜快速匹配点击", "home_page", "home_draw_page");
                break;
            case 5:
                TrackUtils.trackClick("undercover_fast_matching_click", "闪弹猫匹配点击", "home_page", "home_draw_page");
                break;
            case 6:
                TrackUtils.trackClick("undercover_fast_matching_click", "桌球匹配点击", "home_page", "home_draw_page");
                break;
            default:
                break;
        }
    }

    public static MainGameFragment newInstance() {
        return new MainGameFragment();
    }

    private void initGameList() {
        tvGameRooms.setOnClickListener(v -> {
            if (UserSessionManager.isLoggedIn()) {
                startActivity(new Intent(getActivity(), GameMainActivity.class));
            } else {
                LoginActivity.launchLogin(getActivity());
            }

            TrackUtils.trackClick("more_rooms_click", "更多房间入口点击", "home_page", "home_draw_page");
        });

        // Two columns with 7dp spacing; the adapter is created once here, showTopConfig swaps in
        // its data and showOnlineGames only refreshes it.
        homeGameList.setLayoutManager(new GridLayoutManager(context, 2));
        homeGameList.addItemDecoration(new GridSpacingItemDecoration2(2, DensityUtils.dp2px(7)));
        gameAdapter = new GameBannerAdapter(this, R.layout.item_home_inner_game);
        homeGameList.setAdapter(gameAdapter);
    }

    ArrayList<GameOnlineInfoBean> onlineGameList;

    /**
     * Linear search that returns null when the list is not loaded yet or nothing matches;
     * TextUtils.equals counts two nulls as equal.
     */
    final GameOnlineInfoBean findGameByType(String gameType) {
        if (onlineGameList != null) {
            for (GameOnlineInfoBean far : onlineGameList) {
                if (TextUtils.equals(far.gameType, gameType)) {
                    return far;
                }
            }
        }
        return null;
    }

    private void initTopModules() {
        // Clearing first lets repeated config callbacks rebuild the row without stacking old views
        // and an old Flow.
        homeTopModelList.removeAllViews();

        Flow flow = new Flow(context);
        flow.setHorizontalGap(DpUtils.dp2px(context, 11.0F));
        flow.setVerticalGap(DpUtils.dp2px(context, 11.0F));
        flow.setWrapMode(Flow.WRAP_ALIGNED);
        flow.setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftMargin = DpUtils.dp2px(context, 12);
        params.rightMargin = DpUtils.dp2px(context, 12);
        homeTopModelList.addView(flow, params);

        int[] ids = new int[topModules.size()];
        // Fits five per row: 12dp + 12dp margins plus four 11dp gaps make 68dp. At 1080px and
        // density 3 that is (1080 - 204) / 5 = 175px per item, 74dp tall.
        int itemWidth = (DensityUtils.getScreenWidth(context) - DpUtils.dp2px(context, 68.0F)) / 5;
        for (int i = 0; i < topModules.size(); i++) {
            View view = View.inflate(context, R.layout.item_home_inner_top_module, null);
            // Flow places children by id, so each inflated view needs its own generated id before
            // it is referenced.
            int id = View.generateViewId();
            view.setId(id);
            ids[i] = id;
            homeTopModelList.addView(view, itemWidth, DpUtils.dp2px(context, 74.0F));
            bindTopModule(view, topModules.get(i));
        }
        // Called after every child is added, so all ids resolve to views in the same parent.
        flow.setReferencedIds(ids);
    }

    @Override
    public void initViews() {
        super.initViews();
        // bindTopModule uses svgaParser, so it must exist before the top config is shown.
        svgaParser = new ParserSvga(context);
        svgaParser.setLoops(-1);
        initGameList();
    }

    @Subscriber(tag = "MessageHeadLineBean")
    public void MessageHeadLineBean(HotChatNewMsgMQBean.ContentBean headLineBean) {
        if (headLineBean != null) {
            latestMessage = headLineBean;
            showHeadLine(headLineBean, true);
        }
    }

    @Subscriber(tag = "MessageHeadLineRemoveBean")
    public void MessageHeadLineRemoveBean(HotChatRemoveMQBean.ContentBean contentBean) {
        if (contentBean != null) {
            // Matches either the stored headline or the last message by id. Passing null through
            // the public showHeadLine hides the bubble, drops the animation and the pending hide
            // and empties the queue, and shows nothing because null matches neither bean type.
            if ((headLineBean != null && headLineBean.getHid() == contentBean.getId())
                    || (latestMessage != null && latestMessage.getHid() == contentBean.getId())) {
                //移除我需要显示的头条消息
                showHeadLine((MessageHeadLineBean) null);
            }
        }
    }

    @Subscriber(tag = "MessageHotRoomCloseBean")
    public void MessageHotRoomCloseBean(HotChatCloseMQBean.ContentBean contentBean) {
        // Resets the avatar to the default icon; the next headline clears the flag and loads a new
        // avatar.
        headPortraitUrl = "";
        if (avatarView != null) {
            avatarView.loadImage(headPortraitUrl, R.mipmap.icon_man, R.mipmap.icon_man);
        }
        isHotRoomClosed = true;
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void loadData() {
        presenter.loadTopConfig(context);
        presenter.loadOnlineGames();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_inner_game;
    }

    @Override
    public void onDestroy() {
        // Stops a running scroll and drops a pending hide so neither can touch the headline views
        // after the fragment is destroyed.
        if (scrollAnimator != null) {
            scrollAnimator.removeAllListeners();
            scrollAnimator.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private ParserSvga svgaParser;
    BaseQuickAdapter<HomeConfigModule, BaseViewHolder> gameAdapter;

    private void bindTopModule(View view, HomeConfigModule config) {
        SVGAImageView ivSvga = view.findViewById(R.id.iv_svga);
        ivSvga.setClearFromWindow(true);
        // URLs ending in svga go through the parser; anything else, including an empty URL, goes
        // to the image loader with a default placeholder.
        if (!TextUtils.isEmpty(config.iconUrl) && config.iconUrl.endsWith("svga")) {
            svgaParser.loadSvga(config.iconUrl, ivSvga, false);
        } else {
            ImageLoader.loadImage(ivSvga, config.iconUrl, R.drawable.default_image, R.drawable.default_image);
        }
        DynamicImageView mIvTtAvatar = view.findViewById(R.id.mIvTtAvatar);
        //9 是头条房icon
        if (config.bizType == 9) {
            // Only the headline icon shows the avatar and posts the location runnable, which runs
            // after the view is laid out; if several modules had bizType 9, the last one bound
            // wins.
            avatarView = mIvTtAvatar;
            mIvTtAvatar.setVisibility(View.VISIBLE);
            mIvTtAvatar.loadImage(headPortraitUrl, R.mipmap.icon_man, R.mipmap.icon_man);
            view.post(new MainGameLocationRunnable(this, view));
        } else {
            mIvTtAvatar.setVisibility(View.GONE);
        }
        view.setOnClickListener(new CategoryClickListener(this, config));
    }

    @Override
    public void showHeadLine(MessageHeadLineBean bean) {
        if (bean != null && bean.getHcSwitch() == 0) {//头条开关关闭，不展示头条
            return;
        }
        // Stored even when null; a bean whose switch is off returns earlier and leaves the running
        // bubble as it is.
        headLineBean = bean;
        if (handler != null) { // 清除隐藏头条的回调
            handler.removeCallbacks(hideHeadLineRunnable);
        }
        if (scrollAnimator != null) {
            // Listeners are removed first because ObjectAnimator.cancel() also calls
            // onAnimationEnd, which would otherwise post another hide.
            scrollAnimator.removeAllListeners();
            scrollAnimator.cancel(); // 中断并清理之前的动画
        }
        if (mRlContent != null) {
            mRlContent.setVisibility(View.GONE);
        }
        // Busy and the queue are reset so the next call runs at once; with isPick false that call
        // only updates the avatar and URL and shows no bubble.
        isHeadLineBusy = false;
        pendingMessages.clear();
        showHeadLine(bean, false);
    }


    private Handler handler = new Handler();
    /**
     * Same instance is posted and removed, so removeCallbacks can drop a pending hide.
     */
    private Runnable hideHeadLineRunnable = new HideContentTask(this);

    Random random = new Random();

    /**
     * Only the end callback does anything: it schedules the hide after a long text finishes
     * scrolling.
     */
    class ScrollEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            handler.postDelayed(hideHeadLineRunnable, 5000);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }


    /**
     * Holds at most one entry, because the busy path clears it before each offer.
     */
    LinkedList<Object> pendingMessages = new LinkedList<>();

    /**
     * 展示头条
     */
    void showHeadLine(Object bean, boolean isPick) {
        // While a bubble runs, the newest bean replaces any waiting one and nothing else changes.
        if (isHeadLineBusy) {
            pendingMessages.clear();
            pendingMessages.offer(bean);
            return;
        }
        // Both branches do the same steps: clear the closed flag, record and load the avatar, and
        // only when isPick build "nickname：content" with a bold white name and translucent white
        // text, then scroll it.
        if (bean instanceof MessageHeadLineBean) {
            MessageHeadLineBean headLineBean = (MessageHeadLineBean) bean;
            isHotRoomClosed = false;
            headPortraitUrl = headLineBean.getHeadPortraitUrl();
            if (avatarView != null) {
                avatarView.loadImage(headLineBean.getHeadPortraitUrl(), R.mipmap.icon_man, R.mipmap.icon_man);
            }
            if (isPick) {
                SpannableStringBuilder builder = new SpanUtils()
                        .append(headLineBean.getNickName() + "：").setForegroundColor(Color.parseColor("#ffffff")).setBold()
                        .append(headLineBean.getContent()).setForegroundColor(Color.parseColor("#b3ffffff"))
                        .create();
                mTtTextView.setText(builder);
                scrollHeadLine(mTtTextView, mRlTtContent, mRlContent);
            }
        } else if (bean instanceof HotChatNewMsgMQBean.ContentBean) {
            HotChatNewMsgMQBean.ContentBean headLineBean = (HotChatNewMsgMQBean.ContentBean) bean;
            isHotRoomClosed = false;
            headPortraitUrl = headLineBean.getHeadPortraitUrl();
            if (avatarView != null) {
                avatarView.loadImage(headLineBean.getHeadPortraitUrl(), R.mipmap.icon_man, R.mipmap.icon_man);
            }
            if (isPick) {
                SpannableStringBuilder builder = new SpanUtils()
                        .append(headLineBean.getNickName() + "：").setForegroundColor(Color.parseColor("#ffffff")).setBold()
                        .append(headLineBean.getContent()).setForegroundColor(Color.parseColor("#b3ffffff"))
                        .create();
                mTtTextView.setText(builder);
                scrollHeadLine(mTtTextView, mRlTtContent, mRlContent);
            }
        }
    }

    private ObjectAnimator scrollAnimator;
    private ScrollEndListener scrollListener;

    public void scrollHeadLine(TextView textView, LinearLayout scrollView, ConstraintLayout showView) {
        // Stays busy until the public showHeadLine resets it.
        isHeadLineBusy = true;

        // 判断是在左边还是右边，这影响聊聊内容的位置
        boolean isLeft = false;
        //小于屏幕宽度的一半
        if (anchorLocation[0] < (DensityUtils.getScreenWidth(getContext()) / 2)) {
            isLeft = true;
        }

        int drawerLeft = anchorLocation[0];

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (isLeft) {
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.leftMargin = drawerLeft;
        } else {
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.rightMargin = DensityUtils.getScreenWidth(getContext()) - anchorLocation[2];
        }
        // Subtracts the status bar height from the anchor's y and drops the bubble 73dp below it.
        layoutParams.topMargin = anchorLocation[1] - DensityUtils.getStatusBarHeight(getContext()) + DensityUtils.dp2px(73);

        showView.setLayoutParams(layoutParams);
        // The pointer triangle is pinned 22dp in from the side that faces the anchor.
        ConstraintLayout.LayoutParams scrollTextParams = (ConstraintLayout.LayoutParams) ivSanJiao.getLayoutParams();
        if (isLeft) {
            scrollTextParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            scrollTextParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            scrollTextParams.setMarginStart(DensityUtils.dp2px(22));
        } else {
            scrollTextParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            scrollTextParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            scrollTextParams.setMarginEnd(DensityUtils.dp2px(22));
        }
        ivSanJiao.setLayoutParams(scrollTextParams);
        //文字最大宽度
        int MAX_WIDTH = DensityUtils.dp2px(190);
        int textWidth = LiveAnimUtils.measureWidth(textView);
        ConstraintLayout.LayoutParams LayoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        // Example at density 3 (MAX_WIDTH 570px): text 400px gives a 430px box and no scroll; text
        // 900px gives a 570px box, a 900px text view and a scroll from 0 to 380px.
        if (textWidth < MAX_WIDTH) { //內容短于设定的宽度，重新设定布局宽度
            LayoutParams.width = textWidth + 30;
            scrollView.setLayoutParams(LayoutParams);
        } else {
            LayoutParams.width = MAX_WIDTH;
            scrollView.setLayoutParams(LayoutParams);
        }

        LinearLayout.LayoutParams textViewLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // The text view keeps its full width so the overflow can be revealed through the
        // container's scrollX.
        textViewLayoutParams.width = textWidth;

        textView.setLayoutParams(textViewLayoutParams);

        showView.setVisibility(View.VISIBLE);
        if (textWidth > MAX_WIDTH) { //内容长于设定的宽度滚动展示
            // 按文字长度计算滚动时长
            long animationDuration = textView.getText().length() * 200;
            scrollAnimator = ObjectAnimator
                    .ofInt(scrollView, "scrollX", 0, (textWidth - MAX_WIDTH + 50))
                    .setDuration(animationDuration);
            scrollListener = new ScrollEndListener();
            scrollAnimator.addListener(scrollListener);
            scrollAnimator.start();
        } else {
            // Short text, including text exactly MAX_WIDTH wide, lands here: a 1 ms animator snaps
            // scrollX back to 0 after an earlier scroll, and with no listener the hide is posted
            // directly.
            scrollAnimator = ObjectAnimator.ofInt(scrollView, "scrollX", 0).setDuration(1);
            scrollAnimator.start();
            handler.postDelayed(hideHeadLineRunnable, 5000);
        }

    }

    List<HomeConfigModule> topModules;

    @Override
    public void showTopConfig(@NonNull YWTopConfigBean data) {
        // Modules rebuild the top row and gameList refills the grid; each part is applied
        // independently.
        if (data != null && data.modules != null) {
            topModules = data.modules;
            initTopModules();
        }
        if (data != null && data.gameList != null) {
            try {
                // An empty list throws here; the catch keeps the old itemWidth and the list is
                // still handed to the adapter.
                HomeConfigModule homeConfigModule = data.gameList.get(0);
                float lengthWidthRatio = homeConfigModule.lengthWidthRatio;
                int w = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(31));
                // Example: 1080px screen, 31dp = 93px, ratio 1.0 gives 987 * 1.0 * 0.5 = 493.5.
                itemWidth = w * lengthWidthRatio * .5;
            } catch (Exception e) {
                e.printStackTrace();
            }
            gameAdapter.setNewData(data.gameList);
        }
    }

    @Override
    public void showLiveRoom(LiveRoomBean bean) {
        try {
            // A null room shows a busy toast; otherwise the check screen opens with "home_page" as
            // its source.
            if (bean == null) {
                ToastUtils.show("房间火爆，请稍后再试");
                return;
            } else {
                ChatRoomCheckActivity.start(context, bean.roomId, "home_page");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMatchGame(MatchGameInfoBean bean) {
        if (bean == null || getActivity() == null) {
            return;
        }
        // An empty roomId means the match failed. Game types "1" to "7" each open their own
        // activity, and "1" to "6" are the types tracked in startFastMatch; any other type asks
        // the user to update.
        if (!TextUtils.isEmpty(bean.roomId)) {
            switch (bean.gameType) {
                case "1": {
                    CanvasActivity.start(getActivity(), bean.roomId, bean.gameType);
                    break;
                }
                case "2": {
                    HiderActivity.start(getActivity(), bean.roomId, bean.gameType);
                    break;
                }
                case "3": {
                    WolfActivity.start(getActivity(), bean.roomId, bean.gameType);
                    break;
                }
                case "4": {
                    GuessActivity.start(getActivity(), bean.roomId, bean.gameType);
                    break;
                }
                case "5": {
                    BombCatActivity.start(getActivity(), bean.roomId, bean.gameType);
                    break;
                }
                case "6": {
                    BilliardsActivity.start(getActivity(), bean.roomId, bean.gameType);
                    break;
                }
                case "7": {
                    FivechessActivity.start(getActivity(), bean.roomId, bean.gameType);
                    break;
                }
                default: {
                    ToastUtils.show("当前版本不支持该游戏，请更新最新版本");
                    break;
                }
            }
        } else {
            ToastUtils.show("匹配繁忙，请休息一下再试");
        }
    }

    @Override
    public void showOnlineGames(ArrayList<GameOnlineInfoBean> beans) {
        // Stores the given list itself and rebinds the existing rows; the adapter's data list is
        // not replaced.
        onlineGameList = beans;
        gameAdapter.notifyDataSetChanged();
    }

}
