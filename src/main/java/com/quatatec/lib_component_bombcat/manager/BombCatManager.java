package com.quatatec.lib_component_bombcat.manager;

import com.quatatec.lib_component_bombcat.vo.BombCatSeatUserVO;
import com.quatatec.lib_component_bombcat.zadanmao.CardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The bomb-cat table as the room last reported it: the seats with their cards, and the cards of
 * the current user's hand. Card types 1 to 7 are bomb, pass-the-blame, ask, exchange, defuse,
 * shuffle and turn.
 */
public class BombCatManager {
    public static final BombCatManager instance = new BombCatManager();
    private static final String[] CARD_NAMES = {"", "炸弹", "甩锅", "索要", "交换", "拆除", "洗牌", "转向"};

    private final List<BombCatSeatUserVO> seatUsers = new ArrayList<>();
    private final List<CardInfo> cardList = new ArrayList<>();

    public static BombCatManager getInstance() {
        return instance;
    }

    public List<BombCatSeatUserVO> getSeatUsers() {
        return seatUsers;
    }

    public List<CardInfo> getCardList() {
        return cardList;
    }

    /** Takes the seat list; the hand is the cards of the seat with this number. */
    public void setSeats(List<BombCatSeatUserVO> seats, int mySeatNum) {
        seatUsers.clear();
        cardList.clear();
        if (seats == null) {
            return;
        }
        seatUsers.addAll(seats);
        for (BombCatSeatUserVO seat : seats) {
            if (seat.getSeatNum() == mySeatNum && seat.getCards() != null) {
                cardList.addAll(seat.getCards());
            }
        }
    }

    public String getCardName(int type) {
        return type > 0 && type < CARD_NAMES.length ? CARD_NAMES[type] : "?";
    }
}
