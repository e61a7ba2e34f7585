/*
 * Dialog that hosts HotChatRoomDialogFragment in its R.id.flContent container. onCreateView
 * inflates the layout and binds it with ButterKnife, whose binding routes the close button to
 * onViewClick. onViewCreated adds the room once, and onDestroyView releases the binding.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The hot-chat room opened over another page: the room fills the dialog, which the close button
 * dismisses.
 */
public class HotChatRoomContainDialogFragment extends DialogFragment {
    private Unbinder unbinder;

    /** from tells where it was opened from (1: the private chat list). */
    public static HotChatRoomContainDialogFragment newInstance(int from) {
        HotChatRoomContainDialogFragment fragment = new HotChatRoomContainDialogFragment();
        Bundle args = new Bundle();
        // Stored in the arguments, so the value survives when the fragment is recreated.
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_chat_contain, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the room by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flContent, HotChatRoomDialogFragment.newInstance(false))
                    .commit();
        }
    }

    public void onViewClick(View view) {
        // Only the close button is handled; clicks from other ids are ignored.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the close-button listener together with the bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
