/*
 * Shows two AttentionListFragment pages, created with types 1 and 2, behind a sliding tab strip.
 * The pager is built in initData, so the bound tab strip and pager must already be set when it
 * runs.
 */
package com.cybetra.yami.ui.user.fragment.attention;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment2;
import com.cybetra.yami.common.base.FragmentListAdapter;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.user.fragment.AttentionListFragment;

import java.util.ArrayList;

public class FocusAndFansFragment extends BaseFragment2 {

    @BindView(R.id.follows_and_fans_stl)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.follows_and_fans_vp)
    ViewPager mViewPager;


    /**
     * Order matches the fragments list: title 0 goes with page type 1, title 1 with page type 2.
     */
    private static final String[] TAB_TITLES = { "关注", "粉丝"};


    private void initViewPager(){
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(AttentionListFragment.newInstance(1));
        fragments.add(AttentionListFragment.newInstance(2));
        // A limit of 2 covers both pages, so switching tabs never destroys and recreates either
        // one.
        mViewPager.setOffscreenPageLimit(2);
        mSlidingTabLayout.setViewPager(mViewPager,TAB_TITLES,context,fragments);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(),fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new FocusAndFansPageListener(this));
    }

    @Override
    public void initData() {
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_focus_and_fans_layout;
    }

    @Override
    protected void onLazyLoad() {

    }

}
