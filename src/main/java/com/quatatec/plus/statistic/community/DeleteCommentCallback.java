/*
 * After a delete request succeeds, removes the row at the detail presenter's current position from
 * the adapter and tells the view which dynamic id was affected.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.DynamicDetailVo;

class DeleteCommentCallback extends BaseHttpObserver<String> {
    final DynamicDetailPresenter presenter;
    final DynamicDetailVo dynamic;

    DeleteCommentCallback(DynamicDetailPresenter presenter, DynamicDetailVo dynamic) {
        this.presenter = presenter;
        this.dynamic = dynamic;
    }

    @Override
    protected void onSuccess(String s) {
        // A negative position removes nothing, but the view is still told. notifyItemRemoved
        // updates just that one row.
        if (presenter.position >= 0) {
            presenter.view.getAdapter().getData().remove(presenter.position);
            presenter.view.getAdapter().notifyItemRemoved(presenter.position);
        }
        // The id becomes a string by concatenation, e.g. dyId 42 gives "42".
        presenter.view.onItemDeleted("" + dynamic.dyId);
    }

    @Override
    protected void onError(String msg, int code) {
        super.onError(msg, code);
    }
}
