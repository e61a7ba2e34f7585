/*
 * Shows a DialogNormalView inside a DialogFragment, built from the builder set by newInstance or
 * by a subclass. The button listener is kept in a field and handed to the view both when the view
 * is created and whenever it is set later, so setting it before or after showing gives the same
 * result. The three setters make the same call.
 */
package com.quatatec.plus.statistic.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.framework.res.view.DialogNormalView;

/**
 * A plain confirm dialog: the builder's title, and its cancel and confirm buttons. The button
 * listener may be set before or after the dialog shows; it decides whether the dialog closes.
 */
public class NormalDialogFragment extends DialogFragment {

    /**
     * Package-private so NormalDialog.newInstance can set it; it isn't stored in the arguments, so
     * a fragment recreated by the system has it null and falls back to a default Builder.
     */
    DialogNormalView.Builder builder;
    private DialogNormalView.OnDialogClickListener listener;
    private DialogNormalView content;

    public static NormalDialogFragment newInstance(DialogNormalView.Builder builder) {
        NormalDialogFragment fragment = new NormalDialogFragment();
        fragment.builder = builder;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        content = new DialogNormalView(inflater.getContext(), builder == null ? new DialogNormalView.Builder() : builder);
        content.setOnDialogClickListener(listener);
        return content;
    }

    public void setOnButtonClickListener(DialogNormalView.OnDialogClickListener listener) {
        this.listener = listener;
        // content is null until onCreateView runs, so a listener set earlier waits in the field.
        if (content != null) {
            content.setOnDialogClickListener(listener);
        }
    }

    public void setCallback(DialogNormalView.OnDialogClickListener listener) {
        setOnButtonClickListener(listener);
    }

    public void setDialogListener(DialogNormalView.OnDialogClickListener listener) {
        setOnButtonClickListener(listener);
    }
}
