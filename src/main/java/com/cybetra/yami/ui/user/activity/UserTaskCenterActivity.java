/*
 * Shows a task list screen whose mode comes from the "task_status" bundle int: modes 1 and 2 hide
 * the tab row and load one record type, and mode 3 shows two tabs that each load a record type.
 * initData asks the presenter for the entrance config and the task list, and the IView callbacks
 * (showTasks, updateSignState, updateRedDot, onReceiveSuccess) update the screen. showTasks fills
 * the adapter and then requests the entrance config again, so the sign-in entry and its marker are
 * refreshed after every list. tabIndex holds the selected tab and is re-applied in onResume and
 * after a successful receive.
 */
package com.cybetra.yami.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatec.plus.statistic.config.H5Config;
import com.quatatec.plus.statistic.contract.UserTaskCenterContract;
import com.quatatec.plus.statistic.userpresenter.TaskPresenter;
import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.adapter.UserTaskTabAdapter;
import com.cybetra.yami.ui.user.bean.SignInSwitch;
import com.cybetra.yami.ui.user.bean.UserTaskBean;

import java.util.List;

public class UserTaskCenterActivity extends BaseActivity<TaskPresenter> implements UserTaskCenterContract.IView {
    /**
     * Created in initData; showTasks uses it directly, so a list must not arrive before initData
     * has run.
     */
    private UserTaskTabAdapter taskAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_tabs)
    LinearLayout mLlTabs;
    @BindView(R.id.red_left)
    View mRedLeft;
    @BindView(R.id.red_right)
    View mRedRight;
    @BindView(R.id.tab_left)
    TextView mTabLeft;
    @BindView(R.id.tab_right)
    TextView mTabRight;
    @BindView(R.id.rl_tab_left)
    RelativeLayout mRlTabLeft;
    @BindView(R.id.rl_tab_right)
    RelativeLayout mRlTabRight;

        /**
         * Re-read from the tab containers each time mode 3 applies a tab, so these only cache the
         * most recently used objects.
         */
        private LinearLayout.LayoutParams tabLeftParams;
        private LinearLayout.LayoutParams tabRightParams;

        /**
         * Top margin in pixels for the unselected tab. The selected tab gets 0, so it sits 10dp
         * higher; the value stays 0 until initData converts it.
         */
        private int inactiveTopMargin;

        @BindView(R.id.ll_sign)
    RelativeLayout mLLSign;








    /**
     * Modes 1, 2 and 3 are handled; any other value, including this default 0, makes
     * updateTabSelection do nothing.
     */
    int taskStatus = 0;



            /**
             * 0 selects the left tab and 1 the right; the value is kept across resumes.
             */
            int tabIndex = 0;
    @BindView(R.id.image_sign_no)
    ImageView image_sign_no;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_task_center;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // getInt returns 0 when the key is absent, which matches no handled mode.
        taskStatus = bundle.getInt("task_status");
    }

    @Override
    public void initData() {
        inactiveTopMargin = DensityUtils.dp2px(10);
                presenter.loadEntranceConfig(UserSessionManager.getCustomerId(),3);
        presenter.loadTaskList();
        taskAdapter = new UserTaskTabAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(taskAdapter);
        taskAdapter.setOnCLickBtnListener(new TaskTabSelectListener(this));
    }

    @Override
    public void initView4() {
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applying the current tab reloads a task record in every handled mode, so returning to
        // the screen refreshes the data.
        updateTabSelection(tabIndex);
    }

    @OnClick({R.id.ll_back, R.id.tab_right, R.id.tab_left, R.id.ll_sign})
    public void onViewClick(View view) {
        int id = view.getId();

        // The fast-click check runs before the id switch, so a rapid repeat tap on any of the four
        // views is dropped, including back.
        if(ClickUtils.isFastClick()){
            return;
        }

                switch (id) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tab_left:
                tabIndex = 0;
                updateTabSelection(tabIndex);
                break;
            case R.id.tab_right:
                tabIndex = 1;
                updateTabSelection(tabIndex);
                break;
            case R.id.ll_sign:
                // 点击签到
                TrackUtils.trackClick("daily_sign_personal_click", "点击我的页面签到", "personal_page", "personal_page");
                // 签到
                Router.open(
                        this,
                        "yami://com.cybetra.yami/jump?url=" + H5Config.SIGN_URL + "&no_title=1"
                );
                break;
        }
    }

    @Override
    public void updateSignState(SignInSwitch signInSwitch) {
        int signSwitch = signInSwitch.getSignSwitch();
        // A signSwitch of 0 hides the sign-in entry and any other value shows it; an isSign of 1
        // hides the not-signed image. For example, signSwitch 1 with isSign 0 shows the entry with
        // the image visible.
        boolean isHiddenSign = (signSwitch == 0);
        setSignHidden(isHiddenSign);
        boolean hasSign = (1 == signInSwitch.getIsSign());
        image_sign_no.setVisibility(hasSign ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTipMessage(String toast) {
    }

    private void setSignHidden(boolean hidden) {
        // The null check covers calls made after the bindings have been cleared.
        if (mLLSign != null) {
            if (hidden) {
                mLLSign.setVisibility(View.GONE);
            } else {
                mLLSign.setVisibility(View.VISIBLE);
            }
        }
    }

        @Override
    public void hideLoadingView() {
        super.hideLoadingView();

        // After the base class hides the loading view, the status bar view is hidden as well.
        setStatusBarVisibility(View.GONE);
    }

    @Override
    public void updateRedDot(int redDotState) {

            // Only mode 3 changes the right red dot: states 0 and 1 hide it, and 2 or any other
            // value, such as 5, shows it.
            if (taskStatus == 2) {
        } else if (taskStatus == 3) {
            if (redDotState == 0) {
                                mRedRight.setVisibility(View.GONE);
            } else if(redDotState == 1) {
                mRedRight.setVisibility(View.GONE);
            } else  if(redDotState == 2) {
                                mRedRight.setVisibility(View.VISIBLE);
            } else {
                mRedRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onReceiveSuccess(final String currentTaskStatus) {

        // Re-applying the tab reloads the records, so the received item shows its new state.
        updateTabSelection(tabIndex);
        ToastHelper.show("领取成功");
    }

    /**
     * Modes 1 and 2 ignore index and load record type 1 or 2. In mode 3, index 0 loads type 1 and
     * index 1 loads type 2. The selected tab gets 16sp text, no top margin and the select
     * background, and the other tab gets 14sp, inactiveTopMargin and the unselect background. Any
     * other index shows the tabs but loads nothing.
     */
    private void updateTabSelection(int index) {

        if (taskStatus == 1) {
            mLlTabs.setVisibility(View.GONE);
            presenter.loadTaskRecord(UserSessionManager.getCustomerId(), 1,3);
        } else if (taskStatus == 2) {
            mLlTabs.setVisibility(View.GONE);
            presenter.loadTaskRecord(UserSessionManager.getCustomerId(), 2,3);
        } else if (taskStatus == 3) {
            mLlTabs.setVisibility(View.VISIBLE);
            // The params are changed and then set back on each view so that the new margin is
            // applied.
            tabLeftParams = (LinearLayout.LayoutParams) mRlTabLeft.getLayoutParams();
            tabRightParams = (LinearLayout.LayoutParams) mRlTabRight.getLayoutParams();

            if (index == 0) {
                tabLeftParams.topMargin = 0;
                mRlTabLeft.setLayoutParams(tabLeftParams);
                mTabLeft.setTextSize(16f);
                mRlTabLeft.setBackgroundResource(R.drawable.task_center_tab_bg_select);

                tabRightParams.topMargin = inactiveTopMargin;
                mRlTabRight.setLayoutParams(tabRightParams);
                mTabRight.setTextSize(14f);
                mRlTabRight.setBackgroundResource(R.drawable.task_center_tab_bg_unselect);

                presenter.loadTaskRecord(UserSessionManager.getCustomerId(), 1,3);
            } else if (index == 1) {
                tabLeftParams.topMargin = inactiveTopMargin;
                mRlTabLeft.setLayoutParams(tabLeftParams);
                mTabLeft.setTextSize(14f);
                mRlTabLeft.setBackgroundResource(R.drawable.task_center_tab_bg_unselect);

                tabRightParams.topMargin = 0;
                mRlTabRight.setLayoutParams(tabRightParams);
                mTabRight.setTextSize(16f);
                mRlTabRight.setBackgroundResource(R.drawable.task_center_tab_bg_select);

                presenter.loadTaskRecord(UserSessionManager.getCustomerId(), 2,3);
            }
        }
    }

    @Override
    public void showTasks(final List<UserTaskBean> userTaskBeans) {
        // Clearing first makes each delivery replace the list instead of appending to it.
        taskAdapter.clearData();
        taskAdapter.addData(userTaskBeans);

                // Requests the entrance config after every list, so the sign state follows task
                // changes.
                presenter.loadEntranceConfig(UserSessionManager.getCustomerId(),3);
    }
}
