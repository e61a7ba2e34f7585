/*
 * Shows a fixed success toast when a dynamic is deleted. The reply data is not read, and the list
 * itself is not changed here.
 */
package com.quatatec.plus.statistic.community;

import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.common.http.BaseHttpObserver;

class DeleteDynamicCallback extends BaseHttpObserver<String> {
    final DynamicPresenter presenter;

    DeleteDynamicCallback(DynamicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(String data) {
        ToastUtils.show("删除成功");
    }

}
