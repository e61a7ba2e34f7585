/*
 * Handles the submit tap on the comment screen by gathering the label ids of the selected tag
 * views, converting the star rating to a whole-number score, working out the auto flag and passing
 * all of it to the presenter's submitComment. The order id and the customer id from
 * UserSessionManager go along with it.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.ArrayList;
import java.util.List;

class CommentSubmitListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentSubmitListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<String> list = new ArrayList<>();
        // Child index i is also used as the index into evaluationLabelList, so the tag views must
        // stay in the same order as that list.
        for (int i = 0; i < activity.mDragFlowLayout.getChildCount(); i++) {
            TextView childTagTv = (TextView) activity.mDragFlowLayout.getChildAt(i);
            if (childTagTv.isSelected()) {
                //获取选中标签
                list.add(activity.evaluationData.evaluationLabelList.get(i).labelId);
            }
        }
        // The cast truncates, so a rating of 3.5 is sent as "3".
        int score = (int) activity.ratingBar.getRating();
        String lableId, lableId2, lableId3;
        if (list.size() == 1) {
            lableId = list.get(0);
            lableId2 = "";
            lableId3 = "";
        } else if (list.size() == 2) {
            lableId = list.get(0);
            lableId2 = list.get(1);
            lableId3 = "";
        } else if (list.size() == 3) {
            lableId = list.get(0);
            lableId2 = list.get(1);
            lableId3 = list.get(2);
        } else {
            // Reached for zero selected tags and also for more than three; both cases send three
            // empty label ids.
            lableId = "";
            lableId2 = "";
            lableId3 = "";
        }

      String isAutoFlag = "0";
      // The flag is "1" only when line_select is visible and order_set_cb is selected; while
      // line_select is hidden it stays "0".
      if(activity.line_select.getVisibility() == View.VISIBLE){
        isAutoFlag =  activity.order_set_cb.isSelected() ? "1" : "0";
      }

        //提交评论
        activity.mPresenter.submitComment(activity.orderId, UserSessionManager.getCustomerId(), score + "", activity.et_content.getText().toString(), lableId, lableId2, lableId3,isAutoFlag);
    }
}
