/*
 * Hosts the chat home screen, made of a four-tab pager, a ranking avatar, and buttons for ranking
 * and search. initViews wires up the page listener, the presenter and EventBus. onEmptyState then
 * builds the tab pages and asks GameRankPresenter for the volume ranking, and showVolumeRank
 * displays the top avatar from the result. Outside callers pick a tab with selectTab, or with
 * selectTabWithType, which also forwards a category id to the party or listening page.
 * onDestroyView undoes the EventBus registration and drops any queued handler messages.
 */
package com.cybetra.yami.ui.main.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.contract.VolumeRankContract;
import com.quatatec.plus.statistic.presenter.GameRankPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.activity.SearchActivity;
import com.cybetra.yami.ui.home.bean.VolumeRankCompactBean;
import com.cybetra.yami.ui.home.fragment.HomeFragment;
import com.cybetra.yami.ui.home.widget.tabbar.BaseTabFragment;
import com.cybetra.yami.ui.user.activity.UserRankingListActivity;
import com.cybetra.yami.ui.user.fragment.HomeAttentionFragment;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainChatFragment extends BaseTabFragment<GameRankPresenter> implements VolumeRankContract.VolumeRankView {
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_rank_top)
    ImageView mIvRankTop;
    @BindView(R.id.rl_new)
    RelativeLayout mRlNew;
    @BindView(R.id.iv_rank_old)
    ImageView mIvOld;
    @BindView(R.id.iv_rank)
    DynamicImageView mIvRank;
    @BindView(com.hhd.qmgame.R.id.sliding_tag_layout)
    SlidingTabLayout slidingTagLayout;
    @BindView(com.hhd.qmgame.R.id.view_pager_tab)
    ViewPager viewPagerTab;
    private ArrayList<Fragment> fragments;
    private String[] tabTitles;
    private String selectedTypeId = "";
    /**
     * Holds the last value passed to onStateChanged.
     */
    private int currentTab = 0;

    boolean hasPendingSelection;
    /**
     * Messages go to ChatSwitchHandler. showVolumeRank schedules them and onDestroyView removes
     * them.
     */
    Handler handler = new Handler(new ChatSwitchHandler(this));


    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void onEmptyState() {
        // This order fixes the tab indices used by selectTab and selectTabWithType: 0 is
        // HomeAttentionFragment, 1 HomeFragment, 2 MainPartyFragment and 3 ChatListenerFragment.
        // The titles must stay in the same order.
        tabTitles = new String[]{"关注", "推荐", "派对", "听听"};
        fragments.clear();
        fragments.add(new HomeAttentionFragment());
        fragments.add(new HomeFragment());
        fragments.add(new MainPartyFragment());
        fragments.add(new ChatListenerFragment());
        slidingTagLayout.setViewPager(viewPagerTab, tabTitles, getChildFragmentManager(), fragments);

        presenter.onVolumeRankRefresh();
        if (slidingTagLayout != null) {
            // Index 1, the HomeFragment page, is the tab shown first.
            slidingTagLayout.setCurrentTab(1);
        }
    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * 设置选中tab
     */
    public void selectTab(int index) {
        if (slidingTagLayout != null) {
            slidingTagLayout.setCurrentTab(index);
        }
    }

    /**
     * 选中指定Tab，并把liveTypeId分发给该Tab的Fragment
     * @param index 目标Tab索引
     * @param liveTypeId 要选中的分类ID
     */
    public void selectTabWithType(int index, String liveTypeId) {
        // index must be valid for fragments, which holds pages only after onEmptyState has run.
        if (slidingTagLayout != null) {
            slidingTagLayout.setCurrentTab(index);
            dispatchTypeToFragment(fragments.get(index), liveTypeId);
        }
    }

    @Override
    public void onStateChanged(int state) {
        currentTab = state;
    }

    @Override
    public void initViews() {
        viewPagerTab.addOnPageChangeListener(new MainChatPageListener(MainChatFragment.this));
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        // The 3 is only an initial capacity, and onEmptyState adds four pages.
        fragments = new ArrayList<>(3);
        // On tall screens, the mViewLine view is set to a height of 40 dp.
        if (DensityUtils.isTallScreen(context)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewLine.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(40);
            mViewLine.setLayoutParams(layoutParams);
        }

        // The host must be a MainActivity. When its createLoadingPage returns true, a dot is shown
        // on tab 0 after 150 ms, and slidingTagLayout is checked again in case the view was
        // unbound in the meantime.
        if (getActivity() != null && ((MainActivity) getActivity()).createLoadingPage()) {
            slidingTagLayout.postDelayed(() -> {
                if (slidingTagLayout != null) {
                    slidingTagLayout.showDot(0);
                }
            }, 150);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_chat_fargment;
    }

    @OnClick({R.id.rl_new, R.id.iv_rank_old, R.id.iv_search})
    public void onClick(View view) {
        // Repeated fast taps are dropped before any screen is opened or tracked.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Both ranking views open the same ranking screen with the same arguments.
            case R.id.rl_new:
            case R.id.iv_rank_old:
                UserRankingListActivity.start(MainChatFragment.this.activity, 1, 1, 0);
                TrackUtils.trackClick("ranking_list_click", "排行榜按钮点击", "home_page", "chat_room_page");
                break;
            case R.id.iv_search:
                openActivity(SearchActivity.class);
                TrackUtils.trackClick("search_button_click", "搜索按钮点击", "home_page", "chat_room_page");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initViews. Removing with null clears every pending handler
        // message, so nothing reaches the handler after the view is gone.
        EventBus.getDefault().unregister(this);
        // 移除所有消息
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }


    @Subscriber(tag = "refreshChatRankList")
    public void refreshChatRankList(String count) {
        presenter.onVolumeRankRefresh();
    }

    @Subscriber(tag = "SHOW_HOME_LIVE_RED_MESSAGE")
    public void showRedMessage(String count) {
        // Applies the same conditions as the delayed dot in initViews, each time this event
        // arrives.
        if (getActivity() != null && ((MainActivity) getActivity()).createLoadingPage() && slidingTagLayout != null) {
            slidingTagLayout.showDot(0);
        }
    }


    @Override
    public void showVolumeRank(VolumeRankCompactBean weekRank) {
        // The avatar is shown only for a non-empty ranking, and it comes from the first entry.
        if (weekRank != null && weekRank.getRankingList() != null && weekRank.getRankingList().size() > 0) {
            mIvRank.setVisibility(View.VISIBLE);
            mIvRankTop.setVisibility(View.VISIBLE);
            mIvRank.loadImage(weekRank.getRankingList().get(0).getAvatar(), R.mipmap.iv_launcher, R.mipmap.iv_launcher);
            // Clearing first leaves at most one pending message 1, due 3000 ms after the latest
            // ranking. An empty ranking only cancels it.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 3000);

        } else {
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * 根据当前Fragment类型，调用对应的方法进行分类选中
     */
    private void dispatchTypeToFragment(Fragment fragment, String liveTypeId) {
        if (fragment == null)
            return;
        // Only the party and listening pages take a category id. Any other page ignores it, and a
        // null fragment does nothing.
        if (fragment instanceof MainPartyFragment) {
            ((MainPartyFragment) fragment).selectType(liveTypeId);
        } else if (fragment instanceof ChatListenerFragment) {
            ((ChatListenerFragment) fragment).selectTabByTypeId(liveTypeId);
        }
    }

}
