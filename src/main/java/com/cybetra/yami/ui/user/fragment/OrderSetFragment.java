/*
 * The presenter loads the settings once, in initData. onSkillInfoLoaded fills the views and
 * attaches each switch listener only after setting the loaded state. Every change writes both the
 * skillInfo model and settingValues. saveSetting then copies settingValues into savedValues and
 * hands that copy to the presenter with a change code. onPause compares the two maps and saves any
 * difference left over. The host calls onBackPressed, which can hold the exit behind a confirm
 * dialog.
 */
package com.cybetra.yami.ui.user.fragment;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.widget.others.SwitchButton;
import com.cybetra.yami.ui.payorder.activity.SelectRepeatActivity;
import com.cybetra.yami.ui.payorder.adapter.OrderSkillAdapter;
import com.cybetra.yami.ui.payorder.widget.OrderSettingItemView;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;
import com.cybetra.yami.ui.user.bean.SkillInfoNewOuter;
import com.quatatec.plus.statistic.community.SkillInfoPresenter;
import com.quatatec.plus.statistic.contract.SkillInfoContract;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The order settings: taking orders on or off, the main skill, each skill's own switch, auto
 * receiving within a daily service time (start, end, repeated weekdays) and matching. Each change
 * is saved at once (SkillInfoPresenter.saveSetting) with all values changed so far; the skills'
 * own switches go with the next save, or when the page is left.
 */
public class OrderSetFragment extends BaseFragment<SkillInfoPresenter> implements SkillInfoContract.View {
    /**
     * Request code for SelectRepeatActivity; the repeat save below uses the matching code "4004".
     */
    private static final int REQUEST_REPEAT = 4004;
    /**
     * Index 0 is left empty so day numbers 1 to 7 index the array directly, with 1 as 周一.
     */
    private static final String[] WEEKDAYS = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @BindView(R.id.order_set_sb)
    SwitchButton mOrderSetSb;
    @BindView(R.id.order_set_ly)
    LinearLayout mOrderSetLy;
    @BindView(R.id.old_main_category_tv)
    TextView mOldMainCategoryTv;
    @BindView(R.id.category_ly)
    LinearLayout mCategoryContentLy;
    @BindView(R.id.category_rv)
    RecyclerView mCategoryRv;
    @BindView(R.id.auto_receive_order_time_cb)
    SwitchButton mAutoReceiveTimeCb;
    @BindView(R.id.order_set_ext_ly)
    LinearLayout mOrderSetExtLy;
    @BindView(R.id.auto_receive_order_time_line)
    View mAutoReceiveOrderTimeLine;
    @BindView(R.id.start_time_tv)
    TextView mStartTimeTv;
    @BindView(R.id.end_time_tv)
    TextView mEndTimeTv;
    @BindView(R.id.repeat_cycle_tv)
    TextView mRepeatCycleTv;
    @BindView(R.id.major_ly)
    LinearLayout mMajorLy;
    @BindView(R.id.btn_order_matching)
    SwitchButton mBtnOrderMatching;

