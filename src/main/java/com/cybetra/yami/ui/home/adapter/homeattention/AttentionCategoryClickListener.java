/*
 * Opens AttentionCategoryActivity when the attached view is clicked, passing 1 under the
 * ATTENTION_CATEGORY_INDEX extra. AttentionPartyTopLabelAdapter attaches it to the label's tv_more
 * view.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.ui.home.activity.AttentionCategoryActivity;

class AttentionCategoryClickListener extends SafeClickListener {
    final AttentionPartyTopLabelAdapter owner;
    final Context context;

    AttentionCategoryClickListener(AttentionPartyTopLabelAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    protected void onSafeClick(View v) {
        Intent intent = new Intent(context, AttentionCategoryActivity.class);
        // The receiving activity reads this key, so the string must match there. The value is
        // fixed at 1 whatever the owner's state.
        intent.putExtra("ATTENTION_CATEGORY_INDEX", 1);
        context.startActivity(intent);
    }
}
