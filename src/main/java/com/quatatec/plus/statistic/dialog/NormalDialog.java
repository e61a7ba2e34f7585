package com.quatatec.plus.statistic.dialog;

import com.android.framework.res.view.DialogNormalView;

/** The plain confirm dialog (NormalDialogFragment) under the name the mine tab and skills page use. */
public class NormalDialog extends NormalDialogFragment {

    public static NormalDialog newInstance(DialogNormalView.Builder builder) {
        NormalDialog dialog = new NormalDialog();
        dialog.builder = builder;
        return dialog;
    }
}
