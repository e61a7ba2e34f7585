package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

import java.util.Map;

/**
 * PK ("打财团") state of a party room. pkState 0 not started, 1 running, 2 punishment; operType
 * 1 start, 2 result, 3 end; winState 1 left (red) wins, 2 right (blue) wins. Times are in
 * milliseconds; earnMap maps customer ids to their PK earnings.
 */
public class MessagePartyPkProfitBean extends BaseBean {

    public int pkId;
    public int pkState;
    public int operType;
    public int winState;
    public String svg;
    public String mvpId;
    public Map<String, Integer> earnMap;
    public long leftGiftTotal;
    public int leftIncrease;
    public long rightGiftTotal;
    public int rightIncrease;
    public long pkTime;
    public long punishmentTime;
    public long startTime;
    public long animationTime;
    public long timestamp;
}
