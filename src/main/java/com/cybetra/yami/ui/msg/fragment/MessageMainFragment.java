/*
 * Hosts the message page: a ViewPager of tabs under a SlidingTabLayout, backed by the order
 * presenter. After onLazyLoad asks the presenter to refresh, setRefreshing compares the current
 * user's vStatus, the flag passed in and the current tab count, and calls refreshTabs when they
 * disagree. refreshTabs rebuilds the fragments list and installs a fresh adapter. The fragments
 * list is the state both methods share, and its size is what tells which tab set is on screen.
 * EventBus subscriptions let other screens trigger a refresh or switch tabs; the registration made
 * in initViews is undone in onDestroy.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.contracts.MakeOrderContract;
import com.quatatec.plus.statistic.presenter.MakeOrderPresenter;
import com.quatatec.plus.statistic.router.Router;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.events.OrderLobbyEvent;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.home.activity.SearchActivity;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.msg.adapter.MsgPagerAdapter;
import com.cybetra.yami.ui.msg.bean.MsgOrderLobbyBean;
import com.cybetra.yami.ui.user.activity.MyTrackActivity;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.fragment.AttentionListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MessageMainFragment extends BaseFragment<MakeOrderPresenter> implements MakeOrderContract.View2 {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private static final String TAG = "MessageFragment.class";

    public static int pageCount = 0;

    @BindView(R.id.txt_loddy)
    ImageView mTxtLoddy;

    @BindView(R.id.ll_search)
    LinearLayout  mLlSearch;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.fl_right)
    View mTopRight;

    @BindView(R.id.fl_right_foot)
    View mRightFoot;

    /**
     * Holds the pages in tab order. Its size, 3 or 4, is how setRefreshing tells which tab set is
     * showing, and only refreshTabs clears and refills it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private MessageMainPageListener mPageListener;


    /**
     * Rebuilds every tab from scratch with a new adapter. The order tab set is chosen only for a
     * vStatus 2 user when showOrder is true; a null user or any other status falls to the
     * three-tab branch. The adapter pairs the titles from the string array with the fragments.
     */
    private void refreshTabs(boolean showOrder) {
        User user  =  UserSessionManager.getCurrentUser();
        fragments.clear();

        if (user != null && user.vStatus == 2 &&  showOrder) {
            String[] tabTitle = getResources().getStringArray(R.array.message_tab);
            fragments.add(ConversationListFragment.newInstance());
            fragments.add(AttentionListFragment.newInstance(1));
            fragments.add(AttentionListFragment.newInstance(2));
            // Debug builds leave out the lobby page, so this branch yields 3 pages there and 4
            // otherwise, which are the counts setRefreshing checks.
            if (!EnvironmentSwitcher.isDebugBuild) {
                fragments.add(MessageOrderLobby.newInstance());
            }
            MsgPagerAdapter msgPagerAdapter = new MsgPagerAdapter(getChildFragmentManager(), Arrays.asList(tabTitle), fragments);
            mViewPager.setAdapter(msgPagerAdapter);
            // Only the order tab set shows a visible indicator; the plain set uses a transparent
            // one.
            mTabLayout.setIndicatorColor(getResources().getColor(R.color.color_FF5D00));
        } else {
            String[] tabTitle = getResources().getStringArray(R.array.message_tab_one);
            fragments.add(ConversationListFragment.newInstance());
            fragments.add(AttentionListFragment.newInstance(1));
            fragments.add(AttentionListFragment.newInstance(2));
            MsgPagerAdapter msgPagerAdapter = new MsgPagerAdapter(getChildFragmentManager(), Arrays.asList(tabTitle), fragments);
            mViewPager.setAdapter(msgPagerAdapter);
            mTabLayout.setIndicatorColor(getResources().getColor(R.color.transparent));
        }
        mTabLayout.setViewPager(mViewPager);
        // A limit of 4 keeps every page of either set alive while switching tabs, so no page is
        // recreated.
        mViewPager.setOffscreenPageLimit(4);
        // ViewPager keeps its listeners across setAdapter, so the listener is added only once;
        // adding it on each rebuild would stack duplicates that all fire on every page change.
        if (mPageListener == null) {
            mPageListener = new MessageMainPageListener(this);
            mViewPager.addOnPageChangeListener(mPageListener);
        }
        // After a rebuild the footprint button is hidden in debug builds, the lobby button is
        // always hidden, and search is always shown.
        mRightFoot.setVisibility(EnvironmentSwitcher.isDebugBuild ? View.GONE : View.VISIBLE);
        mTxtLoddy.setVisibility(View.GONE);
        mLlSearch.setVisibility(View.VISIBLE);
    }

    int selectedIndex = 0;

    public void selectTab(int i) {
        try {
            // Exceptions are swallowed, so a call made before the views are bound, while
            // mTabLayout is still null, does nothing instead of crashing.
            mTabLayout.setCurrentTab(i);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_main;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Both right-side buttons follow the build type. The refresh that follows is what leads to
        // setRefreshing, the only contract callback here that builds the tabs.
        mTopRight.setVisibility(EnvironmentSwitcher.isDebugBuild ? View.GONE : View.VISIBLE);
        mRightFoot.setVisibility(!EnvironmentSwitcher.isDebugBuild ? View.VISIBLE : View.GONE);
        presenter.refresh();
    }


    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // The presenter must be attached before onLazyLoad calls refresh on it. This EventBus
        // registration is paired with the unregister in onDestroy.
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        // On tablets the divider is set to 40dp tall; the cast requires the divider's parent to be
        // a RelativeLayout.
        if(DensityUtils.isTablet(activityContext)){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mViewLine.getLayoutParams();
            lp.height = DensityUtils.dp2px(40);
            mViewLine.setLayoutParams(lp);
        }
    }

    /**
     * The tabs are rebuilt only when their count disagrees with what the user should see. A
     * vStatus 2 user with refreshing true needs 4 tabs, or 3 in a debug build (no lobby tab). The
     * same user with refreshing false needs 3, and any other user needs 3. An empty list, on the
     * first call or with no user, is always built. A null user with tabs already built changes
     * nothing.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        User user  =  UserSessionManager.getCurrentUser();
        if ((user != null && user.vStatus == 2 && refreshing && fragments.size() != (EnvironmentSwitcher.isDebugBuild ? 3 : 4))
                || (user != null && user.vStatus == 2 && !refreshing && fragments.size() == 4)
                || (user != null && user.vStatus != 2 && fragments.size() == 4)
        ) {
            Log.i(TAG, "check ok");
            refreshTabs(refreshing);
        } else if (fragments.size() == 0) {
            refreshTabs(refreshing);
        } else {
            Log.i(TAG, "check invalid");
        }
    }

    /**
     * The loading, order and lobby callbacks of the contract do nothing on this page.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMakeOrder(MakeOrderBean bean) {

    }

    @Override
    public void setOrderCount(int count) {

    }

    @Override
    public void showLobbyList(List<MsgOrderLobbyBean.Lobby> lobby) {

    }

    @OnClick({R.id.txt_loddy,R.id.iv_search,R.id.fl_right_foot})
    public void onClickView(final View view) {
        // The tracking event is sent on every click before the fast-click check, so rapid repeats
        // are still counted.
        TrackUtils.track("friend_button_message_click", "好友按钮点击", "message_page", "message_page");
        switch (view.getId()) {
            case R.id.txt_loddy: {
                // A click that the 800 ms check treats as too fast returns without navigating.
                if(ClickUtils.isFastClick(800L)){
                    return;
                }
                // Opens the order help page under the configured H5 base URL.
                Router.open(view.getContext(), EnvironmentSwitcher.h5Url + "/app/help/orderhelp");
                break;
            }
            case R.id.iv_search: {
                if(ClickUtils.isFastClick(800L)){
                    return;
                }
                openActivity(SearchActivity.class);
                break;
            }
            case R.id.fl_right_foot: {
                if(ClickUtils.isFastClick(800L)){
                    return;
                }
                TrackUtils.track("trail_personal_click", "点击我的足迹", "personal_page", "personal_page");
                openActivity(MyTrackActivity.class);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no EventBus event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(tag = "message_order_lobby_tab")
    public void onUpdateList(OrderLobbyEvent event) {
        // Only a logged-in user triggers a refresh through the presenter.
        if (UserSessionManager.isLoggedIn()) {
            UserSessionManager.getCurrentUser();
            presenter.refresh();
        }
    }
    @Subscriber(tag = "change_home_show_index")
    public void receiveChangeHomeShowIndex(int index) {
        // Only indices 0 and 1 are accepted; for example, 2 or -1 returns at once.
        if (index < 0 || index > 1) {
            return;
        }
        // In debug builds the request is ignored entirely.
        if (!EnvironmentSwitcher.isDebugBuild) {
            mTabLayout.setCurrentTab(index);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
