/*
 * Supplies a single-row section to a vlayout DelegateAdapter: a horizontally scrolling list of top
 * category modules. The inner RecyclerView and its TopModuleItemAdapter are built once in
 * onCreateViewHolder. showModules then pushes module data into that inner adapter, and hideModules
 * collapses the row by reporting zero items. The adapter also holds newcomer-icon state used by
 * the item adapter and the click listener: the icon, whether it has been shown, and a per-user
 * show count read from Hawk.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.HomeConfigModule;
import com.cybetra.yami.ui.home.bean.HomeNewerIconBean;
import com.cybetra.yami.ui.live.utils.svgautils.ParserSvga;

import java.util.List;

public class HomeTopModuleAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    private static final int TYPE_TOP_MODULE = 555556;
    /**
     * 1 shows the row and 0 hides it. Only showModules and hideModules change it.
     */
    private int itemCount = 1;
    private int padding = DensityUtils.dp2px(9);
    private int spacing = DensityUtils.dp2px(5);
    private BaseQuickAdapter moduleAdapter;
    ParserSvga svgaParser;
    int itemWidth;
    HomeNewerIconBean newerIcon;
    boolean newerShown;
    /**
     * The key carries the user id, so each user has their own count, defaulting to 0. It is read
     * once when the adapter is created, so it reflects the user logged in at that moment.
     */
    int newerShowCount = Hawk.get("SP_HOME_NEWER_SHOW_COUNT" + UserSessionManager.getUserId(),0);

    public HomeTopModuleAdapter(Context context) {
        // Screen width divided by 4.6 fits about four and a half tiles. For example, 1080 px gives
        // (int) 234.78 = 234.
        itemWidth = (int) (DensityUtils.getScreenWidth(context) / 4.6);
        svgaParser = new ParserSvga(context);
        svgaParser.setLoopCount(-1);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SpacingLayoutHelper();
    }

    /**
     * Resets the count in memory only. The stored Hawk value is not written here.
     */
    public void resetNewerState() {
        newerShowCount = 0;
        newerShown = false;
        newerIcon=null;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP_MODULE) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_top_module, parent, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.home_module_top_rv);
            recyclerView.setMinimumHeight(DensityUtils.dp2px(1));
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // moduleAdapter exists only after this holder is created. A showModules call made
            // before then skips setNewData, and its modules do not reach the inner list.
            moduleAdapter = new TopModuleItemAdapter(this,R.layout.home_top_module_item, recyclerView, context);
            recyclerView.setAdapter(moduleAdapter);
            return new CommonViewHolder(view);
        }
        // Other view types get null, but getItemViewType only ever returns TYPE_TOP_MODULE.
        return null;
    }

    /**
     * Nothing is bound here. Row content arrives through moduleAdapter.setNewData instead.
     */
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_TOP_MODULE;
    }

    public void hideModules(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        itemCount = 0;
        notifyDataSetChanged();
    }

    public void showModules(RecyclerView recyclerView, List<HomeConfigModule> modules,HomeNewerIconBean icon) {
        // The icon is stored before the null check, so it is kept even when recyclerView is null
        // and nothing else happens.
        newerIcon = icon;
        if (recyclerView == null) return;
        itemCount = 1;
        // A null or empty list leaves the inner adapter's previous data in place while the row is
        // made visible.
        if (modules != null && modules.size() > 0) {
            if(moduleAdapter != null) {
                moduleAdapter.setNewData(modules);
            }
        }
        notifyDataSetChanged();
    }
}
