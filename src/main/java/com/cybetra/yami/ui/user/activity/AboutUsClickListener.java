/*
 * Forwards a click to AboutUsActivity.onViewClicked with the clicked view. ButterKnife's
 * debouncing base ignores further clicks until its posted re-enable runs on the main thread.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener extends DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    AboutUsClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
