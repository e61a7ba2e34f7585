/*
 * Pairs a selection callback taking three string ids with a view that shows a list of
 * DavListInfoBean entries.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;

import java.util.List;

public interface DavListContract {

    interface DavListCallback {

        void onDavSelected(String uid, String rid, String curRid);
    }

    interface DavListView extends BaseView {

        void showDavList(List<DavListInfoBean> davList);

    }
}
