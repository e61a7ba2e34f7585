package com.quatatec.plus.statistic.mapping;

import java.util.Map;

/**
 * path 规则解析器，将 path 变为 map
 */
public interface MapResolver {
    /**
     * 解析 path
     */
    Map<String, String> resolve(String path);
}
