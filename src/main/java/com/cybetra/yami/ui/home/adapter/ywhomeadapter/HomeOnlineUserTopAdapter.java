/*
 * Supplies the single static label cell of the online-user section: one item of one view type,
 * inflated from a layout, with nothing bound to it afterwards.
 */
package com.cybetra.yami.ui.home.adapter.ywhomeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;

public class HomeOnlineUserTopAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    /**
     * The only view type reported; onCreateViewHolder yields no holder for any other value.
     */
    private static final int VIEW_TYPE_LABEL = 666620;

    /**
     * 获取LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //等间距布局
        SpacingLayoutHelper columnLayoutHelper = new SpacingLayoutHelper();
        // A new helper is created each time the delegate layout asks for one.
        return columnLayoutHelper;
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        if (VIEW_TYPE_LABEL == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_online_user_top_label, parent, false);
            return new CommonViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {

    }

    /**
     * item数量
     */
    @Override
    public int getItemCount() {
        // Always exactly one label row, which is why onBindViewHolder has nothing to fill.
        return 1;
    }


    /**
     * 设置布局的item类型
     */
    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_LABEL;
    }
}
