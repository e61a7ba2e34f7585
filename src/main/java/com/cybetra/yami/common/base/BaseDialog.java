package com.cybetra.yami.common.base;

import android.view.View;

/**
 * Base of the small room dialogs: BaseMvpFragment whose view set-up hooks are
 * initViews(view) and then initListeners().
 */
public class BaseDialog<P> extends BaseMvpFragment<P> {

    @Override
    protected void initView(View view) {
        initViews(view);
        initListeners();
    }

    protected void initViews(View view) {
    }

    protected void initListeners() {
    }
}
