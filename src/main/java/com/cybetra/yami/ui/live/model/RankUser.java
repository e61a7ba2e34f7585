/*
 * Holds one private customerId string, readable only; nothing here sets it.
 */
package com.cybetra.yami.ui.live.model;

public class RankUser {

    private String customerId;

    public String getCustomerId() {
        return customerId;
    }
}
