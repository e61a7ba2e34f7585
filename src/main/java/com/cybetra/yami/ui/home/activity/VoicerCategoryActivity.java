/*
 * Shows voice-actor lists in tabs, with one VoicerListFragment per category behind a ViewPager and
 * sliding tab strip, plus a filter popup. Categories come from CategoryCache when it already holds
 * some, or else through the presenter, which reports back through showCategories. The tab opened
 * first is the first category matching the type extra, or the category id extra when type is
 * empty. currentTab is passed to every fragment through refreshFragments.
 */
package com.cybetra.yami.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatatec.plus.statistic.config.CategoryCache;
import com.quatatec.plus.statistic.contract.HomeTabContract;
import com.quatatec.plus.statistic.presenter.CustomerPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.home.bean.CategoryBean;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;
import com.cybetra.yami.ui.user.fragment.VoicerListFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class VoicerCategoryActivity extends BaseActivity<CustomerPresenter> implements HomeTabContract.HomeTabView {
    @BindView(R.id.base_toolbar_back)
    ImageView mBack;
    @BindView(R.id.ivFilterView)
    ImageView ivFilterView;
    @BindView(R.id.voicerCategoryVp)
    ViewPager mViewPager;
    @BindView(com.hhd.qmgame.R.id.sliding_tag_layout)
    SlidingTabLayout slidingTagLayout;
    /**
     * Rebuilt on each showCategories call, in the same order as fragments.
     */
    String[] tabTitles;
    private ArrayList<Fragment> fragments;
    public static final String EXTRA_TYPE = "extra_type";
    public static final String CATEGORY_ID = "category_id";
    private String categoryId;
    private String type;
    /**
     * Set once, to the index of the first category matching the extra, and never reset. -1 means
     * nothing matched and no tab is selected here.
     */
    int initialTab = -1;
    /**
     * Stays -1 until assigned, and getCurrentTab reports -1 as 0.
     */
    int currentTab = -1;

    public int getCurrentTab() {
        return currentTab == -1 ? 0 : currentTab;
    }

    void notifyFragmentsTab() {
        refreshFragments();
    }

    /**
     * Every entry is cast to VoicerListFragment, which is the only type showCategories adds.
     * Before any categories arrive, fragments is null and nothing happens.
     */
    final void refreshFragments() {
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                ((VoicerListFragment) fragment).reloadByCategory(currentTab);
            }
        }
    }

    @Override
    public void initView4() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            // type comes from start(), while categoryId is read only from the extras bundle. When
            // both are present, type decides the initial tab.
            type = getIntent().getStringExtra(EXTRA_TYPE);
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                categoryId = bundle.getString(CATEGORY_ID);
            }
        }
        presenter.attachView(this);
        // An empty cache triggers a fetch through presenter.onTabError with the customer id. A
        // filled cache is shown right away.
        if (CategoryCache.categories.size() == 0) {
            presenter.onTabError(UserSessionManager.getCustomerId());
        } else {
            showCategories(CategoryCache.categories);
        }
        mBack.setOnClickListener(new VoicerCategoryBackListener(this));
        ivFilterView.setOnClickListener(new VoicerCategoryFilterListener(this));
    }

    PopupWindow filterPopup;

    /**
     * The options and the popup are built on first use and reused after that. The adapter is
     * recreated on every show. Option order: index 0 all, 1 boys only, 2 girls only.
     */
    final void showFilterPopup() {
        if (filterOptions == null) {
            filterOptions = new ArrayList<>();
            filterOptions.add("查看全部");
            filterOptions.add("只看男生");
            filterOptions.add("只看女生");
        }
        if (filterPopup == null) {
            View contentView = LayoutInflater.from(activityContext).inflate(R.layout.popup_filter_view, null, false);
            filterPopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The transparent background together with the outside-touchable flag lets a tap
            // outside the popup close it.
            filterPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            filterPopup.setOutsideTouchable(true);
            filterPopup.setTouchable(true);
        }
        RecyclerView view = filterPopup.getContentView().findViewById(R.id.tags);
        view.setLayoutManager(new LinearLayoutManager(activityContext));
        view.setAdapter(new VoicerCategoryAdapter(VoicerCategoryActivity.this, R.layout.popup_filter_text, filterOptions));
        filterPopup.showAsDropDown(ivFilterView);
    }

    @Override
    public void initData() {
        pageName = "voice_actor_page";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_voice;
    }

    /**
     * Neither this override nor onSaveInstanceState calls super, so the framework's instance state
     * is neither written nor restored.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports sourcePage as the origin of the page view.
        TrackUtils.trackPageEnd("voice_actor_view_page", "浏览声优页面", sourcePage,  "voice_actor_page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackUtils.trackPageStart("voice_actor_view_page", "浏览声优页面", "voice_actor_page");
    }

    @Override
    public void showCategories(List<CategoryBean> categoryList) {
        if (categoryList == null) {
            return;
        }
        tabTitles = new String[categoryList.size()];
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryBean categoryBean = categoryList.get(i);
            tabTitles[i] = categoryBean.skillItemName;
            fragments.add(VoicerListFragment.newInstance(categoryBean.skillItemId, categoryBean.skillItemName, sourcePage));
            // With a non-empty type, only type is compared; categoryId counts only when type is
            // empty.
            if (!TextUtils.isEmpty(type)) {
                if (TextUtils.equals(type, categoryBean.skillItemId) && initialTab == -1) {
                    initialTab = i;
                }
            } else {
                if (TextUtils.equals(categoryId, categoryBean.skillItemId) && initialTab == -1) {
                    initialTab = i;
                }
            }
        }
        //当前页面监听
        mViewPager.setOnPageChangeListener(new CategoryPageListener(this, categoryList));
        // The pager gets its page listener first, then the strip is attached with the rebuilt
        // titles and fragments.
        slidingTagLayout.setViewPager(mViewPager, tabTitles, getSupportFragmentManager(), fragments);
        if (initialTab >= 0) {
            slidingTagLayout.setCurrentTab(initialTab);
            // Posted on the tab strip, so it runs 100 ms after the initial tab is selected.
            slidingTagLayout.postDelayed(new ScrollOffsetRunnable(this), 100);
        }
    }

    @Override
    public void showOnlineStatus(OnlineStatusBean onlineStatusBean) {

    }

    @Override
    public void showDavList(List<DavListInfoBean> davList) {

    }

    @Override
    public void countTime(long time) {

    }

    /**
     * Passes only the type extra, so categoryId stays null for activities opened this way.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, VoicerCategoryActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Null until the first showFilterPopup, then filled once with three labels.
     */
    List<String> filterOptions;

}
