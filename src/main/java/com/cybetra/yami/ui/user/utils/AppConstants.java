/*
 * String constants shared across the app: keys for caching the logged-in user, dav info,
 * customer-center data and last login time, keys for hiding message notifications and for hot
 * contest biz codes, and two phone-number strings of equal value.
 */
package com.cybetra.yami.ui.user.utils;

/**
 * 常量匣
 */
public class AppConstants {

    /**
     * 本地缓存key
     */
    public static final String AUTH_USER_BEAN_CACHE_KEY = "AUTH_USERBEAN_CACHE";//登陆用户信息缓存key
    public static final String AUTH_DAVINFO_BEAN_CACHE_KEY = "AUTH_DAVINFOBEAN_CACHE";//dav信息
    public static final String AUTH_CUSTOMER_CENTER_BEAN_CACHE_KEY = "AUTH_CUSTOMERCENTERBEAN_CACHE";//客户中心
    public static final String LAST_LOGIN_TIME_CACHE_KEY = "LAST_LOGIN_TIME_CACHE";//最近一次登陆时间

    public static final String SERVICE_HOTLINE = "4001234567";
    public static final String CUSTOMER_SERVICE_PHONE = "4001234567";

    public static final String HIDE_MESSAGE_NOTIFY_KEY = "HIDE_MESSAGE_NOTIFY";
    public static final String HOT_CONTESTS_BIZ_CODE_KEY = "HOT_CONTESTS_BIZ_CODE";
}
