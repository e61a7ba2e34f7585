package com.cybetra.yami.ui.live.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.live.model.GiftAssembleListBean;
import com.cybetra.yami.ui.live.view.fragment.GiftPagerAdapter;
import com.quatatec.lib_component_common.im.MessageGiftBannerBean;
import com.quatatec.plus.statistic.holder.QuickViewHolder;

/** The shared view work of the gift panels: type tabs, page dots, bundle rows and gift banners. */
public class GiftViewHelper {
    private static final int TAB_SELECTED = Color.parseColor("#F6E280");
    private static final int TAB_SELECTED_ALT = Color.parseColor("#FF5D00");
    private static final int TAB_NORMAL = Color.parseColor("#99FFFFFF");

    public static void setTypeTabSelected(Context context, TextView tab, boolean selected) {
        setTypeTabSelected(context, tab, selected, false);
    }

    /** A selected tab is bold in the highlight colour (the alternative style's in altStyle). */
    public static void setTypeTabSelected(Context context, TextView tab, boolean selected, boolean altStyle) {
        tab.setSelected(selected);
        tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tab.setTextColor(selected ? (altStyle ? TAB_SELECTED_ALT : TAB_SELECTED) : TAB_NORMAL);
    }

    public static void resetTypeTabs(Context context, LinearLayout tabs) {
        resetTypeTabs(context, tabs, false);
    }

    public static void resetTypeTabs(Context context, LinearLayout tabs, boolean altStyle) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            setTypeTabSelected(context, (TextView) tabs.getChildAt(i), false, altStyle);
        }
    }

    /**
     * One dot per page of the tab that page position belongs to; the dot of that page is
     * highlighted. A tab of a single page shows no dots.
     */
    public static void updatePageDots(Activity activity, int position, GiftPagerAdapter adapter, LinearLayout dots, boolean altStyle) {
        dots.removeAllViews();
        if (adapter == null || position >= adapter.getTypeNames().size()) {
            return;
        }
        String type = adapter.getTypeNames().get(position);
        int pages = 0;
        int current = 0;
        for (int i = 0; i < adapter.getTypeNames().size(); i++) {
            if (TextUtils.equals(type, adapter.getTypeNames().get(i))) {
                if (i == position) {
                    current = pages;
                }
                pages++;
            }
        }
        if (pages < 2) {
            return;
        }
        int size = DensityUtils.dp2px(activity, 6);
        for (int i = 0; i < pages; i++) {
            TextView dot = new TextView(activity);
            dot.setBackgroundResource(i == current ? (altStyle ? R.drawable.rooms_dot_selected_alt : R.drawable.rooms_dot_selected) : R.drawable.rooms_dot_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dots.addView(dot, params);
        }
    }

    public static void updateGiftDots(Activity activity, int position, GiftPagerAdapter adapter, LinearLayout dots) {
        updatePageDots(activity, position, adapter, dots, false);
    }

    public static void updatePropDots(Activity activity, int position, GiftPagerAdapter adapter, LinearLayout dots) {
        updatePageDots(activity, position, adapter, dots, false);
    }

    /** A row of the bundle picker: "10 一心一意"; the bundle of the count shown now is highlighted. */
    public static void bindAssembleItem(String currentCount, QuickViewHolder holder, GiftAssembleListBean item, int giftCategory) {
        TextView row = (TextView) holder.itemView;
        row.setText(item.assembleNum + (TextUtils.isEmpty(item.assembleName) ? "" : " " + item.assembleName));
        row.setTextColor(TextUtils.equals(currentCount, item.assembleNum) ? TAB_SELECTED : Color.WHITE);
    }

    /** A bundle of one, used when the gift has none. */
    public static GiftAssembleListBean defaultAssemble() {
        GiftAssembleListBean bean = new GiftAssembleListBean();
        bean.assembleNum = "1";
        return bean;
    }

    /** The banner to show for a gift; with several receivers it names none ("全麦"). */
    public static MessageGiftBannerBean createBannerBean(MessageGiftBannerBean source, boolean singleReceiver) {
        MessageGiftBannerBean bean = new MessageGiftBannerBean();
        bean.bannerUrl = source.bannerUrl;
        bean.giftNum = source.giftNum;
        bean.bannerCount = source.bannerCount;
        bean.receiveUserHead = singleReceiver ? source.receiveUserHead : null;
        bean.receiveUserNickName = singleReceiver ? source.receiveUserNickName : "全麦";
        bean.timeStamp = source.timeStamp;
        return bean;
    }
}
