/*
 * Builds a dialog in code from a title, a MicListPanel filled with the candidates, and a confirm
 * text. Confirm reads the panel's selection: with none it only shows a toast, otherwise it hands
 * the chosen seat to the listener and closes.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends mode's third step: the user picks a heart among the occupied seats of the other side
 * (seats 2 to 5 for a man on seats 6 to 9, seats 6 to 9 otherwise) and confirms.
 */
public class ChooseHeartDialog extends Dialog {

    public interface OnChooseListener {
        void onChoose(CRMicListBean chosen);
    }

    public ChooseHeartDialog(Context context, int themeResId, List<CRMicListBean> micList, OnChooseListener listener) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("选择你的心动对象");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        MicListPanel panel = new MicListPanel(context);
        panel.setMics(candidates(micList));
        root.addView(panel);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(context, 12);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> {
            CRMicListBean chosen = panel.getSelected();
            // The dialog stays open until something is picked.
            if (chosen == null) {
                ToastHelper.show("请选择心动对象");
                return;
            }
            listener.onChoose(chosen);
            dismiss();
        });
        root.addView(confirm);
        setContentView(root);
    }

    private static List<CRMicListBean> candidates(List<CRMicListBean> micList) {
        String me = com.cybetra.yami.common.utils.UserSessionManager.getCustomerId();
        // This stays 0 when the current user holds no seat, which lands in the seats 6 to 9 branch
        // below; if the id appears on several seats, the last one wins.
        int mySeat = 0;
        for (CRMicListBean bean : micList) {
            if (TextUtils.equals(bean.customerId, me)) {
                mySeat = bean.number;
            }
        }
        List<CRMicListBean> list = new ArrayList<>();
        for (CRMicListBean bean : micList) {
            // Example: a user on seat 7 gets the occupied seats 2 to 5, while a user on seat 3 or
            // on no seat gets the occupied seats 6 to 9. Seat 1 never qualifies.
            boolean otherSide = mySeat > 5 ? bean.number > 1 && bean.number <= 5 : bean.number > 5 && bean.number <= 9;
            // Seats with an empty customer id are free and left out.
            if (otherSide && !TextUtils.isEmpty(bean.customerId)) {
                list.add(bean);
            }
        }
        return list;
    }
}
