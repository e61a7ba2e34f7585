/*
 * Wires the six buttons in the dialog's layout to SelectGameNumerDialog.onViewClicked and undoes
 * that wiring on unbind. The constructor looks up each view by id and keeps a reference to it. It
 * then installs a DebouncingOnClickListener that forwards the clicked view to the dialog. unbind
 * may run only once: it clears the target, detaches every listener and drops the view references,
 * so neither the dialog nor the views stay held by this object.
 */
package com.cybetra.yami.ui.home.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class SelectGameNumerDialog_ViewBinding implements Unbinder {
    private SelectGameNumerDialog target;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    private View view7;

    @UiThread
    public SelectGameNumerDialog_ViewBinding(SelectGameNumerDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source, naming the bound method in its
        // message. A layout that lacks any of these buttons therefore fails at bind time rather
        // than on click.
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
        view2 = view;
        // The debouncing listener ignores clicks that arrive before the main thread has finished
        // with the previous one. This sits on top of the dialog's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_6, "method 'onViewClicked'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cancel id is taken from com.hhd.qmgame.R, the same class the dialog's @OnClick list
        // uses for it.
        view = Utils.findRequiredView(source, com.hhd.qmgame.R.id.tv_cancel, "method 'onViewClicked'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners have to be removed, not just the fields nulled. Each anonymous listener
        // holds the dialog it forwards to, and the views can outlive this binding.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
    }
}
