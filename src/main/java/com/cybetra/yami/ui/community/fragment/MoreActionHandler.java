/*
 * Carries out the choice made in a post's more-actions sheet opened from the personal dynamic
 * list. Each instance is tied to one post, its adapter position and the sheet showing it, so it
 * can update that list row and close that sheet. Report, follow and delete need a login; without
 * one they open the login screen and leave the sheet open.
 */
package com.cybetra.yami.ui.community.fragment;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.live.view.activity.ReportActivity;
import com.cybetra.yami.ui.user.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

class MoreActionHandler implements DynamicMoreDialogFragment.OnMoreActionListener {
    final PersonalDynamicItemListener outer;
    final int position;
    final DynamicItemModel model;
    final DynamicMoreDialogFragment dialog;

    MoreActionHandler(PersonalDynamicItemListener outer, int position, DynamicItemModel model, DynamicMoreDialogFragment dialog) {
        this.outer = outer;
        this.position = position;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onReport() {
        // The report tap is logged with the post id before the login check, so taps by guests are
        // counted too.
        JSONObject bury_data = new JSONObject();
        try {
            bury_data.put("content_id", model.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("report_more_dynamic_click", "点击动态更多举报",
                "dynamic_page", "more_dynamic_page", bury_data);

        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(outer.fragment.activityContext);
            return;
        }
        // The report screen receives the author's customer id, not the post id.
        ReportActivity.start(outer.fragment.context, model.customerId + "");
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onAttention() {
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(outer.fragment.activityContext);
            return;
        }
        // Only an unfollowed author triggers a request. The flag is set to 1 first, so the model
        // shows followed without waiting for the reply. An already followed author just closes the
        // sheet.
        if (model.isAttention == 0) {
            model.isAttention = 1;
            outer.fragment.presenter.changeAttention("1", UserSessionManager.getCustomerId(), model.customerId + "");
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onDelete() {
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(outer.fragment.activityContext);
            return;
        }
        // The row is removed by the position captured when the sheet opened. Deletion is then
        // requested, and the success toast is shown without waiting for the reply.
        outer.fragment.adapter.remove(position);
        outer.fragment.presenter.deleteDynamic(model.dyId + "", model.uid);
        ToastHelper.show("删除成功");
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel() {
        TrackUtils.trackClick("cancel_more_dynamic_click", "点击动态更多取消",
                "dynamic_page", "more_dynamic_page");
        TrackUtils.trackPageView("more_dynamic_view_page", "浏览动态更多", "dynamic_page", "more_dynamic_page");
    }
}
