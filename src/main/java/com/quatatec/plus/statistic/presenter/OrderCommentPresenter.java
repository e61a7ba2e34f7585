/*
 * Loads an order's rating options, then sends the rating and tells the view when it is stored.
 * Both requests go through subscribe, and each reply reaches the view only while it is attached.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.payorder.bean.CommentBean;
import com.quatatec.plus.statistic.contract.OrderCommentContract;

/**
 * Rating an order: what to rate with (order/orderEvaluation), and the rating itself
 * (order/orderEvaluationSubmit: stars, text, up to three tags, whether to follow the actor).
 */
public class OrderCommentPresenter extends BasePresenter<OrderCommentContract.View> {

    /**
     * Takes the order id directly as the request argument, not in a JSON body.
     */
    public void loadEvaluation(String orderId) {
        subscribe(ApiClient.getOrderService().getOrderEvaluation(orderId), new BaseHttpObserver<CommentBean>() {
            @Override
            protected void onSuccess(CommentBean evaluation) {
                if (view != null) {
                    view.showEvaluation(evaluation);
                }
            }
        });
    }

    /**
     * All values go as strings. Empty tag slots and the follow flag are passed through exactly as
     * the caller gives them.
     */
    public void submitComment(String orderId, String customerId, String score, String content, String labelId,
                              String labelId2, String labelId3, String attentionFlag) {
        subscribe(ApiClient.getOrderService().submitOrderEvaluation(orderId, customerId, score, content, labelId, labelId2,
                labelId3, attentionFlag), new BaseHttpObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                submitted();
            }

            // A reply with no data also counts as done, since the server may confirm without a
            // body.
            @Override
            protected void onEmpty() {
                submitted();
            }
        });
    }

    /**
     * The one place that tells the view; both reply paths in submitComment call it.
     */
    void submitted() {
        if (view != null) {
            view.onCommentSubmitted();
        }
    }
}
