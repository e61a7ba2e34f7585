package com.cybetra.yami.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The type of the cached unread counts: message kind to count.
 */
class UnreadCountTypeToken extends TypeToken<Map<String, Integer>> {
}
