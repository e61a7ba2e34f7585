/*
 * Lets the user pick one of seven games and then opens CreateGameRoomActivity, or
 * InviteFriendActivity when the presenter returns room info. A tap sets selectedGameType and calls
 * queryCreatePrivilege. The setCreatePrivilege callback stores the privilege and calls createRoom.
 * handleCreateRoomInfo then picks the next screen from both stored values and dismisses the
 * dialog.
 */
package com.cybetra.yami.ui.home.dialog;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.quatatec.plus.statistic.creategame.CreateGameRoomContract;
import com.quatatec.plus.statistic.presenter.GamePresenter2;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseMvpFragment;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.game.activity.CreateGameRoomActivity;
import com.cybetra.yami.ui.game.activity.CreateRoomInfo;
import com.cybetra.yami.ui.game.activity.InviteFriendActivity;
import com.cybetra.yami.ui.home.bean.QueryCreatePrivilegeBean;

/**
 * 创建游戏房间弹框
 */
public class CreateGameRoomDialog extends BaseMvpFragment<GamePresenter2>
        implements CreateGameRoomContract.CreateGameRoomView {

    /**
     * Privilege kept from setCreatePrivilege and handed to whichever screen handleCreateRoomInfo
     * opens; it is null until that callback has run.
     */
    private QueryCreatePrivilegeBean createPrivilege;

    /**
     * Game type of the last tapped button, from 1 to 7. handleCreateRoomInfo reads this field, not
     * a parameter, so it must be set before the query starts.
     */
    private int selectedGameType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.create_game_room;
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.v_draw, R.id.v_hider, R.id.v_wolf, R.id.v_guess, R.id.v_bomb,R.id.v_billiards,R.id.v_fivechess})
    public void onViewClicked(View view) {
        // Returns early when ClickUtils.isFastClick(300L) reports true, so such a tap neither
        // changes the type nor starts a query.
        if (ClickUtils.isFastClick(300L)) {
            return;
        }
        // Each button sets its own type and then queries it; for example, v_wolf sets 3 and calls
        // queryCreatePrivilege(3).
        switch (view.getId()) {
            case R.id.v_draw:
                selectedGameType = 1;
                mPresenter.queryCreatePrivilege(selectedGameType);//你画我猜
                break;
            case R.id.v_hider:
                selectedGameType = 2;
                mPresenter.queryCreatePrivilege(selectedGameType);//谁是卧底
                break;
            case R.id.v_wolf:
                selectedGameType = 3;
                mPresenter.queryCreatePrivilege(selectedGameType);//狼人杀
                break;
            case R.id.v_guess:
                selectedGameType = 4;
                mPresenter.queryCreatePrivilege(selectedGameType);//你说我猜
                break;
            case R.id.v_bomb:
                selectedGameType = 5;
                mPresenter.queryCreatePrivilege(selectedGameType);//闪弹猫
                break;
            case R.id.v_billiards: //桌球
                selectedGameType = 6;//桌球
                mPresenter.queryCreatePrivilege(selectedGameType);
                break;
            case R.id.v_fivechess: //五子棋
                selectedGameType = 7;//五子棋
                mPresenter.queryCreatePrivilege(selectedGameType);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the privilege for a type, keeps it for handleCreateRoomInfo, and then asks the
     * presenter to create a room of that type.
     */
    @Override
    public void setCreatePrivilege(QueryCreatePrivilegeBean createPrivilege, int selectedGameType) {
        this.createPrivilege = createPrivilege;
        mPresenter.createRoom(selectedGameType);
    }

    @Override
    public void handleCreateRoomInfo(CreateRoomInfo createRoomInfo) {
        // Stops without dismissing when the hosting activity is gone or finishing, because both
        // branches below start an activity from it.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        // Null room info builds a fresh CreateRoomInfo from selectedGameType: a name chosen per
        // type, the type, the session sex, and a per-type number of 4 for type 1, 6 for type 2, 9
        // for type 3, 6 for type 4, 5 for type 5, and 6 otherwise. Type 3 therefore gives 9.
        if (createRoomInfo == null) {
            CreateGameRoomActivity.start(
                    getActivity(),
                    new CreateRoomInfo(
                            selectedGameType == 1 ? "你画我猜" :
                                    selectedGameType == 2 ? "谁是卧底" :
                                            selectedGameType == 3 ? "狼人杀" :
                                                    selectedGameType == 4 ? "你说我猜" :
                                                            selectedGameType == 5 ? "闪弹猫" :
                                                                    selectedGameType == 6 ? "桌球" :
                                                                            "五子棋",
                            selectedGameType,
                            "",
                            1,
                            UserSessionManager.getSex(),
                            selectedGameType == 1 ? 4 : selectedGameType == 2 ? 6 :selectedGameType == 3 ? 9  :  selectedGameType == 4 ? 6 :  selectedGameType == 5 ? 5 : 6,
                            createPrivilege
                    )
            );
        } else {
            // Non-null room info gets the stored privilege attached and goes to
            // InviteFriendActivity with INTENT_ALLREADY_HAS_ROOM set to true.
            Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
            createRoomInfo.setCreateInfo(createPrivilege);
            intent.putExtra("INTENT_CREATE_INFO", createRoomInfo);
            intent.putExtra("INTENT_ALLREADY_HAS_ROOM", true);
            startActivity(intent);
        }
        // Reached from both branches, so the dialog closes once the next screen has been started.
        dismiss();
    }

    @Override
    public void showToast(String tips) {
        ToastUtils.show(tips);
    }
}
