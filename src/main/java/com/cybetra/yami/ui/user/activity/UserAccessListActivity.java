/*
 * Shows the visitor list through UserAccessPresenter. loadData asks for page 1, and the presenter
 * answers through showAccessAttrs, onLoadComplete and onAccessAttrsLoadFailed. The page field is
 * the state shared with those answers: it decides whether the rows replace or extend the list.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.user.adapter.UserAccessListAdapter;
import com.cybetra.yami.ui.user.bean.UserAccessAttrBean;
import com.quatatec.plus.statistic.contract.UserAccessContract;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.userpresenter.UserAccessPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * My visitors (mine tab): who visited the user's page, 20 a page; pull to refresh, load more, and
 * a tap opens the visitor's page.
 */
public class UserAccessListActivity extends BaseActivity<UserAccessPresenter> implements UserAccessContract.View {
    SmartRefreshLayout mSmartRefreshLayout;
    UserAccessListAdapter adapter;
    Context context;
    /**
     * Page numbers start at 1, and page 1 is the one that replaces the adapter's rows.
     */
    int page = 1;
    int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_access_list;
    }

    @Override
    public void initView() {
        context = this;
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mSmartRefreshLayout = findViewById(R.id.smart_refresh);
        // The load-more listener also carries an (empty) refresh callback, so it goes first.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new UserAccessLoadMoreListener(this));
        mSmartRefreshLayout.setOnRefreshListener(new UserAccessRefreshListener(this));
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserAccessListAdapter();
        adapter.setOnItemClickListener(new UserAccessItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        page = 1;
        CustomerCenterBean center = UserSessionManager.getCustomerCenter();
        // The customer center's id is preferred; without it the session id is parsed, which must
        // then be a numeric string or Long.parseLong throws.
        long customerId = center != null ? center.customerId : Long.parseLong(UserSessionManager.getCustomerId());
        // The last argument is the current time in milliseconds.
        presenter.getAccessList(customerId, page, pageSize, System.currentTimeMillis());
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void showAccessAttrs(List<UserAccessAttrBean> list) {
        // Page 1 replaces the rows, so a refresh drops stale visitors; any later page is appended.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void onLoadComplete() {
        // Both are finished because either a refresh or a load-more may have started the request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onAccessAttrsLoadFailed(String message, Throwable error) {
        // A failure only shows the message; the rows already shown stay.
        ToastHelper.show(message);
    }
}
