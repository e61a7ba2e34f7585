package com.cybetra.yami.common.base;

import android.os.Bundle;
import android.view.View;

/**
 * Base of the profile-centre fragment: BaseFragment, with onViewReady(view, state) run once the
 * view is set up.
 */
public class BaseFragment3<P extends BasePresenter> extends BaseFragment<P> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(view, savedInstanceState);
    }

    protected void onViewReady(View view, Bundle savedInstanceState) {
    }

    public void openActivityWithExtras(Class<?> cls, Bundle extras) {
        openActivityWithBundle(cls, extras);
    }
}
