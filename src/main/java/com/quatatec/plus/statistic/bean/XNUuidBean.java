package com.quatatec.plus.statistic.bean;

/** The device uuid the statistics server hands out. */
public class XNUuidBean {

    public String uuid;
}
