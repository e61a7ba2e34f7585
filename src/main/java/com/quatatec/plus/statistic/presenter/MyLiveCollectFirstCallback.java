/*
 * Shows only the first entry of a live-collect reply on the HomePresenter2 view through
 * showLiveCollect. A null reply, a null list or an empty list makes no view call, and other
 * outcomes stay with the base observer.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBaseBean;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBean;

import java.util.List;

class MyLiveCollectFirstCallback extends BaseHttpObserver<MyLiveCollectBaseBean> {
    final HomePresenter2 owner;
    MyLiveCollectFirstCallback(HomePresenter2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(MyLiveCollectBaseBean response) {
        if (null != response) {
            List<MyLiveCollectBean> list = response.list;
            if (null != list && list.size() > 0) {
                owner.view.showLiveCollect(response.list.get(0));
            }
        }
    }
}
