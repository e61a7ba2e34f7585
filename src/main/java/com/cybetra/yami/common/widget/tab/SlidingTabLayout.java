/*
 * Builds one tab view per title in a horizontal LinearLayout inside the scroll view, and keeps
 * parallel lists of their title, count and dot views by position. Selection goes through the
 * ViewPager: a tap asks the pager to change page, and the pager's onPageSelected callback updates
 * currentTab, restyles the titles, scrolls the tab to the middle and notifies the select listener.
 * onDraw paints the indicator from currentTab, so it jumps on selection and does not follow a
 * swipe.
 */
package com.cybetra.yami.common.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.FragmentListAdapter;
import com.cybetra.yami.common.widget.tab.widget.MsgView;
import com.quatatec.plus.statistic.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles over a ViewPager, with an indicator under the selected one. Each tab can
 * show a count next to its title and a red dot. Tapping a tab selects its page (or, when it is
 * already selected, tells the select listener it was tapped again).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** A tab tap; returning true consumes it (the page is not changed). */
    public interface OnTabClickListener {
        /**
         * Called before any selection logic.
         */
        boolean onTabClick(View view, int position);
    }

    private final LinearLayout tabsContainer;
    /**
     * titleViews, countViews and dots hold one entry per tab at the same index and are rebuilt
     * together in buildTabs.
     */
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<TextView> countViews = new ArrayList<>();
    private final List<MsgView> dots = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Index of the selected tab; it is set from the pager and in onPageSelected.
     */
    private int currentTab;
    private OnTabSelectListener selectListener;
    private OnTabClickListener clickListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to the view's width when the tabs are narrower than the view.
        setFillViewport(true);
        // Lets onDraw run so it can paint the indicator.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.color_FF5D00));
    }

    /** Titles come from the pager adapter. */
    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter gives no titles, so the loop never touches it; a null page title becomes
        // "".
        String[] pageTitles = new String[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < pageTitles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            pageTitles[i] = title == null ? "" : title.toString();
        }
        setViewPager(viewPager, pageTitles);
    }

    public void setViewPager(ViewPager viewPager, String[] pageTitles) {
        this.viewPager = viewPager;
        // Removing first keeps a single registration when setViewPager is called again for the
        // same pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        titles.clear();
        for (String title : pageTitles) {
            titles.add(title);
        }
        buildTabs();
        // Read after buildTabs, so the first styling matches the pager's current page without
        // calling the select listener.
        currentTab = viewPager.getCurrentItem();
        updateTabs();
    }

    /** Pages the fragments with the activity's fragment manager. */
    public void setViewPager(ViewPager viewPager, String[] pageTitles, Context activity, List<? extends Fragment> fragments) {
        // activity must be a FragmentActivity, or the cast throws ClassCastException.
        setViewPager(viewPager, pageTitles, ((FragmentActivity) activity).getSupportFragmentManager(), fragments);
    }

    public void setViewPager(ViewPager viewPager, String[] pageTitles, FragmentManager fm, List<? extends Fragment> fragments) {
        // Replaces any adapter already set on the pager.
        viewPager.setAdapter(new FragmentListAdapter(fm, fragments));
        setViewPager(viewPager, pageTitles);
    }

    private void buildTabs() {
        // Rebuilds from scratch, so counts, dots and tab widths set before are gone.
        tabsContainer.removeAllViews();
        titleViews.clear();
        countViews.clear();
        dots.clear();
        int pad = getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.HORIZONTAL);
            tab.setGravity(Gravity.CENTER);
            // 16dp at each side of a tab, twice the 8dp dimension.
            tab.setPadding(pad * 2, 0, pad * 2, 0);
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            // In sp, setTextSize's default unit.
            title.setTextSize(16);
            TextView count = new TextView(getContext());
            count.setTextSize(12);
            count.setVisibility(GONE);
            MsgView dot = new MsgView(getContext());
            dot.setVisibility(GONE);
            tab.addView(title);
            tab.addView(count);
            // The dot is an 8dp square, pinned to the top of the tab, after the count.
            int dotSize = pad;
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.gravity = Gravity.TOP;
            tab.addView(dot, dotParams);
            tab.setOnClickListener(v -> onTabTapped(v, position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            titleViews.add(title);
            countViews.add(count);
            dots.add(dot);
        }
    }

    private void onTabTapped(View tab, int position) {
        // A listener that returns true stops the tap here, with no reselect and no page change.
        if (clickListener != null && clickListener.onTabClick(tab, position)) {
            return;
        }
        // A reselect is only reported to selectListener; the page is left as it is.
        if (position == currentTab) {
            if (selectListener != null) {
                selectListener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < titleViews.size(); i++) {
            boolean selected = i == currentTab;
            // The selected title is dark and bold, the others grey and regular; invalidate redraws
            // the indicator under the new tab.
            titleViews.get(i).setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_262626 : R.color.color_AEB0B3));
            titleViews.get(i).setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) {
            // The pager calls back into onPageSelected when the page changes; without a pager that
            // callback is run directly, so the state still updates.
            viewPager.setCurrentItem(position);
        } else {
            onPageSelected(position);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return titles.size();
    }

    public void showDot(int position) {
        // Positions outside the tabs are ignored here, in hideDot and in setTabCountText.
        if (position >= 0 && position < dots.size()) {
            dots.get(position).setVisibility(VISIBLE);
        }
    }

    public void hideDot(int position) {
        if (position >= 0 && position < dots.size()) {
            dots.get(position).setVisibility(GONE);
        }
    }

    /**
     * Same as hideDot.
     */
    public void hideMsg(int position) {
        hideDot(position);
    }

    /** Shows text (e.g. a count) after the tab's title; empty text hides it. */
    public void setTabCountText(int position, String text) {
        if (position >= 0 && position < countViews.size()) {
            TextView count = countViews.get(position);
            count.setText(text);
            // Null text hides it as well.
            count.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        }
    }

    /** Sets one tab's width, in dp. */
    public void setTabWidth(int position, float widthDp) {
        if (position >= 0 && position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            // E.g. 60dp at density 3 gives 180 px; the tab then keeps that width instead of
            // wrapping its content.
            tab.getLayoutParams().width = (int) (widthDp * getResources().getDisplayMetrics().density);
            tab.requestLayout();
        }
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Left empty, so the indicator does not move during a swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
        // Guards against a page index that has no tab, e.g. when the titles are fewer than the
        // pages.
        if (position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            // Centres the tab: with left 500 and width 100 in a 400 px view it scrolls to 500 -
            // 150 = 350; HorizontalScrollView clamps values past either end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // The listener is told after the styling and the scroll, for taps and for swipes alike.
        if (selectListener != null) {
            selectListener.onTabSelect(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A transparent colour switches the indicator off, and with no tabs nothing is drawn.
        if (currentTab < tabsContainer.getChildCount() && indicatorPaint.getColor() != Color.TRANSPARENT) {
            View tab = tabsContainer.getChildAt(currentTab);
            float density = getResources().getDisplayMetrics().density;
            // 16dp wide, 3dp tall, corners rounded by 2dp, its bottom 2dp above the view's bottom,
            // centred under the tab. E.g. a 100 px tab at density 3 gives left = tab left + (100 -
            // 48) / 2 = tab left + 26.
            float width = 16 * density;
            float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
            float bottom = getHeight() - 2 * density;
            canvas.drawRoundRect(left, bottom - 3 * density, left + width, bottom, 2 * density, 2 * density, indicatorPaint);
        }
    }
}
