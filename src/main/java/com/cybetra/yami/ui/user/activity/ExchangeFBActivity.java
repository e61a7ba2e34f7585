package com.cybetra.yami.ui.user.activity;

/**
 * Exchanging decibels for red notes (the exchange choice's "使用分贝兑换"): the notes exchange
 * screen with exchange type 2.
 */
public class ExchangeFBActivity extends ExchangeYfActivity {

    @Override
    int defaultExchangeType() {
        return 2;
    }
}
