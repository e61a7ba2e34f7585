/*
 * Describes one seat of a bomb-cat table: its number, the seated customer's id and the cards held
 * on that seat.
 */
package com.quatatec.lib_component_bombcat.vo;

import com.quatatec.lib_component_bombcat.zadanmao.CardInfo;

import java.util.List;

public class BombCatSeatUserVO {

    public int seatNum;
    public String customerId;
    public List<CardInfo> cards;

    public int getSeatNum() {
        return seatNum;
    }

    public List<CardInfo> getCards() {
        return cards;
    }
}
