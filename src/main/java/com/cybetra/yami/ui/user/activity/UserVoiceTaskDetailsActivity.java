/*
 * Shows progress on two voice tasks, told apart by customerTaskItemId 1 and 2, each with a step
 * indicator, a status icon and an action button. initData asks the presenter for the current
 * customer's tasks. showTaskList first colors the indicators from how many tasks are in state 1,
 * then sets each task's button and icon from its own state. The tasks reload on a main-thread
 * TaskEvent, on retry from the loading page, and through the refresh listener set in setupRefresh.
 * On an error, the content is covered by a loading page whose text depends on network
 * connectivity.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.contract.UserVoiceTaskContract;
import com.quatatec.plus.statistic.log.AppLogger;
import com.quatatec.plus.statistic.userpresenter.VoiceTaskPresenter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.events.TaskEvent;
import com.cybetra.yami.common.utils.NetworkUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.user.bean.UserVoiceTask;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserVoiceTaskDetailsActivity extends BaseActivity<VoiceTaskPresenter> implements UserVoiceTaskContract.IView {

    /**
     * This id comes from com.hhd.qmgame.R, not this module's R, as does the content id used in
     * showErrorState.
     */
    @BindView(com.hhd.qmgame.R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.img_task1)
    ImageView mImgTagTaskAvatar;
    @BindView(R.id.img_task2)
    ImageView mImgTagTaskSkill;
    @BindView(R.id.txt_tag_task1)
    TextView mTxtTagTaskAvatar;
    @BindView(R.id.txt_tag_task2)
    TextView mTxtTagTaskSkill;
    @BindView(R.id.view_line_task1)
    View mViewProgressAvatar;
    @BindView(R.id.view_line_task2)
    View mViewProgressSkill;
    @BindView(R.id.txt_reload_avatar)
    TextView mBtnLoadAvatar;
    @BindView(R.id.txt_skill_apply)
    TextView mBtnSkillAppley;
    @BindView(R.id.img_task_avatar_check_status)
    ImageView mImgTaskStatusAvatar;
    @BindView(R.id.img_task_skill_apply_check_status)
    ImageView mImgTaskStatusSkill;

    /**
     * Created along with the activity and handed to the refresh layout in setupRefresh.
     */
    OnRefreshListener refreshListener = new UserVoiceTaskRefreshListener(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_task_details;
    }

    @Override
    public void initView4() {
        presenter.attachView(this);
    }

    @Override
    public void initData() {
        CustomerCenterBean user = UserSessionManager.getCustomerCenter();
        // With no customer in the session, no request is made, but the refresh is still finished
        // below.
        if (user != null) {
            presenter.loadVoiceTasks(user.customerId);
        }
        // Called as soon as the request is issued, not when results arrive, so the pull animation
        // ends at once.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void countTime(long time) {

    }

    @Override
    public void setupRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * MAIN mode delivers the event on the main thread, so initData can touch views directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void notifyTask(TaskEvent event) {
        AppLogger.log("load");
        initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_left_action_img, R.id.txt_reload_avatar, R.id.txt_skill_apply})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_left_action_img:
                finish();
                break;
            case R.id.txt_reload_avatar:
                // Opens the personal home page for the current customer, passing 7 as it stands.
                PersonalHomePageActivity.start(activityContext, UserSessionManager.getCustomerId(), 7);

                break;
            case  R.id.txt_skill_apply:
                openActivity(BigVAuthActivity.class);
                break;
        }
    }

    @Override
    public void showTaskList(List<UserVoiceTask> tasks) {
        // The indicators are set from the whole list before each task's own views are updated.
        updateTaskIndicators(tasks);
        for (UserVoiceTask task : tasks) {
            updateTaskView(task);
        }
    }

    /**
     * An empty list lights both steps in the FF2B26 color, the same as two finished tasks.
     * Otherwise it counts the tasks in state 1: 0 makes both steps grey, 1 lights only the first
     * step, and 2 lights both. For example, states [1, 3] give a count of 1. A count of 3 or more
     * changes nothing.
     */
    public void updateTaskIndicators(List<UserVoiceTask> tasks) {
        if (tasks.size() == 0) {
            mImgTagTaskAvatar.setImageResource(R.drawable.bg_dot_user_voice_task);
            mTxtTagTaskAvatar.setTextColor(getResources().getColor(R.color.color_FF2B26));
            mImgTagTaskSkill.setImageResource(R.drawable.bg_dot_user_voice_task);
            mTxtTagTaskSkill.setTextColor(getResources().getColor(R.color.color_FF2B26));
            mViewProgressAvatar.setBackgroundColor(getResources().getColor(R.color.color_FF2B26));
            mViewProgressSkill.setBackgroundColor(getResources().getColor(R.color.color_FF2B26));
        } else {
            // The count uses state alone and not the item id, so if only task 2 is finished, the
            // first (avatar) step is the one lit.
            int finishTime = 0;
            for (UserVoiceTask task : tasks) {
                if (task.taskState == 1) {
                    finishTime++;
                }
            }
            if (finishTime == 0) {
                mImgTagTaskAvatar.setImageResource(R.drawable.bg_dot_user_voice_task_no_start);
                mImgTagTaskSkill.setImageResource(R.drawable.bg_dot_user_voice_task_no_start);

                mTxtTagTaskAvatar.setTextColor(getResources().getColor(R.color.color_D9DADD));
                mTxtTagTaskSkill.setTextColor(getResources().getColor(R.color.color_D9DADD));
                mViewProgressAvatar.setBackgroundColor(getResources().getColor(R.color.color_E9EBEE));
                mViewProgressSkill.setBackgroundColor(getResources().getColor(R.color.color_E9EBEE));
            } else if (finishTime == 1) {
                mImgTagTaskAvatar.setImageResource(R.drawable.bg_dot_user_voice_task);
                mTxtTagTaskAvatar.setTextColor(getResources().getColor(R.color.color_FF2B26));
                mImgTagTaskSkill.setImageResource(R.drawable.bg_dot_user_voice_task_no_start);
                mTxtTagTaskSkill.setTextColor(getResources().getColor(R.color.color_D9DADD));
                mViewProgressAvatar.setBackgroundColor(getResources().getColor(R.color.color_FF2B26));
                mViewProgressSkill.setBackgroundColor(getResources().getColor(R.color.color_E9EBEE));
            } else if (finishTime == 2) {
                mImgTagTaskAvatar.setImageResource(R.drawable.bg_dot_user_voice_task);
                mTxtTagTaskAvatar.setTextColor(getResources().getColor(R.color.color_FF2B26));
                mImgTagTaskSkill.setImageResource(R.drawable.bg_dot_user_voice_task);
                mTxtTagTaskSkill.setTextColor(getResources().getColor(R.color.color_FF2B26));
                mViewProgressAvatar.setBackgroundColor(getResources().getColor(R.color.color_FF2B26));
                mViewProgressSkill.setBackgroundColor(getResources().getColor(R.color.color_FF2B26));
            }
        }
    }

    /**
     * For either item: state 0 shows the icon_task_faile icon and the retry text, 1 shows
     * icon_task_ok and hides the button, 2 hides the icon and shows the first-time text, and 3
     * shows icon_task_ing with the retry text. Item 1 drives the avatar views and item 2 the skill
     * views. Other item ids or states leave the views unchanged.
     */
    public void updateTaskView(UserVoiceTask task) {
        int taskState = task.taskState;
        int taskItemId = task.customerTaskItemId;
        switch (taskItemId) {
            case 1:
                if (taskState == 0) {
                    mBtnLoadAvatar.setVisibility(View.VISIBLE);
                    mImgTaskStatusAvatar.setVisibility(View.VISIBLE);
                    mBtnLoadAvatar.setText(getString(R.string.txt_task_reload_avatar));
                    mImgTaskStatusAvatar.setImageResource(R.drawable.icon_task_faile);
                } else if (taskState == 1) {
                    // INVISIBLE rather than GONE keeps the button's space, so the row layout does
                    // not shift.
                    mBtnLoadAvatar.setVisibility(View.INVISIBLE);
                    mImgTaskStatusAvatar.setVisibility(View.VISIBLE);
                    mImgTaskStatusAvatar.setImageResource(R.drawable.icon_task_ok);
                } else if (taskState == 2) {
                    mBtnLoadAvatar.setVisibility(View.VISIBLE);
                    mImgTaskStatusAvatar.setVisibility(View.INVISIBLE);
                    mBtnLoadAvatar.setText(getString(R.string.txt_task_load_avatar));
                } else if (taskState == 3) {
                    mBtnLoadAvatar.setVisibility(View.VISIBLE);
                    mBtnLoadAvatar.setText(getString(R.string.txt_task_reload_avatar));
                    mImgTaskStatusAvatar.setVisibility(View.VISIBLE);
                    mImgTaskStatusAvatar.setImageResource(R.drawable.icon_task_ing);
                }
                break;
            case 2:
                if (taskState == 0) {
                    mBtnSkillAppley.setVisibility(View.VISIBLE);
                    mImgTaskStatusSkill.setVisibility(View.VISIBLE);
                    mBtnSkillAppley.setText(getString(R.string.txt_skill_apply_again));
                    mImgTaskStatusSkill.setImageResource(R.drawable.icon_task_faile);
                } else if (taskState == 1) {
                    mImgTaskStatusSkill.setVisibility(View.VISIBLE);
                    mBtnSkillAppley.setVisibility(View.INVISIBLE);

                    mImgTaskStatusSkill.setImageResource(R.drawable.icon_task_ok);
                } else if (taskState == 2) {
                    mImgTaskStatusSkill.setVisibility(View.INVISIBLE);
                    mBtnSkillAppley.setVisibility(View.VISIBLE);
                    mBtnSkillAppley.setText(getString(R.string.txt_skill_apply));
                } else if (taskState == 3) {
                    mBtnSkillAppley.setVisibility(View.VISIBLE);
                    mBtnSkillAppley.setText(getString(R.string.txt_skill_apply_again));

                    mImgTaskStatusSkill.setVisibility(View.VISIBLE);
                    mImgTaskStatusSkill.setImageResource(R.drawable.icon_task_ing);
                }
                break;
        }
    }

    @Override
    public void showErrorState(String errorTitle, String errorTip) {
        super.showErrorState(errorTitle, errorTip);
        // Shows the loading page over ll_content in place of the task views.
        showLoading(com.hhd.qmgame.R.id.ll_content);
        // With no connection, the page shows the no-network hint and passes true as the last
        // argument. Otherwise it shows the given error title with an empty tip and passes false.
        if (!NetworkUtils2.isConnected(activityContext)) {
            updateLoadingPage(getString(R.string.hint_not_network), getString(R.string.hint_plz_check_network), R.drawable.icon_network_none, true);
        } else {
            updateLoadingPage(errorTitle, "", R.drawable.icon_network_none, false);
        }
    }

    @Override
    protected void onLoadingRetry(Context context) {
        super.onLoadingRetry(context);
        // A retry from the loading page reloads the tasks through initData.
        initData();
    }

    @Override
    public void onRetry() {
        // Only hides the loading page; unlike onLoadingRetry, it does not reload the tasks.
        hideLoading2();
    }
}
