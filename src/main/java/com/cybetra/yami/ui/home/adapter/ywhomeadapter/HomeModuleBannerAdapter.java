/*
 * Builds the single header cell of the home page. It holds a horizontal strip of configured top
 * modules, a wrapped grid of game tiles, and a floating bubble that shows headline or hot-chat
 * messages under the top module whose bizType is 9. onCreateViewHolder creates the presenter and
 * caches every view in fields. Each bind asks the presenter again, and its showTopConfig and
 * showOnlineGames callbacks rebuild the strip and the grid. Tile and module clicks go through
 * startGameMatch to the presenter, and the showMatchGame callback opens the activity for the
 * returned game type. Messages pass through showHeadline, which either keeps only the latest while
 * a bubble is animating or renders it, sizes the bubble, scrolls long text with an animator and
 * then posts hideRunnable five seconds later.
 */
package com.cybetra.yami.ui.home.adapter.ywhomeadapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import androidx.annotation.Nullable;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelper;
import com.quatatec.plus.statistic.presenter.HomeInnerContract;
import com.quatatec.plus.statistic.presenter.HomePresenter;
import com.quatatec.plus.statistic.log.AppLogger;
import com.quatatec.plus.statistic.util.DpUtils;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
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
import com.cybetra.yami.ui.home.widget.GameBannerItemView;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;
import com.cybetra.yami.ui.live.utils.LiveAnimUtils;
import com.cybetra.yami.ui.live.utils.svgautils.ParserSvga;
import com.cybetra.yami.ui.user.activity.LoginActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Delegate adapter with exactly one item that is also the presenter's view, so its fields mix
 * layout references with presenter results and are only usable after onCreateViewHolder has run.
 */
public class HomeModuleBannerAdapter extends DelegateAdapter.Adapter<CommonViewHolder> implements HomeInnerContract.HomeInnerView {

    /**
     * The only view type reported by getItemViewType; onCreateViewHolder yields no holder for any
     * other value.
     */
    private static final int VIEW_TYPE_BANNER = 666600;
    /**
     * Recreated in each onCreateViewHolder; bindTopItem uses it for icon URLs ending in "svga".
     */
    private ParserSvga svgaParser;
    RecyclerView topModuleList;
    /**
     * Taken from the parent in onCreateViewHolder and null before that, which showMatchGame
     * checks.
     */
    Context context;
    TextView ttContentView;
    LinearLayout ttContentLayout;
    ConstraintLayout contentLayout;
    ImageView arrowView;
    // 游戏房间列表区域
    ConstraintLayout gameListLayout;
    /**
     * Created and attached in onCreateViewHolder; onBindViewHolder and the click handlers
     * dereference it without a null check, so they depend on that having run first.
     */
    HomePresenter matchHelper;
    // 更多房间按钮
    TextView gameRoomsView;

    // 顶部运营模块
    List<HomeConfigModule> topModules;
    // 游戏模块
    List<HomeConfigModule> gameModules;
    // 在线游戏数据
    ArrayList<GameOnlineInfoBean> onlineGames;
    /**
     * Pixel height for every game tile, computed in showTopConfig from the first game module's
     * lengthWidthRatio; it stays 0 until that runs.
     */
    double gameItemWidth;

    // 是否正在滚动
    boolean scrolling = false;
    /**
     * Set true by onHotChatClosed and back to false by each message that showHeadline renders.
     */
    boolean avatarCleared = false;
    /**
     * Avatar URL of the latest rendered message; bindTopItem loads it into the bizType 9 avatar,
     * so a rebuilt strip keeps showing it.
     */
    String headPortraitUrl = "";
    /**
     * Carries the delayed hideRunnable posts; showHeadLine removes them before resetting the
     * bubble.
     */
    private Handler handler = new Handler();
    /**
     * Scroll animation of the current bubble; showHeadLine strips its listeners before cancelling,
     * because a cancelled animator also reports its end, which would post the hide again.
     */
    private ObjectAnimator scrollAnimator;
    private ScrollEndListener scrollListener;
    // 最新一条已经处理过的消息缓存
    private MessageHeadLineBean headLineBean;
    // 滚动期间待显示的消息
    LinkedList<Object> pendingMessages = new LinkedList<>();
    /**
     * Latest hot-chat message, kept so onHotChatRemoved can compare its hid with a removed id.
     */
    private HotChatNewMsgMQBean.ContentBean hotChatBean;

