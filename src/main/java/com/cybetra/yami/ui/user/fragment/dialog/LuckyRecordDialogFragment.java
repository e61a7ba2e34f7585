/*
 * Lists the user's lucky wheel records, one row per record with the prize name, its count and its
 * creation time. initView wires the close button, the refresh/load-more layout and the adapter.
 * initData asks the presenter for page 0, and the answer comes back through showRecords.
 * showRecords appends or replaces rows according to isLoadMore, ends the matching animation and
 * shows the empty tip while no rows are held.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseMvpFragment;
import com.cybetra.yami.ui.user.bean.LuckyRecordBean;
import com.quatatec.plus.statistic.contract.LuckyRecordContract;
import com.quatatec.plus.statistic.userpresenter.LuckyRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** My lucky wheel records: prize, count and time; pull to refresh and load more. */
public class LuckyRecordDialogFragment extends BaseMvpFragment<LuckyRecordPresenter> implements LuckyRecordContract.View {
    /**
     * When true, showRecords appends the answer to the rows already shown and ends a load-more
     * instead of a refresh.
     */
    boolean isLoadMore;
    int page;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<LuckyRecordBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_record;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(new LuckyRecordCloseListener(this));
        refreshLayout = view.findViewById(R.id.smart_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(new LuckyRecordRefreshListener(this));
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built once and shared by every row; createTime goes through new Date(long), so it is
        // read as epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        adapter = new BaseQuickAdapter<LuckyRecordBean, BaseViewHolder>(R.layout.item_lucky_record, null) {
            @Override
            protected void convert(BaseViewHolder helper, LuckyRecordBean item) {
                // A prize "Rose" with num 3 reads "Rose x3", and its time is shown to the minute.
                helper.setText(R.id.tv_name, item.getName() + " x" + item.getNum())
                        .setText(R.id.tv_time, format.format(new Date(item.getCreateTime())));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        page = 0;
        presenter.loadRecords(page);
    }

    @Override
    public void showRecords(List<LuckyRecordBean> records) {
        if (isLoadMore) {
            adapter.addData(records);
            refreshLayout.finishLoadMore();
        } else {
            adapter.setNewData(records);
            refreshLayout.finishRefresh();
        }
        // getView() is null once the view is gone, so a late answer only updates the adapter; the
        // tip is judged on all rows held, not just this page.
        TextView empty = getView() == null ? null : getView().findViewById(R.id.tv_tip);
        if (empty != null) {
            empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
