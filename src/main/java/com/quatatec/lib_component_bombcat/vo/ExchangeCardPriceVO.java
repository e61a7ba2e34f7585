package com.quatatec.lib_component_bombcat.vo;

/** What exchanging a card costs (coins). */
public class ExchangeCardPriceVO {
    public int price;
}
