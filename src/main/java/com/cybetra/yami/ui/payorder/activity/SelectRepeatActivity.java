/*
 * Keeps one flag per weekday, fills the flags from the incoming day list, paints each row from its
 * flag, flips a flag on each row tap and joins the flags back into a day list when the user backs
 * out. showDay reads the flags, so they have to be filled before initView paints the rows, or
 * every day would show unpicked.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.quatatec.plus.statistic.contract.EmptyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the weekdays order taking repeats on. The days come and go back as REPEAT_DAYS, the
 * picked days' numbers (1 Monday ... 7 Sunday) comma separated in week order; leaving the page
 * (back) returns the pick.
 */
public class SelectRepeatActivity extends BaseActivity<EmptyPresenter> {
    public static final String EXTRA_REPEAT_DAYS = "REPEAT_DAYS";

    TitleBar mTitleBar;
    TextView mMondayTv;
    ImageView mMondayIv;
    TextView mTuesdayTv;
    ImageView mTuesdayIv;
    TextView mWednesdayTv;
    ImageView mWednesdayIv;
    TextView mThursdayTv;
    ImageView mThursdayIv;
    TextView mFridayTv;
    ImageView mFridayIv;
    TextView mSaturdayTv;
    ImageView mSaturdayIv;
    TextView mSundayTv;
    ImageView mSundayIv;
    /**
     * Indexed by day number 1 to 7 so no offset is needed; slot 0 is never set or read.
     */
    final boolean[] selected = new boolean[8];

    /**
     * The fragment, not its activity, starts the page, so the pick comes back to that fragment's
     * onActivityResult under requestCode.
     */
    public static void startForResult(Fragment fragment, String repeatDays, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SelectRepeatActivity.class);
        intent.putExtra(EXTRA_REPEAT_DAYS, repeatDays);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_repeat;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        String days = bundle.getString(EXTRA_REPEAT_DAYS, "");
        for (String day : TextUtils.split(days, ",")) {
            // Only a single digit 1 to 7 counts after trimming, so "1, 3,9" picks Monday and
            // Wednesday and drops 9; a repeated day just sets the same flag again, and an empty
            // extra picks nothing.
            if (day.trim().matches("[1-7]")) {
                selected[Integer.parseInt(day.trim())] = true;
            }
        }
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(getString(R.string.order_repeat_title));
        for (int day = 1; day <= 7; day++) {
            showDay(day);
        }
    }

    public void OnClick(View view) {
        int day = dayOf(view.getId());
        selected[day] = !selected[day];
        showDay(day);
    }

    /**
     * Any id other than the first six rows' maps to 7.
     */
    static int dayOf(int layoutId) {
        if (layoutId == R.id.monday_ly) {
            return 1;
        } else if (layoutId == R.id.tuesday_ly) {
            return 2;
        } else if (layoutId == R.id.wednesday_ly) {
            return 3;
        } else if (layoutId == R.id.thursday_ly) {
            return 4;
        } else if (layoutId == R.id.friday_ly) {
            return 5;
        } else if (layoutId == R.id.saturday_ly) {
            return 6;
        }
        return 7;
    }

    void showDay(int day) {
        // Slot 0 is null so the views line up with the day numbers used as indexes.
        TextView[] texts = {null, mMondayTv, mTuesdayTv, mWednesdayTv, mThursdayTv, mFridayTv, mSaturdayTv, mSundayTv};
        ImageView[] checks = {null, mMondayIv, mTuesdayIv, mWednesdayIv, mThursdayIv, mFridayIv, mSaturdayIv, mSundayIv};
        texts[day].setSelected(selected[day]);
        checks[day].setVisibility(selected[day] ? View.VISIBLE : View.INVISIBLE);
    }

    String selectedDays() {
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            if (selected[day]) {
                days.add(String.valueOf(day));
            }
        }
        // Days come out in week order whatever order they were tapped in, e.g. Wednesday then
        // Monday gives "1,3"; no day picked gives an empty string.
        return TextUtils.join(",", days);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the page, since a result set after
        // finishing is not delivered.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_REPEAT_DAYS, selectedDays()));
        super.onBackPressed();
    }
}
