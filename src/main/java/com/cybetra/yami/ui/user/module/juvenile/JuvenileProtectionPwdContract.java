package com.cybetra.yami.ui.user.module.juvenile;

/** Setting the juvenile-mode password. */
public interface JuvenileProtectionPwdContract {

    interface PwdView {

        /** The password is stored: the screen closes. */
        void finish();
    }
}
