package com.quatatec.plus.statistic.bean;

/** The statistics server's answer: {"code":200,"msg":"","data":...}. */
public class XNResponse<T> {

    public int code;
    public String msg;
    public T data;
}
