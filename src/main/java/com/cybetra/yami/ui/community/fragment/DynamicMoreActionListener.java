/*
 * Handles the choices in the more-actions dialog for one feed item at a fixed adapter position.
 * For a logged-out user, report, follow and delete each open login and leave the dialog open. For
 * a logged-in user, each acts and then dismisses the dialog. Cancel only records tracking events.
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

class DynamicMoreActionListener implements DynamicMoreDialogFragment.OnMoreActionListener {
  final DynamicItemActionListener holder;

  final int position;

  final DynamicItemModel model;

  final DynamicMoreDialogFragment dialog;

  DynamicMoreActionListener(DynamicItemActionListener holder, int position,
                            DynamicItemModel model, DynamicMoreDialogFragment dialog) {
    this.holder = holder;
    this.position = position;
    this.model = model;
    this.dialog = dialog;
  }

  @Override
  public void onReport() {
    // The report click is tracked before the login check, so logged-out taps are counted too; if
    // put throws, the trace is printed and tracking goes ahead with an empty object.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("content_id", model.dyId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    TrackUtils.trackClickWithParams("report_more_dynamic_click", "点击动态更多举报", "dynamic_page", "more_dynamic_page", jsonObject);
    if (!UserSessionManager.isLoggedIn()) {
      LoginActivity.launch(holder.fragment.context);
    } else {
      ReportActivity.start(holder.fragment.activity, model.customerId + "");
      dialog.dismissAllowingStateLoss();
    }
  }

  @Override
  public void onAttention() {
    if (!UserSessionManager.isLoggedIn()) {
      LoginActivity.launch(holder.fragment.context);
    } else {
      // The flag is set locally before the request is sent, and only when the user is not already
      // followed, so a repeat tap sends no second request.
      if (model.isAttention == 0) {
        model.isAttention = 1;
        holder.fragment.presenter.updateAttention("1", UserSessionManager.getCustomerId(), String.valueOf(model.customerId));
      }
      dialog.dismissAllowingStateLoss();
    }
  }

  @Override
  public void onDelete() {
    if (!UserSessionManager.isLoggedIn()) {
      LoginActivity.launch(holder.fragment.context);
    } else {
      // The row is removed at the position captured when the dialog was built, and the toast shows
      // right away, without waiting for the delete request's result.
      holder.fragment.adapter.remove(position);
      holder.fragment.presenter.deleteDynamic(String.valueOf(model.dyId), model.uid);
      ToastHelper.show("删除成功");
      dialog.dismissAllowingStateLoss();
    }
  }

  @Override
  public void onCancel() {
    TrackUtils.trackClick("cancel_more_dynamic_click", "点击动态更多取消", "dynamic_page", "more_dynamic_page");
    TrackUtils.trackPageView("more_dynamic_view_page", "浏览动态更多", "dynamic_page", "more_dynamic_page");
  }
}
