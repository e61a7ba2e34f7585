/*
 * ButterKnife binding for MyDressUpFragment: the constructor finds rv_my_dress in the source view
 * and stores it in mRvProduct, and unbind clears that field again.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cybetra.yami.R;

public class MyDressUpFragment_ViewBinding implements Unbinder {
  private MyDressUpFragment target;

  @UiThread
  public MyDressUpFragment_ViewBinding(final MyDressUpFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_my_dress, "field 'mRvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDressUpFragment target = this.target;
    // Because target is set to null on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProduct = null;
  }
}