    /**
     * Rebuilds the game grid from gameModules: it clears the container, adds a Flow helper that
     * wraps tiles into aligned rows, inflates one tile per module with a generated id, and hands
     * the ids to the Flow. It runs from both showTopConfig and showOnlineGames, so whichever
     * arrives later refreshes the tiles with the other's data. The more-rooms listener is attached
     * before the null check, so it is set even while no game list has arrived.
     */
    private void refreshGameEntries() {

        gameRoomsView.setOnClickListener(v -> {
            if (UserSessionManager.isLoggedIn()) {
                context.startActivity(new Intent(context, GameMainActivity.class));
            } else {
                LoginActivity.launchLogin(context);
            }

            TrackUtils.trackClick("more_rooms_click", "更多房间入口点击",
                    "home_page", "home_draw_page");

        });

        // Null until showTopConfig has stored a list, for example when online games arrive first.
        if(null == gameModules) return;

        // Needed because this runs on every callback; without it, tiles and Flow helpers from
        // earlier runs would pile up.
        gameListLayout.removeAllViews();

        Flow flow = new Flow(context);
        flow.setVerticalGap(0);
        flow.setHorizontalGap(DpUtils.dp2px(context, 7.0F));
        flow.setWrapMode(Flow.WRAP_ALIGNED);
        flow.setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE);
        ConstraintLayout.LayoutParams flowLp =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        flowLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        flowLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        flowLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        flowLp.leftMargin = DpUtils.dp2px(context, 12);
        flowLp.rightMargin = DpUtils.dp2px(context, 12);
        gameListLayout.addView(flow, flowLp);

        int[] ids = new int[gameModules.size()];
        // Two columns: 12dp margins on both sides plus the 7dp gap make 31dp. For example, at
        // 1080px and density 3: (1080 − 93) / 2 = 493px per tile.
        int gameItemsWidth = (DensityUtils.getScreenWidth(context) - DpUtils.dp2px(context, 31)) / 2;

        for (int i = 0; i < gameModules.size(); i++) {
            View gameItem = View.inflate(context, R.layout.item_home_inner_game, null);
            int id = View.generateViewId();
            gameItem.setId(id);
            ids[i] = id;
            // Width comes from the line above; height comes from gameItemWidth, truncated to int.
            gameListLayout.addView(gameItem, gameItemsWidth, (int) gameItemWidth);

            // Called after addView, so the tile is already in the container; it takes whatever
            // onlineGames holds at this moment, possibly nothing.
            bindGameItem(gameItem, gameModules.get(i));
        }

