/*
 * Hosts the square page: a publish button and three DynamicListFragment tabs for followed, newest
 * and popular posts, in a pager driven by a sliding tab strip. initData builds the pager once. The
 * page listener reads and writes this fragment's package-visible fields, such as currentPosition
 * and fragments, to react to tab changes. onRefreshData reloads the publish button image and may
 * show the followed-tab dot again when the page is refreshed.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quatatec.plus.statistic.community.CustomerAvatarPresenter;
import com.quatatec.plus.statistic.contract.HomeDynamicContract;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment2;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.module.matching.cardviewpager.NoScrollViewPagerNew;
import com.cybetra.yami.ui.msg.adapter.MsgPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeDynamicFragment extends BaseFragment2<CustomerAvatarPresenter> implements HomeDynamicContract.AttentionView {
    /**
     * Titles are matched to the fragments list by index, so their order must follow the add order
     * in initContent.
     */
    private static final String[] TAB_TITLES = {"关注", "最新", "热门"};
    @BindView(R.id.dynamic_vp)
    NoScrollViewPagerNew mViewPager;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.publish_sb)
    ImageView mPublishSb;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    /**
     * Index 0 is followed, 1 is newest and 2 is popular; HomeDynamicPageListener casts entries by
     * that index.
     */
    ArrayList<Fragment> fragments;
    /**
     * Starts at 1 to match the tab selected at start-up.
     */
    int currentPosition = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_dynamic;
    }

    private void initContent() {
        // 刘海屏适配
        if (DensityUtils.hasNotch(activityContext)) {
            LinearLayout.LayoutParams mViewLineLayoutParams = (LinearLayout.LayoutParams) mViewLine.getLayoutParams();
            mViewLineLayoutParams.height = DensityUtils.dp2px(40);
            mViewLine.setLayoutParams(mViewLineLayoutParams);
        }

        fragments = new ArrayList<>();
        fragments.add(DynamicListFragment.newFollowFragment());
        fragments.add(DynamicListFragment.newNewestFragment());
        fragments.add(DynamicListFragment.newRecommendFragment());
        // A limit of 3 with three pages keeps every tab's fragment alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        //设置头像事件
        presenter.loadAvatar(mPublishSb);

        //创建ViewPagerAdapter
        MsgPagerAdapter mAdapter = new MsgPagerAdapter(getChildFragmentManager(), Arrays.asList(TAB_TITLES), fragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
        // The page opens on the newest tab rather than on followed.
        mTabLayout.setCurrentTab(1);
        mTabLayout.setOnTabClickListener(new HomeDynamicTabListener(this));

        mViewPager.addOnPageChangeListener(new HomeDynamicPageListener(this));
        // Assumes the host activity is MainActivity; the cast fails under any other host. A true
        // result from removeLoadingPage puts a dot on the followed tab.
        if (getActivity() != null && ((MainActivity) getActivity()).removeLoadingPage()) {
            mTabLayout.showDot(0);
        }
        initPublishClick();
    }

    private void initPublishClick() {
        mPublishSb.setOnClickListener(new PublishClickListener(this));
    }

    @Override
    protected void initData() {
        initContent();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();

        // The null checks skip the work when the views or the presenter are not set, for example
        // before initData or after the views are unbound.
        if (getActivity() != null) {
            if (mTabLayout != null && ((MainActivity) getActivity()).removeLoadingPage()) {
                mTabLayout.showDot(0);
            }

            if (mPublishSb != null && presenter != null) {
                presenter.loadAvatar(mPublishSb);
            }
        }
    }

    /**
     * Any exception while switching tabs is printed and swallowed instead of reaching the caller.
     */
    public void selectTab(int position) {
        try {
            mTabLayout.setCurrentTab(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackUtils.trackPageView("home_square_view_page", "广场页面浏览", "home_page", "home_square_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackUtils.trackPageView("home_square_view_page", "广场页面浏览", "home_square_page");
    }
}
