/*
 * Quick-adapter for the top module strip that holds no binding logic of its own: each row's item
 * view and HomeConfigModule are handed to the owning HomeModuleBannerAdapter's bindTopItem.
 */
package com.cybetra.yami.ui.home.adapter.ywhomeadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.ui.home.bean.HomeConfigModule;

class ModuleAdapter extends BaseQuickAdapter<HomeConfigModule, BaseViewHolder> {
    final HomeModuleBannerAdapter ywHomeModuleAdapter;

    ModuleAdapter(HomeModuleBannerAdapter ywHomeModuleAdapter, int layoutResId) {
        super(layoutResId);
        this.ywHomeModuleAdapter = ywHomeModuleAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConfigModule item) {
        this.ywHomeModuleAdapter.bindTopItem(helper.itemView, item);
    }
}
