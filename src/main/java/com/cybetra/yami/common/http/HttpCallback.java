package com.cybetra.yami.common.http;

/**
 * The login and recharge presenters' name for {@link BaseHttpObserver}: same hooks, same dispatch.
 */
public class HttpCallback<T> extends BaseHttpObserver<T> {
}
