/*
 * Connects DynamicMoreDialogFragment's annotated fields and its onClickView handler to views
 * inside the inflated layout. The constructor looks up each required view and writes it into the
 * fragment's fields. It also gives each of the four tappable rows a listener object built from
 * this binding and the fragment. unbind undoes all of that and may run only once per binding.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhd.qmgame.R;

public class DynamicMoreDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and its null value marks the binding as already unbound.
     */
    private DynamicMoreDialogFragment target;

    /**
     * The four tappable views are kept only so that unbind can detach their listeners.
     */
    private View viewTxtDel;

    private View viewTxtAttention;

    private View viewTxtCancel;

    private View viewTxtReport;

    @UiThread
    public DynamicMoreDialogFragment_ViewBinding(final DynamicMoreDialogFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at once if the layout lacks the id, instead of leaving a null
        // field for setupViews to hit later.
        target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.cybetra.yami.R.id.txt_del, "field 'mTxtDel' and method 'onClickView'");
        target.mTxtDel = Utils.castView(view, com.cybetra.yami.R.id.txt_del, "field 'mTxtDel'", TextView.class);
        this.viewTxtDel = view;
        view.setOnClickListener(new DynamicMoreDeleteClickListener(this, target));
        view = Utils.findRequiredView(source, com.cybetra.yami.R.id.txt_attention, "field 'mTxtAttention' and method 'onClickView'");
        target.mTxtAttention = Utils.castView(view, com.cybetra.yami.R.id.txt_attention, "field 'mTxtAttention'", TextView.class);
        this.viewTxtAttention = view;
        view.setOnClickListener(new DynamicMoreAttentionClickListener(this, target));
        target.mLLAttention = Utils.findRequiredViewAsType(source, com.cybetra.yami.R.id.ll_attention, "field 'mLLAttention'", LinearLayout.class);
        // Cancel and report have no field in the fragment; they are looked up only to attach their
        // click listeners.
        view = Utils.findRequiredView(source, com.cybetra.yami.R.id.txt_cancel, "method 'onClickView'");
        this.viewTxtCancel = view;
        view.setOnClickListener(new DynamicMoreCancelClickListener(this, target));

        view = Utils.findRequiredView(source, com.cybetra.yami.R.id.txt_report, "method 'onClickView'");
        this.viewTxtReport = view;
        view.setOnClickListener(new DynamicMoreReportClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicMoreDialogFragment target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLContent = null;
        target.mTxtDel = null;
        target.mTxtAttention = null;
        target.mLLAttention = null;

        // Detaching the listeners means these views no longer route taps to the old fragment.
        viewTxtDel.setOnClickListener(null);
        this.viewTxtDel = null;

        viewTxtAttention.setOnClickListener(null);
        this.viewTxtAttention = null;

        this.viewTxtCancel.setOnClickListener(null);
        this.viewTxtCancel = null;

        this.viewTxtReport.setOnClickListener(null);
        this.viewTxtReport = null;
    }

}
