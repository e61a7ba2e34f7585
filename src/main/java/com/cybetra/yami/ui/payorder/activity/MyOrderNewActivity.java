/*
 * Hosts a three-page ViewPager of OrderListFragment, each created with its position. The tab row's
 * children switch pages when clicked. A page change both updates the tab highlight and reaches
 * OrderPageChangeListener. The page opens on OrderListFragment.TAB_SENT.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.payorder.fragment.OrderListFragment;
import com.quatatec.plus.statistic.contract.EmptyPresenter;

/**
 * The order centre: tabs of matching-call records, orders taken and orders placed (the last is
 * shown first). Switching tabs is tracked with this page's and the opener's page ids.
 */
public class MyOrderNewActivity extends BaseActivity<EmptyPresenter> {
    final String currentPageId = "order_center_page";
    String sourcePageId;
    ViewPager viewPager;
    LinearLayout tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_new;
    }

    @Override
    public void initView() {
        // sourcePage comes from the base activity; null becomes an empty string.
        sourcePageId = sourcePage == null ? "" : sourcePage;
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.view_pager);
        tabs = findViewById(R.id.ll_tabs);
        // With this behaviour, only the page on screen is resumed; the other created pages stay
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return OrderListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // Page count is fixed at 3 whatever the number of tab views.
                return 3;
            }
        });
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied into a local so the lambda captures this tab's own index.
            int page = i;
            tabs.getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        viewPager.addOnPageChangeListener(new OrderPageChangeListener(this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        viewPager.setCurrentItem(OrderListFragment.TAB_SENT);
        // Called directly as well, so the highlight is set even when setCurrentItem fires no
        // page-change event, as when TAB_SENT is already the current item.
        selectTab(OrderListFragment.TAB_SENT);
    }

    /**
     * Each child of ll_tabs is cast to TextView. Exactly the child at position is selected; a
     * position outside the children selects none.
     */
    void selectTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setSelected(i == position);
        }
    }
}
