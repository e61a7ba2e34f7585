/*
 * Wires RicheRankFragment to its layout. The constructor looks up the required views, stores them
 * in the fragment's fields, and attaches debouncing listeners to the back button and the headline
 * row; both listeners call onViewClick. unbind undoes this, nulls the fragment fields, and throws
 * if it is called a second time.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class RicheRankFragment_ViewBinding implements Unbinder {
  private RicheRankFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view_iv_back;

  private View view_rl_head_line;

  @UiThread
  public RicheRankFragment_ViewBinding(final RicheRankFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view_iv_back = view;
    view.setOnClickListener(new RicheRankBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_head_line, "method 'onViewClick'");
    view_rl_head_line = view;
    view.setOnClickListener(new RicheRankHeadLineClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RicheRankFragment target = this.target;
    // A null target means unbind already ran, so a second call fails rather than acting on views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.recyclerView = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_rl_head_line.setOnClickListener(null);
    view_rl_head_line = null;
  }
}
