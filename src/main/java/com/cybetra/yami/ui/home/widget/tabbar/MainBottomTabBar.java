/*
 * Bottom navigation bar that also hosts the main fragment container. setUp builds the tab views
 * from the inflated indicator, and addTab registers one fragment class per tab. Clicks or
 * setCurrentTab then change both the tab styling and the fragment shown. Fragments are looked up
 * by a tag built from the container id, position and class, and they are hidden and shown rather
 * than replaced, so each one stays alive after its first use. Call setUp before addTab or any
 * selection, and add fragment classes in the same order as the visible tab views, because both
 * lists share the tab index.
 */
package com.cybetra.yami.ui.home.widget.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.FileUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.badge.BadgeHelper;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.utils.PathHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.widget.tab.widget.MsgView;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.live.utils.svgautils.ParserSvga;
import com.cybetra.yami.ui.user.bean.AppTabBean;

import java.util.ArrayList;
import java.util.List;

public class MainBottomTabBar extends LinearLayout implements View.OnClickListener {

    /**
     * Number of server-provided tab icons already found in the local cache; the server tab
     * settings are used only when it reaches 5.
     */
    private int validIconCount;

    private FragmentManager fragmentManager;

    FrameLayout container;

    LinearLayout bottomIndicator;

    protected TabChangeListener tabChangeListener;

    MsgView msgTipView;

    MsgView communityRedView;

    MsgView mineRedView;

    MsgView attentionRedView;

    /**
     * -1 means no tab has been selected yet; selectTab and switchToTab check this to skip
     * un-styling and hiding a previous tab.
     */
    protected int currentTab = -1;

    /**
     * Filled by setUp with the indicator children that are visible and clickable, in child order;
     * a position in these lists is the tab index used everywhere else.
     */
    private List<RelativeLayout> tabLayouts;
    private List<TextView> tabTextViews;
    private List<SVGAImageView> svgaImageViews;


    /**
     * Default asset names and titles, indexed by indicator child position; setUp overwrites them
     * with server values when enough icons are cached.
     */
    private String[] svgaNames = new String[]{"home_tab.svga", "chat_tab.svga", "live_tab.svga", "message_tab.svga", "mine_tab.svga"};

    private String[] tabTitles = new String[]{"首页", "聊天室", "动态", "消息", "我的"};
    private ParserSvga svgaParser;

    private static final class TabInfo {
        final Class<?> fragmentClass;
        /**
         * Null until addTab assigns it.
         */
        String tag;

        TabInfo(Class<?> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }
    }

    protected List<TabInfo> tabs = new ArrayList<>();

    public MainBottomTabBar(Context context) {
        super(context);
        // All three constructors inflate the same layout and look up the same views, so a change
        // here must be made in each of them.
        inflate(getContext(), R.layout.main_bottom_tab_bar, this);
        container = findViewById(R.id.main_fragment_container);
        bottomIndicator = findViewById(R.id.bottom_indicator);
        attentionRedView = findViewById(R.id.attention_red_view);
        msgTipView = findViewById(R.id.rtv_msg_tip);
        communityRedView = findViewById(R.id.dynamic_red_view);
        mineRedView = findViewById(R.id.mine_red_view);
    }

