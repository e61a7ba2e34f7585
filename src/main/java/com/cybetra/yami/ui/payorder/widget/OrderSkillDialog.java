package com.cybetra.yami.ui.payorder.widget;

import android.content.Context;

/**
 * Orders one given skill of a voice actor (from the skill lists of the profile).
 */
public class OrderSkillDialog extends OrderSubscribeDialog {

    public OrderSkillDialog(Context context, String orderType, String customerId, String nickName, String headPortraitUrl,
                            String customerSkillId) {
        super(context, orderType, customerId, nickName, headPortraitUrl, customerSkillId, "");
    }

    public OrderSkillDialog(Context context, String orderType, String customerId, String nickName, String headPortraitUrl,
                            String customerSkillId, String skillId) {
        super(context, orderType, customerId, nickName, headPortraitUrl, customerSkillId, skillId);
    }
}
