/*
 * Removes a deleted comment row from the detail page's adapter at handler.position, which
 * CommentItemListener.onDeleteClick sets before the request.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class CommentRemovedObserver extends BaseHttpObserver<String> {
    final DynamicDetailPresenter handler;

    CommentRemovedObserver(DynamicDetailPresenter handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onNext(String data) {
        super.onNext(data);
        // The entry leaves the data list before notifyItemRemoved, so the adapter's item count
        // matches the change.
        this.handler.view.getCommentAdapter().getData().remove(this.handler.position);
        this.handler.view.getCommentAdapter().notifyItemRemoved(this.handler.position);
    }

}
