package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * An order's evaluation (order/orderEvaluation).
 */
public class CommentBean extends BaseBean {
    public String nickName;             // the voice actor rated
    public String headPortraitUrl;
    public String attentionFlag;        // "1" the user already follows the voice actor
    public List<EvaluationLabel> evaluationLabelList;

    /** A tag the user can pick for the rating. */
    public static class EvaluationLabel extends BaseBean {
        public String labelId;
        public String labelName;
    }
}
