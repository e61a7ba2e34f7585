/*
 * Holds category data in public static fields that any class may read, reassign or change; each
 * list starts empty rather than null.
 */
package com.quatatec.plus.statistic.config;

import com.cybetra.yami.ui.home.bean.CategoryBean;
import com.cybetra.yami.ui.home.bean.LiveCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表缓存
 */
public class CategoryCache {
    public static List<LiveCategoryBean> liveCategories = new ArrayList<>();
    public static List<LiveCategoryBean> recommendedLiveCategories = new ArrayList<>();
    public static List<CategoryBean> categories = new ArrayList<>();
    public static List<String> categoryNames = new ArrayList<>();
    /**
     * 3 * 1000L is 3000 ms; the field is not final, so it can be changed at run time.
     */
    public static long refreshIntervalMillis = 3 * 1000L;
}
