/*
 * Activity skeleton whose initialisation hooks do nothing and whose layout resource id is 0.
 */
package com.cybetra.yami.ui.user.activity;

import com.cybetra.yami.common.base.BaseActivity;

public class UserCrunchiesActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initView4() {

    }

    @Override
    public int getLayoutResId() {
        return 0;
    }
}
