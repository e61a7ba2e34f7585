package com.quatatec.plus.statistic.misc;

/**
 * 占位符类
 */
public class Placeholder {
}
