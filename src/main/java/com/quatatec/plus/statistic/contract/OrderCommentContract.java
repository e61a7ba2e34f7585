package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.payorder.bean.CommentBean;

/**
 * The rating page of a finished order.
 */
public interface OrderCommentContract {

    interface View extends BaseView {
        /** The voice actor and the tags to rate with. */
        void showEvaluation(CommentBean evaluation);

        void onCommentSubmitted();
    }
}
