/*
 * Shows one task list for the type given in the fragment arguments and lets the user claim a task
 * from it. initView builds the RecyclerView and its adapter, loadData asks the presenter for the
 * list, and the list comes back through showTasks. A claim button tap sends the customer id, the
 * task id and this page's type to the presenter. onReceiveSuccess shows a toast and posts a
 * runnable on the root view, while the remaining view callbacks are left empty.
 */
package com.cybetra.yami.ui.user.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.adapter.UserTaskTabAdapter;
import com.cybetra.yami.ui.user.bean.SignInSwitch;
import com.cybetra.yami.ui.user.bean.UserTaskBean;
import com.quatatec.plus.statistic.contract.TaskContract;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.userpresenter.TaskPresenter;

import java.util.List;

/**
 * One page of tasks ("task_type": 1 daily, 2 novice): the list with its claim buttons; after a
 * claim the list loads again.
 */
public class UserTaskTabFragment extends BaseFragment<TaskPresenter> implements TaskContract.View {
    private UserTaskTabAdapter adapter;
    private int taskType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_task_tab;
    }

    @Override
    public void initView() {
        // Missing arguments and a missing "task_type" key both fall back to type 1.
        taskType = getArguments() == null ? 1 : getArguments().getInt("task_type", 1);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserTaskTabAdapter(getContext());
        // The lambda reads taskType when the button is tapped, so it uses the value set just
        // above.
        adapter.setOnCLickBtnListener(taskId -> presenter.submitTaskStatus(UserSessionManager.getCustomerId(), taskId, taskType, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        presenter.loadTaskList();
    }

    @Override
    public void showTasks(List<UserTaskBean> userTaskBeans) {
        // Clearing before adding replaces the rows, so a repeat load shows no duplicates.
        adapter.clearData();
        adapter.addData(userTaskBeans);
    }

    @Override
    public void updateRedDot(int redDotState) {
    }

    @Override
    public void onReceiveSuccess(String currentTaskStatus) {
        ToastHelper.show("领取成功");
        // Posting defers the runnable until the current callback has returned and the view's
        // message queue reaches it.
        rootView.post(new UserTaskReloadRunnable(this));
    }

    @Override
    public void updateSignState(SignInSwitch signInSwitch) {
    }

    @Override
    public void onTipMessage(String toast) {
    }
}
