/*
 * Screen with no layout that initialises the UDesk helper with the application context in
 * initView, then finishes at once.
 */
package com.cybetra.yami.ui.user.activity;

import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.UDeskHelper;

public class KeFuActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        UDeskHelper.init(getApplicationContext());
        finish();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

}
