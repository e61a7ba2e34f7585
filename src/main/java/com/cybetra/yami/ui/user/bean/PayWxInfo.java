package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * A WeChat payment order, the fields of the SDK's pay request.
 */
public class PayWxInfo extends BaseBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
