/*
 * Builds an alert with one message and a single positive button. Pressing the button calls the
 * callback's onClose if a callback was set.
 */
package com.cybetra.yami.ui.msg.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the voice actor that the order was taken before their grab went through.
 */
public class LobbyDialogFragment extends DialogFragment {

    public interface Callback {
        void onClose();
    }

    /**
     * Set through setCallback after newInstance and not saved in the arguments. A dialog the
     * system recreates has no callback, and its button then only dismisses it.
     */
    private Callback callback;

    public static LobbyDialogFragment newInstance() {
        return new LobbyDialogFragment();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage("手慢了，单子已经被抢走啦～")
                .setPositiveButton("知道了", (dialog, which) -> {
                    // Without a callback, the button just dismisses the dialog as any AlertDialog
                    // button does.
                    if (callback != null) {
                        callback.onClose();
                    }
                })
                .create();
    }
}
