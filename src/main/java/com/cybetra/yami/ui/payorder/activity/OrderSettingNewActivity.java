/*
 * Sets the page title and places one OrderSetFragment into fl_container.
 */
package com.cybetra.yami.ui.payorder.activity;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.user.fragment.OrderSetFragment;
import com.quatatec.plus.statistic.contract.EmptyPresenter;

/**
 * The companion's order settings: the page holds OrderSetFragment.
 */
public class OrderSettingNewActivity extends BaseActivity<EmptyPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_setting_new;
    }

    @Override
    public void initView() {
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.order_setting_title));
        // After recreation the fragment manager restores the existing fragment, so this check
        // keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new OrderSetFragment()).commit();
        }
    }
}
