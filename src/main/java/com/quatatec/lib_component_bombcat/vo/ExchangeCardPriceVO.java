package com.quatatec.lib_component_bombcat.vo;

public class ExchangeCardPriceVO {
}
