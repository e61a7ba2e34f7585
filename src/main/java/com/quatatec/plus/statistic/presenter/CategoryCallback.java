/*
 * Forwards the category list to CustomerPresenter's view.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.CategoryBean;

import java.util.List;

class CategoryCallback extends BaseHttpObserver<List<CategoryBean>> {
    final CustomerPresenter presenter;

    CategoryCallback(CustomerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<CategoryBean> list) {
        // The view may be null once detached, so the result is dropped then.
        if (presenter.view != null) {
            presenter.view.showCategories(list);
        }
    }
}
