package com.cybetra.yami.ui.game.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.lib_component_bombcat.manager.BombCatManager;
import com.quatatec.lib_component_bombcat.vo.BombCatSeatUserVO;
import com.quatatec.lib_component_bombcat.zadanmao.CardLayout;
import com.quatatec.lib_component_bombcat.zadanmao.CardLocations;

import java.util.List;

import kotlin.Unit;

/**
 * 游戏房间：闪弹猫（游戏类型 5）。Besides the room it shows the user's hand in a CardLayout, from
 * the room's seat list (live/game/draw/seat/list/5); the card pool sits in the middle of the
 * screen and the seats around it.
 */
public class BombCatActivity extends GameRoomActivity {
    static final int SEATS = 5;

    CardLayout cardLayout;

    public static void start(Context context, String roomId, String gameType) {
        open(context, BombCatActivity.class, roomId, "", gameType, null);
    }

    public static void launch(Context context, String roomId, String gameType) {
        open(context, BombCatActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithRoomId(Context context, String roomId, String gameType) {
        open(context, BombCatActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithChannel(Context context, String roomChannel) {
        open(context, BombCatActivity.class, "", roomChannel, "5", null);
    }

    @Override
    public void initView() {
        super.initView();
        View floatView = findViewById(R.id.fl_card_float);
        cardLayout = findViewById(R.id.card_layout);
        cardLayout.setVisibility(View.VISIBLE);
        cardLayout.setFloatView((android.view.ViewGroup) floatView);
        cardLayout.doOnReady(() -> {
            int width = floatView.getWidth();
            int height = floatView.getHeight();
            cardLayout.setLocation(CardLocations.POOL, width / 2, height / 2);
            for (int seat = 1; seat <= SEATS; seat++) {
                cardLayout.setLocation(CardLocations.INSTANCE.keyOf(seat), width * seat / (SEATS + 1), height / 6);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onRoomJoined() {
        presenter.subscribe(ApiClient.liveService().getSeatList5(roomId), new BaseHttpObserver<List<BombCatSeatUserVO>>() {
            @Override
            protected void onSuccess(List<BombCatSeatUserVO> seats) {
                BombCatManager.getInstance().setSeats(seats, mySeat(seats));
                cardLayout.post(() -> cardLayout.showCards(BombCatManager.getInstance().getCardList()));
            }
        });
    }

    static int mySeat(List<BombCatSeatUserVO> seats) {
        for (BombCatSeatUserVO seat : seats) {
            if (TextUtils.equals(seat.customerId, UserSessionManager.getCustomerId())) {
                return seat.getSeatNum();
            }
        }
        return -1;
    }
}
