/*
 * Toggles the tapped tag in the drag flow layout, allowing at most three selected at once, then
 * rebuilds the activity's selectedLabelIds from every selected child and shows that count out of
 * three in tv_count.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.payorder.widget.DragFlowLayout;

class CommentTagClickListener implements DragFlowLayout.OnTagClickListener {

    final CommentActivity activity;

    CommentTagClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(int position) {
        // The list is rebuilt from scratch on each tap; without clearing it, ids from earlier taps
        // would pile up as duplicates.
        activity.selectedLabelIds.clear();
        //处理标签点击事件
        for (int i = 0; i < activity.mDragFlowLayout.getChildCount(); i++) {
            TextView childTagTv = (TextView) activity.mDragFlowLayout.getChildAt(i);
            if (i == position) { //当前点击标签
                if (childTagTv.isSelected()) { //当前状态是已被选中， --> 点击后则取消
                    childTagTv.setSelected(false);
                    childTagTv.setTextColor(activity.getResources().getColor(R.color.color_727375));
                } else {  //当前状态是原始状态 --> 最多可选择三个标签

                    // Counts the tags already selected before selecting a new one; with count at
                    // 3, the tap is ignored and the tag stays unselected.
                    int count = 0;
                    for (int j = 0; j < activity.mDragFlowLayout.getChildCount(); j++) {
                        TextView tagTv = (TextView) activity.mDragFlowLayout.getChildAt(j);
                        if (tagTv.isSelected()) {
                            count++;
                        }
                    }
                    if (count < 3) {
                        childTagTv.setSelected(true);
                        childTagTv.setTextColor(activity.getResources().getColor(R.color.color_ff5d00));
                    }

                }
            }
            // Checked after the toggle above, so the tapped tag's new state is what gets
            // collected.
            if(childTagTv.isSelected()){
                activity.selectedLabelIds.add(activity.evaluationData.evaluationLabelList.get(i).labelId);
            }

        }

        activity.tv_count.setText("选一选声优的类型吧(" + activity.selectedLabelIds.size() + "/3)");
    }
}
