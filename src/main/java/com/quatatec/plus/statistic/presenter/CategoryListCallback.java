/*
 * Passes the list to CategoryPresenter's view; the empty overrides replace the base start,
 * failure, error and finish handling.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.CategoryBean;

import java.util.List;

/**
 * Passes the category list to the view unchecked. Start, failure, error and finish are swallowed.
 */
class CategoryListCallback extends BaseHttpObserver<List<CategoryBean>> {
    final CategoryPresenter owner;
    CategoryListCallback(CategoryPresenter owner) {
        super();
        this.owner = owner;
    }

    /**
     * Empty, so none of the base class's start handling runs.
     */
    @Override
    protected void onStart() {

    }

    
    @Override
    protected void onSuccess(List<CategoryBean> response) {
        // Unlike CategoryCallback, the view is not checked for null here.
        owner.view.showCategories(response);
    }

    @Override
    protected void onFailure(String s) {

    }

    @Override
    protected void onError(String code, int errorCode) {

    }

    @Override
    public void onFinish() {

    }
}
