package com.cybetra.yami.ui.msg.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.home.bean.UserCardBean;

/**
 * The card shown when a matched call ends: who it was with; its button closes the call screen.
 */
public class MatchFinishFragment extends DialogFragment {

    private UserCardBean userCard;
    private boolean isCustomer;
    private View.OnClickListener listener;

    /** order is the IM notice's, which carries no names: the name comes from the user card or the screen's own order. */
    public static MatchFinishFragment newInstance(MakeOrderBean order, UserCardBean userCard, boolean isCustomer) {
        MatchFinishFragment fragment = new MatchFinishFragment();
        fragment.userCard = userCard;
        fragment.isCustomer = isCustomer;
        return fragment;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        MakeOrderBean own = (MakeOrderBean) requireActivity().getIntent().getSerializableExtra("match_order");
        String other = userCard != null && !TextUtils.isEmpty(userCard.nickName) ? userCard.nickName
                : own == null ? "" : (isCustomer ? own.getVoiceActorNickname() : own.getCustomerNickname());
        boolean followed = userCard != null && userCard.attentionStatus == 1;
        return new AlertDialog.Builder(requireActivity())
                .setTitle("通话已结束")
                .setMessage("本次与 " + other + " 的速配已完成" + (followed ? "，你已关注TA" : ""))
                .setPositiveButton("好的", (dialog, which) -> {
                    if (listener != null) {
                        listener.onClick(null);
                    }
                })
                .create();
    }
}
