/*
 * Binds each home category module into a cell whose icon view is sized as a square using the
 * parent adapter's itemWidth. The parent may hold a newer icon with newerShown false. In that case
 * the cell whose itemType matches the icon's id plays its SVGA highlight, stores an incremented
 * show count in Hawk and removes the icon from the stored remaining-icons list. Every other cell
 * loads its own iconUrl. Hawk keys are suffixed with the customer id, so the counts and lists are
 * kept per signed-in user.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.HomeConfigModule;
import com.cybetra.yami.ui.home.bean.HomeNewerIconBean;

import java.util.List;

class TopModuleItemAdapter
        extends BaseQuickAdapter<HomeConfigModule, BaseViewHolder> {

    final Context context;
    final RecyclerView recyclerView;
    /**
     * The parent adapter, read on every bind for itemWidth, svgaParser and the newer-icon state.
     */
    final HomeTopModuleAdapter adapter;

    TopModuleItemAdapter(HomeTopModuleAdapter homeTopModuleAdapter, int layoutResId,
            RecyclerView recyclerView, Context context) {
        super(layoutResId);
        this.adapter = homeTopModuleAdapter;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder holder,
            final HomeConfigModule homeConfigModule) {
        ConstraintLayout rootView = holder.getView(R.id.root_view);
        // 设置SVGA动画的大小
        SVGAImageView svgaImageView = holder.getView(R.id.iv_svga);
        ConstraintLayout.LayoutParams svgaParams = (ConstraintLayout.LayoutParams) svgaImageView
                .getLayoutParams();
        // Width and height both use itemWidth, which gives a square icon.
        svgaParams.width = adapter.itemWidth;
        svgaParams.height = adapter.itemWidth;
        svgaImageView.setLayoutParams(svgaParams);

        svgaImageView.setClearFromWindow(true);

        // The newer-icon path runs only when the parent has a newer icon and newerShown is false;
        // otherwise the cell falls through to loading its own icon.
        if (adapter.newerIcon != null && !adapter.newerShown) {
            if (adapter.newerIcon.getIconId().equals(homeConfigModule.itemType)) {
                // With fewer than 3 previous shows, the highlight plays and newerShowCount + 1 is
                // stored, so a newerShowCount of 2 stores 3. This code does not change the
                // adapter's own newerShowCount.
                if (adapter.newerShowCount < 3) {
                    Hawk.put("SP_HOME_NEWER_SHOW_COUNT" + UserSessionManager
                            .getCustomerId(), adapter.newerShowCount + 1);
                    adapter.svgaParser.loadSvga(adapter.newerIcon.getIconRes(), svgaImageView,
                            true);
                    //还需要控制在首页的显示位置
                    int position = holder.getAdapterPosition();
                    // Cells at positions 0 to 3 are left where they are; a match at position 4 or
                    // later scrolls the list to bring that cell into view.
                    if (position >= 4) {
                        recyclerView.scrollToPosition(holder.getAdapterPosition());
                    }

                    // Only the first entry with a matching icon id is removed. If that empties the
                    // list, the key is set to null and the show-finished flag to true.
                    List<HomeNewerIconBean> remainIcons = Hawk
                            .get("SP_HOME_NEWER_REMAIN_ICONS"
                                    + UserSessionManager.getCustomerId());
                    if (remainIcons != null && remainIcons.size() > 0) {
                        for (int i = 0; i < remainIcons.size(); i++) {
                            if (adapter.newerIcon.getIconId()
                                    .equals(remainIcons.get(i).getIconId())) {
                                remainIcons.remove(i);
                                Hawk.put("SP_HOME_NEWER_REMAIN_ICONS"
                                        + UserSessionManager.getCustomerId(), remainIcons);
                                break;
                            }
                        }
                        //全显示完了，清空
                        if (remainIcons.size() == 0) {
                            Hawk.put("SP_HOME_NEWER_REMAIN_ICONS"
                                    + UserSessionManager.getCustomerId(), null);
                            Hawk.put("SP_HOME_ICON_SHOW_FINISH"
                                    + UserSessionManager.getCustomerId(), true);
                        }
                    }
                } else {
                    // After 3 or more shows, the module's own icon is loaded and the whole newer
                    // sequence is marked finished for this customer, dropping any remaining icons.
                    if (homeConfigModule.iconUrl.endsWith("svga")) {
                        adapter.svgaParser.loadSvga(homeConfigModule.iconUrl, svgaImageView, false);
                    } else {
                        ImageLoader.loadImage(svgaImageView, homeConfigModule.iconUrl, 0, 0);
                    }

                    Hawk.put("SP_HOME_NEWER_REMAIN_ICONS"
                            + UserSessionManager.getCustomerId(), null);
                    Hawk.put("SP_HOME_ICON_SHOW_FINISH" + UserSessionManager
                            .getCustomerId(), true);
                }
            } else {
                // An iconUrl ending in "svga" goes through svgaParser without the highlight flag;
                // any other URL loads as a still image.
                if (homeConfigModule.iconUrl.endsWith("svga")) {
                    adapter.svgaParser.loadSvga(homeConfigModule.iconUrl, svgaImageView, false);
                } else {
                    ImageLoader.loadImage(svgaImageView, homeConfigModule.iconUrl, 0, 0);
                }
            }
        } else {
            if (homeConfigModule.iconUrl.endsWith("svga")) {
                adapter.svgaParser.loadSvga(homeConfigModule.iconUrl, svgaImageView, false);
            } else {
                ImageLoader.loadImage(svgaImageView, homeConfigModule.iconUrl, 0, 0);
            }
        }

        // A new listener is made per bind so a tap reports the current module and holder.
        rootView.setOnClickListener(new HomeCategoryClickListener(this, homeConfigModule, holder));
    }

}
