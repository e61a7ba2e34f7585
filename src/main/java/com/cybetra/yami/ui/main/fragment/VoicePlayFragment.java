/*
 * Shows voice-performer categories as tabs over a pager, with one VoicerListFragment for each
 * category. initViews uses the categories in CategoryCache when it holds any; otherwise it asks
 * the presenter, which answers through showCategories. The filter icon opens a popup of gender
 * options, and applyGenderFilter passes genderFilter to every child list. Page views are tracked
 * on resume and on pause.
 */
package com.cybetra.yami.ui.main.fragment;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatatec.plus.statistic.config.CategoryCache;
import com.quatatec.plus.statistic.contract.HomeTabContract;
import com.quatatec.plus.statistic.presenter.CustomerPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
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

public class VoicePlayFragment extends BaseFragment<CustomerPresenter> implements HomeTabContract.HomeTabView {

    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_TYPE = "extra_type";

    @BindView(com.hhd.qmgame.R.id.sliding_tag_layout)
    SlidingTabLayout slidingTagLayout;
    private ArrayList<Fragment> fragments;
    @BindView(R.id.follows_and_fans_vp)
    ViewPager mViewPager;
    @BindView(R.id.ivFilterView)
    ImageView ivFilterView;
    PopupWindow filterPopup;
    private String[] tabTitles;
    private String categoryId;
    /**
     * Index of the category that matches initialSkillId or categoryId. It stays -1 until a match
     * is found, and once set it is not overwritten.
     */
    private int selectedIndex = -1;
    List<String> filterOptions;
    public String pageName;
    private String initialSkillId;
    /**
     * Gender filter passed to each child list; it starts at -1.
     */
    int genderFilter = -1;

    @Override
    public void showOnlineStatus(OnlineStatusBean onlineStatusBean) {

    }

    @Override
    public void countTime(long duration) {

    }

    @Override
    public void showDavList(List<DavListInfoBean> davList) {

    }

    @Override
    public void showCategories(List<CategoryBean> categories) {
        // A null list leaves the existing tabs unchanged.
        if (categories == null) {
            return;
        }
        // The titles and fragments are rebuilt from scratch on every call.
        tabTitles = new String[categories.size()];
        fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            CategoryBean categoryBean = categories.get(i);
            tabTitles[i] = categoryBean.skillItemName;
            fragments.add(VoicerListFragment.newInstance(categoryBean.skillItemId, tabTitles[i], pageSource));
            // initialSkillId takes priority: when it is set, categoryId is not compared at all.
            // Only the first match sets selectedIndex.
            if (!TextUtils.isEmpty(initialSkillId)) {
                if (TextUtils.equals(initialSkillId, categoryBean.skillItemId) && selectedIndex == -1) {
                    selectedIndex = i;
                }
            } else {
                if (TextUtils.equals(categoryId, categoryBean.skillItemId) && selectedIndex == -1) {
                    selectedIndex = i;
                }
            }
        }
        // A new page listener is added on each call, alongside any listeners added earlier.
        mViewPager.addOnPageChangeListener(new CategoryPageChangeListener(this, categories));
        slidingTagLayout.setViewPager(mViewPager, tabTitles, getChildFragmentManager(), fragments);
        slidingTagLayout.setCurrentTab(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_voice;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        presenter.attachView(this);
        // An empty cache triggers a request through presenter.onTabError with the customer id;
        // otherwise the cached list is shown at once.
        if (CategoryCache.categories.size() == 0) {
            presenter.onTabError(UserSessionManager.getCustomerId());
        } else {
            showCategories(CategoryCache.categories);
        }
        ivFilterView.setOnClickListener(new VoicePlayClickListener(this));
    }

    /**
     * 性别过滤器
     */
    final void applyGenderFilter() {
        if (fragments != null) {
            // The cast treats every entry as a VoicerListFragment, which holds because
            // showCategories adds only those.
            for (VoicerListFragment fragment : (ArrayList<VoicerListFragment>) (ArrayList) fragments) {
                fragment.reloadByCategory(genderFilter);
            }
        }
    }

    @Override
    public void onRetryLoad() {
        pageName = "voice_actor_page";
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, pairing the registration made in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackUtils.trackPageViewFrom("chat_room_voice_actor_page_view_page", "聊天室约玩分类页面浏览", pageSource, "chat_room_voice_actor_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackUtils.trackPageView("chat_room_voice_actor_page_view_page", "聊天室约玩分类页面浏览", "chat_room_voice_actor_page");
    }

    final void showFilterPopup() {
        // The option list is built once, and its order fixes the positions the adapter shows.
        if (filterOptions == null) {
            filterOptions = new ArrayList<>();
            filterOptions.add("只看男生");
            filterOptions.add("只看女生");
            filterOptions.add("查看全部");
        }
        // The popup is created once and reused. A transparent background together with outside
        // touch lets a tap outside the popup dismiss it.
        if (filterPopup == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.popup_filter_view, null, false);
            filterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            filterPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            filterPopup.setOutsideTouchable(true);
            filterPopup.setTouchable(true);
        }
        // A new layout manager and adapter are set on every show, so the option list is rebuilt
        // each time the popup opens.
        RecyclerView tags = filterPopup.getContentView().findViewById(R.id.tags);
        tags.setLayoutManager(new LinearLayoutManager(context));
        tags.setAdapter(new VoiceGenderAdapter(this, R.layout.popup_filter_text, filterOptions));
        filterPopup.showAsDropDown(ivFilterView);
    }
}
