/*
 * Binds and clears the fragment's three view fields in ButterKnife's pattern: the constructor
 * looks up each id in the inflated source view, and unbind sets them to null and drops its
 * fragment reference.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.R;

public class PersonalHomeDynamicFragment_ViewBinding implements Unbinder {
    private PersonalHomeDynamicFragment fragment;

    @UiThread
    public PersonalHomeDynamicFragment_ViewBinding(PersonalHomeDynamicFragment fragment, View source) {
        this.fragment = fragment;
        // The findRequiredView methods throw if the id is missing or, in the typed form, if the
        // view has the wrong class.
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mStubView = Utils.findRequiredView(source, R.id.stub_view, "field 'mStubView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalHomeDynamicFragment fragment = this.fragment;
        // A second unbind finds the reference already null and throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mRefreshLayout = null;
        fragment.mRecyclerView = null;
        fragment.mStubView = null;
    }
}
