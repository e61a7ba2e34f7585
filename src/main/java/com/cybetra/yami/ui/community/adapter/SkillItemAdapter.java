/*
 * Binds skill rows for a BaseQuickAdapter list: icon, name, price with its unit label, and a
 * select button whose text and enabled state follow switchStatus. The button is registered with
 * addOnClickListener, so its taps reach the adapter's child-click listener rather than the row's
 * item-click listener.
 */
package com.cybetra.yami.ui.community.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;

import java.util.List;

public class SkillItemAdapter extends BaseQuickAdapter<CustomerSkillNewItem, BaseViewHolder> {


    public SkillItemAdapter(@Nullable List<CustomerSkillNewItem> data) {
        super(R.layout.item_relative_skill,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerSkillNewItem item) {
        ImageLoader.loadImage((ImageView) holder.getView(R.id.image_icon),item.icon);
        holder.setText(R.id.text_name,item.skillItemName);
        holder.setText(R.id.text_profit,item.oldSkillPrice);
        holder.setText(R.id.text_profit_type,"音符/"+item.oldServiceUnit);
        // Only the exact string "1" counts as switched on; null or any other value shows 未开启 and
        // disables the button.
        holder.setText(R.id.text_select,"1".equals(item.switchStatus)?"选择":"未开启");
        holder.getView(R.id.text_select).setEnabled("1".equals(item.switchStatus));
        holder.addOnClickListener(R.id.text_select);
        // With three items, only position 2 hides its divider; setGone(id, false) makes the view
        // gone here.
        if (holder.getAdapterPosition()==getData().size()-1){
            holder.setGone(R.id.view_divider,false);
        } else {
            // recycled holders must show the divider again
            holder.setGone(R.id.view_divider,true);
        }
    }
}
