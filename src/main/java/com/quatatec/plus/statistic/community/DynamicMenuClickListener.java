/*
 * Handles the action button of the menu for a dynamic on the detail page. When
 * handler.isOwnComment is set, a click asks for confirmation and then calls deleteDynamic with the
 * stored detail. Otherwise it opens the report screen for the dynamic's author with the given
 * content.
 */
package com.quatatec.plus.statistic.community;

import android.view.Gravity;
import android.view.View;

import com.hhd.qmgame.R;
import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.widget.dialog.PromptDialog;
import com.cybetra.yami.ui.community.bean.DynamicDetailVo;
import com.cybetra.yami.ui.live.view.activity.ReportActivity;

class DynamicMenuClickListener extends SafeClickListener {
    final DynamicDetailPresenter handler;
final BaseBottomDialog dialog;
final DynamicDetailVo detail;
final String content;
    DynamicMenuClickListener(DynamicDetailPresenter handler, BaseBottomDialog dialog, DynamicDetailVo detail, String content) {
        super();
        this.handler = handler;
        this.dialog = dialog;
        this.detail = detail;
        this.content = content;
    }

    @Override
    protected void onSafeClick(View anchor) {
        // The bottom menu closes first in both branches, before the prompt or the report screen
        // appears.
        this.dialog.dismiss();
        // own dynamic: confirm deletion, otherwise report its author
        if (this.handler.isOwnComment) {
            PromptDialog.builder(this.handler.context).setTitle("", R.color.color_262626, R.dimen.dimen_18sp).setCancelable(true).setMessage("确定要删除这条动态吗", R.color.color_262626, R.dimen.dimen_16sp).setMessagePadding(R.dimen.dimen_16dp, R.dimen.dimen_30dp, R.dimen.dimen_30dp, R.dimen.dimen_16dp).setMessageGravity(Gravity.CENTER).setPositiveStyle(R.dimen.dimen_16sp, R.color.color_FF5D00, io.rong.imlib.R.color.white).setPositiveButton("确定", (dialogInterface, which) -> {
                dialogInterface.dismiss();
                // The prompt is dismissed before deleteDynamic runs; the negative button only
                // dismisses.
                this.handler.deleteDynamic(this.detail);
            }).setNegativeStyle(R.dimen.dimen_16sp, R.color.color_AEB0B3, R.color.color_FFFFFF).setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss()).create().showDialog();
        } else if (this.handler.context != null) {
            ReportActivity.start(this.handler.context, "" + this.detail.customerId, this.content);
        }
    }
}
