package com.quatatec.lib_component_bombcat.vo;

import com.quatatec.lib_component_bombcat.zadanmao.CardInfo;

/** The card an exchange gave. */
public class ExchangeCardResultVO {
    public CardInfo card;
}
