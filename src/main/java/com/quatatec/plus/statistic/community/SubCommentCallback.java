/*
 * After its request succeeds, runs the base success handling and then asks the CommentPresenter to
 * publish the stored body for the stored dynamic; on failure it shows the server message as a
 * toast.
 */
package com.quatatec.plus.statistic.community;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.UserDamicCommentLevelBean;

class SubCommentCallback extends BaseHttpObserver<UserDamicCommentLevelBean> {
    final CommentPresenter presenter;
    final String commentBody;

    final String dyId;

    SubCommentCallback(CommentPresenter presenter, String dyId, String commentBody) {
        this.presenter = presenter;

        this.dyId = dyId;
        this.commentBody = commentBody;
    }

    @Override
    protected void onSuccess(UserDamicCommentLevelBean httpRequestResult) {
        super.onSuccess(httpRequestResult);
        // The first and last arguments are fixed at "0" and an empty string, and the response
        // object is not read.
        presenter.publishComment("0", dyId, commentBody, "");
    }

    @Override
    protected void onFailure(String msg) {
        super.onFailure(msg);
        ToastHelper.show(msg);
    }
}
