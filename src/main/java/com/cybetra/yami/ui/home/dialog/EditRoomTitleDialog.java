/*
 * Lets the user rename a room and sends the trimmed name to EditRoomTitlePresenter. newInstance
 * packs the room id and title into arguments, which readArguments unpacks. initView limits the
 * input and raises the keyboard. The modify button validates the text and calls modifyRoomTitle
 * with the stored roomId. The showNotice callback then confirms, closes the dialog, and posts the
 * new title as an event.
 */
package com.cybetra.yami.ui.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatec.plus.statistic.contract.NoticeContract;
import com.quatatec.plus.statistic.edit.EditRoomTitlePresenter;
import com.quatatec.plus.statistic.filter.TextLengthFilter;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseMvpFragment;
import com.cybetra.yami.common.utils.ClickUtils;

/**
 * 修改房间名称弹框
 */
public class EditRoomTitleDialog extends BaseMvpFragment<EditRoomTitlePresenter>
        implements NoticeContract.NoticeView {

    private static final String ROOM_ID_EXTRA = "INTENT_ROOMO_ID";
    private static final String ROOM_TITLE_EXTRA = "INTENT_ROOMO_TITLE";

    @BindView(R.id.ed_room_title)
    EditText mEidtText;

    private String roomId;
    private String roomTitle;

    /**
     * Create the dialog through this factory, because roomId only reaches it through the bundle
     * keys that readArguments reads.
     */
    public static EditRoomTitleDialog newInstance(String roomId, String roomTitle) {
        EditRoomTitleDialog createRoomDialog = new EditRoomTitleDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID_EXTRA, roomId);
        bundle.putString(ROOM_TITLE_EXTRA, roomTitle);
        createRoomDialog.setArguments(bundle);
        return createRoomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_room_title;
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(View view) {
        // setFilters replaces any filters already on the field, so TextLengthFilter(10) is the
        // only input filter afterwards.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new TextLengthFilter(10);
        mEidtText.setFilters(filters);
        mEidtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        try {
            mEidtText.setFocusable(true);
            mEidtText.requestFocus();
            // The keyboard request is posted to the view's message queue, so it runs after this
            // method returns and after the field has requested focus. The cursor is then moved to
            // the end of any existing text.
            mEidtText.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager shuruf = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (shuruf != null)
                        shuruf.showSoftInput(mEidtText, 0); //强制显示键盘
                    mEidtText.setSelection(mEidtText.getText().length());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only touches outside the dialog are affected: they no longer close it, and the buttons
        // still do.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void readArguments(Bundle arguments) {
        // Null arguments leave both roomId and roomTitle null.
        if (arguments != null) {
            roomId = arguments.getString(ROOM_ID_EXTRA);
            roomTitle = arguments.getString(ROOM_TITLE_EXTRA);
        }
    }

    /**
     * Success callback: it shows a toast, closes the dialog, and posts EVENT_ON_MODIFY_ROOM_TITLE
     * with the new title for any subscriber.
     */
    @Override
    public void showNotice(String roomTitle) {
        ToastHelper.show("修改成功");
        dismiss();
        EventPoster.post("EVENT_ON_MODIFY_ROOM_TITLE", roomTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing focus and hiding the keyboard keeps the soft keyboard from staying up while the
        // dialog is paused.
        mEidtText.clearFocus();
        hideKeyboard();
    }

    @OnClick({com.hhd.qmgame.R.id.tv_cancel, R.id.tv_do_modify})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick(300L)) {
            return;
        }
        switch (view.getId()) {
            case com.hhd.qmgame.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_do_modify:
                // The text is trimmed before the check, so "   " counts as empty and only shows a
                // prompt, while "  abc " is sent as "abc".
                if (TextUtils.isEmpty(mEidtText.getText().toString().trim())) {
                    ToastHelper.show("请输入房间名称");
                    return;
                }
                // Stops silently when the dialog has no context or its activity is missing or
                // finishing.
                if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mPresenter.modifyRoomTitle(roomId, mEidtText.getText().toString().trim());
                break;
            default:
                break;
        }
    }
}
