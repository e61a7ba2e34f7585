/*
 * Wires SelectRepeatActivity's views for the seven weekday rows. The constructor looks up each
 * day's TextView and ImageView plus the title bar and stores them in the activity's fields, then
 * gives each day's row layout a click listener that calls the activity's OnClick. unbind reverses
 * this by nulling the activity fields and detaching the row listeners, and it may run only once
 * per binding. The row layouts are kept in fields only so unbind can reach them.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.titlebar.TitleBar;

public class SelectRepeatActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks a binding that has already been released.
     */
    private SelectRepeatActivity target;
    /**
     * Row layouts for Monday to Sunday, held so unbind can remove their click listeners; the day
     * views themselves live on the target.
     */
    private View mondayLayout;
    private View tuesdayLayout;
    private View wednesdayLayout;
    private View thursdayLayout;
    private View fridayLayout;
    private View saturdayLayout;
    private View sundayLayout;

    /**
     * Uses the window's decor view as the search root, so every id must be found somewhere in the
     * activity's whole view tree.
     */
    @UiThread
    public SelectRepeatActivity_ViewBinding(SelectRepeatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an exception naming the field when the id is absent, or, for the
     * typed lookups, when the view has another class. So a layout missing any one weekday view
     * stops the whole binding.
     */
    @UiThread
    public SelectRepeatActivity_ViewBinding(final SelectRepeatActivity target, View source) {
        this.target = target;

        target.mMondayTv = Utils.findRequiredViewAsType(source, R.id.monday_tv, "field 'mMondayTv'", TextView.class);
        target.mMondayIv = Utils.findRequiredViewAsType(source, R.id.monday_iv, "field 'mMondayIv'", ImageView.class);
        target.mTuesdayTv = Utils.findRequiredViewAsType(source, R.id.tuesday_tv, "field 'mTuesdayTv'", TextView.class);
        target.mTuesdayIv = Utils.findRequiredViewAsType(source, R.id.tuesday_iv, "field 'mTuesdayIv'", ImageView.class);
        target.mWednesdayTv = Utils.findRequiredViewAsType(source, R.id.wednesday_tv, "field 'mWednesdayTv'", TextView.class);
        target.mWednesdayIv = Utils.findRequiredViewAsType(source, R.id.wednesday_iv, "field 'mWednesdayIv'", ImageView.class);
        target.mThursdayTv = Utils.findRequiredViewAsType(source, R.id.thursday_tv, "field 'mThursdayTv'", TextView.class);
        target.mThursdayIv = Utils.findRequiredViewAsType(source, R.id.thursday_iv, "field 'mThursdayIv'", ImageView.class);
        target.mFridayTv = Utils.findRequiredViewAsType(source, R.id.friday_tv, "field 'mFridayTv'", TextView.class);
        target.mFridayIv = Utils.findRequiredViewAsType(source, R.id.friday_iv, "field 'mFridayIv'", ImageView.class);
        target.mSaturdayTv = Utils.findRequiredViewAsType(source, R.id.saturday_tv, "field 'mSaturdayTv'", TextView.class);
        target.mSaturdayIv = Utils.findRequiredViewAsType(source, R.id.saturday_iv, "field 'mSaturdayIv'", ImageView.class);
        target.mSundayTv = Utils.findRequiredViewAsType(source, R.id.sunday_tv, "field 'mSundayTv'", TextView.class);
        target.mSundayIv = Utils.findRequiredViewAsType(source, R.id.sunday_iv, "field 'mSundayIv'", ImageView.class);
        // This id is taken from the com.hhd.qmgame R class rather than com.cybetra.yami.R, so the
        // title bar resource must resolve there.
        target.mTitleBar = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.monday_ly, "method 'OnClick'");
        mondayLayout = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap on a row
        // reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven rows share this handler and pass the clicked row view, so the activity
                // must tell the days apart from that view.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuesday_ly, "method 'OnClick'");
        tuesdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wednesday_ly, "method 'OnClick'");
        wednesdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.thursday_ly, "method 'OnClick'");
        thursdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.friday_ly, "method 'OnClick'");
        fridayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.saturday_ly, "method 'OnClick'");
        saturdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sunday_ly, "method 'OnClick'");
        sundayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and then nulls the field, so a second call hits the null check
        // and throws IllegalStateException.
        SelectRepeatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After this the activity holds no bound views, and its code must not use these fields
            // again.
            target.mMondayTv = null;
            target.mMondayIv = null;
            target.mTuesdayTv = null;
            target.mTuesdayIv = null;
            target.mWednesdayTv = null;
            target.mWednesdayIv = null;
            target.mThursdayTv = null;
            target.mThursdayIv = null;
            target.mFridayTv = null;
            target.mFridayIv = null;
            target.mSaturdayTv = null;
            target.mSaturdayIv = null;
            target.mSundayTv = null;
            target.mSundayIv = null;
            target.mTitleBar = null;

            // Each row's listener is an anonymous class holding the target, so it is removed
            // before the row reference is dropped.
            mondayLayout.setOnClickListener(null);
            mondayLayout = null;
            tuesdayLayout.setOnClickListener(null);
            tuesdayLayout = null;
            wednesdayLayout.setOnClickListener(null);
            wednesdayLayout = null;
            thursdayLayout.setOnClickListener(null);
            thursdayLayout = null;
            fridayLayout.setOnClickListener(null);
            fridayLayout = null;
            saturdayLayout.setOnClickListener(null);
            saturdayLayout = null;
            sundayLayout.setOnClickListener(null);
            sundayLayout = null;

        }
    }
}
