/*
 * Shows the user's order messages as a paged list fed by the order presenter. initView4 wires the
 * adapter's action and detail callbacks and the load-more listener, and initData requests page 1.
 * showMsgOrders either replaces the rows or appends them, depending on firstPage. Both
 * showOrderTip and showOrderError reload from page 1 and ignore their message.
 */
package com.cybetra.yami.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.contract.MsgOrderContract;
import com.quatatec.plus.statistic.presenter.OrderPresenter;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.adapter.MsgOrderAdapter;
import com.cybetra.yami.ui.home.bean.MsgOrderBean;

import java.util.List;

/**
 * Order messages of the logged-in user, paged: accept or decline an order, or open its detail.
 */
public class MsgOrderActivity extends BaseActivity<OrderPresenter> implements MsgOrderContract.MsgOrderView {
    SmartRefreshLayout mRefreshLayout;
    private MsgOrderAdapter adapter;
    /**
     * Page number sent as a string with the next request; reload resets it to 1.
     */
    int page = 1;
    /**
     * Decides whether showMsgOrders replaces or appends. It is true after reload, so the first
     * response replaces any older rows.
     */
    boolean firstPage = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg_order;
    }

    @Override
    public void initView4() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mRefreshLayout = findViewById(R.id.smart_refresh);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgOrderAdapter(this);
        adapter.setActionCallback(new MsgOrderActionListener(this));
        adapter.setDetailCallback(new MsgOrderDetailListener(this));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setOnLoadMoreListener(new MsgOrderRefreshListener(this));
    }

    @Override
    public void initData() {
        reload();
    }

    /**
     * Both paging fields are reset before the request. Without the reset, a reload after paging
     * would append page-1 rows to the old list.
     */
    private void reload() {
        page = 1;
        firstPage = true;
        presenter.getMsgOrderList(UserSessionManager.getCustomerId(), page + "");
    }

    @Override
    public void showMsgOrders(List<MsgOrderBean> list) {
        if (firstPage) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Ends the load-more spinner for every response, including an empty one.
        mRefreshLayout.finishLoadMore();
    }

    /** An order was accepted: the list is loaded again. */
    @Override
    public void showOrderTip(String msg) {
        reload();
    }

    /** An order was declined: the list is loaded again. */
    @Override
    public void showOrderError(String msg) {
        reload();
    }

    /**
     * A null or empty message shows no toast.
     */
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.show(msg);
        }
    }

    /**
     * Starts the given activity class from this screen, with bundle attached as the intent's
     * extras.
     */
    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
