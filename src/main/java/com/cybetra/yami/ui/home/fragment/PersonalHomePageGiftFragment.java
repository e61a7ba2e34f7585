/*
 * Shows a user's received gifts in a four-column grid on the personal home page. newInstance
 * stores the user id under the argument key "id", and initBundle reads it back. loadData parses
 * the id to a number and asks GiftPresenter for the list. showGifts, the GiftView callback,
 * switches the empty view and passes the list to the adapter.
 */
package com.cybetra.yami.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.quatatec.plus.statistic.contract.GiftContract;
import com.quatatec.plus.statistic.presenter.GiftPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.adapter.PersonalGiftListAdapter;
import com.cybetra.yami.ui.home.bean.PersonalGiftBean;

import java.util.List;

/**
 * 功能：个人主页礼物列表 fragment
 */
public class PersonalHomePageGiftFragment extends BaseFragment<GiftPresenter> implements GiftContract.GiftView {
    @BindView(R.id.recycler_view_gift)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout mLLViewEmpty;
    @BindView(R.id.txt_empty_title)
    TextView mTxtEmptyTitle;

    /**
     * Grid adapter created in initView; showGifts uses it, so initView must run before any result
     * arrives.
     */
    private PersonalGiftListAdapter skillAdapter;
    // 用户id
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_home_page_gift;
    }

    public static PersonalHomePageGiftFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", userId);
        PersonalHomePageGiftFragment fragment = new PersonalHomePageGiftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        skillAdapter = new PersonalGiftListAdapter(getContext());

        // Four gifts fit on each row, so nine gifts fill three rows with one cell on the last.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Change animations are turned off so rows updated in place redraw without the default
        // cross-fade.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        mRecyclerView.setAdapter(skillAdapter);
        // The empty-state title gets "你" when userId equals the session's customer id and "Ta"
        // otherwise.
        if (UserSessionManager.getCustomerId().equals(userId)) {
            mTxtEmptyTitle.setText(String.format(getString(R.string.msg_personal_home_page_gift_empty), "你"));
        } else {
            mTxtEmptyTitle.setText(String.format(getString(R.string.msg_personal_home_page_gift_empty), "Ta"));
        }
    }

    @Override
    public void showGifts(List<PersonalGiftBean> giftList) {
        // giftList must not be null because size() is read. When the empty view is missing, the
        // switch is skipped but the adapter is still updated.
        if (mLLViewEmpty != null && giftList.size() > 0) {
            mLLViewEmpty.setVisibility(View.GONE);
        } else if (mLLViewEmpty != null && giftList.size() == 0) {
            mLLViewEmpty.setVisibility(View.VISIBLE);
        }

        skillAdapter.setNewData(giftList);
    }

    /**
     * Left empty, so an empty-result callback changes nothing on screen.
     */
    @Override
    public void showEmptyGifts() {
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void loadData() {
        // userId is parsed to a long: "1024" gives 1024, while a null, empty or non-numeric id
        // leaves 0 after the stack trace is printed.
        long id = 0;
        try {
            if (!TextUtils.isEmpty(userId)) {
                id = Long.parseLong(userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.requestGiftList("", id);
    }

    /**
     * 从参数中读取用户id
     */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The key matches the one written by newInstance.
        userId = bundle.getString("id");
    }
}
