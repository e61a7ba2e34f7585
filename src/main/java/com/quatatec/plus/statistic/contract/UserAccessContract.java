/*
 * Pairs a presenter that loads one page of a user's visitors, by user id, page index, page size
 * and a time value, with a view that receives the rows, the end of loading, or the failure.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.UserAccessAttrBean;

import java.util.List;

/** The visitors of the user's page, page by page. */
public interface UserAccessContract {

    interface View extends BaseView {
        void hideLoading();

        void showAccessAttrs(List<UserAccessAttrBean> list);

        void onLoadComplete();

        void onAccessAttrsLoadFailed(String message, Throwable error);
    }

    interface Presenter {
        void loadUserAccessAttr(long userId, int pageIndex, int pageSize, long time);
    }
}
