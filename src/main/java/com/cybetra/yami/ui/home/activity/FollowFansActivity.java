/*
 * Shows two tabs of AttentionListFragment, created with arguments 1 and 2, in a pager tied to a
 * sliding tab strip. initView4 registers the activity with the default EventBus, and onDestroy
 * undoes that. Page changes, the back icon and a delayed task are handed to helper classes that
 * hold this activity.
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
import com.cybetra.yami.ui.user.fragment.AttentionListFragment;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class FollowFansActivity extends BaseActivity {

  @BindView(R.id.follows_and_fans_stl)
  SlidingTabLayout mSlidingTabLayout;
  @BindView(R.id.follows_and_fans_vp)
  ViewPager mViewPager;
  @BindView(R.id.base_toolbar_back)
  ImageView mBack;

  /**
   * Read from the "index" intent extra, or 0 if it is absent. It is package-private, so those
   * helper classes can read it.
   */
  int initialIndex;
  /**
   * Matched by position to the two fragments created in initView4.
   */
  private static final String[] TAB_TITLES = new String[]{"关注", "粉丝"};

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_attention;
  }

  @Override
  public void initStatusBar() {
    super.initStatusBar();
    setStatusBarVisibility(View.GONE);
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView4() {

    EventBus.getDefault().register(this);

    if (getIntent() != null) {
      initialIndex = getIntent().getIntExtra("index", 0);
    }

    ArrayList<Fragment> mList = new ArrayList<>();
    mList.add(AttentionListFragment.newInstance(1));
    mList.add(AttentionListFragment.newInstance(2));

    mViewPager.setOffscreenPageLimit(2);
    mSlidingTabLayout.setViewPager(mViewPager, TAB_TITLES, this, mList);
    FragmentListAdapter mAdapter = new FragmentListAdapter(getSupportFragmentManager(), mList);
    mViewPager.setAdapter(mAdapter);
    // The pager starts on the first page, and FollowFansPageRunnable is posted 100 ms later.
    mViewPager.setCurrentItem(0);
    mViewPager.setOnPageChangeListener(new FollowFansPageChangeListener(this));

    mBack.setOnClickListener(new FollowFansBackListener(this));
    mViewPager.postDelayed(new FollowFansPageRunnable(this), 100);
  }

  @Override
  public void countTime(long second) {

  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