        // Set after all tiles are added, since Flow only positions views whose ids it references.
        flow.setReferencedIds(ids);

    }

    /**
     * Builds a fresh horizontal adapter each time showTopConfig delivers modules; each row's root
     * view is bound through bindTopItem.
     */
    private void setupTopModules() {
        topModuleList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        topModuleList.setNestedScrollingEnabled(false);
        topModuleList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        BaseQuickAdapter<HomeConfigModule, BaseViewHolder> adapter = new BaseQuickAdapter<HomeConfigModule, BaseViewHolder>(R.layout.item_home_inner_top_module) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, HomeConfigModule homeConfigModule) {
                bindTopItem(baseViewHolder.getView(R.id.root), homeConfigModule);
            }
        };
        topModuleList.setAdapter(adapter);

        adapter.setNewData(topModules);

    }


    /**
     * Asks the presenter again for top config and online games, whose callbacks rebuild the strip
     * and grid; it does nothing before onCreateViewHolder has created the presenter.
     */
    public void releaseMatchHelper() {
        if (matchHelper != null) {
            matchHelper.loadTopConfig(context);
            matchHelper.loadOnlineGames();
        }
    }

    /**
     * Linear search compared with TextUtils.equals, which accepts nulls; the first match wins on
     * duplicates, and null is returned when there is no data or no match.
     */
    private GameOnlineInfoBean findGameByType(String itemType) {
        if (onlineGames != null) {
            for (GameOnlineInfoBean gameOnlineInfoBean : onlineGames) {
                if (TextUtils.equals(gameOnlineInfoBean.gameType, itemType)) {
                    return gameOnlineInfoBean;
                }
            }
        }

        return null;

    }

    /**
     * 获取LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //等间距布局
        SpacingLayoutHelper columnLayoutHelper = new SpacingLayoutHelper();
        return columnLayoutHelper;
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The presenter and parser are recreated on every call and all view fields are
        // overwritten, so the adapter tracks only the most recently created holder.
        if (VIEW_TYPE_BANNER == viewType) {
            matchHelper = new HomePresenter();
            matchHelper.attachView(this);
            context = parent.getContext();
            svgaParser = new ParserSvga(context);
            svgaParser.setLoops(-1);

            View view = LayoutInflater.from(context).inflate(R.layout.home_top_banner_list, parent, false);
            topModuleList = view.findViewById(R.id.homeTopModelList);
            ttContentView = view.findViewById(R.id.tv_tt_content);
            ttContentLayout = view.findViewById(R.id.rl_tt_content);
            contentLayout = view.findViewById(R.id.rl_content);
            arrowView = view.findViewById(R.id.iv_sanjiao);
            gameListLayout = view.findViewById(R.id.homeGameList);
            gameRoomsView = view.findViewById(R.id.tvGameRooms);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topModuleList.getLayoutParams();
            // Pushes the strip below the status bar plus 20dp; the cast requires the strip's
            // parent in the layout to be a LinearLayout.
            layoutParams.topMargin = DensityUtils.getStatusBarHeight(context) + DensityUtils.dp2px(20);

            topModuleList.setLayoutParams(layoutParams);

            return new CommonViewHolder(view);
        } else {
            AppLogger.log("HomeModuleBannerAdapter : onCreateViewHolder " + (viewType));
            // Any other view type is only logged.
            return null;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        AppLogger.log("HomeModuleBannerAdapter : onBindViewHolder " + (position));
        //重新加载顶部配置和在线游戏
        matchHelper.loadTopConfig(context);
        matchHelper.loadOnlineGames();
    }

    /**
     * item数量
     */
    @Override
    public int getItemCount() {
        // Exactly one header cell.
        return 1;
    }


    /**
     * 设置布局的item类型
     */
    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_BANNER;
    }

    @Override
    public void onComplete() {

    }

    /**
     * A null room shows a busy toast; otherwise the room check screen opens with the "home_page"
     * source. Exceptions thrown while launching are caught and printed.
     */
    @Override
    public void showLiveRoom(@Nullable LiveRoomBean liveRoomBean) {
        try {
            if (liveRoomBean == null) {
                ToastHelper.show("房间火爆，请稍后再试");
            } else {
                ChatRoomCheckActivity.launch(context, liveRoomBean.roomId, "home_page");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * Handles the result of loadMatchGame: it returns when there is no info or no context, shows a
     * busy toast when roomId is empty, and otherwise picks the activity from the gameType string.
     */
    @Override
    public void showMatchGame(@Nullable MatchGameInfoBean info) {

        if (info == null || context == null) {
            return;
        }

        if (!TextUtils.isEmpty(info.roomId)) {
            // String switch using equals: "1" to "7" each open one activity, with
            // FivechessActivity using its own launch method, and any other value shows the update
            // toast.
            switch (info.gameType) {
                case "1":
                    CanvasActivity.launch(context, info.roomId, info.gameType);
                    break;
                case "2":
                    HiderActivity.launch(context, info.roomId, info.gameType);
                    break;
                case "3":
                    WolfActivity.launch(context, info.roomId, info.gameType);
                    break;
                case "4":
                    GuessActivity.launch(context, info.roomId, info.gameType);
                    break;
                case "5":
                    BombCatActivity.launch(context, info.roomId, info.gameType);
                    break;
                case "6":
                    BilliardsActivity.launch(context, info.roomId, info.gameType);
                    break;
                case "7":
                    FivechessActivity.launchWithRoomId(context, info.roomId, info.gameType);
                    break;
                default:
                    ToastHelper.show("当前版本不支持该游戏，请更新最新版本");
                    break;
            }
        } else {
            ToastHelper.show("匹配繁忙，请休息一下再试");
        }

    }

    @Override
    public void onFailure(String resultCode, String msg) {

    }

    @Override
    public void showOnlineGames(@NonNull ArrayList<GameOnlineInfoBean> result) {
        // Stored before rebuilding so each tile's setData finds its matching entry.
        onlineGames = result;
        refreshGameEntries();
    }

    /**
     * Fills one tile with the module title and icon and its online entry from findGameByType. A
     * click parses itemType as an int, so "3" leads to startGameMatch(3), a match request for type
     * 3 and the case 3 tracking event; a non-numeric type is caught and ignored.
     */
    private void bindGameItem(View gameItem, HomeConfigModule item) {
        GameBannerItemView gameProgressView = gameItem.findViewById(R.id.giv_draw_game);
        gameProgressView.setGameName(item.title);
        gameProgressView.setGameBackground(item.iconUrl);
        gameProgressView.setData(findGameByType(item.itemType));
        gameProgressView.setOnClickListener(v -> {
            try {
                startGameMatch(Integer.parseInt(item.itemType));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showTopConfig(@Nullable YWTopConfigBean bannerConfigs) {
        // 顶部运营
        if (bannerConfigs != null && bannerConfigs.modules != null) {
            // Only a non-null module list replaces the strip; a missing list leaves the previous
            // one in place.
            topModules = bannerConfigs.modules;
            setupTopModules();
        }

        // 游戏列表
        if (bannerConfigs != null && bannerConfigs.gameList != null) {
            try {
                // An empty list makes get(0) throw, and the catch swallows it, leaving gameModules
                // and the grid unchanged.
                HomeConfigModule first = bannerConfigs.gameList.get(0);
                // Half of the width budget times the first module's ratio is used for every tile.
                // For example, at 1080px, density 3 and a ratio of 0.8: (1080 − 93) × 0.8 × 0.5 =
                // 394.8, which becomes 394 at addView.
                gameItemWidth = ((DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(31)) * first.lengthWidthRatio * 0.5);
                gameModules = bannerConfigs.gameList;
                refreshGameEntries();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    DynamicImageView touchImage;

    /**
     * Binds one top-strip row: it sets the icon, wires the click, and for bizType 9 makes the row
     * the anchor of the message bubble.
     */
    void bindTopItem(View topModule, HomeConfigModule item) {

        SVGAImageView svgImage = topModule.findViewById(R.id.iv_svga);
        svgImage.setClearFromWindow(true);

        // URLs ending in "svga" go to the animated parser; all others, including empty ones, go to
        // ImageLoader with the default placeholder.
        if (!TextUtils.isEmpty(item.iconUrl) && item.iconUrl.endsWith("svga")) {
            svgaParser.parse(item.iconUrl, svgImage, false);
        } else {
            ImageLoader.load(svgImage, item.iconUrl, R.drawable.default_image, R.drawable.default_image);
        }
        DynamicImageView mIvTtAvatar = topModule.findViewById(R.id.mIvTtAvatar);

        // The bizType 9 row is the bubble's anchor: its avatar is stored in touchImage so later
        // messages can update it, and it shows the last stored avatar URL right away.
        if (item.bizType == 9) {

            touchImage = mIvTtAvatar;
            mIvTtAvatar.setVisibility(View.VISIBLE);
            mIvTtAvatar.loadImage(headPortraitUrl, R.mipmap.icon_man, R.mipmap.icon_man);
            // Deferred with post so the position and size are read after the row has been laid out
            // instead of returning zeros.
            topModule.post(() -> {
                int[] des = new int[2];
                topModule.getLocationInWindow(des);
                // touchPoint receives left, top, right and bottom in window coordinates.
                touchPoint[0] = des[0];
                touchPoint[1] = des[1];
                touchPoint[2] = des[0] + topModule.getWidth();
                touchPoint[3] = des[1] + topModule.getHeight();
            });

        } else {

            mIvTtAvatar.setVisibility(View.GONE);

        }

        topModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps bizType to match type: 1 gives 0, which only shows a toast for logged-in
                // users, 2 gives 1, 3 gives 2, 4 gives 4 and 5 gives 3; 6 to 8 do nothing, and 9
                // asks the presenter to join the hot live room and records a click.
                switch (item.bizType) {
                    case 1:
                        startGameMatch(0);
                        break;
                    case 2: // 画我猜
                        startGameMatch(1);
                        break;
                    case 3: // 谁是卧底
                        startGameMatch(2);
                        break;
                    case 4: // 你说我猜
                        startGameMatch(4);
                        break;
                    case 5: // 狼人杀
                        startGameMatch(3);
                        break;
                    case 6:
                        break;
                    case 7:
                        break;
                    case 8:
                        break;
                    case 9: // 热聊大厅
                        matchHelper.joinHotLiveRoom();
                        TrackUtils.trackClick("music_invite_two_minutes_click", "引导点击", "my_page", "home_draw_page");

                        break;
                }
            }
        });
    }

    /**
     * Logged-in users with type 0 get a toast and return before any tracking; other types ask the
     * presenter to match. Logged-out users are sent to login, but the tracking switch below still
     * runs for them. Types without a case, such as 0 or anything above 7, are not tracked.
     */
    void startGameMatch(int gameType) {
        if (UserSessionManager.isLoggedIn()) {
            if (gameType == 0) {
                ToastHelper.show("敬请期待");
                return;
            }
            matchHelper.loadMatchGame(gameType);
        } else {
            LoginActivity.launchLogin(context);
        }

        switch (gameType) {
            case 1:
                TrackUtils.trackClick("draw_fast_matching_click", "你画我猜快速匹配点击", "home_page", "home_draw_page");
                break;
            case 2:
                TrackUtils.trackClick("undercover_fast_matching_click", "谁是卧底快速匹配点击", "home_page", "home_draw_page");
                break;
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
            case 7:
                TrackUtils.trackClick("undercover_fast_matching_click", "五子棋匹配点击", "home_page", "home_draw_page");
                break;
        }

    }

    void showHeadline(Object data, boolean showMarquee) {

        // While a bubble is animating, the new message replaces any queued one and is not rendered
        // now.
        if (scrolling) {
            pendingMessages.clear();
            pendingMessages.offer(data);
        } else {

            // Both message classes are handled the same way: the avatar URL is stored and loaded
            // into the anchor avatar, and with showMarquee the bold nickname plus the content is
            // set and the bubble is laid out. Any other object, including null, does nothing.
            if (data instanceof MessageHeadLineBean) {
                MessageHeadLineBean message = (MessageHeadLineBean) data;

                // Cleared even when showMarquee is false, as it is when showHeadLine resets the
                // bubble with a headline.
                this.avatarCleared = false;
                this.headPortraitUrl = message.getHeadPortraitUrl();
                if (touchImage != null) {
                    touchImage.loadImage(message.getHeadPortraitUrl(), R.mipmap.icon_man, R.mipmap.icon_man);
                }

                if (showMarquee) {
                    final SpannableStringBuilder builder = new SpanUtils()
                              .append(message.getNickName() + "：")
                              .setForegroundColor(Color.parseColor("#ffffff"))
                              .setBold()
                              .append(message.getContent())
                              .setForegroundColor(Color.parseColor("#b3ffffff"))
                              .create();

                    ttContentView.setText(builder);
                    showMarquee(ttContentView, ttContentLayout, contentLayout);
                }
            } else if (data instanceof HotChatNewMsgMQBean.ContentBean) {
                HotChatNewMsgMQBean.ContentBean msg = (HotChatNewMsgMQBean.ContentBean) data;

                this.avatarCleared = false;
                this.headPortraitUrl = msg.getHeadPortraitUrl();
                if (touchImage != null) {
                    touchImage.loadImage(msg.getHeadPortraitUrl(), R.mipmap.icon_man, R.mipmap.icon_man);
                }

                if (showMarquee) {
                    final SpannableStringBuilder builder = new SpanUtils()
                              .append(msg.getNickName() + "：")
                              .setForegroundColor(Color.parseColor("#ffffff"))
                              .setBold()
                              .append(msg.getContent())
                              .setForegroundColor(Color.parseColor("#b3ffffff"))
                              .create();

                    ttContentView.setText(builder);
                    showMarquee(ttContentView, ttContentLayout, contentLayout);
                }
            }
        }
    }

    /**
     * Posted five seconds after a bubble finishes scrolling or is shown without scrolling;
     * showHeadLine removes it.
     */
    private Runnable hideRunnable = new QueueDrainer(this);

    /**
     * Places the bubble under the anchor row, sizes it to the text and starts the scroll; it sets
     * scrolling so that showHeadline queues messages until the bubble is reset.
     */
    public void showMarquee(final TextView tvTTContent, final LinearLayout rlTTContent, final ConstraintLayout rlContent) {

        scrolling = true;
        // Chooses the side from the anchor's left edge. For example, on a 1080px screen, a left
        // edge of 40 keeps the bubble left-aligned with leftMargin 40, while a left edge of 700
        // and a right edge of 900 align it right with rightMargin 180.
        boolean isLeft = touchPoint[0] < DensityUtils.getScreenWidth(context) / 2;
        int trans = touchPoint[0];
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        if (isLeft) {
            lp.gravity = Gravity.LEFT;
            lp.leftMargin = trans;
        } else {
            lp.gravity = Gravity.RIGHT;
            lp.rightMargin = DensityUtils.getScreenWidth(context) - touchPoint[2];
        }
        // Depends on touchPoint being filled by the post in bindTopItem; before that all four
        // values are 0, so the bubble sits 73dp below the top-left corner.
        lp.topMargin = touchPoint[1] + DensityUtils.dp2px(73);
        rlContent.setLayoutParams(lp);

        ConstraintLayout.LayoutParams arrowLp = (ConstraintLayout.LayoutParams) arrowView.getLayoutParams();
        if (isLeft) {
            arrowLp.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            arrowLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            // The arrow is pinned 22dp in from the same side the bubble is aligned to, so it
            // points at the anchor.
            arrowLp.setMarginStart(DensityUtils.dp2px(22));
        } else {
            arrowLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            arrowLp.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            arrowLp.setMarginEnd(DensityUtils.dp2px(22));
        }
        arrowView.setLayoutParams(arrowLp);

        int screenContentWidth = DensityUtils.dp2px(190);
        //获取文本框实际宽度
        int tvContentWidthReal = LiveAnimUtils.measureWidth(tvTTContent);

        ConstraintLayout.LayoutParams layoutParamsLl = (ConstraintLayout.LayoutParams) rlTTContent.getLayoutParams();
        //如果文本框的实际宽度小于需要显示的宽度，设置当前的文本框宽度为实际宽度；否则设置为固定宽度
        if (tvContentWidthReal < screenContentWidth) {
            layoutParamsLl.width = (tvContentWidthReal + 30);
            rlTTContent.setLayoutParams(layoutParamsLl);
        } else {
            layoutParamsLl.width = screenContentWidth;
            rlTTContent.setLayoutParams(layoutParamsLl);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTTContent.getLayoutParams();
        // The text view always gets its full measured width, so the capped container can scroll
        // across it.
        layoutParams.width = tvContentWidthReal;
        tvTTContent.setLayoutParams(layoutParams);

        rlContent.setVisibility(View.VISIBLE);

        //文本框的实际宽度大于需要显示的宽度  需要滚动
        if (tvContentWidthReal > screenContentWidth) {
            // The scroll covers the overflow plus 50px at 200 ms per character. For example, with
            // 720px of text, a 570px cap (190dp at density 3) and 40 characters, scrollX goes from
            // 0 to 200 over 8000 ms, and the listener then posts the hide five seconds later.
            long duration = tvTTContent.getText().length() * 200;
            scrollAnimator = ObjectAnimator.ofInt(rlTTContent, "scrollX", new int[]{0, tvContentWidthReal - screenContentWidth + 50}).setDuration(duration);
            scrollListener = new ScrollEndListener();
            scrollAnimator.addListener(scrollListener);
            scrollAnimator.start();
        } else {
            // A 1 ms animation to scrollX 0 resets any offset left by a previous scroll; the hide
            // is posted here directly because no listener is attached.
            scrollAnimator = ObjectAnimator.ofInt(rlTTContent, "scrollX", new int[]{0}).setDuration(1);
            scrollAnimator.start();
            handler.postDelayed(hideRunnable, 5000);
        }

    }

    @Override
    public String getSourcePage() {
        // Returns null.
        return null;
    }

    /**
     * 监听滚动结束并且隐藏热聊消息头部
     */
    class ScrollEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        /**
         * Only the end event posts the hide; showHeadLine removes the listeners before cancelling,
         * so a reset never reaches this method.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            //dismiss HotLive view
            handler.postDelayed(hideRunnable, 5000);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * 移除回收热聊头部消息
     */
    public void onHotChatRemoved(HotChatRemoveMQBean.ContentBean removeBean) {
        // Compares the removed id with the hid of the last headline and of the last hot-chat
        // message; a match on either clears the bubble through showHeadLine(null).
        if (removeBean != null) {
            if ((headLineBean != null && headLineBean.getHid() == removeBean.getId()) ||
                    (hotChatBean != null && hotChatBean.getHid() == removeBean.getId())) {
                // 結束當前熱聊
                showHeadLine((MessageHeadLineBean) null);
            }
        }
    }

    /**
     * 执行关播操作
     */
    public void onHotChatClosed(HotChatCloseMQBean.ContentBean c) {

        // Clears the stored avatar and reloads the anchor avatar with it and the default
        // placeholders; the bubble itself is left as it is.
        headPortraitUrl = "";
        if (touchImage != null) {
            touchImage.loadImage(headPortraitUrl, R.mipmap.icon_man, R.mipmap.icon_man);
        }
        avatarCleared = true;

    }

    /**
     * 显示热聊头部消息
     */
    public void onHotChatMessage(HotChatNewMsgMQBean.ContentBean bean) {

        // Null messages are ignored; the message is stored for onHotChatRemoved before it is
        // rendered with the bubble.
        if (bean != null) {

            this.hotChatBean = bean;

            showHeadline(bean, true);
        }

    }

    /**
     * 显示热聊头部消息
     */
    @Override
    public void showHeadLine(@Nullable MessageHeadLineBean headLineBean) {

        // A headline with hcSwitch 0 is ignored and leaves the current bubble alone; null passes
        // this check and works as a full reset.
        if (headLineBean != null && (headLineBean.getHcSwitch() == 0)) {
            return;
        }

        // Stored, or cleared by null, so onHotChatRemoved compares against the latest headline.
        this.headLineBean = headLineBean;

        // Reset order matters: the pending hide is removed first, listeners are removed before
        // cancel so the end callback cannot post another hide, then the bubble is hidden, and
        // scrolling and the queue are cleared so the next message renders at once.
        if (null != handler) {
            handler.removeCallbacks(hideRunnable);
        }
        if (scrollAnimator != null) {
            scrollAnimator.removeAllListeners();
            scrollAnimator.cancel();
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }
        scrolling = false;
        pendingMessages.clear();
        // Called with false, so only the avatar changes and no bubble text is shown; with null it
        // does nothing.
        showHeadline(headLineBean, false);

    }

    /**
     * Bounds of the bizType 9 row as left, top, right and bottom in window coordinates, written in
     * bindTopItem and read by showMarquee.
     */
    int[] touchPoint = new int[4];

    /**
     * Each of these four public entry points only delegates to the matching handler above.
     */
    public void onNewMsg(HotChatNewMsgMQBean.ContentBean bean) {
        onHotChatMessage(bean);
    }

    public void onMsgRemoved(HotChatRemoveMQBean.ContentBean bean) {
        onHotChatRemoved(bean);
    }

    public void onRoomClosed(HotChatCloseMQBean.ContentBean bean) {
        onHotChatClosed(bean);
    }

    public void onHeadLine(MessageHeadLineBean bean) {
        showHeadLine(bean);
    }

    /** Pull-to-refresh: the bubble is cleared and the top modules and games are loaded again. */
    public void reset() {
        // showHeadLine with null runs the full reset, because only non-null headlines are checked
        // for hcSwitch.
        showHeadLine((MessageHeadLineBean) null);
        releaseMatchHelper();
    }
}
