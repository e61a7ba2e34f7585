/*
 * Runnable that makes the login prompt image visible and then asks the fragment to show its login
 * notification.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;

class LoginHabShowRunnable implements Runnable {
    final HomeMainFragment fragment;

    LoginHabShowRunnable(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mLoginHabIv.setVisibility(View.VISIBLE);
        fragment.showLoginNotify();
    }
}
