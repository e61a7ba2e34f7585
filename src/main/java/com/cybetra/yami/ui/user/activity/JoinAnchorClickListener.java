/*
 * A ButterKnife click listener for the join-anchor screen: it keeps the view binding and the
 * activity it was built with and reacts to each accepted click.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Debounced clicks on the apply button, passed to JoinAnchorActivity.onViewClicked. */
class JoinAnchorClickListener extends DebouncingOnClickListener {
    final JoinAnchorActivity_ViewBinding binding;
    final JoinAnchorActivity activity;

    JoinAnchorClickListener(JoinAnchorActivity_ViewBinding binding, JoinAnchorActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is not passed on, so onViewClicked cannot tell which view fired it.
        activity.onViewClicked();
    }
}
