/*
 * Handles a cancel button on a bottom menu for DynamicDetailPresenter: the click only dismisses
 * the dialog passed in at construction and starts no other action.
 */
package com.quatatec.plus.statistic.community;

import android.view.View;

import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.listener.SafeClickListener;

class MenuDismissClickListener extends SafeClickListener {
    final DynamicDetailPresenter handler;
    final BaseBottomDialog dialog;

    MenuDismissClickListener(DynamicDetailPresenter handler, BaseBottomDialog baseBottomDialog) {
        super();
        this.handler = handler;
        this.dialog = baseBottomDialog;
    }

    @Override
    protected void onSafeClick(View anchor) {
        this.dialog.dismiss();
    }
}
