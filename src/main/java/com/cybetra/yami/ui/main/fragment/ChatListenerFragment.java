/*
 * Shows live-room categories as swipeable tabs under a pull-to-refresh layout, with one
 * LiveListFragment page per category. The presenter loads the categories and calls showCategories,
 * which builds the titles and child pages and hands them to the SlidingTabLayout together with the
 * ViewPager. A category id asked for through selectTabByTypeId is kept in selectedTypeId, so it
 * can still pick the right tab when the categories arrive later. Refresh and load-more come
 * through ChatListRefreshListener. Load-more ends when the HOME_LIVE_LOAD_MORE_FINISH event
 * arrives.
 */
package com.cybetra.yami.ui.main.fragment;

import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.livecontract.ChatListenerContract;
import com.quatatec.plus.statistic.livepresenter.ChatListenerPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.widget.recycleview.ClassicsHeader;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.home.bean.LiveCategoryBean;
import com.cybetra.yami.ui.home.bean.VolumeRankCompactBean;
import com.cybetra.yami.ui.home.widget.tabbar.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChatListenerFragment extends BaseTabFragment<ChatListenerPresenter> implements ChatListenerContract.ChatListenerView {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(com.hhd.qmgame.R.id.sliding_tag_layout)
    SlidingTabLayout slidingTagLayout;
    @BindView(com.hhd.qmgame.R.id.view_pager_tab)
    ViewPager viewPagerTab;

    /**
     * Categories behind the current tabs, in tab order. It is null until the first showCategories
     * call, and index i here matches tab i and fragments.get(i).
     */
    List<LiveCategoryBean> liveCategories;
    private ArrayList<Fragment> fragments;
    private String[] tabTitles;
    private int selectedTab;
    /**
     * Empty until selectTabByTypeId is called, and compared with each liveTypeId whenever tabs are
     * built.
     */
    private String selectedTypeId = "";

    @Override
    public void onCountChanged(int count) {

    }

    /**
     * Asks for both the categories and the volume ranking, and does nothing while no presenter is
     * set.
     */
    final void reloadData() {
        if (presenter != null) {
            presenter.loadCategories();
            presenter.onVolumeRankRefresh();
        }
    }

    @Override
    public void onEmptyState() {
        reloadData();

    }

    @Override
    public void onTabReselected(int position) {
    }


    //初始化tab到第一个
    public void selectFirstTab() {
        if (slidingTagLayout != null && slidingTagLayout.getTabCount() > 0) {
            if (liveCategories != null && liveCategories.size() > 0) {
                slidingTagLayout.setCurrentTab(0);
            }
        }
    }

    //根据liveTypeId定位到相应的tab
    public void selectTabByTypeId(String typeId) {
        // Stored before the checks, so that if tabs are not built yet, showCategories can still
        // select this category later.
        selectedTypeId = typeId;
        if (slidingTagLayout != null && slidingTagLayout.getTabCount() > 0) {
            if (liveCategories != null && liveCategories.size() > 0) {
                // Every index is checked, so with duplicate ids the last match is the tab left
                // selected. The tab-count check covers tabs that lag behind liveCategories.
                for (int i = 0; i < liveCategories.size(); i++) {
                    if (TextUtils.equals(selectedTypeId, liveCategories.get(i).liveTypeId)) {
                        if (slidingTagLayout.getTabCount() > i) {
                            slidingTagLayout.setCurrentTab(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initViews() {
        // The presenter is attached and EventBus registered here, and fragments must exist before
        // showCategories runs.
        viewPagerTab.addOnPageChangeListener(new LiveSortPageListener(this));
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        mRefreshLayout.setOnRefreshLoadMoreListener(new ChatListRefreshListener(this));
    }


    /**
     * This tag is the one LiveListFragment.showLiveRoomList posts after each list result, and it
     * ends the load-more spinner here.
     */
    @Subscriber(tag = "HOME_LIVE_LOAD_MORE_FINISH")
    public void onListLoadMoreFinish(String type) {
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void showVolumeRank(VolumeRankCompactBean weekRank) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_listener;
    }


    @Override
    public void onPause() {
        super.onPause();
        TrackUtils.trackPageEnd("chat_room_live_page_view_page", "聊天室听听分类页面浏览", "chat_room_page", "chat_room_party_page");

    }

    @Override
    public void onResume() {
        super.onResume();
        TrackUtils.trackPageStart("chat_room_live_page_view_page", "聊天室听听分类页面浏览", "chat_room_party_page");

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void showCategories(List<LiveCategoryBean> categories) {
        // Refresh is finished on every result, even when the tabs are kept as they are.
        mRefreshLayout.finishRefresh();
        // Tabs are rebuilt only on the first call or when the count changes. For example, 5
        // categories followed by 5 keeps the old tabs even if the names differ, while 5 followed
        // by 6 rebuilds them.
        if (liveCategories == null || liveCategories.size() != categories.size()) {
            liveCategories = categories;
            tabTitles = new String[categories.size()];
            if (fragments.size() > 0) {
                // Old child pages are removed with commitNow, so they are gone synchronously
                // before the new list is handed to the tab layout.
                FragmentTransaction childTransaction = getChildFragmentManager().beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    childTransaction.remove(fragments.get(i));
                }
                childTransaction.commitNow();
            }
            fragments.clear();
            for (int i = 0; i < categories.size(); i++) {
                tabTitles[i] = categories.get(i).typeName;
                fragments.add(LiveListFragment.newInstance(categories.get(i).liveTypeId, categories.get(i).typeName, i));
                // When no category matches selectedTypeId, selectedTab keeps its previous value,
                // which is 0 at first.
                if (TextUtils.equals(selectedTypeId, categories.get(i).liveTypeId))
                    selectedTab = i;
            }
            slidingTagLayout.setViewPager(viewPagerTab, tabTitles, getChildFragmentManager(), fragments);
            slidingTagLayout.setCurrentTab(selectedTab);

        }
    }



}
