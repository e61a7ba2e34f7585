/*
 * Click listener that closes the given sign-in dialog fragment whenever the view it is attached to
 * is tapped.
 */
package com.cybetra.yami.ui.home.dialog;

import android.view.View;

class SignInDismissListener implements View.OnClickListener {
    final SignInDialogFragment fragment;

    SignInDismissListener(SignInDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
