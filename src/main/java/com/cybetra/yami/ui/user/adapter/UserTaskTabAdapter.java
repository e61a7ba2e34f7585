/*
 * Lists the task centre's tasks in item_user_task rows: the name, the reward text, and a button
 * whose label and enabled state follow the task's status. Only a task with status 1 gets an
 * enabled button. A tap on it passes the task id, not the position, to the listener set through
 * setOnCLickBtnListener.
 */
package com.cybetra.yami.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.ui.user.bean.UserTaskBean;

import java.util.List;

/**
 * The task list of the task centre: name, reward and a button per task. A finished task's button
 * claims its reward (through the listener); a claimed one is shown as done.
 */
public class UserTaskTabAdapter extends BaseItemAdapter<UserTaskBean> {

    public interface TaskTabListener {
        void onTabSelected(String tabId);
    }

    final Context context;
    TaskTabListener listener;

    public UserTaskTabAdapter(Context context) {
        this.context = context;
    }

    public void setOnCLickBtnListener(TaskTabListener listener) {
        this.listener = listener;
    }

    /**
     * Drops every task by passing null to the base adapter's setNewData.
     */
    public void clearData() {
        setNewData(null);
    }

    @Override
    public void addData(List<UserTaskBean> data) {
        super.addData(data);
    }

    @Override
    protected void bindItem(int position, View itemView, UserTaskBean task) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(task.taskName);
        ((TextView) itemView.findViewById(R.id.tv_price)).setText(task.bonusDesc);
        TextView button = itemView.findViewById(R.id.tv_submit);
        // Status 2 reads 已领取 (taken), 1 reads 领取 (claim), and any other value, such as 0, reads
        // 去完成 (go and do).
        button.setText(task.status == 2 ? "已领取" : task.status == 1 ? "领取" : "去完成");
        // A disabled view gets no clicks, so the listener below only hears about tasks whose
        // reward is ready.
        button.setEnabled(task.status == 1);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTabSelected(task.taskId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_user_task;
    }
}
