/*
 * Lists the system messages of one type. start puts the type in the intent, and initView4 reads it
 * and sets up the list and its scroll listener. initData then asks the presenter for the first
 * page. showSysMessages is the presenter's callback: it replaces the list on a refresh, appends a
 * further page otherwise, and shows the empty text while the list holds nothing.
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
import com.cybetra.yami.ui.msg.adapter.SysMessageAdapter;
import com.cybetra.yami.ui.msg.bean.SysMessage;
import com.quatatec.plus.statistic.contracts.SysMessageContract;
import com.quatatec.plus.statistic.presenter.SysMessagePresenter;

import java.util.List;

/**
 * The system messages of one type (extra "type"): each with its HTML body, and a link that the
 * message opens when tapped. Older pages load when the list is scrolled to its end.
 */
public class SysMessageActivity extends BaseActivity<SysMessagePresenter> implements SysMessageContract.View2 {
    static final String EXTRA_TYPE = "type";

    private SysMessageAdapter adapter;
    private TextView emptyView;
    private String type;
    /**
     * True while a page request is out, so the scroll listener does not ask again before
     * showSysMessages answers.
     */
    private boolean loading;

    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, SysMessageActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sys_message;
    }

    @Override
    public void initView4() {
        type = getIntent().getStringExtra(EXTRA_TYPE);
        findViewById(R.id.iv_sys_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_sys_empty);
        RecyclerView recyclerView = findViewById(R.id.base_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SysMessageAdapter();
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down, so a
                // scroll that stops at the end asks for the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1) && !loading) {
                    loading = true;
                    presenter.loadMessages(type, false);
                }
            }
        });
    }

    @Override
    public void initData() {
        loading = true;
        presenter.loadMessages(type, true);
    }

    @Override
    public void showSysMessages(boolean isRefresh, List<SysMessage> beans) {
        loading = false;
        if (isRefresh) {
            adapter.setNewData(beans);
        } else {
            adapter.addData(beans);
        }
        // This checks the adapter's whole data, so an empty extra page keeps the earlier messages
        // and leaves the empty text hidden.
        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
