/*
 * Sets the page up in initView: the my-skills row opens BigVAuthActivity with two status values
 * copied from this page's own intent, and the order-settings fragment is placed in fl_container.
 * Back presses go to that fragment first.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Intent;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.ui.user.fragment.OrderSetFragment;

/**
 * The mine menu's "my skills": the order settings (OrderSetFragment) and, above them, the way to
 * the skills themselves (BigVAuthActivity, with the "v_status" and "identity_status" this page got).
 */
public class SkillCenterAndOrderSetActivity extends BaseActivity<BasePresenter> {
    private OrderSetFragment orderSetFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_skill_center_and_order_set;
    }

    @Override
    public void initView() {
        // Each status missing from this page's intent is passed on as 0.
        findViewById(R.id.ll_my_skills).setOnClickListener(v -> startActivity(new Intent(this, BigVAuthActivity.class)
                .putExtra("v_status", getIntent().getIntExtra("v_status", 0))
                .putExtra("identity_status", getIntent().getIntExtra("identity_status", 0))));
        orderSetFragment = (OrderSetFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // After the activity is recreated, the fragment manager already holds the fragment in
        // fl_container, so a new one is added only when none is found.
        if (orderSetFragment == null) {
            orderSetFragment = new OrderSetFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, orderSetFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (!orderSetFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
