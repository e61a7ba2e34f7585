package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class RemoveItemCallback extends BaseHttpObserver<String> {
    final int position;

    final CommentPresenter presenter;

    RemoveItemCallback(CommentPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    /**
     * position must still point at the same item when the response arrives. The list shrinks
     * before notifyItemRemoved so the adapter sees the new size; the rows below are bound again,
     * so the positions their listeners captured move up with them.
     */
    @Override
    public void onNext(String objecttHttpRequestResult) {
        super.onNext(objecttHttpRequestResult);
        presenter.view.getAdapter().getItems().remove(position);
        presenter.view.getAdapter().notifyItemRemoved(position);
        presenter.view.getAdapter().notifyItemRangeChanged(position, presenter.view.getAdapter().getItemCount() - position);
        presenter.view.onCommentRemoved();
    }
}