    public MainBottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.main_bottom_tab_bar, this);
        container = findViewById(R.id.main_fragment_container);
        bottomIndicator = findViewById(R.id.bottom_indicator);
        attentionRedView = findViewById(R.id.attention_red_view);
        msgTipView = findViewById(R.id.rtv_msg_tip);
        communityRedView = findViewById(R.id.dynamic_red_view);
        mineRedView = findViewById(R.id.mine_red_view);
    }

    public MainBottomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.main_bottom_tab_bar, this);
        container = findViewById(R.id.main_fragment_container);
        bottomIndicator = findViewById(R.id.bottom_indicator);
        attentionRedView = findViewById(R.id.attention_red_view);
        msgTipView = findViewById(R.id.rtv_msg_tip);
        communityRedView = findViewById(R.id.dynamic_red_view);
        mineRedView = findViewById(R.id.mine_red_view);
    }

    //region SETTER
    public void setOnTabChangeListener(TabChangeListener listener) {
        tabChangeListener = listener;
    }

    public void setUp(FragmentActivity context) {
        svgaParser = new ParserSvga(context);
        svgaParser.setMode(1);

        fragmentManager = context.getSupportFragmentManager();
        tabLayouts = new ArrayList<>();
        svgaImageViews = new ArrayList<>();
        tabTextViews = new ArrayList<>();

        if (Hawk.get("SP_HOME_APP_TABS") != null) {
            List<AppTabBean> tabList = Hawk.get("SP_HOME_APP_TABS");
            for (AppTabBean appTabBean : tabList) {
                // The file name is taken from the last '/' inclusive so that it joins the cache
                // path directly; for example, an icon URL ending in /home.svga is checked as the
                // cache path plus /home.svga.
                String iconUrl = appTabBean.getIconUrl().substring(appTabBean.getIconUrl().lastIndexOf("/"), appTabBean.getIconUrl().length());
                String filePath = PathHelper.getCachePath(App.getAppContext()) + iconUrl;
                if (FileUtils.isFileExists(filePath)) {
                    validIconCount++;
                }
            }

            // 图标都已下载到本地时才使用服务端下发的 tab 配置
            if (validIconCount >= 5) {
                // Entries are copied over the defaults by list position, so the order of the
                // stored list decides which tab gets which icon and title.
                for (int i = 0; i < tabList.size(); i++) {
                    svgaNames[i] = tabList.get(i).getIconUrl();
                    tabTitles[i] = tabList.get(i).getName();
                }
            }

        }

        // In debug builds these two tabs are hidden, which also leaves them out of the tab lists
        // built below.
        bottomIndicator.findViewById(R.id.main_tab2).setVisibility(EnvironmentSwitcher.isDebugBuild ? View.GONE : View.VISIBLE);
        bottomIndicator.findViewById(R.id.main_tab4).setVisibility(EnvironmentSwitcher.isDebugBuild ? View.GONE : View.VISIBLE);

        int count = bottomIndicator.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every indicator child must be a RelativeLayout whose first child is an SVGAImageView
            // and whose second child is a TextView, or these casts throw.
            RelativeLayout tabLayout = (RelativeLayout) bottomIndicator.getChildAt(i);
            if (tabLayout.getVisibility() == View.VISIBLE && tabLayout.isClickable()) {
                tabLayouts.add(tabLayout);
                SVGAImageView svgaImageView = (SVGAImageView) tabLayout.getChildAt(0);
                TextView textView = (TextView) tabLayout.getChildAt(1);
                tabTextViews.add(textView);
                svgaImageViews.add(svgaImageView);
                // Titles and icons are picked by child position i, while tags come from the
                // position among collected tabs. If the second child is hidden, the third child
                // shows tabTitles[2] and svgaNames[2] but gets tag 1.
                textView.setText(tabTitles[i]);

                // Cached server icons are loaded by URL; otherwise the bundled asset names are
                // used.
                if (validIconCount >= 5) {
                    svgaParser.loadUrl(svgaNames[i], svgaImageView);
                } else {
                    svgaParser.loadAsset(svgaNames[i], svgaImageView);
                }
            }
        }

        for (int i = 0; i < tabLayouts.size(); i++) {
            // onClick reads this tag back as the tab index.
            tabLayouts.get(i).setTag(i);
            tabLayouts.get(i).setOnClickListener(this);
        }
    }

    public void addTab(Class<?> clx) {
        TabInfo tab = new TabInfo(clx);
        // The tag depends only on the container id, the position and the class, so tabs added in
        // the same order after recreation find the fragments the FragmentManager restored.
        // Example: container id 100 and the first tab give "100:0:" followed by the class name.
        tab.tag = container.getId() + ":" + tabs.size() + ":" + clx.getName();

        // Hides any fragment already registered under this tag, so that it stays hidden until
        // switchToTab shows it.
        Fragment fragment = fragmentManager.findFragmentByTag(tab.tag);
        if (fragment != null && !fragment.isDetached()) {
            fragmentManager.beginTransaction().hide(fragment).commit();
        }

        tabs.add(tab);
    }

    private void switchToTab(int index) {
        // Returns without notifying the listener when no tab was added for this index; selectTab
        // still updates the styling and currentTab in that case.
        if ((index < 0) || (tabs.size() == 0)) return;
        if (index >= tabs.size()) return;
        if (index != currentTab) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            TabInfo lastTab = (currentTab == -1)
                    ? null : tabs.get(currentTab);
            Fragment fragment = (currentTab == -1)
                    ? null : fragmentManager.findFragmentByTag(lastTab.tag);

            // The previous fragment is hidden rather than removed, so its state and views survive
            // the switch.
            if (lastTab != null && fragment != null) {
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
                transaction.hide(fragment);
            }

            TabInfo newtab = tabs.get(index);
            Fragment newFragment = fragmentManager.findFragmentByTag(newtab.tag);

            if (newtab != null) {
                // The first visit creates the fragment and adds it under its tag; later visits
                // just show it.
                if (newFragment == null) {
                    newFragment = Fragment.instantiate(getContext(), newtab.fragmentClass.getName());
                    transaction.add(container.getId(), newFragment, newtab.tag);
                } else {
                    newFragment.setMenuVisibility(true);
                    newFragment.setUserVisibleHint(true);
                    transaction.show(newFragment);
                }
            }
            currentTab = index;
            // commitAllowingStateLoss lets the switch go through even after the activity has saved
            // its state. Executing pending transactions at once makes a newly added fragment
            // findable by tag in the lookup below.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        // Within this class, switchToTab is only reached for a tab other than the current one, so
        // each real switch notifies the listener and the fragment once.
        if (tabChangeListener != null)
            tabChangeListener.onTabSelected(index);

        Fragment currentFragment = fragmentManager.findFragmentByTag(getTabTag(index));
        if (currentFragment != null && currentFragment instanceof BaseTabFragment) {
            BaseTabFragment baseTabFragment = (BaseTabFragment) currentFragment;
            baseTabFragment.onTabSwitched(index);
        }
    }

    public void setMsgTipCount(int num) {
        BadgeHelper.showCount(msgTipView, false, num);
    }

    public void setCurrentTab(int index) {
        selectTab(index, false);
    }

    public void setCurrentTabFirst(int index) {
        selectTab(index, true);
    }

    private void selectTab(int index, boolean isOnlyChange) {
        // Clamps the index into the collected tab range: with 3 tabs, 7 becomes 2 and -1 becomes
        // 0. At least one tab view is required, since an empty list still gives 0 and the get
        // below throws.
        int sIndex = Math.max(0, Math.min(index, tabLayouts.size() - 1));
        if (currentTab != sIndex) {
            SVGAImageView selectedView = svgaImageViews.get(sIndex);
            SVGAImageView unselectedView = currentTab == -1 ? null : svgaImageViews.get(currentTab);

            TextView selectedTextView = tabTextViews.get(sIndex);
            TextView unselectedTextView = currentTab == -1 ? null : tabTextViews.get(currentTab);

            // With isOnlyChange true, the icon jumps to its last frame instead of playing its
            // animation.
            updateTabStyle(selectedView, unselectedView, selectedTextView, unselectedTextView, isOnlyChange);
            switchToTab(sIndex);
            // Set here too because switchToTab returns before setting currentTab when no fragment
            // tab exists for the index.
            currentTab = sIndex;
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getAttentionRedViewVisibility() {
        return attentionRedView.getVisibility();
    }

    public void setAttentionRedViewVisibility(int visibility) {
        if (this.attentionRedView != null) {
            this.attentionRedView.setVisibility(visibility);
        }
    }


    public int getCommunityRedViewVisibility() {
        return communityRedView.getVisibility();
    }

    public void setCommunityRedViewVisibility(int communityRedViewVisibility) {
        this.communityRedView.setVisibility(communityRedViewVisibility);
    }

    public void setMineRedViewVisibility(int mineRedViewVisibility) {
        this.mineRedView.setVisibility(mineRedViewVisibility);
    }

    public LinearLayout getBottomIndicator() {
        return bottomIndicator;
    }
    //endregion

    //region 核心业务方法
    private void updateTabStyle(SVGAImageView selectedView, SVGAImageView unselectedView, TextView selectedTextView, TextView unselectedTextView, boolean isOnlyChange) {
        try {
            if (unselectedTextView != null) {
                unselectedTextView.setSelected(false);
            }
            selectedTextView.setSelected(true);
            if (unselectedView != null) {
                // Step 0.0 resets the deselected icon to its first frame; the selected icon either
                // goes to its last frame at 1.0 or plays from the start.
                unselectedView.stepToPercentage(0.0, false);
            }
            if (isOnlyChange) {
                selectedView.stepToPercentage(1.0, false);
            } else {
                selectedView.startAnimation();
            }
        } catch (Exception e) {
            //SVGA异常可忽略，不能让tab点击时异常
        }
    }
    //endregion

    //region Public方法
    public Fragment getFragment(int index) {
        // Returns null if no fragment exists under the tab's tag yet, since fragments are created
        // on the first switch; an index past the added tabs throws.
        TabInfo tabInfo = tabs.get(index);
        return fragmentManager.findFragmentByTag(tabInfo.tag);
    }

    private String getTabTag(int index) {
        TabInfo tab = tabs.get(index);
        return tab != null ? tab.tag : null;
    }

    public List<TabInfo> getTabs() {
        return tabs;
    }
    //endregion

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        // With no listener set, every click is ignored; shouldInterceptTab returning true also
        // cancels the click.
        if (tabChangeListener == null || tabChangeListener.shouldInterceptTab(index)) {
            return;
        }
        // Clicking the current tab notifies its fragment instead of switching, and also calls
        // onTabRefresh when DensityUtils.isDoubleClick(index) returns true.
        if (currentTab == index) {
            Fragment currentFragment = fragmentManager.findFragmentByTag(getTabTag(index));
            if (currentFragment != null && currentFragment instanceof BaseTabFragment) {
                BaseTabFragment baseTabFragment = (BaseTabFragment) currentFragment;
                baseTabFragment.onTabReselected(index);
                if (DensityUtils.isDoubleClick(index)) {
                    baseTabFragment.onTabRefresh(index);
                }
            }
        } else {
            selectTab(index, false);
        }
    }

    /**
     * shouldInterceptTab is asked before each click is handled, and onTabSelected is called after
     * each fragment switch.
     */
    public interface TabChangeListener {
        void onTabSelected(int index);

        boolean shouldInterceptTab(int index);


    }
}
