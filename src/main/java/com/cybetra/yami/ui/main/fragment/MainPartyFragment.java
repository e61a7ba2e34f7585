/*
 * Hosts the party tab: a sliding tab strip over a view pager, with one PartyListFragment for each
 * live category returned by the presenter. loadData asks the presenter for page data and labels.
 * showLabels rebuilds the tabs and child fragments, and showLabelError shows a reload view whose
 * button requests the labels again. Pull-to-refresh and load-more go through PartyRefreshListener,
 * and the load-more spinner stops when a HOME_PARTY_LOAD_MORE_FINISH event arrives on the event
 * bus. selectType and selectFirstTab switch tabs, and the id given to selectType is kept for the
 * next rebuild.
 */
package com.cybetra.yami.ui.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.roomcontract.PartyTabContract;
import com.quatatec.plus.statistic.roompresenter.PartyTabPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.widget.recycleview.ClassicsHeader;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.chatroom.model.ChatRoomHourRankBean;
import com.cybetra.yami.ui.home.bean.LiveCategoryBean;
import com.cybetra.yami.ui.home.widget.tabbar.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainPartyFragment extends BaseTabFragment<PartyTabPresenter> implements PartyTabContract.PartyTabView {

    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(com.hhd.qmgame.R.id.view_pager_tab)
    ViewPager viewPagerTab;//选项卡
    @BindView(com.hhd.qmgame.R.id.sliding_tag_layout)
    SlidingTabLayout slidingTagLayout;
    @BindView(R.id.rl_load_error)
    RelativeLayout rl_load_error;

    /**
     * Categories behind the current tabs. It is null until the first showLabels call.
     */
    List<LiveCategoryBean> categories;
    private String[] tabTitles;
    /**
     * Child list fragments in tab order. The list is created in setupViews, and showLabels reads
     * its size, so showLabels relies on setupViews having run first.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Index of the tab to select after a rebuild. It is kept across rebuilds.
     */
    private int currentTab;
    /**
     * Type id last passed to selectType. showLabels uses it to pick the starting tab.
     */
    private String selectedTypeId = "";

    @Override
    public void showHourRank(ChatRoomHourRankBean chatRoomHourRankBean) {

    }

    @Override
    public void showDay(int day) {

    }

    @Override
    public void showLastNumber(int lastNumber) {

    }

    @Override
    public void showOnlineUsers(int onlineUsers) {

    }

    @Override
    public void showLabels(List<LiveCategoryBean> list) {
        rl_load_error.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        // Tabs are rebuilt only when the category count changes. A list of the same size with
        // different entries leaves the old tabs in place. For example, 3 categories followed by 3
        // new ones keeps the old tabs, while 3 followed by 4 rebuilds them.
        if (categories == null || categories.size() != list.size()) {
            this.categories = list;
            // commitNow applies the removal synchronously, so the old fragments are gone before
            // the new ones are given to the pager.
            if (fragments.size() > 0) {
                FragmentTransaction td = getChildFragmentManager().beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    td.remove(fragments.get(i));
                }
                td.commitNow();
            }
            tabTitles = new String[list.size()];
            fragments.clear();
            for (int i = 0; i < list.size(); i++) {
                LiveCategoryBean category = list.get(i);
                tabTitles[i] = category.typeName;
                fragments.add(PartyListFragment.newInstance(list.get(i).liveTypeId, list.get(i).typeName));
                // An id stored by selectType before labels arrive picks the starting tab here. If
                // no id matches, currentTab keeps its previous value, or 0 on the first build or
                // when that value is past the new tabs.
                if (TextUtils.equals(selectedTypeId, list.get(i).liveTypeId)) {
                    currentTab = i;
                }
            }
            if (currentTab >= list.size()) {
                currentTab = 0;
            }
            slidingTagLayout.setViewPager(viewPagerTab, tabTitles, getChildFragmentManager(), fragments);
            slidingTagLayout.setCurrentTab(currentTab);
        }
    }

    @Override
    public void loadData() {
        // Both requests go out together. The labels come back later through showLabels or
        // showLabelError.
        tabPresenter.loadPageData();
        tabPresenter.getLabel();
    }

    /**
     * Does nothing until tabs exist and categories have loaded.
     */
    public void selectFirstTab() {
        if (slidingTagLayout != null) {
            if (slidingTagLayout.getTabCount() > 0) {
                if (categories != null && categories.size() > 0)
                    slidingTagLayout.setCurrentTab(0);
            }
        }
    }

    public void selectType(String typeId) {
        selectedTypeId = typeId;
        if (slidingTagLayout != null) {
            if (slidingTagLayout.getTabCount() > 0) {
                if (categories != null && categories.size() > 0) {
                    // Switches to the tab whose category id matches. The getTabCount check skips
                    // any match whose index has no tab yet. If ids repeat, the last match wins.
                    for (int i = 0; i < categories.size(); i++) {
                        if (TextUtils.equals(selectedTypeId, categories.get(i).liveTypeId) && slidingTagLayout.getTabCount() > i) {
                            slidingTagLayout.setCurrentTab(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_party;
    }

    @Override
    public void setupViews() {
        // fragments is created in this method, and the bus registration lets the load-more finish
        // event reach this fragment.
        viewPagerTab.addOnPageChangeListener(new PartyPageChangeListener(this));
        tabPresenter.attachView(this);
        fragments = new ArrayList<>();
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(new PartyRefreshListener(this));
    }

    @Subscriber(tag = "HOME_PARTY_LOAD_MORE_FINISH")
    public void onListLoadMoreFinish(String roomType) {
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void showLabelError() {
        rl_load_error.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_re_load})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_re_load:
                // A retry requests only the labels, not the page data.
                tabPresenter.getLabel();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackUtils.trackPageViewFrom("chat_room_party_page_view_page", "聊天室派对分类页面浏览", "home_page", "chat_room_party_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackUtils.trackPageView("chat_room_party_page_view_page", "聊天室派对分类页面浏览", "chat_room_party_page");
    }

}
