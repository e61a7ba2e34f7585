package com.cybetra.yami.ui.community.activity;

import android.text.TextUtils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ActivityUtils;
import com.cybetra.yami.ui.community.ui.InputCommentEmojiView;
import com.quatatec.plus.statistic.util.ToastUtils;

/**
 * The comment bar of the detail page. Send answers the chosen comment, or comments on the dynamic
 * when none is chosen; either way the comment list is shown again from its first page.
 */
class InputCommentListener implements InputCommentEmojiView.OnInputActionListener {
    final DynamicDetailsNewActivity activity;

    InputCommentListener(DynamicDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmojiClick() {
        activity.removeLoadingPage();
    }

    @Override
    public void onInputClick() {
        activity.createLoadingPage();
    }

    @Override
    public void onSendClick() {
        activity.pageIndex = 0;
        if (activity.selectedComment != null) {
            activity.sendComment(activity.selectedComment, 1);
        } else {
            String text = activity.commentEditText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show(activity.getString(R.string.msg_comment_empty_hint));
                return;
            }
            activity.presenter.addComment(activity.getIntent().getStringExtra("dy_id"), text);
            activity.commentEditText.setText("");
            ActivityUtils.hideKeyboard(activity);
        }
        activity.createLoadingPage();
    }
}
