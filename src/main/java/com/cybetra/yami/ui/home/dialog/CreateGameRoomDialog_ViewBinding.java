/*
 * Connects the seven game buttons of CreateGameRoomDialog to its onViewClicked. The constructor
 * looks up each button in the source view, keeps it in a field, and installs a listener that
 * forwards the click. unbind reverses this: it clears the target, removes every listener and drops
 * every view reference. It can run at most once per binding.
 */
package com.cybetra.yami.ui.home.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class CreateGameRoomDialog_ViewBinding implements Unbinder {
  /**
   * The dialog that receives the clicks. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CreateGameRoomDialog target;

  /**
   * Each view field keeps one bound button so that unbind can remove its listener later.
   */
  private View view2131300576;

  private View view2131300598;

  private View view2131300582;

  private View view2131300580;

  private View view2131300571;

  private View view2131300570;

  private View view2131300578;

  @UiThread
  public CreateGameRoomDialog_ViewBinding(final CreateGameRoomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, naming the method in its
    // message, so a layout missing any of the buttons cannot be bound.
    view = Utils.findRequiredView(source, R.id.v_draw, "method 'onViewClicked'");
    view2131300576 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread runs
    // again; this applies before the ClickUtils.isFastClick check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_hider, "method 'onViewClicked'");
    view2131300582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_wolf, "method 'onViewClicked'");
    view2131300598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_guess, "method 'onViewClicked'");
    view2131300580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bomb, "method 'onViewClicked'");
    view2131300571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_billiards, "method 'onViewClicked'");
    view2131300570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_fivechess, "method 'onViewClicked'");
    view2131300578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener detaches the anonymous listeners, which refer to the dialog, from the
    // views.
    view2131300576.setOnClickListener(null);
    view2131300576 = null;
    view2131300582.setOnClickListener(null);
    view2131300582 = null;
    view2131300598.setOnClickListener(null);
    view2131300598 = null;
    view2131300580.setOnClickListener(null);
    view2131300580 = null;
    view2131300571.setOnClickListener(null);
    view2131300571 = null;
    view2131300570.setOnClickListener(null);
    view2131300570 = null;
    view2131300578.setOnClickListener(null);
    view2131300578 = null;
  }
}
