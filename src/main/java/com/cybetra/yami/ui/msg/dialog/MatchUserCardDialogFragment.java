/*
 * Shows a matched user's card as an alert dialog. newInstance stores the card in the arguments,
 * and onCreateDialog reads it back and builds the dialog. The follow button is offered only while
 * attentionStatus is not 1, and it sends a follow request. On success it shows a toast and tells
 * the FollowListener, if one is set.
 */
package com.cybetra.yami.ui.msg.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.UserCardBean;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * The other party's card in a matched call, with a follow button while they are not followed.
 */
public class MatchUserCardDialogFragment extends DialogFragment {

    /**
     * Lets the caller update its own state once the follow request succeeds.
     */
    public interface FollowListener {
        void onFollowed();
    }

    private UserCardBean userCard;
    private FollowListener followListener;
    private final HttpRequestHelper http = new HttpRequestHelper();

    public static MatchUserCardDialogFragment newInstance(UserCardBean userCard) {
        MatchUserCardDialogFragment fragment = new MatchUserCardDialogFragment();
        Bundle args = new Bundle();
        // The card goes in as a Serializable, so the dialog can rebuild it after being recreated.
        args.putSerializable("user_card", userCard);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFollowListener(FollowListener listener) {
        this.followListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        userCard = (UserCardBean) requireArguments().getSerializable("user_card");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(userCard.nickName)
                .setMessage(userCard.signName)
                .setNegativeButton("关闭", null);
        // A card whose attentionStatus is already 1 gets only the close button.
        if (userCard.attentionStatus != 1) {
            builder.setPositiveButton("关注", (dialog, which) -> follow());
        }
        return builder.create();
    }

    private void follow() {
        // Sends "1" with the current customer's id and the card's customerId. Only a success has
        // any effect here, and the dialog itself is left unchanged.
        http.request(ApiClient.getUserService().addOrCancelFans("1", UserSessionManager.getCustomerId(), userCard.customerId),
                new BaseHttpObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        ToastHelper.show("关注成功");
                        if (followListener != null) {
                            followListener.onFollowed();
                        }
                    }
                });
    }
}
