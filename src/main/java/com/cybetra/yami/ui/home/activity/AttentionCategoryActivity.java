/*
 * Shows a full-screen page with two swipeable tabs, each backed by its own fragment, and opens on
 * the tab whose index arrives in the launching intent. When the base class calls initView4,
 * setupTabs builds the fragment list, hands it to the pager's adapter and ties the sliding tab
 * strip to that pager. The back icon gets its own listener.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.FragmentListAdapter;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.home.fragment.AttentionPartyCategoryFragment;
import com.cybetra.yami.ui.home.fragment.AttentionUnLiveCategoryFragment;

import java.util.ArrayList;

public class AttentionCategoryActivity extends BaseActivity {
    @BindView(R.id.stl_attention_category)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_attention_category)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Intent key for the starting tab: 0 selects the first fragment and 1 the second; a missing
     * extra falls back to 0.
     */
    public static final String EXTRA_CATEGORY_INDEX = "ATTENTION_CATEGORY_INDEX";

    /**
     * Titles are matched by position to the fragments added in setupTabs, so both lists must keep
     * the same order and length.
     */
    private static final String[] CATEGORY_TAB_TITLES = new String[]{"未开播", "派对收藏"};

    private ArrayList<Fragment> fragments;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        setStatusBarVisibility(View.GONE);
    }


    private void setupTabs() {

        final int defaultIndex = getIntent().getIntExtra(EXTRA_CATEGORY_INDEX, 0);

        fragments = new ArrayList<>();
        fragments.add(new AttentionUnLiveCategoryFragment());
        fragments.add(new AttentionPartyCategoryFragment());

        // With two pages, a limit of 2 keeps both fragments attached while the user swipes between
        // them.
        mViewPager.setOffscreenPageLimit(2);
        FragmentListAdapter mAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mSlidingTabLayout.setViewPager(mViewPager, CATEGORY_TAB_TITLES, this, fragments);
        mSlidingTabLayout.setCurrentTab(defaultIndex);

        mIvBack.setOnClickListener(new AttentionCategoryBackListener(this));

    }

    @Override
    public int getLayoutResId() {

        return R.layout.activity_attention_category_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView4() {
        setupTabs();
    }

}
