package com.cybetra.yami.ui.payorder.widget;

import android.content.Context;

/**
 * Orders the skill shown on a voice actor's skill page.
 */
public class PayOrderDialog extends OrderSubscribeDialog {

    public PayOrderDialog(Context context, String orderType, String customerId, String nickName, String headPortraitUrl,
                          String customerSkillItemId, String skillItemId) {
        super(context, orderType, customerId, nickName, headPortraitUrl, customerSkillItemId, skillItemId);
    }
}
