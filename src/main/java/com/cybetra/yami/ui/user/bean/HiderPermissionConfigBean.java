package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * 卧底游戏聊天权限购买Bean
 */
public class HiderPermissionConfigBean extends BaseBean {
    /**
     * 属主资产Id
     */
    public String goodsId;
    /**
     * 商品名称
     */
    public String goodsName;
    /**
     * 商品价格
     */
    public String goodsPrice;
    /**
     * 商品描述
     */
    public String desc;
    /**
     * 是否已购买此权限 0:进行版本版本验证判断是否购买;>0,直接开通聊天权限
     */
    public int owner;
    /**
     * 是否符合此商品购买条件0:无状态;1:不符合;2:符合
     */
    public int qualified;
    /**
     * 提示文案
     */
    public String attention;
}
