/*
 * Lists the users the current user has blocked, built on BlackListPresenter. initData asks for the
 * first page, and scrolling to the end of the list asks for the next. showBlackUsers then replaces
 * or appends rows and decides whether paging is over. Unblocking goes from a row's listener
 * through removeFromBlacklist to the presenter, and showRemoveBlackUserSuccess drops that row. The
 * empty-state text is updated after every change to the data.
 */
package com.cybetra.yami.ui.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.msg.bean.BlackUserBean;
import com.quatatec.plus.statistic.contracts.BlackUserContract;
import com.quatatec.plus.statistic.presenter.BlackListPresenter;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The users the current user has blocked, page by page, each with a button to unblock them.
 */
public class BlackListActivity extends BaseActivity<BlackListPresenter> implements BlackUserContract.View2 {
    private BlackUserAdapter adapter;
    private TextView emptyView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlackListActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initView4() {
        // The view is attached before any load, so results from initData have somewhere to go.
        presenter.attachView(this);
        findViewById(R.id.iv_black_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_black_empty);
        RecyclerView recyclerView = findViewById(R.id.base_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlackUserAdapter(this, R.layout.item_black_user);
        recyclerView.setAdapter(adapter);
        // A load-more request always asks for the next page (false means not a refresh).
        adapter.setOnLoadMoreListener(() -> presenter.loadBlackUsers(false), recyclerView);
    }

    @Override
    public void initData() {
        presenter.loadBlackUsers(true);
    }

    /** When the user was blocked, e.g. "2024-05-01 加入". */
    String formatTime(long createTime) {
        // createTime is milliseconds since the epoch. A new formatter is made on each call, so no
        // SimpleDateFormat instance is shared.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(createTime)) + " 加入";
    }

    void removeFromBlacklist(BlackUserBean bean) {
        // Called from BlackUserRemoveClickListener; the row stays until showRemoveBlackUserSuccess
        // removes it.
        presenter.removeBlackUser(bean);
    }

    @Override
    public void showBlackUsers(boolean isRefresh, int totalCount, List<BlackUserBean> list) {
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Paging ends when a page is empty or the loaded count reaches the total. For example,
        // with a total of 25 and pages of 20, the first page leaves 20 < 25 and paging continues;
        // the second page brings 25 >= 25 and paging ends.
        if (list.isEmpty() || adapter.getData().size() >= totalCount) {
            // The flag hides the end-of-list footer when paging ends on the first page.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRemoveBlackUserSuccess(BlackUserBean bean) {
        // The row is found with equals on the bean; if it is no longer listed, no row is removed,
        // but the toast still shows.
        int index = adapter.getData().indexOf(bean);
        if (index >= 0) {
            adapter.remove(index);
        }
        ToastHelper.show("已移出黑名单");
        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
