/*
 * ButterKnife binding for LuckTurnDialogFragment. The constructor fills the wheel panel and draw
 * count fields and attaches one debouncing listener to each of six views, and each listener calls
 * onClick. Every clickable view is kept in a field so unbind can detach its listener. unbind
 * clears the fields and the listeners once, and a second call throws.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.view.luckyturn.LuckyMonkeyPanelView;

public class LuckTurnDialogFragment_ViewBinding implements Unbinder {
  private LuckTurnDialogFragment target;
  private View viewIvClose;
  private View viewViewBg;
  private View viewTvSubmit;
  private View viewIvHelp;
  private View viewTvMore;
  private View viewTvPay;

  @UiThread
  public LuckTurnDialogFragment_ViewBinding(final LuckTurnDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type, so the layout must keep both of these views.
    target.mLuckyTurn = Utils.findRequiredViewAsType(source, R.id.lucky_turn_panel, "field 'mLuckyTurn'", LuckyMonkeyPanelView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new LuckTurnCloseClickListener(this, target));
    // The background gets its own listener but lands in the same onClick case as close.
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
    viewViewBg = view;
    view.setOnClickListener(new LuckTurnBackgroundClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new LuckTurnDrawClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onClick'");
    viewIvHelp = view;
    view.setOnClickListener(new LuckTurnHelpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewTvMore = view;
    view.setOnClickListener(new LuckTurnRecordsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
    view.setOnClickListener(new LuckTurnRechargeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckTurnDialogFragment target = this.target;
    // target doubles as the bound flag, so it is null after the first unbind and the check throws
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment no longer holds the wheel and the count text once its view is gone.
    target.mLuckyTurn = null;
    target.tvBalance = null;

    // Each listener is removed before its field is dropped; without the stored views these
    // listeners could not be detached here.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewViewBg.setOnClickListener(null);
    viewViewBg = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
