/*
 * Extends the game room with a hand of cards. initView places the pool and five seat positions
 * once the CardLayout is ready and gives every card added to it a click handler. onRoomJoined
 * loads the seat list, stores it with the user's seat in the shared BombCatManager and deals the
 * manager's cards. A card tap fetches the price and asks; on consent the card is exchanged and the
 * server's card swapped in. Card views and the card info list are matched by index, so they must
 * stay in the same order.
 */
package com.cybetra.yami.ui.game.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.cybetra.yami.R;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.lib_component_bombcat.manager.BombCatManager;
import com.quatatec.lib_component_bombcat.vo.BombCatSeatUserVO;
import com.quatatec.lib_component_bombcat.vo.ExchangeCardPriceVO;
import com.quatatec.lib_component_bombcat.vo.ExchangeCardResultVO;
import com.quatatec.lib_component_bombcat.zadanmao.CardInfo;
import com.quatatec.lib_component_bombcat.zadanmao.CardLayout;
import com.quatatec.lib_component_bombcat.zadanmao.CardLocations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * 游戏房间：闪弹猫（游戏类型 5）。Besides the room it shows the user's hand in a CardLayout, from
 * the room's seat list (live/game/draw/seat/list/5), dealt from the card pool, which sits in the
 * middle of the screen with the seats around it. A tapped card may be exchanged at the price the
 * server asks (live/game/bomb/getPriceConfig, then purchase/exchangeCard); leaving clears the hand.
 */
public class BombCatActivity extends GameRoomActivity {
    /**
     * Seat n sits at x = width * n / 6 and y = height / 6: on a 1080 x 1920 float view seat 1 is
     * at (180, 320) and seat 5 at (900, 320).
     */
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
        // The positions come from floatView's size, so they are set in this callback rather than
        // at once, when the view may not be measured yet; the pool is its centre, (540, 960) for
        // 1080 x 1920.
        cardLayout.doOnReady(() -> {
            int width = floatView.getWidth();
            int height = floatView.getHeight();
            cardLayout.setLocation(CardLocations.POOL, width / 2, height / 2);
            for (int seat = 1; seat <= SEATS; seat++) {
                cardLayout.setLocation(CardLocations.INSTANCE.keyOf(seat), width * seat / (SEATS + 1), height / 6);
            }
            // The callback is a Kotlin function returning Unit, so Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // A ViewGroup keeps one hierarchy listener; setting another on cardLayout would stop new
        // cards getting click handlers.
        cardLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View card) {
                card.setOnClickListener(v -> {
                    int index = cardLayout.indexOfChild(v);
                    // The child index must also be valid in the card info list; a tap on a child
                    // with no matching entry is ignored.
                    if (index >= 0 && index < cardLayout.getCardInfoList().size()) {
                        askExchange(cardLayout.getCardInfoList().get(index));
                    }
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View card) {
            }
        });
    }

    @Override
    protected void onRoomJoined() {
        presenter.subscribe(ApiClient.liveService().getSeatList5(roomId), new BaseHttpObserver<List<BombCatSeatUserVO>>() {
            @Override
            protected void onSuccess(List<BombCatSeatUserVO> seats) {
                // mySeat gives -1 when the user has no seat in the list.
                BombCatManager.getInstance().setSeats(seats, mySeat(seats));
                // Posted so dealing runs after the layout's pending work; the hand is copied, so
                // the list being dealt is not the manager's own.
                cardLayout.post(() -> deal(new ArrayList<>(BombCatManager.getInstance().getCardList())));
            }
        });
    }

    /** The hand is dealt: a deck at the pool fades while the cards move from it to their places. */
    void deal(List<CardInfo> cards) {
        // An empty hand adds no deck.
        if (cards.isEmpty()) {
            return;
        }
        ViewGroup deck = cardLayout.createCardView(0, BombCatManager.getInstance());
        int[] pool = cardLayout.get(CardLocations.POOL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(this, 48), DensityUtils.dp2px(this, 68));
        // The 48 x 68dp deck is centred on the pool: at density 3 it is 144 x 204px, so a pool at
        // (540, 960) gives margins 468 and 858.
        params.leftMargin = pool[0] - params.width / 2;
        params.topMargin = pool[1] - params.height / 2;
        ((ViewGroup) findViewById(R.id.fl_card_float)).addView(deck, params);
        cardLayout.layoutCards(deck, cards, pool, cards.size());
    }

    /** Exchanging a card of the hand: its price first, then, if the user agrees, the exchange. */
    void askExchange(CardInfo card) {
        // The price is fetched on every tap, not kept.
        presenter.subscribe(ApiClient.liveService().getPriceConfig(), new BaseHttpObserver<ExchangeCardPriceVO>() {
            @Override
            protected void onSuccess(ExchangeCardPriceVO config) {
                new AlertDialog.Builder(BombCatActivity.this)
                        .setMessage("花费" + config.price + "金币换一张牌？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> exchangeCard(card))
                        .show();
            }
        });
    }

    /** The card the server gives replaces the one handed in. */
    void exchangeCard(CardInfo card) {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("cardId", card.getCardId());
        presenter.subscribe(ApiClient.liveService().exchangeCard(ApiClient.createBody(params)), new BaseHttpObserver<ExchangeCardResultVO>() {
            @Override
            protected void onSuccess(ExchangeCardResultVO result) {
                // A result without a card leaves the hand as it is.
                if (result.card != null) {
                    cardLayout.replaceCard(card, Collections.singletonList(result.card));
                }
            }
        });
    }

    /** Leaving the table: the hand goes and the table is forgotten. */
    @Override
    void leaveRoom() {
        super.leaveRoom();
        // The base class leaves first; the cards are cleared from a copy of the layout's list
        // rather than the list itself.
        cardLayout.clearCardsAnimated(new ArrayList<>(cardLayout.getCardInfoList()));
        // -1 is the same no-seat value mySeat returns.
        BombCatManager.getInstance().setSeats(null, -1);
    }

    static int mySeat(List<BombCatSeatUserVO> seats) {
        for (BombCatSeatUserVO seat : seats) {
            // TextUtils.equals accepts nulls; the first seat whose customer id matches the
            // session's wins.
            if (TextUtils.equals(seat.customerId, UserSessionManager.getCustomerId())) {
                return seat.getSeatNum();
            }
        }
        return -1;
    }
}
