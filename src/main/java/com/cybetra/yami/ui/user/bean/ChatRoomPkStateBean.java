package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.HashMap;

/**
 * pk_state	int	否	pk在线状态：0 未开启  1 在线
 * pk_time	int	否	pk进行时间，秒，单位（s）
 * operType	string	否	当前操作类型 :startPK,pkEnd
 * earnMap	HashMap<String,Integer>	否	key：leftGift,rightGift值是左右礼物累积值
 * winState	string	否	平局：equal ; 左边胜利：left ； 右边胜利：right
 * pkId	int	否	pk的id
 * punishmentTime	int	否	惩罚时间(秒，s)
 * timestamp	long	否	时间戳(ms)
 */
public class ChatRoomPkStateBean extends BaseBean {
    public int pkState;//pk在线状态：0 未开启  1 在线
    public int pkTime;//pk进行时间，秒，单位（s）
    public String operType;//当前操作类型[startPK,pkEnd]
    /**
     * May be null, and get on an absent key returns null, which throws when unboxed to int.
     */
    public HashMap<String, Integer> earnMap;//key：left,right值是左右赚取累积值
    public String winState;//平局：equal ; 左边胜利：left ； 右边胜利：right
    public String leftGiftTotal;//左边礼物总值：0的时候显示 00:00
    public String rightGiftTotal;//右边礼物总值：0的时候显示 00:00
    public int pkId;//pk的id
    /**
     * Example: pkTime 300 and punishmentTime 60 put the end 360 seconds after startTime.
     */
    public int punishmentTime;//惩罚时间(命令用：startTime+pkTime+punishmentTime)
    public String mvpId;//mvpid
    public long timestamp;
    public long startTime;
}