    SkillInfoNewOuter skillInfo;
    /** Every value changed on the page, sent with each save. */
    final Map<String, String> settingValues = new HashMap<>();
    /**
     * The map sent by the last save, or the state right after loading; onPause saves whenever
     * settingValues differs from it.
     */
    private Map<String, String> savedValues = new HashMap<>();
    private final OrderSkillAdapter categoryAdapter = new OrderSkillAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_set;
    }

    @Override
    public void initView() {
        categoryAdapter.setSkillSelectCallback(new OrderSkillSelectListener(this));
        mCategoryRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mCategoryRv.setAdapter(categoryAdapter);
    }

    @Override
    protected void initData() {
        presenter.loadSkillInfo();
    }

    @Override
    public void onSkillInfoLoaded(SkillInfoNewOuter outer) {
        skillInfo = outer;
        // The listener is removed before setChecked so that restoring the loaded state does not
        // fire a save; the same order is used for the other two switches.
        mOrderSetSb.setOnCheckedChangeListener(null);
        // Only "1" turns the switch on; null or any other value leaves it off.
        mOrderSetSb.setChecked(TextUtils.equals("1", outer.receiveSwitch));
        mOrderSetSb.setOnCheckedChangeListener((button, checked) -> {
            skillInfo.receiveSwitch = checked ? "1" : "0";
            settingValues.put("receiveSwitch", skillInfo.receiveSwitch);
            saveSetting(null, null);
        });

        boolean hasSkills = outer.skillList != null && !outer.skillList.isEmpty();
        mMajorLy.setVisibility(hasSkills ? View.VISIBLE : View.GONE);
        // The main-skill picker always starts collapsed after a load.
        mCategoryContentLy.setVisibility(View.GONE);
        categoryAdapter.setNewData(outer.skillList);
        // selectSkill also puts the loaded major skill's customerSkillId into settingValues,
        // before savedValues is copied at the end.
        if (outer.majorSkill != null && !TextUtils.isEmpty(outer.majorSkill.skillName)) {
            selectSkill(outer.majorSkill.skillItemId, outer.majorSkill.skillName);
        }
        // Old rows are removed first so that a repeated load does not add the skills twice.
        mOrderSetLy.removeAllViews();
        if (hasSkills) {
            for (CustomerSkillNewItem item : outer.skillList) {
                OrderSettingItemView itemView = new OrderSettingItemView(getContext());
                itemView.setSkillItem(item);
                itemView.setSettingChangeCallback(new SettingChangeListener(this));
                itemView.setSkillSelectCallback(new SkillItemSelectedListener(this));
                mOrderSetLy.addView(itemView);
            }
        }

        mAutoReceiveTimeCb.setOnCheckedChangeListener(null);
        mAutoReceiveTimeCb.setChecked(TextUtils.equals("1", outer.autoReceiveStatus));
        // Shows or hides the service-time rows from the loaded state, since the listener that does
        // this on change is not attached yet.
        showServiceTime(mAutoReceiveTimeCb.isChecked());
        mAutoReceiveTimeCb.setOnCheckedChangeListener((button, checked) -> {
            skillInfo.autoReceiveStatus = checked ? "1" : "0";
            showServiceTime(checked);
            settingValues.put("autoReceiveStatus", skillInfo.autoReceiveStatus);
            // A change of the receive switch saves with a null code, while this one saves with
            // "4001".
            saveSetting(null, "4001");
        });
        mStartTimeTv.setText(outer.startServiceTimeStr);
        mEndTimeTv.setText(outer.endServiceTimeStr);
        mRepeatCycleTv.setText(repeatText(outer.repeatDays));

        mBtnOrderMatching.setOnCheckedChangeListener(null);
        // The matching flag is accepted as either "true" or "1".
        mBtnOrderMatching.setChecked(TextUtils.equals("true", outer.matchingSwitch) || TextUtils.equals("1", outer.matchingSwitch));
        mBtnOrderMatching.setOnCheckedChangeListener(new MatchingSwitchListener(this));
        // This baseline already includes what selectSkill put in, so onPause resends nothing
        // unless the user changed something after loading.
        savedValues = new HashMap<>(settingValues);
    }

    private void showServiceTime(boolean show) {
        mOrderSetExtLy.setVisibility(show ? View.VISIBLE : View.GONE);
        mAutoReceiveOrderTimeLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The repeated weekdays as text: "周一 周三", "每天" for all seven, "" for none. */
    public static String repeatText(String repeatDays) {
        if (TextUtils.isEmpty(repeatDays)) {
            return "";
        }
        // Example: "1,3" becomes "周一 周三". Any seven entries give "每天", whatever their values are.
        String[] days = repeatDays.split(",");
        if (days.length == 7) {
            return "每天";
        }
        StringBuilder text = new StringBuilder();
        for (String day : days) {
            // Trimming accepts "1, 3". An entry outside 1 to 7 is skipped, so "1,9" gives just
            // "周一".
            if (day.trim().matches("[1-7]")) {
                text.append(text.length() == 0 ? "" : " ").append(WEEKDAYS[Integer.parseInt(day.trim())]);
            }
        }
        return text.toString();
    }

    @OnClick({R.id.old_main_category_tv, R.id.look_all_tv, R.id.order_start_time_ly, R.id.order_end_time_ly, R.id.select_repeat_ly})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.old_main_category_tv) {
            // Toggles the main-skill picker open or closed.
            mCategoryContentLy.setVisibility(mCategoryContentLy.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.look_all_tv) {
            // Expands every skill row; each child is cast to OrderSettingItemView, the only kind
            // of view onSkillInfoLoaded adds.
            for (int i = 0; i < mOrderSetLy.getChildCount(); i++) {
                ((OrderSettingItemView) mOrderSetLy.getChildAt(i)).setIsShowContent(true);
            }
        } else if (id == R.id.order_start_time_ly) {
            pickTime(mStartTimeTv, (hour, minute) -> {
                mStartTimeTv.setText(hour + ":" + minute);
                // Before the settings have loaded, the shown text changes but nothing is stored or
                // saved.
                if (skillInfo != null) {
                    skillInfo.startServiceTimeStr = hour + ":" + minute;
                    settingValues.put("startServiceTimeStr", skillInfo.startServiceTimeStr);
                    saveSetting(null, "4002");
                }
            });
        } else if (id == R.id.order_end_time_ly) {
            // The end time takes the same path as the start time above, through a separate
            // listener class.
            pickTime(mEndTimeTv, new EndTimeSelectListener(this));
        } else if (id == R.id.select_repeat_ly) {
            // Passes the current days ("" before loading) to the picker; the choice comes back in
            // onActivityResult.
            SelectRepeatActivity.startForResult(this, skillInfo == null ? "" : skillInfo.repeatDays, REQUEST_REPEAT);
        }
    }

    /** A 24-hour time picker on the shown "HH:mm"; the pick goes to the callback as two digits each. */
    private void pickTime(TextView shown, DialogUtils.TimePickCallback callback) {
        String[] current = shown.getText().toString().split(":");
        // Falls back to 9:00 unless the text is two digit groups around a colon. "21:30" opens at
        // 21:30, and an empty text opens at 9:00.
        int hour = current.length == 2 && current[0].trim().matches("\\d+") ? Integer.parseInt(current[0].trim()) : 9;
        int minute = current.length == 2 && current[1].trim().matches("\\d+") ? Integer.parseInt(current[1].trim()) : 0;
        // The callback gets zero-padded strings: a pick of 9:05 arrives as "09" and "05".
        new TimePickerDialog(getContext(), (picker, h, m) -> callback.onEndTimeChanged(
                String.format(Locale.US, "%02d", h), String.format(Locale.US, "%02d", m)), hour, minute, true).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored when no data came back or when the settings have not loaded.
        if (requestCode == REQUEST_REPEAT && data != null && skillInfo != null) {
            skillInfo.repeatDays = data.getStringExtra(SelectRepeatActivity.EXTRA_REPEAT_DAYS);
            mRepeatCycleTv.setText(repeatText(skillInfo.repeatDays));
            settingValues.put("repeatDays", skillInfo.repeatDays);
            saveSetting(null, "4004");
        }
    }

    /** The main skill is this one. */
    public void selectSkill(String skillItemId, String skillName) {
        mOldMainCategoryTv.setText(skillName);
        mCategoryContentLy.setVisibility(View.GONE);
        // The adapter marks the chosen skill, and the picker closes once a skill is chosen.
        categoryAdapter.setSelectedSkillItemId(skillItemId);
        if (skillInfo != null && skillInfo.majorSkill != null) {
            settingValues.put("majorCustomerSkillId", skillInfo.majorSkill.customerSkillId);
        }
    }

    /** Saves every value changed so far; code names the change (null when none is named). */
    public void saveSetting(OrderSettingItemView itemView, String code) {
        // A changed skill row adds its customerSkillId, and that entry stays in settingValues for
        // every later save.
        if (itemView != null && itemView.skillItem != null) {
            settingValues.put("customerSkillId", itemView.skillItem.customerSkillId);
        }
        // The presenter gets a copy, and settingValues keeps changing after this, so what was sent
        // is not altered by later edits.
        savedValues = new HashMap<>(settingValues);
        presenter.saveSetting(savedValues, code);
    }

    /** The skills' own switches changed since the last save go out when the page is left. */
    @Override
    public void onPause() {
        super.onPause();
        // Map.equals compares entries, so a value changed and then changed back to its saved value
        // is not sent again.
        if (!settingValues.equals(savedValues)) {
            saveSetting(null, null);
        }
    }

    /**
     * Back from the host: leaving while orders are taken without a main skill, or with auto
     * receiving but no complete service time, is asked about first. True when the question is up.
     */
    public boolean onBackPressed() {
        // Before the settings have loaded, back is not intercepted.
        if (skillInfo == null) {
            return false;
        }
        // Taking orders with no main skill id set blocks the exit.
        if (TextUtils.equals("1", skillInfo.receiveSwitch)
                && (skillInfo.majorSkill == null || TextUtils.isEmpty(skillInfo.majorSkill.skillItemId))) {
            DialogUtils.showConfirmDialog(getActivity(), "提示", "还没有设置主接单技能，确定退出吗？", "取消", "退出",
                    new ExitConfirmListener(this));
            // True tells the host to stay; the dialog's listener decides whether to leave.
            return true;
        }
        // Auto receiving with an empty start or end time blocks the exit in the same way.
        if (TextUtils.equals("1", skillInfo.autoReceiveStatus)
                && (TextUtils.isEmpty(skillInfo.startServiceTimeStr) || TextUtils.isEmpty(skillInfo.endServiceTimeStr))) {
            DialogUtils.showConfirmDialog(getActivity(), "提示", "接单时间还没有设置完整，确定退出吗？", "取消", "退出",
                    new ExitCancelListener(this));
            return true;
        }
        // False lets the host handle back normally.
        return false;
    }
}
