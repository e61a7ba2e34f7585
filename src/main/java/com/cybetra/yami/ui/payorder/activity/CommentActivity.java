/*
 * Lets the user rate a finished order. The order id read from the intent drives loadEvaluation,
 * and the presenter calls back showEvaluation. That fills in the name and avatar, shows the follow
 * option unless attentionFlag is "1", and rebuilds one tag view per offered label. Tag clicks,
 * text changes, submit and layout changes go to helper listeners that each receive this activity.
 * onCommentSubmitted shows a toast and closes the page.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.payorder.bean.CommentBean;
import com.cybetra.yami.ui.payorder.widget.DragFlowLayout;
import com.quatatec.plus.statistic.contract.OrderCommentContract;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.presenter.OrderCommentPresenter;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rates a finished order (extra ORDER_ID): stars, up to three of the offered tags, a text, and -
 * when the user doesn't follow the voice actor yet - whether to follow them. The page lifts its
 * content when the keyboard would cover the text.
 */
public class CommentActivity extends BaseActivity<OrderCommentPresenter> implements OrderCommentContract.View {
    public static final String EXTRA_ORDER_ID = "ORDER_ID";

    /**
     * Empty string when the intent has no ORDER_ID extra.
     */
    String orderId;
    /**
     * Null until showEvaluation has run.
     */
    CommentBean evaluationData;
    /**
     * Cleared whenever the tag views are rebuilt.
     */
    final List<String> selectedLabelIds = new ArrayList<>();
    boolean isKeyboardShown;
    View rlRoot;
    RatingBar ratingBar;
    DragFlowLayout mDragFlowLayout;
    EditText et_content;
    TextView tv_count;
    TextView tv_num;
    View line_select;
    View order_set_cb;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        orderId = bundle.getString(EXTRA_ORDER_ID, "");
    }

    @Override
    public void initView() {
        rlRoot = findViewById(R.id.rlRoot);
        ratingBar = findViewById(R.id.ratingBar);
        mDragFlowLayout = findViewById(R.id.drag_flow_layout);
        et_content = findViewById(R.id.et_content);
        tv_count = findViewById(R.id.tv_count);
        tv_num = findViewById(R.id.tv_num);
        line_select = findViewById(R.id.line_select);
        order_set_cb = findViewById(R.id.order_set_cb);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Tapping the follow option only flips its selected state.
        order_set_cb.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        mDragFlowLayout.setOnTagClickListener(new CommentTagClickListener(this));
        et_content.addTextChangedListener(new CommentTextWatcher(this));
        findViewById(R.id.tv_submit).setOnClickListener(new CommentSubmitListener(this));
        View rootView = findViewById(R.id.comment_root);
        // The listener observes comment_root and gets this activity, which offers getInputTop and
        // getInputHeight for measuring the text field.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootView));
    }

    @Override
    public void loadData() {
        mPresenter.loadEvaluation(orderId);
    }

    @Override
    public void showEvaluation(CommentBean evaluation) {
        evaluationData = evaluation;
        ((TextView) findViewById(R.id.tv_name)).setText(evaluation.nickName);
        ImageLoader.loadImage((ImageView) findViewById(R.id.iv_avatar), evaluation.headPortraitUrl);
        // TextUtils.equals is null-safe, so a missing attentionFlag leaves the follow option
        // visible; only "1" hides it.
        line_select.setVisibility(TextUtils.equals("1", evaluation.attentionFlag) ? View.GONE : View.VISIBLE);
        // Views and selected ids are cleared together, so no id stays selected for a tag that no
        // longer exists.
        mDragFlowLayout.removeAllViews();
        selectedLabelIds.clear();
        // A null label list leaves the tag area empty.
        if (evaluation.evaluationLabelList != null) {
            for (CommentBean.EvaluationLabel label : evaluation.evaluationLabelList) {
                // Inflated against the flow layout so the tag gets that parent's layout params,
                // but not attached; addView below attaches it.
                TextView tag = (TextView) getLayoutInflater().inflate(R.layout.item_comment_tag, mDragFlowLayout, false);
                tag.setText(label.labelName);
                mDragFlowLayout.addView(tag);
            }
        }
    }

    @Override
    public void onCommentSubmitted() {
        ToastHelper.show(getString(R.string.order_comment_done));
        finish();
    }

    /** The text field's top, in window coordinates. */
    int getInputTop() {
        // getLocationInWindow fills [x, y]; index 1 is the y offset of the field's top edge.
        int[] location = new int[2];
        et_content.getLocationInWindow(location);
        return location[1];
    }

    int getInputHeight() {
        return et_content.getHeight();
    }
}
