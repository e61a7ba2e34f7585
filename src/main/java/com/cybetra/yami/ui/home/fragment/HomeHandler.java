/*
 * Runs home-page actions on the Looper given by the caller, chosen by Message.what. Code 1
 * dismisses the recommend pop and loads customer-center data, and 5 reports that the home refresh
 * is done. Code 3 shows system dialogs, and 4 plays the login animation, then follows up for
 * logged-in users. Other codes are ignored.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.module.systemdialog.SystemDialogManager;

import java.lang.ref.WeakReference;

class HomeHandler extends Handler {
    final HomeFragment fragment;

    HomeHandler(HomeFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 1: {
                this.fragment.mRecommendPopView.dismissPop();
                this.fragment.presenter.loadCustomerCenter();
                break;
            }
            case 5: {
                this.fragment.presenter.onHomeRefreshDone();
                break;
            }
            case 3: {
                // The dialog manager receives a WeakReference rather than the context itself, so
                // holding that reference alone does not keep the context reachable.
                SystemDialogManager.getInstance().showDialogs(new WeakReference<Context>(this.fragment.context));
                break;
            }
            case 4: {
                this.fragment.presenter.playLoginAnim(this.fragment.mLoginAnimLy);
                // Customer info is requested only for a logged-in session, using the stored
                // customer id.
                if(this.fragment.presenter != null && UserSessionManager.isLoggedIn()) {
                    this.fragment.presenter.requestCustomerInfo(UserSessionManager.getCustomerId());
                }

                // The recommend pop is marked as in view only when it exists.
                if(this.fragment.mRecommendPopView != null) {
                    this.fragment.mRecommendPopView.setInView(true);
                }
                break;
            }
        }
    }
}
