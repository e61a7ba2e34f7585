/*
 * Writes debug log lines about card-game seat states, room events and card holdings, turning
 * integer codes into Chinese labels through describeSeatState and describeRoomEvent. Every log
 * method returns at once when the static enabled flag is false. The tags are public, static and
 * non-final, so other code can switch logging off or rename tags at run time. logCardList reads
 * the card list from BombCatManager.instance and then calls logSeatCards, which reads every seat
 * user from the same manager.
 */
package com.quatatec.plus.statistic.share;

import android.util.Log;

import com.quatatec.lib_component_bombcat.vo.BombCatRoomEventVO;
import com.quatatec.lib_component_bombcat.vo.BombCatSeatStatesVO;
import com.quatatec.lib_component_bombcat.vo.BombCatSeatUserVO;

/**
 * 炸弹猫 打印日志工具类
 */
public class BombCatLogger {
    public static boolean enabled = true;
    public static String stateTag = "STATE_BOMB";
    public static String eventTag = "EVENT_BOMB";
    public static String sourceStateTag = "SOURCE_STATE";
    public static String sourceEventTag = "SOURCE_EVENT";
    public static String headTypeStateTag = "HEAD_TYPE_STATE";
    public static String headTypeEventTag = "HEAD_TYPE_EVENT";
    public static String headTypeTotalTag = "HEAD_TYPE_TOTAL";

    public static String cardListContainTag = "CARD_LIST_CONTAIN";
    public static String cardSeatContainTag = "CARD_SEAT_CONTAIN";

    /**
     * Writes four lines: the caller's name under sourceStateTag and the state label under three
     * tags, so a filter on headTypeTotalTag sees states and events interleaved; vo must be
     * non-null, and a null vo fails only after the name line is written.
     */
    public static void logSeatState(String name, BombCatSeatStatesVO vo) {
        if (!enabled) {
            return;
        }
        Log.d(sourceStateTag, name);
        Log.d(stateTag, describeSeatState(vo.getState()) + ">>>>" + vo.toString());
        Log.d(headTypeStateTag, describeSeatState(vo.getState()) + "");
        Log.d(headTypeTotalTag, "state:" + describeSeatState(vo.getState()) + "");
    }

    // type 为 1 时 param 是座位状态，否则是房间事件
    public static void logSeatCards(int type, int param) {
        if (!enabled) {
            return;
        }
        String des;
        // For type 2 and param 8 this falls through to describeRoomEvent and gives 炸弹牌事件, while
        // type 1 and param 8 gives 轮到用户出牌.
        if (1 == type) {
            des = describeSeatState(param);
        } else {
            des = describeRoomEvent(param);
        }
        // One line per seat user, tagged with cardSeatContainTag plus the seat number, so seat 3
        // logs under CARD_SEAT_CONTAIN3 unless the tag has been changed.
        for (BombCatSeatUserVO seatVO : com.quatatec.lib_component_bombcat.manager.BombCatManager.instance.getSeatUsers()) {
            Log.d(cardSeatContainTag + seatVO.getSeatNum(), des + ">>>>>卡牌数:" + seatVO.getCards().size() + ">>>>" + seatVO.getCards().toString());
        }
    }

    // type 为 1 时 param 是座位状态，否则是房间事件
    public static void logCardList(int type, int param) {
        if (!enabled) {
            return;
        }
        String des;
        if (1 == type) {
            des = describeSeatState(param);
        } else {
            des = describeRoomEvent(param);
        }
        Log.d(cardListContainTag, des + ">>>>卡牌数:" + com.quatatec.lib_component_bombcat.manager.BombCatManager.instance.getCardList().size() + ">>>>" + com.quatatec.lib_component_bombcat.manager.BombCatManager.instance.getCardList().toString());

        // Passes on the same type and param, so one call yields the list line followed by one line
        // per seat.
        logSeatCards(type, param);
    }

    public static void logRoomEvent(String name, BombCatRoomEventVO vo) {
        if (!enabled) {
            return;
        }
        Log.d(sourceEventTag, name);
        Log.d(eventTag, describeRoomEvent(vo.getEvent()) + ">>>>" + vo.toString());
        Log.d(headTypeEventTag, describeRoomEvent(vo.getEvent()) + "");
        Log.d(headTypeTotalTag, "event:" + describeRoomEvent(vo.getEvent()) + "");
    }

    /**
     * Covers codes 1 to 14; any other value, including 0 and negatives, gives 未知.
     */
    public static String describeRoomEvent(int roomEventType) {
        if (1 == roomEventType) {
            return "倒计时重置";
        } else if (2 == roomEventType) {
            return "开始游戏";
        } else if (3 == roomEventType) {
            return "结束游戏";
        } else if (4 == roomEventType) {
            return "换牌阶段";
        } else if (5 == roomEventType) {
            return "摸牌确认消息";
        } else if (6 == roomEventType) {
            return "出牌确认消息";
        } else if (7 == roomEventType) {
            return "提前出局游戏结算消息";
        } else if (8 == roomEventType) {
            return "炸弹牌事件";
        } else if (9 == roomEventType) {
            return "甩锅牌事件";
        } else if (10 == roomEventType) {
            return "索要牌事件";
        } else if (11 == roomEventType) {
            return "交换牌事件";
        } else if (12 == roomEventType) {
            return "拆除牌事件";
        } else if (13 == roomEventType) {
            return "洗牌事件";
        } else if (14 == roomEventType) {
            return "转向牌事件";
        }
        return "未知";
    }

    /**
     * Covers codes 2 to 15, so 1 is not a known seat state and, like any other uncovered value,
     * gives 未知.
     */
    public static String describeSeatState(int stateType) {
        if (2 == stateType) {
            return "上座";
        } else if (3 == stateType) {
            return "下座";
        } else if (4 == stateType) {
            return "准备";
        } else if (5 == stateType) {
            return "取消准备";
        } else if (6 == stateType) {
            return "离开";
        } else if (7 == stateType) {
            return "离开后重连";
        } else if (8 == stateType) {
            return "轮到用户出牌";
        } else if (9 == stateType) {
            return "摸牌消息";
        } else if (10 == stateType) {
            return "出牌消息";
        } else if (11 == stateType) {
            return "索要牌 指定索要对象";
        } else if (12 == stateType) {
            return "索要牌 给索要对象牌";
        } else if (13 == stateType) {
            return "甩锅牌 指定甩锅对象";
        } else if (14 == stateType) {
            return "交换牌 指定交换对象";
        } else if (15 == stateType) {
            return "拆除牌 指定炸弹放置位置";
        }

        return "未知";
    }
}
