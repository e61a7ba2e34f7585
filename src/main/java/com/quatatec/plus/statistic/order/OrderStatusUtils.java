/*
 * Maps a numeric order status to its fixed label with a switch; codes 0 through 6 each have their
 * own label.
 */
package com.quatatec.plus.statistic.order;

/** The text shown for a companion order's status in its message. */
public class OrderStatusUtils {

    public static String getStatusText(int status) {
        switch (status) {
            case 0:
                return "待接单";
            case 1:
                return "已接单";
            case 2:
                return "进行中";
            case 3:
                return "已完成";
            case 4:
                return "已取消";
            case 5:
                return "退款中";
            case 6:
                return "已退款";
            // Any other code, including negative ones, gives an empty string rather than null, so
            // callers can show it directly.
            default:
                return "";
        }
    }
}
