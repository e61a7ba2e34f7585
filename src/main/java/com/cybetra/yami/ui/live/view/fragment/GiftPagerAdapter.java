/*
 * Builds every page up front in the constructor. Gifts are bucketed by tab name, each bucket is
 * cut into slices of PER_PAGE, and each slice gets its own RecyclerView grid in pageViews.
 * pageGifts, typeNames and tags run parallel to pageViews and share its indices. The pager then
 * only attaches and detaches these prebuilt views. The selected gift's giftBaseNo is the only
 * selection state, and each change to it rebinds all pages so only the matching cell is
 * highlighted.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.live.model.GiftListBean;
import com.quatatec.lib_component_common.widget.DynamicImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages of a gift panel: the gifts grouped by their tab (giftTypeName), 8 to a page (a 4 x 2
 * grid). Each page's list is tagged with its tab name. A tap selects a gift; the selected one is
 * highlighted and reported to the listener.
 */
public class GiftPagerAdapter extends PagerAdapter {
    /**
     * Page size; in the 4-column grid, 8 gifts fill two rows.
     */
    public static final int PER_PAGE = 8;

    public interface OnGiftSelectListener {
        void onGiftSelected(GiftListBean gift);
    }

    private final Context context;
    private final List<RecyclerView> pageViews = new ArrayList<>();
    private final List<List<GiftListBean>> pageGifts = new ArrayList<>();
    private final List<String> typeNames = new ArrayList<>();
    private final List<Integer> tags = new ArrayList<>();
    private final OnGiftSelectListener listener;
    private final boolean showCount;
    /**
     * null means no gift is selected.
     */
    private String selectedNo;

    public GiftPagerAdapter(Context context, List<GiftListBean> gifts, boolean showCount, OnGiftSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.showCount = showCount;
        // LinkedHashMap keeps the tabs in the order in which each tab's first gift appears in the
        // input.
        Map<String, List<GiftListBean>> byType = new LinkedHashMap<>();
        for (GiftListBean gift : gifts) {
            // Gifts with a null or empty giftTypeName go into a "礼物" tab.
            String type = TextUtils.isEmpty(gift.giftTypeName) ? "礼物" : gift.giftTypeName;
            List<GiftListBean> list = byType.get(type);
            if (list == null) {
                list = new ArrayList<>();
                byType.put(type, list);
            }
            list.add(gift);
        }
        for (Map.Entry<String, List<GiftListBean>> type : byType.entrySet()) {
            List<GiftListBean> list = type.getValue();
            // Example: 10 gifts of tab A followed by 3 of tab B give pages A(8), A(2), B(3), with
            // typeNames [A, A, B] and tags [0, 1, 2].
            for (int from = 0; from < list.size(); from += PER_PAGE) {
                // Copies the slice, so each page keeps its own list rather than a view backed by
                // the tab's list.
                List<GiftListBean> page = new ArrayList<>(list.subList(from, Math.min(from + PER_PAGE, list.size())));
                // Added before the view, so each tag equals its new page's index.
                tags.add(pageViews.size());
                pageGifts.add(page);
                typeNames.add(type.getKey());
                RecyclerView recyclerView = new RecyclerView(context);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                recyclerView.setAdapter(new PageAdapter(page));
                // The view's tag holds its tab name.
                recyclerView.setTag(type.getKey());
                pageViews.add(recyclerView);
            }
        }
    }

    public List<RecyclerView> getPageViews() {
        return pageViews;
    }

    public List<List<GiftListBean>> getPageGifts() {
        return pageGifts;
    }

    /**
     * Returns the same list object as getPageGifts; both hand out the adapter's own list, not a
     * copy.
     */
    public List<List<GiftListBean>> getPageData() {
        return pageGifts;
    }

    /** The tab name of each page. */
    public List<String> getTypeNames() {
        return typeNames;
    }

    /**
     * Returns the same list object as getTypeNames.
     */
    public List<String> getPageTypes() {
        return typeNames;
    }

    /** The index of each page. */
    public List<Integer> getTags() {
        return tags;
    }

    /** The tab names, each once, in page order. */
    public List<String> getTypes() {
        // e.g. [A, A, B] gives [A, B]; contains is a linear scan, so this is quadratic in the page
        // count.
        List<String> types = new ArrayList<>();
        for (String name : typeNames) {
            if (!types.contains(name)) {
                types.add(name);
            }
        }
        return types;
    }

    public void selectGift(String giftBaseNo, GiftListBean gift) {
        // Every page is rebound, not just the tapped one, so a previously selected cell on another
        // page loses its highlight.
        selectedNo = giftBaseNo;
        for (RecyclerView page : pageViews) {
            page.getAdapter().notifyDataSetChanged();
        }
        // The listener may be null; the highlight still moves.
        if (listener != null) {
            listener.onGiftSelected(gift);
        }
    }

    public void setSelected(String giftBaseNo, GiftListBean gift) {
        selectGift(giftBaseNo, gift);
    }

    public void clearSelection() {
        // Unlike selectGift, clearing does not notify the listener.
        selectedNo = null;
        for (RecyclerView page : pageViews) {
            page.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's RecyclerView is itself the key object that instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView page = pageViews.get(position);
        // Pages are built once and reused, so a view still attached elsewhere is removed first;
        // addView throws for a view that already has a parent.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; it stays in pageViews for the next instantiateItem.
        container.removeView((View) object);
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<GiftListBean> gifts;

        PageAdapter(List<GiftListBean> gifts) {
            this.gifts = gifts;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Child order is fixed: 0 is the icon, 1 the name, 2 the count or price, and
            // onBindViewHolder reads the children by these indices.
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            int size = DensityUtils.dp2px(parent.getContext(), 48);
            item.addView(new DynamicImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            for (int i = 0; i < 2; i++) {
                TextView text = new TextView(parent.getContext());
                text.setTextColor(Color.WHITE);
                text.setTextSize(11);
                item.addView(text);
            }
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The third line shows "x" plus the count when showCount is set, e.g. "x3"; otherwise
            // it shows the price followed by "金币", e.g. "10金币".
            GiftListBean gift = gifts.get(position);
            LinearLayout item = (LinearLayout) holder.itemView;
            ((DynamicImageView) item.getChildAt(0)).load(gift.giftIcon, R.drawable.rooms_gift_placeholder, R.drawable.rooms_gift_placeholder);
            ((TextView) item.getChildAt(1)).setText(gift.giftName);
            ((TextView) item.getChildAt(2)).setText(showCount ? "x" + gift.giftNum : gift.giftPrice + "金币");
            // A cell is highlighted when its giftBaseNo equals selectedNo; background resource 0
            // removes the highlight from a recycled cell.
            item.setSelected(TextUtils.equals(selectedNo, gift.giftBaseNo));
            item.setBackgroundResource(item.isSelected() ? R.drawable.rooms_gift_selected : 0);
            // Tapping a cell selects it across all pages through the outer selectGift.
            item.setOnClickListener(v -> selectGift(gift.giftBaseNo, gift));
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }
    }
}
