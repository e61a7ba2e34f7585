/*
 * Wires an OrderSetFragment to its inflated layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and installs click listeners on five views. Each
 * listener is given this binding and the fragment. Those five views are also kept here so unbind
 * can detach their listeners. unbind clears the fragment's view fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.others.SwitchButton;

public class OrderSetFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private OrderSetFragment target;

    /**
     * Each of these click-view fields is held only so unbind can remove its listener.
     */
    private View oldMainCategoryView;
    private View lookAllView;
    private View orderStartTimeView;
    private View orderEndTimeView;
    private View selectRepeatView;
    @UiThread
    public OrderSetFragment_ViewBinding(final OrderSetFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source, and the quoted text
        // names the field in that error. A layout change that drops a view therefore fails here,
        // at bind time.
        target.mOrderSetSb = Utils.findRequiredViewAsType(source, R.id.order_set_sb, "field 'mOrderSetSb'", SwitchButton.class);
        target.mOrderSetLy = Utils.findRequiredViewAsType(source, R.id.order_set_ly, "field 'mOrderSetLy'", LinearLayout.class);
        // This view both fills a field and gets a click handler, so it is found untyped first and
        // cast separately. The same local is then reused for the click-only views below.
        View view = Utils.findRequiredView(source, R.id.old_main_category_tv, "field 'mOldMainCategoryTv' and method 'onClick'");
        target.mOldMainCategoryTv = Utils.castView(view, R.id.old_main_category_tv, "field 'mOldMainCategoryTv'", TextView.class);

        this.oldMainCategoryView = view;
        view.setOnClickListener(new OrderSetMainCategoryClickListener(this, target));
        target.mCategoryContentLy = Utils.findRequiredViewAsType(source, R.id.category_ly, "field 'mCategoryContentLy'", LinearLayout.class);
        target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.category_rv, "field 'mCategoryRv'", RecyclerView.class);
        target.mAutoReceiveTimeCb = Utils.findRequiredViewAsType(source, R.id.auto_receive_order_time_cb, "field 'mAutoReceiveTimeCb'", SwitchButton.class);
        target.mOrderSetExtLy = Utils.findRequiredViewAsType(source, R.id.order_set_ext_ly, "field 'mOrderSetExtLy'", LinearLayout.class);
        target.mAutoReceiveOrderTimeLine = Utils.findRequiredView(source, R.id.auto_receive_order_time_line, "field 'mAutoReceiveOrderTimeLine'");
        target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'mStartTimeTv'", TextView.class);
        target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
        target.mRepeatCycleTv = Utils.findRequiredViewAsType(source, R.id.repeat_cycle_tv, "field 'mRepeatCycleTv'", TextView.class);
        target.mMajorLy = Utils.findRequiredViewAsType(source, R.id.major_ly, "field 'mMajorLy'", LinearLayout.class);
        target.mBtnOrderMatching = Utils.findRequiredViewAsType(source, R.id.btn_order_matching, "field 'mBtnOrderMatching'", SwitchButton.class);
        // These four views have no field in the fragment; they are looked up only to carry click
        // listeners.
        view = Utils.findRequiredView(source, R.id.look_all_tv, "method 'onClick'");
        this.lookAllView = view;
        view.setOnClickListener(new OrderSetLookAllClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.order_start_time_ly, "method 'onClick'");
        this.orderStartTimeView = view;
        view.setOnClickListener(new OrderSetStartTimeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.order_end_time_ly, "method 'onClick'");
        this.orderEndTimeView = view;
        view.setOnClickListener(new OrderSetEndTimeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.select_repeat_ly, "method 'onClick'");
        this.selectRepeatView = view;
        view.setOnClickListener(new OrderSetRepeatClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means the binding already reads as unbound while the remaining
        // fields are reset.
        this.target = null;

        target.mOrderSetSb = null;
        target.mOrderSetLy = null;
        target.mOldMainCategoryTv = null;
        target.mCategoryContentLy = null;
        target.mCategoryRv = null;
        target.mAutoReceiveTimeCb = null;
        target.mOrderSetExtLy = null;
        target.mAutoReceiveOrderTimeLine = null;
        target.mStartTimeTv = null;
        target.mEndTimeTv = null;
        target.mRepeatCycleTv = null;
        target.mMajorLy = null;
        target.mBtnOrderMatching = null;

        // Detaches the listeners built in the constructor and drops the view references, in the
        // same order the views were bound.
        oldMainCategoryView.setOnClickListener(null);
        oldMainCategoryView = null;
        lookAllView.setOnClickListener(null);
        lookAllView = null;
        orderStartTimeView.setOnClickListener(null);
        orderStartTimeView = null;
        orderEndTimeView.setOnClickListener(null);
        orderEndTimeView = null;
        selectRepeatView.setOnClickListener(null);
        selectRepeatView = null;
    }
}
