package com.quatatec.plus.statistic.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quatatec.plus.statistic.layout.SingleColumnLayoutHelper;

/** The home list's "nothing here" row, shown while the list is empty. */
public class HomeEmptyAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {

    private boolean visible;

    public void setVisible(RecyclerView recyclerView, boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleColumnLayoutHelper();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int padding = (int) (60 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF999999);
        text.setText("暂无内容");
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // the home sections all hold CommonViewHolders, which vlayout hands between them
        return new CommonViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }
}
