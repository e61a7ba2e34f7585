/*
 * Lets the user look up a game room by number and opens the screen for that room's game.
 * newInstance stores the last played channel and a game type in arguments; readArguments copies
 * them into fields, and initView shows the last channel as a hint. The search button calls
 * loadCanvasRoom, and the showCanvasRoom callback closes the dialog and starts one of seven game
 * activities, chosen by the result's game type.
 */
package com.cybetra.yami.ui.home.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatec.lib_component_common.vo.CanvasRoomVo;
import androidx.annotation.Nullable;
import com.quatatec.plus.statistic.presenter.SearchRoomContract;
import com.quatatec.plus.statistic.presenter.SearchRoomPresenterImpl;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseMvpFragment;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.ui.game.activity.BilliardsActivity;
import com.cybetra.yami.ui.game.activity.BombCatActivity;
import com.cybetra.yami.ui.game.activity.CanvasActivity;
import com.cybetra.yami.ui.game.activity.FivechessActivity;
import com.cybetra.yami.ui.game.activity.GuessActivity;
import com.cybetra.yami.ui.game.activity.HiderActivity;
import com.cybetra.yami.ui.game.activity.WolfActivity;

/**
 * 搜索游戏房间 dialog
 */
public class SearchGameRoomDialog extends BaseMvpFragment<SearchRoomPresenterImpl> implements SearchRoomContract.SearchRoomView {

    private static final String LAST_ROOM_CHANNEL_EXTRA = "INTENT_LAST_ROOM_CHANNEL";
    private static final String GAME_TYPE_EXTRA = "INTENT_GAME_TYPE";

    @BindView(R.id.ed_room_num)
    EditText mEidtText;

    private String lastRoomChannel = "";
    private String gameType = "1";

    /**
     * True only for a real previous channel: null, empty, "0" and "null" all count as none, so "0"
     * gives false and "1234" gives true.
     */
    private boolean hasLastRoomChannel() {
        return !TextUtils.isEmpty(lastRoomChannel)
                && !lastRoomChannel.equals("0")
                && !lastRoomChannel.equals("null");
    }

    public static SearchGameRoomDialog newInstance(String lastRoomChannel, String gameType) {
        SearchGameRoomDialog createRoomDialog = new SearchGameRoomDialog();
        Bundle bundle = new Bundle();
        bundle.putString(LAST_ROOM_CHANNEL_EXTRA, lastRoomChannel);
        bundle.putString(GAME_TYPE_EXTRA, gameType);
        createRoomDialog.setArguments(bundle);
        return createRoomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_game_room;
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(View view) {
        // Without a previous channel, the hint from the layout is left unchanged.
        if (hasLastRoomChannel()) {
            mEidtText.setHint("上次玩过的房间号：" + lastRoomChannel);
        }
        mEidtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void readArguments(Bundle arguments) {
        // Both values replace the defaults "" and "1" and become null when a key is absent;
        // hasLastRoomChannel treats null as no channel.
        lastRoomChannel = arguments.getString(LAST_ROOM_CHANNEL_EXTRA);
        gameType = arguments.getString(GAME_TYPE_EXTRA);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mEidtText.clearFocus();
        hideKeyboard();
    }

    @OnClick({com.hhd.qmgame.R.id.tv_cancel, R.id.tv_do_search})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick(300L)) {
            return;
        }
        switch (view.getId()) {
            case com.hhd.qmgame.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_do_search:
                // A typed number is searched with an empty game type. When the field is blank, the
                // last channel is searched with the stored gameType. With neither, only a toast is
                // shown and the dialog stays open.
                if (!TextUtils.isEmpty(mEidtText.getText().toString().trim())) {
                    mPresenter.loadCanvasRoom("", mEidtText.getText().toString().trim(), "");
                } else {
                    //如果没有输入房间号，如果有上次的房间号，那么拿上次的房间号进行搜索
                    if (hasLastRoomChannel()) {
                        mPresenter.loadCanvasRoom("", lastRoomChannel, gameType);
                        return;
                    }
                    //如果既没有输入房间号，也没有上次记录的房间号，那么提示错误
                    ToastHelper.show("请输入有效的房间号");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCanvasRoom(@Nullable CanvasRoomVo vo) {
        // The dialog closes first, so a null result also closes it without opening any screen.
        dismiss();
        if (vo != null && (getContext() != null) && (getActivity() != null) && !getActivity().isFinishing()) {
            // Types 1 and 2 launch with the whole room object, types 3 to 7 launch with only its
            // channel, and any other type, for example 8, shows a toast asking for an update.
            if (vo.getGameType() == 1) {
                CanvasActivity.launchWithRoomVo(getContext(), vo);
            } else if (vo.getGameType() == 2) {
                HiderActivity.launchWithRoomVo(getContext(), vo);
            } else if (vo.getGameType() == 3) {
                WolfActivity.launchWithChannel(getContext(),vo.getRoomChannel());
            } else if (vo.getGameType() == 4) {
                GuessActivity.launchWithChannel(getContext(),vo.getRoomChannel());
            } else if (vo.getGameType() == 5) {
                BombCatActivity.launchWithChannel(getContext(),vo.getRoomChannel());
            } else if (vo.getGameType() == 6) {
                BilliardsActivity.launchWithChannel(getContext(),vo.getRoomChannel());
            } else if (vo.getGameType() == 7) {
                FivechessActivity.launchWithChannel(getContext(),vo.getRoomChannel());
            }  else {
                ToastUtils.show("当前版本不支持该游戏，请更新最新版本");
            }
        }
    }
}
