/*
 * Finds the three report reason views in the fragment's layout and points each at the fragment's
 * onClick through its own debouncing listener. It keeps the views so unbind can detach those
 * listeners and drop the fragment.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

/**
 * Binds the three report reasons of ConversationSettingFragment to its onClick.
 */
public class ConversationSettingFragment_ViewBinding implements Unbinder {
  private ConversationSettingFragment target;

  private View harassView;
  private View pornView;
  private View fraudView;

  @UiThread
  public ConversationSettingFragment_ViewBinding(ConversationSettingFragment target, View source) {
    this.target = target;

    View view;
    // The description goes into the exception thrown when the layout lacks this id, so a missing
    // view fails at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.tv_report_harass, "method 'onClick'");
    harassView = view;
    view.setOnClickListener(new ConversationReportHarassClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_report_porn, "method 'onClick'");
    pornView = view;
    view.setOnClickListener(new ConversationReportPornClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_report_fraud, "method 'onClick'");
    fraudView = view;
    view.setOnClickListener(new ConversationReportFraudClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; a null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    harassView.setOnClickListener(null);
    harassView = null;
    pornView.setOnClickListener(null);
    pornView = null;
    fraudView.setOnClickListener(null);
    fraudView = null;
  }
}
