/*
 * Builds a bottom action sheet for one feed post and passes each tapped option to a single
 * OnMoreActionListener. newInstance stores two flags: whether the post belongs to the viewer, and
 * whether its author is already followed. setupViews reads those flags to show either the delete
 * row alone or the report and follow rows. onClickView marks the action as handled before calling
 * back, so onDismiss reports a cancel only when the sheet closed without any button tap.
 */
package com.cybetra.yami.ui.community.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseMvpFragment;

public class DynamicMoreDialogFragment extends BaseMvpFragment {
    /**
     * These argument keys are shared by newInstance and setupViews. Both must use the same
     * strings, or the flags read back as false.
     */
    private static final String ARG_IS_SELF = "params_is_self";
    private static final String ARG_ATTENTION_STATUS = "params_attention_status";
    @BindView(com.hhd.qmgame.R.id.ll_content)
    LinearLayout mLLContent;
    @BindView(R.id.txt_del)
    TextView mTxtDel;
    @BindView(R.id.txt_attention)
    TextView mTxtAttention;
    @BindView(R.id.ll_attention)
    LinearLayout mLLAttention;
    /**
     * Set after construction through setOnItemClickListener. Every callback is null-checked, so a
     * sheet with no listener still closes when cancel is tapped.
     */
    private DynamicMoreDialogFragment.OnMoreActionListener listener;
    /**
     * Becomes true on the first button tap and is never reset, which stops onDismiss from sending
     * a second onCancel.
     */
    private boolean mActionHandled;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dynamic_more;
    }

    @Override
    protected void onViewInit(View rootView) {

    }

    public static DynamicMoreDialogFragment newInstance(boolean isSelf, boolean attentionStatus) {
        DynamicMoreDialogFragment myOrderDialogFragment = new DynamicMoreDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_SELF, isSelf);
        bundle.putBoolean(ARG_ATTENTION_STATUS, attentionStatus);
        myOrderDialogFragment.setArguments(bundle);

        return myOrderDialogFragment;
    }

    @Override
    protected void initData() {

    }

    /**
     * With no arguments neither branch runs, and the rows keep the visibility set in the layout.
     */
    @Override
    protected void setupViews() {
        Bundle args = getArguments();
        if (args != null) {
            boolean self = args.getBoolean(ARG_IS_SELF);
            boolean attentionStatus = args.getBoolean(ARG_ATTENTION_STATUS);
            // The viewer's own post offers only deletion. Someone else's post hides delete and
            // shows the report/follow block.
            if (self) {
                mLLContent.setVisibility(View.GONE);
                mTxtDel.setVisibility(View.VISIBLE);
            } else {
                mLLContent.setVisibility(View.VISIBLE);
                mTxtDel.setVisibility(View.GONE);
                // When the author is already followed, the label reads as followed and its row is
                // hidden, so the follow option appears only for authors not yet followed.
                if (attentionStatus) {
                    //已关注
                    mTxtAttention.setText("已关注");
                    mLLAttention.setVisibility(View.GONE);
                } else {
                    //未关注
                    mTxtAttention.setText("关注");
                    mLLAttention.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.txt_report, R.id.txt_del, R.id.txt_attention, R.id.txt_cancel})
    public void onClickView(View view) {
        mActionHandled = true;
        int id = view.getId();
        // Only cancel closes the sheet here. The other three leave dismissal to the listener,
        // which may keep the sheet open, for example after sending the user to log in.
        if (id == R.id.txt_cancel) {
            if (listener != null) listener.onCancel();
            dismissAllowingStateLoss();
        } else if (id == R.id.txt_attention) {
            if (listener != null) listener.onAttention();
        } else if (id == R.id.txt_report) {
            if (listener != null) listener.onReport();
        } else if (id == R.id.txt_del) {
            if (listener != null) listener.onDelete();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Covers closing by back press or by a touch outside. No button was tapped, so the
        // listener still hears onCancel.
        if (listener != null && !mActionHandled) {
            listener.onCancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog window is available by then. It pins the sheet to the
        // bottom of the screen with the action-sheet animation.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setWindowAnimations(R.style.ActionSheetStyle);
    }

    public void setOnItemClickListener(OnMoreActionListener listener) {
        this.listener = listener;
    }

    public interface OnMoreActionListener {
        /**
         * 举报
         */
        void onReport();

        /**
         * 关注
         */
        void onAttention();

        /**
         * 删除
         */
        void onDelete();

        /**
         * 取消
         */
        void onCancel();
    }

}
