/*
 * Clickable span laid over the "@nickname" part of a reply line; a tap opens
 * PersonalHomePageActivity for the bean's customerId with 16 as the third argument.
 */
package com.cybetra.yami.ui.community.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;

class ProfileClickSpan extends ClickableSpan {
    final UserDynamicCommentLevelAdapter adapter;
    final UserDamicCommentBean bean;

    ProfileClickSpan(UserDynamicCommentLevelAdapter adapter, UserDamicCommentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View widget) {
        PersonalHomePageActivity.start(adapter.context, bean.customerId + "",
            16);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the underline is turned off here; the link colour comes from the separate
        // ForegroundColorSpan in buildReplySpan.
        ds.setUnderlineText(false);
    }
}
