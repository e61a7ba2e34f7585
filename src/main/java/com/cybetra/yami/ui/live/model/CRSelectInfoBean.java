package com.cybetra.yami.ui.live.model;

/**
 * A heart choice: customerId on seat micNo chose chooseCustomerId, who is number chooseSeatNo
 * (1 to 4) of the other team.
 */
public class CRSelectInfoBean {

    public long customerId;
    public int micNo;
    public long chooseCustomerId;
    public int chooseSeatNo;
    public int chooseState;
}
