/*
 * Lists the nicknames of the given users in a titled dialog with a close button. Tapping a name
 * opens that user's home page by customer id.
 */
package com.cybetra.yami.ui.msg.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The users who followed the current user lately; tapping one opens their profile.
 */
public class RecommendUserDialog extends DialogFragment {

    private final List<AttentionAndFansBean> users;

    /**
     * No-argument constructor used when the framework recreates the fragment; it starts with an
     * empty list, so a recreated dialog shows no names.
     */
    public RecommendUserDialog() {
        this(new ArrayList<>());
    }

    public RecommendUserDialog(List<AttentionAndFansBean> users) {
        this.users = users;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Names are filled in list order, so the tapped index `which` maps straight back to the
        // same entry in users.
        String[] names = new String[users.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = users.get(i).nickName;
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle("新的关注")
                .setItems(names, (dialog, which) ->
                        PersonalHomePageActivity.start(requireContext(), users.get(which).customerId, 1))
                .setNegativeButton("关闭", null)
                .create();
    }
}
