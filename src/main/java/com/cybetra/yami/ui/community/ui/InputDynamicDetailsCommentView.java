/*
 * Holds a text field, a send text and the comment being answered. A send tap reads the trimmed
 * text and does nothing when it is empty or no listener is set; otherwise it calls onReplySend
 * while a comment is set, else onCommentSend. setCommentsBean switches the mode and the hint
 * together, and clearInput empties the field and goes back to commenting on the dynamic.
 */
package com.cybetra.yami.ui.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;

/**
 * The input bar of the full screen video page: a comment on the dynamic, or, once a comment is
 * chosen, a reply to it.
 */
public class InputDynamicDetailsCommentView extends LinearLayout {

    public interface OnCommentSendListener {
        void onReplySend(String text);

        void onCommentSend(String text);
    }

    private final EditText editText;
    private DynamicCommentResut.CommentsBean commentsBean;
    private OnCommentSendListener listener;

    public InputDynamicDetailsCommentView(Context context) {
        this(context, null);
    }

    public InputDynamicDetailsCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setHint("说点什么吧…");
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(getResources().getColor(R.color.color_ff5d00));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            // getContent trims, so text made only of spaces counts as empty and is not sent.
            if (listener == null || getContent().length() == 0) {
                return;
            }
            if (commentsBean != null) {
                // The listener gets only the text; it reads the comment being answered through
                // getCommentsBean. Sending does not clear the bar, so clearInput must be called
                // afterwards.
                listener.onReplySend(getContent());
            } else {
                listener.onCommentSend(getContent());
            }
        });
    }

    public void setOnCommentSendListener(OnCommentSendListener listener) {
        this.listener = listener;
    }

    /**
     * The comment to answer, or null for a comment on the dynamic.
     */
    public void setCommentsBean(DynamicCommentResut.CommentsBean commentsBean) {
        this.commentsBean = commentsBean;
        // The hint shows the mode: the default prompt, or "回复 " followed by the nickname of the
        // chosen comment.
        editText.setHint(commentsBean == null ? "说点什么吧…" : "回复 " + commentsBean.getNickName());
    }

    public DynamicCommentResut.CommentsBean getCommentsBean() {
        return commentsBean;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getContent() {
        return editText.getText().toString().trim();
    }

    public void clearInput() {
        editText.setText("");
        // Also puts the default hint back and returns the next send to onCommentSend.
        setCommentsBean(null);
    }
}
