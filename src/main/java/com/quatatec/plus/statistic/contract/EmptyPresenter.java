package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BasePresenter;

/**
 * The presenter of a screen that asks nothing of the backend: it only holds the screen.
 */
public class EmptyPresenter extends BasePresenter<EmptyContract.View> {

    public void setVM(EmptyContract.View view) {
        attachView(view);
    }
}
