/*
 * Home attention screen: a pager holds HomeAttentionFragment, HomeDynamicFragment and
 * FocusAndFansFragment, titled from the attention_tab string array, with a publish button above
 * it. MainAttentionPageListener writes the selected index into currentPage and either loads an
 * avatar into the publish button on page 1 or hides it. onResume repeats that load when page 1 is
 * current. Clicks on the button go to MainAttentionPublishClickListener.
 */
package com.cybetra.yami.ui.user.fragment.attention;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatatec.plus.statistic.community.CustomerAvatarPresenter;
import com.quatatec.plus.statistic.contract.CustomerAvatarContract;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.FragmentListAdapter;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.community.fragment.HomeDynamicFragment;
import com.cybetra.yami.ui.home.widget.tabbar.BaseTabFragment;
import com.cybetra.yami.ui.user.fragment.HomeAttentionFragment;

import java.util.ArrayList;

/**
 * 首页的分发页面  关注页面
 */
public class MainAttentionFragment extends BaseTabFragment<CustomerAvatarPresenter> implements CustomerAvatarContract.AttentionView {
    @BindView(R.id.attention_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.attention_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.publish_sb)
    ImageView mPublishSb;
    /**
     * initTabs appends without clearing, so each call adds three more pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_attention_layout;
    }

    private void bindPublishClick() {
        mPublishSb.setOnClickListener(new MainAttentionPublishClickListener(this));
    }


    private void initTabs() {
       // setViewPager below pairs these titles with the three pages, so the array order follows
       // the order they are added.
       String[] tabTitles = getResources().getStringArray(R.array.attention_tab);

        fragments.add(new HomeAttentionFragment());
        fragments.add(new HomeDynamicFragment());
        fragments.add(new FocusAndFansFragment());
        // A limit of 2 with three pages keeps all of them alive from any position.
        mViewPager.setOffscreenPageLimit(2);
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mTabLayout.setViewPager(mViewPager, tabTitles, getActivity(), fragments);
        mViewPager.setOnPageChangeListener(new MainAttentionPageListener(this));
    }


    @Override
    public void initViews() {
        initTabs();
        bindPublishClick();
    }


    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabUnselect(int position) {

    }

    public void setCurrentTab(int prePosition) {
        // mTabLayout is null before binding and after unbind clears it, so calls outside that
        // window are ignored.
        if(mTabLayout != null){
            mTabLayout.setCurrentTab(prePosition);
        }
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }


    /**
     * Package-private so MainAttentionPageListener can write it; it starts at 0 to match
     * setCurrentItem(0).
     */
    int currentPage = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the avatar on return only when the dynamic page (index 1) is showing, because
        // the page listener hides the button on the other pages.
        if (currentPage == 1) {
            presenter.loadAvatar(mPublishSb);
        }
    }
}
