/*
 * Party tab showing a today-recommend section above a room list in one RecyclerView, both filled
 * from presenter callbacks. onInitView attaches the presenter, builds the layout and calls
 * requestLists, which asks for both lists and triggers the system dialogs; reload runs the same
 * requests again. showHomeList shows at most four rooms, and showTodayRecommend clears its section
 * when the response has no rooms. Resume and pause record how long the page stays in view.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quatatec.plus.statistic.adapter.HomeListAdapter;
import com.quatatec.plus.statistic.contract.TodayRecommendContract;
import com.quatatec.plus.statistic.presenter.TodayRecommendPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.adapter.TodayRecommendAdapter;
import com.cybetra.yami.ui.home.bean.HomeListBean;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;
import com.cybetra.yami.ui.home.bean.TodayRecommendBean;
import com.cybetra.yami.ui.home.module.systemdialog.SystemDialogManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomePartyTabFragment extends BaseFragment<TodayRecommendPresenter>
        implements TodayRecommendContract.TodayRecommendView {

    /*RecyclerView*/
    @BindView(R.id.home_rv)
    RecyclerView mRecycleView;

    /**
     * No posts are made here in this class; any queued callbacks are cleared in onDestroyView.
     */
    private Handler handler = new Handler();
    private TodayRecommendAdapter liveAdapter;
    private HomeListAdapter homeListAdapter;


    /**
     * 初始化数据
     */
    private void requestLists() {
        // Nothing is requested, and no dialogs are shown, until a presenter exists.
        if (null != this.mPresenter) {
            mPresenter.loadTodayRecommend();
            mPresenter.loadHomeList();

            // The context is passed through a WeakReference, so this reference does not keep it
            // reachable.
            SystemDialogManager.getInstance().showDialogs(new WeakReference<Context>(mContext));
        }

    }


    @Override
    public void onInitView() {
        // Must come first, since requestLists at the end triggers callbacks into this view.
        mPresenter.attachView(this);
        //布局设置
        final Context context = getContext();
        mRecycleView.setHasFixedSize(true);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        // View type 0 may keep up to 20 recycled holders in the pool set just above.
        viewPool.setMaxRecycledViews(0, 20);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecycleView.setAdapter(delegateAdapter);
        // List order is the on-screen order: recommend section first, room list below.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // 今日热推
        liveAdapter = new TodayRecommendAdapter();
        adapters.add(liveAdapter);


        //房间列表
        homeListAdapter = new HomeListAdapter();
        adapters.add(homeListAdapter);



        delegateAdapter.setAdapters(adapters);

        requestLists();

    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Repeats both list requests and the dialog check.
     */
    public void reload() {
        requestLists();
    }


    @Override
    public void onDestroyView() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackUtils.trackPageEnd("home_party_page_view_page", "派对分类停留时长", "home_page", "home_party_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackUtils.trackPageStart("home_party_page_view_page", "派对分类停留时长", "home_party_page");
    }

    @Override
    public void showHomeList(HomeListBean bean) {
        // Seven rooms show the first four through subList, a view backed by the bean's list; a
        // null bean or empty list gives an empty list.
        List<LiveRoomBean> list = null;
        if (bean != null && bean.chatList != null && bean.chatList.size() > 0) {
            list = bean.chatList.size() > 4 ? bean.chatList.subList(0, 4) : bean.chatList;
        } else {
            list = new ArrayList<>();
        }
        homeListAdapter.setData(list);
    }


    @Override
    public void showTodayRecommend(TodayRecommendBean bean) {
        // A null bean or an empty chat list clears the section instead of leaving old rooms on
        // screen.
        if (bean != null && bean.getChatList() != null && bean.getChatList().size() > 0) {
            liveAdapter.setData(bean.getChatList());
        } else {
            liveAdapter.clearData();
        }
    }
}
