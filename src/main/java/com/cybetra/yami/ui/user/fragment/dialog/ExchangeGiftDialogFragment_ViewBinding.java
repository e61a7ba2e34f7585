/*
 * ButterKnife binding for ExchangeGiftDialogFragment. The constructor looks up four views, stores
 * them in the fragment's fields and puts a debouncing listener on the close, receiver and submit
 * views, each of which forwards to onViewClicked. The clickable views are kept here so that unbind
 * can detach them, and unbind reverses all of this once.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cybetra.yami.R;

public class ExchangeGiftDialogFragment_ViewBinding implements Unbinder {
  private ExchangeGiftDialogFragment target;
  private View viewIvClose;
  private View viewTxtNickName;
  private View viewTvSubmit;

  @UiThread
  public ExchangeGiftDialogFragment_ViewBinding(final ExchangeGiftDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvGiftName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The receiver text is both a bound field and a click target, so it is found once without a
    // type, then cast, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.txt_nickName, "field 'tvReceiver' and method 'onViewClicked'");
    target.tvReceiver = Utils.castView(view, R.id.txt_nickName, "field 'tvReceiver'", TextView.class);
    viewTxtNickName = view;
    view.setOnClickListener(new ExchangeGiftReceiverClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new ExchangeGiftCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new ExchangeGiftSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeGiftDialogFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks rely on to detect an unbound view.
    target.ivGift = null;
    target.tvGiftName = null;
    target.tvPrice = null;
    target.tvReceiver = null;

    // Detaching the listeners drops the views' references to the binding and the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTxtNickName.setOnClickListener(null);
    viewTxtNickName = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
