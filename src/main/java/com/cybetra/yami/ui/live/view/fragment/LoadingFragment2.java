/*
 * Shows the fragment_loading layout. It does no work on first visibility or on data load.
 */
package com.cybetra.yami.ui.live.view.fragment;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;

public class LoadingFragment2 extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loading;
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public void onDataLoad() {

    }
}
