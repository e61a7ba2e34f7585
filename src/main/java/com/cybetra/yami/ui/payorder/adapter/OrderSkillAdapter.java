/*
 * The picked skill is held only as its id, so a row shows selected when its item's skillItemId
 * equals that id, and a tap stores the new id, redraws every row and then hands the item to the
 * callback.
 */
package com.cybetra.yami.ui.payorder.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;

/**
 * The skills to pick the main one from: the picked one is shown selected, and a tap picks a skill
 * and reports it.
 */
public class OrderSkillAdapter extends BaseItemAdapter<CustomerSkillNewItem> {
    private String selectedSkillItemId;
    private SkillSelectCallback skillSelectCallback;

    public interface SkillSelectCallback {
        void onSkillSelected(CustomerSkillNewItem customerSkillNewItem);
    }

    public void setSkillSelectCallback(SkillSelectCallback callback) {
        skillSelectCallback = callback;
    }

    public void setSelectedSkillItemId(String skillItemId) {
        selectedSkillItemId = skillItemId;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_skill;
    }

    @Override
    protected void convert(int position, View itemView, CustomerSkillNewItem item) {
        TextView name = itemView.findViewById(R.id.tv_name);
        name.setText(item.skillItemName);
        // TextUtils.equals accepts nulls, so with no id picked a row whose skillItemId is also
        // null shows selected.
        itemView.setSelected(TextUtils.equals(selectedSkillItemId, item.skillItemId));
        // Set on every bind, since a reused row view must report the item it now shows.
        itemView.setOnClickListener(v -> {
            setSelectedSkillItemId(item.skillItemId);
            if (skillSelectCallback != null) {
                skillSelectCallback.onSkillSelected(item);
            }
        });
    }
}
