/*
 * Shows a ranking list. initView reads the list type, the ranking type and an optional room id and
 * login level from the arguments, then sets up a RankingListAdapter. requestData asks the
 * presenter for the rankings with the current customer id, and onRankingLoaded updates the user's
 * own rank bar and rebuilds the rows. buildRankList folds the first three entries into a header
 * row and ends with a tail row whose type depends on how many entries there are. Tapping a row
 * posts a RankItemClickEvent and then a ViewUserEvent carrying the user, the room and the login
 * level.
 */
package com.cybetra.yami.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatatec.lib_component_common.widget.CircleImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatatec.plus.statistic.contract.UserRankingContract;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.userpresenter.UserRankingPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.events.BundleEvent;
import com.cybetra.yami.common.events.RankItemClickEvent;
import com.cybetra.yami.common.events.ViewUserEvent;
import com.cybetra.yami.common.utils.FontUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.model.CustomerHourRank;
import com.cybetra.yami.ui.user.adapter.RankingListAdapter;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.bean.UserRankListBean;
import com.cybetra.yami.ui.user.dto.UserRankingDTO;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeRankingListFragment extends BaseFragment<UserRankingPresenter> implements UserRankingContract.View {
    @BindView(R.id.content_my_rank)
    ConstraintLayout mContentMyRank;
    @BindView(R.id.txt_rank_previous_number)
    TextView mTxtRankPrevious;
    @BindView(R.id.img_avatar_user)
    CircleImageView mImgAvatar;
    @BindView(R.id.img_rank_kemp)
    ImageView mImgRankKemp;
    @BindView(R.id.txt_current_rank)
    TextView mTxtCurrentRank;

    @BindView(com.hhd.qmgame.R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.base_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Built from rootView in initView and public, so it can be reached from outside the class.
     */
    public RankingListAdapter.HeaderHolder headerHolder;

    /**
     * listType 1 is the only type for which updateMyRank shows the user's own rank bar.
     */
    private int listType;
    private int rankingType;

    /**
     * initView overwrites this with the params_live_room_id argument, which newInstance never
     * puts, so it becomes null when that key is absent.
     */
    private String roomId = "";
    /**
     * Kept as a string from the arguments and parsed to an int only when a row is tapped; it
     * defaults to "1".
     */
    private String loginLevel;

    private RankingListAdapter rankAdapter;
    private Context context;

    @Override
    public void countTime(long millisUntilFinished) {
        super.countTime(millisUntilFinished);
    }

    @Override
    protected void onAttachContext(Context context) {
        super.onAttachContext(context);
        // Hides the loading view, then requests rankings as soon as a context is attached.
        hideLoading();
        requestData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(new HomeRankingRefreshListener(this));
        // On each tap, the row's uid and customer id, the fragment's room id and the parsed login
        // level go into a bundle. That bundle is posted as a ViewUserEvent after a
        // RankItemClickEvent.
        rankAdapter.setOnItemClickListener(userRankListBean -> {
            EventBus.getDefault().post(new RankItemClickEvent());
            String uid = userRankListBean.uid;
            String customerId = String.valueOf(userRankListBean.customerId);
            String roomId = this.roomId;
            int loginLevel = Integer.parseInt(this.loginLevel);
            Bundle bundle = new Bundle();
            bundle.putString("view_user_uid", uid);
            bundle.putString("view_customer_id", customerId);
            bundle.putString("room_id", roomId);
            bundle.putInt("login_manage_level", loginLevel);
            final BundleEvent event = new ViewUserEvent();
            event.setBundle(bundle);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_ranking_list_all;
    }

    @Override
    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void requestData() {
        String customerId = UserSessionManager.getCustomerId();
        presenter.loadRankingList(roomId, customerId, listType, rankingType);
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            // The null check lets a late refresh finish run safely after the views are unbound.
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Only the second extra string is used, as the login level. For example, newInstance(1, 2,
     * "x", "3") stores "3"; with fewer than two extras the key is left out and initView falls back
     * to "1".
     */
    public static HomeRankingListFragment newInstance(int listType, int rankingType, String... param) {
        Bundle arg = new Bundle();
        HomeRankingListFragment fragment = new HomeRankingListFragment();
        arg.putInt("params_user_ranking_title", listType);
        arg.putInt("ranking_type", rankingType);
        if (param.length > 1) {
            arg.putString("paramrs_login_level", param[1]);
        }
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        FontUtils.applyFont(mTxtCurrentRank);
        headerHolder = new RankingListAdapter.HeaderHolder(rootView);
        Bundle arg = getArguments();
        listType = arg.getInt("params_user_ranking_title");
        rankingType = arg.getInt("ranking_type");

        roomId = arg.getString("params_live_room_id");
        loginLevel = arg.getString("paramrs_login_level", "1");

        // Type 1 starts with the bar GONE until updateMyRank shows it. Other types use INVISIBLE,
        // so the bar still takes up its layout space.
        if (listType == 1) {
            mContentMyRank.setVisibility(View.GONE);
        } else {
            mContentMyRank.setVisibility(View.INVISIBLE);
        }

        context = getContext();

        rankAdapter = new RankingListAdapter(context, listType, rankingType, 3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(rankAdapter);
        showEmpty();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onHourRankLoaded(CustomerHourRank data) {

    }

    /**
     * Acts only for listType 1 with a current user. If the user is not logged in, data is null or
     * myRank is -1, the bar is hidden.
     */
    private void updateMyRank(UserRankingDTO data) {
        User user = UserSessionManager.getCurrentUser();
        if (listType == 1 && user != null) {
            if (UserSessionManager.isLoggedIn() && data != null && data.myRank != -1) {
                mContentMyRank.setVisibility(View.VISIBLE);
                // The stored rank is zero-based, so 1 is added: 0 shows as first with the crown
                // image, and 99 shows as 100 with the msg_rank_before text filled with
                // data.capacity.
                int myRank = data.myRank + 1;
                if (myRank == 1) {
                    mContentMyRank.setVisibility(View.VISIBLE);
                    mTxtRankPrevious.setVisibility(View.GONE);
                    mImgRankKemp.setVisibility(View.VISIBLE);
                    mTxtCurrentRank.setText(getString(R.string.msg_rank_current_first));
                } else if (myRank <= 100) {
                    mContentMyRank.setVisibility(View.VISIBLE);
                    mImgRankKemp.setVisibility(View.GONE);
                    mTxtRankPrevious.setVisibility(View.VISIBLE);
                    mTxtRankPrevious.setText(String.format(getString(R.string.msg_rank_before), String.valueOf(data.capacity)));
                    mTxtCurrentRank.setText(String.format(getString(R.string.msg_rank_current_number), String.valueOf(myRank)));
                } else if (myRank > 100 && data.capacity <= 10000) {
                    mContentMyRank.setVisibility(View.VISIBLE);
                    mImgRankKemp.setVisibility(View.GONE);
                    mTxtRankPrevious.setVisibility(View.VISIBLE);
                    mTxtRankPrevious.setText(String.format(getString(R.string.msg_up_rank), String.valueOf(data.capacity)));
                    mTxtCurrentRank.setText(String.format(getString(R.string.msg_rank_current_number), String.valueOf(myRank)));
                } else {
                    mContentMyRank.setVisibility(View.GONE);
                }
                // The avatar loads whenever this logged-in branch runs, even if the bar was just
                // hidden. A sex of 0 picks the woman placeholder; any other value picks the man
                // one.
                String avatar = UserSessionManager.getHeadPortraitUrl();
                int sex = user.sex;//性别  0-女
                FrameImageLoader.load(mImgAvatar, avatar, sex == 0 ? R.mipmap.icon_woman_nopadding : R.mipmap.icon_man_nopadding);
            } else {
                mContentMyRank.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 排行榜列表数据构造
     */
    private List<UserRankListBean> buildRankList(UserRankingDTO data) {
        // Null data gives an empty list, with no header or tail row.
        if (data == null) {
            return new ArrayList<>();
        }
        List<UserRankListBean> resultData = new ArrayList<>();

        List<UserRankListBean> rankingList = data.rankingList;
        List<UserRankListBean> topRankList = new ArrayList<>();
        if (rankingList == null) {
            rankingList = new ArrayList<>();
        }
        List<UserRankListBean> rankOtherList = new ArrayList<>();
        int size = rankingList.size();
        // The first three entries go into the header row; the rest follow as ordinary rows in
        // their original order.
        for (int i = 0; i < size; i++) {
            UserRankListBean itemBean = rankingList.get(i);
            if (i < 3) {
                topRankList.add(itemBean);
            } else {
                rankOtherList.add(itemBean);
            }
        }

        UserRankListBean headerBean = new UserRankListBean();
        // The header row is item type 0 and carries the dates and hisStr from the data.
        headerBean.itemType = 0;
        headerBean.endDate = data.endDate;
        headerBean.nowDate = data.nowDate;
        headerBean.hisStr = data.hisStr;
        headerBean.topHeadsRanking.addAll(topRankList);
        resultData.add(headerBean);//头部前三名数据

        resultData.addAll(rankOtherList);//中间数据

        // Adds a tail row: type 2 for more than three entries, type 3 for zero to three. With 5
        // entries the list is the header, 2 rows and a type-2 tail; with 2 entries it is the
        // header and a type-3 tail.
        if (rankingList.size() > 3) {
            UserRankListBean tailBean = new UserRankListBean();
            tailBean.itemType = 2;
            resultData.add(tailBean);
        } else if (rankingList.size() >= 0 && rankingList.size() <= 3) {
            UserRankListBean userRankListBean = new UserRankListBean();
            userRankListBean.itemType = 3;//不足 0-3条
            resultData.add(userRankListBean);
        }
        return resultData;
    }

    @Override
    public void onRankingLoaded(UserRankingDTO data) {
        // Updates the rank bar first. The old rows are then cleared and the refresh closed before
        // the new rows are added, and the loading view is hidden last.
        updateMyRank(data);

        rankAdapter.clearData();
        mRefreshLayout.finishRefresh();

        rankAdapter.addData(buildRankList(data));
        hideLoading();
    }
}
