/*
 * Renders the gender filter rows of the category screen's popup. It colors the selected row and
 * attaches a GenderFilterClickListener carrying each row's index.
 */
package com.cybetra.yami.ui.home.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hhd.qmgame.R;

import java.util.List;

class VoicerCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    final VoicerCategoryActivity activity;

    VoicerCategoryAdapter(VoicerCategoryActivity activity, int layoutResId,
            List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String s) {
        // indexOf finds the first equal string, so with duplicate labels every copy gets the first
        // one's index. That index is used both for the highlight test and as the value sent on
        // click.
        int tabIndex = mData.indexOf(s);
        helper.setText(R.id.tvText, s);
        // With currentTab at -1, the row at layout position 0 is highlighted as the default.
        if (activity.currentTab == -1) {
            if (helper.getLayoutPosition() == 0) {
                helper.setTextColor(R.id.tvText,
                        activity.getResources().getColor(com.cybetra.yami.R.color.color_FE4250));
            } else {
                helper.setTextColor(R.id.tvText,
                        activity.getResources().getColor(com.cybetra.yami.R.color.color_232323));
            }
        } else {
            if (tabIndex == activity.currentTab) {
                helper.setTextColor(R.id.tvText,
                        activity.getResources().getColor(com.cybetra.yami.R.color.color_FE4250));
            } else {
                helper.setTextColor(R.id.tvText,
                        activity.getResources().getColor(com.cybetra.yami.R.color.color_232323));
            }
        }

        // A new listener is set on every bind, so a recycled row reports the index of the label it
        // now shows.
        helper.itemView.setOnClickListener(new GenderFilterClickListener(this, tabIndex));
    }
}
