/*
 * Binds GameMainActivity's views in ButterKnife style. It looks up the refresh layout and the list
 * and stores them in the activity's fields. It gives the back, create-room and search-room views
 * debounced listeners that call onClick. unbind undoes all of this and can run only once.
 */
package com.cybetra.yami.ui.game.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.R;

public class GameMainActivity_ViewBinding implements Unbinder {
  private GameMainActivity target;

  private View ivBackView;
  private View createRoomView;
  private View searchRoomView;

  @androidx.annotation.UiThread
  public GameMainActivity_ViewBinding(GameMainActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public GameMainActivity_ViewBinding(GameMainActivity target, View source) {
    this.target = target;

    // The findRequired calls fail when a view is missing or has the wrong type; the string names
    // the field or method in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.mRecyclerView, "field 'mRecycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.hhd.qmgame.R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new GameBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_create_room, "method 'onClick'");
    createRoomView = view;
    view.setOnClickListener(new CreateRoomClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_search_room, "method 'onClick'");
    searchRoomView = view;
    view.setOnClickListener(new SearchRoomClickListener(this, target));
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    GameMainActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycleView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    createRoomView.setOnClickListener(null);
    createRoomView = null;
    searchRoomView.setOnClickListener(null);
    searchRoomView = null;
  }
}
