/*
 * Shows a bottom sheet offering the numbers 2 through 6 plus a cancel button, and reports the
 * chosen number to a listener supplied by the caller. Every tap goes through onViewClicked, which
 * drops rapid repeats, calls listener.onNumberSelected with the tapped number and then dismisses;
 * cancel only dismisses. The listener field has to be assigned before the user taps, or the dialog
 * closes without reporting anything. Tearing down the view posts a tagged event through
 * EventUtils.
 */
package com.cybetra.yami.ui.home.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseDialog;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.EventUtils;
import com.cybetra.yami.mvp.dialog.presenter.GameNumberPresenter;

public class SelectGameNumerDialog extends BaseDialog<GameNumberPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.select_game_number;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs on every view teardown, whether the user picked a number, cancelled or touched
        // outside the sheet.
        EventUtils.post("HIDE_COMMON_DIALIG", "hide_create_room_dlg");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go here because getDialog() and its window exist by onStart. The sheet
        // spans the full width, wraps its height and sits at the bottom.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.ActionSheetStyle);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Each number button reports its number once and closes. The 300 ms guard below stops a second
     * quick tap from reporting again before the dismissal takes effect.
     */
    @OnClick({R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, com.hhd.qmgame.R.id.tv_cancel})
    public void onViewClicked(View view) {
        //避免重复点击造成数据重复
        if (ClickUtils.isFastClick(300L))
            return;
        switch (view.getId()) {
            case R.id.tv_2:
                // A null listener still lets the button close the dialog. The tap just goes
                // unreported.
                if (listener != null) {
                    listener.onNumberSelected(2);
                }
                dismiss();
                break;
            case R.id.tv_3:
                if (listener != null) {
                    listener.onNumberSelected(3);
                }
                dismiss();
                break;
            case R.id.tv_4:
                if (listener != null) {
                    listener.onNumberSelected(4);
                }
                dismiss();
                break;
            case R.id.tv_5:
                if (listener != null) {
                    listener.onNumberSelected(5);
                }
                dismiss();
                break;
            case R.id.tv_6:
                if (listener != null) {
                    listener.onNumberSelected(6);
                }
                dismiss();
                break;
            // Cancel never calls the listener.
            case com.hhd.qmgame.R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface NumberSelectListener {
        void onNumberSelected(int number);
    }

    /**
     * This is read at click time, so it may be set any time before a tap.
     */
    public NumberSelectListener listener;
}
