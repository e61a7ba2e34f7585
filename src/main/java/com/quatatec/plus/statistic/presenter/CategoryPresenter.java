/*
 * Fetches a category list page: requestCategories forwards its argument unchanged to
 * onCategoryFailed, which uses it as the page index for getCategoryList and hands the reply to a
 * CategoryListCallback bound to this presenter.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.contract.CategoryContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

public class CategoryPresenter extends BasePresenter<CategoryContract.CategoryView> implements CategoryContract.CategoryCallback {
    @Override
    public void onCategoryFailed(String pageIndex) {
        request(ApiClient.commonApi().getCategoryList(pageIndex), new CategoryListCallback(this));
    }

    public void requestCategories(String customerId) {
        onCategoryFailed(customerId);
    }
}
