package com.quatatec.lib_component_common.base;

/**
 * Head of every MQTT system message: bizType (PM005 to PM010) selects the full model.
 */
public class BaseMQBean {

    public String bizType;

    public String getBizType() {
        return bizType;
    }
}
