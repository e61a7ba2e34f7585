/*
 * Pairs a failure callback carrying a message with a view that shows a list of CategoryBean
 * entries.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.CategoryBean;

import java.util.List;

public interface CategoryContract {

    interface CategoryCallback {

        void onCategoryFailed(String message);


    }

    interface CategoryView extends BaseView {


        void showCategories(List<CategoryBean> list);
    }


}
